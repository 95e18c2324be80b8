/*
 * Serializable treaty premium-adjustment settings record; every field and accessor is inherited
 * from FhXAdjustDtoBase.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>Title: FhXAdjustDto</p>
 * <p>Description: 合同保费调整设定</p>
 * 
 */
public class FhXAdjustDto extends FhXAdjustDtoBase implements Serializable{
	private static final long serialVersionUID = 1L;
    
}
