/*
 * Holds one settlement record as bean properties. It covers settlement and payment identifiers,
 * bank and account details, double amounts, an operator, two approver slots, a sending step and
 * voucher numbers. Each String setter passes its value through StringUtils.rightTrim, while
 * doubles and DateTime values are stored unchanged. Fields start as empty strings, 0d or fresh
 * DateTime objects, so a new instance has no nulls. FjSettleDto is the concrete subtype built on
 * it.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FjSettleDtoBase implements Serializable {

    /**
     * Computed once from String.hashCode of the fully qualified class name. It therefore stays
     * constant as fields are added or removed, unlike the default value the JVM would derive from
     * the class structure, but it changes if the class is renamed or moved to another package.
     */
    private static final long serialVersionUID = FjSettleDtoBase.class.getName().
        hashCode();

    private String settleNo = "";
    private String settleType = "";
    private String payCode = "";
    private String payName = "";
    private String currency = "";
    /**
     * settleValue, bankComm and marginValue are independent doubles. No total or difference
     * between them is kept or checked in this class.
     */
    private double settleValue = 0d;
    private String bank = "";
    private String addr = "";
    private String accountName = "";
    private String accounts = "";
    private String settleFlag = "";
    private String payMode = "";
    private String voucherNo = "";
    private double bankComm = 0d;
    private String operatorCode = "";
    /**
     * Each date field gets its own DateTime per instance, so new DTOs never share a date object.
     */
    private DateTime operateDate = new DateTime();
    /**
     * Two separate approval slots, each a code plus a date. Nothing here requires the second to
     * follow the first, or a date to be set when a code is.
     */
    private String approver1Code = "";
    private DateTime approve1Date = new DateTime();
    private String approver2Code = "";
    private DateTime approve2Date = new DateTime();
    private String sendFlag = "";
    private String senderCode = "";
    private DateTime sendDate = new DateTime();
    private String remarks = "";
    private String flag = "";
    private double marginValue = 0d;
    /**
     * Separate from voucherNo. The two are set independently and no link between them is kept
     * here.
     */
    private String accVoucherNo ="";

    public FjSettleDtoBase() {
    }

    public void setSettleNo(String value) {
        this.settleNo = StringUtils.rightTrim(value);
    }

    public String getSettleNo() {
        return this.settleNo;
    }

    public void setSettleType(String value) {
        this.settleType = StringUtils.rightTrim(value);
    }

    public String getSettleType() {
        return this.settleType;
    }

    public void setPayCode(String value) {
        this.payCode = StringUtils.rightTrim(value);
    }

    public String getPayCode() {
        return this.payCode;
    }

    public void setPayName(String value) {
        this.payName = StringUtils.rightTrim(value);
    }

    public String getPayName() {
        return this.payName;
    }

    public void setCurrency(String value) {
        this.currency = StringUtils.rightTrim(value);
    }

    public String getCurrency() {
        return this.currency;
    }

    /**
     * Stored as a binary double, so amounts like 0.1 are held only approximately and sums built
     * from these values can show small rounding differences.
     */
    public void setSettleValue(double value) {
        this.settleValue = value;
    }

    public double getSettleValue() {
        return this.settleValue;
    }

    public void setBank(String value) {
        this.bank = StringUtils.rightTrim(value);
    }

    public String getBank() {
        return this.bank;
    }

    public void setAddr(String value) {
        this.addr = StringUtils.rightTrim(value);
    }

    public String getAddr() {
        return this.addr;
    }

    public void setAccountName(String value) {
        this.accountName = StringUtils.rightTrim(value);
    }

    public String getAccountName() {
        return this.accountName;
    }

    public void setAccounts(String value) {
        this.accounts = StringUtils.rightTrim(value);
    }

    public String getAccounts() {
        return this.accounts;
    }

    public void setSettleFlag(String value) {
        this.settleFlag = StringUtils.rightTrim(value);
    }

    public String getSettleFlag() {
        return this.settleFlag;
    }

    public void setPayMode(String value) {
        this.payMode = StringUtils.rightTrim(value);
    }

    public String getPayMode() {
        return this.payMode;
    }

    public void setVoucherNo(String value) {
        this.voucherNo = StringUtils.rightTrim(value);
    }

    public String getVoucherNo() {
        return this.voucherNo;
    }

    public void setBankComm(double value) {
        this.bankComm = value;
    }

    public double getBankComm() {
        return this.bankComm;
    }

    public void setOperatorCode(String value) {
        this.operatorCode = StringUtils.rightTrim(value);
    }

    public String getOperatorCode() {
        return this.operatorCode;
    }

    /**
     * Stores the caller's reference without copying. null is accepted and replaces the non-null
     * default, which applies to every DateTime setter in this class.
     */
    public void setOperateDate(DateTime value) {
        this.operateDate = value;
    }

    public DateTime getOperateDate() {
        return this.operateDate;
    }

    /**
     * Goes through rightTrim like every String setter here, so the value read back is the trimmed
     * form rather than the raw input.
     */
    public void setApprover1Code(String value) {
        this.approver1Code = StringUtils.rightTrim(value);
    }

    public String getApprover1Code() {
        return this.approver1Code;
    }

    public void setApprove1Date(DateTime value) {
        this.approve1Date = value;
    }

    public DateTime getApprove1Date() {
        return this.approve1Date;
    }

    public void setApprover2Code(String value) {
        this.approver2Code = StringUtils.rightTrim(value);
    }

    public String getApprover2Code() {
        return this.approver2Code;
    }

    public void setApprove2Date(DateTime value) {
        this.approve2Date = value;
    }

    public DateTime getApprove2Date() {
        return this.approve2Date;
    }

    public void setSendFlag(String value) {
        this.sendFlag = StringUtils.rightTrim(value);
    }

    public String getSendFlag() {
        return this.sendFlag;
    }

    public void setSenderCode(String value) {
        this.senderCode = StringUtils.rightTrim(value);
    }

    public String getSenderCode() {
        return this.senderCode;
    }

    /**
     * Independent of sendFlag and senderCode. Setting one does not update the others.
     */
    public void setSendDate(DateTime value) {
        this.sendDate = value;
    }

    public DateTime getSendDate() {
        return this.sendDate;
    }

    public void setRemarks(String value) {
        this.remarks = StringUtils.rightTrim(value);
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setFlag(String value) {
        this.flag = StringUtils.rightTrim(value);
    }

    public String getFlag() {
        return this.flag;
    }

    /**
     * No range check: negative values or NaN are stored as given.
     */
    public void setMarginValue(double value) {
        this.marginValue = value;
    }

    public double getMarginValue() {
        return this.marginValue;
    }

    /**
     * Also passed through rightTrim, so accVoucherNo and voucherNo are normalised the same way
     * when set.
     */
    public void setAccVoucherNo(String value) {
        this.accVoucherNo = StringUtils.rightTrim(value);
    }

    public String getAccVoucherNo() {
        return this.accVoucherNo;
    }
}
