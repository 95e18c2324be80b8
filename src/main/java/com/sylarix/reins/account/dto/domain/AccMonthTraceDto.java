/*
 * Concrete month-trace DTO; fields and accessors come from AccMonthTraceDtoBase.
 */
package com.sylarix.reins.account.dto.domain;

import java.io.Serializable;

public class AccMonthTraceDto extends AccMonthTraceDtoBase implements Serializable{
	public AccMonthTraceDto() {
	}
}
