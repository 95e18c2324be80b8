/*
 * Adds no fields or methods to FhRetenCollateDtoBase; only its serialVersionUID, taken from its
 * own class name, differs.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FhRetenCollateDto extends FhRetenCollateDtoBase implements Serializable {
  private static final long serialVersionUID = (long) FhRetenCollateDto.class.getName().hashCode();

  /** Constructor */
  public FhRetenCollateDto() {
  }

}
