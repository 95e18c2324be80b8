/*
 * Adds nothing to AccVoucherNoDtoBase; its constructor only calls super().
 */
package com.sylarix.reins.account.dto.domain;

import java.io.Serializable;

public class AccVoucherNoDto extends AccVoucherNoDtoBase implements Serializable {

	public AccVoucherNoDto() {
		super();
		
	}

}
