/*
 * Holds summed amount, premium and paid figures for one comName and UWyear pair, each defaulting
 * to zero. No method calculates between them, so nothing here keeps the three sums consistent with
 * one another.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class CBpolicyByBusinessTownDto implements Serializable {

    private String comName = "";
    private String UWyear = "";
    private double sumAmount = 0.00;
    private double sumpremium = 0.00;
    private double sumpaid = 0.00;

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getUWyear() {
        return UWyear;
    }

    /**
     * The parameter wyear is written straight into the capitalised field UWyear.
     */
    public void setUWyear(String wyear) {
        UWyear = wyear;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public double getSumpremium() {
        return sumpremium;
    }

    public void setSumpremium(double sumpremium) {
        this.sumpremium = sumpremium;
    }

    public double getSumpaid() {
        return sumpaid;
    }

    public void setSumpaid(double sumpaid) {
        this.sumpaid = sumpaid;
    }
}
