/*
 * Holds qryCode, a double serialNo, a join string and a flag. joinStr is stored after
 * StringUtils.rightTrim like the other strings, while serialNo is stored unchanged.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;


public class FxQryJoinDtoBase implements Serializable{
  private String qryCode = "";
  private double serialNo = 0;
  private String joinStr = "";
  private String flag = "";
  /**
   * Empty; fields default to empty strings and zero.
   */
  public FxQryJoinDtoBase() {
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

  public void setJoinStr(String joinStr) {
    this.joinStr = StringUtils.rightTrim(joinStr);
  }
  public String getJoinStr() {
    return this.joinStr;
  }

  public void setFlag(String flag) {
    this.flag = StringUtils.rightTrim(flag);
  }
  public String getFlag() {
    return this.flag;
  }

}
