/*
 * Holds one row of a catastrophe-loss report keyed by treaty, underwriting year and risk code,
 * together with two claim amounts. Values are set and read through plain accessors, and setSchema
 * copies a whole row from another instance.
 */
package com.sylarix.reins.out.naturalDisasterLossReport;

import java.io.Serializable;

public class NaturalDisasterLossSchema implements Serializable {
	private String treatyno;// 合约编号
	private String treatyname;// 合约名称
	private String uwyear;// 保险年度
	private String riskcode;// 险种编码
	private String riskcname;// 险种名称
	/**
	 * Both amounts are primitive doubles, so a row whose amounts were never set reports 0.0, not
	 * null.
	 */
	private double yjpk;// 预计赔款
	private double wjpk;// 未决赔案
	public String getTreatyno() {
		return treatyno;
	}
	public void setTreatyno(String treatyno) {
		this.treatyno = treatyno;
	}
	public String getTreatyname() {
		return treatyname;
	}
	public void setTreatyname(String treatyname) {
		this.treatyname = treatyname;
	}
	public String getUwyear() {
		return uwyear;
	}
	public void setUwyear(String uwyear) {
		this.uwyear = uwyear;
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
	public double getYjpk() {
		return yjpk;
	}
	public void setYjpk(double yjpk) {
		this.yjpk = yjpk;
	}
	public double getWjpk() {
		return wjpk;
	}
	public void setWjpk(double wjpk) {
		this.wjpk = wjpk;
	}
	/**
	 * Assigns all seven fields from the source row, with no this prefix because no parameter
	 * shadows them; a null source throws before anything is copied.
	 */
	public void setSchema(NaturalDisasterLossSchema schema) {
		treatyno = schema.getTreatyno();
		treatyname = schema.getTreatyname();
		uwyear = schema.getUwyear();
		riskcode = schema.getRiskcode();
		riskcname = schema.getRiskcname();
		yjpk = schema.getYjpk();
		wjpk = schema.getWjpk();
	}
}
