/*
 * Adds two text fields to the fee record of PrpJreinsFeeDtoBase, stored as given without the
 * right-trimming that the inherited string setters apply.
 */
package com.sylarix.reins.payment.dto.domain;

import java.io.Serializable;

/**
 * PrpJreinsFee DTO class
 * 
 */
public class PrpJreinsFeeDto extends PrpJreinsFeeDtoBase implements
		Serializable {

	/**
	 * Derived from the class name's hash, so renaming or moving the class changes it.
	 */
	private static final long serialVersionUID = PrpJreinsFeeDto.class
			.getName().hashCode();
	private String businessType1 = "";
	
	//红冲标识字段：0——不是红冲，1——是红冲
	private String hongChongFlag = "";
	
	public String getHongChongFlag() {
		return hongChongFlag;
	}

	public void setHongChongFlag(String hongChongFlag) {
		this.hongChongFlag = hongChongFlag;
	}

	public String getBusinessType1() {
		return businessType1;
	}

	public void setBusinessType1(String businessType1) {
		this.businessType1 = businessType1;
	}
	
}
