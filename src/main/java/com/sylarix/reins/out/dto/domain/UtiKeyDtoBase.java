/*
 * Holds six values describing a table column, each defaulting to an empty string or 0.0. Every
 * String setter stores its input through StringUtils.rightTrim, so only trailing whitespace is
 * removed. Getters return the stored values unchanged.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class UtiKeyDtoBase implements Serializable {
  // 内部成员变量
  private String tableName = "";
  private String fieldName = "";
  private String fieldMeaning = "";
  /**
   * The column length is a double, so a length set as 10 is returned as 10.0.
   */
  private double colLength = 0.0;
  /**
   * The head ID is held as text, not as a number, so its leading characters are kept as given.
   */
  private String headID = "";
  private String flag = "";

  // 构造函数
  public UtiKeyDtoBase() {
  }

  /**
   * 设置 表名
   */
  public void setTableName(String tableName) {
    // Only the right side is trimmed, so "  T_A  " is stored as "  T_A".
    this.tableName = StringUtils.rightTrim(tableName);
  }

  /**
   * 获取 表名
   */
  public String getTableName() {
    return tableName;
  }

  /**
   * 设置 字段名
   */
  public void setFieldName(String fieldName) {
    this.fieldName = StringUtils.rightTrim(fieldName);
  }

  /**
   * 获取 字段名
   */
  public String getFieldName() {
    return fieldName;
  }

  /**
   * 设置 字段含义
   */
  public void setFieldMeaning(String fieldMeaning) {
    this.fieldMeaning = StringUtils.rightTrim(fieldMeaning);
  }

  /**
   * 获取 字段含义
   */
  public String getFieldMeaning() {
    return fieldMeaning;
  }

  /**
   * 设置 字段长度
   */
  public void setColLength(double colLength) {
    this.colLength = colLength;
  }

  /**
   * 获取 字段长度
   */
  public double getColLength() {
    return colLength;
  }

  /**
   * 设置 表头序号
   */
  public void setHeadID(String headID) {
    this.headID = StringUtils.rightTrim(headID);
  }

  /**
   * 获取 表头序号
   */
  public String getHeadID() {
    return headID;
  }

  /**
   * 设置 标志
   */
  public void setFlag(String flag) {
    this.flag = StringUtils.rightTrim(flag);
  }

  /**
   * 获取 标志
   */
  public String getFlag() {
    return flag;
  }
}
