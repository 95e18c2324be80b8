/*
 * Holds one expense line of a claim: a claim number, an item sequence number, a code, a name, a
 * rate, two currency and amount pairs, an income/expense flag and a validity flag. String setters
 * trim through StringUtils.rightTrim, numeric setters store values unchanged, and no amount is
 * computed from another.
 */
package com.sylarix.reins.common.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 
 * 摊回费用信息表
 */
public class FzItemDtoBase implements Serializable {
	
	/**
	 * Taken from the class name's hash code, so it changes if the class is renamed or moved to
	 * another package.
	 */
	private static final long serialVersionUID = FzItemDtoBase.class.getName().hashCode();

    private String accNo = ""; // 赔案号

    private int itemNo = 0; // 计价信息分项序号

    private String itemCode = ""; // 代码

    private String itemName = ""; // 名称

    /**
     * Stored as a plain double; nothing here applies the rate to itemValue or itemValue1.
     */
    private double itemRate = 0.0; // 费用比例

    private String currency1 = ""; // 币种1

    /**
     * itemValue1 pairs with currency1, and itemValue pairs with currency; the two pairs are kept
     * separately and never converted here.
     */
    private double itemValue1 = 0.0; // 费用1

    private String currency = ""; // 币种

    private double itemValue = 0.0; // 费用

    private String itemFlag = ""; // 收支标志

    private String flag = ""; // 有效标志


    /**
     * 赔案号
     */
    public void setAccNo(String tAccNo) {
        accNo = StringUtils.rightTrim(tAccNo);
    }

    public String getAccNo() {
        return accNo;
    }

    /**
     * 计价信息分项序号
     */
    public void setItemNo(int tItemNo) {
        // Any int is accepted, and 0 is also the default, so an unset sequence number reads as 0.
        itemNo = tItemNo;
    }

    public int getItemNo() {
        return itemNo;
    }

    /**
     * 代码
     */
    public void setItemCode(String tItemCode) {
        itemCode = StringUtils.rightTrim(tItemCode);
    }

    public String getItemCode() {
        return itemCode;
    }

    /**
     * 名称
     */
    public void setItemName(String tItemName) {
        itemName = StringUtils.rightTrim(tItemName);
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * 费用比例
     */
    public void setItemRate(double tItemRate) {
        itemRate = tItemRate;
    }

    public double getItemRate() {
        return itemRate;
    }

    /**
     * 币种1
     */
    public void setCurrency1(String tCurrency1) {
        currency1 = StringUtils.rightTrim(tCurrency1);
    }

    public String getCurrency1() {
        return currency1;
    }

    /**
     * 费用1
     */
    public void setItemValue1(double tItemValue1) {
        itemValue1 = tItemValue1;
    }

    public double getItemValue1() {
        return itemValue1;
    }

    /**
     * 币种
     */
    public void setCurrency(String tCurrency) {
        currency = StringUtils.rightTrim(tCurrency);
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * 费用
     */
    public void setItemValue(double tItemValue) {
        itemValue = tItemValue;
    }

    public double getItemValue() {
        return itemValue;
    }

    /**
     * 收支标志
     */
    public void setItemFlag(String tItemFlag) {
        itemFlag = StringUtils.rightTrim(tItemFlag);
    }

    public String getItemFlag() {
        return itemFlag;
    }

    /**
     * 有效标志
     */
    public void setFlag(String tFlag) {
        flag = StringUtils.rightTrim(tFlag);
    }

    public String getFlag() {
        return flag;
    }

}
