/*
 * Serializable subclass that adds no fields or behaviour to its taxpayer-data base.
 */
package com.sylarix.reins.utility.dto.domain;

import java.io.Serializable;

public class PrpdreinstaxpatinfoDto extends PrpdreinstaxpatinfoDtoBase implements Serializable{

	private static final long serialVersionUID = 1L;

}
