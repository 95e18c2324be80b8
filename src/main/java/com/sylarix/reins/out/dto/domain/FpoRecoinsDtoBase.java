/*
 * Carries one record as a serializable bean with paired getters and setters and no other logic.
 * String setters store the result of StringUtils.rightTrim, double setters store their argument as
 * given, and every field starts empty or at zero, so an unset getter returns a blank value rather
 * than null.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FpoRecoinsDtoBase implements Serializable{
    /**
     * The serial version UID is the hash code of the fully qualified class name. Because
     * String.hashCode is fixed by the Java platform, the value stays the same across JVMs until
     * the class is renamed or moved. After such a rename or move, earlier serialized instances
     * would fail to deserialize.
     */
    private static final long serialVersionUID = FpoRecoinsDtoBase.class.getName().hashCode();
    private String reendorNo = "";
    private String repolicyNo  = "";
    private String coinsType  = "";
    private String coinsCode  = "";
    private String coinsName  = "";
    /**
     * The rate fields are plain doubles with no range check. Nothing here makes shareRate,
     * retentionRate, ttyShareRate and facShareRate add up to any total.
     */
    private double shareRate  = 0;
    private double retentionRate  = 0;
    /**
     * retentionFlag is a trimmed string set independently of retentionRate, and neither setter
     * changes the other.
     */
    private String retentionFlag  = ""; 
    private double ttyShareRate  = 0;
    private double facShareRate  = 0;
    private String payCode  = "";
    private String payName  = "";

    public FpoRecoinsDtoBase() {

    }

    public void setReendorNo(String reendorNo) {
        this.reendorNo = StringUtils.rightTrim(reendorNo);
    }

    public String getReendorNo() {
        return reendorNo;
    }

    public void setRepolicyNo(String repolicyNo) {
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }

    public String getRepolicyNo() {
        return repolicyNo;
    }

    public void setCoinsType(String coinsType) {
        this.coinsType = StringUtils.rightTrim(coinsType);
    }

    public String getCoinsType() {
        return coinsType;
    }

    public void setCoinsCode(String coinsCode) {
        this.coinsCode = StringUtils.rightTrim(coinsCode);
    }

    public String getCoinsCode() {
        return coinsCode;
    }

    public void setCoinsName(String coinsName) {
        this.coinsName = StringUtils.rightTrim(coinsName);
    }

    public String getCoinsName() {
        return coinsName;
    }

    public void setShareRate(double shareRate) {
        this.shareRate = shareRate;
    }

    public double getShareRate() {
        return shareRate;
    }

    public void setRetentionRate(double retentionRate) {
        this.retentionRate = retentionRate;
    }

    public double getRetentionRate() {
        return retentionRate;
    }

    public void setRetentionFlag(String retentionFlag) {
        this.retentionFlag = StringUtils.rightTrim(retentionFlag);
    }

    public String getRetentionFlag() {
        return retentionFlag;
    }

    public void setTtyShareRate(double ttyShareRate) {
        this.ttyShareRate = ttyShareRate;
    }

    public double getTtyShareRate() {
        return ttyShareRate;
    }

    public void setFacShareRate(double facShareRate) {
        this.facShareRate = facShareRate;
    }

    public double getFacShareRate() {
        return facShareRate;
    }

    public void setPayCode(String payCode) {
        this.payCode = StringUtils.rightTrim(payCode);
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayName(String payName) {
        this.payName = StringUtils.rightTrim(payName);
    }

    public String getPayName() {
        return payName;
    }



}
