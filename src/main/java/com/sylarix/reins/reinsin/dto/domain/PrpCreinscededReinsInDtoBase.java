/*
 * Serializable holder for one PrpCreinscededReinsIn record: policy and outward-reinsurance
 * identifiers, original dates, share lines, rates, amounts and flags. It has no logic beyond
 * accessors. Each String setter passes its value through StringUtils.rightTrim before storing it,
 * while numeric and DateTime setters store exactly what they are given. Every field starts from a
 * non-null default, so a DTO read before any setter call yields empty strings, zeros and fresh
 * DateTime objects. Nothing here validates ranges or ties one field to another.
 */
package com.sylarix.reins.reinsin.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * PrpCreinscededReinsInDtoBase 数据传输对象
 */
public class PrpCreinscededReinsInDtoBase implements Serializable {

    /**
     * Fixed so that instances serialized by one build stay readable by another while the fields
     * stay compatible; changing it breaks deserialization of existing streams.
     */
    private static final long serialVersionUID = 1L;
    /**
     * String fields default to an empty string, so callers can compare or concatenate them without
     * a null check when no setter has run.
     */
    private String policyNo = "";
    private String riskCode = "";
    private String outPolicyNo = "";
    /**
     * Each DTO gets its own DateTime objects, so two instances never share a default date.
     */
    private DateTime oriStartDate = new DateTime();
    private DateTime oriEndDate = new DateTime();
    private String outReinsCode = "";
    /**
     * Numeric fields default to 0, so an unset rate or amount cannot be told apart from a stored
     * zero.
     */
    private double outShareRate = 0;
    private String outLinkerName = "";
    private String reinsCededType = "";
    private String oriOutReinsCode = "";
    private String brokerCode = "";
    private String chiefReinsCode = "";
    /**
     * Flags are free strings after trimming; no set of allowed values is enforced.
     */
    private String creditFlag = "";
    private String exchangeFlag = "";
    private String exlFlag = "";
    private String reinsMode = "";
    /**
     * offeredLine and signedLine are independent; nothing here requires signedLine to be at most
     * offeredLine.
     */
    private double offeredLine = 0;
    private double signedLine = 0;
    private String oriCurrency = "";
    private double oriAmount = 0;
    private double oriPremium = 0;
    private String reinsLiabBase = "";
    private double pmlRate = 0;
    private double pmlAmount = 0;
    private String netFlag = "";
    /**
     * Same pairing as offeredLine and signedLine, kept as two separate doubles with no check
     * between them.
     */
    private double commOfferedLine = 0;
    private double commSignedLine = 0;
    private double brokerAgeRate = 0;
    private double taxRate = 0;
    private double othRate = 0;
    private double drawingRate = 0;
    private double interestRate = 0;
    /**
     * The only long field; returnCycle holds whole numbers, unlike the rates and amounts around
     * it, which are doubles.
     */
    private long returnCycle = 0;
    private double cosumClaim = 0;
    private String transferFlag = "";
    private String dicdesc = "";
    private String flag = "";
    /**
     * tax, commission and balance are stored separately. balance is not derived from the other two
     * here, so a caller that changes one must set the others itself.
     */
    private double tax = 0;
    private double commission = 0;
    private double balance = 0;
    private String deductibleText = "";
    private double manageRate = 0;
    private double manageCharge = 0;
    private String clauses = "";

    public void setPolicyNo(String policyNo) {
        // Trimming happens on write, so getPolicyNo, like every String getter, returns what
        // rightTrim produced.
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    public String getPolicyNo() {
        return this.policyNo;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    public String getRiskCode() {
        return this.riskCode;
    }

    public void setOutPolicyNo(String outPolicyNo) {
        this.outPolicyNo = StringUtils.rightTrim(outPolicyNo);
    }

    public String getOutPolicyNo() {
        return this.outPolicyNo;
    }

    public void setOriStartDate(DateTime oriStartDate) {
        // Stores the caller's DateTime reference itself, so the DTO and the caller hold the same
        // object afterwards; passing null replaces the default with null.
        this.oriStartDate = oriStartDate;
    }

    public DateTime getOriStartDate() {
        // Returns the stored instance, not a copy.
        return this.oriStartDate;
    }

    public void setOriEndDate(DateTime oriEndDate) {
        // Same direct assignment as setOriStartDate, with no check that oriEndDate falls after
        // oriStartDate.
        this.oriEndDate = oriEndDate;
    }

    public DateTime getOriEndDate() {
        return this.oriEndDate;
    }

    public void setOutReinsCode(String outReinsCode) {
        this.outReinsCode = StringUtils.rightTrim(outReinsCode);
    }

    public String getOutReinsCode() {
        return this.outReinsCode;
    }

    public void setOutShareRate(double outShareRate) {
        // No range check; negative values are kept as given.
        this.outShareRate = outShareRate;
    }

    public double getOutShareRate() {
        return this.outShareRate;
    }

    public void setOutLinkerName(String outLinkerName) {
        this.outLinkerName = StringUtils.rightTrim(outLinkerName);
    }

    public String getOutLinkerName() {
        return this.outLinkerName;
    }

    public void setReinsCededType(String reinsCededType) {
        this.reinsCededType = StringUtils.rightTrim(reinsCededType);
    }

    public String getReinsCededType() {
        return this.reinsCededType;
    }

    public void setOriOutReinsCode(String oriOutReinsCode) {
        this.oriOutReinsCode = StringUtils.rightTrim(oriOutReinsCode);
    }

    public String getOriOutReinsCode() {
        return this.oriOutReinsCode;
    }

    public void setBrokerCode(String brokerCode) {
        this.brokerCode = StringUtils.rightTrim(brokerCode);
    }

    public String getBrokerCode() {
        return this.brokerCode;
    }

    public void setChiefReinsCode(String chiefReinsCode) {
        this.chiefReinsCode = StringUtils.rightTrim(chiefReinsCode);
    }

    public String getChiefReinsCode() {
        return this.chiefReinsCode;
    }

    public void setCreditFlag(String creditFlag) {
        this.creditFlag = StringUtils.rightTrim(creditFlag);
    }

    public String getCreditFlag() {
        return this.creditFlag;
    }

    public void setExchangeFlag(String exchangeFlag) {
        this.exchangeFlag = StringUtils.rightTrim(exchangeFlag);
    }

    public String getExchangeFlag() {
        return this.exchangeFlag;
    }

    public void setExlFlag(String exlFlag) {
        this.exlFlag = StringUtils.rightTrim(exlFlag);
    }

    public String getExlFlag() {
        return this.exlFlag;
    }

    public void setReinsMode(String reinsMode) {
        this.reinsMode = StringUtils.rightTrim(reinsMode);
    }

    public String getReinsMode() {
        return this.reinsMode;
    }

    public void setOfferedLine(double offeredLine) {
        this.offeredLine = offeredLine;
    }

    public double getOfferedLine() {
        return this.offeredLine;
    }

    public void setSignedLine(double signedLine) {
        this.signedLine = signedLine;
    }

    public double getSignedLine() {
        return this.signedLine;
    }

    public void setOriCurrency(String oriCurrency) {
        this.oriCurrency = StringUtils.rightTrim(oriCurrency);
    }

    public String getOriCurrency() {
        return this.oriCurrency;
    }

    public void setOriAmount(double oriAmount) {
        this.oriAmount = oriAmount;
    }

    public double getOriAmount() {
        return this.oriAmount;
    }

    public void setOriPremium(double oriPremium) {
        // No currency conversion happens here; oriCurrency is stored alongside as a plain string.
        this.oriPremium = oriPremium;
    }

    public double getOriPremium() {
        return this.oriPremium;
    }

    public void setReinsLiabBase(String reinsLiabBase) {
        this.reinsLiabBase = StringUtils.rightTrim(reinsLiabBase);
    }

    public String getReinsLiabBase() {
        return this.reinsLiabBase;
    }

    public void setPmlRate(double pmlRate) {
        // pmlRate and pmlAmount have separate setters; setting the rate does not recompute the
        // amount.
        this.pmlRate = pmlRate;
    }

    public double getPmlRate() {
        return this.pmlRate;
    }

    public void setPmlAmount(double pmlAmount) {
        this.pmlAmount = pmlAmount;
    }

    public double getPmlAmount() {
        return this.pmlAmount;
    }

    public void setNetFlag(String netFlag) {
        this.netFlag = StringUtils.rightTrim(netFlag);
    }

    public String getNetFlag() {
        return this.netFlag;
    }

    public void setCommOfferedLine(double commOfferedLine) {
        this.commOfferedLine = commOfferedLine;
    }

    public double getCommOfferedLine() {
        return this.commOfferedLine;
    }

    public void setCommSignedLine(double commSignedLine) {
        this.commSignedLine = commSignedLine;
    }

    public double getCommSignedLine() {
        return this.commSignedLine;
    }

    public void setBrokerAgeRate(double brokerAgeRate) {
        this.brokerAgeRate = brokerAgeRate;
    }

    public double getBrokerAgeRate() {
        return this.brokerAgeRate;
    }

    public void setTaxRate(double taxRate) {
        // Accepts any double, including negative or NaN, and stores it unchanged.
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

    public void setDrawingRate(double drawingRate) {
        // drawingRate and interestRate are plain stored doubles; nothing here applies interest
        // over returnCycle.
        this.drawingRate = drawingRate;
    }

    public double getDrawingRate() {
        return this.drawingRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public double getInterestRate() {
        return this.interestRate;
    }

    public void setReturnCycle(long returnCycle) {
        // Stored as given; a negative or zero cycle is not rejected.
        this.returnCycle = returnCycle;
    }

    public long getReturnCycle() {
        return this.returnCycle;
    }

    public void setCosumClaim(double cosumClaim) {
        this.cosumClaim = cosumClaim;
    }

    public double getCosumClaim() {
        return this.cosumClaim;
    }

    public void setTransferFlag(String transferFlag) {
        this.transferFlag = StringUtils.rightTrim(transferFlag);
    }

    public String getTransferFlag() {
        return this.transferFlag;
    }

    public void setDicdesc(String dicdesc) {
        this.dicdesc = StringUtils.rightTrim(dicdesc);
    }

    public String getDicdesc() {
        return this.dicdesc;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getTax() {
        return this.tax;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getCommission() {
        return this.commission;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getBalance() {
        return this.balance;
    }

    public void setDeductibleText(String deductibleText) {
        this.deductibleText = StringUtils.rightTrim(deductibleText);
    }

    public String getDeductibleText() {
        return this.deductibleText;
    }

    public void setManageRate(double manageRate) {
        this.manageRate = manageRate;
    }

    public double getManageRate() {
        return this.manageRate;
    }

    public void setManageCharge(double manageCharge) {
        // manageCharge is not recomputed from manageRate; both must be set explicitly.
        this.manageCharge = manageCharge;
    }

    public double getManageCharge() {
        return this.manageCharge;
    }

    public void setClauses(String clauses) {
        // clauses and deductibleText are ordinary trimmed strings with no length limit in this
        // class.
        this.clauses = StringUtils.rightTrim(clauses);
    }

    public String getClauses() {
        return this.clauses;
    }
}
