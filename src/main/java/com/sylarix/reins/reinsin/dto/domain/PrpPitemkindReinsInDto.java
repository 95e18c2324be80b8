/*
 * A serializable DTO that adds nothing to PrpPitemkindReinsInDtoBase.
 */
package com.sylarix.reins.reinsin.dto.domain;

import java.io.Serializable;

public class PrpPitemkindReinsInDto extends PrpPitemkindReinsInDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;
}
