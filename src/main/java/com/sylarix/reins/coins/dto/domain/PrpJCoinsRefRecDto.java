/*
 * Serializable subclass of PrpJCoinsRefRecDtoBase that adds only its own serialVersionUID.
 */
package com.sylarix.reins.coins.dto.domain;

import java.io.Serializable;

/**
 * PrpJCoinsRefRec实体
 * 
 */
public class PrpJCoinsRefRecDto extends PrpJCoinsRefRecDtoBase implements Serializable{

    private static final long	serialVersionUID	= 1L;
}
