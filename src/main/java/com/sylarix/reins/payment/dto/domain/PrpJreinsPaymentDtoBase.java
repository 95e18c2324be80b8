/*
 * Holds one PrpJreinsPayment record as getter and setter pairs, with no logic beyond storing
 * values. String properties pass through StringUtils.rightTrim on every set. The int, double and
 * DateTime properties are stored exactly as given, with no range check, rounding or conversion.
 * Every field starts with a non-null default: an empty string, 0, or a DateTime created for this
 * instance. No property is derived from another, so changing one never changes any other, and
 * callers must keep related values in step themselves.
 */
package com.sylarix.reins.payment.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpJreinsPaymentDtoBase 数据传输对象
 */
public class PrpJreinsPaymentDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;
    private String accNo = "";
    /**
     * payNo and payRefTimes default to 0, and their setters store any int unchecked, including
     * zero and negative numbers.
     */
    private int payNo = 0;
    private int payRefTimes = 0;
    private String optType = "";
    private String accType = "";
    private String accKind = "";
    private String comCode = "";
    private String treatyNo = "";
    private String sectionNo = "";
    private String treatyName = "";
    private String accPeriod = "";
    private String reinsType = "";
    private String reinsCode = "";
    private String reinsName = "";
    private String uwYear = "";
    private String classCode = "";
    private String riskCode = "";
    /**
     * Two currency codes are held, currency1 and currency2. Nothing in this class ties either one
     * to exchangeRate or to the fee amounts.
     */
    private String currency1 = "";
    /**
     * planFee, exchangeRate and payRefFee are doubles that stay 0 until set. Their setters accept
     * any double, including negative values or NaN, and store it unchanged.
     */
    private double planFee = 0;
    private String remark = "";
    private String sepeFlag = "";
    private String belongType = "";
    private String settleNo = "";
    /**
     * settleDate, accDate, createDate and operateDate each start as a DateTime created for this
     * instance. Their getters therefore never return null unless the matching setter is passed
     * null.
     */
    private DateTime settleDate = new DateTime();
    private String settlerCode = "";
    private String currency2 = "";
    private double exchangeRate = 0;
    private double payRefFee = 0;
    private String payAccNo = "";
    private String treatyType = "";
    private String makeComCode = "";
    private DateTime accDate = new DateTime();
    private String createrCode = "";
    private DateTime createDate = new DateTime();
    private String settleUnit = "";
    private DateTime operateDate = new DateTime();
    private String flag = "";

    /**
     * Right-trims before storing. Every String setter below follows the same rule, so a getter
     * returns the trimmed form, never the raw argument.
     */
    public void setAccNo(String accNo) {
        this.accNo = StringUtils.rightTrim(accNo);
    }

    public String getAccNo() {
        return this.accNo;
    }

    public void setPayNo(int payNo) {
        this.payNo = payNo;
    }

    public int getPayNo() {
        return this.payNo;
    }

    public void setPayRefTimes(int payRefTimes) {
        this.payRefTimes = payRefTimes;
    }

    public int getPayRefTimes() {
        return this.payRefTimes;
    }

    public void setOptType(String optType) {
        this.optType = StringUtils.rightTrim(optType);
    }

    public String getOptType() {
        return this.optType;
    }

    public void setAccType(String accType) {
        this.accType = StringUtils.rightTrim(accType);
    }

    public String getAccType() {
        return this.accType;
    }

    public void setAccKind(String accKind) {
        this.accKind = StringUtils.rightTrim(accKind);
    }

    public String getAccKind() {
        return this.accKind;
    }

    public void setComCode(String comCode) {
        this.comCode = StringUtils.rightTrim(comCode);
    }

    public String getComCode() {
        return this.comCode;
    }

    public void setTreatyNo(String treatyNo) {
        this.treatyNo = StringUtils.rightTrim(treatyNo);
    }

    public String getTreatyNo() {
        return this.treatyNo;
    }

    public void setSectionNo(String sectionNo) {
        this.sectionNo = StringUtils.rightTrim(sectionNo);
    }

    public String getSectionNo() {
        return this.sectionNo;
    }

    public void setTreatyName(String treatyName) {
        this.treatyName = StringUtils.rightTrim(treatyName);
    }

    public String getTreatyName() {
        return this.treatyName;
    }

    public void setAccPeriod(String accPeriod) {
        this.accPeriod = StringUtils.rightTrim(accPeriod);
    }

    public String getAccPeriod() {
        return this.accPeriod;
    }

    public void setReinsType(String reinsType) {
        this.reinsType = StringUtils.rightTrim(reinsType);
    }

    public String getReinsType() {
        return this.reinsType;
    }

    public void setReinsCode(String reinsCode) {
        this.reinsCode = StringUtils.rightTrim(reinsCode);
    }

    public String getReinsCode() {
        return this.reinsCode;
    }

    public void setReinsName(String reinsName) {
        this.reinsName = StringUtils.rightTrim(reinsName);
    }

    public String getReinsName() {
        return this.reinsName;
    }

    public void setUwYear(String uwYear) {
        this.uwYear = StringUtils.rightTrim(uwYear);
    }

    public String getUwYear() {
        return this.uwYear;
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

    public void setCurrency1(String currency1) {
        this.currency1 = StringUtils.rightTrim(currency1);
    }

    public String getCurrency1() {
        return this.currency1;
    }

    /**
     * Accepts any double and stores it unchanged. payRefFee is not recalculated from it, and it is
     * not recalculated from payRefFee.
     */
    public void setPlanFee(double planFee) {
        this.planFee = planFee;
    }

    public double getPlanFee() {
        return this.planFee;
    }

    public void setRemark(String remark) {
        this.remark = StringUtils.rightTrim(remark);
    }

    public String getRemark() {
        return this.remark;
    }

    public void setSepeFlag(String sepeFlag) {
        this.sepeFlag = StringUtils.rightTrim(sepeFlag);
    }

    public String getSepeFlag() {
        return this.sepeFlag;
    }

    public void setBelongType(String belongType) {
        this.belongType = StringUtils.rightTrim(belongType);
    }

    public String getBelongType() {
        return this.belongType;
    }

    public void setSettleNo(String settleNo) {
        this.settleNo = StringUtils.rightTrim(settleNo);
    }

    public String getSettleNo() {
        return this.settleNo;
    }

    /**
     * Stores the reference passed in. A null argument replaces the non-null default, so
     * getSettleDate can then return null.
     */
    public void setSettleDate(DateTime settleDate) {
        this.settleDate = settleDate;
    }

    public DateTime getSettleDate() {
        return this.settleDate;
    }

    public void setSettlerCode(String settlerCode) {
        this.settlerCode = StringUtils.rightTrim(settlerCode);
    }

    public String getSettlerCode() {
        return this.settlerCode;
    }

    public void setCurrency2(String currency2) {
        this.currency2 = StringUtils.rightTrim(currency2);
    }

    public String getCurrency2() {
        return this.currency2;
    }

    /**
     * Setting the rate leaves planFee and payRefFee untouched. Any conversion between currency1
     * and currency2 amounts happens outside this class.
     */
    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public double getExchangeRate() {
        return this.exchangeRate;
    }

    /**
     * Stored as given. The class has no check that payRefFee stays within planFee or matches it in
     * sign.
     */
    public void setPayRefFee(double payRefFee) {
        this.payRefFee = payRefFee;
    }

    public double getPayRefFee() {
        return this.payRefFee;
    }

    public void setPayAccNo(String payAccNo) {
        this.payAccNo = StringUtils.rightTrim(payAccNo);
    }

    public String getPayAccNo() {
        return this.payAccNo;
    }

    public void setTreatyType(String treatyType) {
        this.treatyType = StringUtils.rightTrim(treatyType);
    }

    public String getTreatyType() {
        return this.treatyType;
    }

    public void setMakeComCode(String makeComCode) {
        this.makeComCode = StringUtils.rightTrim(makeComCode);
    }

    public String getMakeComCode() {
        return this.makeComCode;
    }

    public void setAccDate(DateTime accDate) {
        this.accDate = accDate;
    }

    public DateTime getAccDate() {
        return this.accDate;
    }

    public void setCreaterCode(String createrCode) {
        this.createrCode = StringUtils.rightTrim(createrCode);
    }

    public String getCreaterCode() {
        return this.createrCode;
    }

    public void setCreateDate(DateTime createDate) {
        this.createDate = createDate;
    }

    public DateTime getCreateDate() {
        return this.createDate;
    }

    public void setSettleUnit(String settleUnit) {
        this.settleUnit = StringUtils.rightTrim(settleUnit);
    }

    public String getSettleUnit() {
        return this.settleUnit;
    }

    /**
     * Like the other DateTime setters, this one takes the argument as is, including null.
     */
    public void setOperateDate(DateTime operateDate) {
        this.operateDate = operateDate;
    }

    public DateTime getOperateDate() {
        return this.operateDate;
    }

    /**
     * flag is an ordinary right-trimmed string, with no set of allowed values checked here.
     */
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }
}
