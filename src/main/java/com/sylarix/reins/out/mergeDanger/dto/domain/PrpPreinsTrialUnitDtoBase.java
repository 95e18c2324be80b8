/*
 * Serializable holder for one per-unit trial share line of a facultative treaty: certificate,
 * endorsement and policy keys, the danger unit and serial number, the treaty and section, the
 * share rate, and the amount, premium, commission, limit and acceptance figures, each paired with
 * a charged (chg) counterpart, plus a tax-free premium and tax split. It has no logic beyond
 * accessors. Every String setter passes its argument through StringUtils.rightTrim before storing
 * it, while int and double setters store the argument unchanged. Before any setter runs, String
 * fields hold an empty string and numeric fields hold zero, so a fresh instance can be read
 * without null checks.
 */
package com.sylarix.reins.out.mergeDanger.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * 
 * Description 预分保试算临分合同按单分
 * 
 */
public class PrpPreinsTrialUnitDtoBase implements Serializable {

	/**
	 * 默认序列id
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 父保单号+子保险人名称(公式保单为单证号)
	 */
	private String unitCertiNo = "";
	
	/**
	 * 子保单清单（保）
	 */
	private String endorseCertiNo = "";
	/**
	 * 单证类型
	 */
	private String certiType = "";
	/**
	 * 保单号(公式保单为批单号))
	 */
	private String endorseNo = "";
	/**
	 * 子保单
	 */
	private String policyNo = "";
	/**
	 * 标的顺序号
	 */
	private int dangerNo = new Integer(0);
	/**
	 * 序列号
	 */
	private int serialNo = new Integer(0);
	/**
	 * 标的顺序号描述，用于生成临时保单号
	 */
	private String dangerDesc = "";
	/**
	 * 再保模式
	 */
	private String reinsMode = "";
	/**
	 * 再保合同号
	 */
	private String treatyNo = "";
	/**
	 * 合同条款号
	 * 
	 */
	private String sectionNo = "";
	/**
	 * 分保比例
	 */
	private double shareRate = new Double(0);
	/**
	 * 币别
	 */
	private String currency = "";
	/**
	 * 保额
	 */
	private double amount = new Double(0);
	/**
	 * 保费
	 */
	private double premium = new Double(0);
	/**
	 * 佣金
	 */
	private double commission = new Double(0);
	/**
	 * 计收的保额
	 */
	private double chgAmount = new Double(0);
	/**
	 * 计收的保费
	 */
	private double chgPremium = new Double(0);
	/**
	 * 计收的佣金
	 */
	private double chgCommission = new Double(0);
	
	/**
	 * 状态标志
	 */
	private String flag = "";
	
	/**
	 * 限额
	 */
	private double limitAmount = new Double(0);
	
	/**
	 * 计收限额
	 */
	private double chgLimitAmount = new Double(0);
	
	/**
	 * 分摊保额
	 */
	private double acceptanceAmount = new Double(0);
	
	/**
	 * 计收分摊保额
	 */
	private double acceptanceChgAmount = new Double(0);
	

	/**
	 * Held apart from premium: nothing in this class keeps premium equal to noTaxPremium plus
	 * taxFee, so callers that set one side must set the others themselves. The initializer boxes 0
	 * and unboxes it again, so the start value is plain 0.0.
	 */
	private double noTaxPremium = new Double(0); // 不含税保费
	
	private double taxFee = new Double(0);  // 税费
	
	/**
	 * Charged counterpart of noTaxPremium; like the other chg fields it is not derived from its
	 * base field here and stays 0.0 until setChgNoTaxPremium is called.
	 */
	private double chgNoTaxPremium = new Double(0); //计收不含税保费
	
	private double chgTaxFee = new Double(0); // 计收税费

	// Default constructor
	public PrpPreinsTrialUnitDtoBase() {

	}

	// Set/Get methods of domain object 'unitCertiNo'
	public void setUnitCertiNo(String unitCertiNo) {
		// Stores the right-trimmed form, so the value read back through getUnitCertiNo may be
		// shorter than the one passed in, and comparisons against untrimmed keys can fail to
		// match; the other String setters follow the same rule.
		this.unitCertiNo = StringUtils.rightTrim(unitCertiNo);
	}
	public String getUnitCertiNo() {
		return this.unitCertiNo;
	}
	
	// Set/Get methods of domain object 'endorseCertiNo'
	public void setEndorseCertiNo(String endorseCertiNo){
		this.endorseCertiNo=StringUtils.rightTrim(endorseCertiNo);
	}
	public String getEndorseCertiNo(){
		return this.endorseCertiNo;
	}
	
	// Set/Get methods of domain object 'certiType'
	public void setCertiType(String certiType){
		this.certiType=StringUtils.rightTrim(certiType);
	}
	public String getCertiType(){
		return this.certiType;
	}
	
	// Set/Get methods of domain object 'endorseNo'
	public void setEndorseNo(String endorseNo) {
		this.endorseNo = StringUtils.rightTrim(endorseNo);
	}
	public String getEndorseNo() {
		return this.endorseNo;
	}
	
	// Set/Get methods of domain object 'policyNo'
	public void setPolicyNo(String policyNo) {
		// policyNo is trimmed like the other keys; equals and hashCode are not overridden, so two
		// instances with the same policyNo, endorseNo, dangerNo and serialNo are still different
		// objects in collections.
		this.policyNo = StringUtils.rightTrim(policyNo);
	}
	public String getPolicyNo() {
		return this.policyNo;
	}
	
	// Set/Get methods of domain object 'dangerNo'
	public void setDangerNo(int dangerNo) {
		// dangerNo and serialNo are plain ints with no range check; zero or negative values are
		// stored as given, and 0 is also the untouched default, so it cannot be told apart from an
		// unset value.
		this.dangerNo = dangerNo;
	}
	public int getDangerNo() {
		return this.dangerNo;
	}
	
	// Set/Get methods of domain object 'serialNo'
	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}
	public int getSerialNo() {
		return this.serialNo;
	}

	// Set/Get methods of domain object 'dangerDesc'
	public void setDangerDesc(String dangerDesc) {
		this.dangerDesc = StringUtils.rightTrim(dangerDesc);
	}
	public String getDangerDesc() {
		return this.dangerDesc;
	}
	
	// Set/Get methods of domain object 'reinsMode'
	public void setReinsMode(String reinsMode) {
		this.reinsMode = StringUtils.rightTrim(reinsMode);
	}
	public String getReinsMode() {
		return this.reinsMode;
	}
	
	// Set/Get methods of domain object 'treatyNo'
	public void setTreatyNo(String treatyNo) {
		this.treatyNo = StringUtils.rightTrim(treatyNo);
	}
	public String getTreatyNo() {
		return this.treatyNo;
	}
	
	// Set/Get methods of domain object 'sectionNo'
	public void setSectionNo(String sectionNo) {
		this.sectionNo = StringUtils.rightTrim(sectionNo);
	}
	public String getSectionNo() {
		return this.sectionNo;
	}
	
	// Set/Get methods of domain object 'shareRate'
	public void setShareRate(double shareRate) {
		// shareRate is stored unchanged; this class does not fix its scale, so whether 0.3 or 30
		// means thirty percent is decided by the code that fills and reads it.
		this.shareRate = shareRate;
	}
	public double getShareRate() {
		return this.shareRate;
	}

	// Set/Get methods of domain object 'currency'
	public void setCurrency(String currency) {
		this.currency = StringUtils.rightTrim(currency);
	}
	public String getCurrency() {
		return this.currency;
	}
	
	// Set/Get methods of domain object 'amount'
	public void setAmount(double amount) {
		// amount, premium and commission keep raw double values with no rounding, so sums over
		// many lines can carry binary fractions, as 0.1 + 0.2 gives 0.30000000000000004.
		this.amount = amount;
	}
	public double getAmount() {
		return this.amount;
	}
	
	// Set/Get methods of domain object 'premium'
	public void setPremium(double premium) {
		this.premium = premium;
	}
	public double getPremium() {
		return this.premium;
	}
	
	// Set/Get methods of domain object 'commission'
	public void setCommission(double commission) {
		this.commission = commission;
	}
	public double getCommission() {
		return this.commission;
	}
	
	// Set/Get methods of domain object 'chgAmount'
	public void setChgAmount(double chgAmount) {
		// chgAmount, chgPremium and chgCommission are independent of their base fields; setting
		// amount does not update chgAmount.
		this.chgAmount = chgAmount;
	}
	public double getChgAmount() {
		return this.chgAmount;
	}
	
	// Set/Get methods of domain object 'chgPremium'
	public void setChgPremium(double chgPremium) {
		this.chgPremium = chgPremium;
	}
	public double getChgPremium() {
		return this.chgPremium;
	}
	
	// Set/Get methods of domain object 'chgCommission'
	public void setChgCommission(double chgCommission) {
		this.chgCommission = chgCommission;
	}
	public double getChgCommission() {
		return this.chgCommission;
	}

	// Set/Get methods of domain object 'flag'
	public void setFlag(String flag) {
		// flag is trimmed like the other Strings; its allowed values are not checked here.
		this.flag = StringUtils.rightTrim(flag);
	}
	public String getFlag() {
		return this.flag;
	}
	
	// Set/Get methods of domain object 'limitAmount'
	public void setLimitAmount(double limitAmount) {
		// limitAmount and chgLimitAmount, like acceptanceAmount and acceptanceChgAmount below,
		// accept any double, including negative values.
		this.limitAmount = limitAmount;
	}
	public double getLimitAmount() {
		return this.limitAmount;
	}
	
	// Set/Get methods of domain object 'chgLimitAmount'
	public void setChgLimitAmount(double chgLimitAmount) {
		this.chgLimitAmount = chgLimitAmount;
	}
	public double getChgLimitAmount() {
		return this.chgLimitAmount;
	}
	
	// Set/Get methods of domain object 'acceptanceAmount'
	public void setAcceptanceAmount(double acceptanceAmount) {
		this.acceptanceAmount = acceptanceAmount;
	}
	public double getAcceptanceAmount() {
		return this.acceptanceAmount;
	}
	
	// Set/Get methods of domain object 'acceptanceChgAmount'
	public void setAcceptanceChgAmount(double acceptanceChgAmount) {
		this.acceptanceChgAmount = acceptanceChgAmount;
	}
	public double getAcceptanceChgAmount() {
		return this.acceptanceChgAmount;
	}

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
