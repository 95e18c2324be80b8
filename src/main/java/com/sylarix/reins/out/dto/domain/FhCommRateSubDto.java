/*
 * Serializable bean that inherits every field and accessor from FhCommRateSubDtoBase; its
 * serialVersionUID is computed from FhCommRateDto's class name.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>fhCommRate</p>
 * <p>新计算的佣金费率</p>
 *
 */
public class FhCommRateSubDto extends FhCommRateSubDtoBase  implements Serializable {
	 /**序列号*/
    private static final long serialVersionUID =  FhCommRateDto.class.getName().hashCode();
    public FhCommRateSubDto() {
    }

}
