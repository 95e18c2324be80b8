package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>É¨ÃèµÃÍê³É.</p>
 */
@SuppressWarnings("serial")
public class PrpLdangerItemDtoBase implements Serializable {

    /**
     * With the serial warning suppressed and no explicit serialVersionUID, serialization uses an
     * id computed from the class's shape. Adding, removing or renaming a member changes that id,
     * and instances written earlier will then fail to deserialize. Strings default to "" and
     * numbers to 0.
     */
    private  String certiNo = "";

    private  String riskCode = "";

    private  int dangerNo = 0;

    private  int serialNo = 0;

    private  String kindFlag = "";

    private  String kindCode = "";

    private  String kindName = "";

    private  String postCode = "";

    private  String addressName = "";

    private  String currency = "";

    private  double sumPaid = 0;

    private  double sumFee = 0;

    private  String flag = "";

    private  double dangerKindShare = 0;
    
    /**
     * Under JavaBeans naming these four give the properties "dangerdesc", "policyno", "itemcode"
     * and "itemname". Copying by property name from classes that use "dangerDesc", "policyNo" or
     * "itemName" will not match them.
     */
    private String dangerdesc="";            //¹ÉÔ¸É¨Ãè¼ÐÔö¼Ó×Ö¶Î
    
    private String policyno  = "";           //¹ÉÔ¸É¨ÃèÉ¨Ãè±£ºÅ×Ö¶Î×Ö½Ú³¤¶È¹ý³¤£¬³ý¿ÕºóÓ¦ÓÃÖ®
    
    private String itemcode  ="";            //¹ÉÔ¸É¨ÃèÃÓÑÛ×Ö¶Î
    
    private String itemname = "";
    
    private int claimADDTimes = 0;

    /**
     * <p>Constructor for PrpLdangerItemDtoBase</p>.
     */
    public PrpLdangerItemDtoBase() {
       
    }

    /**
     * <p>set certiNo.</p>.
     *
     * @param certiNo a  certiNo.
     */
    public void setCertiNo(final  String certiNo) {
        // Stores the result of StringUtils.rightTrim, not the raw argument. The matching getter
        // returns that stored form unchanged.
        this.certiNo = StringUtils.rightTrim(certiNo);
    }

    /**
    * <p> get certiNo. </p>.
    */
    public  String getCertiNo() {
        return this.certiNo;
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
     * <p>set kindFlag.</p>.
     *
     * @param kindFlag a  kindFlag.
     */
    public void setKindFlag(final  String kindFlag) {
        this.kindFlag = StringUtils.rightTrim(kindFlag);
    }

    /**
    * <p> get kindFlag. </p>.
    */
    public  String getKindFlag() {
        return this.kindFlag;
    }

    /**
     * <p>set kindCode.</p>.
     *
     * @param kindCode a  kindCode.
     */
    public void setKindCode(final  String kindCode) {
        this.kindCode = StringUtils.rightTrim(kindCode);
    }

    /**
    * <p> get kindCode. </p>.
    */
    public  String getKindCode() {
        return this.kindCode;
    }

    /**
     * <p>set kindName.</p>.
     *
     * @param kindName a  kindName.
     */
    public void setKindName(final  String kindName) {
        this.kindName = StringUtils.rightTrim(kindName);
    }

    /**
    * <p> get kindName. </p>.
    */
    public  String getKindName() {
        return this.kindName;
    }

    /**
     * <p>set postCode.</p>.
     *
     * @param postCode a  postCode.
     */
    public void setPostCode(final  String postCode) {
        this.postCode = StringUtils.rightTrim(postCode);
    }

    /**
    * <p> get postCode. </p>.
    */
    public  String getPostCode() {
        return this.postCode;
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
     * <p>set sumPaid.</p>.
     *
     * @param sumPaid a  sumPaid.
     */
    public void setSumPaid(final  double sumPaid) {
        // sumPaid and sumFee are stored as given. Neither is derived from dangerKindShare or from
        // the other.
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
     * ·ÖÏÕ±ÈÀý
     * @return the dangerKindShare
     */
    public double getDangerKindShare() {
        return dangerKindShare;
    }

    /**
     * ·ÖÏÕ±ÈÀý
     * @param dangerKindShare the dangerKindShare to set
     */
    public void setDangerKindShare(double dangerKindShare) {
        // No range check, so any double is accepted as the share.
        this.dangerKindShare = dangerKindShare;
    }
    
    public String getDangerdesc() {
        // Applies rightTrim on read as well as on write, so a value stored through the setter
        // passes through it twice. The three getters below follow the same rule.
        return StringUtils.rightTrim(dangerdesc);
    }
    
    public void setDangerdesc(final String dangerdesc) {
        this.dangerdesc = StringUtils.rightTrim(dangerdesc);
    }
    
    public String getPolicyno(){
        return StringUtils.rightTrim(policyno);
    }
    
    public void setPolicyno(final String policyno){
        this.policyno = StringUtils.rightTrim(policyno);
    }
    
    public String getItemcode(){
        return StringUtils.rightTrim(itemcode);
    }
    
    public void setItemcode(final String itemcode){
        this.itemcode = StringUtils.rightTrim(itemcode);
    }
    
    public String getItemname() {
        return StringUtils.rightTrim(itemname);
    }

    public void setItemname(final String itemname) {
        this.itemname = StringUtils.rightTrim(itemname);
    }
    
    public int getClaimADDTimes() {
        return claimADDTimes;
    }

    public void setClaimADDTimes(int claimADDTimes) {
        this.claimADDTimes = claimADDTimes;
    }
}
