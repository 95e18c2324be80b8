/*
 * Serializable FeoCoinsDtoBase subtype; renaming the class changes its hash-derived
 * serialVersionUID.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FeoCoinsDto extends FeoCoinsDtoBase implements Serializable {

	private static final long	serialVersionUID	= FeoCoinsDto.class.getName().hashCode();

}
