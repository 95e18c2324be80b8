/*
 * Adds an int serial number and a remark to the fields inherited from FprEndorDtoBase. Both are
 * stored and returned exactly as passed, with no trimming.
 */
package com.sylarix.reins.legal.dto.domain;

import java.io.Serializable;

public class FprEndorDto extends FprEndorDtoBase implements Serializable{

	private int serialNo = 0;
	private String remark = "";

	public void setSerialNo(int serialNo){
		this.serialNo = serialNo;
	}

	public int getSerialNo(){
		return this.serialNo;
	}

	public void setRemark(String remark){
		this.remark = remark;
	}

	public String getRemark(){
		return this.remark;
	}

}
