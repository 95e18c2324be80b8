/*
 * Extends the plan detail base with a risk code and three four-slot arrays of item codes, names
 * and flags. autoFzPlanDetailDto overwrites this object's base fields and risk code from another
 * instance through the setters and leaves the arrays unchanged.
 */
package com.sylarix.reins.common.dto.domain;

import java.io.Serializable;

/**
 * 
 * 比例摊回计划明细表
 */
public class FzPlanDetailDto extends FzPlanDetailDtoBase implements Serializable{
	
	/**
	 * Computed from this class's own name, so it differs from the base class's value and changes
	 * if the class is renamed.
	 */
	private static final long serialVersionUID = FzPlanDetailDto.class.getName()
			.hashCode();
	private String riskCode = "";//险种
	
	/**
	 * Each array starts with four null elements. Getters return the internal array and setters
	 * replace the reference, so callers share the same array object.
	 */
	private String[] itemCode0=new String[4];
	private String[] itemName0=new String[4];
	private String[] itemFlag0=new String[4];
	
	public String getRiskCode() {
		return riskCode;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}

	public String[] getItemCode0() {
		return itemCode0;
	}

	public void setItemCode0(String[] itemCode0) {
		this.itemCode0 = itemCode0;
	}

	public String[] getItemName0() {
		return itemName0;
	}

	public void setItemName0(String[] itemName0) {
		this.itemName0 = itemName0;
	}

	public String[] getItemFlag0() {
		return itemFlag0;
	}

	public void setItemFlag0(String[] itemFlag0) {
		this.itemFlag0 = itemFlag0;
	}

	/**
	 * Reads every base field plus riskCode from the argument and writes each through this object's
	 * setters. Trimmed fields are trimmed again, and dueDate ends up as the same DateTime object
	 * in both instances. A null argument throws NullPointerException.
	 */
	public void autoFzPlanDetailDto(FzPlanDetailDto fzPlanDetailDto){
    	setAccNo(fzPlanDetailDto.getAccNo());//赔案号
    	setSerialNo(fzPlanDetailDto.getSerialNo());//险别细目流水号
    	setReinsNo(fzPlanDetailDto.getReinsNo());//摊回计划编码
    	setItemNo(fzPlanDetailDto.getItemNo());//计价信息分项序号
    	setItemCode(fzPlanDetailDto.getItemCode());// 代码
    	setItemName(fzPlanDetailDto.getItemName());// 名称
    	setCurrency(fzPlanDetailDto.getCurrency());// 币种
    	setItemValue(fzPlanDetailDto.getItemValue());//费用
    	setItemFlag(fzPlanDetailDto.getItemFlag());//费用科目标志
    	setCurrNo(fzPlanDetailDto.getCurrNo());//期号
    	setSettleNo(fzPlanDetailDto.getSettleNo());//决算编码
    	setExchRate(fzPlanDetailDto.getExchRate());// 汇率
    	setCurrencyS(fzPlanDetailDto.getCurrencyS());// 原始币种
    	setItemValueS(fzPlanDetailDto.getItemValueS());// 原始金额
    	setDueDate(fzPlanDetailDto.getDueDate());// 比例摊回计划到期日：存款到期日
    	setFlag(fzPlanDetailDto.getFlag());// 无效标志
    	setRiskCode(fzPlanDetailDto.getRiskCode());//险种
    	setBusinessType1(fzPlanDetailDto.getBusinessType1());// 利润调整保单号
    	setPolicyType(fzPlanDetailDto.getPolicyType());// 利润调整类型：1-利润调整，0-非利润调整
    }
	
}
