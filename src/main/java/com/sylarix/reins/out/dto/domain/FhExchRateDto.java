/*
 * Adds display names to the exchange-rate bean: a valid-status name, a base-currency name and an
 * exchange-currency name. Each defaults to an empty string and is stored through
 * StringUtils.rightTrim.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>fhExchRate</p>
 *
 */
public class FhExchRateDto extends FhExchRateDtoBase implements Serializable {
    /**序列号*/
    private static final long serialVersionUID =  FhExchRateDto.class.getName().hashCode();
    public FhExchRateDto() {
    }
    
    /**生效状态名称*/
    private  String validStatusName="";
    /**币种名称*/
    private  String currencyName="";
    /**本位币名称*/
    private  String baseCurrencyName="";
    /**汇率币名称*/
    private  String exchCurrencyName="";
    /**
     * These name fields are separate from the codes in the base class. Setting validStatus,
     * baseCurrency or exchCurrency does not fill in the matching name, so callers must set both.
     */
    public void setValidStatusName(String aValidStatusName) {
    	validStatusName = StringUtils.rightTrim(aValidStatusName);
    }

    /**
    * 获得生效状态名称
    * @return String
    */
    public String getValidStatusName() {
        return validStatusName;
    }
    
    public void setBaseCurrencyName(String aBaseCurrencyName) {
    	baseCurrencyName = StringUtils.rightTrim(aBaseCurrencyName);
    }

    /**
    * 获得本位币名称
    * @return String
    */
    public String getBaseCurrencyName() {
        return baseCurrencyName;
    }
    
    public void setExchCurrencyName(String aExchCurrencyName) {
    	exchCurrencyName = StringUtils.rightTrim(aExchCurrencyName);
    }

    /**
    * 获得汇率币名称
    * @return String
    */
    public String getExchCurrencyName() {
        return exchCurrencyName;
    }
}
