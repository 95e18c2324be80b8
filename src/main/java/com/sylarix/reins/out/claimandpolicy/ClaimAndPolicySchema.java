/*
 * Holds one record linking a claim to its policy: nine text fields (policy number, three dates,
 * places, risk code and chbzw) and five double measures. It only stores values. setSchema copies a
 * whole record from another instance, and since every field is a String or a primitive, default
 * serialization writes all of them.
 */
package com.sylarix.reins.out.claimandpolicy;

import java.io.Serializable;

/**
 * 理赔和保单关联信息
 *
 */
public class ClaimAndPolicySchema implements Serializable {
	private String policyno;    //保单号
	/**
	 * The three dates are plain Strings, and no format is parsed or checked. Sorting or comparing
	 * them as text matches date order only if every caller writes one fixed-width format such as
	 * yyyy-MM-dd.
	 */
	private String operatedate; //操作日期
	private String damageenddate;//事故发生日期
	private String damagename;    //出险原因
	private String reportdate;  //报案日期
	private String businesstown; //业务主体所属乡镇
	private String businesscounty;//业务主体所属区县
	private String riskcode;   //险种代码
	private String chbzw;   //是农户险还是政策险
	/**
	 * statquantity is a double, so it can hold fractions such as 2.5. A caller that needs a whole
	 * count must round it.
	 */
	private double statquantity;//牲畜个数
	private double amount; //估损金额
	private double shzmj;   //受损种植面积
	private double sumclaim;    //预估已决赔款
	private double sumpaid;   //已决赔款
	public String getPolicyno() {
		return policyno;
	}
	public void setPolicyno(String policyno) {
		this.policyno = policyno;
	}
	public String getOperatedate() {
		return operatedate;
	}
	public void setOperatedate(String operatedate) {
		this.operatedate = operatedate;
	}
	public String getDamageenddate() {
		return damageenddate;
	}
	public void setDamageenddate(String damageenddate) {
		this.damageenddate = damageenddate;
	}
	public String getDamagename() {
		return damagename;
	}
	public void setDamagename(String damagename) {
		this.damagename = damagename;
	}
	public String getReportdate() {
		return reportdate;
	}
	public void setReportdate(String reportdate) {
		this.reportdate = reportdate;
	}
	public String getBusinesstown() {
		return businesstown;
	}
	public void setBusinesstown(String businesstown) {
		this.businesstown = businesstown;
	}
	public String getBusinesscounty() {
		return businesscounty;
	}
	public void setBusinesscounty(String businesscounty) {
		this.businesscounty = businesscounty;
	}
	public String getRiskcode() {
		return riskcode;
	}
	public void setRiskcode(String riskcode) {
		this.riskcode = riskcode;
	}
	public String getChbzw() {
		return chbzw;
	}
	public void setChbzw(String chbzw) {
		this.chbzw = chbzw;
	}
	public double getStatquantity() {
		return statquantity;
	}
	public void setStatquantity(double statquantity) {
		this.statquantity = statquantity;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public double getShzmj() {
		return shzmj;
	}
	public void setShzmj(double shzmj) {
		this.shzmj = shzmj;
	}
	public double getSumclaim() {
		return sumclaim;
	}
	public void setSumclaim(double sumclaim) {
		this.sumclaim = sumclaim;
	}
	public double getSumpaid() {
		return sumpaid;
	}
	public void setSumpaid(double sumpaid) {
		this.sumpaid = sumpaid;
	}
	
	/**
	 * 设置对象实体各个属性值
	 * @param cSchema 被复制的对象
	 */
	public void setSchema(ClaimAndPolicySchema cSchema){
		// Copies all 14 fields from cSchema in declaration order, replacing every current value,
		// nulls included. Strings are shared, but because they are immutable, later setter calls
		// on either object do not affect the other. A null cSchema throws NullPointerException
		// here, before policyno changes.
		this.policyno=cSchema.getPolicyno();
		this.operatedate=cSchema.getOperatedate();
		this.damageenddate=cSchema.getDamageenddate();
		this.damagename=cSchema.getDamagename();
		this.reportdate=cSchema.getReportdate();
		this.businesstown=cSchema.getBusinesstown();
		this.businesscounty=cSchema.getBusinesscounty();
		this.riskcode=cSchema.getRiskcode();
		this.chbzw=cSchema.getChbzw();
		this.statquantity=cSchema.getStatquantity();
		this.amount=cSchema.getAmount();
		this.shzmj=cSchema.getShzmj();
		this.sumclaim=cSchema.getSumclaim();
		// A field added to the class needs its own line here too, or copies keep that field's old
		// value.
		this.sumpaid=cSchema.getSumpaid();
	}
}
