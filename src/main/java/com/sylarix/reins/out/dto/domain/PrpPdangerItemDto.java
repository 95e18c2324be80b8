package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * PrpPdangerItem Dto 实体定义
 * 等同于java bean
 */
public class PrpPdangerItemDto extends PrpPdangerItemDtoBase implements Serializable
{
	/**
	 * 序列化属性
	 */
	private static final long serialVersionUID = PrpPdangerItemDto.class.getName().hashCode(); 

}
