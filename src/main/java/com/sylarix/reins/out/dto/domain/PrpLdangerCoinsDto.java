/*
 * Serializable subclass of PrpLdangerCoinsDtoBase whose only addition is a serialVersionUID hashed
 * from the class name, so renaming or moving it changes that value.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PrpLdangerCoinsDto extends PrpLdangerCoinsDtoBase implements Serializable {

    private final static long serialVersionUID = PrpLdangerCoinsDto.class.getName().hashCode();
}
