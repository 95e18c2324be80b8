/*
 * Holds one flat record of strings and doubles, with a getter and setter per field and no
 * behaviour beyond storage. The constructor fills every string with "" and every double with 0, so
 * a fresh object returns no nulls. Each string setter stores what StringUtils.rightTrim returns
 * for its argument. Double setters store the value as given, with no range check, and getters hand
 * back the stored value unchanged.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class's shape and
 * changes whenever fields or methods are added or removed.
 */
public class FcoSpecialDtoBase implements java.io.Serializable {

	private String			noticeNo;			// 通知书号
	private String			policyNo;			// 保单号
	private double			reinsNo;			// 分保序号
	private String			reinsCode;			// 分保公司代码
	private String			reinsName;			// 分保公司名称
	private String			fReinsCode;			// 转分保公司代码
	private String			fReinsName;			// 转分保公司名称
	private String			payCode;			// 收付人代码
	private String			payName;			// 收付人名称
	/**
	 * The four rate fields are plain doubles with no scale enforced; nothing here ties them to
	 * each other or checks a range.
	 */
	private double			shareRate;			// 临分份额
	private double			commRate;			// 手续费率
	private double			taxRate;			// 保费税率
	private double			othRate;			// 其他费用比率
	private String			netFlag;			// 净结算标志
	private String			flag;				// 记录状态

	public FcoSpecialDtoBase() {
		noticeNo = "";
		policyNo = "";
		reinsNo = 0;
		reinsCode = "";
		reinsName = "";
		fReinsCode = "";
		fReinsName = "";
		payCode = "";
		payName = "";
		shareRate = 0;
		commRate = 0;
		taxRate = 0;
		othRate = 0;
		netFlag = "";
		flag = "";
	}

	public void setNoticeNo(String noticeNo) {
		this.noticeNo = StringUtils.rightTrim(noticeNo);
	}

	public String getNoticeNo() {
		return this.noticeNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = StringUtils.rightTrim(policyNo);
	}

	public String getPolicyNo() {
		return this.policyNo;
	}

	public void setReinsNo(double reinsNo) {
		this.reinsNo = reinsNo;
	}

	public double getReinsNo() {
		return this.reinsNo;
	}

	public void setReinsCode(String reinsCode) {
		this.reinsCode = StringUtils.rightTrim(reinsCode);
	}

	public String getReinsCode() {
		return this.reinsCode;
	}

	public void setReinsName(String reinsName) {
		this.reinsName = StringUtils.rightTrim(reinsName);
	}

	public String getReinsName() {
		return this.reinsName;
	}

	/**
	 * Under JavaBeans naming, setFReinsCode/getFReinsCode expose a property called FReinsCode,
	 * because two leading capitals are kept as they are, so it differs from the field name
	 * fReinsCode.
	 */
	public void setFReinsCode(String fReinsCode) {
		this.fReinsCode = StringUtils.rightTrim(fReinsCode);
	}

	public String getFReinsCode() {
		return this.fReinsCode;
	}

	public void setFReinsName(String fReinsName) {
		this.fReinsName = StringUtils.rightTrim(fReinsName);
	}

	public String getFReinsName() {
		return this.fReinsName;
	}

	public void setPayCode(String payCode) {
		this.payCode = StringUtils.rightTrim(payCode);
	}

	public String getPayCode() {
		return this.payCode;
	}

	public void setPayName(String payName) {
		this.payName = StringUtils.rightTrim(payName);
	}

	public String getPayName() {
		return this.payName;
	}

	public void setShareRate(double shareRate) {
		this.shareRate = shareRate;
	}

	public double getShareRate() {
		return this.shareRate;
	}

	public void setCommRate(double commRate) {
		this.commRate = commRate;
	}

	public double getCommRate() {
		return this.commRate;
	}

	public void setTaxRate(double taxRate) {
		this.taxRate = taxRate;
	}

	public double getTaxRate() {
		return this.taxRate;
	}

	public void setOthRate(double othRate) {
		this.othRate = othRate;
	}

	public double getOthRate() {
		return this.othRate;
	}

	public void setNetFlag(String netFlag) {
		this.netFlag = StringUtils.rightTrim(netFlag);
	}

	public String getNetFlag() {
		return this.netFlag;
	}

	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return this.flag;
	}
}
