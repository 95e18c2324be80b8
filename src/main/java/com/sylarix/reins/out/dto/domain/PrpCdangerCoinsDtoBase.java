/*
 * Serializable bean holding one coinsurance row: policy and main policy numbers, two integer
 * numbers, coinsurer code, name and type, a rate, flags, a currency and three monetary amounts.
 * Each string setter passes input through StringUtils.rightTrim, and each numeric setter stores
 * its argument unchanged. No field is computed from another, and every field starts at "" or 0.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpCdangerCoinsDtoBase  implements Serializable{
/**
 * The value comes from String.hashCode of the fully qualified class name. It stays stable while
 * the name is unchanged, but it shifts if the class is renamed or moved to another package, and
 * then earlier serialized instances fail to deserialize.
 */
private static final long serialVersionUID = PrpCdangerCoinsDtoBase.class.getName().hashCode();
    private String policyNo = "";
    private int dangerNo = 0;
    private int serialNo = 0;
    private String mainPolicyNo = "";
    private String coinsCode = "";
    private String coinsName = "";
    private String coinsType = "";
    /**
     * No setter checks ranges: coinsRate, coinsAmount, coinsPremium and middleCostFee accept any
     * double, including negatives and NaN.
     */
    private double coinsRate = 0;
    private String chiefFlag = "";
    private String proportionFlag = "";
    private String currency = "";
    private double coinsAmount = 0;
    private double coinsPremium = 0;
    private double middleCostFee = 0;
    private String flag = "";

    public void setPolicyNo(String policyNo) {
        // Stores what StringUtils.rightTrim returns rather than the raw argument, as every string
        // setter in this class does.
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
    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }
    public int getSerialNo() {
        return this.serialNo;
    }
    public void setMainPolicyNo(String mainPolicyNo) {
        this.mainPolicyNo = StringUtils.rightTrim(mainPolicyNo);
    }
    public String getMainPolicyNo() {
        return this.mainPolicyNo;
    }
    public void setCoinsCode(String coinsCode) {
        this.coinsCode = StringUtils.rightTrim(coinsCode);
    }
    public String getCoinsCode() {
        return this.coinsCode;
    }
    public void setCoinsName(String coinsName) {
        this.coinsName = StringUtils.rightTrim(coinsName);
    }
    public String getCoinsName() {
        return this.coinsName;
    }
    public void setCoinsType(String coinsType) {
        this.coinsType = StringUtils.rightTrim(coinsType);
    }
    public String getCoinsType() {
        return this.coinsType;
    }
    public void setCoinsRate(double coinsRate) {
        this.coinsRate = coinsRate;
    }
    public double getCoinsRate() {
        return this.coinsRate;
    }
    public void setChiefFlag(String chiefFlag) {
        this.chiefFlag = StringUtils.rightTrim(chiefFlag);
    }
    public String getChiefFlag() {
        return this.chiefFlag;
    }
    public void setProportionFlag(String proportionFlag) {
        this.proportionFlag = StringUtils.rightTrim(proportionFlag);
    }
    public String getProportionFlag() {
        return this.proportionFlag;
    }
    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }
    public String getCurrency() {
        return this.currency;
    }
    public void setCoinsAmount(double coinsAmount) {
        this.coinsAmount = coinsAmount;
    }
    public double getCoinsAmount() {
        return this.coinsAmount;
    }
    public void setCoinsPremium(double coinsPremium) {
        this.coinsPremium = coinsPremium;
    }
    public double getCoinsPremium() {
        return this.coinsPremium;
    }
    public void setMiddleCostFee(double middleCostFee) {
        this.middleCostFee = middleCostFee;
    }
    public double getMiddleCostFee() {
        return this.middleCostFee;
    }
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }
    public String getFlag() {
        return this.flag;
    }

}
