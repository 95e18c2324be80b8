/*
 * Pairs a bill number and company, risk and article codes with a kind rate. Unlike its sibling
 * DTOs it is not Serializable and its public fields have no initializers, so strings start null
 * and kindRate at 0.0, and callers may bypass the setters.
 */
package com.sylarix.reins.out.dto.custom;

/**
 * 账单险类
 */

public class AccKindDto   {
	
    public String accNo;

    public String comCode;

    public String riskCode;

    public String articleCode;

    public double kindRate;

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getArticleCode() {
        return articleCode;
    }

    public void setArticleCode(String articleCode) {
        this.articleCode = articleCode;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public double getKindRate() {
        return kindRate;
    }

    public void setKindRate(double kindRate) {
        this.kindRate = kindRate;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }
}
