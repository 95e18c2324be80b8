/*
 * Holds one risk-kind row made up only of text fields: uwYear, riskKindCode, two name fields,
 * newKindCode, validStatus, operatorCode, operateDTime and flag. Every field defaults to an empty
 * string, and every setter stores StringUtils.rightTrim of its argument. No field holds a number
 * or a date object, so any type conversion is left to callers.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Description: 层次-分保品种子表实体类Base</p>
 */

public class PrpDRiskKindDtoBase implements Serializable {
	/**
	 * uwYear is text, so ordering or range checks on it compare strings. For example, "2019" sorts
	 * before "2020" only because both have four digits.
	 */
	private String uwYear = "";
	private String riskKindCode = "";
	private String codeCName = "";
	private String codeEName = "";
	private String newKindCode = "";
	private String validStatus = "";
	private String operatorCode = "";
	/**
	 * operateDTime is a String, not a DateTime like the date fields in the other records, so
	 * callers must parse it themselves.
	 */
	private String operateDTime = "";
	private String flag = "";

	public PrpDRiskKindDtoBase() {
	}

	public void setUwYear(String uwYear) {
		this.uwYear = StringUtils.rightTrim(uwYear);
	}

	public String getUwYear() {
		return uwYear;
	}

	public void setRiskKindCode(String riskKindCode) {
		this.riskKindCode = StringUtils.rightTrim(riskKindCode);
	}

	public String getRiskKindCode() {
		return riskKindCode;
	}

	public void setCodeCName(String codeCName) {
		this.codeCName = StringUtils.rightTrim(codeCName);
	}

	public String getCodeCName() {
		return codeCName;
	}

	public void setCodeEName(String codeEName) {
		this.codeEName = StringUtils.rightTrim(codeEName);
	}

	public String getCodeEName() {
		return codeEName;
	}

	public void setNewKindCode(String newKindCode) {
		this.newKindCode = StringUtils.rightTrim(newKindCode);
	}

	public String getNewKindCode() {
		return newKindCode;
	}

	public void setValidStatus(String validStatus) {
		this.validStatus = StringUtils.rightTrim(validStatus);
	}

	public String getValidStatus() {
		return validStatus;
	}

	public void setOperatorCode(String operatorCode) {
		this.operatorCode = StringUtils.rightTrim(operatorCode);
	}

	public String getOperatorCode() {
		return operatorCode;
	}

	public void setOperateDTime(String operateDTime) {
		this.operateDTime = StringUtils.rightTrim(operateDTime);
	}

	public String getOperateDTime() {
		return operateDTime;
	}

	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return flag;
	}
}
