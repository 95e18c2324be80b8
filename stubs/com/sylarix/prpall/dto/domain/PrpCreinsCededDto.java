// Stands in for the policy system (prpall): row of table PrpCreinsCeded: inward ceding terms of the policy.
package com.sylarix.prpall.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpCreinsCededDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String outPolicyNo = "";
    private String outReinsCode = "";
    private String oriOutReinsCode = "";
    private String oriCurrency = "";
    private DateTime oriStartDate = new DateTime();
    private DateTime oriEndDate = new DateTime();
    private double commSignedLine;
    private double brokerageRate;
    private double taxRate;
    private double balance;

    public String getOutPolicyNo() {
        return outPolicyNo;
    }

    public void setOutPolicyNo(String outPolicyNo) {
        this.outPolicyNo = outPolicyNo;
    }

    public String getOutReinsCode() {
        return outReinsCode;
    }

    public void setOutReinsCode(String outReinsCode) {
        this.outReinsCode = outReinsCode;
    }

    public String getOriOutReinsCode() {
        return oriOutReinsCode;
    }

    public void setOriOutReinsCode(String oriOutReinsCode) {
        this.oriOutReinsCode = oriOutReinsCode;
    }

    public String getOriCurrency() {
        return oriCurrency;
    }

    public void setOriCurrency(String oriCurrency) {
        this.oriCurrency = oriCurrency;
    }

    public DateTime getOriStartDate() {
        return oriStartDate;
    }

    public void setOriStartDate(DateTime oriStartDate) {
        this.oriStartDate = oriStartDate;
    }

    public DateTime getOriEndDate() {
        return oriEndDate;
    }

    public void setOriEndDate(DateTime oriEndDate) {
        this.oriEndDate = oriEndDate;
    }

    public double getCommSignedLine() {
        return commSignedLine;
    }

    public void setCommSignedLine(double commSignedLine) {
        this.commSignedLine = commSignedLine;
    }

    public double getBrokerageRate() {
        return brokerageRate;
    }

    public void setBrokerageRate(double brokerageRate) {
        this.brokerageRate = brokerageRate;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
