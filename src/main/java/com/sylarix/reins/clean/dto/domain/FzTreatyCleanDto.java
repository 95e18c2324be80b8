/*
 * Adds only its own serialVersionUID to FzTreatyCleanDtoBase and inherits every field and
 * accessor.
 */
package com.sylarix.reins.clean.dto.domain;

import java.io.Serializable;

public class FzTreatyCleanDto extends FzTreatyCleanDtoBase implements Serializable
{
	private static final long serialVersionUID = 1L;

	public FzTreatyCleanDto()
    {
        super();
    }

}
