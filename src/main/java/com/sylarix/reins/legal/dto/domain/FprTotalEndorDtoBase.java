/*
 * Serializable bean holding one row: seven identifying text codes, then three numbered groups of
 * month, count, four amounts and remark, then four unsuffixed amounts with a remark, an input
 * DateTime and a comCode string. Every String setter passes its argument through
 * StringUtils.rightTrim before storing it. The double and DateTime setters store their argument as
 * is. Each field is read and written only through its own getter and setter, so call order does
 * not matter and nothing validates or derives one field from another. FprTotalEndorDto inherits
 * all of this and adds a serial number.
 */
package com.sylarix.reins.legal.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FprTotalEndorDtoBase implements Serializable {
    /**
     * String fields default to an empty string, never null, so a new object's String getters
     * return "" until a setter runs.
     */
    private String reportComCode = "";

    private String makeComCode = "";

    private String accPeriod = "";

    private String uwYear = "";

    private String classCode = "";

    private String riskCode = "";

    private String currency = "";

    /**
     * First of three parallel groups with the suffixes 1, 2 and 3, each repeating the same seven
     * fields. Each group is stored on its own, and no method copies, compares or sums values
     * between the groups.
     */
    private String operateMonth1 = "";

    /**
     * Counts are held as double rather than int, so a setter accepts a fractional value such as
     * 2.5 without conversion or rounding.
     */
    private double operateCount1 = 0;

    private double sumAmount1 = 0;

    private double sumPremium1 = 0;

    private double reinsAmount1 = 0;

    private double reinsPremium1 = 0;

    private String remark1 = "";

    private String operateMonth2 = "";

    private double operateCount2 = 0;

    private double sumAmount2 = 0;

    private double sumPremium2 = 0;

    private double reinsAmount2 = 0;

    private double reinsPremium2 = 0;

    private String remark2 = "";

    private String operateMonth3 = "";

    private double operateCount3 = 0;

    private double sumAmount3 = 0;

    private double sumPremium3 = 0;

    private double reinsAmount3 = 0;

    private double reinsPremium3 = 0;

    private String remark3 = "";

    /**
     * The unsuffixed amounts are separate stored fields, not computed ones. With sumAmount1,
     * sumAmount2 and sumAmount3 set to 100, 200 and 300, getSumAmount still returns 0 until
     * setSumAmount is called, with 600 or with any other value.
     */
    private double sumAmount = 0;

    private double sumPremium = 0;

    private double reinsAmount = 0;

    private double reinsPremium = 0;

    private String remark = "";

    /**
     * Each instance gets its own new DateTime here, so fresh objects do not share a date object
     * unless a caller passes one to several setters.
     */
    private DateTime inputDate = new DateTime();

    private String comCode = "";


	/**
	 * Leaves every field at its declared default. No constructor takes values, so the subclass and
	 * callers fill the row only through the setters.
	 */
	public FprTotalEndorDtoBase() {
	}

	public void setReportComCode(String reportComCode) {
		// Stores whatever StringUtils.rightTrim returns for the argument, so the getter can differ
		// from the string originally passed in.
		this.reportComCode = StringUtils.rightTrim(reportComCode);
	}
	public String getReportComCode() {
		return reportComCode;
	}
	public void setMakeComCode(String makeComCode) {
		this.makeComCode = StringUtils.rightTrim(makeComCode);
	}
	public String getMakeComCode() {
		return makeComCode;
	}
	public void setAccPeriod(String accPeriod) {
		this.accPeriod = StringUtils.rightTrim(accPeriod);
	}
	public String getAccPeriod() {
		return accPeriod;
	}
	public void setUwYear(String uwYear) {
		this.uwYear = StringUtils.rightTrim(uwYear);
	}
	public String getUwYear() {
		return uwYear;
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
	public void setCurrency(String currency) {
		this.currency = StringUtils.rightTrim(currency);
	}
	public String getCurrency() {
		return currency;
	}
	public void setOperateMonth1(String operateMonth1) {
		this.operateMonth1 = StringUtils.rightTrim(operateMonth1);
	}
	public String getOperateMonth1() {
		return operateMonth1;
	}
	public void setOperateCount1(double operateCount1) {
		// Stores the value unchanged. Zero is also the default, so a getter returning 0 cannot
		// tell an unset count from one set to zero.
		this.operateCount1 = operateCount1;
	}
	public double getOperateCount1() {
		return operateCount1;
	}
	public void setSumAmount1(double sumAmount1) {
		this.sumAmount1 = sumAmount1;
	}
	public double getSumAmount1() {
		return sumAmount1;
	}
	public void setSumPremium1(double sumPremium1) {
		this.sumPremium1 = sumPremium1;
	}
	public double getSumPremium1() {
		return sumPremium1;
	}
	public void setReinsAmount1(double reinsAmount1) {
		this.reinsAmount1 = reinsAmount1;
	}
	public double getReinsAmount1() {
		return reinsAmount1;
	}
	public void setReinsPremium1(double reinsPremium1) {
		this.reinsPremium1 = reinsPremium1;
	}
	public double getReinsPremium1() {
		return reinsPremium1;
	}
	public void setRemark1(String remark1) {
		this.remark1 = StringUtils.rightTrim(remark1);
	}
	public String getRemark1() {
		return remark1;
	}
	public void setOperateMonth2(String operateMonth2) {
		this.operateMonth2 = StringUtils.rightTrim(operateMonth2);
	}
	public String getOperateMonth2() {
		return operateMonth2;
	}
	public void setOperateCount2(double operateCount2) {
		this.operateCount2 = operateCount2;
	}
	public double getOperateCount2() {
		return operateCount2;
	}
	public void setSumAmount2(double sumAmount2) {
		this.sumAmount2 = sumAmount2;
	}
	public double getSumAmount2() {
		return sumAmount2;
	}
	public void setSumPremium2(double sumPremium2) {
		this.sumPremium2 = sumPremium2;
	}
	public double getSumPremium2() {
		return sumPremium2;
	}
	public void setReinsAmount2(double reinsAmount2) {
		this.reinsAmount2 = reinsAmount2;
	}
	public double getReinsAmount2() {
		return reinsAmount2;
	}
	public void setReinsPremium2(double reinsPremium2) {
		this.reinsPremium2 = reinsPremium2;
	}
	public double getReinsPremium2() {
		return reinsPremium2;
	}
	public void setRemark2(String remark2) {
		this.remark2 = StringUtils.rightTrim(remark2);
	}
	public String getRemark2() {
		return remark2;
	}
	public void setOperateMonth3(String operateMonth3) {
		// Month text for the third group, trimmed like the first two. Nothing checks its format or
		// that it differs from operateMonth1 or operateMonth2.
		this.operateMonth3 = StringUtils.rightTrim(operateMonth3);
	}
	public String getOperateMonth3() {
		return operateMonth3;
	}
	public void setOperateCount3(double operateCount3) {
		this.operateCount3 = operateCount3;
	}
	public double getOperateCount3() {
		return operateCount3;
	}
	public void setSumAmount3(double sumAmount3) {
		this.sumAmount3 = sumAmount3;
	}
	public double getSumAmount3() {
		return sumAmount3;
	}
	public void setSumPremium3(double sumPremium3) {
		this.sumPremium3 = sumPremium3;
	}
	public double getSumPremium3() {
		return sumPremium3;
	}
	public void setReinsAmount3(double reinsAmount3) {
		this.reinsAmount3 = reinsAmount3;
	}
	public double getReinsAmount3() {
		return reinsAmount3;
	}
	public void setReinsPremium3(double reinsPremium3) {
		this.reinsPremium3 = reinsPremium3;
	}
	public double getReinsPremium3() {
		return reinsPremium3;
	}
	public void setRemark3(String remark3) {
		this.remark3 = StringUtils.rightTrim(remark3);
	}
	public String getRemark3() {
		return remark3;
	}
	public void setSumAmount(double sumAmount) {
		// Any value is accepted here, including one that disagrees with the three numbered
		// sumAmount fields, and it is returned exactly as stored.
		this.sumAmount = sumAmount;
	}
	public double getSumAmount() {
		return sumAmount;
	}
	public void setSumPremium(double sumPremium) {
		this.sumPremium = sumPremium;
	}
	public double getSumPremium() {
		return sumPremium;
	}
	public void setReinsAmount(double reinsAmount) {
		this.reinsAmount = reinsAmount;
	}
	public double getReinsAmount() {
		return reinsAmount;
	}
	public void setReinsPremium(double reinsPremium) {
		this.reinsPremium = reinsPremium;
	}
	public double getReinsPremium() {
		return reinsPremium;
	}
	public void setRemark(String remark) {
		// The overall remark is independent of remark1, remark2 and remark3, so setting one leaves
		// the others at their current values.
		this.remark = StringUtils.rightTrim(remark);
	}
	public String getRemark() {
		return remark;
	}
	public void setInputDate(DateTime inputDate) {
		// The reference is stored without trimming or a null check, so passing null replaces the
		// default and getInputDate then returns null.
		this.inputDate = inputDate;
	}
	public DateTime getInputDate() {
		return inputDate;
	}
	public void setComCode(String comCode) {
		// Trimmed through StringUtils.rightTrim like the other codes. FprTotalEndorDto inherits
		// this pair unchanged.
		this.comCode = StringUtils.rightTrim(comCode);
	}
	public String getComCode() {
		return comCode;
	}

}
