/*
 * Serializable record of a retention amount keyed by underwriting year, risk code and risk class,
 * with the class description, currency and a void flag. Every String setter passes its argument
 * through StringUtils.rightTrim; strings start empty and retentionValue starts at 0. Compared with
 * FhRetenDtoBase, it carries no risk level, grade, business source, dates or rate.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhRiskClassRetenDtoBase implements Serializable {
  private static final long serialVersionUID = (long) FhRiskClassRetenDtoBase.class.getName().hashCode();
 
  private String uwYear = "";//核保年度
  
  private String riskCode = "";//险种
  
  private String riskClass = "";//风险类别
  
  private String riskClassDesc = "";//风险类别描述
  
  private String currency = "";//币种
  
  /**
   * A plain double with no range or sign check; 0 is both the default and a legal stored value.
   */
  private double retentionValue = 0;//自留额
  
  private String flag = "";//作废标志
  
  /** Constructor */
  public FhRiskClassRetenDtoBase() {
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
  
  public void setFlag(String p) {
  	flag = StringUtils.rightTrim(p);
  }
  
  public String getFlag() {
  	return flag;
  }

}
