// Stands in for the fee settlement system (sff): PrpJinvoiceCoins.
package com.sylarix.sff.schema;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

public class PrpJinvoiceCoins implements Serializable {
    private String settleNo = "";
    private double allowTax;
    private DateTime billingDate = new DateTime();
    private String centercode = "";
    private String certiNo = "";
    private String inputType = "";
    private String invoiceCode = "";
    private String invoiceCount = "";
    private String invoiceNo = "";
    private DateTime operatorDate = new DateTime();
    private long payreftimes;
    private double planfeeCNY;
    private long serialNo;
    private String voucherNo = "";
    private String yearmonth = "";

    public String getSettleNo() {
        return settleNo;
    }

    public void setSettleNo(String settleNo) {
        this.settleNo = settleNo;
    }

    public double getAllowTax() {
        return allowTax;
    }

    public void setAllowTax(double allowTax) {
        this.allowTax = allowTax;
    }

    public DateTime getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(DateTime billingDate) {
        this.billingDate = billingDate;
    }

    public String getCentercode() {
        return centercode;
    }

    public void setCentercode(String centercode) {
        this.centercode = centercode;
    }

    public String getCertiNo() {
        return certiNo;
    }

    public void setCertiNo(String certiNo) {
        this.certiNo = certiNo;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceCount() {
        return invoiceCount;
    }

    public void setInvoiceCount(String invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public DateTime getOperatorDate() {
        return operatorDate;
    }

    public void setOperatorDate(DateTime operatorDate) {
        this.operatorDate = operatorDate;
    }

    public long getPayreftimes() {
        return payreftimes;
    }

    public void setPayreftimes(long payreftimes) {
        this.payreftimes = payreftimes;
    }

    public double getPlanfeeCNY() {
        return planfeeCNY;
    }

    public void setPlanfeeCNY(double planfeeCNY) {
        this.planfeeCNY = planfeeCNY;
    }

    public long getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(long serialNo) {
        this.serialNo = serialNo;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getYearmonth() {
        return yearmonth;
    }

    public void setYearmonth(String yearmonth) {
        this.yearmonth = yearmonth;
    }
}
