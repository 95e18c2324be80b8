/*
 * Serializable subtype adding only a fixed serialVersionUID to FeoAcceptEnquiryDtoBase.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FeoAcceptEnquiryDto extends FeoAcceptEnquiryDtoBase implements Serializable {
	private static final long	serialVersionUID	= 1L;
}
