/*
 * Holds one record of reference numbers, danger and serial numbers, risk and kind codes, item name
 * and address, currency, amount, rate, premium, and two text flags, as a serializable bean.
 * Strings default to "" and numbers to zero. Every String setter stores its argument after
 * StringUtils.rightTrim, while the int and double setters store values unchanged. Getters return
 * fields directly, and no method reads one field to set another.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * The serialVersionUID comes from the class name's hashCode. FeoItemDto declares none of its own,
 * so its serialized form relies on the JVM default for that subclass.
 */
public class FeoItemDtoBase implements Serializable {

    /**
     * <p>Title: FeoItemDtoBase</p>
     * <p>Description: PD_EITEM简单DTO</p>
     */
  private static final long serialVersionUID = FeoItemDtoBase.class.getName().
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
   * 险种代码
   */
  private String riskCode = "";


  /**
   * 序号
   */
  private int serialNo = 0;


  /**
   * 险别代码
   */
  private String kindCode = "";


  /**
   * 险别名称
   */
  private String kindName = "";


  /**
   * 保险财产项目名称
   */
  private String itemName = "";


  /**
   * 安装、运输、装卸工具
   */
  private String itemAddress = "";


  /**
   * 币种
   */
  private String currency = "";


  /**
   * 本公司承保额
   */
  private double amount = 0.0D;


  /**
   * 费率
   */
  private double rate = 0.0D;


  /**
   * 本公司承保保费
   */
  private double premium = 0.0D;


  /**
   * 0自动算1手工算
   */
  private String calculateFlag = "";


  /**
   * 0未计算1已经计算
   */
  private String flag = "";




  /**
   * Fields keep their declared defaults, so an unfilled instance carries empty strings and zeros.
   */
  public FeoItemDtoBase() {
  }


  public void setEnquiryNo(String enquiryNo) {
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


  public void setRiskCode(String riskCode) {
      this.riskCode = StringUtils.rightTrim(riskCode);
  }

  public String getRiskCode(){
      return riskCode;

  }


  public void setSerialNo(int serialNo) {
      this.serialNo = serialNo;
  }

  public int getSerialNo(){
      return serialNo;

  }


  public void setKindCode(String kindCode) {
      this.kindCode = StringUtils.rightTrim(kindCode);
  }

  public String getKindCode(){
      return kindCode;

  }


  public void setKindName(String kindName) {
      this.kindName = StringUtils.rightTrim(kindName);
  }

  public String getKindName(){
      return kindName;

  }


  public void setItemName(String itemName) {
      this.itemName = StringUtils.rightTrim(itemName);
  }

  public String getItemName(){
      return itemName;

  }


  public void setItemAddress(String itemAddress) {
      this.itemAddress = StringUtils.rightTrim(itemAddress);
  }

  public String getItemAddress(){
      return itemAddress;

  }


  public void setCurrency(String currency) {
      this.currency = StringUtils.rightTrim(currency);
  }

  public String getCurrency(){
      return currency;

  }


  public void setAmount(double amount) {
      // amount, rate and premium are stored independently. Nothing here multiplies amount by rate
      // to fill premium, and calculateFlag is not consulted by any setter, so whichever mode the
      // flag names, the caller supplies premium.
      this.amount = amount;
  }

  public double getAmount(){
      return amount;

  }


  public void setRate(double rate) {
      this.rate = rate;
  }

  public double getRate(){
      return rate;

  }


  public void setPremium(double premium) {
      this.premium = premium;
  }

  public double getPremium(){
      return premium;

  }


  public void setCalculateFlag(String calculateFlag) {
      // calculateFlag is kept as text. An unset value is "", which matches neither documented
      // mode.
      this.calculateFlag = StringUtils.rightTrim(calculateFlag);
  }

  public String getCalculateFlag(){
      return calculateFlag;

  }


  public void setFlag(String flag) {
      this.flag = StringUtils.rightTrim(flag);
  }

  public String getFlag(){
      return flag;

  }


  /**
   * These accessors sit at the end of the class but act on the dangerNo field declared near the
   * top. The value is a plain int with no range check.
   */
  public void setDangerNo(int dangerNo) {
      this.dangerNo = dangerNo;
  }


  public int getDangerNo() {
      return dangerNo;
  }


}
