/*
 * Serializable concrete type over FhCoinsDtoBase that adds no fields, only a fixed
 * serialVersionUID.
 */
package com.sylarix.reins.coins.dto.domain;

import java.io.Serializable;

/**
 *  <p>Title: FhCoinsDto</p>
 *  <p>Description: 摘要描述FhCoins表Dto的類</p>
 */
public class FhCoinsDto extends FhCoinsDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;

}
