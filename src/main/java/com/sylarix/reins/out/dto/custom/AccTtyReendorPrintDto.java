/*
 * Bundles a class code, a FhTreatyDto and a collection of endorsement detail rows into one
 * serializable object for printing. classCode starts as "" while the treaty and the list start as
 * null. Each setter stores its argument by reference without checks.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;

import java.io.Serializable;
import java.util.Collection;

@SuppressWarnings("serial")
public class AccTtyReendorPrintDto implements Serializable {

	/**
	 * 险类别
	 */
	private String classCode = "";

	/**
	 * Treaty
	 */
	private FhTreatyDto fhTreatyDto = null;

	/**
	 * reendor明细
	 */
	private Collection accTtyReendorDtoList = null;

	/**
	 * set险类别
	 */
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	/**
	 * get险类别
	 */
	public String getClassCode() {
		return this.classCode;
	}

	/**
	 * set FhTreaty
	 */
	public void setFhTreatyDto(FhTreatyDto fhTreatyDto) {
		this.fhTreatyDto = fhTreatyDto;
	}

	/**
	 * get FhTreaty
	 */
	public FhTreatyDto getFhTreatyDto() {
		return this.fhTreatyDto;
	}

	/**
	 * set reendor明细
	 */
	public void setAccTtyReendorDtoList(Collection accTtyReendorDtoList) {
		// The raw Collection gives no element type, so readers must cast each element to the type
		// the filling code used.
		this.accTtyReendorDtoList = accTtyReendorDtoList;
	}

	/**
	 * get reendor明细
	 */
	public Collection getAccTtyReendorDtoList() {
		return this.accTtyReendorDtoList;
	}

}
