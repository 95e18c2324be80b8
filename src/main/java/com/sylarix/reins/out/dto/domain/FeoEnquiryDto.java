/*
 * Extends FeoEnquiryDtoBase with names in two forms, a deductible text, a compensation number, two
 * flags, three sums and the ten business classification fields. Every setter assigns its argument
 * directly except setCompensateno, which first passes it through StringUtils.rightTrim. That field
 * alone may therefore read back differently from what was set.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FeoEnquiryDto extends FeoEnquiryDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * className and classEName, like riskName and riskEName, are separate fields, and setting one
     * form of a name never fills in the other.
     */
    private String className = "";
    private String classEName = "";
    private String riskName = "";
    private String riskEName = "";
    private String deductibleText = "";
    /**
     * Because its setter goes through StringUtils.rightTrim, comparisons should use what
     * getCompensateno returns rather than the string originally passed in.
     */
    private String compensateno = "";
    /**
     * Held as primitive booleans, so they can never be null and read false until set. Their
     * getters use the get prefix, which JavaBeans introspection accepts for boolean properties
     * alongside is.
     */
    private boolean facFlagBln = false;
    private boolean specialFacFlagBln = false;
    /**
     * The three sums are independent doubles starting at 0, and nothing here adds them up or
     * checks one against another.
     */
    private double sumPaid = 0;
    private double sumNoTaxPremium = 0;
    private double sumTaxFee = 0;
    /**
     * These fields have the same names and types as the business fields of FcoRepolicyDto and
     * FloRepayDto, so values can be copied one to one between them.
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

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return this.className;
    }

    public void setClassEName(String classEName) {
        this.classEName = classEName;
    }

    public String getClassEName() {
        return this.classEName;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public String getRiskName() {
        return this.riskName;
    }

    public void setRiskEName(String riskEName) {
        this.riskEName = riskEName;
    }

    public String getRiskEName() {
        return this.riskEName;
    }

    public void setDeductibleText(String deductibleText) {
        this.deductibleText = deductibleText;
    }

    public String getDeductibleText() {
        return this.deductibleText;
    }

    public void setCompensateno(String compensateno) {
        // The argument goes through StringUtils.rightTrim before it is stored, unlike every other
        // setter in this class. What comes back for null depends on StringUtils.
        this.compensateno = StringUtils.rightTrim(compensateno);
    }

    public String getCompensateno() {
        return this.compensateno;
    }

    public void setFacFlagBln(boolean facFlagBln) {
        this.facFlagBln = facFlagBln;
    }

    /**
     * Returns the primitive flag, so a caller cannot tell an explicit false from a flag never set.
     */
    public boolean getFacFlagBln() {
        return this.facFlagBln;
    }

    public void setSpecialFacFlagBln(boolean specialFacFlagBln) {
        this.specialFacFlagBln = specialFacFlagBln;
    }

    public boolean getSpecialFacFlagBln() {
        return this.specialFacFlagBln;
    }

    public void setSumPaid(double sumPaid) {
        this.sumPaid = sumPaid;
    }

    public double getSumPaid() {
        return this.sumPaid;
    }

    public void setSumNoTaxPremium(double sumNoTaxPremium) {
        this.sumNoTaxPremium = sumNoTaxPremium;
    }

    public double getSumNoTaxPremium() {
        return this.sumNoTaxPremium;
    }

    public void setSumTaxFee(double sumTaxFee) {
        this.sumTaxFee = sumTaxFee;
    }

    public double getSumTaxFee() {
        return this.sumTaxFee;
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
