package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

/** 
 * 赔款提数接口类。包含借贷标志、保费（赔款）金额、保费（赔款），
 * 简化版结算分摊条子中每个分保条子需要提供的数据 
 */
public class PayValueDto implements Serializable {
    /**
     * Flags start as "" and amounts as 0.00, so an unset flag reads as empty rather than null.
     */
    private String currency ="";
    private String businessflag="";
    private String belongtype="";
    /**
     * payvalue and TaxFee are doubles, so sums over many entries can drift in the last digits.
     */
    private double payvalue=0.00;
    private String TaxFlag="";
    private double TaxFee=0.00;
    public PayValueDto() {
    	super();
    }
    public void setCurrency(String currency) {
    	this.currency=currency;
    }
    public String getCurrency() {
    	return currency;
    }
    /**
     * 筹办 设置借贷标志1：借，0：贷
     * 
     * @param businessflag 型
     */
    public void setBusinessFlag(String businessflag) {
    	// Stored as given, with no check that the value is "1" or "0".
    	this.businessflag=businessflag;
    }
    /**
     * 筹办 获取借贷标志1：借，0：贷
     * 
     * @return java.lang.String 型
     */
    public String getBusinessFlag() {
    	return businessflag;
    }
    /**
     * 筹办 设置保费（赔款）类型1：保费，2赔款
     * 
     * @param belongtype 型
     */
    public void setBelongType(String belongtype) {
    	// Stored as given, with no check that the value is "1" or "2".
    	this.belongtype=belongtype;
    }
    /**
     * 筹办 获取保费（赔款）类型1：保费，2赔款
     * 
     * @return java.lang.String 型
     */
    public String getBelongType() {
    	return belongtype;
    }
    /**
     * 筹办 设置保费（赔款）金额
     * 
     * @param payvalue 型
     */
    public void setPayValue(double payvalue) {
    	this.payvalue=payvalue;
    }
    /**
     * 筹办 获取保费（赔款）金额
     * 
     * @return double 型
     */
    public double getPayValue() {
    	return payvalue;
    }
	public void setTaxFlag(String taxFlag) {
		// No values are defined here for the tax flag, so any string is stored.
		TaxFlag = taxFlag;
	}
	public String getTaxFlag() {
		return TaxFlag;
	}
	public void setTaxFee(double taxFee) {
		TaxFee = taxFee;
	}
	public double getTaxFee() {
		return TaxFee;
	}
}
