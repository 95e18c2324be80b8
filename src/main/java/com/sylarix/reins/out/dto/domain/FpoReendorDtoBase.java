/*
 * Carries one flat record of identifiers, codes, flags, dates, rates and money amounts as a
 * serializable data object with no logic of its own. Every field is private and reached through a
 * public getter and setter pair, so callers fill an instance field by field and read it back in
 * any order. String setters pass their argument through StringUtils.rightTrim before storing it,
 * while date, int and double setters store the argument unchanged. Nothing in the class derives
 * one amount from another, checks a range or compares fields, so whoever sets the rates,
 * base-currency figures and reinsured figures must keep them consistent.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit public no-argument constructor builds an instance
 * whose String fields start as "", whose DateTime fields each hold their own new DateTime(), and
 * whose int and double fields start at zero.
 */
public class FpoReendorDtoBase implements Serializable {

    /**
     * The ID is the hash of the fully qualified class name widened from int to long, so it stays
     * fixed while fields are added or removed. Moving or renaming the class gives a new value, and
     * instances serialized earlier then fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = FpoReendorDtoBase.class.getName().hashCode();

    // 临分批单号
    private String reendorNo = "";

    // 批单号
    private String endorNo = "";

    // 出单日期
    private DateTime endorDate = new DateTime();

    // 批改类型
    private String endorType = "";

    // 批改描述
    private String endorDesc = "";

    //正常再保单号
    private String repolicyNo = "";

    //分出保单号
    private String noticeNo = "";

    // 保单号
    private String policyNo = "";

    // 危险单位序号
    private int dangerNo;

    // 投保单号
    private String proposalNo = "";

    // 承保询价编号
    private String enquiryNo = "";

    // 险类代码
    private String classCode = "";

    // 险种代码
    private String riskCode = "";

    // 承接公司代码
    private String comCode = "";

    // 承接公司名称
    private String comName = "";

    // 核保年度
    private String uwYear = "";

    // 报表日期
    private DateTime reportDate = new DateTime();

    // 被保险人
    private String insuredName = "";

    // 期间标志
    private String periodFlag = "";

    // 起保日期
    private DateTime startDate = new DateTime();

    // 终止日期
    private DateTime endDate = new DateTime();

    // 保项
    private String itemName = "";

    // 本位币种
    private String currency = "";

    // 批单保额(本位币)

    private double amount;

    // 批单保费(本位币)

    private double premium;

    // 原币接受比例
    private double baseRate;

    // 原币保额
    private double baseAmount;

    // 原币保费
    private double basePremium;

    // 分出比例
    private double shareRate;

    // 再保保额
    private double reamount;

    // 再保保费
    private double repremium;

    //手续费比例
    private double brokerageRate;

    //手续费
    private double brokerage;


    // 实际净保费
    private double netPremium;

    // 税率
    private double taxRate;

    // 缴费次数
    private int payTimes;

    // 批改次数
    private int endorTimes;

    // ＣＯＭ明细标记
    private String businessFlag = "";

    // 再保方式
    private String reinsType = "";

    // 备注
    private String remarks = "";

    // 制单单位
    private String makeComCode = "";

    // 制单代码
    private String createrCode = "";

    // 制单日期
    private DateTime createDate = new DateTime();

    // 修改代码
    private String updaterCode = "";

    // 修改日期
    private DateTime updateDate = new DateTime();

    // 承保代码
    private String underWriteCode = "";

    // 人核保标记
    private String underWriteFlag = "";

    // 是否共保
    private String coinsFlag = "";

    // 是否再保
    private String reinsureFlag = "";

    // 是否批改
    private String endorseFlag = "";

    // 是否发送
    private String sendFlag = "";

    // 承保截止日期
    private DateTime underWriteEndDate = new DateTime();

    // 自动调整标志
    private String flag = "";

    // 批单原币已缴保额
    private double amountChg;

    // 批单原币已缴保费
    private double premiumChg;

    // 是否已经入账
    private String postFlag = "";

    // 核价返回的编号
    private String acceptEnquiryNo = "";

    // 不含税保费
    private double noTaxPremium;

    // 折合税费
    private double taxFee;

    // 原币不含税保费
    private double baseNoTaxPremium;

    // 原币折合税费
    private double baseTaxFee;

    // 再保不含税保费
    private double noTaxRePremium;

    // 再保折合税费
    private double reTaxFee;

    // 实际再保不含税保费
    private double netNoTaxPremium;

    // 实际再保折合税费
    private double netTaxFee;

    // 批单不含税保费
    private double noTaxPremiumChg;

    // 批单折合税费
    private double taxFeeChg;

    /**
     * Returns 0.0 until setNoTaxPremium is called; no method here fills it from premium and
     * taxRate, so a caller reading it before setting it gets zero rather than a derived value.
     */
    public double getNoTaxPremium() {
        return noTaxPremium;
    }

    /**
     * Stores the value exactly as given, with no rounding and no check that it plus taxFee matches
     * premium.
     */
    public void setNoTaxPremium(double noTaxPremium) {
        this.noTaxPremium = noTaxPremium;
    }

    public double getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(double taxFee) {
        this.taxFee = taxFee;
    }

    /**
     * This and baseTaxFee are the original-currency tax pair, kept apart from noTaxPremium and
     * taxFee; setting one pair does not update the other.
     */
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

    /**
     * Held independently of repremium and shareRate; nothing here multiplies or splits one into
     * the other.
     */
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

    /**
     * The net tax pair is separate from netPremium, so changing netPremium leaves netNoTaxPremium
     * and netTaxFee as they were.
     */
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
     * Sits alongside premiumChg as its no-tax part; like the other tax accessors it has no
     * trimming or validation because it holds a primitive double.
     */
    public double getNoTaxPremiumChg() {
        return noTaxPremiumChg;
    }

    public void setNoTaxPremiumChg(double noTaxPremiumChg) {
        this.noTaxPremiumChg = noTaxPremiumChg;
    }

    public double getTaxFeeChg() {
        return taxFeeChg;
    }

    public void setTaxFeeChg(double taxFeeChg) {
        this.taxFeeChg = taxFeeChg;
    }

    // 临分批单号
    public void setReendorNo(String reendorNo) {
        // The stored value is whatever StringUtils.rightTrim returns, so getReendorNo may not hand
        // back the exact string that was passed in; every other String setter in this class
        // follows the same path.
        this.reendorNo = StringUtils.rightTrim(reendorNo);
    }

    // 临分批单号
    public String getReendorNo() {
        // Returns "" on a fresh instance because the field is initialised to an empty string, not
        // null.
        return reendorNo;
    }

    // 批单号
    public void setEndorNo(String endorNo) {
        this.endorNo = StringUtils.rightTrim(endorNo);
    }

    // 批单号
    public String getEndorNo() {
        return endorNo;
    }

    // 出单日期
    public void setEndorDate(DateTime endorDate) {
        // Keeps the caller's DateTime reference as it is, with no copy and no null check; passing
        // null replaces the default new DateTime() and getEndorDate then returns null.
        this.endorDate = endorDate;
    }

    // 出单日期
    public DateTime getEndorDate() {
        // Returns the stored object itself, so the caller and this instance share it.
        return endorDate;
    }

    // 批改类型
    public void setEndorType(String endorType) {
        this.endorType = StringUtils.rightTrim(endorType);
    }

    // 批改类型
    public String getEndorType() {
        return endorType;
    }

    // 批改描述
    public void setEndorDesc(String endorDesc) {
        this.endorDesc = StringUtils.rightTrim(endorDesc);
    }

    // 批改描述
    public String getEndorDesc() {
        return endorDesc;
    }

    //正常再保单号
    public void setRepolicyNo(String repolicyNo) {
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }

    //正常再保单号
    public String getRepolicyNo() {
        return repolicyNo;
    }

    //分出保单号
    public void setNoticeNo(String noticeNo) {
        this.noticeNo = StringUtils.rightTrim(noticeNo);
    }

    //分出保单号
    public String getNoticeNo() {
        return noticeNo;
    }

    // 保单号
    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    // 保单号
    public String getPolicyNo() {
        return policyNo;
    }

    // 危险单位序号
    public void setDangerNo(int dangerNo) {
        // Plain int with no range check; an unset record reports 0.
        this.dangerNo = dangerNo;
    }

    // 危险单位序号
    public int getDangerNo() {
        return dangerNo;
    }

    // 投保单号
    public void setProposalNo(String proposalNo) {
        this.proposalNo = StringUtils.rightTrim(proposalNo);
    }

    // 投保单号
    public String getProposalNo() {
        return proposalNo;
    }

    // 承保询价编号
    public void setEnquiryNo(String enquiryNo) {
        this.enquiryNo = StringUtils.rightTrim(enquiryNo);
    }

    // 承保询价编号
    public String getEnquiryNo() {
        return enquiryNo;
    }

    // 险类代码
    public void setClassCode(String classCode) {
        this.classCode = StringUtils.rightTrim(classCode);
    }

    // 险类代码
    public String getClassCode() {
        return classCode;
    }

    // 险种代码
    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    // 险种代码
    public String getRiskCode() {
        return riskCode;
    }

    // 承接公司代码
    public void setComCode(String comCode) {
        this.comCode = StringUtils.rightTrim(comCode);
    }

    // 承接公司代码
    public String getComCode() {
        return comCode;
    }

    // 承接公司名称
    public void setComName(String comName) {
        this.comName = StringUtils.rightTrim(comName);
    }

    // 承接公司名称
    public String getComName() {
        return comName;
    }

    // 核保年度
    public void setUwYear(String uwYear) {
        this.uwYear = StringUtils.rightTrim(uwYear);
    }

    // 核保年度
    public String getUwYear() {
        return uwYear;
    }

    // 报表日期
    public void setReportDate(DateTime reportDate) {
        // Same rule as the other DateTime setters: the reference is stored unchanged and null is
        // accepted.
        this.reportDate = reportDate;
    }

    // 报表日期
    public DateTime getReportDate() {
        return reportDate;
    }

    // 被保险人
    public void setInsuredName(String insuredName) {
        this.insuredName = StringUtils.rightTrim(insuredName);
    }

    // 被保险人
    public String getInsuredName() {
        return insuredName;
    }

    // 期间标志
    public void setPeriodFlag(String periodFlag) {
        this.periodFlag = StringUtils.rightTrim(periodFlag);
    }

    // 期间标志
    public String getPeriodFlag() {
        return periodFlag;
    }

    // 起保日期
    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    // 起保日期
    public DateTime getStartDate() {
        return startDate;
    }

    // 终止日期
    public void setEndDate(DateTime endDate) {
        // No check that endDate falls after startDate; any two dates, or null, are accepted in
        // either order.
        this.endDate = endDate;
    }

    // 终止日期
    public DateTime getEndDate() {
        return endDate;
    }

    // 保项
    public void setItemName(String itemName) {
        this.itemName = StringUtils.rightTrim(itemName);
    }

    // 保项
    public String getItemName() {
        return itemName;
    }

    // 本位币种
    public void setCurrency(String currency) {
        // A free string after rightTrim; nothing links it to the amount fields, so changing it
        // does not convert amount or premium.
        this.currency = StringUtils.rightTrim(currency);
    }

    // 本位币种
    public String getCurrency() {
        return currency;
    }

    // 批单保额(本位币)
    public void setAmount(double amount) {
        // Amount and premium are separate from baseAmount and basePremium, and this class holds no
        // exchange rate to convert between them.
        this.amount = amount;
    }

    // 批单保额(本位币)
    public double getAmount() {
        return amount;
    }

    // 批单保费(本位币)
    public void setPremium(double premium) {
        this.premium = premium;
    }

    // 批单保费(本位币)
    public double getPremium() {
        return premium;
    }

    // 原币接受比例
    public void setBaseRate(double baseRate) {
        // No bound is enforced: 0.3, 30 or a negative value are all stored unchanged, and nothing
        // here tells them apart.
        this.baseRate = baseRate;
    }

    // 原币接受比例
    public double getBaseRate() {
        return baseRate;
    }

    // 原币保额
    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
    }

    // 原币保额
    public double getBaseAmount() {
        return baseAmount;
    }

    // 原币保费
    public void setBasePremium(double basePremium) {
        this.basePremium = basePremium;
    }

    // 原币保费
    public double getBasePremium() {
        return basePremium;
    }

    // 分出比例
    public void setShareRate(double shareRate) {
        // Stored alone; reamount and repremium are not recomputed from it, so with baseAmount 1000
        // and shareRate 0.4, reamount keeps whatever was last set rather than becoming 400.
        this.shareRate = shareRate;
    }

    // 分出比例
    public double getShareRate() {
        return shareRate;
    }

    // 再保保额
    public void setReamount(double reamount) {
        this.reamount = reamount;
    }

    // 再保保额
    public double getReamount() {
        return reamount;
    }

    // 再保保费
    public void setRepremium(double repremium) {
        this.repremium = repremium;
    }

    // 再保保费
    public double getRepremium() {
        return repremium;
    }

    // 手续费比例
    public void setBrokerageRate(double brokerageRate) {
        this.brokerageRate = brokerageRate;
    }

    // 手续费比例
    public double getBrokerageRate() {
        return brokerageRate;
    }

    // 手续费
    public void setBrokerage(double brokerage) {
        // Set independently of brokerageRate; with repremium 500 and brokerageRate 0.1, brokerage
        // stays 0.0 until setBrokerage(50.0) is called.
        this.brokerage = brokerage;
    }

    // 手续费
    public double getBrokerage() {
        return brokerage;
    }

    // 实际净保费
    public void setNetPremium(double netPremium) {
        // Not computed from repremium minus brokerage; it holds only what the caller stored.
        this.netPremium = netPremium;
    }

    // 实际净保费
    public double getNetPremium() {
        return netPremium;
    }

    // 税率
    public void setTaxRate(double taxRate) {
        // Stored for reference only; none of the no-tax or tax-fee fields is recalculated when it
        // changes.
        this.taxRate = taxRate;
    }

    // 税率
    public double getTaxRate() {
        return taxRate;
    }

    // 缴费次数
    public void setPayTimes(int payTimes) {
        // The payTimes and endorTimes counters have no increment method, so callers set the full
        // count each time.
        this.payTimes = payTimes;
    }

    // 缴费次数
    public int getPayTimes() {
        return payTimes;
    }

    // 批改次数
    public void setEndorTimes(int endorTimes) {
        this.endorTimes = endorTimes;
    }

    // 批改次数
    public int getEndorTimes() {
        return endorTimes;
    }

    // ＣＯＭ明细标记
    public void setBusinessFlag(String businessFlag) {
        this.businessFlag = StringUtils.rightTrim(businessFlag);
    }

    // ＣＯＭ明细标记
    public String getBusinessFlag() {
        return businessFlag;
    }

    // 再保方式
    public void setReinsType(String reinsType) {
        this.reinsType = StringUtils.rightTrim(reinsType);
    }

    // 再保方式
    public String getReinsType() {
        return reinsType;
    }

    // 备注
    public void setRemarks(String remarks) {
        this.remarks = StringUtils.rightTrim(remarks);
    }

    // 备注
    public String getRemarks() {
        return remarks;
    }

    // 制单单位
    public void setMakeComCode(String makeComCode) {
        this.makeComCode = StringUtils.rightTrim(makeComCode);
    }

    // 制单单位
    public String getMakeComCode() {
        return makeComCode;
    }

    // 制单代码
    public void setCreaterCode(String createrCode) {
        this.createrCode = StringUtils.rightTrim(createrCode);
    }

    // 制单代码
    public String getCreaterCode() {
        return createrCode;
    }

    // 制单日期
    public void setCreateDate(DateTime createDate) {
        this.createDate = createDate;
    }

    // 制单日期
    public DateTime getCreateDate() {
        return createDate;
    }

    // 修改代码
    public void setUpdaterCode(String updaterCode) {
        this.updaterCode = StringUtils.rightTrim(updaterCode);
    }

    // 修改代码
    public String getUpdaterCode() {
        return updaterCode;
    }

    // 修改日期
    public void setUpdateDate(DateTime updateDate) {
        this.updateDate = updateDate;
    }

    // 修改日期
    public DateTime getUpdateDate() {
        return updateDate;
    }

    // 承保代码
    public void setUnderWriteCode(String underWriteCode) {
        this.underWriteCode = StringUtils.rightTrim(underWriteCode);
    }

    // 承保代码
    public String getUnderWriteCode() {
        return underWriteCode;
    }

    // 人核保标记
    public void setUnderWriteFlag(String underWriteFlag) {
        this.underWriteFlag = StringUtils.rightTrim(underWriteFlag);
    }

    // 人核保标记
    public String getUnderWriteFlag() {
        return underWriteFlag;
    }

    // 是否共保
    public void setCoinsFlag(String coinsFlag) {
        this.coinsFlag = StringUtils.rightTrim(coinsFlag);
    }

    // 是否共保
    public String getCoinsFlag() {
        return coinsFlag;
    }

    // 是否再保
    public void setReinsureFlag(String reinsureFlag) {
        this.reinsureFlag = StringUtils.rightTrim(reinsureFlag);
    }

    // 是否再保
    public String getReinsureFlag() {
        return reinsureFlag;
    }

    // 是否批改
    public void setEndorseFlag(String endorseFlag) {
        this.endorseFlag = StringUtils.rightTrim(endorseFlag);
    }

    // 是否批改
    public String getEndorseFlag() {
        return endorseFlag;
    }

    // 是否发送
    public void setSendFlag(String sendFlag) {
        this.sendFlag = StringUtils.rightTrim(sendFlag);
    }

    // 是否发送
    public String getSendFlag() {
        return sendFlag;
    }

    // 承保截止日期
    public void setUnderWriteEndDate(DateTime underWriteEndDate) {
        this.underWriteEndDate = underWriteEndDate;
    }

    // 承保截止日期
    public DateTime getUnderWriteEndDate() {
        return underWriteEndDate;
    }

    // 自动调整标志
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    // 自动调整标志
    public String getFlag() {
        return flag;
    }

    // 批单原币已缴保额
    public void setAmountChg(double amountChg) {
        // amountChg and premiumChg sit alongside amount and premium, and neither pair is updated
        // when the other is set.
        this.amountChg = amountChg;
    }

    // 批单原币已缴保额
    public double getAmountChg() {
        return amountChg;
    }

    // 批单原币已缴保费
    public void setPremiumChg(double premiumChg) {
        this.premiumChg = premiumChg;
    }

    // 批单原币已缴保费
    public double getPremiumChg() {
        return premiumChg;
    }

    // 是否已经入账
    public void setPostFlag(String postFlag) {
        // Flags such as this one are free-form strings after rightTrim; no allowed values are
        // enforced, so any code, including "", is stored.
        this.postFlag = StringUtils.rightTrim(postFlag);
    }

    // 是否已经入账
    public String getPostFlag() {
        return postFlag;
    }

    // 核价返回的编号
    public void setAcceptEnquiryNo(String acceptEnquiryNo) {
        // Like the other String setters, it stores the rightTrim result without any length or
        // format check.
        this.acceptEnquiryNo = StringUtils.rightTrim(acceptEnquiryNo);
    }

    // 核价返回的编号
    public String getAcceptEnquiryNo() {
        return acceptEnquiryNo;
    }

}
