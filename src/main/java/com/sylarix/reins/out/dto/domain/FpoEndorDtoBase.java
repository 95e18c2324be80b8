/*
 * Holds one endorsement record as a mutable, serializable bean that adds its own private fields to
 * those of FcoPolicyDto, each with a public setter and getter and no other logic. Every String
 * setter passes its argument through StringUtils.rightTrim before storing it. DateTime and double
 * values are stored exactly as passed. Field initializers supply the starting state (empty
 * strings, 0.0 and a fresh DateTime object per date field), and a new instance returns those until
 * a setter replaces them. No method reads or writes any field but its own, so setters can be
 * called in any order and nothing is recomputed.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FpoEndorDtoBase extends FcoPolicyDto implements Serializable {

    /**
     * String fields start as empty strings rather than null, so a freshly built instance can be
     * read, compared or concatenated without null checks until a setter stores something else.
     */
    private String endorNo = "";
    /**
     * Each DateTime field gets its own new DateTime at construction, so two instances never share
     * a date object through their defaults; what that default date holds is decided by the
     * DateTime class.
     */
    private DateTime endorDate = new DateTime();
    private String endorType = "";
    private String endorDesc = "";
    private String noticeNo = "";
    private String policyNo = "";
    private String mainPolicyNo = "";
    private String contractNo = "";
    private String classCode = "";
    private String riskCode = "";
    private String comCode = "";
    private String comName = "";
    /**
     * The underwriting year is kept as text, so nothing here parses it or checks that it is a
     * number.
     */
    private String uwYear = "";
    private DateTime reportDate = new DateTime();
    private String insuredName = "";
    private String regionCode = "";

    /**
     * These six dates carry no ordering rule: nothing checks that a start date comes before its
     * matching end date, or that any pair is set together.
     */
    private DateTime startDate = new DateTime();
    private DateTime endDate = new DateTime();
    private DateTime startFixDate = new DateTime();
    private DateTime endFixDate = new DateTime();
    private DateTime startAddDate = new DateTime();
    private DateTime endAddDate = new DateTime();

    private String businessNature = "";
    private String productNature = "";
    private String region = "";
    private DateTime retroActive = new DateTime();
    private String regionFlag = "";
    private String claimFlag = "";
    private String crestaZone = "";
    private String constructStru = "";
    /**
     * A double rather than an int, so fractional or negative ages are stored as given, with no
     * range enforced.
     */
    private double constructAge = 0.0;
    private String quakeGrade = "";
    private String itemName = "";
    private String itemAddr = "";
    private String transMode = "";
    private String conveyCode = "";
    private String conveyName = "";
    private String conveyType = "";
    private String conveyFlag = "";
    private String makeYear = "";
    /**
     * Distance is held as a String, never parsed, so units and format are whatever the caller
     * supplies.
     */
    private String distance = "";
    private String conveyGrade = "";
    private double tonnage = 0.0;
    private double loadTon = 0.0;
    /**
     * The currency code is a plain string, and none of the amounts below are checked against it or
     * converted by it.
     */
    private String currency = "";
    /**
     * The money and rate fields below all default to 0.0 and are independent of each other: no
     * setter derives one from another, so a caller that changes one must set any related one
     * itself.
     */
    private double amount = 0.0;
    private double sumAccumulate = 0.0;
    private double sumSale = 0.0;
    private double rate = 0.0;
    private double premium = 0.0;
    private double brokerageRate = 0.0;
    private double brokerage = 0.0;
    private double netPremium = 0.0;
    private String riskKind = "";
    private String nopayDesc = "";
    /**
     * payTimes and endorTimes are doubles, so fractional or negative values pass through
     * unchanged.
     */
    private double payTimes = 0.0;
    private double endorTimes = 0.0;
    private String businessFlag = "";
    private String remarks = "";

    /**
     * The audit fields are filled only through their setters; nothing here stamps a creator,
     * updater or time automatically.
     */
    private String makeComCode = "";
    private String createrCode = "";
    /**
     * createDTime and updateDTime are Strings, not DateTime, so they go through rightTrim like
     * other text and are never parsed or validated as times.
     */
    private String createDTime = "";
    private String updaterCode = "";
    private String updateDTime = "";

    private String flag = "";

    /**
     * amountChg and premiumChg are stored separately from amount and premium, and setAmount or
     * setPremium leaves them unchanged.
     */
    private double amountChg = 0.0;
    private double premiumChg = 0.0;

    private String postFlag = "";

    /**
     * Relies on field initializers alone for its defaults; the implicit super() call runs
     * FcoPolicyDto's no-arg constructor before those initializers execute.
     */
    public FpoEndorDtoBase() {
    }


    /**
     * Same pattern for every String setter below: the argument goes through StringUtils.rightTrim
     * and the result, not the raw argument, is what the getter returns; what happens on null is
     * whatever rightTrim does.
     */
    public void setEndorNo(String endorNo) {
        this.endorNo = StringUtils.rightTrim(endorNo);
    }

    public String getEndorNo() {
        return this.endorNo;
    }

    /**
     * Same pattern for every DateTime setter: the reference is stored with no rightTrim step, no
     * copy and no null check, so the getter hands back that same object, and passing null replaces
     * the non-null default.
     */
    public void setEndorDate(DateTime endorDate) {
        this.endorDate = endorDate;
    }

    public DateTime getEndorDate() {
        return this.endorDate;
    }

    public void setEndorType(String endorType) {
        this.endorType = StringUtils.rightTrim(endorType);
    }

    public String getEndorType() {
        return this.endorType;
    }

    public void setEndorDesc(String endorDesc) {
        this.endorDesc = StringUtils.rightTrim(endorDesc);
    }

    public String getEndorDesc() {
        return this.endorDesc;
    }

    public void setNoticeNo(String noticeNo) {
        this.noticeNo = StringUtils.rightTrim(noticeNo);
    }

    public String getNoticeNo() {
        return this.noticeNo;
    }

    /**
     * policyNo and mainPolicyNo are set independently; no link or consistency between them is
     * enforced here.
     */
    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    public String getPolicyNo() {
        return this.policyNo;
    }

    public void setMainPolicyNo(String mainPolicyNo) {
        this.mainPolicyNo = StringUtils.rightTrim(mainPolicyNo);
    }

    public String getMainPolicyNo() {
        return this.mainPolicyNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = StringUtils.rightTrim(contractNo);
    }

    public String getContractNo() {
        return this.contractNo;
    }

    public void setClassCode(String classCode) {
        this.classCode = StringUtils.rightTrim(classCode);
    }

    public String getClassCode() {
        return this.classCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    public void setComCode(String comCode) {
        this.comCode = StringUtils.rightTrim(comCode);
    }

    public String getComCode() {
        return this.comCode;
    }

    public void setComName(String comName) {
        this.comName = StringUtils.rightTrim(comName);
    }

    public String getComName() {
        return this.comName;
    }

    /**
     * Stored as trimmed text with no length or digit check, so any string is accepted as the year.
     */
    public void setUwYear(String uwYear) {
        this.uwYear = StringUtils.rightTrim(uwYear);
    }

    public String getUwYear() {
        return this.uwYear;
    }

    public void setReportDate(DateTime reportDate) {
        this.reportDate = reportDate;
    }

    public DateTime getReportDate() {
        return this.reportDate;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = StringUtils.rightTrim(insuredName);
    }

    public String getInsuredName() {
        return this.insuredName;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = StringUtils.rightTrim(regionCode);
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    /**
     * Accepts any date, including one after endDate; validation, if any, happens outside this
     * bean.
     */
    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    public DateTime getStartDate() {
        return this.startDate;
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }

    public DateTime getEndDate() {
        return this.endDate;
    }

    public void setStartFixDate(DateTime startFixDate) {
        this.startFixDate = startFixDate;
    }

    public DateTime getStartFixDate() {
        return this.startFixDate;
    }

    public void setEndFixDate(DateTime endFixDate) {
        this.endFixDate = endFixDate;
    }

    public DateTime getEndFixDate() {
        return this.endFixDate;
    }

    public void setStartAddDate(DateTime startAddDate) {
        this.startAddDate = startAddDate;
    }

    public DateTime getStartAddDate() {
        return this.startAddDate;
    }

    public void setEndAddDate(DateTime endAddDate) {
        this.endAddDate = endAddDate;
    }

    public DateTime getEndAddDate() {
        return this.endAddDate;
    }

    public void setBusinessNature(String businessNature) {
        this.businessNature = StringUtils.rightTrim(businessNature);
    }

    public String getBusinessNature() {
        return this.businessNature;
    }

    public void setProductNature(String productNature) {
        this.productNature = StringUtils.rightTrim(productNature);
    }

    public String getProductNature() {
        return this.productNature;
    }

    public void setRegion(String region) {
        this.region = StringUtils.rightTrim(region);
    }

    public String getRegion() {
        return this.region;
    }

    /**
     * Like the other DateTime setters, stores the caller's reference; the default set up by the
     * field initializer is lost once this runs.
     */
    public void setRetroActive(DateTime retroActive) {
        this.retroActive = retroActive;
    }

    public DateTime getRetroActive() {
        return this.retroActive;
    }

    public void setRegionFlag(String regionFlag) {
        this.regionFlag = StringUtils.rightTrim(regionFlag);
    }

    public String getRegionFlag() {
        return this.regionFlag;
    }

    public void setClaimFlag(String claimFlag) {
        this.claimFlag = StringUtils.rightTrim(claimFlag);
    }

    public String getClaimFlag() {
        return this.claimFlag;
    }

    public void setCrestaZone(String crestaZone) {
        this.crestaZone = StringUtils.rightTrim(crestaZone);
    }

    public String getCrestaZone() {
        return this.crestaZone;
    }

    public void setConstructStru(String constructStru) {
        this.constructStru = StringUtils.rightTrim(constructStru);
    }

    public String getConstructStru() {
        return this.constructStru;
    }

    /**
     * Stores the value as passed; negative or fractional ages are not rejected.
     */
    public void setConstructAge(double constructAge) {
        this.constructAge = constructAge;
    }

    public double getConstructAge() {
        return this.constructAge;
    }

    public void setQuakeGrade(String quakeGrade) {
        this.quakeGrade = StringUtils.rightTrim(quakeGrade);
    }

    public String getQuakeGrade() {
        return this.quakeGrade;
    }

    public void setItemName(String itemName) {
        this.itemName = StringUtils.rightTrim(itemName);
    }

    public String getItemName() {
        return this.itemName;
    }

    public void setItemAddr(String itemAddr) {
        this.itemAddr = StringUtils.rightTrim(itemAddr);
    }

    public String getItemAddr() {
        return this.itemAddr;
    }

    public void setTransMode(String transMode) {
        this.transMode = StringUtils.rightTrim(transMode);
    }

    public String getTransMode() {
        return this.transMode;
    }

    public void setConveyCode(String conveyCode) {
        this.conveyCode = StringUtils.rightTrim(conveyCode);
    }

    public String getConveyCode() {
        return this.conveyCode;
    }

    public void setConveyName(String conveyName) {
        this.conveyName = StringUtils.rightTrim(conveyName);
    }

    public String getConveyName() {
        return this.conveyName;
    }

    public void setConveyType(String conveyType) {
        this.conveyType = StringUtils.rightTrim(conveyType);
    }

    public String getConveyType() {
        return this.conveyType;
    }

    public void setConveyFlag(String conveyFlag) {
        this.conveyFlag = StringUtils.rightTrim(conveyFlag);
    }

    public String getConveyFlag() {
        return this.conveyFlag;
    }

    public void setMakeYear(String makeYear) {
        this.makeYear = StringUtils.rightTrim(makeYear);
    }

    public String getMakeYear() {
        return this.makeYear;
    }

    /**
     * Trimmed like other text but never converted, so a value with units or odd formatting is kept
     * as is.
     */
    public void setDistance(String distance) {
        this.distance = StringUtils.rightTrim(distance);
    }

    public String getDistance() {
        return this.distance;
    }

    public void setConveyGrade(String conveyGrade) {
        this.conveyGrade = StringUtils.rightTrim(conveyGrade);
    }

    public String getConveyGrade() {
        return this.conveyGrade;
    }

    /**
     * tonnage and loadTon are not compared, so a load heavier than the tonnage is stored without
     * complaint.
     */
    public void setTonnage(double tonnage) {
        this.tonnage = tonnage;
    }

    public double getTonnage() {
        return this.tonnage;
    }

    public void setLoadTon(double loadTon) {
        this.loadTon = loadTon;
    }

    public double getLoadTon() {
        return this.loadTon;
    }

    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency() {
        return this.currency;
    }

    /**
     * No rounding or sign check is applied, and amountChg and sumAccumulate keep their own values
     * whatever is passed here.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return this.amount;
    }

    public void setSumAccumulate(double sumAccumulate) {
        this.sumAccumulate = sumAccumulate;
    }

    public double getSumAccumulate() {
        return this.sumAccumulate;
    }

    public void setSumSale(double sumSale) {
        this.sumSale = sumSale;
    }

    public double getSumSale() {
        return this.sumSale;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getRate() {
        return this.rate;
    }

    /**
     * Changes premium alone: netPremium, brokerage and premiumChg keep their previous values until
     * set through their own setters.
     */
    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getPremium() {
        return this.premium;
    }

    /**
     * Storing a new rate does not recompute brokerage; each of the two fields holds only what its
     * own setter last received.
     */
    public void setBrokerageRate(double brokerageRate) {
        this.brokerageRate = brokerageRate;
    }

    public double getBrokerageRate() {
        return this.brokerageRate;
    }

    public void setBrokerage(double brokerage) {
        this.brokerage = brokerage;
    }

    public double getBrokerage() {
        return this.brokerage;
    }

    /**
     * Stored as passed, with no check against premium or brokerage, so any value, including one
     * larger than premium, is kept.
     */
    public void setNetPremium(double netPremium) {
        this.netPremium = netPremium;
    }

    public double getNetPremium() {
        return this.netPremium;
    }

    public void setRiskKind(String riskKind) {
        this.riskKind = StringUtils.rightTrim(riskKind);
    }

    public String getRiskKind() {
        return this.riskKind;
    }

    public void setNopayDesc(String nopayDesc) {
        this.nopayDesc = StringUtils.rightTrim(nopayDesc);
    }

    public String getNopayDesc() {
        return this.nopayDesc;
    }

    /**
     * Accepts any double, so a fractional count is stored without rounding.
     */
    public void setPayTimes(double payTimes) {
        this.payTimes = payTimes;
    }

    public double getPayTimes() {
        return this.payTimes;
    }

    public void setEndorTimes(double endorTimes) {
        this.endorTimes = endorTimes;
    }

    public double getEndorTimes() {
        return this.endorTimes;
    }

    public void setBusinessFlag(String businessFlag) {
        this.businessFlag = StringUtils.rightTrim(businessFlag);
    }

    public String getBusinessFlag() {
        return this.businessFlag;
    }

    public void setRemarks(String remarks) {
        this.remarks = StringUtils.rightTrim(remarks);
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setMakeComCode(String makeComCode) {
        this.makeComCode = StringUtils.rightTrim(makeComCode);
    }

    public String getMakeComCode() {
        return this.makeComCode;
    }

    public void setCreaterCode(String createrCode) {
        this.createrCode = StringUtils.rightTrim(createrCode);
    }

    public String getCreaterCode() {
        return this.createrCode;
    }

    /**
     * The time text is stored as a string after rightTrim, so its format is whatever the caller
     * supplies.
     */
    public void setCreateDTime(String createDTime) {
        this.createDTime = StringUtils.rightTrim(createDTime);
    }

    public String getCreateDTime() {
        return this.createDTime;
    }

    public void setUpdaterCode(String updaterCode) {
        this.updaterCode = StringUtils.rightTrim(updaterCode);
    }

    public String getUpdaterCode() {
        return this.updaterCode;
    }

    public void setUpdateDTime(String updateDTime) {
        this.updateDTime = StringUtils.rightTrim(updateDTime);
    }

    public String getUpdateDTime() {
        return this.updateDTime;
    }

    /**
     * Trimmed like other text; this class reads no meaning into particular flag values.
     */
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }

    /**
     * Independent of setAmount: calling one never changes the other.
     */
    public void setAmountChg(double amountChg) {
        this.amountChg = amountChg;
    }

    public double getAmountChg() {
        return this.amountChg;
    }

    public void setPremiumChg(double premiumChg) {
        this.premiumChg = premiumChg;
    }

    public double getPremiumChg() {
        return this.premiumChg;
    }

    /**
     * Last of the String setters, following the same rightTrim pattern as the rest.
     */
    public void setPostFlag(String postFlag) {
        this.postFlag = StringUtils.rightTrim(postFlag);
    }

    public String getPostFlag() {
        return this.postFlag;
    }
}
