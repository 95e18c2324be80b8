/*
 * Adds only an int serial number to the totals carried by FlrTotalPayDtoBase.
 */
package com.sylarix.reins.legal.dto.domain;

import java.io.Serializable;

public class FlrTotalPayDto extends FlrTotalPayDtoBase implements Serializable{

	private int  serialNo = 0;

	public void setSerialNo(int serialNo){
		this.serialNo = serialNo;
	}

	public int getSerialNo(){
		return this.serialNo;
	}

}
