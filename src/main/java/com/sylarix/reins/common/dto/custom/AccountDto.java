/*
 * Groups the data for one account: the main FzAccDto, three collections of related rows, and two
 * collections for screen display. Each field starts non-null, with a new FzAccDto and empty
 * ArrayLists. The accessors only hand out or replace references, so building and merging the
 * collections happens in the callers.
 */
package com.sylarix.reins.common.dto.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class AccountDto implements Serializable {

    // ----------------------- 本单元使用DTO --------------------------------
    //账户DTO
    private FzAccDto fzAccDto = new FzAccDto();
    //累计自留Dto
    private Collection fzItemDtoList = new ArrayList();
    //收益分配Dto
    private Collection fzPlanMainDtoList = new ArrayList();
    //扩展表Dto
    private Collection fzPlanDetailDtoList = new ArrayList();

    // ------------------------ 界面显示使用DTO -------------------------------

    //用于首页显示
    private Collection mergePlanList = new ArrayList();
    //用于细目显示
    private Collection mergePlanDetailList = new ArrayList();

    // ------------------------ getter/setter --------------------------------

    public FzAccDto getFzAccDto() {
        // Returns the held object itself, so changes made through the returned reference alter
        // this DTO.
        return fzAccDto;
    }

    public Collection getFzItemDtoList() {
        // The collections are raw types and are returned live. Adding to the result adds to this
        // DTO, and elements of any type are accepted.
        return fzItemDtoList;
    }

    public Collection getFzPlanMainDtoList() {
        return fzPlanMainDtoList;
    }

    public Collection getFzPlanDetailDtoList() {
        return fzPlanDetailDtoList;
    }

    public Collection getMergePlanList() {
        return mergePlanList;
    }

    public Collection getMergePlanDetailList() {
        return mergePlanDetailList;
    }

    public void setFzAccDto(FzAccDto aFzAccDto) {
        fzAccDto = aFzAccDto;
    }

    /**
     * Setters replace the stored reference without copying or null checks; after
     * setFzItemDtoList(null) the getter returns null.
     */
    public void setFzItemDtoList(Collection aFzItemDtoList) {
        fzItemDtoList = aFzItemDtoList;
    }

    public void setFzPlanMainDtoList(Collection aFzPlanMainDtoList) {
        fzPlanMainDtoList = aFzPlanMainDtoList;
    }

    public void setFzPlanDetailDtoList(Collection aFzPlanDetailDtoList) {
        fzPlanDetailDtoList = aFzPlanDetailDtoList;
    }

    public void setMergePlanList(Collection aMergePlanList) {
        mergePlanList = aMergePlanList;
    }

    public void setMergePlanDetailList(Collection aMergePlanDetailList) {
        mergePlanDetailList = aMergePlanDetailList;
    }


}
