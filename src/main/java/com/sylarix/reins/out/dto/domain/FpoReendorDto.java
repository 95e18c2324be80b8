/*
 * Extends the FpoReendorDtoBase record with sixteen extra text properties. Each property is a
 * private field reached only through a paired setter and getter. Nothing here computes or checks a
 * value: a setter stores what it is given and the matching getter returns it unchanged, so calls
 * may come in any order. Every field starts as an empty string, so a getter returns "" until its
 * setter runs, and returns null once its setter has been passed null.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FpoReendorDto extends FpoReendorDtoBase implements Serializable {

    /**
     * Fixed at 1, so a stream written before a field was added still reads back. The added field
     * then comes back null rather than "", because deserialization does not run a Serializable
     * class's field initializers.
     */
    private static final long serialVersionUID = 1L;

    private String riskName = "";
    private String reinsTypeName = "";
    private String chooseNo = "";
    private String checkBoxChooseNo = "";
    private String approve = "";
    private String arrange = "";
    /**
     * Each class in this package that has the ten fields from businessNature to othFlag declares
     * its own copy rather than sharing one, so a change made here does not reach the others.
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
     * Stores the argument with no trimming, length check or null check, and so does every setter
     * in this class.
     */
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
