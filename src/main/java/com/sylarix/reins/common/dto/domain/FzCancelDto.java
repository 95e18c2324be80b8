/*
 * Adds no fields or behaviour to FzCancelDtoBase; the constructor only calls super().
 */
package com.sylarix.reins.common.dto.domain;

import java.io.Serializable;

/**
 * 
 * 分出保单删除信息表
 */
public class FzCancelDto extends FzCancelDtoBase implements Serializable {
	
	public FzCancelDto(){
		super();
	}
	
}
