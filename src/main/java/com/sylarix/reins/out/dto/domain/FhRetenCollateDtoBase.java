/*
 * Serializable record that holds a risk's retention settings for one underwriting year beside the
 * previous year's, field for field. Year, risk level, risk class, grade, retention flag and level
 * description each have a last-year counterpart, and the record also holds a shared risk code,
 * remarks and a void flag. Every setter passes its value through StringUtils.rightTrim, and every
 * field starts as an empty string, so a getter on an untouched instance returns an empty string
 * rather than null. Nothing here checks that the two years are consecutive or that the paired
 * values differ.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhRetenCollateDtoBase implements Serializable {
  /**
   * Derived from the class name's hash, so the class name and package must stay as they are or
   * earlier serialized forms stop matching.
   */
  private static final long serialVersionUID = (long) FhRetenCollateDtoBase.class.getName().hashCode();
 
  private String uwYear = "";//核保年度
  
  private String riskCode = "";//险种
  
  private String riskLevel = "";//险种等级
  
  private String riskClass = "";//风险类别
  
  private String grade = "";//等级名称
  
  private String retenFlag = "";//自留标志
  
  private String riskLevelDesc = "";//险种等级描述
  
  /**
   * Start of the previous-year block: each field from here to lastRiskLevelDesc mirrors a
   * current-year field above. riskCode has no last-year counterpart, so both years share one risk
   * code.
   */
  private String lastUwYear = "";//上年核保年度
  
  private String lastRiskLevel = "";//上年险种等级
  
  private String lastRiskClass = "";//上年风险领域
  
  private String lastGrade = "";//上年等级编码
  
  private String lastRetenFlag = "";//上年合作标志
  
  private String lastRiskLevelDesc = "";//上年险种等级描述
  
  private String remarks = "";//备注
  
  private String flag = "";//作废标志
  
  /** Constructor */
  public FhRetenCollateDtoBase() {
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
  
  public void setRiskClass(String p) {
  	riskClass = StringUtils.rightTrim(p);
  }
  
  public String getRiskClass() {
  	return riskClass;
  }
  
  public void setGrade(String p) {
  	grade = StringUtils.rightTrim(p);
  }
  
  public String getGrade() {
  	return grade;
  }
  
  public void setRetenFlag(String p) {
  	retenFlag = StringUtils.rightTrim(p);
  }
  
  public String getRetenFlag() {
  	return retenFlag;
  }
  
  public void setRiskLevelDesc(String p) {
  	riskLevelDesc = StringUtils.rightTrim(p);
  }
  
  public String getRiskLevelDesc() {
  	return riskLevelDesc;
  }
  
  public void setLastUwYear(String p) {
  	lastUwYear = StringUtils.rightTrim(p);
  }
  
  public String getLastUwYear() {
  	return lastUwYear;
  }
  
  public void setLastRiskLevel(String p) {
  	lastRiskLevel = StringUtils.rightTrim(p);
  }
  
  public String getLastRiskLevel() {
  	return lastRiskLevel;
  }
  
  public void setLastRiskClass(String p) {
  	lastRiskClass = StringUtils.rightTrim(p);
  }
  
  public String getLastRiskClass() {
  	return lastRiskClass;
  }
  
  public void setLastGrade(String p) {
  	lastGrade = StringUtils.rightTrim(p);
  }
  
  public String getLastGrade() {
  	return lastGrade;
  }
  
  public void setLastRetenFlag(String p) {
  	lastRetenFlag = StringUtils.rightTrim(p);
  }
  
  public String getLastRetenFlag() {
  	return lastRetenFlag;
  }
  
  public void setLastRiskLevelDesc(String p) {
  	lastRiskLevelDesc = StringUtils.rightTrim(p);
  }
  
  public String getLastRiskLevelDesc() {
  	return lastRiskLevelDesc;
  }
  
  public void setRemarks(String p) {
  	remarks = StringUtils.rightTrim(p);
  }
  
  public String getRemarks() {
  	return remarks;
  }
  
  public void setFlag(String p) {
  	flag = StringUtils.rightTrim(p);
  }
  
  public String getFlag() {
  	return flag;
  }

}
