/*
 * Extends AccountDto with one FzAccDto and five untyped collections for item, plan-main,
 * plan-detail and merge-plan data, carried alongside the inherited fields. Every member declared
 * here starts as null. The setters keep the caller's reference, so a getter returns the very
 * collection that was passed in, and later changes to it show through.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.common.dto.custom.AccountDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;

import java.io.Serializable;
import java.util.Collection;

public class AccAddiDto extends AccountDto implements Serializable {
	private FzAccDto fzAccDto;
	/**
	 * The collections are raw, so no element type is checked and readers must cast what they take
	 * out.
	 */
	private Collection fzItemDtoList;
	private Collection fzPlanMainDtoList;
	private Collection fzPlanDetailDtoList;
	
	/**
	 * mergePlanList and mergePlanDetailList are set apart from the fz plan lists; no setter here
	 * touches any other field.
	 */
	private Collection mergePlanList;
    private Collection mergePlanDetailList;
	
	public AccAddiDto() {

	}

	public FzAccDto getFzAccDto() {
		return fzAccDto;
	}
	public Collection getFzItemDtoList() {
		return fzItemDtoList;
	}
	public Collection getFzPlanMainDtoList() {
		return fzPlanMainDtoList;
	}
	public Collection getFzPlanDetailDtoList() {
		return fzPlanDetailDtoList;
	}
	public Collection getMergePlanList() {
		return mergePlanList;
	}
	public Collection getMergePlanDetailList() {
		return mergePlanDetailList;
	}
	public void setFzAccDto(FzAccDto fzAccDto) {
		this.fzAccDto = fzAccDto;
	}
	public void setFzItemDtoList(Collection fzItemDtoList) {
		this.fzItemDtoList = fzItemDtoList;
	}
	public void setFzPlanMainDtoList(Collection fzPlanMainDtoList) {
		this.fzPlanMainDtoList = fzPlanMainDtoList;
	}
	public void setFzPlanDetailDtoList(Collection fzPlanDetailDtoList) {
		this.fzPlanDetailDtoList = fzPlanDetailDtoList;
	}
	public void setMergePlanList(Collection mergePlanList) {
		this.mergePlanList = mergePlanList;
	}
	public void setMergePlanDetailList(Collection mergePlanDetailList) {
		this.mergePlanDetailList = mergePlanDetailList;
	}
}
