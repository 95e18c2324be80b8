/*
 * Concrete sub-direction DTO; fields and accessors come from AccSubDirectionDtoBase.
 */
package com.sylarix.reins.account.dto.domain;

import java.io.Serializable;

public class AccSubDirectionDto extends AccSubDirectionDtoBase implements Serializable{
	public AccSubDirectionDto() {
	}
}
