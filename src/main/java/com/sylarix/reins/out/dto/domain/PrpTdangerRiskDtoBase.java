/*
 * Holds one risk-classification row for a danger record, carrying proposalNo, dangerNo and
 * serialNo. It pairs codes such as riskClass, business and itemCode with their descriptive texts,
 * plus an integer itemValue. Every String setter passes input through StringUtils.rightTrim, ints
 * are stored unchanged, and nothing is validated.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 *  PrpTdangerRiskDto数据传输对象
 */
public class PrpTdangerRiskDtoBase implements Serializable {
	private static final long serialVersionUID = PrpTdangerRiskDtoBase.class.getName().hashCode();

    private String proposalNo = "";
    public void setProposalNo(String proposalNo){
        this.proposalNo=StringUtils.rightTrim(proposalNo);
    }
    
    public String getProposalNo(){
        return proposalNo;
    }    

    private int dangerNo = 0;
    public void setDangerNo(int dangerNo){
        this.dangerNo=dangerNo;
    }
    
    public int getDangerNo(){
        return dangerNo;
    }    

    private int serialNo = 0;
    public void setSerialNo(int serialNo){
        this.serialNo=serialNo;
    }
    
    public int getSerialNo(){
        return serialNo;
    }    

    /**
     * Code and description fields are independent: setting riskClass leaves riskClassDesc
     * untouched, so callers must set both to keep them matching. The same holds for business with
     * businessDesc and itemCode with itemName.
     */
    private String riskClass = "";
    public void setRiskClass(String riskClass){
        this.riskClass=StringUtils.rightTrim(riskClass);
    }
    
    public String getRiskClass(){
        return riskClass;
    }    

    private String riskClassDesc = "";
    public void setRiskClassDesc(String riskClassDesc){
        this.riskClassDesc=StringUtils.rightTrim(riskClassDesc);
    }
    
    public String getRiskClassDesc(){
        return riskClassDesc;
    }    

    private String businessDesc = "";
    public void setBusinessDesc(String businessDesc){
        this.businessDesc=StringUtils.rightTrim(businessDesc);
    }
    
    public String getBusinessDesc(){
        return businessDesc;
    }    

    private String business = "";
    public void setBusiness(String business){
        this.business=StringUtils.rightTrim(business);
    }
    
    public String getBusiness(){
        return business;
    }    

    private String itemCode = "";
    public void setItemCode(String itemCode){
        this.itemCode=StringUtils.rightTrim(itemCode);
    }
    
    public String getItemCode(){
        return itemCode;
    }    

    private String itemName = "";
    public void setItemName(String itemName){
        this.itemName=StringUtils.rightTrim(itemName);
    }
    
    public String getItemName(){
        return itemName;
    }    

    /**
     * An int, so callers holding a fractional value must round or truncate it before calling the
     * setter, because Java will not pass a double argument to an int parameter implicitly.
     */
    private int itemValue = 0;
    public void setItemValue(int itemValue){
        this.itemValue=itemValue;
    }
    
    public int getItemValue(){
        return itemValue;
    }    

    private String flag = "";
    public void setFlag(String flag){
        this.flag=StringUtils.rightTrim(flag);
    }
    
    public String getFlag(){
        return flag;
    }    


}
