/*
 * Subclass of FhXReinsDtoBase whose serialVersionUID is the hash of its fully qualified class
 * name.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FhXReinsDto extends FhXReinsDtoBase implements Serializable {

    private static final long serialVersionUID = FhXReinsDto.class.getName().hashCode();

    public FhXReinsDto() {
    }

}
