/*
 * Carries one danger unit record with five related lists and has no logic of its own. A caller
 * builds it through the setters and reads it back through the getters. All six fields start null
 * and stay null until set, so a reader must check each before use.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;

import java.io.Serializable;
import java.util.Collection;

/**
 * <p>Title:投保单试算参数接收类</p>
 */
public class TDangerDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private PrpTdangerUnitDto prpTdangerUnitDto = null;
    /**
     * The five lists are raw Collections stored by reference. The setter keeps the caller's
     * object, so changes made to it afterwards are visible here. Element types are not checked
     * until a reader casts them.
     */
    private Collection prpTdangerItemDtoList = null;
    private Collection prpTdangerTotDtoList = null;
    private Collection prpTdangerCoinsDtoList = null;
    private Collection prpTdangerRiskDtoList = null;
    private Collection prpTdangerPlanDtoList = null;

    public void setPrpTdangerUnitDto(PrpTdangerUnitDto prpTdangerUnitDto) {
        this.prpTdangerUnitDto = prpTdangerUnitDto;
    }

    /**
     * Returns null if setPrpTdangerUnitDto was never called.
     */
    public PrpTdangerUnitDto getPrpTdangerUnitDto() {
        return this.prpTdangerUnitDto;
    }

    public void setPrpTdangerItemDtoList(Collection prpTdangerItemDtoList) {
        this.prpTdangerItemDtoList = prpTdangerItemDtoList;
    }

    public Collection getPrpTdangerItemDtoList() {
        return this.prpTdangerItemDtoList;
    }

    public void setPrpTdangerTotDtoList(Collection prpTdangerTotDtoList) {
        this.prpTdangerTotDtoList = prpTdangerTotDtoList;
    }

    public Collection getPrpTdangerTotDtoList() {
        return this.prpTdangerTotDtoList;
    }

    public void setPrpTdangerCoinsDtoList(Collection prpTdangerCoinsDtoList) {
        this.prpTdangerCoinsDtoList = prpTdangerCoinsDtoList;
    }

    public Collection getPrpTdangerCoinsDtoList() {
        return this.prpTdangerCoinsDtoList;
    }

    public void setPrpTdangerRiskDtoList(Collection prpTdangerRiskDtoList) {
        this.prpTdangerRiskDtoList = prpTdangerRiskDtoList;
    }

    public Collection getPrpTdangerRiskDtoList() {
        return this.prpTdangerRiskDtoList;
    }

    public void setPrpTdangerPlanDtoList(Collection prpTdangerPlanDtoList) {
        this.prpTdangerPlanDtoList = prpTdangerPlanDtoList;
    }

    public Collection getPrpTdangerPlanDtoList() {
        return this.prpTdangerPlanDtoList;
    }
}
