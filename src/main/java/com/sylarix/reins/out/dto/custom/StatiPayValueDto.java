/*
 * Holds one statistics record of text keys, an int and three amounts, with no logic and only the
 * implicit no-argument constructor. Unlike the print holders, it does not implement Serializable,
 * so Java serialization of an instance throws NotSerializableException.
 */
package com.sylarix.reins.out.dto.custom;

public class StatiPayValueDto{

	//保单号
	private String statiCertino ="";
	//险等
	private int statiDangerNo =0;
	//归属类型
	private String statiBelongType="";
	//币种
	private String statiTCurrency ="";
	//估损金额
	private double statiPayValue =0.00;
	//累计摊回保费
	private double statiSumfee =0.00;
	//累计摊回赔款
	private double statiSumpaid =0.00;
	
	
	public String getStatiBelongType() {
		return statiBelongType;
	}

	public void setStatiBelongType(String statiBelongType) {
		this.statiBelongType = statiBelongType;
	}

	public String getStatiCertino() {
		return statiCertino;
	}

	public void setStatiCertino(String statiCertino) {
		this.statiCertino = statiCertino;
	}

	/**
	 * statiDangerNo is an int that starts at 0, so an unset value cannot be told apart from a real
	 * 0.
	 */
	public int getStatiDangerNo() {
		return statiDangerNo;
	}

	public void setStatiDangerNo(int statiDangerNo) {
		this.statiDangerNo = statiDangerNo;
	}

	public double getStatiPayValue() {
		return statiPayValue;
	}

	/**
	 * Stored as given; statiSumfee and statiSumpaid are separate fields and are never derived from
	 * this amount.
	 */
	public void setStatiPayValue(double statiPayValue) {
		this.statiPayValue = statiPayValue;
	}

	public String getStatiTCurrency() {
		return statiTCurrency;
	}

	public void setStatiTCurrency(String statiTCurrency) {
		this.statiTCurrency = statiTCurrency;
	}
	
	public double getStatiSumfee() {
		return statiSumfee;
	}

	public void setStatiSumfee(double statiSumfee) {
		this.statiSumfee = statiSumfee;
	}

	public double getStatiSumpaid() {
		return statiSumpaid;
	}

	public void setStatiSumpaid(double statiSumpaid) {
		this.statiSumpaid = statiSumpaid;
	}


}
