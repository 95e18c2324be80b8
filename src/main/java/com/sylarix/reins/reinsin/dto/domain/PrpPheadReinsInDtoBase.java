/*
 * Carries the header fields of a policy endorsement record (numbers, codes, names, dates, hours
 * and flags) as a flat serializable bean with one getter and one setter per field. Every String
 * setter passes its argument through StringUtils.rightTrim and stores the result. long setters
 * store the value as given, and DateTime setters store the reference they receive without copying
 * it. Fields start as empty strings, zero or a fresh DateTime, so a new instance reads no nulls
 * until a setter stores one. No setter checks ranges or ties one field to another, so keeping
 * values such as endorseNo and endorseTimes consistent is left to the caller.
 */
package com.sylarix.reins.reinsin.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpPheadReinsInDtoBase implements Serializable {
	/**
	 * Fixed at 1 so serialized instances still deserialize across builds as long as field changes
	 * stay serialization-compatible. Changing it makes previously serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/** 保单批改号码 */
	private String endorseNo = "";
	/** 上级保单号码 */
	private String policyNo = "";
	/** 印刷号码 */
	private String printNo = "";
	/** 险类代码 */
	private String classCode = "";
	/** 险种代码 */
	private String riskCode = "";
	/** 保单批改次数 */
	private long endorseTimes = 0;
	/** 上级归属机构代码 */
	private String makeCom = "";
	/** 上级赔案号码 */
	private String compensateNo = "";
	/** 被保人代码 */
	private String insuredCode = "";
	/** 被保人名称 */
	private String insuredName = "";
	/** 语言 */
	private String language = "";
	/** 保单类型：投保单标记，尾单标记，暂保单标记，预打保单标记，协议标记，简易险标记 */
	private String policyType = "";
	/** 批改类型 */
	private String endorType = "";
	/** 批改日期 */
	private DateTime endorDate = new DateTime();
	/** 生效日期 */
	private DateTime validDate = new DateTime();
	/** 保单生效时间(Hour) */
	private long validHour = 0;
	/** 收文人 */
	private String handlerCode = "";
	/** 录入人代码 */
	private String handler1Code = "";
	/** 审核人代码 */
	private String approverCode = "";
	/** 核保人 */
	private String underwriteCode = "";
	/** 核保人名称 */
	private String underwriteName = "";
	/** 操作员代码 */
	private String operatorCode = "";
	/** 录入日期 */
	private DateTime inputDate = new DateTime();
	/** 录入小时 */
	private long inputHour = 0;
	/** 归属机构代码 */
	private String comCode = "";
	/** 业务员代码 */
	private String agentCode = "";
	/** 统计对应 */
	private DateTime statisticSym = new DateTime();
	/** 核保完成日期 */
	private DateTime underwriteEndDate = new DateTime();
	/** 核保标志：1表示已核，0表示未核 */
	private String underwriteFlag = "";
	/** 是否单证录入标志：0非单证，1单证录入 */
	private String flag = "";
	/** 更新人 */
	private String updaterCode = "";
	/** 更新日期 */
	private DateTime updateDate = new DateTime();
	/** 更新时间 */
	private String updateHour = "";
	/** 打印日期 */
	private DateTime printDate = new DateTime();
	/** 承保日期 */
	private DateTime payDate = new DateTime();
	/** 投保人名称 */
	private String appliName = "";
	/** 分户类型 */
	private String ownerChgType = "";
	/** 批改分类 */
	private String endorseType = "";
	/** 分户批改信息 */
	private String endorseMessage = "";

	/**
	 * 保单批改号码
	 */
	public void setEndorseNo(String endorseNo) {
		// Each String setter in this class follows this pattern: the value kept is what
		// StringUtils.rightTrim returns, not the raw argument, so a value read back can differ
		// from the one passed in.
		this.endorseNo = StringUtils.rightTrim(endorseNo);
	}

	public String getEndorseNo() {
		// Getters return the stored value directly; for Strings that is the form the setter
		// already passed through rightTrim.
		return endorseNo;
	}

	/**
	 * 上级保单号码
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = StringUtils.rightTrim(policyNo);
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * 印刷号码
	 */
	public void setPrintNo(String printNo) {
		this.printNo = StringUtils.rightTrim(printNo);
	}

	public String getPrintNo() {
		return printNo;
	}

	/**
	 * 险类代码
	 */
	public void setClassCode(String classCode) {
		this.classCode = StringUtils.rightTrim(classCode);
	}

	public String getClassCode() {
		return classCode;
	}

	/**
	 * 险种代码
	 */
	public void setRiskCode(String riskCode) {
		this.riskCode = StringUtils.rightTrim(riskCode);
	}

	public String getRiskCode() {
		return riskCode;
	}

	/**
	 * 保单批改次数
	 */
	public void setEndorseTimes(long endorseTimes) {
		// Stored as given, with no check for negative counts or for agreement with endorseNo or
		// endorType.
		this.endorseTimes = endorseTimes;
	}

	public long getEndorseTimes() {
		return endorseTimes;
	}

	/**
	 * 上级归属机构代码
	 */
	public void setMakeCom(String makeCom) {
		this.makeCom = StringUtils.rightTrim(makeCom);
	}

	public String getMakeCom() {
		return makeCom;
	}

	/**
	 * 上级赔案号码
	 */
	public void setCompensateNo(String compensateNo) {
		this.compensateNo = StringUtils.rightTrim(compensateNo);
	}

	public String getCompensateNo() {
		return compensateNo;
	}

	/**
	 * 被保人代码
	 */
	public void setInsuredCode(String insuredCode) {
		this.insuredCode = StringUtils.rightTrim(insuredCode);
	}

	public String getInsuredCode() {
		return insuredCode;
	}

	/**
	 * 被保人名称
	 */
	public void setInsuredName(String insuredName) {
		this.insuredName = StringUtils.rightTrim(insuredName);
	}

	public String getInsuredName() {
		return insuredName;
	}

	/**
	 * 语言
	 */
	public void setLanguage(String language) {
		this.language = StringUtils.rightTrim(language);
	}

	public String getLanguage() {
		return language;
	}

	/**
	 * 保单类型：投保单标记，尾单标记，暂保单标记，预打保单标记，协议标记，简易险标记
	 */
	public void setPolicyType(String policyType) {
		// The several markers listed for this field share one String, and this class does not
		// split or interpret it.
		this.policyType = StringUtils.rightTrim(policyType);
	}

	public String getPolicyType() {
		return policyType;
	}

	/**
	 * 批改类型
	 */
	public void setEndorType(String endorType) {
		this.endorType = StringUtils.rightTrim(endorType);
	}

	public String getEndorType() {
		return endorType;
	}

	/**
	 * 批改日期
	 */
	public void setEndorDate(DateTime endorDate) {
		// DateTime setters keep the reference they receive with no copy, so the caller and this
		// bean share one object. Passing null replaces the default new DateTime, and getEndorDate
		// then returns null.
		this.endorDate = endorDate;
	}

	public DateTime getEndorDate() {
		// Returns the shared reference, not a copy.
		return endorDate;
	}

	/**
	 * 生效日期
	 */
	public void setValidDate(DateTime validDate) {
		this.validDate = validDate;
	}

	public DateTime getValidDate() {
		return validDate;
	}

	/**
	 * 保单生效时间(Hour)
	 */
	public void setValidHour(long validHour) {
		// Kept apart from validDate as a bare long, with no range check on the hour.
		this.validHour = validHour;
	}

	public long getValidHour() {
		return validHour;
	}

	/**
	 * 收文人
	 */
	public void setHandlerCode(String handlerCode) {
		this.handlerCode = StringUtils.rightTrim(handlerCode);
	}

	public String getHandlerCode() {
		return handlerCode;
	}

	/**
	 * 录入人代码
	 */
	public void setHandler1Code(String handler1Code) {
		this.handler1Code = StringUtils.rightTrim(handler1Code);
	}

	public String getHandler1Code() {
		return handler1Code;
	}

	/**
	 * 审核人代码
	 */
	public void setApproverCode(String approverCode) {
		this.approverCode = StringUtils.rightTrim(approverCode);
	}

	public String getApproverCode() {
		return approverCode;
	}

	/**
	 * 核保人
	 */
	public void setUnderwriteCode(String underwriteCode) {
		this.underwriteCode = StringUtils.rightTrim(underwriteCode);
	}

	public String getUnderwriteCode() {
		return underwriteCode;
	}

	/**
	 * 核保人名称
	 */
	public void setUnderwriteName(String underwriteName) {
		this.underwriteName = StringUtils.rightTrim(underwriteName);
	}

	public String getUnderwriteName() {
		return underwriteName;
	}

	/**
	 * 操作员代码
	 */
	public void setOperatorCode(String operatorCode) {
		this.operatorCode = StringUtils.rightTrim(operatorCode);
	}

	public String getOperatorCode() {
		return operatorCode;
	}

	/**
	 * 录入日期
	 */
	public void setInputDate(DateTime inputDate) {
		this.inputDate = inputDate;
	}

	public DateTime getInputDate() {
		return inputDate;
	}

	/**
	 * 录入小时
	 */
	public void setInputHour(long inputHour) {
		// Like validHour, a plain long paired with inputDate, with no range check.
		this.inputHour = inputHour;
	}

	public long getInputHour() {
		return inputHour;
	}

	/**
	 * 归属机构代码
	 */
	public void setComCode(String comCode) {
		this.comCode = StringUtils.rightTrim(comCode);
	}

	public String getComCode() {
		return comCode;
	}

	/**
	 * 业务员代码
	 */
	public void setAgentCode(String agentCode) {
		this.agentCode = StringUtils.rightTrim(agentCode);
	}

	public String getAgentCode() {
		return agentCode;
	}

	/**
	 * 统计对应
	 */
	public void setStatisticSym(DateTime statisticSym) {
		// Typed as DateTime and handled like the other date fields: defaulted to a new DateTime
		// and stored by reference.
		this.statisticSym = statisticSym;
	}

	public DateTime getStatisticSym() {
		return statisticSym;
	}

	/**
	 * 核保完成日期
	 */
	public void setUnderwriteEndDate(DateTime underwriteEndDate) {
		this.underwriteEndDate = underwriteEndDate;
	}

	public DateTime getUnderwriteEndDate() {
		return underwriteEndDate;
	}

	/**
	 * 核保标志：1表示已核，0表示未核
	 */
	public void setUnderwriteFlag(String underwriteFlag) {
		// Stores whatever rightTrim returns; the value is not restricted to the 1 and 0 codes
		// noted above.
		this.underwriteFlag = StringUtils.rightTrim(underwriteFlag);
	}

	public String getUnderwriteFlag() {
		return underwriteFlag;
	}

	/**
	 * 是否单证录入标志：0非单证，1单证录入
	 */
	public void setFlag(String flag) {
		// No restriction to the 0/1 codes either; any string is kept after rightTrim.
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return flag;
	}

	/**
	 * 更新人
	 */
	public void setUpdaterCode(String updaterCode) {
		this.updaterCode = StringUtils.rightTrim(updaterCode);
	}

	public String getUpdaterCode() {
		return updaterCode;
	}

	/**
	 * 更新日期
	 */
	public void setUpdateDate(DateTime updateDate) {
		this.updateDate = updateDate;
	}

	public DateTime getUpdateDate() {
		return updateDate;
	}

	/**
	 * 更新时间
	 */
	public void setUpdateHour(String updateHour) {
		// Unlike validHour and inputHour, this hour is a String, so it goes through rightTrim like
		// the other text fields.
		this.updateHour = StringUtils.rightTrim(updateHour);
	}

	public String getUpdateHour() {
		return updateHour;
	}

	/**
	 * 打印日期
	 */
	public void setPrintDate(DateTime printDate) {
		this.printDate = printDate;
	}

	public DateTime getPrintDate() {
		return printDate;
	}

	/**
	 * 承保日期
	 */
	public void setPayDate(DateTime payDate) {
		// Stored by reference like the other DateTime fields, so a null argument is kept as null.
		this.payDate = payDate;
	}

	public DateTime getPayDate() {
		return payDate;
	}

	/**
	 * 投保人名称
	 */
	public void setAppliName(String appliName) {
		this.appliName = StringUtils.rightTrim(appliName);
	}

	public String getAppliName() {
		return appliName;
	}

	/**
	 * 分户类型
	 */
	public void setOwnerChgType(String ownerChgType) {
		this.ownerChgType = StringUtils.rightTrim(ownerChgType);
	}

	public String getOwnerChgType() {
		return ownerChgType;
	}

	/**
	 * 批改分类
	 */
	public void setEndorseType(String endorseType) {
		this.endorseType = StringUtils.rightTrim(endorseType);
	}

	public String getEndorseType() {
		return endorseType;
	}

	/**
	 * 分户批改信息
	 */
	public void setEndorseMessage(String endorseMessage) {
		// Passed through rightTrim like every other text field; no length limit is enforced here.
		this.endorseMessage = StringUtils.rightTrim(endorseMessage);
	}

	public String getEndorseMessage() {
		return endorseMessage;
	}

}
