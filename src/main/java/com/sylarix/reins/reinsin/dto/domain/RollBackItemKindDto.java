/*
 * Serializable holder for one item kind's code, name and amount. The two strings are stored after
 * StringUtils.rightTrim, and the amount is stored as given.
 */
package com.sylarix.reins.reinsin.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 回退的险别及其金额
 */
public class RollBackItemKindDto implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Defaults keep the getters non-null before any setter runs.
     */
    private String itemKindCode = "";
    private String itemKindName = "";
    private double itemKindAmount = 0;

    public void setItemKindCode(String itemKindCode) {
        this.itemKindCode = StringUtils.rightTrim(itemKindCode);
    }

    public String getItemKindCode() {
        return this.itemKindCode;
    }

    public void setItemKindName(String itemKindName) {
        this.itemKindName = StringUtils.rightTrim(itemKindName);
    }

    public String getItemKindName() {
        return this.itemKindName;
    }

    public void setItemKindAmount(double itemKindAmount) {
        // Any double is stored, including zero or negative, with no rounding.
        this.itemKindAmount = itemKindAmount;
    }

    public double getItemKindAmount() {
        return this.itemKindAmount;
    }
}
