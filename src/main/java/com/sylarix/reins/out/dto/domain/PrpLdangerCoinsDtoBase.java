package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>É¨ÃèµÃÍê³É.</p>
 */
@SuppressWarnings("serial")
public class PrpLdangerCoinsDtoBase implements Serializable {

    /**
     * The id is the hash of the fully qualified class name. It stays stable across JVMs, but
     * renaming or moving the class changes it and breaks streams written earlier.
     */
    private final static long serialVersionUID = PrpLdangerCoinsDtoBase.class.getName().hashCode();

    /**
     * String fields default to "" and numbers to 0, so an unset field reads as empty or zero
     * rather than null.
     */
    private  String certiNo = "";

    private  int dangerNo = 0;

    private  int serialNo = 0;

    private  String mainCertiNo = "";

    private  String coinsCode = "";

    private  String coinsName = "";

    private  String coinsType = "";

    /**
     * Stored as given, with no range check on the rate.
     */
    private  double coinsRate = 0;

    private  String chiefFlag = "";

    private  String currency = "";

    /**
     * The four coins sums are independent values. Nothing here totals them or checks one against
     * another.
     */
    private  double coinsSumLoss = 0;

    private  double coinsSumPaid = 0;

    private  double coinsSumFee = 0;

    private  double coinsSumNoPaid = 0;

    private  String flag = "";

    /**
     * Defaults to 0. The setter stores any int, including a negative count.
     */
    private  int claimADDTimes = 0;

    /**
     * <p>Constructor for PrpLdangerCoinsDtoBase</p>.
     */
    public PrpLdangerCoinsDtoBase() {
     
    }

    /**
     * <p>set certiNo.</p>.
     *
     * @param certiNo a  certiNo.
     */
    public void setCertiNo(final  String certiNo) {
        // Stores the result of StringUtils.rightTrim, not the raw argument. All String setters in
        // this class do the same, and the getters return the stored form.
        this.certiNo = StringUtils.rightTrim(certiNo);
    }

    /**
    * <p> get certiNo. </p>.
    */
    public  String getCertiNo() {
        return this.certiNo;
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
     * <p>set mainCertiNo.</p>.
     *
     * @param mainCertiNo a  mainCertiNo.
     */
    public void setMainCertiNo(final  String mainCertiNo) {
        this.mainCertiNo = StringUtils.rightTrim(mainCertiNo);
    }

    /**
    * <p> get mainCertiNo. </p>.
    */
    public  String getMainCertiNo() {
        return this.mainCertiNo;
    }

    /**
     * <p>set coinsCode.</p>.
     *
     * @param coinsCode a  coinsCode.
     */
    public void setCoinsCode(final  String coinsCode) {
        this.coinsCode = StringUtils.rightTrim(coinsCode);
    }

    /**
    * <p> get coinsCode. </p>.
    */
    public  String getCoinsCode() {
        return this.coinsCode;
    }

    /**
     * <p>set coinsName.</p>.
     *
     * @param coinsName a  coinsName.
     */
    public void setCoinsName(final  String coinsName) {
        this.coinsName = StringUtils.rightTrim(coinsName);
    }

    /**
    * <p> get coinsName. </p>.
    */
    public  String getCoinsName() {
        return this.coinsName;
    }

    /**
     * <p>set coinsType.</p>.
     *
     * @param coinsType a  coinsType.
     */
    public void setCoinsType(final  String coinsType) {
        this.coinsType = StringUtils.rightTrim(coinsType);
    }

    /**
    * <p> get coinsType. </p>.
    */
    public  String getCoinsType() {
        return this.coinsType;
    }

    /**
     * <p>set coinsRate.</p>.
     *
     * @param coinsRate a  coinsRate.
     */
    public void setCoinsRate(final  double coinsRate) {
        this.coinsRate = coinsRate;
    }

    /**
    * <p> get coinsRate. </p>.
    */
    public  double getCoinsRate() {
        return this.coinsRate;
    }

    /**
     * <p>set chiefFlag.</p>.
     *
     * @param chiefFlag a  chiefFlag.
     */
    public void setChiefFlag(final  String chiefFlag) {
        this.chiefFlag = StringUtils.rightTrim(chiefFlag);
    }

    /**
    * <p> get chiefFlag. </p>.
    */
    public  String getChiefFlag() {
        return this.chiefFlag;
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
     * <p>set coinsSumLoss.</p>.
     *
     * @param coinsSumLoss a  coinsSumLoss.
     */
    public void setCoinsSumLoss(final  double coinsSumLoss) {
        this.coinsSumLoss = coinsSumLoss;
    }

    /**
    * <p> get coinsSumLoss. </p>.
    */
    public  double getCoinsSumLoss() {
        return this.coinsSumLoss;
    }

    /**
     * <p>set coinsSumPaid.</p>.
     *
     * @param coinsSumPaid a  coinsSumPaid.
     */
    public void setCoinsSumPaid(final  double coinsSumPaid) {
        this.coinsSumPaid = coinsSumPaid;
    }

    /**
    * <p> get coinsSumPaid. </p>.
    */
    public  double getCoinsSumPaid() {
        return this.coinsSumPaid;
    }

    /**
     * <p>set coinsSumFee.</p>.
     *
     * @param coinsSumFee a  coinsSumFee.
     */
    public void setCoinsSumFee(final  double coinsSumFee) {
        this.coinsSumFee = coinsSumFee;
    }

    /**
    * <p> get coinsSumFee. </p>.
    */
    public  double getCoinsSumFee() {
        return this.coinsSumFee;
    }

    /**
     * <p>set coinsSumNoPaid.</p>.
     *
     * @param coinsSumNoPaid a  coinsSumNoPaid.
     */
    public void setCoinsSumNoPaid(final  double coinsSumNoPaid) {
        this.coinsSumNoPaid = coinsSumNoPaid;
    }

    /**
    * <p> get coinsSumNoPaid. </p>.
    */
    public  double getCoinsSumNoPaid() {
        return this.coinsSumNoPaid;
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
     * @return the claimADDTimes
     */
    public int getClaimADDTimes() {
        return claimADDTimes;
    }

    /**
     * @param claimADDTimes the claimADDTimes to set
     */
    public void setClaimADDTimes(int claimADDTimes) {
        this.claimADDTimes = claimADDTimes;
    }
}
