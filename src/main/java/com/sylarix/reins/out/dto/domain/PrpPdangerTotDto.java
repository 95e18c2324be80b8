/*
 * Adds nothing to the danger totals base class except its own serialVersionUID.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class PrpPdangerTotDto extends PrpPdangerTotDtoBase implements Serializable {
	private static final long serialVersionUID = PrpPdangerTotDto.class.getName().hashCode();
}
