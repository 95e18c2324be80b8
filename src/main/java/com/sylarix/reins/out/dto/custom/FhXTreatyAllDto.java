/*
 * Gathers one treaty header and nine related collections: layers, sections, excluded risks,
 * adjustments, reinsurers, final reinsurer handling, reserves, per-section ratios and
 * participating companies. Every member starts as a new empty object or ArrayList, so a freshly
 * built instance can be iterated without null checks. The setters overwrite these references and
 * the getters return them unchanged. The layer list sits beside the section list; the class does
 * not link sections to their layers.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FhXTreatyDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class FhXTreatyAllDto implements Serializable {

  //分保单位合约/临分主表Dto
  private FhXTreatyDto fhXTreatyDto = new FhXTreatyDto();
  //合约/临分分保单位分层定义
  private Collection fhXLayerDtoList = new ArrayList();
  //合约/临分分保单位分段定义
  private Collection fhXSectionDtoList = new ArrayList();
  //合约/临分除外险种
  private Collection fhXRiskDtoList = new ArrayList();
  //合约/临分调整公式
  private Collection fhXAdjustDtoList = new ArrayList();
  //合约/临分分入人
  private Collection fhXReinsDtoList = new ArrayList();
  //合约/临分分入人处理
  private Collection fhXFinalReinsDtoList = new ArrayList();
  //合约/临分准备金定义
  private Collection fhXPaymentDtoList = new ArrayList();
  //合约/临分再保人分段比例
  private Collection fhXReinsTTimesDtoList = new ArrayList();
  //合约/临分公司参与段维护
  private Collection fhXCompanyDtoList = new ArrayList();
  public FhXTreatyAllDto() {
  }
  public FhXTreatyDto getFhXTreatyDto() {
    return this.fhXTreatyDto;
}
public void setFhXTreatyDto(FhXTreatyDto fhXTreatyDto){
    this.fhXTreatyDto=fhXTreatyDto;
}
/**
 * Whatever a caller places in this list is not cross-checked against fhXSectionDtoList or any
 * other collection. Consistency between them is up to the code that fills the object.
 */
public Collection getFhXLayerDtoList() {
    return this.fhXLayerDtoList;
}
public void setFhXLayerDtoList(Collection fhXLayerDtoList){
    this.fhXLayerDtoList=fhXLayerDtoList;
}
public Collection getFhXSectionDtoList() {
    return this.fhXSectionDtoList;
}
public void setFhXSectionDtoList(Collection fhXSectionDtoList){
    this.fhXSectionDtoList=fhXSectionDtoList;
}
public Collection getFhXRiskDtoList() {
    return this.fhXRiskDtoList;
}
public void setFhXRiskDtoList(Collection fhXRiskDtoList){
    this.fhXRiskDtoList=fhXRiskDtoList;
}
public Collection getFhXAdjustDtoList() {
    return this.fhXAdjustDtoList;
}
public void setFhXAdjustDtoList(Collection fhXAdjustDtoList){
    this.fhXAdjustDtoList=fhXAdjustDtoList;
}
public Collection getFhXReinsDtoList() {
    return this.fhXReinsDtoList;
}
public void setFhXReinsDtoList(Collection fhXReinsDtoList){
    this.fhXReinsDtoList=fhXReinsDtoList;
}
public Collection getFhXFinalReinsDtoList() {
    return this.fhXFinalReinsDtoList;
}
public void setFhXFinalReinsDtoList(Collection fhXFinalReinsDtoList){
    this.fhXFinalReinsDtoList=fhXFinalReinsDtoList;
}
public Collection getFhXPaymentDtoList() {
    return this.fhXPaymentDtoList;
}
public void setFhXPaymentDtoList(Collection fhXPaymentDtoList){
    this.fhXPaymentDtoList=fhXPaymentDtoList;
}
/**
 * The getter returns the live list, so a caller can add rows in place instead of building a list
 * and calling the setter.
 */
public Collection getFhXReinsTTimesDtoList() {
    return this.fhXReinsTTimesDtoList;
}
public void setFhXReinsTTimesDtoList(Collection fhXReinsTTimesDtoList){
    this.fhXReinsTTimesDtoList=fhXReinsTTimesDtoList;
}
public Collection getFhXCompanyDtoList() {
    return this.fhXCompanyDtoList;
}
public void setFhXCompanyDtoList(Collection fhXCompanyDtoList){
    this.fhXCompanyDtoList=fhXCompanyDtoList;
}
}
