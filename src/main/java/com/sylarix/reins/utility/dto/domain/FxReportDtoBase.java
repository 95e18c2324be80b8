/*
 * Describes one report: its code, type and name, a template name, two select strings, a where
 * string, group-by and order-by text, a service name, a valid status and a flag. All fields are
 * strings, each setter stores the StringUtils.rightTrim result of its argument, and every field
 * starts empty. Nothing here joins these strings or checks that they form valid SQL; that is left
 * to the code that reads them.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;


public class FxReportDtoBase implements Serializable{
  private String reportCode = "";
  private String reportType = "";
  private String reportName = "";
  private String templateName = "";
  /**
   * The two select strings are kept separately and this class never combines them, so any reader
   * decides how selectStr1 and selectStr2 fit together.
   */
  private String selectStr1 = "";
  private String selectStr2 = "";
  private String whereStr = "";
  private String groupBy = "";
  private String orderBy = "";
  /**
   * reportService is stored as text only; nothing in this class resolves it.
   */
  private String reportService = "";
  private String validStatus = "";
  private String flag = "";
  /**
   * Empty; every field defaults to an empty string.
   */
  public FxReportDtoBase() {
  }

  public void setReportCode(String reportCode) {
    this.reportCode = StringUtils.rightTrim(reportCode);
  }
  public String getReportCode() {
    return this.reportCode;
  }

  public void setReportType(String reportType) {
    this.reportType = StringUtils.rightTrim(reportType);
  }
  public String getReportType() {
    return this.reportType;
  }

  public void setReportName(String reportName) {
    this.reportName = StringUtils.rightTrim(reportName);
  }
  public String getReportName() {
    return this.reportName;
  }

  public void setTemplateName(String templateName) {
    this.templateName = StringUtils.rightTrim(templateName);
  }
  public String getTemplateName() {
    return this.templateName;
  }

  public void setSelectStr1(String selectStr1) {
    this.selectStr1 = StringUtils.rightTrim(selectStr1);
  }
  public String getSelectStr1() {
    return this.selectStr1;
  }

  public void setSelectStr2(String selectStr2) {
    this.selectStr2 = StringUtils.rightTrim(selectStr2);
  }
  public String getSelectStr2() {
    return this.selectStr2;
  }

  public void setWhereStr(String whereStr) {
    this.whereStr = StringUtils.rightTrim(whereStr);
  }
  public String getWhereStr() {
    return this.whereStr;
  }

  public void setGroupBy(String groupBy) {
    this.groupBy = StringUtils.rightTrim(groupBy);
  }
  public String getGroupBy() {
    return this.groupBy;
  }

  public void setOrderBy(String orderBy) {
    this.orderBy = StringUtils.rightTrim(orderBy);
  }
  public String getOrderBy() {
    return this.orderBy;
  }

  public void setReportService(String reportService) {
    this.reportService = StringUtils.rightTrim(reportService);
  }
  public String getReportService() {
    return this.reportService;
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
