/*
 * Carries one plan record. The base class holds the shared fields, this subclass adds facSerialNo,
 * and auto copies a whole record from another instance into this one, field by field.
 */
package com.sylarix.reins.common.dto.domain;

import java.io.Serializable;

/**
 * DTO类。
 *
 *
 */
public class FzPlanMainDto extends FzPlanMainDtoBase
    implements Serializable {

    /**
     * The id is the hash of the fully qualified class name, so it stays fixed when fields change
     * and changes only if the class is renamed or moved.
     */
    private static final long serialVersionUID = FzPlanMainDto.class.getName()
        .hashCode();

    /**
     * <p>英文名称: facSerialNo</p>
     * <p>中文名称:合同编号</p>
     * <p>字段类型: String</p>
     */
    private String facSerialNo = ""; //合同编号

    public String getFacSerialNo() {
        return facSerialNo;
    }

    /**
     * Unlike the base class setters, this one stores the value without passing it through
     * rightTrim.
     */
    public void setFacSerialNo(String facSerialNo) {
        this.facSerialNo = facSerialNo;
    }

    /**
     * Copies through the setters, so string fields pass through rightTrim again and both DateTime
     * fields end up referring to the same objects as the source's fields. A null argument throws
     * NullPointerException.
     */
    public void auto(FzPlanMainDto fzPlanMainDto) {
      setAccNo(fzPlanMainDto.getAccNo());
         setYourRef(fzPlanMainDto.getYourRef());
         setPayTimes(fzPlanMainDto.getPayTimes());
         setSerialNo(fzPlanMainDto.getSerialNo());
         setReinsNo(fzPlanMainDto.getReinsNo());
         setReinsCode(fzPlanMainDto.getReinsCode());
         setReinsName(fzPlanMainDto.getReinsName());
         setFReinsCode(fzPlanMainDto.getFReinsCode());
         setFReinsName(fzPlanMainDto.getFReinsName());
         setShareRate(fzPlanMainDto.getShareRate());
         setCurrency(fzPlanMainDto.getCurrency());
         setBalance(fzPlanMainDto.getBalance());
         setPaidValue(fzPlanMainDto.getPaidValue());
         setSettleDate(fzPlanMainDto.getSettleDate());
         setSettleType(fzPlanMainDto.getSettleType());
         setSettleStatus(fzPlanMainDto.getSettleStatus());
         setSettleNo(fzPlanMainDto.getSettleNo());
         setCurrNo(fzPlanMainDto.getCurrNo());
         setDueDate(fzPlanMainDto.getDueDate());
         setRemarks(fzPlanMainDto.getRemarks());
         setFlag(fzPlanMainDto.getFlag());
         setFacSerialNo(fzPlanMainDto.getFacSerialNo());
   }
}
