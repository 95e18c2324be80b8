/*
 * Extends the withholding record with a settler name, stored as given without
 * StringUtils.rightTrim.
 */
package com.sylarix.reins.dto.domain;

import java.io.Serializable;

public class PrpjReinsWithHoldingDto extends PrpjReinsWithHoldingDtoBase implements Serializable  {
	private static final long serialVersionUID = 1L;
	
	
	
	private String settlerName = "";
	
	public String getSettlerName() {
		return settlerName;
	}

	public void setSettlerName(String settlerName) {
		this.settlerName = settlerName;
	}

}
