/*
 * Concrete coinsurance record type that adds nothing to PrpCdangerCoinsDtoBase except its own
 * serialVersionUID.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class PrpCdangerCoinsDto extends PrpCdangerCoinsDtoBase
    implements Serializable{
          private static final long serialVersionUID = PrpCdangerCoinsDto.class
                .getName()
                .hashCode();

}
