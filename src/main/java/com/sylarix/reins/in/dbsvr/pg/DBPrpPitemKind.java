/*
 * Copies rows of table PrpPitemKindReinsIn to and from the fields inherited from
 * PrpPitemKindSchema, and runs caller-supplied queries that build new schema objects. Most
 * operations come in two forms. One takes a caller's DbPool and only runs its statement, so the
 * caller controls the connection and any transaction. The other opens its own pool on the data
 * source named by the config key DDCCDATASOURCE, delegates to the first form, and closes the pool
 * on every path. Insert and update read this object's getters; getInfo writes into this object's
 * setters; the find and sum methods return a Vector of fresh PrpPitemKindSchema objects.
 */
package com.sylarix.reins.in.dbsvr.pg;

import com.sylarix.reins.in.schema.PrpPitemKindSchema;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.NamingException;

/**************************************************************
 * TABLE NAME	: PRPPITEMKINDREINSIN
 * DESCRIPTION	: ＰＲＰＰＩＴＥＭＫＩＮＤ  Operator methed
 **************************************************************/

public class DBPrpPitemKind extends PrpPitemKindSchema {
	public DBPrpPitemKind() {
	}

	/**
	 * Binds this object's values to the 55 placeholders by position, because idx moves forward by
	 * one after every bind. A column added to the statement therefore needs its name, one more "?"
	 * and a bind call at the same position, or every later value shifts into the wrong column. No
	 * transaction is started or committed here, so a caller passing its own pool can combine this
	 * insert with other statements.
	 */
	public void insert(DbPool dbpool) throws Exception {
		// Parameter numbering in these DbPool calls starts at 1, so after the last bind idx holds
		// 56.
		int idx = 1;

		// The column list has 11 rows of five names, and the values list has 11 rows of five "?",
		// giving 55 on each side; the two counts must stay equal.
		String mSql= " Insert Into PrpPitemKindReinsIn( "
				+ " EndorseNo, PolicyNo, RiskCode, ItemKindNo, FamilyNo,"
				+ " RationType, FamilyName, KindCode, KindName, ItemNo,"
				+ " ItemCode, ItemDetailName, ModeCode, ModeName, StartDate,"
				+ " StartHour, EndDate, EndHour, Model, BuyDate,"
				+ " AddressNo, CalculateFlag, Currency, UnitAmount, Quantity,"
				+ " Unit, Value, Amount, RatePeriod, Rate,"
				+ " ShortRateFlag, ShortRate, BasePremium, BenchMarkPremium, Discount,"
				+ " AdjustRate, Premium, TriggerPoint, TotalLossRatio, DeductibleRate,"
				+ " Deductible, Flag, RegionRate, DrinkRate, DrunkRate,"
				+ " ChgQuantity, ChgAmount, ChgPremium, UnitDayAmountSub, DaySub,"  
				+ " CattleType, UnitPersonLimitAmount, UnitPersonAmount, personType, lawSuitAmount "
				+
	"    ) values("
				+ "?,?,?,?,?,"
				+ "?,?,?,?,?," 
				+ "?,?,?,?,?," 
				+ "?,?,?,?,?,"
				+ "?,?,?,?,?," 
				+ "?,?,?,?,?,"
				+ "?,?,?,?,?,"
				+ "?,?,?,?,?,"
				+ "?,?,?,?,?,"
				+ "?,?,?,?,?,"
				+ "?,?,?,?,?"
				+ ")";

		// 明细名称原样绑定到预编译语句参数
		String strItemDetailName = getItemDetailName();
		
		// The statement has to be prepared before any set call, since the set calls fill the
		// parameters of the prepared statement.
		dbpool.prepareStatement(mSql);
		dbpool.setString(idx++, getEndorseNo());
		dbpool.setString(idx++, getPolicyNo());
		dbpool.setString(idx++, getRiskCode());
		dbpool.setLong(idx++, getItemKindNo());
		dbpool.setLong(idx++, getFamilyNo());

		dbpool.setString(idx++, getRationType());
		dbpool.setString(idx++, getFamilyName());
		dbpool.setString(idx++, getKindCode());
		dbpool.setString(idx++, getKindName());
		dbpool.setLong(idx++, getItemNo());

		dbpool.setString(idx++, getItemCode());
		dbpool.setString(idx++, strItemDetailName);
		dbpool.setString(idx++, getModeCode());
		dbpool.setString(idx++, getModeName());
		// StartDate, EndDate and BuyDate are bound with setDateTime, while the hour fields
		// StartHour and EndHour are bound separately as longs.
		dbpool.setDateTime(idx++, getStartDate());

		dbpool.setLong(idx++, getStartHour());
		dbpool.setDateTime(idx++, getEndDate());
		dbpool.setLong(idx++, getEndHour());
		dbpool.setString(idx++, getModel());
		dbpool.setDateTime(idx++, getBuyDate());

		dbpool.setLong(idx++, getAddressNo());
		dbpool.setString(idx++, getCalculateFlag());
		dbpool.setString(idx++, getCurrency());
		dbpool.setDouble(idx++, getUnitAmount());
		dbpool.setDouble(idx++, getQuantity());

		dbpool.setString(idx++, getUnit());
		dbpool.setDouble(idx++, getValue());
		dbpool.setDouble(idx++, getAmount());
		dbpool.setLong(idx++, getRatePeriod());
		dbpool.setDouble(idx++, getRate());

		dbpool.setString(idx++, getShortRateFlag());
		dbpool.setDouble(idx++, getShortRate());
		dbpool.setDouble(idx++, getBasePremium());
		dbpool.setDouble(idx++, getBenchMarkPremium());
		dbpool.setDouble(idx++, getDiscount());

		dbpool.setDouble(idx++, getAdjustRate());
		dbpool.setDouble(idx++, getPremium());
		dbpool.setDouble(idx++, getTriggerPoint());
		dbpool.setDouble(idx++, getTotalLossRatio());
		dbpool.setDouble(idx++, getDeductibleRate());

		dbpool.setDouble(idx++, getDeductible());
		dbpool.setString(idx++, getFlag());

		dbpool.setString(idx++, getRegionRate());
		// DrinkRate, DrunkRate and DaySub are the only values bound with setInt; the matching
		// setters in getInfo also take an int straight from the result set.
		dbpool.setInt(idx++, getDrinkRate());
		dbpool.setInt(idx++, getDrunkRate());

		dbpool.setDouble(idx++, getChgQuantity());
		dbpool.setDouble(idx++, getChgAmount());
		dbpool.setDouble(idx++, getChgPremium());
		dbpool.setDouble(idx++, getUnitDayAmountSub());
		dbpool.setInt(idx++, getDaySub());

		dbpool.setString(idx++, getCattleType());
		dbpool.setDouble(idx++, getUnitPersonLimitAmount());
		dbpool.setDouble(idx++, getUnitPersonAmount());
		dbpool.setString(idx++, getPersonType());
		dbpool.setDouble(idx++, getLawSuitAmount());
		// The statement runs only after all 55 values are bound, and the prepared statement is
		// closed afterwards so the same pool can prepare another one.
		dbpool.executePreparedUpdate();
		dbpool.closePreparedStatement();
	}

	/**
	 * Wraps insert(DbPool) in its own transaction. On any exception it rolls back and rethrows the
	 * same exception object, so the caller sees the original failure. The finally block closes the
	 * pool on every path.
	 */
	public void insert() throws Exception {

		DbPool dbpool = new DbPool();
		String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
		dbpool.open(strDataSource);
		try {
			dbpool.beginTransaction();
			insert(dbpool);
			dbpool.commitTransaction();
			dbpool.close();
		} catch (Exception ex) {
			dbpool.rollbackTransaction();
			dbpool.close();
			throw ex;
		} finally {
			dbpool.close();
		}
	}

	// /////////////////////////////////////////////////delete////////////////////////
	public void delete(DbPool dbpool,String endorseNo, String itemKindNo) throws Exception {
		// 转义单引号，防止拼接SQL被注入
		String strSql = " Delete From PrpPitemKindReinsIn Where EndorseNo = '" + String.valueOf(endorseNo).replace("'", "''") + "'" + " And ItemKindNo = " + "'" + String.valueOf(itemKindNo).replace("'", "''") + "'";

		// Both keys are placed in quotes inside the SQL text, and ItemKindNo is compared as a
		// quoted value as well. String.valueOf turns a null argument into the text null, so a null
		// key produces the literal 'null' rather than an exception. Every row matching the pair is
		// removed, and no transaction is handled here.
		dbpool.delete(strSql);
	}

	/**
	 * Like insert(), this opens a pool, runs the delete inside a transaction, rolls back on any
	 * exception, and always closes the pool.
	 */
	public void delete(String endorseNo, String itemKindNo) throws Exception {
		DbPool dbpool = new DbPool();
		String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
		dbpool.open(strDataSource);
		try {
			dbpool.beginTransaction();
			delete(dbpool,endorseNo, itemKindNo);
			dbpool.commitTransaction();
			dbpool.close();
		} catch (Exception exception) {
			dbpool.rollbackTransaction();
			dbpool.close();
			throw exception;
		} finally {
			dbpool.close();
		}
	}

	// /////////////////////////////////////////////////update////////////////////////
	public void update(DbPool dbpool) throws Exception {
		// The SET list binds the same 55 values in the same order as insert, and then the WHERE
		// clause takes two more at indexes 56 and 57. Both the SET values and the keys come from
		// this object's current fields. For example, if EndorseNo is changed before calling
		// update, the statement targets rows carrying the new number, not the old one.
		int idx = 1;

		// 明细名称原样绑定到预编译语句参数
		String strItemDetailName = getItemDetailName();
		
		String mSql = " Update PrpPitemKindReinsIn Set" + " EndorseNo = ?, PolicyNo = ?, RiskCode = ?, ItemKindNo = ?, FamilyNo = ?,"
				+ " RationType = ?, FamilyName = ?, KindCode = ?,"
				+ " KindName = ?, ItemNo = ?, ItemCode = ?, ItemDetailName = ?,"
				+ " ModeCode = ?, ModeName = ?, StartDate = ?, StartHour = ?,"
				+ " EndDate = ?, EndHour = ?, Model = ?, BuyDate = ?,"
				+ " AddressNo = ?, CalculateFlag = ?, Currency = ?,"
				+ " UnitAmount = ?, Quantity = ?, Unit = ?, Value = ?,"
				+ " Amount = ?, RatePeriod = ?, Rate = ?, ShortRateFlag = ?,"
				+ " ShortRate = ?, BasePremium =?, BenchMarkPremium =?, Discount = ?, AdjustRate = ?,"
				+ " Premium = ?, TriggerPoint = ?, TotalLossRatio = ?, DeductibleRate = ?, Deductible = ?,"
				+ " Flag = ?, RegionRate = ?, DrinkRate = ?, DrunkRate = ?,"
				+ " ChgQuantity = ?, ChgAmount = ?, ChgPremium = ?,"
				+ " UnitDayAmountSub = ?, DaySub = ?, CattleType = ?, "
				+ " UnitPersonLimitAmount = ?, UnitPersonAmount = ?, personType = ?, lawSuitAmount = ?"
				+ " Where EndorseNo =? And ItemKindNo = ?";

		dbpool.prepareStatement(mSql);
		dbpool.setString(idx++, getEndorseNo());
		dbpool.setString(idx++, getPolicyNo());
		dbpool.setString(idx++, getRiskCode());
		dbpool.setLong(idx++, getItemKindNo());
		dbpool.setLong(idx++, getFamilyNo());

		dbpool.setString(idx++, getRationType());
		dbpool.setString(idx++, getFamilyName());
		dbpool.setString(idx++, getKindCode());
		dbpool.setString(idx++, getKindName());
		dbpool.setLong(idx++, getItemNo());

		dbpool.setString(idx++, getItemCode());
		dbpool.setString(idx++, strItemDetailName);
		dbpool.setString(idx++, getModeCode());
		dbpool.setString(idx++, getModeName());
		dbpool.setDateTime(idx++, getStartDate());

		dbpool.setLong(idx++, getStartHour());
		dbpool.setDateTime(idx++, getEndDate());
		dbpool.setLong(idx++, getEndHour());
		dbpool.setString(idx++, getModel());
		dbpool.setDateTime(idx++, getBuyDate());

		dbpool.setLong(idx++, getAddressNo());
		dbpool.setString(idx++, getCalculateFlag());
		dbpool.setString(idx++, getCurrency());
		dbpool.setDouble(idx++, getUnitAmount());
		dbpool.setDouble(idx++, getQuantity());

		dbpool.setString(idx++, getUnit());
		dbpool.setDouble(idx++, getValue());
		dbpool.setDouble(idx++, getAmount());
		dbpool.setLong(idx++, getRatePeriod());
		dbpool.setDouble(idx++, getRate());

		dbpool.setString(idx++, getShortRateFlag());
		dbpool.setDouble(idx++, getShortRate());
		dbpool.setDouble(idx++, getBasePremium());
		dbpool.setDouble(idx++, getBenchMarkPremium());
		dbpool.setDouble(idx++, getDiscount());

		dbpool.setDouble(idx++, getAdjustRate());
		dbpool.setDouble(idx++, getPremium());
		dbpool.setDouble(idx++, getTriggerPoint());
		dbpool.setDouble(idx++, getTotalLossRatio());
		dbpool.setDouble(idx++, getDeductibleRate());

		dbpool.setDouble(idx++, getDeductible());
		dbpool.setString(idx++, getFlag());

		dbpool.setString(idx++, getRegionRate());
		dbpool.setInt(idx++, getDrinkRate());
		dbpool.setInt(idx++, getDrunkRate());

		dbpool.setDouble(idx++, getChgQuantity());
		dbpool.setDouble(idx++, getChgAmount());
		dbpool.setDouble(idx++, getChgPremium());
		dbpool.setDouble(idx++, getUnitDayAmountSub());
		dbpool.setInt(idx++, getDaySub());
		
		dbpool.setString(idx++, getCattleType());
		dbpool.setDouble(idx++, getUnitPersonLimitAmount());
		dbpool.setDouble(idx++, getUnitPersonAmount());
		dbpool.setString(idx++, getPersonType());
		dbpool.setDouble(idx++, getLawSuitAmount());

		// These two binds fill the WHERE placeholders and must stay last, after all 55 SET values.
		dbpool.setString(idx++, getEndorseNo());
		dbpool.setLong(idx++, getItemKindNo());
		dbpool.executePreparedUpdate();
		dbpool.closePreparedStatement();
	}

	/**
	 * Runs update(DbPool) in its own transaction, with the same rollback, rethrow and close
	 * behaviour as insert().
	 */
	public void update() throws Exception {
		DbPool dbpool = new DbPool();
		String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
		dbpool.open(strDataSource);
		try {
			dbpool.beginTransaction();
			update(dbpool);
			dbpool.commitTransaction();
			dbpool.close();
		} catch (Exception ex) {
			dbpool.rollbackTransaction();
			dbpool.close();
			throw ex;
		} finally {
			dbpool.close();
		}
	}

	// ////////////////////////////////////////////////getInfo/////////////////////////
	public int getInfo(DbPool dbpool,String endorseNo, String itemKindNo) throws Exception {

		// Loads only the first matching row into this object and ignores any further matches. It
		// returns 0 when a row is found and 100 when none is. Numeric columns are read with getInt
		// or getDouble and turned into text, so SQL NULL becomes "0" or "0.0". For example, an
		// Amount of 1500 is stored as "1500.0".
		String strSql;
		int intResult = 0;

		// 转义单引号，防止拼接SQL被注入
		strSql = " Select * From PrpPitemKindReinsIn Where EndorseNo = '" + String.valueOf(endorseNo).replace("'", "''") + "'" + " And ItemKindNo = " + "'" + String.valueOf(itemKindNo).replace("'", "''") + "'";

		ResultSet rst = dbpool.query(strSql);

		if (rst.next()) {
			setEndorseNo(rst.getString("endorseNo"));
			setPolicyNo(rst.getString("policyNo"));
			setRiskCode(rst.getString("riskCode"));
			setItemKindNo("" + rst.getInt("itemKindNo"));
			setFamilyNo("" + rst.getInt("familyNo"));

			setRationType(rst.getString("rationType"));
			setFamilyName(rst.getString("familyName"));
			setKindCode(rst.getString("kindCode"));
			setKindName(rst.getString("kindName"));
			setItemNo("" + rst.getInt("itemNo"));

			setItemCode(rst.getString("itemCode"));
			setItemDetailName(rst.getString("itemDetailName"));
			setModeCode(rst.getString("modeCode"));
			setModeName(rst.getString("modeName"));
			// A java.sql.Date joined with "" gives yyyy-mm-dd, and a NULL date gives the text
			// "null", not an empty string.
			setStartDate(rst.getDate("startDate") + "");
			setStartHour("" + rst.getInt("startHour"));
			setEndDate(rst.getDate("endDate") + "");
			setEndHour("" + rst.getInt("endHour"));
			setModel(rst.getString("model"));
			setBuyDate(rst.getDate("buyDate") + "");
			setAddressNo("" + rst.getInt("addressNo"));
			setCalculateFlag(rst.getString("calculateFlag"));
			setCurrency(rst.getString("currency"));
			setUnitAmount("" + rst.getDouble("unitAmount"));
			setQuantity("" + rst.getDouble("quantity"));
			setUnit(rst.getString("unit"));
			setValue("" + rst.getDouble("value"));
			setAmount("" + rst.getDouble("amount"));
			setRatePeriod("" + rst.getInt("ratePeriod"));
			setRate("" + rst.getDouble("rate"));
			setShortRateFlag(rst.getString("shortRateFlag"));
			setShortRate("" + rst.getDouble("shortRate"));
			setBasePremium("" + rst.getDouble("basePremium"));
			setBenchMarkPremium("" + rst.getDouble("benchMarkPremium"));
			setDiscount("" + rst.getDouble("discount"));
			setAdjustRate("" + rst.getDouble("adjustRate"));
			setPremium("" + rst.getDouble("premium"));
			
			// Column names differ in case between these lookups, for example TriggerPoint here and
			// deductibleRate below. JDBC getters match column labels without regard to case, so
			// both forms find the same column.
			setTriggerPoint("" + rst.getDouble("TriggerPoint"));
			setTotalLossRatio("" + rst.getDouble("TotalLossRatio"));
			
			setDeductibleRate("" + rst.getDouble("deductibleRate"));
			setDeductible("" + rst.getDouble("deductible"));
			setFlag(rst.getString("flag"));

			setRegionRate(rst.getString("RegionRate"));
			setDrinkRate(rst.getInt("DrinkRate"));
			setDrunkRate(rst.getInt("DrunkRate"));

			setChgQuantity("" + rst.getDouble("chgQuantity"));
			setChgAmount("" + rst.getDouble("chgAmount"));
			setChgPremium("" + rst.getDouble("chgPremium"));
			setUnitDayAmountSub("" + rst.getDouble("unitDayAmountSub"));
			
			setDaySub(rst.getInt("daySub"));
			
			setCattleType(rst.getString("cattleType"));
			setUnitPersonLimitAmount("" + rst.getDouble("unitPersonLimitAmount"));
			setUnitPersonAmount("" + rst.getDouble("unitPersonAmount"));
			setPersonType(rst.getString("personType"));
			setLawSuitAmount("" + rst.getDouble("lawSuitAmount"));
			
			// These two codes are the method's whole result: 0 means the fields were filled, 100
			// means no row matched and the fields keep their earlier values.
			intResult = 0;
		} else {
			intResult = 100;
		}

		rst.close();

		return intResult;
	}

	/**
	 * This read-only variant opens a pool without a transaction and closes it on every path. An
	 * exception from the query is rethrown to the caller.
	 */
	public int getInfo(String endorseNo, String itemKindNo) throws Exception {

		int intResult = 0;
		DbPool dbpool = new DbPool();
		String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
		dbpool.open(strDataSource);
		try {
			intResult = getInfo(dbpool, endorseNo, itemKindNo);
			dbpool.close();
		} catch (Exception ex) {
			dbpool.close();
			throw ex;
		} finally {
			dbpool.close();
		}

		return intResult;
	}

	// ///////////////////////////////////////////////open/close///////////////////
	public void open(String strSql) {

	}

	/**
	 * fetch and close have empty bodies, so calling them changes nothing. The pools this class
	 * uses are opened and closed inside each wrapper method.
	 */
	public void fetch(int intTime) {

	}

	public void close() {

	}

	// //////////////////////////////////////////getCount/////////////////////////////
	public int getCount(DbPool dbpool,String strWhere) throws Exception {
		// strWhere is placed directly after WHERE, so it must be a bare condition such as RiskCode
		// = 'X' without the keyword. The text is then passed through
		// SqlUtils.getWherePartForGetCount before it runs. If the query returns no row, the method
		// returns 0.
		int intCount = 0;
		String strSql = " SELECT COUNT(*) FROM PrpPitemKindReinsIn WHERE " + strWhere;
		strSql = SqlUtils.getWherePartForGetCount(strSql);

		ResultSet rst = dbpool.query(strSql);

		if (rst.next()) {
			// COUNT(*) returns a single row whose first column holds the count.
			intCount = rst.getInt(1);

			rst.close();
		}

		return (intCount);
	}

	/**
	 * Opens its own pool for the count and closes it on every path; exceptions are rethrown
	 * unchanged.
	 */
	public int getCount(String strWhere) throws Exception {
		int intCount = 0;
		DbPool dbpool = new DbPool();
		String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
		dbpool.open(strDataSource);
		try {
			intCount = getCount(dbpool, strWhere);
			dbpool.close();
		} catch (Exception ex) {
			dbpool.close();
			throw ex;
		} finally {
			dbpool.close();
		}

		return intCount;
	}

	// //////////////////////////////////findByConditions////////////////////////////////
	public Vector findByConditions(String strWhere) throws Exception, SQLException, NamingException {
		// Only SQLException and NamingException get explicit catch blocks. Any other exception
		// still propagates, and the finally block still closes the pool.
		Vector vector = new Vector();
		DbPool dbpool = new DbPool();
		String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
		dbpool.open(strDataSource);
		try {
			vector = findByConditions(dbpool, strWhere);
			dbpool.close();
		} catch (SQLException ex) {
			dbpool.close();
			throw ex;
		} catch (NamingException ex) {
			dbpool.close();
			throw ex;
		} finally {
			dbpool.close();
		}

		return vector;
	}

	public Vector findByConditions(DbPool dbpool,String strWhere) throws SQLException, NamingException {
		Vector vector = new Vector();
		PrpPitemKindSchema schema = null;
		ResultSet rst;

		// Despite its name, strWhere is run as the complete SQL statement. For example, Select *
		// From PrpPitemKindReinsIn Where PolicyNo = '...' would fit. Its result must contain every
		// column read below, or the lookup by name fails.
		String strSql = strWhere;

		rst = dbpool.query(strSql);

		while (rst.next()) {
			// Each row gets a new PrpPitemKindSchema, not a DBPrpPitemKind, so the returned
			// elements carry data only.
			schema = new PrpPitemKindSchema();

			schema.setEndorseNo(rst.getString("endorseNo"));
			schema.setPolicyNo(rst.getString("policyNo"));
			schema.setRiskCode(rst.getString("riskCode"));
			schema.setItemKindNo("" + rst.getInt("itemKindNo"));
			schema.setFamilyNo("" + rst.getInt("familyNo"));

			schema.setRationType(rst.getString("rationType"));
			schema.setFamilyName(rst.getString("familyName"));
			schema.setKindCode(rst.getString("kindCode"));
			schema.setKindName(rst.getString("kindName"));
			schema.setItemNo("" + rst.getInt("itemNo"));

			schema.setItemCode(rst.getString("itemCode"));
			schema.setItemDetailName(rst.getString("itemDetailName"));
			schema.setModeCode(rst.getString("modeCode"));
			schema.setModeName(rst.getString("modeName"));
			schema.setStartDate(rst.getDate("startDate") + "");
			schema.setStartHour("" + rst.getInt("startHour"));
			schema.setEndDate(rst.getDate("endDate") + "");
			schema.setEndHour("" + rst.getInt("endHour"));
			schema.setModel(rst.getString("model"));
			schema.setBuyDate(rst.getDate("buyDate") + "");
			schema.setAddressNo("" + rst.getInt("addressNo"));
			schema.setCalculateFlag(rst.getString("calculateFlag"));
			schema.setCurrency(rst.getString("currency"));
			schema.setUnitAmount("" + rst.getDouble("unitAmount"));
			schema.setQuantity("" + rst.getDouble("quantity"));
			schema.setUnit(rst.getString("unit"));
			schema.setValue("" + rst.getDouble("value"));
			schema.setAmount("" + rst.getDouble("amount"));
			schema.setRatePeriod("" + rst.getInt("ratePeriod"));
			schema.setRate("" + rst.getDouble("rate"));
			schema.setShortRateFlag(rst.getString("shortRateFlag"));
			schema.setShortRate("" + rst.getDouble("shortRate"));
			schema.setBasePremium("" + rst.getDouble("basePremium"));
			schema.setBenchMarkPremium("" + rst.getDouble("benchMarkPremium"));
			schema.setDiscount("" + rst.getDouble("discount"));
			schema.setAdjustRate("" + rst.getDouble("adjustRate"));
			schema.setPremium("" + rst.getDouble("premium"));

			schema.setTriggerPoint("" + rst.getDouble("TriggerPoint"));
			schema.setTotalLossRatio("" + rst.getDouble("TotalLossRatio"));
			
			schema.setDeductibleRate("" + rst.getDouble("deductibleRate"));
			schema.setDeductible("" + rst.getDouble("deductible"));
			schema.setFlag(rst.getString("flag"));

			schema.setRegionRate(rst.getString("regionRate"));
			schema.setDrinkRate(rst.getInt("drinkRate"));
			schema.setDrunkRate(rst.getInt("drunkRate"));

			schema.setChgQuantity("" + rst.getDouble("chgQuantity"));
			schema.setChgAmount("" + rst.getDouble("chgAmount"));
			schema.setChgPremium("" + rst.getDouble("chgPremium"));
			schema.setUnitDayAmountSub("" + rst.getDouble("unitDayAmountSub"));
			schema.setDaySub(rst.getInt("daySub"));
			
			schema.setCattleType(rst.getString("cattleType"));
			schema.setUnitPersonLimitAmount("" + rst.getDouble("unitPersonLimitAmount"));
			schema.setUnitPersonAmount("" + rst.getDouble("unitPersonAmount"));
			schema.setPersonType(rst.getString("personType"));
			schema.setLawSuitAmount("" + rst.getDouble("lawSuitAmount"));
			
			vector.add(schema);
		}

		rst.close();
		return vector;
	}

	/**
	 * The wrapper for findSumBySQL(DbPool), with the same pool handling and exception handling as
	 * findByConditions(String).
	 */
	public Vector findSumBySQL(String strWhere) throws Exception, SQLException, NamingException {
		Vector vector = new Vector();
		DbPool dbpool = new DbPool();
		String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
		dbpool.open(strDataSource);
		try {
			vector = findSumBySQL(dbpool, strWhere);
			dbpool.close();
		} catch (SQLException ex) {
			dbpool.close();
			throw ex;
		} catch (NamingException ex) {
			dbpool.close();
			throw ex;
		} finally {
			dbpool.close();
		}

		return vector;
	}

	public Vector findSumBySQL(DbPool dbpool, String strWhere) throws SQLException, NamingException {
		Vector vector = new Vector();
		PrpPitemKindSchema schema = null;
		ResultSet rst;

		// The given SQL runs as is. It must return columns named riskcode, kindCode, currency,
		// chgamount and chgpremium, such as a grouped sum query. Only those five fields are set,
		// and every other field keeps its default.
		String strSql = strWhere;

		rst = dbpool.query(strSql);

		while (rst.next()) {
			schema = new PrpPitemKindSchema();

			schema.setRiskCode(rst.getString("riskcode"));
			schema.setKindCode(rst.getString("kindCode"));
			schema.setCurrency(rst.getString("currency"));
			schema.setChgAmount("" + rst.getDouble("chgamount"));
			schema.setChgPremium("" + rst.getDouble("chgpremium"));

			vector.add(schema);
		}

		rst.close();
		return vector;
	}
	
	/**
	 * 根据投保单中家庭IDNO的相同与否进行汇总
	 * @param dbpool
	 * @param strWhere
	 * @return
	 * @throws SQLException
	 * @throws NamingException
	 */
	public Vector querySumByFamilyNo(DbPool dbpool,String strWhere) throws SQLException, NamingException {
		Vector vector = new Vector();
		PrpPitemKindSchema schema = null;
		ResultSet rst;

		// The given SQL must return FamilyNo, FamilyName, Currency, Amount and Premium. FamilyNo
		// is read as text here, while the other methods read it with getInt. No variant of this
		// method opens its own pool, so the caller must always supply one.
		String strSql = strWhere;

		rst = dbpool.query(strSql);

		while (rst.next()) {
			schema = new PrpPitemKindSchema();

			schema.setFamilyNo(rst.getString("FamilyNo"));
			schema.setFamilyName(rst.getString("FamilyName"));
			schema.setCurrency(rst.getString("Currency"));
			schema.setAmount("" + rst.getDouble("Amount"));
			schema.setPremium("" + rst.getDouble("Premium"));

			vector.add(schema);
		}

		rst.close();
		return vector;
	}
	/**
	 * The entry point has an empty body, so running this class directly does nothing.
	 */
	public static void main(String[] args) {

	}
}
