/*
 * Extends the reinsurer record with four display-name strings, each defaulting to empty. The
 * setters for the reins type, valid status and currency flag names right-trim their input, while
 * the reins kind name is stored as passed.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpPReinsDto extends PrpPReinsDtoBase implements Serializable {

    /**
     * Derived from the class name's hash, so the value stays the same across builds but changes if
     * the class is renamed or moved, and instances serialized before such a change can no longer
     * be read.
     */
    private static final long serialVersionUID = PrpPReinsDto.class.getName().hashCode();

    private String ReinsTypeName = "";
    
    private String ValidStatusName = "";
    
    private String CurrencyFlagName = "";
    
    private String ReinsKindName = "";
    
 

    /**
     * @param reinsTypeName the reinsTypeName to set
     */
    public void setReinsTypeName(String ReinsTypeName) {
        this.ReinsTypeName = StringUtils.rightTrim(ReinsTypeName);
    }

    /**
     * @return the reinsTypeName
     */
    public String getReinsTypeName() {
        return ReinsTypeName;
    }

    /**
     * @param validStatusName the validStatusName to set
     */
    public void setValidStatusName(String ValidStatusName) {
        this.ValidStatusName = StringUtils.rightTrim(ValidStatusName);
    }

    /**
     * @return the validStatusName
     */
    public String getValidStatusName() {
        return ValidStatusName;
    }

    /**
     * @param currencyFlagName the currencyFlagName to set
     */
    public void setCurrencyFlagName(String CurrencyFlagName) {
        this.CurrencyFlagName = StringUtils.rightTrim(CurrencyFlagName);
    }

    /**
     * @return the currencyFlagName
     */
    public String getCurrencyFlagName() {
        return CurrencyFlagName;
    }


	public String getReinsKindName() {
		return ReinsKindName;
	}

	public void setReinsKindName(String reinsKindName) {
		// Stores the value untrimmed, unlike the other three name setters.
		ReinsKindName = reinsKindName;
	}

    
    
}
