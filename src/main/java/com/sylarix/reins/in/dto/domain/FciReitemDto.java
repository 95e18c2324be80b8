/*
 * Extends the item row with a boolean calculateFlagb, false by default, which is held apart from
 * the inherited string calculateFlag.
 */
package com.sylarix.reins.in.dto.domain;

import java.io.Serializable;

public class FciReitemDto extends FciReitemDtoBase implements Serializable {
   private boolean calculateFlagb;

	public void setCalculateFlagb(boolean flag) {
		calculateFlagb = flag;
	}

	public boolean getCalculateFlagb() {
		return calculateFlagb;
	}
}
