package com.sylarix.reins.in.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * FliRepay数据对象基类
 */
public class FliRepayDtoBase implements Serializable {
   /**
    * Fixed at 1 so the JVM does not derive a version number from the class layout. Adding or
    * removing fields below will not on its own make previously serialized instances unreadable. A
    * change that must break compatibility with stored instances needs this value raised.
    */
   private static final long serialVersionUID = 1L;

   /**
    * 接收文件流水号
    */
   private String repayNo = "";

   /**
    * 直保直赔案件号
    */
   private String mainClaimNo = "";

   /**
    * 未决赔案号
    */
   private String claimNo = "";

   /**
    * 摊回赔案号
    */
   private String payNo = "";

   /**
    * 风险次序
    */
   private int dangerNo = 0;

   /**
    * 保单批改号
    */
   private String repolicyNo = "";

   /**
    * 保单号
    */
   private String policyNo = "";

   /**
    * 报案号
    */
   private String noticeNo = "";

   /**
    * 险类代码
    */
   private String classCode = "";

   /**
    * 险种代码
    */
   private String riskCode = "";

   /**
    * 机构代码
    */
   private String comCode = "";

   /**
    * 机构名称
    */
   private String comName = "";

   /**
    * 统计年度
    */
   private String uwYear = "";

   /**
    * 报案日期
    */
   private DateTime reportDate = new DateTime();

   /**
    * 被保险人名称
    */
   private String insuredName = "";

   /**
    * 起保日期
    */
   private DateTime startDate = new DateTime();

   /**
    * 终保日期
    */
   private DateTime endDate = new DateTime();

   /**
    * 险别名称
    */
   private String itemName = "";

   /**
    * 出险时间
    */
   private DateTime damageDate = new DateTime();

   /**
    * 出险原因代码
    */
   private String damageCode = "";

   /**
    * 出险原因描述
    */
   private String damageReason = "";

   /**
    * 结算币种
    */
   private String currency = "";

   /**
    * 合同限额
    */
   private double amount = 0.0;

   /**
    * 未决赔款金额
    */
   private double outStanding = 0.0;

   /**
    * 累计赔款金额
    */
   private double sumPay = 0.0;

   /**
    * 累计费用赔款金额
    */
   private double sumFee = 0.0;

   /**
    * 结案标志
    */
   private String endCaseFlag = "";

   /**
    * 结案日期
    */
   private DateTime endCaseDate = new DateTime();

   /**
    * 业务来源类型
    */
   private String businessFlag = "";

   /**
    * 分保类型
    */
   private String reinsType = "";

   /**
    * 备注
    */
   private String remarks = "";

   /**
    * 录入机构代码
    */
   private String makeComCode = "";

   /**
    * 操作员代码
    */
   private String createrCode = "";

   /**
    * 操作日期
    */
   private DateTime createDate = new DateTime();

   /**
    * 修改操作员
    */
   private String updaterCode = "";

   /**
    * 修改日期
    */
   private DateTime updateDate = new DateTime();

   /**
    * 数据发送标志
    */
   private String sendFlag = "";

   /**
    * 核保完成日期
    */
   private DateTime underWriteEndDate = new DateTime();

   /**
    * 核保人代码
    */
   private String underWriteCode = "";

   /**
    * 核保标志
    */
   private String underWriteFlag = "";

   /**
    * 业务确认标志
    */
   private String reinsureFlag = "";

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
      // Every String setter in this class stores the result of StringUtils.rightTrim, not the raw
      // argument, so a getter can return a different string than the one passed in. The ""
      // defaults on the fields apply only until a setter runs.
      this.repayNo = StringUtils.rightTrim(repayNo);
   }

   /**
    * 获取接收文件流水号
    *
    * @return String 接收文件流水号
    */
   public String getRepayNo() {
      // Getters return the stored field as is. An object whose setter was never called yields ""
      // here, not null.
      return this.repayNo;
   }

   /**
    * 设置直保直赔案件号
    *
    * @param mainClaimNo 直保直赔案件号
    */
   public void setMainClaimNo(String mainClaimNo) {
      this.mainClaimNo = StringUtils.rightTrim(mainClaimNo);
   }

   /**
    * 获取直保直赔案件号
    *
    * @return String 直保直赔案件号
    */
   public String getMainClaimNo() {
      return this.mainClaimNo;
   }

   /**
    * 设置未决赔案号
    *
    * @param claimNo 未决赔案号
    */
   public void setClaimNo(String claimNo) {
      this.claimNo = StringUtils.rightTrim(claimNo);
   }

   /**
    * 获取未决赔案号
    *
    * @return String 未决赔案号
    */
   public String getClaimNo() {
      return this.claimNo;
   }

   /**
    * 设置摊回赔案号
    *
    * @param payNo 摊回赔案号
    */
   public void setPayNo(String payNo) {
      // The pay, claim, notice and policy numbers are independent fields. No setter checks that
      // they refer to the same case or keeps them in step.
      this.payNo = StringUtils.rightTrim(payNo);
   }

   /**
    * 获取摊回赔案号
    *
    * @return String 摊回赔案号
    */
   public String getPayNo() {
      return this.payNo;
   }

   /**
    * 设置风险次序
    *
    * @param dangerNo 风险次序
    */
   public void setDangerNo(int dangerNo) {
      // The int is stored with no range check. 0 is both the default and a storable value, so an
      // unset position cannot be told from an explicit 0.
      this.dangerNo = dangerNo;
   }

   /**
    * 获取风险次序
    *
    * @return int 风险次序
    */
   public int getDangerNo() {
      return this.dangerNo;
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
    * 设置保单号
    *
    * @param policyNo 保单号
    */
   public void setPolicyNo(String policyNo) {
      this.policyNo = StringUtils.rightTrim(policyNo);
   }

   /**
    * 获取保单号
    *
    * @return String 保单号
    */
   public String getPolicyNo() {
      return this.policyNo;
   }

   /**
    * 设置报案号
    *
    * @param noticeNo 报案号
    */
   public void setNoticeNo(String noticeNo) {
      this.noticeNo = StringUtils.rightTrim(noticeNo);
   }

   /**
    * 获取报案号
    *
    * @return String 报案号
    */
   public String getNoticeNo() {
      return this.noticeNo;
   }

   /**
    * 设置险类代码
    *
    * @param classCode 险类代码
    */
   public void setClassCode(String classCode) {
      this.classCode = StringUtils.rightTrim(classCode);
   }

   /**
    * 获取险类代码
    *
    * @return String 险类代码
    */
   public String getClassCode() {
      return this.classCode;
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
    * 设置机构代码
    *
    * @param comCode 机构代码
    */
   public void setComCode(String comCode) {
      this.comCode = StringUtils.rightTrim(comCode);
   }

   /**
    * 获取机构代码
    *
    * @return String 机构代码
    */
   public String getComCode() {
      return this.comCode;
   }

   /**
    * 设置机构名称
    *
    * @param comName 机构名称
    */
   public void setComName(String comName) {
      this.comName = StringUtils.rightTrim(comName);
   }

   /**
    * 获取机构名称
    *
    * @return String 机构名称
    */
   public String getComName() {
      return this.comName;
   }

   /**
    * 设置统计年度
    *
    * @param uwYear 统计年度
    */
   public void setUwYear(String uwYear) {
      // The year is kept as a String, so any comparison or ordering on it is textual, not numeric.
      this.uwYear = StringUtils.rightTrim(uwYear);
   }

   /**
    * 获取统计年度
    *
    * @return String 统计年度
    */
   public String getUwYear() {
      return this.uwYear;
   }

   /**
    * 设置报案日期
    *
    * @param reportDate 报案日期
    */
   public void setReportDate(DateTime reportDate) {
      // Date setters store the reference passed in, without copying it and without a null check.
      // Passing null replaces the default DateTime with null, and later changes made through the
      // caller's reference show up here.
      this.reportDate = reportDate;
   }

   /**
    * 获取报案日期
    *
    * @return DateTime 报案日期
    */
   public DateTime getReportDate() {
      // Returns the same DateTime instance this object holds, not a copy, so every caller shares
      // it.
      return this.reportDate;
   }

   /**
    * 设置被保险人名称
    *
    * @param insuredName 被保险人名称
    */
   public void setInsuredName(String insuredName) {
      this.insuredName = StringUtils.rightTrim(insuredName);
   }

   /**
    * 获取被保险人名称
    *
    * @return String 被保险人名称
    */
   public String getInsuredName() {
      return this.insuredName;
   }

   /**
    * 设置起保日期
    *
    * @param startDate 起保日期
    */
   public void setStartDate(DateTime startDate) {
      // Start and end dates are stored independently. Nothing here checks that the start comes
      // before the end.
      this.startDate = startDate;
   }

   /**
    * 获取起保日期
    *
    * @return DateTime 起保日期
    */
   public DateTime getStartDate() {
      return this.startDate;
   }

   /**
    * 设置终保日期
    *
    * @param endDate 终保日期
    */
   public void setEndDate(DateTime endDate) {
      this.endDate = endDate;
   }

   /**
    * 获取终保日期
    *
    * @return DateTime 终保日期
    */
   public DateTime getEndDate() {
      return this.endDate;
   }

   /**
    * 设置险别名称
    *
    * @param itemName 险别名称
    */
   public void setItemName(String itemName) {
      this.itemName = StringUtils.rightTrim(itemName);
   }

   /**
    * 获取险别名称
    *
    * @return String 险别名称
    */
   public String getItemName() {
      return this.itemName;
   }

   /**
    * 设置出险时间
    *
    * @param damageDate 出险时间
    */
   public void setDamageDate(DateTime damageDate) {
      this.damageDate = damageDate;
   }

   /**
    * 获取出险时间
    *
    * @return DateTime 出险时间
    */
   public DateTime getDamageDate() {
      return this.damageDate;
   }

   /**
    * 设置出险原因代码
    *
    * @param damageCode 出险原因代码
    */
   public void setDamageCode(String damageCode) {
      this.damageCode = StringUtils.rightTrim(damageCode);
   }

   /**
    * 获取出险原因代码
    *
    * @return String 出险原因代码
    */
   public String getDamageCode() {
      return this.damageCode;
   }

   /**
    * 设置出险原因描述
    *
    * @param damageReason 出险原因描述
    */
   public void setDamageReason(String damageReason) {
      this.damageReason = StringUtils.rightTrim(damageReason);
   }

   /**
    * 获取出险原因描述
    *
    * @return String 出险原因描述
    */
   public String getDamageReason() {
      return this.damageReason;
   }

   /**
    * 设置结算币种
    *
    * @param currency 结算币种
    */
   public void setCurrency(String currency) {
      // The currency is plain text. It is not validated against any code list before being stored.
      this.currency = StringUtils.rightTrim(currency);
   }

   /**
    * 获取结算币种
    *
    * @return String 结算币种
    */
   public String getCurrency() {
      return this.currency;
   }

   /**
    * 设置合同限额
    *
    * @param amount 合同限额
    */
   public void setAmount(double amount) {
      // Monetary setters accept any double, including negatives and NaN, and apply no rounding.
      // With the 0.0 default, an unset amount reads the same as a zero amount.
      this.amount = amount;
   }

   /**
    * 获取合同限额
    *
    * @return double 合同限额
    */
   public double getAmount() {
      return this.amount;
   }

   /**
    * 设置未决赔款金额
    *
    * @param outStanding 未决赔款金额
    */
   public void setOutStanding(double outStanding) {
      // The outstanding, paid and fee amounts are held separately. No setter keeps them consistent
      // with each other or with the limit held in amount.
      this.outStanding = outStanding;
   }

   /**
    * 获取未决赔款金额
    *
    * @return double 未决赔款金额
    */
   public double getOutStanding() {
      return this.outStanding;
   }

   /**
    * 设置累计赔款金额
    *
    * @param sumPay 累计赔款金额
    */
   public void setSumPay(double sumPay) {
      this.sumPay = sumPay;
   }

   /**
    * 获取累计赔款金额
    *
    * @return double 累计赔款金额
    */
   public double getSumPay() {
      return this.sumPay;
   }

   /**
    * 设置累计费用赔款金额
    *
    * @param sumFee 累计费用赔款金额
    */
   public void setSumFee(double sumFee) {
      this.sumFee = sumFee;
   }

   /**
    * 获取累计费用赔款金额
    *
    * @return double 累计费用赔款金额
    */
   public double getSumFee() {
      return this.sumFee;
   }

   /**
    * 设置结案标志
    *
    * @param endCaseFlag 结案标志
    */
   public void setEndCaseFlag(String endCaseFlag) {
      // Flag fields accept any string after rightTrim. No set of allowed codes is enforced in this
      // class.
      this.endCaseFlag = StringUtils.rightTrim(endCaseFlag);
   }

   /**
    * 获取结案标志
    *
    * @return String 结案标志
    */
   public String getEndCaseFlag() {
      return this.endCaseFlag;
   }

   /**
    * 设置结案日期
    *
    * @param endCaseDate 结案日期
    */
   public void setEndCaseDate(DateTime endCaseDate) {
      // The closing date starts as a new DateTime, not null, so a null test alone cannot show
      // whether a case is closed.
      this.endCaseDate = endCaseDate;
   }

   /**
    * 获取结案日期
    *
    * @return DateTime 结案日期
    */
   public DateTime getEndCaseDate() {
      return this.endCaseDate;
   }

   /**
    * 设置业务来源类型
    *
    * @param businessFlag 业务来源类型
    */
   public void setBusinessFlag(String businessFlag) {
      this.businessFlag = StringUtils.rightTrim(businessFlag);
   }

   /**
    * 获取业务来源类型
    *
    * @return String 业务来源类型
    */
   public String getBusinessFlag() {
      return this.businessFlag;
   }

   /**
    * 设置分保类型
    *
    * @param reinsType 分保类型
    */
   public void setReinsType(String reinsType) {
      this.reinsType = StringUtils.rightTrim(reinsType);
   }

   /**
    * 获取分保类型
    *
    * @return String 分保类型
    */
   public String getReinsType() {
      return this.reinsType;
   }

   /**
    * 设置备注
    *
    * @param remarks 备注
    */
   public void setRemarks(String remarks) {
      this.remarks = StringUtils.rightTrim(remarks);
   }

   /**
    * 获取备注
    *
    * @return String 备注
    */
   public String getRemarks() {
      return this.remarks;
   }

   /**
    * 设置录入机构代码
    *
    * @param makeComCode 录入机构代码
    */
   public void setMakeComCode(String makeComCode) {
      this.makeComCode = StringUtils.rightTrim(makeComCode);
   }

   /**
    * 获取录入机构代码
    *
    * @return String 录入机构代码
    */
   public String getMakeComCode() {
      return this.makeComCode;
   }

   /**
    * 设置操作员代码
    *
    * @param createrCode 操作员代码
    */
   public void setCreaterCode(String createrCode) {
      this.createrCode = StringUtils.rightTrim(createrCode);
   }

   /**
    * 获取操作员代码
    *
    * @return String 操作员代码
    */
   public String getCreaterCode() {
      return this.createrCode;
   }

   /**
    * 设置操作日期
    *
    * @param createDate 操作日期
    */
   public void setCreateDate(DateTime createDate) {
      // The audit codes and dates are plain fields. Nothing in this class fills them in when an
      // object is created or updated.
      this.createDate = createDate;
   }

   /**
    * 获取操作日期
    *
    * @return DateTime 操作日期
    */
   public DateTime getCreateDate() {
      return this.createDate;
   }

   /**
    * 设置修改操作员
    *
    * @param updaterCode 修改操作员
    */
   public void setUpdaterCode(String updaterCode) {
      this.updaterCode = StringUtils.rightTrim(updaterCode);
   }

   /**
    * 获取修改操作员
    *
    * @return String 修改操作员
    */
   public String getUpdaterCode() {
      return this.updaterCode;
   }

   /**
    * 设置修改日期
    *
    * @param updateDate 修改日期
    */
   public void setUpdateDate(DateTime updateDate) {
      this.updateDate = updateDate;
   }

   /**
    * 获取修改日期
    *
    * @return DateTime 修改日期
    */
   public DateTime getUpdateDate() {
      return this.updateDate;
   }

   /**
    * 设置数据发送标志
    *
    * @param sendFlag 数据发送标志
    */
   public void setSendFlag(String sendFlag) {
      this.sendFlag = StringUtils.rightTrim(sendFlag);
   }

   /**
    * 获取数据发送标志
    *
    * @return String 数据发送标志
    */
   public String getSendFlag() {
      return this.sendFlag;
   }

   /**
    * 设置核保完成日期
    *
    * @param underWriteEndDate 核保完成日期
    */
   public void setUnderWriteEndDate(DateTime underWriteEndDate) {
      this.underWriteEndDate = underWriteEndDate;
   }

   /**
    * 获取核保完成日期
    *
    * @return DateTime 核保完成日期
    */
   public DateTime getUnderWriteEndDate() {
      return this.underWriteEndDate;
   }

   /**
    * 设置核保人代码
    *
    * @param underWriteCode 核保人代码
    */
   public void setUnderWriteCode(String underWriteCode) {
      this.underWriteCode = StringUtils.rightTrim(underWriteCode);
   }

   /**
    * 获取核保人代码
    *
    * @return String 核保人代码
    */
   public String getUnderWriteCode() {
      return this.underWriteCode;
   }

   /**
    * 设置核保标志
    *
    * @param underWriteFlag 核保标志
    */
   public void setUnderWriteFlag(String underWriteFlag) {
      this.underWriteFlag = StringUtils.rightTrim(underWriteFlag);
   }

   /**
    * 获取核保标志
    *
    * @return String 核保标志
    */
   public String getUnderWriteFlag() {
      return this.underWriteFlag;
   }

   /**
    * 设置业务确认标志
    *
    * @param reinsureFlag 业务确认标志
    */
   public void setReinsureFlag(String reinsureFlag) {
      this.reinsureFlag = StringUtils.rightTrim(reinsureFlag);
   }

   /**
    * 获取业务确认标志
    *
    * @return String 业务确认标志
    */
   public String getReinsureFlag() {
      return this.reinsureFlag;
   }

   /**
    * 设置有效标志
    *
    * @param flag 有效标志
    */
   public void setFlag(String flag) {
      // The validity flag is a free string like the other flags. Any value a caller stores is
      // kept.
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
