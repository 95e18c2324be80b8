/*
 * Holds a risk name, a UWyear string and one sumAmount double. All three are set by callers and
 * default to the empty string and 0.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

public class UWYearMaxSumAmountDto implements Serializable {

	private String riskName = "";

  private String  UWyear = "";

  private double sumAmount = 0;

  public double getSumAmount() {
    return sumAmount;
  }

  public void setSumAmount(double sumAmount) {
    this.sumAmount = sumAmount;
  }

public String getUWyear() {
	return UWyear;
}

public void setUWyear(String wyear) {
	UWyear = wyear;
}

public String getRiskName() {
	return riskName;
}

public void setRiskName(String riskName) {
	this.riskName = riskName;
}

}
