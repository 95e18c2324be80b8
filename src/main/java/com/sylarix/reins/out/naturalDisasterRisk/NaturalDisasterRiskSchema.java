package com.sylarix.reins.out.naturalDisasterRisk;

import java.io.Serializable;

/**
 * <p>
 * Title: Reisbs
 * </p>
 * 
 * <p>
 * Description: 巨灾险种Schema类
 * </p>
 */
public class NaturalDisasterRiskSchema implements Serializable {
	/**
	 * Both fields are null until set. No other state exists, so setSchema alone makes a full copy.
	 */
	private String riskcode; // 险种代码

	private String riskcname; // 险种名称

	/**
	 * 默认构造函数
	 */
	public NaturalDisasterRiskSchema() {
	}

	/**
	 * 获取 险种代码
	 * 
	 * @return 返回险种代码
	 */
	public String getRiskcode() {
		return riskcode;
	}

	/**
	 * 设置险种代码
	 * 
	 * @param riskcode
	 *            要设置的险种代码
	 */
	public void setRiskcode(String riskcode) {
		this.riskcode = riskcode;
	}

	/**
	 * 获取 险种名称
	 * 
	 * @return 返回险种名称
	 */
	public String getRiskcname() {
		return riskcname;
	}

	/**
	 * 设置险种名称
	 * 
	 * @param riskcname
	 *            要设置的险种名称
	 */
	public void setRiskcname(String riskcname) {
		this.riskcname = riskcname;
	}

	/**
	 * 将一个新的巨灾险种Schema类的对象Copy到NaturalDisasterRiskSchema类
	 * 
	 * @param Schema
	 *            巨灾险种Schema类的对象
	 */
	public void setSchema(NaturalDisasterRiskSchema Schema) {
		// Copies both fields. A null argument throws NullPointerException before either field
		// changes.
		this.riskcode = Schema.getRiskcode();
		this.riskcname = Schema.getRiskcname();
	}
}
