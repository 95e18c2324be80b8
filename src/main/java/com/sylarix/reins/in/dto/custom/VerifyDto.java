package com.sylarix.reins.in.dto.custom;

import com.sylarix.reins.in.dto.domain.PrpReinsNotionDto;
import com.sylarix.reins.in.dto.domain.PrpReinsVerifyDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The verify record starts empty and the notion record null. The notion list starts
 * empty, so its getter returns non-null unless it is set to null.
 */
public class VerifyDto implements Serializable {

    private PrpReinsVerifyDto prpReinsVerifyDto = new PrpReinsVerifyDto();
	private PrpReinsNotionDto prpReinsNotionDto = null;
	private Collection prpReinsNotionDtoList = new ArrayList();

	public PrpReinsVerifyDto getPrpReinsVerifyDto() {
		return prpReinsVerifyDto;
	}

	public PrpReinsNotionDto getPrpReinsNotionDto() {
		return prpReinsNotionDto;
	}

	public Collection getPrpReinsNotionDtoList() {
		return prpReinsNotionDtoList;
	}

	public void setPrpReinsVerifyDto(PrpReinsVerifyDto prpReinsVerifyDto) {
		this.prpReinsVerifyDto = prpReinsVerifyDto;
	}

	public void setPrpReinsNotionDto(PrpReinsNotionDto prpReinsNotionDto) {
		this.prpReinsNotionDto = prpReinsNotionDto;
	}

	/**
	 * Stores the given collection reference as is.
	 */
	public void setPrpReinsNotionDtoList(Collection prpReinsNotionDtoList) {
		this.prpReinsNotionDtoList = prpReinsNotionDtoList;
	}


}
