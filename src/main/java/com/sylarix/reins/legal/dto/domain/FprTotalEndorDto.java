/*
 * Adds an int serialNo, defaulting to zero, alongside every field inherited from
 * FprTotalEndorDtoBase.
 */
package com.sylarix.reins.legal.dto.domain;

import java.io.Serializable;

public class FprTotalEndorDto extends FprTotalEndorDtoBase implements Serializable {
    private int serialNo = 0;


	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}
	public int getSerialNo() {
		return serialNo;
	}


}
