/*
 * Extends PrpPdangerUnitDtoBase with endorseNoEnd and endorseNoShow, three name strings,
 * rationtype, othValue1, five double amounts, a collection in prpPdangerRiskDtoList and the ten
 * business-classification strings. Setters store their argument as given and getters return it. So
 * chgQuantity and chgLimitAmount are not computed from quantity and limitAmount here, and no field
 * is checked against another. Strings start as "", amounts as 0 and the collection as null, so
 * readers must check the collection before iterating it.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;
import java.util.Collection;

public class PrpPdangerUnitDto extends PrpPdangerUnitDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * endorseNoEnd and endorseNoShow are separate values, and nothing keeps them in step with each
     * other.
     */
    private String endorseNoEnd = "";
    private String endorseNoShow = "";
    private String rationtype = "";
    private String othValue1 = "";
    /**
     * comCName, riskCName and insuredName are only carried, never looked up from a code here. Each
     * holds whatever text a caller set, or "" if none.
     */
    private String comCName = "";
    private String riskCName = "";
    private String insuredName = "";
    /**
     * Spelled unitamount and quantity here, so the accessors are getUnitamount and getQuantity,
     * unlike getUnitAmount and getQuanTity on PrpCdangerUnitDto and PrpTdangerUnitDto. A copy
     * between these classes that matches property names therefore misses both values.
     */
    private double unitamount = 0;
    private double quantity = 0;
    private double limitAmount = 0;
    /**
     * Nothing ties the change amounts to the totals. With quantity 5 and chgQuantity 2, the object
     * keeps 5 and 2, and stores no resulting 7 or 3 unless a caller sets it.
     */
    private double chgQuantity = 0;
    private double chgLimitAmount = 0;
    /**
     * Null until setPrpPdangerRiskDtoList runs. The setter keeps the caller's collection itself,
     * so later changes to that collection show through the getter.
     */
    private Collection prpPdangerRiskDtoList = null;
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

    public void setEndorseNoEnd(String endorseNoEnd) {
        this.endorseNoEnd = endorseNoEnd;
    }

    public String getEndorseNoEnd() {
        return this.endorseNoEnd;
    }

    public void setEndorseNoShow(String endorseNoShow) {
        this.endorseNoShow = endorseNoShow;
    }

    public String getEndorseNoShow() {
        return this.endorseNoShow;
    }

    public void setRationtype(String rationtype) {
        this.rationtype = rationtype;
    }

    public String getRationtype() {
        return this.rationtype;
    }

    public void setOthValue1(String othValue1) {
        this.othValue1 = othValue1;
    }

    public String getOthValue1() {
        return this.othValue1;
    }

    public void setComCName(String comCName) {
        this.comCName = comCName;
    }

    public String getComCName() {
        return this.comCName;
    }

    public void setRiskCName(String riskCName) {
        this.riskCName = riskCName;
    }

    public String getRiskCName() {
        return this.riskCName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getInsuredName() {
        return this.insuredName;
    }

    public void setUnitamount(double unitamount) {
        this.unitamount = unitamount;
    }

    public double getUnitamount() {
        return this.unitamount;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getQuantity() {
        return this.quantity;
    }

    public void setLimitAmount(double limitAmount) {
        this.limitAmount = limitAmount;
    }

    public double getLimitAmount() {
        return this.limitAmount;
    }

    public void setChgQuantity(double chgQuantity) {
        this.chgQuantity = chgQuantity;
    }

    public double getChgQuantity() {
        return this.chgQuantity;
    }

    /**
     * Accepts any double, negative included, with no check against limitAmount or chgQuantity.
     */
    public void setChgLimitAmount(double chgLimitAmount) {
        this.chgLimitAmount = chgLimitAmount;
    }

    public double getChgLimitAmount() {
        return this.chgLimitAmount;
    }

    public void setPrpPdangerRiskDtoList(Collection prpPdangerRiskDtoList) {
        this.prpPdangerRiskDtoList = prpPdangerRiskDtoList;
    }

    public Collection getPrpPdangerRiskDtoList() {
        return this.prpPdangerRiskDtoList;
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
