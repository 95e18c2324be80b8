/*
 * Serializable per-risk premium-adjustment calculation record; all fields come from
 * FhXAdjustCalRiskDtoBase, whose string setters right-trim input.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 * <p>Title: FhXAdjustCalRiskDto</p>
 * <p>Description: 保费调整险种计算表</p>
 * 
 */
public class FhXAdjustCalRiskDto extends FhXAdjustCalRiskDtoBase
implements Serializable{
	private static final long serialVersionUID = 1L;
    
}
