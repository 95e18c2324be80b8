/*
 * Holds the fields of a plan record, with a getter and setter for each; the subclass adds one
 * field and a copy method built on these accessors. String setters store whatever
 * StringUtils.rightTrim returns, while the numeric and DateTime setters store their argument
 * unchanged. Fields start as empty strings, zeros, or a fresh DateTime per instance.
 */
package com.sylarix.reins.common.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * DTOBase类。
 *
 *
 */
public class FzPlanMainDtoBase implements Serializable {

    /**
     * Derived from the hash of the class name, so the id does not change when fields are added or
     * removed, only when the class is renamed or moved to another package.
     */
    private static final long serialVersionUID = FzPlanMainDtoBase.class.
        getName().hashCode();

    private String accNo = ""; //账户代码
    private String yourRef = ""; //对方流水号
    /**
     * payTimes, serialNo, reinsNo and currNo are plain ints defaulting to 0, so an unset value
     * cannot be told apart from an explicit zero.
     */
    private int payTimes = 0; //期号
    private int serialNo = 0; //流水号
    private int reinsNo = 0; //序号
    private String reinsCode = ""; //分入公司或者我司代码
    private String reinsName = ""; //分入公司或者我司名称
    private String fReinsCode = ""; //分保合同代码
    private String fReinsName = ""; //分保合同信息
    /**
     * Stored as given with no range check, as are balance and paidValue; arithmetic on these
     * doubles can carry binary rounding error.
     */
    private double shareRate = 0; //分保比例
    private String currency = ""; //币种
    private double balance = 0; //折算人民币金额
    private double paidValue = 0; //实收金额
    /**
     * Each instance creates its own DateTime here, so two new objects never share a default date.
     */
    private DateTime settleDate = new DateTime(); //确认日期
    private String settleType = ""; //款项类型
    private String settleStatus = ""; //确认类型
    private String settleNo = ""; //特殊归属人
    private int currNo = 0; //次序
    private DateTime dueDate = new DateTime(); //到期日期
    private String remarks = ""; //备注
    private String flag = ""; //标志位

    public void setAccNo(String accNo) {
        // Every String setter in this class goes through StringUtils.rightTrim, so code that
        // compares stored values should compare against what rightTrim returns, not the raw input.
        this.accNo = StringUtils.rightTrim(accNo);
    }

    public String getAccNo() {
        return accNo;
    }

    public void setYourRef(String yourRef) {
        this.yourRef = StringUtils.rightTrim(yourRef);
    }

    public String getYourRef() {
        return yourRef;
    }

    public void setPayTimes(int payTimes) {
        this.payTimes = payTimes;
    }

    public int getPayTimes() {
        return payTimes;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public void setReinsNo(int reinsNo) {
        this.reinsNo = reinsNo;
    }

    public int getReinsNo() {
        return reinsNo;
    }

    public void setReinsCode(String reinsCode) {
        this.reinsCode = StringUtils.rightTrim(reinsCode);
    }

    public String getReinsCode() {
        return reinsCode;
    }

    public void setReinsName(String reinsName) {
        this.reinsName = StringUtils.rightTrim(reinsName);
    }

    public String getReinsName() {
        return reinsName;
    }

    public void setFReinsCode(String fReinsCode) {
        this.fReinsCode = StringUtils.rightTrim(fReinsCode);
    }

    public String getFReinsCode() {
        return fReinsCode;
    }

    public void setFReinsName(String fReinsName) {
        this.fReinsName = StringUtils.rightTrim(fReinsName);
    }

    public String getFReinsName() {
        return fReinsName;
    }

    public void setShareRate(double shareRate) {
        this.shareRate = shareRate;
    }

    public double getShareRate() {
        return shareRate;
    }

    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency() {
        return currency;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getBalance() {
        return balance;
    }

    public void setPaidValue(double paidValue) {
        this.paidValue = paidValue;
    }

    public double getPaidValue() {
        return paidValue;
    }

    /**
     * Stores the reference itself, so later changes the caller makes to that DateTime show through
     * this object and through any copy made by the subclass's auto method.
     */
    public void setSettleDate(DateTime settleDate) {
        this.settleDate = settleDate;
    }

    public DateTime getSettleDate() {
        return settleDate;
    }

    public void setSettleType(String settleType) {
        this.settleType = StringUtils.rightTrim(settleType);
    }

    public String getSettleType() {
        return settleType;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = StringUtils.rightTrim(settleStatus);
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public void setSettleNo(String settleNo) {
        this.settleNo = StringUtils.rightTrim(settleNo);
    }

    public String getSettleNo() {
        return settleNo;
    }

    public void setCurrNo(int currNo) {
        this.currNo = currNo;
    }

    public int getCurrNo() {
        return currNo;
    }

    /**
     * The due date is shared by reference in the same way as settleDate.
     */
    public void setDueDate(DateTime dueDate) {
        this.dueDate = dueDate;
    }

    public DateTime getDueDate() {
        return dueDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = StringUtils.rightTrim(remarks);
    }

    public String getRemarks() {
        return remarks;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return flag;
    }
}
