/*
 * Adds no fields or methods to FhSectionReinsDtoBase; only its serialVersionUID, taken from its
 * own class name, differs.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FhSectionReinsDto extends FhSectionReinsDtoBase implements Serializable {
  private static final long serialVersionUID = (long) FhSectionReinsDto.class.getName().hashCode();

  /** Constructor */
  public FhSectionReinsDto() {
  }

}
