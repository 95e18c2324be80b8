/*
 * Serializable holder for one sub-direction record of an account book, with nine string fields and
 * one double. String setters store their argument after StringUtils.rightTrim, and the double is
 * stored unchanged. Every field starts as "" or 0.0, so an instance with nothing set returns empty
 * strings and zero.
 */
package com.sylarix.reins.account.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class AccSubDirectionDtoBase implements Serializable {

    public AccSubDirectionDtoBase() { 

	}
	private String accBookType = "";
	private String accBookCode = "";
	private String centerCode = "";
	private String directionCode = "";
	private String itemCode = "";
	private String directionIdx = "";
	private String directionOther = "";
	private String validStatus = "";
	private double idxOriginLen = 0.0;
	private String flag = "";

	
	public void setAccBookType(String accBookType) {
		this.accBookType = StringUtils.rightTrim(accBookType);
	}
	public String getAccBookType() {
		return accBookType;
	}
	public void setAccBookCode(String accBookCode) {
		this.accBookCode = StringUtils.rightTrim(accBookCode);
	}
	public String getAccBookCode() {
		return accBookCode;
	}
	public void setCenterCode(String centerCode) {
		this.centerCode = StringUtils.rightTrim(centerCode);
	}
	public String getCenterCode() {
		return centerCode;
	}
	public void setDirectionCode(String directionCode) {
		this.directionCode = StringUtils.rightTrim(directionCode);
	}
	public String getDirectionCode() {
		return directionCode;
	}
	public void setItemCode(String itemCode) {
		this.itemCode = StringUtils.rightTrim(itemCode);
	}
	public String getItemCode() {
		return itemCode;
	}
	/**
	 * Sub-voucher DTOs carry directionIdx and directionOther fields of the same names, which
	 * transAccSubVoucher copies into the schema; this class itself is not read there.
	 */
	public void setDirectionIdx(String directionIdx) {
		this.directionIdx = StringUtils.rightTrim(directionIdx);
	}
	public String getDirectionIdx() {
		return directionIdx;
	}
	public void setDirectionOther(String directionOther) {
		this.directionOther = StringUtils.rightTrim(directionOther);
	}
	public String getDirectionOther() {
		return directionOther;
	}
	public void setValidStatus(String validStatus) {
		this.validStatus = StringUtils.rightTrim(validStatus);
	}
	public String getValidStatus() {
		return validStatus;
	}
	/**
	 * A value of 3 passed here reads back as 3.0; no rounding or range check is applied.
	 */
	public void setIdxOriginLen(double idxOriginLen) {
		this.idxOriginLen = idxOriginLen;
	}
	public double getIdxOriginLen() {
		return idxOriginLen;
	}
	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}
	public String getFlag() {
		return flag;
	}
}
