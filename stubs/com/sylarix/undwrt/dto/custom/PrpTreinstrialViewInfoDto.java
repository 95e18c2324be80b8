// Stands in for the underwriting system (cession trial engine): PrpTreinstrialViewInfoDto.
package com.sylarix.undwrt.dto.custom;

import java.io.Serializable;

public class PrpTreinstrialViewInfoDto implements Serializable {
    private double amount;
    private double premium;
    private double shareRate;
    private double acceptanceAmount;
    private String businessNo = "";
    private double chgAcceptanceAmount;
    private double chgAmount;
    private double chgCommission;
    private double chgLimitAmount;
    private double chgPremium;
    private double commission;
    private String dangerDesc = "";
    private int dangerNo;
    private String flag = "";
    private double limitAmount;
    private String refNo = "";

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

    public double getShareRate() {
        return shareRate;
    }

    public void setShareRate(double shareRate) {
        this.shareRate = shareRate;
    }

    public double getAcceptanceAmount() {
        return acceptanceAmount;
    }

    public void setAcceptanceAmount(double acceptanceAmount) {
        this.acceptanceAmount = acceptanceAmount;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public double getChgAcceptanceAmount() {
        return chgAcceptanceAmount;
    }

    public void setChgAcceptanceAmount(double chgAcceptanceAmount) {
        this.chgAcceptanceAmount = chgAcceptanceAmount;
    }

    public double getChgAmount() {
        return chgAmount;
    }

    public void setChgAmount(double chgAmount) {
        this.chgAmount = chgAmount;
    }

    public double getChgCommission() {
        return chgCommission;
    }

    public void setChgCommission(double chgCommission) {
        this.chgCommission = chgCommission;
    }

    public double getChgLimitAmount() {
        return chgLimitAmount;
    }

    public void setChgLimitAmount(double chgLimitAmount) {
        this.chgLimitAmount = chgLimitAmount;
    }

    public double getChgPremium() {
        return chgPremium;
    }

    public void setChgPremium(double chgPremium) {
        this.chgPremium = chgPremium;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public String getDangerDesc() {
        return dangerDesc;
    }

    public void setDangerDesc(String dangerDesc) {
        this.dangerDesc = dangerDesc;
    }

    public int getDangerNo() {
        return dangerNo;
    }

    public void setDangerNo(int dangerNo) {
        this.dangerNo = dangerNo;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public double getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(double limitAmount) {
        this.limitAmount = limitAmount;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }
}
