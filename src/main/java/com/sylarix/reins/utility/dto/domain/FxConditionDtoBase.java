/*
 * Carries one condition record as serializable fields with paired getters and setters: text
 * fields, two numeric values, a date range and status flags. String setters pass every value
 * through StringUtils.rightTrim before storing it, while numeric and date setters store their
 * argument unchanged. No setter looks at another field, so rules such as a start date preceding an
 * end date, or how pointValue relates to topValue, are not enforced here.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;


public class FxConditionDtoBase implements Serializable{
  /**
   * conCode is held as a double, so a code that arrives as text must be parsed before it is set.
   */
  private double conCode = 0;
  private String conName = "";
  private String classCode = "";
  private String riskCode = "";
  private String uwYear = "";
  private String conType = "";
  private String logic = "";
  private String currency = "";
  private double pointValue = 0;
  private double topValue = 0;
  /**
   * Each instance gets its own DateTime from the no-argument constructor; setStartDate and
   * setEndDate replace that reference with the caller's object rather than copying it.
   */
  private DateTime startDate = new DateTime();
  private DateTime endDate = new DateTime();
  private String validStatus = "";
  private String flag = "";
  /**
   * Does nothing; all defaults come from the field initializers above.
   */
  public FxConditionDtoBase() {
  }

  public void setConCode(double conCode) {
    this.conCode = conCode;
  }
  public double getConCode() {
    return this.conCode;
  }

  public void setConName(String conName) {
    this.conName = StringUtils.rightTrim(conName);
  }
  public String getConName() {
    return this.conName;
  }

  public void setClassCode(String classCode) {
    this.classCode = StringUtils.rightTrim(classCode);
  }
  public String getClassCode() {
    return this.classCode;
  }

  public void setRiskCode(String riskCode) {
    this.riskCode = StringUtils.rightTrim(riskCode);
  }
  public String getRiskCode() {
    return this.riskCode;
  }

  public void setUwYear(String uwYear) {
    this.uwYear = StringUtils.rightTrim(uwYear);
  }
  public String getUwYear() {
    return this.uwYear;
  }

  public void setConType(String conType) {
    this.conType = StringUtils.rightTrim(conType);
  }
  public String getConType() {
    return this.conType;
  }

  public void setLogic(String logic) {
    this.logic = StringUtils.rightTrim(logic);
  }
  public String getLogic() {
    return this.logic;
  }

  public void setCurrency(String currency) {
    this.currency = StringUtils.rightTrim(currency);
  }
  public String getCurrency() {
    return this.currency;
  }

  public void setPointValue(double pointValue) {
    this.pointValue = pointValue;
  }
  public double getPointValue() {
    return this.pointValue;
  }

  public void setTopValue(double topValue) {
    this.topValue = topValue;
  }
  public double getTopValue() {
    return this.topValue;
  }

  public void setStartDate(DateTime startDate) {
    this.startDate = startDate;
  }
  public DateTime getStartDate() {
    return this.startDate;
  }

  public void setEndDate(DateTime endDate) {
    this.endDate = endDate;
  }
  public DateTime getEndDate() {
    return this.endDate;
  }

  public void setValidStatus(String validStatus) {
    this.validStatus = StringUtils.rightTrim(validStatus);
  }
  public String getValidStatus() {
    return this.validStatus;
  }

  public void setFlag(String flag) {
    this.flag = StringUtils.rightTrim(flag);
  }
  public String getFlag() {
    return this.flag;
  }

}
