/*
 * Carries one unit record plus five related collections (items, totals, co-insurance, share and
 * trial results) so they travel together between layers. Every reference starts as null and
 * changes only through its setter, so readers must null-check each getter. The collections are
 * raw, so their element types are not enforced.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;

import java.io.Serializable;
import java.util.Collection;

/**
 * <p>Title:靠档数据参数接收类</p>
 */
public class LDangerDto implements Serializable{

	private PrpLdangerUnitDto prpLdangerUnitDto=null; //靠档基础表
	/**
	 * Getters hand back the stored collection itself, so changes a caller makes to it are seen by
	 * every other holder of this object.
	 */
	private Collection prpLdangerItemDtoList=null; //靠档责任项表
	private Collection prpLdangerTotDtoList=null; //靠档汇总表
	private Collection prpLdangerCoinsDtoList=null; //靠档共保表
	private Collection prpLreinsShareDtoList=null;  //计算分保
	private Collection prpLreinsTrialDtoList=null;  //计算分保
	
	public PrpLdangerUnitDto getPrpLdangerUnitDto() {
		return prpLdangerUnitDto;
	}
	public Collection getPrpLdangerItemDtoList() {
		return prpLdangerItemDtoList;
	}
	public Collection getPrpLdangerTotDtoList() {
		return prpLdangerTotDtoList;
	}
	public Collection getPrpLdangerCoinsDtoList() {
		return prpLdangerCoinsDtoList;
	}
	public Collection getPrpLreinsTrialDtoList() {
		return prpLreinsTrialDtoList;
	}
	public Collection getPrpLreinsShareDtoList() {
		return prpLreinsShareDtoList;
	}
	public void setPrpLdangerUnitDto(PrpLdangerUnitDto prpLdangerUnitDto) {
		this.prpLdangerUnitDto = prpLdangerUnitDto;
	}
	public void setPrpLdangerItemDtoList(Collection prpLdangerItemDtoList) {
		this.prpLdangerItemDtoList = prpLdangerItemDtoList;
	}
	public void setPrpLdangerTotDtoList(Collection prpLdangerTotDtoList) {
		this.prpLdangerTotDtoList = prpLdangerTotDtoList;
	}
	public void setPrpLdangerCoinsDtoList(Collection prpLdangerCoinsDtoList) {
		this.prpLdangerCoinsDtoList = prpLdangerCoinsDtoList;
	}
	public void setPrpLreinsShareDtoList(Collection prpLreinsShareDtoList) {
		this.prpLreinsShareDtoList = prpLreinsShareDtoList;
	}
	public void setPrpLreinsTrialDtoList(Collection prpLreinsTrialDtoList) {
		this.prpLreinsTrialDtoList = prpLreinsTrialDtoList;
    }
}
