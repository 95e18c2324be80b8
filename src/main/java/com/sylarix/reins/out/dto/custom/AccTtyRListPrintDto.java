/*
 * Groups one FhTreatyDto with a collection of companies for printing. Both fields start as null,
 * and getters return the same references the setters received.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;

import java.io.Serializable;
import java.util.Collection;

@SuppressWarnings("serial")
public class AccTtyRListPrintDto implements Serializable {

	/**
	 * 条约Dto
	 */
	private FhTreatyDto fhTreatyDto = null;

	/**
	 * 溢额受益分出公司列表
	 */
	private Collection accTtyRList = null;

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
	 * 设置溢额受益分出公司列表
	 */
	public void setAccTtyRList(Collection accTtyRList) {
		// The raw Collection has no element type, so callers must cast each element. Java
		// serialization of this object also needs every element and the treaty DTO to be
		// serializable.
		this.accTtyRList = accTtyRList;
	}

	/**
	 * 获取溢额受益分出公司列表
	 */
	public Collection getAccTtyRList() {
		return accTtyRList;
	}

}
