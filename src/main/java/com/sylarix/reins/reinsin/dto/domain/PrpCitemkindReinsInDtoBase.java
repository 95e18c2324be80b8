/*
 * Holds the fields of one item-and-coverage record as a plain serializable bean. Every instance
 * field except serialVersionUID is private, starts at a non-null default ("" for text, 0 or 0.0
 * for numbers, a fresh DateTime for dates) and is reached only through its getter and setter pair.
 * Every String setter stores the result of StringUtils.rightTrim instead of the raw argument,
 * while the numeric and DateTime setters store the argument unchanged. No method reads one field
 * to compute another, so amounts, rates and premiums stay exactly as callers set them, and the
 * setters may be called in any order.
 */
package com.sylarix.reins.reinsin.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/** 
 * 
* Description: 标的险别信息VO<br> 
*/
public class PrpCitemkindReinsInDtoBase implements Serializable {
	/**
	 * The id is fixed at 1L, so adding or removing fields does not by itself make older serialized
	 * forms unreadable. Because this class is Serializable, its field initializers do not run
	 * during deserialization, so a field missing from an older stream comes back as null or 0
	 * rather than "" or a new DateTime.
	 */
	private static final long serialVersionUID = 1L;

	// 保单号码
	private java.lang.String policyNo = "";
	
	// 产品代码
	private java.lang.String riskCode = "";

	// 标的号码
	private long itemKindNo = 0;
	
	// 险别系列
	private long familyNo = 0;

	// 险别系列名称
	private java.lang.String familyName = "";
	
	// 合同类型
	private java.lang.String rationType = "";
	
	// 险别代码
	private java.lang.String kindCode = "";
	
	// 险别名称
	private java.lang.String kindName = "";

	// 子险序号
	private long itemNo = 0;
	
	// 子险代码（车损：车型代码 ； 盗抢：厂牌完整型号）
	private java.lang.String itemCode = "";
	
	// 子险名称（车损：车辆型号；盗抢：厂牌简称型号）
	private java.lang.String itemDetailName = "";

	// 车辆种类
	private java.lang.String modeCode = "";
	
	// 车辆种类名称
	private java.lang.String modeName = "";
	
	// 保险起期
	private DateTime startDate = new DateTime();

	// 起保小时数
	private long startHour = 0;
	
	// 保险止期
	private DateTime endDate = new DateTime();

	// 终保小时数
	private long endHour = 0;
		
	// 厂牌型号
	private java.lang.String model = "";
	
	// 购置日期
	private DateTime buyDate = new DateTime();
	
	// 地址序号
	private long addressNo = 0;
	
	// 标的类别
	private java.lang.String calculateFlag = "";
	
	// 币别（险别级别）
	private java.lang.String currency = "";
	
	// 约定保险金额
	private double unitAmount = 0.0;
	
	// 数量
	private double quantity = 0.0;

	// 单位
	private java.lang.String unit = "";
	
	// 保险价值
	private double value = 0.0;

	// 责任限额
	private double amount = 0.0;
	
	// 收费期间
	private long ratePeriod = 0;

	// 费率
	private double rate = 0.0;
	
	// 是否计算短期费率
	private java.lang.String shortRateFlag = "";
	
	// 短期费率
	private double shortRate = 0.0;
	
	// 基本保费
	private double basePremium = 0.0;
	
	// 基准保费
	private double benchMarkPremium = 0.0;
	
	// 折扣率
	private double disCount = 0.0;
	
	// 费率上下浮
	private double adjustRate = 0.0;
	
	// 保险费
	private double premium = 0.0;
	
	// 免赔率
	private double deductibleRate = 0.0;
	
	// 免赔额
	private double deductible = 0.0;
	
	// 是否记名
	private java.lang.String flag = "";
	
	/**
	 * regionRate is held as text, unlike rate, shortRate and adjustRate, which are doubles, so it
	 * passes through rightTrim in its setter and is never combined numerically here.
	 */
	private java.lang.String regionRate = "";
	/**
	 * drinkRate and drunkRate are int rather than double like the other rate fields, so a
	 * fractional value cannot be held in them.
	 */
	private int drinkRate = 0; 
	private int drunkRate = 0;
	
	// 畜禽种类
	private java.lang.String cattleType = "";
	
	// 每人最高责任限额
	private double unitPersonLimitAmount = 0.0;
	
	// 每人医疗费用保险金额
	private double unitPersonAmount = 0.0;
	
	// 住院津贴每人每日保险金额
	private double unitDayAmountSub = 0.0;
	
	// 住院津贴日数
	private long daySub = 0;
	
	// 投保范围
	private java.lang.String personType = "";
	
	// 赔案触发点
	private double triggerPoint = 0.0;
	// 年度内累计赔款达损失限额百分比 
	private double totalLossRatio = 0.0;
	/**
	 * lawsuitAmount has no field comment. Like the other double amounts, it starts at 0.0 and its
	 * setter stores any value without a check.
	 */
	private double lawsuitAmount = 0.0;
	
	/*
	 * 床位数
	 */
	private long bedNum = 0;
	/**
	 * 床位应收保险费
	 */
	private double bedPremium = 0.0;
	
	/**
	 * 医院应收保险费
	 */
	private double hospitalPremium = 0.0;
	/**
	 * 从业人数
	 */
	private long kindWorkerNum = 0;
	/**
	 * 从业保费
	 */
	private double kindWorkerPremium = 0.0;
	
	/**
	 * 门诊部
	 */
	private long clinicNum = 0;
	/**
	 * 门诊保费
	 */
	private double clinicPremium = 0.0;
	/**
	 * nclinicNum and nclinicPremium follow the same count-plus-premium pairing as clinicNum and
	 * clinicPremium, but they are set independently and no setter derives one from the other.
	 */
	private long nclinicNum = 0;
	private double nclinicPremium = 0.0;
	/**
	 * roomNum and roomPremium are likewise an independent count and amount, so setting roomNum
	 * leaves roomPremium unchanged.
	 */
	private long roomNum = 0;
	private double roomPremium = 0.0;
	
	/**
	 * nurseNum is a long count with no range check, so a negative or zero value is kept as given.
	 */
	private long nurseNum = 0;
	
	private double nursePremium = 0.0;
	
	/**
	 * workerPremium and workerNum are separate from kindWorkerPremium and kindWorkerNum, and
	 * nothing here copies one pair into the other or compares them.
	 */
	private double workerPremium = 0.0;
	
	private long workerNum = 0;

	/**
	 * Stores whatever StringUtils.rightTrim returns for the argument, so the value read back
	 * through getPolicyNo can differ from the one passed in. The other String setters in this
	 * class take the same step.
	 */
	public void setPolicyNo(java.lang.String policyNo) {
		this.policyNo = StringUtils.rightTrim(policyNo);
	}


	/**
	 * Returns "" on a newly constructed instance until the setter is first called, because the
	 * field is initialised to an empty string.
	 */
	public java.lang.String getPolicyNo() {
		return this.policyNo;
	}

	public void setRiskCode(java.lang.String riskCode) {
		this.riskCode = StringUtils.rightTrim(riskCode);
	}


	public java.lang.String getRiskCode() {
		return this.riskCode;
	}

	/**
	 * Stores the long as given with no range check. Since 0 is both the default and a value a
	 * caller can set, a 0 here does not show whether the setter ran.
	 */
	public void setItemKindNo(long itemKindNo) {
		this.itemKindNo = itemKindNo;
	}


	public long getItemKindNo() {
		return this.itemKindNo;
	}

	public void setFamilyNo(long familyNo) {
		this.familyNo = familyNo;
	}


	public long getFamilyNo() {
		return this.familyNo;
	}

	public void setFamilyName(java.lang.String familyName) {
		this.familyName = StringUtils.rightTrim(familyName);
	}


	public java.lang.String getFamilyName() {
		return this.familyName;
	}
	
	public void setRationType(java.lang.String rationType) {
		this.rationType = StringUtils.rightTrim(rationType);
	}


	public java.lang.String getRationType() {
		return this.rationType;
	}
	
	public void setKindCode(java.lang.String kindCode) {
		this.kindCode = StringUtils.rightTrim(kindCode);
	}


	public java.lang.String getKindCode() {
		return this.kindCode;
	}

	public void setKindName(java.lang.String kindName) {
		this.kindName = StringUtils.rightTrim(kindName);
	}


	public java.lang.String getKindName() {
		return this.kindName;
	}

	public void setItemNo(long itemNo) {
		this.itemNo = itemNo;
	}


	public long getItemNo() {
		return this.itemNo;
	}
	
	public void setItemCode(java.lang.String itemCode) {
		this.itemCode = StringUtils.rightTrim(itemCode);
	}


	public java.lang.String getItemCode() {
		return this.itemCode;
	}
	public void setItemDetailName(java.lang.String itemDetailName) {
		this.itemDetailName = StringUtils.rightTrim(itemDetailName);
	}


	public java.lang.String getItemDetailName() {
		return this.itemDetailName;
	}


	public void setModeCode(java.lang.String modeCode) {
		this.modeCode = StringUtils.rightTrim(modeCode);
	}


	public java.lang.String getModeCode() {
		return this.modeCode;
	}

	public void setModeName(java.lang.String modeName) {
		this.modeName = StringUtils.rightTrim(modeName);
	}


	public java.lang.String getModeName() {
		return this.modeName;
	}
		
	/**
	 * Stores the given DateTime reference itself, replacing the default instance created at
	 * construction. A null argument is accepted and is later returned by getStartDate.
	 */
	public void setStartDate(DateTime startDate) {
		this.startDate = startDate;
	}


	/**
	 * Returns the held reference rather than a copy made by this class, so any change made through
	 * the returned object, if DateTime allows one, is also seen by this bean.
	 */
	public DateTime getStartDate() {
		return this.startDate;
	}

	/**
	 * The hour is stored as given and nothing here limits it to a day's range, so 30 would be kept
	 * as 30.
	 */
	public void setStartHour(long startHour) {
		this.startHour = startHour;
	}


	public long getStartHour() {
		return this.startHour;
	}

	/**
	 * No check ties endDate to startDate, so an end date earlier than the start date is stored as
	 * is.
	 */
	public void setEndDate(DateTime endDate) {
		this.endDate = endDate;
	}


	public DateTime getEndDate() {
		return this.endDate;
	}
	
	public void setEndHour(long endHour) {
		this.endHour = endHour;
	}


	public long getEndHour() {
		return this.endHour;
	}
	
	public void setModel(java.lang.String model) {
		this.model = StringUtils.rightTrim(model);
	}


	public java.lang.String getModel() {
		return this.model;
	}
		
	/**
	 * Follows the same reference-storing rule as setStartDate, and buyDate is independent of the
	 * policy period fields.
	 */
	public void setBuyDate(DateTime buyDate) {
		this.buyDate = buyDate;
	}


	public DateTime getBuyDate() {
		return this.buyDate;
	}
		
	

	public void setAddressNo(long addressNo) {
		this.addressNo = addressNo;
	}


	public long getAddressNo() {
		return this.addressNo;
	}	 
	
	public void setCalculateFlag(java.lang.String calculateFlag) {
		this.calculateFlag = StringUtils.rightTrim(calculateFlag);
	}


	public java.lang.String getCalculateFlag() {
		return this.calculateFlag;
	}
	
	public void setCurrency(java.lang.String currency) {
		this.currency = StringUtils.rightTrim(currency);
	}


	public java.lang.String getCurrency() {
		return this.currency;
	}
	
	/**
	 * unitAmount, quantity and amount are set separately. For example, setting unitAmount to
	 * 1000.0 and quantity to 3.0 leaves amount at whatever it was (0.0 by default), because no
	 * setter multiplies them.
	 */
	public void setUnitAmount(double unitAmount) {
		this.unitAmount = unitAmount;
	}


	public double getUnitAmount() {
		return this.unitAmount;
	}
	
	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}


	public double getQuantity() {
		return this.quantity;
	}

	public void setUnit(java.lang.String unit) {
		this.unit = StringUtils.rightTrim(unit);
	}


	public java.lang.String getUnit() {
		return this.unit;
	}

	/**
	 * value and amount are separate doubles, and no code here compares them.
	 */
	public void setValue(double value) {
		this.value = value;
	}


	public double getValue() {
		return this.value;
	}
		
	public void setAmount(double amount) {
		this.amount = amount;
	}


	public double getAmount() {
		return this.amount;
	}
	
	public void setRatePeriod(long ratePeriod) {
		this.ratePeriod = ratePeriod;
	}


	public long getRatePeriod() {
		return this.ratePeriod;
	}
	
	public void setRate(double rate) {
		this.rate = rate;
	}


	public double getRate() {
		return this.rate;
	}
	
	/**
	 * Setting shortRateFlag does not touch shortRate or rate; the flag is only stored after
	 * rightTrim.
	 */
	public void setShortRateFlag(java.lang.String shortRateFlag) {
		this.shortRateFlag = StringUtils.rightTrim(shortRateFlag);
	}


	public java.lang.String getShortRateFlag() {
		return this.shortRateFlag;
	}
	
	public void setShortRate(double shortRate) {
		this.shortRate = shortRate;
	}


	public double getShortRate() {
		return this.shortRate;
	}
	
	/**
	 * basePremium, benchMarkPremium, disCount, adjustRate and premium are all independent doubles.
	 * For example, a rate of 0.01 on an amount of 100000.0 does not fill basePremium with 1000.0,
	 * because nothing here multiplies them.
	 */
	public void setBasePremium(double basePremium) {
		this.basePremium = basePremium;
	}


	public double getBasePremium() {
		return this.basePremium;
	}
	
	public void setBenchMarkPremium(double benchMarkPremium) {
		this.benchMarkPremium = benchMarkPremium;
	}


	public double getBenchMarkPremium() {
		return this.benchMarkPremium;
	}

	public void setDisCount(double disCount) {
		this.disCount = disCount;
	}


	public double getDisCount() {
		return this.disCount;
	}
	
	public void setAdjustRate(double adjustRate) {
		this.adjustRate = adjustRate;
	}


	public double getAdjustRate() {
		return this.adjustRate;
	}
		
	public void setPremium(double premium) {
		this.premium = premium;
	}


	public double getPremium() {
		return this.premium;
	}
	
	/**
	 * deductibleRate and deductible are stored separately, so changing one never recomputes the
	 * other.
	 */
	public void setDeductibleRate(double deductibleRate) {
		this.deductibleRate = deductibleRate;
	}


	public double getDeductibleRate() {
		return this.deductibleRate;
	}
	
	public void setDeductible(double deductible) {
		this.deductible = deductible;
	}


	public double getDeductible() {
		return this.deductible;
	}
	
	public void setFlag(java.lang.String flag) {
		this.flag = StringUtils.rightTrim(flag);
	}


	public java.lang.String getFlag() {
		return this.flag;
	}
	
	public void setRegionRate(java.lang.String regionRate) {
		this.regionRate = StringUtils.rightTrim(regionRate);
	}


	public java.lang.String getRegionRate() {
		return this.regionRate;
	}
	
	public void setDrinkRate(int drinkRate) {
		this.drinkRate = drinkRate;
	}


	public int getDrinkRate() {
		return this.drinkRate;
	}
	
	public void setDrunkRate(int drunkRate) {
		this.drunkRate = drunkRate;
	}


	public int getDrunkRate() {
		return this.drunkRate;
	}
	
	public void setCattleType(java.lang.String cattleType) {
		this.cattleType = StringUtils.rightTrim(cattleType);
	}


	public java.lang.String getCattleType() {
		return this.cattleType;
	}
	
	/**
	 * unitPersonLimitAmount and unitPersonAmount are distinct per-person figures, each set without
	 * reference to the other.
	 */
	public void setUnitPersonLimitAmount(double unitPersonLimitAmount) {
		this.unitPersonLimitAmount = unitPersonLimitAmount;
	}


	public double getUnitPersonLimitAmount() {
		return this.unitPersonLimitAmount;
	}
	
	public void setUnitPersonAmount(double unitPersonAmount) {
		this.unitPersonAmount = unitPersonAmount;
	}


	public double getUnitPersonAmount() {
		return this.unitPersonAmount;
	}
	
	public void setUnitDayAmountSub(double unitDayAmountSub) {
		this.unitDayAmountSub = unitDayAmountSub;
	}


	public double getUnitDayAmountSub() {
		return this.unitDayAmountSub;
	}
	
	/**
	 * daySub is a long day count and unitDayAmountSub is a per-day amount; their product is
	 * neither computed nor stored here.
	 */
	public void setDaySub(long daySub) {
		this.daySub = daySub;
	}


	public long getDaySub() {
		return this.daySub;
	}
	
	public void setPersonType(java.lang.String personType) {
		this.personType = StringUtils.rightTrim(personType);
	}


	public java.lang.String getPersonType() {
		return this.personType;
	}
	
	public void setTriggerPoint(double triggerPoint) {
		this.triggerPoint = triggerPoint;
	}


	public double getTriggerPoint() {
		return this.triggerPoint;
	}
	/**
	 * Stored as given. Nothing here fixes whether the ratio is a fraction such as 0.8 or a
	 * percentage such as 80.0, so callers have to agree on the scale.
	 */
	public void setTotalLossRatio(double totalLossRatio) {
		this.totalLossRatio = totalLossRatio;
	}


	public double getTotalLossRatio() {
		return this.totalLossRatio;
	}
	public void setLawsuitAmount(double lawsuitAmount) {
		this.lawsuitAmount = lawsuitAmount;
	}


	public double getLawsuitAmount() {
		return this.lawsuitAmount;
	}
	/**
	 * 床位数
	 */	
	public void setBedNum(long bedNum) {
		// Stores the bed count as given, and bedPremium is not recalculated from it.
		this.bedNum = bedNum;
	}

	public long getBedNum() {
		return this.bedNum;
	}
	/**
	 * 床位保费
	 */	
	public void setBedPremium(double bedPremium) {
		this.bedPremium = bedPremium;
	}

	public double getBedPremium() {
		return this.bedPremium;
	}
	/**
	 * 医院保费
	 */
	public void setHospitalPremium(double hospitalPremium) {
		// Held apart from bedPremium, clinicPremium and the other per-unit premiums; no code here
		// writes a sum of them into this field.
		this.hospitalPremium = hospitalPremium;
	}

	public double getHospitalPremium() {
		return this.hospitalPremium;
	}	
	/**
	 * 从业人数
	 */
	public void setKindWorkerNum(long kindWorkerNum) {
		this.kindWorkerNum = kindWorkerNum;
	}

	public long getKindWorkerNum() {
		return this.kindWorkerNum;
	}	
	/**
	 * 从业保费
	 */
	public void setKindWorkerPremium(double kindWorkerPremium) {
		this.kindWorkerPremium = kindWorkerPremium;
	}

	public double getKindWorkerPremium() {
		return this.kindWorkerPremium;
	}
	/**
	 * 门诊部
	 */
	public void setClinicNum(long clinicNum) {
		this.clinicNum = clinicNum;
	}

	public long getClinicNum() {
		return this.clinicNum;
	}	
	/**
	 * 门诊保费
	 */
	public void setClinicPremium(double clinicPremium) {
		this.clinicPremium = clinicPremium;
	}

	public double getClinicPremium() {
		return this.clinicPremium;
	}	
	/**
	 * Stores the count directly, matching setClinicNum. No rightTrim applies because the field is
	 * numeric.
	 */
	public void setNclinicNum(long nclinicNum) {
		this.nclinicNum = nclinicNum;
	}

	public long getNclinicNum() {
		return this.nclinicNum;
	}	
	public void setNclinicPremium(double nclinicPremium) {
		this.nclinicPremium = nclinicPremium;
	}

	public double getNclinicPremium() {
		return this.nclinicPremium;
	}	
	public void setRoomNum(long roomNum) {
		this.roomNum = roomNum;
	}

	public long getRoomNum() {
		return this.roomNum;
	}	
	public void setRoomPremium(double roomPremium) {
		this.roomPremium = roomPremium;
	}

	public double getRoomPremium() {
		return this.roomPremium;
	}
	public void setNurseNum(long nurseNum) {
		this.nurseNum = nurseNum;
	}

	public long getNurseNum() {
		return this.nurseNum;
	}
	public void setNursePremium(double nursePremium) {
		this.nursePremium = nursePremium;
	}

	public double getNursePremium() {
		return this.nursePremium;
	}
	public void setWorkerPremium(double workerPremium) {
		this.workerPremium = workerPremium;
	}

	public double getWorkerPremium() {
		return this.workerPremium;
	}
	/**
	 * Like the other long setters, this one stores the argument without checks.
	 */
	public void setWorkerNum(long workerNum) {
		this.workerNum = workerNum;
	}

	/**
	 * Returns 0 until setWorkerNum is called on a freshly constructed instance.
	 */
	public long getWorkerNum() {
		return this.workerNum;
	}

}
