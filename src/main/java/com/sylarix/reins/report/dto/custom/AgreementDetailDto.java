/*
 * Carries one detail row of agreement data: policy identity, cover dates, rates and premiums, risk
 * and kind codes, split material and third amounts, claim limits and vessel particulars. Every
 * member is a field with a matching getter and setter that stores or returns the value as given.
 * Any relation between fields must therefore be kept by whoever fills the object.
 */
package com.sylarix.reins.report.dto.custom;

import com.sylarix.sysframework.common.datatype.DateTime;

public class AgreementDetailDto {
	private String serialNo ;
	private String policyNo;
	private String insuredName;
	/**
	 * Both dates use the framework DateTime type, a different declared type from the
	 * java.util.Date used by ShareAmountOfLargeDto and SharePaidOfLargeDto.
	 */
	private DateTime startDate ;
	private DateTime endDate ;
	/**
	 * Nothing here derives repremium from premium, baseRate or shareRate. For example, premium
	 * 1000 with shareRate 0.2 leaves repremium at 0.0 until setRepremium is called.
	 */
	private double baseRate;
	private double shareRate;
	private double repremium;
	private String item;
	
	private String riskCode;
	//金额
	private double amount;
	//费率
	private double rate;
	//保费
	private double premium;
	
	private String codeCName;
	
	/**
	 * The material and third amounts and rates are stored apart from amount and rate, and no
	 * method checks that they add up to them.
	 */
	private double materialAmount;
	private double thirdAmount;
	private double materialRate;
	private double thirdRate;
	//险别代码
	private String kindCode;
	
	//赔付限额条件
	private double perLimit;
	/**
	 * perLimit and sumLimit are independent doubles. No check keeps perLimit at or below sumLimit,
	 * and 0.0 is the unset value.
	 */
	private double sumLimit;
	
	//船名称
	private String shipCName;
	//建造年
	private String makeYearMonth;
	//船级
	private String shipType;
	//吨位
	private double tonCount;
	//构造(或甲级或钢或木)
	private String shipStruct;
	//航程
	private String sailAreaName;
	
	
	public String getItem() {
		return item;
	}
	public void setItem(String item) {
		this.item = item;
	}
	public double getRate() {
		return rate;
	}
	public void setRate(double rate) {
		this.rate = rate;
	}
	public String getSerialNo() {
		return serialNo;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public double getBaseRate() {
		return baseRate;
	}
	public void setBaseRate(double baseRate) {
		this.baseRate = baseRate;
	}
	/**
	 * getStartDate and getEndDate return the stored DateTime reference itself; no copy is made
	 * here.
	 */
	public DateTime getEndDate() {
		return endDate;
	}
	public void setEndDate(DateTime endDate) {
		this.endDate = endDate;
	}
	public String getInsuredName() {
		return insuredName;
	}
	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}
	public String getPolicyNo() {
		return policyNo;
	}
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
	public double getPremium() {
		return premium;
	}
	public void setPremium(double premium) {
		this.premium = premium;
	}
	public double getRepremium() {
		return repremium;
	}
	public void setRepremium(double repremium) {
		this.repremium = repremium;
	}
	public String getRiskCode() {
		return riskCode;
	}
	public void setRiskCode(String riskCode) {
		this.riskCode = riskCode;
	}
	public double getShareRate() {
		return shareRate;
	}
	public void setShareRate(double shareRate) {
		this.shareRate = shareRate;
	}
	public DateTime getStartDate() {
		return startDate;
	}
	public void setStartDate(DateTime startDate) {
		this.startDate = startDate;
	}
	public String getCodeCName() {
		return codeCName;
	}
	public void setCodeCName(String codeCName) {
		this.codeCName = codeCName;
	}
	public double getMaterialAmount() {
		return materialAmount;
	}
	public void setMaterialAmount(double materialAmount) {
		this.materialAmount = materialAmount;
	}
	public double getMaterialRate() {
		return materialRate;
	}
	public void setMaterialRate(double materialRate) {
		this.materialRate = materialRate;
	}
	public double getThirdAmount() {
		return thirdAmount;
	}
	public void setThirdAmount(double thirdAmount) {
		this.thirdAmount = thirdAmount;
	}
	public double getThirdRate() {
		return thirdRate;
	}
	public void setThirdRate(double thirdRate) {
		this.thirdRate = thirdRate;
	}
	public String getKindCode() {
		return kindCode;
	}
	public void setKindCode(String kindCode) {
		this.kindCode = kindCode;
	}
	public double getPerLimit() {
		return perLimit;
	}
	public void setPerLimit(double perLimit) {
		this.perLimit = perLimit;
	}
	public double getSumLimit() {
		return sumLimit;
	}
	public void setSumLimit(double sumLimit) {
		this.sumLimit = sumLimit;
	}
	public String getSailAreaName() {
		return sailAreaName;
	}
	public void setSailAreaName(String sailAreaName) {
		this.sailAreaName = sailAreaName;
	}
	/**
	 * The build year and month are kept as a String, so no parsing or format check takes place,
	 * and the value comes back exactly as it was set.
	 */
	public String getMakeYearMonth() {
		return makeYearMonth;
	}
	public void setMakeYearMonth(String makeYearMonth) {
		this.makeYearMonth = makeYearMonth;
	}
	public String getShipCName() {
		return shipCName;
	}
	public void setShipCName(String shipCName) {
		this.shipCName = shipCName;
	}
	public String getShipStruct() {
		return shipStruct;
	}
	public void setShipStruct(String shipStruct) {
		this.shipStruct = shipStruct;
	}
	public String getShipType() {
		return shipType;
	}
	public void setShipType(String shipType) {
		this.shipType = shipType;
	}
	/**
	 * tonCount is a double, so fractional tonnage is kept, and an unset ship reads 0.0.
	 */
	public double getTonCount() {
		return tonCount;
	}
	public void setTonCount(double tonCount) {
		this.tonCount = tonCount;
	}
}
