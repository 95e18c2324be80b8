/*
 * Holds one statistics row made of String codes, a long serial number, one double amount and
 * several DateTime dates, exposed as bean accessors. Each String setter passes its argument
 * through StringUtils.rightTrim before storing it. Numeric and DateTime setters store values
 * exactly as given. Strings start empty, numbers start at zero and each DateTime field starts as
 * its own new DateTime, so a freshly built object has no null fields until a setter assigns null.
 * FhxStatInfoDto adds premium and paid totals on top of these fields.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhxStatInfoDtoBase implements Serializable {

    /**
     * Fixed at 1L and separate from the subclass's own 1L, so each class keeps a stable stream
     * identity as long as later field changes stay compatible under Java serialization rules.
     */
    private static final long serialVersionUID = 1L;

    private String treatyNo = ""; //合同编号
    /**
     * A long, unlike the double serial numbers in FloItemDtoBase and FloChargeDtoBase, so it holds
     * whole numbers only.
     */
    private long serialNo = 0; //序号
    private String id = ""; //合同类型
    private String layerNo = "";
    private String sectionNo = "";
    private String accType = ""; //记账类型
    private String accperiod = "";
    private String riskCode = ""; //险种代码
    private String businessType1 = ""; //业务类型
    private String policyType = ""; //保单种类
    private String comCode = "";
    private double payValue = 0; //累积赔款
    /**
     * Each instance creates its own DateTime objects here, so two new DTOs never share a date
     * object until a setter assigns one.
     */
    private DateTime startDate = new DateTime(); //起保日期
    private DateTime endDate = new DateTime(); //终保日期
    private DateTime accDate = new DateTime(); //核算日期
    private String yearMonth = ""; //关帐月份
    private String makeComCode = ""; //机构代码
    private String createCode = "";
    private DateTime createDate = new DateTime();
    private String flag = "";
    private String accNo = "";
    /**
     * 合同编号
     * @param value String
     */
    public void setTreatyNo(String value) {
        // getTreatyNo returns the rightTrim result, not necessarily the exact argument. The same
        // holds for every String setter in this class, with or without a doc comment.
        this.treatyNo = StringUtils.rightTrim(value);
    }

    /**
     * 合同编号
     * @return String
     */
    public String getTreatyNo() {
        return this.treatyNo;
    }

    /**
     * 序号
     * @param value long
     */
    public void setSerialNo(long value) {
        this.serialNo = value;
    }

    /**
     * 序号
     * @return long
     */
    public long getSerialNo() {
        return this.serialNo;
    }

    /**
     * 合同类型
     * @param value String
     */
    public void setId(String value) {
        this.id = StringUtils.rightTrim(value);
    }

    /**
     * 合同类型
     * @return String
     */
    public String getId() {
        return this.id;
    }

    /**
     * 层次编号
     * @param value String
     */
    public void setLayerNo(String value) {
        this.layerNo = StringUtils.rightTrim(value);
    }

    /**
     * 层次编号
     * @return String
     */
    public String getLayerNo() {
        return this.layerNo;
    }

    /**
     * 节编号
     * @param value String
     */
    public void setSectionNo(String value) {
        this.sectionNo = StringUtils.rightTrim(value);
    }

    /**
     * 节编号
     * @return String
     */
    public String getSectionNo() {
        return this.sectionNo;
    }

    public void setAccType(String value) {
        this.accType = StringUtils.rightTrim(value);
    }

    public String getAccType() {
        return this.accType;
    }

    public void setAccperiod(String value) {
        this.accperiod = StringUtils.rightTrim(value);
    }

    public String getAccperiod() {
        return this.accperiod;
    }

    /**
     * 险种代码
     * @param value String
     */
    public void setRiskCode(String value) {
        this.riskCode = StringUtils.rightTrim(value);
    }

    /**
     * 险种代码
     * @return String
     */
    public String getRiskCode() {
        return this.riskCode;
    }

    /**
     * 业务类型1
     * @param value String
     */
    public void setBusinessType1(String value) {
        this.businessType1 = StringUtils.rightTrim(value);
    }

    /**
     * 业务类型1
     * @return String
     */
    public String getBusinessType1() {
        return this.businessType1;
    }

    public void setPolicyType(String value) {
        this.policyType = StringUtils.rightTrim(value);
    }

    public String getPolicyType() {
        return this.policyType;
    }

    public void setComCode(String value) {
        this.comCode = StringUtils.rightTrim(value);
    }

    public String getComCode() {
        return this.comCode;
    }

    /**
     * Any double is stored, including negative values, zero or NaN. No range check or rounding is
     * done here.
     */
    public void setPayValue(double value) {
        this.payValue = value;
    }

    public double getPayValue() {
        return this.payValue;
    }

    /**
     * Keeps the caller's DateTime reference rather than a copy, so the DTO and the caller share
     * one object. Passing null replaces the non-null default.
     */
    public void setStartDate(DateTime value) {
        this.startDate = value;
    }

    public DateTime getStartDate() {
        return this.startDate;
    }

    public void setEndDate(DateTime value) {
        this.endDate = value;
    }

    public DateTime getEndDate() {
        return this.endDate;
    }

    public void setAccDate(DateTime value) {
        this.accDate = value;
    }

    /**
     * Returns the stored reference, as do the other DateTime getters, so callers share the object
     * held here.
     */
    public DateTime getAccDate() {
        return this.accDate;
    }

    /**
     * 关帐月份
     * @param value String
     */
    public void setYearMonth(String value) {
        // No check is made that the value is a year and month. Any string is run through rightTrim
        // and stored.
        this.yearMonth = StringUtils.rightTrim(value);
    }

    /**
     * 关帐月份
     * @return String
     */
    public String getYearMonth() {
        return this.yearMonth;
    }

    public void setMakeComCode(String value) {
        this.makeComCode = StringUtils.rightTrim(value);
    }

    public String getMakeComCode() {
        return this.makeComCode;
    }

    public void setCreateCode(String value) {
        this.createCode = StringUtils.rightTrim(value);
    }

    public String getCreateCode() {
        return this.createCode;
    }

    /**
     * Same reference semantics as setStartDate: no copy is made and null is accepted.
     */
    public void setCreateDate(DateTime value) {
        this.createDate = value;
    }

    public DateTime getCreateDate() {
        return this.createDate;
    }

    public void setFlag(String value) {
        this.flag = StringUtils.rightTrim(value);
    }

    public String getFlag() {
        return this.flag;
    }

    /**
     * accNo and flag carry no format rule or validation in this class. Their contents are decided
     * entirely by callers.
     */
    public void setAccNo(String value) {
        this.accNo = StringUtils.rightTrim(value);
    }

    public String getAccNo() {
        return this.accNo;
    }

}
