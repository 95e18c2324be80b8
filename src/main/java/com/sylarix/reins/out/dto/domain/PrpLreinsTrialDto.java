package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * PrpLreinsTrial Dto 实体定义
 * 摊回试算保存表
 * 等同于java bean
 */
public class PrpLreinsTrialDto extends PrpLreinsTrialDtoBase implements Serializable
{
	/**
	 * 序列化属性
	 */
	private static final long serialVersionUID = PrpLreinsTrialDto.class.getName().hashCode(); 

}
