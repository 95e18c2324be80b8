/*
 * Concrete number-order DTO; fields and accessors come from AccNumOrderDtoBase.
 */
package com.sylarix.reins.account.dto.domain;

import java.io.Serializable;

public class AccNumOrderDto extends AccNumOrderDtoBase implements Serializable{
	public AccNumOrderDto() {
	}
}
