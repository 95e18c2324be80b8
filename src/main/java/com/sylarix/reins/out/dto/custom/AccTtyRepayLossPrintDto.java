/*
 * Bundles a class code, an FhTreatyDto and a raw Collection into one serializable unit; accessors
 * pass references through unchanged.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;

import java.io.Serializable;
import java.util.Collection;

public class AccTtyRepayLossPrintDto implements Serializable {
	
	 private String  classCode=""; 
	 private FhTreatyDto fhTreatyDto=null;
	 /**
	  * The raw Collection starts as null and enforces no element type, so readers must null-check
	  * it and cast each element.
	  */
	 private Collection accTtyRepayLossDtoList=null;
	
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	public String getClassCode() {
		return classCode;
	}
	public void setFhTreatyDto(FhTreatyDto fhTreatyDto) {
		this.fhTreatyDto = fhTreatyDto;
	}
	public FhTreatyDto getFhTreatyDto() {
		return fhTreatyDto;
	}
	public void setAccTtyRepayLossDtoList(Collection accTtyRepayLossDtoList) {
		this.accTtyRepayLossDtoList = accTtyRepayLossDtoList;
	}
	public Collection getAccTtyRepayLossDtoList() {
		return accTtyRepayLossDtoList;
	}

}
