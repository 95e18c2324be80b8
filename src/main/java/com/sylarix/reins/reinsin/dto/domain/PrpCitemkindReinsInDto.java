/*
 * Empty subclass of PrpCitemkindReinsInDtoBase that adds only its own serialVersionUID, fixed at
 * 1L.
 */
package com.sylarix.reins.reinsin.dto.domain;

import java.io.Serializable;

/** 
 * 
* Description: 标的险别信息VO<br> 
*/
public class PrpCitemkindReinsInDto extends PrpCitemkindReinsInDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;

	
	
	
}
