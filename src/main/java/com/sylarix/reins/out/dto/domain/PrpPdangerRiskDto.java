package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * PrpPdangerRisk Dto 实体定义
 * 标的缴费计划
 * 等同于java bean
 */
public class PrpPdangerRiskDto extends PrpPdangerRiskDtoBase implements Serializable
{
	/**
	 * 序列化属性
	 */
	private static final long serialVersionUID = PrpPdangerRiskDto.class.getName().hashCode(); 

}
