/*
 * Bundles one voucher record, its item rows, its plan main and plan detail rows, and a session
 * identifier so they can be passed around as a single Serializable object. Every member starts
 * null, so callers set whichever parts they need and readers must check for null.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;

import java.io.Serializable;
import java.util.Collection;

public class FacVoucherDto implements Serializable {
    
    /**
     * Bean introspection of getIsessionID and setIsessionID gives the property "isessionID".
     */
    private String isessionID = null;
    
    /** 凭证信息表 */
    private FzAccDto FzAccDto = null;
	
	/** 凭证项目表集合 */
    private Collection FzItemList = null;
	
	/** 凭证计划任务主表集合 */
	private Collection FzPlanMainDtoList = null;
	
	/** 凭证计划任务明细表集合 */
	private Collection FzPlanDetailDtoList = null;
	
    public FacVoucherDto() {
    }
    /**
     * The field has the same name as its type. Java decides from context which one is meant: in
     * this return statement the name refers to the field, while in the method signature it refers
     * to the imported FzAccDto class.
     */
    public FzAccDto getFzAccDto() {
        return FzAccDto;
    }
    public void setFzAccDto(FzAccDto ifzAccDto) {
        this.FzAccDto = ifzAccDto;
    }
    public Collection getFzItemList() {
        return FzItemList;
    }
    public void setFzItemList(Collection ifzItemList) {
        this.FzItemList = ifzItemList;
    }
	
	/**
	 * The getters hand back the stored collections themselves, so a caller that adds rows through
	 * a returned list changes this voucher's contents.
	 */
	public Collection getFzPlanDetailDtoList() {
        return FzPlanDetailDtoList;
    }
	
    public void setFzPlanDetailDtoList(Collection iFzPlanDetailDtoList) {
        this.FzPlanDetailDtoList = iFzPlanDetailDtoList;
    }
	
	public Collection getFzPlanMainDtoList() {
        return FzPlanMainDtoList;
    }
    
	public void setFzPlanMainDtoList(Collection ifzPlanMainDtoList) {
        this.FzPlanMainDtoList = ifzPlanMainDtoList;
    }
   
    public String getIsessionID() {
        return isessionID;
    }
    
    
    public void setIsessionID(String isessionID) {
        this.isessionID = isessionID;
    }
}
