/*
 * Holds one reinsurance endorsement record as plain bean state: identifiers and codes as strings,
 * dates as DateTime, counts as int, and money figures and rates as double. Nothing is computed
 * here. Each setter writes only its own field, so callers may set fields in any order and must
 * fill every figure themselves; for example, setting commRate leaves commission unchanged. Every
 * String setter stores the result of StringUtils.rightTrim for its argument, while DateTime, int
 * and double setters store the argument unchanged. All fields start from non-null defaults, so a
 * freshly built instance can be read before any setter runs.
 */
package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <b>FpiReendor</b><br>
 * 再保分入再保批单表
 * 
 */
public class FpiReendorDtoBase implements Serializable {

	/**
	 * Java serialization compares this value when reading an instance back, so changing it makes
	 * earlier serialized FpiReendorDtoBase data fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * String fields default to the empty string rather than null, so getters on a new instance
	 * return "" until a setter stores something else; what is stored for a null argument depends
	 * on StringUtils.rightTrim.
	 */
	private String reendorNo="";

	private String endorNo="";

	/**
	 * Each DateTime field gets its own instance from the no-argument constructor, so instances
	 * never share a default date object and getters return non-null values before any setter runs;
	 * passing null to a DateTime setter stores null.
	 */
	private DateTime endorDate=new DateTime();

	private String endorType="";

	private String endorDesc="";

	/**
	 * repolicyNo and policyNo are separate strings; neither setter reads or changes the other, so
	 * both must be set if both are needed.
	 */
	private String repolicyNo="";

	private String policyNo="";

	private String noticeNo="";

	/**
	 * The int fields dangerNo, payTimes and endorTimes start at 0, so a stored 0 cannot be told
	 * apart from a value that was never set.
	 */
	private int dangerNo=0;

	private String proposalNo="";

	private String classCode="";

	private String riskCode="";

	private String comCode="";

	private String comName="";

	private String uwYear="";

	private DateTime reportDate=new DateTime();

	private String insuredName="";

	private String periodFlag="";

	/**
	 * startDate and endDate are not checked against each other; an endDate earlier than startDate
	 * is stored as given.
	 */
	private DateTime startDate=new DateTime();

	private DateTime endDate=new DateTime();

	private String itemName="";

	private String currency="";

	/**
	 * Amounts, rates and fees are double and start at 0.0; no setter rounds, scales or validates,
	 * so a rate is kept in whatever scale the caller uses, with 0.05 and 5.0 both accepted as they
	 * are.
	 */
	private double amount=0.0;

	private double premium=0.0;

	private double outShareRate=0.0;

	private double baseRate=0.0;

	private double baseAmount=0.0;

	private double basePremium=0.0;

	private double commRate=0.0;

	private double commission=0.0;

	private double brokerageRate=0.0;

	private double brokerage=0.0;

	private double taxRate=0.0;

	private double tax=0.0;

	private double othRate=0.0;

	private double othFee=0.0;

	private int payTimes=0;

	private int endorTimes=0;

	private String businessFlag="";

	private String reinsType="";

	private String remarks="";

	private String makeComCode="";

	private String createrCode="";

	private DateTime createDate=new DateTime();

	private String updaterCode="";

	private DateTime updateDate=new DateTime();

	/**
	 * The flag fields are free strings; no setter limits them to a set of codes, so any value,
	 * including an empty string, is kept.
	 */
	private String sendFlag="";

	private DateTime underWriteEndDate=new DateTime();

	private String underWriteCode="";

	private String underWriteFlag="";

	private String endorseFlag="";

	private String flag="";

	/**
	 * amountChg and premiumChg are stored apart from amount and premium; setting amount to 1000.0
	 * on a new instance leaves amountChg at 0.0 until setAmountChg is called.
	 */
	private double amountChg=0.0;

	private double premiumChg=0.0;

	/**
	 * manageRate and manageCharge follow the same rule as the other double fields: plain storage,
	 * with no link between the two.
	 */
	private double manageRate=0.0;

	private double manageCharge=0.0;

	//get、set函数

	public void setReendorNo(String reendorNo)
	{
		// Every String setter stores what StringUtils.rightTrim returns rather than the raw
		// argument; code that compares a value it passed in with the value it reads back should
		// compare against the helper's result.
		this.reendorNo = StringUtils.rightTrim(reendorNo);

	}
	public String getReendorNo()
	{	return reendorNo;}

	public void setEndorNo(String endorNo)
	{
		this.endorNo = StringUtils.rightTrim(endorNo);

	}
	public String getEndorNo()
	{	return endorNo;}

	public void setEndorDate(DateTime endorDate)
	{
		// The reference is stored as given, not copied, so the caller and this object hold the
		// same DateTime, and getEndorDate returns that same object; the other DateTime setters and
		// getters behave the same way.
		this.endorDate=endorDate;

	}
	public DateTime getEndorDate()
	{	return endorDate;}

	public void setEndorType(String endorType)
	{
		this.endorType = StringUtils.rightTrim(endorType);

	}
	public String getEndorType()
	{	return endorType;}

	public void setEndorDesc(String endorDesc)
	{
		this.endorDesc = StringUtils.rightTrim(endorDesc);

	}
	public String getEndorDesc()
	{	return endorDesc;}

	public void setRepolicyNo(String repolicyNo)
	{
		this.repolicyNo = StringUtils.rightTrim(repolicyNo);

	}
	public String getRepolicyNo()
	{	return repolicyNo;}

	public void setPolicyNo(String policyNo)
	{
		this.policyNo = StringUtils.rightTrim(policyNo);

	}
	public String getPolicyNo()
	{	return policyNo;}

	public void setNoticeNo(String noticeNo)
	{
		this.noticeNo = StringUtils.rightTrim(noticeNo);

	}
	public String getNoticeNo()
	{	return noticeNo;}

	/**
	 * No range check is made, so negative numbers are stored as they are.
	 */
	public void setDangerNo(int dangerNo)
	{
		this.dangerNo=dangerNo;

	}
	public int getDangerNo()
	{	return dangerNo;}

	public void setProposalNo(String proposalNo)
	{
		this.proposalNo = StringUtils.rightTrim(proposalNo);

	}
	public String getProposalNo()
	{	return proposalNo;}

	public void setClassCode(String classCode)
	{
		this.classCode = StringUtils.rightTrim(classCode);

	}
	public String getClassCode()
	{	return classCode;}

	public void setRiskCode(String riskCode)
	{
		this.riskCode = StringUtils.rightTrim(riskCode);

	}
	public String getRiskCode()
	{	return riskCode;}

	public void setComCode(String comCode)
	{
		this.comCode = StringUtils.rightTrim(comCode);

	}
	public String getComCode()
	{	return comCode;}

	public void setComName(String comName)
	{
		this.comName = StringUtils.rightTrim(comName);

	}
	public String getComName()
	{	return comName;}

	public void setUwYear(String uwYear)
	{
		this.uwYear = StringUtils.rightTrim(uwYear);

	}
	public String getUwYear()
	{	return uwYear;}

	public void setReportDate(DateTime reportDate)
	{
		this.reportDate=reportDate;

	}
	public DateTime getReportDate()
	{	return reportDate;}

	public void setInsuredName(String insuredName)
	{
		this.insuredName = StringUtils.rightTrim(insuredName);

	}
	public String getInsuredName()
	{	return insuredName;}

	public void setPeriodFlag(String periodFlag)
	{
		this.periodFlag = StringUtils.rightTrim(periodFlag);

	}
	public String getPeriodFlag()
	{	return periodFlag;}

	public void setStartDate(DateTime startDate)
	{
		this.startDate=startDate;

	}
	public DateTime getStartDate()
	{	return startDate;}

	public void setEndDate(DateTime endDate)
	{
		this.endDate=endDate;

	}
	public DateTime getEndDate()
	{	return endDate;}

	public void setItemName(String itemName)
	{
		this.itemName = StringUtils.rightTrim(itemName);

	}
	public String getItemName()
	{	return itemName;}

	public void setCurrency(String currency)
	{
		this.currency = StringUtils.rightTrim(currency);

	}
	public String getCurrency()
	{	return currency;}

	public void setAmount(double amount)
	{
		this.amount=amount;

	}
	public double getAmount()
	{	return amount;}

	public void setPremium(double premium)
	{
		this.premium=premium;

	}
	public double getPremium()
	{	return premium;}

	public void setOutShareRate(double outShareRate)
	{
		this.outShareRate=outShareRate;

	}
	public double getOutShareRate()
	{	return outShareRate;}

	public void setBaseRate(double baseRate)
	{
		this.baseRate=baseRate;

	}
	public double getBaseRate()
	{	return baseRate;}

	public void setBaseAmount(double baseAmount)
	{
		this.baseAmount=baseAmount;

	}
	public double getBaseAmount()
	{	return baseAmount;}

	public void setBasePremium(double basePremium)
	{
		this.basePremium=basePremium;

	}
	public double getBasePremium()
	{	return basePremium;}

	public void setCommRate(double commRate)
	{
		this.commRate=commRate;

	}
	public double getCommRate()
	{	return commRate;}

	public void setCommission(double commission)
	{
		this.commission=commission;

	}
	public double getCommission()
	{	return commission;}

	public void setBrokerageRate(double brokerageRate)
	{
		this.brokerageRate=brokerageRate;

	}
	public double getBrokerageRate()
	{	return brokerageRate;}

	public void setBrokerage(double brokerage)
	{
		this.brokerage=brokerage;

	}
	public double getBrokerage()
	{	return brokerage;}

	public void setTaxRate(double taxRate)
	{
		this.taxRate=taxRate;

	}
	public double getTaxRate()
	{	return taxRate;}

	public void setTax(double tax)
	{
		this.tax=tax;

	}
	public double getTax()
	{	return tax;}

	public void setOthRate(double othRate)
	{
		this.othRate=othRate;

	}
	public double getOthRate()
	{	return othRate;}

	public void setOthFee(double othFee)
	{
		this.othFee=othFee;

	}
	public double getOthFee()
	{	return othFee;}

	/**
	 * payTimes and endorTimes are plain ints that nothing in this class increments; a caller must
	 * set each new value explicitly.
	 */
	public void setPayTimes(int payTimes)
	{
		this.payTimes=payTimes;

	}
	public int getPayTimes()
	{	return payTimes;}

	public void setEndorTimes(int endorTimes)
	{
		this.endorTimes=endorTimes;

	}
	public int getEndorTimes()
	{	return endorTimes;}

	public void setBusinessFlag(String businessFlag)
	{
		this.businessFlag = StringUtils.rightTrim(businessFlag);

	}
	public String getBusinessFlag()
	{	return businessFlag;}

	public void setReinsType(String reinsType)
	{
		this.reinsType = StringUtils.rightTrim(reinsType);

	}
	public String getReinsType()
	{	return reinsType;}

	public void setRemarks(String remarks)
	{
		this.remarks = StringUtils.rightTrim(remarks);

	}
	public String getRemarks()
	{	return remarks;}

	public void setMakeComCode(String makeComCode)
	{
		this.makeComCode = StringUtils.rightTrim(makeComCode);

	}
	public String getMakeComCode()
	{	return makeComCode;}

	public void setCreaterCode(String createrCode)
	{
		this.createrCode = StringUtils.rightTrim(createrCode);

	}
	public String getCreaterCode()
	{	return createrCode;}

	public void setCreateDate(DateTime createDate)
	{
		this.createDate=createDate;

	}
	public DateTime getCreateDate()
	{	return createDate;}

	public void setUpdaterCode(String updaterCode)
	{
		this.updaterCode = StringUtils.rightTrim(updaterCode);

	}
	public String getUpdaterCode()
	{	return updaterCode;}

	public void setUpdateDate(DateTime updateDate)
	{
		this.updateDate=updateDate;

	}
	public DateTime getUpdateDate()
	{	return updateDate;}

	public void setSendFlag(String sendFlag)
	{
		this.sendFlag = StringUtils.rightTrim(sendFlag);

	}
	public String getSendFlag()
	{	return sendFlag;}

	public void setUnderWriteEndDate(DateTime underWriteEndDate)
	{
		this.underWriteEndDate=underWriteEndDate;

	}
	public DateTime getUnderWriteEndDate()
	{	return underWriteEndDate;}

	public void setUnderWriteCode(String underWriteCode)
	{
		this.underWriteCode = StringUtils.rightTrim(underWriteCode);

	}
	public String getUnderWriteCode()
	{	return underWriteCode;}

	public void setUnderWriteFlag(String underWriteFlag)
	{
		this.underWriteFlag = StringUtils.rightTrim(underWriteFlag);

	}
	public String getUnderWriteFlag()
	{	return underWriteFlag;}

	public void setEndorseFlag(String endorseFlag)
	{
		this.endorseFlag = StringUtils.rightTrim(endorseFlag);

	}
	public String getEndorseFlag()
	{	return endorseFlag;}

	public void setFlag(String flag)
	{
		this.flag = StringUtils.rightTrim(flag);

	}
	public String getFlag()
	{	return flag;}

	public void setAmountChg(double amountChg)
	{
		this.amountChg=amountChg;

	}
	public double getAmountChg()
	{	return amountChg;}

	public void setPremiumChg(double premiumChg)
	{
		this.premiumChg=premiumChg;

	}
	public double getPremiumChg()
	{	return premiumChg;}
	public double getManageRate() {
		return manageRate;
	}
	public void setManageRate(double manageRate) {
		this.manageRate = manageRate;
	}
	public double getManageCharge() {
		return manageCharge;
	}
	public void setManageCharge(double manageCharge) {
		this.manageCharge = manageCharge;
	}
	
}
