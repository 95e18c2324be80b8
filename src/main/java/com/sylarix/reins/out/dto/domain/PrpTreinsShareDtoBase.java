package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Flat reinsurance share record. Every field starts as an empty string or zero, so getters return
 * no null on a fresh instance.
 */
public class PrpTreinsShareDtoBase implements Serializable {
  /**
   * Taken from the class name's hash: field changes leave it alone, a rename or package move
   * changes it.
   */
  private static final long serialVersionUID = PrpTreinsShareDtoBase.class.getName()
      .hashCode();
  // 内部成员变量
  private String proposalNo = "";
  private int dangerNo = 0;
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
  private String payCode = "";
  private String payName = "";
  /**
   * Rates and amounts are plain doubles with no range check or rounding on set; negative, NaN or
   * unscaled values are stored as given.
   */
  private double shareRate = 0.0;
  private String currency = "";
  private double amount = 0.0;
  private double limitAmount = 0.0;
  private double premium = 0.0;
  private double commRate = 0.0;
  private double commission = 0.0;
  private double taxRate = 0.0;
  private double othRate = 0.0;
  private String currencyFlag = "";
  private String facFlag = "";
  private String remarks = "";
  private String flag = "";
  private double acceptanceAmount = 0.0;
  private double noTaxPremium = 0.0;
  private String taxFlag = "";
  private double vatTaxRate = 0.0;
  private double taxFee = 0.0;

  // 构造函数
  public PrpTreinsShareDtoBase() {
  }

  /**
   * 设置 投保单号
   */
  public void setProposalNo(String proposalNo) {
    // Like every string setter here except setTaxFlag, the value passes through
    // StringUtils.rightTrim before it is stored.
    this.proposalNo = StringUtils.rightTrim(proposalNo);
  }

  /**
   * 获取 投保单号
   */
  public String getProposalNo() {
    return proposalNo;
  }

  /**
   * 设置 危险单位号
   */
  public void setDangerNo(int dangerNo) {
    this.dangerNo = dangerNo;
  }

  /**
   * 获取 危险单位号
   */
  public int getDangerNo() {
    return dangerNo;
  }

  /**
   * 设置 序号
   */
  public void setSerialNo(int serialNo) {
    this.serialNo = serialNo;
  }

  /**
   * 获取 序号
   */
  public int getSerialNo() {
    return serialNo;
  }

  /**
   * 设置 再保形式
   */
  public void setReinsMode(String reinsMode) {
    this.reinsMode = StringUtils.rightTrim(reinsMode);
  }

  /**
   * 获取 再保形式
   */
  public String getReinsMode() {
    return reinsMode;
  }

  /**
   * 设置 合同号
   */
  public void setTreatyNo(String treatyNo) {
    this.treatyNo = StringUtils.rightTrim(treatyNo);
  }

  /**
   * 获取 合同号
   */
  public String getTreatyNo() {
    return treatyNo;
  }

  /**
   * 设置 再保delinkage号
   */
  public void setRefNo(String refNo) {
    this.refNo = StringUtils.rightTrim(refNo);
  }

  /**
   * 获取 再保delinkage号
   */
  public String getRefNo() {
    return refNo;
  }

  /**
   * 设置 段号
   */
  public void setSectionNo(String sectionNo) {
    this.sectionNo = StringUtils.rightTrim(sectionNo);
  }

  /**
   * 获取 段号
   */
  public String getSectionNo() {
    return sectionNo;
  }

  /**
   * 设置 再保类别
   */
  public void setReinsType(String reinsType) {
    this.reinsType = StringUtils.rightTrim(reinsType);
  }

  /**
   * 获取 再保类别
   */
  public String getReinsType() {
    return reinsType;
  }

  /**
   * 设置 再保公司编码
   */
  public void setReinsNo(int reinsNo) {
    // Kept as an int beside the String reinsCode; nothing here ties the two together.
    this.reinsNo = reinsNo;
  }

  /**
   * 获取 再保公司编码
   */
  public int getReinsNo() {
    return reinsNo;
  }

  /**
   * 设置 再保公司代码
   */
  public void setReinsCode(String reinsCode) {
    this.reinsCode = StringUtils.rightTrim(reinsCode);
  }

  /**
   * 获取 再保公司代码
   */
  public String getReinsCode() {
    return reinsCode;
  }

  /**
   * 设置 再保公司代码名称
   */
  public void setReinsName(String reinsName) {
    this.reinsName = StringUtils.rightTrim(reinsName);
  }

  /**
   * 获取 再保公司代码名称
   */
  public String getReinsName() {
    return reinsName;
  }

  /**
   * 设置 FReins代码 = FACULTATIVE
   */
  public void setFReinsCode(String fReinsCode) {
    // With the capital F, JavaBeans introspection names this property "FReinsCode", not
    // "fReinsCode", so mapping by property name must use that spelling.
    this.fReinsCode = StringUtils.rightTrim(fReinsCode);
  }

  /**
   * 获取 FReins代码 = FACULTATIVE
   */
  public String getFReinsCode() {
    return fReinsCode;
  }

  /**
   * 设置 FReins代码名称 = FACULTATIVE
   */
  public void setFReinsName(String fReinsName) {
    this.fReinsName = StringUtils.rightTrim(fReinsName);
  }

  /**
   * 获取 FReins代码名称 = FACULTATIVE
   */
  public String getFReinsName() {
    return fReinsName;
  }

  /**
   * 设置 再保公司代码2
   */
  public void setPayCode(String payCode) {
    this.payCode = StringUtils.rightTrim(payCode);
  }

  /**
   * 获取 再保公司代码2
   */
  public String getPayCode() {
    return payCode;
  }

  /**
   * 设置 再保公司代码名称2
   */
  public void setPayName(String payName) {
    this.payName = StringUtils.rightTrim(payName);
  }

  /**
   * 获取 再保公司代码名称2
   */
  public String getPayName() {
    return payName;
  }

  /**
   * 设置 再保份额
   */
  public void setShareRate(double shareRate) {
    // Copied from the unit unchanged; no check here that shares of one danger unit add up to any
    // total.
    this.shareRate = shareRate;
  }

  /**
   * 获取 再保份额
   */
  public double getShareRate() {
    return shareRate;
  }

  /**
   * 设置 计价货币
   */
  public void setCurrency(String currency) {
    this.currency = StringUtils.rightTrim(currency);
  }

  /**
   * 获取 计价货币
   */
  public String getCurrency() {
    return currency;
  }

  /**
   * 设置 保险金额
   */
  public void setAmount(double amount) {
    this.amount = amount;
  }

  /**
   * 获取 保险金额
   */
  public double getAmount() {
    return amount;
  }

  /**
   * 设置 保险费
   */
  public void setPremium(double premium) {
    this.premium = premium;
  }

  /**
   * 获取 保险费
   */
  public double getPremium() {
    return premium;
  }

  /**
   * 设置 佣金比率
   */
  public void setCommRate(double commRate) {
    this.commRate = commRate;
  }

  /**
   * 获取 佣金比率
   */
  public double getCommRate() {
    return commRate;
  }

  /**
   * 设置 佣金
   */
  public void setCommission(double commission) {
    this.commission = commission;
  }

  /**
   * 获取 佣金
   */
  public double getCommission() {
    return commission;
  }

  /**
   * 设置 税率
   */
  public void setTaxRate(double taxRate) {
    this.taxRate = taxRate;
  }

  /**
   * 获取 税率
   */
  public double getTaxRate() {
    return taxRate;
  }

  /**
   * 设置 其它费用率
   */
  public void setOthRate(double othRate) {
    this.othRate = othRate;
  }

  /**
   * 获取 其它费用率
   */
  public double getOthRate() {
    return othRate;
  }

  /**
   * 设置 多次货币标志
   * @功能：(1:一般该货币标志,2:该货币标志类同“1”，但其属于非第十次再保合同约定的货币)
   * @位置：02记录
   */
  public void setCurrencyFlag(String currencyFlag) {
    this.currencyFlag = StringUtils.rightTrim(currencyFlag);
  }

  /**
   * 获取 多次货币标志
   * @功能：(1:一般该货币标志,2:该货币标志类同“1”，但其属于非第十次再保合同约定的货币)
   * @位置：02记录
   */
  public String getCurrencyFlag() {
    return currencyFlag;
  }

  /**
   * 设置 多次ffacultative标志 (1:一般合同标志 2:该合同符合第十次再保合同约定)
   */
  public void setFacFlag(String facFlag) {
    this.facFlag = StringUtils.rightTrim(facFlag);
  }

  /**
   * 获取 多次ffacultative标志 (1:一般合同标志 2:该合同符合第十次再保合同约定)
   */
  public String getFacFlag() {
    return facFlag;
  }

  /**
   * 设置 备注
   */
  public void setRemarks(String remarks) {
    this.remarks = StringUtils.rightTrim(remarks);
  }

  /**
   * 获取 备注
   */
  public String getRemarks() {
    return remarks;
  }

  /**
   * 设置 标志
   */
  public void setFlag(String flag) {
    this.flag = StringUtils.rightTrim(flag);
  }

  /**
   * 获取 标志
   */
  public String getFlag() {
    return flag;
  }
  /**
   * @return the limitAmount
   */
  public double getLimitAmount() {
    return limitAmount;
  }

  /**
   * @param limitAmount the limitAmount to set
   */
  public void setLimitAmount(double limitAmount) {
    this.limitAmount = limitAmount;
  }

  /**
   * @return the acceptanceAmount
   */
  public double getAcceptanceAmount() {
    return acceptanceAmount;
  }

  /**
   * @param acceptanceAmount the acceptanceAmount to set
   */
  public void setAcceptanceAmount(double acceptanceAmount) {
    this.acceptanceAmount = acceptanceAmount;
  }

	/**
	 * @return the noTaxPremium
	 */
	public double getNoTaxPremium() {
		return noTaxPremium;
	}

	/**
	 * @param noTaxPremium the noTaxPremium to set
	 */
	public void setNoTaxPremium(double noTaxPremium) {
		// copyShareUnitToShare fills this from the unit's summed no-tax premium, not a per-record
		// value.
		this.noTaxPremium = noTaxPremium;
	}

  /**
   * @return the taxflag
   */
  public String getTaxFlag() {
    return taxFlag;
  }

  /**
   * @param taxflag the taxflag to set
   */
  public void setTaxFlag(String taxflag) {
    // Stored as given: no right-trim, and null is kept, so getTaxFlag can return null unlike the
    // other string getters.
    taxFlag = taxflag;
  }

  /**
   * @return the vatTaxRate
   */
  public double getVatTaxRate() {
    return vatTaxRate;
  }

  /**
   * @param vatTaxRate the vatTaxRate to set
   */
  public void setVatTaxRate(double vatTaxRate) {
    // Neither this nor the tax flag is set by copyShareUnitToShare; callers set them separately.
    this.vatTaxRate = vatTaxRate;
  }

	/**
	 * @return the taxFee
	 */
	public double getTaxFee() {
		return taxFee;
	}

	/**
	 * @param taxFee the taxFee to set
	 */
	public void setTaxFee(double taxFee) {
		// copyShareUnitToShare fills this from the unit's summed tax fee.
		this.taxFee = taxFee;
	}
}
