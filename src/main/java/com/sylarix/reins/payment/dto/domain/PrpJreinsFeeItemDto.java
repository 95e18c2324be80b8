/*
 * Extends the fee-item record of PrpJreinsFeeItemDtoBase with treaty, reinsurer, risk-class,
 * accounting-period and accounting-date fields. Every added field is held exactly as given: these
 * setters do not right-trim, unlike the base's string setters. All added strings start as ""
 * except policyType, which starts as "00"; accDateTime starts as null.
 */
package com.sylarix.reins.payment.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.Serializable;

/**
 * PrpJreinsFeeItem DTO class
 * 
 */
public class PrpJreinsFeeItemDto extends PrpJreinsFeeItemDtoBase implements
		Serializable {

	/**
	 * Hash of the class name, so moving or renaming the class changes it.
	 */
	private static final long serialVersionUID = PrpJreinsFeeItemDto.class
			.getName().hashCode();
	private String riskCode="";    //险种代码,
	private String businessType1="";    //业务性质,
	/**
	 * Starts as "00", so a caller that never sets it reads "00" rather than an empty string.
	 */
	private String policyType = "00";		//04-法定准备金变化额 06-法定准备金利息
	private String accType = "";    //会计类型
	/**
	 * The setter does not check the value against the codes listed here; any string is stored.
	 */
	private String optType = ""; //业务类型：E-VAT费用， D-摊回， B-赔款 ，M-保费, K-准备金, F-追偿款, G-理赔费用， L-清单保费
	private String treatyType = ""; //合约类型 0-非比例合同， 1-比例合同， 2-成数， 3-溢额， 4-分出
	private String classCode = ""; //险别代码
	private String reinsCode = ""; //再保公司代码
	private String comCode = ""; //机构代码
	/**
	 * Kept as text and independent of accDateTime; setting one does not update the other.
	 */
	private String accDate=""; //会计日期,
	/**
	 * Has no initializer, so it is null until setAccDateTime is called.
	 */
	private DateTime accDateTime;
	
	private String accItemCode="";     /*会计科目*/
	private String uwYear = "";//业务来源年度
	private String accPeriod = "";//核算标志
	private String fReinsCode = "";
	
	private String yearMonth = "";//发生期间
	
	public String getRiskCode() {
		return riskCode;
	}

	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}

	public String getBusinessType1() {
		return businessType1;
	}

	public void setBusinessType1(String businessType1) {
		this.businessType1 = businessType1;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getAccItemCode() {
		return accItemCode;
	}

	public void setAccItemCode(String accItemCode) {
		this.accItemCode = accItemCode;
	}

	public String getAccDate() {
		return accDate;
	}

	public void setAccDate(String accDate) {
		this.accDate = accDate;
	}

	public String getAccType() {
		return accType;
	}

	public void setAccType(String accType) {
		this.accType = accType;
	}

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public String getComCode() {
		return comCode;
	}

	public void setComCode(String comCode) {
		this.comCode = comCode;
	}

	public String getOptType() {
		return optType;
	}

	public void setOptType(String optType) {
		this.optType = optType;
	}

	public String getReinsCode() {
		return reinsCode;
	}

	public void setReinsCode(String reinsCode) {
		this.reinsCode = reinsCode;
	}

	public String getTreatyType() {
		return treatyType;
	}

	public void setTreatyType(String treatyType) {
		this.treatyType = treatyType;
	}

	public String getUwYear() {
		return uwYear;
	}

	public void setUwYear(String uwYear) {
		this.uwYear = uwYear;
	}

	public String getAccPeriod() {
		return accPeriod;
	}

	public void setAccPeriod(String accPeriod) {
		this.accPeriod = accPeriod;
	}

	public DateTime getAccDateTime() {
		return accDateTime;
	}

	public void setAccDateTime(DateTime accDateTime) {
		this.accDateTime = accDateTime;
	}

	/**
	 * This pair and getfReinsCode/setfReinsCode read and write the same field, so both naming
	 * styles see one value.
	 */
	public String getFReinsCode() {
		return fReinsCode;
	}

	public void setFReinsCode(String reinsCode) {
		fReinsCode = reinsCode;
	}

	public String getfReinsCode() {
		return fReinsCode;
	}

	public void setfReinsCode(String fReinsCode) {
		this.fReinsCode = fReinsCode;
	}

	public String getYearMonth() {
		return yearMonth;
	}

	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}

}
