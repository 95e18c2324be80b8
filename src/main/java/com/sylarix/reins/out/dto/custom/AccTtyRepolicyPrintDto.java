/*
 * Bundles a treaty record, a collection of policy rows, a class code and a maximum payment count
 * into one serializable object, and its methods only store and return these fields.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;

import java.io.Serializable;
import java.util.Collection;

/*
 * 临分保单打印
 */
public class AccTtyRepolicyPrintDto implements Serializable {
	/**
	 * Defaults to 0; nothing here derives it from the rows in accTtyRepolicyDtoList, so the caller
	 * must set it to match them.
	 */
	private int maxPayTimes = 0; // 最大缴费次数

	private String classCode = "";

	private FhTreatyDto fhTreatyDto = null; // 再保合约信息

	/**
	 * A raw Collection that stays null until set; its element type is unchecked, and serialization
	 * needs every element to be Serializable.
	 */
	private Collection accTtyRepolicyDtoList = null; // 临分保单信息

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public String getClassCode() {
		return this.classCode;
	}

	public void setMaxPayTimes(int maxPayTimes) {
		this.maxPayTimes = maxPayTimes;
	}

	public int getMaxPayTimes() {
		return this.maxPayTimes;
	}

	public void setFhTreatyDto(FhTreatyDto fhTreatyDto) {
		this.fhTreatyDto = fhTreatyDto;
	}

	public FhTreatyDto getFhTreatyDto() {
		return this.fhTreatyDto;
	}

	public void setAccTtyRepolicyDtoList(Collection accTtyRepolicyDtoList) {
		this.accTtyRepolicyDtoList = accTtyRepolicyDtoList;
	}

	public Collection getAccTtyRepolicyDtoList() {
		return this.accTtyRepolicyDtoList;
	}

}
