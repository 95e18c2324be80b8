/*
 * Serializable reinsurer-share bean with no members beyond FhFinalReinsDtoBase apart from its
 * class-name-based serialVersionUID.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>fhFinalReins</p>
 *
 */
public class FhFinalReinsDto extends FhFinalReinsDtoBase implements Serializable {
	 /**序列号*/
    private static final long serialVersionUID =  FhFinalReinsDto.class.getName().hashCode();
    public FhFinalReinsDto() {
    }

}
