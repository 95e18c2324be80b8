/*
 * Bundles the objects that one call chain passes around: an FhXTreatyDto, a single FzAccDto,
 * FzPlanMainDto and FzPayAccDto, twenty untyped collections of FhX and Fz records, a session ID,
 * two account-number strings and a summed pay amount. Nothing is computed. Each getter returns
 * exactly what its setter last stored, with no copying, so every collection is shared with whoever
 * set it. Objects and collections start as null, the two strings as "" and sumPayAmount as 0.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;

import java.io.Serializable;
import java.util.Collection;

public class AccExcessOfLossDto implements Serializable {
    public AccExcessOfLossDto() {
    }

    /**
     * FzAccDto names both the return type and the field. Java keeps type names and variable names
     * apart, so the return statement reads the field. Inside this class, an unqualified FzAccDto
     * used in an expression refers to the field, not the type.
     */
    public FzAccDto getFzAccDto() { 
        return FzAccDto;
    }

    public void setFzAccDto(FzAccDto ifzAccDto) {
        FzAccDto = ifzAccDto;
    }

    /**
     * FzItemList is a field of its own. No other item collection in this class is filled when it
     * is set.
     */
    public Collection getFzItemList() {
        return FzItemList;
    }

    public void setFzItemList(Collection ifzItemList) {
        FzItemList = ifzItemList;
    }

    public Collection getFzPlanDetailDtoList() {
        return FzPlanDetailDtoList;
    }

    public void setFzPlanDetailDtoList(Collection iFzPlanDetailDtoList) {
        FzPlanDetailDtoList = iFzPlanDetailDtoList;
    }

    public Collection getFzPlanMainDtoList() {
        return FzPlanMainDtoList;
    }

    public void setFzPlanMainDtoList(Collection fzPlanMainDtoList) {
        FzPlanMainDtoList = fzPlanMainDtoList;
    }

    /**
     * isessionID is stored as given; nothing here checks its form or ties it to the other fields.
     */
    public String getIsessionID() {
        return isessionID;
    }

    public void setIsessionID(String isessionID) {
        this.isessionID = isessionID;
    }

    /**
     * The field is spelled FhxTreatyDto and the type FhXTreatyDto. The case difference makes them
     * distinct names, so the type/field overlap seen with FzAccDto does not arise here.
     */
    public FhXTreatyDto getFhxTreatyDto() {
        return FhxTreatyDto;
    }

    public void setFhxTreatyDto(FhXTreatyDto fhxTreatyDto) {
        FhxTreatyDto = fhxTreatyDto;
    }

    /**
     * The collections are raw, so element types rest on the caller. FhXReinsList and
     * FhXFinalReinsList are separate fields, and neither is built from the other here.
     */
    public Collection getFhXReinsList() {
        return FhXReinsList;
    }

    public void setFhXReinsList(Collection fhXReinsList) {
        FhXReinsList = fhXReinsList;
    }

    public Collection getFhXComRatioList() {
        return FhXComRatioList;
    }

    public void setFhXComRatioList(Collection fhXComRatioList) {
        FhXComRatioList = fhXComRatioList;
    }

    public Collection getFhXRiskRateList() {
        return FhXRiskRateList;
    }

    public void setFhXRiskRateList(Collection fhXRiskRateList) {
        FhXRiskRateList = fhXRiskRateList;
    }

    public Collection getFhxPayDetailDtoList() {
        return FhxPayDetailDtoList;
    }

    public void setFhxPayDetailDtoList(Collection fhxPayDetailDtoList) {
        FhxPayDetailDtoList = fhxPayDetailDtoList;
    }

    /**
     * FzAccDtoList is independent of the single FzAccDto: setting one leaves the other unchanged,
     * so callers that want both in step must set both.
     */
    public Collection getFzAccDtoList() {
        return FzAccDtoList;
    }

    public void setFzAccDtoList(Collection fzAccDtoList) {
        FzAccDtoList = fzAccDtoList;
    }

    public Collection getFhXReinsRateList() {
        return FhXReinsRateList;
    }

    public void setFhXReinsRateList(Collection fhXReinsRateList) {
        FhXReinsRateList = fhXReinsRateList;
    }

    public Collection getFzReinsAccList() {
        return FzReinsAccList;
    }

    public void setFzReinsAccList(Collection fzReinsAccList) {
        FzReinsAccList = fzReinsAccList;
    }

    public Collection getFzReinsItemList() {
        return FzReinsItemList;
    }

    public void setFzReinsItemList(Collection fzReinsItemList) {
        FzReinsItemList = fzReinsItemList;
    }

    /**
     * yourAccno and accNoStr are plain strings that are never parsed here. accNoStr is not derived
     * from yourAccno or from any FzAccDto.
     */
    public String getYourAccno() {
        return yourAccno;
    }

    public void setYourAccno(String yourAccno) {
        this.yourAccno = yourAccno;
    }

    public String getAccNoStr() {
        return accNoStr;
    }

    public void setAccNoStr(String accNoStr) {
        this.accNoStr = accNoStr;
    }

    /**
     * FhXAdjustCalList and FhXAdjustCalRiskList are two separate lists, and neither setter touches
     * the other.
     */
    public Collection getFhXAdjustCalList() {
        return FhXAdjustCalList;
    }

    public void setFhXAdjustCalList(Collection fhXAdjustCalList) {
        FhXAdjustCalList = fhXAdjustCalList;
    }

    public Collection getFhXAdjustCalRiskList() {
        return FhXAdjustCalRiskList;
    }

    public void setFhXAdjustCalRiskList(Collection fhXAdjustCalRiskList) {
        FhXAdjustCalRiskList = fhXAdjustCalRiskList;
    }

    /**
     * sumPayAmount is only what the last setSumPayAmount call stored. It is not recalculated from
     * FhxPayDetailDtoList, FzPayItemDtoList or any other list, so it drifts if those lists change
     * afterwards.
     */
    public double getSumPayAmount() {
        return sumPayAmount;
    }

    public void setSumPayAmount(double sumPayAmount) {
        this.sumPayAmount = sumPayAmount;
    }

    public Collection getFhXFinalReinsList() {
        return FhXFinalReinsList;
    }

    public void setFhXFinalReinsList(Collection fhXFinalReinsList) {
        FhXFinalReinsList = fhXFinalReinsList;
    }

    public Collection getFzPayItemDtoList() {
        return FzPayItemDtoList;
    }

    public void setFzPayItemDtoList(Collection fzPayItemDtoList) {
        FzPayItemDtoList = fzPayItemDtoList;
    }

    public Collection getFzPayAccDtoList() {
        return FzPayAccDtoList;
    }

    public void setFzPayAccDtoList(Collection fzPayAccDtoList) {
        FzPayAccDtoList = fzPayAccDtoList;
    }

    public Collection getFhXSectionDtoList() {
        return FhXSectionDtoList;
    }

    public void setFhXSectionDtoList(Collection fhXSectionDtoList) {
        FhXSectionDtoList = fhXSectionDtoList;
    }

    public Collection getFhXRiskDtoList() {
        return FhXRiskDtoList;
    }

    public void setFhXRiskDtoList(Collection fhXRiskDtoList) {
        FhXRiskDtoList = fhXRiskDtoList;
    }

    /**
     * fzPlanMainDto is separate from FzPlanMainDtoList; setting the single object does not add it
     * to the list, and the reverse holds as well.
     */
    public FzPlanMainDto getFzPlanMainDto() {
        return fzPlanMainDto;
    }

    public void setFzPlanMainDto(FzPlanMainDto fzPlanMainDto) {
        this.fzPlanMainDto = fzPlanMainDto;
    }

    public FzPayAccDto getFzPayAccDto() {
        return fzPayAccDto;
    }

    public void setFzPayAccDto(FzPayAccDto fzPayAccDto) {
        this.fzPayAccDto = fzPayAccDto;
    }

    /**
     * There are two parallel pairs, FzPayAccDtoList with FzPayAccList and FzPayItemDtoList with
     * FzPayItemList. These are four separate fields, so writing through one accessor never fills
     * its counterpart, and a reader must use the same pair as the writer.
     */
    public Collection getFzPayAccList() {
        return FzPayAccList;
    }

    public void setFzPayAccList(Collection fzPayAccList) {
        FzPayAccList = fzPayAccList;
    }

    public Collection getFzPayItemList() {
        return FzPayItemList;
    }

    public void setFzPayItemList(Collection fzPayItemList) {
        FzPayItemList = fzPayItemList;
    }

    /**
     * The fields sit after the accessors. Reference-typed fields are explicitly null, so a getter
     * called before its setter returns null.
     */
    private String isessionID = null;
    private FhXTreatyDto FhxTreatyDto = null;
    private FzAccDto FzAccDto = null;
    private FzPlanMainDto fzPlanMainDto = null;
    private FzPayAccDto fzPayAccDto = null;

    private Collection FhXSectionDtoList = null;
    private Collection FhXRiskDtoList = null;
    private Collection FhXReinsList = null;
    private Collection FhXFinalReinsList = null;
    private Collection FzItemList = null;
    private Collection FzPlanMainDtoList = null;
    private Collection FzPlanDetailDtoList = null;
    private Collection FhXComRatioList = null;
    private Collection FhXRiskRateList = null;
    private Collection FzPayAccDtoList = null;
    private Collection FzPayItemDtoList = null;
    private Collection FzPayAccList = null;
    private Collection FzPayItemList = null;
    private Collection FhxPayDetailDtoList = null;
    private Collection FzAccDtoList = null;
    private Collection FhXReinsRateList = null;
    private Collection FhXAdjustCalList = null;
    private Collection FhXAdjustCalRiskList = null;
    private Collection FzReinsAccList = null;
    private Collection FzReinsItemList =null;
    private String yourAccno = "";
    private String accNoStr = "";
    private double sumPayAmount = 0d;

}
