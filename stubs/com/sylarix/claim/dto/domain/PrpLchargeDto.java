// Stands in for the claim system: PrpLchargeDto.
package com.sylarix.claim.dto.domain;

import java.io.Serializable;

public class PrpLchargeDto implements Serializable {
    private String compensateNo = "";
    private String currency = "";
    private String kindCode = "";
    private String kindName = "";
    private String riskCode = "";
    private double sumRealPay;

    public String getCompensateNo() {
        return compensateNo;
    }

    public void setCompensateNo(String compensateNo) {
        this.compensateNo = compensateNo;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getKindCode() {
        return kindCode;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public double getSumRealPay() {
        return sumRealPay;
    }

    public void setSumRealPay(double sumRealPay) {
        this.sumRealPay = sumRealPay;
    }
}
