/*
 * Carries a single Balance together with four string keys (PayCode, CoinsType, BusinessFlag,
 * Currency) through plain getters and setters.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class AccCashLossDto implements Serializable {
    public AccCashLossDto() {
    }

    public void setPayCode(String pPayCode) {
        PayCode = pPayCode;
    }

    public String getPayCode() {
        return PayCode;
    }

    public void setCoinsType(String pCoinsType) {
        CoinsType = pCoinsType;
    }

    public String getCoinsType() {
        return CoinsType;
    }

    public void setBusinessFlag(String pBusinessFlag) {
        BusinessFlag = pBusinessFlag;
    }

    public String getBusinessFlag() {
        return BusinessFlag;
    }

    public void setCurrency(String pCurrency) {
        Currency = pCurrency;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setBalance(double pBalance) {
        Balance = pBalance;
    }

    public double getBalance() {
        return Balance;
    }

    /**
     * The fields are declared after the accessors and start as empty strings and 0.0. Getters
     * therefore return "" rather than null unless a setter was given null.
     */
    private String PayCode = "";
    private String CoinsType = "";
    private String BusinessFlag = "";
    private String Currency = "";
    private double Balance = 0.0D;


}
