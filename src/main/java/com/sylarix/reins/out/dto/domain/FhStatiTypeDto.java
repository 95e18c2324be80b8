/*
 * Extends FhStatiTypeDtoBase with a risk name and a kind name, both defaulting to an empty string
 * and both passed through StringUtils.rightTrim when set.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhStatiTypeDto extends FhStatiTypeDtoBase implements Serializable {
  /**
   * Taken from this class's own name, so it is independent of the base class's UID.
   */
  private static final long serialVersionUID = (long) FhStatiTypeDto.class.getName().hashCode();
 
  private String riskName = "";//险种名称
  
  private String kindName = "";
  
  /** Constructor */
  public FhStatiTypeDto() {
  }
  
  /** set methods and get methods */
  public void setRiskName(String p) {
  	riskName = StringUtils.rightTrim(p);
  }
  
  public String getRiskName() {
  	return riskName;
  }
  
  public void setKindName(String p) {
  	kindName = StringUtils.rightTrim(p);
  }
  
  public String getKindName() {
  	return kindName;
  }

}
