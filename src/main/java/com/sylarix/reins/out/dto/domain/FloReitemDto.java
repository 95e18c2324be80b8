/*
 * Adds to the reinsurance recovery row in FloReitemDtoBase two description texts, one for the
 * recovery method and one for the recovery item. They are stored untrimmed and kept apart from the
 * base itemName.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>Title: 再保摊回数据接口</p>
 */
public class FloReitemDto extends FloReitemDtoBase implements Serializable {

  public FloReitemDto() {
  }

  /** 摊回方式名称*/
  private String payTypeDesc = "";

  /** 摊回项目名称*/
  private String itemCodeDesc = "";


  public void setPayTypeDesc(String payTypeDesc) {
    this.payTypeDesc = payTypeDesc;
  }

  public String getPayTypeDesc() {
    return payTypeDesc;
  }

  public void setItemCodeDesc(String itemCodeDesc) {
    this.itemCodeDesc = itemCodeDesc;
  }

  public String getItemCodeDesc() {
    return itemCodeDesc;
  }


}
