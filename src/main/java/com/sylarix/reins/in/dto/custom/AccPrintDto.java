/*
 * Groups an FzAccDto, an FciRepolicyDto, an FliRepayDto and three raw collections in one
 * serializable object, each exposed through a plain getter and setter with no checks. Nothing
 * links the parts to each other, so callers fill whichever parts they need.
 */
package com.sylarix.reins.in.dto.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;

import java.io.Serializable;
import java.util.Collection;

public class AccPrintDto implements Serializable {
	/**
	 * Every field starts null rather than empty, so each getter returns null until its setter has
	 * been called.
	 */
	private FzAccDto fzAccDto = null;
	private FciRepolicyDto fciRepolicyDto = null;
	/**
	 * Raw Collection: element types are not checked, so a reader must know what the writer stored.
	 */
	private Collection fzItemDtoList = null;
	private Collection fciRetotDtoList = null;
	private Collection fpiRetotDtoList = null;
	private FliRepayDto FliRepayDto = null;

	public FzAccDto getFzAccDto() {
		return fzAccDto;
	}

	public void setFzAccDto(FzAccDto fzAccDto) {
		this.fzAccDto = fzAccDto;
	}

	public Collection getFzItemDtoList() {
		return fzItemDtoList;
	}

	public void setFzItemDtoList(Collection fzItemDtoList) {
		this.fzItemDtoList = fzItemDtoList;
	}

	public FciRepolicyDto getFciRepolicyDto() {
		return fciRepolicyDto;
	}

	public void setFciRepolicyDto(FciRepolicyDto fciRepolicyDto) {
		this.fciRepolicyDto = fciRepolicyDto;
	}
 
	public Collection getFciRetotDtoList() {
		return fciRetotDtoList;
	}

	public void setFciRetotDtoList(Collection fciRetotDtoList) {
		this.fciRetotDtoList = fciRetotDtoList;
	}

	public Collection getFpiRetotDtoList() {
		return fpiRetotDtoList;
	}

	public void setFpiRetotDtoList(Collection fpiRetotDtoList) {
		this.fpiRetotDtoList = fpiRetotDtoList;
	}

	public FliRepayDto getFliRepayDto() {
		return FliRepayDto;
	}

	public void setFliRepayDto(FliRepayDto fliRepayDto) {
		FliRepayDto = fliRepayDto;
	}

}
