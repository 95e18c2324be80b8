/*
 * Carries the shared columns of a settlement detail: identifying numbers and codes, reinsurer
 * names, currency, premium and tax amounts, an exchange rate, invoice text, a bind date and
 * voucher data. The string setters pass their argument through StringUtils.rightTrim before
 * storing it, except setSerialno, while the amount and date setters store values unchanged.
 * Getters return the stored values directly. Fields start as empty strings, zero or a new
 * DateTime, so an unset field reads as that default rather than null.
 */
package com.sylarix.reins.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Does not override equals or hashCode, so two instances holding the same values stay unequal and
 * count as separate keys in hash-based collections.
 */
public class PrpjReinsSettleDetailDtoBase implements Serializable{
	/**
	 * Fixed at 1L, so a serialized instance still deserializes after fields are added or removed,
	 * while changing a field's type makes reading fail.
	 */
	private static final long serialVersionUID = 1L;
	
	private String settleNo = "";
	private String accNo = "";
	private String serialno = "";
	private String type = "";
	private String comCode = "";
	private String riskCode = "";
	private String reinsCode = "";
	private String reinsName = "";
	private String freinsCode = "";
	private String freinsName = "";
	private String currency = "";
	/**
	 * Primitive amounts cannot hold null, so an unset premium, tax or rate reads as 0.0 and cannot
	 * be told apart from a real zero.
	 */
	private double premium = 0.0;
	private double notPremium = 0.0;
	private double vatTax = 0.0;
	private double diffTax = 0.0;
	/**
	 * Not applied to any amount in this class: after setting premium to 100 and the rate to 7,
	 * getPremium still returns 100.
	 */
	private double exChangeRate = 0.0;
	private String invoiceInfo = "";
	/**
	 * Each instance gets its own DateTime at construction, and setBindDate replaces it with the
	 * caller's object, so the DTO and the caller then hold the same reference.
	 */
	private DateTime bindDate = new DateTime();
	private String flag = "";
	private String centerCode = "";
	private String voucherNo = "";

  public PrpjReinsSettleDetailDtoBase(){
	super();
	}

	public void setSettleNo( String settleNo ) {
		this.settleNo = StringUtils.rightTrim(settleNo);
	}

	public String getSettleNo() {
		return settleNo;
	}

	public void setAccNo( String accNo ) {
		this.accNo = StringUtils.rightTrim(accNo);
	}

	public String getAccNo() {
		return accNo;
	}

	public void setType( String type ) {
		this.type = StringUtils.rightTrim(type);
	}

	public String getType() {
		return type;
	}

	public void setComCode( String comCode ) {
		this.comCode = StringUtils.rightTrim(comCode);
	}

	public String getComCode() {
		return comCode;
	}

	public void setRiskCode( String riskCode ) {
		this.riskCode = StringUtils.rightTrim(riskCode);
	}

	public String getRiskCode() {
		return riskCode;
	}

	public void setReinsCode( String reinsCode ) {
		this.reinsCode = StringUtils.rightTrim(reinsCode);
	}

	public String getReinsCode() {
		return reinsCode;
	}

	public void setReinsName( String reinsName ) {
		this.reinsName = StringUtils.rightTrim(reinsName);
	}

	public String getReinsName() {
		return reinsName;
	}

	public void setFreinsCode( String freinsCode ) {
		this.freinsCode = StringUtils.rightTrim(freinsCode);
	}

	public String getFreinsCode() {
		return freinsCode;
	}

	public void setFreinsName( String freinsName ) {
		this.freinsName = StringUtils.rightTrim(freinsName);
	}

	public String getFreinsName() {
		return freinsName;
	}

	public void setCurrency( String currency ) {
		this.currency = StringUtils.rightTrim(currency);
	}

	public String getCurrency() {
		return currency;
	}

	public void setPremium( double premium ) {
		this.premium = premium;
	}

	public double getPremium() {
		return premium;
	}

	public void setNotPremium( double notPremium ) {
		this.notPremium = notPremium;
	}

	public double getNotPremium() {
		return notPremium;
	}

	public void setVatTax( double vatTax ) {
		this.vatTax = vatTax;
	}

	public double getVatTax() {
		return vatTax;
	}

	public void setDiffTax( double diffTax ) {
		this.diffTax = diffTax;
	}

	public double getDiffTax() {
		return diffTax;
	}

	public void setExChangeRate( double exChangeRate ) {
		this.exChangeRate = exChangeRate;
	}

	public double getExChangeRate() {
		return exChangeRate;
	}

	public void setInvoiceInfo( String invoiceInfo ) {
		this.invoiceInfo = StringUtils.rightTrim(invoiceInfo);
	}

	public String getInvoiceInfo() {
		return invoiceInfo;
	}

	public void setBindDate( DateTime bindDate ) {
		this.bindDate = bindDate;
	}

	public DateTime getBindDate() {
		return bindDate;
	}

	public void setFlag( String flag ) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return flag;
	}

	public void setCenterCode( String centerCode ) {
		this.centerCode = StringUtils.rightTrim(centerCode);
	}

	public String getCenterCode() {
		return centerCode;
	}

	public void setVoucherNo( String voucherNo ) {
		this.voucherNo = StringUtils.rightTrim(voucherNo);
	}

	public String getVoucherNo() {
		return voucherNo;
	}
	public String getSerialno() {
		return serialno;
	}

	/**
	 * Unlike the other string setters, stores the argument without StringUtils.rightTrim, so a
	 * null argument leaves the field null.
	 */
	public void setSerialno(String serialno) {
		this.serialno = serialno;
	}

}
