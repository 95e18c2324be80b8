/*
 * Carries everything BLSettlePrintFacade.printSettle returns for one settlement: an FjSettleDto, a
 * PrpDreinsDto, a PrpDAccountDto, an FzPlanDetailDto and two collections. Every field starts as an
 * empty object or an empty ArrayList. A caller reading a part the action never filled therefore
 * gets an empty value rather than null.
 */
package com.sylarix.reins.payment.dto.custom;

import com.sylarix.platform.dto.domain.PrpDreinsDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.out.dto.domain.FjSettleDto;
import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class SettlePrintDto implements Serializable{
	FjSettleDto  fjSettleDto = new FjSettleDto();
	PrpDreinsDto prpDreinsDto = new PrpDreinsDto();
	PrpDAccountDto  prpDAccountDto = new PrpDAccountDto();
	/**
	 * Raw Collection, so element types are not checked and readers must cast each element.
	 * fzPlanMainDtoList below works the same way.
	 */
	Collection fzAccDtoList = new ArrayList();
	FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
	Collection fzPlanMainDtoList = new ArrayList();

	public Collection getFzPlanMainDtoList() {
		return fzPlanMainDtoList;
	}

	public void setFzPlanMainDtoList(Collection fzPlanMainDtoList) {
		this.fzPlanMainDtoList = fzPlanMainDtoList;
	}

	public FzPlanDetailDto getFzPlanDetailDto() {
		return fzPlanDetailDto;
	}

	public void setFzPlanDetailDto(FzPlanDetailDto fzPlanDetailDto) {
		this.fzPlanDetailDto = fzPlanDetailDto;
	}

	public FjSettleDto getFjSettleDto() {
		return fjSettleDto;
	}

	public void setFjSettleDto(FjSettleDto fjSettleDto) {
		this.fjSettleDto = fjSettleDto;
	}

	public PrpDAccountDto getPrpDAccountDto() {
		return prpDAccountDto;
	}

	public void setPrpDAccountDto(PrpDAccountDto prpDAccountDto) {
		this.prpDAccountDto = prpDAccountDto;
	}

	public PrpDreinsDto getPrpDreinsDto() {
		return prpDreinsDto;
	}

	public void setPrpDreinsDto(PrpDreinsDto prpDreinsDto) {
		this.prpDreinsDto = prpDreinsDto;
	}

	public Collection getFzAccDtoList() {
		return fzAccDtoList;
	}

	/**
	 * Stores the caller's collection itself, so later changes to it show through getFzAccDtoList.
	 */
	public void setFzAccDtoList(Collection fzAccDtoList) {
		this.fzAccDtoList = fzAccDtoList;
	}

	
}
