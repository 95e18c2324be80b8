package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Title: FhXAdjustDto</p>
 * <p>Description: 合同保费调整设定</p>
 * 
 */
public class FhXAdjustDtoBase implements Serializable {
    /**
     * Rates and limits default to 0.00, so an unset bound reads as 0.00 and cannot be told apart
     * from a bound set to zero. Strings start as "" and adjustDate as a fresh DateTime.
     */
    private static final long serialVersionUID = 1L;
    
    private String  treatyNo            = "";       //合同编号
    private String  layerNo             = "";       //分保层次
    private String  sectionNo           = "";       //分保部分
    /**
     * Each bound is stored as given. Nothing here relates paidRateMax to paidRateMin, or
     * paidLimitMax to paidLimitMin, so any pair of values is accepted.
     */
    private double  paidRateMax         = 0.00;     //（分保险种）最大赔付率
    private double  paidRateMin         = 0.00;     //（分保险种）最小赔付率
    private double  paidLimitMax        = 0.00;     //（分保险种）最高调保保费限额
    private double  paidLimitMin        = 0.00;     //（分保险种）最低调保保费限额
    private double  adjustRate          = 0.00;     //保费调整比例
    private DateTime  adjustDate          = new DateTime();      //保费调整基期
    private String  flag                = "";       //标志
    /**
     * 合同编号
     * @param treatyNo 设置合同编号
     */	
    public void setTreatyNo(String treatyNo){
    	// String setters pass their argument through StringUtils.rightTrim; the double and
    	// DateTime setters store it unchanged.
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
     * 分保层次
     * @param layerNo 设置分保层次
     */	
    public void setLayerNo(String layerNo){
    	this.layerNo = StringUtils.rightTrim(layerNo);
    }

    /**
     * 分保层次
     * @return layerNo 取得分保层次
     */	
    public String getLayerNo(){
    	return this.layerNo;
    }
    /**
     * 分保部分
     * @param sectionNo 设置分保部分
     */	
    public void setSectionNo(String sectionNo){
    	this.sectionNo = StringUtils.rightTrim(sectionNo);
    }

    /**
     * 分保部分
     * @return sectionNo 取得分保部分
     */	
    public String getSectionNo(){
    	return this.sectionNo;
    }
    /**
     * （分保险种）最大赔付率
     * @param paidRateMax 设置（分保险种）最大赔付率
     */	
    public void setPaidRateMax(double paidRateMax){
    	this.paidRateMax = paidRateMax;
    }

    /**
     * （分保险种）最大赔付率
     * @return paidRateMax 取得（分保险种）最大赔付率
     */	
    public double getPaidRateMax(){
    	return this.paidRateMax;
    }
    /**
     * （分保险种）最小赔付率
     * @param paidRateMin 设置（分保险种）最小赔付率
     */	
    public void setPaidRateMin(double paidRateMin){
    	this.paidRateMin = paidRateMin;
    }

    /**
     * （分保险种）最小赔付率
     * @return paidRateMin 取得（分保险种）最小赔付率
     */	
    public double getPaidRateMin(){
    	return this.paidRateMin;
    }
    /**
     * （分保险种）最高调保保费限额
     * @param paidLimitMax 设置（分保险种）最高调保保费限额
     */	
    public void setPaidLimitMax(double paidLimitMax){
    	this.paidLimitMax = paidLimitMax;
    }

    /**
     * （分保险种）最高调保保费限额
     * @return paidLimitMax 取得（分保险种）最高调保保费限额
     */	
    public double getPaidLimitMax(){
    	return this.paidLimitMax;
    }
    /**
     * （分保险种）最低调保保费限额
     * @param paidLimitMin 设置（分保险种）最低调保保费限额
     */	
    public void setPaidLimitMin(double paidLimitMin){
    	this.paidLimitMin = paidLimitMin;
    }

    /**
     * （分保险种）最低调保保费限额
     * @return paidLimitMin 取得（分保险种）最低调保保费限额
     */	
    public double getPaidLimitMin(){
    	return this.paidLimitMin;
    }
    /**
     * 保费调整比例
     * @param adjustRate 设置保费调整比例
     */	
    public void setAdjustRate(double adjustRate){
    	this.adjustRate = adjustRate;
    }

    /**
     * 保费调整比例
     * @return adjustRate 取得保费调整比例
     */	
    public double getAdjustRate(){
    	return this.adjustRate;
    }
    /**
     * 保费调整基期
     * @param adjustDate 设置保费调整基期
     */	
    public void setAdjustDate(DateTime adjustDate){
    	// The reference is stored as passed, so a null argument leaves adjustDate null.
    	this.adjustDate = adjustDate;
    }

    /**
     * 保费调整基期
     * @return adjustDate 取得保费调整基期
     */	
    public DateTime getAdjustDate(){
    	return this.adjustDate;
    }
    /**
     * 标志
     * @param flag 设置标志
     */	
    public void setFlag(String flag){
    	this.flag = StringUtils.rightTrim(flag);
    }

    /**
     * 标志
     * @return flag 取得标志
     */	
    public String getFlag(){
    	return this.flag;
    }

}
