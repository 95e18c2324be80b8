/*
 * Gathers in one serializable holder every part a printout reads. The parts are a RepolicyDto, an
 * enquiry record, a danger unit, seven policy-side records imported from the prpall package and
 * six lists. Nothing is computed here. A caller fills the object through the setters, and print
 * code reads it back through the matching getters. Every field starts as null and stays null until
 * its setter is called, so a reader must treat any part as possibly absent.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.prpall.dto.domain.PrpCaddressDto;
import com.sylarix.prpall.dto.domain.PrpCitemShipDto;
import com.sylarix.prpall.dto.domain.PrpCmainCargoDto;
import com.sylarix.prpall.dto.domain.PrpCmainConstructDto;
import com.sylarix.prpall.dto.domain.PrpCmainLiabDto;
import com.sylarix.prpall.dto.domain.PrpCmainOriginDto;
import com.sylarix.prpall.dto.domain.PrpCmainPropDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;

import java.io.Serializable;
import java.util.Collection;

/**
 * 分保单明细打印数据。
 */
public class PrintRepolicyParticularsDto implements Serializable {

    /**
     * Fixed at 1, so adding or removing fields does not change the stream version. A stream
     * written before a field existed still deserializes, but that field then holds null or 0, not
     * its initializer, because deserialization does not run this class's field initializers.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Typed with RepolicyDto, which is not imported and so resolves from this class's own package.
     */
    private RepolicyDto repolicyDto = null;
    private FeoEnquiryDto feoEnquiryDto = null;
    private PrpCdangerUnitDto prpCdangerUnitDto = null;
    /**
     * Each of the seven prpall records is held singly, one per holder. Any object placed in them
     * must itself be serializable, or writing this holder fails with NotSerializableException.
     */
    private PrpCmainOriginDto prpCmainOriginDto = null;
    private PrpCaddressDto prpCaddressDto = null;
    private PrpCitemShipDto prpCitemShipDto = null;
    private PrpCmainCargoDto prpCmainCargoDto = null;
    private PrpCmainConstructDto prpCmainConstructDto = null;
    private PrpCmainLiabDto prpCmainLiabDto = null;
    private PrpCmainPropDto prpCmainPropDto = null;
    /**
     * The six lists are raw Collections, so the compiler checks nothing about their elements. Code
     * reading them must cast each element, and a wrong type surfaces only as a ClassCastException
     * at that cast.
     */
    private Collection fcoClauseDtoList = null;
    private Collection prpCdangerItemDtoList = null;
    private Collection prpCdangerPlanDtoList = null;
    private Collection prpCengageDtoList = null;
    private Collection prpCitemKindOriginDtoList = null;
    private Collection prpClimitDtoList = null;

    public void setRepolicyDto(RepolicyDto repolicyDto) {
        this.repolicyDto = repolicyDto;
    }

    public RepolicyDto getRepolicyDto() {
        return this.repolicyDto;
    }

    public void setFeoEnquiryDto(FeoEnquiryDto feoEnquiryDto) {
        this.feoEnquiryDto = feoEnquiryDto;
    }

    public FeoEnquiryDto getFeoEnquiryDto() {
        return this.feoEnquiryDto;
    }

    public void setPrpCdangerUnitDto(PrpCdangerUnitDto prpCdangerUnitDto) {
        this.prpCdangerUnitDto = prpCdangerUnitDto;
    }

    public PrpCdangerUnitDto getPrpCdangerUnitDto() {
        return this.prpCdangerUnitDto;
    }

    public void setPrpCmainOriginDto(PrpCmainOriginDto prpCmainOriginDto) {
        this.prpCmainOriginDto = prpCmainOriginDto;
    }

    public PrpCmainOriginDto getPrpCmainOriginDto() {
        return this.prpCmainOriginDto;
    }

    public void setPrpCaddressDto(PrpCaddressDto prpCaddressDto) {
        this.prpCaddressDto = prpCaddressDto;
    }

    public PrpCaddressDto getPrpCaddressDto() {
        return this.prpCaddressDto;
    }

    public void setPrpCitemShipDto(PrpCitemShipDto prpCitemShipDto) {
        this.prpCitemShipDto = prpCitemShipDto;
    }

    public PrpCitemShipDto getPrpCitemShipDto() {
        return this.prpCitemShipDto;
    }

    public void setPrpCmainCargoDto(PrpCmainCargoDto prpCmainCargoDto) {
        this.prpCmainCargoDto = prpCmainCargoDto;
    }

    public PrpCmainCargoDto getPrpCmainCargoDto() {
        return this.prpCmainCargoDto;
    }

    public void setPrpCmainConstructDto(PrpCmainConstructDto prpCmainConstructDto) {
        this.prpCmainConstructDto = prpCmainConstructDto;
    }

    public PrpCmainConstructDto getPrpCmainConstructDto() {
        return this.prpCmainConstructDto;
    }

    public void setPrpCmainLiabDto(PrpCmainLiabDto prpCmainLiabDto) {
        this.prpCmainLiabDto = prpCmainLiabDto;
    }

    public PrpCmainLiabDto getPrpCmainLiabDto() {
        return this.prpCmainLiabDto;
    }

    public void setPrpCmainPropDto(PrpCmainPropDto prpCmainPropDto) {
        this.prpCmainPropDto = prpCmainPropDto;
    }

    public PrpCmainPropDto getPrpCmainPropDto() {
        return this.prpCmainPropDto;
    }

    /**
     * Stores the caller's collection itself, not a copy, so later changes the caller makes to it
     * are seen through getFcoClauseDtoList, and the reverse; the other list setters behave the
     * same way.
     */
    public void setFcoClauseDtoList(Collection fcoClauseDtoList) {
        this.fcoClauseDtoList = fcoClauseDtoList;
    }

    /**
     * Returns null, not an empty collection, when no list was set, so check for null before
     * iterating.
     */
    public Collection getFcoClauseDtoList() {
        return this.fcoClauseDtoList;
    }

    public void setPrpCdangerItemDtoList(Collection prpCdangerItemDtoList) {
        this.prpCdangerItemDtoList = prpCdangerItemDtoList;
    }

    public Collection getPrpCdangerItemDtoList() {
        return this.prpCdangerItemDtoList;
    }

    public void setPrpCdangerPlanDtoList(Collection prpCdangerPlanDtoList) {
        this.prpCdangerPlanDtoList = prpCdangerPlanDtoList;
    }

    public Collection getPrpCdangerPlanDtoList() {
        return this.prpCdangerPlanDtoList;
    }

    public void setPrpCengageDtoList(Collection prpCengageDtoList) {
        this.prpCengageDtoList = prpCengageDtoList;
    }

    public Collection getPrpCengageDtoList() {
        return this.prpCengageDtoList;
    }

    public void setPrpCitemKindOriginDtoList(Collection prpCitemKindOriginDtoList) {
        this.prpCitemKindOriginDtoList = prpCitemKindOriginDtoList;
    }

    public Collection getPrpCitemKindOriginDtoList() {
        return this.prpCitemKindOriginDtoList;
    }

    public void setPrpClimitDtoList(Collection prpClimitDtoList) {
        this.prpClimitDtoList = prpClimitDtoList;
    }

    public Collection getPrpClimitDtoList() {
        return this.prpClimitDtoList;
    }
}
