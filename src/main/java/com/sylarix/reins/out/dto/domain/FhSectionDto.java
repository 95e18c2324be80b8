/*
 * Adds no fields or methods to FhSectionDtoBase; only its serialVersionUID, taken from its own
 * class name, differs.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FhSectionDto extends FhSectionDtoBase implements Serializable {
  private static final long serialVersionUID = (long) FhSectionDto.class.getName().hashCode();

  /** Constructor */
  public FhSectionDto() {
  }

}
