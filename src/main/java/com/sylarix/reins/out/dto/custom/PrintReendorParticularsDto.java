/*
 * Gathers everything one print job needs into a single serializable bean: an endorsement number,
 * single DTOs from the reinsurance and policy domain packages, and ten lists of related rows. It
 * does no loading or lookup itself: a caller fills the fields through the setters and a reader
 * gets them back. Only endorNo has a non-null default, which is empty text. Every object and list
 * reference stays null until set, so readers must check each one before use.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.prpall.dto.domain.PrpCaddressDto;
import com.sylarix.prpall.dto.domain.PrpCitemShipDto;
import com.sylarix.prpall.dto.domain.PrpCmainCargoDto;
import com.sylarix.prpall.dto.domain.PrpCmainConstructDto;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpCmainLiabDto;
import com.sylarix.prpall.dto.domain.PrpCmainPropDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;

import java.io.Serializable;
import java.util.Collection;

/**
 * 分保批单明细打印数据。
 */
public class PrintReendorParticularsDto implements Serializable {

    /**
     * A fixed version id stops Java serialization from computing one from this long field list.
     * Compatible field changes therefore do not by themselves break deserializing older instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * endorNo is held apart from any endorsement number inside the nested DTOs, and nothing here
     * keeps them equal.
     */
    private String endorNo = "";
    /**
     * RepolicyDto and ReendorDto come from this package, while the other single objects come from
     * the reinsurance and policy domain packages. All are stored by reference and start as null.
     */
    private RepolicyDto repolicyDto = null;
    private ReendorDto reendorDto = null;
    private FcoRepolicyDto fcoRepolicyDto = null;
    private FpoReendorDto fpoReendorDto = null;
    private FeoEnquiryDto feoEnquiryDto = null;
    /**
     * prpCdangerItemDto holds one object, and prpCdangerItemDtoList below is a separate list
     * field. The two are filled independently, and neither is derived from the other.
     */
    private PrpCdangerUnitDto prpCdangerUnitDto = null;
    private PrpCdangerItemDto prpCdangerItemDto = null;
    /**
     * The PrpCmain and related fields each hold one object. The caller decides which are set for a
     * given job, so several may stay null.
     */
    private PrpCmainDto prpCmainDto = null;
    private PrpCaddressDto prpCaddressDto = null;
    private PrpCitemShipDto prpCitemShipDto = null;
    private PrpCmainCargoDto prpCmainCargoDto = null;
    private PrpCmainConstructDto prpCmainConstructDto = null;
    private PrpCmainLiabDto prpCmainLiabDto = null;
    private PrpCmainPropDto prpCmainPropDto = null;
    /**
     * Raw Collections whose element types the compiler does not check. Serializing this object
     * also serializes every list, and it throws NotSerializableException if any element is not
     * serializable.
     */
    private Collection fcoPolicyDtoList = null;
    private Collection fcoFacDtoList = null;
    private Collection fcoRetotDtoList = null;
    private Collection fpoRetotDtoList = null;
    private Collection prpCdangerItemDtoList = null;
    private Collection prpCdangerPlanDtoList = null;
    private Collection prpCengageDtoList = null;
    private Collection prpCitemKindDtoList = null;
    private Collection prpClimitDtoList = null;
    /**
     * prpPitemKindDtoList is its own field beside prpCitemKindDtoList, and the two are never
     * merged or compared here.
     */
    private Collection prpPitemKindDtoList = null;

    /**
     * Accepts null, which replaces the empty-string default.
     */
    public void setEndorNo(String endorNo) {
        this.endorNo = endorNo;
    }

    public String getEndorNo() {
        return this.endorNo;
    }

    /**
     * Stores the given reference. Changes made later through the same object show up when it is
     * read back.
     */
    public void setRepolicyDto(RepolicyDto repolicyDto) {
        this.repolicyDto = repolicyDto;
    }

    public RepolicyDto getRepolicyDto() {
        return this.repolicyDto;
    }

    public void setReendorDto(ReendorDto reendorDto) {
        this.reendorDto = reendorDto;
    }

    public ReendorDto getReendorDto() {
        return this.reendorDto;
    }

    public void setFcoRepolicyDto(FcoRepolicyDto fcoRepolicyDto) {
        this.fcoRepolicyDto = fcoRepolicyDto;
    }

    public FcoRepolicyDto getFcoRepolicyDto() {
        return this.fcoRepolicyDto;
    }

    public void setFpoReendorDto(FpoReendorDto fpoReendorDto) {
        this.fpoReendorDto = fpoReendorDto;
    }

    public FpoReendorDto getFpoReendorDto() {
        return this.fpoReendorDto;
    }

    public void setFeoEnquiryDto(FeoEnquiryDto feoEnquiryDto) {
        this.feoEnquiryDto = feoEnquiryDto;
    }

    public FeoEnquiryDto getFeoEnquiryDto() {
        return this.feoEnquiryDto;
    }

    /**
     * Like every single-object setter here, this one does no type conversion or check against the
     * other fields.
     */
    public void setPrpCdangerUnitDto(PrpCdangerUnitDto prpCdangerUnitDto) {
        this.prpCdangerUnitDto = prpCdangerUnitDto;
    }

    public PrpCdangerUnitDto getPrpCdangerUnitDto() {
        return this.prpCdangerUnitDto;
    }

    public void setPrpCdangerItemDto(PrpCdangerItemDto prpCdangerItemDto) {
        this.prpCdangerItemDto = prpCdangerItemDto;
    }

    public PrpCdangerItemDto getPrpCdangerItemDto() {
        return this.prpCdangerItemDto;
    }

    public void setPrpCmainDto(PrpCmainDto prpCmainDto) {
        this.prpCmainDto = prpCmainDto;
    }

    public PrpCmainDto getPrpCmainDto() {
        return this.prpCmainDto;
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
     * The list setters keep the caller's collection itself, so adding to it after the call changes
     * what the getter returns.
     */
    public void setFcoPolicyDtoList(Collection fcoPolicyDtoList) {
        this.fcoPolicyDtoList = fcoPolicyDtoList;
    }

    /**
     * Returns the stored reference, so a caller can modify the list held here.
     */
    public Collection getFcoPolicyDtoList() {
        return this.fcoPolicyDtoList;
    }

    public void setFcoFacDtoList(Collection fcoFacDtoList) {
        this.fcoFacDtoList = fcoFacDtoList;
    }

    public Collection getFcoFacDtoList() {
        return this.fcoFacDtoList;
    }

    public void setFcoRetotDtoList(Collection fcoRetotDtoList) {
        this.fcoRetotDtoList = fcoRetotDtoList;
    }

    public Collection getFcoRetotDtoList() {
        return this.fcoRetotDtoList;
    }

    public void setFpoRetotDtoList(Collection fpoRetotDtoList) {
        this.fpoRetotDtoList = fpoRetotDtoList;
    }

    public Collection getFpoRetotDtoList() {
        return this.fpoRetotDtoList;
    }

    /**
     * This list and prpCdangerItemDto are set separately. Filling one does not fill the other.
     */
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

    public void setPrpCitemKindDtoList(Collection prpCitemKindDtoList) {
        this.prpCitemKindDtoList = prpCitemKindDtoList;
    }

    public Collection getPrpCitemKindDtoList() {
        return this.prpCitemKindDtoList;
    }

    public void setPrpClimitDtoList(Collection prpClimitDtoList) {
        this.prpClimitDtoList = prpClimitDtoList;
    }

    public Collection getPrpClimitDtoList() {
        return this.prpClimitDtoList;
    }

    public void setPrpPitemKindDtoList(Collection prpPitemKindDtoList) {
        this.prpPitemKindDtoList = prpPitemKindDtoList;
    }

    /**
     * Returns null when the setter was never called, like every other reference getter here.
     */
    public Collection getPrpPitemKindDtoList() {
        return this.prpPitemKindDtoList;
    }
}
