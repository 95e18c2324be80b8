/*
 * Holds one item record as a mutable bean. It inherits the trimmed base fields and adds four
 * string fields and four double fields, each starting at an empty string or zero, so an unset
 * getter never returns null.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FpoItemDto extends FpoItemDtoBase implements Serializable {

    private String rateStr="";
    private String sCurrency="";
    private String exchRate="";
    private String belongType="";
    /**
     * The four doubles default to zero and are set independently of one another. Nothing here
     * derives any of them from exchRate, rateStr or the inherited amount and premium.
     */
    private double amountEx = 0 ;
    private double premiumEx = 0 ;

    private double amountChgEx = 0 ;
    private double premiumChgEx = 0 ;

    public FpoItemDto() {

    }

    /**
     * Unlike the inherited string setters, the setters in this class store their argument
     * unchanged, with no rightTrim. A null argument therefore replaces the empty default.
     */
    public void setExchRate(String exchRate) {
        this.exchRate = exchRate;
    }

    public String getExchRate() {
        return exchRate;
    }

    public void setBelongType(String belongType) {
        this.belongType = belongType;
    }

    public String getBelongType() {
        return belongType;
    }

    public void setRateStr(String rateStr) {
        this.rateStr = rateStr;
    }

    public String getRateStr() {
        return rateStr;
    }

    public void setSCurrency(String sCurrency) {
        this.sCurrency = sCurrency;
    }

    public String getSCurrency() {
        return sCurrency;
    }

    public void setPremiumEx(double premiumEx) {
        this.premiumEx = premiumEx;
    }

    public double getPremiumEx() {
        return premiumEx;
    }

    public void setAmountEx(double amountEx) {
        this.amountEx = amountEx;
    }

    public double getAmountEx() {
        return amountEx;
    }

    public void setPremiumChgEx(double premiumChgEx) {
        this.premiumChgEx = premiumChgEx;
    }

    public double getPremiumChgEx() {
        return premiumChgEx;
    }

    public void setAmountChgEx(double amountChgEx) {
        this.amountChgEx = amountChgEx;
    }

    public double getAmountChgEx() {
        return amountChgEx;
    }
}
