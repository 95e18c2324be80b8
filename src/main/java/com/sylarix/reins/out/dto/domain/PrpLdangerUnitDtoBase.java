package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>É¨ÃèµÃÍê³É.</p>
 */

@SuppressWarnings("serial")
public class PrpLdangerUnitDtoBase implements Serializable {
	/**
	 * The id is fixed at 1L, so adding or removing fields does not change it. Whether streams
	 * written earlier still read back correctly depends on field names and types staying
	 * compatible, not on the id.
	 */
	private static final long serialVersionUID = 1L; 
    /**
     * String fields default to "" and numbers to 0, so an unset field reads as empty or zero
     * rather than null.
     */
    private  String certiNo = "";

    private  String certiType = "";

    private  String claimNo = "";

    private  String policyNo = "";

    private  String rePolicyNo = "";

    private  String riskCode = "";

    private  int dangerNo = 0;

    private  String dangerDesc = "";

    private  String addressName = "";

    private  String riskLevel = "";

    private  String riskLevelDesc = "";
    
    private  String itemKind = "";
    
    private  String itemKindDesc = "";
    
    /**
     * Each instance gets its own DateTime object from the no-arg constructor. The getter therefore
     * returns non-null until a setter stores null, and the setters have no null check.
     */
    private  DateTime damageDate = new DateTime();

    private  DateTime claimDate = new DateTime();

    private  String endCaseFlag = "";

    private  String damageCode = "";
    
    private  String damageReason = "";
    
    private  String itemName = "";

    private  String currency = "";

    /**
     * sumLoss, sumPaid, sumFee and sumNoPaid are independent values. Nothing here checks that they
     * add up or derives one from the others.
     */
    private  double sumLoss = 0;

    private  double sumPaid = 0;

    private  double sumFee = 0;

    private  double sumNoPaid = 0;

    /**
     * Stored as given, with no range check on the share.
     */
    private  double dangerShare = 0;

    private  String retCurrency = "";

    /**
     * The retention and spe amounts are stored next to their own currency fields. Nothing here
     * converts between currencies or computes speValue from speRate, so each field reads 0 or ""
     * until it is set.
     */
    private  double retentionValue = 0;

    private  String speCurrency = "";

    private  double speRate = 0;

    private  double speValue = 0;

    /**
     * Flag fields accept any string after rightTrim. This class validates no allowed values.
     */
    private  String groupFlag = "";

    private  String coinsFlag = "";

    private  String shareHolderFlag = "";

    private  String businessFlag = "";

    private  String makeComCode = "";

    private  String createrCode = "";

    private  DateTime createDate = new DateTime();

    private  String flag = "";

    private  String reMarks = "";

    private  String reinsureFlag = "";

    private  int claimADDTimes = 0;
    
    private  String acceptanceFlag = "";

    /**
     * <p>Constructor for PrpLdangerUnitDtoBase</p>.
     */
    public PrpLdangerUnitDtoBase() {
       
    }

    /**
     * <p>set certiNo.</p>.
     *
     * @param certiNo a  certiNo.
     */
    public void setCertiNo(final  String certiNo) {
        // Stores the result of StringUtils.rightTrim, not the raw argument. Every String setter in
        // this class does the same, and the getters return the stored form.
        this.certiNo = StringUtils.rightTrim(certiNo);
    }

    /**
    * <p> get certiNo. </p>.
    */
    public  String getCertiNo() {
        return this.certiNo;
    }

    /**
     * <p>set certiType.</p>.
     *
     * @param certiType a  certiType.
     */
    public void setCertiType(final  String certiType) {
        this.certiType = StringUtils.rightTrim(certiType);
    }

    /**
    * <p> get certiType. </p>.
    */
    public  String getCertiType() {
        return this.certiType;
    }

    /**
     * <p>set claimNo.</p>.
     *
     * @param claimNo a  claimNo.
     */
    public void setClaimNo(final  String claimNo) {
        this.claimNo = StringUtils.rightTrim(claimNo);
    }

    /**
    * <p> get claimNo. </p>.
    */
    public  String getClaimNo() {
        return this.claimNo;
    }

    /**
     * <p>set policyNo.</p>.
     *
     * @param policyNo a  policyNo.
     */
    public void setPolicyNo(final  String policyNo) {
        this.policyNo = StringUtils.rightTrim(policyNo);
    }

    /**
    * <p> get policyNo. </p>.
    */
    public  String getPolicyNo() {
        return this.policyNo;
    }

    /**
     * <p>set rePolicyNo.</p>.
     *
     * @param rePolicyNo a  rePolicyNo.
     */
    public void setRePolicyNo(final  String rePolicyNo) {
        this.rePolicyNo = StringUtils.rightTrim(rePolicyNo);
    }

    /**
    * <p> get rePolicyNo. </p>.
    */
    public  String getRePolicyNo() {
        return this.rePolicyNo;
    }

    /**
     * <p>set riskCode.</p>.
     *
     * @param riskCode a  riskCode.
     */
    public void setRiskCode(final  String riskCode) {
        this.riskCode = StringUtils.rightTrim(riskCode);
    }

    /**
    * <p> get riskCode. </p>.
    */
    public  String getRiskCode() {
        return this.riskCode;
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
     * <p>set addressName.</p>.
     *
     * @param addressName a  addressName.
     */
    public void setAddressName(final  String addressName) {
        this.addressName = StringUtils.rightTrim(addressName);
    }

    /**
    * <p> get addressName. </p>.
    */
    public  String getAddressName() {
        return this.addressName;
    }

    /**
     * <p>set riskLevel.</p>.
     *
     * @param riskLevel a  riskLevel.
     */
    public void setRiskLevel(final  String riskLevel) {
        this.riskLevel = StringUtils.rightTrim(riskLevel);
    }

    /**
    * <p> get riskLevel. </p>.
    */
    public  String getRiskLevel() {
        return this.riskLevel;
    }

    /**
     * <p>set riskLevelDesc.</p>.
     *
     * @param riskLevelDesc a  riskLevelDesc.
     */
    public void setRiskLevelDesc(final  String riskLevelDesc) {
        this.riskLevelDesc = StringUtils.rightTrim(riskLevelDesc);
    }

    /**
    * <p> get riskLevelDesc. </p>.
    */
    public  String getRiskLevelDesc() {
        return this.riskLevelDesc;
    }

    /**
     * <p>set itemKind.</p>.
     *
     * @param itemKind a  itemKind.
     */
    public void setItemKind(final  String itemKind) {
        this.itemKind = StringUtils.rightTrim(itemKind);
    }

    /**
    * <p> get itemKind. </p>.
    */
    public  String getItemKind() {
        return this.itemKind;
    }

    /**
     * <p>set itemKindDesc.</p>.
     *
     * @param itemKindDesc a  itemKindDesc.
     */
    public void setItemKindDesc(final  String itemKindDesc) {
        this.itemKindDesc = StringUtils.rightTrim(itemKindDesc);
    }

    /**
    * <p> get itemKindDesc. </p>.
    */
    public  String getItemKindDesc() {
        return this.itemKindDesc;
    }

    /**
     * <p>set damageDate.</p>.
     *
     * @param damageDate a  damageDate.
     */
    public void setDamageDate(final  DateTime damageDate) {
        // Stores the caller's reference, not a copy. Later changes the caller makes to that object
        // show through getDamageDate, and the getter hands out the same object. setClaimDate and
        // setCreateDate behave the same way.
        this.damageDate = damageDate;
    }

    /**
    * <p> get damageDate. </p>.
    */
    public  DateTime getDamageDate() {
        return this.damageDate;
    }

    /**
     * <p>set claimDate.</p>.
     *
     * @param claimDate a  claimDate.
     */
    public void setClaimDate(final  DateTime claimDate) {
        this.claimDate = claimDate;
    }

    /**
    * <p> get claimDate. </p>.
    */
    public  DateTime getClaimDate() {
        return this.claimDate;
    }

    /**
     * <p>set endCaseFlag.</p>.
     *
     * @param endCaseFlag a  endCaseFlag.
     */
    public void setEndCaseFlag(final  String endCaseFlag) {
        this.endCaseFlag = StringUtils.rightTrim(endCaseFlag);
    }

    /**
    * <p> get endCaseFlag. </p>.
    */
    public  String getEndCaseFlag() {
        return this.endCaseFlag;
    }

    /**
     * <p>set damageCode.</p>.
     *
     * @param damageCode a  damageCode.
     */
    public void setDamageCode(final  String damageCode) {
        this.damageCode = StringUtils.rightTrim(damageCode);
    }

    /**
    * <p> get damageCode. </p>.
    */
    public  String getDamageCode() {
        return this.damageCode;
    }

    /**
     * <p>set damageReason.</p>.
     *
     * @param damageReason a  damageReason.
     */
    public void setDamageReason(final  String damageReason) {
        this.damageReason = StringUtils.rightTrim(damageReason);
    }

    /**
    * <p> get damageReason. </p>.
    */
    public  String getDamageReason() {
        return this.damageReason;
    }

    /**
     * <p>set itemName.</p>.
     *
     * @param itemName a  itemName.
     */
    public void setItemName(final  String itemName) {
        this.itemName = StringUtils.rightTrim(itemName);
    }

    /**
    * <p> get itemName. </p>.
    */
    public  String getItemName() {
        return this.itemName;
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
     * <p>set sumLoss.</p>.
     *
     * @param sumLoss a  sumLoss.
     */
    public void setSumLoss(final  double sumLoss) {
        this.sumLoss = sumLoss;
    }

    /**
    * <p> get sumLoss. </p>.
    */
    public  double getSumLoss() {
        return this.sumLoss;
    }

    /**
     * <p>set sumPaid.</p>.
     *
     * @param sumPaid a  sumPaid.
     */
    public void setSumPaid(final  double sumPaid) {
        this.sumPaid = sumPaid;
    }

    /**
    * <p> get sumPaid. </p>.
    */
    public  double getSumPaid() {
        return this.sumPaid;
    }

    /**
     * <p>set sumFee.</p>.
     *
     * @param sumFee a  sumFee.
     */
    public void setSumFee(final  double sumFee) {
        this.sumFee = sumFee;
    }

    /**
    * <p> get sumFee. </p>.
    */
    public  double getSumFee() {
        return this.sumFee;
    }

    /**
     * <p>set sumNoPaid.</p>.
     *
     * @param sumNoPaid a  sumNoPaid.
     */
    public void setSumNoPaid(final  double sumNoPaid) {
        this.sumNoPaid = sumNoPaid;
    }

    /**
    * <p> get sumNoPaid. </p>.
    */
    public  double getSumNoPaid() {
        return this.sumNoPaid;
    }

    /**
     * <p>set dangerShare.</p>.
     *
     * @param dangerShare a  dangerShare.
     */
    public void setDangerShare(final  double dangerShare) {
        this.dangerShare = dangerShare;
    }

    /**
    * <p> get dangerShare. </p>.
    */
    public  double getDangerShare() {
        return this.dangerShare;
    }

    /**
     * <p>set retCurrency.</p>.
     *
     * @param retCurrency a  retCurrency.
     */
    public void setRetCurrency(final  String retCurrency) {
        this.retCurrency = StringUtils.rightTrim(retCurrency);
    }

    /**
    * <p> get retCurrency. </p>.
    */
    public  String getRetCurrency() {
        return this.retCurrency;
    }

    /**
     * <p>set retentionValue.</p>.
     *
     * @param retentionValue a  retentionValue.
     */
    public void setRetentionValue(final  double retentionValue) {
        this.retentionValue = retentionValue;
    }

    /**
    * <p> get retentionValue. </p>.
    */
    public  double getRetentionValue() {
        return this.retentionValue;
    }

    /**
     * <p>set speCurrency.</p>.
     *
     * @param speCurrency a  speCurrency.
     */
    public void setSpeCurrency(final  String speCurrency) {
        this.speCurrency = StringUtils.rightTrim(speCurrency);
    }

    /**
    * <p> get speCurrency. </p>.
    */
    public  String getSpeCurrency() {
        return this.speCurrency;
    }

    /**
     * <p>set speRate.</p>.
     *
     * @param speRate a  speRate.
     */
    public void setSpeRate(final  double speRate) {
        this.speRate = speRate;
    }

    /**
    * <p> get speRate. </p>.
    */
    public  double getSpeRate() {
        return this.speRate;
    }

    /**
     * <p>set speValue.</p>.
     *
     * @param speValue a  speValue.
     */
    public void setSpeValue(final  double speValue) {
        this.speValue = speValue;
    }

    /**
    * <p> get speValue. </p>.
    */
    public  double getSpeValue() {
        return this.speValue;
    }

    /**
     * <p>set groupFlag.</p>.
     *
     * @param groupFlag a  groupFlag.
     */
    public void setGroupFlag(final  String groupFlag) {
        this.groupFlag = StringUtils.rightTrim(groupFlag);
    }

    /**
    * <p> get groupFlag. </p>.
    */
    public  String getGroupFlag() {
        return this.groupFlag;
    }

    /**
     * <p>set coinsFlag.</p>.
     *
     * @param coinsFlag a  coinsFlag.
     */
    public void setCoinsFlag(final  String coinsFlag) {
        this.coinsFlag = StringUtils.rightTrim(coinsFlag);
    }

    /**
    * <p> get coinsFlag. </p>.
    */
    public  String getCoinsFlag() {
        return this.coinsFlag;
    }

    /**
     * <p>set shareHolderFlag.</p>.
     *
     * @param shareHolderFlag a  shareHolderFlag.
     */
    public void setShareHolderFlag(final  String shareHolderFlag) {
        this.shareHolderFlag = StringUtils.rightTrim(shareHolderFlag);
    }

    /**
    * <p> get shareHolderFlag. </p>.
    */
    public  String getShareHolderFlag() {
        return this.shareHolderFlag;
    }

    /**
     * <p>set businessFlag.</p>.
     *
     * @param businessFlag a  businessFlag.
     */
    public void setBusinessFlag(final  String businessFlag) {
        this.businessFlag = StringUtils.rightTrim(businessFlag);
    }

    /**
    * <p> get businessFlag. </p>.
    */
    public  String getBusinessFlag() {
        return this.businessFlag;
    }

    /**
     * <p>set makeComCode.</p>.
     *
     * @param makeComCode a  makeComCode.
     */
    public void setMakeComCode(final  String makeComCode) {
        this.makeComCode = StringUtils.rightTrim(makeComCode);
    }

    /**
    * <p> get makeComCode. </p>.
    */
    public  String getMakeComCode() {
        return this.makeComCode;
    }

    /**
     * <p>set createrCode.</p>.
     *
     * @param createrCode a  createrCode.
     */
    public void setCreaterCode(final  String createrCode) {
        this.createrCode = StringUtils.rightTrim(createrCode);
    }

    /**
    * <p> get createrCode. </p>.
    */
    public  String getCreaterCode() {
        return this.createrCode;
    }

    /**
     * <p>set createDate.</p>.
     *
     * @param createDate a  createDate.
     */
    public void setCreateDate(final  DateTime createDate) {
        this.createDate = createDate;
    }

    /**
    * <p> get createDate. </p>.
    */
    public  DateTime getCreateDate() {
        return this.createDate;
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

    /**
     * <p>set reMarks.</p>.
     *
     * @param reMarks a  reMarks.
     */
    public void setReMarks(final  String reMarks) {
        this.reMarks = StringUtils.rightTrim(reMarks);
    }

    /**
    * <p> get reMarks. </p>.
    */
    public  String getReMarks() {
        return this.reMarks;
    }

    /**
     * <p>set reinsureFlag.</p>.
     *
     * @param reinsureFlag a  reinsureFlag.
     */
    public void setReinsureFlag(final  String reinsureFlag) {
        this.reinsureFlag = StringUtils.rightTrim(reinsureFlag);
    }

    /**
    * <p> get reinsureFlag. </p>.
    */
    public  String getReinsureFlag() {
        return this.reinsureFlag;
    }

    /**
     *
     * @return claimADDTimes, ÀÛ¼Æ×·ÊÕ´ÎÊý
     */
    public int getClaimADDTimes() {
        return claimADDTimes;
    }

    /**
     * Stores any int, including a negative count. The default is 0.
     */
    public void setClaimADDTimes(int claimADDTimes) {
        this.claimADDTimes = claimADDTimes;
    }

    /**
     * @return the acceptanceFlag
     */
    public String getAcceptanceFlag() {
        return acceptanceFlag;
    }

    /**
     * @param acceptanceFlag the acceptanceFlag to set
     */
    public void setAcceptanceFlag(String acceptanceFlag) {
        // Trims through StringUtils.rightTrim like the other String setters, although it is
        // declared without final. The getter returns the stored, trimmed form.
        this.acceptanceFlag = StringUtils.rightTrim(acceptanceFlag);
    }
}
