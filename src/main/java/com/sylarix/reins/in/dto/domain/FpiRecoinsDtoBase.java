package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * FpiRecoins数据对象基类
 */
public class FpiRecoinsDtoBase implements Serializable {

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
    * 序号
    */
   private double serialNo = 0.0;

   /**
    * 共保类型
    */
   private String coinsType = "";

   /**
    * 共保机构代码
    */
   private String coinsCode = "";

   /**
    * 共保机构名称
    */
   private String coinsName = "";

   /**
    * 共保比例
    */
   private double shareRate = 0.0;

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
      // No serialVersionUID is declared here. The JVM derives one from the class structure, so
      // adding or changing members can make older serialized instances unreadable.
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
    * 设置序号
    *
    * @param serialNo 序号
    */
   public void setSerialNo(double serialNo) {
      // The sequence number is a double and is stored as given, with no check for whole, positive
      // or unique values. An unset number reads as 0.0.
      this.serialNo = serialNo;
   }

   /**
    * 获取序号
    *
    * @return double 序号
    */
   public double getSerialNo() {
      return this.serialNo;
   }

   /**
    * 设置共保类型
    *
    * @param coinsType 共保类型
    */
   public void setCoinsType(String coinsType) {
      this.coinsType = StringUtils.rightTrim(coinsType);
   }

   /**
    * 获取共保类型
    *
    * @return String 共保类型
    */
   public String getCoinsType() {
      return this.coinsType;
   }

   /**
    * 设置共保机构代码
    *
    * @param coinsCode 共保机构代码
    */
   public void setCoinsCode(String coinsCode) {
      // Coinsurer code and name are stored separately. Setting the code does not update the name,
      // so callers must keep the two consistent.
      this.coinsCode = StringUtils.rightTrim(coinsCode);
   }

   /**
    * 获取共保机构代码
    *
    * @return String 共保机构代码
    */
   public String getCoinsCode() {
      return this.coinsCode;
   }

   /**
    * 设置共保机构名称
    *
    * @param coinsName 共保机构名称
    */
   public void setCoinsName(String coinsName) {
      this.coinsName = StringUtils.rightTrim(coinsName);
   }

   /**
    * 获取共保机构名称
    *
    * @return String 共保机构名称
    */
   public String getCoinsName() {
      return this.coinsName;
   }

   /**
    * 设置共保比例
    *
    * @param shareRate 共保比例
    */
   public void setShareRate(double shareRate) {
      // The share rate accepts any double with no bounds, and its scale (50 or 0.5 for half) is
      // not fixed here. Nothing checks that the rows for one policy add up to a whole.
      this.shareRate = shareRate;
   }

   /**
    * 获取共保比例
    *
    * @return double 共保比例
    */
   public double getShareRate() {
      return this.shareRate;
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
