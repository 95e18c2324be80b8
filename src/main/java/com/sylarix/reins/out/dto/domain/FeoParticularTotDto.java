/*
 * Adds nothing to FeoParticularTotDtoBase; every field and accessor is inherited.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * 分项合计（feo_particular_tot）的DTO类。
 */
public class FeoParticularTotDto  extends FeoParticularTotDtoBase  implements Serializable{


 public FeoParticularTotDto() {
    }


}
