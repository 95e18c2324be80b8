/*
 * Extends PrpJvoucherNoDtoBase with cloneAt, which builds a new instance and copies twenty
 * properties into it.
 */
package com.sylarix.reins.account.dto.domain;

import java.io.Serializable;

public class PrpJvoucherNoDto extends PrpJvoucherNoDtoBase implements Serializable{


	private static final long serialVersionUID = 1L;

	/**
	 * Copies each listed property by passing this object's getter result to the new object's
	 * setter, so the setters act on each value during the copy. A base property not listed here
	 * keeps the new instance's default, so a property added to the base needs its own line here to
	 * be copied.
	 */
	public PrpJvoucherNoDto cloneAt()
	{
		PrpJvoucherNoDto prpJvoucherNoDto=new PrpJvoucherNoDto();
		prpJvoucherNoDto.setAccBookCode(this.getAccBookCode());
		prpJvoucherNoDto.setAccBookType(this.getAccBookType());
		prpJvoucherNoDto.setBranchCode(this.getBranchCode());
		prpJvoucherNoDto.setCenterCode(this.getCenterCode());
		prpJvoucherNoDto.setCurrency2(this.getCurrency2());
		prpJvoucherNoDto.setDiffVoucherNo(this.getDiffVoucherNo());
		prpJvoucherNoDto.setOperateDate(this.getOperateDate());
		prpJvoucherNoDto.setPayRefCode(this.getPayRefCode());
		prpJvoucherNoDto.setPayRefDate(this.getPayRefDate());
		prpJvoucherNoDto.setPayRefNo(this.getPayRefNo());
		prpJvoucherNoDto.setPayRefNoType(this.getPayRefNoType());
		prpJvoucherNoDto.setPayRefUnit(this.getPayRefUnit());
		prpJvoucherNoDto.setRemark(this.getRemark());
		prpJvoucherNoDto.setRePayRefDate(this.getRePayRefDate());
		prpJvoucherNoDto.setReverseFlag(this.getReverseFlag());
		prpJvoucherNoDto.setReVoucherNo(this.getReVoucherNo());
		prpJvoucherNoDto.setSerialNo(this.getSerialNo());
		prpJvoucherNoDto.setVoucherNo(this.getVoucherNo());
		prpJvoucherNoDto.setVoucherType(this.getVoucherType());
		prpJvoucherNoDto.setYearMonth(this.getYearMonth());
		
		
		
		return prpJvoucherNoDto;
		
	}
	
	
}
