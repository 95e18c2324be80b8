/*
 * Holds the fields of one unit-level reinsurance trial line: certificate and policy identifiers,
 * danger and serial numbers with a danger description, treaty and section, share rate, currency,
 * money amounts and a flag, each with a getter and setter. Strings default to empty and numbers to
 * 0, so a fresh object's getters return no null. Every string setter, setDangerDesc included,
 * stores the result of StringUtils.rightTrim on its argument, while numeric setters store their
 * argument as given. PrpCreinsTrialUnitDto extends this class and fills it through these setters.
 */
package com.sylarix.reins.out.mergeDanger.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpCreinsTrialUnitDtoBase implements Serializable {
    private static final long serialVersionUID = 1L;


    /**
     * Among the subclass copy methods, only copyMinusTrialUnit sets unitCertiNo and certiType.
     */
    private String unitCertiNo = "";	//unit单证号
    private String certiType = "";	//unit单证类型
    /**
     * policyNo is set by copyCreinsTrial and copyMinusTrialUnit; copyTreinsTrial leaves it
     * unchanged.
     */
    private String policyNo = "";	//保单号
    private String proposalNo = "";	//投保单号
    private int dangerNo = 0;	//标的序号
    private int serialNo = 0;	//分保责任序号
    private String dangerDesc = "";	//标的描述
    private String reinsMode = "";	//分保方式
    private String treatyNo = "";	//合同号
    private String sectionNo = "";	//分保节次
    /**
     * shareRate has no range check and the subclass never negates it, while copyMinusTrialUnit
     * does negate the amounts below.
     */
    private double shareRate = 0;	//分保比例
    private String currency = "";	//币别代码
    private double amount = 0;	//分出总额
    private double premium = 0;	//分出保费
    private double commission = 0;	//手续费金额
    private String flag = "";	//正常/无效标志
    private double limitAmount = 0;	//LIMIT AMOUNT
    private double acceptanceAmount = 0;	//ACCEPTANCEAMOUNT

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
     * dangerNo and serialNo accept any int and are copied unchanged by all three subclass copy
     * methods.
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

    /**
     * Unlike its counterpart in PrpCreinsShareUnitDtoBase, this setter trims through
     * StringUtils.rightTrim like the other string setters.
     */
    public void setDangerDesc(String dangerDesc){
        this.dangerDesc=StringUtils.rightTrim(dangerDesc);
    }

    public String getDangerDesc() {
        return this.dangerDesc;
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

    public void setSectionNo(String sectionNo){
        this.sectionNo=StringUtils.rightTrim(sectionNo);
    }

    public String getSectionNo() {
        return this.sectionNo;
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
     * Stored without a sign or bounds check, which lets copyMinusTrialUnit keep negated amounts;
     * limitAmount and acceptanceAmount behave the same way.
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

    public void setCommission(double commission){
        this.commission=commission;
    }

    public double getCommission() {
        return this.commission;
    }

    public void setFlag(String flag){
        this.flag=StringUtils.rightTrim(flag);
    }

    public String getFlag() {
        return this.flag;
    }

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
}
