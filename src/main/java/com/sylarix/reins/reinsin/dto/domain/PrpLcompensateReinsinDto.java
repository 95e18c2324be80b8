/*
 * Concrete, serializable subtype of PrpLcompensateReinsinDtoBase that CompensateVerifyReinsinDto
 * extends; it declares only serialVersionUID.
 */
package com.sylarix.reins.reinsin.dto.domain;

import java.io.Serializable;

/**
 * PrpLcompensateReinsinDto 数据传输对象，全部属性来自PrpLcompensateReinsinDtoBase
 */
public class PrpLcompensateReinsinDto extends PrpLcompensateReinsinDtoBase implements Serializable {

    private static final long serialVersionUID = 1L;
}
