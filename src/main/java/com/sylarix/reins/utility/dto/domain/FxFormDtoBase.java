/*
 * Describes one form entry by riskCode, fileType, file and table names, a row and column number,
 * and a flag. String setters store the StringUtils.rightTrim result, while rowNo and colNo are
 * stored exactly as given.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;


public class FxFormDtoBase implements Serializable{
  private String riskCode = "";
  private String fileType = "";
  /**
   * Row and column numbers are doubles, so callers that use them as indexes must convert them, and
   * fractional values are not rejected.
   */
  private double rowNo = 0;
  private double colNo = 0;
  private String fileName = "";
  private String tableName = "";
  private String flag = "";
  /**
   * Empty; defaults are empty strings and zero from the initializers.
   */
  public FxFormDtoBase() {
  }

  public void setRiskCode(String riskCode) {
    this.riskCode = StringUtils.rightTrim(riskCode);
  }
  public String getRiskCode() {
    return this.riskCode;
  }

  public void setFileType(String fileType) {
    this.fileType = StringUtils.rightTrim(fileType);
  }
  public String getFileType() {
    return this.fileType;
  }

  public void setRowNo(double rowNo) {
    this.rowNo = rowNo;
  }
  public double getRowNo() {
    return this.rowNo;
  }

  public void setColNo(double colNo) {
    this.colNo = colNo;
  }
  public double getColNo() {
    return this.colNo;
  }

  public void setFileName(String fileName) {
    this.fileName = StringUtils.rightTrim(fileName);
  }
  public String getFileName() {
    return this.fileName;
  }

  public void setTableName(String tableName) {
    this.tableName = StringUtils.rightTrim(tableName);
  }
  public String getTableName() {
    return this.tableName;
  }

  public void setFlag(String flag) {
    this.flag = StringUtils.rightTrim(flag);
  }
  public String getFlag() {
    return this.flag;
  }

}
