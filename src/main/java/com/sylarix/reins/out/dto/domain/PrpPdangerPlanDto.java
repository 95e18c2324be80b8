package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * PrpPdangerPlan Dto 实体定义
 * 缴费计划
 * 等同于java bean
 */
public class PrpPdangerPlanDto extends PrpPdangerPlanDtoBase implements Serializable
{
	/**
	 * 序列化属性
	 */
	private static final long serialVersionUID = PrpPdangerPlanDto.class.getName().hashCode(); 

}
