/*
 * Adds no fields or methods to PrpDRiskKindDtoBase beyond a no-argument constructor.
 */
package com.sylarix.reins.utility.dto.domain;

import java.io.Serializable;

/**
 * <p>Description: 层次-分保品种子表实体类</p>
 */
public class PrpDRiskKindDto
		extends PrpDRiskKindDtoBase implements Serializable {
	public PrpDRiskKindDto() {
	}
}
