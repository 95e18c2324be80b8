/*
 * Serializable bean that carries one policy result row: the policy number, the premium, the
 * ceded-in premium and a verify flag. These are read and written only through plain getters and
 * setters.
 */
package com.sylarix.reins.out.ShouldPaymentQueryResult;

import java.io.Serializable;

/**
 * 应付保费查询中的保单查询结果Schema。
 */
public class PolicyQueryResultSchema implements Serializable {

    /**
     * With no initializers, the strings start as null and the amounts as 0.0 until they are set.
     */
    private String policyNo; // 保单号
    private double premium; // 保费
    private double rePremium; // 分入保费
    private String verifyFlag; // 保费是否确认

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public double getPremium() {
        return premium;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getRePremium() {
        return rePremium;
    }

    public void setRePremium(double rePremium) {
        this.rePremium = rePremium;
    }

    public String getVerifyFlag() {
        return verifyFlag;
    }

    public void setVerifyFlag(String verifyFlag) {
        this.verifyFlag = verifyFlag;
    }
}
