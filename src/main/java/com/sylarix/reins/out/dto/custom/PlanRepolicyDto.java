/*
 * Wraps a single raw collection of plan records, null until setFsoPlanDtoList is called, and its
 * getter returns that same stored instance.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;
import java.util.Collection;

/**
 * <p>Title:FSO501再保接口</p>
 */
public class PlanRepolicyDto implements Serializable {

	private Collection fsoPlanDtoList = null;

	public Collection getFsoPlanDtoList() {
		return fsoPlanDtoList;
	}

	public void setFsoPlanDtoList(Collection fsoPlanDtoList) {
		this.fsoPlanDtoList = fsoPlanDtoList;
	}

}
