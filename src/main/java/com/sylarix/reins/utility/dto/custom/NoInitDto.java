/*
 * Carries uwYear, optType and two collections of company and class DTOs as one serializable
 * bundle.
 */
package com.sylarix.reins.utility.dto.custom;

import java.io.Serializable;
import java.util.Collection;


public class NoInitDto implements Serializable {
	private String uwYear = "";

	private String optType = "";

	/**
	 * Both collections start as null, unlike the string fields, and the setters store the caller's
	 * reference, so callers must check for null before iterating.
	 */
	private Collection prpDcompanyDtoList = null;

	private Collection prpDclassDtoList = null;

	public String getUwYear() {
		return uwYear;
	}

	public void setUwYear(String uwYear) {
		this.uwYear = uwYear;
	}

	public Collection getPrpDcompanyDtoList() {
		return prpDcompanyDtoList;
	}

	public void setPrpDcompanyDtoList(Collection prpDcompanyDtoList) {
		this.prpDcompanyDtoList = prpDcompanyDtoList;
	}

	public Collection getPrpDclassDtoList() {
		return prpDclassDtoList;
	}

	public void setPrpDclassDtoList(Collection prpDclassDtoList) {
		this.prpDclassDtoList = prpDclassDtoList;
	}

	public String getOptType() {
		return optType;
	}

	public void setOptType(String optType) {
		this.optType = optType;
	}
	

}
