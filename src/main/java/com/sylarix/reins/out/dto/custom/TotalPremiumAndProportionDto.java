/*
 * Holds premium totals and proportion values for one risk code and risk name: a grand total plus
 * six separately prefixed sub-totals, each paired with a proportion of the same prefix. Nothing is
 * computed here. Every value is set by the caller, so a proportion keeps its last set value even
 * after its matching sum changes. Every field starts at 0 or the empty string. The class is
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape, and
 * adding, removing or renaming a field changes it.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class TotalPremiumAndProportionDto implements Serializable{
    /**
     * Grand total. The class does not check that it equals the sum of the six prefixed totals
     * below; each is set on its own.
     */
    private double sumpremium = 0;
    private double CCsumpremium = 0;
    private double GCsumpremium = 0;
    private double YWsumpremium = 0;
    private double ZRsumpremium = 0;
    /**
     * Through java.beans.Introspector, getSsumpremium maps to the property ssumpremium, because
     * only its first letter is upper case and that letter gets lowered. getCCsumpremium keeps
     * CCsumpremium unchanged because its first two letters are upper case, and the same holds for
     * SProportion and CCProportion.
     */
    private double Ssumpremium = 0;
    private double Csumpremium = 0;

    private double CCProportion = 0;
    private double GCProportion = 0;
    private double YWProportion = 0;
    private double ZRProportion = 0;
    private double SProportion = 0;
    private double CProportion = 0;

    private String riskCode = "";
    private String riskName = "";
    private double riskProportion = 0;
    public double getSumpremium() {
        return sumpremium;
    }
    public void setSumpremium(double sumpremium) {
        this.sumpremium = sumpremium;
    }
    public double getCCsumpremium() {
        return CCsumpremium;
    }
    /**
     * The parameter name differs from the field, but the value is stored into CCsumpremium exactly
     * as passed. The other prefixed setters below work the same way, whatever their parameter is
     * called.
     */
    public void setCCsumpremium(double csumpremium) {
        CCsumpremium = csumpremium;
    }
    public double getGCsumpremium() {
        return GCsumpremium;
    }
    public void setGCsumpremium(double csumpremium) {
        GCsumpremium = csumpremium;
    }
    public double getYWsumpremium() {
        return YWsumpremium;
    }
    public void setYWsumpremium(double wsumpremium) {
        YWsumpremium = wsumpremium;
    }
    public double getZRsumpremium() {
        return ZRsumpremium;
    }
    public void setZRsumpremium(double rsumpremium) {
        ZRsumpremium = rsumpremium;
    }
    public double getSsumpremium() {
        return Ssumpremium;
    }
    public void setSsumpremium(double ssumpremium) {
        Ssumpremium = ssumpremium;
    }
    public double getCsumpremium() {
        return Csumpremium;
    }
    public void setCsumpremium(double csumpremium) {
        Csumpremium = csumpremium;
    }
    public double getCCProportion() {
        return CCProportion;
    }
    public void setCCProportion(double proportion) {
        CCProportion = proportion;
    }
    public double getGCProportion() {
        return GCProportion;
    }
    public void setGCProportion(double proportion) {
        GCProportion = proportion;
    }
    public double getYWProportion() {
        return YWProportion;
    }
    public void setYWProportion(double proportion) {
        YWProportion = proportion;
    }
    public double getZRProportion() {
        return ZRProportion;
    }
    public void setZRProportion(double proportion) {
        ZRProportion = proportion;
    }
    public double getSProportion() {
        return SProportion;
    }
    public void setSProportion(double proportion) {
        SProportion = proportion;
    }
    public double getCProportion() {
        return CProportion;
    }
    public void setCProportion(double proportion) {
        CProportion = proportion;
    }
    public String getRiskCode() {
        return riskCode;
    }
    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }
    public String getRiskName() {
        return riskName;
    }
    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }
    public double getRiskProportion() {
        return riskProportion;
    }
    public void setRiskProportion(double riskProportion) {
        this.riskProportion = riskProportion;
    }
}
