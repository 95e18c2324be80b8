/*
 * Serializable bean that carries one claim-history row: a compensation number, a claim case
 * number, a damage date kept as text, three paid amounts as doubles and a risk number. Each field
 * has a plain getter and setter with no checks or conversion, so values pass through exactly as
 * given.
 */
package com.sylarix.reins.out.feohistoryclaim;

import java.io.Serializable;

public class FeoHistoryClaim implements Serializable{

	/**
	 * String fields start as empty strings and numbers as zero, so an unset record reads back as
	 * blank rather than null, though a setter can still store null.
	 */
	private String compensateno = "";//理赔编号
	private String claimno = "";//保赔案号
	private String damageDate = "";//出险日期
	private double sumpaid = 0;//赔款
	private double facshare = 0;//比例赔偿
	private double thsumpaid = 0;//总赔款
	private int dangerNo=0;//风险号码
	public String getCompensateno() {
		return compensateno;
	}
	public void setCompensateno(String compensateno) {
		this.compensateno = compensateno;
	}
	public String getClaimno() {
		return claimno;
	}
	public void setClaimno(String claimno) {
		this.claimno = claimno;
	}
	public String getDamageDate() {
		return damageDate;
	}
	public void setDamageDate(String damageDate) {
		this.damageDate = damageDate;
	}
	public double getSumpaid() {
		return sumpaid;
	}
	public void setSumpaid(double sumpaid) {
		this.sumpaid = sumpaid;
	}
	public double getFacshare() {
		return facshare;
	}
	public void setFacshare(double facshare) {
		this.facshare = facshare;
	}
	public double getThsumpaid() {
		return thsumpaid;
	}
	public void setThsumpaid(double thsumpaid) {
		this.thsumpaid = thsumpaid;
	}
	public int getDangerNo() {
		return dangerNo;
	}
	public void setDangerNo(int dangerNo) {
		this.dangerNo = dangerNo;
	}
}
