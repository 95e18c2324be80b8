/*
 * Carries one inward main policy record between callers as a mutable bean with a private field and
 * a setter/getter pair for each column. The no-argument constructor sets every text field to ""
 * and both doubles to 0.0, so a newly built instance holds no null field. Setters store what
 * Str.rightTrim returns, and getters apply it again. The second pass matters because setSchema and
 * the constructor write fields directly, without a setter. setSchema copies another instance field
 * by field. Because the origin subclass declares no fields of its own, the same method copies
 * between main and origin records in either direction.
 */
package com.sylarix.reins.in.schema;

import com.sylarix.utility.string.Str;

import java.io.Serializable;

/**
 * Holds one main policy record of the inward tables (prpcmainreinsIn and the origin and copy
 * tables of the same layout) as a plain bean. Text fields pass through Str.rightTrim when set and
 * when read; amounts, rates and dates stay as unparsed text, only the tax figures are double.
 */
public class PrpCmainSchema implements Serializable {
	/**
	 * Holds whatever Str.rightTrim returned to setStartDate, or the raw value copied in by
	 * setSchema. Nothing here checks that the text is a well-formed date, so any parsing or
	 * ordering is left to callers.
	 */
	private String StartDate;
	private String EndDate;
	/**
	 * No format or length rule is enforced on the policy number. The class defines no equals or
	 * hashCode, so two beans with the same PolicyNo are still distinct objects to a set or map.
	 */
	private String PolicyNo;
	private String ClassCode;
	private String RiskCode;
	private String ProposalNo;
	private String ContractNo;
	private String PolicySort;
	private String PrintNo;
	private String BusinessNature;
	private String Language;
	private String PolicyType;
	private String PolicyBizType;
	/**
	 * Applicant and insured details are separate fields. Nothing copies one to the other, so a
	 * record where both are the same party needs both groups filled.
	 */
	private String AppliCode;
	private String AppliName;
	private String AppliAddress;
	private String InsuredCode;
	private String InsuredName;
	private String InsuredAddress;
	private String OperateDate;
	/**
	 * Start hour and minute are kept in separate text fields (StartHour here, StartMinute further
	 * down). Nothing keeps them consistent with StartDate.
	 */
	private String StartHour;
	private String EndHour;
	/**
	 * Rates and the discount are text, so the "" set by the constructor means unset. Passing that
	 * to Double.parseDouble would throw NumberFormatException, so a caller converting it must
	 * handle the empty case first.
	 */
	private String PureRate;
	private String DisRate;
	private String Discount;
	private String Currency;
	/**
	 * Sum fields are text as well, so no rounding or scale is applied here. Digits go in and come
	 * out unchanged apart from whatever Str.rightTrim does.
	 */
	private String SumValue;
	private String SumAmount;
	private String SumDiscount;
	private String SumPremium;
	private String SumSubPrem;
	private String SumQuantity;
	private String JudicalScope;
	private String AutoTransRenewFlag;
	private String ArgueSolution;
	private String ArbitBoardName;
	/**
	 * Counts such as PayTimes, EndorseTimes and ClaimTimes are text too. They start as "" rather
	 * than "0", so an unset count cannot be treated as zero without an explicit conversion by the
	 * caller.
	 */
	private String PayTimes;
	private String EndorseTimes;
	private String ClaimTimes;
	private String MakeCom;
	private String OperateSite;
	private String ComCode;
	private String HandlerCode;
	private String Handler1Code;
	private String ApproverCode;
	private String UnderWriteCode;
	private String UnderWriteName;
	private String OperatorCode;
	private String InputDate;
	private String InputHour;
	private String UnderWriteEndDate;
	private String StatisticsYM;
	private String AgentCode;
	/**
	 * Flag fields are plain text with no allowed set of values checked here. Any code, including
	 * "", is stored.
	 */
	private String CoinsFlag;
	private String ReinsFlag;
	private String AllinsFlag;
	private String UnderWriteFlag;
	private String OthFlag;
	private String Flag;
	private String DisRate1;
	private String BusinessFlag;
	private String PayMode;
	private String UpdaterCode;
	private String UpdateDate;
	private String UpdateHour;
	private String SignDate;
	private String ShareHolderFlag;
	private String AgreementNo;
	private String InquiryNo;
	/**
	 * Free text whose length is not limited by this class. Any limit would come from the table it
	 * is written to.
	 */
	private String Remark;
	private String ManualType;
	private String VisaCode;
	private String BusinessType;
	private String BusinessType1;
	private String UnitCode;
	private String StatQuantity;
	private String StatUnitCode;
	/**
	 * SumInsured is kept as text separately from SumAmount, and nothing here relates or reconciles
	 * the two.
	 */
	private String SumInsured;
	private String ArticleType;
	private String BusinessProvince;
	private String BusinessTown;
	private String BusinessCounty;
	private String BusinessAreaName;
	private String PrintDate;
	private String PayDate;
	private String StartMinute;
	private String EndMinute;
	private String ThirdKnow;
	private String LimitAmount;
	private String SmsFlag;
	private String SmsSender;
	private String SmsSendDate;
	/**
	 * One of only two numeric fields. As a primitive double it can never be null and never goes
	 * through Str.rightTrim. The constructor's 0.0 cannot be told apart from a premium explicitly
	 * set to zero.
	 */
	private double NoTaxPremium;
	/**
	 * A primitive double like NoTaxPremium. Nothing ties it to NoTaxPremium or SumPremium: setting
	 * NoTaxPremium to 100.0 and TaxFee to 6.0 stores exactly those two values, with no total
	 * computed or checked.
	 */
	private double TaxFee;
	/**
	 * The subsidy amounts stay text even though the tax figures next to them are double, so they
	 * must be parsed before they can be combined with NoTaxPremium or TaxFee.
	 */
	private String GovSubsidy;
	private String ProSubsidy;
	private String CitySubsidy;
	private String CountySubsidy;
	private String Subsidydepartment;
	private String AgentRemark;
	private String JudicalCode;
	private String NCarPerPflag;
	/**
	 * This is the last field. Neither setSchema nor the constructor uses reflection, so a field
	 * added after this one must be added to both by hand. Otherwise setSchema leaves it uncopied
	 * and a new bean leaves it at the Java default of null.
	 */
	private String ReinsName;

	/**
	 * Every text setter has this shape: the argument goes through Str.rightTrim and the result is
	 * stored. Later getters and setSchema copies therefore see the normalised text, not the raw
	 * argument.
	 */
	public void setStartDate(String StartDate) {
		this.StartDate = Str.rightTrim(StartDate);
	}

	/**
	 * Getters run Str.rightTrim on the stored value. For a setter-written value this is a second
	 * pass; for a value placed by the constructor or copied in by setSchema it is the first.
	 * Either way, every read goes through the same normalisation.
	 */
	public String getStartDate() {
		return Str.rightTrim(StartDate);
	}

	public void setEndDate(String EndDate) {
		this.EndDate = Str.rightTrim(EndDate);
	}

	public String getEndDate() {
		return Str.rightTrim(EndDate);
	}

	/**
	 * There is no validation beyond Str.rightTrim, so an empty or malformed policy number is
	 * stored as is. What a null argument turns into depends on what Str.rightTrim returns for
	 * null.
	 */
	public void setPolicyNo(String PolicyNo) {
		this.PolicyNo = Str.rightTrim(PolicyNo);
	}

	public String getPolicyNo() {
		return Str.rightTrim(PolicyNo);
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

	public void setProposalNo(String ProposalNo) {
		this.ProposalNo = Str.rightTrim(ProposalNo);
	}

	public String getProposalNo() {
		return Str.rightTrim(ProposalNo);
	}

	public void setContractNo(String ContractNo) {
		this.ContractNo = Str.rightTrim(ContractNo);
	}

	public String getContractNo() {
		return Str.rightTrim(ContractNo);
	}

	public void setPolicySort(String PolicySort) {
		this.PolicySort = Str.rightTrim(PolicySort);
	}

	public String getPolicySort() {
		return Str.rightTrim(PolicySort);
	}

	public void setPrintNo(String PrintNo) {
		this.PrintNo = Str.rightTrim(PrintNo);
	}

	public String getPrintNo() {
		return Str.rightTrim(PrintNo);
	}

	public void setBusinessNature(String BusinessNature) {
		this.BusinessNature = Str.rightTrim(BusinessNature);
	}

	public String getBusinessNature() {
		return Str.rightTrim(BusinessNature);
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

	public void setPolicyBizType(String PolicyBizType) {
		this.PolicyBizType = Str.rightTrim(PolicyBizType);
	}

	public String getPolicyBizType() {
		return Str.rightTrim(PolicyBizType);
	}

	public void setAppliCode(String AppliCode) {
		this.AppliCode = Str.rightTrim(AppliCode);
	}

	public String getAppliCode() {
		return Str.rightTrim(AppliCode);
	}

	public void setAppliName(String AppliName) {
		this.AppliName = Str.rightTrim(AppliName);
	}

	public String getAppliName() {
		return Str.rightTrim(AppliName);
	}

	public void setAppliAddress(String AppliAddress) {
		this.AppliAddress = Str.rightTrim(AppliAddress);
	}

	public String getAppliAddress() {
		return Str.rightTrim(AppliAddress);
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

	public void setInsuredAddress(String InsuredAddress) {
		this.InsuredAddress = Str.rightTrim(InsuredAddress);
	}

	public String getInsuredAddress() {
		return Str.rightTrim(InsuredAddress);
	}

	public void setOperateDate(String OperateDate) {
		this.OperateDate = Str.rightTrim(OperateDate);
	}

	public String getOperateDate() {
		return Str.rightTrim(OperateDate);
	}

	public void setStartHour(String StartHour) {
		this.StartHour = Str.rightTrim(StartHour);
	}

	public String getStartHour() {
		return Str.rightTrim(StartHour);
	}

	public void setEndHour(String EndHour) {
		this.EndHour = Str.rightTrim(EndHour);
	}

	public String getEndHour() {
		return Str.rightTrim(EndHour);
	}

	/**
	 * The rate is not parsed, so text that is not a number is accepted here. It only fails later,
	 * when some caller converts it.
	 */
	public void setPureRate(String PureRate) {
		this.PureRate = Str.rightTrim(PureRate);
	}

	public String getPureRate() {
		return Str.rightTrim(PureRate);
	}

	public void setDisRate(String DisRate) {
		this.DisRate = Str.rightTrim(DisRate);
	}

	public String getDisRate() {
		return Str.rightTrim(DisRate);
	}

	public void setDiscount(String Discount) {
		this.Discount = Str.rightTrim(Discount);
	}

	public String getDiscount() {
		return Str.rightTrim(Discount);
	}

	public void setCurrency(String Currency) {
		this.Currency = Str.rightTrim(Currency);
	}

	public String getCurrency() {
		return Str.rightTrim(Currency);
	}

	public void setSumValue(String SumValue) {
		this.SumValue = Str.rightTrim(SumValue);
	}

	public String getSumValue() {
		return Str.rightTrim(SumValue);
	}

	public void setSumAmount(String SumAmount) {
		this.SumAmount = Str.rightTrim(SumAmount);
	}

	/**
	 * Returns text, not a number. A caller summing amounts across several records must parse each
	 * result and treat the empty default separately.
	 */
	public String getSumAmount() {
		return Str.rightTrim(SumAmount);
	}

	public void setSumDiscount(String SumDiscount) {
		this.SumDiscount = Str.rightTrim(SumDiscount);
	}

	public String getSumDiscount() {
		return Str.rightTrim(SumDiscount);
	}

	/**
	 * Stored as text next to the double NoTaxPremium and TaxFee. Nothing recomputes or checks one
	 * against the others when any of them changes.
	 */
	public void setSumPremium(String SumPremium) {
		this.SumPremium = Str.rightTrim(SumPremium);
	}

	public String getSumPremium() {
		return Str.rightTrim(SumPremium);
	}

	public void setSumSubPrem(String SumSubPrem) {
		this.SumSubPrem = Str.rightTrim(SumSubPrem);
	}

	public String getSumSubPrem() {
		return Str.rightTrim(SumSubPrem);
	}

	public void setSumQuantity(String SumQuantity) {
		this.SumQuantity = Str.rightTrim(SumQuantity);
	}

	public String getSumQuantity() {
		return Str.rightTrim(SumQuantity);
	}

	public void setJudicalScope(String JudicalScope) {
		this.JudicalScope = Str.rightTrim(JudicalScope);
	}

	public String getJudicalScope() {
		return Str.rightTrim(JudicalScope);
	}

	public void setAutoTransRenewFlag(String AutoTransRenewFlag) {
		this.AutoTransRenewFlag = Str.rightTrim(AutoTransRenewFlag);
	}

	public String getAutoTransRenewFlag() {
		return Str.rightTrim(AutoTransRenewFlag);
	}

	public void setArgueSolution(String ArgueSolution) {
		this.ArgueSolution = Str.rightTrim(ArgueSolution);
	}

	public String getArgueSolution() {
		return Str.rightTrim(ArgueSolution);
	}

	public void setArbitBoardName(String ArbitBoardName) {
		this.ArbitBoardName = Str.rightTrim(ArbitBoardName);
	}

	public String getArbitBoardName() {
		return Str.rightTrim(ArbitBoardName);
	}

	/**
	 * A text count with no range check: "0", "-1" and "" all pass through unchanged apart from
	 * Str.rightTrim.
	 */
	public void setPayTimes(String PayTimes) {
		this.PayTimes = Str.rightTrim(PayTimes);
	}

	public String getPayTimes() {
		return Str.rightTrim(PayTimes);
	}

	public void setEndorseTimes(String EndorseTimes) {
		this.EndorseTimes = Str.rightTrim(EndorseTimes);
	}

	public String getEndorseTimes() {
		return Str.rightTrim(EndorseTimes);
	}

	public void setClaimTimes(String ClaimTimes) {
		this.ClaimTimes = Str.rightTrim(ClaimTimes);
	}

	public String getClaimTimes() {
		return Str.rightTrim(ClaimTimes);
	}

	public void setMakeCom(String MakeCom) {
		this.MakeCom = Str.rightTrim(MakeCom);
	}

	public String getMakeCom() {
		return Str.rightTrim(MakeCom);
	}

	public void setOperateSite(String OperateSite) {
		this.OperateSite = Str.rightTrim(OperateSite);
	}

	public String getOperateSite() {
		return Str.rightTrim(OperateSite);
	}

	public void setComCode(String ComCode) {
		this.ComCode = Str.rightTrim(ComCode);
	}

	public String getComCode() {
		return Str.rightTrim(ComCode);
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

	public void setUnderWriteEndDate(String UnderWriteEndDate) {
		this.UnderWriteEndDate = Str.rightTrim(UnderWriteEndDate);
	}

	public String getUnderWriteEndDate() {
		return Str.rightTrim(UnderWriteEndDate);
	}

	public void setStatisticsYM(String StatisticsYM) {
		this.StatisticsYM = Str.rightTrim(StatisticsYM);
	}

	public String getStatisticsYM() {
		return Str.rightTrim(StatisticsYM);
	}

	public void setAgentCode(String AgentCode) {
		this.AgentCode = Str.rightTrim(AgentCode);
	}

	public String getAgentCode() {
		return Str.rightTrim(AgentCode);
	}

	public void setCoinsFlag(String CoinsFlag) {
		this.CoinsFlag = Str.rightTrim(CoinsFlag);
	}

	public String getCoinsFlag() {
		return Str.rightTrim(CoinsFlag);
	}

	public void setReinsFlag(String ReinsFlag) {
		this.ReinsFlag = Str.rightTrim(ReinsFlag);
	}

	public String getReinsFlag() {
		return Str.rightTrim(ReinsFlag);
	}

	public void setAllinsFlag(String AllinsFlag) {
		this.AllinsFlag = Str.rightTrim(AllinsFlag);
	}

	public String getAllinsFlag() {
		return Str.rightTrim(AllinsFlag);
	}

	public void setUnderWriteFlag(String UnderWriteFlag) {
		this.UnderWriteFlag = Str.rightTrim(UnderWriteFlag);
	}

	public String getUnderWriteFlag() {
		return Str.rightTrim(UnderWriteFlag);
	}

	public void setOthFlag(String OthFlag) {
		this.OthFlag = Str.rightTrim(OthFlag);
	}

	public String getOthFlag() {
		return Str.rightTrim(OthFlag);
	}

	/**
	 * Flag is a field of its own, separate from CoinsFlag, ReinsFlag and the other flags. Setting
	 * one never changes another.
	 */
	public void setFlag(String Flag) {
		this.Flag = Str.rightTrim(Flag);
	}

	public String getFlag() {
		return Str.rightTrim(Flag);
	}

	public void setDisRate1(String DisRate1) {
		this.DisRate1 = Str.rightTrim(DisRate1);
	}

	public String getDisRate1() {
		return Str.rightTrim(DisRate1);
	}

	public void setBusinessFlag(String BusinessFlag) {
		this.BusinessFlag = Str.rightTrim(BusinessFlag);
	}

	public String getBusinessFlag() {
		return Str.rightTrim(BusinessFlag);
	}

	public void setPayMode(String PayMode) {
		this.PayMode = Str.rightTrim(PayMode);
	}

	public String getPayMode() {
		return Str.rightTrim(PayMode);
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

	public void setSignDate(String SignDate) {
		this.SignDate = Str.rightTrim(SignDate);
	}

	public String getSignDate() {
		return Str.rightTrim(SignDate);
	}

	public void setShareHolderFlag(String ShareHolderFlag) {
		this.ShareHolderFlag = Str.rightTrim(ShareHolderFlag);
	}

	public String getShareHolderFlag() {
		return Str.rightTrim(ShareHolderFlag);
	}

	public void setAgreementNo(String AgreementNo) {
		this.AgreementNo = Str.rightTrim(AgreementNo);
	}

	public String getAgreementNo() {
		return Str.rightTrim(AgreementNo);
	}

	public void setInquiryNo(String InquiryNo) {
		this.InquiryNo = Str.rightTrim(InquiryNo);
	}

	public String getInquiryNo() {
		return Str.rightTrim(InquiryNo);
	}

	public void setRemark(String Remark) {
		this.Remark = Str.rightTrim(Remark);
	}

	public String getRemark() {
		return Str.rightTrim(Remark);
	}

	public void setManualType(String ManualType) {
		this.ManualType = Str.rightTrim(ManualType);
	}

	public String getManualType() {
		return Str.rightTrim(ManualType);
	}

	public void setVisaCode(String VisaCode) {
		this.VisaCode = Str.rightTrim(VisaCode);
	}

	public String getVisaCode() {
		return Str.rightTrim(VisaCode);
	}

	public void setBusinessType(String BusinessType) {
		this.BusinessType = Str.rightTrim(BusinessType);
	}

	public String getBusinessType() {
		return Str.rightTrim(BusinessType);
	}

	public void setBusinessType1(String BusinessType1) {
		this.BusinessType1 = Str.rightTrim(BusinessType1);
	}

	public String getBusinessType1() {
		return Str.rightTrim(BusinessType1);
	}

	public void setUnitCode(String UnitCode) {
		this.UnitCode = Str.rightTrim(UnitCode);
	}

	public String getUnitCode() {
		return Str.rightTrim(UnitCode);
	}

	public void setStatQuantity(String StatQuantity) {
		this.StatQuantity = Str.rightTrim(StatQuantity);
	}

	public String getStatQuantity() {
		return Str.rightTrim(StatQuantity);
	}

	public void setStatUnitCode(String StatUnitCode) {
		this.StatUnitCode = Str.rightTrim(StatUnitCode);
	}

	public String getStatUnitCode() {
		return Str.rightTrim(StatUnitCode);
	}

	public void setSumInsured(String SumInsured) {
		this.SumInsured = Str.rightTrim(SumInsured);
	}

	public String getSumInsured() {
		return Str.rightTrim(SumInsured);
	}

	public void setArticleType(String ArticleType) {
		this.ArticleType = Str.rightTrim(ArticleType);
	}

	public String getArticleType() {
		return Str.rightTrim(ArticleType);
	}

	public void setBusinessProvince(String BusinessProvince) {
		this.BusinessProvince = Str.rightTrim(BusinessProvince);
	}

	public String getBusinessProvince() {
		return Str.rightTrim(BusinessProvince);
	}

	public void setBusinessTown(String BusinessTown) {
		this.BusinessTown = Str.rightTrim(BusinessTown);
	}

	public String getBusinessTown() {
		return Str.rightTrim(BusinessTown);
	}

	public void setBusinessCounty(String BusinessCounty) {
		this.BusinessCounty = Str.rightTrim(BusinessCounty);
	}

	public String getBusinessCounty() {
		return Str.rightTrim(BusinessCounty);
	}

	public void setBusinessAreaName(String BusinessAreaName) {
		this.BusinessAreaName = Str.rightTrim(BusinessAreaName);
	}

	public String getBusinessAreaName() {
		return Str.rightTrim(BusinessAreaName);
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

	/**
	 * The start minute is stored apart from StartHour and StartDate. A caller assembling a full
	 * start time must read all three getters and combine them itself.
	 */
	public void setStartMinute(String StartMinute) {
		this.StartMinute = Str.rightTrim(StartMinute);
	}

	public String getStartMinute() {
		return Str.rightTrim(StartMinute);
	}

	public void setEndMinute(String EndMinute) {
		this.EndMinute = Str.rightTrim(EndMinute);
	}

	public String getEndMinute() {
		return Str.rightTrim(EndMinute);
	}

	public void setThirdKnow(String ThirdKnow) {
		this.ThirdKnow = Str.rightTrim(ThirdKnow);
	}

	public String getThirdKnow() {
		return Str.rightTrim(ThirdKnow);
	}

	public void setLimitAmount(String LimitAmount) {
		this.LimitAmount = Str.rightTrim(LimitAmount);
	}

	public String getLimitAmount() {
		return Str.rightTrim(LimitAmount);
	}

	public void setSmsFlag(String SmsFlag) {
		this.SmsFlag = Str.rightTrim(SmsFlag);
	}

	public String getSmsFlag() {
		return Str.rightTrim(SmsFlag);
	}

	public void setSmsSender(String SmsSender) {
		this.SmsSender = Str.rightTrim(SmsSender);
	}

	public String getSmsSender() {
		return Str.rightTrim(SmsSender);
	}

	public void setSmsSendDate(String SmsSendDate) {
		this.SmsSendDate = Str.rightTrim(SmsSendDate);
	}

	public String getSmsSendDate() {
		return Str.rightTrim(SmsSendDate);
	}

	/**
	 * Stored exactly as given, with no rounding or range check, so negative, infinite or NaN
	 * values are kept. Unlike the text setters, it makes no Str.rightTrim call.
	 */
	public void setNoTaxPremium(double NoTaxPremium) {
		this.NoTaxPremium = NoTaxPremium;
	}

	/**
	 * Returns 0.0 on a fresh bean, and after setSchema from a bean that never set it. Both cases
	 * read the same as an explicit zero.
	 */
	public double getNoTaxPremium() {
		return NoTaxPremium;
	}

	/**
	 * Same rules as setNoTaxPremium: the value is kept as given, and no other field is adjusted to
	 * match it.
	 */
	public void setTaxFee(double TaxFee) {
		this.TaxFee = TaxFee;
	}

	public double getTaxFee() {
		return TaxFee;
	}

	public void setGovSubsidy(String GovSubsidy) {
		this.GovSubsidy = Str.rightTrim(GovSubsidy);
	}

	public String getGovSubsidy() {
		return Str.rightTrim(GovSubsidy);
	}

	public void setProSubsidy(String ProSubsidy) {
		this.ProSubsidy = Str.rightTrim(ProSubsidy);
	}

	public String getProSubsidy() {
		return Str.rightTrim(ProSubsidy);
	}

	public void setCitySubsidy(String CitySubsidy) {
		this.CitySubsidy = Str.rightTrim(CitySubsidy);
	}

	public String getCitySubsidy() {
		return Str.rightTrim(CitySubsidy);
	}

	public void setCountySubsidy(String CountySubsidy) {
		this.CountySubsidy = Str.rightTrim(CountySubsidy);
	}

	public String getCountySubsidy() {
		return Str.rightTrim(CountySubsidy);
	}

	public void setSubsidydepartment(String Subsidydepartment) {
		this.Subsidydepartment = Str.rightTrim(Subsidydepartment);
	}

	public String getSubsidydepartment() {
		return Str.rightTrim(Subsidydepartment);
	}

	public void setAgentRemark(String AgentRemark) {
		this.AgentRemark = Str.rightTrim(AgentRemark);
	}

	public String getAgentRemark() {
		return Str.rightTrim(AgentRemark);
	}

	public void setJudicalCode(String JudicalCode) {
		this.JudicalCode = Str.rightTrim(JudicalCode);
	}

	public String getJudicalCode() {
		return Str.rightTrim(JudicalCode);
	}

	public void setNCarPerPflag(String NCarPerPflag) {
		this.NCarPerPflag = Str.rightTrim(NCarPerPflag);
	}

	public String getNCarPerPflag() {
		return Str.rightTrim(NCarPerPflag);
	}

	/**
	 * Like every other setter, this changes only its own field, so setters may be called in any
	 * order and any subset may be left unset.
	 */
	public void setReinsName(String ReinsName) {
		this.ReinsName = Str.rightTrim(ReinsName);
	}

	public String getReinsName() {
		return Str.rightTrim(ReinsName);
	}

	/**
	 * Copies every field of iSchema into this object.
	 */
	public void setSchema(PrpCmainSchema iSchema) {
		// Fields are read straight from iSchema rather than through its getters, which Java
		// permits because both objects are PrpCmainSchema. Values are therefore copied as stored,
		// and Str.rightTrim runs only later, when this object's getters are called. A null iSchema
		// throws NullPointerException on this first line, before any field changes.
		this.StartDate = iSchema.StartDate;
		// Passing this object as iSchema assigns each field to itself and leaves the bean
		// unchanged.
		this.EndDate = iSchema.EndDate;
		// Strings are immutable, so sharing the references keeps the two beans independent. A
		// later setter on either bean replaces only that bean's own field.
		this.PolicyNo = iSchema.PolicyNo;
		this.ClassCode = iSchema.ClassCode;
		this.RiskCode = iSchema.RiskCode;
		this.ProposalNo = iSchema.ProposalNo;
		this.ContractNo = iSchema.ContractNo;
		this.PolicySort = iSchema.PolicySort;
		this.PrintNo = iSchema.PrintNo;
		this.BusinessNature = iSchema.BusinessNature;
		this.Language = iSchema.Language;
		this.PolicyType = iSchema.PolicyType;
		this.PolicyBizType = iSchema.PolicyBizType;
		this.AppliCode = iSchema.AppliCode;
		this.AppliName = iSchema.AppliName;
		this.AppliAddress = iSchema.AppliAddress;
		this.InsuredCode = iSchema.InsuredCode;
		this.InsuredName = iSchema.InsuredName;
		this.InsuredAddress = iSchema.InsuredAddress;
		this.OperateDate = iSchema.OperateDate;
		this.StartHour = iSchema.StartHour;
		this.EndHour = iSchema.EndHour;
		this.PureRate = iSchema.PureRate;
		this.DisRate = iSchema.DisRate;
		this.Discount = iSchema.Discount;
		this.Currency = iSchema.Currency;
		this.SumValue = iSchema.SumValue;
		this.SumAmount = iSchema.SumAmount;
		this.SumDiscount = iSchema.SumDiscount;
		this.SumPremium = iSchema.SumPremium;
		this.SumSubPrem = iSchema.SumSubPrem;
		this.SumQuantity = iSchema.SumQuantity;
		this.JudicalScope = iSchema.JudicalScope;
		this.AutoTransRenewFlag = iSchema.AutoTransRenewFlag;
		this.ArgueSolution = iSchema.ArgueSolution;
		this.ArbitBoardName = iSchema.ArbitBoardName;
		this.PayTimes = iSchema.PayTimes;
		this.EndorseTimes = iSchema.EndorseTimes;
		this.ClaimTimes = iSchema.ClaimTimes;
		this.MakeCom = iSchema.MakeCom;
		this.OperateSite = iSchema.OperateSite;
		this.ComCode = iSchema.ComCode;
		this.HandlerCode = iSchema.HandlerCode;
		this.Handler1Code = iSchema.Handler1Code;
		this.ApproverCode = iSchema.ApproverCode;
		this.UnderWriteCode = iSchema.UnderWriteCode;
		this.UnderWriteName = iSchema.UnderWriteName;
		this.OperatorCode = iSchema.OperatorCode;
		this.InputDate = iSchema.InputDate;
		this.InputHour = iSchema.InputHour;
		this.UnderWriteEndDate = iSchema.UnderWriteEndDate;
		this.StatisticsYM = iSchema.StatisticsYM;
		this.AgentCode = iSchema.AgentCode;
		this.CoinsFlag = iSchema.CoinsFlag;
		this.ReinsFlag = iSchema.ReinsFlag;
		this.AllinsFlag = iSchema.AllinsFlag;
		this.UnderWriteFlag = iSchema.UnderWriteFlag;
		this.OthFlag = iSchema.OthFlag;
		this.Flag = iSchema.Flag;
		this.DisRate1 = iSchema.DisRate1;
		this.BusinessFlag = iSchema.BusinessFlag;
		this.PayMode = iSchema.PayMode;
		this.UpdaterCode = iSchema.UpdaterCode;
		this.UpdateDate = iSchema.UpdateDate;
		this.UpdateHour = iSchema.UpdateHour;
		this.SignDate = iSchema.SignDate;
		this.ShareHolderFlag = iSchema.ShareHolderFlag;
		this.AgreementNo = iSchema.AgreementNo;
		this.InquiryNo = iSchema.InquiryNo;
		this.Remark = iSchema.Remark;
		this.ManualType = iSchema.ManualType;
		this.VisaCode = iSchema.VisaCode;
		this.BusinessType = iSchema.BusinessType;
		this.BusinessType1 = iSchema.BusinessType1;
		this.UnitCode = iSchema.UnitCode;
		this.StatQuantity = iSchema.StatQuantity;
		this.StatUnitCode = iSchema.StatUnitCode;
		this.SumInsured = iSchema.SumInsured;
		this.ArticleType = iSchema.ArticleType;
		this.BusinessProvince = iSchema.BusinessProvince;
		this.BusinessTown = iSchema.BusinessTown;
		this.BusinessCounty = iSchema.BusinessCounty;
		this.BusinessAreaName = iSchema.BusinessAreaName;
		this.PrintDate = iSchema.PrintDate;
		this.PayDate = iSchema.PayDate;
		this.StartMinute = iSchema.StartMinute;
		this.EndMinute = iSchema.EndMinute;
		this.ThirdKnow = iSchema.ThirdKnow;
		this.LimitAmount = iSchema.LimitAmount;
		this.SmsFlag = iSchema.SmsFlag;
		this.SmsSender = iSchema.SmsSender;
		this.SmsSendDate = iSchema.SmsSendDate;
		// The doubles are copied by value. If iSchema is a PrpCmainOriginSchema, these lines still
		// copy all of its inherited fields, since it declares none of its own.
		this.NoTaxPremium = iSchema.NoTaxPremium;
		this.TaxFee = iSchema.TaxFee;
		this.GovSubsidy = iSchema.GovSubsidy;
		this.ProSubsidy = iSchema.ProSubsidy;
		this.CitySubsidy = iSchema.CitySubsidy;
		this.CountySubsidy = iSchema.CountySubsidy;
		this.Subsidydepartment = iSchema.Subsidydepartment;
		this.AgentRemark = iSchema.AgentRemark;
		this.JudicalCode = iSchema.JudicalCode;
		this.NCarPerPflag = iSchema.NCarPerPflag;
		// Copying ends here. Each step is a plain field write that cannot fail once iSchema is
		// non-null, so the bean is never left half-copied.
		this.ReinsName = iSchema.ReinsName;
	}

	/**
	 * Starts every String field at "" and every number at zero.
	 */
	public PrpCmainSchema() {
		// Text fields start at "" rather than the Java default of null. A partly filled bean
		// therefore passes an empty string, not null, to Str.rightTrim for every field left unset.
		StartDate = "";
		EndDate = "";
		PolicyNo = "";
		ClassCode = "";
		RiskCode = "";
		ProposalNo = "";
		ContractNo = "";
		PolicySort = "";
		PrintNo = "";
		BusinessNature = "";
		Language = "";
		PolicyType = "";
		PolicyBizType = "";
		AppliCode = "";
		AppliName = "";
		AppliAddress = "";
		InsuredCode = "";
		InsuredName = "";
		InsuredAddress = "";
		OperateDate = "";
		StartHour = "";
		EndHour = "";
		// Text fields that hold numbers, such as PureRate, also start at "" rather than "0". An
		// unset rate reads back as empty text and must not be handed straight to a numeric parser.
		PureRate = "";
		DisRate = "";
		Discount = "";
		Currency = "";
		SumValue = "";
		SumAmount = "";
		SumDiscount = "";
		SumPremium = "";
		SumSubPrem = "";
		SumQuantity = "";
		JudicalScope = "";
		AutoTransRenewFlag = "";
		ArgueSolution = "";
		ArbitBoardName = "";
		PayTimes = "";
		EndorseTimes = "";
		ClaimTimes = "";
		MakeCom = "";
		OperateSite = "";
		ComCode = "";
		HandlerCode = "";
		Handler1Code = "";
		ApproverCode = "";
		UnderWriteCode = "";
		UnderWriteName = "";
		OperatorCode = "";
		InputDate = "";
		InputHour = "";
		UnderWriteEndDate = "";
		StatisticsYM = "";
		AgentCode = "";
		CoinsFlag = "";
		ReinsFlag = "";
		AllinsFlag = "";
		UnderWriteFlag = "";
		OthFlag = "";
		Flag = "";
		DisRate1 = "";
		BusinessFlag = "";
		PayMode = "";
		UpdaterCode = "";
		UpdateDate = "";
		UpdateHour = "";
		SignDate = "";
		ShareHolderFlag = "";
		AgreementNo = "";
		InquiryNo = "";
		Remark = "";
		ManualType = "";
		VisaCode = "";
		BusinessType = "";
		BusinessType1 = "";
		UnitCode = "";
		StatQuantity = "";
		StatUnitCode = "";
		SumInsured = "";
		ArticleType = "";
		BusinessProvince = "";
		BusinessTown = "";
		BusinessCounty = "";
		BusinessAreaName = "";
		PrintDate = "";
		PayDate = "";
		StartMinute = "";
		EndMinute = "";
		ThirdKnow = "";
		LimitAmount = "";
		SmsFlag = "";
		SmsSender = "";
		SmsSendDate = "";
		// The two doubles start at 0.0, which equals the Java default for a double field. The
		// explicit assignment keeps every field listed in the constructor.
		NoTaxPremium = 0.0;
		TaxFee = 0.0;
		GovSubsidy = "";
		ProSubsidy = "";
		CitySubsidy = "";
		CountySubsidy = "";
		Subsidydepartment = "";
		AgentRemark = "";
		JudicalCode = "";
		NCarPerPflag = "";
		// ReinsName is set last, matching the declaration order and the order in setSchema, so a
		// field missing from either list stands out when the lists are compared.
		ReinsName = "";
	}
}
