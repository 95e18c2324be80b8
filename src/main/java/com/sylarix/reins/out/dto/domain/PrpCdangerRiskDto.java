/*
 * Concrete subclass of PrpCdangerRiskDtoBase that adds no fields, only its own serialVersionUID.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>Title: 风险保单其他信息</p>
 */
public class PrpCdangerRiskDto extends PrpCdangerRiskDtoBase
    implements Serializable{
          private static final long serialVersionUID = PrpCdangerRiskDto.class
                .getName()
                .hashCode();
}
