/*
 * Persists and loads rows of table prpcpitemkindreinsin for a PrpCPitemKindSchema record: insert
 * and update write every schema field through positional prepared-statement parameters, while
 * delete, getInfo and getCount build literal SQL from key values or a caller's WHERE text. Each
 * public operation comes in two forms: one takes a DbPool the caller already opened and leaves the
 * connection and transaction to the caller, and the no-pool form opens its own pool on the
 * DDCCDATASOURCE data source, runs the pooled form and closes the pool. The finder methods run
 * caller-supplied SQL and map each result row into a fresh schema object collected in a Vector.
 */
package com.sylarix.reins.in.dbsvr.cb;

import com.sylarix.reins.in.schema.PrpCPitemKindSchema;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * Inherits the row's fields and their getters and setters from PrpCPitemKindSchema, so insert and
 * update write the values currently held by this object, and getInfo overwrites them with the row
 * it reads.
 */
public class DBPrpCPitemKind extends PrpCPitemKindSchema {
	public DBPrpCPitemKind() {
	}

	// Doubles single quotes so a value can sit inside a quoted SQL literal
	private static String quote(String value) {
		// Doubling a quote keeps the value inside the literal, so O'Brien becomes O''Brien; a null
		// value stays null, and the string concatenation in delete and getInfo then writes it as
		// the text null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * insert : ????????????Insert ???????????????????????????????????????
	 * 
	 * @param dbpool
	 *            :?????????????????????????????????????????????
	 * @exception Exception
	 *                :??????????????????????????????????????????javax.naming.NamingException;
	 *                java.sql.SQLException;com.sylarix.utility.string.StrException
	 * @return void
	 */
	public void insert(DbPool dbpool) throws Exception {
		// ??????????????????' ??????????????????'?????????????????????????????????
		Str.replace(getItemDetailName(), "'", "''");
		// ??????SQL??????
		 
		String strSQL = " Insert Into prpcpitemkindreinsin("
				+ "PolicyNo, RiskCode, ItemKindNo, FamilyNo, FamilyName, RationType, KindCode, KindName, ItemNo, ItemCode, ItemDetailName, ModeCode, "
				+ "ModeName, StartDate, StartHour, EndDate, EndHour, Model, BuyDate, AddressNo, CalculateFlag, Currency, UnitAmount, Quantity, Unit, "
				+ "Value, Amount, RatePeriod, Rate, ShortRateFlag, ShortRate, BasePremium, BenchMarkPremium, Discount, AdjustRate, Premium, "
				+ "TriggerPoint, TotalLossRatio, DeductibleRate, Deductible, Flag, RegionRate, DrinkRate, DrunkRate, UnitDayAmountSub, DaySub, CattleType, "
				+ "UnitPersonLimitAmount, UnitPersonAmount, personType, lawSuitAmount"
				+ "   ) values("
				+ "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?"
				+ ")";

		// JDBC parameters are 1-based, and every bind below uses index++, so each setter fills the
		// next placeholder; the order of these calls has to match the column list above exactly.
		int index = 1;
		// ????????????insert??????
		dbpool.prepareStatement(strSQL);
		// PolicyNo binds to parameter 1 and RiskCode to parameter 2, following the column list.
		dbpool.setString(index++, getPolicyNo());
		dbpool.setString(index++, getRiskCode());
		dbpool.setLong(index++, getItemKindNo());
		dbpool.setLong(index++, getFamilyNo());
		dbpool.setString(index++, getFamilyName());
		dbpool.setString(index++, getRationType());
		dbpool.setString(index++, getKindCode());
		dbpool.setString(index++, getKindName());
		dbpool.setLong(index++, getItemNo());
		dbpool.setString(index++, getItemCode());
		// ItemDetailName binds whatever the getter returns at this point, because the Str.replace
		// call above does not assign its result.
		dbpool.setString(index++, getItemDetailName());
		dbpool.setString(index++, getModeCode());
		dbpool.setString(index++, getModeName());
		// Date columns go through setDateTime and hour columns through setLong, matching the
		// StartDate, StartHour, EndDate, EndHour pairs in the column list.
		dbpool.setDateTime(index++, getStartDate());
		dbpool.setLong(index++, getStartHour());
		dbpool.setDateTime(index++, getEndDate());
		dbpool.setLong(index++, getEndHour());
		dbpool.setString(index++, getModel());
		dbpool.setDateTime(index++, getBuyDate());
		dbpool.setLong(index++, getAddressNo());
		dbpool.setString(index++, getCalculateFlag());
		dbpool.setString(index++, getCurrency());
		dbpool.setDouble(index++, getUnitAmount());
		dbpool.setDouble(index++, getQuantity());
		dbpool.setString(index++, getUnit());
		dbpool.setDouble(index++, getValue());
		dbpool.setDouble(index++, getAmount());
		dbpool.setLong(index++, getRatePeriod());
		dbpool.setDouble(index++, getRate());
		dbpool.setString(index++, getShortRateFlag());
		dbpool.setDouble(index++, getShortRate());
		dbpool.setDouble(index++, getBasePremium());
		dbpool.setDouble(index++, getBenchMarkPremium());
		dbpool.setDouble(index++, getDiscount());
		dbpool.setDouble(index++, getAdjustRate());
		dbpool.setDouble(index++, getPremium());
		dbpool.setDouble(index++, getTriggerPoint());
		dbpool.setDouble(index++, getTotalLossRatio());
		dbpool.setDouble(index++, getDeductibleRate());
		dbpool.setDouble(index++, getDeductible());
		dbpool.setString(index++, getFlag());
		dbpool.setString(index++, getRegionRate());
		// DrinkRate, DrunkRate and DaySub are the only values bound as int; getInfo and
		// findByConditions read the same three columns back with getInt and pass them to their
		// setters without string conversion.
		dbpool.setInt(index++, getDrinkRate());
		dbpool.setInt(index++, getDrunkRate());
		dbpool.setDouble(index++, getUnitDayAmountSub());
		dbpool.setInt(index++, getDaySub());
		dbpool.setString(index++, getCattleType());
		dbpool.setDouble(index++, getUnitPersonLimitAmount());
		dbpool.setDouble(index++, getUnitPersonAmount());
		dbpool.setString(index++, getPersonType());
		dbpool.setDouble(index++, getLawSuitAmount());
		// ??????insert??????
		dbpool.executePreparedUpdate();
		// ??????insert??????
		dbpool.closePreparedStatement();
	}

	/**
	 * insert : ????????????Insert ???????????????????????????????????????
	 * ??????????????????????????????????????????????????????????????????????????????????????????????????????
	 * @exception Exception
	 *                :??????????????????????????????????????????javax.naming.NamingException;
	 *                java.sql.SQLException;com.sylarix.utility.string.StrException
	 * @return void
	 */
	public void insert() throws Exception {
		// Opens its own connection, so this insert runs in a transaction that is separate from any
		// pool the caller may be holding.
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

		try {
			// The row is committed only after insert(dbpool) returns normally; any exception skips
			// the commit and reaches the rollback below.
			dbpool.beginTransaction();
			// ????????????????????????insert??????
			insert(dbpool);
			// ??????????????????
			dbpool.commitTransaction();
			dbpool.close();
		} catch (Exception ex) {
			// Undoes the partial insert before the exception is rethrown unchanged, so the caller
			// sees the original failure.
			dbpool.rollbackTransaction();
			dbpool.close();
			throw ex;
		} finally {
			dbpool.close();
		}
	}

	/**
	 * delete : This method delete a row by table keys from Table
	 *          prpcpitemkindreinsin
	 * @param dbpool
	 *            : connection pool
	 * @exception Exception
	 *                : database error
	 * @return void
	 */
	public void delete(DbPool dbpool, String policyNo, String itemKindNo) throws Exception {

		// Both keys are inlined as quoted string literals after passing through quote, so
		// ItemKindNo is compared to text here, whereas update binds it as a long parameter.
		String strSQL = " Delete From prpcpitemkindreinsin Where "
				+ "PolicyNo = '" + quote(policyNo) + "'" + " And ItemKindNo = " + "'" + quote(itemKindNo) + "'";
		
		// Runs the statement on the caller's pool without a commit; delete(String, String)
		// supplies the transaction, and a caller passing its own pool must commit or roll back
		// itself.
		dbpool.delete(strSQL);
	}

	/**
	 * delete : This method delete a row by table keys from Table
	 *          prpcpitemkindreinsin
	 * @exception Exception
	 *                : database error
	 * @return void
	 */
	public void delete(String policyNo, String itemKindNo) throws Exception {

		// Same open, begin, work, commit sequence as insert(), with rollback and rethrow on
		// failure.
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

		try {
			// The delete and its commit happen on this pool only, so the removal does not wait for
			// any other transaction the caller holds.
			dbpool.beginTransaction();
			delete(dbpool, policyNo, itemKindNo);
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

	/**
	 * update : This method update a row by table keys from Table
	 *          prpcpitemkindreinsin
	 * @param dbpool
	 *            : connection pool
	 * @exception Exception
	 *                : database error
	 * @return void
	 */
	public void update(DbPool dbpool) throws Exception {

		// ??????????????????????????????'??????????????????''
		Str.replace(getItemDetailName(), "'", "''");
		// ??????SQL??????
		String strSQL = " Update prpcpitemkindreinsin Set "
				+ "PolicyNo = ?, RiskCode = ?, ItemKindNo = ?, FamilyNo = ?, FamilyName = ?, RationType = ?, KindCode = ?, KindName = ?, ItemNo = ?, ItemCode = ?, ItemDetailName = ?, ModeCode = ?, ModeName = ?, StartDate = ?, StartHour = ?, "
				+ "EndDate = ?, EndHour = ?, Model = ?, BuyDate = ?, AddressNo = ?, CalculateFlag = ?, Currency = ?, UnitAmount = ?, Quantity = ?, Unit = ?, Value = ?, "
				+ "Amount = ?, RatePeriod = ?, Rate = ?, ShortRateFlag = ?, ShortRate = ?, BasePremium = ?, BenchMarkPremium = ?, Discount = ?, AdjustRate = ?, Premium = ?, "
				+ "TriggerPoint = ?, TotalLossRatio = ?, DeductibleRate = ?, Deductible = ?, Flag = ?, RegionRate = ?, DrinkRate = ?, DrunkRate = ?, UnitDayAmountSub = ?, "
				+ "DaySub = ?, CattleType = ?, UnitPersonLimitAmount = ?, UnitPersonAmount = ?, personType = ?, lawSuitAmount = ? "
				+ " Where PolicyNo = ? And ItemKindNo = ?";
		// Parameters 1 to 51 fill the SET list in the same order as insert, and the two WHERE keys
		// follow as parameters 52 and 53.
		int index = 1;
		// ????????????update??????
		dbpool.prepareStatement(strSQL);

		// PolicyNo and ItemKindNo appear in both the SET list and the WHERE clause with the same
		// getter values, so an update rewrites every other column of the matched row but leaves
		// the keys as they were.
		dbpool.setString(index++, getPolicyNo());
		dbpool.setString(index++, getRiskCode());
		dbpool.setLong(index++, getItemKindNo());
		dbpool.setLong(index++, getFamilyNo());
		dbpool.setString(index++, getFamilyName());
		dbpool.setString(index++, getRationType());
		dbpool.setString(index++, getKindCode());
		dbpool.setString(index++, getKindName());
		dbpool.setLong(index++, getItemNo());
		dbpool.setString(index++, getItemCode());
		dbpool.setString(index++, getItemDetailName());
		dbpool.setString(index++, getModeCode());
		dbpool.setString(index++, getModeName());
		dbpool.setDateTime(index++, getStartDate());
		dbpool.setLong(index++, getStartHour());
		dbpool.setDateTime(index++, getEndDate());
		dbpool.setLong(index++, getEndHour());
		dbpool.setString(index++, getModel());
		dbpool.setDateTime(index++, getBuyDate());
		dbpool.setLong(index++, getAddressNo());
		dbpool.setString(index++, getCalculateFlag());
		dbpool.setString(index++, getCurrency());
		dbpool.setDouble(index++, getUnitAmount());
		dbpool.setDouble(index++, getQuantity());
		dbpool.setString(index++, getUnit());
		dbpool.setDouble(index++, getValue());
		dbpool.setDouble(index++, getAmount());
		dbpool.setLong(index++, getRatePeriod());
		dbpool.setDouble(index++, getRate());
		dbpool.setString(index++, getShortRateFlag());
		dbpool.setDouble(index++, getShortRate());
		dbpool.setDouble(index++, getBasePremium());
		dbpool.setDouble(index++, getBenchMarkPremium());
		dbpool.setDouble(index++, getDiscount());
		dbpool.setDouble(index++, getAdjustRate());
		dbpool.setDouble(index++, getPremium());
		dbpool.setDouble(index++, getTriggerPoint());
		dbpool.setDouble(index++, getTotalLossRatio());
		dbpool.setDouble(index++, getDeductibleRate());
		dbpool.setDouble(index++, getDeductible());
		dbpool.setString(index++, getFlag());
		dbpool.setString(index++, getRegionRate());
		dbpool.setInt(index++, getDrinkRate());
		dbpool.setInt(index++, getDrunkRate());
		dbpool.setDouble(index++, getUnitDayAmountSub());
		dbpool.setInt(index++, getDaySub());
		dbpool.setString(index++, getCattleType());
		dbpool.setDouble(index++, getUnitPersonLimitAmount());
		dbpool.setDouble(index++, getUnitPersonAmount());
		dbpool.setString(index++, getPersonType());
		dbpool.setDouble(index++, getLawSuitAmount());

		// The WHERE keys come from the same getters as the SET values, so the row updated is the
		// one whose keys this object currently holds; if no row matches, nothing changes and no
		// exception comes from this method.
		dbpool.setString(index++, getPolicyNo());
		dbpool.setLong(index++, getItemKindNo());
		// ??????update??????
		dbpool.executePreparedUpdate();
		// ??????????????????
		dbpool.closePreparedStatement();
	}

	/**
	 * update : This method update a row by table keys from Table
	 *          prpcpitemkindreinsin
	 * @exception Exception
	 *                : database error
	 * @return void
	 */
	public void update() throws Exception {

		// Opens its own pool and wraps update(dbpool) in begin and commit, rolling back and
		// rethrowing if the update fails.
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			dbpool.beginTransaction();
			// ??????????????????update??????
			update(dbpool);
			// ????????????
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

	/**
	 * getInfo : This method get a record by table keys from Table
	 *           prpcpitemkindreinsin
	 * @param dbpool
	 *            : connection pool
	 * @exception Exception
	 *                : database error
	 * @return int i
	 */
	public int getInfo(DbPool dbpool, String policyNo, String itemKindNo) throws Exception {
		// The return code follows a found or not-found convention: it stays 0 when a row is loaded
		// and becomes 100 when the key pair matches nothing.
		int intResult = 0;
		// ??????SQL??????
		String strSQL = " Select * From prpcpitemkindreinsin Where "
				+ "PolicyNo = '" + quote(policyNo) + "'" + " And ItemKindNo = " + "'" + quote(itemKindNo) + "'";
		// DB???????????????????????????????????????
		ResultSet resultSet = dbpool.query(strSQL);
		// ???????????????????????????????????????????????????
		if (resultSet.next()) {
			// Only the first matching row is read; any further rows with the same keys are
			// ignored.
			setPolicyNo(resultSet.getString("policyNo"));
			setRiskCode(resultSet.getString("riskCode"));
			// getInt returns 0 for an SQL NULL, so a null itemKindNo becomes the string "0" rather
			// than null; the same holds for every getInt and getDouble column below, which yield
			// "0" and "0.0".
			setItemKindNo("" + resultSet.getInt("itemKindNo"));
			setFamilyNo("" + resultSet.getInt("familyNo"));
			setFamilyName(resultSet.getString("familyName"));
			setRationType(resultSet.getString("rationType"));
			setKindCode(resultSet.getString("kindCode"));
			setKindName(resultSet.getString("kindName"));
			setItemNo("" + resultSet.getInt("itemNo"));
			setItemCode(resultSet.getString("itemCode"));
			setItemDetailName(resultSet.getString("itemDetailName"));
			setModeCode(resultSet.getString("modeCode"));
			setModeName(resultSet.getString("modeName"));
			// A null date concatenated with an empty string gives the text "null", not a Java
			// null, so callers testing for a missing StartDate, EndDate or BuyDate have to compare
			// against that string.
			setStartDate(resultSet.getDate("startDate") + "");
			setStartHour("" + resultSet.getInt("startHour"));
			setEndDate(resultSet.getDate("endDate") + "");
			setEndHour("" + resultSet.getInt("endHour"));
			setModel(resultSet.getString("model"));
			setBuyDate(resultSet.getDate("buyDate") + "");
			setAddressNo("" + resultSet.getInt("addressNo"));
			setCalculateFlag(resultSet.getString("calculateFlag"));
			setCurrency(resultSet.getString("currency"));
			setUnitAmount("" + resultSet.getDouble("unitAmount"));
			setQuantity("" + resultSet.getDouble("quantity"));
			setUnit(resultSet.getString("unit"));
			setValue("" + resultSet.getDouble("value"));
			setAmount("" + resultSet.getDouble("amount"));
			setRatePeriod("" + resultSet.getInt("ratePeriod"));
			setRate("" + resultSet.getDouble("rate"));
			setShortRateFlag(resultSet.getString("shortRateFlag"));
			setShortRate("" + resultSet.getDouble("shortRate"));
			setBasePremium("" + resultSet.getDouble("basePremium"));
			setBenchMarkPremium("" + resultSet.getDouble("benchMarkPremium"));
			setDiscount("" + resultSet.getDouble("discount"));
			setAdjustRate("" + resultSet.getDouble("adjustRate"));
			setPremium("" + resultSet.getDouble("premium"));
			setTriggerPoint("" + resultSet.getDouble("TriggerPoint"));
			setTotalLossRatio("" + resultSet.getDouble("TotalLossRatio"));
			setDeductibleRate("" + resultSet.getDouble("deductibleRate"));
			setDeductible("" + resultSet.getDouble("deductible"));
			setFlag(resultSet.getString("flag"));
			setRegionRate(resultSet.getString("regionRate"));
			// DrinkRate, DrunkRate and DaySub are passed as int values directly rather than being
			// converted to strings like the other numeric columns.
			setDrinkRate(resultSet.getInt("drinkRate"));
			setDrunkRate(resultSet.getInt("drunkRate"));
			setUnitDayAmountSub("" + resultSet.getDouble("unitDayAmountSub"));
			setDaySub(resultSet.getInt("daySub"));
			setCattleType(resultSet.getString("cattleType"));
			setUnitPersonLimitAmount("" + resultSet.getDouble("unitPersonLimitAmount"));
			setUnitPersonAmount("" + resultSet.getDouble("unitPersonAmount"));
			setPersonType(resultSet.getString("personType"));
			setLawSuitAmount("" + resultSet.getDouble("lawSuitAmount"));
			// On a hit this object now holds the stored row; on a miss its fields keep whatever
			// values they had before the call.
			intResult = 0;
		} else {
			// ?????????????????????
			intResult = 100;
		}
		// ???????????????????????????
		resultSet.close();
		// ????????????????????????
		return intResult;
	}

	/**
	 * getInfo : This method get a record by table keys from Table
	 *           prpcpitemkindreinsin
	 * @exception Exception
	 *                : database error
	 * @return int i
	 */
	public int getInfo(String policyNo, String itemKindNo) throws Exception {
		// Reads without beginning a transaction, since the query makes no changes.
		int intResult = 0;
		// ????????????
		DbPool dbpool = new DbPool();
		// The data source name is looked up from configuration on every call, the same key the
		// other no-pool methods use.
		String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
		// ???????????????
		dbpool.open(strDataSource);
		try {
			// Returns the pooled method's 0 or 100 code unchanged; an exception propagates after
			// the pool is closed.
			intResult = getInfo(dbpool, policyNo, itemKindNo);
			dbpool.close();
		} catch (Exception ex) {
			dbpool.close();
			throw ex;
		} finally {

			dbpool.close();
		}
		return intResult;
	}

	public void open(String strSQL) {
	}

	public void fetch(int i) {
	}

	public void close() {
	}

	
	/**
	 * getCount : This method get the number of the record
	 * 
	 * @param dbpool
	 *            : connection pool
	 * @exception Exception
	 *                : database error
	 * @return int
	 */
	public int getCount(DbPool dbpool, String strWhere) throws Exception {

		// Stays 0 if the count query returns no row at all.
		int intCount = 0;

		// ??????SQL??????
		String strSQL = " SELECT COUNT(*) FROM prpcpitemkindreinsin WHERE " + strWhere;
		 
		// The SELECT COUNT(*) text with the caller's WHERE appended is passed through
		// SqlUtils.getWherePartForGetCount before running; strWhere is inserted as raw SQL with no
		// quoting, so the caller is responsible for its contents.
		strSQL = SqlUtils.getWherePartForGetCount(strSQL);
		ResultSet rs = dbpool.query(strSQL);
		// ?????????????????????????????????????????????
		if (rs.next()) {
			// ????????????
			intCount = rs.getInt(1);
			// ?????????????????????
			rs.close();
		}

		// With a WHERE that matches nothing, COUNT(*) still returns one row holding 0, so the
		// result is 0 rather than an error.
		return intCount;
	}

	/**
	 * getCount : This method get the number of the record
	 * 
	 * @exception Exception
	 *                : database error
	 * @return int i
	 */
	public int getCount(String strWhere) throws Exception {
		// Opens its own pool for a single count; an exception is rethrown after the pool is
		// closed.
		int intCount = 0;
		// ????????????
		DbPool dbpool = new DbPool();
		// ??????????????????
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

		// Delegates to getCount(dbpool, strWhere) on the newly opened pool, and the count it
		// returns is passed back unchanged.
		try {
			// ??????????????????getInfo??????
			intCount = getCount(dbpool, strWhere);
			// ????????????
			dbpool.close();
		} catch (Exception ex) {

			dbpool.close();
			throw ex;
		} finally {
			dbpool.close();
		}
		return intCount;
	}

	/**
	 * findByConditions: This method find records by Conditions ...
	 * 
	 * @param strSQL
	 *            : a String which is setted by user
	 * @exception SQLException
	 *                : database error
	 * @return Vector v
	 */
	public Vector findByConditions(String strSQL) throws Exception, SQLException, 
			NamingException {
		// Starts as an empty Vector and is replaced by the pooled result; if the query throws, no
		// Vector is returned.
		Vector vector = new Vector();
		DbPool dbpool = new DbPool();

		// Uses the same DDCCDATASOURCE data source as the other no-pool methods and runs without a
		// transaction.
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

		// Only SQLException and NamingException have explicit handlers; any other exception still
		// passes through finally, which closes the pool before it propagates.
		try {
			vector = findByConditions(dbpool, strSQL);
			dbpool.close();
		} catch (SQLException sr) {
			dbpool.close();
			throw sr;
		} catch (NamingException sr2) {
			dbpool.close();
			throw sr2;
		} finally {
			dbpool.close();
		}

		return vector;
	}

	/**
	 * findByConditions: This method find records by Conditions ...
	 * 
	 * @exception SQLException
	 *                : database error
	 * @return Vector v
	 */
	public Vector findByConditions(DbPool dbpool, String strSQL)
			throws SQLException, NamingException {

		// An empty Vector is returned when the query matches no rows.
		Vector vector = new Vector();
		PrpCPitemKindSchema prpCItemKindSchema = null;

		// strSQL is a complete statement, not a WHERE fragment, and it has to select every column
		// named in the loop below or the getString and getInt calls fail.
		ResultSet resultSet = dbpool.query(strSQL);

		// Each row becomes one schema object, and rows keep the order the query returned them in.
		while (resultSet.next()) {
			// A new object per row keeps the elements in the Vector independent, so filling one
			// row cannot change an earlier one.
			prpCItemKindSchema = new PrpCPitemKindSchema();
			prpCItemKindSchema.setPolicyNo(resultSet.getString("policyNo"));
			prpCItemKindSchema.setRiskCode(resultSet.getString("riskCode"));
			prpCItemKindSchema.setItemKindNo("" + resultSet.getInt("itemKindNo"));
			prpCItemKindSchema.setFamilyNo("" + resultSet.getInt("familyNo"));
			prpCItemKindSchema.setFamilyName(resultSet.getString("familyName"));
			prpCItemKindSchema.setRationType(resultSet.getString("rationType"));
			prpCItemKindSchema.setKindCode(resultSet.getString("kindCode"));
			prpCItemKindSchema.setKindName(resultSet.getString("kindName"));
			prpCItemKindSchema.setItemNo("" + resultSet.getInt("itemNo"));
			prpCItemKindSchema.setItemCode(resultSet.getString("itemCode"));
			prpCItemKindSchema.setItemDetailName(resultSet.getString("itemDetailName"));
			prpCItemKindSchema.setModeCode(resultSet.getString("modeCode"));
			prpCItemKindSchema.setModeName(resultSet.getString("modeName"));
			prpCItemKindSchema.setStartDate(resultSet.getDate("startDate") + "");
			prpCItemKindSchema.setStartHour("" + resultSet.getInt("startHour"));
			prpCItemKindSchema.setEndDate(resultSet.getDate("endDate") + "");
			prpCItemKindSchema.setEndHour("" + resultSet.getInt("endHour"));
			prpCItemKindSchema.setModel(resultSet.getString("model"));
			prpCItemKindSchema.setBuyDate(resultSet.getDate("buyDate") + "");
			prpCItemKindSchema.setAddressNo("" + resultSet.getInt("addressNo"));
			prpCItemKindSchema.setCalculateFlag(resultSet.getString("calculateFlag"));
			prpCItemKindSchema.setCurrency(resultSet.getString("currency"));
			prpCItemKindSchema.setUnitAmount("" + resultSet.getDouble("unitAmount"));
			prpCItemKindSchema.setQuantity("" + resultSet.getDouble("quantity"));
			prpCItemKindSchema.setUnit(resultSet.getString("unit"));
			prpCItemKindSchema.setValue("" + resultSet.getDouble("value"));
			prpCItemKindSchema.setAmount("" + resultSet.getDouble("amount"));
			prpCItemKindSchema.setRatePeriod("" + resultSet.getInt("ratePeriod"));
			prpCItemKindSchema.setRate("" + resultSet.getDouble("rate"));
			prpCItemKindSchema.setShortRateFlag(resultSet.getString("shortRateFlag"));
			prpCItemKindSchema.setShortRate("" + resultSet.getDouble("shortRate"));
			prpCItemKindSchema.setBasePremium("" + resultSet.getDouble("basePremium"));
			prpCItemKindSchema.setBenchMarkPremium("" + resultSet.getDouble("benchMarkPremium"));
			prpCItemKindSchema.setDiscount("" + resultSet.getDouble("discount"));
			prpCItemKindSchema.setAdjustRate("" + resultSet.getDouble("adjustRate"));
			prpCItemKindSchema.setPremium("" + resultSet.getDouble("premium"));
			prpCItemKindSchema.setTriggerPoint("" + resultSet.getDouble("TriggerPoint"));
			prpCItemKindSchema.setTotalLossRatio("" + resultSet.getDouble("TotalLossRatio"));
			prpCItemKindSchema.setDeductibleRate("" + resultSet.getDouble("deductibleRate"));
			prpCItemKindSchema.setDeductible("" + resultSet.getDouble("deductible"));
			prpCItemKindSchema.setFlag(resultSet.getString("flag"));
			prpCItemKindSchema.setRegionRate(resultSet.getString("regionRate"));
			prpCItemKindSchema.setDrinkRate(resultSet.getInt("drinkRate"));
			prpCItemKindSchema.setDrunkRate(resultSet.getInt("drunkRate"));
			prpCItemKindSchema.setUnitDayAmountSub("" + resultSet.getDouble("unitDayAmountSub"));
			prpCItemKindSchema.setDaySub(resultSet.getInt("daySub"));
			prpCItemKindSchema.setCattleType(resultSet.getString("cattleType"));
			prpCItemKindSchema.setUnitPersonLimitAmount("" + resultSet.getDouble("unitPersonLimitAmount"));
			prpCItemKindSchema.setUnitPersonAmount("" + resultSet.getDouble("unitPersonAmount"));
			prpCItemKindSchema.setPersonType(resultSet.getString("personType"));
			prpCItemKindSchema.setLawSuitAmount("" + resultSet.getDouble("lawSuitAmount"));
			// The mapping matches getInfo field for field, so NULL numeric columns appear as "0"
			// or "0.0" and NULL dates as "null" here too.
			vector.add(prpCItemKindSchema);
		}

		// Closes the result set only after every row has been copied into the Vector.
		resultSet.close();
		return vector;
	}

	/***************************************************************************
	 * ?????????????????????????????????UI?????????
	 * 
	 * @param dbpool :
	 *            ????????????????????????
	 * @param strSQL :
	 *            ??????????????????
	 *            selsct riskcode,itemkind,currency ,sum(amount),sum(premium)
	 *            from prpcitemkind where policyno=""
	 *            group by riskcode,itemkind,currency
	 * @return Vctor ???????????????
	 * @throws SQLException
	 * 
	 * @throws NamingException
	 * 
	 */
	public Vector findSumBySQL(DbPool dbpool, String strSQL)
			throws SQLException, NamingException {

		// Collects one partially filled schema per result row, so fields other than the five set
		// below keep their defaults.
		Vector vector = new Vector();
		PrpCPitemKindSchema prpCItemKindSchema = null;

		ResultSet resultSet = dbpool.query(strSQL);

		// Expects one row per group, as in the grouped query described above, with one schema
		// object added for each.
		while (resultSet.next()) {
			prpCItemKindSchema = new PrpCPitemKindSchema();
			// The query has to expose columns named riskcode, kindCode, currency, amount and
			// premium, so summed columns need aliases such as sum(amount) amount.
			prpCItemKindSchema.setRiskCode(resultSet.getString("riskcode"));
			prpCItemKindSchema.setKindCode(resultSet.getString("kindCode"));
			prpCItemKindSchema.setCurrency(resultSet.getString("currency"));
			// A NULL sum is read by getDouble as 0.0 and stored as "0.0".
			prpCItemKindSchema.setAmount("" + resultSet.getDouble("amount"));
			prpCItemKindSchema.setPremium("" + resultSet.getDouble("premium"));

			vector.add(prpCItemKindSchema);
		}

		resultSet.close();
		return vector;
	}
	
	/***************************************************************************
	 * ??????????????????????????????????????????
	 * @param dbpool : ????????????????????????
	 * @param strSQL : ??????????????????
	 * @return  Vctor ???????????????
	 * @throws SQLException
	 * 
	 * @throws NamingException
	 * 
	 */
	public Vector querySumGruopbyItem(DbPool dbpool, String strSQL)
			throws SQLException, NamingException {

		// Returns an empty Vector when the query yields no rows.
		Vector vector = new Vector();
		PrpCPitemKindSchema prpCItemKindSchema = null;

		ResultSet resultSet = dbpool.query(strSQL);
		while (resultSet.next()) {
			prpCItemKindSchema = new PrpCPitemKindSchema();
			// Concatenating getString with an empty string turns an SQL NULL into the text "null",
			// so a missing KindName, ItemDetailName, rate, UnitAmount, quantity or
			// BenchMarkPremium arrives as "null" rather than null.
			prpCItemKindSchema.setKindName("" + resultSet.getString("Kindname"));
			prpCItemKindSchema.setItemDetailName("" + resultSet.getString("ItemDetailname"));
			prpCItemKindSchema.setRate("" + resultSet.getString("rate"));
			prpCItemKindSchema.setUnitAmount("" + resultSet.getString("Unitamount"));
			prpCItemKindSchema.setQuantity("" + resultSet.getString("quantity"));
			// Amount and Premium are read with getDouble instead of getString, so NULL values
			// become "0.0" while the neighbouring string columns become "null".
			prpCItemKindSchema.setAmount("" + resultSet.getDouble("Amount"));
			prpCItemKindSchema.setPremium("" + resultSet.getDouble("Premium"));
			// The query has to expose columns named Kindname, ItemDetailname, rate, Unitamount,
			// quantity, Amount, Premium and BenchMarkPremium; how JDBC matches column labels
			// ignores case, so these spellings are found whatever case the query uses.
			prpCItemKindSchema.setBenchMarkPremium("" + resultSet.getString("BenchMarkPremium"));
			vector.add(prpCItemKindSchema);
		}
		resultSet.close();
		return vector;
	}

	// ????????????????????????main???????????????????????????????????????tester??????????????????????????????????????????????????????????????????????????????
	public static void main(String args[]) {
	}
	
}// End of Class
