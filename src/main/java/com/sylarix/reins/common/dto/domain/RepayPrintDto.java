/*
 * Holds one print row as plain fields, each with a getter and setter: identifying and descriptive
 * values, dates and the year as strings, rates and amounts as doubles. Setters store arguments
 * unchanged, with no trimming or null check, and no amount is computed from another. Accessors run
 * alphabetically by field name rather than in declaration order, except the last three pairs.
 */
package com.sylarix.reins.common.dto.domain;

import java.io.Serializable;

/**
 * DTO类。
 *
 *
 */
public class RepayPrintDto implements Serializable{
    /**
     * The class implements Serializable without a serialVersionUID, so the JVM derives one from
     * the class structure and any change to the fields alters it.
     */
    private String compensateno = ""; //赔款号码
    private String drcertifyno = ""; //立案号码
    private String comcode = ""; //保单机构
    private String comename = ""; //保单机构
    private String comcname = ""; //保单机构
    private String classname = ""; //险种大类
    private String classename = ""; //险种大类
    private String riskcname = ""; //险种
    private String riskename = ""; //险种
    private String policyno = ""; //保单号码
    /**
     * Dates are held as strings, so their format is whatever the caller supplies, and no date is
     * parsed, checked or compared here.
     */
    private String startdate = ""; //保单起期
    private String enddate = ""; //保单止期
    private String damagedate = ""; //出险日期
    private String damageaddress = ""; //出险地点
    private String insuredname = ""; //保户姓名

    private String uwyear = ""; //合同年度
    private String currency = ""; //币种


    private String reinscode = "";
    private String reinsname = "";
    private String reinsnameBroker = "";  //中介公司
    /**
     * baserate and sharerate are stored as given with no range check, and nothing in this class
     * multiplies them into any amount.
     */
    private double baserate = 0; //基准赔率
    private double sharerate = 0; //分保比例
    /**
     * The four sums are independent: setting sumpaid or sumitemvalue does not update sumbalance or
     * sumamount, so the caller must set each one.
     */
    private double sumpaid  = 0; //已付赔款
    private double sumitemvalue = 0; //未决赔款
    private double sumbalance = 0;  //结余
    private double sumamount  = 0; //应收现金
    private String remarks = ""; //备注

    /**
     * finalReinsName is separate from reinsname and reinsnameBroker; all three are set and read
     * independently.
     */
    private String finalReinsName = ""; //最终接收人

    /**
     * Accessors use the lower-case field names directly. For example, getClassename and
     * getClassname differ by one letter and read different fields.
     */
    public double getBaserate() {
        return baserate;
    }

    public void setBaserate(double baserate) {
        this.baserate = baserate;
    }

    public String getClassename() {
        return classename;
    }

    public void setClassename(String classename) {
        this.classename = classename;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getComcname() {
        return comcname;
    }

    public void setComcname(String comcname) {
        this.comcname = comcname;
    }

    public String getComcode() {
        return comcode;
    }

    public void setComcode(String comcode) {
        this.comcode = comcode;
    }

    public String getComename() {
        return comename;
    }

    public void setComename(String comename) {
        this.comename = comename;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDamageaddress() {
        return damageaddress;
    }

    public void setDamageaddress(String damageaddress) {
        this.damageaddress = damageaddress;
    }

    public String getDamagedate() {
        return damagedate;
    }

    public void setDamagedate(String damagedate) {
        this.damagedate = damagedate;
    }

    public String getDrcertifyno() {
        return drcertifyno;
    }

    public void setDrcertifyno(String drcertifyno) {
        this.drcertifyno = drcertifyno;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getInsuredname() {
        return insuredname;
    }

    public void setInsuredname(String insuredname) {
        this.insuredname = insuredname;
    }

    public String getPolicyno() {
        return policyno;
    }

    public void setPolicyno(String policyno) {
        this.policyno = policyno;
    }

    public String getReinscode() {
        return reinscode;
    }

    public void setReinscode(String reinscode) {
        this.reinscode = reinscode;
    }

    public String getReinsname() {
        return reinsname;
    }

    public void setReinsname(String reinsname) {
        this.reinsname = reinsname;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRiskcname() {
        return riskcname;
    }

    public void setRiskcname(String riskcname) {
        this.riskcname = riskcname;
    }

    public String getRiskename() {
        return riskename;
    }

    public void setRiskename(String riskename) {
        this.riskename = riskename;
    }

    public double getSharerate() {
        return sharerate;
    }

    /**
     * Accepts any double, including negatives and NaN, without complaint.
     */
    public void setSharerate(double sharerate) {
        this.sharerate = sharerate;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public double getSumamount() {
        return sumamount;
    }

    public void setSumamount(double sumamount) {
        this.sumamount = sumamount;
    }

    public double getSumbalance() {
        return sumbalance;
    }

    public void setSumbalance(double sumbalance) {
        this.sumbalance = sumbalance;
    }

    public double getSumitemvalue() {
        return sumitemvalue;
    }

    public void setSumitemvalue(double sumitemvalue) {
        this.sumitemvalue = sumitemvalue;
    }

    public double getSumpaid() {
        return sumpaid;
    }

    public void setSumpaid(double sumpaid) {
        this.sumpaid = sumpaid;
    }

    public String getUwyear() {
        return uwyear;
    }

    public void setUwyear(String uwyear) {
        this.uwyear = uwyear;
    }

    public String getReinsnameBroker() {
        return reinsnameBroker;
    }

    public void setReinsnameBroker(String reinsnameBroker) {
        this.reinsnameBroker = reinsnameBroker;
    }

    public String getCompensateno() {
        return compensateno;
    }

    public void setCompensateno(String compensateno) {
        this.compensateno = compensateno;
    }

    public String getFinalReinsName() {
        return finalReinsName;
    }

    /**
     * Like the other setters, stores null as given, so getFinalReinsName can return null after
     * this call even though the field starts as an empty string.
     */
    public void setFinalReinsName(String finalReinsName) {
        this.finalReinsName = finalReinsName;
    }

}
