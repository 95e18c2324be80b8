/*
 * Mutable serializable bean for one code entry. Text setters store the StringUtils.rightTrim
 * result of their argument, and the int newCodeCode is stored unchanged. Text fields default to an
 * empty string and newCodeCode to 0.
 */
package com.sylarix.reins.report.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FreportCodeDtoBase implements Serializable {

  private static final long serialVersionUID = 1L;

  // Base Properties
	private String codeType = "";
	private String codeCode = "";
	private String codeCName = "";
	private String codeEName = "";
	/**
	 * Held as an int apart from the String codeCode; no setter derives one from the other, so a
	 * caller that needs them to agree must set both.
	 */
	private int newCodeCode = 0;
	private String validStatus = "";
	private String flag = "";

  //Methods
  public void setCodeType(String codeType) {
      this.codeType=StringUtils.rightTrim(codeType);
  }
  
  public String getCodeType() {
    return this.codeType;
  }
  public void setCodeCode(String codeCode) {
      this.codeCode=StringUtils.rightTrim(codeCode);
  }
  
  public String getCodeCode() {
    return this.codeCode;
  }
  public void setCodeCName(String codeCName) {
      this.codeCName=StringUtils.rightTrim(codeCName);
  }
  
  public String getCodeCName() {
    return this.codeCName;
  }
  public void setCodeEName(String codeEName) {
      this.codeEName=StringUtils.rightTrim(codeEName);
  }
  
  public String getCodeEName() {
    return this.codeEName;
  }
  public void setNewCodeCode(int newCodeCode) {
      this.newCodeCode=newCodeCode;
  }
  
  public int getNewCodeCode() {
    return this.newCodeCode;
  }
  public void setValidStatus(String validStatus) {
      this.validStatus=StringUtils.rightTrim(validStatus);
  }
  
  public String getValidStatus() {
    return this.validStatus;
  }
  public void setFlag(String flag) {
      this.flag=StringUtils.rightTrim(flag);
  }
  
  public String getFlag() {
    return this.flag;
  }
  

}
