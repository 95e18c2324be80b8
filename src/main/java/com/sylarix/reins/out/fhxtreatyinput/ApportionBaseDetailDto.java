/*
 * Carries one detail row as seven independent properties. Each is a private field with a setter
 * that stores the argument and a getter that returns it. Strings start as "" and comCodeSumPremium
 * as 0. Nothing here adds premiums up, so the total is whatever value a caller computed and set.
 */
package com.sylarix.reins.out.fhxtreatyinput;

import java.io.Serializable;

/**
 * 分摊基础明细：险种、保单性质与机构的保费。
 */
public class ApportionBaseDetailDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String riskCode = "";
    private String riskCname = "";
    private String businessType1 = "";
    private String policyType = "";
    private String comCode = "";
    private String comCname = "";
    /**
     * A double, so a total built from many premiums may differ from the exact decimal sum in the
     * last digits. The value is stored, never recalculated, and zero or negative values are
     * accepted.
     */
    private double comCodeSumPremium = 0;

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    public void setRiskCname(String riskCname) {
        this.riskCname = riskCname;
    }

    public String getRiskCname() {
        return this.riskCname;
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

    public void setComCname(String comCname) {
        this.comCname = comCname;
    }

    public String getComCname() {
        return this.comCname;
    }

    public void setComCodeSumPremium(double comCodeSumPremium) {
        this.comCodeSumPremium = comCodeSumPremium;
    }

    public double getComCodeSumPremium() {
        return this.comCodeSumPremium;
    }
}
