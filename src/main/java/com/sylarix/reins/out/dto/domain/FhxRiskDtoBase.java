/*
 * Holds one risk line of a treaty layer and section as a serializable bean: risk and policy codes,
 * currency, a share rate kept as text, estimated premium figures and a flag. Most String setters
 * pass their argument through StringUtils.rightTrim before storing it; setPolicyType stores its
 * argument as given. Numeric setters store values unchanged. FhxRiskDto builds on these accessors
 * for its copy method.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhxRiskDtoBase

    implements Serializable
{
    //Constructors

    /** default constructor */
    public FhxRiskDtoBase()
    {
    }

	/**
	 * Fixed at 1L, so field changes do not make deserialization fail; missing fields return as
	 * null or 0.
	 */
	private static final long serialVersionUID = 1L;
	private String treatyNo="";         //协议编号
    private String layerNo="";         //层号
    private String sectionNo="";         //分编号
    private String riskCode="";         //险种代码
    private String policyType="";         //保单性质
    private String currency="";         //币种
    /**
     * Held as a String, unlike the double shareRate in FhxComShareDtoBase, so callers must convert
     * it before arithmetic, and an unset value is "" rather than 0.
     */
    private String shareRate="";         //SHARERATE
    /**
     * No method here derives any of these three estimated figures from the others; each holds only
     * what its setter received.
     */
    private double estipi=0;         //估算保费
    private double estipiRate=0;         //估算费率
    private double estiPremium=0;         //估算分出保费
    private String flag="";         //有效标志

    public void setTreatyNo(String treatyNo)
    {
        this.treatyNo=StringUtils.rightTrim(treatyNo);
    }
    public String getTreatyNo()
    {
        return this.treatyNo;
    }
    public void setLayerNo(String layerNo)
    {
        this.layerNo=StringUtils.rightTrim(layerNo);
    }
    public String getLayerNo()
    {
        return this.layerNo;
    }
    public void setSectionNo(String sectionNo)
    {
        this.sectionNo=StringUtils.rightTrim(sectionNo);
    }
    public String getSectionNo()
    {
        return this.sectionNo;
    }
    public void setRiskCode(String riskCode)
    {
        this.riskCode=StringUtils.rightTrim(riskCode);
    }
    public String getRiskCode()
    {
        return this.riskCode;
    }
    public String getPolicyType() {
		return policyType;
	}
	/**
	 * Unlike the other String setters in this class, this one has no rightTrim; a null argument
	 * replaces the "" default.
	 */
	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}
	public void setCurrency(String currency)
    {
        this.currency=StringUtils.rightTrim(currency);
    }
    public String getCurrency()
    {
        return this.currency;
    }
    public void setShareRate(String shareRate)
    {
        this.shareRate=StringUtils.rightTrim(shareRate);
    }
    public String getShareRate()
    {
        return this.shareRate;
    }
    public void setEstipi(double estipi)
    {
        this.estipi=estipi;
    }
    public double getEstipi()
    {
        return this.estipi;
    }
    public void setEstipiRate(double estipiRate)
    {
        this.estipiRate=estipiRate;
    }
    public double getEstipiRate()
    {
        return this.estipiRate;
    }
    public void setEstiPremium(double estiPremium)
    {
        this.estiPremium=estiPremium;
    }
    public double getEstiPremium()
    {
        return this.estiPremium;
    }
    public void setFlag(String flag)
    {
        // Stores the rightTrim result; FhxRiskDto.autoCopyFhxRisk copies this field last.
        this.flag=StringUtils.rightTrim(flag);
    }
    public String getFlag()
    {
        return this.flag;
    }
}
