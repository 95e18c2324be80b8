/*
 * Adds nothing to FreportSRSConditionDtoBase and inherits all its fields and accessors.
 */
package com.sylarix.reins.report.dto.domain;

import java.io.Serializable;

public class FreportSRSConditionDto extends FreportSRSConditionDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;

}
