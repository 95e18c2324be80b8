// Stands in for the policy system (prpall): row of table PrpTplan: payment plan of the proposal.
package com.sylarix.prpall.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpTplanDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String proposalNo = "";
    private int serialNo;
    private long payNo;
    private DateTime planDate = new DateTime();
    private DateTime planStartDate = new DateTime();
    private String currency = "";
    private double planFee;

    public String getProposalNo() {
        return proposalNo;
    }

    public void setProposalNo(String proposalNo) {
        this.proposalNo = proposalNo;
    }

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
