/*
 * Adds no fields to PrpPAccountDtoBase. It only declares its own serialVersionUID and a
 * no-argument constructor.
 */
package com.sylarix.reins.utility.dto.domain;

import java.io.Serializable;

/**
 * <p>Description: 再保人账户资料实体类</p>
 */
public class PrpPAccountDto
		extends PrpPAccountDtoBase implements Serializable {
	private static final long serialVersionUID = PrpPAccountDto.class.getName().hashCode();

	public PrpPAccountDto() {
	}
}
