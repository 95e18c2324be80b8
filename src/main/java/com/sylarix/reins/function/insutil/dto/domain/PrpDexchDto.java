/*
 * Holds one exchange rate entry: a date, a base currency, a target currency, the rate and a
 * status. The string setters store the StringUtils.rightTrim result, while the date and rate
 * setters store their arguments untouched.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpDexch 兑换率表
 */
public class PrpDexchDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 兑换率日期 */
    private DateTime exchDate = new DateTime();
    /** 基础币别 */
    private String baseCurrency = "";
    /** 兑换币别 */
    private String exchCurrency = "";
    /** 兑换率 */
    private double exchRate = 0;
    /** 有效状态 */
    private String validStatus = "";

    /**
     * Stores the given reference itself rather than a copy, and null is accepted.
     */
    public void setExchDate(DateTime exchDate) {
        this.exchDate = exchDate;
    }

    /**
     * On a fresh instance this returns the DateTime built by the field initializer, so it is not
     * null. After setExchDate it returns whatever reference was set, including null.
     */
    public DateTime getExchDate() {
        return exchDate;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = StringUtils.rightTrim(baseCurrency);
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public void setExchCurrency(String exchCurrency) {
        this.exchCurrency = StringUtils.rightTrim(exchCurrency);
    }

    public String getExchCurrency() {
        return exchCurrency;
    }

    /**
     * There is no range check, so zero, negative or NaN rates are stored as given.
     */
    public void setExchRate(double exchRate) {
        this.exchRate = exchRate;
    }

    public double getExchRate() {
        return exchRate;
    }

    public void setValidStatus(String validStatus) {
        this.validStatus = StringUtils.rightTrim(validStatus);
    }

    public String getValidStatus() {
        return validStatus;
    }
}
