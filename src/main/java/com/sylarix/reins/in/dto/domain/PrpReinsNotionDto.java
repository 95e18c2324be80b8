/*
 * Adds no fields or behaviour; all state and accessors come from PrpReinsNotionDtoBase.
 */
package com.sylarix.reins.in.dto.domain;

import java.io.Serializable;

/**
 * <b>PrpReinsNotion</b><br>
 * 新保单备注信息
 * 
 */
public class PrpReinsNotionDto extends PrpReinsNotionDtoBase implements Serializable {
	/**
	 * Each class in a serializable hierarchy carries its own stream version, so this subclass
	 * declares one separately from its base.
	 */
	private static final long serialVersionUID = 1L;

    
}
