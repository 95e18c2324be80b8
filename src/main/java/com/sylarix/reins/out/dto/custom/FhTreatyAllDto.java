/*
 * Gathers one treaty header and twelve related collections, such as sections, statistic types,
 * risks, reinsurers, items, commission rates, interest and exchange rates, so a whole treaty
 * travels as one object. Every member starts null. A reader must check each collection for null,
 * because nothing creates a collection until its setter is called, and the setters can be called
 * in any order. Each getter returns the exact reference that was stored.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;

import java.io.Serializable;
import java.util.Collection;

public class FhTreatyAllDto  implements Serializable{

  /**
   * When this object is serialized, Java also serializes the header and every element of every
   * collection. Each one must therefore implement Serializable, or writing the object fails with
   * NotSerializableException.
   */
  private FhTreatyDto fhTreatyDto;
  private Collection fhStatiTypeDtoList;
  private Collection fhSectionDtoList;
  private Collection fhSectionReinsDtoList;
  private Collection fhSectionStatiReinsDtoList;
  private Collection fhRiskDtoList;
  private Collection fhReinsDtoList;
  private Collection fhItemDtoList;
  private Collection fhFinalReinsDtoList;
  private Collection fhExItemKindDtoList;
  private Collection fhCommRateDtoList;
  private Collection fhInterestDtoList;
  private Collection fhExchRateDtoList;

  public FhTreatyAllDto() {
  }
  public void setFhTreatyDto(FhTreatyDto fhTreatyDto){
    this.fhTreatyDto=fhTreatyDto;
  }

  public FhTreatyDto getFhTreatyDto(){
  return fhTreatyDto;
  }

  public void setFhStatiTypeDtoList(Collection fhStatiTypeDtoList){
    this.fhStatiTypeDtoList=fhStatiTypeDtoList;
  }
  public Collection getFhStatiTypeDtoList(){
  return fhStatiTypeDtoList;
  }
    public void setFhSectionDtoList(Collection fhSectionDtoList){
      this.fhSectionDtoList=fhSectionDtoList;
  }
  public Collection getFhSectionDtoList(){
  return fhSectionDtoList;
  }
    /**
     * The section reinsurer list and the section statistic reinsurer list are separate fields.
     * Setting one does not fill or clear the other.
     */
    public void setFhSectionStatiReinsDtoList(Collection fhSectionStatiReinsDtoList){
      this.fhSectionStatiReinsDtoList=fhSectionStatiReinsDtoList;
  }
  public Collection getFhSectionStatiReinsDtoList(){
  return fhSectionStatiReinsDtoList;
  }

  public void setFhSectionReinsDtoList(Collection fhSectionReinsDtoList){
      this.fhSectionReinsDtoList=fhSectionReinsDtoList;
  }
   public Collection getFhSectionReinsDtoList(){
  return fhSectionReinsDtoList;
  }
  public void setFhRiskDtoList(Collection fhRiskDtoList){
      this.fhRiskDtoList=fhRiskDtoList;
  }
  public Collection getFhRiskDtoList(){
  return fhRiskDtoList;
  }

  /**
   * fhReinsDtoList and fhFinalReinsDtoList are also independent. The class never derives the final
   * list from the reinsurer list.
   */
  public void setFhReinsDtoList(Collection fhReinsDtoList){
      this.fhReinsDtoList=fhReinsDtoList;
  }
  public Collection getFhReinsDtoList(){
  return fhReinsDtoList;
  }
  public void setFhItemDtoList(Collection fhItemDtoList){
      this.fhItemDtoList=fhItemDtoList;
  }
  public Collection getFhItemDtoList(){
  return fhItemDtoList;
  }
  public void setFhFinalReinsDtoList(Collection fhFinalReinsDtoList){
      this.fhFinalReinsDtoList=fhFinalReinsDtoList;
  }
  public Collection getFhFinalReinsDtoList(){
  return fhFinalReinsDtoList;
  }
  public void setFhExItemKindDtoList(Collection fhExItemKindDtoList){
      this.fhExItemKindDtoList=fhExItemKindDtoList;
  }
  public Collection getFhExItemKindDtoList(){
  return fhExItemKindDtoList;
  }
  public void setFhCommRateDtoList(Collection fhCommRateDtoList){
      this.fhCommRateDtoList=fhCommRateDtoList;
  }
  public Collection getFhCommRateDtoList(){
  return fhCommRateDtoList;
  }
  public void setFhInterestDtoList(Collection fhInterestDtoList){
      this.fhInterestDtoList=fhInterestDtoList;
  }
  public Collection getFhInterestDtoList(){
  return fhInterestDtoList;
  }

  /**
   * Exchange rates are kept only as a collection. Nothing here applies them to any amount held in
   * the other lists.
   */
  public void setFhExchRateDtoList(Collection fhExchRateDtoList){
      this.fhExchRateDtoList=fhExchRateDtoList;
  }
  public Collection getFhExchRateDtoList(){
  return fhExchRateDtoList;
  }
}
