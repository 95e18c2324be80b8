/*
 * Extends the article DTO base with two more string fields. Each starts as an empty string and is
 * passed through StringUtils.rightTrim when set.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpDArticleDto extends PrpDArticleDtoBase implements Serializable{
	private String optTypeName = "";
	private String accTypeName = "";
	

	public void setOptTypeName(String arg) {
		optTypeName = StringUtils.rightTrim(arg);
	}

	public String getOptTypeName() {
		return optTypeName;
	}

	public void setAccTypeName(String arg) {
		accTypeName = StringUtils.rightTrim(arg);
	}

	public String getAccTypeName() {
		return accTypeName;
	}
}
