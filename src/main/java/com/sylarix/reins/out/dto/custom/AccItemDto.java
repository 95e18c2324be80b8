/*
 * Holds one serializable expense-item line: an item code, currency, business and belong flags, an
 * amount, bill type, and tax fields. Every accessor is a plain field read or write with no checks
 * or rounding. The lower-case field names differ from the camel-case accessors, so bean-property
 * tools see itemCode, businessFlag, belongType and itemValue rather than the field names.
 */
package com.sylarix.reins.out.dto.custom;

import java.io.Serializable;

/**
 * <p>Description: 分保费用明细基类DTO </p>
 */

public class AccItemDto  implements Serializable{
	/**
	 * Renaming this field would not change the bean property itemCode, which comes from
	 * getItemCode and setItemCode; code that reads fields by reflection would see itemcode
	 * instead.
	 */
	private String itemcode = "";

    private String currency = "";

    /**
     * Exposed as businessFlag, whereas AccFloatCommisionDto exposes businessflag, so name-based
     * property copying between the two classes does not pair these values.
     */
    private String businessflag = "";

    private String belongtype = "";

    private double itemvalue = 0.0;

    private String accType = "";
    
    private String businessType1 = "";
    
    private String flag = "";
    
    /**
     * taxFlag, taxFee and vatTaxRate also appear with the same names and types in AccPayValueDto
     * and AccPremiumDto, so values can be copied across by property name; nothing here computes
     * taxFee from vatTaxRate.
     */
    private String taxFlag = "";
    
    private double taxFee = 0.0;
    
    private double vatTaxRate = 0.0;
    
    

    /**
     * setCurrency
     *
     * @param currency 币种
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * getCurrency
     *
     * @return String
     */
    public String getCurrency() {
        return this.currency;
    }

    /**
     * setItemCode
     *
     * @param itemCode 费用项目编码
     */
    public void setItemCode(String itemCode) {
        this.itemcode = itemCode;
    }

    /**
     * getItemCode
     *
     * @return String
     */
    public String getItemCode() {
        return this.itemcode;
    }

    /**
     * setBusinessFlag
     *
     * @param businessFlag 业务标识
     */
    public void setBusinessFlag(String businessFlag) {
        this.businessflag = businessFlag;
    }

    /**
     * getBusinessFlag
     *
     * @return String
     */
    public String getBusinessFlag() {
        return this.businessflag;
    }


    /**
     * setBelongType
     *
     * @param belongType 隶属标志
     */
    public void setBelongType(String belongType) {
        this.belongtype = belongType;
    }

    /**
     * getBelongType
     *
     * @return String
     */
    public String getBelongType() {
        return this.belongtype;
    }

    /**
     * setItemValue
     *
     * @param itemValue 合计
     */
    public void setItemValue(double itemValue) {
        this.itemvalue = itemValue;
    }

    /**
     * getItemValue
     *
     * @return double
     */
    public double getItemValue() {
        return this.itemvalue;
    }

    /**
     * setAccType
     *
     * @param accType 再保合单/分保分出合单类型
     */
    public void setAccType(String accType) {
        this.accType = accType;
    }

    /**
     * getAccType
     *
     * @return String
     */
    public String getAccType() {
        return this.accType;
    }

	public String getBusinessType1() {
		return businessType1;
	}

	public void setBusinessType1(String businessType1) {
		this.businessType1 = businessType1;
	}
	
	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getTaxFlag() {
		return taxFlag;
	}

	public void setTaxFlag(String taxFlag) {
		this.taxFlag = taxFlag;
	}
	public double getTaxFee() {
		return taxFee;
	}

	public void setTaxFee(double taxFee) {
		this.taxFee = taxFee;
	}
	public double getVatTaxRate() {
		return vatTaxRate;
	}

	public void setVatTaxRate(double vatTaxRate) {
		this.vatTaxRate = vatTaxRate;
	}

}
