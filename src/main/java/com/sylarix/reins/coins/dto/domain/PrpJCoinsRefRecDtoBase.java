/*
 * Holds one record as a serializable bean of strings, ints, doubles and DateTime values, with a
 * getter and setter for each field and no other behaviour. Every String setter passes its argument
 * through StringUtils.rightTrim before storing it. The int, double and DateTime setters store the
 * argument unchanged, and every getter returns the stored field directly. Fields start as empty
 * strings, zeros or a fresh DateTime, so an untouched field reads as one of those values rather
 * than null. No accessor reads or writes any field but its own, so setters can be called in any
 * order, and no check links one field to another.
 */
package com.sylarix.reins.coins.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * T_prp_j_coins_refRecordDto实体类基类
 */
public class PrpJCoinsRefRecDtoBase  implements Serializable {
    /**
     * Fixed serialization version: changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException. Java serialization also requires every
     * non-transient field type, DateTime included, to be serializable at write time.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Does no work of its own, because every field already has its declared initial value. A new
     * instance therefore holds empty strings, zero numbers and a separate new DateTime in each
     * date field.
     */
    public PrpJCoinsRefRecDtoBase(){
    }

    /**
     * String fields start as the empty string, so a getter on an untouched instance returns an
     * empty string, not null, until a setter stores something else.
     */
    private String certiType = "";

    private String certiNo = "";

    private String policyNo = "";

    /**
     * Integer fields start at zero and accept any int. Reading zero can mean the field was never
     * set or was set to zero; the class does not tell the two apart.
     */
    private int serialNo = 0;

    private String payRefReason = "";

    private int payRefTimes = 0;

    private String claimNo = "";

    private String classCode = "";
    private String riskCode = "";

    private String contractNo = "";

    private String appliCode = "";

    private String appliName = "";

    private String insuredCode = "";

    private String insuredName = "";

    /**
     * Each date field gets its own DateTime from its initializer, so instances never share a
     * default date object. The default's value is whatever the DateTime no-argument constructor
     * produces.
     */
    private DateTime startDate = new DateTime();

    private DateTime endDate = new DateTime();

    private DateTime validDate = new DateTime();

    private int payNo = 0;

    private String currency1 = "";

    /**
     * Amount fields are doubles defaulting to 0.0, and their setters store them exactly as given,
     * with no rounding, sign or range check.
     */
    private double planFee = 0.0;

    private DateTime planDate = new DateTime();

    private String comCode = "";

    private String makeCom = "";

    private String agentCode = "";

    private String handler1Code = "";

    private String handlerCode = "";

    private DateTime underwriteDate = new DateTime();

    private String coinsFlag = "";

    private String coinsCode = "";

    private String coinsName = "";

    private String coinsType = "";

    private DateTime operateDate = new DateTime();

    private String operatorCode = "";

    private String operateUnit = "";

    private String currency2 = "";

    /**
     * exchangeRate is stored on its own. Nothing here multiplies it with an amount or ties it to
     * currency1 or currency2.
     */
    private double exchangeRate = 0.0;

    private double payRefFee = 0.0;

    private String visaCode = "";

    private String visaName = "";

    private String visaSerialNo = "";

    private DateTime printDate = new DateTime();

    private String printerCode = "";

    private String visaHandler = "";

    private String payRefName = "";

    private String identifyType = "";

    private String identifyNumber = "";

    private String remark = "";

    private String payRefNo = "";

    private DateTime payRefDate = new DateTime();

    private String flag = "";

    private String businessNature = "";

    private String othFlag = "";

    private String carNatureCode = "";

    private String useNatureCode = "";

    /**
     * carProperty is a double, unlike the code-like String fields around it, so it defaults to 0.0
     * and its setter does not trim.
     */
    private double carProperty = 0.0;

    private String centerCode = "";

    private String branchCode = "";

    private String accBookType = "";

    private String accBookCode = "";

    private String yearMonth = "";

    private String voucherNo = "";

    private String payComCode = "";

    private String businessType = "";

    private String businessType1 = "";

    private String payCommissionFlag = "";

    private String payRefState = "";

    private String recoverySerialNo = "";

    private DateTime handlePayRefDate = new DateTime();

    private DateTime payRefDateTime = new DateTime();

    private double commFee = 0.0;

    private double taxFee = 0.0;

    private double manageFee = 0.0;

    private String settleNo = "";

    /**
     * The rate fields are independent of the matching fee fields. No method derives commFee,
     * taxFee or manageFee from a rate, so keeping a rate and its fee consistent is up to the code
     * that sets them.
     */
    private double commRate = 0.0;

    private double taxRate = 0.0;

    private double manageRate = 0.0;

    /**
     * lCenterCode and lVoucherNo begin with a lowercase letter followed by an uppercase one, which
     * shapes their accessor names and the bean property names derived from them.
     */
    private String lCenterCode = "";

    private String lVoucherNo = "";
    
    /**
     * ntPlanFee and vaTax have accessors placed ahead of those for the other fields. Like every
     * double here, they default to 0.0.
     */
    private double ntPlanFee = 0.0;   
    
    //增值税账户对应金额
    private double vaTax = 0.0;
    
    
	/**
	 * Returns the stored double as is, which is 0.0 if it was never set.
	 */
	public double getNtPlanFee() {
		return ntPlanFee;
	}

	/**
	 * Stores the value unchanged, with no trimming or validation, like every numeric setter in
	 * this class.
	 */
	public void setNtPlanFee(double ntPlanFee) {
		this.ntPlanFee = ntPlanFee;
	}
	
	/**
	 * Returns the amount held in vaTax, which is 0.0 unless a setter has stored another value.
	 */
	public double getVaTax() {
		return vaTax;
	}

	/**
	 * Overwrites only vaTax. No related field such as taxFee or taxRate is updated alongside it.
	 */
	public void setVaTax(double vaTax) {
		this.vaTax = vaTax;
	}

    /**
     * certiType
     * @param certiType
     */
    public void setCertiType(String certiType) {
       // The argument goes through StringUtils.rightTrim before it is stored, so the field holds
       // that method's result rather than the raw argument. What is stored for a null argument
       // depends on that library method.
       this.certiType = StringUtils.rightTrim(certiType);
    }

    /**
     * certiType
     * @return
     */
    public String getCertiType() {
       // Getters return the field directly, with no further trimming or null replacement, so the
       // caller sees exactly what the last setter stored.
       return this.certiType;
    }
    /**
     * certiNo
     * @param certiNo
     */
    public void setCertiNo(String certiNo) {
       this.certiNo = StringUtils.rightTrim(certiNo);
    }

    /**
     * certiNo
     * @return
     */
    public String getCertiNo() {
       return this.certiNo;
    }
    /**
     * policyNo
     * @param policyNo
     */
    public void setPolicyNo(String policyNo) {
       // policyNo is separate from certiNo and contractNo, and setting one never fills in the
       // others.
       this.policyNo = StringUtils.rightTrim(policyNo);
    }

    /**
     * policyNo
     * @return
     */
    public String getPolicyNo() {
       return this.policyNo;
    }
    /**
     * serialNo
     * @param serialNo
     */
    public void setSerialNo(int serialNo) {
       // Stored without a bounds check, so negative values and zero are accepted.
       this.serialNo = serialNo;
    }

    /**
     * serialNo
     * @return
     */
    public int getSerialNo() {
       return this.serialNo;
    }
    /**
     * payRefReason
     * @param payRefReason
     */
    public void setPayRefReason(String payRefReason) {
       this.payRefReason = StringUtils.rightTrim(payRefReason);
    }

    /**
     * payRefReason
     * @return
     */
    public String getPayRefReason() {
       return this.payRefReason;
    }
    /**
     * payRefTimes
     * @param payRefTimes
     */
    public void setPayRefTimes(int payRefTimes) {
       this.payRefTimes = payRefTimes;
    }

    /**
     * payRefTimes
     * @return
     */
    public int getPayRefTimes() {
       return this.payRefTimes;
    }
    /**
     * claimNo
     * @param claimNo
     */
    public void setClaimNo(String claimNo) {
       // An empty claimNo on read may mean it was never set or was set to an empty string.
       this.claimNo = StringUtils.rightTrim(claimNo);
    }

    /**
     * claimNo
     * @return
     */
    public String getClaimNo() {
       return this.claimNo;
    }
    /**
     * classCode
     * @param classCode
     */
    public void setClassCode(String classCode) {
       this.classCode = StringUtils.rightTrim(classCode);
    }

    /**
     * classCode
     * @return
     */
    public String getClassCode() {
       return this.classCode;
    }
    /**
     * riskCode
     * @param riskCode
     */
    public void setRiskCode(String riskCode) {
       this.riskCode = StringUtils.rightTrim(riskCode);
    }

    /**
     * riskCode
     * @return
     */
    public String getRiskCode() {
       return this.riskCode;
    }
    /**
     * contractNo
     * @param contractNo
     */
    public void setContractNo(String contractNo) {
       this.contractNo = StringUtils.rightTrim(contractNo);
    }

    /**
     * contractNo
     * @return
     */
    public String getContractNo() {
       return this.contractNo;
    }
    /**
     * appliCode
     * @param appliCode
     */
    public void setAppliCode(String appliCode) {
       this.appliCode = StringUtils.rightTrim(appliCode);
    }

    /**
     * appliCode
     * @return
     */
    public String getAppliCode() {
       return this.appliCode;
    }
    /**
     * appliName
     * @param appliName
     */
    public void setAppliName(String appliName) {
       this.appliName = StringUtils.rightTrim(appliName);
    }

    /**
     * appliName
     * @return
     */
    public String getAppliName() {
       return this.appliName;
    }
    /**
     * insuredCode
     * @param insuredCode
     */
    public void setInsuredCode(String insuredCode) {
       this.insuredCode = StringUtils.rightTrim(insuredCode);
    }

    /**
     * insuredCode
     * @return
     */
    public String getInsuredCode() {
       return this.insuredCode;
    }
    /**
     * insuredName
     * @param insuredName
     */
    public void setInsuredName(String insuredName) {
       this.insuredName = StringUtils.rightTrim(insuredName);
    }

    /**
     * insuredName
     * @return
     */
    public String getInsuredName() {
       return this.insuredName;
    }
    /**
     * startDate
     * @param startDate
     */
    public void setStartDate(DateTime startDate) {
       // DateTime setters store the given reference without copying it, so any change made to that
       // object elsewhere is visible here. Passing null replaces the default, and the getter then
       // returns null.
       this.startDate = startDate;
    }

    /**
     * startDate
     * @return
     */
    public DateTime getStartDate() {
       // Returns the held reference itself, not a copy, so any change a caller makes through it
       // also changes this record's startDate.
       return this.startDate;
    }
    /**
     * endDate
     * @param endDate
     */
    public void setEndDate(DateTime endDate) {
       // Nothing keeps endDate after startDate; the two are set independently.
       this.endDate = endDate;
    }

    /**
     * endDate
     * @return
     */
    public DateTime getEndDate() {
       return this.endDate;
    }
    /**
     * validDate
     * @param validDate
     */
    public void setValidDate(DateTime validDate) {
       this.validDate = validDate;
    }

    /**
     * validDate
     * @return
     */
    public DateTime getValidDate() {
       return this.validDate;
    }
    /**
     * payNo
     * @param payNo
     */
    public void setPayNo(int payNo) {
       // payNo is independent of serialNo and payRefTimes. No setter increments or reads another
       // field.
       this.payNo = payNo;
    }

    /**
     * payNo
     * @return
     */
    public int getPayNo() {
       return this.payNo;
    }
    /**
     * currency1
     * @param currency1
     */
    public void setCurrency1(String currency1) {
       // currency1 and currency2 are independent strings. Setting one neither copies to nor
       // compares with the other.
       this.currency1 = StringUtils.rightTrim(currency1);
    }

    /**
     * currency1
     * @return
     */
    public String getCurrency1() {
       return this.currency1;
    }
    /**
     * planFee
     * @param planFee
     */
    public void setPlanFee(double planFee) {
       // planFee is stored as given, and nothing here relates it to ntPlanFee, vaTax or payRefFee.
       this.planFee = planFee;
    }

    /**
     * planFee
     * @return
     */
    public double getPlanFee() {
       return this.planFee;
    }
    /**
     * planDate
     * @param planDate
     */
    public void setPlanDate(DateTime planDate) {
       this.planDate = planDate;
    }

    /**
     * planDate
     * @return
     */
    public DateTime getPlanDate() {
       return this.planDate;
    }
    /**
     * comCode
     * @param comCode
     */
    public void setComCode(String comCode) {
       // comCode is one of several code fields, along with makeCom, payComCode, centerCode and
       // branchCode, each trimmed and stored on its own with no cross-check.
       this.comCode = StringUtils.rightTrim(comCode);
    }

    /**
     * comCode
     * @return
     */
    public String getComCode() {
       return this.comCode;
    }
    /**
     * makeCom
     * @param makeCom
     */
    public void setMakeCom(String makeCom) {
       this.makeCom = StringUtils.rightTrim(makeCom);
    }

    /**
     * makeCom
     * @return
     */
    public String getMakeCom() {
       return this.makeCom;
    }
    /**
     * agentCode
     * @param agentCode
     */
    public void setAgentCode(String agentCode) {
       this.agentCode = StringUtils.rightTrim(agentCode);
    }

    /**
     * agentCode
     * @return
     */
    public String getAgentCode() {
       return this.agentCode;
    }
    /**
     * handler1Code
     * @param handler1Code
     */
    public void setHandler1Code(String handler1Code) {
       // handler1Code and handlerCode are distinct fields with distinct accessors, and each is
       // trimmed on its own.
       this.handler1Code = StringUtils.rightTrim(handler1Code);
    }

    /**
     * handler1Code
     * @return
     */
    public String getHandler1Code() {
       return this.handler1Code;
    }
    /**
     * handlerCode
     * @param handlerCode
     */
    public void setHandlerCode(String handlerCode) {
       this.handlerCode = StringUtils.rightTrim(handlerCode);
    }

    /**
     * handlerCode
     * @return
     */
    public String getHandlerCode() {
       return this.handlerCode;
    }
    /**
     * underwriteDate
     * @param underwriteDate
     */
    public void setUnderwriteDate(DateTime underwriteDate) {
       this.underwriteDate = underwriteDate;
    }

    /**
     * underwriteDate
     * @return
     */
    public DateTime getUnderwriteDate() {
       return this.underwriteDate;
    }
    /**
     * coinsFlag
     * @param coinsFlag
     */
    public void setCoinsFlag(String coinsFlag) {
       // coinsFlag is a free-form String. No set of allowed values is enforced, so any trimmed
       // text is stored.
       this.coinsFlag = StringUtils.rightTrim(coinsFlag);
    }

    /**
     * coinsFlag
     * @return
     */
    public String getCoinsFlag() {
       return this.coinsFlag;
    }
    /**
     * coinsCode
     * @param coinsCode
     */
    public void setCoinsCode(String coinsCode) {
       this.coinsCode = StringUtils.rightTrim(coinsCode);
    }

    /**
     * coinsCode
     * @return
     */
    public String getCoinsCode() {
       return this.coinsCode;
    }
    /**
     * coinsName
     * @param coinsName
     */
    public void setCoinsName(String coinsName) {
       this.coinsName = StringUtils.rightTrim(coinsName);
    }

    /**
     * coinsName
     * @return
     */
    public String getCoinsName() {
       return this.coinsName;
    }
    /**
     * coinsType
     * @param coinsType
     */
    public void setCoinsType(String coinsType) {
       this.coinsType = StringUtils.rightTrim(coinsType);
    }

    /**
     * coinsType
     * @return
     */
    public String getCoinsType() {
       return this.coinsType;
    }
    /**
     * operateDate
     * @param operateDate
     */
    public void setOperateDate(DateTime operateDate) {
       // Stores the reference as given. operateDate is not updated automatically when any other
       // field changes.
       this.operateDate = operateDate;
    }

    /**
     * operateDate
     * @return
     */
    public DateTime getOperateDate() {
       return this.operateDate;
    }
    /**
     * operatorCode
     * @param operatorCode
     */
    public void setOperatorCode(String operatorCode) {
       this.operatorCode = StringUtils.rightTrim(operatorCode);
    }

    /**
     * operatorCode
     * @return
     */
    public String getOperatorCode() {
       return this.operatorCode;
    }
    /**
     * operateUnit
     * @param operateUnit
     */
    public void setOperateUnit(String operateUnit) {
       this.operateUnit = StringUtils.rightTrim(operateUnit);
    }

    /**
     * operateUnit
     * @return
     */
    public String getOperateUnit() {
       return this.operateUnit;
    }
    /**
     * currency2
     * @param currency2
     */
    public void setCurrency2(String currency2) {
       this.currency2 = StringUtils.rightTrim(currency2);
    }

    /**
     * currency2
     * @return
     */
    public String getCurrency2() {
       return this.currency2;
    }
    /**
     * exchangeRate
     * @param exchangeRate
     */
    public void setExchangeRate(double exchangeRate) {
       // Accepts zero or negative rates. 0.0 is also the untouched default, so a zero rate does
       // not show whether the field was ever set.
       this.exchangeRate = exchangeRate;
    }

    /**
     * exchangeRate
     * @return
     */
    public double getExchangeRate() {
       return this.exchangeRate;
    }
    /**
     * payRefFee
     * @param payRefFee
     */
    public void setPayRefFee(double payRefFee) {
       // payRefFee is stored raw and is not derived from planFee, exchangeRate or the fee and rate
       // fields below.
       this.payRefFee = payRefFee;
    }

    /**
     * payRefFee
     * @return
     */
    public double getPayRefFee() {
       return this.payRefFee;
    }
    /**
     * visaCode
     * @param visaCode
     */
    public void setVisaCode(String visaCode) {
       this.visaCode = StringUtils.rightTrim(visaCode);
    }

    /**
     * visaCode
     * @return
     */
    public String getVisaCode() {
       return this.visaCode;
    }
    /**
     * visaName
     * @param visaName
     */
    public void setVisaName(String visaName) {
       this.visaName = StringUtils.rightTrim(visaName);
    }

    /**
     * visaName
     * @return
     */
    public String getVisaName() {
       return this.visaName;
    }
    /**
     * visaSerialNo
     * @param visaSerialNo
     */
    public void setVisaSerialNo(String visaSerialNo) {
       this.visaSerialNo = StringUtils.rightTrim(visaSerialNo);
    }

    /**
     * visaSerialNo
     * @return
     */
    public String getVisaSerialNo() {
       return this.visaSerialNo;
    }
    /**
     * printDate
     * @param printDate
     */
    public void setPrintDate(DateTime printDate) {
       // printDate is independent of printerCode and the visa fields, so setting one never sets
       // the others.
       this.printDate = printDate;
    }

    /**
     * printDate
     * @return
     */
    public DateTime getPrintDate() {
       return this.printDate;
    }
    /**
     * printerCode
     * @param printerCode
     */
    public void setPrinterCode(String printerCode) {
       this.printerCode = StringUtils.rightTrim(printerCode);
    }

    /**
     * printerCode
     * @return
     */
    public String getPrinterCode() {
       return this.printerCode;
    }
    /**
     * visaHandler
     * @param visaHandler
     */
    public void setVisaHandler(String visaHandler) {
       this.visaHandler = StringUtils.rightTrim(visaHandler);
    }

    /**
     * visaHandler
     * @return
     */
    public String getVisaHandler() {
       return this.visaHandler;
    }
    /**
     * payRefName
     * @param payRefName
     */
    public void setPayRefName(String payRefName) {
       this.payRefName = StringUtils.rightTrim(payRefName);
    }

    /**
     * payRefName
     * @return
     */
    public String getPayRefName() {
       return this.payRefName;
    }
    /**
     * identifyType
     * @param identifyType
     */
    public void setIdentifyType(String identifyType) {
       this.identifyType = StringUtils.rightTrim(identifyType);
    }

    /**
     * identifyType
     * @return
     */
    public String getIdentifyType() {
       return this.identifyType;
    }
    /**
     * identifyNumber
     * @param identifyNumber
     */
    public void setIdentifyNumber(String identifyNumber) {
       // Stored after trimming only; nothing here checks the value against identifyType.
       this.identifyNumber = StringUtils.rightTrim(identifyNumber);
    }

    /**
     * identifyNumber
     * @return
     */
    public String getIdentifyNumber() {
       return this.identifyNumber;
    }
    /**
     * remark
     * @param remark
     */
    public void setRemark(String remark) {
       this.remark = StringUtils.rightTrim(remark);
    }

    /**
     * remark
     * @return
     */
    public String getRemark() {
       return this.remark;
    }
    /**
     * payRefNo
     * @param payRefNo
     */
    public void setPayRefNo(String payRefNo) {
       // payRefNo is trimmed and stored with no uniqueness or format check.
       this.payRefNo = StringUtils.rightTrim(payRefNo);
    }

    /**
     * payRefNo
     * @return
     */
    public String getPayRefNo() {
       return this.payRefNo;
    }
    /**
     * payRefDate
     * @param payRefDate
     */
    public void setPayRefDate(DateTime payRefDate) {
       // payRefDate, payRefDateTime and handlePayRefDate are three separate DateTime fields.
       // Setting one leaves the other two at their current values.
       this.payRefDate = payRefDate;
    }

    /**
     * payRefDate
     * @return
     */
    public DateTime getPayRefDate() {
       return this.payRefDate;
    }
    /**
     * flag
     * @param flag
     */
    public void setFlag(String flag) {
       this.flag = StringUtils.rightTrim(flag);
    }

    /**
     * flag
     * @return
     */
    public String getFlag() {
       return this.flag;
    }
    /**
     * businessNature
     * @param businessNature
     */
    public void setBusinessNature(String businessNature) {
       this.businessNature = StringUtils.rightTrim(businessNature);
    }

    /**
     * businessNature
     * @return
     */
    public String getBusinessNature() {
       return this.businessNature;
    }
    /**
     * othFlag
     * @param othFlag
     */
    public void setOthFlag(String othFlag) {
       this.othFlag = StringUtils.rightTrim(othFlag);
    }

    /**
     * othFlag
     * @return
     */
    public String getOthFlag() {
       return this.othFlag;
    }
    /**
     * carNatureCode
     * @param carNatureCode
     */
    public void setCarNatureCode(String carNatureCode) {
       this.carNatureCode = StringUtils.rightTrim(carNatureCode);
    }

    /**
     * carNatureCode
     * @return
     */
    public String getCarNatureCode() {
       return this.carNatureCode;
    }
    /**
     * useNatureCode
     * @param useNatureCode
     */
    public void setUseNatureCode(String useNatureCode) {
       this.useNatureCode = StringUtils.rightTrim(useNatureCode);
    }

    /**
     * useNatureCode
     * @return
     */
    public String getUseNatureCode() {
       return this.useNatureCode;
    }
    /**
     * carProperty
     * @param carProperty
     */
    public void setCarProperty(double carProperty) {
       // Stores the double unchanged. Unlike the neighbouring setters, it does not go through
       // StringUtils.
       this.carProperty = carProperty;
    }

    /**
     * carProperty
     * @return
     */
    public double getCarProperty() {
       return this.carProperty;
    }
    /**
     * centerCode
     * @param centerCode
     */
    public void setCenterCode(String centerCode) {
       this.centerCode = StringUtils.rightTrim(centerCode);
    }

    /**
     * centerCode
     * @return
     */
    public String getCenterCode() {
       return this.centerCode;
    }
    /**
     * branchCode
     * @param branchCode
     */
    public void setBranchCode(String branchCode) {
       this.branchCode = StringUtils.rightTrim(branchCode);
    }

    /**
     * branchCode
     * @return
     */
    public String getBranchCode() {
       return this.branchCode;
    }
    /**
     * accBookType
     * @param accBookType
     */
    public void setAccBookType(String accBookType) {
       this.accBookType = StringUtils.rightTrim(accBookType);
    }

    /**
     * accBookType
     * @return
     */
    public String getAccBookType() {
       return this.accBookType;
    }
    /**
     * accBookCode
     * @param accBookCode
     */
    public void setAccBookCode(String accBookCode) {
       this.accBookCode = StringUtils.rightTrim(accBookCode);
    }

    /**
     * accBookCode
     * @return
     */
    public String getAccBookCode() {
       return this.accBookCode;
    }
    /**
     * yearMonth
     * @param yearMonth
     */
    public void setYearMonth(String yearMonth) {
       // yearMonth is a free-form String, and no format such as digit count or separator is
       // checked.
       this.yearMonth = StringUtils.rightTrim(yearMonth);
    }

    /**
     * yearMonth
     * @return
     */
    public String getYearMonth() {
       return this.yearMonth;
    }
    /**
     * voucherNo
     * @param voucherNo
     */
    public void setVoucherNo(String voucherNo) {
       // voucherNo and lVoucherNo are separate fields, and setting one does not affect the other.
       this.voucherNo = StringUtils.rightTrim(voucherNo);
    }

    /**
     * voucherNo
     * @return
     */
    public String getVoucherNo() {
       return this.voucherNo;
    }
    /**
     * payComCode
     * @param payComCode
     */
    public void setPayComCode(String payComCode) {
       this.payComCode = StringUtils.rightTrim(payComCode);
    }

    /**
     * payComCode
     * @return
     */
    public String getPayComCode() {
       return this.payComCode;
    }
    /**
     * businessType
     * @param businessType
     */
    public void setBusinessType(String businessType) {
       this.businessType = StringUtils.rightTrim(businessType);
    }

    /**
     * businessType
     * @return
     */
    public String getBusinessType() {
       return this.businessType;
    }
    /**
     * businessType1
     * @param businessType1
     */
    public void setBusinessType1(String businessType1) {
       // businessType1 is independent of businessType; each keeps its own trimmed value.
       this.businessType1 = StringUtils.rightTrim(businessType1);
    }

    /**
     * businessType1
     * @return
     */
    public String getBusinessType1() {
       return this.businessType1;
    }
    /**
     * payCommissionFlag
     * @param payCommissionFlag
     */
    public void setPayCommissionFlag(String payCommissionFlag) {
       this.payCommissionFlag = StringUtils.rightTrim(payCommissionFlag);
    }

    /**
     * payCommissionFlag
     * @return
     */
    public String getPayCommissionFlag() {
       return this.payCommissionFlag;
    }
    /**
     * payRefState
     * @param payRefState
     */
    public void setPayRefState(String payRefState) {
       // payRefState is stored as trimmed text, and nothing here restricts the transitions between
       // its values.
       this.payRefState = StringUtils.rightTrim(payRefState);
    }

    /**
     * payRefState
     * @return
     */
    public String getPayRefState() {
       return this.payRefState;
    }
    /**
     * recoverySerialNo
     * @param recoverySerialNo
     */
    public void setRecoverySerialNo(String recoverySerialNo) {
       this.recoverySerialNo = StringUtils.rightTrim(recoverySerialNo);
    }

    /**
     * recoverySerialNo
     * @return
     */
    public String getRecoverySerialNo() {
       return this.recoverySerialNo;
    }
    /**
     * handlePayRefDate
     * @param handlePayRefDate
     */
    public void setHandlePayRefDate(DateTime handlePayRefDate) {
       this.handlePayRefDate = handlePayRefDate;
    }

    /**
     * handlePayRefDate
     * @return
     */
    public DateTime getHandlePayRefDate() {
       return this.handlePayRefDate;
    }
    /**
     * payRefDateTime
     * @param payRefDateTime
     */
    public void setPayRefDateTime(DateTime payRefDateTime) {
       // Stores the reference without copying, the same as the other DateTime setters.
       this.payRefDateTime = payRefDateTime;
    }

    /**
     * payRefDateTime
     * @return
     */
    public DateTime getPayRefDateTime() {
       return this.payRefDateTime;
    }
    /**
     * commFee
     * @param commFee
     */
    public void setCommFee(double commFee) {
       // commFee is stored as given and is not recomputed from commRate or payRefFee.
       this.commFee = commFee;
    }

    /**
     * commFee
     * @return
     */
    public double getCommFee() {
       return this.commFee;
    }
    /**
     * taxFee
     * @param taxFee
     */
    public void setTaxFee(double taxFee) {
       this.taxFee = taxFee;
    }

    /**
     * taxFee
     * @return
     */
    public double getTaxFee() {
       return this.taxFee;
    }
    /**
     * manageFee
     * @param manageFee
     */
    public void setManageFee(double manageFee) {
       this.manageFee = manageFee;
    }

    /**
     * manageFee
     * @return
     */
    public double getManageFee() {
       return this.manageFee;
    }
    /**
     * settleNo
     * @param settleNo
     */
    public void setSettleNo(String settleNo) {
       this.settleNo = StringUtils.rightTrim(settleNo);
    }

    /**
     * settleNo
     * @return
     */
    public String getSettleNo() {
       return this.settleNo;
    }
    /**
     * commRate
     * @param commRate
     */
    public void setCommRate(double commRate) {
       // Rates are stored raw, so this class does not fix whether they are fractions or
       // percentages.
       this.commRate = commRate;
    }

    /**
     * commRate
     * @return
     */
    public double getCommRate() {
       return this.commRate;
    }
    /**
     * taxRate
     * @param taxRate
     */
    public void setTaxRate(double taxRate) {
       this.taxRate = taxRate;
    }

    /**
     * taxRate
     * @return
     */
    public double getTaxRate() {
       return this.taxRate;
    }
    /**
     * manageRate
     * @param manageRate
     */
    public void setManageRate(double manageRate) {
       this.manageRate = manageRate;
    }

    /**
     * manageRate
     * @return
     */
    public double getManageRate() {
       return this.manageRate;
    }
    /**
     * lCenterCode
     * @param lCenterCode
     */
    public void setLCenterCode(String lCenterCode) {
       // Because the name after set starts with two uppercase letters, java.beans.Introspector
       // keeps them as written and reports the bean property as LCenterCode, not lCenterCode.
       this.lCenterCode = StringUtils.rightTrim(lCenterCode);
    }

    /**
     * lCenterCode
     * @return
     */
    public String getLCenterCode() {
       // Returns the trimmed lCenterCode, separate from centerCode. It shares the LCenterCode bean
       // property name with its setter.
       return this.lCenterCode;
    }
    /**
     * lVoucherNo
     * @param lVoucherNo
     */
    public void setLVoucherNo(String lVoucherNo) {
       // Follows the same naming rule as setLCenterCode, so bean introspection reports the
       // property as LVoucherNo.
       this.lVoucherNo = StringUtils.rightTrim(lVoucherNo);
    }

    /**
     * lVoucherNo
     * @return
     */
    public String getLVoucherNo() {
       // Returns lVoucherNo as last stored, independent of voucherNo.
       return this.lVoucherNo;
    }


}
