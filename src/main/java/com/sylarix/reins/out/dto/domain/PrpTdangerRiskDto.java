/*
 * Extends PrpTdangerRiskDtoBase with no extra fields, only its own name-derived serialVersionUID.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class PrpTdangerRiskDto extends PrpTdangerRiskDtoBase implements Serializable {
	private static final long serialVersionUID = PrpTdangerRiskDto.class.getName().hashCode();

}
