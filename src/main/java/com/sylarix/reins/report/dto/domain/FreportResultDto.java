/*
 * Concrete serializable result record that adds only its own serialVersionUID to
 * FreportResultDtoBase.
 */
package com.sylarix.reins.report.dto.domain;

import java.io.Serializable;

public class FreportResultDto extends FreportResultDtoBase implements Serializable {

  private static final long serialVersionUID = 1L;


}
