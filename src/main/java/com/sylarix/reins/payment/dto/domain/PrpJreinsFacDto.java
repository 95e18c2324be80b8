/*
 * Serializable subclass that adds only a serialization version identifier to its base type.
 */
package com.sylarix.reins.payment.dto.domain;

import java.io.Serializable;

/**
 * <p>Title: PrpJreinsFac(Entity:PrpJreinsFac)</p>
 * <p>Description: 临分托收单</p>
 */
public class PrpJreinsFacDto  extends PrpJreinsFacDtoBase implements Serializable {
    
    /**
     * Hash of the fully qualified class name, so it changes if the class is renamed or moved.
     */
    private static final long serialVersionUID = PrpJreinsFacDto.class.getName().hashCode();
}
