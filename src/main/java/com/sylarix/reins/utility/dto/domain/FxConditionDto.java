/*
 * Adds className and riskName to the condition fields of FxConditionDtoBase; both setters store
 * the StringUtils.rightTrim result, matching the base class's string setters.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;


public class FxConditionDto extends FxConditionDtoBase implements Serializable{
  private String className = "";
  private String riskName = "";

  public void setClassName(String className) {
    this.className = StringUtils.rightTrim(className);
  }
  public String getClassName() {
    return this.className;
  }

  public void setRiskName(String riskName) {
    this.riskName = StringUtils.rightTrim(riskName);
  }
  public String getRiskName() {
    return this.riskName;
  }

}
