/*
 * Serializable record of one retention rule for an underwriting year and risk code. It holds the
 * risk level, risk class and grade with their descriptions, a business source, currency, a
 * retention amount and rate, start and end dates, remarks, a retention flag and a void flag. Most
 * String setters pass values through StringUtils.rightTrim; setBusinessType is the exception.
 * Strings default to empty and numbers to 0, while both dates start as a fresh DateTime from its
 * no-argument constructor.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhRetenDtoBase implements Serializable {
  private static final long serialVersionUID = (long) FhRetenDtoBase.class.getName().hashCode();
 
  private String uwYear = "";//核保年度
  
  private String riskCode = "";//险种
  
  private String riskLevel = "";//险种等级
  
  private String riskLevelDesc = "";//险种等级描述
  
  private String riskClass = "";//风险类别
  
  private String riskClassDesc = "";//风险类别描述
  
  private String grade = "";//等级名称
  
  private String business = "";//业务来源
  
  private String businessDesc = "";//业务来源描述
  
  private String currency = "";//币种
  
  private double retentionValue = 0;//自留额
  
  /**
   * Each instance builds its own DateTime objects, so two new DTOs never share a date reference.
   * The date setters replace the reference rather than altering the object held here.
   */
  private DateTime startDate = new DateTime();//生效日期
  
  private DateTime endDate = new DateTime();//终止日期
  
  private String remarks = "";//备注
  
  private String retenFlag = "";//自留标志
  
  private String flag = "";//作废标志
  
  private double retentionRate = 0;//自留比例
  
  /**
   * Kept separate from business and businessDesc; nothing in this class keeps them in step, so
   * filling one leaves the other at its earlier value.
   */
  private String businessType = "";//业务来源
  
  
  /** Constructor */
  public FhRetenDtoBase() {
  }
  
  /** set methods and get methods */
  public void setUwYear(String p) {
  	uwYear = StringUtils.rightTrim(p);
  }
  
  public String getUwYear() {
  	return uwYear;
  }
  
  public void setRiskCode(String p) {
  	riskCode = StringUtils.rightTrim(p);
  }
  
  public String getRiskCode() {
  	return riskCode;
  }
  
  public void setRiskLevel(String p) {
  	riskLevel = StringUtils.rightTrim(p);
  }
  
  public String getRiskLevel() {
  	return riskLevel;
  }
  
  public void setRiskLevelDesc(String p) {
	  riskLevelDesc = StringUtils.rightTrim(p);
  }
  
  public String getRiskLevelDesc() {
  	return riskLevelDesc;
  }
  
  
  public void setRiskClass(String p) {
	  riskClass = StringUtils.rightTrim(p);
  }
  
  public String getRiskClass() {
  	return riskClass;
  }

  public void setRiskClassDesc(String p) {
	  riskClassDesc = StringUtils.rightTrim(p);
  }
  
  public String getRiskClassDesc() {
  	return riskClassDesc;
  }
  
  public void setGrade(String p) {
  	grade = StringUtils.rightTrim(p);
  }
  
  public String getGrade() {
  	return grade;
  }
  
  public void setBusiness(String p) {
  	business = StringUtils.rightTrim(p);
  }
  
  public String getBusiness() {
  	return business;
  }
  
  public void setBusinessDesc(String p) {
	  businessDesc = StringUtils.rightTrim(p);
  }
  
  public String getBusinessDesc() {
  	return businessDesc;
  }
  
  public void setCurrency(String p) {
  	currency = StringUtils.rightTrim(p);
  }
  
  public String getCurrency() {
  	return currency;
  }
  
  public void setRetentionValue(double p) {
  	retentionValue = p;
  }
  
  public double getRetentionValue() {
  	return retentionValue;
  }
  
  /**
   * Stores the passed reference itself; a null argument is kept and returned by getStartDate.
   */
  public void setStartDate(DateTime p) {
  	startDate = p;
  }
  
  public DateTime getStartDate() {
  	return startDate;
  }
  
  public void setEndDate(DateTime p) {
  	endDate = p;
  }
  
  public DateTime getEndDate() {
  	return endDate;
  }
  
  public void setRemarks(String p) {
  	remarks = StringUtils.rightTrim(p);
  }
  
  public String getRemarks() {
  	return remarks;
  }
  
  public void setRetenFlag(String p) {
  	retenFlag = StringUtils.rightTrim(p);
  }
  
  public String getRetenFlag() {
  	return retenFlag;
  }
  
  public void setFlag(String p) {
  	flag = StringUtils.rightTrim(p);
  }
  
  public String getFlag() {
  	return flag;
  }

public void setRetentionRate(double retentionRate) {
	this.retentionRate = retentionRate;
}

public double getRetentionRate() {
	return retentionRate;
}

public String getBusinessType() {
	return businessType;
}

/**
 * Unlike the other String setters, no rightTrim is applied, so a null argument stays null.
 */
public void setBusinessType(String businessType) {
	this.businessType = businessType;
}

}
