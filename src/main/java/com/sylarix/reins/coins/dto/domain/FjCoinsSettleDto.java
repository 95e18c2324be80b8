/*
 * Serializable concrete type over FjCoinsSettleDtoBase that adds no fields, only a fixed
 * serialVersionUID.
 */
package com.sylarix.reins.coins.dto.domain;

import java.io.Serializable;

/**
 *  <p>Title: FjCoinsSettleDto</p>
 *  <p>Description: 摘要描述FjCoinsSettle表Dto的類</p>
 */
public class FjCoinsSettleDto extends FjCoinsSettleDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;

}
