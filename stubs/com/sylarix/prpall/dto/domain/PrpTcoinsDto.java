// Stands in for the policy system (prpall): row of table PrpTcoins: coinsurer of the proposal.
package com.sylarix.prpall.dto.domain;

import java.io.Serializable;

public class PrpTcoinsDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private int serialNo;
    private String coinsCode = "";
    private String coinsName = "";
    private String coinsType = "";
    private String chiefFlag = "";
    private String proportionFlag = "";
    private double coinsRate;

    public int getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public String getCoinsCode() {
        return coinsCode;
    }

    public void setCoinsCode(String coinsCode) {
        this.coinsCode = coinsCode;
    }

    public String getCoinsName() {
        return coinsName;
    }

    public void setCoinsName(String coinsName) {
        this.coinsName = coinsName;
    }

    public String getCoinsType() {
        return coinsType;
    }

    public void setCoinsType(String coinsType) {
        this.coinsType = coinsType;
    }

    public String getChiefFlag() {
        return chiefFlag;
    }

    public void setChiefFlag(String chiefFlag) {
        this.chiefFlag = chiefFlag;
    }

    public String getProportionFlag() {
        return proportionFlag;
    }

    public void setProportionFlag(String proportionFlag) {
        this.proportionFlag = proportionFlag;
    }

    public double getCoinsRate() {
        return coinsRate;
    }

    public void setCoinsRate(double coinsRate) {
        this.coinsRate = coinsRate;
    }
}
