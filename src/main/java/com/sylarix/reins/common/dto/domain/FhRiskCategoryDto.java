/*
 * Serializable transfer object for FH_RISK_CATEGORY; every field and its right-trimming setter
 * comes from FhRiskCategoryDtoBase.
 */
package com.sylarix.reins.common.dto.domain;

import java.io.Serializable;

/**
  * FH_RISK_CATEGORY
  * ¸ÅÔÝ·Õ¹ÜÀí´«Êä¶ÔÏó
  */
public class FhRiskCategoryDto extends FhRiskCategoryDtoBase implements Serializable{
	
	private static final long serialVersionUID = 1L;
}
