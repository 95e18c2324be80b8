// Stands in for the policy system (prpall): row of table PrpTcoinsDetail: coinsurer share detail of the proposal.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpTcoinsDetailDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private int serialNo;
    private String currency = "";
    private double coinsAmount;
    private double coinsPremium;
    private double middleCostFee;

    public int getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getCoinsAmount() {
        return coinsAmount;
    }

    public void setCoinsAmount(double coinsAmount) {
        this.coinsAmount = coinsAmount;
    }

    public double getCoinsPremium() {
        return coinsPremium;
    }

    public void setCoinsPremium(double coinsPremium) {
        this.coinsPremium = coinsPremium;
    }

    public double getMiddleCostFee() {
        return middleCostFee;
    }

    public void setMiddleCostFee(double middleCostFee) {
        this.middleCostFee = middleCostFee;
    }
}
