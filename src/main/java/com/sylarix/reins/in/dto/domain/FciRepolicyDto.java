/*
 * Carries one inward policy record between layers, adding text, flag, classification and
 * tax-amount fields to what FciRepolicyDtoBase already holds. Every added field is a private value
 * with a plain setter and getter. Nothing is computed, validated or converted, and no call order
 * is required. String fields start as "" and double fields as 0, so a getter returns "" or 0 until
 * its setter runs. A setter, however, stores whatever it receives, null included.
 */
package com.sylarix.reins.in.dto.domain;

import java.io.Serializable;

/**
 * 分入保单 数据传输对象，在FciRepolicyDtoBase之上增加界面显示用的字段和业务分类字段
 */
public class FciRepolicyDto extends FciRepolicyDtoBase implements Serializable {

    /**
     * Held at 1L, so adding, removing or retyping fields does not change the declared version. An
     * older serialized object still reads back, but Java runs no field initializers on
     * deserialization, so a String field added later comes back null rather than "".
     */
    private static final long serialVersionUID = 1L;
    /**
     * Text form of an amount, kept apart from any numeric field. Setting a number elsewhere never
     * updates it, and this class never parses it.
     */
    private String amountStr = "";
    private String approve = "";
    private String baseRateStr = "";
    /**
     * brokerageTaxFee, brokerageTaxFeeEs and brokerageTaxFeeWh are three independent doubles.
     * Nothing here sums them or keeps them consistent with one another.
     */
    private double brokerageTaxFee = 0;
    private double brokerageTaxFeeEs = 0;
    private double brokerageTaxFeeWh = 0;
    private String businessAreaName = "";
    private String businessCounty = "";
    private String businessNature = "";
    private String businessProvince = "";
    private String businessTown = "";
    private String businessType = "";
    private String businessType1 = "";
    private String chooseNo = "";
    /**
     * Not derived from any premium or taxFee value in this class, so the caller sets each one
     * separately.
     */
    private double noTaxPremium = 0;
    private String othFlag = "";
    private String policyBizType = "";
    private String policyType = "";
    /**
     * Like amountStr, this is display text with no tie to a numeric premium.
     */
    private String premiumStr = "";
    private String reinsTypeName = "";
    private String shareRateStr = "";
    /**
     * The 0 default cannot be told apart from a tax fee that was really set to zero.
     */
    private double taxFee = 0;
    /**
     * Free text that is never checked here; a getter returns "" if no setter ran.
     */
    private String taxFlag = "";

    /**
     * Stores the argument as given. Passing null replaces the "" default, so getAmountStr can
     * return null afterwards, and the same holds for every String setter in this class.
     */
    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public String getAmountStr() {
        return this.amountStr;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public String getApprove() {
        return this.approve;
    }

    public void setBaseRateStr(String baseRateStr) {
        this.baseRateStr = baseRateStr;
    }

    public String getBaseRateStr() {
        return this.baseRateStr;
    }

    public void setBrokerageTaxFee(double brokerageTaxFee) {
        this.brokerageTaxFee = brokerageTaxFee;
    }

    public double getBrokerageTaxFee() {
        return this.brokerageTaxFee;
    }

    public void setBrokerageTaxFeeEs(double brokerageTaxFeeEs) {
        this.brokerageTaxFeeEs = brokerageTaxFeeEs;
    }

    public double getBrokerageTaxFeeEs() {
        return this.brokerageTaxFeeEs;
    }

    public void setBrokerageTaxFeeWh(double brokerageTaxFeeWh) {
        this.brokerageTaxFeeWh = brokerageTaxFeeWh;
    }

    public double getBrokerageTaxFeeWh() {
        return this.brokerageTaxFeeWh;
    }

    public void setBusinessAreaName(String businessAreaName) {
        this.businessAreaName = businessAreaName;
    }

    public String getBusinessAreaName() {
        return this.businessAreaName;
    }

    public void setBusinessCounty(String businessCounty) {
        this.businessCounty = businessCounty;
    }

    public String getBusinessCounty() {
        return this.businessCounty;
    }

    public void setBusinessNature(String businessNature) {
        this.businessNature = businessNature;
    }

    public String getBusinessNature() {
        return this.businessNature;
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

    public void setChooseNo(String chooseNo) {
        this.chooseNo = chooseNo;
    }

    public String getChooseNo() {
        return this.chooseNo;
    }

    public void setNoTaxPremium(double noTaxPremium) {
        this.noTaxPremium = noTaxPremium;
    }

    public double getNoTaxPremium() {
        return this.noTaxPremium;
    }

    public void setOthFlag(String othFlag) {
        this.othFlag = othFlag;
    }

    public String getOthFlag() {
        return this.othFlag;
    }

    public void setPolicyBizType(String policyBizType) {
        this.policyBizType = policyBizType;
    }

    public String getPolicyBizType() {
        return this.policyBizType;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public String getPolicyType() {
        return this.policyType;
    }

    public void setPremiumStr(String premiumStr) {
        this.premiumStr = premiumStr;
    }

    public String getPremiumStr() {
        return this.premiumStr;
    }

    public void setReinsTypeName(String reinsTypeName) {
        this.reinsTypeName = reinsTypeName;
    }

    public String getReinsTypeName() {
        return this.reinsTypeName;
    }

    public void setShareRateStr(String shareRateStr) {
        this.shareRateStr = shareRateStr;
    }

    public String getShareRateStr() {
        return this.shareRateStr;
    }

    public void setTaxFee(double taxFee) {
        this.taxFee = taxFee;
    }

    public double getTaxFee() {
        return this.taxFee;
    }

    public void setTaxFlag(String taxFlag) {
        this.taxFlag = taxFlag;
    }

    public String getTaxFlag() {
        return this.taxFlag;
    }
}
