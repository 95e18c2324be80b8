/*
 * Serializable commission-rate bean that adds nothing to FhCommRateDtoBase except its own
 * class-name-based serialVersionUID.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>fhCommRate</p>
 * <p>新计算的佣金费率</p>
 *
 */
public class FhCommRateDto extends FhCommRateDtoBase implements Serializable {
	 /**序列号*/
    private static final long serialVersionUID =  FhCommRateDto.class.getName().hashCode();
    public FhCommRateDto() {
    }

}
