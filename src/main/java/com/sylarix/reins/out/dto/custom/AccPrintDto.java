/*
 * Gathers, in one serializable object, the records a bill print needs: one bill record, one of
 * each of five other domain records, six collections of further records, and section descriptions,
 * dates and a rate as ready text. It performs no lookups or formatting; callers fill it through
 * the setters and read it back through the getters. Object and collection fields start null and
 * text fields start empty, so readers must check the former before use.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FloShareDto;
import com.sylarix.reins.out.dto.domain.FpoFacDto;

import java.io.Serializable;
import java.util.Collection;

/**
 * 账单打印用
 */
public class  AccPrintDto implements Serializable{
	  private FzAccDto fzAccDto = null;
	  private FcoRepolicyDto fcoRepolicyDto = null;
	  private FloRepayDto floRepayDto = null;
	  private FcoFacDto fcoFacDto = null;
	  private FpoFacDto  fpoFacDto = null;
	  private FloShareDto floShareDto = null;
	  
	  /**
	   * These collections use the raw Collection type, so element types are not checked at compile
	   * time; readers must cast each element, and a wrong type fails only at that cast.
	   */
	  private Collection fcoRetotDtoList = null;
	  private Collection fpoRetotDtoList = null;
	  private Collection fzItemDtoList = null;
	  private Collection fcoFacDtoList = null;
	  private Collection fpoFacDtoList = null;
	  /**
	   * With no access modifier this field is package-private, so classes in this package can read
	   * or replace it directly as well as through its accessors.
	   */
	  Collection floShareDtoList = null;
	  
	  private String sectionDesc = "";
	  private String sectionEDesc = "";
	  private String sectionCDesc = "";
	  /**
	   * Dates and the rate are kept as preformatted strings; nothing here parses or validates
	   * them, so their format is whatever the caller wrote.
	   */
	  private String startDate = "";
	  private String endDate = "";
	  private String commRate = "";
	  
	public FcoFacDto getFcoFacDto() {
		return fcoFacDto;
	}
	public void setFcoFacDto(FcoFacDto fcoFacDto) {
		this.fcoFacDto = fcoFacDto;
	}
	public Collection getFcoFacDtoList() {
		return fcoFacDtoList;
	}
	/**
	 * Each collection setter stores the caller's collection itself, not a copy, so later changes
	 * the caller makes to it appear in the printed data.
	 */
	public void setFcoFacDtoList(Collection fcoFacDtoList) {
		this.fcoFacDtoList = fcoFacDtoList;
	}
	public FpoFacDto getFpoFacDto() {
		return fpoFacDto;
	}
	public void setFpoFacDto(FpoFacDto fpoFacDto) {
		this.fpoFacDto = fpoFacDto;
	}
	public Collection getFpoFacDtoList() {
		return fpoFacDtoList;
	}
	public void setFpoFacDtoList(Collection fpoFacDtoList) {
		this.fpoFacDtoList = fpoFacDtoList;
	}
	public FzAccDto getFzAccDto() {
		return fzAccDto;
	}
	public void setFzAccDto(FzAccDto fzAccDto) {
		this.fzAccDto = fzAccDto;
	}
	public FcoRepolicyDto getFcoRepolicyDto() {
		return fcoRepolicyDto;
	}
	public void setFcoRepolicyDto(FcoRepolicyDto fcoRepolicyDto) {
		this.fcoRepolicyDto = fcoRepolicyDto;
	}
	public FloRepayDto getFloRepayDto() {
		return floRepayDto;
	}
	public void setFloRepayDto(FloRepayDto floRepayDto) {
		this.floRepayDto = floRepayDto;
	}
	public Collection getFcoRetotDtoList() {
		return fcoRetotDtoList;
	}
	public void setFcoRetotDtoList(Collection fcoRetotDtoList) {
		this.fcoRetotDtoList = fcoRetotDtoList;
	}
	public Collection getFpoRetotDtoList() {
		return fpoRetotDtoList;
	}
	public void setFpoRetotDtoList(Collection fpoRetotDtoList) {
		this.fpoRetotDtoList = fpoRetotDtoList;
	}
	public Collection getFzItemDtoList() {
		return fzItemDtoList;
	}
	public void setFzItemDtoList(Collection fzItemDtoList) {
		this.fzItemDtoList = fzItemDtoList;
	}
	public String getSectionDesc() {
		return sectionDesc;
	}
	public void setSectionDesc(String sectionDesc) {
		this.sectionDesc = sectionDesc;
	}
	public String getSectionEDesc() {
		return sectionEDesc;
	}
	public void setSectionEDesc(String sectionEDesc) {
		this.sectionEDesc = sectionEDesc;
	}
	public Collection getFloShareDtoList() {
		return floShareDtoList;
	}
	public void setFloShareDtoList(Collection floShareDtoList) {
		this.floShareDtoList = floShareDtoList;
	}
	public FloShareDto getFloShareDto() {
		return floShareDto;
	}
	public void setFloShareDto(FloShareDto floShareDto) {
		this.floShareDto = floShareDto;
	}
	public String getSectionCDesc() {
		return sectionCDesc;
	}
	public void setSectionCDesc(String sectionCDesc) {
		this.sectionCDesc = sectionCDesc;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getCommRate() {
		return commRate;
	}
	public void setCommRate(String commRate) {
		this.commRate = commRate;
	}	
}
