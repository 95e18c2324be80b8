/*
 * Adds only its own serialVersionUID to the fields of FhxCalculateDtoBase.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FhxCalculateDto extends FhxCalculateDtoBase implements Serializable{

    private static final long serialVersionUID = 1L;

}
