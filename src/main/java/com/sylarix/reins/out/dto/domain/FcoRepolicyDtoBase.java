/*
 * Holds one reinsurance policy record as a serializable bean: identifiers, dates, insured amounts,
 * premiums, rates, tax splits and status flags, each kept in a private field with a getter and a
 * setter. The accessors work independently, since no method reads any field other than its own.
 * String setters pass their argument through StringUtils.rightTrim before storing it, while
 * numeric and DateTime setters store the argument unchanged. Because every field starts as an
 * empty string, a zero or a fresh DateTime, a newly built instance returns no null from any
 * getter.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FcoRepolicyDtoBase implements Serializable {

	/**
	 * The ID is the String hash of the fully qualified class name, widened to long. It stays the
	 * same when fields are added or removed and changes only if the class is renamed or moved to
	 * another package.
	 */
	private static final long serialVersionUID = FcoRepolicyDtoBase.class.getName().hashCode();

	/**
	 * String fields start as "" rather than null, so callers can call string methods on a getter's
	 * result from a new instance without a null check.
	 */
	private String repolicyNo = "";

	private String policyNo = "";

	private String noticeNo = "";

	/**
	 * dangerNo starts at 0, and nothing distinguishes that default from an explicitly stored 0.
	 */
	private int dangerNo = 0;

	private String proposalNo = "";

	private String enquiryNo = "";

	private String classCode = "";

	private String riskCode = "";

	private String comCode = "";

	private String comName = "";

	private String uwYear = "";

	/**
	 * Each DateTime field is initialised with its own new DateTime() per object, so two new
	 * instances never share a date object.
	 */
	private DateTime reportDate = new DateTime();

	private String insuredName = "";

	private String periodFlag = "";

	private DateTime startDate = new DateTime();

	private DateTime endDate = new DateTime();
	
	private String itemName = "";
	
	private String currency = "";

	/**
	 * amount, premium and the figures after them are independent doubles, and this class computes
	 * none of them from another. For example, changing premium from 100.0 to 200.0 leaves
	 * basePremium, repremium, netPremium and the tax splits at their old values until each is set
	 * separately.
	 */
	private double amount = 0.0;

	private double premium = 0.0;

	private double baseRate = 0.0;

	private double baseAmount = 0.0;

	private double basePremium = 0.0;

	/**
	 * shareRate is stored as given with no range check, so callers decide whether it holds a
	 * fraction or a percentage.
	 */
	private double shareRate = 0.0;

	private double reamount = 0.0;

	private double repremium = 0.0;

	private double brokerageRate = 0.0;

	private double brokerage = 0.0;

	private double netPremium = 0.0;

	private double taxRate = 0.0;

	/**
	 * payTimes and endorTimes are plain ints with no bounds check, so a negative count is stored
	 * as given.
	 */
	private int payTimes = 0;

	private int endorTimes = 0;

	private String businessFlag = "";

	private String reinsType = "";

	private String remarks = "";

	private String makeComCode = "";

	private String createrCode = "";

	private DateTime createDate = new DateTime();

	private String updaterCode = "";

	private DateTime updateDate = new DateTime();

	private String sendFlag = "";

	private DateTime underWriteEndDate = new DateTime();

	private String underWriteCode = "";

	private String underWriteFlag = "";

	private String coinsFlag = "";

	private String reinsureFlag = "";

	private String endorseFlag = "";

	private String flag = "";
	
	/**
	 * acceptEnquiryNo is separate from enquiryNo even though both setters trim the same way;
	 * setting one never updates the other.
	 */
	private String acceptEnquiryNo = "";
	
	// 不含税保费
	private double noTaxPremium = 0.0;

	// 税额
	private double taxFee = 0.0;

	// 不含税临分保费
	private double baseNoTaxPremium = 0.0;

	// 临分税额
	private double baseTaxFee = 0.0;

	// 不含税再保保费
	private double noTaxRePremium = 0.0;

	// 再保税额
	private double reTaxFee = 0.0;

	// 不含税净自留保费/费额
	private double netNoTaxPremium = 0.0;

	// 净自留税额
	private double netTaxFee = 0.0;

	/**
	 * The tax split accessors store doubles directly, and nothing checks that the parts add up.
	 * For example, noTaxPremium 100.0 and taxFee 6.0 stay as set even when premium is 50.0.
	 */
	public double getNoTaxPremium() {
		return noTaxPremium;
	}

	public void setNoTaxPremium(double noTaxPremium) {
		this.noTaxPremium = noTaxPremium;
	}

	public double getTaxFee() {
		return taxFee;
	}

	public void setTaxFee(double taxFee) {
		this.taxFee = taxFee;
	}

	public double getBaseNoTaxPremium() {
		return baseNoTaxPremium;
	}

	public void setBaseNoTaxPremium(double baseNoTaxPremium) {
		this.baseNoTaxPremium = baseNoTaxPremium;
	}

	public double getBaseTaxFee() {
		return baseTaxFee;
	}

	public void setBaseTaxFee(double baseTaxFee) {
		this.baseTaxFee = baseTaxFee;
	}

	public double getNoTaxRePremium() {
		return noTaxRePremium;
	}

	public void setNoTaxRePremium(double noTaxRePremium) {
		this.noTaxRePremium = noTaxRePremium;
	}

	public double getReTaxFee() {
		return reTaxFee;
	}

	public void setReTaxFee(double reTaxFee) {
		this.reTaxFee = reTaxFee;
	}

	public double getNetNoTaxPremium() {
		return netNoTaxPremium;
	}

	public void setNetNoTaxPremium(double netNoTaxPremium) {
		this.netNoTaxPremium = netNoTaxPremium;
	}

	public double getNetTaxFee() {
		return netTaxFee;
	}

	public void setNetTaxFee(double netTaxFee) {
		this.netTaxFee = netTaxFee;
	}
	
	/**
	 * The stored value is the result of StringUtils.rightTrim, not the raw argument, so
	 * comparisons should use what getRepolicyNo returns rather than the input string.
	 */
	public void setRepolicyNo(String repolicyNo) {
		this.repolicyNo = StringUtils.rightTrim(repolicyNo);
	}

	public String getRepolicyNo() {
		return repolicyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = StringUtils.rightTrim(policyNo);
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setNoticeNo(String noticeNo) {
		this.noticeNo = StringUtils.rightTrim(noticeNo);
	}

	public String getNoticeNo() {
		return noticeNo;
	}

	/**
	 * The int is stored unchanged; only the String setters apply any normalisation.
	 */
	public void setDangerNo(int dangerNo) {
		this.dangerNo = dangerNo;
	}

	public int getDangerNo() {
		return dangerNo;
	}

	public void setProposalNo(String proposalNo) {
		this.proposalNo = StringUtils.rightTrim(proposalNo);
	}

	public String getProposalNo() {
		return proposalNo;
	}

	public void setEnquiryNo(String enquiryNo) {
		this.enquiryNo = StringUtils.rightTrim(enquiryNo);
	}

	public String getEnquiryNo() {
		return enquiryNo;
	}

	public void setClassCode(String classCode) {
		this.classCode = StringUtils.rightTrim(classCode);
	}

	public String getClassCode() {
		return classCode;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = StringUtils.rightTrim(riskCode);
	}

	public String getRiskCode() {
		return riskCode;
	}

	public void setComCode(String comCode) {
		this.comCode = StringUtils.rightTrim(comCode);
	}

	public String getComCode() {
		return comCode;
	}

	public void setComName(String comName) {
		this.comName = StringUtils.rightTrim(comName);
	}

	public String getComName() {
		return comName;
	}

	public void setUwYear(String uwYear) {
		this.uwYear = StringUtils.rightTrim(uwYear);
	}

	public String getUwYear() {
		return uwYear;
	}

	/**
	 * The reference passed in is stored without a copy or a null check. Passing null makes
	 * getReportDate return null, and in every case the caller and this object share the same
	 * DateTime.
	 */
	public void setReportDate(DateTime reportDate) {
		this.reportDate = reportDate;
	}

	public DateTime getReportDate() {
		return reportDate;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = StringUtils.rightTrim(insuredName);
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setPeriodFlag(String periodFlag) {
		this.periodFlag = StringUtils.rightTrim(periodFlag);
	}

	public String getPeriodFlag() {
		return periodFlag;
	}

	/**
	 * startDate and endDate are set independently, and nothing checks that the start comes before
	 * the end.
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

	 /**
	  * itemName goes through the same rightTrim call as the other string fields.
	  */
	 public void setItemName(String itemName){
    this.itemName = StringUtils.rightTrim(itemName);
  }
	public String getItemName(){
	  return itemName;
	}
	
	public void setCurrency(String currency) {
		this.currency = StringUtils.rightTrim(currency);
	}

	public String getCurrency() {
		return currency;
	}

	/**
	 * The amount is stored exactly as given; the base and reinsured amounts are not rescaled from
	 * it.
	 */
	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getAmount() {
		return amount;
	}

	public void setPremium(double premium) {
		this.premium = premium;
	}

	public double getPremium() {
		return premium;
	}

	public void setBaseRate(double baseRate) {
		this.baseRate = baseRate;
	}

	public double getBaseRate() {
		return baseRate;
	}

	public void setBaseAmount(double baseAmount) {
		this.baseAmount = baseAmount;
	}

	public double getBaseAmount() {
		return baseAmount;
	}

	public void setBasePremium(double basePremium) {
		this.basePremium = basePremium;
	}

	public double getBasePremium() {
		return basePremium;
	}

	public void setShareRate(double shareRate) {
		this.shareRate = shareRate;
	}

	public double getShareRate() {
		return shareRate;
	}

	public void setReamount(double reamount) {
		this.reamount = reamount;
	}

	public double getReamount() {
		return reamount;
	}

	public void setRepremium(double repremium) {
		this.repremium = repremium;
	}

	public double getRepremium() {
		return repremium;
	}

	public void setBrokerageRate(double brokerageRate) {
		this.brokerageRate = brokerageRate;
	}

	public double getBrokerageRate() {
		return brokerageRate;
	}

	public void setBrokerage(double brokerage) {
		this.brokerage = brokerage;
	}

	public double getBrokerage() {
		return brokerage;
	}

	/**
	 * netPremium holds the caller's figure and is not derived here from premium, brokerage or
	 * repremium.
	 */
	public void setNetPremium(double netPremium) {
		this.netPremium = netPremium;
	}

	public double getNetPremium() {
		return netPremium;
	}

	/**
	 * taxRate sits beside the tax fee fields, but neither the rate nor any fee is computed from
	 * the other.
	 */
	public void setTaxRate(double taxRate) {
		this.taxRate = taxRate;
	}

	public double getTaxRate() {
		return taxRate;
	}

	public void setPayTimes(int payTimes) {
		this.payTimes = payTimes;
	}

	public int getPayTimes() {
		return payTimes;
	}

	public void setEndorTimes(int endorTimes) {
		this.endorTimes = endorTimes;
	}

	public int getEndorTimes() {
		return endorTimes;
	}

	public void setBusinessFlag(String businessFlag) {
		this.businessFlag = StringUtils.rightTrim(businessFlag);
	}

	public String getBusinessFlag() {
		return businessFlag;
	}

	public void setReinsType(String reinsType) {
		this.reinsType = StringUtils.rightTrim(reinsType);
	}

	public String getReinsType() {
		return reinsType;
	}

	public void setRemarks(String remarks) {
		this.remarks = StringUtils.rightTrim(remarks);
	}

	public String getRemarks() {
		return remarks;
	}

	public void setMakeComCode(String makeComCode) {
		this.makeComCode = StringUtils.rightTrim(makeComCode);
	}

	public String getMakeComCode() {
		return makeComCode;
	}

	public void setCreaterCode(String createrCode) {
		this.createrCode = StringUtils.rightTrim(createrCode);
	}

	public String getCreaterCode() {
		return createrCode;
	}

	/**
	 * createDate and updateDate are independent, so changing other fields does not refresh
	 * updateDate.
	 */
	public void setCreateDate(DateTime createDate) {
		this.createDate = createDate;
	}

	public DateTime getCreateDate() {
		return createDate;
	}

	public void setUpdaterCode(String updaterCode) {
		this.updaterCode = StringUtils.rightTrim(updaterCode);
	}

	public String getUpdaterCode() {
		return updaterCode;
	}

	public void setUpdateDate(DateTime updateDate) {
		this.updateDate = updateDate;
	}

	public DateTime getUpdateDate() {
		return updateDate;
	}

	public void setSendFlag(String sendFlag) {
		this.sendFlag = StringUtils.rightTrim(sendFlag);
	}

	public String getSendFlag() {
		return sendFlag;
	}

	/**
	 * Like every DateTime setter here, this one stores the given reference as is.
	 */
	public void setUnderWriteEndDate(DateTime underWriteEndDate) {
		this.underWriteEndDate = underWriteEndDate;
	}

	public DateTime getUnderWriteEndDate() {
		return underWriteEndDate;
	}

	public void setUnderWriteCode(String underWriteCode) {
		this.underWriteCode = StringUtils.rightTrim(underWriteCode);
	}

	public String getUnderWriteCode() {
		return underWriteCode;
	}

	public void setUnderWriteFlag(String underWriteFlag) {
		this.underWriteFlag = StringUtils.rightTrim(underWriteFlag);
	}

	public String getUnderWriteFlag() {
		return underWriteFlag;
	}

	public void setCoinsFlag(String coinsFlag) {
		this.coinsFlag = StringUtils.rightTrim(coinsFlag);
	}

	public String getCoinsFlag() {
		return coinsFlag;
	}

	public void setReinsureFlag(String reinsureFlag) {
		this.reinsureFlag = StringUtils.rightTrim(reinsureFlag);
	}

	public String getReinsureFlag() {
		return reinsureFlag;
	}

	public void setEndorseFlag(String endorseFlag) {
		this.endorseFlag = StringUtils.rightTrim(endorseFlag);
	}

	public String getEndorseFlag() {
		return endorseFlag;
	}

	/**
	 * flag accepts any string; no set of allowed values is checked in this class.
	 */
	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return flag;
	}

	/**
	 * acceptEnquiryNo is trimmed like the other identifier strings.
	 */
	public void setAcceptEnquiryNo(String acceptEnquiryNo){
    this.acceptEnquiryNo = StringUtils.rightTrim(acceptEnquiryNo);
  }
  
  public String getAcceptEnquiryNo(){
    return acceptEnquiryNo;
  }

}
