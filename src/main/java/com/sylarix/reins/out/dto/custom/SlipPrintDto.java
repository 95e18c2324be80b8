/*
 * Serializable bag of values for printing a ceded reinsurance slip. It covers policy and contract
 * numbers, insured and item details, cover dates, sums, premium, tax, deductibles and limits, plus
 * extra fields for engineering and cargo cover. Every field has a default, so a bare instance
 * yields empty text, zeros, the currency code CNY, N for earthquake and the standard provision
 * text. Accessors only read and write fields, and no value is derived from another. Callers that
 * set a total, a currency or a flag must therefore set every related field themselves.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>
 * Title:再保险接出
 * </p>
 */

public class SlipPrintDto implements Serializable {

	private String printType = "";

	private String printKind = "";

	private String othFlag = ""; //空-依据合同;不空-依据主单

	private String repolicyNo = ""; //再保险合同号

	/**
	 * The endorsement number here and endorseNo below are two distinct fields; setting one leaves
	 * the other untouched.
	 */
	private String reendorNo="";//批改单号;

	private String endorseNo = ""; //批换号

	private String policyNo = ""; //保险单号

	private String enquiryNo = ""; //询价单号

	private String riskCode = "";//险别
	
	/**
	 * The print date is held as preformatted text, unlike the cover dates, which are DateTime
	 * objects.
	 */
	private String currDateStr = ""; //打印日期

	private String reinsured = ""; //被接分公司
	
	private String riskEName = ""; //险别英文
	
	private String riskName = "";//险别中文
	
	private String insuredName = ""; //被保险人名称

	private String itemAddress = ""; //保险标的地址	
	
	/**
	 * Each instance creates its own DateTime objects for every date field, so two slips never
	 * share a date object by default. What a fresh DateTime holds depends on that class.
	 */
	private DateTime startDate = new DateTime(); //保险开始日期	
	
	private DateTime endDate = new DateTime(); //保险终止时间

	private String businessDetail = ""; //业务明细	

	private String businessSource = ""; //业务来源	

	private String possessNature = ""; //持股性质
	
	/**
	 * Stored as a one-letter string, not a boolean; the setter accepts any text without checking
	 * for Y or N.
	 */
	private String isEarthquake = "N"; //'Y'有地震 'N'无地震

	/**
	 * This and the five other currency fields each default to CNY on their own. Changing this one
	 * leaves the deductible, material damage, third-party, per-event and aggregate currencies as
	 * they are.
	 */
	private String currency = "CNY"; //币别	

	private double sumAmount = 0.00; //总保险金额	
	
	private double sumPremium = 0.00; //总保费

	/**
	 * The rate is text, while the sums around it are doubles, so no arithmetic on it happens here.
	 */
	private String rate = ""; //费率
	
	private double deductible = 0.00; //免赔额
	
	private double deductibleRate = 0.00; //免赔率
	
	private String currency_deductible = "CNY"; //免赔额币别
	
	private double baseShare = 0.00; //基础份额

	/**
	 * Defaults to the phrase As original.; setting an empty string clears it rather than restoring
	 * that default.
	 */
	private String specialProvisions = "As original."; //特约条款

	private String remarks = "";//备注
	
	/**
	 * Both collections start as empty lists, so reading them on a fresh instance never gives null,
	 * but their setters accept and store null.
	 */
	private Collection feoReinsReceiveList = new ArrayList();//被接分公司列表
	
	private Collection prpTplanDtoList = new ArrayList();
	
	private String constructName = ""; //工程名称
	
	private String constructType = "";//工程类别
	
	private DateTime testStartDate = new DateTime();//试验期开始日期
	
	private DateTime testEndDate = new DateTime();//试验期终止日期
	
	private DateTime startAddDate = new DateTime();//施工期开始日期
	
	private DateTime endAddDate = new DateTime();//施工期终止日期
	
	/**
	 * Material damage and third-party figures each carry their own currency field, so one slip can
	 * hold amounts in different currencies.
	 */
	private double physicalDamage = 0.00;	//物质损失保险金额
	
	private String currency_physicalDamage = "CNY"; //物质损失币别
	
	private String currency_tPL = "CNY";//第三者责任保险金额币别
	
	private double tpl = 0.00;//第三者责任保险金额
	
	private String jurisdiction = "";//管辖范围
	
	private String interest = "";//利益
	
	private String pack = "";//包装情况

	private String startSiteName = "";//起运港
	
	private String viaSiteName = "";//转运港

	private String endSiteName = "";//目的港
	
	private String vessel = "";//船舶名称
	
	private DateTime yearOfBuild = new DateTime();//船舶建造年份
	
	/**
	 * Another one-letter code held as text; nothing here ties it to othFlag.
	 */
	private String flag = "";//"T"表示临分   "F"表示合同

	private double premiumForOverage = 0.00;//累计优保费
	
	private String currency_everytime = "CNY";//每次事故
	
	/**
	 * The per-event limit and the aggregate limit are independent; nothing here keeps the
	 * per-event figure at or below the aggregate.
	 */
	private double everytime_limitfee = 0.00;//每次事故赔偿限额
	
	private String currency_aggregate = "CNY";//累计
	
	private double aggregate_limitfee = 0.00;//累计赔偿限额
	
	private DateTime bkWardStartDate = new DateTime();//倒签单开始日期
	
	private DateTime bkWardEndDate = new DateTime();//倒签单终止日期
	
	private String saleArea="";//销售区域

	private String classCode="";//险类代码

	/**
	 * The untaxed premium and the tax are stored apart from sumPremium. No code here checks that
	 * the two add up to it, so callers must keep them consistent.
	 */
	private double sumNotaxPremium = 0.00;//不含税保费

	private double sumTaxFee = 0.00;//税款
	
	
	public double getSumTaxFee() {
		return sumTaxFee;
	}

	public void setSumTaxFee(double sumTaxFee) {
		// The tax amount is stored as given, with no rounding to currency units here;
		// sumNotaxPremium below follows the same rule.
		this.sumTaxFee = sumTaxFee;
	}

	public double getSumNotaxPremium() {
		return sumNotaxPremium;
	}

	public void setSumNotaxPremium(double sumNotaxPremium) {
		this.sumNotaxPremium = sumNotaxPremium;
	}

	public String getSaleArea() {
		return saleArea;
	}

	public void setSaleArea(String saleArea) {
		this.saleArea = saleArea;
	}

	public String getFlag() {
		return flag;
	}

	/**
	 * Stores any string, including null, over the empty default.
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}

	public double getPremiumForOverage() {
		return premiumForOverage;
	}

	public void setPremiumForOverage(double premiumForOverage) {
		this.premiumForOverage = premiumForOverage;
	}

	public String getVessel() {
		return vessel;
	}

	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	public DateTime getYearOfBuild() {
		return yearOfBuild;
	}

	/**
	 * Keeps the caller's DateTime object itself rather than a copy; the other date setters behave
	 * the same way.
	 */
	public void setYearOfBuild(DateTime yearOfBuild) {
		this.yearOfBuild = yearOfBuild;
	}

	public String getConstructType() {
		return constructType;
	}

	public void setConstructType(String constructType) {
		this.constructType = constructType;
	}

	public DateTime getEndAddDate() {
		return endAddDate;
	}

	public void setEndAddDate(DateTime endAddDate) {
		this.endAddDate = endAddDate;
	}

	public String getJurisdiction() {
		return jurisdiction;
	}

	public void setJurisdiction(String jurisdiction) {
		this.jurisdiction = jurisdiction;
	}

	public double getPhysicalDamage() {
		return physicalDamage;
	}

	public void setPhysicalDamage(double physicalDamage) {
		this.physicalDamage = physicalDamage;
	}

	public DateTime getStartAddDate() {
		return startAddDate;
	}

	public void setStartAddDate(DateTime startAddDate) {
		this.startAddDate = startAddDate;
	}

	public DateTime getTestEndDate() {
		return testEndDate;
	}

	public void setTestEndDate(DateTime testEndDate) {
		this.testEndDate = testEndDate;
	}

	public DateTime getTestStartDate() {
		return testStartDate;
	}

	public void setTestStartDate(DateTime testStartDate) {
		this.testStartDate = testStartDate;
	}

	public double getBaseShare() {
		return baseShare;
	}

	public void setBaseShare(double baseShare) {
		// Stored as a plain double; nothing here limits it to a percentage range, so callers
		// decide whether 20 or 0.2 means a fifth.
		this.baseShare = baseShare;
	}

	public String getBusinessDetail() {
		return businessDetail;
	}

	public void setBusinessDetail(String businessDetail) {
		this.businessDetail = businessDetail;
	}

	public double getDeductible() {
		return deductible;
	}

	public void setDeductible(double deductible) {
		this.deductible = deductible;
	}

	public double getDeductibleRate() {
		return deductibleRate;
	}

	public void setDeductibleRate(double deductibleRate) {
		this.deductibleRate = deductibleRate;
	}

	public DateTime getEndDate() {
		return endDate;
	}

	public void setEndDate(DateTime endDate) {
		this.endDate = endDate;
	}

	public String getEnquiryNo() {
		return enquiryNo;
	}

	public void setEnquiryNo(String enquiryNo) {
		this.enquiryNo = enquiryNo;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getIsEarthquake() {
		return isEarthquake;
	}

	public void setIsEarthquake(String isEarthquake) {
		this.isEarthquake = isEarthquake;
	}

	public String getItemAddress() {
		return itemAddress;
	}

	public void setItemAddress(String itemAddress) {
		this.itemAddress = itemAddress;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getReinsured() {
		return reinsured;
	}

	public void setReinsured(String reinsured) {
		this.reinsured = reinsured;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getRiskEName() {
		return riskEName;
	}

	public void setRiskEName(String riskEName) {
		this.riskEName = riskEName;
	}

	public String getSpecialProvisions() {
		return specialProvisions;
	}

	public void setSpecialProvisions(String specialProvisions) {
		this.specialProvisions = specialProvisions;
	}

	public DateTime getStartDate() {
		return startDate;
	}

	public void setStartDate(DateTime startDate) {
		this.startDate = startDate;
	}

	public double getSumAmount() {
		return sumAmount;
	}

	public void setSumAmount(double sumAmount) {
		this.sumAmount = sumAmount;
	}

	public double getSumPremium() {
		return sumPremium;
	}

	public void setSumPremium(double sumPremium) {
		this.sumPremium = sumPremium;
	}

	/**
	 * Returns the live collection, so elements a caller adds to it become part of this slip's
	 * reinsurer list. Serializing the slip fails if any element is not Serializable.
	 */
	public Collection getFeoReinsReceiveList() {
		return feoReinsReceiveList;
	}

	public void setFeoReinsReceiveList(Collection feoReinsReceiveList) {
		this.feoReinsReceiveList = feoReinsReceiveList;
	}

	public String getBusinessSource() {
		return businessSource;
	}

	public void setBusinessSource(String businessSource) {
		this.businessSource = businessSource;
	}

	public String getPossessNature() {
		return possessNature;
	}

	public void setPossessNature(String possessNature) {
		this.possessNature = possessNature;
	}

	public String getRiskCode() {
		return riskCode;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}

	public String getRiskName() {
		return riskName;
	}

	public void setRiskName(String riskName) {
		this.riskName = riskName;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getConstructName() {
		return constructName;
	}

	public void setConstructName(String constructName) {
		this.constructName = constructName;
	}

	public String getEndSiteName() {
		return endSiteName;
	}

	public void setEndSiteName(String endSiteName) {
		this.endSiteName = endSiteName;
	}

	public String getStartSiteName() {
		return startSiteName;
	}

	public void setStartSiteName(String startSiteName) {
		this.startSiteName = startSiteName;
	}

	public String getViaSiteName() {
		return viaSiteName;
	}

	public void setViaSiteName(String viaSiteName) {
		this.viaSiteName = viaSiteName;
	}

	public DateTime getBkWardEndDate() {
		return bkWardEndDate;
	}

	public void setBkWardEndDate(DateTime bkWardEndDate) {
		this.bkWardEndDate = bkWardEndDate;
	}

	public DateTime getBkWardStartDate() {
		return bkWardStartDate;
	}

	public void setBkWardStartDate(DateTime bkWardStartDate) {
		this.bkWardStartDate = bkWardStartDate;
	}

	public String getCurrency_deductible() {
		return currency_deductible;
	}

	/**
	 * Only the deductible's currency changes here; deductible and deductibleRate are separate
	 * numbers and neither is derived from the other.
	 */
	public void setCurrency_deductible(String currency_deductible) {
		this.currency_deductible = currency_deductible;
	}

	public Collection getPrpTplanDtoList() {
		return prpTplanDtoList;
	}

	/**
	 * Replaces the whole list reference; passing null means later getter calls return null instead
	 * of the empty default.
	 */
	public void setPrpTplanDtoList(Collection prpTplanDtoList) {
		this.prpTplanDtoList = prpTplanDtoList;
	}

	public String getCurrency_tPL() {
		return currency_tPL;
	}

	public void setCurrency_tPL(String currency_tPL) {
		this.currency_tPL = currency_tPL;
	}

	public double getTpl() {
		return tpl;
	}

	/**
	 * Set this with currency_tPL, since the amount alone does not say which currency it is in.
	 */
	public void setTpl(double tpl) {
		this.tpl = tpl;
	}

	public String getCurrency_physicalDamage() {
		return currency_physicalDamage;
	}

	public void setCurrency_physicalDamage(String currency_physicalDamage) {
		this.currency_physicalDamage = currency_physicalDamage;
	}

	public double getAggregate_limitfee() {
		return aggregate_limitfee;
	}

	public void setAggregate_limitfee(double aggregate_limitfee) {
		this.aggregate_limitfee = aggregate_limitfee;
	}

	public String getCurrency_aggregate() {
		return currency_aggregate;
	}

	public void setCurrency_aggregate(String currency_aggregate) {
		this.currency_aggregate = currency_aggregate;
	}

	public String getCurrency_everytime() {
		return currency_everytime;
	}

	public void setCurrency_everytime(String currency_everytime) {
		this.currency_everytime = currency_everytime;
	}

	public double getEverytime_limitfee() {
		return everytime_limitfee;
	}

	public void setEverytime_limitfee(double everytime_limitfee) {
		this.everytime_limitfee = everytime_limitfee;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getPack() {
		return pack;
	}

	public void setPack(String pack) {
		this.pack = pack;
	}

	public String getCurrDateStr() {
		return currDateStr;
	}

	public void setCurrDateStr(String currDateStr) {
		this.currDateStr = currDateStr;
	}

	public String getOthFlag() {
		return othFlag;
	}

	public void setOthFlag(String othFlag) {
		this.othFlag = othFlag;
	}

	public String getPrintType() {
		return printType;
	}

	/**
	 * Any string is accepted; no check against printKind or a list of known types is made.
	 */
	public void setPrintType(String printType) {
		this.printType = printType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRepolicyNo() {
		return repolicyNo;
	}

	/**
	 * Stores the contract number as given, with no trimming; the treaty DTOs trim their currency
	 * and name setters, but this one does not.
	 */
	public void setRepolicyNo(String repolicyNo) {
		this.repolicyNo = repolicyNo;
	}

	public String getEndorseNo() {
		return endorseNo;
	}

	public void setEndorseNo(String endorseNo) {
		this.endorseNo = endorseNo;
	}

	public String getPrintKind() {
		return printKind;
	}

	public void setPrintKind(String printKind) {
		this.printKind = printKind;
	}

	public String getReendorNo() {
		return reendorNo;
	}

	public void setReendorNo(String reendorNo) {
		this.reendorNo = reendorNo;
	}

	public String getClassCode() {
		return classCode;
	}

	/**
	 * The class code sits alongside riskCode; the two are set separately and nothing here checks
	 * they agree.
	 */
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	
}
