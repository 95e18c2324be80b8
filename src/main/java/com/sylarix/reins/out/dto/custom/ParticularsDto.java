/*
 * Bundles a particulars header with its detail collections for passing between layers.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FeoParticularDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class ParticularsDto implements Serializable{
	/**
	 * Fields start as a new header object and empty ArrayLists, so the getters return a usable
	 * object until a setter stores null. Callers can add to a returned list directly because it is
	 * the stored instance.
	 */
	private FeoParticularDto feoParticularDto = new FeoParticularDto(); //冲计报告主
	private Collection feoParticularTotList = new ArrayList();
	private Collection feoTotList = new ArrayList();			//批改入
	private Collection feoEngageDtoList = new ArrayList();		//应收安排
	private Collection feoReinsReceiveList = new ArrayList();	//再保赔款
	public FeoParticularDto getFeoParticularDto() {
		return feoParticularDto;
	}
	public Collection getFeoParticularTotList() {
		return feoParticularTotList;
	}
	public void setFeoParticularDto(FeoParticularDto feoParticularDto) {
		this.feoParticularDto = feoParticularDto;
	}
	public void setFeoParticularTotList(Collection feoParticularTotList) {
		this.feoParticularTotList = feoParticularTotList;
	}
}
