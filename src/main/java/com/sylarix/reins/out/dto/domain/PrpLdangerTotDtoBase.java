package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>É¨ÃèµÃÍê³É.</p>
 */

@SuppressWarnings("serial")
public class PrpLdangerTotDtoBase implements Serializable {

    /**
     * The id is the hash of the fully qualified class name. It stays stable across JVMs, but
     * renaming or moving the class changes it and breaks streams written earlier.
     */
    private final static long serialVersionUID = PrpLdangerTotDtoBase.class.getName().hashCode();

    /**
     * String fields default to "" and numbers to 0, so an unset field reads as empty or zero
     * rather than null.
     */
    private  String certiNo = "";

    private  int dangerNo = 0;

    /**
     * JavaBeans introspection keeps a name whose first two letters are upper case as it is. So
     * setSCurrency/getSCurrency expose a property named "SCurrency", not "sCurrency", and the same
     * goes for "TCurrency". Any name-based mapping must use those spellings.
     */
    private  String sCurrency = "";

    private  double sumPaid = 0;

    private  double sumFee = 0;

    private  String tCurrency = "";

    /**
     * exchRate, sumPaidEx and sumFeeEx are plain stored values. Nothing here converts sumPaid or
     * sumFee with the rate, so each one reads 0 until it is set explicitly.
     */
    private  double exchRate = 0;

    private  double sumPaidEx = 0;

    private  double sumFeeEx = 0;

    private  String flag = "";

    private  int claimADDTimes = 0;

    /**
     * <p>Constructor for PrpLdangerTotDtoBase</p>.
     */
    public PrpLdangerTotDtoBase() {
       
    }

    /**
     * <p>set certiNo.</p>.
     *
     * @param certiNo a  certiNo.
     */
    public void setCertiNo(final  String certiNo) {
        // Stores the result of StringUtils.rightTrim, not the raw argument. All String setters in
        // this class do the same.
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
     * <p>set sCurrency.</p>.
     *
     * @param sCurrency a  sCurrency.
     */
    public void setSCurrency(final  String sCurrency) {
        this.sCurrency = StringUtils.rightTrim(sCurrency);
    }

    /**
    * <p> get sCurrency. </p>.
    */
    public  String getSCurrency() {
        return this.sCurrency;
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
     * <p>set tCurrency.</p>.
     *
     * @param tCurrency a  tCurrency.
     */
    public void setTCurrency(final  String tCurrency) {
        this.tCurrency = StringUtils.rightTrim(tCurrency);
    }

    /**
    * <p> get tCurrency. </p>.
    */
    public  String getTCurrency() {
        return this.tCurrency;
    }

    /**
     * <p>set exchRate.</p>.
     *
     * @param exchRate a  exchRate.
     */
    public void setExchRate(final  double exchRate) {
        // Stored as given, with no check for a zero or negative rate.
        this.exchRate = exchRate;
    }

    /**
    * <p> get exchRate. </p>.
    */
    public  double getExchRate() {
        return this.exchRate;
    }

    /**
     * <p>set sumPaidEx.</p>.
     *
     * @param sumPaidEx a  sumPaidEx.
     */
    public void setSumPaidEx(final  double sumPaidEx) {
        this.sumPaidEx = sumPaidEx;
    }

    /**
    * <p> get sumPaidEx. </p>.
    */
    public  double getSumPaidEx() {
        return this.sumPaidEx;
    }

    /**
     * <p>set sumFeeEx.</p>.
     *
     * @param sumFeeEx a  sumFeeEx.
     */
    public void setSumFeeEx(final  double sumFeeEx) {
        this.sumFeeEx = sumFeeEx;
    }

    /**
    * <p> get sumFeeEx. </p>.
    */
    public  double getSumFeeEx() {
        return this.sumFeeEx;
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
        // Stores any int, including a negative count. The default is 0.
        this.claimADDTimes = claimADDTimes;
    }
}
