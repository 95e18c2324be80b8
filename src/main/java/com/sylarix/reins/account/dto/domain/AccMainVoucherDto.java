/*
 * Concrete main-voucher DTO; all fields and accessors come from AccMainVoucherDtoBase.
 */
package com.sylarix.reins.account.dto.domain;

import java.io.Serializable;

public class AccMainVoucherDto extends AccMainVoucherDtoBase implements Serializable{
	public AccMainVoucherDto() {
	}
}
