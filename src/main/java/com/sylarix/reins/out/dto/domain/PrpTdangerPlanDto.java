/*
 * Subclass of PrpTdangerPlanDtoBase that only declares its own name-derived serialVersionUID.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class PrpTdangerPlanDto extends PrpTdangerPlanDtoBase implements Serializable {
	private static final long serialVersionUID = PrpTdangerPlanDto.class.getName().hashCode();
}
