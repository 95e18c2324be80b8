/*
 * Holds the header values of a query: qryKind, qryCode, qryName, qryType, a table name and a flag,
 * all strings. Each setter stores the StringUtils.rightTrim result of its argument, and each field
 * starts as an empty string, so a new instance returns empty strings until it is filled.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;


public class FxQryMainDtoBase implements Serializable{
  private String qryKind = "";
  private String qryCode = "";
  private String qryName = "";
  private String qryType = "";
  private String tableName = "";
  private String flag = "";
  /**
   * Empty; no field is required, so an instance can be passed on with every value still empty.
   */
  public FxQryMainDtoBase() {
  }

  public void setQryKind(String qryKind) {
    this.qryKind = StringUtils.rightTrim(qryKind);
  }
  public String getQryKind() {
    return this.qryKind;
  }

  public void setQryCode(String qryCode) {
    this.qryCode = StringUtils.rightTrim(qryCode);
  }
  public String getQryCode() {
    return this.qryCode;
  }

  public void setQryName(String qryName) {
    this.qryName = StringUtils.rightTrim(qryName);
  }
  public String getQryName() {
    return this.qryName;
  }

  public void setQryType(String qryType) {
    this.qryType = StringUtils.rightTrim(qryType);
  }
  public String getQryType() {
    return this.qryType;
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
