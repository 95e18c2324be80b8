/*
 * Serializable concrete subclass that adds no state to FhTreatyCleanDateDtoBase.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FhTreatyCleanDateDto extends FhTreatyCleanDateDtoBase
		implements Serializable {

	private static final long serialVersionUID = 1L;

}
