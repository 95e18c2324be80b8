/*
 * Adds nothing to FloPersonLossDtoBase; every field and accessor comes from that class.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>Title: FloPersonLossDto.java</p>
 * <p>Description: 未决赔款摊回个人损失数据表</p>
 */
public class FloPersonLossDto extends FloPersonLossDtoBase implements Serializable {

  public FloPersonLossDto() {

  }
}
