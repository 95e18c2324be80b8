/*
 * Holds one settlement detail row by adding account type, underwriting year, business type, a
 * numeric total tax, an item code and three text totals to the inherited settlement fields. Each
 * added field starts non-null, and its setter stores the value as given, without the
 * StringUtils.rightTrim call the base setters use.
 */
package com.sylarix.reins.dto.domain;

import java.io.Serializable;

public class PrpjReinsSettleDetailDto extends PrpjReinsSettleDetailDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;

	private String accType = ""; // 账单类型
	private String uwYear = ""; // 承保年度
	private String businesssType = ""; // 业务类型
	/**
	 * Kept apart from sVatTax: setting one never updates the other, so a caller that needs both
	 * must set each.
	 */
	private double sumVatTax = 0.0; // 总税金
	private String accItemCode = ""; // 险种

	/**
	 * Stored as text, so no arithmetic happens here, and an unset total reads as an empty string,
	 * not as zero.
	 */
	private String sPremium = ""; // 分保保费合计
	private String sNoTaxPremium = ""; // 无税保费合计
	private String sVatTax = ""; // 总税金_字符串形式

	public PrpjReinsSettleDetailDto() {
		super();
	}

	public String getsPremium() {
		return sPremium;
	}

	public void setsPremium(String sPremium) {
		this.sPremium = sPremium;
	}

	public String getsNoTaxPremium() {
		return sNoTaxPremium;
	}

	public void setsNoTaxPremium(String sNoTaxPremium) {
		this.sNoTaxPremium = sNoTaxPremium;
	}

	public String getsVatTax() {
		return sVatTax;
	}

	public void setsVatTax(String sVatTax) {
		this.sVatTax = sVatTax;
	}

	public double getSumVatTax() {
		return sumVatTax;
	}

	public void setSumVatTax(double sumVatTax) {
		this.sumVatTax = sumVatTax;
	}

	public String getAccItemCode() {
		return accItemCode;
	}

	public void setAccItemCode(String accItemCode) {
		this.accItemCode = accItemCode;
	}

	public String getAccType() {
		return accType;
	}

	public void setAccType(String accType) {
		this.accType = accType;
	}

	public String getUwYear() {
		return uwYear;
	}

	public void setUwYear(String uwYear) {
		this.uwYear = uwYear;
	}

	public String getBusinesssType() {
		return businesssType;
	}

	public void setBusinesssType(String businesssType) {
		this.businesssType = businesssType;
	}
}
