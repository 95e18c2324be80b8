/*
 * Serializable transfer object for FH_RISK_CONFIG; every field and its right-trimming setter comes
 * from FhRiskConfigDtoBase.
 */
package com.sylarix.reins.common.dto.domain;

import java.io.Serializable;

/**
  * FH_RISK_CONFIG
  * ¸ÅÔÝ·ÕÎÒ·½ÏÕÖÖÅäÖÃ´«Êä¶ÔÏó
  */
public class FhRiskConfigDto extends FhRiskConfigDtoBase implements Serializable{
	
	private static final long serialVersionUID = 1L;
}
