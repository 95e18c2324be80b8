/*
 * Serializable holder for one reinsurance share line on an endorsement: policy and endorsement
 * identifiers, treaty and section, share rate, currency, amounts and premiums with their change
 * values, and tax figures. It extends FcoAbstractDto, and the @Override accessors implement that
 * parent's contract, so code working through the parent type reads and writes these same fields.
 * Every field starts as an empty string or 0.00, so getters return those defaults until a setter
 * runs. The class keeps no other state, and its setters may be called in any order.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FpoAbstractDtoBase extends FcoAbstractDto implements  Serializable {

	/**
	 * Derived from the hash of the fully qualified class name, so the value stays the same while
	 * the class keeps its name and package. Renaming or moving the class changes it, and instances
	 * serialized before the change then fail to deserialize.
	 */
	private static final long serialVersionUID = FpoAbstractDtoBase.class.getName()
			.hashCode();
    /** 保全批单号.. */
    private String reendorNo="";      
    /** 保单号码.. */
    private String repolicyNo="";       
    /** 标的性质.. */
    private String reinsMode="";      
    /** 协议号.. */
    private String treatyNo="";      
    /** 保单签单顺序号.. */
    private String sectionNo="";       
    /** 比例.. */
    private double shareRate=0.00;      
    /** 币种.. */
    private String currency="";        
    /** 保额.. */
    private double amount=0.00;      
    /** 保费.. */
    private double premium=0.00;       
    /** 批改标记  Y 批改.. */
    private String flag="";               
    /** 批改的保额.. */
    private double amountChg=0.00;
    /** 批改的保费.. */
    private double premiumChg=0.00;
   /** 业务类型 01、自留；02、合同；03、临分.. */
    private String belongType= "";        
    /** 按币种折算后的保额.. */
    private double acceptanceAmount=0.00;
    /** 批改按币种折算后的保额.. */
    private double acceptanceChgAmount=0.00;
    /** 未税保费.. */
    private double noTaxPremium=0.00;
    /** 含税标志.. */
    private String taxFlag="";    
    /** 应交增值税率.. */
    private double vatTaxRate=0.00;        
    /** 应交增值税额.. */
    private double taxFee=0.00;            
    /** 批改未税保费.. */
    private double chgNoTaxPremium=0.00;   
    /** 批改税额.. */
    private double chgTaxFee=0.00;
    
    /**
     * The argument is passed through StringUtils.rightTrim, and the result of that call is what
     * gets stored. The getter returns that result rather than the raw argument, and the other
     * identifier setters in this class follow the same pattern.
     */
    public void setReendorNo(String reendorNo) {
        this.reendorNo = StringUtils.rightTrim(reendorNo);
    }
    public String getReendorNo() {
        return this.reendorNo;
    }
    @Override
    public void setRepolicyNo(String repolicyNo) {
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }
    @Override
    public String getRepolicyNo() {
        return this.repolicyNo;
    }
    @Override
    public void setReinsMode(String reinsMode) {
    	this.reinsMode = StringUtils.rightTrim(reinsMode);
    }
    @Override
    public String getReinsMode() {
        return this.reinsMode;
    }
    @Override
    public void setTreatyNo(String treatyNo) {
        this.treatyNo = StringUtils.rightTrim(treatyNo);
    }
    @Override
    public String getTreatyNo() {
        return this.treatyNo;
    }
    @Override
    public void setSectionNo(String sectionNo) {
        this.sectionNo = StringUtils.rightTrim(sectionNo);
    }
    @Override
    public String getSectionNo() {
        return this.sectionNo;
    }
    /**
     * Numeric setters store the value unchanged with no range check, so a share rate or amount can
     * hold any double, negative values included.
     */
    @Override
    public void setShareRate(double shareRate) {
        this.shareRate = shareRate;
    }
    @Override
    public double getShareRate() {
        return this.shareRate;
    }
    @Override
    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }
    @Override
    public String getCurrency() {
        return this.currency;
    }
    @Override
    public void setAmount(double amount) {
        this.amount = amount;
    }
    @Override
    public double getAmount() {
        return this.amount;
    }
    @Override
    public void setPremium(double premium) {
        this.premium = premium;
    }
    @Override
    public double getPremium() {
        return this.premium;
    }
    @Override
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }
    @Override
    public String getFlag() {
        return this.flag;
    }
    /**
     * amountChg is stored on its own, and neither this setter nor setAmount adjusts the other
     * field, so the base figure and the change figure are kept consistent only by the caller.
     */
    public void setAmountChg(double amountChg) {
        this.amountChg = amountChg;
    }
    public double getAmountChg() {
        return this.amountChg;
    }
    /**
     * premiumChg likewise has no link to premium, and setting one leaves the other as it was.
     */
    public void setPremiumChg(double premiumChg) {
        this.premiumChg = premiumChg;
    }
    public double getPremiumChg() {
        return this.premiumChg;
    }
    @Override
    public void setBelongType(String belongType) {
        this.belongType = StringUtils.rightTrim(belongType);
    }
    @Override
    public String getBelongType() {
        return this.belongType;
    }
	/**
	 * acceptanceAmount is not computed here from amount, currency or shareRate; it holds exactly
	 * what the caller last set.
	 */
	@Override
	public double getAcceptanceAmount() {
		return acceptanceAmount;
	}
	@Override
	public void setAcceptanceAmount(double acceptanceAmount) {
		this.acceptanceAmount = acceptanceAmount;
	}
	public double getAcceptanceChgAmount() {
		return acceptanceChgAmount;
	}
	public void setAcceptanceChgAmount(double acceptanceChgAmount) {
		this.acceptanceChgAmount = acceptanceChgAmount;
	}
	@Override
	public double getNoTaxPremium() {
		return noTaxPremium;
	}
	@Override
	public void setNoTaxPremium(double noTaxPremium) {
		this.noTaxPremium = noTaxPremium;
	}
	@Override
	public String getTaxFlag() {
		return taxFlag;
	}
	/**
	 * Unlike the identifier setters above, this one stores the argument as passed with no
	 * rightTrim call, so any trailing characters are kept.
	 */
	@Override
	public void setTaxFlag(String taxFlag) {
		this.taxFlag = taxFlag;
	}
	@Override
	public double getVatTaxRate() {
		return vatTaxRate;
	}
	/**
	 * No calculation links vatTaxRate, taxFee and noTaxPremium: each setter writes only its own
	 * field, and callers supply all three values.
	 */
	@Override
	public void setVatTaxRate(double vatTaxRate) {
		this.vatTaxRate = vatTaxRate;
	}
	@Override
	public double getTaxFee() {
		return taxFee;
	}
	@Override
	public void setTaxFee(double taxFee) {
		this.taxFee = taxFee;
	}
	/**
	 * The change-side tax figures, chgNoTaxPremium and chgTaxFee, are also independent fields,
	 * with nothing derived from premiumChg or vatTaxRate.
	 */
	public double getChgNoTaxPremium() {
		return chgNoTaxPremium;
	}
	public void setChgNoTaxPremium(double chgNoTaxPremium) {
		this.chgNoTaxPremium = chgNoTaxPremium;
	}
	public double getChgTaxFee() {
		return chgTaxFee;
	}
	public void setChgTaxFee(double chgTaxFee) {
		this.chgTaxFee = chgTaxFee;
	}

}
