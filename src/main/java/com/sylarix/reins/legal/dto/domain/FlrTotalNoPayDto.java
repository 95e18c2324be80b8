/*
 * Adds only an int serial number to the totals carried by FlrTotalNoPayDtoBase.
 */
package com.sylarix.reins.legal.dto.domain;

import java.io.Serializable;

public class FlrTotalNoPayDto extends FlrTotalNoPayDtoBase implements Serializable{

	private int  serialNo = 0;

	public void setSerialNo(int serialNo){
		this.serialNo = serialNo;
	}

	public int getSerialNo(){
		return this.serialNo;
	}

}
