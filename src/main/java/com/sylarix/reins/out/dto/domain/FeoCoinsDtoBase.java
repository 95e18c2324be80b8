/*
 * Holds one record of reference numbers, danger and serial numbers, a partner company's code, name
 * and type, numeric rate, amount, premium and fee values, and three text flags, as a serializable
 * bean. Every field starts at an empty string or zero, so an unset value reads back as "" or 0
 * rather than null. Every String setter passes its argument through StringUtils.rightTrim before
 * storing it. The int and double setters store their argument unchanged, and each getter returns
 * its field directly. No method reads another field, so setters may be called in any order.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * The serialVersionUID comes from the hashCode of the fully qualified class name. It therefore
 * stays fixed when fields are added or removed, but changes if the class is renamed or moved to
 * another package.
 */
public class FeoCoinsDtoBase implements Serializable {

    /**
     * <p>Title: FeoCoinsDtoBase</p>
     * <p>Description: PD_CONINS简单DTO</p>
     */
  private static final long serialVersionUID = FeoCoinsDtoBase.class.getName().
                                               hashCode();

  /**
   * 核保询价单
   */
  private String enquiryNo = "";


  /**
   * 投保单
   */
  private String proposalNo= "";

  /**
   * 保险单
   */
  private String policyNo = "";

  /**
   * 批改保单
   */
  private String endorseNo = "";

  /**
   * 序号
   */
  private int dangerNo = 0;

  /**
   * 序号
   */
  private int serialNo = 0;


  /**
   * 协保公司代码
   */
  private String coinsCode = "";


  /**
   * 协保公司名称
   */
  private String coinsName = "";


  /**
   * 协保公司类别
   */
  private String coinsType = "";


  /**
   * 协保公司分摊比例
   */
  private double coinsRate = 0.0D;


  /**
   * 币种代码
   */
  private String currency = "";


  /**
   * 协保保额按共保比例
   */
  private double coinsAmount = 0.0D;


  /**
   * 协保公司自留保费
   */
  private double coinsPremium = 0.0D;


  /**
   * 协保公司的佣金
   */
  private double middleCostFee = 0.0D;


  /**
   * 主共保标志0不是主共保1是主共保
   */
  private String chiefFlag = "";


  /**
   * 是否按比例
   */
  private String proportionFlag = "";


  /**
   * addFlag
   */
  private String flag = "";




  /**
   * Leaves every field at its declared default. No field must be set before use, so an instance
   * that is never filled still serializes with empty strings and zeros.
   */
  public FeoCoinsDtoBase() {
  }


  public void setEnquiryNo(String enquiryNo) {
      // StringUtils.rightTrim runs only on this setter path. Java deserialization writes fields
      // directly and bypasses it, so getEnquiryNo returns whatever was stored by either route.
      this.enquiryNo = StringUtils.rightTrim(enquiryNo);
  }

  public String getEnquiryNo(){
      return enquiryNo;

  }

  public void setProposalNo(String proposalNo) {
      this.proposalNo = StringUtils.rightTrim(proposalNo);
  }

  public String getProposalNo(){
      return proposalNo;

  }

  public void setPolicyNo(String policyNo) {
      this.policyNo = StringUtils.rightTrim(policyNo);
  }

  public String getPolicyNo(){
      return policyNo;

  }


  public void setEndorseNo(String endorseNo) {
      this.endorseNo = StringUtils.rightTrim(endorseNo);
  }

  public String getEndorseNo(){
      return endorseNo;

  }


  public void setDangerNo(int dangerNo) {
      // There is no range check, so negative numbers are accepted as given. Zero is also the unset
      // default, so an explicit zero cannot be told apart from a value never set.
      this.dangerNo = dangerNo;
  }

  public int getDangerNo(){
      return dangerNo;

  }


  public void setSerialNo(int serialNo) {
      this.serialNo = serialNo;
  }

  public int getSerialNo(){
      return serialNo;

  }


  public void setCoinsCode(String coinsCode) {
      this.coinsCode = StringUtils.rightTrim(coinsCode);
  }

  public String getCoinsCode(){
      return coinsCode;

  }


  public void setCoinsName(String coinsName) {
      this.coinsName = StringUtils.rightTrim(coinsName);
  }

  public String getCoinsName(){
      return coinsName;

  }


  public void setCoinsType(String coinsType) {
      this.coinsType = StringUtils.rightTrim(coinsType);
  }

  public String getCoinsType(){
      return coinsType;

  }


  public void setCoinsRate(double coinsRate) {
      // The setter does not check coinsRate against coinsAmount or coinsPremium, and no method
      // derives one from the others. Any consistency between them must be kept by the caller.
      this.coinsRate = coinsRate;
  }

  public double getCoinsRate(){
      return coinsRate;

  }


  public void setCurrency(String currency) {
      this.currency = StringUtils.rightTrim(currency);
  }

  public String getCurrency(){
      return currency;

  }


  public void setCoinsAmount(double coinsAmount) {
      this.coinsAmount = coinsAmount;
  }

  public double getCoinsAmount(){
      return coinsAmount;

  }


  public void setCoinsPremium(double coinsPremium) {
      this.coinsPremium = coinsPremium;
  }

  public double getCoinsPremium(){
      return coinsPremium;

  }


  public void setMiddleCostFee(double middleCostFee) {
      this.middleCostFee = middleCostFee;
  }

  public double getMiddleCostFee(){
      return middleCostFee;

  }


  public void setChiefFlag(String chiefFlag) {
      // The flag is held as text, so callers compare string values. An unset flag reads as "",
      // which matches neither value listed on the field.
      this.chiefFlag = StringUtils.rightTrim(chiefFlag);
  }

  public String getChiefFlag(){
      return chiefFlag;

  }


  public void setProportionFlag(String proportionFlag) {
      this.proportionFlag = StringUtils.rightTrim(proportionFlag);
  }

  public String getProportionFlag(){
      return proportionFlag;

  }


  public void setFlag(String flag) {
      this.flag = StringUtils.rightTrim(flag);
  }

  public String getFlag(){
      return flag;

  }






}
