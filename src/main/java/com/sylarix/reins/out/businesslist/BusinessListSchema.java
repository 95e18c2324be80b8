/*
 * Holds one row of a business listing: nine text fields, eighteen double amounts and two int
 * counts, each with a plain getter and setter. The class does no arithmetic. Callers fill a row
 * through the setters or copy a whole row from another instance with setSchema, then read values
 * back through the getters. Every field is a String or a primitive, so default Java serialization
 * writes all of them.
 */
package com.sylarix.reins.out.businesslist;

import java.io.Serializable;

/**
 * No constructor or initializer sets the fields, so a new instance starts with null strings and
 * zero numbers. A row read before its setters run reports 0.0 rather than a missing value.
 */
public class BusinessListSchema implements Serializable{
	//账单编码
	private String treatyno;
	//流水号
	private String sectionno;
	//币别
	private String currency;
	//险类代码
	private String classcode;
	//险类中文
	private String classname;
	//险种代码
	private String riskcode;
	//险种中文
	private String riskname;
	//接受分入人代码
	private String reinscode;
	//接受分入人中文
	private String reinsname;
	//总保费
	private double zpremium;
	//预交保费
	private double yjpk;
	//分保比例
	private double reinsurerate;
	//分保费
	private double fbf;
	//摩擦系数分保费
	private double mshxf;
	//退保赔款
	private double thpk;
	//现金测险
	private double xjcx;
	//余额
	private double balance;
	//未决赔款
	private double wjpk;
	//预计赔案数量
	private int yjpeiansl;
	//未结赔案数量
	private int wjpeiansl;
	//接收分出人分保比例
	private double sharerate;
	//接受分入人应收计算余额
	private double jshrye;
	//责任保费占比
	private double zypremium;
	//追溯保费占比
	private double zmpremium;
	//非比例分保增值税
	private double fbfvat;
	//保金增值税
	private double vat;
	//附加增值税
	private double vatfj;
	//代扣分出公司增值税
	private double vatwh;
	//代扣分出公司所得税
	private double shui;
	
	public String getTreatyno() {
		return treatyno;
	}
	public void setTreatyno(String treatyno) {
		this.treatyno = treatyno;
	}
	public String getSectionno() {
		return sectionno;
	}
	public void setSectionno(String sectionno) {
		this.sectionno = sectionno;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getClasscode() {
		return classcode;
	}
	public void setClasscode(String classcode) {
		this.classcode = classcode;
	}
	public String getClassname() {
		return classname;
	}
	public void setClassname(String classname) {
		this.classname = classname;
	}
	public String getRiskcode() {
		return riskcode;
	}
	public void setRiskcode(String riskcode) {
		this.riskcode = riskcode;
	}
	public String getRiskname() {
		return riskname;
	}
	public void setRiskname(String riskname) {
		this.riskname = riskname;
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
	 * Amounts are binary doubles, so sums that callers build from them can carry rounding error.
	 * For example, 0.1 + 0.2 gives 0.30000000000000004, so compare or display totals with that in
	 * mind.
	 */
	public double getZpremium() {
		return zpremium;
	}
	public void setZpremium(double zpremium) {
		this.zpremium = zpremium;
	}
	public double getYjpk() {
		return yjpk;
	}
	public void setYjpk(double yjpk) {
		this.yjpk = yjpk;
	}
	public double getReinsurerate() {
		return reinsurerate;
	}
	public void setReinsurerate(double reinsurerate) {
		this.reinsurerate = reinsurerate;
	}
	public double getFbf() {
		return fbf;
	}
	public void setFbf(double fbf) {
		this.fbf = fbf;
	}
	public double getMshxf() {
		return mshxf;
	}
	public void setMshxf(double mshxf) {
		this.mshxf = mshxf;
	}
	public double getThpk() {
		return thpk;
	}
	public void setThpk(double thpk) {
		this.thpk = thpk;
	}
	public double getXjcx() {
		return xjcx;
	}
	public void setXjcx(double xjcx) {
		this.xjcx = xjcx;
	}
	/**
	 * balance is stored exactly as given. Nothing here derives it from fbf, thpk or the tax
	 * fields, so a caller that changes those must also reset balance if the values are meant to
	 * agree.
	 */
	public double getBalance() {
		return balance;
	}
	public void setBalance(double balance) {
		this.balance = balance;
	}
	public double getWjpk() {
		return wjpk;
	}
	public void setWjpk(double wjpk) {
		this.wjpk = wjpk;
	}
	/**
	 * The two counts are ints, unlike the other numbers, so they hold only whole values. Assigning
	 * a double to them needs an explicit cast, which truncates: 3.9 becomes 3.
	 */
	public int getYjpeiansl() {
		return yjpeiansl;
	}
	public void setYjpeiansl(int yjpeiansl) {
		this.yjpeiansl = yjpeiansl;
	}
	public int getWjpeiansl() {
		return wjpeiansl;
	}
	public void setWjpeiansl(int wjpeiansl) {
		this.wjpeiansl = wjpeiansl;
	}
	public double getSharerate() {
		return sharerate;
	}
	public void setSharerate(double sharerate) {
		this.sharerate = sharerate;
	}
	public double getJshrye() {
		return jshrye;
	}
	public void setJshrye(double jshrye) {
		this.jshrye = jshrye;
	}
	public double getZypremium() {
		return zypremium;
	}
	public void setZypremium(double zypremium) {
		this.zypremium = zypremium;
	}
	public double getZmpremium() {
		return zmpremium;
	}
	public void setZmpremium(double zmpremium) {
		this.zmpremium = zmpremium;
	}
	public double getFbfvat() {
		return fbfvat;
	}
	public void setFbfvat(double fbfvat) {
		this.fbfvat = fbfvat;
	}
	public double getVat() {
		return vat;
	}
	public void setVat(double vat) {
		this.vat = vat;
	}
	public double getVatfj() {
		return vatfj;
	}
	public void setVatfj(double vatfj) {
		this.vatfj = vatfj;
	}
	public double getVatwh() {
		return vatwh;
	}
	public void setVatwh(double vatwh) {
		this.vatwh = vatwh;
	}
	public double getShui() {
		return shui;
	}
	public void setShui(double shui) {
		this.shui = shui;
	}
	/**
	 * Overwrites all 29 fields of this instance with the values of cSchema, field for field,
	 * including nulls and zeros, so none of the old state survives. Strings are shared by
	 * reference and the rest are copied by value; since String is immutable, later setter calls on
	 * either object do not change the other. A null argument throws NullPointerException at the
	 * first getter call, before any field is written.
	 */
	public void setSchema(BusinessListSchema cSchema){
		this.treatyno = cSchema.getTreatyno();
		this.sectionno = cSchema.getSectionno();
		this.currency = cSchema.getCurrency();
		this.classcode = cSchema.getClasscode();
		this.classname = cSchema.getClassname();
		this.riskcode = cSchema.getRiskcode();
		this.riskname = cSchema.getRiskname();
		this.reinscode = cSchema.getReinscode();
		this.reinsname = cSchema.getReinsname();
		this.zpremium = cSchema.getZpremium();
		this.yjpk = cSchema.getYjpk();
		this.reinsurerate = cSchema.getReinsurerate();
		this.fbf = cSchema.getFbf();
		this.mshxf = cSchema.getMshxf();
		this.thpk = cSchema.getThpk();
		this.xjcx = cSchema.getXjcx();
		this.balance = cSchema.getBalance();
		this.wjpk = cSchema.getWjpk();
		this.yjpeiansl = cSchema.getYjpeiansl();
		this.wjpeiansl = cSchema.getWjpeiansl();
		this.sharerate = cSchema.getSharerate();
		this.jshrye = cSchema.getJshrye();
		this.zypremium = cSchema.getZypremium();
		this.zmpremium = cSchema.getZmpremium();
		this.fbfvat = cSchema.getFbfvat();
		this.vat = cSchema.getVat();
		this.vatfj = cSchema.getVatfj();
		this.vatwh = cSchema.getVatwh();
		// A field added to the class needs a matching line here too, or copies will keep that
		// field's old value.
		this.shui = cSchema.getShui();
	}
}
