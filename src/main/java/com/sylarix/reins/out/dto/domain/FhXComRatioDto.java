package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>Title: 分保公司比例表</p>
 * <p>Description: 分保公司比例表</p>
 */
public class FhXComRatioDto extends FhXComRatioDtoBase implements Serializable {
	/**
	 * The UID is the hash of the fully qualified class name. Renaming or moving the class changes
	 * it, and instances serialized before that can no longer be read.
	 */
	private static final long serialVersionUID = FhXComRatioDto.class.getName().hashCode();

	private String businessType1 = "";	// 保单性质1

	private double sysApportSharerate = 0.0; // 系统计算的分摊比例

	// 保单性质2
	private String policyType = "00"; // 00-全部

	public FhXComRatioDto() {
		super();
	}

	/**
	 * 设置 保单性质1
	 */
	public void setBusinessType1(String businessType1) {
		// These setters store their argument unchanged, without rightTrim, so null or padded
		// values are kept as given.
		this.businessType1 = businessType1;
	}

	/**
	 * @return 返回 保单性质1
	 */
	public String getBusinessType1() {
		return this.businessType1;
	}

	/**
	 * 设置 分摊比例(系统计算得出的分摊比例)
	 */
	public void setSysApportSharerate(double sysApportSharerate) {
		this.sysApportSharerate = sysApportSharerate;
	}

	/**
	 * @return 返回 分摊比例
	 */
	public double getSysApportSharerate() {
		return this.sysApportSharerate;
	}

	/**
	 * 设置 保单性质2
	 */
	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	/**
	 * @return 返回 保单性质2
	 */
	public String getPolicyType() {
		return this.policyType;
	}
}
