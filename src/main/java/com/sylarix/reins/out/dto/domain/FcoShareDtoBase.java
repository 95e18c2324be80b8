/*
 * Stores the fields of one reinsurance share line as a serializable bean: arrangement and treaty
 * references, reinsurer codes and names, share rate, amount and premium in one currency, and VAT
 * figures. Each accessor reads or writes only its own field, and nothing relates one field to
 * another. serialNo and reinsNo are plain ints that callers assign; this class neither numbers nor
 * validates them. Every string setter except setTaxFlag passes its argument through
 * StringUtils.rightTrim.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FcoShareDtoBase implements Serializable {

	/**
	 * The ID is the String hash of the fully qualified class name, so it changes only if the class
	 * is renamed or moved.
	 */
	private static final long serialVersionUID = FcoShareDtoBase.class.getName().hashCode();

	private String repolicyNo = "";

	private String classCode = "";

	private int serialNo = 0;

	private String reinsMode = "";

	private String treatyNo = "";

	private String refNo = "";

	private String sectionNo = "";

	private String reinsType = "";

	private int reinsNo = 0;

	private String reinsCode = "";

	private String reinsName = "";

	private String fReinsCode = "";

	private String fReinsName = "";

	/**
	 * shareRate, amount and premium are independent, and the class does not compute amount or
	 * premium from shareRate. Changing shareRate from 0.3 to 0.5 leaves premium at its last set
	 * value.
	 */
	private double shareRate = 0.0;

	private String currency = "";

	private double amount = 0.0;

	private double premium = 0.0;

	private String currencyFlag = "";

	private int payTimes = 0;

	private String remarks = "";

	private String flag = "";
	
	// 不含税保费
  private double noTaxPremium = 0.0;
  
  // 增值税是否单独计提
  private String taxFlag = "";
  
  // 增值税税率
  private double vatTaxRate = 0.0;
  
  // 增值税税额
  private double taxFee = 0.0;

  /**
   * noTaxPremium, vatTaxRate and taxFee are stored separately, and nothing checks that
   * noTaxPremium plus taxFee equals premium or that taxFee matches the rate.
   */
  public double getNoTaxPremium() {
    return noTaxPremium;
  }

  public void setNoTaxPremium(double noTaxPremium) {
    this.noTaxPremium = noTaxPremium;
  }

  public String getTaxFlag() {
    return taxFlag;
  }

  /**
   * Unlike every other string setter in this class, setTaxFlag stores its argument without
   * StringUtils.rightTrim, so the value is kept exactly as passed.
   */
  public void setTaxFlag(String taxFlag) {
    this.taxFlag = taxFlag;
  }

  public double getVatTaxRate() {
    return vatTaxRate;
  }

  public void setVatTaxRate(double vatTaxRate) {
    this.vatTaxRate = vatTaxRate;
  }

  public double getTaxFee() {
    return taxFee;
  }

  public void setTaxFee(double taxFee) {
    this.taxFee = taxFee;
  }

  public void setRepolicyNo(String repolicyNo) {
		this.repolicyNo = StringUtils.rightTrim(repolicyNo);
	}

	public String getRepolicyNo() {
		return repolicyNo;
	}

	public void setClassCode(String classCode) {
		this.classCode = StringUtils.rightTrim(classCode);
	}

	public String getClassCode() {
		return classCode;
	}

	/**
	 * serialNo defaults to 0 and is stored unchecked, so duplicate or negative numbers are not
	 * prevented here.
	 */
	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}

	public int getSerialNo() {
		return serialNo;
	}

	public void setReinsMode(String reinsMode) {
		this.reinsMode = StringUtils.rightTrim(reinsMode);
	}

	public String getReinsMode() {
		return reinsMode;
	}

	public void setTreatyNo(String treatyNo) {
		this.treatyNo = StringUtils.rightTrim(treatyNo);
	}

	public String getTreatyNo() {
		return treatyNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = StringUtils.rightTrim(refNo);
	}

	public String getRefNo() {
		return refNo;
	}

	public void setSectionNo(String sectionNo) {
		this.sectionNo = StringUtils.rightTrim(sectionNo);
	}

	public String getSectionNo() {
		return sectionNo;
	}

	public void setReinsType(String reinsType) {
		this.reinsType = StringUtils.rightTrim(reinsType);
	}

	public String getReinsType() {
		return reinsType;
	}

	public void setReinsNo(int reinsNo) {
		this.reinsNo = reinsNo;
	}

	public int getReinsNo() {
		return reinsNo;
	}

	public void setReinsCode(String reinsCode) {
		this.reinsCode = StringUtils.rightTrim(reinsCode);
	}

	public String getReinsCode() {
		return reinsCode;
	}

	public void setReinsName(String reinsName) {
		this.reinsName = StringUtils.rightTrim(reinsName);
	}

	public String getReinsName() {
		return reinsName;
	}

	/**
	 * JavaBeans introspection names this property "FReinsCode", and the pair below "FReinsName",
	 * because the first two letters of each accessor suffix are uppercase.
	 */
	public void setFReinsCode(String fReinsCode) {
		this.fReinsCode = StringUtils.rightTrim(fReinsCode);
	}

	public String getFReinsCode() {
		return fReinsCode;
	}

	public void setFReinsName(String fReinsName) {
		this.fReinsName = StringUtils.rightTrim(fReinsName);
	}

	public String getFReinsName() {
		return fReinsName;
	}

	public void setShareRate(double shareRate) {
		this.shareRate = shareRate;
	}

	public double getShareRate() {
		return shareRate;
	}

	public void setCurrency(String currency) {
		this.currency = StringUtils.rightTrim(currency);
	}

	public String getCurrency() {
		return currency;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getAmount() {
		return amount;
	}

	public void setPremium(double premium) {
		this.premium = premium;
	}

	public double getPremium() {
		return premium;
	}

	/**
	 * currencyFlag is a separate string from currency, and setting one does not touch the other.
	 */
	public void setCurrencyFlag(String currencyFlag) {
		this.currencyFlag = StringUtils.rightTrim(currencyFlag);
	}

	public String getCurrencyFlag() {
		return currencyFlag;
	}

	/**
	 * payTimes is stored as given with no bounds check.
	 */
	public void setPayTimes(int payTimes) {
		this.payTimes = payTimes;
	}

	public int getPayTimes() {
		return payTimes;
	}

	public void setRemarks(String remarks) {
		this.remarks = StringUtils.rightTrim(remarks);
	}

	public String getRemarks() {
		return remarks;
	}

	/**
	 * flag accepts any string; this class checks no allowed set of values.
	 */
	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return flag;
	}

}
