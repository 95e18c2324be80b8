package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * PrpPdangerCoins Dto 实体定义
 * 等同于java bean
 */
public class PrpPdangerCoinsDto extends PrpPdangerCoinsDtoBase implements Serializable
{
	/**
	 * 序列化属性
	 */
	private static final long serialVersionUID = PrpPdangerCoinsDto.class.getName().hashCode(); 

}
