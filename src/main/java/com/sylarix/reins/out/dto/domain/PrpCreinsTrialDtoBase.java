package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>É¨ÃèµÃÍê³É.</p>
 */
@SuppressWarnings("serial")
public class PrpCreinsTrialDtoBase implements Serializable {

    /**
     * The id is the hash of the fully qualified class name. String.hashCode is fixed by the
     * language spec, so the id is the same on every JVM. Moving or renaming the class changes it,
     * and instances serialized before can then no longer be read back. Adding or removing fields
     * leaves it unchanged.
     */
    private final static long serialVersionUID = PrpCreinsTrialDtoBase.class.getName().hashCode();

    /**
     * Every String field starts as "" and every number as 0, so a field that was never set reads
     * as empty or zero rather than null.
     */
    private  String policyNo = "";

    private  String proposalNo = "";

    private  int dangerNo = 0;

    private  int serialNo = 0;

    private  String dangerDesc = "";

    private  String reinsMode = "";

    private  String treatyNo = "";

    private  String sectionNo = "";

    private  double shareRate = 0;

    private  String currency = "";

    private  double amount = 0;

    private  double limitAmount = 0;
    
    private double premium = 0;
    
    private double commission = 0;

    private  String flag = "";
    
    private  double acceptanceAmount = 0;
    
    private  double noTaxPremium = 0;
    
    private String taxFlag = "";
    
    private double vatTaxRate = 0;
    
    private double taxFee = 0;
    
    /**
     * <p>Constructor for PrpCreinsTrialDtoBase</p>.
     */
    public PrpCreinsTrialDtoBase() {
       
    }

    /**
     * <p>set policyNo.</p>.
     *
     * @param policyNo a  policyNo.
     */
    public void setPolicyNo(final  String policyNo) {
        // The field keeps whatever StringUtils.rightTrim returns, not the raw argument, and the
        // getter returns that stored form. Every String setter in this class that calls rightTrim
        // follows the same rule.
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    /**
    * <p> get policyNo. </p>.
    */
    public  String getPolicyNo() {
        return this.policyNo;
    }

    /**
     * <p>set proposalNo.</p>.
     *
     * @param proposalNo a  proposalNo.
     */
    public void setProposalNo(final  String proposalNo) {
        this.proposalNo = StringUtils.rightTrim(proposalNo);
    }

    /**
    * <p> get proposalNo. </p>.
    */
    public  String getProposalNo() {
        return this.proposalNo;
    }

    /**
     * <p>set dangerNo.</p>.
     *
     * @param dangerNo a  dangerNo.
     */
    public void setDangerNo(final  int dangerNo) {
        this.dangerNo = dangerNo;
    }

    /**
    * <p> get dangerNo. </p>.
    */
    public  int getDangerNo() {
        return this.dangerNo;
    }

    /**
     * <p>set serialNo.</p>.
     *
     * @param serialNo a  serialNo.
     */
    public void setSerialNo(final  int serialNo) {
        this.serialNo = serialNo;
    }

    /**
    * <p> get serialNo. </p>.
    */
    public  int getSerialNo() {
        return this.serialNo;
    }

    /**
     * <p>set dangerDesc.</p>.
     *
     * @param dangerDesc a  dangerDesc.
     */
    public void setDangerDesc(final  String dangerDesc) {
        this.dangerDesc = StringUtils.rightTrim(dangerDesc);
    }

    /**
    * <p> get dangerDesc. </p>.
    */
    public  String getDangerDesc() {
        return this.dangerDesc;
    }

    /**
     * <p>set reinsMode.</p>.
     *
     * @param reinsMode a  reinsMode.
     */
    public void setReinsMode(final  String reinsMode) {
        this.reinsMode = StringUtils.rightTrim(reinsMode);
    }

    /**
    * <p> get reinsMode. </p>.
    */
    public  String getReinsMode() {
        return this.reinsMode;
    }

    /**
     * <p>set treatyNo.</p>.
     *
     * @param treatyNo a  treatyNo.
     */
    public void setTreatyNo(final  String treatyNo) {
        this.treatyNo = StringUtils.rightTrim(treatyNo);
    }

    /**
    * <p> get treatyNo. </p>.
    */
    public  String getTreatyNo() {
        return this.treatyNo;
    }

    /**
     * <p>set sectionNo.</p>.
     *
     * @param sectionNo a  sectionNo.
     */
    public void setSectionNo(final  String sectionNo) {
        this.sectionNo = StringUtils.rightTrim(sectionNo);
    }

    /**
    * <p> get sectionNo. </p>.
    */
    public  String getSectionNo() {
        return this.sectionNo;
    }

    /**
     * <p>set shareRate.</p>.
     *
     * @param shareRate a  shareRate.
     */
    public void setShareRate(final  double shareRate) {
        // Stored as given. There is no range check, so any double is accepted, including a
        // negative value or NaN.
        this.shareRate = shareRate;
    }

    /**
    * <p> get shareRate. </p>.
    */
    public  double getShareRate() {
        return this.shareRate;
    }

    /**
     * <p>set currency.</p>.
     *
     * @param currency a  currency.
     */
    public void setCurrency(final  String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }

    /**
    * <p> get currency. </p>.
    */
    public  String getCurrency() {
        return this.currency;
    }

    /**
     * <p>set amount.</p>.
     *
     * @param amount a  amount.
     */
    public void setAmount(final  double amount) {
        this.amount = amount;
    }

    /**
    * <p> get amount. </p>.
    */
    public  double getAmount() {
        return this.amount;
    }
    
    /**
     * Premium and commission are set on their own. Nothing here derives them from amount,
     * shareRate or each other, so a field that is not set explicitly reads 0.
     */
    public void setPremium(final double premium) {
        this.premium = premium;
    }
    
    public double getPremium() {
        return this.premium;
    }
    
    public void setCommission(final double commission) {
        this.commission = commission;
    }
    
    public double getCommission() {
        return this.commission;
    }

    /**
     * <p>set flag.</p>.
     *
     * @param flag a  flag.
     */
    public void setFlag(final  String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    /**
    * <p> get flag. </p>.
    */
    public  String getFlag() {
        return this.flag;
    }

	public double getLimitAmount() {
		return limitAmount;
	}
	
	public void setLimitAmount(double a_limitAmount) {
		this.limitAmount = a_limitAmount;
	}
	
    public double getAcceptanceAmount() {
        return acceptanceAmount;
    }
    
    public void setAcceptanceAmount(double a_acceptanceAmount) {
        this.acceptanceAmount = a_acceptanceAmount;
    }

    public double getNoTaxPremium() {
        return noTaxPremium;
    }

    /**
     * noTaxPremium, vatTaxRate and taxFee are each set separately. Nothing here computes one from
     * another, so changing one leaves the other two as they were.
     */
    public void setNoTaxPremium(double a_noTaxPremium) {
        this.noTaxPremium = a_noTaxPremium;
    }

    public String getTaxFlag() {
        return taxFlag;
    }

    /**
     * Unlike the other String setters in this class, this one stores the value as given, without
     * rightTrim. Trailing characters and a null argument reach getTaxFlag unchanged.
     */
    public void setTaxFlag(String a_taxFlag) {
        this.taxFlag = a_taxFlag;
    }

    public double getVatTaxRate() {
        return vatTaxRate;
    }

    public void setVatTaxRate(double a_vatTaxRate) {
        this.vatTaxRate = a_vatTaxRate;
    }

    public double getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(double a_taxFee) {
        this.taxFee = a_taxFee;
    }

}
