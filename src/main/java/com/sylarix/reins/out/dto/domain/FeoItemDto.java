/*
 * Extends FeoItemDtoBase with one extra text field, occupancy. It defaults to "" and is stored
 * through StringUtils.rightTrim like the inherited text fields.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FeoItemDto extends FeoItemDtoBase implements Serializable {

    /**
     * <p>Title: FeoItemDto</p>
     * <p>Description: PD_EITEM简单DTO</p>
     */
  public FeoItemDto() {
  }


  /**
   * 货物类型
   */
  private String occupancy = "";




  public void setOccupancy(String occupancy) {
      this.occupancy = StringUtils.rightTrim(occupancy);
  }

  public String getOccupancy(){
      return occupancy;

  }




}
