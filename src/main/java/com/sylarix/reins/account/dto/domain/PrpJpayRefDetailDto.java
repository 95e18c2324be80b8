/*
 * Extends PrpJpayRefDetailDtoBase with a Remark property.
 */
package com.sylarix.reins.account.dto.domain;

import java.io.Serializable;

public class PrpJpayRefDetailDto  extends PrpJpayRefDetailDtoBase implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as null, unlike the base's "" defaults, and is stored without rightTrim.
	 */
	private String Remark;

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}
	 

	
	
}
