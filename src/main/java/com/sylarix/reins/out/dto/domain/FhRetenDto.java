/*
 * Extends FhRetenDtoBase with a risk name, passed through StringUtils.rightTrim like the base
 * fields, and a previous-year retention amount. That amount is a plain double defaulting to 0, so
 * an unset value cannot be told apart from a stored zero.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhRetenDto extends FhRetenDtoBase implements Serializable {
  private static final long serialVersionUID = (long) FhRetenDto.class.getName().hashCode();
 
  private String riskName = "";//险种名称
  
  private double limitRetentionValue = 0;//上年自留额
  
  /** Constructor */
  public FhRetenDto() {
  }
  
  /** set methods and get methods */
  public void setRiskName(String p) {
  	riskName = StringUtils.rightTrim(p);
  }
  
  public String getRiskName() {
  	return riskName;
  }

public double getLimitRetentionValue() {
	return limitRetentionValue;
}

public void setLimitRetentionValue(double limitRetentionValue) {
	this.limitRetentionValue = limitRetentionValue;
}

}
