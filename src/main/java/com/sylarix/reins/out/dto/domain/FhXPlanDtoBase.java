/*
 * Holds a plan row that ties a treaty, layer and section to a risk category and a risk (codes and
 * names), a business type, policy type and currency, with estimated amounts estiEpi and
 * riskEstiEpi and a rate riskEpiRate. It also records a creator code and DateTime, a validStatus
 * and a flag. Every String setter passes its argument through StringUtils.rightTrim, and the three
 * doubles and the DateTime are stored as given. No field is computed from another, so any relation
 * between the two amounts and the rate is not enforced by this class.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhXPlanDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    private String treatyNo="";
    private String layerNo="";
    private String sectionNo="";
    /**
     * Category code and name are set separately, so nothing here keeps a name matched to its code;
     * the same holds for riskCode and riskName.
     */
    private String riskCategoryCode="";
    private String riskCategoryName="";
    private String riskCode="";
    private String riskName="";
    private String businessType1="";
    private String policyType="";
    private String currency="";
    /**
     * estiEpi, riskEstiEpi and riskEpiRate default to 0.0 and accept any double; for instance,
     * riskEpiRate is not recomputed when either amount changes.
     */
    private double estiEpi=0.0;
    private double riskEstiEpi=0.0;
    private double riskEpiRate=0.0;
    private String createCode="";
    /**
     * Each instance creates its own DateTime at construction; getCreateDate returns that same
     * reference rather than a copy, so the caller and the bean share one object.
     */
    private DateTime createDate=new DateTime();
    /**
     * Stored as a free String after rightTrim; this class checks no set of allowed status values.
     */
    private String validStatus="";
    private String flag="";

    public void setTreatyNo(String _TreatyNo) {
        treatyNo = StringUtils.rightTrim( _TreatyNo );
    }

    public String getTreatyNo() {
        return treatyNo;
    }

    public void setLayerNo(String _LayerNo) {
        layerNo = StringUtils.rightTrim( _LayerNo );
    }

    public String getLayerNo() {
        return layerNo;
    }

    public void setSectionNo(String _SectionNo) {
        sectionNo = StringUtils.rightTrim( _SectionNo );
    }

    public String getSectionNo() {
        return sectionNo;
    }

    public void setRiskCategoryCode(String _RiskCategoryCode) {
        riskCategoryCode = StringUtils.rightTrim( _RiskCategoryCode );
    }

    public String getRiskCategoryCode() {
        return riskCategoryCode;
    }

    public void setRiskCategoryName(String _RiskCategoryName) {
        riskCategoryName = StringUtils.rightTrim( _RiskCategoryName );
    }

    public String getRiskCategoryName() {
        return riskCategoryName;
    }

    public void setRiskCode(String _RiskCode) {
        riskCode = StringUtils.rightTrim( _RiskCode );
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskName(String _RiskName) {
        riskName = StringUtils.rightTrim( _RiskName );
    }

    public String getRiskName() {
        return riskName;
    }

    public void setBusinessType1(String _BusinessType1) {
        businessType1 = StringUtils.rightTrim( _BusinessType1 );
    }

    public String getBusinessType1() {
        return businessType1;
    }

    public void setPolicyType(String _PolicyType) {
        policyType = StringUtils.rightTrim( _PolicyType );
    }

    public String getPolicyType() {
        return policyType;
    }

    public void setCurrency(String _Currency) {
        currency = StringUtils.rightTrim( _Currency );
    }

    public String getCurrency() {
        return currency;
    }

    public void setEstiEpi(double _EstiEpi) {
        estiEpi = _EstiEpi;
    }

    public double getEstiEpi() {
        return estiEpi;
    }

    public void setRiskEstiEpi(double _RiskEstiEpi) {
        riskEstiEpi = _RiskEstiEpi;
    }

    public double getRiskEstiEpi() {
        return riskEstiEpi;
    }

    public void setRiskEpiRate(double _RiskEpiRate) {
        riskEpiRate = _RiskEpiRate;
    }

    public double getRiskEpiRate() {
        return riskEpiRate;
    }

    public void setCreateCode(String _CreateCode) {
        createCode = StringUtils.rightTrim( _CreateCode );
    }

    public String getCreateCode() {
        return createCode;
    }

    public void setCreateDate(DateTime _CreateDate) {
        createDate = _CreateDate;
    }

    public DateTime getCreateDate() {
        return createDate;
    }

    public void setValidStatus(String _ValidStatus) {
        validStatus = StringUtils.rightTrim( _ValidStatus );
    }

    public String getValidStatus() {
        return validStatus;
    }

    public void setFlag(String _Flag) {
        flag = StringUtils.rightTrim( _Flag );
    }

    public String getFlag() {
        return flag;
    }

}
