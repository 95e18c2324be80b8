/*
 * Holds one row of a check listing: seven text identifiers, the share rate as text, and ten double
 * amounts, two of them tax figures. Like the other schema classes it only stores values. setSchema
 * copies a whole row from another instance, and every field is a String or a primitive, so default
 * serialization covers them all.
 */
package com.sylarix.reins.out.checkitem;

import java.io.Serializable;

public class CheckItemSchema implements Serializable{
	//账单编号
	private String treatyno;
	//货币
	private String currency;
	//流水号
	private String sectionno;
	//险种
	private String riskcode;
	//险种中文名称
	private String riskcname;
	//被分公司代码
	private String reinscode;
	//被分公司名称
	private String reinsname;
	//分保比例
	private String sharerate;
	//保费清单
	private double bfqd;
	//赔付清单
	private double pfqd;
	//清单余额
	private double qdyj;
	//保费
	private double bf;
	//手续费
	private double sxf;
	//税
	private double shui;
	//赔款
	private double pk;
	//余额
	private double balance;
	//代扣分出公司增值税
	private double vatWithHoldIng;
	//附加增值税
	private double addedVat;
	
	/**
	 * These two accessors are placed before the others but behave the same way: a plain get and
	 * set with no checks. Both values start at 0.0 on a new instance.
	 */
	public double getVatWithHoldIng() {
		return vatWithHoldIng;
	}
	public void setVatWithHoldIng(double vatWithHoldIng) {
		this.vatWithHoldIng = vatWithHoldIng;
	}
	public double getAddedVat() {
		return addedVat;
	}
	public void setAddedVat(double addedVat) {
		this.addedVat = addedVat;
	}
	public String getTreatyno() {
		return treatyno;
	}
	public void setTreatyno(String treatyno) {
		this.treatyno = treatyno;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getSectionno() {
		return sectionno;
	}
	public void setSectionno(String sectionno) {
		this.sectionno = sectionno;
	}
	public String getRiskcode() {
		return riskcode;
	}
	public void setRiskcode(String riskcode) {
		this.riskcode = riskcode;
	}
	public String getRiskcname() {
		return riskcname;
	}
	public void setRiskcname(String riskcname) {
		this.riskcname = riskcname;
	}
	public String getReinscode() {
		return reinscode;
	}
	public void setReinscode(String reinscode) {
		this.reinscode = reinscode;
	}
	public String getReinsname() {
		return reinsname;
	}
	public void setReinsname(String reinsname) {
		this.reinsname = reinsname;
	}
	/**
	 * sharerate is a String here, while the matching field in BusinessListSchema is a double.
	 * Moving a value between the two needs an explicit conversion such as Double.parseDouble,
	 * which throws on text that is not a number.
	 */
	public String getSharerate() {
		return sharerate;
	}
	public void setSharerate(String sharerate) {
		this.sharerate = sharerate;
	}
	public double getBfqd() {
		return bfqd;
	}
	public void setBfqd(double bfqd) {
		this.bfqd = bfqd;
	}
	public double getPfqd() {
		return pfqd;
	}
	public void setPfqd(double pfqd) {
		this.pfqd = pfqd;
	}
	public double getQdyj() {
		return qdyj;
	}
	public void setQdyj(double qdyj) {
		this.qdyj = qdyj;
	}
	public double getBf() {
		return bf;
	}
	public void setBf(double bf) {
		this.bf = bf;
	}
	public double getSxf() {
		return sxf;
	}
	public void setSxf(double sxf) {
		this.sxf = sxf;
	}
	public double getShui() {
		return shui;
	}
	public void setShui(double shui) {
		this.shui = shui;
	}
	public double getPk() {
		return pk;
	}
	public void setPk(double pk) {
		this.pk = pk;
	}
	/**
	 * balance is kept as set; nothing recomputes it from bf, sxf, shui or pk.
	 */
	public double getBalance() {
		return balance;
	}
	public void setBalance(double balance) {
		this.balance = balance;
	}
	/**
	 * Copies all 18 fields from cSchema into this instance and replaces every current value. A
	 * null argument throws NullPointerException before any field is written, and later setter
	 * calls on either object do not affect the other.
	 */
	public void setSchema(CheckItemSchema cSchema){
		this.treatyno = cSchema.getTreatyno();
		this.currency = cSchema.getCurrency();
		this.sectionno = cSchema.getSectionno();
		this.riskcode = cSchema.getRiskcode();
		this.riskcname = cSchema.getRiskcname();
		this.reinscode = cSchema.getReinscode();
		this.reinsname = cSchema.getReinsname();
		this.sharerate = cSchema.getSharerate();
		this.bfqd = cSchema.getBfqd();
		this.pfqd = cSchema.getPfqd();
		this.qdyj = cSchema.getQdyj();
		this.bf = cSchema.getBf();
		this.sxf = cSchema.getSxf();
		this.shui = cSchema.getShui();
		this.pk = cSchema.getPk();
		this.balance = cSchema.getBalance();
		this.vatWithHoldIng = cSchema.getVatWithHoldIng();
		// A field added to the class needs its own line here, or copies keep that field's old
		// value.
		this.addedVat = cSchema.getAddedVat();
	}
}
