/*
 * Bundles one PrpCdangerUnitDto with five Collections (item, tot, plan, coins and risk) so they
 * travel together as one serializable object. Every member starts as null, and each setter stores
 * the reference it is given. A getter therefore returns null until its setter runs and returns the
 * caller's own collection afterwards. The collections are raw types, so nothing checks their
 * element types at compile time.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;

import java.io.Serializable;
import java.util.Collection;

public class CDangerDto implements Serializable {

	/**
	 * The field shares its name with its type. Inside setPrpCdangerUnitDto the parameter hides the
	 * field, so the this. prefix is what reaches it.
	 */
	private PrpCdangerUnitDto PrpCdangerUnitDto = null;
	/**
	 * The class is Serializable, so writing an instance fails with NotSerializableException if a
	 * stored collection or any of its elements cannot be serialized.
	 */
	private Collection PrpCdangerItemDtoList = null;
	private Collection PrpCdangerTotDtoList = null;
	private Collection PrpCdangerPlanDtoList = null;
	private Collection PrpCdangerCoinsDtoList = null;
	private Collection PrpCdangerRiskDtoList = null;

	public PrpCdangerUnitDto getPrpCdangerUnitDto() {
		return PrpCdangerUnitDto;
	}

	public Collection getPrpCdangerItemDtoList() {
		return PrpCdangerItemDtoList;
	}

	public Collection getPrpCdangerTotDtoList() {
		return PrpCdangerTotDtoList;
	}

	public Collection getPrpCdangerPlanDtoList() {
		return PrpCdangerPlanDtoList;
	}

	public Collection getPrpCdangerCoinsDtoList() {
		return PrpCdangerCoinsDtoList;
	}

	public Collection getPrpCdangerRiskDtoList() {
		return PrpCdangerRiskDtoList;
	}

	public void setPrpCdangerUnitDto(PrpCdangerUnitDto PrpCdangerUnitDto) {
		this.PrpCdangerUnitDto = PrpCdangerUnitDto;
	}

	public void setPrpCdangerItemDtoList(Collection PrpCdangerItemDtoList) {
		this.PrpCdangerItemDtoList = PrpCdangerItemDtoList;
	}

	public void setPrpCdangerTotDtoList(Collection PrpCdangerTotDtoList) {
		this.PrpCdangerTotDtoList = PrpCdangerTotDtoList;
	}

	public void setPrpCdangerPlanDtoList(Collection PrpCdangerPlanDtoList) {
		this.PrpCdangerPlanDtoList = PrpCdangerPlanDtoList;
	}

	public void setPrpCdangerCoinsDtoList(Collection PrpCdangerCoinsDtoList) {
		this.PrpCdangerCoinsDtoList = PrpCdangerCoinsDtoList;
	}

	public void setPrpCdangerRiskDtoList(Collection PrpCdangerRiskDtoList) {
		this.PrpCdangerRiskDtoList = PrpCdangerRiskDtoList;
	}

}
