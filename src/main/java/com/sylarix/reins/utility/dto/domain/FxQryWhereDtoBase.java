/*
 * Holds one where-clause string together with qryCode, a double serialNo, a table name and a flag.
 * String setters store the StringUtils.rightTrim result, while serialNo is stored unchanged.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;


public class FxQryWhereDtoBase implements Serializable{
  private String qryCode = "";
  private double serialNo = 0;
  private String tableName = "";
  /**
   * whereStr is kept as raw text; nothing in this class checks or escapes it.
   */
  private String whereStr = "";
  private String flag = "";
  /**
   * Empty; defaults come from the initializers.
   */
  public FxQryWhereDtoBase() {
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

  public void setTableName(String tableName) {
    this.tableName = StringUtils.rightTrim(tableName);
  }
  public String getTableName() {
    return this.tableName;
  }

  public void setWhereStr(String whereStr) {
    this.whereStr = StringUtils.rightTrim(whereStr);
  }
  public String getWhereStr() {
    return this.whereStr;
  }

  public void setFlag(String flag) {
    this.flag = StringUtils.rightTrim(flag);
  }
  public String getFlag() {
    return this.flag;
  }

}
