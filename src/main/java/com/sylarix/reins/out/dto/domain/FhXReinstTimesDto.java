/*
 * Subclass of FhXReinstTimesDtoBase that adds only a serialVersionUID and a no-argument
 * constructor.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FhXReinstTimesDto extends FhXReinstTimesDtoBase implements Serializable {

	private static final long serialVersionUID = 1L;

	public FhXReinstTimesDto() {
	}

}
