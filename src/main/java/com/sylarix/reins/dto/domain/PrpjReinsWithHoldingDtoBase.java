/*
 * Carries one withholding account row: account and payment numbers, operation and account kinds,
 * treaty and section, reinsurer, underwriting year, planned fee in original and converted form,
 * payable amounts, ledger and voucher data, payment status, settle number, balance and dates. Each
 * instance field is a plain value with a getter and a setter, and no method reads one field to
 * compute another, so callers must fill any derived amount themselves. String setters route input
 * through StringUtils.rightTrim, except setReinsaccno, while numeric and DateTime setters store
 * values as given. Defaults are empty strings, zero, and a new DateTime for each date field.
 */
package com.sylarix.reins.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * No equals or hashCode override, so deduplicating rows in a set or map works by object identity
 * only, and two rows with equal values stay separate.
 */
public class PrpjReinsWithHoldingDtoBase implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String reinsaccno = "";
	private String accno = "";
	private String payaccno = "";
	/**
	 * Primitive int, so an unset payment number reads as 0 and cannot be told apart from an
	 * explicit 0.
	 */
	private int payno = 0;
	private String opttype = "";
	private String acctype = "";
	private String acckind = "";
	private String comcode = "";
	private String treatytype = "";
	private String treatyno = "";
	private String sectionno = "";
	private String treatyname = "";
	private String accperiod = "";
	private String reinstype = "";
	private String reinscode = "";
	private String reinsname = "";
	private String uwyear = "";
	private String classcode = "";
	private String riskcode = "";
	private String currency1 = "";
	/**
	 * Stored independently of exchangerate and planfeecny: after setPlanfee(100) and
	 * setExchangerate(7.0), getPlanfeecny still returns 0.0 until setPlanfeecny is called.
	 */
	private double planfee = 0.0;
	private String remark = "";
	private String sepeflag = "";
	private String makecomcode = "";
	/**
	 * Created per instance, as are createdate and paymentDate, so rows never share a default date
	 * object, and the setters later replace these references with the caller's own objects.
	 */
	private DateTime accdate = new DateTime();
	private String creatercode = "";
	private DateTime createdate = new DateTime();
	private String belongtype = "";
	private String centercode1 = "";
	private String centercode2 = "";
	private String branchcode = "";
	private String accbooktype = "";
	private String accbookcode = "";
	private String yearmonth = "";
	private String voucherno1 = "";
	private String voucherno2 = "";
	/**
	 * Only stored: no method here multiplies or divides by it, and a caller that multiplies by it
	 * before setting it gets 0.0 from the default.
	 */
	private double exchangerate = 0.0;
	private double planfeecny = 0.0;
	/**
	 * payreffee and realpayreffee are separate fields, and setting one leaves the other unchanged,
	 * so any difference between them is whatever callers stored.
	 */
	private double payreffee = 0.0;
	private double realpayreffee = 0.0;
	private String flag = "";
	private String freinscode = "";
	private String freinsname = "";
	private String businesstype1 = "";
	/**
	 * No allowed values are enforced here, and it changes only through setPaymentStatus,
	 * independent of paymentDate.
	 */
	private String paymentStatus = "";
	private String settleNo = "";
	/**
	 * Not recomputed from planfee or the paid amounts; it holds whatever was last passed to
	 * setWithHoldingBalance, starting at 0.0.
	 */
	private double withHoldingBalance = 0.0;
	private DateTime paymentDate = new DateTime();

  public PrpjReinsWithHoldingDtoBase(){
	super();
	}

	/**
	 * Passes the argument through StringUtils.rightTrim before storing, the pattern shared by the
	 * string setters below, so what a null input becomes depends on that helper.
	 */
	public void setAccno( String accno ) {
		this.accno = StringUtils.rightTrim(accno);
	}

	public String getAccno() {
		return accno;
	}

	public void setPayaccno( String payaccno ) {
		this.payaccno = StringUtils.rightTrim(payaccno);
	}

	public String getPayaccno() {
		return payaccno;
	}

	/**
	 * Stores the int as given, with no range check, so zero and negative numbers are accepted.
	 */
	public void setPayno( int payno ) {
		this.payno = payno;
	}

	public int getPayno() {
		return payno;
	}

	public void setOpttype( String opttype ) {
		this.opttype = StringUtils.rightTrim(opttype);
	}

	public String getOpttype() {
		return opttype;
	}

	public void setAcctype( String acctype ) {
		this.acctype = StringUtils.rightTrim(acctype);
	}

	public String getAcctype() {
		return acctype;
	}

	public void setAcckind( String acckind ) {
		this.acckind = StringUtils.rightTrim(acckind);
	}

	public String getAcckind() {
		return acckind;
	}

	public void setComcode( String comcode ) {
		this.comcode = StringUtils.rightTrim(comcode);
	}

	public String getComcode() {
		return comcode;
	}

	public void setTreatytype( String treatytype ) {
		this.treatytype = StringUtils.rightTrim(treatytype);
	}

	public String getTreatytype() {
		return treatytype;
	}

	public void setTreatyno( String treatyno ) {
		this.treatyno = StringUtils.rightTrim(treatyno);
	}

	public String getTreatyno() {
		return treatyno;
	}

	public void setSectionno( String sectionno ) {
		this.sectionno = StringUtils.rightTrim(sectionno);
	}

	public String getSectionno() {
		return sectionno;
	}

	public void setTreatyname( String treatyname ) {
		this.treatyname = StringUtils.rightTrim(treatyname);
	}

	public String getTreatyname() {
		return treatyname;
	}

	public void setAccperiod( String accperiod ) {
		this.accperiod = StringUtils.rightTrim(accperiod);
	}

	public String getAccperiod() {
		return accperiod;
	}

	public void setReinstype( String reinstype ) {
		this.reinstype = StringUtils.rightTrim(reinstype);
	}

	public String getReinstype() {
		return reinstype;
	}

	public void setReinscode( String reinscode ) {
		this.reinscode = StringUtils.rightTrim(reinscode);
	}

	public String getReinscode() {
		return reinscode;
	}

	public void setReinsname( String reinsname ) {
		this.reinsname = StringUtils.rightTrim(reinsname);
	}

	public String getReinsname() {
		return reinsname;
	}

	public void setUwyear( String uwyear ) {
		this.uwyear = StringUtils.rightTrim(uwyear);
	}

	public String getUwyear() {
		return uwyear;
	}

	public void setClasscode( String classcode ) {
		this.classcode = StringUtils.rightTrim(classcode);
	}

	public String getClasscode() {
		return classcode;
	}

	public void setRiskcode( String riskcode ) {
		this.riskcode = StringUtils.rightTrim(riskcode);
	}

	public String getRiskcode() {
		return riskcode;
	}

	public void setCurrency1( String currency1 ) {
		this.currency1 = StringUtils.rightTrim(currency1);
	}

	public String getCurrency1() {
		return currency1;
	}

	public void setPlanfee( double planfee ) {
		this.planfee = planfee;
	}

	public double getPlanfee() {
		return planfee;
	}

	public void setRemark( String remark ) {
		this.remark = StringUtils.rightTrim(remark);
	}

	public String getRemark() {
		return remark;
	}

	public void setSepeflag( String sepeflag ) {
		this.sepeflag = StringUtils.rightTrim(sepeflag);
	}

	public String getSepeflag() {
		return sepeflag;
	}

	public void setMakecomcode( String makecomcode ) {
		this.makecomcode = StringUtils.rightTrim(makecomcode);
	}

	public String getMakecomcode() {
		return makecomcode;
	}

	/**
	 * Keeps the caller's reference rather than a copy, so the DTO and the caller hold the same
	 * DateTime, and passing null replaces the default with null.
	 */
	public void setAccdate( DateTime accdate ) {
		this.accdate = accdate;
	}

	public DateTime getAccdate() {
		return accdate;
	}

	public void setCreatercode( String creatercode ) {
		this.creatercode = StringUtils.rightTrim(creatercode);
	}

	public String getCreatercode() {
		return creatercode;
	}

	public void setCreatedate( DateTime createdate ) {
		this.createdate = createdate;
	}

	public DateTime getCreatedate() {
		return createdate;
	}

	public void setBelongtype( String belongtype ) {
		this.belongtype = StringUtils.rightTrim(belongtype);
	}

	public String getBelongtype() {
		return belongtype;
	}

	public void setCentercode1( String centercode1 ) {
		this.centercode1 = StringUtils.rightTrim(centercode1);
	}

	public String getCentercode1() {
		return centercode1;
	}

	public void setCentercode2( String centercode2 ) {
		this.centercode2 = StringUtils.rightTrim(centercode2);
	}

	public String getCentercode2() {
		return centercode2;
	}

	public void setBranchcode( String branchcode ) {
		this.branchcode = StringUtils.rightTrim(branchcode);
	}

	public String getBranchcode() {
		return branchcode;
	}

	public void setAccbooktype( String accbooktype ) {
		this.accbooktype = StringUtils.rightTrim(accbooktype);
	}

	public String getAccbooktype() {
		return accbooktype;
	}

	public void setAccbookcode( String accbookcode ) {
		this.accbookcode = StringUtils.rightTrim(accbookcode);
	}

	public String getAccbookcode() {
		return accbookcode;
	}

	public void setYearmonth( String yearmonth ) {
		this.yearmonth = StringUtils.rightTrim(yearmonth);
	}

	public String getYearmonth() {
		return yearmonth;
	}

	public void setVoucherno1( String voucherno1 ) {
		this.voucherno1 = StringUtils.rightTrim(voucherno1);
	}

	public String getVoucherno1() {
		return voucherno1;
	}

	public void setVoucherno2( String voucherno2 ) {
		this.voucherno2 = StringUtils.rightTrim(voucherno2);
	}

	public String getVoucherno2() {
		return voucherno2;
	}

	/**
	 * Accepts any double, including 0.0, negative values or NaN, without validation.
	 */
	public void setExchangerate( double exchangerate ) {
		this.exchangerate = exchangerate;
	}

	public double getExchangerate() {
		return exchangerate;
	}

	public void setPlanfeecny( double planfeecny ) {
		this.planfeecny = planfeecny;
	}

	public double getPlanfeecny() {
		return planfeecny;
	}

	public void setPayreffee( double payreffee ) {
		this.payreffee = payreffee;
	}

	public double getPayreffee() {
		return payreffee;
	}

	public void setRealpayreffee( double realpayreffee ) {
		this.realpayreffee = realpayreffee;
	}

	public double getRealpayreffee() {
		return realpayreffee;
	}

	public void setFlag( String flag ) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return flag;
	}

	public void setFreinscode( String freinscode ) {
		this.freinscode = StringUtils.rightTrim(freinscode);
	}

	public String getFreinscode() {
		return freinscode;
	}

	public void setFreinsname( String freinsname ) {
		this.freinsname = StringUtils.rightTrim(freinsname);
	}

	public String getFreinsname() {
		return freinsname;
	}

	public void setBusinesstype1( String businesstype1 ) {
		this.businesstype1 = StringUtils.rightTrim(businesstype1);
	}

	public String getBusinesstype1() {
		return businesstype1;
	}

	public void setPaymentStatus( String paymentStatus ) {
		this.paymentStatus = StringUtils.rightTrim(paymentStatus);
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public void setSettleNo( String settleNo ) {
		this.settleNo = StringUtils.rightTrim(settleNo);
	}

	public String getSettleNo() {
		return settleNo;
	}

	/**
	 * Not checked against planfee, so setting 150 when planfee is 100 is accepted.
	 */
	public void setWithHoldingBalance( double withHoldingBalance ) {
		this.withHoldingBalance = withHoldingBalance;
	}

	public double getWithHoldingBalance() {
		return withHoldingBalance;
	}

	public void setPaymentDate( DateTime paymentDate ) {
		this.paymentDate = paymentDate;
	}

	public DateTime getPaymentDate() {
		return paymentDate;
	}

    public String getReinsaccno() {
        return reinsaccno;
    }

    /**
     * Skips StringUtils.rightTrim, unlike the other string setters, so a null argument is stored
     * as null and later reads return null instead of the empty default.
     */
    public void setReinsaccno(String reinsaccno) {
        this.reinsaccno = reinsaccno;
    }

}
