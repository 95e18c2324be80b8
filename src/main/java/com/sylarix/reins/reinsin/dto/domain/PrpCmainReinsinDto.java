/*
 * Empty subclass of PrpCmainReinsinDtoBase that adds only a serialVersionUID of 1L.
 */
package com.sylarix.reins.reinsin.dto.domain;

import java.io.Serializable;

/** 
 * 
* Description: 保单基本信息VO<br> 
*/
public class PrpCmainReinsinDto extends PrpCmainReinsinDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;

	
	
	
}
