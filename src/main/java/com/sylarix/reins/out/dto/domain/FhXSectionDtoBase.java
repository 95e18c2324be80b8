/*
 * Base data for one section of a treaty layer: treaty and layer keys, section id and name,
 * currency, start and end points and limits with their calculation methods, estimated GNPI,
 * premium and rates, MDP, remark and flag. Every field defaults to an empty string or 0.0. Every
 * String setter passes its value through StringUtils.rightTrim, and every double setter stores its
 * value unchanged. Nothing checks that start values lie below end values. FhXSectionDto extends
 * this class with actual results and the risk list.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhXSectionDtoBase implements Serializable {
	/**
	 * Part of the serialized form of FhXSectionDto as well; changing it makes previously
	 * serialized sections unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
    /** 合同号Caption **/
    private String treatyNo = "";
    /** 层次号Caption **/
    private String layerNo = "";
    /** 层次名Caption **/
    private String layerCdesc = "";
	/** 层次段ID **/
	private String sectionNo = "";
	/** 层次段名 **/
	private String sectionName = "";
	/** 币种 **/
	private String currency = "";
	/** 层次段起始点 **/
	private double startPoint = 0.00D;
	/** 层次段起始限额(annual) **/
	private double startLimit = 0.00D;
	/** 成数上限 **/
	private double endPoint = 0.00D;
	/** 层次段结束限额(annual) **/
	private double endLimit = 0.00D;
	/** 层次段起始限额计算方式 **/
	private String startMethod = "";
	/** 层次段结束限额计算方式 **/
	private String endMethod = "";
	/** 预估成数保费GNPI **/
	private double estiGnpi = 0.00D;
	/** 预估再保险费率GNPIRate **/
	private double estiGnpiRate = 0.00D;
	/** 预估再保险费Premium **/
	private double estiPremium = 0.00D;
	/** 预估再保险费率PremiumRate **/
	private double estiPremiumRate = 0.00D;
	/** 最小临时保费（MDP） **/
	private double mdp = 0.00D;
	/** 再保险费率备注 **/
	private String remark = "";
	private String flag = "";
	
	
	/**
	 * Trimmed the same way as FhXRiskRateDtoBase.setTreatyNo, so treaty numbers in both classes
	 * pass through StringUtils.rightTrim.
	 */
	public void setTreatyNo(String value) {
        this.treatyNo = StringUtils.rightTrim(value) ;
    }

    public String getTreatyNo() {
        return this.treatyNo;
    }

    public void setLayerNo(String value) {
        this.layerNo = StringUtils.rightTrim(value) ;
    }

    public String getLayerNo() {
        return this.layerNo;
    }
    public void setLayerCdesc(String value) {
        this.layerCdesc = StringUtils.rightTrim(value) ;
    }

    public String getLayerCdesc() {
        return this.layerCdesc;
    }
    /**
     * Trimmed here but stored as given in FhXRiskRateDtoBase.setSectionNo, so the same section key
     * may be held differently in the two classes.
     */
    public void setSectionNo(String value) {
        this.sectionNo = StringUtils.rightTrim(value) ;
    }

    public String getSectionNo() {
        return this.sectionNo;
    }
    public void setSectionName(String value) {
        this.sectionName = StringUtils.rightTrim(value) ;
    }

    public String getSectionName() {
        return this.sectionName;
    }

    public void setCurrency(String value) {
        this.currency = StringUtils.rightTrim(value) ;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setStartPoint(double value) {
        this.startPoint = value;
    }

    public double getStartPoint() {
        return this.startPoint;
    }

    /**
     * Start and end limits are independent doubles; nothing enforces startLimit not exceeding
     * endLimit, nor a non-negative value.
     */
    public void setStartLimit(double value) {
        this.startLimit = value;
    }

    public double getStartLimit() {
        return this.startLimit;
    }

    public void setEndPoint(double value) {
        this.endPoint = value;
    }

    public double getEndPoint() {
        return this.endPoint;
    }

    public void setEndLimit(double value) {
        this.endLimit = value;
    }

    public double getEndLimit() {
        return this.endLimit;
    }
    public void setStartMethod(String value) {
        this.startMethod = StringUtils.rightTrim(value) ;
    }

    public String getStartMethod() {
        return this.startMethod;
    }
    
    public void setEndMethod(String value) {
        this.endMethod = StringUtils.rightTrim(value) ;
    }

    public String getEndMethod() {
        return this.endMethod;
    }
    public void setEstiGnpi(double value) {
        this.estiGnpi = value;
    }

    public double getEstiGnpi() {
        return this.estiGnpi;
    }
    
    public void setEstiGnpiRate(double value) {
        this.estiGnpiRate = value;
    }

    public double getEstiGnpiRate() {
        return this.estiGnpiRate;
    }

    public void setEstiPremium(double value) {
        this.estiPremium = value;
    }

    public double getEstiPremium() {
        return this.estiPremium;
    }

    public void setEstiPremiumRate(double value) {
        this.estiPremiumRate = value;
    }

    public double getEstiPremiumRate() {
        return this.estiPremiumRate;
    }

    /**
     * Stored as given; the 0.0 default cannot be told apart from an explicit zero minimum.
     */
    public void setMdp(double value) {
        this.mdp = value;
    }

    public double getMdp() {
        return this.mdp;
    }

    public void setRemark(String value) {
        this.remark = StringUtils.rightTrim(value) ;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setFlag(String value) {
        this.flag = StringUtils.rightTrim(value) ;
    }

    public String getFlag() {
        return this.flag;
    }


}
