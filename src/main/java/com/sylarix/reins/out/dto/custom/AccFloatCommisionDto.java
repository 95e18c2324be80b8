/*
 * Carries one serializable row of floating-commission bill data: company and payer identifiers,
 * treaty, section and risk keys, a pay date, and several amounts and a rate. It does no computing;
 * each getter returns its field and each setter replaces it, so whoever fills it decides the
 * meaning and scale of the numbers. String fields start as empty strings, numbers as zero and the
 * date as a fresh DateTime, so an unfilled instance returns no nulls unless a setter is given
 * null.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

/**
 * <p>Description: 浮动佣金回扣账单基类DTO </p>
 */

public class AccFloatCommisionDto  implements Serializable{
	private String comcode = "";

    private String comName = "";

    private String comtype = "";

    private String businessflag = "";
    
    private String belongtype = "";

    private String currency = "";

    private String treatyNo = "";

    private String paycode = "";

    private String payName = "";
    
    /**
     * Each instance builds its own DateTime here, so two new DTOs never share a date object, and
     * Java serialization writes it along with the rest of the row.
     */
    private DateTime accPayDate = new DateTime();

    private double floatCommision = 0;
    
    /**
     * Kept as a plain double beside floatCommision; nothing here derives one from the other, so
     * callers must keep the two consistent.
     */
    private double floatCommisionRate = 0;
    
    private String riskCode = "";
    
    private double floatLoss = 0;

    private String sectionNo = "";
    
    private double premium = 0;
    
    private String businessType1 = "";
    
    private double pfPremium = 0.0;  
    
    /**
     * 0.00 and 0.0 are the same double value, so the extra digit changes nothing.
     */
    private double pfPaidLoss = 0.00;

	public String getComcode() {
		return comcode;
	}

	public void setComcode(String comcode) {
		this.comcode = comcode;
	}

	public String getComName() {
		return comName;
	}

	public void setComName(String comName) {
		this.comName = comName;
	}

	public String getComtype() {
		return comtype;
	}

	public void setComtype(String comtype) {
		this.comtype = comtype;
	}

	public String getBusinessflag() {
		return businessflag;
	}

	public void setBusinessflag(String businessflag) {
		this.businessflag = businessflag;
	}

	public String getBelongtype() {
		return belongtype;
	}

	public void setBelongtype(String belongtype) {
		this.belongtype = belongtype;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getTreatyNo() {
		return treatyNo;
	}

	public void setTreatyNo(String treatyNo) {
		this.treatyNo = treatyNo;
	}

	public String getPaycode() {
		return paycode;
	}

	public void setPaycode(String paycode) {
		this.paycode = paycode;
	}

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public DateTime getAccPayDate() {
		return accPayDate;
	}

	/**
	 * Stores the given reference as is, so any later change to that object, if DateTime allows
	 * one, shows through this DTO, and a null passed here comes back from the getter.
	 */
	public void setAccPayDate(DateTime accPayDate) {
		this.accPayDate = accPayDate;
	}

	public double getFloatCommision() {
		return floatCommision;
	}

	public void setFloatCommision(double floatCommision) {
		this.floatCommision = floatCommision;
	}

	public double getFloatCommisionRate() {
		return floatCommisionRate;
	}

	public void setFloatCommisionRate(double floatCommisionRate) {
		this.floatCommisionRate = floatCommisionRate;
	}

	public String getRiskCode() {
		return riskCode;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}

	public double getFloatLoss() {
		return floatLoss;
	}

	public void setFloatLoss(double floatLoss) {
		this.floatLoss = floatLoss;
	}

	public String getSectionNo() {
		return sectionNo;
	}

	public void setSectionNo(String sectionNo) {
		this.sectionNo = sectionNo;
	}

	public double getPremium() {
		return premium;
	}

	public void setPremium(double premium) {
		this.premium = premium;
	}

	public String getBusinessType1() {
		return businessType1;
	}

	public void setBusinessType1(String businessType1) {
		this.businessType1 = businessType1;
	}

	public double getPfPremium() {
		return pfPremium;
	}

	public void setPfPremium(double pfPremium) {
		this.pfPremium = pfPremium;
	}

	public double getPfPaidLoss() {
		return pfPaidLoss;
	}

	public void setPfPaidLoss(double pfPaidLoss) {
		this.pfPaidLoss = pfPaidLoss;
	}
    
}
