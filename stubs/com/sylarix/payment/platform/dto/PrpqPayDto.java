// Stands in for the payment platform: PrpqPayDto.
package com.sylarix.payment.platform.dto;

import java.io.Serializable;

public class PrpqPayDto implements Serializable {
    private String amount = "";
    private String articleCode01 = "";
    private String articleCode05 = "";
    private String articleCode12 = "";
    private String articleCode21 = "";
    private String articleCode22 = "";
    private String articleCode24 = "";
    private String articleCode28 = "";
    private String certino = "";
    private String certitype = "";
    private String comecode = "";
    private String payno = "";
    private String payreason = "";
    private String policyno = "";
    private double taxfee;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getArticleCode01() {
        return articleCode01;
    }

    public void setArticleCode01(String articleCode01) {
        this.articleCode01 = articleCode01;
    }

    public String getArticleCode05() {
        return articleCode05;
    }

    public void setArticleCode05(String articleCode05) {
        this.articleCode05 = articleCode05;
    }

    public String getArticleCode12() {
        return articleCode12;
    }

    public void setArticleCode12(String articleCode12) {
        this.articleCode12 = articleCode12;
    }

    public String getArticleCode21() {
        return articleCode21;
    }

    public void setArticleCode21(String articleCode21) {
        this.articleCode21 = articleCode21;
    }

    public String getArticleCode22() {
        return articleCode22;
    }

    public void setArticleCode22(String articleCode22) {
        this.articleCode22 = articleCode22;
    }

    public String getArticleCode24() {
        return articleCode24;
    }

    public void setArticleCode24(String articleCode24) {
        this.articleCode24 = articleCode24;
    }

    public String getArticleCode28() {
        return articleCode28;
    }

    public void setArticleCode28(String articleCode28) {
        this.articleCode28 = articleCode28;
    }

    public String getCertino() {
        return certino;
    }

    public void setCertino(String certino) {
        this.certino = certino;
    }

    public String getCertitype() {
        return certitype;
    }

    public void setCertitype(String certitype) {
        this.certitype = certitype;
    }

    public String getComecode() {
        return comecode;
    }

    public void setComecode(String comecode) {
        this.comecode = comecode;
    }

    public String getPayno() {
        return payno;
    }

    public void setPayno(String payno) {
        this.payno = payno;
    }

    public String getPayreason() {
        return payreason;
    }

    public void setPayreason(String payreason) {
        this.payreason = payreason;
    }

    public String getPolicyno() {
        return policyno;
    }

    public void setPolicyno(String policyno) {
        this.policyno = policyno;
    }

    public double getTaxfee() {
        return taxfee;
    }

    public void setTaxfee(double taxfee) {
        this.taxfee = taxfee;
    }
}
