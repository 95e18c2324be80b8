/*
 * Models one item kind row as a mutable bean that PrpCitemKindOriginSchema and PrpCPitemKindSchema
 * reuse unchanged, so a field added here appears in all three. The constructor fills every field
 * with "" or 0, and setters and getters give access one field at a time. setSchema overwrites the
 * whole object from another instance, and clone yields a second object of the same runtime class.
 * Field values are never parsed, validated or cross-checked, and no method depends on another
 * having run first.
 */
package com.sylarix.reins.in.schema;

import com.sylarix.utility.string.Str;

import java.io.Serializable;

/**
 * Holds one item kind record of the inward tables (prpcitemkindreinsin and the origin and copy tables
 * of the same layout) as a plain bean. Text fields pass through Str.rightTrim when set and when read;
 * amounts and rates stay as unparsed text; only DrinkRate, DrunkRate and DaySub are int.
 */
public class PrpCitemKindSchema implements Serializable, Cloneable {
	/**
	 * Fields keep their capitalised names, and each setter parameter has the same name as its
	 * field, so the setters must write this.X; without "this." the assignment would only change
	 * the parameter.
	 */
	private String PolicyNo;
	private String RiskCode;
	private String ItemKindNo;
	private String FamilyNo;
	private String FamilyName;
	private String RationType;
	private String KindCode;
	private String KindName;
	private String ItemNo;
	private String ItemCode;
	private String ItemDetailName;
	private String ModeCode;
	private String ModeName;
	/**
	 * Dates and hours are kept as text. Nothing parses or compares them, so a StartDate later than
	 * EndDate is accepted.
	 */
	private String StartDate;
	private String StartHour;
	private String EndDate;
	private String EndHour;
	private String Model;
	private String BuyDate;
	private String AddressNo;
	private String CalculateFlag;
	private String Currency;
	/**
	 * UnitAmount through Premium are numbers kept as text. A caller doing arithmetic must parse
	 * them, and since an unset field holds "", Double.parseDouble on it throws
	 * NumberFormatException.
	 */
	private String UnitAmount;
	private String Quantity;
	private String Unit;
	private String Value;
	private String Amount;
	private String RatePeriod;
	private String Rate;
	private String ShortRateFlag;
	private String ShortRate;
	private String BasePremium;
	private String BenchMarkPremium;
	private String Discount;
	private String AdjustRate;
	private String Premium;
	private String TriggerPoint;
	private String TotalLossRatio;
	private String DeductibleRate;
	private String Deductible;
	private String Flag;
	private String RegionRate;
	/**
	 * These int fields default to 0, so an unset value cannot be told apart from one really set to
	 * 0.
	 */
	private int DrinkRate;
	private int DrunkRate;
	/**
	 * Text, like the amounts, even though it sits between the int fields.
	 */
	private String UnitDayAmountSub;
	private int DaySub;
	private String CattleType;
	private String UnitPersonLimitAmount;
	private String UnitPersonAmount;
	private String PersonType;
	private String LawSuitAmount;
	/**
	 * BedNum and the other Num fields are counts held as text, so "" rather than 0 marks them as
	 * unset.
	 */
	private String BedNum;
	private String BedPremium;
	private String HospitalPremium;
	private String KindWorkerNum;
	private String KindWorkerPremium;
	private String ClinicNum;
	private String ClinicPremium;
	private String NClinicNum;
	private String NClinicPremium;
	private String RoomNum;
	private String RoomPremium;
	private String NurseNum;
	private String NursePremium;
	private String WorkerPremium;
	private String WorkerNum;
	/**
	 * Last field; the constructor and setSchema both end with it, and a new field must be added to
	 * both or it will start null and be skipped by copies.
	 */
	private String ClassCode;

	/**
	 * The stored value is whatever Str.rightTrim returns for the argument, including for null, and
	 * every String setter below follows the same rule.
	 */
	public void setPolicyNo(String PolicyNo) {
		this.PolicyNo = Str.rightTrim(PolicyNo);
	}

	/**
	 * Trims again on read, so a value that reached the field without its setter, as in setSchema,
	 * is still returned through Str.rightTrim.
	 */
	public String getPolicyNo() {
		return Str.rightTrim(PolicyNo);
	}

	public void setRiskCode(String RiskCode) {
		this.RiskCode = Str.rightTrim(RiskCode);
	}

	public String getRiskCode() {
		return Str.rightTrim(RiskCode);
	}

	public void setItemKindNo(String ItemKindNo) {
		this.ItemKindNo = Str.rightTrim(ItemKindNo);
	}

	public String getItemKindNo() {
		return Str.rightTrim(ItemKindNo);
	}

	public void setFamilyNo(String FamilyNo) {
		this.FamilyNo = Str.rightTrim(FamilyNo);
	}

	public String getFamilyNo() {
		return Str.rightTrim(FamilyNo);
	}

	public void setFamilyName(String FamilyName) {
		this.FamilyName = Str.rightTrim(FamilyName);
	}

	public String getFamilyName() {
		return Str.rightTrim(FamilyName);
	}

	public void setRationType(String RationType) {
		this.RationType = Str.rightTrim(RationType);
	}

	public String getRationType() {
		return Str.rightTrim(RationType);
	}

	public void setKindCode(String KindCode) {
		this.KindCode = Str.rightTrim(KindCode);
	}

	public String getKindCode() {
		return Str.rightTrim(KindCode);
	}

	public void setKindName(String KindName) {
		this.KindName = Str.rightTrim(KindName);
	}

	public String getKindName() {
		return Str.rightTrim(KindName);
	}

	public void setItemNo(String ItemNo) {
		this.ItemNo = Str.rightTrim(ItemNo);
	}

	public String getItemNo() {
		return Str.rightTrim(ItemNo);
	}

	public void setItemCode(String ItemCode) {
		this.ItemCode = Str.rightTrim(ItemCode);
	}

	public String getItemCode() {
		return Str.rightTrim(ItemCode);
	}

	public void setItemDetailName(String ItemDetailName) {
		this.ItemDetailName = Str.rightTrim(ItemDetailName);
	}

	public String getItemDetailName() {
		return Str.rightTrim(ItemDetailName);
	}

	public void setModeCode(String ModeCode) {
		this.ModeCode = Str.rightTrim(ModeCode);
	}

	public String getModeCode() {
		return Str.rightTrim(ModeCode);
	}

	public void setModeName(String ModeName) {
		this.ModeName = Str.rightTrim(ModeName);
	}

	public String getModeName() {
		return Str.rightTrim(ModeName);
	}

	public void setStartDate(String StartDate) {
		this.StartDate = Str.rightTrim(StartDate);
	}

	public String getStartDate() {
		return Str.rightTrim(StartDate);
	}

	public void setStartHour(String StartHour) {
		this.StartHour = Str.rightTrim(StartHour);
	}

	public String getStartHour() {
		return Str.rightTrim(StartHour);
	}

	public void setEndDate(String EndDate) {
		this.EndDate = Str.rightTrim(EndDate);
	}

	public String getEndDate() {
		return Str.rightTrim(EndDate);
	}

	public void setEndHour(String EndHour) {
		this.EndHour = Str.rightTrim(EndHour);
	}

	public String getEndHour() {
		return Str.rightTrim(EndHour);
	}

	public void setModel(String Model) {
		this.Model = Str.rightTrim(Model);
	}

	public String getModel() {
		return Str.rightTrim(Model);
	}

	public void setBuyDate(String BuyDate) {
		this.BuyDate = Str.rightTrim(BuyDate);
	}

	public String getBuyDate() {
		return Str.rightTrim(BuyDate);
	}

	public void setAddressNo(String AddressNo) {
		this.AddressNo = Str.rightTrim(AddressNo);
	}

	public String getAddressNo() {
		return Str.rightTrim(AddressNo);
	}

	public void setCalculateFlag(String CalculateFlag) {
		this.CalculateFlag = Str.rightTrim(CalculateFlag);
	}

	public String getCalculateFlag() {
		return Str.rightTrim(CalculateFlag);
	}

	public void setCurrency(String Currency) {
		this.Currency = Str.rightTrim(Currency);
	}

	public String getCurrency() {
		return Str.rightTrim(Currency);
	}

	public void setUnitAmount(String UnitAmount) {
		this.UnitAmount = Str.rightTrim(UnitAmount);
	}

	public String getUnitAmount() {
		return Str.rightTrim(UnitAmount);
	}

	public void setQuantity(String Quantity) {
		this.Quantity = Str.rightTrim(Quantity);
	}

	public String getQuantity() {
		return Str.rightTrim(Quantity);
	}

	public void setUnit(String Unit) {
		this.Unit = Str.rightTrim(Unit);
	}

	public String getUnit() {
		return Str.rightTrim(Unit);
	}

	public void setValue(String Value) {
		this.Value = Str.rightTrim(Value);
	}

	public String getValue() {
		return Str.rightTrim(Value);
	}

	/**
	 * For example, setAmount("1000.00") keeps text, and getAmount returns that text, never a
	 * number.
	 */
	public void setAmount(String Amount) {
		this.Amount = Str.rightTrim(Amount);
	}

	public String getAmount() {
		return Str.rightTrim(Amount);
	}

	public void setRatePeriod(String RatePeriod) {
		this.RatePeriod = Str.rightTrim(RatePeriod);
	}

	public String getRatePeriod() {
		return Str.rightTrim(RatePeriod);
	}

	/**
	 * Rate, ShortRate, AdjustRate, DeductibleRate and RegionRate are all text, and none is
	 * converted or compared with the int DrinkRate or DrunkRate.
	 */
	public void setRate(String Rate) {
		this.Rate = Str.rightTrim(Rate);
	}

	public String getRate() {
		return Str.rightTrim(Rate);
	}

	public void setShortRateFlag(String ShortRateFlag) {
		this.ShortRateFlag = Str.rightTrim(ShortRateFlag);
	}

	public String getShortRateFlag() {
		return Str.rightTrim(ShortRateFlag);
	}

	public void setShortRate(String ShortRate) {
		this.ShortRate = Str.rightTrim(ShortRate);
	}

	public String getShortRate() {
		return Str.rightTrim(ShortRate);
	}

	public void setBasePremium(String BasePremium) {
		this.BasePremium = Str.rightTrim(BasePremium);
	}

	public String getBasePremium() {
		return Str.rightTrim(BasePremium);
	}

	public void setBenchMarkPremium(String BenchMarkPremium) {
		this.BenchMarkPremium = Str.rightTrim(BenchMarkPremium);
	}

	public String getBenchMarkPremium() {
		return Str.rightTrim(BenchMarkPremium);
	}

	public void setDiscount(String Discount) {
		this.Discount = Str.rightTrim(Discount);
	}

	public String getDiscount() {
		return Str.rightTrim(Discount);
	}

	public void setAdjustRate(String AdjustRate) {
		this.AdjustRate = Str.rightTrim(AdjustRate);
	}

	public String getAdjustRate() {
		return Str.rightTrim(AdjustRate);
	}

	/**
	 * Premium is independent of BasePremium, BenchMarkPremium, Discount and AdjustRate; no method
	 * recomputes it from them.
	 */
	public void setPremium(String Premium) {
		this.Premium = Str.rightTrim(Premium);
	}

	public String getPremium() {
		return Str.rightTrim(Premium);
	}

	public void setTriggerPoint(String TriggerPoint) {
		this.TriggerPoint = Str.rightTrim(TriggerPoint);
	}

	public String getTriggerPoint() {
		return Str.rightTrim(TriggerPoint);
	}

	public void setTotalLossRatio(String TotalLossRatio) {
		this.TotalLossRatio = Str.rightTrim(TotalLossRatio);
	}

	public String getTotalLossRatio() {
		return Str.rightTrim(TotalLossRatio);
	}

	public void setDeductibleRate(String DeductibleRate) {
		this.DeductibleRate = Str.rightTrim(DeductibleRate);
	}

	public String getDeductibleRate() {
		return Str.rightTrim(DeductibleRate);
	}

	public void setDeductible(String Deductible) {
		this.Deductible = Str.rightTrim(Deductible);
	}

	public String getDeductible() {
		return Str.rightTrim(Deductible);
	}

	public void setFlag(String Flag) {
		this.Flag = Str.rightTrim(Flag);
	}

	public String getFlag() {
		return Str.rightTrim(Flag);
	}

	public void setRegionRate(String RegionRate) {
		this.RegionRate = Str.rightTrim(RegionRate);
	}

	public String getRegionRate() {
		return Str.rightTrim(RegionRate);
	}

	/**
	 * Stored as given, with no trimming or range check, so negative values are accepted.
	 */
	public void setDrinkRate(int DrinkRate) {
		this.DrinkRate = DrinkRate;
	}

	/**
	 * Returns the stored int directly; there is no Str.rightTrim step as with the text getters.
	 */
	public int getDrinkRate() {
		return DrinkRate;
	}

	public void setDrunkRate(int DrunkRate) {
		this.DrunkRate = DrunkRate;
	}

	public int getDrunkRate() {
		return DrunkRate;
	}

	/**
	 * Goes through Str.rightTrim like the other text fields, unlike the int DaySub next to it.
	 */
	public void setUnitDayAmountSub(String UnitDayAmountSub) {
		this.UnitDayAmountSub = Str.rightTrim(UnitDayAmountSub);
	}

	public String getUnitDayAmountSub() {
		return Str.rightTrim(UnitDayAmountSub);
	}

	/**
	 * Stored as given; 0 stays the value until a setter runs.
	 */
	public void setDaySub(int DaySub) {
		this.DaySub = DaySub;
	}

	public int getDaySub() {
		return DaySub;
	}

	public void setCattleType(String CattleType) {
		this.CattleType = Str.rightTrim(CattleType);
	}

	public String getCattleType() {
		return Str.rightTrim(CattleType);
	}

	public void setUnitPersonLimitAmount(String UnitPersonLimitAmount) {
		this.UnitPersonLimitAmount = Str.rightTrim(UnitPersonLimitAmount);
	}

	public String getUnitPersonLimitAmount() {
		return Str.rightTrim(UnitPersonLimitAmount);
	}

	public void setUnitPersonAmount(String UnitPersonAmount) {
		this.UnitPersonAmount = Str.rightTrim(UnitPersonAmount);
	}

	public String getUnitPersonAmount() {
		return Str.rightTrim(UnitPersonAmount);
	}

	public void setPersonType(String PersonType) {
		this.PersonType = Str.rightTrim(PersonType);
	}

	public String getPersonType() {
		return Str.rightTrim(PersonType);
	}

	public void setLawSuitAmount(String LawSuitAmount) {
		this.LawSuitAmount = Str.rightTrim(LawSuitAmount);
	}

	public String getLawSuitAmount() {
		return Str.rightTrim(LawSuitAmount);
	}

	public void setBedNum(String BedNum) {
		this.BedNum = Str.rightTrim(BedNum);
	}

	public String getBedNum() {
		return Str.rightTrim(BedNum);
	}

	public void setBedPremium(String BedPremium) {
		this.BedPremium = Str.rightTrim(BedPremium);
	}

	public String getBedPremium() {
		return Str.rightTrim(BedPremium);
	}

	public void setHospitalPremium(String HospitalPremium) {
		this.HospitalPremium = Str.rightTrim(HospitalPremium);
	}

	public String getHospitalPremium() {
		return Str.rightTrim(HospitalPremium);
	}

	public void setKindWorkerNum(String KindWorkerNum) {
		this.KindWorkerNum = Str.rightTrim(KindWorkerNum);
	}

	public String getKindWorkerNum() {
		return Str.rightTrim(KindWorkerNum);
	}

	public void setKindWorkerPremium(String KindWorkerPremium) {
		this.KindWorkerPremium = Str.rightTrim(KindWorkerPremium);
	}

	public String getKindWorkerPremium() {
		return Str.rightTrim(KindWorkerPremium);
	}

	public void setClinicNum(String ClinicNum) {
		this.ClinicNum = Str.rightTrim(ClinicNum);
	}

	public String getClinicNum() {
		return Str.rightTrim(ClinicNum);
	}

	public void setClinicPremium(String ClinicPremium) {
		this.ClinicPremium = Str.rightTrim(ClinicPremium);
	}

	public String getClinicPremium() {
		return Str.rightTrim(ClinicPremium);
	}

	public void setNClinicNum(String NClinicNum) {
		this.NClinicNum = Str.rightTrim(NClinicNum);
	}

	public String getNClinicNum() {
		return Str.rightTrim(NClinicNum);
	}

	public void setNClinicPremium(String NClinicPremium) {
		this.NClinicPremium = Str.rightTrim(NClinicPremium);
	}

	public String getNClinicPremium() {
		return Str.rightTrim(NClinicPremium);
	}

	public void setRoomNum(String RoomNum) {
		this.RoomNum = Str.rightTrim(RoomNum);
	}

	public String getRoomNum() {
		return Str.rightTrim(RoomNum);
	}

	public void setRoomPremium(String RoomPremium) {
		this.RoomPremium = Str.rightTrim(RoomPremium);
	}

	public String getRoomPremium() {
		return Str.rightTrim(RoomPremium);
	}

	public void setNurseNum(String NurseNum) {
		this.NurseNum = Str.rightTrim(NurseNum);
	}

	public String getNurseNum() {
		return Str.rightTrim(NurseNum);
	}

	public void setNursePremium(String NursePremium) {
		this.NursePremium = Str.rightTrim(NursePremium);
	}

	public String getNursePremium() {
		return Str.rightTrim(NursePremium);
	}

	public void setWorkerPremium(String WorkerPremium) {
		this.WorkerPremium = Str.rightTrim(WorkerPremium);
	}

	public String getWorkerPremium() {
		return Str.rightTrim(WorkerPremium);
	}

	public void setWorkerNum(String WorkerNum) {
		this.WorkerNum = Str.rightTrim(WorkerNum);
	}

	public String getWorkerNum() {
		return Str.rightTrim(WorkerNum);
	}

	/**
	 * Same rule as the other text setters; the field is also copied last by setSchema.
	 */
	public void setClassCode(String ClassCode) {
		this.ClassCode = Str.rightTrim(ClassCode);
	}

	public String getClassCode() {
		return Str.rightTrim(ClassCode);
	}

	/**
	 * A field-by-field copy; every field is a String or a number, so nothing is shared.
	 */
	public Object clone() throws CloneNotSupportedException {
		// Object.clone keeps the runtime class, so cloning a PrpCPitemKindSchema yields a
		// PrpCPitemKindSchema. Because this class implements Cloneable, the call does not throw.
		return super.clone();
	}

	/**
	 * Copies every field of iSchema into this object.
	 */
	public void setSchema(PrpCitemKindSchema iSchema) {
		// Assigns raw fields and skips the setters. Private fields of iSchema are reachable
		// because it is the same class, subclass instances work on either side, and a null iSchema
		// throws NullPointerException here before any field changes.
		this.PolicyNo = iSchema.PolicyNo;
		this.RiskCode = iSchema.RiskCode;
		this.ItemKindNo = iSchema.ItemKindNo;
		this.FamilyNo = iSchema.FamilyNo;
		this.FamilyName = iSchema.FamilyName;
		this.RationType = iSchema.RationType;
		this.KindCode = iSchema.KindCode;
		this.KindName = iSchema.KindName;
		this.ItemNo = iSchema.ItemNo;
		this.ItemCode = iSchema.ItemCode;
		this.ItemDetailName = iSchema.ItemDetailName;
		this.ModeCode = iSchema.ModeCode;
		this.ModeName = iSchema.ModeName;
		this.StartDate = iSchema.StartDate;
		this.StartHour = iSchema.StartHour;
		this.EndDate = iSchema.EndDate;
		this.EndHour = iSchema.EndHour;
		this.Model = iSchema.Model;
		this.BuyDate = iSchema.BuyDate;
		this.AddressNo = iSchema.AddressNo;
		this.CalculateFlag = iSchema.CalculateFlag;
		this.Currency = iSchema.Currency;
		this.UnitAmount = iSchema.UnitAmount;
		this.Quantity = iSchema.Quantity;
		this.Unit = iSchema.Unit;
		this.Value = iSchema.Value;
		this.Amount = iSchema.Amount;
		this.RatePeriod = iSchema.RatePeriod;
		this.Rate = iSchema.Rate;
		this.ShortRateFlag = iSchema.ShortRateFlag;
		this.ShortRate = iSchema.ShortRate;
		this.BasePremium = iSchema.BasePremium;
		this.BenchMarkPremium = iSchema.BenchMarkPremium;
		this.Discount = iSchema.Discount;
		this.AdjustRate = iSchema.AdjustRate;
		this.Premium = iSchema.Premium;
		this.TriggerPoint = iSchema.TriggerPoint;
		this.TotalLossRatio = iSchema.TotalLossRatio;
		this.DeductibleRate = iSchema.DeductibleRate;
		this.Deductible = iSchema.Deductible;
		this.Flag = iSchema.Flag;
		this.RegionRate = iSchema.RegionRate;
		// The int fields copy by value, so later changes to iSchema never reach this object.
		this.DrinkRate = iSchema.DrinkRate;
		this.DrunkRate = iSchema.DrunkRate;
		this.UnitDayAmountSub = iSchema.UnitDayAmountSub;
		this.DaySub = iSchema.DaySub;
		this.CattleType = iSchema.CattleType;
		this.UnitPersonLimitAmount = iSchema.UnitPersonLimitAmount;
		this.UnitPersonAmount = iSchema.UnitPersonAmount;
		this.PersonType = iSchema.PersonType;
		this.LawSuitAmount = iSchema.LawSuitAmount;
		this.BedNum = iSchema.BedNum;
		this.BedPremium = iSchema.BedPremium;
		this.HospitalPremium = iSchema.HospitalPremium;
		this.KindWorkerNum = iSchema.KindWorkerNum;
		this.KindWorkerPremium = iSchema.KindWorkerPremium;
		this.ClinicNum = iSchema.ClinicNum;
		this.ClinicPremium = iSchema.ClinicPremium;
		this.NClinicNum = iSchema.NClinicNum;
		this.NClinicPremium = iSchema.NClinicPremium;
		this.RoomNum = iSchema.RoomNum;
		this.RoomPremium = iSchema.RoomPremium;
		this.NurseNum = iSchema.NurseNum;
		this.NursePremium = iSchema.NursePremium;
		this.WorkerPremium = iSchema.WorkerPremium;
		this.WorkerNum = iSchema.WorkerNum;
		this.ClassCode = iSchema.ClassCode;
	}

	/**
	 * Starts every String field at "" and every number at zero.
	 */
	public PrpCitemKindSchema() {
		// Because getters return Str.rightTrim of the field, these "" values are what a fresh
		// object reports; a field left out of this list would start as null instead.
		PolicyNo = "";
		RiskCode = "";
		ItemKindNo = "";
		FamilyNo = "";
		FamilyName = "";
		RationType = "";
		KindCode = "";
		KindName = "";
		ItemNo = "";
		ItemCode = "";
		ItemDetailName = "";
		ModeCode = "";
		ModeName = "";
		StartDate = "";
		StartHour = "";
		EndDate = "";
		EndHour = "";
		Model = "";
		BuyDate = "";
		AddressNo = "";
		CalculateFlag = "";
		Currency = "";
		UnitAmount = "";
		Quantity = "";
		Unit = "";
		Value = "";
		Amount = "";
		RatePeriod = "";
		Rate = "";
		ShortRateFlag = "";
		ShortRate = "";
		BasePremium = "";
		BenchMarkPremium = "";
		Discount = "";
		AdjustRate = "";
		Premium = "";
		TriggerPoint = "";
		TotalLossRatio = "";
		DeductibleRate = "";
		Deductible = "";
		Flag = "";
		RegionRate = "";
		// Java already zeroes int fields; these lines only make the defaults explicit next to the
		// "" Strings.
		DrinkRate = 0;
		DrunkRate = 0;
		UnitDayAmountSub = "";
		DaySub = 0;
		CattleType = "";
		UnitPersonLimitAmount = "";
		UnitPersonAmount = "";
		PersonType = "";
		LawSuitAmount = "";
		BedNum = "";
		BedPremium = "";
		HospitalPremium = "";
		KindWorkerNum = "";
		KindWorkerPremium = "";
		ClinicNum = "";
		ClinicPremium = "";
		NClinicNum = "";
		NClinicPremium = "";
		RoomNum = "";
		RoomPremium = "";
		NurseNum = "";
		NursePremium = "";
		WorkerPremium = "";
		WorkerNum = "";
		ClassCode = "";
	}
}
