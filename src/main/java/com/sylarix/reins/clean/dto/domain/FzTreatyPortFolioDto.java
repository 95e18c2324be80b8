/*
 * Adds only a serialVersionUID to FzTreatyPortFolioDtoBase and inherits everything else unchanged.
 */
package com.sylarix.reins.clean.dto.domain;

import java.io.Serializable;

public class FzTreatyPortFolioDto extends FzTreatyPortFolioDtoBase implements Serializable
{
	private static final long serialVersionUID = 1L;

	public FzTreatyPortFolioDto()
    {
        super();
    }

}
