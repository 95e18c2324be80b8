/*
 * Holds one row of identifying strings and double amounts, each with a getter and setter; the
 * empty subclass adds nothing. String setters store what StringUtils.rightTrim returns, numeric
 * setters store the value unchanged, and no figure here is computed from another.
 */
package com.sylarix.reins.common.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * DTOBase类。
 *
 *
 */
public class FzTtyRlistDtoBase implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class structure. Adding,
     * removing or renaming a field changes it and stops earlier serialized copies from being read
     * back.
     */
    private String iPAddr = "";
    private String refNo = "";
    private String treatyName = "";
    /**
     * uwYear is kept as a string, so no year format or range is checked.
     */
    private String uwYear = "";
    private String currency = "";
    /**
     * All amounts default to 0 and are stored without rounding or sign checks. balance is set on
     * its own and is never derived from premium, comm, tax or loss here.
     */
    private double premium = 0;
    private double comm = 0;
    private double tax = 0;
    private double otherFee = 0;
    private double loss = 0;
    private double oSLoss = 0;
    private double balance = 0;
    private double profitRatio = 0;

    public void setIPAddr(String iPAddr) {
        this.iPAddr = StringUtils.rightTrim(iPAddr);
    }

    public String getIPAddr() {
        return iPAddr;
    }

    public void setRefNo(String refNo) {
        this.refNo = StringUtils.rightTrim(refNo);
    }

    public String getRefNo() {
        return refNo;
    }

    public void setTreatyName(String treatyName) {
        this.treatyName = StringUtils.rightTrim(treatyName);
    }

    public String getTreatyName() {
        return treatyName;
    }

    public void setUwYear(String uwYear) {
        this.uwYear = StringUtils.rightTrim(uwYear);
    }

    public String getUwYear() {
        return uwYear;
    }

    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency() {
        return currency;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getPremium() {
        return premium;
    }

    public void setComm(double comm) {
        this.comm = comm;
    }

    public double getComm() {
        return comm;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getTax() {
        return tax;
    }

    public void setOtherFee(double otherFee) {
        this.otherFee = otherFee;
    }

    public double getOtherFee() {
        return otherFee;
    }

    public void setLoss(double loss) {
        this.loss = loss;
    }

    public double getLoss() {
        return loss;
    }

    public void setOSLoss(double oSLoss) {
        this.oSLoss = oSLoss;
    }

    public double getOSLoss() {
        return oSLoss;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getBalance() {
        return balance;
    }

    public void setProfitRatio(double profitRatio) {
        this.profitRatio = profitRatio;
    }

    public double getProfitRatio() {
        return profitRatio;
    }
}
