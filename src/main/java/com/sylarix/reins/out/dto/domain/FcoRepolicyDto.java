/*
 * Extends FcoRepolicyDtoBase with preformatted text for amounts, rates and dates, plus display
 * names and selection and approval markers. It also adds four change amounts and a group of
 * business classification fields. Every setter just assigns its field and every getter returns it.
 * Nothing here converts, validates or keeps one field in step with another.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FcoRepolicyDto extends FcoRepolicyDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The Str fields hold text, not numbers. Nothing here parses or formats them, so they come
     * back exactly as passed in; a value like "1,000.00" stays that text.
     */
    private String amountStr = "";
    private String premiumStr = "";
    private String baseRateStr = "";
    private String baseAmountStr = "";
    private String basePremiumStr = "";
    private String shareRateStr = "";
    /**
     * The dates are plain strings too, so no format or order is checked, and an end date earlier
     * than the start date is accepted.
     */
    private String startDateStr = "";
    private String endDateStr = "";
    private String currDateStr = "";
    /**
     * className and riskName are display names that nothing here looks up, so they hold whatever
     * text the caller set.
     */
    private String className = "";
    private String riskName = "";
    private String reinsTypeName = "";
    /**
     * chooseNo, checkBoxChooseNo, approve and arrange also appear, with the same names and types,
     * in FloRepayDto. Nothing here restricts them to particular values.
     */
    private String chooseNo = "";
    private String checkBoxChooseNo = "";
    private String approve = "";
    private String arrange = "";
    /**
     * isInstalment is a String, not a boolean, so its bean accessors are getIsInstalment and
     * setIsInstalment, and any text can be stored.
     */
    private String isInstalment = "";
    private String uniteFlag = "";
    /**
     * The four change amounts are independent doubles. None is computed from another here, and a
     * value of 0 cannot be told apart from one never set.
     */
    private double amountChg = 0;
    private double premiumChg = 0;
    private double noTaxPremiumChg = 0;
    private double taxFeeChg = 0;
    /**
     * The ten fields from businessNature to othFlag have the same names and types in FeoEnquiryDto
     * and FloRepayDto. Their values can therefore be moved between these classes field by field
     * with no conversion.
     */
    private String businessNature = "";
    private String businessType = "";
    /**
     * businessType1 is a field separate from businessType, so setting one leaves the other as it
     * was.
     */
    private String businessType1 = "";
    private String policyType = "";
    private String policyBizType = "";
    private String businessProvince = "";
    private String businessTown = "";
    private String businessCounty = "";
    private String businessAreaName = "";
    private String othFlag = "";

    /**
     * Stores the argument unchanged, null included, so getAmountStr can return null after this
     * call even though the field starts empty.
     */
    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public String getAmountStr() {
        return this.amountStr;
    }

    public void setPremiumStr(String premiumStr) {
        this.premiumStr = premiumStr;
    }

    public String getPremiumStr() {
        return this.premiumStr;
    }

    public void setBaseRateStr(String baseRateStr) {
        this.baseRateStr = baseRateStr;
    }

    public String getBaseRateStr() {
        return this.baseRateStr;
    }

    public void setBaseAmountStr(String baseAmountStr) {
        this.baseAmountStr = baseAmountStr;
    }

    public String getBaseAmountStr() {
        return this.baseAmountStr;
    }

    public void setBasePremiumStr(String basePremiumStr) {
        this.basePremiumStr = basePremiumStr;
    }

    public String getBasePremiumStr() {
        return this.basePremiumStr;
    }

    public void setShareRateStr(String shareRateStr) {
        this.shareRateStr = shareRateStr;
    }

    public String getShareRateStr() {
        return this.shareRateStr;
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

    public void setCurrDateStr(String currDateStr) {
        this.currDateStr = currDateStr;
    }

    public String getCurrDateStr() {
        return this.currDateStr;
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

    public void setIsInstalment(String isInstalment) {
        this.isInstalment = isInstalment;
    }

    public String getIsInstalment() {
        return this.isInstalment;
    }

    public void setUniteFlag(String uniteFlag) {
        this.uniteFlag = uniteFlag;
    }

    public String getUniteFlag() {
        return this.uniteFlag;
    }

    /**
     * Stores the argument as given; no sign check is made, so a negative value is accepted.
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

    public void setNoTaxPremiumChg(double noTaxPremiumChg) {
        this.noTaxPremiumChg = noTaxPremiumChg;
    }

    public double getNoTaxPremiumChg() {
        return this.noTaxPremiumChg;
    }

    public void setTaxFeeChg(double taxFeeChg) {
        this.taxFeeChg = taxFeeChg;
    }

    public double getTaxFeeChg() {
        return this.taxFeeChg;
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
