/*
 * Holds one personal-loss line of an outstanding-claim recovery, linking the claim, payment,
 * compensation and policy numbers to a person, cover kind, liability and quantity. Every String
 * setter stores the result of StringUtils.rightTrim on its argument. The double setters store
 * their argument unchanged, with no checks. Getters return the stored value directly, and no field
 * is derived from another.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Title: FloPersonLossDtoBase.java</p>
 * <p>Description: 未决赔款摊回个人损失数据表</p>
 */
public class FloPersonLossDtoBase implements Serializable {

  /**
   * The field declarations already set every field, so a new instance holds empty strings and 0.0
   * for each number.
   */
  public FloPersonLossDtoBase() {
  }

  /** 报案号*/
  private String claimNo="";

  /** 赔款单号*/
  private String payNo="";

  /** 立案号*/
  private String compensateNo="";

  /** 保单号*/
  private String policyNo="";

  /** 序号*/
  private double serialNo=0.0d;

  /** 险种代码*/
  private String riskCode="";

  /** 人员序号*/
  private double personNo=0.0d;

  /** 人员姓名*/
  private String personName="";

  /** 险别代码*/
  private String kindCode="";

  /** 责任代码*/
  private String liabCode="";

  /** 责任名称*/
  private String liabName="";

  /** 工种代码*/
  private String jobCode="";

  /** 工种名称*/
  private String jobName="";

  /** 明细责任代码*/
  private String liabDetailCode="";

  /** 明细责任名称*/
  private String liabDetailName="";

  /** 投保地址*/
  private String itemAddress="";

  /** 损失数量*/
  private double lossQuantity=0.0d;

  /** 单位*/
  private String unit="";

  /** 单位金额*/
  private double unitAmount=0.0d;

  /** 币别*/
  private String currency="";

  /** 损失实际赔付*/
  private double sumRealPay=0.0d;

  /** 再保相同标志(1:相同、2:不相同)*/
  private String flag="";

  /**
   * Each String setter here trims through StringUtils.rightTrim in the same way, so values read
   * back may differ from the raw input.
   */
  public void setClaimNo(String claimNo) {
    this.claimNo = StringUtils.rightTrim(claimNo);
  }

  public String getClaimNo() {
    return claimNo;
  }

  public void setPayNo(String payNo) {
    this.payNo = StringUtils.rightTrim(payNo);
  }

  public String getPayNo() {
    return payNo;
  }

  public void setCompensateNo(String compensateNo) {
    this.compensateNo = StringUtils.rightTrim(compensateNo);
  }

  public String getCompensateNo() {
    return compensateNo;
  }

  public void setPolicyNo(String policyNo) {
    this.policyNo = StringUtils.rightTrim(policyNo);
  }

  public String getPolicyNo() {
    return policyNo;
  }

  /**
   * The serial number is stored as a double, so a value of 3 turns into the string 3.0 when
   * concatenated, and fractional values are accepted.
   */
  public void setSerialNo(double serialNo) {
    this.serialNo = serialNo;
  }

  public double getSerialNo() {
    return serialNo;
  }

  public void setRiskCode(String riskCode) {
    this.riskCode = StringUtils.rightTrim(riskCode);
  }

  public String getRiskCode() {
    return riskCode;
  }

  /**
   * Like serialNo, the person number is a double with no integer or range check.
   */
  public void setPersonNo(double personNo) {
    this.personNo = personNo;
  }

  public double getPersonNo() {
    return personNo;
  }

  public void setPersonName(String personName) {
    this.personName = StringUtils.rightTrim(personName);
  }

  public String getPersonName() {
    return personName;
  }

  public void setKindCode(String kindCode) {
    this.kindCode = StringUtils.rightTrim(kindCode);
  }

  public String getKindCode() {
    return kindCode;
  }

  public void setLiabCode(String liabCode) {
    this.liabCode = StringUtils.rightTrim(liabCode);
  }

  public String getLiabCode() {
    return liabCode;
  }

  public void setLiabName(String liabName) {
    this.liabName = StringUtils.rightTrim(liabName);
  }

  public String getLiabName() {
    return liabName;
  }

  public void setJobCode(String jobCode) {
    this.jobCode = StringUtils.rightTrim(jobCode);
  }

  public String getJobCode() {
    return jobCode;
  }

  public void setJobName(String jobName) {
    this.jobName = StringUtils.rightTrim(jobName);
  }

  public String getJobName() {
    return jobName;
  }

  public void setLiabDetailCode(String liabDetailCode) {
    this.liabDetailCode = StringUtils.rightTrim(liabDetailCode);
  }

  public String getLiabDetailCode() {
    return liabDetailCode;
  }

  public void setLiabDetailName(String liabDetailName) {
    this.liabDetailName = StringUtils.rightTrim(liabDetailName);
  }

  public String getLiabDetailName() {
    return liabDetailName;
  }

  public void setItemAddress(String itemAddress) {
    this.itemAddress = StringUtils.rightTrim(itemAddress);
  }

  public String getItemAddress() {
    return itemAddress;
  }

  /**
   * The quantity, unit amount and paid amount are stored separately. For example, a quantity of 2
   * at 100.0 each does not set sumRealPay to 200.0; the caller must supply it.
   */
  public void setLossQuantity(double lossQuantity) {
    this.lossQuantity = lossQuantity;
  }

  public double getLossQuantity() {
    return lossQuantity;
  }

  public void setUnit(String unit) {
    this.unit = StringUtils.rightTrim(unit);
  }

  public String getUnit() {
    return unit;
  }

  public void setUnitAmount(double unitAmount) {
    this.unitAmount = unitAmount;
  }

  public double getUnitAmount() {
    return unitAmount;
  }

  /**
   * The currency code is trimmed but not validated against any list.
   */
  public void setCurrency(String currency) {
    this.currency = StringUtils.rightTrim(currency);
  }

  public String getCurrency() {
    return currency;
  }

  public void setSumRealPay(double sumRealPay) {
    this.sumRealPay = sumRealPay;
  }

  public double getSumRealPay() {
    return sumRealPay;
  }

  /**
   * The documented values 1 and 2 are not enforced; any trimmed string is kept.
   */
  public void setFlag(String flag) {
    this.flag = StringUtils.rightTrim(flag);
  }

  public String getFlag() {
    return flag;
  }
}
