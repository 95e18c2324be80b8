/*
 * Holds a policy summary for one reporting company, class, risk, currency, period and year, split
 * into three numbered groups plus one set of overall totals. Each group carries a month, a count,
 * an insured amount, a premium, a net premium, a reinsurance amount and premium, and a remark.
 * Every String setter passes its argument through StringUtils.rightTrim, while numeric and date
 * setters store it as given. Nothing links the groups to the totals, so each value changes only
 * through its own setter.
 */
package com.sylarix.reins.legal.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Base class for FcrTotalPolicyDto, which adds only a serial number.
 */
public class FcrTotalPolicyDtoBase implements Serializable {
    // 上报公司
    private String reportComCode = "";
    // 出单公司
    private String makeComCode = "";
    // 保险合同（会计）期间
    private String accPeriod = "";
    // UW年度
    private String uwYear = "";
    // 险类代码
    private String classCode = "";
    // 险种代码
    private String riskCode = "";
    // 币别代码
    private String currency = "";
    // 第一次签单月
    private String operateMonth1 = "";
    // 第一次签单份数
    private double operateCount1 = 0.0;
    // 第一次保险金额
    private double sumAmount1 = 0.0;
    // 第一次保费
    private double sumPremium1 = 0.0;
    // 第一次净保费
    private double realPremium1 = 0.0;
    // 第一次再保险金额
    private double reinsAmount1 = 0.0;
    // 第一次再保险保费
    private double reinsPremium1 = 0.0;
    // 第一次备注
    private String remark1 = "";
    // 第二次签单月
    private String operateMonth2 = "";
    // 第二次签单份数
    private double operateCount2 = 0.0;
    // 第二次保险金额
    private double sumAmount2 = 0.0;
    // 第二次保费
    private double sumPremium2 = 0.0;
    // 第二次净保费
    private double realPremium2 = 0.0;
    // 第二次再保险金额
    private double reinsAmount2 = 0.0;
    // 第二次再保险保费
    private double reinsPremium2 = 0.0;
    // 第二次备注
    private String remark2 = "";
    // 第三次签单月
    private String operateMonth3 = "";
    // 第三次签单份数
    private double operateCount3 = 0.0;
    // 第三次保险金额
    private double sumAmount3 = 0.0;
    // 第三次保费
    private double sumPremium3 = 0.0;
    // 第三次净保费
    private double realPremium3 = 0.0;
    // 第三次再保险金额
    private double reinsAmount3 = 0.0;
    // 第三次再保险保费
    private double reinsPremium3 = 0.0;
    // 第三次备注
    private String remark3 = "";
    // 保险金额合计
    private double sumAmount = 0.0;
    // 保费合计
    private double sumPremium = 0.0;
    // 净保费合计
    private double realPremium = 0.0;
    // 再保险金额合计
    private double reinsAmount = 0.0;
    // 再保险保费合计
    private double reinsPremium = 0.0;
    // 备注
    private String remark = "";
    // 录入日期
    private DateTime inputDate = new DateTime();
    //管理机构
    private String comCode = "";

    // constructor
    public FcrTotalPolicyDtoBase() {
    }

    /**
     * reportComCode and makeComCode are two separate codes. Setting one leaves the other as it
     * was, and both keep the empty-string default until set.
     */
    public void setReportComCode(String reportComCode) {
        this.reportComCode = StringUtils.rightTrim(reportComCode);
    }

    public String getReportComCode() {
        return this.reportComCode;
    }

    public void setMakeComCode(String makeComCode) {
        this.makeComCode = StringUtils.rightTrim(makeComCode);
    }

    public String getMakeComCode() {
        return this.makeComCode;
    }

    /**
     * accPeriod and uwYear stay plain text after rightTrim. No format or range check happens here,
     * so any string is accepted.
     */
    public void setAccPeriod(String accPeriod) {
        this.accPeriod = StringUtils.rightTrim(accPeriod);
    }

    public String getAccPeriod() {
        return this.accPeriod;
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

    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency() {
        return this.currency;
    }

    /**
     * The month of group 1 is text, not a date. It gets the same rightTrim as the code fields and
     * is never checked as a month.
     */
    public void setOperateMonth1(String operateMonth1) {
        this.operateMonth1 = StringUtils.rightTrim(operateMonth1);
    }

    public String getOperateMonth1() {
        return this.operateMonth1;
    }

    /**
     * Counts are doubles, so a value such as 2.5 is stored and returned unchanged, with no
     * rounding to a whole number.
     */
    public void setOperateCount1(double operateCount1) {
        this.operateCount1 = operateCount1;
    }

    public double getOperateCount1() {
        return this.operateCount1;
    }

    /**
     * Group amounts are kept apart from the totals. After setSumAmount1(100) and
     * setSumAmount2(50), getSumAmount still returns 0.0 until setSumAmount(150) is called.
     */
    public void setSumAmount1(double sumAmount1) {
        this.sumAmount1 = sumAmount1;
    }

    public double getSumAmount1() {
        return this.sumAmount1;
    }

    public void setSumPremium1(double sumPremium1) {
        this.sumPremium1 = sumPremium1;
    }

    public double getSumPremium1() {
        return this.sumPremium1;
    }

    /**
     * Net premium is stored as set and is not derived from sumPremium1, so setting sumPremium1 to
     * 800 leaves realPremium1 at 0.0.
     */
    public void setRealPremium1(double realPremium1) {
        this.realPremium1 = realPremium1;
    }

    public double getRealPremium1() {
        return this.realPremium1;
    }

    public void setReinsAmount1(double reinsAmount1) {
        this.reinsAmount1 = reinsAmount1;
    }

    public double getReinsAmount1() {
        return this.reinsAmount1;
    }

    public void setReinsPremium1(double reinsPremium1) {
        this.reinsPremium1 = reinsPremium1;
    }

    public double getReinsPremium1() {
        return this.reinsPremium1;
    }

    /**
     * Each group remark is trimmed on write like the other text. remark1 is independent of the
     * overall remark field.
     */
    public void setRemark1(String remark1) {
        this.remark1 = StringUtils.rightTrim(remark1);
    }

    public String getRemark1() {
        return this.remark1;
    }

    /**
     * Group 2 mirrors group 1 field for field, with the same trimming of text and plain storage of
     * numbers.
     */
    public void setOperateMonth2(String operateMonth2) {
        this.operateMonth2 = StringUtils.rightTrim(operateMonth2);
    }

    public String getOperateMonth2() {
        return this.operateMonth2;
    }

    public void setOperateCount2(double operateCount2) {
        this.operateCount2 = operateCount2;
    }

    public double getOperateCount2() {
        return this.operateCount2;
    }

    public void setSumAmount2(double sumAmount2) {
        this.sumAmount2 = sumAmount2;
    }

    public double getSumAmount2() {
        return this.sumAmount2;
    }

    public void setSumPremium2(double sumPremium2) {
        this.sumPremium2 = sumPremium2;
    }

    public double getSumPremium2() {
        return this.sumPremium2;
    }

    public void setRealPremium2(double realPremium2) {
        this.realPremium2 = realPremium2;
    }

    public double getRealPremium2() {
        return this.realPremium2;
    }

    public void setReinsAmount2(double reinsAmount2) {
        this.reinsAmount2 = reinsAmount2;
    }

    public double getReinsAmount2() {
        return this.reinsAmount2;
    }

    public void setReinsPremium2(double reinsPremium2) {
        this.reinsPremium2 = reinsPremium2;
    }

    public double getReinsPremium2() {
        return this.reinsPremium2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = StringUtils.rightTrim(remark2);
    }

    public String getRemark2() {
        return this.remark2;
    }

    /**
     * Group 3 follows the same pattern. There is no fourth group, so entries beyond three have no
     * slot in this class.
     */
    public void setOperateMonth3(String operateMonth3) {
        this.operateMonth3 = StringUtils.rightTrim(operateMonth3);
    }

    public String getOperateMonth3() {
        return this.operateMonth3;
    }

    public void setOperateCount3(double operateCount3) {
        this.operateCount3 = operateCount3;
    }

    public double getOperateCount3() {
        return this.operateCount3;
    }

    /**
     * Group 3 amounts, like those of the other groups, are not checked against reinsAmount3, so a
     * reinsurance amount above the insured amount is stored as given.
     */
    public void setSumAmount3(double sumAmount3) {
        this.sumAmount3 = sumAmount3;
    }

    public double getSumAmount3() {
        return this.sumAmount3;
    }

    public void setSumPremium3(double sumPremium3) {
        this.sumPremium3 = sumPremium3;
    }

    public double getSumPremium3() {
        return this.sumPremium3;
    }

    public void setRealPremium3(double realPremium3) {
        this.realPremium3 = realPremium3;
    }

    public double getRealPremium3() {
        return this.realPremium3;
    }

    public void setReinsAmount3(double reinsAmount3) {
        this.reinsAmount3 = reinsAmount3;
    }

    public double getReinsAmount3() {
        return this.reinsAmount3;
    }

    public void setReinsPremium3(double reinsPremium3) {
        this.reinsPremium3 = reinsPremium3;
    }

    public double getReinsPremium3() {
        return this.reinsPremium3;
    }

    public void setRemark3(String remark3) {
        this.remark3 = StringUtils.rightTrim(remark3);
    }

    public String getRemark3() {
        return this.remark3;
    }

    /**
     * The total fields are plain storage. No getter adds the groups, so a caller that wants
     * sumAmount to equal sumAmount1 + sumAmount2 + sumAmount3 must compute it and set it.
     */
    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public double getSumAmount() {
        return this.sumAmount;
    }

    /**
     * sumPremium, realPremium, reinsAmount and reinsPremium follow the same rule as sumAmount:
     * each holds only what its setter last received, defaulting to 0.0.
     */
    public void setSumPremium(double sumPremium) {
        this.sumPremium = sumPremium;
    }

    public double getSumPremium() {
        return this.sumPremium;
    }

    public void setRealPremium(double realPremium) {
        this.realPremium = realPremium;
    }

    public double getRealPremium() {
        return this.realPremium;
    }

    public void setReinsAmount(double reinsAmount) {
        this.reinsAmount = reinsAmount;
    }

    public double getReinsAmount() {
        return this.reinsAmount;
    }

    public void setReinsPremium(double reinsPremium) {
        this.reinsPremium = reinsPremium;
    }

    public double getReinsPremium() {
        return this.reinsPremium;
    }

    /**
     * The overall remark is trimmed like the numbered remarks but stored separately from them.
     */
    public void setRemark(String remark) {
        this.remark = StringUtils.rightTrim(remark);
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * inputDate starts as a new DateTime of its own in each instance. This setter replaces it with
     * the caller's object, not a copy.
     */
    public void setInputDate(DateTime inputDate) {
        this.inputDate = inputDate;
    }

    public DateTime getInputDate() {
        return this.inputDate;
    }

    /**
     * comCode gets rightTrim like the other codes and is independent of reportComCode and
     * makeComCode.
     */
    public void setComCode(String comCode) {
        this.comCode = StringUtils.rightTrim(comCode);
    }

    public String getComCode() {
        return this.comCode;
    }
}
