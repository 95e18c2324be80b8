/*
 * Serializable item bean that adds only a class-name-based serialVersionUID to FhItemDtoBase.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>fhItem</p>
 *
 */
public class FhItemDto extends FhItemDtoBase implements Serializable {
    /**序列号*/
    private static final long serialVersionUID =  FhItemDto.class.getName().hashCode();
    public FhItemDto() {
    }

}
