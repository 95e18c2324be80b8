/*
 * Holds the inherited core of a verification record: class, risk and certificate codes, policy
 * number, reinsurance intent and state, verifier and handling note, and operator and modifier
 * audit fields. Each string setter right-trims its value with StringUtils.rightTrim before storing
 * it, and each DateTime setter keeps the reference it is given. Every field has a non-null
 * starting value, so a new instance can be read straight away.
 */
package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpReinsVerifyDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Code and number fields start as "" so a record built without setters yields empty strings
	 * rather than null.
	 */
	private String classCode = "";
	private String riskCode = "";
	private String certiType = "";
	private String certiNo = "";
	private String policyNo = "";
	private String reinsIntent = "";
	private String reinsState = "";
	private String verifierCode = "";
	private String reinsHandleText = "";
	/**
	 * Each date field gets its own new DateTime at construction; no two instances share a date
	 * object unless a setter assigns the same one to both.
	 */
	private DateTime reinsHandleDate = new DateTime();
	private String operatorCode = "";
	private DateTime inputDate = new DateTime();
	/**
	 * Input and modify times are kept as plain strings beside their DateTime dates, so the two
	 * parts of one moment are set and read separately.
	 */
	private String inputTime = "";
	private String modifierCode = "";
	private DateTime modifyDate = new DateTime();
	private String modifyTime = "";
	/**
	 * The flag is stored as a free string after right-trimming, and no value is checked here.
	 */
	private String flag = "";

	/**
	 * Only trailing spaces are removed, so "C1  " becomes "C1" while leading spaces are kept.
	 */
	public void setClassCode(String value) {
		this.classCode = StringUtils.rightTrim(value);
	}

	public String getClassCode() {
		return this.classCode;
	}

	public void setRiskCode(String value) {
		this.riskCode = StringUtils.rightTrim(value);
	}

	public String getRiskCode() {
		return this.riskCode;
	}

	public void setCertiType(String value) {
		this.certiType = StringUtils.rightTrim(value);
	}

	public String getCertiType() {
		return this.certiType;
	}

	public void setCertiNo(String value) {
		this.certiNo = StringUtils.rightTrim(value);
	}

	public String getCertiNo() {
		return this.certiNo;
	}

	public void setPolicyNo(String value) {
		this.policyNo = StringUtils.rightTrim(value);
	}

	public String getPolicyNo() {
		return this.policyNo;
	}

	public void setReinsIntent(String value) {
		this.reinsIntent = StringUtils.rightTrim(value);
	}

	public String getReinsIntent() {
		return this.reinsIntent;
	}

	public void setReinsState(String value) {
		this.reinsState = StringUtils.rightTrim(value);
	}

	public String getReinsState() {
		return this.reinsState;
	}

	public void setVerifierCode(String value) {
		this.verifierCode = StringUtils.rightTrim(value);
	}

	public String getVerifierCode() {
		return this.verifierCode;
	}

	public void setReinsHandleText(String value) {
		this.reinsHandleText = StringUtils.rightTrim(value);
	}

	public String getReinsHandleText() {
		return this.reinsHandleText;
	}

	/**
	 * The DateTime setters do no trimming or validation and store the reference exactly as passed,
	 * including whatever object the caller holds.
	 */
	public void setReinsHandleDate(DateTime value) {
		this.reinsHandleDate = value;
	}

	public DateTime getReinsHandleDate() {
		return this.reinsHandleDate;
	}

	public void setOperatorCode(String value) {
		this.operatorCode = StringUtils.rightTrim(value);
	}

	public String getOperatorCode() {
		return this.operatorCode;
	}

	public void setInputDate(DateTime value) {
		this.inputDate = value;
	}

	public DateTime getInputDate() {
		return this.inputDate;
	}

	public void setInputTime(String value) {
		this.inputTime = StringUtils.rightTrim(value);
	}

	public String getInputTime() {
		return this.inputTime;
	}

	public void setModifierCode(String value) {
		this.modifierCode = StringUtils.rightTrim(value);
	}

	public String getModifierCode() {
		return this.modifierCode;
	}

	public void setModifyDate(DateTime value) {
		this.modifyDate = value;
	}

	public DateTime getModifyDate() {
		return this.modifyDate;
	}

	public void setModifyTime(String value) {
		this.modifyTime = StringUtils.rightTrim(value);
	}

	public String getModifyTime() {
		return this.modifyTime;
	}

	public void setFlag(String value) {
		this.flag = StringUtils.rightTrim(value);
	}

	public String getFlag() {
		return this.flag;
	}
}
