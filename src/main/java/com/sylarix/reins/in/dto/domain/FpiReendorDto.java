/*
 * Carries one inward endorsement record between layers, adding text, flag, classification and
 * tax-amount fields to those FpiReendorDtoBase holds. The fields whose names end in Chg are
 * separate doubles from their counterparts without that suffix, such as noTaxPremium and
 * noTaxPremiumChg, or vatTaxFee and vatTaxFeeChg. Nothing here derives one from the other or
 * checks that they agree. Every field has a plain setter and getter; Strings start as "" and
 * doubles as 0, and no call order is required.
 */
package com.sylarix.reins.in.dto.domain;

import java.io.Serializable;

/**
 * 分入批单 数据传输对象，在FpiReendorDtoBase之上增加界面显示用的字段、税额字段和业务分类字段
 */
public class FpiReendorDto extends FpiReendorDtoBase implements Serializable {

    /**
     * Held at 1L across field changes; on deserialization, fields missing from an older stream
     * come back null or 0, since initializers do not run.
     */
    private static final long serialVersionUID = 1L;
    private String approve = "";
    /**
     * brokerageTaxFeeChg and its Es and Wh variants are independent doubles; unlike
     * FciRepolicyDto, no field here holds the plain brokerageTaxFee values.
     */
    private double brokerageTaxFeeChg = 0;
    private double brokerageTaxFeeEsChg = 0;
    private double brokerageTaxFeeWhChg = 0;
    private String businessAreaName = "";
    private String businessCounty = "";
    private String businessNature = "";
    private String businessProvince = "";
    private String businessTown = "";
    private String businessType = "";
    private String businessType1 = "";
    private String chooseNo = "";
    /**
     * noTaxPremium and noTaxPremiumChg are set separately; the class never adds the change to the
     * base value.
     */
    private double noTaxPremium = 0;
    private double noTaxPremiumChg = 0;
    private String othFlag = "";
    private String policyBizType = "";
    private String policyType = "";
    private String reinsTypeName = "";
    /**
     * Text flag that is never checked here; "" until set.
     */
    private String taxFlag = "";
    /**
     * Named vatTaxFee here, whereas FciRepolicyDto names its field taxFee, so a copy by matching
     * property names would not move the value between the two DTOs.
     */
    private double vatTaxFee = 0;
    private double vatTaxFeeChg = 0;

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public String getApprove() {
        return this.approve;
    }

    public void setBrokerageTaxFeeChg(double brokerageTaxFeeChg) {
        this.brokerageTaxFeeChg = brokerageTaxFeeChg;
    }

    public double getBrokerageTaxFeeChg() {
        return this.brokerageTaxFeeChg;
    }

    public void setBrokerageTaxFeeEsChg(double brokerageTaxFeeEsChg) {
        this.brokerageTaxFeeEsChg = brokerageTaxFeeEsChg;
    }

    public double getBrokerageTaxFeeEsChg() {
        return this.brokerageTaxFeeEsChg;
    }

    public void setBrokerageTaxFeeWhChg(double brokerageTaxFeeWhChg) {
        this.brokerageTaxFeeWhChg = brokerageTaxFeeWhChg;
    }

    public double getBrokerageTaxFeeWhChg() {
        return this.brokerageTaxFeeWhChg;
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

    /**
     * Stores the value unchecked; negative numbers are accepted and nothing ties this value to
     * noTaxPremium.
     */
    public void setNoTaxPremiumChg(double noTaxPremiumChg) {
        this.noTaxPremiumChg = noTaxPremiumChg;
    }

    public double getNoTaxPremiumChg() {
        return this.noTaxPremiumChg;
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

    public void setReinsTypeName(String reinsTypeName) {
        this.reinsTypeName = reinsTypeName;
    }

    public String getReinsTypeName() {
        return this.reinsTypeName;
    }

    public void setTaxFlag(String taxFlag) {
        this.taxFlag = taxFlag;
    }

    public String getTaxFlag() {
        return this.taxFlag;
    }

    /**
     * A 0 default here cannot be told apart from a tax amount really set to zero.
     */
    public void setVatTaxFee(double vatTaxFee) {
        this.vatTaxFee = vatTaxFee;
    }

    public double getVatTaxFee() {
        return this.vatTaxFee;
    }

    public void setVatTaxFeeChg(double vatTaxFeeChg) {
        this.vatTaxFeeChg = vatTaxFeeChg;
    }

    public double getVatTaxFeeChg() {
        return this.vatTaxFeeChg;
    }
}
