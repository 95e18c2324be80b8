/*
 * Carries one reinsurance share line between layers: keys identifying the policy, endorsement and
 * treaty, along with the rates, amounts, premiums, commission and tax figures for that share.
 * Every value lives in a private field with a default of "", 0 or 0.0, so a fresh instance never
 * returns null from a getter. Most string setters pass the value through StringUtils.rightTrim
 * before storing it; taxFlag is stored as given. Numeric setters store the value unchecked. No
 * field depends on another, so setters can be called in any order.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpPreinsShareDtoBase implements Serializable {
    /**
     * The ID is the hash of the fully qualified class name, so renaming or moving the class
     * changes it and stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = (PrpPreinsShareDtoBase.class
            .getName().hashCode());

    /**
     * String fields start as "" rather than null, so callers can compare or concatenate their
     * getter results before any setter has run.
     */
    private String endorseNo = "";

    private String policyNo = "";

    /**
     * The int keys dangerNo, serialNo and reinsNo start at 0; the setters accept any int,
     * including negatives.
     */
    private int dangerNo = 0;

    private int serialNo = 0;

    private String reinsMode = "";

    private String treatyNo = "";

    private String refNo = "";

    private String sectionNo = "";

    private String reinsType = "";

    private int reinsNo = 0;

    private String reinsCode = "";

    private String reinsName = "";

    /**
     * JavaBeans introspection keeps a leading capital when the first two letters after "get" are
     * both capitals, so getFReinsName and setFReinsName expose a property named FReinsName, not
     * fReinsName; the same holds for fReinsCode.
     */
    private String fReinsName = "";

    private String fReinsCode = "";

    private String payCode = "";

    private String payName = "";

    /**
     * shareRate and the other double fields are stored exactly as passed, with no range, sign or
     * rounding applied, so a caller that needs a percentage or a fraction must keep that
     * convention itself.
     */
    private double shareRate = 0.0;

    private String currency = "";

    private double amount = 0.0;

    private double limitAmount = 0.0;

    private double premium = 0.0;

    private double commRate = 0.0;

    private double commission = 0.0;

    private double taxRate = 0.0;

    private double othRate = 0.0;

    /**
     * The chg-prefixed doubles sit beside amount, limitAmount and premium under matching names but
     * are set independently; nothing here derives one from the other.
     */
    private double chgAmount = 0.0;

    private double chgLimitAmount = 0.0;

    private double chgPremium = 0.0;

    private String currencyFlag = "";

    private String facFlag = "";

    private String remarks = "";

    private String flag = "";

    private double acceptanceAmount = 0.0;

    private double acceptanceChgAmount = 0.0;

    private double noTaxPremium = 0.0;

    private String taxFlag = "";

    private double vatTaxRate = 0.0;

    private double taxFee = 0.0;

    private double chgNoTaxPremium = 0.0;

    private double chgTaxFee = 0.0;

    public void setEndorseNo(String endorseNo) {
        // Each string setter that uses StringUtils.rightTrim stores its result rather than the raw
        // argument, so a getter may return a value that differs from what was passed in.
        this.endorseNo = StringUtils.rightTrim(endorseNo);
    }

    public String getEndorseNo() {
        return this.endorseNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    public String getPolicyNo() {
        return this.policyNo;
    }

    /**
     * Int and double setters do no trimming or conversion: the argument is stored as is.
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
     * The leading capital after "set" makes this the writer for the FReinsName bean property;
     * reflection-based copying must use that exact name.
     */
    public void setFReinsName(String fReinsName) {
        this.fReinsName = StringUtils.rightTrim(fReinsName);
    }

    public String getFReinsName() {
        return this.fReinsName;
    }

    public void setFReinsCode(String fReinsCode) {
        this.fReinsCode = StringUtils.rightTrim(fReinsCode);
    }

    public String getFReinsCode() {
        return this.fReinsCode;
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

    public void setChgAmount(double chgAmount) {
        this.chgAmount = chgAmount;
    }

    public double getChgAmount() {
        return this.chgAmount;
    }

    public void setChgPremium(double chgPremium) {
        this.chgPremium = chgPremium;
    }

    public double getChgPremium() {
        return this.chgPremium;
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
     * The limitAmount accessors yield the bean property limitAmount with a capital A. The trial
     * DTO spells its counterpart limitamount, so copying between the two by property name will not
     * match this field.
     */
    public double getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(double limitAmount) {
        this.limitAmount = limitAmount;
    }

    public double getChgLimitAmount() {
        return chgLimitAmount;
    }

    public void setChgLimitAmount(double chgLimitAmount) {
        this.chgLimitAmount = chgLimitAmount;
    }

    public double getAcceptanceAmount() {
        return acceptanceAmount;
    }

    public void setAcceptanceAmount(double acceptanceAmount) {
        this.acceptanceAmount = acceptanceAmount;
    }

    public double getAcceptanceChgAmount() {
        return acceptanceChgAmount;
    }

    public void setAcceptanceChgAmount(double acceptanceChgAmount) {
        this.acceptanceChgAmount = acceptanceChgAmount;
    }

    /**
     * taxFlag, like the fields below it, uses direct field access in its getter; the value read is
     * whatever the setter last stored.
     */
    public String getTaxFlag() {
        return taxFlag;
    }

    /**
     * Unlike most string setters in this class, the value is stored without StringUtils.rightTrim,
     * so trailing characters and a null argument are kept as given.
     */
    public void setTaxFlag(String taxFlag) {
        this.taxFlag = taxFlag;
    }

    public double getVatTaxRate() {
        return vatTaxRate;
    }

    /**
     * vatTaxRate is kept apart from taxRate; setting one does not change the other.
     */
    public void setVatTaxRate(double vatTaxRate) {
        this.vatTaxRate = vatTaxRate;
    }

    public double getTaxFee() {
        return taxFee;
    }

    /**
     * taxFee is stored as passed; nothing here computes it from premium or a rate.
     */
    public void setTaxFee(double taxFee) {
        this.taxFee = taxFee;
    }

    public double getChgNoTaxPremium() {
        return chgNoTaxPremium;
    }

    public void setChgNoTaxPremium(double chgNoTaxPremium) {
        this.chgNoTaxPremium = chgNoTaxPremium;
    }

    public double getNoTaxPremium() {
        return noTaxPremium;
    }

    public void setNoTaxPremium(double noTaxPremium) {
        this.noTaxPremium = noTaxPremium;
    }

    public double getChgTaxFee() {
        return chgTaxFee;
    }

    public void setChgTaxFee(double chgTaxFee) {
        this.chgTaxFee = chgTaxFee;
    }

}
