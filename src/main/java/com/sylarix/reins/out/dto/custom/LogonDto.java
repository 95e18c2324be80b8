/*
 * Wraps one PrpDuserDto reference, null until setPrpDuserDto runs, so it can be passed as one
 * object.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.platform.dto.domain.PrpDuserDto;

public class LogonDto {
	private PrpDuserDto prpDuserDto; 
	public void setPrpDuserDto(PrpDuserDto prpDuserDto) {
		this.prpDuserDto = prpDuserDto;
	}
	public PrpDuserDto getPrpDuserDto() {
		return prpDuserDto;
	}
}
