/*
 * Concrete subclass of PrpCdangerTotDtoBase that adds no fields, only its own serialVersionUID.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>Title: 风险保单总条目</p>
 */

public class PrpCdangerTotDto extends PrpCdangerTotDtoBase
    implements Serializable{
         private static final long serialVersionUID = PrpCdangerTotDto.class
                .getName()
                .hashCode();


}
