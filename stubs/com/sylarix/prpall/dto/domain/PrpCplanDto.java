// Stands in for the policy system (prpall): row of table PrpCplan: payment plan of the policy.
package com.sylarix.prpall.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpCplanDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String policyNo = "";
    private long serialNo;
    private long payNo;
    private DateTime planDate = new DateTime();
    private DateTime planStartDate = new DateTime();
    private String currency = "";
    private double planFee;

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public long getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(long serialNo) {
        this.serialNo = serialNo;
    }

    public long getPayNo() {
        return payNo;
    }

    public void setPayNo(long payNo) {
        this.payNo = payNo;
    }

    public DateTime getPlanDate() {
        return planDate;
    }

    public void setPlanDate(DateTime planDate) {
        this.planDate = planDate;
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
