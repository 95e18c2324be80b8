/*
 * Extends the interest bean with a currency name, stored as the StringUtils.rightTrim result. The
 * name is independent of the inherited currency code, so setting one never changes the other.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>fhInterest</p>
 *
 */
public class FhInterestDto extends FhInterestDtoBase implements Serializable {
    /**序列号*/
    private static final long serialVersionUID =  FhInterestDto.class.getName().hashCode();
    public FhInterestDto() {
    }
    
    /**币种名称*/
    private  String currencyName="";
    public void setCurrencyName(String aCurrencyName) {
    	currencyName = StringUtils.rightTrim(aCurrencyName);
    }

    /**
    * 获得币种名称
    * @return String
    */
    public String getCurrencyName() {
        return currencyName;
    }
}
