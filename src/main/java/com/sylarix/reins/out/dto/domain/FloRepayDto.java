/*
 * Extends FloRepayDtoBase with display text for amounts and dates, names, claim info codes, and
 * selection and approval markers. It also adds a total marker, three numeric values and the ten
 * business classification fields. Setters assign and getters return with nothing in between, so no
 * field is derived from or checked against another. All setters accept null.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FloRepayDto extends FloRepayDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * amountStr, outStandingStr and sumPayStr are text only. Nothing in this class formats them
     * from numbers, so a value like "1,000.00" is kept exactly as written.
     */
    private String amountStr = "";
    private String outStandingStr = "";
    private String sumPayStr = "";
    /**
     * Dates are held as text, so neither format nor order is checked, and an end date before the
     * start date or the damage date is stored as given.
     */
    private String startDateStr = "";
    private String endDateStr = "";
    private String damageDateStr = "";
    private String className = "";
    private String riskName = "";
    private String reinsTypeName = "";
    /**
     * claimInfoCode and claimInfoName are separate fields, and setting the code never fills in the
     * name.
     */
    private String claimInfoCode = "";
    private String claimInfoName = "";
    /**
     * chooseNo, checkBoxChooseNo, approve and arrange match the fields of the same names in
     * FcoRepolicyDto and take any text.
     */
    private String chooseNo = "";
    private String checkBoxChooseNo = "";
    private String approve = "";
    private String arrange = "";
    /**
     * sumTotal is a String, not a number, and totalFlag is free text too; nothing here ties either
     * to sumPayValue.
     */
    private String sumTotal = "";
    private String totalFlag = "";
    /**
     * sumPayValue is a double held apart from sumPayStr. Changing one leaves the other as it was,
     * so the two can disagree unless both are set.
     */
    private double sumPayValue = 0;
    /**
     * sumShareRate and reinsSharePaid are stored as given, and this class does not compute
     * reinsSharePaid from sumShareRate or any other field.
     */
    private double sumShareRate = 0;
    private double reinsSharePaid = 0;
    /**
     * These fields have the same names and types as in FcoRepolicyDto and FeoEnquiryDto, so values
     * can be copied one to one between these classes.
     */
    private String businessNature = "";
    private String businessType = "";
    private String businessType1 = "";
    private String policyType = "";
    private String policyBizType = "";
    private String businessProvince = "";
    private String businessTown = "";
    private String businessCounty = "";
    private String businessAreaName = "";
    private String othFlag = "";

    /**
     * Stores the argument unchanged, null included, so the empty default lasts only until the
     * first call.
     */
    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public String getAmountStr() {
        return this.amountStr;
    }

    public void setOutStandingStr(String outStandingStr) {
        this.outStandingStr = outStandingStr;
    }

    public String getOutStandingStr() {
        return this.outStandingStr;
    }

    public void setSumPayStr(String sumPayStr) {
        this.sumPayStr = sumPayStr;
    }

    public String getSumPayStr() {
        return this.sumPayStr;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public String getStartDateStr() {
        return this.startDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public String getEndDateStr() {
        return this.endDateStr;
    }

    public void setDamageDateStr(String damageDateStr) {
        this.damageDateStr = damageDateStr;
    }

    public String getDamageDateStr() {
        return this.damageDateStr;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return this.className;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public String getRiskName() {
        return this.riskName;
    }

    public void setReinsTypeName(String reinsTypeName) {
        this.reinsTypeName = reinsTypeName;
    }

    public String getReinsTypeName() {
        return this.reinsTypeName;
    }

    public void setClaimInfoCode(String claimInfoCode) {
        this.claimInfoCode = claimInfoCode;
    }

    public String getClaimInfoCode() {
        return this.claimInfoCode;
    }

    public void setClaimInfoName(String claimInfoName) {
        this.claimInfoName = claimInfoName;
    }

    public String getClaimInfoName() {
        return this.claimInfoName;
    }

    public void setChooseNo(String chooseNo) {
        this.chooseNo = chooseNo;
    }

    public String getChooseNo() {
        return this.chooseNo;
    }

    public void setCheckBoxChooseNo(String checkBoxChooseNo) {
        this.checkBoxChooseNo = checkBoxChooseNo;
    }

    public String getCheckBoxChooseNo() {
        return this.checkBoxChooseNo;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public String getApprove() {
        return this.approve;
    }

    public void setArrange(String arrange) {
        this.arrange = arrange;
    }

    public String getArrange() {
        return this.arrange;
    }

    public void setSumTotal(String sumTotal) {
        this.sumTotal = sumTotal;
    }

    public String getSumTotal() {
        return this.sumTotal;
    }

    public void setTotalFlag(String totalFlag) {
        this.totalFlag = totalFlag;
    }

    public String getTotalFlag() {
        return this.totalFlag;
    }

    /**
     * Accepts any double, negative or 0 included, and a value of 0 looks the same as one never
     * set.
     */
    public void setSumPayValue(double sumPayValue) {
        this.sumPayValue = sumPayValue;
    }

    public double getSumPayValue() {
        return this.sumPayValue;
    }

    public void setSumShareRate(double sumShareRate) {
        this.sumShareRate = sumShareRate;
    }

    public double getSumShareRate() {
        return this.sumShareRate;
    }

    public void setReinsSharePaid(double reinsSharePaid) {
        this.reinsSharePaid = reinsSharePaid;
    }

    public double getReinsSharePaid() {
        return this.reinsSharePaid;
    }

    public void setBusinessNature(String businessNature) {
        this.businessNature = businessNature;
    }

    public String getBusinessNature() {
        return this.businessNature;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessType() {
        return this.businessType;
    }

    public void setBusinessType1(String businessType1) {
        this.businessType1 = businessType1;
    }

    public String getBusinessType1() {
        return this.businessType1;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public String getPolicyType() {
        return this.policyType;
    }

    public void setPolicyBizType(String policyBizType) {
        this.policyBizType = policyBizType;
    }

    public String getPolicyBizType() {
        return this.policyBizType;
    }

    public void setBusinessProvince(String businessProvince) {
        this.businessProvince = businessProvince;
    }

    public String getBusinessProvince() {
        return this.businessProvince;
    }

    public void setBusinessTown(String businessTown) {
        this.businessTown = businessTown;
    }

    public String getBusinessTown() {
        return this.businessTown;
    }

    public void setBusinessCounty(String businessCounty) {
        this.businessCounty = businessCounty;
    }

    public String getBusinessCounty() {
        return this.businessCounty;
    }

    public void setBusinessAreaName(String businessAreaName) {
        this.businessAreaName = businessAreaName;
    }

    public String getBusinessAreaName() {
        return this.businessAreaName;
    }

    public void setOthFlag(String othFlag) {
        this.othFlag = othFlag;
    }

    public String getOthFlag() {
        return this.othFlag;
    }
}
