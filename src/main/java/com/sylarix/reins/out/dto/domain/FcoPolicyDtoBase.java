/*
 * Holds one record's values as private fields, each with its own setter and getter, and lets the
 * object be serialized with Java's built-in mechanism. Text setters pass their input through
 * StringUtils.rightTrim before storing it, while DateTime and double setters store the argument
 * unchanged. No method reads or changes any field but its own, so setters can be called in any
 * order or not at all. Fields never set keep their defaults: an empty string, a DateTime from its
 * no-argument constructor created when the object is built, or zero.
 */
package com.sylarix.reins.out.dto.domain;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.StringUtils;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so Java computes one from the class's
 * structure; adding, removing or retyping a field changes that value, and streams written before
 * the change no longer deserialize into the new class.
 */
public class FcoPolicyDtoBase implements Serializable {
	/** 通知书号码 域属性 */
    private String noticeNo = "";

	/**
	 * Stores whatever StringUtils.rightTrim returns for p, so the getter may not return the exact
	 * string that was passed in; every String setter in this class follows the same pattern.
	 */
	public void setNoticeNo(String p) {
        this.noticeNo = StringUtils.rightTrim(p);
    }

	public String getNoticeNo() {
        return this.noticeNo;
    }

	/** 保单号码 域属性 */
    private String policyNo = "";

	/**
	 * policyNo and mainPolicyNo are independent fields; nothing here links them or checks one
	 * against the other.
	 */
	public void setPolicyNo(String p) {
        this.policyNo = StringUtils.rightTrim(p);
    }

	public String getPolicyNo() {
        return this.policyNo;
    }

	/** 主保单号码 域属性 */
    private String mainPolicyNo = "";

	public void setMainPolicyNo(String p) {
        this.mainPolicyNo = StringUtils.rightTrim(p);
    }

	public String getMainPolicyNo() {
        return this.mainPolicyNo;
    }

	/** 合同代码 域属性 */
    private String contractNo = "";

	public void setContractNo(String p) {
        this.contractNo = StringUtils.rightTrim(p);
    }

	public String getContractNo() {
        return this.contractNo;
    }

	/** 险类代码 域属性 */
    private String classCode = "";

	public void setClassCode(String p) {
        this.classCode = StringUtils.rightTrim(p);
    }

	public String getClassCode() {
        return this.classCode;
    }

	/** 险种代码 域属性 */
    private String riskCode = "";

	public void setRiskCode(String p) {
        this.riskCode = StringUtils.rightTrim(p);
    }

	public String getRiskCode() {
        return this.riskCode;
    }

	/** 保险公司代码 域属性 */
    private String comCode = "";

	public void setComCode(String p) {
        this.comCode = StringUtils.rightTrim(p);
    }

	public String getComCode() {
        return this.comCode;
    }

	/** 保险公司名称 域属性 */
    private String comName = "";

	public void setComName(String p) {
        this.comName = StringUtils.rightTrim(p);
    }

	public String getComName() {
        return this.comName;
    }

	/** 分保年度 域属性 */
    private String uwYear = "";

	/**
	 * The year is kept as text, so no numeric range or format check happens here, and whatever
	 * string the caller gives comes back after rightTrim.
	 */
	public void setUwYear(String p) {
        this.uwYear = StringUtils.rightTrim(p);
    }

	public String getUwYear() {
        return this.uwYear;
    }

	/** 报告日期 域属性 */
    private DateTime reportDate = new DateTime();

	/**
	 * Unlike the text setters, nothing is trimmed or checked: the DTO keeps the DateTime object it
	 * receives, so caller and DTO share one instance, and passing null replaces the default
	 * instance with null.
	 */
	public void setReportDate(DateTime p) {
        this.reportDate = p;
    }

	/**
	 * Returns the stored DateTime object itself, not a copy, so the caller holds the same instance
	 * this DTO keeps.
	 */
	public DateTime getReportDate() {
        return this.reportDate;
    }

	/** 投保人名称 域属性 */
    private String insuredName = "";

	public void setInsuredName(String p) {
        this.insuredName = StringUtils.rightTrim(p);
    }

	public String getInsuredName() {
        return this.insuredName;
    }

	/** 地区代码 域属性 */
    private String regionCode = "";

	public void setRegionCode(String p) {
        this.regionCode = StringUtils.rightTrim(p);
    }

	public String getRegionCode() {
        return this.regionCode;
    }

	/** 中保险期起期 域属性 */
    private DateTime startDate = new DateTime();

	/**
	 * startDate and endDate are set separately, and nothing here checks that the start comes
	 * before the end; the same holds for the fixed and additional date pairs below.
	 */
	public void setStartDate(DateTime p) {
        this.startDate = p;
    }

	public DateTime getStartDate() {
        return this.startDate;
    }

	/** 中保险期止期 域属性 */
    private DateTime endDate = new DateTime();

	public void setEndDate(DateTime p) {
        this.endDate = p;
    }

	public DateTime getEndDate() {
        return this.endDate;
    }

	/** 固定再保险起期 域属性 */
    private DateTime startFixDate = new DateTime();

	/**
	 * Stores the reference as given, the same way as the other DateTime setters.
	 */
	public void setStartFixDate(DateTime p) {
        this.startFixDate = p;
    }

	public DateTime getStartFixDate() {
        return this.startFixDate;
    }

	/** 固定再保险止期 域属性 */
    private DateTime endFixDate = new DateTime();

	public void setEndFixDate(DateTime p) {
        this.endFixDate = p;
    }

	public DateTime getEndFixDate() {
        return this.endFixDate;
    }

	/** 附加保险起期 域属性 */
    private DateTime startAddDate = new DateTime();

	/**
	 * Stores the reference as given; there is no ordering check against endAddDate.
	 */
	public void setStartAddDate(DateTime p) {
        this.startAddDate = p;
    }

	public DateTime getStartAddDate() {
        return this.startAddDate;
    }

	/** 附加保险止期 域属性 */
    private DateTime endAddDate = new DateTime();

	public void setEndAddDate(DateTime p) {
        this.endAddDate = p;
    }

	public DateTime getEndAddDate() {
        return this.endAddDate;
    }

	/** 经营性质 域属性 */
    private String businessNature = "";

	public void setBusinessNature(String p) {
        this.businessNature = StringUtils.rightTrim(p);
    }

	public String getBusinessNature() {
        return this.businessNature;
    }

	/** 產品性质 域属性 */
    private String productNature = "";

	public void setProductNature(String p) {
        this.productNature = StringUtils.rightTrim(p);
    }

	public String getProductNature() {
        return this.productNature;
    }

	/** 地区带分 域属性 */
    private String region = "";

	public void setRegion(String p) {
        this.region = StringUtils.rightTrim(p);
    }

	public String getRegion() {
        return this.region;
    }

	/** 追述期 域属性 */
    private DateTime retroActive = new DateTime();

	/**
	 * Stored as a DateTime reference like the period dates, with no check against startDate or
	 * endDate.
	 */
	public void setRetroActive(DateTime p) {
        this.retroActive = p;
    }

	public DateTime getRetroActive() {
        return this.retroActive;
    }

	/** 区域标志 域属性 */
    private String regionFlag = "";

	public void setRegionFlag(String p) {
        this.regionFlag = StringUtils.rightTrim(p);
    }

	public String getRegionFlag() {
        return this.regionFlag;
    }

	/** 理赔事故标志 域属性 */
    private String claimFlag = "";

	public void setClaimFlag(String p) {
        this.claimFlag = StringUtils.rightTrim(p);
    }

	public String getClaimFlag() {
        return this.claimFlag;
    }

	/** 风险分区 域属性 */
    private String crestaZone = "";

	public void setCrestaZone(String p) {
        this.crestaZone = StringUtils.rightTrim(p);
    }

	public String getCrestaZone() {
        return this.crestaZone;
    }

	/** 建筑结构 域属性 */
    private String constructStru = "";

	public void setConstructStru(String p) {
        this.constructStru = StringUtils.rightTrim(p);
    }

	public String getConstructStru() {
        return this.constructStru;
    }

	/** 建筑年限 域属性 */
    private double constructAge = 0.00;

	/**
	 * constructAge is a double, so fractional values are kept as they are and negative values are
	 * not rejected.
	 */
	public void setConstructAge(double p) {
        this.constructAge = p;
    }

	public double getConstructAge() {
        return this.constructAge;
    }

	/** 地震等级 域属性 */
    private String quakeGrade = "";

	public void setQuakeGrade(String p) {
        this.quakeGrade = StringUtils.rightTrim(p);
    }

	public String getQuakeGrade() {
        return this.quakeGrade;
    }

	/** 标的名称 域属性 */
    private String itemName = "";

	public void setItemName(String p) {
        this.itemName = StringUtils.rightTrim(p);
    }

	public String getItemName() {
        return this.itemName;
    }

	/** 标的地址 域属性 */
    private String itemAddr = "";

	public void setItemAddr(String p) {
        this.itemAddr = StringUtils.rightTrim(p);
    }

	public String getItemAddr() {
        return this.itemAddr;
    }

	/** 运输方式 域属性 */
    private String transMode = "";

	public void setTransMode(String p) {
        this.transMode = StringUtils.rightTrim(p);
    }

	public String getTransMode() {
        return this.transMode;
    }

	/** 载运工具代码 域属性 */
    private String conveyCode = "";

	public void setConveyCode(String p) {
        this.conveyCode = StringUtils.rightTrim(p);
    }

	public String getConveyCode() {
        return this.conveyCode;
    }

	/** 载运工具名称 域属性 */
    private String conveyName = "";

	public void setConveyName(String p) {
        this.conveyName = StringUtils.rightTrim(p);
    }

	public String getConveyName() {
        return this.conveyName;
    }

	/** 载运工具类型 域属性 */
    private String conveyType = "";

	public void setConveyType(String p) {
        this.conveyType = StringUtils.rightTrim(p);
    }

	public String getConveyType() {
        return this.conveyType;
    }

	/** 载运工具标志 域属性 */
    private String conveyFlag = "";

	public void setConveyFlag(String p) {
        this.conveyFlag = StringUtils.rightTrim(p);
    }

	public String getConveyFlag() {
        return this.conveyFlag;
    }

	/** 建造年份 域属性 */
    private String makeYear = "";

	/**
	 * The year is held as text, not as a number, so no range check applies.
	 */
	public void setMakeYear(String p) {
        this.makeYear = StringUtils.rightTrim(p);
    }

	public String getMakeYear() {
        return this.makeYear;
    }

	/** 航线里程 域属性 */
    private String distance = "";

	/**
	 * distance is text even though it holds a length, so arithmetic on it needs parsing by the
	 * caller.
	 */
	public void setDistance(String p) {
        this.distance = StringUtils.rightTrim(p);
    }

	public String getDistance() {
        return this.distance;
    }

	/** 载运工具等级 域属性 */
    private String conveyGrade = "";

	public void setConveyGrade(String p) {
        this.conveyGrade = StringUtils.rightTrim(p);
    }

	public String getConveyGrade() {
        return this.conveyGrade;
    }

	/** 吨位 域属性 */
    private double tonnage = 0.00;

	/**
	 * tonnage and loadTon are independent; a loadTon larger than tonnage is accepted unchanged.
	 */
	public void setTonnage(double p) {
        this.tonnage = p;
    }

	public double getTonnage() {
        return this.tonnage;
    }

	/** 允许载重 域属性 */
    private double loadTon = 0.00;

	public void setLoadTon(double p) {
        this.loadTon = p;
    }

	public double getLoadTon() {
        return this.loadTon;
    }

	/** 币种 域属性 */
    private String currency = "";

	public void setCurrency(String p) {
        this.currency = StringUtils.rightTrim(p);
    }

	public String getCurrency() {
        return this.currency;
    }

	/** 保险金额 域属性 */
    private double amount = 0.00;

	/**
	 * Held as a double, so a decimal amount such as 0.1 is stored as its nearest binary value; the
	 * 0.00 initializer is simply 0.0 and fixes no scale.
	 */
	public void setAmount(double p) {
        this.amount = p;
    }

	public double getAmount() {
        return this.amount;
    }

	/** 累计限额 域属性 */
    private double sumAccumulate = 0.00;

	public void setSumAccumulate(double p) {
        this.sumAccumulate = p;
    }

	public double getSumAccumulate() {
        return this.sumAccumulate;
    }

	/** 每次事故限额 域属性 */
    private double sumSale = 0.00;

	/**
	 * sumSale and sumAccumulate are separate values; nothing enforces that the per-event figure
	 * stays within the accumulated one.
	 */
	public void setSumSale(double p) {
        this.sumSale = p;
    }

	public double getSumSale() {
        return this.sumSale;
    }

	/** 保险费率 域属性 */
    private double rate = 0.0000;

	/**
	 * The 0.0000 initializer equals 0.0; the four zeros set no precision, and any double,
	 * including negatives, is accepted.
	 */
	public void setRate(double p) {
        this.rate = p;
    }

	public double getRate() {
        return this.rate;
    }

	/** 保险费 域属性 */
    private double premium = 0.00;

	/**
	 * premium is not derived from amount and rate: with amount 1000 and rate 0.002, premium stays
	 * 0 until this setter is called.
	 */
	public void setPremium(double p) {
        this.premium = p;
    }

	public double getPremium() {
        return this.premium;
    }

	/** 佣金比例 域属性 */
    private double brokerageRate = 0.00;

	public void setBrokerageRate(double p) {
        this.brokerageRate = p;
    }

	public double getBrokerageRate() {
        return this.brokerageRate;
    }

	/** 佣金 域属性 */
    private double brokerage = 0.00;

	/**
	 * brokerage is not computed from brokerageRate and premium; each of the three must be set on
	 * its own.
	 */
	public void setBrokerage(double p) {
        this.brokerage = p;
    }

	public double getBrokerage() {
        return this.brokerage;
    }

	/** 净保费 域属性 */
    private double netPremium = 0.00;

	/**
	 * netPremium is stored as given and is not recalculated from premium minus brokerage.
	 */
	public void setNetPremium(double p) {
        this.netPremium = p;
    }

	public double getNetPremium() {
        return this.netPremium;
    }

	/** 不执行清单代码 域属性 */
    private String riskKind = "";

	public void setRiskKind(String p) {
        this.riskKind = StringUtils.rightTrim(p);
    }

	public String getRiskKind() {
        return this.riskKind;
    }

	/** 不执行清单描述 域属性 */
    private String nopayDesc = "";

	public void setNopayDesc(String p) {
        this.nopayDesc = StringUtils.rightTrim(p);
    }

	public String getNopayDesc() {
        return this.nopayDesc;
    }

	/** 保费分期数 域属性 */
    private double payTimes = 0;

	/**
	 * A count kept in a double; the default literal 0 widens to 0.0, a value of 3 comes back as
	 * 3.0, and fractional input is not rejected.
	 */
	public void setPayTimes(double p) {
        this.payTimes = p;
    }

	public double getPayTimes() {
        return this.payTimes;
    }

	/** 批单分期数 域属性 */
    private double endorTimes = 0;

	/**
	 * Same double-held count as payTimes, with the same widening and no integer check.
	 */
	public void setEndorTimes(double p) {
        this.endorTimes = p;
    }

	public double getEndorTimes() {
        return this.endorTimes;
    }

	/** 业务标志 域属性 */
    private String businessFlag = "";

	public void setBusinessFlag(String p) {
        this.businessFlag = StringUtils.rightTrim(p);
    }

	public String getBusinessFlag() {
        return this.businessFlag;
    }

	/** 特殊保险标志 域属性 */
    private String remarks = "";

	public void setRemarks(String p) {
        this.remarks = StringUtils.rightTrim(p);
    }

	public String getRemarks() {
        return this.remarks;
    }

	/** 保单录入机构 域属性 */
    private String makeComCode = "";

	public void setMakeComCode(String p) {
        this.makeComCode = StringUtils.rightTrim(p);
    }

	public String getMakeComCode() {
        return this.makeComCode;
    }

	/** 创建人员代码 域属性 */
    private String createrCode = "";

	public void setCreaterCode(String p) {
        this.createrCode = StringUtils.rightTrim(p);
    }

	public String getCreaterCode() {
        return this.createrCode;
    }

	/** 创建时间 域属性 */
    private String createDTime = "";

	/**
	 * Unlike the DateTime fields, the creation time is kept as text and passes only through
	 * rightTrim, so no date parsing or format check happens.
	 */
	public void setCreateDTime(String p) {
        this.createDTime = StringUtils.rightTrim(p);
    }

	public String getCreateDTime() {
        return this.createDTime;
    }

	/** 更新人员代码 域属性 */
    private String updaterCode = "";

	public void setUpdaterCode(String p) {
        this.updaterCode = StringUtils.rightTrim(p);
    }

	public String getUpdaterCode() {
        return this.updaterCode;
    }

	/** 更新时间 域属性 */
    private String updateDTime = "";

	/**
	 * Text like createDTime; nothing here compares it with the creation time or sets it
	 * automatically.
	 */
	public void setUpdateDTime(String p) {
        this.updateDTime = StringUtils.rightTrim(p);
    }

	public String getUpdateDTime() {
        return this.updateDTime;
    }

	/** 标志 域属性 */
    private String flag = "";

	/**
	 * The last field of the record; like every other String setter, it stores the rightTrim result
	 * for p.
	 */
	public void setFlag(String p) {
        this.flag = StringUtils.rightTrim(p);
    }

	public String getFlag() {
        return this.flag;
    }

}
