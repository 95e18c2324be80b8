// Stands in for the policy system (prpall): row of table PrpCPplan: payment plan of the policy copy.
package com.sylarix.prpall.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpCPplanDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private int serialNo;
    private long payNo;
    private DateTime planStartDate = new DateTime();
    private String currency = "";
    private double planFee;

    public int getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public long getPayNo() {
        return payNo;
    }

    public void setPayNo(long payNo) {
        this.payNo = payNo;
    }

    public DateTime getPlanStartDate() {
        return planStartDate;
    }

    public void setPlanStartDate(DateTime planStartDate) {
        this.planStartDate = planStartDate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getPlanFee() {
        return planFee;
    }

    public void setPlanFee(double planFee) {
        this.planFee = planFee;
    }
}
