/*
 * Subclass of PrpTdangerCoinsDtoBase that adds only a serialVersionUID taken from its class name's
 * hash.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class PrpTdangerCoinsDto extends PrpTdangerCoinsDtoBase implements Serializable {
    private static final long serialVersionUID = (PrpTdangerCoinsDto.class
            .getName().hashCode());
	
}
