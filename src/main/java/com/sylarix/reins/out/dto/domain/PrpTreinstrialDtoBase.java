package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Trial record holding a subset of the share record's fields; all start empty or zero, so getters
 * return no null on a fresh instance.
 */
public class PrpTreinstrialDtoBase implements Serializable {
  /**
   * Class-name hash: stable across field edits, changed by a rename or package move.
   */
  private static final long serialVersionUID = PrpTreinstrialDtoBase.class
      .getName().hashCode();
  // 内部成员变量
  private String proposalNo = "";
  private int dangerNo = 0;
  private int serialNo = 0;
  private String dangerDesc = "";
  private String reinsMode = "";
  private String treatyNo = "";
  private String sectionNo = "";
  /**
   * Doubles are stored without range check or rounding.
   */
  private double shareRate = 0.0;
  private String currency = "";
  private double amount = 0.0;
  private double limitAmount = 0.0;
  private double premium = 0.0;
  private double commission = 0.0;
  private String flag = "";
  private double acceptanceAmount = 0.0;
  private double noTaxPremium = 0.0;
  private String taxFlag = "";
  private double vatTaxRate = 0.0;
  private double taxFee = 0.0;

  // 构造函数
  public PrpTreinstrialDtoBase() {
  }

  /**
   * 设置 投保单号
   */
  public void setProposalNo(String proposalNo) {
    // String setters pass values through StringUtils.rightTrim, except setTaxFlag, which stores
    // its argument as given, null included.
    this.proposalNo = StringUtils.rightTrim(proposalNo);
  }

  /**
   * 获取 投保单号
   */
  public String getProposalNo() {
    return proposalNo;
  }

  /**
   * 设置 危险基准表的自然编号
   */
  public void setDangerNo(int dangerNo) {
    this.dangerNo = dangerNo;
  }

  /**
   * 获取 危险基准表的自然编号
   */
  public int getDangerNo() {
    return dangerNo;
  }

  /**
   * 设置 同一责任下的连续序号
   */
  public void setSerialNo(int serialNo) {
    this.serialNo = serialNo;
  }

  /**
   * 获取 同一责任下的连续序号
   */
  public int getSerialNo() {
    return serialNo;
  }

  /**
   * 设置 危险单位描述
   */
  public void setDangerDesc(String dangerDesc) {
    this.dangerDesc = StringUtils.rightTrim(dangerDesc);
  }

  /**
   * 获取 危险单位描述
   */
  public String getDangerDesc() {
    return dangerDesc;
  }

  /**
   * 设置 再保公约/再保险形式
   */
  public void setReinsMode(String reinsMode) {
    this.reinsMode = StringUtils.rightTrim(reinsMode);
  }

  /**
   * 获取 再保公约/再保险形式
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
   * 设置 再保份额
   */
  public void setShareRate(double shareRate) {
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
   * 设置 保费
   */
  public void setPremium(double premium) {
    this.premium = premium;
  }

  /**
   * 获取 保费
   */
  public double getPremium() {
    return premium;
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
    // copyTrialUnitToTrial fills this from the unit's summed no-tax premium.
    this.noTaxPremium = noTaxPremium;
  }

  /**
   * @return the taxFlag
   */
  public String getTaxFlag() {
    return taxFlag;
  }

  /**
   * @param taxFlag the taxFlag to set
   */
  public void setTaxFlag(String taxFlag) {
    // Not right-trimmed and not set by copyTrialUnitToTrial; a null passed here is returned by
    // getTaxFlag.
    this.taxFlag = taxFlag;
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
    // Not set by copyTrialUnitToTrial; stays zero unless a caller sets it.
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
    // Filled from the unit's summed tax fee by copyTrialUnitToTrial.
    this.taxFee = taxFee;
  }

}
