/*
 * Serializable record of one treaty section. It holds treaty and section numbers, a class code,
 * two descriptions, currency, retention value, reinsure rate, lines, upper and lower limit values,
 * two commission flags and a flag. It also carries a facultative-lines total and co-insurance,
 * facultative and over-retention flags. String fields from treatyNo through flag go through
 * StringUtils.rightTrim, while riskCoinsFlag, acceptanceFlag and overRetenFlag store their
 * arguments unchanged. Doubles default to 0 and strings to empty, and no setter checks rate
 * ranges.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhSectionDtoBase implements Serializable {
  private static final long serialVersionUID = (long) FhSectionDtoBase.class.getName().hashCode();
 
  private String treatyNo = "";
  
  private String sectionNo = "";
  
  private String classCode = "";
  
  private String sectionCDesc = "";
  
  private String sectionEDesc = "";
  
  private String currency = "";
  
  private double retentionValue = 0;
  
  private double reinsureRate = 0;
  
  private double lines = 0;
  
  /**
   * Upper bound paired with lowerLimitValue; both are independent doubles, and nothing here keeps
   * the lower value at or below this one.
   */
  private double limitValue = 0;
  
  private double lowerLimitValue = 0;
  
  private String commFlag = "";
  
  private String proCommFlag = "";
  
  private String flag = "";
  
  /**
   * Only stored, never computed in this class, so it stays 0 unless whatever sums the facultative
   * lines calls setAcceptanceLines.
   */
  private double acceptanceLines=0;//临分分线总和

  private String riskCoinsFlag="";//险种信息中的共保标志
  
  private String acceptanceFlag="";//险种信息中的临分标志

  private String overRetenFlag = "";//超过自留额部分是否摊回标志
  

/**
 * The accessors for the three newer flags and acceptanceLines sit above the constructor. Unlike
 * the string setters below, they apply no rightTrim, so a null argument stays null.
 */
public String getRiskCoinsFlag() {
	return riskCoinsFlag;
}

public void setRiskCoinsFlag(String riskCoinsFlag) {
	this.riskCoinsFlag = riskCoinsFlag;
}

public String getAcceptanceFlag() {
	return acceptanceFlag;
}

public void setAcceptanceFlag(String acceptanceFlag) {
	this.acceptanceFlag = acceptanceFlag;
}


public double getAcceptanceLines() {
	return acceptanceLines;
}

public void setAcceptanceLines(double acceptanceLines) {
	this.acceptanceLines = acceptanceLines;
}

  /** Constructor */
  public FhSectionDtoBase() {
  }
  
  /** set methods and get methods */
  public void setTreatyNo(String p) {
  	treatyNo = StringUtils.rightTrim(p);
  }
  
  public String getTreatyNo() {
  	return treatyNo;
  }
  
  public void setSectionNo(String p) {
  	sectionNo = StringUtils.rightTrim(p);
  }
  
  public String getSectionNo() {
  	return sectionNo;
  }
  
  public void setClassCode(String p) {
  	classCode = StringUtils.rightTrim(p);
  }
  
  public String getClassCode() {
  	return classCode;
  }
  
  public void setSectionCDesc(String p) {
  	sectionCDesc = StringUtils.rightTrim(p);
  }
  
  public String getSectionCDesc() {
  	return sectionCDesc;
  }
  
  public void setSectionEDesc(String p) {
  	sectionEDesc = StringUtils.rightTrim(p);
  }
  
  public String getSectionEDesc() {
  	return sectionEDesc;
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
  
  public void setReinsureRate(double p) {
  	reinsureRate = p;
  }
  
  public double getReinsureRate() {
  	return reinsureRate;
  }
  
  public void setLines(double p) {
  	lines = p;
  }
  
  public double getLines() {
  	return lines;
  }
  
  public void setLimitValue(double p) {
  	limitValue = p;
  }
  
  public double getLimitValue() {
  	return limitValue;
  }
  
  public void setLowerLimitValue(double p) {
  	lowerLimitValue = p;
  }
  
  public double getLowerLimitValue() {
  	return lowerLimitValue;
  }
  
  public void setCommFlag(String p) {
  	commFlag = StringUtils.rightTrim(p);
  }
  
  public String getCommFlag() {
  	return commFlag;
  }
  
  public void setProCommFlag(String p) {
  	proCommFlag = StringUtils.rightTrim(p);
  }
  
  public String getProCommFlag() {
  	return proCommFlag;
  }
  
  public void setFlag(String p) {
  	flag = StringUtils.rightTrim(p);
  }
  
  public String getFlag() {
  	return flag;
  }

public String getOverRetenFlag() {
	return overRetenFlag;
}

public void setOverRetenFlag(String overRetenFlag) {
	this.overRetenFlag = overRetenFlag;
}
}
