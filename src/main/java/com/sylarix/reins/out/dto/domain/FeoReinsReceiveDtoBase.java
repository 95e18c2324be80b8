/*
 * Holds one receiving-reinsurer row for a policy, endorsement and danger unit as a serializable
 * bean: identifiers, party codes and names, payment codes, four rates and string flags. Every
 * String setter stores the StringUtils.rightTrim result of its argument, and int and double
 * setters store values as given. Fields start from their initializers, so a new instance returns
 * "" and 0 values.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 再保人（feo_reins_receive）的DTOBase类。
 */
public class FeoReinsReceiveDtoBase implements Serializable {
    /**
     * The value is derived from the class name's String.hashCode, which Java fixes for a given
     * string, so it stays the same across builds while the fully qualified name is unchanged.
     * Renaming or moving the class changes it, and older serialized forms then fail to deserialize
     * with InvalidClassException; adding fields does not change it.
     */
    private static final long serialVersionUID = FeoReinsReceiveDtoBase.class
            .getName().hashCode();

    public FeoReinsReceiveDtoBase() {
    }

    private String enquiryNo = ""; // 再保询价单号码
    private String proposalNo = ""; // 保单投保单号
    private String policyNo = ""; // 保单号
    private String endorseNo = ""; // 批单号
    /**
     * dangerNo and serialNo are ints defaulting to 0, so a row that was never set reads as unit 0
     * and serial 0 rather than as missing.
     */
    private int dangerNo = 0; // 危险单位号
    private String riskCode = ""; // 险种

    private int serialNo = 0; // 序号
    private String reinsCode = ""; // 分出公司代码
    private String reinsType = ""; // 分出公司类别
    private String reinsName = ""; // 分出公司名称
    private String finalReinsCode = ""; // 办单人代码
    private String finalReinsName = ""; // 办单人名称
    private String payCode = ""; // 支付代码
    private String payName = ""; // 支付名称
    /**
     * Rates are stored as given; nothing here fixes their scale or checks that shareRate across
     * rows adds up to any total.
     */
    private double shareRate = 0.0; // 分保比例
    private double commRate = 0.0; // 佣金比例
    private double taxRate = 0.0; // 税率
    private double othRate = 0.0; // 其他比例
    /**
     * currencyFlag and facFlag are text; the subclass keeps separate boolean fields that these
     * setters never update.
     */
    private String currencyFlag = ""; // 是否与源币别一致
    private String facFlag = ""; // 是否摊回
    private String flag = ""; // 标志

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
        // Stored as given; negative or zero values are accepted.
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

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public void setReinsCode(String reinsCode) {
        // The code is stored after rightTrim, so later comparisons against it see the trimmed
        // form, not the raw input.
        this.reinsCode = StringUtils.rightTrim(reinsCode);
    }

    public String getReinsCode() {
        return reinsCode;
    }

    public void setReinsType(String reinsType) {
        this.reinsType = StringUtils.rightTrim(reinsType);
    }

    public String getReinsType() {
        return reinsType;
    }

    public void setReinsName(String reinsName) {
        this.reinsName = StringUtils.rightTrim(reinsName);
    }

    public String getReinsName() {
        return reinsName;
    }

    public void setFinalReinsCode(String finalReinsCode) {
        this.finalReinsCode = StringUtils.rightTrim(finalReinsCode);
    }

    public String getFinalReinsCode() {
        return finalReinsCode;
    }

    public void setFinalReinsName(String finalReinsName) {
        this.finalReinsName = StringUtils.rightTrim(finalReinsName);
    }

    public String getFinalReinsName() {
        return finalReinsName;
    }

    public void setPayCode(String payCode) {
        this.payCode = StringUtils.rightTrim(payCode);
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayName(String payName) {
        this.payName = StringUtils.rightTrim(payName);
    }

    public String getPayName() {
        return payName;
    }

    public void setShareRate(double shareRate) {
        this.shareRate = shareRate;
    }

    public double getShareRate() {
        return shareRate;
    }

    public void setCommRate(double commRate) {
        this.commRate = commRate;
    }

    public double getCommRate() {
        return commRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setOthRate(double othRate) {
        this.othRate = othRate;
    }

    public double getOthRate() {
        return othRate;
    }

    public void setCurrencyFlag(String currencyFlag) {
        this.currencyFlag = StringUtils.rightTrim(currencyFlag);
    }

    public String getCurrencyFlag() {
        return currencyFlag;
    }

    public void setFacFlag(String facFlag) {
        this.facFlag = StringUtils.rightTrim(facFlag);
    }

    public String getFacFlag() {
        return facFlag;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return flag;
    }
}
