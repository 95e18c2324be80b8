/*
 * Holds one danger unit's reinsurance data as a serializable bean with no logic beyond getters and
 * setters. Every field starts non-null, strings as "" and numbers as zero, so a fresh instance can
 * be read before anything is set. Most string setters pass their argument through
 * StringUtils.rightTrim before storing it, and the matching getters return the stored value
 * unchanged; ZHflag and dumriskcode also go through rightTrim when read. The setters for
 * unitDangerFlag and retentionRateFlag store their argument as given, and numeric setters do no
 * range checks, so negative or out-of-range amounts, rates and counters are kept as passed.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpCdangerUnitDtoBase implements Serializable {

    /**
     * The serial version is the hash of the fully qualified class name; String.hashCode is fixed
     * by the language, so it is the same on every JVM, but renaming the class or moving its
     * package changes it and makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = PrpCdangerUnitDtoBase.class.getName().hashCode();

    /**
     * 分保保单号
     */
    private String policyNo = "";
    /**
     * 分保险种
     */
    private String riskCode = "";
    /**
     * 出单险种的危险标的
     */
    private int dangerNo = 0;
    /**
     * 危险单位描述
     */
    private String dangerDesc = "";
    /**
     * 危险地址
     */
    private String addressName = "";
    /**
     * 危险级别代码
     */
    private String riskLevel = "";
    /**
     * 危险级别代码描述
     */
    private String riskLevelDesc = "";
    /**
     * 业务类别代码
     */
    private String riskClass = "";
    /**
     * 业务类别代码描述
     */
    private String riskClassDesc = "";
    /**
     * 业务性质代码
     */
    private String business = "";
    /**
     * 业务性质代码描述
     */
    private String businessDesc = "";
    /**
     * 种类业务代码
     */
    private String itemKind = "";
    /**
     * 种类业务代码描述
     */
    private String itemKindDesc = "";
    /**
     * 币别
     */
    private String currency = "";
    /**
     * 保险金额
     */
    private double amount = 0.0;
    /**
     * 保费
     */
    private double premium = 0.0;
    /**
     * 手续费
     */
    private double disFee = 0.0;
    /**
     * 共保比例
     */
    private double dangerShare = 0.0;
    /**
     * 特约分保自留额币别代码
     */
    private String retCurrency = "";
    /**
     * 特约分保自留额
     */
    private double retentionValue = 0.0;
    /**
     * 币别
     */
    private String speCurrency = "";
    /**
     * 汇率/特约分保费率
     */
    private double speRate = 0.0;
    /**
     * 团单标志
     */
    private String groupFlag = "";
    /**
     * 特约流出比例/部分分保比例
     */
    private double speValue = 0.0;
    /**
     * 批单号码
     */
    private int endorseTimes = 0;
    /**
     * 性质
     */
    private String reMarks = "";
    /**
     * 对应分保险种标志
     */
    private String reinsureFlag = "";
    /**
     * 账单标志/核赔分保自留额
     */
    private String flag = "";
    /**
     * 共保现金赔款后从合否标志(Y / N)
     */
    private String coinsFlag = "";
    /**
     * 大股东标志(Y / N)
     */
    private String shareHolderFlag = "";
    /**
     * 业务性质区分标志(国内/涉外)(Y / N)
     */
    private String businessFlag = "";
    /**
     * Unlike the fields above, this one and dumriskcode are also passed through rightTrim by their
     * getters, so they are normalised on both write and read.
     */
    private String ZHflag = "";         //主从险区分标志:默认为空,主险为1.0,从险为2.0
    private String dumriskcode = "";    //总体分保成功时（引擎），其新生成的中间险种
    private String acceptanceFlag="";//是否承保(Y:承保,N:查勘)
    private String unitDangerFlag="";//赔款分摊标志
    /**
     * Nothing in this class ties retentionRate to retentionRateFlag; each is stored on its own,
     * and setting one leaves the other unchanged.
     */
    private double retentionRate = 0.0;//导入特约自留额的特约自留比率
    private String retentionRateFlag = "";//导入特约自留额的特约自留额标志--是否为比率
    /**
     * Both tax figures default to 0.0 and are stored exactly as passed, with no rounding applied
     * here.
     */
    private double sumNoTaxPremium=0.0;//不含税保费
    private double sumTaxFee=0.0;//税额

    public double getRetentionRate()
    {
        return retentionRate;
    }

    public void setRetentionRate(double retentionRate)
    {
        this.retentionRate = retentionRate;
    }

    public String getRetentionRateFlag()
    {
        return retentionRateFlag;
    }

    /**
     * Stored as given, without the rightTrim call most string setters here apply; a null argument
     * is stored as null and replaces the "" default.
     */
    public void setRetentionRateFlag(String retentionRateFlag)
    {
        this.retentionRateFlag = retentionRateFlag;
    }

    public void setPolicyNo(String policyNo) {
        // The rightTrim happens once, on write; getPolicyNo returns the stored string directly, so
        // a value set here comes back in its rightTrim form.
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

    /**
     * No bounds check; zero is both the default and a value a caller may set, so after
     * construction the two cannot be told apart.
     */
    public void setDangerNo(int dangerNo) {
        this.dangerNo = dangerNo;
    }

    public int getDangerNo() {
        return this.dangerNo;
    }

    public void setDangerDesc(String dangerDesc) {
        this.dangerDesc = StringUtils.rightTrim(dangerDesc);
    }

    public String getDangerDesc() {
        return this.dangerDesc;
    }

    public void setAddressName(String addressName) {
        this.addressName = StringUtils.rightTrim(addressName);
    }

    public String getAddressName() {
        return this.addressName;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = StringUtils.rightTrim(riskLevel);
    }

    public String getRiskLevel() {
        return this.riskLevel;
    }

    public void setRiskLevelDesc(String riskLevelDesc) {
        this.riskLevelDesc = StringUtils.rightTrim(riskLevelDesc);
    }

    public String getRiskLevelDesc() {
        return this.riskLevelDesc;
    }

    public void setRiskClass(String riskClass) {
        this.riskClass = StringUtils.rightTrim(riskClass);
    }

    public String getRiskClass() {
        return this.riskClass;
    }

    public void setRiskClassDesc(String riskClassDesc) {
        this.riskClassDesc = StringUtils.rightTrim(riskClassDesc);
    }

    public String getRiskClassDesc() {
        return this.riskClassDesc;
    }

    public void setBusiness(String business) {
        this.business = StringUtils.rightTrim(business);
    }

    public String getBusiness() {
        return this.business;
    }

    public void setBusinessDesc(String businessDesc) {
        this.businessDesc = StringUtils.rightTrim(businessDesc);
    }

    public String getBusinessDesc() {
        return this.businessDesc;
    }

    public void setItemKind(String itemKind) {
        this.itemKind = StringUtils.rightTrim(itemKind);
    }

    public String getItemKind() {
        return this.itemKind;
    }

    public void setItemKindDesc(String itemKindDesc) {
        this.itemKindDesc = StringUtils.rightTrim(itemKindDesc);
    }

    public String getItemKindDesc() {
        return this.itemKindDesc;
    }

    public void setCurrency(String currency) {
        this.currency = StringUtils.rightTrim(currency);
    }

    public String getCurrency() {
        return this.currency;
    }

    /**
     * Amount, premium, disFee and dangerShare are independent doubles: no setter derives one from
     * another or checks a range.
     */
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

    public void setDisFee(double disFee) {
        this.disFee = disFee;
    }

    public double getDisFee() {
        return this.disFee;
    }

    public void setDangerShare(double dangerShare) {
        this.dangerShare = dangerShare;
    }

    public double getDangerShare() {
        return this.dangerShare;
    }

    public void setRetCurrency(String retCurrency) {
        this.retCurrency = StringUtils.rightTrim(retCurrency);
    }

    public String getRetCurrency() {
        return this.retCurrency;
    }

    public void setRetentionValue(double retentionValue) {
        this.retentionValue = retentionValue;
    }

    public double getRetentionValue() {
        return this.retentionValue;
    }

    public void setSpeCurrency(String speCurrency) {
        this.speCurrency = StringUtils.rightTrim(speCurrency);
    }

    public String getSpeCurrency() {
        return this.speCurrency;
    }

    public void setSpeRate(double speRate) {
        this.speRate = speRate;
    }

    public double getSpeRate() {
        return this.speRate;
    }

    public void setGroupFlag(String groupFlag) {
        this.groupFlag = StringUtils.rightTrim(groupFlag);
    }

    public String getGroupFlag() {
        return this.groupFlag;
    }

    public void setSpeValue(double speValue) {
        this.speValue = speValue;
    }

    public double getSpeValue() {
        return this.speValue;
    }

    /**
     * Plain int counter, stored as given with no check for negative values.
     */
    public void setEndorseTimes(int endorseTimes) {
        this.endorseTimes = endorseTimes;
    }

    public int getEndorseTimes() {
        return this.endorseTimes;
    }

    public void setReMarks(String reMarks) {
        this.reMarks = StringUtils.rightTrim(reMarks);
    }

    public String getReMarks() {
        return this.reMarks;
    }

    public void setReinsureFlag(String reinsureFlag) {
        this.reinsureFlag = StringUtils.rightTrim(reinsureFlag);
    }

    public String getReinsureFlag() {
        return this.reinsureFlag;
    }

    public void setFlag(String flag) {
        this.flag = StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }

    public void setCoinsFlag(String coinsFlag) {
        this.coinsFlag = StringUtils.rightTrim(coinsFlag);
    }

    public String getCoinsFlag() {
        return this.coinsFlag;
    }

    public void setShareHolderFlag(String shareHolderFlag) {
        this.shareHolderFlag = StringUtils.rightTrim(shareHolderFlag);
    }

    public String getShareHolderFlag() {
        return this.shareHolderFlag;
    }

    public void setBusinessFlag(String businessFlag) {
        this.businessFlag = StringUtils.rightTrim(businessFlag);
    }

    public String getBusinessFlag() {
        return this.businessFlag;
    }

    /**
     * setZHflag already applies rightTrim, and this getter applies it again on every read; the
     * read trim also covers values restored by deserialization, which writes the field directly
     * and bypasses the setter.
     */
    public String getZHflag() {
    	return StringUtils.rightTrim(ZHflag);
    }

    public void setZHflag(String zhflag) {
    	this.ZHflag = StringUtils.rightTrim(zhflag);
    }

    /**
     * Same double trim as ZHflag: applied in the setter and again here on read.
     */
    public String getDumriskcode() {
    	return StringUtils.rightTrim(dumriskcode);
    }

    public void setDumriskcode(String dumriskcode) {
    	this.dumriskcode = StringUtils.rightTrim(dumriskcode);
    }

    /**
     * Returns the stored value without a read trim; only the setter below applies rightTrim,
     * matching most fields rather than ZHflag.
     */
    public String getAcceptanceFlag()
    {
        return acceptanceFlag;
    }

    public void setAcceptanceFlag(String acceptanceFlag)
    {
        this.acceptanceFlag = StringUtils.rightTrim(acceptanceFlag);
    }

    public String getUnitDangerFlag() {
        return unitDangerFlag;
    }

    /**
     * Stores the argument as given, with no rightTrim, unlike setAcceptanceFlag just above; a null
     * argument replaces the "" default.
     */
    public void setUnitDangerFlag(String unitDangerFlag) {
        this.unitDangerFlag = unitDangerFlag;
    }

    public double getSumNoTaxPremium() {
        return sumNoTaxPremium;
    }

    public void setSumNoTaxPremium(double sumNoTaxPremium) {
        this.sumNoTaxPremium = sumNoTaxPremium;
    }

    public double getSumTaxFee() {
        return sumTaxFee;
    }

    public void setSumTaxFee(double sumTaxFee) {
        this.sumTaxFee = sumTaxFee;
    }



}
