/*
 * Holds one flat record of identifiers, two currency codes, an exchange rate, and amounts both
 * with and without the Ex suffix, including change figures and tax splits, as a serializable data
 * object. String setters route their input through StringUtils.rightTrim, and numeric setters
 * store values unchanged. No method converts between currencies or derives one amount from
 * another, so the caller must keep amount, amountEx and exchRate consistent.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FpoRetotDtoBase implements Serializable {

    /**
     * As in FpoReendorDtoBase, the ID is the hash of the fully qualified name widened to long. It
     * stays stable across field changes but changes with a rename or a package move.
     */
    private static final long serialVersionUID = FpoRetotDtoBase.class.getName().hashCode();

    // 临分批单号
    private String reendorNo = "";

    // 批单号
    private String endorNo = "";

    // 正常再保单号
    private String repolicyNo = "";

    // 分出保单号
    private String noticeNo = "";

    // 保单号
    private String policyNo = "";

    // 危险单位序号
    private int dangerNo;

    // 险种代码
    private String riskCode = "";

    // 原币币种
    private String sCurrency = "";

    // 追加保额
    private double amount;

    // 追加保费
    private double premium;

    // 汇率
    private double exchRate;

    // 本位币种
    private String tCurrency = "";

    // 原币保额
    private double amountEx;

    // 原币保费
    private double premiumEx;

    // 自动调整标志
    private String flag = "";

    // 保额调整 自动冲销保费
    private double amountChg;

    // 保费调整 调整保额及保费差额
    private double premiumChg;

    // 不含税保费
    private double noTaxPremium;

    // 折合税费
    private double taxFee;

    // 自动冲销不含税保费
    private double noTaxPremiumChg;

    // 折合税费
    private double taxFeeChg;

    // 原币不含税保费
    private double noTaxPremiumEx;

    // 原币折合税费
    private double taxFeeEx;

    // 自动冲销原币不含税保费
    private double noTaxPremiumChgEx;

    // 折合税费
    private double taxFeeChgEx;

    // 临分批单号
    public void setReendorNo(String reendorNo) {
        // The stored value is the result of StringUtils.rightTrim, and the same holds for every
        // String field of this class.
        this.reendorNo = StringUtils.rightTrim(reendorNo);
    }

    // 临分批单号
    public String getReendorNo() {
        return reendorNo;
    }

    // 批单号
    public void setEndorNo(String endorNo) {
        this.endorNo = StringUtils.rightTrim(endorNo);
    }

    // 批单号
    public String getEndorNo() {
        return endorNo;
    }

    // 正常再保单号
    public void setRepolicyNo(String repolicyNo) {
        this.repolicyNo = StringUtils.rightTrim(repolicyNo);
    }

    // 正常再保单号
    public String getRepolicyNo() {
        return repolicyNo;
    }

    // 分出保单号
    public void setNoticeNo(String noticeNo) {
        this.noticeNo = StringUtils.rightTrim(noticeNo);
    }

    // 分出保单号
    public String getNoticeNo() {
        return noticeNo;
    }

    // 保单号
    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    // 保单号
    public String getPolicyNo() {
        return policyNo;
    }

    // 危险单位序号
    public void setDangerNo(int dangerNo) {
        this.dangerNo = dangerNo;
    }

    // 危险单位序号
    public int getDangerNo() {
        return dangerNo;
    }

    // 险种代码
    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    // 险种代码
    public String getRiskCode() {
        return riskCode;
    }

    // 原币币种
    public void setSCurrency(String sCurrency) {
        // Because the getter is getSCurrency, JavaBeans introspection names the property
        // "SCurrency" rather than "sCurrency", since the first two letters after "get" are upper
        // case. Mappers that match by property name must use that spelling, and the same applies
        // to getTCurrency.
        this.sCurrency = StringUtils.rightTrim(sCurrency);
    }

    // 原币币种
    public String getSCurrency() {
        return sCurrency;
    }

    // 追加保额
    public void setAmount(double amount) {
        this.amount = amount;
    }

    // 追加保额
    public double getAmount() {
        return amount;
    }

    // 追加保费
    public void setPremium(double premium) {
        this.premium = premium;
    }

    // 追加保费
    public double getPremium() {
        return premium;
    }

    // 汇率
    public void setExchRate(double exchRate) {
        // Only stores the rate. With amountEx 100, setting exchRate to 7 leaves amount at whatever
        // was set, 0.0 on a fresh instance, rather than 700 or any other converted figure.
        this.exchRate = exchRate;
    }

    // 汇率
    public double getExchRate() {
        return exchRate;
    }

    // 本位币种
    public void setTCurrency(String tCurrency) {
        this.tCurrency = StringUtils.rightTrim(tCurrency);
    }

    // 本位币种
    public String getTCurrency() {
        return tCurrency;
    }

    // 原币保额
    public void setAmountEx(double amountEx) {
        // The Ex amounts are not tied to sCurrency or checked against it.
        this.amountEx = amountEx;
    }

    // 原币保额
    public double getAmountEx() {
        return amountEx;
    }

    // 原币保费
    public void setPremiumEx(double premiumEx) {
        this.premiumEx = premiumEx;
    }

    // 原币保费
    public double getPremiumEx() {
        return premiumEx;
    }

    // 自动调整标志
    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    // 自动调整标志
    public String getFlag() {
        return flag;
    }

    // 保额调整 自动冲销保费
    public void setAmountChg(double amountChg) {
        // amountChg and premiumChg are independent of amount and premium, and no method nets them
        // off.
        this.amountChg = amountChg;
    }

    // 保额调整 自动冲销保费
    public double getAmountChg() {
        return amountChg;
    }

    // 保费调整 调整保额及保费差额
    public void setPremiumChg(double premiumChg) {
        this.premiumChg = premiumChg;
    }

    // 保费调整 调整保额及保费差额
    public double getPremiumChg() {
        return premiumChg;
    }

    /**
     * The tax accessors hold four pairs, for the full figure and the change, each with and without
     * the Ex suffix, and none of them is derived from premium, premiumChg or the Ex figures.
     */
    public double getNoTaxPremium() {
        return noTaxPremium;
    }

    public void setNoTaxPremium(double noTaxPremium) {
        this.noTaxPremium = noTaxPremium;
    }

    public double getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(double taxFee) {
        this.taxFee = taxFee;
    }

    public double getNoTaxPremiumChg() {
        return noTaxPremiumChg;
    }

    public void setNoTaxPremiumChg(double noTaxPremiumChg) {
        this.noTaxPremiumChg = noTaxPremiumChg;
    }

    public double getTaxFeeChg() {
        return taxFeeChg;
    }

    public void setTaxFeeChg(double taxFeeChg) {
        this.taxFeeChg = taxFeeChg;
    }

    public double getNoTaxPremiumEx() {
        return noTaxPremiumEx;
    }

    public void setNoTaxPremiumEx(double noTaxPremiumEx) {
        this.noTaxPremiumEx = noTaxPremiumEx;
    }

    public double getTaxFeeEx() {
        return taxFeeEx;
    }

    public void setTaxFeeEx(double taxFeeEx) {
        this.taxFeeEx = taxFeeEx;
    }

    public double getNoTaxPremiumChgEx() {
        return noTaxPremiumChgEx;
    }

    public void setNoTaxPremiumChgEx(double noTaxPremiumChgEx) {
        this.noTaxPremiumChgEx = noTaxPremiumChgEx;
    }

    public double getTaxFeeChgEx() {
        return taxFeeChgEx;
    }

    /**
     * Like the other tax setters, it accepts any double, including a negative value, unchanged.
     */
    public void setTaxFeeChgEx(double taxFeeChgEx) {
        this.taxFeeChgEx = taxFeeChgEx;
    }

}
