/*
 * Holds a particular's totals in a source currency, an exchange rate, and the totals in a target
 * currency, as a serializable bean. String setters store the StringUtils.rightTrim result, and
 * doubles are stored as given. The two sets of totals are independent fields, so the caller must
 * fill amountEx and premiumEx itself.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FeoParticularTotDtoBase   implements Serializable{
    public FeoParticularTotDtoBase() {
    }
    private String enquiryNo = "";        //分入询价单号码
    private String particularNo = "";        //分项号码
    private String policyNo = "";        //原保单号码
    private String riskCode = "";        //险种
    private String sCurrency = "";        //源币别
    private double amount = 0.0;    //总保额
    private double premium = 0.0;    //总保费
    /**
     * exchRate is only stored: setting amount 100 and exchRate 7 leaves amountEx at 0.0 until
     * setAmountEx is called, and later changes to exchRate never update amountEx or premiumEx.
     */
    private double exchRate = 0.0;    //汇率
    private String tCurrency = "";        //目标币别
    private double amountEx = 0.0;    //目标保额
    private double premiumEx = 0.0;    //目标保费
    private String flag = "";        //标志

  public void setEnquiryNo(String enquiryNo) {
    this.enquiryNo = StringUtils.rightTrim(enquiryNo);
  }

  public String getEnquiryNo() {
    return enquiryNo;
  }

  public void setParticularNo(String particularNo) {
    this.particularNo = StringUtils.rightTrim(particularNo);
  }

  public String getParticularNo() {
    return particularNo;
  }

  public void setPolicyNo(String policyNo) {
    this.policyNo = StringUtils.rightTrim(policyNo);
  }

  public String getPolicyNo() {
    return policyNo;
  }

  public void setRiskCode(String riskCode) {
    this.riskCode = StringUtils.rightTrim(riskCode);
  }

  public String getRiskCode() {
    return riskCode;
  }

  /**
   * Under JavaBeans introspection the getSCurrency/setSCurrency pair yields the property name
   * SCurrency, not sCurrency, because the first two letters after get are upper case; the same
   * holds for TCurrency.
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

  public void setFlag(String flag) {
    this.flag = StringUtils.rightTrim(flag);
  }

  public String getFlag() {
    return flag;
  }


}
