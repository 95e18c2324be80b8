/*
 * Subclass of FhXReinsRateDtoBase that adds only a serialVersionUID and a no-argument constructor.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FhXReinsRateDto extends FhXReinsRateDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;

    public FhXReinsRateDto() {
    }

}
