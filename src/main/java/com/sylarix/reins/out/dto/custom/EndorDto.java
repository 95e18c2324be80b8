/*
 * Groups one endorsement's header record with five collections of its item, premium, clause,
 * coinsurance and plane detail records. The getters and setters store and return references
 * unchanged.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FpoEndorDto;

import java.io.Serializable;
import java.util.Collection;

/**
 * <p/>
 * Title Endor Dto
 */
@SuppressWarnings({"rawtypes", "serial"})
public class EndorDto implements Serializable {
	// No field has an initializer, so every getter returns null until its setter runs, and a
	// caller iterating a list has to check for null first.
	private FpoEndorDto fpoEndorDto;// 批单统计信息
	// The collections are raw, so no element type is enforced, and each setter keeps the caller's
	// collection itself rather than a copy.
	private Collection fpoItemDtoList;// 批单项目信息数组
	private Collection fpoTotDtoList;// 批单保费信息数组
	private Collection fpoClauseDtoList;// 批单条款信息数组
	private Collection fpoCoinsDtoList;// 批单共保信息数组
	private Collection fpoPlaneDtoList;// 批单险种信息数组

	public FpoEndorDto getFpoEndorDto() {
		return fpoEndorDto;
	}

	public Collection getFpoItemDtoList() {
		return fpoItemDtoList;
	}

	public Collection getFpoTotDtoList() {
		return fpoTotDtoList;
	}

	public Collection getFpoClauseDtoList() {
		return fpoClauseDtoList;
	}

	public Collection getFpoCoinsDtoList() {
		return fpoCoinsDtoList;
	}

	public Collection getFpoPlaneDtoList() {
		return fpoPlaneDtoList;
	}

	public void setFpoEndorDto(FpoEndorDto fpoEndorDto) {
		this.fpoEndorDto = fpoEndorDto;
	}

	public void setFpoItemDtoList(Collection fpoItemDtoList) {
		this.fpoItemDtoList = fpoItemDtoList;
	}

	public void setFpoTotDtoList(Collection fpoTotDtoList) {
		this.fpoTotDtoList = fpoTotDtoList;
	}

	public void setFpoClauseDtoList(Collection fpoClauseDtoList) {
		this.fpoClauseDtoList = fpoClauseDtoList;
	}

	public void setFpoCoinsDtoList(Collection fpoCoinsDtoList) {
		this.fpoCoinsDtoList = fpoCoinsDtoList;
	}

	public void setFpoPlaneDtoList(Collection fpoPlaneDtoList) {
		this.fpoPlaneDtoList = fpoPlaneDtoList;
	}
}
