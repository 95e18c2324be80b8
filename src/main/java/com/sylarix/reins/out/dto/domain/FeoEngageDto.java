/*
 * Subclasses FeoEngageDtoBase, adding nothing but a no-argument constructor.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FeoEngageDto extends FeoEngageDtoBase implements Serializable {

    /**
     * <p>Title: FeoEngageDto</p>
     * <p>Description: PD_GENGAGE简单DTO</p>
     */
  public FeoEngageDto() {
  }

}
