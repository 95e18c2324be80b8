/*
 * Extends FhRiskDtoBase with a risk name that defaults to an empty string and is passed through
 * StringUtils.rightTrim when set.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhRiskDto extends FhRiskDtoBase implements Serializable {
  private static final long serialVersionUID = (long) FhRiskDto.class.getName().hashCode();
 
  private String riskName = "";
  
  /** Constructor */
  public FhRiskDto() {
  }
  
  /** set methods and get methods */
  public void setRiskName(String p) {
  	riskName = StringUtils.rightTrim(p);
  }
  
  public String getRiskName() {
  	return riskName;
  }

}
