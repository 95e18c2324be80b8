// Stands in for the payment platform: PrpqPayMainDto.
package com.sylarix.payment.platform.dto;

import java.io.Serializable;

public class PrpqPayMainDto implements Serializable {
    private String accountflag = "";
    private String accounttype = "";
    private String address = "";
    private String bank = "";
    private String bankaccount = "";
    private String bankcity = "";
    private String bankprov = "";
    private String banktype = "";
    private String businessno1 = "";
    private String businessno2 = "";
    private String businessno3 = "";
    private String businessno4 = "";
    private String businessno5 = "";
    private String certifyno = "";
    private String certifytype = "";
    private String channelcode = "";
    private String comcode = "";
    private String email = "";
    private String familyphone = "";
    private String flag = "";
    private String mobilephone = "";
    private String officephone = "";
    private String operatedate = "";
    private String operatename = "";
    private String operatorcode = "";
    private String payamount = "";
    private String payPurpose = "";
    private String postcode = "";
    private String qqnumber = "";
    private String receiverfullname = "";
    private String receivertype = "";
    private String routenum = "";
    private String settleType = "";
    private double taxfee;
    private String thridpayflag = "";
    private String unitlink = "";
    private String uppercomcode = "";
    private String urgenttype = "";
    private String visaserialno = "";

    public String getAccountflag() {
        return accountflag;
    }

    public void setAccountflag(String accountflag) {
        this.accountflag = accountflag;
    }

    public String getAccounttype() {
        return accounttype;
    }

    public void setAccounttype(String accounttype) {
        this.accounttype = accounttype;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getBankcity() {
        return bankcity;
    }

    public void setBankcity(String bankcity) {
        this.bankcity = bankcity;
    }

    public String getBankprov() {
        return bankprov;
    }

    public void setBankprov(String bankprov) {
        this.bankprov = bankprov;
    }

    public String getBanktype() {
        return banktype;
    }

    public void setBanktype(String banktype) {
        this.banktype = banktype;
    }

    public String getBusinessno1() {
        return businessno1;
    }

    public void setBusinessno1(String businessno1) {
        this.businessno1 = businessno1;
    }

    public String getBusinessno2() {
        return businessno2;
    }

    public void setBusinessno2(String businessno2) {
        this.businessno2 = businessno2;
    }

    public String getBusinessno3() {
        return businessno3;
    }

    public void setBusinessno3(String businessno3) {
        this.businessno3 = businessno3;
    }

    public String getBusinessno4() {
        return businessno4;
    }

    public void setBusinessno4(String businessno4) {
        this.businessno4 = businessno4;
    }

    public String getBusinessno5() {
        return businessno5;
    }

    public void setBusinessno5(String businessno5) {
        this.businessno5 = businessno5;
    }

    public String getCertifyno() {
        return certifyno;
    }

    public void setCertifyno(String certifyno) {
        this.certifyno = certifyno;
    }

    public String getCertifytype() {
        return certifytype;
    }

    public void setCertifytype(String certifytype) {
        this.certifytype = certifytype;
    }

    public String getChannelcode() {
        return channelcode;
    }

    public void setChannelcode(String channelcode) {
        this.channelcode = channelcode;
    }

    public String getComcode() {
        return comcode;
    }

    public void setComcode(String comcode) {
        this.comcode = comcode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFamilyphone() {
        return familyphone;
    }

    public void setFamilyphone(String familyphone) {
        this.familyphone = familyphone;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getOfficephone() {
        return officephone;
    }

    public void setOfficephone(String officephone) {
        this.officephone = officephone;
    }

    public String getOperatedate() {
        return operatedate;
    }

    public void setOperatedate(String operatedate) {
        this.operatedate = operatedate;
    }

    public String getOperatename() {
        return operatename;
    }

    public void setOperatename(String operatename) {
        this.operatename = operatename;
    }

    public String getOperatorcode() {
        return operatorcode;
    }

    public void setOperatorcode(String operatorcode) {
        this.operatorcode = operatorcode;
    }

    public String getPayamount() {
        return payamount;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public String getPayPurpose() {
        return payPurpose;
    }

    public void setPayPurpose(String payPurpose) {
        this.payPurpose = payPurpose;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getQqnumber() {
        return qqnumber;
    }

    public void setQqnumber(String qqnumber) {
        this.qqnumber = qqnumber;
    }

    public String getReceiverfullname() {
        return receiverfullname;
    }

    public void setReceiverfullname(String receiverfullname) {
        this.receiverfullname = receiverfullname;
    }

    public String getReceivertype() {
        return receivertype;
    }

    public void setReceivertype(String receivertype) {
        this.receivertype = receivertype;
    }

    public String getRoutenum() {
        return routenum;
    }

    public void setRoutenum(String routenum) {
        this.routenum = routenum;
    }

    public String getSettleType() {
        return settleType;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public double getTaxfee() {
        return taxfee;
    }

    public void setTaxfee(double taxfee) {
        this.taxfee = taxfee;
    }

    public String getThridpayflag() {
        return thridpayflag;
    }

    public void setThridpayflag(String thridpayflag) {
        this.thridpayflag = thridpayflag;
    }

    public String getUnitlink() {
        return unitlink;
    }

    public void setUnitlink(String unitlink) {
        this.unitlink = unitlink;
    }

    public String getUppercomcode() {
        return uppercomcode;
    }

    public void setUppercomcode(String uppercomcode) {
        this.uppercomcode = uppercomcode;
    }

    public String getUrgenttype() {
        return urgenttype;
    }

    public void setUrgenttype(String urgenttype) {
        this.urgenttype = urgenttype;
    }

    public String getVisaserialno() {
        return visaserialno;
    }

    public void setVisaserialno(String visaserialno) {
        this.visaserialno = visaserialno;
    }
}
