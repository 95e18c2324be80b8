/*
 * Serializable subclass of PrpJCoinsFeeDtoBase that adds only its own serialVersionUID.
 */
package com.sylarix.reins.coins.dto.domain;

import java.io.Serializable;

/**
 * PrpJCoinsFee实体
 * 
 */
public class PrpJCoinsFeeDto extends PrpJCoinsFeeDtoBase implements Serializable{

    private static final long	serialVersionUID	= 1L;
}
