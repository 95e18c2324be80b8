/*
 * Keeps the thirty-nine columns of an endorsement head as String fields, each behind a getter and
 * setter pair that passes the value through Str.rightTrim in both directions. A new instance
 * starts with every field at the empty string. Values then arrive one at a time through the
 * setters, or all at once when setSchema copies another instance field by field. No field depends
 * on another and nothing is checked or converted, so codes, names, dates, hours and counts all
 * stay as text and any meaning given to them lives in callers.
 */
package com.sylarix.reins.in.schema;

import com.sylarix.utility.string.Str;

import java.io.Serializable;

/**
 * Holds one endorsement head record (PrpPheadReinsIn) as a plain bean. Text fields pass through
 * Str.rightTrim when set and when read; dates stay as text.
 */
public class PrpPheadSchema implements Serializable {
	/**
	 * Every column is a String, even counts such as EndorseTimes, so compareTo orders them as
	 * text, not as numbers: "10" sorts before "9" because '1' comes before '9'.
	 */
	private String EndorseNo;
	private String PolicyNo;
	private String PrintNo;
	private String ClassCode;
	private String RiskCode;
	private String EndorseTimes;
	private String MakeCom;
	private String CompensateNo;
	private String InsuredCode;
	private String InsuredName;
	private String Language;
	private String PolicyType;
	private String EndorType;
	/**
	 * Dates and hours are separate fields (ValidDate with ValidHour, InputDate with InputHour,
	 * UpdateDate with UpdateHour), so a full point in time needs both fields of a pair read
	 * together.
	 */
	private String EndorDate;
	private String ValidDate;
	private String ValidHour;
	private String HandlerCode;
	private String Handler1Code;
	private String ApproverCode;
	private String UnderWriteCode;
	private String UnderWriteName;
	private String OperatorCode;
	private String InputDate;
	private String InputHour;
	private String ComCode;
	private String AgentCode;
	private String StatisticsYM;
	private String UnderWriteEndDate;
	private String UnderWriteFlag;
	private String Flag;
	private String UpdaterCode;
	private String UpdateDate;
	private String UpdateHour;
	private String PrintDate;
	private String PayDate;
	/**
	 * EndorType and EndorseType are two independent fields, as are UnderWriteFlag and Flag;
	 * setting one never changes the other.
	 */
	private String EndorseType;
	private String EndorseMessage;
	private String AppliName;
	private String OwnerChgType;

	/**
	 * Stores the value only after Str.rightTrim, so every setter leaves its field in the form that
	 * the getter and setSchema later pass on; each field below repeats this pattern.
	 */
	public void setEndorseNo(String EndorseNo) {
		this.EndorseNo = Str.rightTrim(EndorseNo);
	}

	/**
	 * Trims again on read, so a value that entered through setSchema or the constructor also goes
	 * through Str.rightTrim before it leaves the object.
	 */
	public String getEndorseNo() {
		return Str.rightTrim(EndorseNo);
	}

	public void setPolicyNo(String PolicyNo) {
		this.PolicyNo = Str.rightTrim(PolicyNo);
	}

	public String getPolicyNo() {
		return Str.rightTrim(PolicyNo);
	}

	public void setPrintNo(String PrintNo) {
		this.PrintNo = Str.rightTrim(PrintNo);
	}

	public String getPrintNo() {
		return Str.rightTrim(PrintNo);
	}

	public void setClassCode(String ClassCode) {
		this.ClassCode = Str.rightTrim(ClassCode);
	}

	public String getClassCode() {
		return Str.rightTrim(ClassCode);
	}

	public void setRiskCode(String RiskCode) {
		this.RiskCode = Str.rightTrim(RiskCode);
	}

	public String getRiskCode() {
		return Str.rightTrim(RiskCode);
	}

	public void setEndorseTimes(String EndorseTimes) {
		this.EndorseTimes = Str.rightTrim(EndorseTimes);
	}

	public String getEndorseTimes() {
		return Str.rightTrim(EndorseTimes);
	}

	public void setMakeCom(String MakeCom) {
		this.MakeCom = Str.rightTrim(MakeCom);
	}

	public String getMakeCom() {
		return Str.rightTrim(MakeCom);
	}

	public void setCompensateNo(String CompensateNo) {
		this.CompensateNo = Str.rightTrim(CompensateNo);
	}

	public String getCompensateNo() {
		return Str.rightTrim(CompensateNo);
	}

	public void setInsuredCode(String InsuredCode) {
		this.InsuredCode = Str.rightTrim(InsuredCode);
	}

	public String getInsuredCode() {
		return Str.rightTrim(InsuredCode);
	}

	public void setInsuredName(String InsuredName) {
		this.InsuredName = Str.rightTrim(InsuredName);
	}

	public String getInsuredName() {
		return Str.rightTrim(InsuredName);
	}

	public void setLanguage(String Language) {
		this.Language = Str.rightTrim(Language);
	}

	public String getLanguage() {
		return Str.rightTrim(Language);
	}

	public void setPolicyType(String PolicyType) {
		this.PolicyType = Str.rightTrim(PolicyType);
	}

	public String getPolicyType() {
		return Str.rightTrim(PolicyType);
	}

	public void setEndorType(String EndorType) {
		this.EndorType = Str.rightTrim(EndorType);
	}

	public String getEndorType() {
		return Str.rightTrim(EndorType);
	}

	public void setEndorDate(String EndorDate) {
		this.EndorDate = Str.rightTrim(EndorDate);
	}

	public String getEndorDate() {
		return Str.rightTrim(EndorDate);
	}

	public void setValidDate(String ValidDate) {
		this.ValidDate = Str.rightTrim(ValidDate);
	}

	public String getValidDate() {
		return Str.rightTrim(ValidDate);
	}

	public void setValidHour(String ValidHour) {
		this.ValidHour = Str.rightTrim(ValidHour);
	}

	public String getValidHour() {
		return Str.rightTrim(ValidHour);
	}

	public void setHandlerCode(String HandlerCode) {
		this.HandlerCode = Str.rightTrim(HandlerCode);
	}

	public String getHandlerCode() {
		return Str.rightTrim(HandlerCode);
	}

	public void setHandler1Code(String Handler1Code) {
		this.Handler1Code = Str.rightTrim(Handler1Code);
	}

	public String getHandler1Code() {
		return Str.rightTrim(Handler1Code);
	}

	public void setApproverCode(String ApproverCode) {
		this.ApproverCode = Str.rightTrim(ApproverCode);
	}

	public String getApproverCode() {
		return Str.rightTrim(ApproverCode);
	}

	public void setUnderWriteCode(String UnderWriteCode) {
		this.UnderWriteCode = Str.rightTrim(UnderWriteCode);
	}

	public String getUnderWriteCode() {
		return Str.rightTrim(UnderWriteCode);
	}

	public void setUnderWriteName(String UnderWriteName) {
		this.UnderWriteName = Str.rightTrim(UnderWriteName);
	}

	public String getUnderWriteName() {
		return Str.rightTrim(UnderWriteName);
	}

	public void setOperatorCode(String OperatorCode) {
		this.OperatorCode = Str.rightTrim(OperatorCode);
	}

	public String getOperatorCode() {
		return Str.rightTrim(OperatorCode);
	}

	public void setInputDate(String InputDate) {
		this.InputDate = Str.rightTrim(InputDate);
	}

	public String getInputDate() {
		return Str.rightTrim(InputDate);
	}

	public void setInputHour(String InputHour) {
		this.InputHour = Str.rightTrim(InputHour);
	}

	public String getInputHour() {
		return Str.rightTrim(InputHour);
	}

	public void setComCode(String ComCode) {
		this.ComCode = Str.rightTrim(ComCode);
	}

	public String getComCode() {
		return Str.rightTrim(ComCode);
	}

	public void setAgentCode(String AgentCode) {
		this.AgentCode = Str.rightTrim(AgentCode);
	}

	public String getAgentCode() {
		return Str.rightTrim(AgentCode);
	}

	public void setStatisticsYM(String StatisticsYM) {
		this.StatisticsYM = Str.rightTrim(StatisticsYM);
	}

	public String getStatisticsYM() {
		return Str.rightTrim(StatisticsYM);
	}

	public void setUnderWriteEndDate(String UnderWriteEndDate) {
		this.UnderWriteEndDate = Str.rightTrim(UnderWriteEndDate);
	}

	public String getUnderWriteEndDate() {
		return Str.rightTrim(UnderWriteEndDate);
	}

	public void setUnderWriteFlag(String UnderWriteFlag) {
		this.UnderWriteFlag = Str.rightTrim(UnderWriteFlag);
	}

	public String getUnderWriteFlag() {
		return Str.rightTrim(UnderWriteFlag);
	}

	public void setFlag(String Flag) {
		this.Flag = Str.rightTrim(Flag);
	}

	public String getFlag() {
		return Str.rightTrim(Flag);
	}

	public void setUpdaterCode(String UpdaterCode) {
		this.UpdaterCode = Str.rightTrim(UpdaterCode);
	}

	public String getUpdaterCode() {
		return Str.rightTrim(UpdaterCode);
	}

	public void setUpdateDate(String UpdateDate) {
		this.UpdateDate = Str.rightTrim(UpdateDate);
	}

	public String getUpdateDate() {
		return Str.rightTrim(UpdateDate);
	}

	public void setUpdateHour(String UpdateHour) {
		this.UpdateHour = Str.rightTrim(UpdateHour);
	}

	public String getUpdateHour() {
		return Str.rightTrim(UpdateHour);
	}

	public void setPrintDate(String PrintDate) {
		this.PrintDate = Str.rightTrim(PrintDate);
	}

	public String getPrintDate() {
		return Str.rightTrim(PrintDate);
	}

	public void setPayDate(String PayDate) {
		this.PayDate = Str.rightTrim(PayDate);
	}

	public String getPayDate() {
		return Str.rightTrim(PayDate);
	}

	public void setEndorseType(String EndorseType) {
		this.EndorseType = Str.rightTrim(EndorseType);
	}

	public String getEndorseType() {
		return Str.rightTrim(EndorseType);
	}

	public void setEndorseMessage(String EndorseMessage) {
		this.EndorseMessage = Str.rightTrim(EndorseMessage);
	}

	public String getEndorseMessage() {
		return Str.rightTrim(EndorseMessage);
	}

	public void setAppliName(String AppliName) {
		this.AppliName = Str.rightTrim(AppliName);
	}

	public String getAppliName() {
		return Str.rightTrim(AppliName);
	}

	public void setOwnerChgType(String OwnerChgType) {
		this.OwnerChgType = Str.rightTrim(OwnerChgType);
	}

	public String getOwnerChgType() {
		return Str.rightTrim(OwnerChgType);
	}

	/**
	 * Copies every field of iSchema into this object.
	 */
	public void setSchema(PrpPheadSchema iSchema) {
		// Reads iSchema's private fields directly, which Java allows inside the same class, so
		// values are copied as stored, with no further rightTrim and no getter or setter call. A
		// null iSchema throws NullPointerException on this first read, before any field here has
		// changed.
		this.EndorseNo = iSchema.EndorseNo;
		// Strings are immutable, so the two objects share the same String values, yet a later set
		// on either object never shows up in the other.
		this.PolicyNo = iSchema.PolicyNo;
		this.PrintNo = iSchema.PrintNo;
		this.ClassCode = iSchema.ClassCode;
		this.RiskCode = iSchema.RiskCode;
		this.EndorseTimes = iSchema.EndorseTimes;
		this.MakeCom = iSchema.MakeCom;
		this.CompensateNo = iSchema.CompensateNo;
		this.InsuredCode = iSchema.InsuredCode;
		this.InsuredName = iSchema.InsuredName;
		this.Language = iSchema.Language;
		this.PolicyType = iSchema.PolicyType;
		this.EndorType = iSchema.EndorType;
		this.EndorDate = iSchema.EndorDate;
		this.ValidDate = iSchema.ValidDate;
		this.ValidHour = iSchema.ValidHour;
		this.HandlerCode = iSchema.HandlerCode;
		this.Handler1Code = iSchema.Handler1Code;
		this.ApproverCode = iSchema.ApproverCode;
		this.UnderWriteCode = iSchema.UnderWriteCode;
		this.UnderWriteName = iSchema.UnderWriteName;
		this.OperatorCode = iSchema.OperatorCode;
		this.InputDate = iSchema.InputDate;
		this.InputHour = iSchema.InputHour;
		this.ComCode = iSchema.ComCode;
		this.AgentCode = iSchema.AgentCode;
		this.StatisticsYM = iSchema.StatisticsYM;
		this.UnderWriteEndDate = iSchema.UnderWriteEndDate;
		this.UnderWriteFlag = iSchema.UnderWriteFlag;
		this.Flag = iSchema.Flag;
		this.UpdaterCode = iSchema.UpdaterCode;
		this.UpdateDate = iSchema.UpdateDate;
		this.UpdateHour = iSchema.UpdateHour;
		this.PrintDate = iSchema.PrintDate;
		this.PayDate = iSchema.PayDate;
		this.EndorseType = iSchema.EndorseType;
		this.EndorseMessage = iSchema.EndorseMessage;
		this.AppliName = iSchema.AppliName;
		// The copy names all thirty-nine fields; a field added to the class but not listed here
		// keeps its old value in this object after the call.
		this.OwnerChgType = iSchema.OwnerChgType;
	}

	/**
	 * Starts every String field at "" and every number at zero.
	 */
	public PrpPheadSchema() {
		// Without these assignments the fields would start as null, Java's default for object
		// fields, and the first getter call would hand null to Str.rightTrim.
		EndorseNo = "";
		PolicyNo = "";
		PrintNo = "";
		ClassCode = "";
		RiskCode = "";
		EndorseTimes = "";
		MakeCom = "";
		CompensateNo = "";
		InsuredCode = "";
		InsuredName = "";
		Language = "";
		PolicyType = "";
		EndorType = "";
		EndorDate = "";
		ValidDate = "";
		ValidHour = "";
		HandlerCode = "";
		Handler1Code = "";
		ApproverCode = "";
		UnderWriteCode = "";
		UnderWriteName = "";
		OperatorCode = "";
		InputDate = "";
		InputHour = "";
		ComCode = "";
		AgentCode = "";
		StatisticsYM = "";
		UnderWriteEndDate = "";
		UnderWriteFlag = "";
		Flag = "";
		UpdaterCode = "";
		UpdateDate = "";
		UpdateHour = "";
		PrintDate = "";
		PayDate = "";
		EndorseType = "";
		EndorseMessage = "";
		AppliName = "";
		OwnerChgType = "";
	}
}
