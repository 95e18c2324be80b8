/*
 * Serializable bean carrying the terms of one reinsurance treaty: identifiers, period dates,
 * calculation bases, limits and rates, premium and commission figures, accounting settings, and
 * audit fields for creator, updater and underwriter. Every String setter stores
 * StringUtils.rightTrim output, while int, double and DateTime setters store their argument
 * unchanged. No setter checks ranges or relations between fields, so an end before a start,
 * negative limits, or rates above any bound are all kept as given. FhTreatyDto extends it with
 * display and formula fields.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class FhTreatyDtoBase implements Serializable {

	/**
	 * Derived from the fully qualified class name, so renaming or moving the class changes the UID
	 * and breaks reading instances serialized before the change.
	 */
	private static final long serialVersionUID = FhTreatyDtoBase.class
			.getName().hashCode();

	/**
	 * String fields start as empty strings, so a freshly built bean returns "" rather than null
	 * until a setter runs.
	 */
	private String treatyNo = ""; // 合约编码

	private String exTreatyNo = ""; // 合约大类

	private String optType = ""; // 操作类型

	private String refNo = ""; // 原合约

	private String treatyName = ""; // 合约名称

	private String treatyEName = ""; // 合约英文名称

	private String cleanMode = ""; // 清理方式

	/**
	 * reckonDate, accDate and dueDate are held as int with default 0, so an unset value cannot be
	 * told apart from an explicit 0.
	 */
	private int reckonDate = 0; // 结算期

	private String closeMode = ""; // 了结方式

	/**
	 * Every DateTime field is initialised with its own new DateTime, so instances never share a
	 * default date object; what that default holds depends on DateTime's no-argument constructor.
	 */
	private DateTime closeDate = new DateTime(); // 了结日期

	private String treatyType = ""; // 合约类型

	private String uwYear = ""; // 核保年度

	private DateTime startDate = new DateTime(); // 起期

	private DateTime endDate = new DateTime(); // 止期

	private DateTime extendDate = new DateTime(); // 顺延日期

	private DateTime logoutDate = new DateTime(); // 注销失效日期

	/**
	 * rePremiumBase, calculateBase and reinsureBase are free-text codes; nothing in this class
	 * limits them to a fixed set of values.
	 */
	private String rePremiumBase = ""; // 计算保费的基础

	private String calculateBase = ""; // 计算手续费的基础

	private String reinsureBase = ""; // 计扣赔款的基础

	private String currency = ""; // 币种

	/**
	 * Amounts and rates from here down are primitive doubles that default to 0 and record no scale
	 * or unit, so callers must agree whether a rate such as 0.25 or 25 is meant.
	 */
	private double limitValue = 0; // 分出限额

	private double reinsureRate = 0; // 分入比例

	private double retentionValue = 0.0; // 自留额

	private double lowerLimitValue = 0.0; // 低于此赔款不计

	/**
	 * Each flag field is a String rather than a boolean, so an unset flag reads as an empty string
	 * and any text can be stored.
	 */
	private String largeLossFlag = ""; // 超赔险赔案标志

	private double largeLossValue = 0.0; // 超赔险赔款补偿的额度

	private String controlFlag = ""; // 调控标志

	private String cashLossFlag = ""; // 现金损失准备金

	private double cashLossValue = 0.0; // 现金损失准备金数值

	private int accDate = 0; // 付款日期

	private int dueDate = 0; // 到期日

	private String creditLetter = ""; // 信用证

	private String creditLetterNo = ""; // 信用证编号

	private double lowerCommRate = 0; // 最低佣金比例

	private double upperCommRate = 0; // 最高佣金比例

	private double basePayRate = 0.0; // 基础保费比例

	private double adjustRate = 0.0; // 调整比例

	private double adjustCommRate = 0.0; // 调整率作用佣金比例

	/**
	 * Its accessors are getXLTreatyNo and setXLTreatyNo; under java.beans.Introspector rules, a
	 * name whose first two letters are capitals keeps its case, so bean tools see the property
	 * XLTreatyNo, not the field name xLTreatyNo.
	 */
	private String xLTreatyNo = ""; // 非比例合约编码

	private int xLTreatyLev = 0; // 非比例合约层

	/**
	 * The same naming effect applies here: getEGPI and setEGPI expose a bean property named EGPI,
	 * which property-name-based mapping must match exactly.
	 */
	private double eGPI = 0; // 全期保费

	private double estiRePremium = 0; // 估算保费

	private double xLRate = 0; // 费率

	private double payRePremium = 0.0; // 应付全年保费

	private double payLowRePremium = 0.0; // 应付最低保费

	/**
	 * resumeTime and resumePremium are held separately, and this class derives no total from them.
	 */
	private int resumeTime = 0; // 复负责次数

	private double resumePremium = 0.0; // 每次复负责保费

	/**
	 * accPeriod is a String while reckonDate is an int, and nothing here keeps the two in step.
	 */
	private String accPeriod = ""; // 核算期

	private double commRate = 0.0; // 佣金比例

	private String exchRateMode = ""; // 汇率方式

	private double coinsLimitRate = 0.0; // 共享限额

	private double partLimitRate = 0.0; // 分出比例

	private double inLimitRate = 0.0; // 小于等于此限额分入

	private double inShareRate = 0.0; // 分入比例

	/**
	 * inReinsCode and broker hold codes only; no lookup against any registry happens in this bean.
	 */
	private String inReinsCode = ""; // 转分保公司

	private String broker = ""; // 经纪人

	private String exchangeFlag = ""; // 据此换约

	private String extendFlag = ""; // 预约顺延标志

	private String stateFlag = ""; // 合约状态标志

	/**
	 * The audit pairs createrCode/createDate, updaterCode/updateDate and
	 * underwriteCode/underwriteEndDate are set independently, and no setter fills a date when its
	 * code is set.
	 */
	private String remarks = ""; // 备注

	private String createrCode = ""; // 制单人代码

	private DateTime createDate = new DateTime(); // 制单日期

	private String updaterCode = ""; // 修改人代码

	private DateTime updateDate = new DateTime(); // 修改日期

	private String underwriteCode = ""; // 复核人代码

	private DateTime underwriteEndDate = new DateTime(); // 复核日期

	private String flag = ""; // 代理标志

	private double reinsRate = 0.0; // 转分保比例

	private String floatCommFlag = ""; // 浮动佣金计算标志

	private String acceptanceFlag = ""; // 构建临分合约


	/**
	 * Stores whatever StringUtils.rightTrim returns, not the raw argument; every String setter in
	 * this class follows the same pattern.
	 */
	public void setTreatyNo(String treatyNo) {
		this.treatyNo = StringUtils.rightTrim(treatyNo);
	}

	public String getTreatyNo() {
		return treatyNo;
	}

	public void setExTreatyNo(String exTreatyNo) {
		this.exTreatyNo = StringUtils.rightTrim(exTreatyNo);
	}

	public String getExTreatyNo() {
		return exTreatyNo;
	}

	public void setOptType(String optType) {
		this.optType = StringUtils.rightTrim(optType);
	}

	public String getOptType() {
		return optType;
	}

	public void setRefNo(String refNo) {
		this.refNo = StringUtils.rightTrim(refNo);
	}

	public String getRefNo() {
		return refNo;
	}

	public void setTreatyName(String treatyName) {
		this.treatyName = StringUtils.rightTrim(treatyName);
	}

	public String getTreatyName() {
		return treatyName;
	}

	public void setTreatyEName(String treatyEName) {
		this.treatyEName = StringUtils.rightTrim(treatyEName);
	}

	public String getTreatyEName() {
		return treatyEName;
	}

	public void setCleanMode(String cleanMode) {
		this.cleanMode = StringUtils.rightTrim(cleanMode);
	}

	public String getCleanMode() {
		return cleanMode;
	}

	/**
	 * This setter and the other numeric setters store the argument unchanged, with no range or
	 * sign check.
	 */
	public void setReckonDate(int reckonDate) {
		this.reckonDate = reckonDate;
	}

	public int getReckonDate() {
		return reckonDate;
	}

	public void setCloseMode(String closeMode) {
		this.closeMode = StringUtils.rightTrim(closeMode);
	}

	public String getCloseMode() {
		return closeMode;
	}

	/**
	 * Keeps the caller's DateTime reference rather than a copy, and getCloseDate hands back that
	 * same object, so if DateTime is mutable, a change through either side shows in this bean.
	 */
	public void setCloseDate(DateTime closeDate) {
		this.closeDate = closeDate;
	}

	public DateTime getCloseDate() {
		return closeDate;
	}

	public void setTreatyType(String treatyType) {
		this.treatyType = StringUtils.rightTrim(treatyType);
	}

	public String getTreatyType() {
		return treatyType;
	}

	public void setUwYear(String uwYear) {
		this.uwYear = StringUtils.rightTrim(uwYear);
	}

	public String getUwYear() {
		return uwYear;
	}

	/**
	 * startDate and endDate are set independently; nothing here requires startDate to come before
	 * endDate or extendDate to follow it.
	 */
	public void setStartDate(DateTime startDate) {
		this.startDate = startDate;
	}

	public DateTime getStartDate() {
		return startDate;
	}

	public void setEndDate(DateTime endDate) {
		this.endDate = endDate;
	}

	public DateTime getEndDate() {
		return endDate;
	}

	public void setExtendDate(DateTime extendDate) {
		this.extendDate = extendDate;
	}

	public DateTime getExtendDate() {
		return extendDate;
	}

	public void setLogoutDate(DateTime logoutDate) {
		this.logoutDate = logoutDate;
	}

	public DateTime getLogoutDate() {
		return logoutDate;
	}

	public void setRePremiumBase(String rePremiumBase) {
		this.rePremiumBase = StringUtils.rightTrim(rePremiumBase);
	}

	public String getRePremiumBase() {
		return rePremiumBase;
	}

	public void setCalculateBase(String calculateBase) {
		this.calculateBase = StringUtils.rightTrim(calculateBase);
	}

	public String getCalculateBase() {
		return calculateBase;
	}

	public void setReinsureBase(String reinsureBase) {
		this.reinsureBase = StringUtils.rightTrim(reinsureBase);
	}

	public String getReinsureBase() {
		return reinsureBase;
	}

	public void setCurrency(String currency) {
		this.currency = StringUtils.rightTrim(currency);
	}

	public String getCurrency() {
		return currency;
	}

	/**
	 * Any double is accepted, including negative values, NaN and infinities, because there is no
	 * validation.
	 */
	public void setLimitValue(double limitValue) {
		this.limitValue = limitValue;
	}

	public double getLimitValue() {
		return limitValue;
	}

	public void setReinsureRate(double reinsureRate) {
		this.reinsureRate = reinsureRate;
	}

	public double getReinsureRate() {
		return reinsureRate;
	}

	public void setRetentionValue(double retentionValue) {
		this.retentionValue = retentionValue;
	}

	public double getRetentionValue() {
		return retentionValue;
	}

	public void setLowerLimitValue(double lowerLimitValue) {
		this.lowerLimitValue = lowerLimitValue;
	}

	public double getLowerLimitValue() {
		return lowerLimitValue;
	}

	public void setLargeLossFlag(String largeLossFlag) {
		this.largeLossFlag = StringUtils.rightTrim(largeLossFlag);
	}

	public String getLargeLossFlag() {
		return largeLossFlag;
	}

	public void setLargeLossValue(double largeLossValue) {
		this.largeLossValue = largeLossValue;
	}

	public double getLargeLossValue() {
		return largeLossValue;
	}

	/**
	 * The controlFlag and cashLossFlag setters do not touch cashLossValue, so a flag can be empty
	 * while its amount is non-zero.
	 */
	public void setControlFlag(String controlFlag) {
		this.controlFlag = StringUtils.rightTrim(controlFlag);
	}

	public String getControlFlag() {
		return controlFlag;
	}

	public void setCashLossFlag(String cashLossFlag) {
		this.cashLossFlag = StringUtils.rightTrim(cashLossFlag);
	}

	public String getCashLossFlag() {
		return cashLossFlag;
	}

	public void setCashLossValue(double cashLossValue) {
		this.cashLossValue = cashLossValue;
	}

	public double getCashLossValue() {
		return cashLossValue;
	}

	public void setAccDate(int accDate) {
		this.accDate = accDate;
	}

	public int getAccDate() {
		return accDate;
	}

	public void setDueDate(int dueDate) {
		this.dueDate = dueDate;
	}

	public int getDueDate() {
		return dueDate;
	}

	public void setCreditLetter(String creditLetter) {
		this.creditLetter = StringUtils.rightTrim(creditLetter);
	}

	public String getCreditLetter() {
		return creditLetter;
	}

	public void setCreditLetterNo(String creditLetterNo) {
		this.creditLetterNo = StringUtils.rightTrim(creditLetterNo);
	}

	public String getCreditLetterNo() {
		return creditLetterNo;
	}

	/**
	 * lowerCommRate and upperCommRate are stored independently; nothing checks that the lower
	 * stays at or below the upper, or that commRate lies between them.
	 */
	public void setLowerCommRate(double lowerCommRate) {
		this.lowerCommRate = lowerCommRate;
	}

	public double getLowerCommRate() {
		return lowerCommRate;
	}

	public void setUpperCommRate(double upperCommRate) {
		this.upperCommRate = upperCommRate;
	}

	public double getUpperCommRate() {
		return upperCommRate;
	}

	public void setBasePayRate(double basePayRate) {
		this.basePayRate = basePayRate;
	}

	public double getBasePayRate() {
		return basePayRate;
	}

	public void setAdjustRate(double adjustRate) {
		this.adjustRate = adjustRate;
	}

	public double getAdjustRate() {
		return adjustRate;
	}

	public void setAdjustCommRate(double adjustCommRate) {
		this.adjustCommRate = adjustCommRate;
	}

	public double getAdjustCommRate() {
		return adjustCommRate;
	}

	public void setXLTreatyNo(String xLTreatyNo) {
		this.xLTreatyNo = StringUtils.rightTrim(xLTreatyNo);
	}

	public String getXLTreatyNo() {
		return xLTreatyNo;
	}

	public void setXLTreatyLev(int xLTreatyLev) {
		this.xLTreatyLev = xLTreatyLev;
	}

	public int getXLTreatyLev() {
		return xLTreatyLev;
	}

	public void setEGPI(double eGPI) {
		this.eGPI = eGPI;
	}

	public double getEGPI() {
		return eGPI;
	}

	public void setEstiRePremium(double estiRePremium) {
		this.estiRePremium = estiRePremium;
	}

	public double getEstiRePremium() {
		return estiRePremium;
	}

	public void setXLRate(double xLRate) {
		this.xLRate = xLRate;
	}

	public double getXLRate() {
		return xLRate;
	}

	public void setPayRePremium(double payRePremium) {
		this.payRePremium = payRePremium;
	}

	public double getPayRePremium() {
		return payRePremium;
	}

	public void setPayLowRePremium(double payLowRePremium) {
		this.payLowRePremium = payLowRePremium;
	}

	public double getPayLowRePremium() {
		return payLowRePremium;
	}

	public void setResumeTime(int resumeTime) {
		this.resumeTime = resumeTime;
	}

	public int getResumeTime() {
		return resumeTime;
	}

	public void setResumePremium(double resumePremium) {
		this.resumePremium = resumePremium;
	}

	public double getResumePremium() {
		return resumePremium;
	}

	public void setAccPeriod(String accPeriod) {
		this.accPeriod = StringUtils.rightTrim(accPeriod);
	}

	public String getAccPeriod() {
		return accPeriod;
	}

	public void setCommRate(double commRate) {
		this.commRate = commRate;
	}

	public double getCommRate() {
		return commRate;
	}

	public void setExchRateMode(String exchRateMode) {
		this.exchRateMode = StringUtils.rightTrim(exchRateMode);
	}

	public String getExchRateMode() {
		return exchRateMode;
	}

	public void setCoinsLimitRate(double coinsLimitRate) {
		this.coinsLimitRate = coinsLimitRate;
	}

	public double getCoinsLimitRate() {
		return coinsLimitRate;
	}

	public void setPartLimitRate(double partLimitRate) {
		this.partLimitRate = partLimitRate;
	}

	public double getPartLimitRate() {
		return partLimitRate;
	}

	public void setInLimitRate(double inLimitRate) {
		this.inLimitRate = inLimitRate;
	}

	public double getInLimitRate() {
		return inLimitRate;
	}

	public void setInShareRate(double inShareRate) {
		this.inShareRate = inShareRate;
	}

	public double getInShareRate() {
		return inShareRate;
	}

	public void setInReinsCode(String inReinsCode) {
		this.inReinsCode = StringUtils.rightTrim(inReinsCode);
	}

	public String getInReinsCode() {
		return inReinsCode;
	}

	public void setBroker(String broker) {
		this.broker = StringUtils.rightTrim(broker);
	}

	public String getBroker() {
		return broker;
	}

	public void setExchangeFlag(String exchangeFlag) {
		this.exchangeFlag = StringUtils.rightTrim(exchangeFlag);
	}

	public String getExchangeFlag() {
		return exchangeFlag;
	}

	public void setExtendFlag(String extendFlag) {
		this.extendFlag = StringUtils.rightTrim(extendFlag);
	}

	public String getExtendFlag() {
		return extendFlag;
	}

	public void setStateFlag(String stateFlag) {
		this.stateFlag = StringUtils.rightTrim(stateFlag);
	}

	public String getStateFlag() {
		return stateFlag;
	}

	public void setRemarks(String remarks) {
		this.remarks = StringUtils.rightTrim(remarks);
	}

	public String getRemarks() {
		return remarks;
	}

	public void setCreaterCode(String createrCode) {
		this.createrCode = StringUtils.rightTrim(createrCode);
	}

	public String getCreaterCode() {
		return createrCode;
	}

	/**
	 * Audit dates are not filled automatically; each keeps its construction-time DateTime until a
	 * caller sets it.
	 */
	public void setCreateDate(DateTime createDate) {
		this.createDate = createDate;
	}

	public DateTime getCreateDate() {
		return createDate;
	}

	public void setUpdaterCode(String updaterCode) {
		this.updaterCode = StringUtils.rightTrim(updaterCode);
	}

	public String getUpdaterCode() {
		return updaterCode;
	}

	public void setUpdateDate(DateTime updateDate) {
		this.updateDate = updateDate;
	}

	public DateTime getUpdateDate() {
		return updateDate;
	}

	public void setUnderwriteCode(String underwriteCode) {
		this.underwriteCode = StringUtils.rightTrim(underwriteCode);
	}

	public String getUnderwriteCode() {
		return underwriteCode;
	}

	public void setUnderwriteEndDate(DateTime underwriteEndDate) {
		this.underwriteEndDate = underwriteEndDate;
	}

	public DateTime getUnderwriteEndDate() {
		return underwriteEndDate;
	}

	public void setFlag(String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return flag;
	}

	/**
	 * From here on, each getter comes before its setter, the reverse of the order above; the pair
	 * still forms the bean property reinsRate.
	 */
	public double getReinsRate() {
		return reinsRate;
	}

	public void setReinsRate(double reinsRate) {
		this.reinsRate = reinsRate;
	}

	public String getFloatCommFlag() {
		return floatCommFlag;
	}

	/**
	 * The floatCommFlag and acceptanceFlag setters also pass through StringUtils.rightTrim,
	 * following the same rule as every other String field in this class.
	 */
	public void setFloatCommFlag(String floatCommFlag) {
		this.floatCommFlag = StringUtils.rightTrim(floatCommFlag);
	}

	public String getAcceptanceFlag() {
		return acceptanceFlag;
	}

	public void setAcceptanceFlag(String acceptanceFlag) {
		this.acceptanceFlag = StringUtils.rightTrim(acceptanceFlag);
	}

}
