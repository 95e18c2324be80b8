/*
 * Extends the risk configuration record with a report risk code string and a report risk name
 * string, both starting empty.
 */
package com.sylarix.reins.report.dto.domain;

import java.io.Serializable;

public class FreportRiskConfigDto extends FreportRiskConfigDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;

	//报表险种代码
	private String riskCodeStr;
	//报表险种名称
	private String riskNameStr;

	public FreportRiskConfigDto() {
		this.riskCodeStr = "";
		this.riskNameStr = "";
	}

	public String getRiskCodeStr() {
		return riskCodeStr;
	}

	public void setRiskCodeStr(String riskCodeStr) {
		// Unlike the inherited setters, this one and setRiskNameStr store the argument without
		// StringUtils.rightTrim.
		this.riskCodeStr = riskCodeStr;
	}

	public String getRiskNameStr() {
		return riskNameStr;
	}

	public void setRiskNameStr(String riskNameStr) {
		this.riskNameStr = riskNameStr;
	}

}
