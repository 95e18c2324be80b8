package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * 代码描述：对象：层 Implementation of table: 层
 */
public class FhxLayerDto extends FhxLayerDtoBase implements Serializable {

    /**
     * Pinned at 1 separately from the base class's own serialVersionUID.
     */
    private static final long serialVersionUID = 1L;

    // Constructors
    /** default constructor */
    public FhxLayerDto() {

    }

}
