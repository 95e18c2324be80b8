/*
 * Extends FsoBranchDDtoBase with taxType, a double premiumBusi, a collection held in
 * fsoBranchDVatList and the ten business-classification strings. Setters store their argument
 * directly and getters hand back the stored value, so there is no derived state and no required
 * call order. Strings start as "", premiumBusi at 0 and the collection as a fresh empty ArrayList,
 * so a caller can iterate the collection before any setter has run.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class FsoBranchDDto extends FsoBranchDDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    private String taxType = "";
    /**
     * Held as a binary double, so a decimal amount such as 0.1 is stored only approximately, and a
     * sum of many such values can drift in the last digits.
     */
    private double premiumBusi = 0;
    /**
     * A raw Collection with no element type, so any object can be added and readers must cast what
     * they take out. The getter returns this same object, so adding through it changes this DTO.
     * The setter keeps the caller's collection rather than a copy, and it accepts null.
     */
    private Collection fsoBranchDVatList = new ArrayList();
    /**
     * These ten classification strings are declared separately in each DTO that carries them, so
     * renaming one here leaves the same-named accessors of the other classes as they were.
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

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getTaxType() {
        return this.taxType;
    }

    public void setPremiumBusi(double premiumBusi) {
        this.premiumBusi = premiumBusi;
    }

    public double getPremiumBusi() {
        return this.premiumBusi;
    }

    public void setFsoBranchDVatList(Collection fsoBranchDVatList) {
        this.fsoBranchDVatList = fsoBranchDVatList;
    }

    public Collection getFsoBranchDVatList() {
        return this.fsoBranchDVatList;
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
