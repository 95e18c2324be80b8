/*
 * Gathers a settlement record and five related lists (reports, items, person losses, totals and
 * charges) into one object that can be serialized or cloned. All members start as null and are set
 * one by one.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FloPayDto;

import java.io.Serializable;
import java.util.Collection;

public  class PayDto implements Serializable, Cloneable {

	private FloPayDto floPayDto=null;			//业务报告表 结算书表
	private Collection floPayDtoList=null; 		//业务赔案报告
	private Collection floItemDtoList=null;		//赔款责任表
	private Collection floPersonLossDtoList=null; //财产赔案作用对象表
	private Collection floTotDtoList=null;		//赔案汇总表
	private Collection floChargeDtoList=null;	//结算书从表
	
	public FloPayDto getFloPayDto() {
		return floPayDto;
	}
	public void setFloPayDto(FloPayDto floPayDto) {
		this.floPayDto = floPayDto;
	}
	public Collection getFloPayDtoList() {
		return floPayDtoList;
	}
	public void setFloPayDtoList(Collection floPayDtoList) {
		this.floPayDtoList = floPayDtoList;
	}
	public Collection getFloItemDtoList() {
		return floItemDtoList;
	}
	public void setFloItemDtoList(Collection floItemDtoList) {
		this.floItemDtoList = floItemDtoList;
	}
	public Collection getFloPersonLossDtoList() {
		return floPersonLossDtoList;
	}
	public void setFloPersonLossDtoList(Collection floPersonLossDtoList) {
		this.floPersonLossDtoList = floPersonLossDtoList;
	}
	public Collection getFloTotDtoList() {
		return floTotDtoList;
	}
	public void setFloTotDtoList(Collection floTotDtoList) {
		this.floTotDtoList = floTotDtoList;
	}
	public Collection getFloChargeDtoList() {
		return floChargeDtoList;
	}
	public void setFloChargeDtoList(Collection floChargeDtoList) {
		this.floChargeDtoList = floChargeDtoList;
	}
	/**
	 * Shallow copy through Object.clone: the copy shares floPayDto and every collection with the
	 * original, so adding to a list on either one is seen by both, while a setter on the copy only
	 * rebinds the copy's field. The catch cannot run while the class implements Cloneable.
	 */
	@Override
	public Object clone() 
	{
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
}
