/*
 * Holds one reinsurance share line as a serializable bean: identifying codes and names plus the
 * amount, premium, commission and tax figures attached to it. Fields start as "" or zero, so
 * nothing is null until a caller sets it. String setters from policyNo through flag pass their
 * argument through StringUtils.rightTrim, and their getters return the stored value. setTaxFlag
 * and the numeric setters assign directly. No method computes one field from another, so
 * commission is not derived from commRate and premium, nor taxFee from vatTaxRate; each must be
 * set explicitly.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpCreinsShareDtoBase implements Serializable {

    /**
     * Derived from the class name's hash, so it stays fixed across JVMs but changes if the class
     * is renamed or moved, breaking reads of earlier serialized data.
     */
    private static final long serialVersionUID = PrpCreinsShareDtoBase.class.getName().hashCode();

    /**
     * 保单号码
     */
    private String policyNo = "";
    /**
     * 投保单号
     */
    private String proposalNo = "";
    /**
     * 危险单位编号
     */
    private int dangerNo = 0;
    /**
     * 序号
     */
    private int serialNo = 0;
    /**
     * 分保方式
     */
    private String reinsMode = "";
    /**
     * 协议编号
     */
    private String treatyNo = "";
    /**
     * 参照编号
     */
    private String refNo = "";
    /**
     * 险别编号
     */
    private String sectionNo = "";
    /**
     * 分保类别
     */
    private String reinsType = "";
    /**
     * 分保层次
     */
    private int reinsNo = 0;
    /**
     * 分，共保公司编号
     */
    private String reinsCode = "";
    /**
     * 分，共保公司名称
     */
    private String reinsName = "";
    /**
     * 上一层次分，共保公司编号
     */
    private String fReinsCode = "";
    /**
     * 上一层次分，共保公司名称
     */
    private String fReinsName = "";
    /**
     * 经纪人编号
     */
    private String payCode = "";
    /**
     * 经纪人名称
     */
    private String payName = "";
    /**
     * 分保比例(100%为1)
     */
    private double shareRate = 0.0;
    /**
     * 币别(编码表，缺省人民币)
     */
    private String currency = "";
    /**
     * 保险金额
     */
    private double amount = 0.0;

    /**
     * 免赔额
     */
    private double limitAmount = 0.0;
    /**
     * 保费
     */
    private double premium = 0.0;
    /**
     * 佣金比例
     */
    private double commRate = 0.0;
    /**
     * 佣金
     */
    private double commission = 0.0;
    /**
     * 附加税(100%为1)
     */
    private double taxRate = 0.0;
    /**
     * 其他税率（100%为1）
     */
    private double othRate = 0.0;
    /**
     * 是否币种变动
     */
    private String currencyFlag = "";
    /**
     * 临分标志
     */
    private String facFlag = "";
    /**
     * 备注
     */
    private String remarks = "";
    /**
     * 从属标志
     */
    private String flag = "";
    /**
     * 实際承保金额
     */
    private double acceptanceAmount = 0.0;
    /**
     * 不含税保费
     */
    private double noTaxPremium = 0.0;
    /**
     * 原币税率
     */
    private String taxFlag ="";
    /**
     * 增值税率
     */
    private double vatTaxRate = 0.0;
    /**
     * 税额
     */
    private double taxFee = 0.0;

    /**
     * The rightTrim is applied once, on write; the getter returns the stored form directly.
     */
    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    public String getPolicyNo() {
        return this.policyNo;
    }

    public void setProposalNo(String proposalNo) {
        this.proposalNo = StringUtils.rightTrim(proposalNo);
    }

    public String getProposalNo() {
        return this.proposalNo;
    }

    /**
     * dangerNo and serialNo are plain ints with no checks; a zero default cannot be told apart
     * from an explicit zero.
     */
    public void setDangerNo(int dangerNo) {
        this.dangerNo = dangerNo;
    }

    public int getDangerNo() {
        return this.dangerNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public int getSerialNo() {
        return this.serialNo;
    }

    public void setReinsMode(String reinsMode) {
        this.reinsMode = StringUtils.rightTrim(reinsMode);
    }

    public String getReinsMode() {
        return this.reinsMode;
    }

    public void setTreatyNo(String treatyNo) {
        this.treatyNo = StringUtils.rightTrim(treatyNo);
    }

    public String getTreatyNo() {
        return this.treatyNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = StringUtils.rightTrim(refNo);
    }

    public String getRefNo() {
        return this.refNo;
    }

    public void setSectionNo(String sectionNo) {
        this.sectionNo = StringUtils.rightTrim(sectionNo);
    }

    public String getSectionNo() {
        return this.sectionNo;
    }

    public void setReinsType(String reinsType) {
        this.reinsType = StringUtils.rightTrim(reinsType);
    }

    public String getReinsType() {
        return this.reinsType;
    }

    /**
     * Stored as given; nothing here checks that the layer number is positive or consistent with
     * fReinsCode.
     */
    public void setReinsNo(int reinsNo) {
        this.reinsNo = reinsNo;
    }

    public int getReinsNo() {
        return this.reinsNo;
    }

    public void setReinsCode(String reinsCode) {
        this.reinsCode = StringUtils.rightTrim(reinsCode);
    }

    public String getReinsCode() {
        return this.reinsCode;
    }

    public void setReinsName(String reinsName) {
        this.reinsName = StringUtils.rightTrim(reinsName);
    }

    public String getReinsName() {
        return this.reinsName;
    }

    /**
     * Under JavaBeans naming rules, a name whose first two letters are capitals keeps its case, so
     * this getter/setter pair exposes a property named FReinsCode, not the field name fReinsCode;
     * any name-based bean mapping sees the capitalised form.
     */
    public void setFReinsCode(String fReinsCode) {
        this.fReinsCode = StringUtils.rightTrim(fReinsCode);
    }

    public String getFReinsCode() {
        return this.fReinsCode;
    }

    public void setFReinsName(String fReinsName) {
        this.fReinsName = StringUtils.rightTrim(fReinsName);
    }

    public String getFReinsName() {
        return this.fReinsName;
    }

    public void setPayCode(String payCode) {
        this.payCode = StringUtils.rightTrim(payCode);
    }

    public String getPayCode() {
        return this.payCode;
    }

    public void setPayName(String payName) {
        this.payName = StringUtils.rightTrim(payName);
    }

    public String getPayName() {
        return this.payName;
    }

    /**
     * No check that the value lies between 0 and 1, and amount and premium are not rescaled when
     * it changes.
     */
    public void setShareRate(double shareRate) {
        this.shareRate = shareRate;
    }

    public double getShareRate() {
        return this.shareRate;
    }

    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return this.amount;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getPremium() {
        return this.premium;
    }

    /**
     * Setting commRate does not recompute commission; the two are stored independently.
     */
    public void setCommRate(double commRate) {
        this.commRate = commRate;
    }

    public double getCommRate() {
        return this.commRate;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getCommission() {
        return this.commission;
    }

    /**
     * taxRate and othRate are stored as passed, with no range check.
     */
    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getTaxRate() {
        return this.taxRate;
    }

    public void setOthRate(double othRate) {
        this.othRate = othRate;
    }

    public double getOthRate() {
        return this.othRate;
    }

    public void setCurrencyFlag(String currencyFlag) {
        this.currencyFlag = StringUtils.rightTrim(currencyFlag);
    }

    public String getCurrencyFlag() {
        return this.currencyFlag;
    }

    public void setFacFlag(String facFlag) {
        this.facFlag = StringUtils.rightTrim(facFlag);
    }

    public String getFacFlag() {
        return this.facFlag;
    }

    public void setRemarks(String remarks) {
        this.remarks = StringUtils.rightTrim(remarks);
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }


    /**
     * Numeric, so no trim is applied; copyShareUnitToShare fills it from the unit's
     * getLimitAmount.
     */
    public double getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(double limitAmount) {
        this.limitAmount = limitAmount;
    }

    public double getAcceptanceAmount() {
        return acceptanceAmount;
    }

    public void setAcceptanceAmount(double acceptanceAmount) {
        this.acceptanceAmount = acceptanceAmount;
    }

    /**
     * copyShareUnitToShare fills this from the unit's getSumNoTaxPremium, so the unit's sum name
     * maps onto this per-line field.
     */
    public double getNoTaxPremium() {
        return noTaxPremium;
    }

    public void setNoTaxPremium(double noTaxPremium) {
        this.noTaxPremium = noTaxPremium;
    }

    public String getTaxFlag() {
        return taxFlag;
    }

    /**
     * Stored without the rightTrim the other string setters apply, so a null argument replaces the
     * "" default; copyShareUnitToShare never sets this field.
     */
    public void setTaxFlag(String taxFlag) {
        this.taxFlag = taxFlag;
    }

    /**
     * copyShareUnitToShare does not copy this rate, so an instance filled only that way keeps 0.0
     * here.
     */
    public double getVatTaxRate() {
        return vatTaxRate;
    }

    public void setVatTaxRate(double vatTaxRate) {
        this.vatTaxRate = vatTaxRate;
    }

    public double getTaxFee() {
        return taxFee;
    }

    /**
     * copyShareUnitToShare fills this from the unit's getSumTaxFee; it is not computed from
     * vatTaxRate or noTaxPremium in this class.
     */
    public void setTaxFee(double taxFee) {
        this.taxFee = taxFee;
    }
}
