/*
 * Holds one account-item record as plain strings, with a getter and setter for each field. Every
 * setter passes its argument through StringUtils.rightTrim and stores whatever that call returns,
 * while each getter returns the stored value unchanged. No serialVersionUID is declared, so Java
 * serialization derives one from the class shape, and adding or removing a member changes it.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpDAccItemDtoBase implements Serializable {

	/**
	 * Every field starts as an empty string rather than null, so an object whose setters have not
	 * yet run returns "" from each getter, and callers can compare those results without a null
	 * check.
	 */
	private String accItemCode = "";
	private String positiveCName = "";
	private String positiveEName = "";
	private String itemPlace = "";
	private String negativeCName = "";
	private String negativeEName = "";
	private String accYear = "";
	private String newAccItemCode = "";
	private String validStatus = "";
	private String operatorCode = "";
	private String operateDTime = "";
	private String flag = "";

	/**
	 * Each setter in this class follows this pattern, and none of them checks length or content
	 * before storing.
	 */
	public void setAccItemCode(String arg) {
		accItemCode = StringUtils.rightTrim(arg);
	}

	public String getAccItemCode() {
		return accItemCode;
	}

	public void setPositiveCName(String arg) {
		positiveCName = StringUtils.rightTrim(arg);
	}

	public String getPositiveCName() {
		return positiveCName;
	}

	public void setPositiveEName(String arg) {
		positiveEName = StringUtils.rightTrim(arg);
	}

	public String getPositiveEName() {
		return positiveEName;
	}

	public void setItemPlace(String arg) {
		itemPlace = StringUtils.rightTrim(arg);
	}

	public String getItemPlace() {
		return itemPlace;
	}

	public void setNegativeCName(String arg) {
		negativeCName = StringUtils.rightTrim(arg);
	}

	public String getNegativeCName() {
		return negativeCName;
	}

	public void setNegativeEName(String arg) {
		negativeEName = StringUtils.rightTrim(arg);
	}

	public String getNegativeEName() {
		return negativeEName;
	}

	public void setAccYear(String arg) {
		accYear = StringUtils.rightTrim(arg);
	}

	public String getAccYear() {
		return accYear;
	}

	public void setNewAccItemCode(String arg) {
		newAccItemCode = StringUtils.rightTrim(arg);
	}

	public String getNewAccItemCode() {
		return newAccItemCode;
	}

	public void setValidStatus(String arg) {
		validStatus = StringUtils.rightTrim(arg);
	}

	public String getValidStatus() {
		return validStatus;
	}

	public void setOperatorCode(String arg) {
		operatorCode = StringUtils.rightTrim(arg);
	}

	public String getOperatorCode() {
		return operatorCode;
	}

	public void setOperateDTime(String arg) {
		operateDTime = StringUtils.rightTrim(arg);
	}

	public String getOperateDTime() {
		return operateDTime;
	}

	public void setFlag(String arg) {
		flag = StringUtils.rightTrim(arg);
	}

	public String getFlag() {
		return flag;
	}
}
