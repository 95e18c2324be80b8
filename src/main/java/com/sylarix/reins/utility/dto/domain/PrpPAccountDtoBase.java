/*
 * Holds one reinsurer account record: reinsCode with reinsSerialNo and serialNo, account name,
 * address, bank, currency, accounts, a start and end date, status and flag, province and city
 * codes, and account type, account flag and bank type. String setters store StringUtils.rightTrim
 * of the argument, while the int and DateTime setters assign directly. Fields start as empty
 * strings, 0 or a new DateTime.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Description: 再保人账户资料实体类Base</p>
 */

public class PrpPAccountDtoBase implements Serializable {
	/**
	 * Fixed at 1L, unlike PrpPAccountDto, which derives its value from its class name. Changing
	 * fields here without changing this value still lets older serialized forms be accepted as
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String reinsCode = "";
	/**
	 * Both serial numbers are ints that default to 0, so an unset serial cannot be told apart from
	 * an explicit 0.
	 */
	private int reinsSerialNo = 0;
	private int serialNo = 0;
	private String accountName = "";
	private String addr = "";
	private String bank = "";
	private String currency = "";
	private String accounts = "";
	/**
	 * Each instance gets its own new DateTime for both dates, and nothing checks that startDate
	 * comes before endDate.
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

	public PrpPAccountDtoBase() {
	}

	public void setReinsCode(String reinsCode) {
		this.reinsCode = StringUtils.rightTrim(reinsCode);
	}

	public String getReinsCode() {
		return reinsCode;
	}

	public void setReinsSerialNo(int reinsSerialNo) {
		this.reinsSerialNo = reinsSerialNo;
	}

	public int getReinsSerialNo() {
		return reinsSerialNo;
	}

	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}

	public int getSerialNo() {
		return serialNo;
	}

	public void setAccountName(String accountName) {
		this.accountName = StringUtils.rightTrim(accountName);
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAddr(String addr) {
		this.addr = StringUtils.rightTrim(addr);
	}

	public String getAddr() {
		return addr;
	}

	public void setBank(String bank) {
		this.bank = StringUtils.rightTrim(bank);
	}

	public String getBank() {
		return bank;
	}

	public void setCurrency(String currency) {
		this.currency = StringUtils.rightTrim(currency);
	}

	public String getCurrency() {
		return currency;
	}

	public void setAccounts(String accounts) {
		this.accounts = StringUtils.rightTrim(accounts);
	}

	public String getAccounts() {
		return accounts;
	}

	/**
	 * Assigns the reference as given, with no check. A null argument makes getStartDate return
	 * null; setEndDate behaves the same way.
	 */
	public void setStartDate(DateTime startDate) {
		this.startDate = startDate;
	}

	public DateTime getStartDate() {
		return startDate;
	}

	public void setEndDate(DateTime endDate) {
		this.endDate = endDate;
	}

	public DateTime getEndDate() {
		return endDate;
	}

	public void setValidStatus(String validStatus) {
		this.validStatus = StringUtils.rightTrim(validStatus);
	}

	public String getValidStatus() {
		return validStatus;
	}

	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return flag;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = StringUtils.rightTrim(provinceCode);
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = StringUtils.rightTrim(cityCode);
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setAccountType(String accountType) {
		this.accountType = StringUtils.rightTrim(accountType);
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountFlag(String accountFlag) {
		this.accountFlag = StringUtils.rightTrim(accountFlag);
	}

	public String getAccountFlag() {
		return accountFlag;
	}

	public void setBankType(String bankType) {
		this.bankType = StringUtils.rightTrim(bankType);
	}

	public String getBankType() {
		return bankType;
	}
}
