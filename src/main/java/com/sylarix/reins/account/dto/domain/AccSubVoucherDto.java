/*
 * Concrete sub-voucher DTO; fields and accessors come from AccSubVoucherDtoBase.
 */
package com.sylarix.reins.account.dto.domain;

import java.io.Serializable;

public class AccSubVoucherDto extends AccSubVoucherDtoBase implements Serializable{
	public AccSubVoucherDto() {
	}
}
