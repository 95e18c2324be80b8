/*
 * Extends the tax-aware base record with display strings, two separate change premiums, one extra
 * premium value and a risk name, all set and read through plain accessors.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * Declares no serialVersionUID of its own, so Java computes a default one from this class's
 * structure; adding or removing a field here changes it and breaks reading of instances serialized
 * earlier.
 */
public class FpoRetotDto extends FpoRetotDtoBase implements Serializable {
	
	//老年人老年护理责任保费
	private double oldAgePre;
	
	// 保额(本位币)
    private String amountStr = "";

    // 保费(本位币)
    private String premiumStr = "";

    // 保额的原始币种
    private String amountChgStr = "";

    // 保费的原始币种
    private String premiumChgStr = "";
    
    // 附加合同已赚保费
    private double addPremiumChg;
    
    // 主险合同已赚保费
    private double purePremiumChg;

    private String riskName="";//险种名称

   
	public void setOldAgePre(double oldAgePre) {
		this.oldAgePre = oldAgePre;
	}

	public double getOldAgePre() {
		return oldAgePre;
	}
	
    public void setAmountStr(String amountStr) {
        System.out.println("the amounstr is :" + amountStr);
        this.amountStr = amountStr;
    }

    // 保额(本位币)
    public String getAmountStr() {
        return amountStr;
    }

    // 保费(本位币)
    public void setPremiumStr(String premiumStr) {
        // Unlike the String setters in the base class, the setters here store their argument
        // without StringUtils.rightTrim, so a null or padded string is kept unchanged.
        this.premiumStr = premiumStr;
    }

    // 保费(本位币)
    public String getPremiumStr() {
        return premiumStr;
    }

    // 保额的原始币种
    public void setAmountChgStr(String amountChgStr) {
        this.amountChgStr = amountChgStr;
    }

    // 保额的原始币种
    public String getAmountChgStr() {
        return amountChgStr;
    }

    // 保费的原始币种
    public void setPremiumChgStr(String premiumChgStr) {
        this.premiumChgStr = premiumChgStr;
    }

    // 保费的原始币种
    public String getPremiumChgStr() {
        return premiumChgStr;
    }

    public void setAddPremiumChg(double addPremiumChg) {
        this.addPremiumChg = addPremiumChg;
    }

    public double getAddPremiumChg() {
        return addPremiumChg;
    }

    /**
     * purePremiumChg and addPremiumChg are independent of the inherited premiumChg, and nothing
     * sums them.
     */
    public void setPurePremiumChg(double purePremiumChg) {
        this.purePremiumChg = purePremiumChg;
    }

    public double getPurePremiumChg() {
        return purePremiumChg;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public String getRiskName() {
        return riskName;
    }
}
