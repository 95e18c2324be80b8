/*
 * Holds the scalar filters of a report query: task and report identifiers, treaty number and name,
 * three date ranges, accounting-period bounds, a risk condition, creator details and a few status
 * strings. Text setters other than setValuestatus store the StringUtils.rightTrim result of their
 * argument, whereas DateTime setters store exactly what they receive. FreportConditionDto extends
 * this class with list-valued criteria.
 */
package com.sylarix.reins.report.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FreportConditionDtoBase implements Serializable {

  private static final long serialVersionUID = 1L;

  // Base Properties
	private String taskCode = "";
	private String taskName = "";
	private String reportType = "";
	private String treatyFormalNo = "";
	private String treatyFormalName = "";
	/**
	 * Each DateTime field starts as its own instance from the no-argument constructor, so its
	 * getter returns an object rather than null until a setter stores something else.
	 */
	private DateTime startdateStart = new DateTime();
	private DateTime startDateEnd = new DateTime();
	private DateTime validDateStart = new DateTime();
	private DateTime validDateEnd = new DateTime();
	private DateTime underWriteDateStart = new DateTime();
	private DateTime underWriteDateEnd = new DateTime();
	private String accperiodStart = "";
	private String accperiodEnd = "";
	private String riskCondition = "";
	private String createCode = "";
	private DateTime createDate = new DateTime();
	private String flag = "";
	private String uwyear ="";  //年度、会计期间
	/**
	 * accperiod is a single value held apart from the accperiodStart and accperiodEnd range, and
	 * the setters for each are independent.
	 */
	private String accperiod ="";
	//分保单号码选择状态
	private String valuestatus ="";


  //Methods
  public void setTaskCode(String taskCode) {
      this.taskCode=StringUtils.rightTrim(taskCode);
  }
  
  public String getTaskCode() {
    return this.taskCode;
  }
  public void setTaskName(String taskName) {
      this.taskName=StringUtils.rightTrim(taskName);
  }
  
  public String getTaskName() {
    return this.taskName;
  }
  public void setReportType(String reportType) {
      this.reportType=StringUtils.rightTrim(reportType);
  }
  
  public String getReportType() {
    return this.reportType;
  }
  public void setTreatyFormalNo(String treatyFormalNo) {
      this.treatyFormalNo=StringUtils.rightTrim(treatyFormalNo);
  }
  
  public String getTreatyFormalNo() {
    return this.treatyFormalNo;
  }
  public void setTreatyFormalName(String treatyFormalName) {
      this.treatyFormalName=StringUtils.rightTrim(treatyFormalName);
  }
  
  public String getTreatyFormalName() {
    return this.treatyFormalName;
  }
  public void setStartdateStart(DateTime startdateStart) {
    // Keeps the reference passed in, with no copy made; nothing here compares it with
    // startDateEnd, so the two ends of the range can be set in either order.
    this.startdateStart=startdateStart;
  }
  
  public DateTime getStartdateStart() {
    return this.startdateStart;
  }
  public void setStartDateEnd(DateTime startDateEnd) {
    this.startDateEnd=startDateEnd;
  }
  
  public DateTime getStartDateEnd() {
    return this.startDateEnd;
  }
  public void setValidDateStart(DateTime validDateStart) {
    this.validDateStart=validDateStart;
  }
  
  public DateTime getValidDateStart() {
    return this.validDateStart;
  }
  public void setValidDateEnd(DateTime validDateEnd) {
    this.validDateEnd=validDateEnd;
  }
  
  public DateTime getValidDateEnd() {
    return this.validDateEnd;
  }
  public void setUnderWriteDateStart(DateTime underWriteDateStart) {
    this.underWriteDateStart=underWriteDateStart;
  }
  
  public DateTime getUnderWriteDateStart() {
    return this.underWriteDateStart;
  }
  public void setUnderWriteDateEnd(DateTime underWriteDateEnd) {
    this.underWriteDateEnd=underWriteDateEnd;
  }
  
  public DateTime getUnderWriteDateEnd() {
    return this.underWriteDateEnd;
  }
  public void setAccperiodStart(String accperiodStart) {
      // The period bounds are Strings; nothing in this class compares accperiodStart with
      // accperiodEnd.
      this.accperiodStart=StringUtils.rightTrim(accperiodStart);
  }
  
  public String getAccperiodStart() {
    return this.accperiodStart;
  }
  public void setAccperiodEnd(String accperiodEnd) {
      this.accperiodEnd=StringUtils.rightTrim(accperiodEnd);
  }
  
  public String getAccperiodEnd() {
    return this.accperiodEnd;
  }
  public void setRiskCondition(String riskCondition) {
      // riskCondition is held as one String; any structure inside it is left to the code that
      // builds and reads it.
      this.riskCondition=StringUtils.rightTrim(riskCondition);
  }
  
  public String getRiskCondition() {
    return this.riskCondition;
  }
  public void setCreateCode(String createCode) {
      this.createCode=StringUtils.rightTrim(createCode);
  }
  
  public String getCreateCode() {
    return this.createCode;
  }
  public void setCreateDate(DateTime createDate) {
    // createDate is also supplied by the caller; beyond the initial default instance, nothing in
    // this class fills it in.
    this.createDate=createDate;
  }
  
  public DateTime getCreateDate() {
    return this.createDate;
  }
  public void setFlag(String flag) {
      this.flag=StringUtils.rightTrim(flag);
  }
  
  public String getFlag() {
    return this.flag;
  }

public void setUwyear(String uwyear) {
      this.uwyear=StringUtils.rightTrim(uwyear);
  }
  
  public String getUwyear() {
    return this.uwyear;
  }
  
public void setAccperiod(String accperiod) {
      this.accperiod=StringUtils.rightTrim(accperiod);
  }
  
  public String getAccperiod() {
    return this.accperiod;
  }

public String getValuestatus() {
    return valuestatus;
}

public void setValuestatus(String valuestatus) {
    // Unlike the other String setters in this class, the value skips StringUtils.rightTrim and is
    // kept exactly as passed, null included.
    this.valuestatus = valuestatus;
}
  

}
