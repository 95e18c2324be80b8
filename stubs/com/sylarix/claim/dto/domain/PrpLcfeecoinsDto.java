// Stands in for the claim system: PrpLcfeecoinsDto.
package com.sylarix.claim.dto.domain;

import java.io.Serializable;

public class PrpLcfeecoinsDto implements Serializable {
    private String coinsCode = "";
    private double coinsSumpaid;
    private String lossFeeType = "";

    public String getCoinsCode() {
        return coinsCode;
    }

    public void setCoinsCode(String coinsCode) {
        this.coinsCode = coinsCode;
    }

    public double getCoinsSumpaid() {
        return coinsSumpaid;
    }

    public void setCoinsSumpaid(double coinsSumpaid) {
        this.coinsSumpaid = coinsSumpaid;
    }

    public String getLossFeeType() {
        return lossFeeType;
    }

    public void setLossFeeType(String lossFeeType) {
        this.lossFeeType = lossFeeType;
    }
}
