/*
 * Serializable bean holding a policy's totals in two currencies: amount and premium in sCurrency,
 * an exchange rate, and amountEx and premiumEx in tCurrency. All values are set independently, and
 * string setters pass input through StringUtils.rightTrim.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpCdangerTotDtoBase  implements Serializable{
private static final long serialVersionUID = PrpCdangerTotDtoBase.class.getName().hashCode();
    private String policyNo = "";
    private int dangerNo = 0;
    private String sCurrency = "";
    private double amount = 0;
    private double premium = 0;
    private String tCurrency = "";
    /**
     * exchRate, amountEx and premiumEx are stored values only. No method multiplies amount or
     * premium by the rate, so setting exchRate alone leaves amountEx and premiumEx unchanged.
     */
    private double exchRate = 0;
    private double amountEx = 0;
    private double premiumEx = 0;
    private String flag = "";

    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }
    public String getPolicyNo() {
        return this.policyNo;
    }
    public void setDangerNo(int dangerNo) {
        this.dangerNo = dangerNo;
    }
    public int getDangerNo() {
        return this.dangerNo;
    }
    /**
     * Under the JavaBeans rule that a name starting with two capitals is not decapitalized,
     * getSCurrency and setSCurrency expose a property named SCurrency, not sCurrency.
     * Reflection-based copying or binding must use that name, and the same holds for TCurrency.
     */
    public void setSCurrency(String sCurrency) {
        this.sCurrency = StringUtils.rightTrim(sCurrency);
    }
    public String getSCurrency() {
        return this.sCurrency;
    }
    public void setAmount(double amount) {
        this.amount = amount;
    }
    public double getAmount() {
        return this.amount;
    }
    public void setPremium(double premium) {
        this.premium = premium;
    }
    public double getPremium() {
        return this.premium;
    }
    public void setTCurrency(String tCurrency) {
        this.tCurrency = StringUtils.rightTrim(tCurrency);
    }
    public String getTCurrency() {
        return this.tCurrency;
    }
    /**
     * Any double is accepted, including zero, and there is no division here that a zero rate could
     * break.
     */
    public void setExchRate(double exchRate) {
        this.exchRate = exchRate;
    }
    public double getExchRate() {
        return this.exchRate;
    }
    public void setAmountEx(double amountEx) {
        this.amountEx = amountEx;
    }
    public double getAmountEx() {
        return this.amountEx;
    }
    public void setPremiumEx(double premiumEx) {
        this.premiumEx = premiumEx;
    }
    public double getPremiumEx() {
        return this.premiumEx;
    }
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }
    public String getFlag() {
        return this.flag;
    }

}
