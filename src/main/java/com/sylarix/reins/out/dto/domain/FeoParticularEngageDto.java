/*
 * Adds no fields or methods beyond FeoParticularEngageDtoBase; all state and accessors are
 * inherited.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * 分项条款（feo_particular_engage）的DTO类。
 */
public class FeoParticularEngageDto  extends FeoParticularEngageDtoBase  implements Serializable{


 public FeoParticularEngageDto() {
    }


}
