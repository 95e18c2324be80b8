/*
 * Extends the treaty bean with display texts (type name, class name, state description, currency
 * name), a section code, retention and surplus rates, return-period year and dates, a clean start
 * date, and rate formats and formulas. Unlike the parent, most setters here store strings exactly
 * as given, and only setSectionNo passes its value through StringUtils.rightTrim. The fields are
 * plain state with no cross-field checks, so nothing ensures addstartDate precedes addendDate or
 * that rates fall in any range.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhTreatyDto  extends FhTreatyDtoBase implements Serializable{

	/**
	 * Computed from the fully qualified class name, so this UID differs from FhTreatyDtoBase's and
	 * changes if the class is renamed or moved.
	 */
	private static final long serialVersionUID = FhTreatyDto.class.getName()
			.hashCode();

	private String treatyTypeName = "";
	
	private String className = ""; // 险类名称

	private String stateDesc = ""; // 生效标志描述

	private String chooseNo = "";
	
	private String madeBy = ""; 
	
	private String adduwYear = ""; // 操作年度(缴回年度)

	/**
	 * Each instance starts with its own DateTime; the setter replaces the reference rather than
	 * copying, so the caller's object becomes shared with this bean.
	 */
	private DateTime addstartDate = new DateTime(); // 起保日期(缴回起始日期)

	private DateTime addendDate = new DateTime(); // 终保日期(缴回终止日期)

	private String currencyName = ""; // 币种描述

	private String sectionNo = ""; // 分保标的编码

	/**
	 * Stored as a raw double with no range check; whether 0.3 or 30 stands for thirty percent is
	 * left to the code that fills and reads it.
	 */
	private double shareRate = 0; // 自留比例

	private double overShareRate = 0; // 溢额分保比例

	/**
	 * Kept as a String, not a DateTime like addstartDate, so its format is whatever the caller
	 * supplies.
	 */
	private String cleanStartDate=""; // 清结开始日期

	/**
	 * paidRateFormat, paidRateFormula and commRateFormula hold text only; nothing in this class
	 * parses or evaluates them, and any value including null is accepted.
	 */
	private String paidRateFormat="";
	
	private String paidRateFormula="";
	
	private String commRateCalStartDate=""; // 佣金率计算起期

	private String commRateFormula="";
	
	private String treatyFormalNo=""; // 正式合同号

	private String treatyFormalName=""; // 正式合同名称
	
	
	public void setClassName(String className) {
		this.className = className;
	}

	public String getClassName() {
		return className;
	}


	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public String getCurrencyName() {
		return currencyName;
	}


	public void setTreatyTypeName(String treatyTypeName) {
		this.treatyTypeName = treatyTypeName;
	}

	public String getTreatyTypeName() {
		return treatyTypeName;
	}


	public void setMadeBy(String madeBy) {
		this.madeBy = madeBy;
	}
	
	public String getMadeBy() {
		return madeBy;
	}
	
	public void setStateDesc(String stateDesc) {
		this.stateDesc = stateDesc;
	}

	public String getStateDesc() {
		return stateDesc;
	}


	public void setChooseNo(String chooseNo) {
		this.chooseNo = chooseNo;
	}

	public String getChooseNo() {
		return chooseNo;
	}

	/**
	 * The only setter in this class that passes its argument through StringUtils.rightTrim; the
	 * others store exactly what they receive.
	 */
	public void setSectionNo(String sectionNo) {
		this.sectionNo = StringUtils.rightTrim(sectionNo);
	}

	public String getSectionNo() {
		return sectionNo;
	}

	public double getShareRate() {
		return shareRate;
	}

	public void setShareRate(double shareRate) {
		this.shareRate = shareRate;
	}

	public String getAdduwYear() {
		return adduwYear;
	}

	public void setAdduwYear(String adduwYear) {
		this.adduwYear = adduwYear;
	}

	public DateTime getAddstartDate() {
		return addstartDate;
	}

	public void setAddstartDate(DateTime addstartDate) {
		this.addstartDate = addstartDate;
	}

	public DateTime getAddendDate() {
		return addendDate;
	}

	public void setAddendDate(DateTime addendDate) {
		this.addendDate = addendDate;
	}

	public double getOverShareRate() {
		return overShareRate;
	}

	public void setOverShareRate(double overShareRate) {
		this.overShareRate = overShareRate;
	}

	public String getCleanStartDate() {
		return cleanStartDate;
	}

	public void setCleanStartDate(String cleanStartDate) {
		this.cleanStartDate = cleanStartDate;
	}

	public String getPaidRateFormat() {
		return paidRateFormat;
	}

	public void setPaidRateFormat(String paidRateFormat) {
		this.paidRateFormat = paidRateFormat;
	}

	public String getPaidRateFormula() {
		return paidRateFormula;
	}

	public void setPaidRateFormula(String paidRateFormula) {
		this.paidRateFormula = paidRateFormula;
	}


	public String getCommRateCalStartDate() {
		return commRateCalStartDate;
	}

	public void setCommRateCalStartDate(String commRateCalStartDate) {
		this.commRateCalStartDate = commRateCalStartDate;
	}

	public String getCommRateFormula() {
		return commRateFormula;
	}

	public void setCommRateFormula(String commRateFormula) {
		this.commRateFormula = commRateFormula;
	}

	public String getTreatyFormalNo() {
		return treatyFormalNo;
	}

	public void setTreatyFormalNo(String treatyFormalNo) {
		this.treatyFormalNo = treatyFormalNo;
	}

	public String getTreatyFormalName() {
		return treatyFormalName;
	}

	public void setTreatyFormalName(String treatyFormalName) {
		this.treatyFormalName = treatyFormalName;
	}

}
