/*
 * Carries one inward claim record between layers, adding text-only classification, flag and status
 * fields to those FliRepayDtoBase holds. Each field has a plain setter and getter, with no
 * conversion, validation or required order. Fields start as "", but a setter stores null if given
 * null.
 */
package com.sylarix.reins.in.dto.domain;

import java.io.Serializable;

/**
 * 分入赔案 数据传输对象，在FliRepayDtoBase之上增加界面显示用的字段和业务分类字段
 */
public class FliRepayDto extends FliRepayDtoBase implements Serializable {

    /**
     * Fixed at 1L, so field changes go undetected; fields added later deserialize as null, not "".
     */
    private static final long serialVersionUID = 1L;
    private String approve = "";
    /**
     * Declared here but not by FciRepolicyDto or FpiReendorDto, so code that copies fields between
     * these DTOs by property name will not carry it over.
     */
    private String arrange = "";
    private String businessAreaName = "";
    private String businessCounty = "";
    private String businessNature = "";
    private String businessProvince = "";
    private String businessTown = "";
    private String businessType = "";
    /**
     * Separate from businessType; setting one never touches the other.
     */
    private String businessType1 = "";
    private String chooseNo = "";
    private String othFlag = "";
    private String policyBizType = "";
    private String policyType = "";

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public String getApprove() {
        return this.approve;
    }

    /**
     * Stores the value as is, null included, so getArrange can return null after this call.
     */
    public void setArrange(String arrange) {
        this.arrange = arrange;
    }

    public String getArrange() {
        return this.arrange;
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
}
