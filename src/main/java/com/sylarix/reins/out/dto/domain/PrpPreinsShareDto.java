/*
 * Extends the share base class with one conversion that fills this object from a share-unit DTO of
 * the mergeDanger package. copyShareUnitToShare reads each value through the source's getters and
 * writes it through this object's own setters. Whatever normalization those setters apply
 * therefore also applies to the copied values.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpPreinsShareUnitDto;

import java.io.Serializable;

public class PrpPreinsShareDto extends PrpPreinsShareDtoBase implements Serializable {

	/**
	 * Computed from the class name's hash, so moving or renaming this class changes it and
	 * prevents older serialized instances from being read.
	 */
	private static final long serialVersionUID = PrpPreinsShareDto.class.getName().hashCode();

	/**
	 * Overwrites every field set below on this instance and returns nothing. Fields without a
	 * setter call here keep their earlier values. A null argument throws NullPointerException at
	 * the first getter call, before any field has been changed.
	 */
	public void copyShareUnitToShare(PrpPreinsShareUnitDto prpPreinsShareUnitDto) {

		this.setEndorseNo(prpPreinsShareUnitDto.getEndorseNo());
		this.setPolicyNo(prpPreinsShareUnitDto.getPolicyNo());
		this.setDangerNo(prpPreinsShareUnitDto.getDangerNo());
		this.setSerialNo(prpPreinsShareUnitDto.getSerialNo());
		this.setReinsMode(prpPreinsShareUnitDto.getReinsMode());
		this.setTreatyNo(prpPreinsShareUnitDto.getTreatyNo());
		this.setRefNo(prpPreinsShareUnitDto.getRefNo());
		this.setSectionNo(prpPreinsShareUnitDto.getSectionNo());
		this.setReinsNo(prpPreinsShareUnitDto.getReinsNo());
		this.setReinsType(prpPreinsShareUnitDto.getReinsType());
		this.setReinsCode(prpPreinsShareUnitDto.getReinsCode());
		this.setReinsName(prpPreinsShareUnitDto.getReinsName());
		// Capitalization differs between the two classes: the source uses getFreinsCode and
		// getFreinsName while this side uses setFReinsCode and setFReinsName, so a search for one
		// spelling misses the other.
		this.setFReinsCode(prpPreinsShareUnitDto.getFreinsCode());
		this.setFReinsName(prpPreinsShareUnitDto.getFreinsName());
		this.setShareRate(prpPreinsShareUnitDto.getShareRate());
		this.setCurrency(prpPreinsShareUnitDto.getCurrency());
		this.setAmount(prpPreinsShareUnitDto.getAmount());
		this.setLimitAmount(prpPreinsShareUnitDto.getLimitAmount());
		this.setPremium(prpPreinsShareUnitDto.getPremium());
		this.setCommRate(prpPreinsShareUnitDto.getCommRate());
		this.setCommission(prpPreinsShareUnitDto.getCommission());
		this.setChgAmount(prpPreinsShareUnitDto.getChgAmount());
		this.setChgLimitAmount(prpPreinsShareUnitDto.getChgLimitAmount());
		this.setChgPremium(prpPreinsShareUnitDto.getChgPremium());
		this.setAcceptanceChgAmount(prpPreinsShareUnitDto.getAcceptanceChgAmount());
		this.setAcceptanceAmount(prpPreinsShareUnitDto.getAcceptanceAmount());
		this.setTaxRate(prpPreinsShareUnitDto.getTaxRate());
		this.setOthRate(prpPreinsShareUnitDto.getOthRate());
		this.setFacFlag(prpPreinsShareUnitDto.getFacFlag());
		this.setCurrencyFlag(prpPreinsShareUnitDto.getCurrencyFlag());
		this.setRemarks(prpPreinsShareUnitDto.getRemarks());
		this.setFlag(prpPreinsShareUnitDto.getFlag());
		this.setNoTaxPremium(prpPreinsShareUnitDto.getNoTaxPremium()); // 不含税保费
		this.setTaxFee(prpPreinsShareUnitDto.getTaxFee()); // 税额
		this.setChgNoTaxPremium(prpPreinsShareUnitDto.getChgNoTaxPremium()); // 不含税批改保费
		this.setChgTaxFee(prpPreinsShareUnitDto.getChgTaxFee()); // 批改税额
	}
}
