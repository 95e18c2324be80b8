/*
 * Holds a record tying a certificate number, treaty, accounting period, settlement number, a
 * document number and a voucher type together, with operator and timing details. Every field is a
 * String, including the operate and receive times, and each starts empty. Each setter passes its
 * value through StringUtils.rightTrim before storing it. No serialVersionUID is declared, so Java
 * serialization uses a value computed from the class structure, which changes when members change.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FjVouRelateDtoBase implements Serializable {

    private String certifyNo = "";
    private String treatyNo = "";
    private String accPeriod = "";
    private String settleNo = "";
    private String myDocuNo = "";
    private String voucherType = "";
    private String accType = "";
    private String operatorCode = "";
    /**
     * Kept as free text: no date parsing or format check happens in this class, so producers and
     * readers must agree on the layout.
     */
    private String operateDTime = "";
    private String receiveDTime = "";

    public FjVouRelateDtoBase() {
    }

    /**
     * Every setter below follows this pattern, so read-back values are the rightTrim result rather
     * than the raw input.
     */
    public void setCertifyNo(String value) {
        this.certifyNo = StringUtils.rightTrim(value);
    }

    public String getCertifyNo() {
        return this.certifyNo;
    }

    public void setTreatyNo(String value) {
        this.treatyNo = StringUtils.rightTrim(value);
    }

    public String getTreatyNo() {
        return this.treatyNo;
    }

    public void setAccPeriod(String value) {
        this.accPeriod = StringUtils.rightTrim(value);
    }

    public String getAccPeriod() {
        return this.accPeriod;
    }

    public void setSettleNo(String value) {
        this.settleNo = StringUtils.rightTrim(value);
    }

    public String getSettleNo() {
        return this.settleNo;
    }

    public void setMyDocuNo(String value) {
        this.myDocuNo = StringUtils.rightTrim(value);
    }

    public String getMyDocuNo() {
        return this.myDocuNo;
    }

    public void setVoucherType(String value) {
        this.voucherType = StringUtils.rightTrim(value);
    }

    public String getVoucherType() {
        return this.voucherType;
    }

    public void setAccType(String value) {
        this.accType = StringUtils.rightTrim(value);
    }

    public String getAccType() {
        return this.accType;
    }

    public void setOperatorCode(String value) {
        this.operatorCode = StringUtils.rightTrim(value);
    }

    public String getOperatorCode() {
        return this.operatorCode;
    }

    public void setOperateDTime(String value) {
        this.operateDTime = StringUtils.rightTrim(value);
    }

    public String getOperateDTime() {
        return this.operateDTime;
    }

    /**
     * Set independently of operateDTime. No order or comparison between the two times is enforced.
     */
    public void setReceiveDTime(String value) {
        this.receiveDTime = StringUtils.rightTrim(value);
    }

    public String getReceiveDTime() {
        return this.receiveDTime;
    }

}
