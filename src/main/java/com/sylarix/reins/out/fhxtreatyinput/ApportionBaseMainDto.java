/*
 * Holds one apportionment base row: a risk code, businessType1 and policy type together with the
 * total premium recorded for that combination. Every field starts as an empty string or zero, so a
 * freshly built row returns no nulls until a setter is handed one.
 */
package com.sylarix.reins.out.fhxtreatyinput;

import java.io.Serializable;

/**
 * 分摊基础汇总：险种、保单性质的总保费。
 */
public class ApportionBaseMainDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String riskCode = "";
    private String businessType1 = "";
    private String policyType = "";
    private double sumPremium = 0;

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getRiskCode() {
        return this.riskCode;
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

    public void setSumPremium(double sumPremium) {
        this.sumPremium = sumPremium;
    }

    public double getSumPremium() {
        return this.sumPremium;
    }
}
