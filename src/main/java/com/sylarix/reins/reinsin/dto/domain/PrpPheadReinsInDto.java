/*
 * Adds no members of its own: it extends PrpPheadReinsInDtoBase and only fixes the serialization
 * version id.
 */
package com.sylarix.reins.reinsin.dto.domain;

import java.io.Serializable;

/**
 * <p>
 * Description: PrpPheadReinsInDto是PrpPheadReinsIn的映射类
 * </p>
 */
public class PrpPheadReinsInDto extends PrpPheadReinsInDtoBase implements Serializable {
	/**
	 * Changing this value stops Java deserialization from reading objects written under the old
	 * value.
	 */
	private static final long serialVersionUID = 1L;

}
