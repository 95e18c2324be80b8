/*
 * Adds operation type, risk code, underwriting year and account type to a withholding item, each
 * stored as given without StringUtils.rightTrim.
 */
package com.sylarix.reins.dto.domain;

import java.io.Serializable;

public class PrpjReinsWithHoldingItemDto extends PrpjReinsWithHoldingItemDtoBase  implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String opttype = "";
	/**
	 * Separate from the inherited riskCode: getRiskcode and getRiskCode read different fields, so
	 * setting one leaves the other at its own value.
	 */
	private String riskcode = "";
	private String uwyear = "";
	private String acctype = "";
	
	public String getOpttype() {
		return opttype;
	}
	public void setOpttype(String opttype) {
		this.opttype = opttype;
	}
	public String getRiskcode() {
		return riskcode;
	}
	public void setRiskcode(String riskcode) {
		this.riskcode = riskcode;
	}
	public String getUwyear() {
		return uwyear;
	}
	public void setUwyear(String uwyear) {
		this.uwyear = uwyear;
	}
	public String getAcctype() {
		return acctype;
	}
	public void setAcctype(String acctype) {
		this.acctype = acctype;
	}
}
