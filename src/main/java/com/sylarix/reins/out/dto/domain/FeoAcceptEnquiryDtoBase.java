/*
 * Holds one record of strings, numbers and four DateTime values, each with a getter and setter and
 * no logic beyond storage. The constructor sets strings to "", numbers to 0 and each DateTime
 * field to its own new DateTime instance, so no getter returns null on a fresh object. String
 * setters store what StringUtils.rightTrim returns. The int, double and DateTime setters store
 * their argument directly.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FeoAcceptEnquiryDtoBase implements Serializable {

	/**
	 * With the id fixed at 1L, it does not change when fields are added. A field whose type
	 * changes can still make older streams fail to load.
	 */
	private static final long	serialVersionUID	= 1L;

	private String		enquiryNo;					// 询价号。
	private String		enquiryType;				// 分入类型。
	private String		certiNo;
	private String		policyNo;					// 保单号。
	private int			dangerNo;					// 风险单位号。
	private String		classCode;					// 险类代码。
	private String		riskCode;					// 险种代码。
	private String		insuredName;				// 被保人名称。
	private String		insuredAddress;				// 被保人地址。
	private String		comCode;					// 机构代码。
	/**
	 * Serializing an instance also writes the four DateTime fields, so serialization succeeds only
	 * if DateTime itself is serializable.
	 */
	private DateTime	startDate;					// 保单起期。
	private DateTime	endDate;					// 保单止期。
	private String		currency;					// 币种。
	private double		sumAmount;					// 总保额。
	private double		sumPremium;					// 总保费。
	private String		remarks;
	private DateTime	createDate;					// 询价日期。
	private String		createUserCode;				// 询价人员。
	private String		createComCode;				// 询价机构。
	private String		acceptanceFlag;				// 是否验收。
	private String		verifyFlag;					// 验收标志。
	private String		verifyUserCode;				// 验收人员。
	private String		verifyComCode;				// 验收机构。
	private DateTime	verifyDate;					// 验收日期。
	private String		reinsHandleText;			// 再保办备注。
	private String		flag;						// 记录状态。

	/**
	 * Every field is assigned here. A String field added later and left out of this constructor
	 * would start as null rather than "" like the rest.
	 */
	public FeoAcceptEnquiryDtoBase() {
		enquiryNo = "";
		enquiryType = "";
		certiNo = "";
		policyNo = "";
		dangerNo = 0;
		classCode = "";
		riskCode = "";
		insuredName = "";
		insuredAddress = "";
		comCode = "";
		// Each date gets a separate DateTime object, so changing the one returned by getStartDate
		// does not touch endDate, createDate or verifyDate.
		startDate = new DateTime();
		endDate = new DateTime();
		currency = "";
		sumAmount = 0;
		sumPremium = 0;
		remarks = "";
		createDate = new DateTime();
		createUserCode = "";
		createComCode = "";
		acceptanceFlag = "";
		verifyFlag = "";
		verifyUserCode = "";
		verifyComCode = "";
		verifyDate = new DateTime();
		reinsHandleText = "";
		flag = "";
	}

	public void setEnquiryNo(String enquiryNo) {
		this.enquiryNo = StringUtils.rightTrim(enquiryNo);
	}

	public String getEnquiryNo() {
		return this.enquiryNo;
	}

	public void setEnquiryType(String enquiryType) {
		this.enquiryType = StringUtils.rightTrim(enquiryType);
	}

	public String getEnquiryType() {
		return this.enquiryType;
	}

	public void setCertiNo(String certiNo) {
		this.certiNo = StringUtils.rightTrim(certiNo);
	}

	public String getCertiNo() {
		return this.certiNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = StringUtils.rightTrim(policyNo);
	}

	public String getPolicyNo() {
		return this.policyNo;
	}

	/**
	 * Stored as given; the default of 0 cannot be told apart from an explicit 0.
	 */
	public void setDangerNo(int dangerNo) {
		this.dangerNo = dangerNo;
	}

	public int getDangerNo() {
		return this.dangerNo;
	}

	public void setClassCode(String classCode) {
		this.classCode = StringUtils.rightTrim(classCode);
	}

	public String getClassCode() {
		return this.classCode;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = StringUtils.rightTrim(riskCode);
	}

	public String getRiskCode() {
		return this.riskCode;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = StringUtils.rightTrim(insuredName);
	}

	public String getInsuredName() {
		return this.insuredName;
	}

	public void setInsuredAddress(String insuredAddress) {
		this.insuredAddress = StringUtils.rightTrim(insuredAddress);
	}

	public String getInsuredAddress() {
		return this.insuredAddress;
	}

	public void setComCode(String comCode) {
		this.comCode = StringUtils.rightTrim(comCode);
	}

	public String getComCode() {
		return this.comCode;
	}

	/**
	 * Stores the caller's reference without copying it or checking for null. Later changes to that
	 * DateTime object show through getStartDate, and passing null replaces the default.
	 */
	public void setStartDate(DateTime startDate) {
		this.startDate = startDate;
	}

	public DateTime getStartDate() {
		return this.startDate;
	}

	public void setEndDate(DateTime endDate) {
		this.endDate = endDate;
	}

	public DateTime getEndDate() {
		return this.endDate;
	}

	public void setCurrency(String currency) {
		this.currency = StringUtils.rightTrim(currency);
	}

	public String getCurrency() {
		return this.currency;
	}

	/**
	 * sumAmount and sumPremium are set directly and nothing here adds them up from other records;
	 * for example, setSumAmount(500) stays 500 until set again.
	 */
	public void setSumAmount(double sumAmount) {
		this.sumAmount = sumAmount;
	}

	public double getSumAmount() {
		return this.sumAmount;
	}

	public void setSumPremium(double sumPremium) {
		this.sumPremium = sumPremium;
	}

	public double getSumPremium() {
		return this.sumPremium;
	}

	public void setRemarks(String remarks) {
		this.remarks = StringUtils.rightTrim(remarks);
	}

	public String getRemarks() {
		return this.remarks;
	}

	/**
	 * Setting createDate does not stamp createUserCode or createComCode; each is set on its own.
	 */
	public void setCreateDate(DateTime createDate) {
		this.createDate = createDate;
	}

	public DateTime getCreateDate() {
		return this.createDate;
	}

	public void setCreateUserCode(String createUserCode) {
		this.createUserCode = StringUtils.rightTrim(createUserCode);
	}

	public String getCreateUserCode() {
		return this.createUserCode;
	}

	public void setCreateComCode(String createComCode) {
		this.createComCode = StringUtils.rightTrim(createComCode);
	}

	public String getCreateComCode() {
		return this.createComCode;
	}

	/**
	 * acceptanceFlag and verifyFlag are separate strings. Setting verifyFlag does not fill
	 * verifyUserCode, verifyComCode or verifyDate.
	 */
	public void setAcceptanceFlag(String acceptanceFlag) {
		this.acceptanceFlag = StringUtils.rightTrim(acceptanceFlag);
	}

	public String getAcceptanceFlag() {
		return this.acceptanceFlag;
	}

	public void setVerifyFlag(String verifyFlag) {
		this.verifyFlag = StringUtils.rightTrim(verifyFlag);
	}

	public String getVerifyFlag() {
		return this.verifyFlag;
	}

	public void setVerifyUserCode(String verifyUserCode) {
		this.verifyUserCode = StringUtils.rightTrim(verifyUserCode);
	}

	public String getVerifyUserCode() {
		return this.verifyUserCode;
	}

	public void setVerifyComCode(String verifyComCode) {
		this.verifyComCode = StringUtils.rightTrim(verifyComCode);
	}

	public String getVerifyComCode() {
		return this.verifyComCode;
	}

	/**
	 * Like the other date setters, keeps the given reference as it is.
	 */
	public void setVerifyDate(DateTime verifyDate) {
		this.verifyDate = verifyDate;
	}

	public DateTime getVerifyDate() {
		return this.verifyDate;
	}

	public void setReinsHandleText(String reinsHandleText) {
		this.reinsHandleText = StringUtils.rightTrim(reinsHandleText);
	}

	public String getReinsHandleText() {
		return this.reinsHandleText;
	}

	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return this.flag;
	}
}
