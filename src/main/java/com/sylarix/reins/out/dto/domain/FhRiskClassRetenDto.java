/*
 * Extends FhRiskClassRetenDtoBase with a risk name that is passed through StringUtils.rightTrim
 * when set.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhRiskClassRetenDto extends FhRiskClassRetenDtoBase implements Serializable {
  private static final long serialVersionUID = (long) FhRiskClassRetenDto.class.getName().hashCode();
 
  /**
   * Has no initializer, so unlike the base class's strings it reads as null until setRiskName is
   * called.
   */
  private String riskName;
  
  /** Constructor */
  public FhRiskClassRetenDto() {
  }
  
  /** set methods and get methods */
  public void setRiskName(String p) {
  	riskName = StringUtils.rightTrim(p);
  }
  
  public String getRiskName() {
  	return riskName;
  }

}
