/*
 * Serializable concrete type over FjCoinsSettleHisDtoBase that adds nothing but a fixed
 * serialVersionUID.
 */
package com.sylarix.reins.coins.dto.domain;

import java.io.Serializable;

/**
 *  <p>Title: FjCoinsSettleHisDto</p>
 *  <p>Description: 摘要描述FjCoinsSettleHis表Dto的類</p>
 */
public class FjCoinsSettleHisDto extends FjCoinsSettleHisDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;

}
