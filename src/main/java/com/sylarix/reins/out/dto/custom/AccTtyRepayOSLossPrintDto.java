/*
 * Bundles a class code, an FhTreatyDto and a raw Collection into one serializable unit; accessors
 * pass references through unchanged.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;

import java.io.Serializable;
import java.util.Collection;

public class AccTtyRepayOSLossPrintDto implements Serializable {
	
	 private String  classCode=""; 
	 private FhTreatyDto fhTreatyDto=null;
	 /**
	  * The treaty holder and this raw Collection both start as null, so readers must null-check
	  * them and cast each element.
	  */
	 private Collection accTtyRepayOSLossDtoList=null;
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
	public void setAccTtyRepayOSLossDtoList(Collection accTtyRepayOSLossDtoList) {
		this.accTtyRepayOSLossDtoList = accTtyRepayOSLossDtoList;
	}
	public Collection getAccTtyRepayOSLossDtoList() {
		return accTtyRepayOSLossDtoList;
	}

}
