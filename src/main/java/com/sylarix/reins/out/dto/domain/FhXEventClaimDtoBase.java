package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Title: FhXEventClaimDto</p>
 * <p>Description: 事件赔款登记</p>
 * 
 */
public class FhXEventClaimDtoBase implements Serializable {
    /**
     * Strings default to "", sumPaid and sumOtherFee to 0.00, and both dates to a fresh DateTime.
     * Every String setter goes through StringUtils.rightTrim, while the DateTime and double
     * setters store their argument unchanged.
     */
    private static final long serialVersionUID = 1L;
    
    private String  treatyNo            = "";       //合同编号
    private String  id                  = "";       //内部记录编号
    private String  compensateNo        = "";       //赔款编号
    private String  claimNo             = "";       //索赔编号
    /**
     * One field carries either kind of number named in its label. Nothing in this class records
     * which kind a given value is.
     */
    private String  policyNo            = "";       //保单编号／预约编号
    private String  insuredCode         = "";       //被保险人代码
    private String  insuredName         = "";       //被保险人名称
    /**
     * Each code field and its name field, such as riskCode and riskName, are stored separately.
     * Setting a code does not fill in or change the matching name.
     */
    private String  riskCode            = "";       //险种代码
    private String  riskName            = "";       //险种名称
    private String  businessType1       = "";       //保单性质1
    private String  policyType          = "";       //保单性质２
    /**
     * Bean property names follow the field spelling, so the accessors are getDamageendDate and
     * getUnderwriteenDdate. Name-based mapping must use these exact spellings.
     */
    private DateTime  damageendDate       = new DateTime();      //事故日期
    private String  damageCode          = "";       //灾害事故代码
    private String  damageName          = "";       //灾害事故名称
    private String  damageTypeCode      = "";       //灾害事故种类代码
    private String  damageTypeName      = "";       //灾害事故种类名称
    /**
     * Both DateTime setters store the reference as passed, and a null argument replaces the
     * default instance.
     */
    private DateTime  underwriteenDdate   = new DateTime();      //签单日期
    /**
     * sumPaid and sumOtherFee are separate running totals. Nothing here adds one into the other.
     */
    private double  sumPaid             = 0.00;     //已付赔款累计
    private double  sumOtherFee         = 0.00;     //其他费用累计
    /**
     * 合同编号
     * @param treatyNo 设置合同编号
     */	
    public void setTreatyNo(String treatyNo){
    	this.treatyNo = StringUtils.rightTrim(treatyNo);
    }

    /**
     * 合同编号
     * @return treatyNo 取得合同编号
     */	
    public String getTreatyNo(){
    	return this.treatyNo;
    }
    /**
     * 内部记录编号
     * @param id 设置内部记录编号
     */	
    public void setId(String id){
    	this.id = StringUtils.rightTrim(id);
    }

    /**
     * 内部记录编号
     * @return id 取得内部记录编号
     */	
    public String getId(){
    	return this.id;
    }
    /**
     * 赔款编号
     * @param compensateNo 设置赔款编号
     */	
    public void setCompensateNo(String compensateNo){
    	this.compensateNo = StringUtils.rightTrim(compensateNo);
    }

    /**
     * 赔款编号
     * @return compensateNo 取得赔款编号
     */	
    public String getCompensateNo(){
    	return this.compensateNo;
    }
    /**
     * 索赔编号
     * @param claimNo 设置索赔编号
     */	
    public void setClaimNo(String claimNo){
    	this.claimNo = StringUtils.rightTrim(claimNo);
    }

    /**
     * 索赔编号
     * @return claimNo 取得索赔编号
     */	
    public String getClaimNo(){
    	return this.claimNo;
    }
    /**
     * 保单编号／预约编号
     * @param policyNo 设置保单编号／预约编号
     */	
    public void setPolicyNo(String policyNo){
    	this.policyNo = StringUtils.rightTrim(policyNo);
    }

    /**
     * 保单编号／预约编号
     * @return policyNo 取得保单编号／预约编号
     */	
    public String getPolicyNo(){
    	return this.policyNo;
    }
    /**
     * 被保险人代码
     * @param insuredCode 设置被保险人代码
     */	
    public void setInsuredCode(String insuredCode){
    	this.insuredCode = StringUtils.rightTrim(insuredCode);
    }

    /**
     * 被保险人代码
     * @return insuredCode 取得被保险人代码
     */	
    public String getInsuredCode(){
    	return this.insuredCode;
    }
    /**
     * 被保险人名称
     * @param insuredName 设置被保险人名称
     */	
    public void setInsuredName(String insuredName){
    	this.insuredName = StringUtils.rightTrim(insuredName);
    }

    /**
     * 被保险人名称
     * @return insuredName 取得被保险人名称
     */	
    public String getInsuredName(){
    	return this.insuredName;
    }
    /**
     * 险种代码
     * @param riskCode 设置险种代码
     */	
    public void setRiskCode(String riskCode){
    	this.riskCode = StringUtils.rightTrim(riskCode);
    }

    /**
     * 险种代码
     * @return riskCode 取得险种代码
     */	
    public String getRiskCode(){
    	return this.riskCode;
    }
    /**
     * 险种名称
     * @param riskName 设置险种名称
     */	
    public void setRiskName(String riskName){
    	this.riskName = StringUtils.rightTrim(riskName);
    }

    /**
     * 险种名称
     * @return riskName 取得险种名称
     */	
    public String getRiskName(){
    	return this.riskName;
    }
    /**
     * 保单性质1
     * @param businessType1 设置保单性质1
     */	
    public void setBusinessType1(String businessType1){
    	this.businessType1 = StringUtils.rightTrim(businessType1);
    }

    /**
     * 保单性质1
     * @return businessType1 取得保单性质1
     */	
    public String getBusinessType1(){
    	return this.businessType1;
    }
    /**
     * 保单性质２
     * @param policyType 设置保单性质２
     */	
    public void setPolicyType(String policyType){
    	this.policyType = StringUtils.rightTrim(policyType);
    }

    /**
     * 保单性质２
     * @return policyType 取得保单性质２
     */	
    public String getPolicyType(){
    	return this.policyType;
    }
    /**
     * 事故日期
     * @param damageendDate 设置事故日期
     */	
    public void setDamageendDate(DateTime damageendDate){
    	this.damageendDate = damageendDate;
    }

    /**
     * 事故日期
     * @return damageendDate 取得事故日期
     */	
    public DateTime getDamageendDate(){
    	return this.damageendDate;
    }
    /**
     * 灾害事故代码
     * @param damageCode 设置灾害事故代码
     */	
    public void setDamageCode(String damageCode){
    	this.damageCode = StringUtils.rightTrim(damageCode);
    }

    /**
     * 灾害事故代码
     * @return damageCode 取得灾害事故代码
     */	
    public String getDamageCode(){
    	return this.damageCode;
    }
    /**
     * 灾害事故名称
     * @param damageName 设置灾害事故名称
     */	
    public void setDamageName(String damageName){
    	this.damageName = StringUtils.rightTrim(damageName);
    }

    /**
     * 灾害事故名称
     * @return damageName 取得灾害事故名称
     */	
    public String getDamageName(){
    	return this.damageName;
    }
    /**
     * 灾害事故种类代码
     * @param damageTypeCode 设置灾害事故种类代码
     */	
    public void setDamageTypeCode(String damageTypeCode){
    	this.damageTypeCode = StringUtils.rightTrim(damageTypeCode);
    }

    /**
     * 灾害事故种类代码
     * @return damageTypeCode 取得灾害事故种类代码
     */	
    public String getDamageTypeCode(){
    	return this.damageTypeCode;
    }
    /**
     * 灾害事故种类名称
     * @param damageTypeName 设置灾害事故种类名称
     */	
    public void setDamageTypeName(String damageTypeName){
    	this.damageTypeName = StringUtils.rightTrim(damageTypeName);
    }

    /**
     * 灾害事故种类名称
     * @return damageTypeName 取得灾害事故种类名称
     */	
    public String getDamageTypeName(){
    	return this.damageTypeName;
    }
    /**
     * 签单日期
     * @param underwriteenDdate 设置签单日期
     */	
    public void setUnderwriteenDdate(DateTime underwriteenDdate){
    	this.underwriteenDdate = underwriteenDdate;
    }

    /**
     * 签单日期
     * @return underwriteenDdate 取得签单日期
     */	
    public DateTime getUnderwriteenDdate(){
    	return this.underwriteenDdate;
    }
    /**
     * 已付赔款累计
     * @param sumPaid 设置已付赔款累计
     */	
    public void setSumPaid(double sumPaid){
    	this.sumPaid = sumPaid;
    }

    /**
     * 已付赔款累计
     * @return sumPaid 取得已付赔款累计
     */	
    public double getSumPaid(){
    	return this.sumPaid;
    }
    /**
     * 其他费用累计
     * @param sumOtherFee 设置其他费用累计
     */	
    public void setSumOtherFee(double sumOtherFee){
    	this.sumOtherFee = sumOtherFee;
    }

    /**
     * 其他费用累计
     * @return sumOtherFee 取得其他费用累计
     */	
    public double getSumOtherFee(){
    	return this.sumOtherFee;
    }

}
