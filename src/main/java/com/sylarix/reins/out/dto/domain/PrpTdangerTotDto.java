/*
 * Subclass of PrpTdangerTotDtoBase declaring only its own name-derived serialVersionUID.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class PrpTdangerTotDto extends PrpTdangerTotDtoBase implements Serializable {
	private static final long serialVersionUID = PrpTdangerTotDto.class.getName().hashCode();

}
