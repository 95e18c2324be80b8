/*
 * Carries the data gathered for one selected policy, endorsement or invoice number between layers.
 * It holds an outward policy DTO and an outward repolicy DTO with their endorsement and payment
 * lists, an inward repolicy DTO with its endorsement and repayment lists, and four danger unit or
 * danger main lists. Every field is reached through a plain setter and getter that store and
 * return the reference as given, without copying.
 */
package com.sylarix.reins.admin.dto.custom;

import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;

import java.util.Collection;

public class AssociateDto {

    /**分出保单信息*/
    FcoPolicyDto fcoPolicyDto = new FcoPolicyDto();
    /**
     * Like the other two single DTO fields, this starts as a new empty instance, so its getter
     * returns a non-null object unless a setter is given null.
     */
    FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
    /**
     * Every list field starts null rather than empty and is a raw Collection, with the element
     * type given only in its trailing comment, so readers must check for null before iterating.
     */
    Collection fpoEndorDtoList = null;//collection of FpoEndorDto
    Collection floPayDtoList = null;//collection of FloPayDto
    Collection fpoReendorDtoList = null;//collection of fpoReendorDto
    Collection floRepayDtoList = null;//collection of floRepayDto

    //分入保单信息
    FciRepolicyDto fciRepolicyDto = new FciRepolicyDto();
    Collection fpiReendorDtoList = null;//collection of FpiReendorDto
    Collection fliRepayDtoList = null;//collection of FliRepayDto

     /**prpLdangerUnit信息*/
    Collection prpLdangerUnitList = null;//collection of PrpLdangerUnitDto
    /**prpPdangerUnit信息*/
    Collection prpPdangerUnitList = null;//collection of PrpPdangerUnitDto
    /**prpCdangerUnit信息*/
    Collection prpCdangerUnitList = null;//collection of PrpCdangerUnitDto
    /**prpCdangerMain信息*/
    Collection prpCdangerMainList = null;//collection of PrpCdangerFristDto

    /**
     * Replaces the default empty instance; passing null makes getFcoPolicyDto return null
     * afterwards.
     */
    public void setFcoPolicyDto(FcoPolicyDto fcoPolicyDto) {
        this.fcoPolicyDto = fcoPolicyDto;
    }

    public FcoPolicyDto getFcoPolicyDto() {
        return this.fcoPolicyDto;
    }

    public void setFcoRepolicyDto(FcoRepolicyDto fcoRepolicyDto) {
        this.fcoRepolicyDto = fcoRepolicyDto;
    }

    public FcoRepolicyDto getFcoRepolicyDto() {
        return this.fcoRepolicyDto;
    }


    public void setFpoEndorDtoList(Collection fpoEndorDtoList) {
        this.fpoEndorDtoList = fpoEndorDtoList;
    }

    /**
     * Returns null until setFpoEndorDtoList has been called, and after that returns the same
     * collection object the setter received.
     */
    public Collection getFpoEndorDtoList() {
        return this.fpoEndorDtoList;
    }

    public void setFloPayDtoList(Collection floPayDtoList) {
        this.floPayDtoList = floPayDtoList;
    }

    public Collection getFloPayDtoList() {
        return this.floPayDtoList;
    }

    public void setFpoReendorDtoList(Collection fpoReendorDtoList) {
        this.fpoReendorDtoList = fpoReendorDtoList;
    }

    public Collection getFpoReendorDtoList() {
        return this.fpoReendorDtoList;
    }

    public void setFloRepayDtoList(Collection floRepayDtoList) {
        this.floRepayDtoList = floRepayDtoList;
    }

    public Collection getFloRepayDtoList() {
        return this.floRepayDtoList;
    }

    public void setFciRepolicyDto(FciRepolicyDto fciRepolicyDto) {
        this.fciRepolicyDto = fciRepolicyDto;
    }

    public FciRepolicyDto getFciRepolicyDto() {
        return this.fciRepolicyDto;
    }

    public void setFpiReendorDtoList(Collection fpiReendorDtoList) {
        this.fpiReendorDtoList = fpiReendorDtoList;
    }

    public Collection getFpiReendorDtoList() {
        return this.fpiReendorDtoList;
    }

    public void setFliRepayDtoList(Collection fliRepayDtoList) {
        this.fliRepayDtoList = fliRepayDtoList;
    }

    public Collection getFliRepayDtoList() {
        return this.fliRepayDtoList;
    }

    /**
     * The four danger lists are independent of each other and of the policy DTOs; setting one
     * leaves the others unchanged.
     */
    public Collection getPrpLdangerUnitList() {
        return prpLdangerUnitList;
    }

    public void setPrpLdangerUnitList(Collection prpLdangerUnitList) {
        this.prpLdangerUnitList = prpLdangerUnitList;
    }

    public Collection getPrpPdangerUnitList() {
        return prpPdangerUnitList;
    }

    public void setPrpPdangerUnitList(Collection prpPdangerUnitList) {
        this.prpPdangerUnitList = prpPdangerUnitList;
    }

    public Collection getPrpCdangerUnitList() {
        return prpCdangerUnitList;
    }

    public void setPrpCdangerUnitList(Collection prpCdangerUnitList) {
        this.prpCdangerUnitList = prpCdangerUnitList;
    }

    public Collection getPrpCdangerMainList() {
        return prpCdangerMainList;
    }

    public void setPrpCdangerMainList(Collection prpCdangerMainList) {
        this.prpCdangerMainList = prpCdangerMainList;
    }

}
