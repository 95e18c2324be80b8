/*
 * Base bean for a placement summary: repolicy, treaty and section numbers, reinsurance mode, share
 * rate, currency, amount, premium, flags and tax figures. Most string setters pass their argument
 * through StringUtils.rightTrim before storing it, while numeric setters and setTaxFlag store
 * values as given; the getters return the stored value. FcoAbstractDto adds display strings on
 * top, and an instance of it is serialized together with these inherited fields.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/********************************************************
* FormName：ժǼʵDTO
********************************************************/
public class FcoAbstractDtoBase implements Serializable
{
    /**
     * Derived from the hash of the fully qualified class name, so it stays fixed while the class
     * keeps its name and package. Renaming or moving the class changes the value, and previously
     * serialized instances then fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = FcoAbstractDtoBase.class
                .getName().hashCode();
    //Description:ٱ
    private String repolicyNo = "";
    //Description:Ľʽ
    private String reinsMode = "";
    //Description:ܺ
    private String treatyNo = "";
    //Description:ֺ
    private String sectionNo = "";
    //Description:гб
    private double shareRate = 0.0;
    //Description:
    private String currency = "";
    //Description:
    private double amount = 0.0;
    //Description:ܷ
    private double premium = 0.0;
    //Description:ϱ־
    private String flag = "";
    //Description:ػ־
    private String belongType = "";
    
    /**
     * acceptanceAmount and noTaxPremium are stored separately from amount and premium; no setter
     * here derives one from the other.
     */
    private double acceptanceAmount = 0;
    //Description:Ƿñܷ
    private double noTaxPremium =0;
    //Description:Ƿñѱ־
    private String taxFlag="";
    //Description:ֵ˰˰
    private double vatTaxRate=0;
    //Description:ñѽ
    private double taxFee=0;
    public void setRepolicyNo(String repolicyNo)
    {
        // The value read back is whatever StringUtils.rightTrim returned, so it can differ from
        // the argument; code that compares it with raw input should put that input through the
        // same call.
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }

    public String getRepolicyNo()
    {
        return this.repolicyNo;
    }
    public void setReinsMode(String reinsMode)
    {
        this.reinsMode = StringUtils.rightTrim(reinsMode);
    }

    public String getReinsMode()
    {
        return this.reinsMode;
    }
    public void setTreatyNo(String treatyNo)
    {
        this.treatyNo = StringUtils.rightTrim(treatyNo);
    }

    public String getTreatyNo()
    {
        return this.treatyNo;
    }
    public void setSectionNo(String sectionNo)
    {
        this.sectionNo = StringUtils.rightTrim(sectionNo);
    }

    public String getSectionNo()
    {
        return this.sectionNo;
    }
    public void setShareRate(double shareRate)
    {
        this.shareRate = shareRate;
    }

    public double getShareRate()
    {
        return this.shareRate;
    }
    public void setCurrency(String currency)
    {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency()
    {
        return this.currency;
    }
    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    public double getAmount()
    {
        return this.amount;
    }
    public void setPremium(double premium)
    {
        this.premium = premium;
    }

    public double getPremium()
    {
        return this.premium;
    }
    public void setFlag(String flag)
    {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag()
    {
        return this.flag;
    }
    public void setBelongType(String belongType)
    {
        this.belongType = StringUtils.rightTrim(belongType);
    }

    public String getBelongType()
    {
        return this.belongType;
    }

	public double getAcceptanceAmount() {
		return acceptanceAmount;
	}

	public void setAcceptanceAmount(double acceptanceAmount) {
		this.acceptanceAmount = acceptanceAmount;
	}

	public double getNoTaxPremium() {
		return noTaxPremium;
	}

	public void setNoTaxPremium(double noTaxPremium) {
		this.noTaxPremium = noTaxPremium;
	}

	public String getTaxFlag() {
		return taxFlag;
	}

	/**
	 * Unlike flag and belongType, taxFlag is stored without rightTrim, so the value read back is
	 * exactly the argument.
	 */
	public void setTaxFlag(String taxFlag) {
		this.taxFlag = taxFlag;
	}

	public double getVatTaxRate() {
		return vatTaxRate;
	}

	public void setVatTaxRate(double vatTaxRate) {
		this.vatTaxRate = vatTaxRate;
	}

	public double getTaxFee() {
		return taxFee;
	}

	public void setTaxFee(double taxFee) {
		this.taxFee = taxFee;
	}
    
 
}
