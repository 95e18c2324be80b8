/*
 * Holds a risk code, an item code and an item name, all starting as empty strings. Setters store
 * the StringUtils.rightTrim result, and getters return the fields unchanged.
 */
package com.sylarix.reins.function.insutil.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpDitem 标的代码表
 */
public class PrpDitemDto implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 险种代码 */
    private String riskCode = "";
    /** 标的代码 */
    private String itemCode = "";
    /** 标的中文名称 */
    private String itemCName = "";

    /**
     * riskCode and itemCode are set separately, and this class never checks them against each
     * other.
     */
    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return riskCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = StringUtils.rightTrim(itemCode);
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCName(String itemCName) {
        this.itemCName = StringUtils.rightTrim(itemCName);
    }

    public String getItemCName() {
        return itemCName;
    }
}
