package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * FpiReclause数据对象基类
 */
public class FpiReclauseDtoBase implements Serializable {

   /**
    * 接收文件流水号
    */
   private String reendorNo = "";

   /**
    * 保单批改号
    */
   private String repolicyNo = "";

   /**
    * 我方批改号
    */
   private String yourEndorNo = "";

   /**
    * 我方保单号
    */
   private String yourPolicyNo = "";

   /**
    * 条款序号
    */
   private double serialNo = 0.0;

   /**
    * 条款代码
    */
   private String clauseCode = "";

   /**
    * 条款标题
    */
   private String clauseTitle = "";

   /**
    * 有效标志
    */
   private String flag = "";

   /**
    * 设置接收文件流水号
    *
    * @param reendorNo 接收文件流水号
    */
   public void setReendorNo(String reendorNo) {
      // No serialVersionUID is declared here. The serialized version is therefore derived from the
      // class structure and changes whenever that structure changes.
      this.reendorNo = StringUtils.rightTrim(reendorNo);
   }

   /**
    * 获取接收文件流水号
    *
    * @return String 接收文件流水号
    */
   public String getReendorNo() {
      return this.reendorNo;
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
    * 设置我方批改号
    *
    * @param yourEndorNo 我方批改号
    */
   public void setYourEndorNo(String yourEndorNo) {
      this.yourEndorNo = StringUtils.rightTrim(yourEndorNo);
   }

   /**
    * 获取我方批改号
    *
    * @return String 我方批改号
    */
   public String getYourEndorNo() {
      return this.yourEndorNo;
   }

   /**
    * 设置我方保单号
    *
    * @param yourPolicyNo 我方保单号
    */
   public void setYourPolicyNo(String yourPolicyNo) {
      this.yourPolicyNo = StringUtils.rightTrim(yourPolicyNo);
   }

   /**
    * 获取我方保单号
    *
    * @return String 我方保单号
    */
   public String getYourPolicyNo() {
      return this.yourPolicyNo;
   }

   /**
    * 设置条款序号
    *
    * @param serialNo 条款序号
    */
   public void setSerialNo(double serialNo) {
      // The clause sequence number is a double and is stored exactly as given, including
      // fractional or negative values. The 0.0 default cannot be told from an explicitly set 0.
      this.serialNo = serialNo;
   }

   /**
    * 获取条款序号
    *
    * @return double 条款序号
    */
   public double getSerialNo() {
      return this.serialNo;
   }

   /**
    * 设置条款代码
    *
    * @param clauseCode 条款代码
    */
   public void setClauseCode(String clauseCode) {
      // Clause code and title are independent fields. Setting one does not look up or update the
      // other.
      this.clauseCode = StringUtils.rightTrim(clauseCode);
   }

   /**
    * 获取条款代码
    *
    * @return String 条款代码
    */
   public String getClauseCode() {
      return this.clauseCode;
   }

   /**
    * 设置条款标题
    *
    * @param clauseTitle 条款标题
    */
   public void setClauseTitle(String clauseTitle) {
      this.clauseTitle = StringUtils.rightTrim(clauseTitle);
   }

   /**
    * 获取条款标题
    *
    * @return String 条款标题
    */
   public String getClauseTitle() {
      return this.clauseTitle;
   }

   /**
    * 设置有效标志
    *
    * @param flag 有效标志
    */
   public void setFlag(String flag) {
      // The validity flag accepts any string after rightTrim. No allowed values are checked here.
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
