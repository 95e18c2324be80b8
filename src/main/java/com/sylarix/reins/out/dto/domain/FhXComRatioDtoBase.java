/*
 * Holds one FhXComRatio row as a bean with a no-argument constructor, setters and getters. Every
 * string setter passes its value through StringUtils.rightTrim before storing it, while shareRate
 * is stored as given. The strings start empty and shareRate starts at 0.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 分保公司比例表FhXComRatio的数据传输对象基类。
 */
public class FhXComRatioDtoBase implements Serializable {

	/**
	 * Derived from the fully qualified class name. Moving or renaming the class changes the stream
	 * version, and streams written under the old name no longer deserialize.
	 */
	private static final long serialVersionUID = FhXComRatioDtoBase.class.getName().hashCode();

	private String treatyNo = ""; // 合约号
	private String riskCode = ""; // 险种代码
	private String riskName = ""; // 险种名称
	private String comCode = ""; // 分保公司代码
	private String comName = ""; // 分保公司名称
	private double shareRate = 0.0; // 分保比例
	private String flag = ""; // 标志

	public FhXComRatioDtoBase() {
	}

	public void setTreatyNo(String treatyNo) {
		this.treatyNo = StringUtils.rightTrim(treatyNo);
	}

	public String getTreatyNo() {
		return this.treatyNo;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = StringUtils.rightTrim(riskCode);
	}

	public String getRiskCode() {
		return this.riskCode;
	}

	public void setRiskName(String riskName) {
		this.riskName = StringUtils.rightTrim(riskName);
	}

	public String getRiskName() {
		return this.riskName;
	}

	public void setComCode(String comCode) {
		this.comCode = StringUtils.rightTrim(comCode);
	}

	public String getComCode() {
		return this.comCode;
	}

	public void setComName(String comName) {
		this.comName = StringUtils.rightTrim(comName);
	}

	public String getComName() {
		return this.comName;
	}

	/**
	 * No range check is made, so any double, negative included, is stored as given.
	 */
	public void setShareRate(double shareRate) {
		this.shareRate = shareRate;
	}

	public double getShareRate() {
		return this.shareRate;
	}

	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return this.flag;
	}
}
