/*
 * Carries one account record made of string fields, an int serial number, two DateTime bounds and
 * two double amounts, each with a getter and setter. String setters pass values through
 * StringUtils.rightTrim, and the int, double and DateTime setters store their arguments exactly as
 * given. Fields start at "", 0, 0.0 or a new DateTime, so an object whose setters have not run
 * returns no nulls.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpDAccountDtoBase implements Serializable {
	/**
	 * Fixed at 1, unlike the subclass, which derives its own id from its class name; the two ids
	 * are independent of each other.
	 */
	private static final long serialVersionUID = 1L;
	
	private String reinsCode = "";
	private int serialNo = 0;
	private String accountName = "";
	private String addr = "";
	private String bank = "";
	private String currency = "";
	private String accounts = "";
	/**
	 * Each new object gets its own DateTime instances here, so two fresh objects never share a
	 * date. setStartDate and setEndDate later store the caller's reference itself, so that object
	 * is shared with the caller rather than copied.
	 */
	private DateTime startDate = new DateTime();
	private DateTime endDate = new DateTime();
	private String validStatus = "";
	private String flag = "";
	private String provinceCode = "";
	private String cityCode = "";
	private String accountType = "";
	private String accountFlag = "";
	private String bankType = "";
	
	/**
	 * The amounts are kept as raw doubles, and this class applies no rounding or scale to them.
	 */
	private double ntPlanFee = 0.0d;
	private double vaTax = 0.0d;
	
	public double getNtPlanFee() {
		return ntPlanFee;
	}
	public void setNtPlanFee(double ntPlanFee) {
		this.ntPlanFee = ntPlanFee;
	}
	public double getVaTax() {
		return vaTax;
	}
	public void setVaTax(double vaTax) {
		this.vaTax = vaTax;
	}

	public void setReinsCode(String arg) {
		reinsCode = StringUtils.rightTrim(arg);
	}

	public String getReinsCode() {
		return reinsCode;
	}

	/**
	 * Stored as given. Zero is both the default and a value a caller can set, so a result of 0
	 * cannot tell an unset serial number from one set to 0.
	 */
	public void setSerialNo(int arg) {
		serialNo = arg;
	}

	public int getSerialNo() {
		return serialNo;
	}

	public void setAccountName(String arg) {
		accountName = StringUtils.rightTrim(arg);
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAddr(String arg) {
		addr = StringUtils.rightTrim(arg);
	}

	public String getAddr() {
		return addr;
	}

	public void setBank(String arg) {
		bank = StringUtils.rightTrim(arg);
	}

	public String getBank() {
		return bank;
	}

	public void setCurrency(String arg) {
		currency = StringUtils.rightTrim(arg);
	}

	public String getCurrency() {
		return currency;
	}

	public void setAccounts(String arg) {
		accounts = StringUtils.rightTrim(arg);
	}

	public String getAccounts() {
		return accounts;
	}

	public void setStartDate(DateTime arg) {
		startDate = arg;
	}

	public DateTime getStartDate() {
		return startDate;
	}

	public void setEndDate(DateTime arg) {
		endDate = arg;
	}

	public DateTime getEndDate() {
		return endDate;
	}

	public void setValidStatus(String arg) {
		validStatus = StringUtils.rightTrim(arg);
	}

	public String getValidStatus() {
		return validStatus;
	}

	public void setFlag(String arg) {
		flag = StringUtils.rightTrim(arg);
	}

	public String getFlag() {
		return flag;
	}

	public void setProvinceCode(String arg) {
		provinceCode = StringUtils.rightTrim(arg);
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setCityCode(String arg) {
		cityCode = StringUtils.rightTrim(arg);
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setAccountType(String arg) {
		accountType = StringUtils.rightTrim(arg);
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountFlag(String arg) {
		accountFlag = StringUtils.rightTrim(arg);
	}

	public String getAccountFlag() {
		return accountFlag;
	}

	public void setBankType(String arg) {
		bankType = StringUtils.rightTrim(arg);
	}

	public String getBankType() {
		return bankType;
	}

}
