/*
 * Holds one line of a settlement total subtable: risk code and name, a business type label, an
 * item number, and an amount in the settlement currency beside its converted amount. Every String
 * field starts as the empty string and each amount starts at 0, so an unfilled line shows blanks
 * rather than nulls.
 */
package com.sylarix.reins.out.settleacctotaldata;

import java.io.Serializable;

/**
 * File: SettleAccTotalDataDto
 * 摊回赔款合计子表Dto
 */
public class SettleAccTotalDataDto implements Serializable{
	
	/**险种代码**/
	private String riskCode = "";
	/**险种名称**/
	private String riskCName = "";
	/**业务类型**/
	private String businesstype1Name = "";
	/**项目代码*/
	private String itemno = "";
    /** 结算币种 */
    private String currency1 = "";
    /** 结算原币 */
    private double itemvalue1 = 0;
    /** 折算币种 */
    private String currency = "";
    /** 折算人民币 */
    private double itemvalue = 0;
	/**
	 * Accessors store and return values unchanged. itemvalue and itemvalue1 are independent
	 * fields, and nothing here converts one into the other or keeps them consistent with currency
	 * and currency1.
	 */
	public String getRiskCode() {
		return riskCode;
	}
	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}
	public String getRiskCName() {
		return riskCName;
	}
	public void setRiskCName(String riskCName) {
		this.riskCName = riskCName;
	}
	public String getBusinesstype1Name() {
		return businesstype1Name;
	}
	public void setBusinesstype1Name(String businesstype1Name) {
		this.businesstype1Name = businesstype1Name;
	}
	public String getItemno() {
		return itemno;
	}
	public void setItemno(String itemno) {
		this.itemno = itemno;
	}
	public String getCurrency1() {
		return currency1;
	}
	public void setCurrency1(String currency1) {
		this.currency1 = currency1;
	}
	public double getItemvalue1() {
		return itemvalue1;
	}
	public void setItemvalue1(double itemvalue1) {
		this.itemvalue1 = itemvalue1;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public double getItemvalue() {
		return itemvalue;
	}
	public void setItemvalue(double itemvalue) {
		this.itemvalue = itemvalue;
	}
}
