package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * FliRetot数据对象基类
 */
public class FliRetotDtoBase implements Serializable {

   /**
    * 接收文件流水号
    */
   private String repayNo = "";

   /**
    * 保单批改号
    */
   private String repolicyNo = "";

   /**
    * 摊回赔款号
    */
   private String yourPayNo = "";

   /**
    * 险种代码
    */
   private String riskCode = "";

   /**
    * 结算币种
    */
   private String sCurrency = "";

   /**
    * 我方的结算币种该摊回赔款金额
    */
   private double payValue = 0.0;

   /**
    * 汇率
    */
   private double exchRate = 0.0;

   /**
    * 接受公司返回币种
    */
   private String tCurrency = "";

   /**
    * 接受公司返回币种该摊回赔款金额
    */
   private double payValueEx = 0.0;

   /**
    * 有效标志
    */
   private String flag = "";

   /**
    * 设置接收文件流水号
    *
    * @param repayNo 接收文件流水号
    */
   public void setRepayNo(String repayNo) {
      // Unlike FliRepayDtoBase, this class declares no serialVersionUID. The JVM therefore derives
      // one from the class structure, and a change to its fields or methods can stop older
      // serialized instances from deserializing.
      this.repayNo = StringUtils.rightTrim(repayNo);
   }

   /**
    * 获取接收文件流水号
    *
    * @return String 接收文件流水号
    */
   public String getRepayNo() {
      return this.repayNo;
   }

   /**
    * 设置保单批改号
    *
    * @param repolicyNo 保单批改号
    */
   public void setRepolicyNo(String repolicyNo) {
      this.repolicyNo = StringUtils.rightTrim(repolicyNo);
   }

   /**
    * 获取保单批改号
    *
    * @return String 保单批改号
    */
   public String getRepolicyNo() {
      return this.repolicyNo;
   }

   /**
    * 设置摊回赔款号
    *
    * @param yourPayNo 摊回赔款号
    */
   public void setYourPayNo(String yourPayNo) {
      this.yourPayNo = StringUtils.rightTrim(yourPayNo);
   }

   /**
    * 获取摊回赔款号
    *
    * @return String 摊回赔款号
    */
   public String getYourPayNo() {
      return this.yourPayNo;
   }

   /**
    * 设置险种代码
    *
    * @param riskCode 险种代码
    */
   public void setRiskCode(String riskCode) {
      this.riskCode = StringUtils.rightTrim(riskCode);
   }

   /**
    * 获取险种代码
    *
    * @return String 险种代码
    */
   public String getRiskCode() {
      return this.riskCode;
   }

   /**
    * 设置结算币种
    *
    * @param sCurrency 结算币种
    */
   public void setSCurrency(String sCurrency) {
      // sCurrency and tCurrency are separate so that one repayment can be held in both our
      // settlement currency and the currency returned by the accepting company. Nothing here
      // converts between the two.
      this.sCurrency = StringUtils.rightTrim(sCurrency);
   }

   /**
    * 获取结算币种
    *
    * @return String 结算币种
    */
   public String getSCurrency() {
      return this.sCurrency;
   }

   /**
    * 设置我方的结算币种该摊回赔款金额
    *
    * @param payValue 我方的结算币种该摊回赔款金额
    */
   public void setPayValue(double payValue) {
      this.payValue = payValue;
   }

   /**
    * 获取我方的结算币种该摊回赔款金额
    *
    * @return double 我方的结算币种该摊回赔款金额
    */
   public double getPayValue() {
      return this.payValue;
   }

   /**
    * 设置汇率
    *
    * @param exchRate 汇率
    */
   public void setExchRate(double exchRate) {
      // An unset rate reads as 0.0, the same as an explicit zero. payValueEx is not computed from
      // payValue and this rate, so the caller must set all three.
      this.exchRate = exchRate;
   }

   /**
    * 获取汇率
    *
    * @return double 汇率
    */
   public double getExchRate() {
      return this.exchRate;
   }

   /**
    * 设置接受公司返回币种
    *
    * @param tCurrency 接受公司返回币种
    */
   public void setTCurrency(String tCurrency) {
      this.tCurrency = StringUtils.rightTrim(tCurrency);
   }

   /**
    * 获取接受公司返回币种
    *
    * @return String 接受公司返回币种
    */
   public String getTCurrency() {
      return this.tCurrency;
   }

   /**
    * 设置接受公司返回币种该摊回赔款金额
    *
    * @param payValueEx 接受公司返回币种该摊回赔款金额
    */
   public void setPayValueEx(double payValueEx) {
      this.payValueEx = payValueEx;
   }

   /**
    * 获取接受公司返回币种该摊回赔款金额
    *
    * @return double 接受公司返回币种该摊回赔款金额
    */
   public double getPayValueEx() {
      return this.payValueEx;
   }

   /**
    * 设置有效标志
    *
    * @param flag 有效标志
    */
   public void setFlag(String flag) {
      this.flag = StringUtils.rightTrim(flag);
   }

   /**
    * 获取有效标志
    *
    * @return String 有效标志
    */
   public String getFlag() {
      return this.flag;
   }
}
