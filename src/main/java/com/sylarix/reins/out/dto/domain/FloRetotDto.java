/*
 * Inherits every field of FloRetotDtoBase, adding nothing beyond a no-argument constructor.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FloRetotDto  extends FloRetotDtoBase implements Serializable{

	public FloRetotDto() {
	}

}
