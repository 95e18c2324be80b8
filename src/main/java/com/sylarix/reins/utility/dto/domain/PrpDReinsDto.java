/*
 * Extends the reinsurance DTO base with four string fields. Three of its setters pass values
 * through StringUtils.rightTrim, and setReinsKindName stores its argument as given.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

//该类继承于PrpDReinsDtoBase
public class PrpDReinsDto extends PrpDReinsDtoBase implements Serializable {

	/**
	 * Computed from the class name's String hashCode, so renaming or moving the class changes the
	 * id, and copies serialized earlier no longer read back.
	 */
	private static final long serialVersionUID = PrpDReinsDto.class.getName()
			.hashCode();

	private String ReinsTypeName = "";
	private String ValidStatusName = "";
	private String CurrencyFlagName = "";
	private String ReinsKindName="";
	public void setReinsTypeName(String arg) {
		ReinsTypeName = StringUtils.rightTrim(arg);
	}

	public String getReinsTypeName() {
		return this.ReinsTypeName;
	}

	public void setValidStatusName(String arg) {
		ValidStatusName = StringUtils.rightTrim(arg);
	}

	public String getValidStatusName() {
		return this.ValidStatusName;
	}

	public void setCurrencyFlagName(String arg) {
		CurrencyFlagName = StringUtils.rightTrim(arg);
	}

	public String getCurrencyFlagName() {
		return this.CurrencyFlagName;
	}

	public String getReinsKindName() {
		return ReinsKindName;
	}

	public void setReinsKindName(String reinsKindName) {
		ReinsKindName = reinsKindName;
	}
}
