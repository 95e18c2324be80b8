/*
 * Describes one query column: qryCode, serialNo, the column and display names, column type, table
 * name, codeType and several flags. String setters store the StringUtils.rightTrim result, so a
 * value read back may differ from the argument passed in. No setter validates its value or checks
 * it against another field.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;


public class FxQryColDtoBase implements Serializable{
  private String qryCode = "";
  /**
   * serialNo is a double and is stored unchanged, with no check for negative or fractional values.
   */
  private double serialNo = 0;
  private String colName = "";
  private String colDispName = "";
  private String colType = "";
  private String tableName = "";
  private String codeType = "";
  /**
   * codeFlag, dispFlag and selectFlag are free strings that default to empty; nothing here
   * restricts their values.
   */
  private String codeFlag = "";
  private String dispFlag = "";
  private String selectFlag = "";
  private String flag = "";
  /**
   * Empty; every field keeps its initializer default.
   */
  public FxQryColDtoBase() {
  }

  public void setQryCode(String qryCode) {
    this.qryCode = StringUtils.rightTrim(qryCode);
  }
  public String getQryCode() {
    return this.qryCode;
  }

  public void setSerialNo(double serialNo) {
    this.serialNo = serialNo;
  }
  public double getSerialNo() {
    return this.serialNo;
  }

  public void setColName(String colName) {
    this.colName = StringUtils.rightTrim(colName);
  }
  public String getColName() {
    return this.colName;
  }

  public void setColDispName(String colDispName) {
    this.colDispName = StringUtils.rightTrim(colDispName);
  }
  public String getColDispName() {
    return this.colDispName;
  }

  public void setColType(String colType) {
    this.colType = StringUtils.rightTrim(colType);
  }
  public String getColType() {
    return this.colType;
  }

  public void setTableName(String tableName) {
    this.tableName = StringUtils.rightTrim(tableName);
  }
  public String getTableName() {
    return this.tableName;
  }

  public void setCodeType(String codeType) {
    this.codeType = StringUtils.rightTrim(codeType);
  }
  public String getCodeType() {
    return this.codeType;
  }

  public void setCodeFlag(String codeFlag) {
    this.codeFlag = StringUtils.rightTrim(codeFlag);
  }
  public String getCodeFlag() {
    return this.codeFlag;
  }

  public void setDispFlag(String dispFlag) {
    this.dispFlag = StringUtils.rightTrim(dispFlag);
  }
  public String getDispFlag() {
    return this.dispFlag;
  }

  public void setSelectFlag(String selectFlag) {
    this.selectFlag = StringUtils.rightTrim(selectFlag);
  }
  public String getSelectFlag() {
    return this.selectFlag;
  }

  public void setFlag(String flag) {
    this.flag = StringUtils.rightTrim(flag);
  }
  public String getFlag() {
    return this.flag;
  }

}
