/*
 * Gathers one layer header, eight related collections and an accumulated excess-of-loss object
 * into a single Serializable bundle. The collections cover sections, excluded risks, adjustment
 * formulas, reinsurers, final reinsurer handling, reserve definitions, reinsurer per-section
 * ratios and participating companies. Unlike the treaty aggregate with the same shape, every
 * member is created non-null when the object is built. Readers can iterate a list straight away
 * unless a caller has passed null to a setter.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FhXLayerSecDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class FhXLayerAllDto implements Serializable {

  //分保单位分层主表Dto
  private FhXLayerSecDto fhXLayerSecDto = new FhXLayerSecDto();
  //合约/临分分层段公司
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
  
/**
 * AccExcessOfLossDto is used without an import, so it is a class in this same package. A fresh
 * instance is created for each layer object.
 */
private AccExcessOfLossDto accExcessOfLossDto =new AccExcessOfLossDto();
  public FhXLayerAllDto() {
  }
  public FhXLayerSecDto getFhXLayerSecDto() {
    return this.fhXLayerSecDto;
}
/**
 * Each setter replaces the stored reference outright, which drops the default empty list or
 * object. Passing null brings back the null case that the defaults otherwise prevent.
 */
public void setFhXLayerSecDto(FhXLayerSecDto fhXLayerSecDto){
    this.fhXLayerSecDto=fhXLayerSecDto;
}
/**
 * Every new FhXLayerAllDto gets its own ArrayList instances, so adding rows to one object's list
 * never affects another object.
 */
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
	
public AccExcessOfLossDto getAccExcessOfLossDto() {
      return this. accExcessOfLossDto;
}

public void setAccExcessOfLossDto(AccExcessOfLossDto accExcessOfLossDto){
     this.accExcessOfLossDto=accExcessOfLossDto;
}	
}
