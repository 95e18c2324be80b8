/*
 * Holds a currency code, its name and an account book code, all starting as empty strings. Setters
 * store the StringUtils.rightTrim result, and getters return the field unchanged.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpDcurrency 币别代码表
 */
public class PrpDcurrencyDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 币别代码 */
    private String currencyCode = "";
    /** 币别中文名称 */
    private String currencyCName = "";
    /** 账套代码 */
    private String accBookCode = "";

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = StringUtils.rightTrim(currencyCode);
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCName(String currencyCName) {
        this.currencyCName = StringUtils.rightTrim(currencyCName);
    }

    public String getCurrencyCName() {
        return currencyCName;
    }

    /**
     * accBookCode is stored alongside the currency with no check on how the two relate, so one
     * instance pairs one currency with one book code.
     */
    public void setAccBookCode(String accBookCode) {
        this.accBookCode = StringUtils.rightTrim(accBookCode);
    }

    public String getAccBookCode() {
        return accBookCode;
    }
}
