/*
 * Extends FzPayItemDtoBase with account, business type, section, risk and policy type fields, plus
 * three parallel arrays of item codes, names and flags. It overrides the base class's risk code
 * and policy type accessors so that they use fields declared here. Only setAccNo trims its input.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FzPayItemDto extends FzPayItemDtoBase  implements Serializable {
    private static final long serialVersionUID = FzPayItemDto.class.getName().hashCode();
    private String accNo  = "";
    private String businesstype1  = "";
    private String businesstype1Name  = "";
    private String sectionNo  = "";
    private String riskCode = "";
    private String riskName = "";
    private String policyType = "";
    /**
     * The three arrays start with length 4 and all elements null. Their getters and setters hand
     * over the array reference itself, so editing a returned array changes this object, and a
     * setter may install an array of any length.
     */
    private String ItemCode0[] = new String[4];
    private String ItemName0[] = new String[4];
    private String ItemFlag0[] = new String[4];
    /**
     * kindCode has no initializer, so unlike the other String fields it is null until setKindCode
     * is called.
     */
    private String kindCode;

	public FzPayItemDto(){
	}
	public void setAccNo(String accNo){
	this.accNo = StringUtils.rightTrim(accNo);
	}
	public String getAccNo(){ 
		return accNo; 
	}
	public String getKindCode() {
		return kindCode;
	}
	public void setKindCode(String kindCode) {
		this.kindCode = kindCode;
	}
	public String getBusinesstype1() {
		return businesstype1;
	}
	public void setBusinesstype1(String businesstype1) {
		this.businesstype1 = businesstype1;
	}
	public String[] getItemCode0() {
		return ItemCode0;
	}
	public void setItemCode0(String[] itemCode0) {
		ItemCode0 = itemCode0;
	}
	public String[] getItemName0() {
		return ItemName0;
	}
	public void setItemName0(String[] itemName0) {
		ItemName0 = itemName0;
	}
	public String[] getItemFlag0() {
		return ItemFlag0;
	}
	public void setItemFlag0(String[] itemFlag0) {
		ItemFlag0 = itemFlag0;
	}
    
    public String getBusinesstype1Name() {
		return businesstype1Name;
	}
	public void setBusinesstype1Name(String businesstype1Name) {
		this.businesstype1Name = businesstype1Name;
	}
    public void setSectionNo(String sectionNo){
		this.sectionNo = sectionNo;
	}
		public String getSectionNo(){ 
			return sectionNo; 
	}
		 
		/**
		 * Because of the override, every call to getRiskCode on this object, including calls made
		 * inside FzPayItemDtoBase, returns this class's riskCode field.
		 */
		@Override
		public String getRiskCode()
	{
		return riskCode;
	}
	
	@Override
	public void setRiskCode(String riskCode)
	{
		this.riskCode = riskCode;
	}
	
	public String getRiskName()
	{
		return riskName;
	}
	
	public void setRiskName(String riskName)
	{
		this.riskName = riskName;
	}
	
	@Override
	public String getPolicyType()
	{
		return policyType;
	}
	
	@Override
	public void setPolicyType(String policyType)
	{
		this.policyType = policyType;
	}

}
