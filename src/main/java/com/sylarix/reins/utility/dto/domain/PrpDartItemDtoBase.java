/*
 * Holds one account item definition row: year, operation, account and treaty type codes, two
 * code-name pairs, an item flag, voucher type, operator, operation date and an article flag. Every
 * String setter stores StringUtils.rightTrim of its argument, and the single DateTime field is
 * stored as passed. Fields start empty or as a new DateTime, so reading an untouched instance
 * yields no nulls.
 */
package com.sylarix.reins.utility.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Description: 账目项目定义实体类Base</p>
 */

public class PrpDartItemDtoBase implements Serializable {
    /**
     * Taken from String.hashCode of the class name, so it is the same on every JVM but is tied to
     * the class name and package.
     */
    private static final long serialVersionUID = PrpDartItemDtoBase.class.getName().hashCode();
    /**
     * accYear is text, so filtering or ordering by year compares strings rather than numbers.
     */
    private String accYear = "";
    private String optType = "";
    private String accType = "";
    private String treatyType = "";
    /**
     * accItemCode with accItemName and itemCode with itemName are independent pairs. No method
     * ties a name to its code.
     */
    private String accItemCode = "";
    private String accItemName = "";
    private String itemCode = "";
    private String itemName = "";
    private String itemFlag = "";
    private String voucherType = "";
    private String operatorCode = "";
    private DateTime operateDate = new DateTime();
    private String articleFlag = "";

    public PrpDartItemDtoBase() {
    }

    public void setAccYear(String accYear) {
        this.accYear = StringUtils.rightTrim(accYear);
    }

    public String getAccYear() {
        return accYear;
    }

    public void setOptType(String optType) {
        this.optType = StringUtils.rightTrim(optType);
    }

    public String getOptType() {
        return optType;
    }

    public void setAccType(String accType) {
        this.accType = StringUtils.rightTrim(accType);
    }

    public String getAccType() {
        return accType;
    }

    public void setTreatyType(String treatyType) {
        this.treatyType = StringUtils.rightTrim(treatyType);
    }

    public String getTreatyType() {
        return treatyType;
    }

    public void setAccItemCode(String accItemCode) {
        this.accItemCode = StringUtils.rightTrim(accItemCode);
    }

    public String getAccItemCode() {
        return accItemCode;
    }

    public void setAccItemName(String accItemName) {
        this.accItemName = StringUtils.rightTrim(accItemName);
    }

    public String getAccItemName() {
        return accItemName;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = StringUtils.rightTrim(itemCode);
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = StringUtils.rightTrim(itemName);
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemFlag(String itemFlag) {
        this.itemFlag = StringUtils.rightTrim(itemFlag);
    }

    public String getItemFlag() {
        return itemFlag;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = StringUtils.rightTrim(voucherType);
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = StringUtils.rightTrim(operatorCode);
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    /**
     * This is the only setter in the class without rightTrim. Passing null makes getOperateDate
     * return null instead of the initial DateTime.
     */
    public void setOperateDate(DateTime operateDate) {
        this.operateDate = operateDate;
    }

    public DateTime getOperateDate() {
        return operateDate;
    }

    public void setArticleFlag(String articleFlag) {
        this.articleFlag = StringUtils.rightTrim(articleFlag);
    }

    public String getArticleFlag() {
        return articleFlag;
    }
}
