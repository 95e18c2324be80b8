/*
 * A serializable subclass that declares nothing beyond its serialVersionUID; all state and
 * accessors come from PrpllossReinsinDtoBase.
 */
package com.sylarix.reins.reinsin.dto.domain;

import java.io.Serializable;

public class PrpllossReinsinDto extends PrpllossReinsinDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;
}
