/*
 * Serializable record tying a treaty number and section number to a risk code, together with a
 * company code, a facultative-acceptance flag, a business type and a flag. Six setters pass their
 * values through StringUtils.rightTrim: treaty number, section number, risk code, flag, comCode
 * and acceptanceFlag. businessType does not. Every field starts as an empty string.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhRiskDtoBase implements Serializable {
  private static final long serialVersionUID = (long) FhRiskDtoBase.class.getName().hashCode();
 
  private String treatyNo = "";
  
  private String sectionNo = "";
  
  private String riskCode = "";
  
  private String flag = "";
  
  private String comCode = "";
  
  private String acceptanceFlag = ""; //临分标志
  
  private String businessType = "";//业务险种

  /** Constructor */
  public FhRiskDtoBase() {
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
  
  public void setRiskCode(String p) {
  	riskCode = StringUtils.rightTrim(p);
  }
  
  public String getRiskCode() {
  	return riskCode;
  }
  
  public void setFlag(String p) {
  	flag = StringUtils.rightTrim(p);
  }
  
  public String getFlag() {
  	return flag;
  }

public String getAcceptanceFlag() {
	return acceptanceFlag;
}

public void setAcceptanceFlag(String acceptanceFlag) {
	this.acceptanceFlag = StringUtils.rightTrim(acceptanceFlag);
}

public String getComCode() {
	return comCode;
}

public void setComCode(String comCode) {
	this.comCode = StringUtils.rightTrim(comCode);
}

public String getBusinessType() {
	return businessType;
}

/**
 * Stores the argument as given, without rightTrim, so a null argument is kept and later returned
 * by getBusinessType.
 */
public void setBusinessType(String businessType) {
	this.businessType = businessType;
}


}
