/*
 * Persists and reads rows of table prpcitemkindreinsin by mapping them to and from the inherited
 * PrpCitemKindSchema fields. Each operation comes in two forms. One takes a caller's DbPool and
 * runs a single statement on it. The other opens its own DbPool on the DDCCDATASOURCE data source,
 * delegates to the first, and closes the pool, wrapping writes in a transaction. Single-record
 * methods (insert, update, getInfo) work on this object's own fields, while the finders build a
 * Vector of new PrpCitemKindSchema objects, one per result row, filling only the columns each
 * query returns. Callers needing several statements in one transaction must use the DbPool forms
 * and handle begin, commit and rollback themselves.
 */
package com.sylarix.reins.in.dbsvr.cb;

import com.sylarix.reins.in.schema.PrpCitemKindSchema;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Extends the schema bean so that the getters and setters used below read and write this
 * instance's own state; the finders instead return fresh schema objects and leave this instance
 * untouched.
 */
public class DBPrpCitemKind extends PrpCitemKindSchema {
	/**
	 * Used only by getItemKindNo, to log the generated SQL at debug level.
	 */
	private static final Log logger = LogFactory.getLog(DBPrpCitemKind.class);

	public DBPrpCitemKind() {
	}

	/**
	 * Inserts this object as one row using the caller's pool without beginning or committing a
	 * transaction, so the row becomes durable only when the caller commits. The statement is
	 * prepared, bound, executed and closed in that order.
	 */
	public void insert(DbPool dbpool) throws Exception {
		String strItemDetailName = this.getItemDetailName();
		// Lists 51 columns and 51 placeholders; the bind calls below must follow exactly this
		// column order, so adding a column means editing the column list, the placeholder list and
		// the bind sequence together.
		String strSQL = " Insert Into prpcitemkindreinsin( PolicyNo"
				+ ", RiskCode, ItemKindNo, FamilyNo, FamilyName, RationType, KindCode"
				+ ", KindName, ItemNo, ItemCode, ItemDetailName, ModeCode, ModeName"
				+ ", StartDate, StartHour, EndDate, EndHour, Model, BuyDate"
				+ ", AddressNo, CalculateFlag, Currency, UnitAmount, Quantity, Unit"
				+ ", Value, Amount, RatePeriod, Rate, ShortRateFlag, ShortRate"
				+ ", BasePremium, BenchMarkPremium, Discount, AdjustRate, Premium, TriggerPoint"
				+ ", TotalLossRatio, DeductibleRate, Deductible, Flag, RegionRate, DrinkRate"
				+ ", DrunkRate, UnitDayAmountSub, DaySub, CattleType, UnitPersonLimitAmount, UnitPersonAmount"
				+ ", personType, lawSuitAmount   ) values("
				+ "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?"
				+ ",?,?,?,?,?,?,?,?,?,?,?,?,?)";
		// One-based parameter index; each set call consumes the next placeholder, so the order of
		// the calls, not an explicit number, decides which column a value lands in. After the last
		// bind it stands at 52.
		int index = 1;
		dbpool.prepareStatement(strSQL);
		dbpool.setString(index++, this.getPolicyNo());
		dbpool.setString(index++, this.getRiskCode());
		dbpool.setLong(index++, this.getItemKindNo());
		dbpool.setLong(index++, this.getFamilyNo());
		dbpool.setString(index++, this.getFamilyName());
		dbpool.setString(index++, this.getRationType());
		dbpool.setString(index++, this.getKindCode());
		dbpool.setString(index++, this.getKindName());
		dbpool.setLong(index++, this.getItemNo());
		dbpool.setString(index++, this.getItemCode());
		dbpool.setString(index++, strItemDetailName);
		dbpool.setString(index++, this.getModeCode());
		dbpool.setString(index++, this.getModeName());
		// Start and end dates are bound as date-times, with their hours held in separate numeric
		// columns bound by setLong.
		dbpool.setDateTime(index++, this.getStartDate());
		dbpool.setLong(index++, this.getStartHour());
		dbpool.setDateTime(index++, this.getEndDate());
		dbpool.setLong(index++, this.getEndHour());
		dbpool.setString(index++, this.getModel());
		dbpool.setDateTime(index++, this.getBuyDate());
		dbpool.setDouble(index++, this.getAddressNo());
		dbpool.setString(index++, this.getCalculateFlag());
		dbpool.setString(index++, this.getCurrency());
		dbpool.setDouble(index++, this.getUnitAmount());
		dbpool.setDouble(index++, this.getQuantity());
		dbpool.setString(index++, this.getUnit());
		dbpool.setDouble(index++, this.getValue());
		dbpool.setDouble(index++, this.getAmount());
		dbpool.setLong(index++, this.getRatePeriod());
		dbpool.setDouble(index++, this.getRate());
		dbpool.setString(index++, this.getShortRateFlag());
		dbpool.setDouble(index++, this.getShortRate());
		dbpool.setDouble(index++, this.getBasePremium());
		dbpool.setDouble(index++, this.getBenchMarkPremium());
		dbpool.setDouble(index++, this.getDiscount());
		dbpool.setDouble(index++, this.getAdjustRate());
		dbpool.setDouble(index++, this.getPremium());
		dbpool.setDouble(index++, this.getTriggerPoint());
		dbpool.setDouble(index++, this.getTotalLossRatio());
		dbpool.setDouble(index++, this.getDeductibleRate());
		dbpool.setDouble(index++, this.getDeductible());
		dbpool.setString(index++, this.getFlag());
		dbpool.setString(index++, this.getRegionRate());
		dbpool.setInt(index++, this.getDrinkRate());
		dbpool.setInt(index++, this.getDrunkRate());
		dbpool.setDouble(index++, this.getUnitDayAmountSub());
		dbpool.setInt(index++, this.getDaySub());
		dbpool.setString(index++, this.getCattleType());
		dbpool.setDouble(index++, this.getUnitPersonLimitAmount());
		dbpool.setDouble(index++, this.getUnitPersonAmount());
		dbpool.setString(index++, this.getPersonType());
		dbpool.setDouble(index++, this.getLawSuitAmount());
		// Runs the insert; a duplicate key or a value the column cannot hold surfaces as an
		// exception thrown to the caller.
		dbpool.executePreparedUpdate();
		dbpool.closePreparedStatement();
	}

	/**
	 * Self-contained insert: opens a pool on the configured DDCCDATASOURCE, runs insert(DbPool) in
	 * its own transaction and commits. On any exception it rolls back and rethrows, and the
	 * finally block closes the pool on every path.
	 */
	public void insert() throws Exception {
		DbPool dbpool = new DbPool();
		// The pool is opened before the try, so a failure to open propagates without any rollback
		// or close.
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			dbpool.beginTransaction();
			insert(dbpool);
			dbpool.commitTransaction();
			dbpool.close();
		} catch (Exception ex) {
			// Rollback runs before the pool is closed so a partly done insert is undone; the
			// original exception is rethrown unchanged.
			dbpool.rollbackTransaction();
			dbpool.close();
			throw ex;
		} finally {
			dbpool.close();
		}
	}

	/**
	 * Deletes every row matching both keys on the caller's pool without transaction handling.
	 * ItemKindNo is bound as a string, so the database converts it for comparison; when nothing
	 * matches, nothing is deleted.
	 */
	public void delete(DbPool dbpool, String tPolicyNo, String tItemKindNo) throws Exception {
		String strSQL = " Delete From prpcitemkindreinsin Where PolicyNo = ?"
				+ " And ItemKindNo = ?";
		dbpool.prepareStatement(strSQL);
		dbpool.setString(1, tPolicyNo);
		dbpool.setString(2, tItemKindNo);
		dbpool.executePreparedUpdate();
		dbpool.closePreparedStatement();
	}

	/**
	 * Same open, transaction, rollback-and-rethrow pattern as insert(), around delete(DbPool,
	 * String, String).
	 */
	public void delete(String tPolicyNo, String tItemKindNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			dbpool.beginTransaction();
			delete(dbpool, tPolicyNo, tItemKindNo);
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
	 * Rewrites the row identified by this object's PolicyNo and ItemKindNo with this object's
	 * fields. The key columns appear in the SET list too, but since the WHERE clause binds the
	 * same getters, they are written back with their current values.
	 */
	public void update(DbPool dbpool) throws Exception {
		String strItemDetailName = this.getItemDetailName();
		String strSQL = " Update prpcitemkindreinsin Set PolicyNo = ?"
				+ ", RiskCode = ?, ItemKindNo =?, FamilyNo = ?, FamilyName = ?, RationType = ?"
				+ ", KindCode =?, KindName = ?, ItemNo = ?, ItemCode = ?"
				+ ", ItemDetailName = ?, ModeCode = ?, ModeName = ?, StartDate = ?"
				+ ", StartHour =?, EndDate =?, EndHour = ?, Model = ?"
				+ ", BuyDate =?, AddressNo = ?, CalculateFlag = ?, Currency = ?"
				+ ", UnitAmount =?, Quantity = ?, Unit = ?, Value = ?"
				+ ", Amount = ?, RatePeriod = ?, Rate = ?, ShortRateFlag =?"
				+ ", ShortRate = ?, BasePremium = ?, BenchMarkPremium =?, Discount = ?"
				+ ", AdjustRate = ?, Premium = ?, TriggerPoint = ?, TotalLossRatio = ?"
				+ ", DeductibleRate = ?, Deductible =?, Flag = ?, RegionRate = ?"
				+ ", DrinkRate = ?, DrunkRate = ?, UnitDayAmountSub = ?"
				+ ", DaySub = ?, CattleType = ?, UnitPersonLimitAmount = ?"
				+ ", UnitPersonAmount = ?, personType = ?, lawSuitAmount = ?"
				+ ",BedNum   " + "         =? " + " , BedPremium   " + "    =?  " + " , HospitalPremium "
				+ "   =?  " + " , KindWorkerNum   " + "    =?  " + " , KindWorkerPremium  " + "=?  " + " , ClinicNum   "
				+ "        =?  " + " , ClinicPremium   " + "    =?  " + " , NClinicNum   " + "       =?  "
				+ " , NClinicPremium   " + "   =?  " + " , RoomNum   " + "          =?  " + " , RoomPremium   "
				+ "      =?  " + " , NurseNum   " + "         =?  " + " , NursePremium   " + "     =?  "
				+ " , WorkerPremium   " + "    =?  " + " , WorkerNum    " + "     =? " + " Where PolicyNo = ?"
				+ " And ItemKindNo =?";
		// Binds the SET values in column order starting at 1; the last two calls supply the WHERE
		// keys.
		int index = 1;
		dbpool.prepareStatement(strSQL);
		dbpool.setString(index++, this.getPolicyNo());
		dbpool.setString(index++, this.getRiskCode());
		dbpool.setLong(index++, this.getItemKindNo());
		dbpool.setLong(index++, this.getFamilyNo());
		dbpool.setString(index++, this.getFamilyName());
		dbpool.setString(index++, this.getRationType());
		dbpool.setString(index++, this.getKindCode());
		dbpool.setString(index++, this.getKindName());
		dbpool.setLong(index++, this.getItemNo());
		dbpool.setString(index++, this.getItemCode());
		dbpool.setString(index++, strItemDetailName);
		dbpool.setString(index++, this.getModeCode());
		dbpool.setString(index++, this.getModeName());
		dbpool.setDateTime(index++, this.getStartDate());
		dbpool.setLong(index++, this.getStartHour());
		dbpool.setDateTime(index++, this.getEndDate());
		dbpool.setLong(index++, this.getEndHour());
		dbpool.setString(index++, this.getModel());
		dbpool.setDateTime(index++, this.getBuyDate());
		dbpool.setDouble(index++, this.getAddressNo());
		dbpool.setString(index++, this.getCalculateFlag());
		dbpool.setString(index++, this.getCurrency());
		dbpool.setDouble(index++, this.getUnitAmount());
		dbpool.setDouble(index++, this.getQuantity());
		dbpool.setString(index++, this.getUnit());
		dbpool.setDouble(index++, this.getValue());
		dbpool.setDouble(index++, this.getAmount());
		dbpool.setLong(index++, this.getRatePeriod());
		dbpool.setDouble(index++, this.getRate());
		dbpool.setString(index++, this.getShortRateFlag());
		dbpool.setDouble(index++, this.getShortRate());
		dbpool.setDouble(index++, this.getBasePremium());
		dbpool.setDouble(index++, this.getBenchMarkPremium());
		dbpool.setDouble(index++, this.getDiscount());
		dbpool.setDouble(index++, this.getAdjustRate());
		dbpool.setDouble(index++, this.getPremium());
		dbpool.setDouble(index++, this.getTriggerPoint());
		dbpool.setDouble(index++, this.getTotalLossRatio());
		dbpool.setDouble(index++, this.getDeductibleRate());
		dbpool.setDouble(index++, this.getDeductible());
		dbpool.setString(index++, this.getFlag());
		dbpool.setString(index++, this.getRegionRate());
		dbpool.setInt(index++, this.getDrinkRate());
		dbpool.setInt(index++, this.getDrunkRate());
		dbpool.setDouble(index++, this.getUnitDayAmountSub());
		dbpool.setInt(index++, this.getDaySub());
		dbpool.setString(index++, this.getCattleType());
		dbpool.setDouble(index++, this.getUnitPersonLimitAmount());
		dbpool.setDouble(index++, this.getUnitPersonAmount());
		dbpool.setString(index++, this.getPersonType());
		dbpool.setDouble(index++, this.getLawSuitAmount());
		// The WHERE keys come from the same getters as the first and third SET values, so a row's
		// key cannot be changed through this method.
		dbpool.setString(index++, this.getPolicyNo());
		dbpool.setLong(index++, this.getItemKindNo());
		dbpool.executePreparedUpdate();
		dbpool.closePreparedStatement();
	}

	/**
	 * Transactional wrapper around update(DbPool), with the same rollback-and-rethrow handling as
	 * insert().
	 */
	public void update() throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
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

	/**
	 * Loads the first row matching the two keys into this object and returns 0, or returns 100 and
	 * leaves every field unchanged when no row matches. Unlike delete, the keys are concatenated
	 * into the SQL text rather than bound.
	 */
	public int getInfo(DbPool dbpool, String tPolicyNo, String tItemKindNo) throws Exception {
		int intResult = 0;
		// Each single quote in the keys is doubled before the value is wrapped in quotes, so a
		// value A'B appears in the SQL as 'A''B'. ItemKindNo is compared as a quoted literal as
		// well.
		String strSQL = " Select * From prpcitemkindreinsin Where PolicyNo = '"
				+ Str.replace(tPolicyNo, "\'", "\'\'") + "'"
				+ " And ItemKindNo = " + "'" + Str.replace(tItemKindNo, "\'", "\'\'") + "'";
		ResultSet rs = dbpool.query(strSQL);
		// Only the first row is read; any further matches are ignored.
		if (rs.next()) {
			this.setPolicyNo(rs.getString("policyNo"));
			this.setRiskCode(rs.getString("riskCode"));
			// Numeric columns are read as primitives and turned into text by concatenation; JDBC
			// returns 0 for a SQL NULL, so a NULL ItemKindNo becomes the text 0.
			this.setItemKindNo("" + rs.getInt("itemKindNo"));
			this.setFamilyNo("" + rs.getInt("familyNo"));
			this.setFamilyName(rs.getString("familyName"));
			this.setRationType(rs.getString("rationType"));
			this.setKindCode(rs.getString("kindCode"));
			this.setKindName(rs.getString("kindName"));
			this.setItemNo("" + rs.getInt("itemNo"));
			this.setItemCode(rs.getString("itemCode"));
			this.setItemDetailName(rs.getString("itemDetailName"));
			this.setModeCode(rs.getString("modeCode"));
			this.setModeName(rs.getString("modeName"));
			// getDate yields a java.sql.Date whose text is in yyyy-mm-dd form; a NULL date
			// concatenated with the empty string becomes the four-letter text null rather than an
			// empty value.
			this.setStartDate(rs.getDate("startDate") + "");
			this.setStartHour("" + rs.getInt("startHour"));
			this.setEndDate(rs.getDate("endDate") + "");
			this.setEndHour("" + rs.getInt("endHour"));
			this.setModel(rs.getString("model"));
			this.setBuyDate(rs.getDate("buyDate") + "");
			this.setAddressNo("" + rs.getInt("addressNo"));
			this.setCalculateFlag(rs.getString("calculateFlag"));
			this.setCurrency(rs.getString("currency"));
			this.setUnitAmount("" + rs.getDouble("unitAmount"));
			this.setQuantity("" + rs.getDouble("quantity"));
			this.setUnit(rs.getString("unit"));
			this.setValue("" + rs.getDouble("value"));
			this.setAmount("" + rs.getDouble("amount"));
			this.setRatePeriod("" + rs.getInt("ratePeriod"));
			this.setRate("" + rs.getDouble("rate"));
			this.setShortRateFlag(rs.getString("shortRateFlag"));
			this.setShortRate("" + rs.getDouble("shortRate"));
			this.setBasePremium("" + rs.getDouble("basePremium"));
			this.setBenchMarkPremium("" + rs.getDouble("benchMarkPremium"));
			this.setDiscount("" + rs.getDouble("discount"));
			this.setAdjustRate("" + rs.getDouble("adjustRate"));
			this.setPremium("" + rs.getDouble("premium"));
			this.setTriggerPoint("" + rs.getDouble("TriggerPoint"));
			this.setTotalLossRatio("" + rs.getDouble("TotalLossRatio"));
			this.setDeductibleRate("" + rs.getDouble("deductibleRate"));
			this.setDeductible("" + rs.getDouble("deductible"));
			this.setFlag(rs.getString("flag"));
			this.setRegionRate(rs.getString("regionRate"));
			// DrinkRate, DrunkRate and DaySub are passed to their setters as int, unlike the other
			// numeric fields, which are passed as text.
			this.setDrinkRate(rs.getInt("drinkRate"));
			this.setDrunkRate(rs.getInt("drunkRate"));
			this.setUnitDayAmountSub("" + rs.getDouble("unitDayAmountSub"));
			this.setDaySub(rs.getInt("daySub"));
			this.setCattleType(rs.getString("cattleType"));
			this.setUnitPersonLimitAmount("" + rs.getDouble("unitPersonLimitAmount"));
			this.setUnitPersonAmount("" + rs.getDouble("unitPersonAmount"));
			this.setPersonType(rs.getString("personType"));
			this.setLawSuitAmount("" + rs.getDouble("lawSuitAmount"));
			// 0 means found and 100 means not found; callers compare against these codes rather
			// than a boolean.
			intResult = 0;
		} else {
			intResult = 100;
		}
		rs.close();
		return intResult;
	}

	/**
	 * Opens its own pool, calls getInfo(DbPool, ...) and returns its 0 or 100 code; no transaction
	 * is started because it only reads.
	 */
	public int getInfo(String tPolicyNo, String tItemKindNo) throws Exception {
		int intResult = 0;
		DbPool dbpool = new DbPool();
		String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
		dbpool.open(strDataSource);
		try {
			intResult = getInfo(dbpool, tPolicyNo, tItemKindNo);
			dbpool.close();
		} catch (Exception ex) {
			dbpool.close();
			throw ex;
		} finally {
			dbpool.close();
		}
		return intResult;
	}

	/**
	 * open, fetch and close have empty bodies and do nothing when called.
	 */
	public void open(String strSQL) {
	}

	public void fetch(int i) {
	}

	public void close() {
	}

	/**
	 * Counts rows matching a caller-supplied WHERE fragment, which is appended verbatim and so
	 * must be a complete condition; the statement is then passed through
	 * SqlUtils.getWherePartForGetCount before running. For example, strWhere PolicyNo='P1' first
	 * gives SELECT COUNT(*) FROM prpcitemkindreinsin WHERE PolicyNo='P1'.
	 */
	public int getCount(DbPool dbpool, String strWhere) throws Exception {
		int intCount = 0;
		String strSQL = " SELECT COUNT(*) FROM prpcitemkindreinsin WHERE " + strWhere;
		strSQL = SqlUtils.getWherePartForGetCount(strSQL);
		ResultSet rs = dbpool.query(strSQL);
		// A plain COUNT(*) returns one row, so the count is 0 only when nothing matches.
		if (rs.next()) {
			intCount = rs.getInt(1);
			rs.close();
		}
		return intCount;
	}

	/**
	 * Read-only wrapper that opens its own pool around getCount(DbPool, String) and closes it in
	 * finally.
	 */
	public int getCount(String strWhere) throws Exception {
		int intCount = 0;
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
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

	/**
	 * Runs a complete caller-written SELECT on a fresh pool and returns the mapped rows. Only
	 * SQLException and NamingException have catch clauses, yet the finally block closes the pool
	 * for every exception type.
	 */
	public Vector findByConditions(String strSQL) throws Exception, SQLException,
			NamingException {
		Vector v = new Vector();
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			v = findByConditions(dbpool, strSQL);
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
		return v;
	}

	/**
	 * Executes the caller's full SQL and maps each row to a new PrpCitemKindSchema with the same
	 * columns as getInfo, so the query must return all of them, as SELECT * does; a missing column
	 * makes the getter throw SQLException. An empty result gives an empty Vector.
	 */
	public Vector findByConditions(DbPool dbpool, String strSQL) throws SQLException,
			NamingException {
		Vector v = new Vector();

		// Reassigned each row; a new object per iteration keeps every Vector element independent
		// of the others.
		PrpCitemKindSchema tSchema = null;
		ResultSet rs = dbpool.query(strSQL);

		while (rs.next()) {
			tSchema = new PrpCitemKindSchema();
			tSchema.setPolicyNo(rs.getString("policyNo"));
			tSchema.setRiskCode(rs.getString("riskCode"));
			tSchema.setItemKindNo("" + rs.getInt("itemKindNo"));
			tSchema.setFamilyNo("" + rs.getInt("familyNo"));
			tSchema.setFamilyName(rs.getString("familyName"));
			tSchema.setRationType(rs.getString("rationType"));
			tSchema.setKindCode(rs.getString("kindCode"));
			tSchema.setKindName(rs.getString("kindName"));
			tSchema.setItemNo("" + rs.getInt("itemNo"));
			tSchema.setItemCode(rs.getString("itemCode"));
			tSchema.setItemDetailName(rs.getString("itemDetailName"));
			tSchema.setModeCode(rs.getString("modeCode"));
			tSchema.setModeName(rs.getString("modeName"));
			tSchema.setStartDate(rs.getDate("startDate") + "");
			tSchema.setStartHour("" + rs.getInt("startHour"));
			tSchema.setEndDate(rs.getDate("endDate") + "");
			tSchema.setEndHour("" + rs.getInt("endHour"));
			tSchema.setModel(rs.getString("model"));
			tSchema.setBuyDate(rs.getDate("buyDate") + "");
			tSchema.setAddressNo("" + rs.getInt("addressNo"));
			tSchema.setCalculateFlag(rs.getString("calculateFlag"));
			tSchema.setCurrency(rs.getString("currency"));
			tSchema.setUnitAmount("" + rs.getDouble("unitAmount"));
			tSchema.setQuantity("" + rs.getDouble("quantity"));
			tSchema.setUnit(rs.getString("unit"));
			tSchema.setValue("" + rs.getDouble("value"));
			tSchema.setAmount("" + rs.getDouble("amount"));
			tSchema.setRatePeriod("" + rs.getInt("ratePeriod"));
			tSchema.setRate("" + rs.getDouble("rate"));
			tSchema.setShortRateFlag(rs.getString("shortRateFlag"));
			tSchema.setShortRate("" + rs.getDouble("shortRate"));
			tSchema.setBasePremium("" + rs.getDouble("basePremium"));
			tSchema.setBenchMarkPremium("" + rs.getDouble("benchMarkPremium"));
			tSchema.setDiscount("" + rs.getDouble("discount"));
			tSchema.setAdjustRate("" + rs.getDouble("adjustRate"));
			tSchema.setPremium("" + rs.getDouble("premium"));
			tSchema.setTriggerPoint("" + rs.getDouble("TriggerPoint"));
			tSchema.setTotalLossRatio("" + rs.getDouble("TotalLossRatio"));
			tSchema.setDeductibleRate("" + rs.getDouble("deductibleRate"));
			tSchema.setDeductible("" + rs.getDouble("deductible"));
			tSchema.setFlag(rs.getString("flag"));
			// JDBC matches column labels case-insensitively, so RegionRate here and regionRate in
			// getInfo read the same column.
			tSchema.setRegionRate(rs.getString("RegionRate"));
			tSchema.setDrinkRate(rs.getInt("DrinkRate"));
			tSchema.setDrunkRate(rs.getInt("DrunkRate"));
			tSchema.setUnitDayAmountSub("" + rs.getDouble("unitDayAmountSub"));
			tSchema.setDaySub(rs.getInt("daySub"));
			tSchema.setCattleType(rs.getString("cattleType"));
			tSchema.setUnitPersonLimitAmount("" + rs.getDouble("unitPersonLimitAmount"));
			tSchema.setUnitPersonAmount("" + rs.getDouble("unitPersonAmount"));
			tSchema.setPersonType(rs.getString("personType"));
			tSchema.setLawSuitAmount("" + rs.getDouble("lawSuitAmount"));
			v.add(tSchema);
		}
		rs.close();
		return v;
	}

	/**
	 * Same pool handling as findByConditions(String), around findItemCode(DbPool, String).
	 */
	public Vector findItemCode(String strSQL) throws Exception, SQLException,
			NamingException {
		Vector v = new Vector();
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			v = findItemCode(dbpool, strSQL);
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
		return v;
	}

	/**
	 * Maps only itemCode and itemDetailName, so the caller's SQL needs just those two columns; all
	 * other fields of each returned schema keep their defaults.
	 */
	public Vector findItemCode(DbPool dbpool, String strSQL) throws SQLException,
			NamingException {
		Vector v = new Vector();

		PrpCitemKindSchema tSchema = null;
		ResultSet rs = dbpool.query(strSQL);

		while (rs.next()) {
			tSchema = new PrpCitemKindSchema();
			tSchema.setItemCode(rs.getString("itemCode"));
			tSchema.setItemDetailName(rs.getString("itemDetailName"));
			v.add(tSchema);
		}
		rs.close();
		return v;
	}

	/**
	 * 按传入的SQL查询险种、险别、币别及汇总的保额和保费
	 */
	public Vector findSumBySQL(DbPool dbpool, String strSQL) throws SQLException,
			NamingException {
		// The caller's query must alias its summed columns as amount and premium, alongside
		// riskcode, kindCode and currency; each row becomes one schema object with only those five
		// fields set.
		Vector v = new Vector();

		PrpCitemKindSchema tSchema = null;
		ResultSet rs = dbpool.query(strSQL);

		while (rs.next()) {
			tSchema = new PrpCitemKindSchema();
			tSchema.setRiskCode(rs.getString("riskcode"));
			tSchema.setKindCode(rs.getString("kindCode"));
			tSchema.setCurrency(rs.getString("currency"));
			tSchema.setAmount("" + rs.getDouble("amount"));
			tSchema.setPremium("" + rs.getDouble("premium"));

			v.add(tSchema);
		}
		rs.close();
		return v;
	}

	/**
	 * Reads one row per group from a caller-supplied aggregate query, expecting columns FamilyNo,
	 * FamilyName, Currency, Amount and Premium. FamilyNo is read with getString here, not the
	 * getInt used by findByConditions.
	 */
	public Vector querySumByFamilyNo(DbPool dbpool, String strSQL) throws SQLException,
			NamingException {
		Vector v = new Vector();

		PrpCitemKindSchema tSchema = null;
		ResultSet rs = dbpool.query(strSQL);

		while (rs.next()) {
			tSchema = new PrpCitemKindSchema();
			tSchema.setFamilyNo(rs.getString("FamilyNo"));
			tSchema.setFamilyName(rs.getString("FamilyName"));
			tSchema.setCurrency(rs.getString("Currency"));
			tSchema.setAmount("" + rs.getDouble("Amount"));
			tSchema.setPremium("" + rs.getDouble("Premium"));

			v.add(tSchema);
		}
		rs.close();
		return v;
	}

	/**
	 * 根据标的不重复种类标识ItemKindNo得到保单下最大的标的种类号
	 * 
	 * @param tPolicyNo
	 *            保单号
	 * @return int
	 * @throws Exception
	 */
	public int getMaxItemKindNo(String tPolicyNo) throws Exception, SQLException {
		// Starts at 0 and stays 0 when no row is read.
		int intMaxItemKindNo = 0;
		// MAX over no matching rows yields one row holding NULL, which getInt reads as 0. A policy
		// with item kind numbers 1, 2 and 5 gives 5, and an unknown policy gives 0.
		String strSQL = " SELECT MAX(ItemKindNo) FROM prpcitemkindreinsin " + "WHERE PolicyNo='"
				+ Str.replace(tPolicyNo, "\'", "\'\'") + "'";
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

		try {

			// No transaction is started since this only reads; the finally block closes the pool
			// whether or not the query fails.
			ResultSet rs = dbpool.query(strSQL);
			if (rs.next()) {
				intMaxItemKindNo = rs.getInt(1);
				rs.close();
			}
		} catch (SQLException ex) {
			throw ex;
		} finally {
			dbpool.close();
		}

		return intMaxItemKindNo;
	}

	/**
	 * 根据保单号按分组编号得到各分组下的标的信息
	 * 
	 * @param tPolicyNo
	 *            保单号
	 * @return Vector
	 * @throws Exception
	 */
	public Vector getItemKindListByFamilyNo(String tPolicyNo) throws Exception, SQLException {
		// Groups a policy's rows by family: one outer query lists the distinct FamilyNo values,
		// and for each one a separate query collects that family's rows with Quantity greater than
		// 1.
		DbPool dbpool = new DbPool();
		Vector vItemKindList = new Vector();
		Vector vKindList = new Vector();
		String strFamilyNo = "";

		String strSQL = "";
		String strSQL1 = "";
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

		try {
			strSQL = " SELECT DISTINCT(FamilyNo) AS FamilyNo "
					+ " FROM prpcitemkindreinsin WHERE PolicyNo='"
					+ Str.replace(tPolicyNo, "\'", "\'\'") + "'";
			ResultSet rs = dbpool.query(strSQL);
			// Each iteration calls findByConditions(String), which opens and closes its own pool,
			// so a policy with three families uses this outer pool plus three short-lived ones
			// while the outer result set stays open.
			while (rs.next()) {
				strFamilyNo = rs.getString("FamilyNo");
				// Built from the quote-doubled policy number and the family number read from the
				// outer row; FamilyNo is compared as a quoted literal.
				strSQL1 = "SELECT * FROM prpcitemkindreinsin WHERE PolicyNo='"
						+ Str.replace(tPolicyNo, "\'", "\'\'")
						+ "'" + " AND FamilyNo='" + Str.replace(strFamilyNo, "\'", "\'\'") + "'"
						+ " AND Quantity>1";
				vKindList = findByConditions(strSQL1);
				// Adds one inner Vector per family, in whatever order the database returns the
				// distinct values since there is no ORDER BY; a family whose rows all have
				// Quantity of 1 or less still adds an empty inner Vector.
				vItemKindList.add(vKindList);
			}
			rs.close();
		} catch (SQLException ex) {
			throw ex;
		} finally {
			dbpool.close();
		}

		return vItemKindList;
	}

	/**
	 * 按传入的SQL查询按标的汇总的保额和保费
	 */
	public Vector querySumGruopbyItem(DbPool dbpool, String strSQL) throws SQLException,
			NamingException {
		// Reads a caller-supplied grouped query expecting Kindname, ItemDetailname, rate,
		// Unitamount, quantity, Amount, Premium and BenchMarkPremium columns.
		Vector v = new Vector();

		PrpCitemKindSchema tSchema = null;
		ResultSet rs = dbpool.query(strSQL);

		while (rs.next()) {
			tSchema = new PrpCitemKindSchema();
			// Concatenating the empty string with getString turns a NULL column into the text
			// null, so these fields are never Java null; Amount and Premium use getDouble and
			// become 0.0 instead.
			tSchema.setKindName("" + rs.getString("Kindname"));
			tSchema.setItemDetailName("" + rs.getString("ItemDetailname"));
			tSchema.setRate("" + rs.getString("rate"));
			tSchema.setUnitAmount("" + rs.getString("Unitamount"));
			tSchema.setQuantity("" + rs.getString("quantity"));
			tSchema.setAmount("" + rs.getDouble("Amount"));
			tSchema.setPremium("" + rs.getDouble("Premium"));
			tSchema.setBenchMarkPremium("" + rs.getString("BenchMarkPremium"));
			v.add(tSchema);
		}
		rs.close();
		return v;
	}

	/**
	 * Maps only Model, ItemDetailname and Addressno from the caller's query; AddressNo is read as
	 * text here but with getInt in the other finders.
	 */
	public Vector getSumGruopbyModel(DbPool dbpool, String strSQL) throws SQLException,
			NamingException {
		Vector v = new Vector();

		PrpCitemKindSchema tSchema = null;
		ResultSet rs = dbpool.query(strSQL);

		while (rs.next()) {
			tSchema = new PrpCitemKindSchema();
			tSchema.setModel("" + rs.getString("Model"));
			tSchema.setItemDetailName("" + rs.getString("ItemDetailname"));
			tSchema.setAddressNo("" + rs.getString("Addressno"));
			v.add(tSchema);
		}
		rs.close();
		return v;
	}

	/**
	 * Expects the caller's query to return RiskCode, ModeCode, ModeName, Calculateflag, Flag,
	 * ShortRate, ShortRateFlag, Currency and Quantity plus the summed Amount and Premium.
	 */
	public Vector querySumGruopbyModeCode(DbPool dbpool, String strSQL) throws SQLException,
			NamingException {
		Vector v = new Vector();

		PrpCitemKindSchema tSchema = null;
		ResultSet rs = dbpool.query(strSQL);

		while (rs.next()) {
			tSchema = new PrpCitemKindSchema();

			tSchema.setRiskCode("" + rs.getString("RiskCode"));
			tSchema.setKindCode("" + rs.getString("ModeCode"));
			tSchema.setCalculateFlag("" + rs.getString("Calculateflag"));
			tSchema.setModeCode("" + rs.getString("ModeCode"));
			tSchema.setModeName("" + rs.getString("ModeName"));
			tSchema.setAmount("" + rs.getDouble("Amount"));
			tSchema.setPremium("" + rs.getDouble("Premium"));
			tSchema.setFlag("" + rs.getString("Flag"));
			tSchema.setShortRate("" + rs.getString("ShortRate"));
			tSchema.setCurrency("" + rs.getString("Currency"));
			tSchema.setQuantity("" + rs.getString("Quantity"));
			tSchema.setShortRateFlag("" + rs.getString("ShortRateFlag"));
			v.add(tSchema);
		}
		rs.close();
		return v;
	}

	/**
	 * Maps only the risk, family, kind, item, address, currency, amount, rate, discount, premium
	 * and flag columns, so the caller's SQL must return each of them; fields such as PolicyNo and
	 * ItemKindNo keep their defaults.
	 */
	public Vector findByMess(DbPool dbpool, String strSQL) throws SQLException,
			NamingException {
		Vector v = new Vector();

		PrpCitemKindSchema tSchema = null;
		ResultSet rs = dbpool.query(strSQL);

		while (rs.next()) {
			tSchema = new PrpCitemKindSchema();
			tSchema.setRiskCode(rs.getString("riskCode"));
			tSchema.setFamilyNo("" + rs.getInt("familyNo"));
			tSchema.setFamilyName(rs.getString("familyName"));
			tSchema.setKindCode(rs.getString("kindCode"));
			tSchema.setKindName(rs.getString("kindName"));
			tSchema.setItemCode(rs.getString("itemCode"));
			tSchema.setItemDetailName(rs.getString("itemDetailName"));
			tSchema.setAddressNo("" + rs.getInt("addressNo"));
			tSchema.setCalculateFlag(rs.getString("calculateFlag"));
			tSchema.setCurrency(rs.getString("currency"));
			tSchema.setUnitAmount("" + rs.getDouble("unitAmount"));
			tSchema.setAmount("" + rs.getDouble("amount"));
			tSchema.setRate("" + rs.getDouble("rate"));
			tSchema.setShortRateFlag(rs.getString("shortRateFlag"));
			tSchema.setShortRate("" + rs.getDouble("shortRate"));
			tSchema.setBenchMarkPremium("" + rs.getDouble("benchMarkPremium"));
			tSchema.setDiscount("" + rs.getDouble("discount"));
			tSchema.setPremium("" + rs.getDouble("premium"));
			tSchema.setFlag(rs.getString("flag"));

			v.add(tSchema);
		}
		rs.close();
		return v;
	}

	/**
	 * Opens its own pool for the query, returns the mapped rows and closes the pool in finally.
	 */
	public Vector findByMess(String strSQL) throws Exception, SQLException, NamingException {
		Vector v = new Vector();
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			v = findByConditions(dbpool, strSQL);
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
		return v;
	}

	/**
	 * 按条件得到最小的标的种类号ItemKindNo
	 * 
	 * @param iWherePart
	 *            查询条件
	 * @return int
	 * @throws Exception
	 */
	public int getItemKindNo(String iWherePart) throws Exception, SQLException {
		// Stays 0 when no row is read; MIN over an empty match also gives NULL, which getInt reads
		// as 0, so the result alone cannot tell a 0 item kind number from no match.
		int intMinItemKindNo = 0;
		// The caller's condition is appended verbatim with no quoting, so it must be complete SQL;
		// for example PolicyNo='P1' AND KindCode='K1' returns the smallest ItemKindNo among those
		// rows.
		String strSQL = " SELECT MIN(ItemKindNo) FROM prpcitemkindreinsin " + " WHERE "
				+ iWherePart;

		DbPool dbpool = new DbPool();

		// The guard skips building the log string when debug logging is off.
		if (logger.isDebugEnabled()) {
			logger.debug("getItemKindNo(String) - =========" + strSQL);
		}
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

		try {

			ResultSet rs = dbpool.query(strSQL);
			if (rs.next()) {
				intMinItemKindNo = rs.getInt(1);
				rs.close();
			}
		} catch (SQLException ex) {
			throw ex;
		} finally {
			dbpool.close();
		}

		return intMinItemKindNo;
	}

	/**
	 * Expects the caller's query to alias its totals as SumAmount and SumPremium; every returned
	 * row is mapped, so a grouped query gives one element per group.
	 */
	public Vector findSumMainByConditions(DbPool dbpool, String strSQL) throws SQLException,
			NamingException {
		Vector v = new Vector();

		PrpCitemKindSchema tSchema = null;
		ResultSet rs = dbpool.query(strSQL);

		while (rs.next()) {
			tSchema = new PrpCitemKindSchema();
			tSchema.setAmount("" + rs.getDouble("SumAmount"));
			tSchema.setPremium("" + rs.getDouble("SumPremium"));
			v.add(tSchema);
		}
		rs.close();
		return v;
	}

	/**
	 * Empty entry point; running the class does nothing.
	 */
	public static void main(String[] args) {
	}
}
