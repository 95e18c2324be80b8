/*
 * Extends the code bean with a raw Collection of result objects that starts as an empty ArrayList.
 */
package com.sylarix.reins.report.dto.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class FreportCodeDto extends FreportCodeDtoBase implements Serializable {

  private static final long serialVersionUID = 1L;

	
	private Collection freportResultDtoList = new ArrayList();
	
	public Collection getFreportResultDtoList() {
		// Returns the held reference itself, so edits made by the caller change this object's
		// list.
		return freportResultDtoList;
	}
	public void setFreportResultDtoList(Collection freportResultDtoList) {
		this.freportResultDtoList = freportResultDtoList;
	}
}
