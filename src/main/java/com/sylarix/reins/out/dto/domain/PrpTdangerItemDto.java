/*
 * Adds nothing to PrpTdangerItemDtoBase except its own serialVersionUID, derived from this class's
 * name.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

/**
 *  PrpTdangerItem数据传输对象
 */
public class PrpTdangerItemDto extends PrpTdangerItemDtoBase implements Serializable {
	private static final long serialVersionUID = PrpTdangerItemDto.class.getName().hashCode();

}
