/*
 * Extends the risk bean with risk names, actual premium and share figures, paid and valid-paid
 * totals, a sub-risk code and name, and a tax flag. It also adds a method that copies inherited
 * fields from another instance. Unlike most base setters, every setter declared here stores its
 * argument exactly as given, with no rightTrim. Nothing here derives one figure from another, so
 * values such as paidRate and sumValidPaid hold only what a caller set.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * Declares its own serialVersionUID of 1L and no equals or hashCode, so instances compare by
 * identity.
 */
public class FhxRiskDto extends FhxRiskDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;
    private String riskName = "";        //险种名称
    private double actualGNPI = 0;         //实际净自留保费
    /**
     * All lowercase after sum, so the accessors are getSumpaid/setSumpaid and the name does not
     * match sumPaid in FhxPayRateInfoDtoBase.
     */
    private double sumpaid = 0;            //累计赔款
    private double actualShareRate = 0;     //实际分保比例
    private double adjustPremium = 0;     //调整的保费

    private double riskRate = 0d;           //费率
    private String businessType1 = "";    //业务类型
    private String riskCodeSub = "";    //子险种
    private String riskNameSub = "";    //子险种中文描述
    
    /**
     * Defaults to 0d, like the other rate and total fields, so an unset value reads as zero.
     */
    private double paidRate = 0d;			//有效赔付率 
    private double sumValidPaid = 0d;       //有效累计赔款
    private double sumValidPaidTol = 0d;    //有效累计总赔款
    private String vatFlag = "";          //含税标识
    
    
    public String getRiskName() {
        return riskName;
    }
    public void setRiskName(String riskName) {
        // Stored as given, so a null argument replaces the "" default and getRiskName then returns
        // null; every String setter in this class works the same way.
        this.riskName = riskName;
    }
    public double getActualGNPI() {
        return actualGNPI;
    }
    public void setActualGNPI(double actualGNPI) {
        this.actualGNPI = actualGNPI;
    }
    public double getSumpaid() {
        return sumpaid;
    }
    public void setSumpaid(double sumpaid) {
        this.sumpaid = sumpaid;
    }
    public double getActualShareRate() {
        return actualShareRate;
    }
    public void setActualShareRate(double actualShareRate) {
        this.actualShareRate = actualShareRate;
    }
    public double getAdjustPremium() {
        return adjustPremium;
    }
    public void setAdjustPremium(double adjustPremium) {
        this.adjustPremium = adjustPremium;
    }
    public double getRiskRate() {
        return riskRate;
    }
    public void setRiskRate(double riskRate) {
        this.riskRate = riskRate;
    }
    public String getBusinessType1() {
        return businessType1;
    }
    public void setBusinessType1(String businessType1) {
        this.businessType1 = businessType1;
    }
	public String getRiskCodeSub() {
		return riskCodeSub;
	}
	public void setRiskCodeSub(String riskCodeSub) {
		this.riskCodeSub = riskCodeSub;
	}
	public String getRiskNameSub() {
		return riskNameSub;
	}
	public void setRiskNameSub(String riskNameSub) {
		this.riskNameSub = riskNameSub;
	}
	/**
	 * @return the paidRate
	 */
	public double getPaidRate() {
		return paidRate;
	}
	/**
	 * @param paidRate the paidRate to set
	 */
	public void setPaidRate(double paidRate) {
		this.paidRate = paidRate;
	}
	/**
	 * @return the sumValidPaid
	 */
	public double getSumValidPaid() {
		return sumValidPaid;
	}
	/**
	 * @param sumValidPaid the sumValidPaid to set
	 */
	public void setSumValidPaid(double sumValidPaid) {
		this.sumValidPaid = sumValidPaid;
	}
	/**
	 * @return the sumValidPaidTol
	 */
	public double getSumValidPaidTol() {
		return sumValidPaidTol;
	}
	/**
	 * @param sumValidPaidTol the sumValidPaidTol to set
	 */
	public void setSumValidPaidTol(double sumValidPaidTol) {
		this.sumValidPaidTol = sumValidPaidTol;
	}
	/**
	 * @return the vatFlag
	 */
	public String getVatFlag() {
		return vatFlag;
	}
	/**
	 * @param vatFlag the vatFlag to set
	 */
	public void setVatFlag(String vatFlag) {
		this.vatFlag = vatFlag;
	}
	/**
	 * Copies ten inherited fields from the argument, while shareRate and every field declared in
	 * this class keep this object's own values. Strings other than policyType pass through the
	 * base setters' rightTrim again. A null argument throws NullPointerException at the first
	 * getter.
	 */
	public void autoCopyFhxRisk(FhxRiskDto fhxRiskDto){
        this.setTreatyNo( fhxRiskDto.getTreatyNo());
        this.setLayerNo( fhxRiskDto.getLayerNo());
        this.setSectionNo( fhxRiskDto.getSectionNo());
        this.setRiskCode( fhxRiskDto.getRiskCode());
        this.setPolicyType( fhxRiskDto.getPolicyType());
        this.setCurrency( fhxRiskDto.getCurrency());
        this.setEstipi( fhxRiskDto.getEstipi());
        this.setEstipiRate( fhxRiskDto.getEstipiRate());
        this.setEstiPremium( fhxRiskDto.getEstiPremium());
        this.setFlag( fhxRiskDto.getFlag());
        
	}

}
