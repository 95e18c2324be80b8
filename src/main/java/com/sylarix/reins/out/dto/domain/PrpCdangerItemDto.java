/*
 * Concrete subclass of PrpCdangerItemDtoBase that adds no fields, only a serialVersionUID taken
 * from its own class-name hash.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>Title: 风险保单险种</p>
 */

public class PrpCdangerItemDto extends PrpCdangerItemDtoBase
    implements Serializable{
private static final long serialVersionUID = PrpCdangerItemDto.class.getName().hashCode();
}
