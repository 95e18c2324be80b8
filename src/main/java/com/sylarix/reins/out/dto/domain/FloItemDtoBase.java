/*
 * Holds one insured-item line of a claim: claim, pay, compensation and policy numbers, a double
 * item serial number, risk and kind codes, item details, a currency, paid and refused amounts,
 * remarks and a flag. Each String setter passes its value through StringUtils.rightTrim, while the
 * doubles are stored as given. Fields start empty or at 0d. No serialVersionUID is declared, so
 * the JVM computes one from the class structure. FloItemDto adds fee and kind name on top.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FloItemDtoBase implements Serializable {

    private String claimNo = ""; //赔案号
    private String payNo = ""; //给付序号
    private String compensateNo = ""; //赔付序列号
    private String policyNo = ""; //保单号
    /**
     * A double, so an integral serial number reads back as a value such as 2.0. It is exact only
     * up to 2^53.
     */
    private double serialNo = 0d; //标的序号
    private String riskCode = ""; //险种代码
    private String kindCode = ""; //险别代码
    private String itemName = ""; //标的名称
    private String planeType = ""; //飞行器类型
    private String registNo = ""; //登记号
    private String currency = ""; //币种
    /**
     * pay and nopay are kept separately. Nothing here checks that they add up to any total or that
     * either is non-negative.
     */
    private double pay = 0d; //标的赔付金额
    private double nopay = 0d; //被拒绝金额
    private String remarks = ""; //备注
    private String flag = ""; //是否处理摊回标志

    public FloItemDtoBase() {
    }

    public void setClaimNo(String value) {
        this.claimNo = StringUtils.rightTrim(value);
    }

    public String getClaimNo() {
        return this.claimNo;
    }

    public void setPayNo(String value) {
        this.payNo = StringUtils.rightTrim(value);
    }

    public String getPayNo() {
        return this.payNo;
    }

    public void setCompensateNo(String value) {
        this.compensateNo = StringUtils.rightTrim(value);
    }

    public String getCompensateNo() {
        return this.compensateNo;
    }

    public void setPolicyNo(String value) {
        this.policyNo = StringUtils.rightTrim(value);
    }

    public String getPolicyNo() {
        return this.policyNo;
    }

    /**
     * Any double is accepted, including fractional values. No check is made that it is a whole
     * number.
     */
    public void setSerialNo(double value) {
        this.serialNo = value;
    }

    public double getSerialNo() {
        return this.serialNo;
    }

    public void setRiskCode(String value) {
        this.riskCode = StringUtils.rightTrim(value);
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    public void setKindCode(String value) {
        this.kindCode = StringUtils.rightTrim(value);
    }

    public String getKindCode() {
        return this.kindCode;
    }

    public void setItemName(String value) {
        this.itemName = StringUtils.rightTrim(value);
    }

    public String getItemName() {
        return this.itemName;
    }

    public void setPlaneType(String value) {
        this.planeType = StringUtils.rightTrim(value);
    }

    public String getPlaneType() {
        return this.planeType;
    }

    public void setRegistNo(String value) {
        this.registNo = StringUtils.rightTrim(value);
    }

    public String getRegistNo() {
        return this.registNo;
    }

    public void setCurrency(String value) {
        this.currency = StringUtils.rightTrim(value);
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setPay(double value) {
        this.pay = value;
    }

    public double getPay() {
        return this.pay;
    }

    /**
     * Stored unchanged, with no relation enforced to pay.
     */
    public void setNopay(double value) {
        this.nopay = value;
    }

    public double getNopay() {
        return this.nopay;
    }

    public void setRemarks(String value) {
        this.remarks = StringUtils.rightTrim(value);
    }

    public String getRemarks() {
        return this.remarks;
    }

    /**
     * Passes through rightTrim like the other String setters. No set of allowed values is checked
     * in this class.
     */
    public void setFlag(String value) {
        this.flag = StringUtils.rightTrim(value);
    }

    public String getFlag() {
        return this.flag;
    }
}
