/*
 * Holds one pay account record with its account and item lists, all null until their setters run.
 * The getters return the stored references, and the raw collections leave element types unchecked.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FzPayAccDto;

import java.io.Serializable;
import java.util.Collection;

public class PayAccDto implements Serializable{

	private Collection fzPayAccDtoList = null;
	private Collection fzPayItemDtoList = null;
	/**
	 * Independent of fzPayAccDtoList, so setting the single record does not add it to the list.
	 */
	private FzPayAccDto fzPayAccDto = null;
	public Collection getFzPayAccDtoList() {
		return fzPayAccDtoList;
	}
	public Collection getFzPayItemDtoList() {
		return fzPayItemDtoList;
	}
	public void setFzPayAccDtoList(Collection fzPayAccDtoList) {
		this.fzPayAccDtoList = fzPayAccDtoList;
	}
	public void setFzPayItemDtoList(Collection fzPayItemDtoList) {
		this.fzPayItemDtoList = fzPayItemDtoList;
	}
	public FzPayAccDto getFzPayAccDto() {
		return fzPayAccDto;
	}
	public void setFzPayAccDto(FzPayAccDto fzPayAccDto) {
		this.fzPayAccDto = fzPayAccDto;
	}

}
