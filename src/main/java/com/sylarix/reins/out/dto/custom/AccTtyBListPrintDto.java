/*
 * Pairs one FhTreatyDto with a collection of detail entries for printing. Both fields start as
 * null, and each getter returns the same reference its setter received.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;

import java.io.Serializable;
import java.util.Collection;

@SuppressWarnings("serial")
public class AccTtyBListPrintDto implements Serializable {

	/**
	 * 条约Dto
	 */
	private FhTreatyDto fhTreatyDto = null;
	/**
	 * 明细票据集合
	 */
	private Collection accTtyBList = null;

	/**
	 * 设置条约Dto
	 */
	public void setFhTreatyDto(FhTreatyDto fhTreatyDto) {
		this.fhTreatyDto = fhTreatyDto;
	}

	/**
	 * 获取条约Dto
	 */
	public FhTreatyDto getFhTreatyDto() {
		return fhTreatyDto;
	}

	/**
	 * 设置明细票据集合
	 */
	public void setAccTtyBList(Collection accTtyBList) {
		// The raw Collection carries no element type, so readers must cast each element to the
		// type the filling code put in.
		this.accTtyBList = accTtyBList;
	}

	/**
	 * 获取明细票据集合
	 */
	public Collection getAccTtyBList() {
		return accTtyBList;
	}

}
