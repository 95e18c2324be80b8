/*
 * Holds one risk-rate row for reinsurance output: the inherited base carries treaty, reinsurer,
 * risk, item and share values, and this subclass adds display captions plus the tax breakdown of
 * the share premium. Every field starts as an empty string or 0.0 rather than null, so a freshly
 * built instance can be read without null checks. Apart from plain getters and setters, the only
 * logic is autoFhXRiskRateDto. It copies another instance's base and tax fields into this one
 * through the setters, so the base class's trimming rules are applied again during the copy.
 */
package com.sylarix.reins.out.dto.domain;

import java.io.Serializable;

public class FhXRiskRateDto extends FhXRiskRateDtoBase implements Serializable {
	/**
	 * Fixed serial version; changing it makes instances serialized earlier fail to deserialize
	 * with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String policyTypeName = ""; // 保单类型caption
	private String reinsType = ""; 	// 分入、分出caption
	private double reinsShareRate = 0.00D;// 分入、分出比例
	private String sectionName = ""; // section caption
	private double actualValue  = 0.00D;//项目
	private  String  withholdFlag ="";//是否缴纳预提所得税
	private  String  taxFlag ="";//是否含税
	private  double  taxRate=0.00D; //税率
	private  double  sharePremium=0.00D;//分保费
	private  double  noTaxSharePremium=0.00D;//分保费（不含税）
	private  double  vatTax=0.00D;//增值税（只有含税时才可能存在)
	private  double  WVatTax=0.00D;//外币增值税（只有含税时才可能存在)
	private  double  constructFee=0.00D;//城建税
	private  double  educationFee=0.00D;//教育费
	private  double  placeeducationFee=0.00D;//地方教育费
		
	public String getPolicyTypeName() {
		return policyTypeName;
	}
	public void setPolicyTypeName(String policyTypeName) {
		this.policyTypeName = policyTypeName;
	}
	public String getReinsType() {
		return reinsType;
	}
	public void setReinsType(String reinsType) {
		this.reinsType = reinsType;
	}
	public double getReinsShareRate() {
		return reinsShareRate;
	}
	public void setReinsShareRate(double reinsShareRate) {
		this.reinsShareRate = reinsShareRate;
	}
	public String getSectionName() {
		return sectionName;
	}
	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}
	public double getActualValue() {
		return actualValue;
	}
	public void setActualValue(double actualValue) {
		this.actualValue = actualValue;
	}
	public String getWithholdFlag() {
		return withholdFlag;
	}
	public void setWithholdFlag(String withholdFlag) {
		this.withholdFlag = withholdFlag;
	}
	public String getTaxFlag() {
		return taxFlag;
	}
	public void setTaxFlag(String taxFlag) {
		this.taxFlag = taxFlag;
	}
	
	public double getSharePremium() {
		return sharePremium;
	}
	public void setSharePremium(double sharePremium) {
		this.sharePremium = sharePremium;
	}
	public double getNoTaxSharePremium() {
		return noTaxSharePremium;
	}
	public void setNoTaxSharePremium(double noTaxSharePremium) {
		this.noTaxSharePremium = noTaxSharePremium;
	}
	public double getVatTax() {
		return vatTax;
	}
	public void setVatTax(double vatTax) {
		this.vatTax = vatTax;
	}
	
	public double getWVatTax() {
		return WVatTax;
	}
	public void setWVatTax(double wVatTax) {
		WVatTax = wVatTax;
	}
	public double getConstructFee() {
		return constructFee;
	}
	public void setConstructFee(double constructFee) {
		this.constructFee = constructFee;
	}
	public double getEducationFee() {
		return educationFee;
	}
	public void setEducationFee(double educationFee) {
		this.educationFee = educationFee;
	}
	public double getPlaceeducationFee() {
		return placeeducationFee;
	}
	public void setPlaceeducationFee(double placeeducationFee) {
		this.placeeducationFee = placeeducationFee;
	}
	public double getTaxRate() {
		return taxRate;
	}
	public void setTaxRate(double taxRate) {
		this.taxRate = taxRate;
	}
	/**
	 * Copies field values from the given instance into this one; a null argument throws
	 * NullPointerException at the first getter call. All 28 base fields and all ten tax fields are
	 * copied. policyTypeName, reinsType, reinsShareRate, sectionName and actualValue are left as
	 * they were. Passing this instance itself changes nothing except re-trimming.
	 */
	public void autoFhXRiskRateDto(FhXRiskRateDto fhXRiskRateDto){
		    // Base setters for treatyNo, accType, optType, reinsCode, reinsName, riskCode,
		    // layerNo, itemCode, businessType1, accNo and flag pass values through
		    // StringUtils.rightTrim. The other string setters assign directly, so only those
		    // eleven copied strings go through that call again.
		    this.setTreatyNo(fhXRiskRateDto.getTreatyNo());//合约号
			this.setSerialNo(fhXRiskRateDto.getSerialNo());// 合约序号
			this.setAccType(fhXRiskRateDto.getAccType());//账户类型 0 保单 1，赔案
			this.setOptType(fhXRiskRateDto.getOptType());//分入，分出
			this.setReinsCode(fhXRiskRateDto.getReinsCode());//再保公司代码
			this.setReinsName(fhXRiskRateDto.getReinsName());// 再保公司名称
			this.setRiskCode(fhXRiskRateDto.getRiskCode());//险种代码
			this.setRiskName(fhXRiskRateDto.getRiskName());// 险种名称
			this.setLayerNo(fhXRiskRateDto.getLayerNo());// 层序号
			this.setItemCode(fhXRiskRateDto.getItemCode());// 项目代码
			this.setItemRate(fhXRiskRateDto.getItemRate());// 项目比率
			this.setItemValue(fhXRiskRateDto.getItemValue());//项目值
			this.setShareRate(fhXRiskRateDto.getShareRate());// 分入、分出比例
			this.setShareValue(fhXRiskRateDto.getShareValue());//分保费
			this.setShareValue3(fhXRiskRateDto.getShareValue3());//本期摊回赔款
			this.setBusinessType1(fhXRiskRateDto.getBusinessType1());
			this.setAccNo(fhXRiskRateDto.getAccNo()); // 账单号
			this.setCurrency(fhXRiskRateDto.getCurrency());//币种
			this.setFlag(fhXRiskRateDto.getFlag());//是否计算Flag（0计算）
			this.setPolicyType(fhXRiskRateDto.getPolicyType());
			this.setSectionNo(fhXRiskRateDto.getSectionNo());
			this.setLayerName(fhXRiskRateDto.getLayerName());
			// setPayDate stores the reference it is given, so after the copy both DTOs refer to
			// the same DateTime object.
			this.setPayDate(fhXRiskRateDto.getPayDate());
			this.setPayNo(fhXRiskRateDto.getPayNo());
			this.setFreinsCode(fhXRiskRateDto.getFreinsCode());
			this.setFreinsName(fhXRiskRateDto.getFreinsName());
			this.setRiskCodeSub(fhXRiskRateDto.getRiskCodeSub());
			this.setRiskNameSub(fhXRiskRateDto.getRiskNameSub());
			// 税费相关项
			this.setSharePremium(fhXRiskRateDto.getSharePremium());
			// From here on the setters are this subclass's own plain assignments, so the tax
			// values and flags are copied exactly as read.
			this.setNoTaxSharePremium(fhXRiskRateDto.getNoTaxSharePremium());
			this.setVatTax(fhXRiskRateDto.getVatTax());
			this.setWVatTax(fhXRiskRateDto.getWVatTax());
			this.setConstructFee(fhXRiskRateDto.getConstructFee());
			this.setEducationFee(fhXRiskRateDto.getEducationFee());
			this.setPlaceeducationFee(fhXRiskRateDto.getPlaceeducationFee());
			this.setWithholdFlag(fhXRiskRateDto.getWithholdFlag());
			this.setTaxFlag(fhXRiskRateDto.getTaxFlag());
			this.setTaxRate(fhXRiskRateDto.getTaxRate());
			
	
	}
	
	
	
}
