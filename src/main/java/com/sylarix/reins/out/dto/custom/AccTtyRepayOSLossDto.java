/*
 * Holds one row of policy, currency, rate, OS-loss and claim values as text, with lossDate and
 * settleDate as DateTime. It shares most fields with AccTtyRepayLossDto. In place of that class's
 * loss, fee and no-pay amounts it has OSLossOrig, claimInUSD and claimOrig. It keeps reportDate as
 * a String and has no closingDate. Setters store arguments as given and getters return the stored
 * references, with no validation or parsing.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so fields start as empty strings or new
 * DateTime instances, never null, until a setter is passed null.
 */
public class AccTtyRepayOSLossDto implements Serializable{
	private String serialNo="";
	private String repayNo="";
	private String aCurrency="";
	private String period="";
	private String interest="";
	private String policyNo="";
	private String reg="";
	private String comCode="";
	private String insured="";
	/**
	 * coinsShare, ttyShareRate and exchRate are stored as text, so callers must parse them and
	 * agree on their format.
	 */
	private String coinsShare="";
	private String type="";
	private String ttyShareRate="";
	private String currency="";
	private String exchRate="";
	private String origCurrency="";
	/**
	 * OSInTty, OSLossInUSD and OSLossOrig keep two leading capitals in their accessors, so
	 * JavaBeans introspection uses these exact property names.
	 */
	private String OSInTty="";
	private String OSLossInUSD="";
	private String OSLossOrig="";
	private String claimInUSD="";
    private String claimOrig="";
	private String amount="";
    private String lossReason="";
    private String payNo="";
    /**
     * Each row constructs its own DateTime defaults, but setters and getters hand the same
     * reference in and out, so a caller holding a returned date shares it with this row.
     */
    private DateTime lossDate=new DateTime();
    private DateTime settleDate=new DateTime();
	private String centerName="";
	private String upperComName="";
	/**
	 * Unlike lossDate and settleDate, reportDate is text with an empty default, so it gets no date
	 * typing at all and its format depends entirely on the producer.
	 */
	private String reportDate="";
	private String flag1="";
	public String getReportDate() {
		return reportDate;
	}
	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}
	public DateTime getSettleDate() {
		return settleDate;
	}
	public void setSettleDate(DateTime settleDate) {
		this.settleDate = settleDate;
	}
	public void setClaimOrig(String claimOrig) {
		this.claimOrig = claimOrig;
	}
	public String getClaimOrig() {
		return claimOrig;
	}
	public void setClaimInUSD(String claimInUSD) {
		this.claimInUSD = claimInUSD;
	}
	public String getClaimInUSD() {
		return claimInUSD;
	}
	public void setOSLossOrig(String OSLossOrig) {
		this.OSLossOrig = OSLossOrig;
	}
	public String getOSLossOrig() {
		return OSLossOrig;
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
	public void setLossReason(String lossReason) {
		this.lossReason = lossReason;
	}
	public String getLossReason() {
		return lossReason;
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
	public void setOSLossInUSD(String OSLossInUSD) {
		this.OSLossInUSD = OSLossInUSD;
	}
	public String getOSLossInUSD() {
		return OSLossInUSD;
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
	 * The capital A in these accessors makes introspection report the property as ACurrency.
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
	 * flag1 defaults to empty text and carries no meaning defined in this class.
	 */
	public String getFlag1() {
		return flag1;
	}
	public void setFlag1(String flag1) {
		this.flag1 = flag1;
	}
}
