/*
 * Carries one item-kind line of a policy endorsement as a flat serializable bean. The line covers
 * codes and names, the cover period, quantities, limits, rates, premiums and facility counts.
 * String setters pass their argument through StringUtils.rightTrim before storing it. long, int
 * and double setters store values as given, and DateTime setters store the reference they receive.
 * Every field starts as an empty string, zero or a new DateTime. No setter computes one value from
 * another, so figures such as amount, premium or chgPremium hold whatever the caller last set and
 * are never recomputed when related fields change.
 */
package com.sylarix.reins.reinsin.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

public class PrpPitemkindReinsInDtoBase implements Serializable {
	/**
	 * Fixed at 1 so serialized forms stay readable across serialization-compatible changes;
	 * changing it breaks deserialization of older forms.
	 */
	private static final long serialVersionUID = 1L;
	/** 保单批改号码 */
	private String endorseNo = "";
	/** 上级保单号码 */
	private String policyNo = "";
	/** 险种代码 */
	private String riskCode = "";
	/** 分类序号 */
	private long itemKindNo = 0;
	/** 险类序号，为0表示属于本险类，否则表明属于不同险类 */
	private long familyNo = 0;
	/** 比例险险别 */
	private String rationType = "";
	/** 险类名称 */
	private String familyName = "";
	/** 险别代码 */
	private String kindCode = "";
	/** 险别名称 */
	private String kindName = "";
	/** 险项序号 */
	private long itemNo = 0;
	/** 险项代码 */
	private String itemCode = "";
	/** 险项名称 */
	private String itemDetailName = "";
	/** 计费方式 */
	private String modeCode = "";
	/** 计费方式名称 */
	private String modeName = "";
	/** 保险责任起止日期－起 */
	private DateTime startDate = new DateTime();
	/** 起保小时（Hour） */
	private long startHour = 0;
	/** 保险责任起止日期－止 */
	private DateTime endDate = new DateTime();
	/** 终保小时（Hour） */
	private long endHour = 0;
	/** 车型代码 */
	private String model = "";
	/** 购置日期 */
	private DateTime buyDate = new DateTime();
	/** 地址序号 */
	private long addressNo = 0;
	/** 计算标志 */
	private String calculateFlag = "";
	/** 货币代码 */
	private String currency = "";
	/** 单位保额 */
	private double unitAmount = 0.0;
	/** 数量 */
	private double quantity = 0.0;
	/** 数量单位 */
	private String unit = "";
	/** 赔偿限额 */
	private double value = 0.0;
	/** 保(责)任限额 */
	private double amount = 0.0;
	/** 短期费率适用天数 */
	private long ratePeriod = 0;
	/** 费率 */
	private double rate = 0.0;
	/** 短期费率对应方式 */
	private String shortRateFlag = "";
	/** 短期费率 */
	private double shortRate = 0.0;
	/** 基本保费 */
	private double basePremium = 0.0;
	/** 基准保费 */
	private double benchMarkPremium = 0.0;
	/** 折扣率 */
	private double discount = 0.0;
	/** 费率调整系数 */
	private double adjustRate = 0.0;
	/** 应收保费 */
	private double premium = 0.0;
	/** 免赔率(份数) */
	private double deductibleRate = 0.0;
	/** 免赔额 */
	private double deductible = 0.0;
	/** 计算标志：X代表手工录入保费； 空格代表自动计算保费 */
	private String flag = "";
	/** 批改增减保额（或机动车辆座位数） */
	private double chgQuantity = 0.0;
	/** 批改增减限额 */
	private double chgAmount = 0.0;
	/** 批改增减保费 */
	private double chgPremium = 0.0;
	/** 地域费率 */
	private String regionRate = "";
	/** 酒龄料率 */
	private int drinkRate = 0;
	/** 吸毒因子 */
	private int drunkRate = 0;
	/** 牲畜类别 */
	private String cattleType = "";
	/** 单人限额单价 */
	private double unitPersonLimitAmount = 0.0;
	/** 每人每次死亡或伤残赔偿限额(元)单价 */
	private double unitPersonAmount = 0.0;
	/** 日补贴限额单价 */
	private double unitDayAmountSub = 0.0;
	/** 日补贴限额日数 */
	private long daySub = 0;
	/** 被保险人类型 */
	private String personType = "";
	/** 启动点 */
	private double triggerPoint = 0.0;
	/** 赔付率 */
	private double totalLossRatio = 0.0;
	/** 诉讼费用限额 */
	private double lawsuitAmount = 0.0;
	/** 病床数（间） */
	private long bedNum = 0;
	/** 病床数（间）保费 */
	private double bedPremium = 0.0;
	/** 医院保费 */
	private double hospitalPremium = 0.0;
	/** 企业人员数（位） */
	private long kindWorkerNum = 0;
	/** 企业人员数（位）保费 */
	private double kindWorkerPremium = 0.0;
	/** 医务室数 */
	private long clinicNum = 0;
	/** 医务室数保费 */
	private double clinicPremium = 0.0;
	/** 非医务室数 */
	private long nclinicNum = 0;
	/** 非医务室数保费 */
	private double nclinicPremium = 0.0;
	/** 住院病房数 */
	private long roomNum = 0;
	/** 住院病房数保费 */
	private double roomPremium = 0.0;
	/** 护理人员数 */
	private long nurseNum = 0;
	/** 护理人员数保费 */
	private double nursePremium = 0.0;
	/** 工作面积保费 */
	private double workerPremium = 0.0;
	/** 工作面积(m2) */
	private long workerNum = 0;

	/**
	 * 保单批改号码
	 */
	public void setEndorseNo(String endorseNo) {
		// As in every String setter of this class, the stored value is the result of
		// StringUtils.rightTrim, not the raw argument.
		this.endorseNo = StringUtils.rightTrim(endorseNo);
	}

	public String getEndorseNo() {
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
	 * 险种代码
	 */
	public void setRiskCode(String rIskCode) {
		// The parameter is spelled rIskCode, so the unqualified riskCode on the left is the field.
		// If the parameter were renamed riskCode without adding this., the line would assign the
		// parameter to itself and leave the field unchanged.
		riskCode = StringUtils.rightTrim(rIskCode);
	}

	public String getRiskCode() {
		return riskCode;
	}

	/**
	 * 分类序号
	 */
	public void setItemKindNo(long itemKindNo) {
		this.itemKindNo = itemKindNo;
	}

	public long getItemKindNo() {
		return itemKindNo;
	}

	/**
	 * 险类序号，为0表示属于本险类，否则表明属于不同险类
	 */
	public void setFamilyNo(long familyNo) {
		// Stored as given; the zero-versus-other meaning noted above is neither checked nor acted
		// on here.
		this.familyNo = familyNo;
	}

	public long getFamilyNo() {
		return familyNo;
	}

	/**
	 * 比例险险别
	 */
	public void setRationType(String rationType) {
		this.rationType = StringUtils.rightTrim(rationType);
	}

	public String getRationType() {
		return rationType;
	}

	/**
	 * 险类名称
	 */
	public void setFamilyName(String familyName) {
		this.familyName = StringUtils.rightTrim(familyName);
	}

	public String getFamilyName() {
		return familyName;
	}

	/**
	 * 险别代码
	 */
	public void setKindCode(String kindCode) {
		this.kindCode = StringUtils.rightTrim(kindCode);
	}

	public String getKindCode() {
		return kindCode;
	}

	/**
	 * 险别名称
	 */
	public void setKindName(String kindName) {
		this.kindName = StringUtils.rightTrim(kindName);
	}

	public String getKindName() {
		return kindName;
	}

	/**
	 * 险项序号
	 */
	public void setItemNo(long itemNo) {
		// itemNo and itemKindNo are independent longs, and nothing here keeps them consistent.
		this.itemNo = itemNo;
	}

	public long getItemNo() {
		return itemNo;
	}

	/**
	 * 险项代码
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = StringUtils.rightTrim(itemCode);
	}

	public String getItemCode() {
		return itemCode;
	}

	/**
	 * 险项名称
	 */
	public void setItemDetailName(String itemDetailName) {
		this.itemDetailName = StringUtils.rightTrim(itemDetailName);
	}

	public String getItemDetailName() {
		return itemDetailName;
	}

	/**
	 * 计费方式
	 */
	public void setModeCode(String modeCode) {
		this.modeCode = StringUtils.rightTrim(modeCode);
	}

	public String getModeCode() {
		return modeCode;
	}

	/**
	 * 计费方式名称
	 */
	public void setModeName(String modeName) {
		this.modeName = StringUtils.rightTrim(modeName);
	}

	public String getModeName() {
		return modeName;
	}

	/**
	 * 保险责任起止日期－起
	 */
	public void setStartDate(DateTime startDate) {
		// The cover period is split into startDate/startHour and endDate/endHour, and nothing here
		// checks that the end falls after the start.
		this.startDate = startDate;
	}

	public DateTime getStartDate() {
		return startDate;
	}

	/**
	 * 起保小时（Hour）
	 */
	public void setStartHour(long startHour) {
		// No range check on the hour value.
		this.startHour = startHour;
	}

	public long getStartHour() {
		return startHour;
	}

	/**
	 * 保险责任起止日期－止
	 */
	public void setEndDate(DateTime endDate) {
		this.endDate = endDate;
	}

	public DateTime getEndDate() {
		return endDate;
	}

	/**
	 * 终保小时（Hour）
	 */
	public void setEndHour(long endHour) {
		this.endHour = endHour;
	}

	public long getEndHour() {
		return endHour;
	}

	/**
	 * 车型代码
	 */
	public void setModel(String model) {
		this.model = StringUtils.rightTrim(model);
	}

	public String getModel() {
		return model;
	}

	/**
	 * 购置日期
	 */
	public void setBuyDate(DateTime buyDate) {
		// Stored by reference like every DateTime setter here. A null argument replaces the
		// default new DateTime, and getBuyDate then returns null.
		this.buyDate = buyDate;
	}

	public DateTime getBuyDate() {
		return buyDate;
	}

	/**
	 * 地址序号
	 */
	public void setAddressNo(long addressNo) {
		this.addressNo = addressNo;
	}

	public long getAddressNo() {
		return addressNo;
	}

	/**
	 * 计算标志
	 */
	public void setCalculateFlag(String calculateFlag) {
		this.calculateFlag = StringUtils.rightTrim(calculateFlag);
	}

	public String getCalculateFlag() {
		return calculateFlag;
	}

	/**
	 * 货币代码
	 */
	public void setCurrency(String currency) {
		this.currency = StringUtils.rightTrim(currency);
	}

	public String getCurrency() {
		return currency;
	}

	/**
	 * 单位保额
	 */
	public void setUnitAmount(double unitAmount) {
		this.unitAmount = unitAmount;
	}

	public double getUnitAmount() {
		return unitAmount;
	}

	/**
	 * 数量
	 */
	public void setQuantity(double quantity) {
		// quantity and unitAmount are stored independently. For example, setting unitAmount 1000
		// and quantity 3 leaves amount at its default 0.0 until setAmount is called.
		this.quantity = quantity;
	}

	public double getQuantity() {
		return quantity;
	}

	/**
	 * 数量单位
	 */
	public void setUnit(String unit) {
		this.unit = StringUtils.rightTrim(unit);
	}

	public String getUnit() {
		return unit;
	}

	/**
	 * 赔偿限额
	 */
	public void setValue(double value) {
		// value and amount are separate doubles, with no link kept between them.
		this.value = value;
	}

	public double getValue() {
		return value;
	}

	/**
	 * 保(责)任限额
	 */
	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getAmount() {
		return amount;
	}

	/**
	 * 短期费率适用天数
	 */
	public void setRatePeriod(long ratePeriod) {
		this.ratePeriod = ratePeriod;
	}

	public long getRatePeriod() {
		return ratePeriod;
	}

	/**
	 * 费率
	 */
	public void setRate(double rate) {
		// rate, shortRate, discount and adjustRate are stored raw. Changing rate after setPremium
		// leaves premium at its earlier value.
		this.rate = rate;
	}

	public double getRate() {
		return rate;
	}

	/**
	 * 短期费率对应方式
	 */
	public void setShortRateFlag(String shortRateFlag) {
		this.shortRateFlag = StringUtils.rightTrim(shortRateFlag);
	}

	public String getShortRateFlag() {
		return shortRateFlag;
	}

	/**
	 * 短期费率
	 */
	public void setShortRate(double shortRate) {
		this.shortRate = shortRate;
	}

	public double getShortRate() {
		return shortRate;
	}

	/**
	 * 基本保费
	 */
	public void setBasePremium(double basePremium) {
		this.basePremium = basePremium;
	}

	public double getBasePremium() {
		return basePremium;
	}

	/**
	 * 基准保费
	 */
	public void setBenchMarkPremium(double benchMarkPremium) {
		this.benchMarkPremium = benchMarkPremium;
	}

	public double getBenchMarkPremium() {
		return benchMarkPremium;
	}

	/**
	 * 折扣率
	 */
	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public double getDiscount() {
		return discount;
	}

	/**
	 * 费率调整系数
	 */
	public void setAdjustRate(double adjustRate) {
		this.adjustRate = adjustRate;
	}

	public double getAdjustRate() {
		return adjustRate;
	}

	/**
	 * 应收保费
	 */
	public void setPremium(double premium) {
		// Amounts are doubles, so any sum a caller builds from these fields carries binary
		// rounding; for example, 0.1 + 0.2 yields 0.30000000000000004.
		this.premium = premium;
	}

	public double getPremium() {
		return premium;
	}

	/**
	 * 免赔率(份数)
	 */
	public void setDeductibleRate(double deductibleRate) {
		this.deductibleRate = deductibleRate;
	}

	public double getDeductibleRate() {
		return deductibleRate;
	}

	/**
	 * 免赔额
	 */
	public void setDeductible(double deductible) {
		this.deductible = deductible;
	}

	public double getDeductible() {
		return deductible;
	}

	/**
	 * 计算标志：X代表手工录入保费； 空格代表自动计算保费
	 */
	public void setFlag(String flag) {
		// Goes through StringUtils.rightTrim like the other text fields, so compare against the
		// stored value as rightTrim leaves it, not against the raw marker described above.
		this.flag = StringUtils.rightTrim(flag);
	}

	public String getFlag() {
		return flag;
	}

	/**
	 * 批改增减保额（或机动车辆座位数）
	 */
	public void setChgQuantity(double chgQuantity) {
		// The change values chgQuantity, chgAmount and chgPremium are stored on their own; nothing
		// here adds them to quantity, amount or premium.
		this.chgQuantity = chgQuantity;
	}

	public double getChgQuantity() {
		return chgQuantity;
	}

	/**
	 * 批改增减限额
	 */
	public void setChgAmount(double chgAmount) {
		this.chgAmount = chgAmount;
	}

	public double getChgAmount() {
		return chgAmount;
	}

	/**
	 * 批改增减保费
	 */
	public void setChgPremium(double chgPremium) {
		this.chgPremium = chgPremium;
	}

	public double getChgPremium() {
		return chgPremium;
	}

	/**
	 * 地域费率
	 */
	public void setRegionRate(String regionRate) {
		// Held as text rather than a number, and passed through rightTrim like the other Strings.
		this.regionRate = StringUtils.rightTrim(regionRate);
	}

	public String getRegionRate() {
		return regionRate;
	}

	/**
	 * 酒龄料率
	 */
	public void setDrinkRate(int drinkRate) {
		// drinkRate and drunkRate are int, unlike the long counts elsewhere. A long passed in
		// needs an explicit cast, which wraps values outside the int range.
		this.drinkRate = drinkRate;
	}

	public int getDrinkRate() {
		return drinkRate;
	}

	/**
	 * 吸毒因子
	 */
	public void setDrunkRate(int drunkRate) {
		this.drunkRate = drunkRate;
	}

	public int getDrunkRate() {
		return drunkRate;
	}

	/**
	 * 牲畜类别
	 */
	public void setCattleType(String cattleType) {
		this.cattleType = StringUtils.rightTrim(cattleType);
	}

	public String getCattleType() {
		return cattleType;
	}

	/**
	 * 单人限额单价
	 */
	public void setUnitPersonLimitAmount(double unitPersonLimitAmount) {
		this.unitPersonLimitAmount = unitPersonLimitAmount;
	}

	public double getUnitPersonLimitAmount() {
		return unitPersonLimitAmount;
	}

	/**
	 * 每人每次死亡或伤残赔偿限额(元)单价
	 */
	public void setUnitPersonAmount(double unitPersonAmount) {
		this.unitPersonAmount = unitPersonAmount;
	}

	public double getUnitPersonAmount() {
		return unitPersonAmount;
	}

	/**
	 * 日补贴限额单价
	 */
	public void setUnitDayAmountSub(double unitDayAmountSub) {
		this.unitDayAmountSub = unitDayAmountSub;
	}

	public double getUnitDayAmountSub() {
		return unitDayAmountSub;
	}

	/**
	 * 日补贴限额日数
	 */
	public void setDaySub(long daySub) {
		// daySub and unitDayAmountSub are stored separately; no total is computed from them here.
		this.daySub = daySub;
	}

	public long getDaySub() {
		return daySub;
	}

	/**
	 * 被保险人类型
	 */
	public void setPersonType(String personType) {
		this.personType = StringUtils.rightTrim(personType);
	}

	public String getPersonType() {
		return personType;
	}

	/**
	 * 启动点
	 */
	public void setTriggerPoint(double triggerPoint) {
		this.triggerPoint = triggerPoint;
	}

	public double getTriggerPoint() {
		return triggerPoint;
	}

	/**
	 * 赔付率
	 */
	public void setTotalLossRatio(double totalLossRatio) {
		this.totalLossRatio = totalLossRatio;
	}

	public double getTotalLossRatio() {
		return totalLossRatio;
	}

	/**
	 * 诉讼费用限额
	 */
	public void setLawsuitAmount(double lawsuitAmount) {
		this.lawsuitAmount = lawsuitAmount;
	}

	public double getLawsuitAmount() {
		return lawsuitAmount;
	}

	/**
	 * 病床数（间）
	 */
	public void setBedNum(long bedNum) {
		// Each count here (bedNum, clinicNum, nclinicNum, roomNum, nurseNum, kindWorkerNum,
		// workerNum) has a matching premium field. The pair is set independently and never
		// cross-checked, so bedNum 10 with bedPremium left at 0.0 is accepted.
		this.bedNum = bedNum;
	}

	public long getBedNum() {
		return bedNum;
	}

	/**
	 * 病床数（间）保费
	 */
	public void setBedPremium(double bedPremium) {
		this.bedPremium = bedPremium;
	}

	public double getBedPremium() {
		return bedPremium;
	}

	/**
	 * 医院保费
	 */
	public void setHospitalPremium(double hospitalPremium) {
		// hospitalPremium is a stored value of its own and is not summed from the facility
		// premiums around it.
		this.hospitalPremium = hospitalPremium;
	}

	public double getHospitalPremium() {
		return hospitalPremium;
	}

	/**
	 * 企业人员数（位）
	 */
	public void setKindWorkerNum(long kindWorkerNum) {
		this.kindWorkerNum = kindWorkerNum;
	}

	public long getKindWorkerNum() {
		return kindWorkerNum;
	}

	/**
	 * 企业人员数（位）保费
	 */
	public void setKindWorkerPremium(double kindWorkerPremium) {
		this.kindWorkerPremium = kindWorkerPremium;
	}

	public double getKindWorkerPremium() {
		return kindWorkerPremium;
	}

	/**
	 * 医务室数
	 */
	public void setClinicNum(long clinicNum) {
		this.clinicNum = clinicNum;
	}

	public long getClinicNum() {
		return clinicNum;
	}

	/**
	 * 医务室数保费
	 */
	public void setClinicPremium(double clinicPremium) {
		this.clinicPremium = clinicPremium;
	}

	public double getClinicPremium() {
		return clinicPremium;
	}

	/**
	 * 非医务室数
	 */
	public void setNclinicNum(long nclinicNum) {
		this.nclinicNum = nclinicNum;
	}

	public long getNclinicNum() {
		return nclinicNum;
	}

	/**
	 * 非医务室数保费
	 */
	public void setNclinicPremium(double nclinicPremium) {
		this.nclinicPremium = nclinicPremium;
	}

	public double getNclinicPremium() {
		return nclinicPremium;
	}

	/**
	 * 住院病房数
	 */
	public void setRoomNum(long roomNum) {
		this.roomNum = roomNum;
	}

	public long getRoomNum() {
		return roomNum;
	}

	/**
	 * 住院病房数保费
	 */
	public void setRoomPremium(double roomPremium) {
		this.roomPremium = roomPremium;
	}

	public double getRoomPremium() {
		return roomPremium;
	}

	/**
	 * 护理人员数
	 */
	public void setNurseNum(long nurseNum) {
		this.nurseNum = nurseNum;
	}

	public long getNurseNum() {
		return nurseNum;
	}

	/**
	 * 护理人员数保费
	 */
	public void setNursePremium(double nursePremium) {
		this.nursePremium = nursePremium;
	}

	public double getNursePremium() {
		return nursePremium;
	}

	/**
	 * 工作面积保费
	 */
	public void setWorkerPremium(double workerPremium) {
		this.workerPremium = workerPremium;
	}

	public double getWorkerPremium() {
		return workerPremium;
	}

	/**
	 * 工作面积(m2)
	 */
	public void setWorkerNum(long workerNum) {
		// workerNum is a long, so a fractional area cannot be stored. Setting it from a double
		// needs a cast that drops the fraction; for example, 12.7 becomes 12.
		this.workerNum = workerNum;
	}

	public long getWorkerNum() {
		return workerNum;
	}

}
