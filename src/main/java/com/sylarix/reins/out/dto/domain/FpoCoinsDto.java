package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>Title       : REINS</p> 
 * <p>Description : 分保预批单共保人Dto</p> 
 */
public class FpoCoinsDto extends FpoCoinsDtoBase implements  Serializable {

}
