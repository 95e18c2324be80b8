/*
 * Base data for a risk-rate row: treaty and serial number, account and operation type, reinsurer,
 * risk, layer, item, share figures, currency, bill number, payment data and sub-risk
 * classification. Every field starts at a non-null default: an empty string for most strings, 0 or
 * 0.0 for numbers, "00" for policyType and a new DateTime for payDate. An unset row can therefore
 * be read without null checks. Setters for the code-like strings route values through
 * StringUtils.rightTrim, while the rest store what they are given. FhXRiskRateDto extends this
 * class and copies all of these fields in autoFhXRiskRateDto.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhXRiskRateDtoBase implements Serializable{

    /**
     * Part of the serialized form of every subclass instance; keep it unchanged unless previously
     * serialized objects should become unreadable.
     */
    private static final long serialVersionUID = 1L;
    /** 合同号Caption */
    private String treatyNo = "";
    /** 合约序号 */
    private int serialNo = 0;
    /** 账户类型（0 保单 1 赔案） */
    private String accType = "";
    /** 分入、分出 */
    private String optType = "";
    /** 再保公司代码 */
    private String reinsCode = ""; 
    /** 再保公司名称 */
    private String reinsName = ""; 
    /** 险种代码 */
    private String riskCode = ""; 
    /** 险种名称 */
    private String riskName = ""; 
    
    /** 层序号 */
    private String layerNo = ""; 
    /** 项目代码 */
    private String itemCode = ""; 
    /** 项目比率Caption */
    private double itemRate = 0.00D;
    /** 项目值Caption */
    private double itemValue = 0.00D; 
    /** 分入、分出比例 */
    private double shareRate = 0.00D;
    /** 分保费 */
    private double  shareValue = 0.00D;
    /** 本期摊回赔款 */
    private double   shareValue3 = 0.00D; 
    private String  businessType1 = "";
    /** 账单号 **/
    private String accNo   ="";
    /** 币种(原币)*/
    private String currency = "";
    /** 是否计算Flag（0计算 ） */
    private String flag = "";
    /** 保单类型 **/
    private String policyType = "00";
    /**
     * Section key, stored as given by setSectionNo, whereas FhXSectionDtoBase.setSectionNo trims
     * it, so the same key may be held differently in the two classes.
     */
    private String sectionNo = "";
	/** 层名称 **/
	private String layerName = "";
	/** 最后缴费日期 **/
	private DateTime payDate = new DateTime();
	/** 缴费次数 **/
	private String payNo = "";
	/** 分保方代码 **/
	private String freinsCode = "";
	/** 分保方名称 **/
	private String freinsName = "";
	/** 险种大类代码 **/
    private String riskCodeSub = "";
    /** 险种类别 **/
    private String riskNameSub = "";
    
	/**
	 * Stores the result of StringUtils.rightTrim rather than the raw argument, so getTreatyNo
	 * returns that result, which need not equal what was passed in.
	 */
	public void setTreatyNo(String value) {
         this.treatyNo = StringUtils.rightTrim(value) ;
    }

    public String getTreatyNo() {
        return this.treatyNo;
    }

    /**
     * Plain int defaulting to 0, so an unset serial number cannot be told apart from an explicit
     * 0.
     */
    public void setSerialNo(int value) {
        this.serialNo = value;
    }

    public int getSerialNo() {
        return this.serialNo;
    }

    public void setAccType(String value) {
        this.accType = StringUtils.rightTrim(value) ;
    }

    public String getAccType() {
        return this.accType;
    }

    public void setOptType(String value) {
        this.optType = StringUtils.rightTrim(value) ;
    }

    public String getOptType() {
        return this.optType;
    }

    public void setReinsCode(String value) {
        this.reinsCode = StringUtils.rightTrim(value) ;
    }

    public String getReinsCode() {
        return this.reinsCode;
    }

    public void setReinsName(String value) {
        this.reinsName = StringUtils.rightTrim(value) ;
    }

    public String getReinsName() {
        return this.reinsName;
    }

    public void setRiskCode(String value) {
        this.riskCode = StringUtils.rightTrim(value) ;
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    public void setLayerNo(String value) {
        this.layerNo = StringUtils.rightTrim(value) ;
    }

    public String getLayerNo() {
        return this.layerNo;
    }

    public void setItemCode(String value) {
        this.itemCode = StringUtils.rightTrim(value) ;
    }

    public String getItemCode() {
        return this.itemCode;
    }

    public void setItemRate(double value) {
        this.itemRate = value;
    }

    public double getItemRate() {
        return this.itemRate;
    }

    public void setItemValue(double value) {
        this.itemValue = value;
    }

    public double getItemValue() {
        return this.itemValue;
    }

    /**
     * No range check on this or the other double setters; negative values or NaN are stored as
     * given.
     */
    public void setShareRate(double value) {
        this.shareRate = value;
    }

    public double getShareRate() {
        return this.shareRate;
    }

    public void setShareValue(double value) {
        this.shareValue = value;
    }

    public double getShareValue() {
        return this.shareValue;
    }

    public void setBusinessType1(String value) {
        this.businessType1 = StringUtils.rightTrim(value) ;  
    }

    public String getBusinessType1() {
        return this.businessType1;
    }
    
    public  void setAccNo(String value){
    	this.accNo=StringUtils.rightTrim(value);
    }
    
    public String getAccNo(){
    	return this.accNo;
    }
 
    public void setFlag(String value) {
        this.flag = StringUtils.rightTrim(value) ;
    }

    public String getFlag() {
        return this.flag;
    }

	public String getRiskName() {
		return riskName;
	}

	/**
	 * Unlike setRiskCode, this stores the name without passing it through StringUtils.rightTrim.
	 */
	public void setRiskName(String riskName) {
		this.riskName = riskName;
	}

	public String getCurrency() {
		return currency;
	}

	/**
	 * Stored untrimmed, while FhXSectionDtoBase.setCurrency trims its currency, so the two classes
	 * handle this field differently.
	 */
	public void setCurrency(String currency) {
	
		this.currency = currency;
	}

	public double getShareValue3() {
		return shareValue3;
	}

	public void setShareValue3(double shareValue3) {
		this.shareValue3 = shareValue3;
	}

	public String getPolicyType() {
		return policyType;
	}

	/**
	 * Assigns the argument directly with no trimming, so passing null replaces the "00" default
	 * with null.
	 */
	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}
	
    public String getSectionNo() {
		return sectionNo;
	}

	public void setSectionNo(String sectionNo) {
		this.sectionNo = sectionNo;
	}

	public String getLayerName() {
		return layerName;
	}

	public void setLayerName(String layerName) {
		this.layerName = layerName;
	}

	public DateTime getPayDate() {
		return payDate;
	}

	/**
	 * Keeps the caller's DateTime reference without copying, so the DTO and the caller then hold
	 * the same object.
	 */
	public void setPayDate(DateTime payDate) {
		this.payDate = payDate;
	}

	public String getPayNo() {
		return payNo;
	}

	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}

	public String getFreinsCode() {
		return freinsCode;
	}

	public void setFreinsCode(String freinsCode) {
		this.freinsCode = freinsCode;
	}

	public String getFreinsName() {
		return freinsName;
	}

	public void setFreinsName(String freinsName) {
		this.freinsName = freinsName;
	}

	public String getRiskCodeSub() {
		return riskCodeSub;
	}

	public void setRiskCodeSub(String riskCodeSub) {
		this.riskCodeSub = riskCodeSub;
	}

	public String getRiskNameSub() {
		return riskNameSub;
	}

	public void setRiskNameSub(String riskNameSub) {
		this.riskNameSub = riskNameSub;
	}
    
}
