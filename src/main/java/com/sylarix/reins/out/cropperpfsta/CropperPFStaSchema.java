/*
 * Holds one row of figures keyed by a risk code and a region code, each with its name, plus
 * several double amounts and a few string columns, all reached through plain accessors. Doubles
 * start at 0.0 and strings at null until a setter runs. setSchema copies every field from another
 * instance in one call, so an existing object can take over another row's values without a new
 * object being built.
 */
package com.sylarix.reins.out.cropperpfsta;

import java.io.Serializable;

public class CropperPFStaSchema implements Serializable {

    private String riskCode;
    private String riskCName;
    private String regionCode;
    private String regionName;
    /**
     * amount, insureArea and premium are primitive doubles, so a value that was never set reads as
     * 0.0 and cannot be told apart from a real zero.
     */
    private double amount;
    private double insureArea;
    private double premium;
    private String bdsl;
    private double disasterArea;
    private String peiAnShL;
    private double yjpk;
    private double wjpk;

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getRiskCName() {
        return riskCName;
    }

    public void setRiskCName(String riskCName) {
        this.riskCName = riskCName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getInsureArea() {
        return insureArea;
    }

    public void setInsureArea(double insureArea) {
        this.insureArea = insureArea;
    }

    public double getPremium() {
        return premium;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public String getBdsl() {
        return bdsl;
    }

    public void setBdsl(String bdsl) {
        this.bdsl = bdsl;
    }

    public double getDisasterArea() {
        return disasterArea;
    }

    public void setDisasterArea(double disasterArea) {
        this.disasterArea = disasterArea;
    }

    public String getPeiAnShL() {
        return peiAnShL;
    }

    public void setPeiAnShL(String peiAnShL) {
        this.peiAnShL = peiAnShL;
    }

    public double getYjpk() {
        return yjpk;
    }

    public void setYjpk(double yjpk) {
        this.yjpk = yjpk;
    }

    public double getWjpk() {
        return wjpk;
    }

    public void setWjpk(double wjpk) {
        this.wjpk = wjpk;
    }

    /**
     * Overwrites all twelve fields with the values read through cSchema's getters; strings are
     * shared by reference and doubles are copied by value. A null cSchema throws
     * NullPointerException on the first getter call, before any field has changed. A field added
     * to this class must also be copied here, or setSchema will leave that field's old value in
     * place.
     */
    public void setSchema(CropperPFStaSchema cSchema) {
        this.riskCode = cSchema.getRiskCode();
        this.riskCName = cSchema.getRiskCName();
        this.regionCode = cSchema.getRegionCode();
        this.regionName = cSchema.getRegionName();
        this.amount = cSchema.getAmount();
        this.insureArea = cSchema.getInsureArea();
        this.premium = cSchema.getPremium();
        this.bdsl = cSchema.getBdsl();
        this.disasterArea = cSchema.getDisasterArea();
        this.peiAnShL = cSchema.getPeiAnShL();
        this.yjpk = cSchema.getYjpk();
        this.wjpk = cSchema.getWjpk();
    }
}
