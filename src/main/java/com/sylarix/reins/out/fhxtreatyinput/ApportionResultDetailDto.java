/*
 * Holds one apportionment result row: for a risk code, businessType1 and policy type, the share
 * that one organisation, given by comCode and comName, takes. String fields start empty and the
 * proportion starts at zero, and the setters store whatever they are given without checks.
 */
package com.sylarix.reins.out.fhxtreatyinput;

import java.io.Serializable;

/**
 * 分摊结果：机构所占比例。
 */
public class ApportionResultDetailDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String riskCode = "";
    private String riskName = "";
    private String businessType1 = "";
    private String policyType = "";
    private String comCode = "";
    private String comName = "";
    /**
     * The organisation's proportion as a plain double; nothing here limits its range or checks
     * that the proportions of all rows with the same risk code, businessType1 and policy type add
     * up to any total.
     */
    private double comCodeProportion = 0;

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public String getRiskName() {
        return this.riskName;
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

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getComCode() {
        return this.comCode;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComName() {
        return this.comName;
    }

    public void setComCodeProportion(double comCodeProportion) {
        this.comCodeProportion = comCodeProportion;
    }

    public double getComCodeProportion() {
        return this.comCodeProportion;
    }
}
