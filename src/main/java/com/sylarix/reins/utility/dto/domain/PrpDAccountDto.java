/*
 * Extends the account DTO base without adding fields and declares only its own serialization id.
 */
package com.sylarix.reins.utility.dto.domain;

import java.io.Serializable;

public class PrpDAccountDto extends PrpDAccountDtoBase implements Serializable {
	/**
	 * Computed from the class name's String hashCode, so renaming or moving the class changes the
	 * id, and copies serialized earlier no longer read back.
	 */
	private static final long serialVersionUID = PrpDAccountDto.class
			.getName().hashCode();
}
