/*
 * Holds one item's values as a serializable bean: item number, code, name and rate, two currency
 * and amount pairs, two flags, a policy type and a risk code. Callers fill it through the setters
 * and read it back through the getters. No method computes, checks or links one value to another,
 * so the two amounts are stored independently. Every string field starts as "" and every number as
 * 0, except policyType, which starts as "00".
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FzPayItemDtoBase  implements Serializable { 		
	/**
	 * The version id is the hash of the fully qualified class name, so renaming the class or
	 * moving its package changes it and stops earlier serialized instances from being read back.
	 */
	private static final long serialVersionUID = FzPayItemDtoBase.class.getName().hashCode();	    			
	private String	payAccNo	= "";            
	private int	itemNo	= 0;              
	private String	itemCode	= "";         
	private String	itemName	= "";         
	private double	itemRate	= 0;         
	private String	currency1	= "";         
	private double	itemValue1	= 0;         
	private String	currency	= "";         
	private double	itemValue	= 0;         
	private String	itemFlag	= "";      
	private String	flag	= "";
	private String  policyType = "00";			//保单类型0:为保单层再保1:为摊回保单层再保
	private String riskCode= "";
	/**
	 * String setters here store the result of StringUtils.rightTrim rather than the raw argument,
	 * and the getters return that stored value unchanged.
	 */
	public void setPayAccNo(String payAccNo){
	    this.payAccNo=StringUtils.rightTrim(payAccNo);
	}
	public String getPayAccNo(){
	    return this.payAccNo ;
	}
	public void setItemNo(int itemNo){
	    this.itemNo=itemNo;
	}
	public int getItemNo(){
	    return this.itemNo ;
	}
	public void setItemCode(String itemCode){
	    this.itemCode=StringUtils.rightTrim(itemCode);
	}
	public String getItemCode(){
	    return this.itemCode ;
	}
	public void setItemName(String itemName){
	    this.itemName=StringUtils.rightTrim(itemName);
	}
	public String getItemName(){
	    return this.itemName ;
	}
	public void setItemRate(double itemRate){
	    this.itemRate=itemRate;
	}
	public double getItemRate(){
	    return this.itemRate ;
	}
	public void setCurrency1(String currency1){
	    this.currency1=StringUtils.rightTrim(currency1);
	}
	public String getCurrency1(){
	    return this.currency1 ;
	}
	public void setItemValue1(double itemValue1){
	    this.itemValue1=itemValue1;
	}
	public double getItemValue1(){
	    return this.itemValue1 ;
	}
	public void setCurrency(String currency){
	    this.currency=StringUtils.rightTrim(currency);
	}
	public String getCurrency(){
	    return this.currency ;
	}
	public void setItemValue(double itemValue){
	    this.itemValue=itemValue;
	}
	public double getItemValue(){
	    return this.itemValue ;
	}
	public void setItemFlag(String itemFlag){
	    this.itemFlag=StringUtils.rightTrim(itemFlag);
	}
	public String getItemFlag(){
	    return this.itemFlag ;
	}
	public void setFlag(String flag){
	    this.flag=StringUtils.rightTrim(flag);
	}
	public String getFlag(){
	    return this.flag ;
	}
	public String getPolicyType() {
		return policyType;
	}
	/**
	 * Unlike the other string setters, this one and setRiskCode store the argument as given,
	 * without rightTrim, so a null or padded value is kept exactly as passed.
	 */
	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}
	public String getRiskCode() {
		return riskCode;
	}
	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}
}
