package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * PrpLreinsShare Dto 实体定义
 * 摊回基础信息
 * 等同于java bean
 */
public class PrpLreinsShareDto extends PrpLreinsShareDtoBase implements Serializable
{
	/**
	 * 序列化属性
	 */
	private static final long serialVersionUID = PrpLreinsShareDto.class.getName().hashCode();; 

}
