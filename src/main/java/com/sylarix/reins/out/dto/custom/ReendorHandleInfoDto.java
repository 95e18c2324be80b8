/*
 * Holds two raw Collections, an abstract list and a share list, which are set and read
 * independently; both start as null, and this class does not implement Serializable.
 */
package com.sylarix.reins.out.dto.custom;

import java.util.Collection;

public class ReendorHandleInfoDto {
	private Collection fpoAbstractDtoList;
	  private Collection fpoShareDtoList;

	public Collection getFpoAbstractDtoList() {
		return fpoAbstractDtoList;
	}

	public Collection getFpoShareDtoList() {
		return fpoShareDtoList;
	}

	public void setFpoAbstractDtoList(Collection fpoAbstractDtoList) {
		this.fpoAbstractDtoList = fpoAbstractDtoList;
	}

	public void setFpoShareDtoList(Collection fpoShareDtoList) {
		this.fpoShareDtoList = fpoShareDtoList;
	}

}
