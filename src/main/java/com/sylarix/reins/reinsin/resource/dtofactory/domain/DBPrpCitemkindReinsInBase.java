/*
 * Maps rows of table PrpCitemkindReinsIn to and from PrpCitemkindReinsInDto objects through the
 * one DBManager given at construction. Insert and update bind the 66 DTO fields as positional
 * parameters on a statement that dbManager holds, so each prepareStatement call must come before
 * its set calls, and the execute call comes last. Reads map result columns back by the same
 * positions. A row is keyed by PolicyNo together with ItemKindNo, which delete, update and
 * findByPrimaryKey bind as parameters. The conditions-based methods instead append caller text
 * after WHERE and run unprepared SQL; findByConditions can also return a single page of the
 * result.
 */
package com.sylarix.reins.reinsin.resource.dtofactory.domain;

import com.sylarix.reins.reinsin.dto.domain.PrpCitemkindReinsInDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Database access base class for table [PrpCitemkindReinsIn]</p>
 */

public class DBPrpCitemkindReinsInBase {

	/**
	 * Database manager
	 */
	protected DBManager dbManager = null;

	/**
	 * Logger for this class
	 */
	private static Logger logger = Logger.getLogger(DBPrpCitemkindReinsInBase.class);

	/**
	 * Construct method
	 * @param dbManager DBManager
	 */
	public DBPrpCitemkindReinsInBase(DBManager dbManager) {
		// Every method goes through this one manager and its current prepared statement, so a
		// second prepareStatement call replaces the first. Calls on one instance must therefore
		// not interleave across threads or across nested operations.
		this.dbManager = dbManager;
	}

	/**
	 * insert method
	 * @param dtoPrpCitemkindReinsIn PrpCitemkindReinsInDto
	 */
	public void insert(PrpCitemkindReinsInDto dtoPrpCitemkindReinsIn) throws Exception {

		// Lists all 66 columns in a fixed order. The setter indexes below follow that order, so
		// adding, removing or moving a column means changing the list, the placeholder count and
		// every later index together.
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO PrpCitemkindReinsIn (");
		sql.append("PolicyNo,");
		sql.append("RiskCode,");
		sql.append("ItemKindNo,");
		sql.append("FamilyNo,");
		sql.append("FamilyName,");
		sql.append("RationType,");
		sql.append("KindCode,");
		sql.append("KindName,");
		sql.append("ItemNo,");
		sql.append("ItemCode,");
		sql.append("ItemDetailName,");
		sql.append("ModeCode,");
		sql.append("ModeName,");
		sql.append("StartDate,");
		sql.append("StartHour,");
		sql.append("EndDate,");
		sql.append("EndHour,");
		sql.append("Model,");
		sql.append("BuyDate,");
		sql.append("AddressNo,");
		sql.append("CalculateFlag,");
		sql.append("Currency,");
		sql.append("UnitAmount,");
		sql.append("Quantity,");
		sql.append("Unit,");
		sql.append("Value,");
		sql.append("Amount,");
		sql.append("RatePeriod,");
		sql.append("Rate,");
		sql.append("ShortRateFlag,");
		sql.append("ShortRate,");
		sql.append("BasePremium,");
		sql.append("BenchMarkPremium,");
		sql.append("DisCount,");
		sql.append("AdjustRate,");
		sql.append("Premium,");
		sql.append("DeductibleRate,");
		sql.append("Deductible,");
		sql.append("Flag,");
		sql.append("RegionRate,");
		sql.append("DrinkRate,");
		sql.append("DrunkRate,");
		sql.append("CattleType,");
		sql.append("UnitPersonLimitAmount,");
		sql.append("UnitPersonAmount,");
		sql.append("UnitDayAmountSub,");
		sql.append("DaySub,");
		sql.append("PersonType,");
		sql.append("TriggerPoint,");
		sql.append("TotalLossRatio,");
		sql.append("LawsuitAmount,");
		sql.append("BedNum,");
		sql.append("BedPremium,");
		sql.append("HospitalPremium,");
		sql.append("KindWorkerNum,");
		sql.append("KindWorkerPremium,");
		sql.append("ClinicNum,");
		sql.append("ClinicPremium,");
		sql.append("NclinicNum,");
		sql.append("NclinicPremium,");
		sql.append("RoomNum,");
		sql.append("RoomPremium,");
		sql.append("NurseNum,");
		sql.append("NursePremium,");
		sql.append("WorkerPremium,");
		// The last column ends with a space instead of a comma, so the column list closes cleanly
		// before the ") " that follows.
		sql.append("WorkerNum ");
		sql.append(") ");

		// The literal-value copy of the statement is built only when debug logging is on, so
		// normal runs skip the 66 getter calls and string appends. The copy is only logged and
		// never executed.
		if (logger.isDebugEnabled()) {
			// The initial capacity of four times the column-list length is only a sizing hint;
			// StringBuffer grows as needed if the values make the text longer.
			StringBuffer debugSTR = new StringBuffer(sql.length() * 4);
			debugSTR.append(sql.toString());
			debugSTR.append("VALUES(");
			// Text and date fields are wrapped in single quotes in the log text, while numeric
			// fields are appended bare. This mirrors how the values would look as SQL literals,
			// but a quote inside a value is not escaped here, so the logged text is for reading
			// only.
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getPolicyNo()).append("',");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getRiskCode()).append("',");
			// The empty string before the value adds nothing, so numeric fields appear bare; for
			// example, an ItemKindNo of 3 is logged as 3, not '3'.
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getItemKindNo()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getFamilyNo()).append(",");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getFamilyName()).append("',");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getRationType()).append("',");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getKindCode()).append("',");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getKindName()).append("',");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getItemNo()).append(",");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getItemCode()).append("',");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getItemDetailName()).append("',");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getModeCode()).append("',");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getModeName()).append("',");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getStartDate()).append("',");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getStartHour()).append(",");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getEndDate()).append("',");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getEndHour()).append(",");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getModel()).append("',");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getBuyDate()).append("',");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getAddressNo()).append(",");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getCalculateFlag()).append("',");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getCurrency()).append("',");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getUnitAmount()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getQuantity()).append(",");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getUnit()).append("',");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getValue()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getAmount()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getRatePeriod()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getRate()).append(",");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getShortRateFlag()).append("',");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getShortRate()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getBasePremium()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getBenchMarkPremium()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getDisCount()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getAdjustRate()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getPremium()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getDeductibleRate()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getDeductible()).append(",");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getFlag()).append("',");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getRegionRate()).append("',");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getDrinkRate()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getDrunkRate()).append(",");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getCattleType()).append("',");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getUnitPersonLimitAmount()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getUnitPersonAmount()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getUnitDayAmountSub()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getDaySub()).append(",");
			debugSTR.append("'").append(dtoPrpCitemkindReinsIn.getPersonType()).append("',");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getTriggerPoint()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getTotalLossRatio()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getLawsuitAmount()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getBedNum()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getBedPremium()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getHospitalPremium()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getKindWorkerNum()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getKindWorkerPremium()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getClinicNum()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getClinicPremium()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getNclinicNum()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getNclinicPremium()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getRoomNum()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getRoomPremium()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getNurseNum()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getNursePremium()).append(",");
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getWorkerPremium()).append(",");
			// The final value closes the parenthesis instead of adding a comma, which matches the
			// 66th column, WorkerNum.
			debugSTR.append("").append(dtoPrpCitemkindReinsIn.getWorkerNum()).append(")");
			logger.debug(debugSTR.toString());
		}
		// VALUES is appended only after the debug block has copied the column list, so the log
		// shows literal values while the executed statement uses placeholders. It has exactly 66
		// question marks, one for each listed column.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// The statement must be prepared before any set call, because the following set calls
		// target whatever statement dbManager is currently holding.
		dbManager.prepareStatement(sql.toString());

		// Parameter indexes start at 1 and follow the column list above; PolicyNo is the first
		// column, so it takes index 1.
		dbManager.setString(1, dtoPrpCitemkindReinsIn.getPolicyNo()); //PolicyNo
		dbManager.setString(2, dtoPrpCitemkindReinsIn.getRiskCode()); //RiskCode
		// Whole-number columns such as ItemKindNo are bound with setLong, matching the getLong
		// calls that read them back in the find methods.
		dbManager.setLong(3, dtoPrpCitemkindReinsIn.getItemKindNo()); //ItemKindNo
		dbManager.setLong(4, dtoPrpCitemkindReinsIn.getFamilyNo()); //FamilyNo
		dbManager.setString(5, dtoPrpCitemkindReinsIn.getFamilyName()); //FamilyName
		dbManager.setString(6, dtoPrpCitemkindReinsIn.getRationType()); //RationType
		dbManager.setString(7, dtoPrpCitemkindReinsIn.getKindCode()); //KindCode
		dbManager.setString(8, dtoPrpCitemkindReinsIn.getKindName()); //KindName
		dbManager.setLong(9, dtoPrpCitemkindReinsIn.getItemNo()); //ItemNo
		dbManager.setString(10, dtoPrpCitemkindReinsIn.getItemCode()); //ItemCode
		dbManager.setString(11, dtoPrpCitemkindReinsIn.getItemDetailName()); //ItemDetailName
		dbManager.setString(12, dtoPrpCitemkindReinsIn.getModeCode()); //ModeCode
		dbManager.setString(13, dtoPrpCitemkindReinsIn.getModeName()); //ModeName
		// StartDate, EndDate and BuyDate are the only columns bound with setDateTime; the find
		// methods read the same three back with getDateTime.
		dbManager.setDateTime(14, dtoPrpCitemkindReinsIn.getStartDate()); //StartDate
		dbManager.setLong(15, dtoPrpCitemkindReinsIn.getStartHour()); //StartHour
		dbManager.setDateTime(16, dtoPrpCitemkindReinsIn.getEndDate()); //EndDate
		dbManager.setLong(17, dtoPrpCitemkindReinsIn.getEndHour()); //EndHour
		dbManager.setString(18, dtoPrpCitemkindReinsIn.getModel()); //Model
		dbManager.setDateTime(19, dtoPrpCitemkindReinsIn.getBuyDate()); //BuyDate
		dbManager.setLong(20, dtoPrpCitemkindReinsIn.getAddressNo()); //AddressNo
		dbManager.setString(21, dtoPrpCitemkindReinsIn.getCalculateFlag()); //CalculateFlag
		dbManager.setString(22, dtoPrpCitemkindReinsIn.getCurrency()); //Currency
		// Amounts, rates and premiums are bound with setDouble, so they pass through binary
		// floating point instead of a decimal type.
		dbManager.setDouble(23, dtoPrpCitemkindReinsIn.getUnitAmount()); //UnitAmount
		dbManager.setDouble(24, dtoPrpCitemkindReinsIn.getQuantity()); //Quantity
		dbManager.setString(25, dtoPrpCitemkindReinsIn.getUnit()); //Unit
		dbManager.setDouble(26, dtoPrpCitemkindReinsIn.getValue()); //Value
		dbManager.setDouble(27, dtoPrpCitemkindReinsIn.getAmount()); //Amount
		dbManager.setLong(28, dtoPrpCitemkindReinsIn.getRatePeriod()); //RatePeriod
		dbManager.setDouble(29, dtoPrpCitemkindReinsIn.getRate()); //Rate
		dbManager.setString(30, dtoPrpCitemkindReinsIn.getShortRateFlag()); //ShortRateFlag
		dbManager.setDouble(31, dtoPrpCitemkindReinsIn.getShortRate()); //ShortRate
		dbManager.setDouble(32, dtoPrpCitemkindReinsIn.getBasePremium()); //BasePremium
		dbManager.setDouble(33, dtoPrpCitemkindReinsIn.getBenchMarkPremium()); //BenchMarkPremium
		dbManager.setDouble(34, dtoPrpCitemkindReinsIn.getDisCount()); //DisCount
		dbManager.setDouble(35, dtoPrpCitemkindReinsIn.getAdjustRate()); //AdjustRate
		dbManager.setDouble(36, dtoPrpCitemkindReinsIn.getPremium()); //Premium
		dbManager.setDouble(37, dtoPrpCitemkindReinsIn.getDeductibleRate()); //DeductibleRate
		dbManager.setDouble(38, dtoPrpCitemkindReinsIn.getDeductible()); //Deductible
		dbManager.setString(39, dtoPrpCitemkindReinsIn.getFlag()); //Flag
		dbManager.setString(40, dtoPrpCitemkindReinsIn.getRegionRate()); //RegionRate
		// DrinkRate and DrunkRate are the only columns bound with setInt, matching the getInt
		// calls in the readers.
		dbManager.setInt(41, dtoPrpCitemkindReinsIn.getDrinkRate()); //DrinkRate
		dbManager.setInt(42, dtoPrpCitemkindReinsIn.getDrunkRate()); //DrunkRate
		dbManager.setString(43, dtoPrpCitemkindReinsIn.getCattleType()); //CattleType
		dbManager.setDouble(44, dtoPrpCitemkindReinsIn.getUnitPersonLimitAmount()); //UnitPersonLimitAmount
		dbManager.setDouble(45, dtoPrpCitemkindReinsIn.getUnitPersonAmount()); //UnitPersonAmount
		dbManager.setDouble(46, dtoPrpCitemkindReinsIn.getUnitDayAmountSub()); //UnitDayAmountSub
		dbManager.setLong(47, dtoPrpCitemkindReinsIn.getDaySub()); //DaySub
		dbManager.setString(48, dtoPrpCitemkindReinsIn.getPersonType()); //PersonType
		dbManager.setDouble(49, dtoPrpCitemkindReinsIn.getTriggerPoint()); //TriggerPoint
		dbManager.setDouble(50, dtoPrpCitemkindReinsIn.getTotalLossRatio()); //TotalLossRatio
		dbManager.setDouble(51, dtoPrpCitemkindReinsIn.getLawsuitAmount()); //LawsuitAmount
		dbManager.setLong(52, dtoPrpCitemkindReinsIn.getBedNum()); //BedNum
		dbManager.setDouble(53, dtoPrpCitemkindReinsIn.getBedPremium()); //BedPremium
		dbManager.setDouble(54, dtoPrpCitemkindReinsIn.getHospitalPremium()); //HospitalPremium
		dbManager.setLong(55, dtoPrpCitemkindReinsIn.getKindWorkerNum()); //KindWorkerNum
		dbManager.setDouble(56, dtoPrpCitemkindReinsIn.getKindWorkerPremium()); //KindWorkerPremium
		dbManager.setLong(57, dtoPrpCitemkindReinsIn.getClinicNum()); //ClinicNum
		dbManager.setDouble(58, dtoPrpCitemkindReinsIn.getClinicPremium()); //ClinicPremium
		dbManager.setLong(59, dtoPrpCitemkindReinsIn.getNclinicNum()); //NclinicNum
		dbManager.setDouble(60, dtoPrpCitemkindReinsIn.getNclinicPremium()); //NclinicPremium
		dbManager.setLong(61, dtoPrpCitemkindReinsIn.getRoomNum()); //RoomNum
		dbManager.setDouble(62, dtoPrpCitemkindReinsIn.getRoomPremium()); //RoomPremium
		dbManager.setLong(63, dtoPrpCitemkindReinsIn.getNurseNum()); //NurseNum
		dbManager.setDouble(64, dtoPrpCitemkindReinsIn.getNursePremium()); //NursePremium
		dbManager.setDouble(65, dtoPrpCitemkindReinsIn.getWorkerPremium()); //WorkerPremium
		// WorkerNum is the last column, so it takes index 66, which equals the placeholder count;
		// any index mismatch shifts values into the wrong columns or leaves a placeholder unbound.
		dbManager.setLong(66, dtoPrpCitemkindReinsIn.getWorkerNum()); //WorkerNum

		// Runs the single-row insert. This method returns nothing, so the caller gets no row
		// count, and any exception from the manager propagates unchanged.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Insert vDtoPrpCitemkindReinsIn data into DB.
	 * @param vDtoPrpCitemkindReinsIn Collection
	 */
	public void insertAll(Collection vDtoPrpCitemkindReinsIn) throws Exception {
		// Builds the same 66-column insert as insert, but prepares it once and reuses it for every
		// element in the collection.
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO PrpCitemkindReinsIn (");
		sql.append("PolicyNo,");
		sql.append("RiskCode,");
		sql.append("ItemKindNo,");
		sql.append("FamilyNo,");
		sql.append("FamilyName,");
		sql.append("RationType,");
		sql.append("KindCode,");
		sql.append("KindName,");
		sql.append("ItemNo,");
		sql.append("ItemCode,");
		sql.append("ItemDetailName,");
		sql.append("ModeCode,");
		sql.append("ModeName,");
		sql.append("StartDate,");
		sql.append("StartHour,");
		sql.append("EndDate,");
		sql.append("EndHour,");
		sql.append("Model,");
		sql.append("BuyDate,");
		sql.append("AddressNo,");
		sql.append("CalculateFlag,");
		sql.append("Currency,");
		sql.append("UnitAmount,");
		sql.append("Quantity,");
		sql.append("Unit,");
		sql.append("Value,");
		sql.append("Amount,");
		sql.append("RatePeriod,");
		sql.append("Rate,");
		sql.append("ShortRateFlag,");
		sql.append("ShortRate,");
		sql.append("BasePremium,");
		sql.append("BenchMarkPremium,");
		sql.append("DisCount,");
		sql.append("AdjustRate,");
		sql.append("Premium,");
		sql.append("DeductibleRate,");
		sql.append("Deductible,");
		sql.append("Flag,");
		sql.append("RegionRate,");
		sql.append("DrinkRate,");
		sql.append("DrunkRate,");
		sql.append("CattleType,");
		sql.append("UnitPersonLimitAmount,");
		sql.append("UnitPersonAmount,");
		sql.append("UnitDayAmountSub,");
		sql.append("DaySub,");
		sql.append("PersonType,");
		sql.append("TriggerPoint,");
		sql.append("TotalLossRatio,");
		sql.append("LawsuitAmount,");
		sql.append("BedNum,");
		sql.append("BedPremium,");
		sql.append("HospitalPremium,");
		sql.append("KindWorkerNum,");
		sql.append("KindWorkerPremium,");
		sql.append("ClinicNum,");
		sql.append("ClinicPremium,");
		sql.append("NclinicNum,");
		sql.append("NclinicPremium,");
		sql.append("RoomNum,");
		sql.append("RoomPremium,");
		sql.append("NurseNum,");
		sql.append("NursePremium,");
		sql.append("WorkerPremium,");
		sql.append("WorkerNum ");
		sql.append(") ");
		// The placeholders are appended right away because the debug log below shows only the
		// template, not per-row values.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Only the SQL template is logged, once for the whole batch; unlike insert, no literal
		// values are written to the log.
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		// Prepared once outside the loop, so each iteration only rebinds parameters on the same
		// statement before queueing it.
		dbManager.prepareStatement(sql.toString());
		// The collection is raw, so each element is cast. An element that is not a
		// PrpCitemkindReinsInDto throws ClassCastException, and rows already queued are left
		// unexecuted. With an empty collection the loop never runs, but the batch execute below is
		// still called.
		for (Iterator<?> iterator = vDtoPrpCitemkindReinsIn.iterator(); iterator.hasNext();) {
			PrpCitemkindReinsInDto dtoPrpCitemkindReinsIn = (PrpCitemkindReinsInDto) iterator.next();

			// The binding order and indexes are the same as in insert, 1 for PolicyNo through 66
			// for WorkerNum, so both methods write identical rows for the same DTO.
			dbManager.setString(1, dtoPrpCitemkindReinsIn.getPolicyNo()); //PolicyNo
			dbManager.setString(2, dtoPrpCitemkindReinsIn.getRiskCode()); //RiskCode
			dbManager.setLong(3, dtoPrpCitemkindReinsIn.getItemKindNo()); //ItemKindNo
			dbManager.setLong(4, dtoPrpCitemkindReinsIn.getFamilyNo()); //FamilyNo
			dbManager.setString(5, dtoPrpCitemkindReinsIn.getFamilyName()); //FamilyName
			dbManager.setString(6, dtoPrpCitemkindReinsIn.getRationType()); //RationType
			dbManager.setString(7, dtoPrpCitemkindReinsIn.getKindCode()); //KindCode
			dbManager.setString(8, dtoPrpCitemkindReinsIn.getKindName()); //KindName
			dbManager.setLong(9, dtoPrpCitemkindReinsIn.getItemNo()); //ItemNo
			dbManager.setString(10, dtoPrpCitemkindReinsIn.getItemCode()); //ItemCode
			dbManager.setString(11, dtoPrpCitemkindReinsIn.getItemDetailName()); //ItemDetailName
			dbManager.setString(12, dtoPrpCitemkindReinsIn.getModeCode()); //ModeCode
			dbManager.setString(13, dtoPrpCitemkindReinsIn.getModeName()); //ModeName
			dbManager.setDateTime(14, dtoPrpCitemkindReinsIn.getStartDate()); //StartDate
			dbManager.setLong(15, dtoPrpCitemkindReinsIn.getStartHour()); //StartHour
			dbManager.setDateTime(16, dtoPrpCitemkindReinsIn.getEndDate()); //EndDate
			dbManager.setLong(17, dtoPrpCitemkindReinsIn.getEndHour()); //EndHour
			dbManager.setString(18, dtoPrpCitemkindReinsIn.getModel()); //Model
			dbManager.setDateTime(19, dtoPrpCitemkindReinsIn.getBuyDate()); //BuyDate
			dbManager.setLong(20, dtoPrpCitemkindReinsIn.getAddressNo()); //AddressNo
			dbManager.setString(21, dtoPrpCitemkindReinsIn.getCalculateFlag()); //CalculateFlag
			dbManager.setString(22, dtoPrpCitemkindReinsIn.getCurrency()); //Currency
			dbManager.setDouble(23, dtoPrpCitemkindReinsIn.getUnitAmount()); //UnitAmount
			dbManager.setDouble(24, dtoPrpCitemkindReinsIn.getQuantity()); //Quantity
			dbManager.setString(25, dtoPrpCitemkindReinsIn.getUnit()); //Unit
			dbManager.setDouble(26, dtoPrpCitemkindReinsIn.getValue()); //Value
			dbManager.setDouble(27, dtoPrpCitemkindReinsIn.getAmount()); //Amount
			dbManager.setLong(28, dtoPrpCitemkindReinsIn.getRatePeriod()); //RatePeriod
			dbManager.setDouble(29, dtoPrpCitemkindReinsIn.getRate()); //Rate
			dbManager.setString(30, dtoPrpCitemkindReinsIn.getShortRateFlag()); //ShortRateFlag
			dbManager.setDouble(31, dtoPrpCitemkindReinsIn.getShortRate()); //ShortRate
			dbManager.setDouble(32, dtoPrpCitemkindReinsIn.getBasePremium()); //BasePremium
			dbManager.setDouble(33, dtoPrpCitemkindReinsIn.getBenchMarkPremium()); //BenchMarkPremium
			dbManager.setDouble(34, dtoPrpCitemkindReinsIn.getDisCount()); //DisCount
			dbManager.setDouble(35, dtoPrpCitemkindReinsIn.getAdjustRate()); //AdjustRate
			dbManager.setDouble(36, dtoPrpCitemkindReinsIn.getPremium()); //Premium
			dbManager.setDouble(37, dtoPrpCitemkindReinsIn.getDeductibleRate()); //DeductibleRate
			dbManager.setDouble(38, dtoPrpCitemkindReinsIn.getDeductible()); //Deductible
			dbManager.setString(39, dtoPrpCitemkindReinsIn.getFlag()); //Flag
			dbManager.setString(40, dtoPrpCitemkindReinsIn.getRegionRate()); //RegionRate
			dbManager.setInt(41, dtoPrpCitemkindReinsIn.getDrinkRate()); //DrinkRate
			dbManager.setInt(42, dtoPrpCitemkindReinsIn.getDrunkRate()); //DrunkRate
			dbManager.setString(43, dtoPrpCitemkindReinsIn.getCattleType()); //CattleType
			dbManager.setDouble(44, dtoPrpCitemkindReinsIn.getUnitPersonLimitAmount()); //UnitPersonLimitAmount
			dbManager.setDouble(45, dtoPrpCitemkindReinsIn.getUnitPersonAmount()); //UnitPersonAmount
			dbManager.setDouble(46, dtoPrpCitemkindReinsIn.getUnitDayAmountSub()); //UnitDayAmountSub
			dbManager.setLong(47, dtoPrpCitemkindReinsIn.getDaySub()); //DaySub
			dbManager.setString(48, dtoPrpCitemkindReinsIn.getPersonType()); //PersonType
			dbManager.setDouble(49, dtoPrpCitemkindReinsIn.getTriggerPoint()); //TriggerPoint
			dbManager.setDouble(50, dtoPrpCitemkindReinsIn.getTotalLossRatio()); //TotalLossRatio
			dbManager.setDouble(51, dtoPrpCitemkindReinsIn.getLawsuitAmount()); //LawsuitAmount
			dbManager.setLong(52, dtoPrpCitemkindReinsIn.getBedNum()); //BedNum
			dbManager.setDouble(53, dtoPrpCitemkindReinsIn.getBedPremium()); //BedPremium
			dbManager.setDouble(54, dtoPrpCitemkindReinsIn.getHospitalPremium()); //HospitalPremium
			dbManager.setLong(55, dtoPrpCitemkindReinsIn.getKindWorkerNum()); //KindWorkerNum
			dbManager.setDouble(56, dtoPrpCitemkindReinsIn.getKindWorkerPremium()); //KindWorkerPremium
			dbManager.setLong(57, dtoPrpCitemkindReinsIn.getClinicNum()); //ClinicNum
			dbManager.setDouble(58, dtoPrpCitemkindReinsIn.getClinicPremium()); //ClinicPremium
			dbManager.setLong(59, dtoPrpCitemkindReinsIn.getNclinicNum()); //NclinicNum
			dbManager.setDouble(60, dtoPrpCitemkindReinsIn.getNclinicPremium()); //NclinicPremium
			dbManager.setLong(61, dtoPrpCitemkindReinsIn.getRoomNum()); //RoomNum
			dbManager.setDouble(62, dtoPrpCitemkindReinsIn.getRoomPremium()); //RoomPremium
			dbManager.setLong(63, dtoPrpCitemkindReinsIn.getNurseNum()); //NurseNum
			dbManager.setDouble(64, dtoPrpCitemkindReinsIn.getNursePremium()); //NursePremium
			dbManager.setDouble(65, dtoPrpCitemkindReinsIn.getWorkerPremium()); //WorkerPremium
			dbManager.setLong(66, dtoPrpCitemkindReinsIn.getWorkerNum()); //WorkerNum

			// Queues the parameters just bound as one batch entry, so the next iteration can
			// overwrite them without losing this row.
			dbManager.addBatch();
		}
		// Sends every queued row in one batch after the loop. For example, a collection of three
		// DTOs yields three addBatch calls and then this single execute.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Delete row from PrpCitemkindReinsIn.
	 * @param PolicyNo String
	 * @param ItemKindNo long
	 */
	public void delete(String PolicyNo, long ItemKindNo) throws Exception {
		// Deletes by the composite key. The WHERE text is added after the debug block, so the log
		// can show literal values while the statement uses placeholders.
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM PrpCitemkindReinsIn ");
		if (logger.isDebugEnabled()) {
			// Log-only text: PolicyNo is shown quoted and ItemKindNo bare, for example
			// PolicyNo='P1' AND ItemKindNo=2.
			StringBuffer debugSTR = new StringBuffer(sql.length() * 4);
			debugSTR.append(sql.toString());
			debugSTR.append("WHERE ");
			debugSTR.append("PolicyNo=").append("'").append(PolicyNo).append("' AND ");
			debugSTR.append("ItemKindNo=").append("").append(ItemKindNo).append("");
			logger.debug(debugSTR.toString());
		}
		// The two placeholders follow the key order: PolicyNo first, then ItemKindNo.
		sql.append("WHERE ");
		sql.append("PolicyNo = ? And ");
		sql.append("ItemKindNo = ?");
		dbManager.prepareStatement(sql.toString());
		// Indexes 1 and 2 must match the order of the two placeholders in the WHERE text just
		// built.
		dbManager.setString(1, PolicyNo);
		dbManager.setLong(2, ItemKindNo);
		// If no row has this key, the statement still runs and this method returns normally; the
		// affected row count is not passed back.
		dbManager.executePreparedUpdate();
	}

	/**
	 * update method
	 * @param dtoPrpCitemkindReinsIn PrpCitemkindReinsInDto
	 */
	public void update(PrpCitemkindReinsInDto dtoPrpCitemkindReinsIn) throws Exception {
		// Rewrites every non-key column of the row chosen by PolicyNo and ItemKindNo, so every
		// field in the DTO must be filled in, not only the ones being changed.
		StringBuffer sql = new StringBuffer(200);
		sql.append("UPDATE PrpCitemkindReinsIn SET ");
		// PolicyNo and ItemKindNo are left out of SET because they form the WHERE key, which
		// leaves 64 SET placeholders followed by 2 key placeholders.
		sql.append("RiskCode = ?, ");
		sql.append("FamilyNo = ?, ");
		sql.append("FamilyName = ?, ");
		sql.append("RationType = ?, ");
		sql.append("KindCode = ?, ");
		sql.append("KindName = ?, ");
		sql.append("ItemNo = ?, ");
		sql.append("ItemCode = ?, ");
		sql.append("ItemDetailName = ?, ");
		sql.append("ModeCode = ?, ");
		sql.append("ModeName = ?, ");
		sql.append("StartDate = ?, ");
		sql.append("StartHour = ?, ");
		sql.append("EndDate = ?, ");
		sql.append("EndHour = ?, ");
		sql.append("Model = ?, ");
		sql.append("BuyDate = ?, ");
		sql.append("AddressNo = ?, ");
		sql.append("CalculateFlag = ?, ");
		sql.append("Currency = ?, ");
		sql.append("UnitAmount = ?, ");
		sql.append("Quantity = ?, ");
		sql.append("Unit = ?, ");
		sql.append("Value = ?, ");
		sql.append("Amount = ?, ");
		sql.append("RatePeriod = ?, ");
		sql.append("Rate = ?, ");
		sql.append("ShortRateFlag = ?, ");
		sql.append("ShortRate = ?, ");
		sql.append("BasePremium = ?, ");
		sql.append("BenchMarkPremium = ?, ");
		sql.append("DisCount = ?, ");
		sql.append("AdjustRate = ?, ");
		sql.append("Premium = ?, ");
		sql.append("DeductibleRate = ?, ");
		sql.append("Deductible = ?, ");
		sql.append("Flag = ?, ");
		sql.append("RegionRate = ?, ");
		sql.append("DrinkRate = ?, ");
		sql.append("DrunkRate = ?, ");
		sql.append("CattleType = ?, ");
		sql.append("UnitPersonLimitAmount = ?, ");
		sql.append("UnitPersonAmount = ?, ");
		sql.append("UnitDayAmountSub = ?, ");
		sql.append("DaySub = ?, ");
		sql.append("PersonType = ?, ");
		sql.append("TriggerPoint = ?, ");
		sql.append("TotalLossRatio = ?, ");
		sql.append("LawsuitAmount = ?, ");
		sql.append("BedNum = ?, ");
		sql.append("BedPremium = ?, ");
		sql.append("HospitalPremium = ?, ");
		sql.append("KindWorkerNum = ?, ");
		sql.append("KindWorkerPremium = ?, ");
		sql.append("ClinicNum = ?, ");
		sql.append("ClinicPremium = ?, ");
		sql.append("NclinicNum = ?, ");
		sql.append("NclinicPremium = ?, ");
		sql.append("RoomNum = ?, ");
		sql.append("RoomPremium = ?, ");
		sql.append("NurseNum = ?, ");
		sql.append("NursePremium = ?, ");
		sql.append("WorkerPremium = ?, ");
		// The last SET entry ends with a space and no comma, so the WHERE appended later joins
		// cleanly.
		sql.append("WorkerNum = ? ");

		// The debug text is rebuilt with literal values instead of copying sql, because sql holds
		// only placeholders; StartDate and similar fields are logged through their string form.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSTR = new StringBuffer(sql.length() * 4);
			// This copy starts from its own UPDATE prefix and is never executed; if the SET list
			// above changes, this log text needs the same change to stay accurate.
			debugSTR.append("UPDATE PrpCitemkindReinsIn SET ");
			debugSTR.append("RiskCode = '" + dtoPrpCitemkindReinsIn.getRiskCode() + "', ");
			debugSTR.append("FamilyNo = " + dtoPrpCitemkindReinsIn.getFamilyNo() + ", ");
			debugSTR.append("FamilyName = '" + dtoPrpCitemkindReinsIn.getFamilyName() + "', ");
			debugSTR.append("RationType = '" + dtoPrpCitemkindReinsIn.getRationType() + "', ");
			debugSTR.append("KindCode = '" + dtoPrpCitemkindReinsIn.getKindCode() + "', ");
			debugSTR.append("KindName = '" + dtoPrpCitemkindReinsIn.getKindName() + "', ");
			debugSTR.append("ItemNo = " + dtoPrpCitemkindReinsIn.getItemNo() + ", ");
			debugSTR.append("ItemCode = '" + dtoPrpCitemkindReinsIn.getItemCode() + "', ");
			debugSTR.append("ItemDetailName = '" + dtoPrpCitemkindReinsIn.getItemDetailName() + "', ");
			debugSTR.append("ModeCode = '" + dtoPrpCitemkindReinsIn.getModeCode() + "', ");
			debugSTR.append("ModeName = '" + dtoPrpCitemkindReinsIn.getModeName() + "', ");
			debugSTR.append("StartDate = '" + dtoPrpCitemkindReinsIn.getStartDate() + "', ");
			debugSTR.append("StartHour = " + dtoPrpCitemkindReinsIn.getStartHour() + ", ");
			debugSTR.append("EndDate = '" + dtoPrpCitemkindReinsIn.getEndDate() + "', ");
			debugSTR.append("EndHour = " + dtoPrpCitemkindReinsIn.getEndHour() + ", ");
			debugSTR.append("Model = '" + dtoPrpCitemkindReinsIn.getModel() + "', ");
			debugSTR.append("BuyDate = '" + dtoPrpCitemkindReinsIn.getBuyDate() + "', ");
			debugSTR.append("AddressNo = " + dtoPrpCitemkindReinsIn.getAddressNo() + ", ");
			debugSTR.append("CalculateFlag = '" + dtoPrpCitemkindReinsIn.getCalculateFlag() + "', ");
			debugSTR.append("Currency = '" + dtoPrpCitemkindReinsIn.getCurrency() + "', ");
			debugSTR.append("UnitAmount = " + dtoPrpCitemkindReinsIn.getUnitAmount() + ", ");
			debugSTR.append("Quantity = " + dtoPrpCitemkindReinsIn.getQuantity() + ", ");
			debugSTR.append("Unit = '" + dtoPrpCitemkindReinsIn.getUnit() + "', ");
			debugSTR.append("Value = " + dtoPrpCitemkindReinsIn.getValue() + ", ");
			debugSTR.append("Amount = " + dtoPrpCitemkindReinsIn.getAmount() + ", ");
			debugSTR.append("RatePeriod = " + dtoPrpCitemkindReinsIn.getRatePeriod() + ", ");
			debugSTR.append("Rate = " + dtoPrpCitemkindReinsIn.getRate() + ", ");
			debugSTR.append("ShortRateFlag = '" + dtoPrpCitemkindReinsIn.getShortRateFlag() + "', ");
			debugSTR.append("ShortRate = " + dtoPrpCitemkindReinsIn.getShortRate() + ", ");
			debugSTR.append("BasePremium = " + dtoPrpCitemkindReinsIn.getBasePremium() + ", ");
			debugSTR.append("BenchMarkPremium = " + dtoPrpCitemkindReinsIn.getBenchMarkPremium() + ", ");
			debugSTR.append("DisCount = " + dtoPrpCitemkindReinsIn.getDisCount() + ", ");
			debugSTR.append("AdjustRate = " + dtoPrpCitemkindReinsIn.getAdjustRate() + ", ");
			debugSTR.append("Premium = " + dtoPrpCitemkindReinsIn.getPremium() + ", ");
			debugSTR.append("DeductibleRate = " + dtoPrpCitemkindReinsIn.getDeductibleRate() + ", ");
			debugSTR.append("Deductible = " + dtoPrpCitemkindReinsIn.getDeductible() + ", ");
			debugSTR.append("Flag = '" + dtoPrpCitemkindReinsIn.getFlag() + "', ");
			debugSTR.append("RegionRate = '" + dtoPrpCitemkindReinsIn.getRegionRate() + "', ");
			debugSTR.append("DrinkRate = " + dtoPrpCitemkindReinsIn.getDrinkRate() + ", ");
			debugSTR.append("DrunkRate = " + dtoPrpCitemkindReinsIn.getDrunkRate() + ", ");
			debugSTR.append("CattleType = '" + dtoPrpCitemkindReinsIn.getCattleType() + "', ");
			debugSTR.append("UnitPersonLimitAmount = " + dtoPrpCitemkindReinsIn.getUnitPersonLimitAmount() + ", ");
			debugSTR.append("UnitPersonAmount = " + dtoPrpCitemkindReinsIn.getUnitPersonAmount() + ", ");
			debugSTR.append("UnitDayAmountSub = " + dtoPrpCitemkindReinsIn.getUnitDayAmountSub() + ", ");
			debugSTR.append("DaySub = " + dtoPrpCitemkindReinsIn.getDaySub() + ", ");
			debugSTR.append("PersonType = '" + dtoPrpCitemkindReinsIn.getPersonType() + "', ");
			debugSTR.append("TriggerPoint = " + dtoPrpCitemkindReinsIn.getTriggerPoint() + ", ");
			debugSTR.append("TotalLossRatio = " + dtoPrpCitemkindReinsIn.getTotalLossRatio() + ", ");
			debugSTR.append("LawsuitAmount = " + dtoPrpCitemkindReinsIn.getLawsuitAmount() + ", ");
			debugSTR.append("BedNum = " + dtoPrpCitemkindReinsIn.getBedNum() + ", ");
			debugSTR.append("BedPremium = " + dtoPrpCitemkindReinsIn.getBedPremium() + ", ");
			debugSTR.append("HospitalPremium = " + dtoPrpCitemkindReinsIn.getHospitalPremium() + ", ");
			debugSTR.append("KindWorkerNum = " + dtoPrpCitemkindReinsIn.getKindWorkerNum() + ", ");
			debugSTR.append("KindWorkerPremium = " + dtoPrpCitemkindReinsIn.getKindWorkerPremium() + ", ");
			debugSTR.append("ClinicNum = " + dtoPrpCitemkindReinsIn.getClinicNum() + ", ");
			debugSTR.append("ClinicPremium = " + dtoPrpCitemkindReinsIn.getClinicPremium() + ", ");
			debugSTR.append("NclinicNum = " + dtoPrpCitemkindReinsIn.getNclinicNum() + ", ");
			debugSTR.append("NclinicPremium = " + dtoPrpCitemkindReinsIn.getNclinicPremium() + ", ");
			debugSTR.append("RoomNum = " + dtoPrpCitemkindReinsIn.getRoomNum() + ", ");
			debugSTR.append("RoomPremium = " + dtoPrpCitemkindReinsIn.getRoomPremium() + ", ");
			debugSTR.append("NurseNum = " + dtoPrpCitemkindReinsIn.getNurseNum() + ", ");
			debugSTR.append("NursePremium = " + dtoPrpCitemkindReinsIn.getNursePremium() + ", ");
			debugSTR.append("WorkerPremium = " + dtoPrpCitemkindReinsIn.getWorkerPremium() + ", ");
			debugSTR.append("WorkerNum = " + dtoPrpCitemkindReinsIn.getWorkerNum() + " ");
			// The key columns appear at the end of the logged text, in the same order as the
			// placeholders bound at 65 and 66.
			debugSTR.append("WHERE ");
			debugSTR.append("PolicyNo=").append("'").append(dtoPrpCitemkindReinsIn.getPolicyNo()).append("' AND ");
			debugSTR.append("ItemKindNo=").append("").append(dtoPrpCitemkindReinsIn.getItemKindNo()).append("");
			logger.debug(debugSTR.toString());
		}
		// The WHERE clause is added only after logging, so the executed statement keeps its
		// placeholders for the key.
		sql.append("WHERE ");
		sql.append("PolicyNo = ? And ");
		sql.append("ItemKindNo = ?");
		// The statement has 66 placeholders here too, but in a different order than in insert, so
		// insert's indexes cannot be reused.
		dbManager.prepareStatement(sql.toString());

		// Indexes here run two lower than in insert, because PolicyNo and ItemKindNo are absent
		// from SET; for example, RiskCode is 1 here but 2 in insert, and WorkerNum is 64 here but
		// 66 in insert.
		dbManager.setString(1, dtoPrpCitemkindReinsIn.getRiskCode()); //RiskCode
		dbManager.setLong(2, dtoPrpCitemkindReinsIn.getFamilyNo()); //FamilyNo
		dbManager.setString(3, dtoPrpCitemkindReinsIn.getFamilyName()); //FamilyName
		dbManager.setString(4, dtoPrpCitemkindReinsIn.getRationType()); //RationType
		dbManager.setString(5, dtoPrpCitemkindReinsIn.getKindCode()); //KindCode
		dbManager.setString(6, dtoPrpCitemkindReinsIn.getKindName()); //KindName
		dbManager.setLong(7, dtoPrpCitemkindReinsIn.getItemNo()); //ItemNo
		dbManager.setString(8, dtoPrpCitemkindReinsIn.getItemCode()); //ItemCode
		dbManager.setString(9, dtoPrpCitemkindReinsIn.getItemDetailName()); //ItemDetailName
		dbManager.setString(10, dtoPrpCitemkindReinsIn.getModeCode()); //ModeCode
		dbManager.setString(11, dtoPrpCitemkindReinsIn.getModeName()); //ModeName
		dbManager.setDateTime(12, dtoPrpCitemkindReinsIn.getStartDate()); //StartDate
		dbManager.setLong(13, dtoPrpCitemkindReinsIn.getStartHour()); //StartHour
		dbManager.setDateTime(14, dtoPrpCitemkindReinsIn.getEndDate()); //EndDate
		dbManager.setLong(15, dtoPrpCitemkindReinsIn.getEndHour()); //EndHour
		dbManager.setString(16, dtoPrpCitemkindReinsIn.getModel()); //Model
		dbManager.setDateTime(17, dtoPrpCitemkindReinsIn.getBuyDate()); //BuyDate
		dbManager.setLong(18, dtoPrpCitemkindReinsIn.getAddressNo()); //AddressNo
		dbManager.setString(19, dtoPrpCitemkindReinsIn.getCalculateFlag()); //CalculateFlag
		dbManager.setString(20, dtoPrpCitemkindReinsIn.getCurrency()); //Currency
		dbManager.setDouble(21, dtoPrpCitemkindReinsIn.getUnitAmount()); //UnitAmount
		dbManager.setDouble(22, dtoPrpCitemkindReinsIn.getQuantity()); //Quantity
		dbManager.setString(23, dtoPrpCitemkindReinsIn.getUnit()); //Unit
		dbManager.setDouble(24, dtoPrpCitemkindReinsIn.getValue()); //Value
		dbManager.setDouble(25, dtoPrpCitemkindReinsIn.getAmount()); //Amount
		dbManager.setLong(26, dtoPrpCitemkindReinsIn.getRatePeriod()); //RatePeriod
		dbManager.setDouble(27, dtoPrpCitemkindReinsIn.getRate()); //Rate
		dbManager.setString(28, dtoPrpCitemkindReinsIn.getShortRateFlag()); //ShortRateFlag
		dbManager.setDouble(29, dtoPrpCitemkindReinsIn.getShortRate()); //ShortRate
		dbManager.setDouble(30, dtoPrpCitemkindReinsIn.getBasePremium()); //BasePremium
		dbManager.setDouble(31, dtoPrpCitemkindReinsIn.getBenchMarkPremium()); //BenchMarkPremium
		dbManager.setDouble(32, dtoPrpCitemkindReinsIn.getDisCount()); //DisCount
		dbManager.setDouble(33, dtoPrpCitemkindReinsIn.getAdjustRate()); //AdjustRate
		dbManager.setDouble(34, dtoPrpCitemkindReinsIn.getPremium()); //Premium
		dbManager.setDouble(35, dtoPrpCitemkindReinsIn.getDeductibleRate()); //DeductibleRate
		dbManager.setDouble(36, dtoPrpCitemkindReinsIn.getDeductible()); //Deductible
		dbManager.setString(37, dtoPrpCitemkindReinsIn.getFlag()); //Flag
		dbManager.setString(38, dtoPrpCitemkindReinsIn.getRegionRate()); //RegionRate
		dbManager.setInt(39, dtoPrpCitemkindReinsIn.getDrinkRate()); //DrinkRate
		dbManager.setInt(40, dtoPrpCitemkindReinsIn.getDrunkRate()); //DrunkRate
		dbManager.setString(41, dtoPrpCitemkindReinsIn.getCattleType()); //CattleType
		dbManager.setDouble(42, dtoPrpCitemkindReinsIn.getUnitPersonLimitAmount()); //UnitPersonLimitAmount
		dbManager.setDouble(43, dtoPrpCitemkindReinsIn.getUnitPersonAmount()); //UnitPersonAmount
		dbManager.setDouble(44, dtoPrpCitemkindReinsIn.getUnitDayAmountSub()); //UnitDayAmountSub
		dbManager.setLong(45, dtoPrpCitemkindReinsIn.getDaySub()); //DaySub
		dbManager.setString(46, dtoPrpCitemkindReinsIn.getPersonType()); //PersonType
		dbManager.setDouble(47, dtoPrpCitemkindReinsIn.getTriggerPoint()); //TriggerPoint
		dbManager.setDouble(48, dtoPrpCitemkindReinsIn.getTotalLossRatio()); //TotalLossRatio
		dbManager.setDouble(49, dtoPrpCitemkindReinsIn.getLawsuitAmount()); //LawsuitAmount
		dbManager.setLong(50, dtoPrpCitemkindReinsIn.getBedNum()); //BedNum
		dbManager.setDouble(51, dtoPrpCitemkindReinsIn.getBedPremium()); //BedPremium
		dbManager.setDouble(52, dtoPrpCitemkindReinsIn.getHospitalPremium()); //HospitalPremium
		dbManager.setLong(53, dtoPrpCitemkindReinsIn.getKindWorkerNum()); //KindWorkerNum
		dbManager.setDouble(54, dtoPrpCitemkindReinsIn.getKindWorkerPremium()); //KindWorkerPremium
		dbManager.setLong(55, dtoPrpCitemkindReinsIn.getClinicNum()); //ClinicNum
		dbManager.setDouble(56, dtoPrpCitemkindReinsIn.getClinicPremium()); //ClinicPremium
		dbManager.setLong(57, dtoPrpCitemkindReinsIn.getNclinicNum()); //NclinicNum
		dbManager.setDouble(58, dtoPrpCitemkindReinsIn.getNclinicPremium()); //NclinicPremium
		dbManager.setLong(59, dtoPrpCitemkindReinsIn.getRoomNum()); //RoomNum
		dbManager.setDouble(60, dtoPrpCitemkindReinsIn.getRoomPremium()); //RoomPremium
		dbManager.setLong(61, dtoPrpCitemkindReinsIn.getNurseNum()); //NurseNum
		dbManager.setDouble(62, dtoPrpCitemkindReinsIn.getNursePremium()); //NursePremium
		dbManager.setDouble(63, dtoPrpCitemkindReinsIn.getWorkerPremium()); //WorkerPremium
		dbManager.setLong(64, dtoPrpCitemkindReinsIn.getWorkerNum()); //WorkerNum
		// The key is bound last, at 65 and 66, because its placeholders come after the 64 SET
		// placeholders in the statement text.
		dbManager.setString(65, dtoPrpCitemkindReinsIn.getPolicyNo()); //PolicyNo
		dbManager.setLong(66, dtoPrpCitemkindReinsIn.getItemKindNo()); //ItemKindNo
		// If no row matches the key, nothing is updated and no error is raised by this method; the
		// affected row count is not returned.
		dbManager.executePreparedUpdate();
	}

	/**
	 * find method
	 * @param PolicyNo String
	 * @param ItemKindNo long
	 * @return PrpCitemkindReinsInDto
	 */
	public PrpCitemkindReinsInDto findByPrimaryKey(String PolicyNo, long ItemKindNo) throws Exception {
		// Selects the columns in the same order as insert, so result column n holds the value that
		// insert binds at index n; the readers below depend on that order.
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("PolicyNo,");
		sql.append("RiskCode,");
		sql.append("ItemKindNo,");
		sql.append("FamilyNo,");
		sql.append("FamilyName,");
		sql.append("RationType,");
		sql.append("KindCode,");
		sql.append("KindName,");
		sql.append("ItemNo,");
		sql.append("ItemCode,");
		sql.append("ItemDetailName,");
		sql.append("ModeCode,");
		sql.append("ModeName,");
		sql.append("StartDate,");
		sql.append("StartHour,");
		sql.append("EndDate,");
		sql.append("EndHour,");
		sql.append("Model,");
		sql.append("BuyDate,");
		sql.append("AddressNo,");
		sql.append("CalculateFlag,");
		sql.append("Currency,");
		sql.append("UnitAmount,");
		sql.append("Quantity,");
		sql.append("Unit,");
		sql.append("Value,");
		sql.append("Amount,");
		sql.append("RatePeriod,");
		sql.append("Rate,");
		sql.append("ShortRateFlag,");
		sql.append("ShortRate,");
		sql.append("BasePremium,");
		sql.append("BenchMarkPremium,");
		sql.append("DisCount,");
		sql.append("AdjustRate,");
		sql.append("Premium,");
		sql.append("DeductibleRate,");
		sql.append("Deductible,");
		sql.append("Flag,");
		sql.append("RegionRate,");
		sql.append("DrinkRate,");
		sql.append("DrunkRate,");
		sql.append("CattleType,");
		sql.append("UnitPersonLimitAmount,");
		sql.append("UnitPersonAmount,");
		sql.append("UnitDayAmountSub,");
		sql.append("DaySub,");
		sql.append("PersonType,");
		sql.append("TriggerPoint,");
		sql.append("TotalLossRatio,");
		sql.append("LawsuitAmount,");
		sql.append("BedNum,");
		sql.append("BedPremium,");
		sql.append("HospitalPremium,");
		sql.append("KindWorkerNum,");
		sql.append("KindWorkerPremium,");
		sql.append("ClinicNum,");
		sql.append("ClinicPremium,");
		sql.append("NclinicNum,");
		sql.append("NclinicPremium,");
		sql.append("RoomNum,");
		sql.append("RoomPremium,");
		sql.append("NurseNum,");
		sql.append("NursePremium,");
		sql.append("WorkerPremium,");
		sql.append("WorkerNum ");
		sql.append("FROM PrpCitemkindReinsIn ");

		// The literal-value version is logged before the WHERE clause with placeholders is
		// appended to sql.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSTR = new StringBuffer(sql.length() * 4);
			debugSTR.append(sql.toString());
			debugSTR.append("WHERE ");
			debugSTR.append("PolicyNo=").append("'").append(PolicyNo).append("' AND ");
			debugSTR.append("ItemKindNo=").append("").append(ItemKindNo).append("");
			logger.debug(debugSTR.toString());
		}
		sql.append("WHERE ");
		sql.append("PolicyNo = ? And ");
		sql.append("ItemKindNo = ?");
		// The key is bound as parameters, not spliced into the text, so a PolicyNo containing a
		// quote still matches as plain data.
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, PolicyNo);
		dbManager.setLong(2, ItemKindNo);

		// The prepared query runs against the statement just bound; the result set is read only
		// inside this method.
		ResultSet rs = dbManager.executePreparedQuery();

		// Stays null when no row matches, so callers must check for null instead of expecting an
		// empty DTO.
		PrpCitemkindReinsInDto dtoPrpCitemkindReinsIn = null;

		// Only the first row is read; because the key is PolicyNo plus ItemKindNo, at most one row
		// is expected, and any further rows are ignored.
		if (rs.next()) {
			dtoPrpCitemkindReinsIn = new PrpCitemkindReinsInDto();
			// Each field is read by column position, not by name, so the SELECT list and these
			// indexes must change together.
			dtoPrpCitemkindReinsIn.setPolicyNo(dbManager.getString(rs, 1));
			dtoPrpCitemkindReinsIn.setRiskCode(dbManager.getString(rs, 2));
			dtoPrpCitemkindReinsIn.setItemKindNo(dbManager.getLong(rs, 3));
			dtoPrpCitemkindReinsIn.setFamilyNo(dbManager.getLong(rs, 4));
			dtoPrpCitemkindReinsIn.setFamilyName(dbManager.getString(rs, 5));
			dtoPrpCitemkindReinsIn.setRationType(dbManager.getString(rs, 6));
			dtoPrpCitemkindReinsIn.setKindCode(dbManager.getString(rs, 7));
			dtoPrpCitemkindReinsIn.setKindName(dbManager.getString(rs, 8));
			dtoPrpCitemkindReinsIn.setItemNo(dbManager.getLong(rs, 9));
			dtoPrpCitemkindReinsIn.setItemCode(dbManager.getString(rs, 10));
			dtoPrpCitemkindReinsIn.setItemDetailName(dbManager.getString(rs, 11));
			dtoPrpCitemkindReinsIn.setModeCode(dbManager.getString(rs, 12));
			dtoPrpCitemkindReinsIn.setModeName(dbManager.getString(rs, 13));
			// The three date columns, 14, 16 and 19, are read with getDateTime, mirroring the
			// setDateTime calls used when writing them.
			dtoPrpCitemkindReinsIn.setStartDate(dbManager.getDateTime(rs, 13, 14));
			dtoPrpCitemkindReinsIn.setStartHour(dbManager.getLong(rs, 15));
			dtoPrpCitemkindReinsIn.setEndDate(dbManager.getDateTime(rs, 13, 16));
			dtoPrpCitemkindReinsIn.setEndHour(dbManager.getLong(rs, 17));
			dtoPrpCitemkindReinsIn.setModel(dbManager.getString(rs, 18));
			dtoPrpCitemkindReinsIn.setBuyDate(dbManager.getDateTime(rs, 13, 19));
			dtoPrpCitemkindReinsIn.setAddressNo(dbManager.getLong(rs, 20));
			dtoPrpCitemkindReinsIn.setCalculateFlag(dbManager.getString(rs, 21));
			dtoPrpCitemkindReinsIn.setCurrency(dbManager.getString(rs, 22));
			dtoPrpCitemkindReinsIn.setUnitAmount(dbManager.getDouble(rs, 23));
			dtoPrpCitemkindReinsIn.setQuantity(dbManager.getDouble(rs, 24));
			dtoPrpCitemkindReinsIn.setUnit(dbManager.getString(rs, 25));
			dtoPrpCitemkindReinsIn.setValue(dbManager.getDouble(rs, 26));
			dtoPrpCitemkindReinsIn.setAmount(dbManager.getDouble(rs, 27));
			dtoPrpCitemkindReinsIn.setRatePeriod(dbManager.getLong(rs, 28));
			dtoPrpCitemkindReinsIn.setRate(dbManager.getDouble(rs, 29));
			dtoPrpCitemkindReinsIn.setShortRateFlag(dbManager.getString(rs, 30));
			dtoPrpCitemkindReinsIn.setShortRate(dbManager.getDouble(rs, 31));
			dtoPrpCitemkindReinsIn.setBasePremium(dbManager.getDouble(rs, 32));
			dtoPrpCitemkindReinsIn.setBenchMarkPremium(dbManager.getDouble(rs, 33));
			dtoPrpCitemkindReinsIn.setDisCount(dbManager.getDouble(rs, 34));
			dtoPrpCitemkindReinsIn.setAdjustRate(dbManager.getDouble(rs, 35));
			dtoPrpCitemkindReinsIn.setPremium(dbManager.getDouble(rs, 36));
			dtoPrpCitemkindReinsIn.setDeductibleRate(dbManager.getDouble(rs, 37));
			dtoPrpCitemkindReinsIn.setDeductible(dbManager.getDouble(rs, 38));
			dtoPrpCitemkindReinsIn.setFlag(dbManager.getString(rs, 39));
			dtoPrpCitemkindReinsIn.setRegionRate(dbManager.getString(rs, 40));
			// DrinkRate and DrunkRate come back through getInt, the same integer type used to bind
			// them.
			dtoPrpCitemkindReinsIn.setDrinkRate(dbManager.getInt(rs, 41));
			dtoPrpCitemkindReinsIn.setDrunkRate(dbManager.getInt(rs, 42));
			dtoPrpCitemkindReinsIn.setCattleType(dbManager.getString(rs, 43));
			dtoPrpCitemkindReinsIn.setUnitPersonLimitAmount(dbManager.getDouble(rs, 44));
			dtoPrpCitemkindReinsIn.setUnitPersonAmount(dbManager.getDouble(rs, 45));
			dtoPrpCitemkindReinsIn.setUnitDayAmountSub(dbManager.getDouble(rs, 46));
			dtoPrpCitemkindReinsIn.setDaySub(dbManager.getLong(rs, 47));
			dtoPrpCitemkindReinsIn.setPersonType(dbManager.getString(rs, 48));
			dtoPrpCitemkindReinsIn.setTriggerPoint(dbManager.getDouble(rs, 49));
			dtoPrpCitemkindReinsIn.setTotalLossRatio(dbManager.getDouble(rs, 50));
			dtoPrpCitemkindReinsIn.setLawsuitAmount(dbManager.getDouble(rs, 51));
			dtoPrpCitemkindReinsIn.setBedNum(dbManager.getLong(rs, 52));
			dtoPrpCitemkindReinsIn.setBedPremium(dbManager.getDouble(rs, 53));
			dtoPrpCitemkindReinsIn.setHospitalPremium(dbManager.getDouble(rs, 54));
			dtoPrpCitemkindReinsIn.setKindWorkerNum(dbManager.getLong(rs, 55));
			dtoPrpCitemkindReinsIn.setKindWorkerPremium(dbManager.getDouble(rs, 56));
			dtoPrpCitemkindReinsIn.setClinicNum(dbManager.getLong(rs, 57));
			dtoPrpCitemkindReinsIn.setClinicPremium(dbManager.getDouble(rs, 58));
			dtoPrpCitemkindReinsIn.setNclinicNum(dbManager.getLong(rs, 59));
			dtoPrpCitemkindReinsIn.setNclinicPremium(dbManager.getDouble(rs, 60));
			dtoPrpCitemkindReinsIn.setRoomNum(dbManager.getLong(rs, 61));
			dtoPrpCitemkindReinsIn.setRoomPremium(dbManager.getDouble(rs, 62));
			dtoPrpCitemkindReinsIn.setNurseNum(dbManager.getLong(rs, 63));
			dtoPrpCitemkindReinsIn.setNursePremium(dbManager.getDouble(rs, 64));
			dtoPrpCitemkindReinsIn.setWorkerPremium(dbManager.getDouble(rs, 65));
			dtoPrpCitemkindReinsIn.setWorkerNum(dbManager.getLong(rs, 66));
		}
		// The result set is closed before returning, whether or not a row was found.
		rs.close();

		// Returns either the filled DTO or null when the key is absent.
		return dtoPrpCitemkindReinsIn;
	}

	/**
	 * findByConditions method
	 * @param conditions String
	 * @param nowPage int which page will display
	 * @param linePerPage int how many lines per page
	 * @return Collection
	 */
	public Collection findByConditions(String conditions, int nowPage, int linePerPage) throws Exception {
		// Returns matching rows as DTOs, either all of them or one page. The column order matches
		// findByPrimaryKey, so the same index-to-field mapping applies.
		StringBuffer sql = new StringBuffer(200);

		sql.append("SELECT ");
		sql.append("PolicyNo,");
		sql.append("RiskCode,");
		sql.append("ItemKindNo,");
		sql.append("FamilyNo,");
		sql.append("FamilyName,");
		sql.append("RationType,");
		sql.append("KindCode,");
		sql.append("KindName,");
		sql.append("ItemNo,");
		sql.append("ItemCode,");
		sql.append("ItemDetailName,");
		sql.append("ModeCode,");
		sql.append("ModeName,");
		sql.append("StartDate,");
		sql.append("StartHour,");
		sql.append("EndDate,");
		sql.append("EndHour,");
		sql.append("Model,");
		sql.append("BuyDate,");
		sql.append("AddressNo,");
		sql.append("CalculateFlag,");
		sql.append("Currency,");
		sql.append("UnitAmount,");
		sql.append("Quantity,");
		sql.append("Unit,");
		sql.append("Value,");
		sql.append("Amount,");
		sql.append("RatePeriod,");
		sql.append("Rate,");
		sql.append("ShortRateFlag,");
		sql.append("ShortRate,");
		sql.append("BasePremium,");
		sql.append("BenchMarkPremium,");
		sql.append("DisCount,");
		sql.append("AdjustRate,");
		sql.append("Premium,");
		sql.append("DeductibleRate,");
		sql.append("Deductible,");
		sql.append("Flag,");
		sql.append("RegionRate,");
		sql.append("DrinkRate,");
		sql.append("DrunkRate,");
		sql.append("CattleType,");
		sql.append("UnitPersonLimitAmount,");
		sql.append("UnitPersonAmount,");
		sql.append("UnitDayAmountSub,");
		sql.append("DaySub,");
		sql.append("PersonType,");
		sql.append("TriggerPoint,");
		sql.append("TotalLossRatio,");
		sql.append("LawsuitAmount,");
		sql.append("BedNum,");
		sql.append("BedPremium,");
		sql.append("HospitalPremium,");
		sql.append("KindWorkerNum,");
		sql.append("KindWorkerPremium,");
		sql.append("ClinicNum,");
		sql.append("ClinicPremium,");
		sql.append("NclinicNum,");
		sql.append("NclinicPremium,");
		sql.append("RoomNum,");
		sql.append("RoomPremium,");
		sql.append("NurseNum,");
		sql.append("NursePremium,");
		sql.append("WorkerPremium,");
		sql.append("WorkerNum ");
		// The conditions text is placed straight after WHERE and becomes part of the SQL, so it
		// must be a complete predicate in the database's own syntax; an empty string leaves the
		// statement ending in WHERE.
		sql.append("FROM PrpCitemkindReinsIn WHERE ");
		sql.append(conditions);

		// The full statement, including the caller's conditions, is logged because there are no
		// placeholders to hide values.
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		// This uses a plain executeQuery, not a prepared statement, because the filter comes as
		// raw text with nothing to bind.
		ResultSet rs = dbManager.executeQuery(sql.toString());

		// k counts the rows read after any skip, and is used to stop at the page size.
		int k = 0;
		// Only pages beyond the first skip rows. For example, nowPage 3 with linePerPage 20 passes
		// 20*(3-1) = 40 to locate, while nowPage 1 or 0 reads from the start.
		if (nowPage > 1) {
			dbManager.locate(rs, linePerPage*(nowPage-1));
		}
		// The list capacity is only a hint: 0 for the unpaged call works, but a negative
		// linePerPage would make the ArrayList constructor throw IllegalArgumentException.
		Collection<PrpCitemkindReinsInDto> vDto = new ArrayList<PrpCitemkindReinsInDto>(linePerPage);
		PrpCitemkindReinsInDto dtoPrpCitemkindReinsIn = null;
		// Rows are read one at a time until the result set ends or the page limit below triggers.
		while (rs.next()) {
		    k++;
            // The limit applies only when nowPage is above 0. With nowPage 2 and linePerPage 20,
            // rows k = 1 to 20 are added and row 21 triggers the break. With nowPage 0 or below,
            // every remaining row is returned; with nowPage above 0 and linePerPage 0, the first
            // row triggers the break and the list stays empty.
            if (nowPage > 0 && k > linePerPage) {
                break;
            }
			// A new DTO is created for every row because each one is kept in the returned
			// collection; reusing one object would make every entry the same.
			dtoPrpCitemkindReinsIn = new PrpCitemkindReinsInDto();
			dtoPrpCitemkindReinsIn.setPolicyNo(dbManager.getString(rs, 1));
			dtoPrpCitemkindReinsIn.setRiskCode(dbManager.getString(rs, 2));
			dtoPrpCitemkindReinsIn.setItemKindNo(dbManager.getLong(rs, 3));
			dtoPrpCitemkindReinsIn.setFamilyNo(dbManager.getLong(rs, 4));
			dtoPrpCitemkindReinsIn.setFamilyName(dbManager.getString(rs, 5));
			dtoPrpCitemkindReinsIn.setRationType(dbManager.getString(rs, 6));
			dtoPrpCitemkindReinsIn.setKindCode(dbManager.getString(rs, 7));
			dtoPrpCitemkindReinsIn.setKindName(dbManager.getString(rs, 8));
			dtoPrpCitemkindReinsIn.setItemNo(dbManager.getLong(rs, 9));
			dtoPrpCitemkindReinsIn.setItemCode(dbManager.getString(rs, 10));
			dtoPrpCitemkindReinsIn.setItemDetailName(dbManager.getString(rs, 11));
			dtoPrpCitemkindReinsIn.setModeCode(dbManager.getString(rs, 12));
			dtoPrpCitemkindReinsIn.setModeName(dbManager.getString(rs, 13));
			// The dates are read through getDateTime, with the same second argument for all three
			// date columns, mirroring how they are written.
			dtoPrpCitemkindReinsIn.setStartDate(dbManager.getDateTime(rs, 13, 14));
			dtoPrpCitemkindReinsIn.setStartHour(dbManager.getLong(rs, 15));
			dtoPrpCitemkindReinsIn.setEndDate(dbManager.getDateTime(rs, 13, 16));
			dtoPrpCitemkindReinsIn.setEndHour(dbManager.getLong(rs, 17));
			dtoPrpCitemkindReinsIn.setModel(dbManager.getString(rs, 18));
			dtoPrpCitemkindReinsIn.setBuyDate(dbManager.getDateTime(rs, 13, 19));
			dtoPrpCitemkindReinsIn.setAddressNo(dbManager.getLong(rs, 20));
			dtoPrpCitemkindReinsIn.setCalculateFlag(dbManager.getString(rs, 21));
			dtoPrpCitemkindReinsIn.setCurrency(dbManager.getString(rs, 22));
			dtoPrpCitemkindReinsIn.setUnitAmount(dbManager.getDouble(rs, 23));
			dtoPrpCitemkindReinsIn.setQuantity(dbManager.getDouble(rs, 24));
			dtoPrpCitemkindReinsIn.setUnit(dbManager.getString(rs, 25));
			dtoPrpCitemkindReinsIn.setValue(dbManager.getDouble(rs, 26));
			dtoPrpCitemkindReinsIn.setAmount(dbManager.getDouble(rs, 27));
			dtoPrpCitemkindReinsIn.setRatePeriod(dbManager.getLong(rs, 28));
			dtoPrpCitemkindReinsIn.setRate(dbManager.getDouble(rs, 29));
			dtoPrpCitemkindReinsIn.setShortRateFlag(dbManager.getString(rs, 30));
			dtoPrpCitemkindReinsIn.setShortRate(dbManager.getDouble(rs, 31));
			dtoPrpCitemkindReinsIn.setBasePremium(dbManager.getDouble(rs, 32));
			dtoPrpCitemkindReinsIn.setBenchMarkPremium(dbManager.getDouble(rs, 33));
			dtoPrpCitemkindReinsIn.setDisCount(dbManager.getDouble(rs, 34));
			dtoPrpCitemkindReinsIn.setAdjustRate(dbManager.getDouble(rs, 35));
			dtoPrpCitemkindReinsIn.setPremium(dbManager.getDouble(rs, 36));
			dtoPrpCitemkindReinsIn.setDeductibleRate(dbManager.getDouble(rs, 37));
			dtoPrpCitemkindReinsIn.setDeductible(dbManager.getDouble(rs, 38));
			dtoPrpCitemkindReinsIn.setFlag(dbManager.getString(rs, 39));
			dtoPrpCitemkindReinsIn.setRegionRate(dbManager.getString(rs, 40));
			dtoPrpCitemkindReinsIn.setDrinkRate(dbManager.getInt(rs, 41));
			dtoPrpCitemkindReinsIn.setDrunkRate(dbManager.getInt(rs, 42));
			dtoPrpCitemkindReinsIn.setCattleType(dbManager.getString(rs, 43));
			dtoPrpCitemkindReinsIn.setUnitPersonLimitAmount(dbManager.getDouble(rs, 44));
			dtoPrpCitemkindReinsIn.setUnitPersonAmount(dbManager.getDouble(rs, 45));
			dtoPrpCitemkindReinsIn.setUnitDayAmountSub(dbManager.getDouble(rs, 46));
			dtoPrpCitemkindReinsIn.setDaySub(dbManager.getLong(rs, 47));
			dtoPrpCitemkindReinsIn.setPersonType(dbManager.getString(rs, 48));
			dtoPrpCitemkindReinsIn.setTriggerPoint(dbManager.getDouble(rs, 49));
			dtoPrpCitemkindReinsIn.setTotalLossRatio(dbManager.getDouble(rs, 50));
			dtoPrpCitemkindReinsIn.setLawsuitAmount(dbManager.getDouble(rs, 51));
			dtoPrpCitemkindReinsIn.setBedNum(dbManager.getLong(rs, 52));
			dtoPrpCitemkindReinsIn.setBedPremium(dbManager.getDouble(rs, 53));
			dtoPrpCitemkindReinsIn.setHospitalPremium(dbManager.getDouble(rs, 54));
			dtoPrpCitemkindReinsIn.setKindWorkerNum(dbManager.getLong(rs, 55));
			dtoPrpCitemkindReinsIn.setKindWorkerPremium(dbManager.getDouble(rs, 56));
			dtoPrpCitemkindReinsIn.setClinicNum(dbManager.getLong(rs, 57));
			dtoPrpCitemkindReinsIn.setClinicPremium(dbManager.getDouble(rs, 58));
			dtoPrpCitemkindReinsIn.setNclinicNum(dbManager.getLong(rs, 59));
			dtoPrpCitemkindReinsIn.setNclinicPremium(dbManager.getDouble(rs, 60));
			dtoPrpCitemkindReinsIn.setRoomNum(dbManager.getLong(rs, 61));
			dtoPrpCitemkindReinsIn.setRoomPremium(dbManager.getDouble(rs, 62));
			dtoPrpCitemkindReinsIn.setNurseNum(dbManager.getLong(rs, 63));
			dtoPrpCitemkindReinsIn.setNursePremium(dbManager.getDouble(rs, 64));
			dtoPrpCitemkindReinsIn.setWorkerPremium(dbManager.getDouble(rs, 65));
			dtoPrpCitemkindReinsIn.setWorkerNum(dbManager.getLong(rs, 66));

			// Rows are added in the order the database returns them; with no ORDER BY in the
			// conditions, that order is up to the database.
			vDto.add(dtoPrpCitemkindReinsIn);
		}
		// The result set is closed after the loop, including when the loop stops early at the page
		// limit.
		rs.close();
		// The returned list may be empty but is never null, unlike findByPrimaryKey.
		return vDto;
	}

	/**
	 * findByConditions method
	 * @param conditions String
	 * @return Collection
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// Passing 0 for both nowPage and linePerPage skips locate and turns off the k limit, so
		// every row matching the conditions is returned.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * deleteByConditions method
	 * @param conditions String
	 * @return int rows deleted
	 */
	public int deleteByConditions(String conditions) throws Exception {
		// Deletes every row matching the caller's predicate text; like findByConditions, the text
		// is spliced in as SQL rather than bound.
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM PrpCitemkindReinsIn WHERE ");
		// The conditions must be a full predicate; a predicate that is always true, such as 1=1,
		// removes every row in the table.
		sql.append(conditions);

		// The statement is logged before it runs, so the log shows the exact predicate even when
		// the delete then fails.
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		// The count comes straight from executeUpdate, so 0 means no row matched the conditions
		// and is not treated as an error.
		int nDeletedRows = dbManager.executeUpdate(sql.toString());

		// Returns the deleted row count to the caller unchanged.
		return nDeletedRows;
	} //end of deleteByConditions

	/**
	 * getCount method
	 * @param conditions String
	 * @return int number of matching rows
	 */

	public int getCount(String conditions) throws Exception {
		// The starting value of -1 is always overwritten, because count(*) yields a row that is
		// read below; it is never returned as a not-found marker.
		int count = -1;
		StringBuffer sql = new StringBuffer(100);

		// count(*) with no GROUP BY yields exactly one row, even when nothing matches, in which
		// case the count is 0.
		sql.append("SELECT count(*) FROM PrpCitemkindReinsIn WHERE ");
		sql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		// Runs the count as plain SQL, with the conditions text embedded, the same way
		// findByConditions does.
		ResultSet rs = dbManager.executeQuery(sql.toString());
		// Moves to the single aggregate row; since count(*) always produces one, the result of
		// next is not checked.
		rs.next();
		// Reads the count from column 1 as an int, so very large counts are limited by the range
		// of int.
		count = dbManager.getInt(rs, 1);
		// The result set is closed before the count is returned, and no other state is kept
		// between calls.
		rs.close();
		return count;
	}
} // end of DBPrpCitemkindReinsInBase
