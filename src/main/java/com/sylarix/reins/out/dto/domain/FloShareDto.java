/*
 * Extends the claim-share record from FloShareDtoBase with four description strings and one query
 * total; unlike the base fields, these carry no column mapping.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FloShareDto extends FloShareDtoBase implements Serializable{

	public FloShareDto() {
	}
	
	/**
	 * These default to empty strings, but their setters skip the base class's right-trim, so
	 * values, including null, are stored as given.
	 */
	private  String payTypeDesc = "";//赔付类型名称
	private  String itemCodeDesc = "";//责任类别名称
	private  String reinsTypeDesc = "";//分保方式名称
	private  String reinsModeDesc = "";//再保险方式名称	
	public String getPayTypeDesc() {
		return payTypeDesc;
	}
	public void setPayTypeDesc(String payTypeDesc) {
		this.payTypeDesc = payTypeDesc;
	}
	public String getItemCodeDesc() {
		return itemCodeDesc;
	}
	public void setItemCodeDesc(String itemCodeDesc) {
		this.itemCodeDesc = itemCodeDesc;
	}
	public String getReinsTypeDesc() {
		return reinsTypeDesc;
	}
	public void setReinsTypeDesc(String reinsTypeDesc) {
		this.reinsTypeDesc = reinsTypeDesc;
	}
	public String getReinsModeDesc() {
		return reinsModeDesc;
	}
	public void setReinsModeDesc(String reinsModeDesc) {
		this.reinsModeDesc = reinsModeDesc;
	}
	
	//查询使用的
	private double acceptAmountSumPaid = 0.00;	//累计赔款
	/**
	 * Defaults to 0.00 and is not derived here from shareRate or payValue, so callers must set it.
	 */
	public double getAcceptAmountSumPaid() {
		return acceptAmountSumPaid;
	}
	public void setAcceptAmountSumPaid(double acceptAmountSumPaid) {
		this.acceptAmountSumPaid = acceptAmountSumPaid;
	}
}
