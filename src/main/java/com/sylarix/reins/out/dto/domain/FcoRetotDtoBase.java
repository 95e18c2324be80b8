/*
 * Carries currency totals for one policy record: amount and premium in one currency (sCurrency),
 * an exchange rate, and the matching Ex figures in another currency (tCurrency), with tax splits
 * for both. No conversion happens here. Setting exchRate, amount or premium leaves amountEx,
 * premiumEx and the Ex tax fields as they were, so the Ex fields always hold whatever the caller
 * computed and set.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FcoRetotDtoBase implements Serializable {

  /**
   * Uses the same class-name-hash ID scheme as the other DTOs, so the ID stays fixed as long as
   * the fully qualified class name does.
   */
  private static final long serialVersionUID = FcoRetotDtoBase.class.
      getName().hashCode();

  private String repolicyNo = "";

  private String noticeNo = "";

  private String policyNo = "";

  private int dangerNo = 0;

  private String riskCode = "";

  private String sCurrency = "";

  private double amount = 0.0;

  private double premium = 0.0;

  /**
   * exchRate defaults to 0.0, and nothing here rejects a zero or negative rate.
   */
  private double exchRate = 0.0;

  private String tCurrency = "";

  private double amountEx = 0.0;

  private double premiumEx = 0.0;

  private String flag = "";

  // 不含税保费
  private double noTaxPremium = 0.0;

  // 保费税额
  private double taxFee = 0.0;

  // 不含税保费(折算后)
  private double noTaxPremiumEx = 0.0;

  // 保费税额(折算后)
  private double taxFeeEx = 0.0;

  public double getNoTaxPremium() {
    return noTaxPremium;
  }

  public void setNoTaxPremium(double noTaxPremium) {
    this.noTaxPremium = noTaxPremium;
  }

  public double getTaxFee() {
    return taxFee;
  }

  public void setTaxFee(double taxFee) {
    this.taxFee = taxFee;
  }

  public double getNoTaxPremiumEx() {
    return noTaxPremiumEx;
  }

  public void setNoTaxPremiumEx(double noTaxPremiumEx) {
    this.noTaxPremiumEx = noTaxPremiumEx;
  }

  public double getTaxFeeEx() {
    return taxFeeEx;
  }

  public void setTaxFeeEx(double taxFeeEx) {
    this.taxFeeEx = taxFeeEx;
  }

  public void setRepolicyNo(String repolicyNo) {
    this.repolicyNo = StringUtils.rightTrim(repolicyNo);
  }

  public String getRepolicyNo() {
    return repolicyNo;
  }

  public void setNoticeNo(String noticeNo) {
    this.noticeNo = StringUtils.rightTrim(noticeNo);
  }

  public String getNoticeNo() {
    return noticeNo;
  }

  public void setPolicyNo(String policyNo) {
    this.policyNo = StringUtils.rightTrim(policyNo);
  }

  public String getPolicyNo() {
    return policyNo;
  }

  public void setDangerNo(int dangerNo) {
    this.dangerNo = dangerNo;
  }

  public int getDangerNo() {
    return dangerNo;
  }

  public void setRiskCode(String riskCode) {
    this.riskCode = StringUtils.rightTrim(riskCode);
  }

  public String getRiskCode() {
    return riskCode;
  }

  /**
   * Because a single lowercase letter precedes an uppercase one, the accessors are named
   * getSCurrency and setSCurrency. JavaBeans introspection therefore reports the property as
   * "SCurrency", not "sCurrency", which matters to anything that maps fields by property name.
   */
  public void setSCurrency(String sCurrency) {
    this.sCurrency = StringUtils.rightTrim(sCurrency);
  }

  public String getSCurrency() {
    return sCurrency;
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

  public void setExchRate(double exchRate) {
    this.exchRate = exchRate;
  }

  public double getExchRate() {
    return exchRate;
  }

  /**
   * The same introspection rule applies here, so the property name is "TCurrency".
   */
  public void setTCurrency(String tCurrency) {
    this.tCurrency = StringUtils.rightTrim(tCurrency);
  }

  public String getTCurrency() {
    return tCurrency;
  }

  public void setAmountEx(double amountEx) {
    this.amountEx = amountEx;
  }

  public double getAmountEx() {
    return amountEx;
  }

  public void setPremiumEx(double premiumEx) {
    this.premiumEx = premiumEx;
  }

  public double getPremiumEx() {
    return premiumEx;
  }

  /**
   * flag is trimmed like the other strings in this class, while the numeric setters store their
   * values untouched.
   */
  public void setFlag(String flag) {
    this.flag = StringUtils.rightTrim(flag);
  }

  public String getFlag() {
    return flag;
  }

}
