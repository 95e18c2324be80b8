/*
 * Holds one totals row, keyed by enquiry, proposal, policy and endorsement numbers, a danger
 * number and a risk code. It carries source-currency amount and premium, an exchange rate, and
 * target-currency amount and premium. String setters store the StringUtils.rightTrim result, while
 * the doubles and the int are stored as given. The class does no arithmetic, so amountEx and
 * premiumEx are never derived here from amount, premium and exchRate.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>Title: 分出分入</p>
 * <p>Description: 合计信息</p>
 */
public class FeoTotDtoBase implements Serializable {
    /**
     * The UID is the hash of the fully qualified class name, widened to long. String.hashCode is
     * fixed by the Java spec, so the value stays stable until the class is renamed or moved; doing
     * either would change it and break reading previously serialized objects.
     */
    private static final long serialVersionUID =  FeoTotDtoBase.class.getName().hashCode();
    // 询价号
    private String enquiryNo = "";
    // 投保单号
    private String proposalNo = "";
    // 保单号
    private String policyNo = "";
    // 批单号
    private String endorseNo = "";
    // 循环点
    private int dangerNo = 0;
    // 小类
    private String riskCode = "";
    // 原保币种
    private String sCurrency = "";
    // 原保保额
    private double amount = 0.0;
    // 原保保费
    private double premium = 0.0;
    // 汇率
    private double exchRate = 0.0;
    // 分保币种
    private String tCurrency = "";
    // 分保保额
    private double amountEx = 0.0;
    // 分保保费
    private double premiumEx = 0.0;
    // 是否选择标志
    private String flag = "";

    public void setEnquiryNo(String enquiryNo) {
        this.enquiryNo = StringUtils.rightTrim(enquiryNo);
    }

    public String getEnquiryNo() {
        return enquiryNo;
    }

    public void setProposalNo(String proposalNo) {
        this.proposalNo = StringUtils.rightTrim(proposalNo);
    }

    public String getProposalNo() {
        return proposalNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setEndorseNo(String endorseNo) {
        this.endorseNo = StringUtils.rightTrim(endorseNo);
    }

    public String getEndorseNo() {
        return endorseNo;
    }

    public void setDangerNo(int dangerNo) {
        this.dangerNo = dangerNo;
    }

    public int getDangerNo() {
        return dangerNo;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return riskCode;
    }

    /**
     * Because the getter is getSCurrency, JavaBeans introspection names this property SCurrency,
     * not sCurrency, since its first two letters are upper case. Tools that bind by property name
     * must use that spelling, and the same applies to TCurrency.
     */
    public void setSCurrency(String sCurrency) {
        this.sCurrency = StringUtils.rightTrim(sCurrency);
    }

    public String getSCurrency() {
        return sCurrency;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getPremium() {
        return premium;
    }

    public void setExchRate(double exchRate) {
        this.exchRate = exchRate;
    }

    public double getExchRate() {
        return exchRate;
    }

    public void setTCurrency(String tCurrency) {
        this.tCurrency = StringUtils.rightTrim(tCurrency);
    }

    public String getTCurrency() {
        return tCurrency;
    }

    public void setAmountEx(double amountEx) {
        this.amountEx = amountEx;
    }

    public double getAmountEx() {
        return amountEx;
    }

    public void setPremiumEx(double premiumEx) {
        this.premiumEx = premiumEx;
    }

    public double getPremiumEx() {
        return premiumEx;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return flag;
    }
}
