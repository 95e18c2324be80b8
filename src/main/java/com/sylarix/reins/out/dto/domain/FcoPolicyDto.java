/*
 * Extends FcoPolicyDtoBase with extra policy fields, each reached through a plain getter and
 * setter. Several numbers have a String twin with a Str suffix, such as premiumChg and
 * premiumChgStr, alongside display-name strings such as currencyName and riskName. The class never
 * converts between these, so whoever fills the DTO must keep each pair consistent. Unlike the
 * String setters in FcoItemDtoBase and FcoPlaneDtoBase, these setters store their argument without
 * StringUtils.rightTrim, so trailing spaces survive. Strings default to empty, numbers to 0 and
 * endorDate to a new DateTime, but fsoPlanDtoList starts as null.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;
import java.util.Collection;

public class FcoPolicyDto extends FcoPolicyDtoBase implements Serializable {

    private String endorNo = "";
    private String endorType = "";
    private String endorTypeName = "";
    private String endorDesc = "";
    private DateTime endorDate = new DateTime();
    /**
     * A text twin of a number, set separately from any numeric value, so it can hold any
     * formatting, or go stale if only the number is updated.
     */
    private String premiumStr = "";
    private String amountStr = "";
    /**
     * Change amounts may be negative; setAmountChg and setPremiumChg enforce no sign or range.
     */
    private double amountChg = 0;
    private double premiumChg = 0;
    private String premiumChgStr = "";
    private String amountChgStr = "";
    private String transModeName = "";
    private String regionFlagName = "";
    private String claimFlagName = "";
    private double sumRate = 0;
    private String sumAccumulateStr = "";
    private String sumSaleStr = "";
    private String strNopay = "";
    private String kindCode = "";
    private String shipCName = "";
    private String registrySite = "";
    /**
     * warPremium is not computed from warRate: after setting warRate to 0.01, the caller must
     * still set warPremium, and warPremiumStr separately as well.
     */
    private double warRate = 0;
    private double warPremium = 0;
    private String warPremiumStr = "";

    /**
     * Declared as int here, while FcoItemDtoBase and FcoPlaneDtoBase hold serialNo as a double;
     * copying 2.5 from one of those needs an explicit cast, which truncates the value to 2.
     */
    private int serialNo = 0;
    private String strRemarks = "";
    /**
     * Package-private and the only field that starts as null, so code in this package can read or
     * replace it without the accessors, and callers must check for null before iterating. The raw
     * Collection type means element types are not checked at compile time.
     */
    Collection fsoPlanDtoList = null;
    private String strPlan="";
    /**
     * Stored as given with no range check.
     */
    private double coinsShare = 0;
    private String strItemName = "";
    private String riskKindCName = "";
    private String currencyName = "";
    private String className = "";
    private String riskName = "";
    private String conveyTypeName="";
    
    /**
     * overAgePremium and overAgePremiumStr follow the same pairing rule as the other number and
     * text twins: each is set on its own.
     */
    private double overAgePremium = 0;
    private String overAgePremiumStr="";
    
    
    public void setEndorNo(String endorNo) {
        // Stores the argument as is, including null and trailing spaces; every setter in this
        // class follows the same rule.
        this.endorNo = endorNo;
    }

    public String getEndorNo() {
        return endorNo;
    }

    public void setEndorType(String endorType) {
        this.endorType = endorType;
    }

    public String getEndorType() {
        return endorType;
    }

    public void setEndorTypeName(String endorTypeName) {
        this.endorTypeName = endorTypeName;
    }

    public String getEndorTypeName() {
        return endorTypeName;
    }

    public void setAmountChg(double amountChg) {
        this.amountChg = amountChg;
    }

    public double getAmountChg() {
        return amountChg;
    }

    public void setPremiumChg(double premiumChg) {
        this.premiumChg = premiumChg;
    }

    public double getPremiumChg() {
        return premiumChg;
    }

    public void setEndorDesc(String endorDesc) {
        this.endorDesc = endorDesc;
    }

    public String getEndorDesc() {
        return endorDesc;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public void setAmountChgStr(String amountChgStr) {
        this.amountChgStr = amountChgStr;
    }

    public String getAmountChgStr() {
        return amountChgStr;
    }

    public void setPremiumStr(String premiumStr) {
        this.premiumStr = premiumStr;
    }

    public String getPremiumStr() {
        return premiumStr;
    }

    public void setPremiumChgStr(String premiumChgStr) {
        this.premiumChgStr = premiumChgStr;
    }

    public String getPremiumChgStr() {
        return premiumChgStr;
    }

    public void setTransModeName(String transModeName) {
        this.transModeName = transModeName;
    }

    public String getTransModeName() {
        return transModeName;
    }

    public void setRegionFlagName(String regionFlagName) {
        this.regionFlagName = regionFlagName;
    }

    public String getRegionFlagName() {
        return regionFlagName;
    }

    public void setClaimFlagName(String claimFlagName) {
        this.claimFlagName = claimFlagName;
    }

    public String getClaimFlagName() {
        return claimFlagName;
    }

    public void setSumRate(double sumRate) {
        this.sumRate = sumRate;
    }

    public double getSumRate() {
        return sumRate;
    }

    public void setSumAccumulateStr(String sumAccumulateStr) {
        this.sumAccumulateStr = sumAccumulateStr;
    }

    public String getSumAccumulateStr() {
        return sumAccumulateStr;
    }

    public void setSumSaleStr(String sumSaleStr) {
        this.sumSaleStr = sumSaleStr;
    }

    public String getSumSaleStr() {
        return sumSaleStr;
    }

    public void setStrNopay(String strNopay) {
        this.strNopay = strNopay;
    }

    public String getStrNopay() {
        return strNopay;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    public String getKindCode() {
        return kindCode;
    }

    public void setShipCName(String shipCName) {
        this.shipCName = shipCName;
    }

    public String getShipCName() {
        return shipCName;
    }

    public void setRegistrySite(String registrySite) {
        this.registrySite = registrySite;
    }

    public String getRegistrySite() {
        return registrySite;
    }

    public void setWarRate(double warRate) {
        this.warRate = warRate;
    }

    public double getWarRate() {
        return warRate;
    }

    public void setWarPremium(double warPremium) {
        this.warPremium = warPremium;
    }

    public double getWarPremium() {
        return warPremium;
    }

    public void setWarPremiumStr(String warPremiumStr) {
        this.warPremiumStr = warPremiumStr;
    }

    public String getWarPremiumStr() {
        return warPremiumStr;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public void setStrRemarks(String strRemarks) {
        this.strRemarks = strRemarks;
    }

    public String getStrRemarks() {
        return strRemarks;
    }

    public void setFsoPlanDtoList(Collection fsoPlanDtoList) {
        // Keeps the caller's collection reference, so later changes to that collection show
        // through getFsoPlanDtoList; passing null puts the field back to its initial state.
        this.fsoPlanDtoList = fsoPlanDtoList;
    }

    public Collection getFsoPlanDtoList() {
        return fsoPlanDtoList;
    }

    public void setStrPlan(String strPlan) {
        this.strPlan = strPlan;
    }

    public String getStrPlan() {
        return strPlan;
    }

    public void setCoinsShare(double coinsShare) {
        this.coinsShare = coinsShare;
    }

    public double getCoinsShare() {
        return coinsShare;
    }

    public void setStrItemName(String strItemName) {
        this.strItemName = strItemName;
    }

    public String getStrItemName() {
        return strItemName;
    }

    public void setRiskKindCName(String riskKindCName) {
        this.riskKindCName = riskKindCName;
    }

    public String getRiskKindCName() {
        return riskKindCName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

	public String getConveyTypeName() {
		return conveyTypeName;
	}

	public void setConveyTypeName(String conveyTypeName) {
		this.conveyTypeName = conveyTypeName;
	}

	public String getRiskName() {
		return riskName;
	}

    /**
     * Runs no code, so every field keeps its declared initializer, including the null
     * fsoPlanDtoList.
     */
    public FcoPolicyDto() {
    }

	public void setOverAgePremium(double overAgePremium) {
		this.overAgePremium = overAgePremium;
	}

	public double getOverAgePremium() {
		return overAgePremium;
	}

	public void setOverAgePremiumStr(String overAgePremiumStr) {
		this.overAgePremiumStr = overAgePremiumStr;
	}

	public String getOverAgePremiumStr() {
		return overAgePremiumStr;
	}

	public void setEndorDate(DateTime endorDate) {
		// Replaces the DateTime created at construction with the caller's reference; null is
		// accepted and returned as is by getEndorDate.
		this.endorDate = endorDate;
	}

	public DateTime getEndorDate() {
		return endorDate;
	}
}
