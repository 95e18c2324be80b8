// Stands in for the policy system (prpall): row of table PrpCPreinsCeded: inward ceding terms of the policy copy.
package com.sylarix.prpall.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpCPreinsCededDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String oriCurrency = "";
    private DateTime oriStartDate = new DateTime();
    private DateTime oriEndDate = new DateTime();
    private double outShareRate;
    private double signedLine;
    private double commSignedLine;
    private double brokerageRate;
    private double taxRate;
    private double othRate;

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

    public double getOutShareRate() {
        return outShareRate;
    }

    public void setOutShareRate(double outShareRate) {
        this.outShareRate = outShareRate;
    }

    public double getSignedLine() {
        return signedLine;
    }

    public void setSignedLine(double signedLine) {
        this.signedLine = signedLine;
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

    public double getOthRate() {
        return othRate;
    }

    public void setOthRate(double othRate) {
        this.othRate = othRate;
    }
}
