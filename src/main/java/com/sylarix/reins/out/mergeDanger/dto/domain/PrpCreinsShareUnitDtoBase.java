/*
 * Holds the fields of one unit-level reinsurance share line, such as certificate and policy
 * identifiers, danger and serial numbers, treaty and reinsurer codes and names, rates, currency,
 * money amounts and flags, each with a getter and setter. Strings start as empty and numbers as 0,
 * so a fresh object's getters never return null before a setter is called. Every string setter
 * except setDangerDesc passes its argument through StringUtils.rightTrim and stores that result;
 * numeric setters store their argument as given. PrpCreinsShareUnitDto extends this class and
 * fills it through these setters.
 */
package com.sylarix.reins.out.mergeDanger.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpCreinsShareUnitDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Among the subclass copy methods, only copyMinusShareUnit writes unitCertiNo and certiType;
     * copyTreinsShare and copyCreinsShare leave them at their current values.
     */
    private String unitCertiNo = "";	//unit单证号
    private String certiType = "";	//unit单证类型
    /**
     * policyNo is set by copyCreinsShare and copyMinusShareUnit but not by copyTreinsShare.
     */
    private String policyNo = "";	//保单号
    private String proposalNo = "";	//投保单号
    /**
     * Defaults to 0 and any int, including a negative one, is accepted without checks.
     */
    private int dangerNo = 0;	//标的序号
    private int serialNo = 0;	//分保责任序号
    private String reinsMode = "";	//分保方式
    private String treatyNo = "";	//合同号
    private String refNo = "";	//账单号
    private String sectionNo = "";	//分保节次
    private String reinsType = "";	//分保类型
    private int reinsNo = 0;	//分保批次号
    private String reinsCode = "";	//分出公司代码
    private String reinsName = "";	//分出公司名称
    private String freinsCode = "";	//摊回代码
    private String freinsName = "";	//摊回名称
    private String payCode = "";	//再保险支付代码
    private String payName = "";	//再保险支付名称
    /**
     * Rates and amounts are raw doubles with no rounding or bounds; the subclass's minus copy
     * negates the amounts (amount, premium, commission, limitAmount, acceptanceAmount) but not
     * shareRate, commRate, taxRate or othRate.
     */
    private double shareRate = 0;	//分保比例
    private String currency = "";	//币别代码
    private double amount = 0;	//分入责任限额
    private double premium = 0;	//分出保费
    private double commRate = 0;	//手续费比例
    private double commission = 0;	//手续费金额
    private double taxRate = 0;	//摊回税率
    private double othRate = 0;	//其他比例
    private String currencyFlag = "";	//金额录入标志
    private String facFlag = "";	//临分标志
    private String remarks = "";	//备注
    private String flag = "";	//有效/无效标志
    private double limitAmount = 0;	//LIMIT AMOUNT
    private double acceptanceAmount = 0;	//ACCEPTANCE AMOUNT
    /**
     * No copy method in PrpCreinsShareUnitDto sets dangerDesc, so it keeps its default unless
     * setDangerDesc is called directly.
     */
    private String dangerDesc = ""; //标的描述

    /**
     * The rightTrim result is stored as returned; the string setters below follow the same
     * pattern, except setDangerDesc.
     */
    public void setUnitCertiNo(String unitCertiNo){
        this.unitCertiNo=StringUtils.rightTrim(unitCertiNo);
    }

    public String getUnitCertiNo() {
        return this.unitCertiNo;
    }

    public void setCertiType(String certiType){
        this.certiType=StringUtils.rightTrim(certiType);
    }

    public String getCertiType() {
        return this.certiType;
    }

    public void setPolicyNo(String policyNo){
        this.policyNo=StringUtils.rightTrim(policyNo);
    }

    public String getPolicyNo() {
        return this.policyNo;
    }

    public void setProposalNo(String proposalNo){
        this.proposalNo=StringUtils.rightTrim(proposalNo);
    }

    public String getProposalNo() {
        return this.proposalNo;
    }

    /**
     * dangerNo and serialNo are copied as they are by every subclass copy method; they are never
     * negated.
     */
    public void setDangerNo(int dangerNo){
        this.dangerNo=dangerNo;
    }

    public int getDangerNo() {
        return this.dangerNo;
    }

    public void setSerialNo(int serialNo){
        this.serialNo=serialNo;
    }

    public int getSerialNo() {
        return this.serialNo;
    }

    public void setReinsMode(String reinsMode){
        this.reinsMode=StringUtils.rightTrim(reinsMode);
    }

    public String getReinsMode() {
        return this.reinsMode;
    }

    public void setTreatyNo(String treatyNo){
        this.treatyNo=StringUtils.rightTrim(treatyNo);
    }

    public String getTreatyNo() {
        return this.treatyNo;
    }

    public void setRefNo(String refNo){
        this.refNo=StringUtils.rightTrim(refNo);
    }

    public String getRefNo() {
        return this.refNo;
    }

    public void setSectionNo(String sectionNo){
        this.sectionNo=StringUtils.rightTrim(sectionNo);
    }

    public String getSectionNo() {
        return this.sectionNo;
    }

    public void setReinsType(String reinsType){
        this.reinsType=StringUtils.rightTrim(reinsType);
    }

    public String getReinsType() {
        return this.reinsType;
    }

    public void setReinsNo(int reinsNo){
        this.reinsNo=reinsNo;
    }

    public int getReinsNo() {
        return this.reinsNo;
    }

    public void setReinsCode(String reinsCode){
        this.reinsCode=StringUtils.rightTrim(reinsCode);
    }

    public String getReinsCode() {
        return this.reinsCode;
    }

    public void setReinsName(String reinsName){
        this.reinsName=StringUtils.rightTrim(reinsName);
    }

    public String getReinsName() {
        return this.reinsName;
    }

    public void setFreinsCode(String freinsCode){
        this.freinsCode=StringUtils.rightTrim(freinsCode);
    }

    public String getFreinsCode() {
        return this.freinsCode;
    }

    public void setFreinsName(String freinsName){
        this.freinsName=StringUtils.rightTrim(freinsName);
    }

    public String getFreinsName() {
        return this.freinsName;
    }

    public void setPayCode(String payCode){
        this.payCode=StringUtils.rightTrim(payCode);
    }

    public String getPayCode() {
        return this.payCode;
    }

    public void setPayName(String payName){
        this.payName=StringUtils.rightTrim(payName);
    }

    public String getPayName() {
        return this.payName;
    }

    public void setShareRate(double shareRate){
        this.shareRate=shareRate;
    }

    public double getShareRate() {
        return this.shareRate;
    }

    public void setCurrency(String currency){
        this.currency=StringUtils.rightTrim(currency);
    }

    public String getCurrency() {
        return this.currency;
    }

    /**
     * No sign check, so the negative values written by copyMinusShareUnit are stored as given.
     */
    public void setAmount(double amount){
        this.amount=amount;
    }

    public double getAmount() {
        return this.amount;
    }

    public void setPremium(double premium){
        this.premium=premium;
    }

    public double getPremium() {
        return this.premium;
    }

    public void setCommRate(double commRate){
        this.commRate=commRate;
    }

    public double getCommRate() {
        return this.commRate;
    }

    public void setCommission(double commission){
        this.commission=commission;
    }

    public double getCommission() {
        return this.commission;
    }

    public void setTaxRate(double taxRate){
        this.taxRate=taxRate;
    }

    public double getTaxRate() {
        return this.taxRate;
    }

    public void setOthRate(double othRate){
        this.othRate=othRate;
    }

    public double getOthRate() {
        return this.othRate;
    }

    public void setCurrencyFlag(String currencyFlag){
        this.currencyFlag=StringUtils.rightTrim(currencyFlag);
    }

    public String getCurrencyFlag() {
        return this.currencyFlag;
    }

    public void setFacFlag(String facFlag){
        this.facFlag=StringUtils.rightTrim(facFlag);
    }

    public String getFacFlag() {
        return this.facFlag;
    }

    public void setRemarks(String remarks){
        this.remarks=StringUtils.rightTrim(remarks);
    }

    public String getRemarks() {
        return this.remarks;
    }

    /**
     * flag is copied unchanged by all three subclass copy methods, so a negated record keeps its
     * source's flag.
     */
    public void setFlag(String flag){
        this.flag=StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }

    /**
     * Like amount, stored without bounds; copyMinusShareUnit writes limitAmount before
     * acceptanceAmount, but the two setters are independent, so that order has no effect.
     */
    public void setLimitAmount(double limitAmount){
        this.limitAmount=limitAmount;
    }

    public double getLimitAmount() {
        return this.limitAmount;
    }

    public void setAcceptanceAmount(double acceptanceAmount){
        this.acceptanceAmount=acceptanceAmount;
    }

    public double getAcceptanceAmount() {
        return this.acceptanceAmount;
    }

    public String getDangerDesc() {
        return dangerDesc;
    }

    /**
     * Unlike the other string setters, this one stores its argument directly without
     * StringUtils.rightTrim, so trailing characters and a null argument are kept as given.
     */
    public void setDangerDesc(String dangerDesc) {
        this.dangerDesc = dangerDesc;
    }
}
