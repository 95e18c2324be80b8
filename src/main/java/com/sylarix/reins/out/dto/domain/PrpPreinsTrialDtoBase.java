/*
 * Base holder for a trial reinsurance calculation line, keyed by endorsement, policy, danger and
 * serial numbers, and carrying treaty, share rate, currency, amount, limit, premium and commission
 * figures plus their chg counterparts and tax values. Fields default to "", 0 or 0.0. Most string
 * setters pass values through StringUtils.rightTrim before storing; numeric setters store values
 * unchanged. The subclass PrpPreinsTrialDto fills an instance by calling these setters in
 * sequence.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpPreinsTrialDtoBase implements Serializable {
    /**
     * The ID is the hash of the class's fully qualified name, so renaming or moving the class
     * breaks deserialization of data written under the old name.
     */
    private static final long serialVersionUID = (PrpPreinsTrialDtoBase.class.getName().hashCode());

    /**
     * String fields start as "" so getters return a non-null value until a setter stores something
     * else.
     */
    private String endorseNo = "";

    private String policyNo = "";

    private int dangerNo = 0;

    private int serialNo = 0;

    /**
     * dangerDesc belongs to the trial form only; the share DTO has no field of this name.
     */
    private String dangerDesc = "";

    private String reinsMode = "";

    private String treatyNo = "";

    private String sectionNo = "";

    private double shareRate = 0.0;

    private String currency = "";

    private double amount = 0.0;

    /**
     * The accessors getLimitamount and setLimitamount, with a lower-case a, make the bean property
     * name limitamount. Tools that match properties by name will not pair it with limitAmount on
     * other DTOs.
     */
    private double limitamount = 0.0;

    private double premium = 0.0;

    private double commission = 0.0;

    private double chgAmount = 0.0;

    private double chgLimitAmount = 0.0;

    private double chgPremium = 0.0;

    /**
     * chgCommission is present here but the share DTO has no such field, so the two classes do not
     * map one to one.
     */
    private double chgCommission = 0.0;

    private String flag = "";
    
    private double acceptanceAmount = 0.0;
    
    private double acceptanceChgAmount = 0.0;

	private double noTaxPremium = 0.0;

    private String taxFlag = "";

    private double vatTaxRate = 0.0;

    private double taxFee = 0.0;

    private double chgNoTaxPremium = 0.0;

    private double chgTaxFee = 0.0;

    /**
     * The stored value is the result of StringUtils.rightTrim, not the raw argument; the other
     * trimming setters below follow the same pattern.
     */
    public void setEndorseNo(String endorseNo) {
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
     * Int and double setters store the argument unchanged, with no range or sign checks.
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

    public void setDangerDesc(String dangerDesc) {
        this.dangerDesc = StringUtils.rightTrim(dangerDesc);
    }

    public String getDangerDesc() {
        return this.dangerDesc;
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

    public void setSectionNo(String sectionNo) {
        this.sectionNo = StringUtils.rightTrim(sectionNo);
    }

    public String getSectionNo() {
        return this.sectionNo;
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

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getCommission() {
        return this.commission;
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

    public void setChgCommission(double chgCommission) {
        this.chgCommission = chgCommission;
    }

    public double getChgCommission() {
        return this.chgCommission;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }

    public double getLimitamount() {
        return limitamount;
    }

    public void setLimitamount(double limitamount) {
        this.limitamount = limitamount;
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
     * taxFlag is stored without StringUtils.rightTrim, unlike the other string setters in this
     * class, and PrpPreinsTrialDto.copyTrialUnitToTrial never sets it.
     */
    public void setTaxFlag(String taxFlag) {
        this.taxFlag = taxFlag;
    }

    public double getVatTaxRate() {
        return vatTaxRate;
    }

    public void setVatTaxRate(double vatTaxRate) {
        this.vatTaxRate = vatTaxRate;
    }

    public double getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(double taxFee) {
        this.taxFee = taxFee;
    }

    public double getChgNoTaxPremium() {
        return chgNoTaxPremium;
    }

    public void setChgNoTaxPremium(double chgNoTaxPremium) {
        this.chgNoTaxPremium = chgNoTaxPremium;
    }

    public double getChgTaxFee() {
        return chgTaxFee;
    }

    public void setChgTaxFee(double chgTaxFee) {
        this.chgTaxFee = chgTaxFee;
    }
}
