/*
 * Carries six string code values as a serializable bean; every field starts as an empty string,
 * and every setter stores the result of StringUtils.rightTrim on its argument rather than the raw
 * value.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhStatiTypeDtoBase implements Serializable{
	
	/**
	 * The UID is derived from the fully qualified class name, so renaming or moving the class
	 * changes it and instances serialized before the change no longer deserialize.
	 */
	private static final long serialVersionUID = FhStatiTypeDtoBase.class
			.getName().hashCode();

	private String treatyNo = ""; // 合约编码

	private String sectionNo = ""; // 分保标的编码

	private String riskCode = ""; // 险种代码

	private String kindCode = ""; // 险类代码

	private String belongType = ""; // 业务范围

	private String flag = ""; // 业务性质

	
	public void setTreatyNo(String treatyNo) {
		this.treatyNo = StringUtils.rightTrim(treatyNo);
	}

	public String getTreatyNo() {
		return treatyNo;
	}

	public void setSectionNo(String sectionNo) {
		this.sectionNo = StringUtils.rightTrim(sectionNo);
	}

	public String getSectionNo() {
		return sectionNo;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = StringUtils.rightTrim(riskCode);
	}

	public String getRiskCode() {
		return riskCode;
	}

	public void setKindCode(String kindCode) {
		this.kindCode = StringUtils.rightTrim(kindCode);
	}

	public String getKindCode() {
		return kindCode;
	}

	public void setBelongType(String belongType) {
		this.belongType = StringUtils.rightTrim(belongType);
	}

	public String getBelongType() {
		return belongType;
	}

	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return flag;
	}

}
