// Stands in for the policy system (prpall): row of table PrpPfee: fee change by currency of the endorsement.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpPfeeDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String currency1 = "";
    private double exchangeRate1;
    private double chgAmount;
    private double chgPremium;
    private double chgPremium1;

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

    public double getChgAmount() {
        return chgAmount;
    }

    public void setChgAmount(double chgAmount) {
        this.chgAmount = chgAmount;
    }

    public double getChgPremium() {
        return chgPremium;
    }

    public void setChgPremium(double chgPremium) {
        this.chgPremium = chgPremium;
    }

    public double getChgPremium1() {
        return chgPremium1;
    }

    public void setChgPremium1(double chgPremium1) {
        this.chgPremium1 = chgPremium1;
    }
}
