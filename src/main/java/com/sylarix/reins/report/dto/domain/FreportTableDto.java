/*
 * Adds nothing to FreportTableDtoBase and inherits all its fields and accessors.
 */
package com.sylarix.reins.report.dto.domain;

import java.io.Serializable;

public class FreportTableDto extends FreportTableDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;

}
