// Stands in for the policy system (prpall): row of table PrpCPfee: fee by currency of the policy copy.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpCPfeeDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String policyNo = "";
    private String riskCode = "";
    private String currency = "";
    private double amount;
    private double premium;
    private String currency1 = "";
    private double exchangeRate1;
    private double amount1;
    private double premium1;

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPremium() {
        return premium;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public String getCurrency1() {
        return currency1;
    }

    public void setCurrency1(String currency1) {
        this.currency1 = currency1;
    }

    public double getExchangeRate1() {
        return exchangeRate1;
    }

    public void setExchangeRate1(double exchangeRate1) {
        this.exchangeRate1 = exchangeRate1;
    }

    public double getAmount1() {
        return amount1;
    }

    public void setAmount1(double amount1) {
        this.amount1 = amount1;
    }

    public double getPremium1() {
        return premium1;
    }

    public void setPremium1(double premium1) {
        this.premium1 = premium1;
    }
}
