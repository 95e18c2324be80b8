package com.sylarix.reins.reinsin.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * <p>
 * Description: PrpLcompensateReinsinDtoBase是PrpLcompensateReinsin的基类
 * </p>
 */
public class PrpLcompensateReinsinDtoBase implements Serializable {
	/**
	 * The serial version is fixed at 1. Compatible field changes keep older serialized instances
	 * loadable. Changing this number makes those older streams fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/* fields */

	// 赔款计算书号码
	private String compensateNo = "";

	/**
	 * Every String field starts as an empty string rather than null. A fresh instance therefore
	 * returns "" from each String getter until its setter runs.
	 */
	private String lFlag = "";

	// 案件号码
	private String caseNo = "";

	// 次数
	private int times = 0;

	// 险类代码
	private String classCode = "";

	// 险种代码
	private String riskCode = "";

	// 赔案号
	private String claimNo = "";

	// 保单号码
	private String policyNo = "";

	// 条款代码
	private String deductcond = "";

	// 查勘日期
	private DateTime preserveDate = new DateTime();

	// 查勘代理人代码
	private String checkAgentCode = "";

	// 查勘代理人名称
	private String checkAgentName = "";

	// 定损人
	private String surveyorName = "";

	// 核赔人
	private String counterClaimerName = "";

	// 责任描述
	private String dutyDescription = "";

	// 币种
	private String currency = "";

	// 总损失
	private double sumLoss = 0.0;

	// 总施救费损失
	private double sumRest = 0.0;

	// 总被保险人已付款
	private double sumDutyPaid = 0.0;

	// 总非保险人已付款
	private double sumNoDutyFee = 0.0;

	// 总已赔偿金额
	private double sumPaid = 0.0;

	// 总预付赔款
	private double sumPrePaid = 0.0;

	// 总赔偿金额
	private double sumThisPaid = 0.0;

	// 收款人名称
	private String receiverName = "";

	// 开户银行
	private String bank = "";

	// 银行帐号
	private String account = "";

	// 制单机构
	private String makeCom = "";

	// 归属机构
	private String comCode = "";

	// 经办代码
	private String handlerCode = "";

	// 经办人1
	private String handler1Code = "";

	// 审批人
	private String approverCode = "";

	// 核赔人
	private String underwriteCode = "";

	// 核赔人名称
	private String underwriteName = "";

	// 统计年月
	private DateTime statisticsym = new DateTime();

	// 制单人员
	private String operatorCode = "";

	// 制单日期.
	private DateTime inputDate = new DateTime();

	// 核赔结束时间
	private DateTime underwriteEndDate = new DateTime();

	// 核赔标志,即审批标志
	private String underwriteFlag = "";

	// 备注
	private String remark = "";

	/**
	 * This field is separate from lFlag above and has its own accessor pair, setFLag/getFLag.
	 * Setting one leaves the other unchanged.
	 */
	private String fLag = "";

	// 案件类型
	private String caseType = "";

	// 责任比例
	private double indemnityDutyRate = 0.0;

	// 赔款责任
	private String indemnityDuty = "";

	// 最终标志
	private String finallyFlag = "";

	// 处理结果
	private String result = "";

	// 损失数量
	private double lossesNumber = 0.0;

	// 损失数量单位
	private String lossesUnitCode = "";

	// 受损折合标的车
	private double damageInsured = 0.0;

	// 受灾面积
	private double disasterArea = 0.0;

	// 受灾面积单位
	private String disasterUnit = "";

	// 受损面积
	private double affectedArea = 0.0;

	// 受损面积单位
	private String affectedUnit = "";

	// 绝产面积
	private double noProductionArea = 0.0;

	// 绝产面积单位
	private String noProductionUnit = "";

	// 死亡数量
	private double deathQuantity = 0.0;

	// 死亡数量单位
	private String deathUnit = "";

	// 灾亡数量
	private double killQuantity = 0.0;

	// 灾亡数量单位
	private String killUnit = "";

	// 有人/无人驾驶 ：有人 无人
	private String businessType = "";

	// 营运车的类型
	// (1班车 类2旅游车类3公交车类4出租或租赁客车类5谷物内河船舶类11非营运特种车类12营运特种车类)
	private String businessType1 = "";

	// 医疗种别
	private String medicalType = "";

	// 伤残等级Wound Grade
	private String woundGrade = "";

	// 索赔类型
	private String claimType = "";

	// 第三方车牌号
	private String thridLicenseNO = "";

	// 第三方保险公司
	private String thridCompany = "";

	// 营业标志
	private String businessFlag = "";

	// 非营业标志
	private String otherFlag = "";

	// 标的名称
	private String objectName = "";

	// 标的类型
	private String objectType = "";

	// 标的代码
	private String objectCode = "";

	// 实体险单批次号
	private String uploadSerialNo = "";

	// 付款请求日期/已支付日期
	private DateTime payRefDate = new DateTime();

	// 案件关联号
	private String claimRelationNo = "";

	// 是否有成功传输流程
	private String prpLcompensateFlag = "";

	// 正常计算书对应的拒赔计算书
	private String relatedCompensateNo = "";

	// 是否需要核销
	private String recoveryFlag = "";

	// 核销类型
	private String recoveryType = "";

	// 核销金额
	private double recoveryAmount = 0.0;

	// 实体险单核销标志
	private String compensateUploadFlag = "";

	// 出险日期（具体时分秒）
	private DateTime damageDateTime = new DateTime();

	/**
	 * 构造函数
	 */
	public PrpLcompensateReinsinDtoBase() {
	}

	/**
	 * co 赔款计算书号码
	 * 
	 * @param compensateNo
	 */
	public void setCompensateNo(String compensateNo) {
		// Each String setter passes its argument through StringUtils.rightTrim before storing it.
		// The int, double and DateTime setters store their argument unchanged. A new String field
		// should follow the same pattern so its stored values match the others.
		this.compensateNo = StringUtils.rightTrim(compensateNo);
	}

	/**
	 * 赔款计算书号码return the String
	 */
	public String getCompensateNo() {
		// This returns the value as the setter left it after trimming. On a fresh instance it
		// returns "".
		return this.compensateNo;
	}

	/**
	 * co
	 * 
	 * @param lFlag
	 */
	public void setLFlag(String lFlag) {
		this.lFlag = StringUtils.rightTrim(lFlag);
	}

	/**
	 * return the String
	 */
	public String getLFlag() {
		return this.lFlag;
	}

	/**
	 * co 案件号码
	 * 
	 * @param caseNo
	 */
	public void setCaseNo(String caseNo) {
		this.caseNo = StringUtils.rightTrim(caseNo);
	}

	/**
	 * 案件号码return the String
	 */
	public String getCaseNo() {
		return this.caseNo;
	}

	/**
	 * co 次数
	 * 
	 * @param times
	 */
	public void setTimes(int times) {
		// The count is stored as given, with no range check. Zero is the default, and negative
		// values are accepted.
		this.times = times;
	}

	/**
	 * 次数return the int
	 */
	public int getTimes() {
		return this.times;
	}

	/**
	 * co 险类代码
	 * 
	 * @param classCode
	 */
	public void setClassCode(String classCode) {
		this.classCode = StringUtils.rightTrim(classCode);
	}

	/**
	 * 险类代码return the String
	 */
	public String getClassCode() {
		return this.classCode;
	}

	/**
	 * co 险种代码
	 * 
	 * @param riskCode
	 */
	public void setRiskCode(String riskCode) {
		this.riskCode = StringUtils.rightTrim(riskCode);
	}

	/**
	 * 险种代码return the String
	 */
	public String getRiskCode() {
		return this.riskCode;
	}

	/**
	 * co 赔案号
	 * 
	 * @param claimNo
	 */
	public void setClaimNo(String claimNo) {
		this.claimNo = StringUtils.rightTrim(claimNo);
	}

	/**
	 * 赔案号return the String
	 */
	public String getClaimNo() {
		return this.claimNo;
	}

	/**
	 * co 保单号码
	 * 
	 * @param policyNo
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = StringUtils.rightTrim(policyNo);
	}

	/**
	 * 保单号码return the String
	 */
	public String getPolicyNo() {
		return this.policyNo;
	}

	/**
	 * co 条款代码
	 * 
	 * @param deductcond
	 */
	public void setDeductcond(String deductcond) {
		this.deductcond = StringUtils.rightTrim(deductcond);
	}

	/**
	 * 条款代码return the String
	 */
	public String getDeductcond() {
		return this.deductcond;
	}

	/**
	 * co 查勘日期
	 * 
	 * @param preserveDate
	 */
	public void setPreserveDate(DateTime preserveDate) {
		// DateTime setters store the reference they receive, with no copy and no null check. The
		// caller and this DTO share the same object afterwards. A null argument replaces the
		// default instance, and the getter then returns null.
		this.preserveDate = preserveDate;
	}

	/**
	 * 查勘日期return the Datetime
	 */
	public DateTime getPreserveDate() {
		// This returns the stored reference itself, not a copy. On a fresh instance it returns the
		// DateTime created when the field was initialised.
		return this.preserveDate;
	}

	/**
	 * co 查勘代理人代码
	 * 
	 * @param checkAgentCode
	 */
	public void setCheckAgentCode(String checkAgentCode) {
		this.checkAgentCode = StringUtils.rightTrim(checkAgentCode);
	}

	/**
	 * 查勘代理人代码return the String
	 */
	public String getCheckAgentCode() {
		return this.checkAgentCode;
	}

	/**
	 * co 查勘代理人名称
	 * 
	 * @param checkAgentName
	 */
	public void setCheckAgentName(String checkAgentName) {
		this.checkAgentName = StringUtils.rightTrim(checkAgentName);
	}

	/**
	 * 查勘代理人名称return the String
	 */
	public String getCheckAgentName() {
		return this.checkAgentName;
	}

	/**
	 * co 定损人
	 * 
	 * @param surveyorName
	 */
	public void setSurveyorName(String surveyorName) {
		this.surveyorName = StringUtils.rightTrim(surveyorName);
	}

	/**
	 * 定损人return the String
	 */
	public String getSurveyorName() {
		return this.surveyorName;
	}

	/**
	 * co 核赔人
	 * 
	 * @param counterClaimerName
	 */
	public void setCounterClaimerName(String counterClaimerName) {
		// counterClaimerName and underwriteCode carry the same label but are separate fields.
		// Setting one never updates the other.
		this.counterClaimerName = StringUtils.rightTrim(counterClaimerName);
	}

	/**
	 * 核赔人return the String
	 */
	public String getCounterClaimerName() {
		return this.counterClaimerName;
	}

	/**
	 * co 责任描述
	 * 
	 * @param dutyDescription
	 */
	public void setDutyDescription(String dutyDescription) {
		this.dutyDescription = StringUtils.rightTrim(dutyDescription);
	}

	/**
	 * 责任描述return the String
	 */
	public String getDutyDescription() {
		return this.dutyDescription;
	}

	/**
	 * co 币种
	 * 
	 * @param currency
	 */
	public void setCurrency(String currency) {
		// Currency is only trimmed. No check ties the amount fields to this code, so changing it
		// does not convert any stored amount.
		this.currency = StringUtils.rightTrim(currency);
	}

	/**
	 * 币种return the String
	 */
	public String getCurrency() {
		return this.currency;
	}

	/**
	 * co 总损失
	 * 
	 * @param sumLoss
	 */
	public void setSumLoss(double sumLoss) {
		// Amounts are plain doubles, stored with no rounding or sign check. Binary floating point
		// cannot hold most decimal fractions exactly; for example, 0.1 + 0.2 gives
		// 0.30000000000000004. Totals built from these getters need rounding before they are
		// compared or displayed.
		this.sumLoss = sumLoss;
	}

	/**
	 * 总损失return the double
	 */
	public double getSumLoss() {
		return this.sumLoss;
	}

	/**
	 * co 总施救费损失
	 * 
	 * @param sumRest
	 */
	public void setSumRest(double sumRest) {
		this.sumRest = sumRest;
	}

	/**
	 * 总施救费损失return the double
	 */
	public double getSumRest() {
		return this.sumRest;
	}

	/**
	 * co 总被保险人已付款
	 * 
	 * @param sumDutyPaid
	 */
	public void setSumDutyPaid(double sumDutyPaid) {
		this.sumDutyPaid = sumDutyPaid;
	}

	/**
	 * 总被保险人已付款return the double
	 */
	public double getSumDutyPaid() {
		return this.sumDutyPaid;
	}

	/**
	 * co 总非保险人已付款
	 * 
	 * @param sumNoDutyFee
	 */
	public void setSumNoDutyFee(double sumNoDutyFee) {
		this.sumNoDutyFee = sumNoDutyFee;
	}

	/**
	 * 总非保险人已付款return the double
	 */
	public double getSumNoDutyFee() {
		return this.sumNoDutyFee;
	}

	/**
	 * co 总已赔偿金额
	 * 
	 * @param sumPaid
	 */
	public void setSumPaid(double sumPaid) {
		this.sumPaid = sumPaid;
	}

	/**
	 * 总已赔偿金额return the double
	 */
	public double getSumPaid() {
		return this.sumPaid;
	}

	/**
	 * co 总预付赔款
	 * 
	 * @param sumPrePaid
	 */
	public void setSumPrePaid(double sumPrePaid) {
		this.sumPrePaid = sumPrePaid;
	}

	/**
	 * 总预付赔款return the double
	 */
	public double getSumPrePaid() {
		return this.sumPrePaid;
	}

	/**
	 * co 总赔偿金额
	 * 
	 * @param sumThisPaid
	 */
	public void setSumThisPaid(double sumThisPaid) {
		this.sumThisPaid = sumThisPaid;
	}

	/**
	 * 总赔偿金额return the double
	 */
	public double getSumThisPaid() {
		return this.sumThisPaid;
	}

	/**
	 * co 收款人名称
	 * 
	 * @param receiverName
	 */
	public void setReceiverName(String receiverName) {
		this.receiverName = StringUtils.rightTrim(receiverName);
	}

	/**
	 * 收款人名称return the String
	 */
	public String getReceiverName() {
		return this.receiverName;
	}

	/**
	 * co 开户银行
	 * 
	 * @param bank
	 */
	public void setBank(String bank) {
		this.bank = StringUtils.rightTrim(bank);
	}

	/**
	 * 开户银行return the String
	 */
	public String getBank() {
		return this.bank;
	}

	/**
	 * co 银行帐号
	 * 
	 * @param account
	 */
	public void setAccount(String account) {
		this.account = StringUtils.rightTrim(account);
	}

	/**
	 * 银行帐号return the String
	 */
	public String getAccount() {
		return this.account;
	}

	/**
	 * co 制单机构
	 * 
	 * @param makeCom
	 */
	public void setMakeCom(String makeCom) {
		this.makeCom = StringUtils.rightTrim(makeCom);
	}

	/**
	 * 制单机构return the String
	 */
	public String getMakeCom() {
		return this.makeCom;
	}

	/**
	 * co 归属机构
	 * 
	 * @param comCode
	 */
	public void setComCode(String comCode) {
		this.comCode = StringUtils.rightTrim(comCode);
	}

	/**
	 * 归属机构return the String
	 */
	public String getComCode() {
		return this.comCode;
	}

	/**
	 * co 经办代码
	 * 
	 * @param handlerCode
	 */
	public void setHandlerCode(String handlerCode) {
		this.handlerCode = StringUtils.rightTrim(handlerCode);
	}

	/**
	 * 经办代码return the String
	 */
	public String getHandlerCode() {
		return this.handlerCode;
	}

	/**
	 * co 经办人1
	 * 
	 * @param handler1Code
	 */
	public void setHandler1Code(String handler1Code) {
		this.handler1Code = StringUtils.rightTrim(handler1Code);
	}

	/**
	 * 经办人1return the String
	 */
	public String getHandler1Code() {
		return this.handler1Code;
	}

	/**
	 * co 审批人
	 * 
	 * @param approverCode
	 */
	public void setApproverCode(String approverCode) {
		this.approverCode = StringUtils.rightTrim(approverCode);
	}

	/**
	 * 审批人return the String
	 */
	public String getApproverCode() {
		return this.approverCode;
	}

	/**
	 * co 核赔人
	 * 
	 * @param underwriteCode
	 */
	public void setUnderwriteCode(String underwriteCode) {
		// This code is set independently of counterClaimerName and underwriteName. The three
		// fields are never synchronised here.
		this.underwriteCode = StringUtils.rightTrim(underwriteCode);
	}

	/**
	 * 核赔人return the String
	 */
	public String getUnderwriteCode() {
		return this.underwriteCode;
	}

	/**
	 * co 核赔人名称
	 * 
	 * @param underwriteName
	 */
	public void setUnderwriteName(String underwriteName) {
		this.underwriteName = StringUtils.rightTrim(underwriteName);
	}

	/**
	 * 核赔人名称return the String
	 */
	public String getUnderwriteName() {
		return this.underwriteName;
	}

	/**
	 * co 统计年月
	 * 
	 * @param statisticsym
	 */
	public void setStatisticsym(DateTime statisticsym) {
		// statisticsym holds a full DateTime although its label is a year and month. This setter
		// stores the argument as given, so nothing here truncates it to year and month.
		this.statisticsym = statisticsym;
	}

	/**
	 * 统计年月return the Datetime
	 */
	public DateTime getStatisticsym() {
		return this.statisticsym;
	}

	/**
	 * co 制单人员
	 * 
	 * @param operatorCode
	 */
	public void setOperatorCode(String operatorCode) {
		this.operatorCode = StringUtils.rightTrim(operatorCode);
	}

	/**
	 * 制单人员return the String
	 */
	public String getOperatorCode() {
		return this.operatorCode;
	}

	/**
	 * co 制单日期.
	 * 
	 * @param inputDate
	 */
	public void setInputDate(DateTime inputDate) {
		this.inputDate = inputDate;
	}

	/**
	 * 制单日期.return the Datetime
	 */
	public DateTime getInputDate() {
		return this.inputDate;
	}

	/**
	 * co 核赔结束时间
	 * 
	 * @param underwriteEndDate
	 */
	public void setUnderwriteEndDate(DateTime underwriteEndDate) {
		this.underwriteEndDate = underwriteEndDate;
	}

	/**
	 * 核赔结束时间return the Datetime
	 */
	public DateTime getUnderwriteEndDate() {
		return this.underwriteEndDate;
	}

	/**
	 * co 核赔标志,即审批标志
	 * 
	 * @param underwriteFlag
	 */
	public void setUnderwriteFlag(String underwriteFlag) {
		this.underwriteFlag = StringUtils.rightTrim(underwriteFlag);
	}

	/**
	 * 核赔标志,即审批标志return the String
	 */
	public String getUnderwriteFlag() {
		return this.underwriteFlag;
	}

	/**
	 * co 备注
	 * 
	 * @param remark
	 */
	public void setRemark(String remark) {
		this.remark = StringUtils.rightTrim(remark);
	}

	/**
	 * 备注return the String
	 */
	public String getRemark() {
		return this.remark;
	}

	/**
	 * co
	 * 
	 * @param fLag
	 */
	public void setFLag(String fLag) {
		// The same trimming applies as for lFlag. The two flags are stored and read through
		// separate methods.
		this.fLag = StringUtils.rightTrim(fLag);
	}

	/**
	 * return the String
	 */
	public String getFLag() {
		return this.fLag;
	}

	/**
	 * co 案件类型
	 * 
	 * @param caseType
	 */
	public void setCaseType(String caseType) {
		this.caseType = StringUtils.rightTrim(caseType);
	}

	/**
	 * 案件类型return the String
	 */
	public String getCaseType() {
		return this.caseType;
	}

	/**
	 * co 责任比例
	 * 
	 * @param indemnityDutyRate
	 */
	public void setIndemnityDutyRate(double indemnityDutyRate) {
		// The rate is stored as given, with no bounds check. Nothing here enforces whether it is a
		// fraction or a percentage.
		this.indemnityDutyRate = indemnityDutyRate;
	}

	/**
	 * 责任比例return the double
	 */
	public double getIndemnityDutyRate() {
		return this.indemnityDutyRate;
	}

	/**
	 * co 赔款责任
	 * 
	 * @param indemnityDuty
	 */
	public void setIndemnityDuty(String indemnityDuty) {
		this.indemnityDuty = StringUtils.rightTrim(indemnityDuty);
	}

	/**
	 * 赔款责任return the String
	 */
	public String getIndemnityDuty() {
		return this.indemnityDuty;
	}

	/**
	 * co 最终标志
	 * 
	 * @param finallyFlag
	 */
	public void setFinallyFlag(String finallyFlag) {
		this.finallyFlag = StringUtils.rightTrim(finallyFlag);
	}

	/**
	 * 最终标志return the String
	 */
	public String getFinallyFlag() {
		return this.finallyFlag;
	}

	/**
	 * co 处理结果
	 * 
	 * @param result
	 */
	public void setResult(String result) {
		this.result = StringUtils.rightTrim(result);
	}

	/**
	 * 处理结果return the String
	 */
	public String getResult() {
		return this.result;
	}

	/**
	 * co 损失数量
	 * 
	 * @param lossesNumber
	 */
	public void setLossesNumber(double lossesNumber) {
		// Quantities and areas are stored as given, with no check. Their units live in separate
		// String fields, such as lossesUnitCode and disasterUnit. Changing a number without its
		// unit field leaves the pair inconsistent.
		this.lossesNumber = lossesNumber;
	}

	/**
	 * 损失数量return the double
	 */
	public double getLossesNumber() {
		return this.lossesNumber;
	}

	/**
	 * co 损失数量单位
	 * 
	 * @param lossesUnitCode
	 */
	public void setLossesUnitCode(String lossesUnitCode) {
		this.lossesUnitCode = StringUtils.rightTrim(lossesUnitCode);
	}

	/**
	 * 损失数量单位return the String
	 */
	public String getLossesUnitCode() {
		return this.lossesUnitCode;
	}

	/**
	 * co 受损折合标的车
	 * 
	 * @param damageInsured
	 */
	public void setDamageInsured(double damageInsured) {
		this.damageInsured = damageInsured;
	}

	/**
	 * 受损折合标的车return the double
	 */
	public double getDamageInsured() {
		return this.damageInsured;
	}

	/**
	 * co 受灾面积
	 * 
	 * @param disasterArea
	 */
	public void setDisasterArea(double disasterArea) {
		this.disasterArea = disasterArea;
	}

	/**
	 * 受灾面积return the double
	 */
	public double getDisasterArea() {
		return this.disasterArea;
	}

	/**
	 * co 受灾面积单位
	 * 
	 * @param disasterUnit
	 */
	public void setDisasterUnit(String disasterUnit) {
		this.disasterUnit = StringUtils.rightTrim(disasterUnit);
	}

	/**
	 * 受灾面积单位return the String
	 */
	public String getDisasterUnit() {
		return this.disasterUnit;
	}

	/**
	 * co 受损面积
	 * 
	 * @param affectedArea
	 */
	public void setAffectedArea(double affectedArea) {
		this.affectedArea = affectedArea;
	}

	/**
	 * 受损面积return the double
	 */
	public double getAffectedArea() {
		return this.affectedArea;
	}

	/**
	 * co 受损面积单位
	 * 
	 * @param affectedUnit
	 */
	public void setAffectedUnit(String affectedUnit) {
		this.affectedUnit = StringUtils.rightTrim(affectedUnit);
	}

	/**
	 * 受损面积单位return the String
	 */
	public String getAffectedUnit() {
		return this.affectedUnit;
	}

	/**
	 * co 绝产面积
	 * 
	 * @param noProductionArea
	 */
	public void setNoProductionArea(double noProductionArea) {
		this.noProductionArea = noProductionArea;
	}

	/**
	 * 绝产面积return the double
	 */
	public double getNoProductionArea() {
		return this.noProductionArea;
	}

	/**
	 * co 绝产面积单位
	 * 
	 * @param noProductionUnit
	 */
	public void setNoProductionUnit(String noProductionUnit) {
		this.noProductionUnit = StringUtils.rightTrim(noProductionUnit);
	}

	/**
	 * 绝产面积单位return the String
	 */
	public String getNoProductionUnit() {
		return this.noProductionUnit;
	}

	/**
	 * co 死亡数量
	 * 
	 * @param deathQuantity
	 */
	public void setDeathQuantity(double deathQuantity) {
		this.deathQuantity = deathQuantity;
	}

	/**
	 * 死亡数量return the double
	 */
	public double getDeathQuantity() {
		return this.deathQuantity;
	}

	/**
	 * co 死亡数量单位
	 * 
	 * @param deathUnit
	 */
	public void setDeathUnit(String deathUnit) {
		this.deathUnit = StringUtils.rightTrim(deathUnit);
	}

	/**
	 * 死亡数量单位return the String
	 */
	public String getDeathUnit() {
		return this.deathUnit;
	}

	/**
	 * co 灾亡数量
	 * 
	 * @param killQuantity
	 */
	public void setKillQuantity(double killQuantity) {
		this.killQuantity = killQuantity;
	}

	/**
	 * 灾亡数量return the double
	 */
	public double getKillQuantity() {
		return this.killQuantity;
	}

	/**
	 * co 灾亡数量单位
	 * 
	 * @param killUnit
	 */
	public void setKillUnit(String killUnit) {
		this.killUnit = StringUtils.rightTrim(killUnit);
	}

	/**
	 * 灾亡数量单位return the String
	 */
	public String getKillUnit() {
		return this.killUnit;
	}

	/**
	 * co 有人/无人驾驶 ：有人 无人
	 * 
	 * @param businessType
	 */
	public void setBusinessType(String businessType) {
		this.businessType = StringUtils.rightTrim(businessType);
	}

	/**
	 * 有人/无人驾驶 ：有人 无人return the String
	 */
	public String getBusinessType() {
		return this.businessType;
	}

	/**
	 * co 营运车的类型
	 * (1班车2类旅游车类3公交车类4出租或租赁客车类5谷物内河船舶类11非营运特种车类12营运特种车类)
	 * 
	 * @param businessType1
	 */
	public void setBusinessType1(String businessType1) {
		// The value is only trimmed. The numeric codes listed in the comment above are not
		// validated, so any string is stored.
		this.businessType1 = StringUtils.rightTrim(businessType1);
	}

	/**
	 * 营运车的类型
	 * (1班车2类旅游车类3公交车类4出租或租赁客车类5谷物内河船舶类11非营运特种车类12营运特种车类)return the
	 * String
	 */
	public String getBusinessType1() {
		return this.businessType1;
	}

	/**
	 * co 医疗种别
	 * 
	 * @param medicalType
	 */
	public void setMedicalType(String medicalType) {
		this.medicalType = StringUtils.rightTrim(medicalType);
	}

	/**
	 * 医疗种别return the String
	 */
	public String getMedicalType() {
		return this.medicalType;
	}

	/**
	 * co 伤残等级Wound Grade
	 * 
	 * @param woundGrade
	 */
	public void setWoundGrade(String woundGrade) {
		this.woundGrade = StringUtils.rightTrim(woundGrade);
	}

	/**
	 * 伤残等级Wound Gradereturn the String
	 */
	public String getWoundGrade() {
		return this.woundGrade;
	}

	/**
	 * co 索赔类型
	 * 
	 * @param claimType
	 */
	public void setClaimType(String claimType) {
		this.claimType = StringUtils.rightTrim(claimType);
	}

	/**
	 * 索赔类型return the String
	 */
	public String getClaimType() {
		return this.claimType;
	}

	/**
	 * co 第三方车牌号
	 * 
	 * @param thridLicenseNO
	 */
	public void setThridLicenseNO(String thridLicenseNO) {
		this.thridLicenseNO = StringUtils.rightTrim(thridLicenseNO);
	}

	/**
	 * 第三方车牌号return the String
	 */
	public String getThridLicenseNO() {
		return this.thridLicenseNO;
	}

	/**
	 * co 第三方保险公司
	 * 
	 * @param thridCompany
	 */
	public void setThridCompany(String thridCompany) {
		this.thridCompany = StringUtils.rightTrim(thridCompany);
	}

	/**
	 * 第三方保险公司return the String
	 */
	public String getThridCompany() {
		return this.thridCompany;
	}

	/**
	 * co 营业标志
	 * 
	 * @param businessFlag
	 */
	public void setBusinessFlag(String businessFlag) {
		this.businessFlag = StringUtils.rightTrim(businessFlag);
	}

	/**
	 * 营业标志return the String
	 */
	public String getBusinessFlag() {
		return this.businessFlag;
	}

	/**
	 * co 非营业标志
	 * 
	 * @param otherFlag
	 */
	public void setOtherFlag(String otherFlag) {
		this.otherFlag = StringUtils.rightTrim(otherFlag);
	}

	/**
	 * 非营业标志return the String
	 */
	public String getOtherFlag() {
		return this.otherFlag;
	}

	/**
	 * co 标的名称
	 * 
	 * @param objectName
	 */
	public void setObjectName(String objectName) {
		this.objectName = StringUtils.rightTrim(objectName);
	}

	/**
	 * 标的名称return the String
	 */
	public String getObjectName() {
		return this.objectName;
	}

	/**
	 * co 标的类型
	 * 
	 * @param objectType
	 */
	public void setObjectType(String objectType) {
		this.objectType = StringUtils.rightTrim(objectType);
	}

	/**
	 * 标的类型return the String
	 */
	public String getObjectType() {
		return this.objectType;
	}

	/**
	 * co 标的代码
	 * 
	 * @param objectCode
	 */
	public void setObjectCode(String objectCode) {
		this.objectCode = StringUtils.rightTrim(objectCode);
	}

	/**
	 * 标的代码return the String
	 */
	public String getObjectCode() {
		return this.objectCode;
	}

	/**
	 * co 实体险单批次号
	 * 
	 * @param uploadSerialNo
	 */
	public void setUploadSerialNo(String uploadSerialNo) {
		this.uploadSerialNo = StringUtils.rightTrim(uploadSerialNo);
	}

	/**
	 * 实体险单批次号return the String
	 */
	public String getUploadSerialNo() {
		return this.uploadSerialNo;
	}

	/**
	 * co 付款请求日期/已支付日期
	 * 
	 * @param payRefDate
	 */
	public void setPayRefDate(DateTime payRefDate) {
		this.payRefDate = payRefDate;
	}

	/**
	 * 付款请求日期/已支付日期return the Datetime
	 */
	public DateTime getPayRefDate() {
		return this.payRefDate;
	}

	/**
	 * co 案件关联号
	 * 
	 * @param claimRelationNo
	 */
	public void setClaimRelationNo(String claimRelationNo) {
		this.claimRelationNo = StringUtils.rightTrim(claimRelationNo);
	}

	/**
	 * 案件关联号return the String
	 */
	public String getClaimRelationNo() {
		return this.claimRelationNo;
	}

	/**
	 * co 是否有成功传输流程
	 * 
	 * @param prpLcompensateFlag
	 */
	public void setPrpLcompensateFlag(String prpLcompensateFlag) {
		this.prpLcompensateFlag = StringUtils.rightTrim(prpLcompensateFlag);
	}

	/**
	 * 是否有成功传输流程return the String
	 */
	public String getPrpLcompensateFlag() {
		return this.prpLcompensateFlag;
	}

	/**
	 * co 正常计算书对应的拒赔计算书
	 * 
	 * @param relatedCompensateNo
	 */
	public void setRelatedCompensateNo(String relatedCompensateNo) {
		this.relatedCompensateNo = StringUtils.rightTrim(relatedCompensateNo);
	}

	/**
	 * 正常计算书对应的拒赔计算书return the String
	 */
	public String getRelatedCompensateNo() {
		return this.relatedCompensateNo;
	}

	/**
	 * co 是否需要核销
	 * 
	 * @param recoveryFlag
	 */
	public void setRecoveryFlag(String recoveryFlag) {
		this.recoveryFlag = StringUtils.rightTrim(recoveryFlag);
	}

	/**
	 * 是否需要核销return the String
	 */
	public String getRecoveryFlag() {
		return this.recoveryFlag;
	}

	/**
	 * co 核销类型
	 * 
	 * @param recoveryType
	 */
	public void setRecoveryType(String recoveryType) {
		this.recoveryType = StringUtils.rightTrim(recoveryType);
	}

	/**
	 * 核销类型return the String
	 */
	public String getRecoveryType() {
		return this.recoveryType;
	}

	/**
	 * co 核销金额
	 * 
	 * @param recoveryAmount
	 */
	public void setRecoveryAmount(double recoveryAmount) {
		// Like the other amounts, this is stored as given. Nothing links it to recoveryFlag or
		// recoveryType, so setting an amount does not mark recovery as needed.
		this.recoveryAmount = recoveryAmount;
	}

	/**
	 * 核销金额return the double
	 */
	public double getRecoveryAmount() {
		return this.recoveryAmount;
	}

	/**
	 * co 实体险单核销标志
	 * 
	 * @param compensateUploadFlag
	 */
	public void setCompensateUploadFlag(String compensateUploadFlag) {
		this.compensateUploadFlag = StringUtils.rightTrim(compensateUploadFlag);
	}

	/**
	 * 实体险单核销标志return the String
	 */
	public String getCompensateUploadFlag() {
		return this.compensateUploadFlag;
	}

	/**
	 * co 出险日期（具体时分秒）
	 * 
	 * @param damageDateTime
	 */
	public void setDamageDateTime(DateTime damageDateTime) {
		// The same sharing and null rules apply as for the other DateTime setters. The label says
		// this field carries hours, minutes and seconds, and the setter keeps whatever time part
		// the argument has.
		this.damageDateTime = damageDateTime;
	}

	/**
	 * 出险日期（具体时分秒）return the Datetime
	 */
	public DateTime getDamageDateTime() {
		return this.damageDateTime;
	}

}
