package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Title: FhXCompanyDto</p>
 * <p>Description: 合同分保公司表</p>
 * 
 */
public class FhXCompanyDtoBase implements Serializable {
    /**
     * All six fields are strings that start as "". Every setter routes its argument through
     * StringUtils.rightTrim, so stored values are always the rightTrim result.
     */
    private static final long serialVersionUID = 1L;
    
    private String  treatyNo            = "";       //合同编号
    private String  layerNo             = "";       //分保层次
    private String  sectionNo           = "";       //分保部分
    private String  comCode             = "";       //分保公司代码
    /**
     * comCName is stored independently of comCode. Setting the code neither looks up nor changes
     * the name.
     */
    private String  comCName           = "";       //分保公司名称
    private String  flag                = "";       //标志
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
     * 分保公司代码
     * @param comCode 设置分保公司代码
     */	
    public void setComCode(String comCode){
    	this.comCode = StringUtils.rightTrim(comCode);
    }

    /**
     * 分保公司代码
     * @return comCode 取得分保公司代码
     */	
    public String getComCode(){
    	return this.comCode;
    }
    /**
     * 分保公司名称
     * @param comCName 设置分保公司名称
     */	
    public void setComCName(String comCName){
    	this.comCName = StringUtils.rightTrim(comCName);
    }

    /**
     * 分保公司名称
     * @return comCName 取得分保公司名称
     */	
    public String getComCName(){
    	return this.comCName;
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
