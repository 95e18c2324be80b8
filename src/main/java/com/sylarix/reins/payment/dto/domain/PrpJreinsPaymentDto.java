/*
 * Adds a settler name, starting as "", to the payment record of PrpJreinsPaymentDtoBase; the field
 * is public and also has accessors.
 */
package com.sylarix.reins.payment.dto.domain;

import java.io.Serializable;

public class PrpJreinsPaymentDto extends PrpJreinsPaymentDtoBase implements Serializable{
    private static final long serialVersionUID = PrpJreinsPaymentDto.class.getName().hashCode();
    public String settlerName="";

	public String getSettlerName() {
		return settlerName;
	}
	public void setSettlerName(String settlerName) {
		this.settlerName = settlerName;
	}
	
	
}
