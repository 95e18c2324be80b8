/*
 * Groups the objects a print view reads together: an FzAccDto, a list of FzItemDto, an
 * FciRepolicyDto and a PrpCreinscededReinsInDto. Each starts as an empty object, so every getter
 * returns non-null until a setter is passed null.
 */
package com.sylarix.reins.payment.dto.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.reinsin.dto.domain.PrpCreinscededReinsInDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccFacPrintDto implements Serializable {
	
	FzAccDto fzAccDto = new FzAccDto();
	
	/**
	 * The getter hands out this live list, so callers can add items in place. The setter replaces
	 * it with the caller's own list, not a copy.
	 */
	List<FzItemDto> fzItemList = new ArrayList<FzItemDto>();	
	
	FciRepolicyDto fciRepolicyDto = new FciRepolicyDto();
	
	PrpCreinscededReinsInDto creinscededReinsInDto = new PrpCreinscededReinsInDto();

	public FzAccDto getFzAccDto() {
		return fzAccDto;
	}

	public void setFzAccDto(FzAccDto fzAccDto) {
		this.fzAccDto = fzAccDto;
	}

	

	public FciRepolicyDto getFciRepolicyDto() {
		return fciRepolicyDto;
	}

	public void setFciRepolicyDto(FciRepolicyDto fciRepolicyDto) {
		this.fciRepolicyDto = fciRepolicyDto;
	}

	public PrpCreinscededReinsInDto getCreinscededReinsInDto() {
		return creinscededReinsInDto;
	}

	public void setCreinscededReinsInDto(PrpCreinscededReinsInDto creinscededReinsInDto) {
		this.creinscededReinsInDto = creinscededReinsInDto;
	}

	public List<FzItemDto> getFzItemList() {
		return fzItemList;
	}

	public void setFzItemList(List<FzItemDto> fzItemList) {
		this.fzItemList = fzItemList;
	}
}
