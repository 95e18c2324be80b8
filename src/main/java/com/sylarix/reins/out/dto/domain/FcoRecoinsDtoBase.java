/*
 * Holds one set of co-insurance text and ratio values as private fields with paired setters and
 * getters, and can be serialized with Java's built-in mechanism. Text setters store the result of
 * StringUtils.rightTrim, while double setters keep the value as given. No method touches another
 * field, so the ratios are never checked against each other or against a range.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FcoRecoinsDtoBase implements Serializable{
    /**
     * Derived from the hash of the fully qualified class name, which String.hashCode fixes for a
     * given name; moving or renaming the class changes it, and earlier serialized instances then
     * fail to deserialize.
     */
    private static final long serialVersionUID = FcoRecoinsDtoBase.class.getName().hashCode();

	/** 保单号码 域属性 */
    private String repolicyNo = "";

	public void setRepolicyNo(String p) {
        this.repolicyNo = StringUtils.rightTrim(p);
    }

	public String getRepolicyNo() {
        return this.repolicyNo;
    }

	/** 共保类型 域属性 */
    private String coinsType = "";

	public void setCoinsType(String p) {
        this.coinsType = StringUtils.rightTrim(p);
    }

	public String getCoinsType() {
        return this.coinsType;
    }

	/** 共保公司 域属性 */
    private String coinsCode = "";

	public void setCoinsCode(String p) {
        this.coinsCode = StringUtils.rightTrim(p);
    }

	public String getCoinsCode() {
        return this.coinsCode;
    }

	/** 共保公司名称 域属性 */
    private String coinsName = "";

	public void setCoinsName(String p) {
        this.coinsName = StringUtils.rightTrim(p);
    }

	public String getCoinsName() {
        return this.coinsName;
    }

	/** 共保比例 域属性 */
    private double shareRate = 0.00;

	/**
	 * shareRate and retentionRate are independent: for example, 0.6 and 0.6 are both accepted even
	 * though they add up to 1.2, and no 0–1 or 0–100 range is enforced.
	 */
	public void setShareRate(double p) {
        this.shareRate = p;
    }

	public double getShareRate() {
        return this.shareRate;
    }

	/** 自留比例 域属性 */
    private double retentionRate = 0.00;

	public void setRetentionRate(double p) {
        this.retentionRate = p;
    }

	public double getRetentionRate() {
        return this.retentionRate;
    }

	/** 自留标志 域属性 */
    private String retentionFlag = "";

	public void setRetentionFlag(String p) {
        this.retentionFlag = StringUtils.rightTrim(p);
    }

	public String getRetentionFlag() {
        return this.retentionFlag;
    }

	/** 分成比例（合约） 域属性 */
    private double ttyShareRate = 0.00;

	/**
	 * ttyShareRate and facShareRate are likewise stored as given, with no sum or range check
	 * between them.
	 */
	public void setTtyShareRate(double p) {
        this.ttyShareRate = p;
    }

	public double getTtyShareRate() {
        return this.ttyShareRate;
    }

    /** 分成比例（临分） 域属性 */
    private double facShareRate = 0.00;

	public void setFacShareRate(double p) {
        this.facShareRate = p;
    }

	public double getFacShareRate() {
        return this.facShareRate;
    }

	/** 付费顺序 域属性 */
    private String payCode = "";

	public void setPayCode(String p) {
        this.payCode = StringUtils.rightTrim(p);
    }

	public String getPayCode() {
        return this.payCode;
    }

	/** 付费顺序描述 域属性 */
    private String payName = "";

	public void setPayName(String p) {
        this.payName = StringUtils.rightTrim(p);
    }

	public String getPayName() {
        return this.payName;
    }

}
