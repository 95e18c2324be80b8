/*
 * Groups the inputs for a long-term policy trial: one base unit record plus lists of unit, item,
 * total, co-insurance, risk and plan records. Every member starts as null and changes only through
 * its setter. Each getter returns the stored reference, so callers share one instance with whoever
 * filled it. The collections are raw, so nothing enforces their element types.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;

import java.io.Serializable;
import java.util.Collection;

/**
 * <p>Title:长期险保单试算参数接收类</p>
 */
public class PDangerDto implements Serializable{

	  private PrpPdangerUnitDto prpPdangerUnitDto=null; //长期险基础表
	  /**
	   * Separate from the single prpPdangerUnitDto above, so setting one does not touch the other
	   * and a caller may fill either or both.
	   */
	  private Collection PrpPdangerUnitDtoList=null; //长期险保单表
	  private Collection PrpPdangerItemDtoList=null; //长期险责任项表
	  private Collection PrpPdangerTotDtoList=null; //长期险汇总表
	  private Collection prpPdangerCoinsDtoList = null; //靠档共保体
	  private Collection prpPdangerRiskDtoList  = null;//靠档险种
	  private Collection PrpPdangerPlanDtoList=null;	//试算标的补充表PrpLdangerRiskDto
	  
	/**
	 * Leaves every field null, and no other constructor fills them.
	 */
	public PDangerDto() {
	}
	
	public PrpPdangerUnitDto getPrpPdangerUnitDto() {
		return prpPdangerUnitDto;
	}
	public Collection getPrpPdangerUnitDtoList() {
		return PrpPdangerUnitDtoList;
	}
	public Collection getPrpPdangerItemDtoList() {
		return PrpPdangerItemDtoList;
	}
	public Collection getPrpPdangerTotDtoList() {
		return PrpPdangerTotDtoList;
	}
	public Collection getPrpPdangerPlanDtoList() {
		return PrpPdangerPlanDtoList;
	}
	public void setPrpPdangerUnitDto(PrpPdangerUnitDto prpPdangerUnitDto) {
		this.prpPdangerUnitDto = prpPdangerUnitDto;
	}
	public void setPrpPdangerUnitDtoList(Collection PrpPdangerUnitDtoList) {
		this.PrpPdangerUnitDtoList = PrpPdangerUnitDtoList;
	}
	public void setPrpPdangerItemDtoList(Collection PrpPdangerItemDtoList) {
		this.PrpPdangerItemDtoList = PrpPdangerItemDtoList;
	}
	public void setPrpPdangerTotDtoList(Collection PrpPdangerTotDtoList) {
		this.PrpPdangerTotDtoList = PrpPdangerTotDtoList;
	}
	public void setPrpPdangerPlanDtoList(Collection PrpPdangerPlanDtoList) {
		this.PrpPdangerPlanDtoList = PrpPdangerPlanDtoList;
	}

	public Collection getPrpPdangerCoinsDtoList() {
		return prpPdangerCoinsDtoList;
	}

	public void setPrpPdangerCoinsDtoList(Collection prpPdangerCoinsDtoList) {
		this.prpPdangerCoinsDtoList = prpPdangerCoinsDtoList;
	}

	public Collection getPrpPdangerRiskDtoList() {
		return prpPdangerRiskDtoList;
	}

	public void setPrpPdangerRiskDtoList(Collection prpPdangerRiskDtoList) {
		this.prpPdangerRiskDtoList = prpPdangerRiskDtoList;
	}
	
}
