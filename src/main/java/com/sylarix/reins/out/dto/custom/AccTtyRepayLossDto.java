/*
 * Holds one row of values as text: serial, repay, policy, payment and compensation numbers,
 * currencies, share and exchange rates, and several loss, fee and no-pay amounts. Alongside these
 * it keeps three DateTime values. Every setter stores its argument as given and every getter
 * returns the stored reference, with no validation, parsing or copying. A caller that needs
 * numbers or dates in another form must convert the strings itself.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so a new row starts with every String field
 * empty and every DateTime field freshly constructed rather than null.
 */
public class AccTtyRepayLossDto implements Serializable{
	/**
	 * String fields default to the empty string, so an unfilled row reads as blank text; passing
	 * null to a setter replaces that default with null, and the getter then returns null.
	 */
	private String serialNo="";
	private String repayNo="";
	/**
	 * aCurrency is kept apart from currency and origCurrency, and nothing here relates the three
	 * to one another.
	 */
	private String aCurrency="";
	private String period="";
	private String interest="";
	private String policyNo="";
	private String reg="";
	private String comCode="";
	private String insured="";
	private String coinsShare="";
	private String type="";
	/**
	 * Rates such as ttyShareRate, coinsShare and exchRate are plain text too, so their numeric
	 * format is fixed only by whoever fills them.
	 */
	private String ttyShareRate="";
	private String currency="";
	private String exchRate="";
	private String origCurrency="";
	/**
	 * OSInTty and OSLossInUSD keep two leading capitals in their accessors, so JavaBeans
	 * introspection names the properties exactly OSInTty and OSLossInUSD rather than lower-casing
	 * the first letter.
	 */
	private String OSInTty="";
	private String lossInTty="";
	private String OSLossInUSD="";
	private String lossInUSD="";
	private String amountInUSD="";
	private String amount="";
    private String lossReason="";
    private String lossOrig="";
    private String feeOrig="";
    private String noPayOrig="";
    private String noPay="";
    private String payNo="";
    private String compensateNo="";
    /**
     * Each row gets its own DateTime instances, so rows never share a default date object. The
     * setters and getters pass references straight through, however, so changing a returned
     * DateTime, where that type permits it, changes this row.
     */
    private DateTime closingDate=new DateTime();	
    private DateTime settleDate=new DateTime();
    private DateTime lossDate=new DateTime();
	private String centerName="";
	private String upperComName="";
	private String flag1="";
	
	public void setCompensateNo(String compensateNo) {
		this.compensateNo = compensateNo;
	}
	public String getCompensateNo() {
		return compensateNo;
	}
	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}
	public String getPayNo() {
		return payNo;
	}
	public void setLossDate(DateTime lossDate) {
		this.lossDate = lossDate;
	}
	public DateTime getLossDate() {
		return lossDate;
	}
	public void setSettleDate(DateTime settleDate) {
		this.settleDate = settleDate;
	}
	public DateTime getSettleDate() {
		return settleDate;
	}
	public void setClosingDate(DateTime closingDate) {
		this.closingDate = closingDate;
	}
	public DateTime getClosingDate() {
		return closingDate;
	}
	public void setNoPay(String noPay) {
		this.noPay = noPay;
	}
	public String getNoPay() {
		return noPay;
	}
	public void setNoPayOrig(String noPayOrig) {
		this.noPayOrig = noPayOrig;
	}
	public String getNoPayOrig() {
		return noPayOrig;
	}
	public void setFeeOrig(String feeOrig) {
		this.feeOrig = feeOrig;
	}
	public String getFeeOrig() {
		return feeOrig;
	}
	public void setLossOrig(String lossOrig) {
		this.lossOrig = lossOrig;
	}
	public String getLossOrig() {
		return lossOrig;
	}
	public void setLossReason(String lossReason) {
		this.lossReason = lossReason;
	}
	public String getLossReason() {
		return lossReason;
	}
	public void setAmountInUSD(String amountInUSD) {
		this.amountInUSD = amountInUSD;
	}
	public String getAmountInUSD() {
		return amountInUSD;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getAmount() {
		return amount;
	}
	public void setOSInTty(String OSInTty) {
		this.OSInTty = OSInTty;
	}
	public String getOSInTty() {
		return OSInTty;
	}
	public void setLossInTty(String lossInTty) {
		this.lossInTty = lossInTty;
	}
	public String getLossInTty() {
		return lossInTty;
	}
	public void setOSLossInUSD(String OSLossInUSD) {
		this.OSLossInUSD = OSLossInUSD;
	}
	public String getOSLossInUSD() {
		return OSLossInUSD;
	}
	public void setLossInUSD(String lossInUSD) {
		this.lossInUSD = lossInUSD;
	}
	public String getLossInUSD() {
		return lossInUSD;
	}
	public void setRepayNo(String repayNo) {
		this.repayNo = repayNo;
	}
	public String getRepayNo() {
		return repayNo;
	}
	public void setOrigCurrency(String origCurrency) {
		this.origCurrency = origCurrency;
	}
	public String getOrigCurrency() {
		return origCurrency;
	}
	public void setExchRate(String exchRate) {
		this.exchRate = exchRate;
	}
	public String getExchRate() {
		return exchRate;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getCurrency() {
		return currency;
	}
	public void setTtyShareRate(String ttyShareRate) {
		this.ttyShareRate = ttyShareRate;
	}
	public String getTtyShareRate() {
		return ttyShareRate;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return type;
	}
	public void setInsured(String insured) {
		this.insured = insured;
	}
	public String getInsured() {
		return insured;
	} 
	public void setCoinsShare(String coinsShare) {
		this.coinsShare = coinsShare;
	}
	public String getCoinsShare() {
		return coinsShare;
	}
	public void setComCode(String comCode) {
		this.comCode = comCode;
	}
	public String getComCode() {
		return comCode;
	}
	public void setReg(String reg) {
		this.reg = reg;
	}
	public String getReg() {
		return reg;
	}
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
	public String getPolicyNo() {
		return policyNo;
	}
    public void setInterest(String interest) {
		this.interest = interest;
	}
	public String getInterest() {
		return interest;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
    public String getPeriod() {
		return period;
	}
	/**
	 * The accessor capitalises the field's leading a, so introspection reports a property named
	 * ACurrency, not aCurrency.
	 */
	public void setACurrency(String aCurrency) {
		this.aCurrency = aCurrency;
	}
	public String getACurrency() {
		return aCurrency;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	public String getSerialNo() {
		return serialNo;
	}
	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}
	public String getCenterName() {
		return centerName;
	}
	public void setUpperComName(String upperComName) {
		this.upperComName = upperComName;
	}
	public String getUpperComName() {
		return upperComName;
	}
	/**
	 * flag1 is free text with an empty default; this class attaches no meaning or allowed values
	 * to it.
	 */
	public String getFlag1() {
		return flag1;
	}
	public void setFlag1(String flag1) {
		this.flag1 = flag1;
	}
}
