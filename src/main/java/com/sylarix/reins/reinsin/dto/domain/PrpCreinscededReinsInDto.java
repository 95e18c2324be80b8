/*
 * Extends PrpCreinscededReinsInDtoBase with a taxFlag string and four doubles (brokeRage and three
 * related tax amounts). Each field has a plain getter and setter that store and return values
 * unchanged. The fields start at "" or 0, and no method computes one amount from another.
 */
package com.sylarix.reins.reinsin.dto.domain;

import java.io.Serializable;

/** 
 * 
* Description: 再保分出信息<br> 
*/
public class PrpCreinscededReinsInDto extends PrpCreinscededReinsInDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * 税务记录标记
	 */
	private java.lang.String taxFlag="";
	
	/**
	 * 经纪费
	 */	
	private double brokeRage=0;
	
	/**
	 * 经纪费营业税额
	 */	
	private double brokeRageTaxFee=0;
	
	/**
	 * 经纪费代扣所得税额
	 */	
	private double brokeRageTaxFeeWH=0;
	
	/**
	 * 经纪费应付营业税额
	 */	
	private double brokeRageTaxFeeES=0;

	public java.lang.String getTaxFlag() {
		return taxFlag;
	}

	/**
	 * Unlike the String setters of PrpCitemkindReinsInDtoBase, this setter stores the argument
	 * without StringUtils.rightTrim, so the string is kept exactly as passed.
	 */
	public void setTaxFlag(java.lang.String taxFlag) {
		this.taxFlag = taxFlag;
	}

	public double getBrokeRage() {
		return brokeRage;
	}

	public void setBrokeRage(double brokeRage) {
		this.brokeRage = brokeRage;
	}

	/**
	 * brokeRageTaxFee, brokeRageTaxFeeWH and brokeRageTaxFeeES are separate doubles, and none of
	 * them is derived from brokeRage here.
	 */
	public double getBrokeRageTaxFee() {
		return brokeRageTaxFee;
	}

	public void setBrokeRageTaxFee(double brokeRageTaxFee) {
		this.brokeRageTaxFee = brokeRageTaxFee;
	}

	public double getBrokeRageTaxFeeWH() {
		return brokeRageTaxFeeWH;
	}

	public void setBrokeRageTaxFeeWH(double brokeRageTaxFeeWH) {
		this.brokeRageTaxFeeWH = brokeRageTaxFeeWH;
	}

	public double getBrokeRageTaxFeeES() {
		return brokeRageTaxFeeES;
	}

	public void setBrokeRageTaxFeeES(double brokeRageTaxFeeES) {
		this.brokeRageTaxFeeES = brokeRageTaxFeeES;
	}
}
