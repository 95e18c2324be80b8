/*
 * Moves reinsurance ceded-share records between the schema object this class extends and the table
 * prpcpreinscededreinsin, keyed by PolicyNo. Each operation has two forms: one takes a caller's
 * DbPool and runs only its own SQL, and the other opens a pool on the DDCCDATASOURCE data source,
 * wraps that same call in a transaction where it writes, and closes the pool. Writes bind the
 * inherited getters into prepared statements in column order. Reads copy a result row back through
 * the setters, either into this object (getInfo) or into new schema objects collected in a Vector
 * (findByConditions).
 */
package com.sylarix.reins.in.dbsvr.cb;

import com.sylarix.reins.in.schema.PrpCPreinsCededSchema;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.utility.SysConst;
import com.sylarix.utility.database.DbPool;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * The field values live in the inherited schema; this class only maps them to and from table
 * columns, so a column added here needs the matching getter and setter there and a binding in
 * insert, update, getInfo and findByConditions.
 */
public class DBPrpCPreinsCeded extends PrpCPreinsCededSchema {
	/**
	 * Does not begin, commit or close anything, so the caller's pool owns the transaction. Several
	 * inserts can share one commit this way.
	 */
	public void insert(DbPool dbpool) throws Exception {
		String strSQL = " Insert Into prpcpreinscededreinsin( "
			+ "PolicyNo, " + "RiskCode, " + "OutPolicyNo, "
			+ "OriStartDate, " + "OriEndDate, " + "OutReinsCode, "
			+ "OutShareRate, " + "OriOutReinsCode, " + "BrokerCode, "
			+ "ChiefReinsCode, " + "CreditFlag, " + "ExchangeFlag, "
			+ "EXLFlag, " + "ReinsMode, " + "OfferedLine, " + "SignedLine, "
			+ "OriCurrency, " + "OriAmount, " + "OriPremium, "
			+ "ReinsLiabBase, " + "PMLRate, " + "PMLAmount, " + "NetFlag, "
			+ "CommOfferedLine, " + "CommSignedLine, " + "BrokerageRate, "
			+ "TaxRate, " + "OthRate, " + "DrawingRate, " + "InterestRate, "
			+ "ReturnCycle, " + "CoSumClaim, " + "TransferFlag, "
			+ "DICDesc, " + "OutLinkerName, " + "ReinsCededType, "
			+ "DeductibleText, " + "Clauses, " + "Flag,"
			+ "Tax,"
			+ "Commission,"
			+"Balance,"
			+"manageRate,"
			+"manageCharge, " 
			+" brokerage,"
			+"brokerageTaxFee,"
			+"brokerageTaxFeeWh,"
			+"brokerageTaxFeeEs,"
			+"taxFlag) "
			+ "values(?,?,?,?,?,?,?,?,?,?,"
			+ "?,?,?,?,?,?,?,?,?,?,"
			+ "?,?,?,?,?,?,?,?,?,?,"
			+ "?,?,?,?,?,?,?,?,?,?,"
			+ "?,?,?,?,?,?,?,?,?)";
		// Parameters are positional. Each bind below takes the next index, so the order of the
		// binds must match the column list exactly. PolicyNo is 1, OriStartDate is 4, Balance is
		// 42 and taxFlag is 49, which matches the 49 placeholders.
		int index = 1;
		dbpool.prepareStatement(strSQL);
		dbpool.setString(index++, getPolicyNo());
		dbpool.setString(index++, getRiskCode());
		dbpool.setString(index++, getOutPolicyNo());
		// The start and end dates are bound as date-times and not as strings, which leaves the
		// conversion to the pool.
		dbpool.setDateTime(index++, getOriStartDate());
		dbpool.setDateTime(index++, getOriEndDate());
		dbpool.setString(index++, getOutReinsCode());
		dbpool.setDouble(index++, getOutShareRate());
		dbpool.setString(index++, getOriOutReinsCode());
		dbpool.setString(index++, getBrokerCode());
		dbpool.setString(index++, getChiefReinsCode());
		dbpool.setString(index++, getCreditFlag());
		dbpool.setString(index++, getExchangeFlag());
		dbpool.setString(index++, getEXLFlag());
		dbpool.setString(index++, getReinsMode());
		dbpool.setDouble(index++, getOfferedLine());
		dbpool.setDouble(index++, getSignedLine());
		dbpool.setString(index++, getOriCurrency());
		dbpool.setDouble(index++, getOriAmount());
		dbpool.setDouble(index++, getOriPremium());
		dbpool.setString(index++, getReinsLiabBase());
		dbpool.setDouble(index++, getPMLRate());
		dbpool.setDouble(index++, getPMLAmount());
		dbpool.setString(index++, getNetFlag());
		dbpool.setDouble(index++, getCommOfferedLine());
		dbpool.setDouble(index++, getCommSignedLine());
		dbpool.setDouble(index++, getBrokerageRate());
		dbpool.setDouble(index++, getTaxRate());
		dbpool.setDouble(index++, getOthRate());
		dbpool.setDouble(index++, getDrawingRate());
		dbpool.setDouble(index++, getInterestRate());
		// ReturnCycle is the only value bound as a long. All other numeric columns go in as
		// doubles.
		dbpool.setLong(index++, getReturnCycle());
		dbpool.setDouble(index++, getCoSumClaim());
		dbpool.setString(index++, getTransferFlag());
		dbpool.setString(index++, getDICDesc());
		dbpool.setString(index++, getOutLinkerName());
		dbpool.setString(index++, getReinsCededType());
		dbpool.setString(index++, getDeductibleText());
		dbpool.setString(index++, getClauses());
		dbpool.setString(index++, getFlag());
		// From here on the binds follow the tail of the column list (Tax, Commission, Balance,
		// then the manage and brokerage figures), which differs from the order used in update.
		dbpool.setDouble(index++, getTax());
		dbpool.setDouble(index++, getCommission());
		dbpool.setDouble(index++, getBalance());
		dbpool.setDouble(index++, getManageRate());
		dbpool.setDouble(index++, getManageCharge());
		dbpool.setDouble(index++, getBrokerage());
		dbpool.setDouble(index++, getBrokerageTaxFee());
		dbpool.setDouble(index++, getBrokerageTaxFeeWh());
		dbpool.setDouble(index++, getBrokerageTaxFeeEs());
		dbpool.setString(index++, getTaxFlag());

		// The statement is executed and then closed on the same pool. A following insert on this
		// pool prepares a fresh statement.
		dbpool.executePreparedUpdate();
		dbpool.closePreparedStatement();
	}

	/**
	 * Standalone insert. It opens its own pool, runs the pooled insert inside one transaction and
	 * commits. If anything throws, it rolls back and rethrows the original exception. close runs
	 * on every path.
	 */
	public void insert() throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
		try {
			dbpool.beginTransaction();
			this.insert(dbpool);
			dbpool.commitTransaction();
			dbpool.close();

		} catch (Exception ex) {
			// The rollback comes before close so the transaction ends on the connection that began
			// it.
			dbpool.rollbackTransaction();
			dbpool.close();
			throw ex;
		} finally {
			dbpool.close();
		}
	}

	/**
	 * Removes every row whose PolicyNo equals the argument. The statement is built as literal text
	 * and handed to the pool's delete, not prepared.
	 */
	public void delete(DbPool dbpool, String policyNo) throws Exception {
		// quotes are doubled so the value cannot end the SQL literal
		String strSQL = " Delete From prpcpreinscededreinsin Where PolicyNo = '"
			+ (policyNo == null ? null : policyNo.replace("'", "''")) + "'";
		dbpool.delete(strSQL);
	}

	/**
	 * Same transaction wrapper as the standalone insert. The commit happens only if the pooled
	 * delete returns normally.
	 */
	public void delete(String policyNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
		try {
			dbpool.beginTransaction();
			this.delete(dbpool, policyNo);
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
	 * Overwrites every column of the rows matching this object's PolicyNo. PolicyNo is bound
	 * twice, as the new value and in the WHERE clause, so the key itself stays the same.
	 */
	public void update(DbPool dbpool) throws Exception {
		String strSQL = " Update prpcpreinscededreinsin Set "
			+ "PolicyNo = ?, " + "RiskCode = ?, " + "OutPolicyNo = ?, "
			+ "OriStartDate = ?, " + "OriEndDate = ?, "
			+ "OutReinsCode = ?, " + "OutShareRate = ?, "
			+ "OriOutReinsCode = ?, " + "BrokerCode = ?, "
			+ "ChiefReinsCode = ?, " + "CreditFlag = ?, "
			+ "ExchangeFlag = ?, " + "EXLFlag = ?, " + "ReinsMode = ?, "
			+ "OfferedLine = ?, " + "SignedLine = ?, " + "OriCurrency = ?, "
			+ "OriAmount = ?, " + "OriPremium = ?, " + "ReinsLiabBase = ?, "
			+ "PMLRate = ?, " + "PMLAmount = ?, " + "NetFlag = ?, "
			+ "CommOfferedLine = ?, " + "CommSignedLine = ?, "
			+ "BrokerageRate = ?, " + "TaxRate = ?, " + "OthRate = ?, "
			+ "DrawingRate = ?, " + "InterestRate = ?, "
			+ "ReturnCycle = ?, " + "CoSumClaim = ?, "
			+ "TransferFlag = ?, " + "DICDesc = ?, "
			+ "OutLinkerName = ?, " + "ReinsCededType = ?, "
			+ "DeductibleText = ?, " + "Clauses = ?, " + "Flag = ?," +

			" Tax=?, Commission=?, manageRate =?, "
			+ " manageCharge=?, " + " brokerage=?, "
			+ " brokerageTaxFee=?, "
			+ " brokerageTaxFeeWh=?, "
			+ " brokerageTaxFeeEs=?, "
			+ " taxFlag=?, "
			+ " Balance=? "
			+ " Where PolicyNo = ?";


		// The SET list places Balance last, after taxFlag, so Balance is bound at 49 and the WHERE
		// PolicyNo at 50. Moving a column in the SQL without moving its bind shifts every later
		// value.
		int index = 1;
		dbpool.prepareStatement(strSQL);
		dbpool.setString(index++, getPolicyNo());
		dbpool.setString(index++, getRiskCode());
		dbpool.setString(index++, getOutPolicyNo());
		dbpool.setDateTime(index++, getOriStartDate());
		dbpool.setDateTime(index++, getOriEndDate());
		dbpool.setString(index++, getOutReinsCode());
		dbpool.setDouble(index++, getOutShareRate());
		dbpool.setString(index++, getOriOutReinsCode());
		dbpool.setString(index++, getBrokerCode());
		dbpool.setString(index++, getChiefReinsCode());
		dbpool.setString(index++, getCreditFlag());
		dbpool.setString(index++, getExchangeFlag());
		dbpool.setString(index++, getEXLFlag());
		dbpool.setString(index++, getReinsMode());
		dbpool.setDouble(index++, getOfferedLine());
		dbpool.setDouble(index++, getSignedLine());
		dbpool.setString(index++, getOriCurrency());
		dbpool.setDouble(index++, getOriAmount());
		dbpool.setDouble(index++, getOriPremium());
		dbpool.setString(index++, getReinsLiabBase());
		dbpool.setDouble(index++, getPMLRate());
		dbpool.setDouble(index++, getPMLAmount());
		dbpool.setString(index++, getNetFlag());
		dbpool.setDouble(index++, getCommOfferedLine());
		dbpool.setDouble(index++, getCommSignedLine());
		dbpool.setDouble(index++, getBrokerageRate());
		dbpool.setDouble(index++, getTaxRate());
		dbpool.setDouble(index++, getOthRate());
		dbpool.setDouble(index++, getDrawingRate());
		dbpool.setDouble(index++, getInterestRate());
		dbpool.setLong(index++, getReturnCycle());
		dbpool.setDouble(index++, getCoSumClaim());
		dbpool.setString(index++, getTransferFlag());
		dbpool.setString(index++, getDICDesc());
		dbpool.setString(index++, getOutLinkerName());
		dbpool.setString(index++, getReinsCededType());
		dbpool.setString(index++, getDeductibleText());
		dbpool.setString(index++, getClauses());
		dbpool.setString(index++, getFlag());
		// Tax and Commission are bound here, then manageRate. Balance is left out of this run to
		// match the SET order.
		dbpool.setDouble(index++, getTax());
		dbpool.setDouble(index++, getCommission());
		dbpool.setDouble(index++, getManageRate());
		dbpool.setDouble(index++, getManageCharge());
		dbpool.setDouble(index++, getBrokerage());
		dbpool.setDouble(index++, getBrokerageTaxFee());
		dbpool.setDouble(index++, getBrokerageTaxFeeWh());
		dbpool.setDouble(index++, getBrokerageTaxFeeEs());
		dbpool.setString(index++, getTaxFlag());
		// Balance goes in at position 49, just before the key.
		dbpool.setDouble(index++, getBalance());
		dbpool.setString(index++, getPolicyNo());
		dbpool.executePreparedUpdate();
		dbpool.closePreparedStatement();
	}

	/**
	 * Same wrapper as the standalone insert. A failing pooled update is rolled back and rethrown.
	 */
	public void update() throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
		try {
			dbpool.beginTransaction();
			this.update(dbpool);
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
	 * Loads the first row with the given PolicyNo into this object and returns 0, or returns 100
	 * when no row matches, leaving the fields untouched. Any further matching rows are ignored.
	 */
	public int getInfo(DbPool dbpool, String policyNo)
	throws Exception {
		int intResult = 0;
		// quotes are doubled so the value cannot end the SQL literal
		String strSQL = " Select * From prpcpreinscededreinsin Where PolicyNo = '"
			+ (policyNo == null ? null : policyNo.replace("'", "''")) + "'";
		ResultSet resultSet = dbpool.query(strSQL);
		// Only the first row is read. next() also moves the cursor onto it, so without this call
		// none of the getters below could be used.
		if (resultSet.next()) {
			this.setPolicyNo(resultSet.getString("policyNo"));
			this.setRiskCode(resultSet.getString("riskCode"));
			this.setOutPolicyNo(resultSet.getString("outPolicyNo"));
			// The dates are read as SQL dates and turned into text by concatenation, because the
			// setters receive the string form.
			this.setOriStartDate("" + resultSet.getDate("oriStartDate"));
			this.setOriEndDate("" + resultSet.getDate("oriEndDate"));
			this.setOutReinsCode(resultSet.getString("outReinsCode"));
			// Numeric columns up to Flag are read as text and passed to the setters as strings.
			this.setOutShareRate(resultSet.getString("outShareRate"));
			this.setOriOutReinsCode(resultSet.getString("oriOutReinsCode"));
			this.setBrokerCode(resultSet.getString("brokerCode"));
			this.setChiefReinsCode(resultSet.getString("chiefReinsCode"));
			this.setCreditFlag(resultSet.getString("creditFlag"));
			this.setExchangeFlag(resultSet.getString("exchangeFlag"));
			this.setEXLFlag(resultSet.getString("eXLFlag"));
			this.setReinsMode(resultSet.getString("reinsMode"));
			this.setOfferedLine(resultSet.getString("offeredLine"));
			this.setSignedLine(resultSet.getString("signedLine"));
			this.setOriCurrency(resultSet.getString("oriCurrency"));
			this.setOriAmount(resultSet.getString("oriAmount"));
			this.setOriPremium(resultSet.getString("oriPremium"));
			this.setReinsLiabBase(resultSet.getString("reinsLiabBase"));
			this.setPMLRate(resultSet.getString("pMLRate"));
			this.setPMLAmount(resultSet.getString("pMLAmount"));
			this.setNetFlag(resultSet.getString("netFlag"));
			this.setCommOfferedLine(resultSet.getString("commOfferedLine"));
			this.setCommSignedLine(resultSet.getString("commSignedLine"));
			this.setBrokerageRate(resultSet.getString("brokerageRate"));
			this.setTaxRate(resultSet.getString("taxRate"));
			this.setOthRate(resultSet.getString("othRate"));
			this.setDrawingRate(resultSet.getString("drawingRate"));
			this.setInterestRate(resultSet.getString("interestRate"));
			this.setReturnCycle(resultSet.getString("returnCycle"));
			this.setCoSumClaim(resultSet.getString("coSumClaim"));
			this.setTransferFlag(resultSet.getString("transferFlag"));
			this.setDICDesc(resultSet.getString("dICDesc"));
			this.setOutLinkerName(resultSet.getString("outLinkerName"));
			this.setReinsCededType(resultSet.getString("reinsCededType"));
			this.setDeductibleText(resultSet.getString("deductibleText"));
			this.setClauses(resultSet.getString("clauses"));
			this.setFlag(resultSet.getString("flag"));
			// From Tax on, amounts are read with getDouble, which by JDBC rule gives 0 for an SQL
			// NULL.
			this.setTax(resultSet.getDouble("tax"));
			this.setCommission(resultSet.getDouble("commission"));
			this.setManageRate(resultSet.getDouble("manageRate"));
			this.setManageCharge(resultSet.getDouble("manageCharge"));
			this.setBrokerage(resultSet.getDouble("brokerage"));
			this.setBrokerageTaxFee(resultSet.getDouble("brokerageTaxFee"));
			this.setBrokerageTaxFeeWh(resultSet.getDouble("brokerageTaxFeeWh"));
			this.setBrokerageTaxFeeEs(resultSet.getDouble("brokerageTaxFeeEs"));
			this.setTaxFlag(resultSet.getString("taxFlag"));
			this.setBalance(resultSet.getDouble("balance"));
			// 0 marks a found row. The caller tells the two outcomes apart only by 0 versus 100.
			intResult = 0;
		} else {
			intResult = 100;
		}
		// The result set is closed on both the found and not-found paths before the status is
		// returned.
		resultSet.close();
		return intResult;
	}

	/**
	 * Read-only, so it opens a pool but starts no transaction. It returns the status from the
	 * pooled getInfo, and exceptions are rethrown after close.
	 */
	public int getInfo(String policyNo) throws Exception {
		int intResult = 0;
		DbPool dbpool = new DbPool();
		String strDataSource = SysConst.getProperty("DDCCDATASOURCE");
		dbpool.open(strDataSource);
		try {
			intResult = this.getInfo(dbpool, policyNo);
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
	 * Empty body; calling it has no effect.
	 */
	public void open(String strSQL) {
	}

	/**
	 * Empty body; the count is ignored.
	 */
	public void fetch(int count) {
	}

	/**
	 * Empty body. It does not touch any pool, since every method that opens a DbPool closes it
	 * itself.
	 */
	public void close() {
	}

	/**
	 * Counts the rows matching the given condition text, which is placed directly after WHERE.
	 * Passing something like "1=1" counts all rows.
	 */
	public int getCount(DbPool dbpool, String strWhere)
	throws Exception {
		int intCount = 0;
		String strSQL = " SELECT COUNT(*) FROM prpcpreinscededreinsin WHERE "
			+ strWhere;

		// The assembled statement is passed through SqlUtils.getWherePartForGetCount, and its
		// result is the SQL that actually runs.
		strSQL = SqlUtils
		.getWherePartForGetCount(strSQL);
		ResultSet resultSet = dbpool.query(strSQL);
		// COUNT(*) yields one row, and the first column holds the count. If no row comes back, the
		// method returns 0.
		if (resultSet.next()) {
			intCount = resultSet.getInt(1);
			resultSet.close();
		}
		return intCount;

	}

	/**
	 * Opens a pool, delegates to the pooled count and closes the pool on every path. There is no
	 * transaction because nothing is written.
	 */
	public int getCount(String strWhere) throws Exception {
		int intCount = 0;
		DbPool dbpool = new DbPool();
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));

		try {
			intCount = this.getCount(dbpool, strWhere);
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
	 * Runs a complete SQL statement supplied by the caller and returns one schema object per row.
	 * Only SQLException and NamingException are caught explicitly, but the finally block still
	 * closes the pool for any other exception.
	 */
	public Vector findByConditions(String strSQL) throws Exception,
	SQLException, NamingException {
		Vector vector = new Vector();
		DbPool dbpool = new DbPool();
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
		try {
			// The Vector created above is replaced by the pooled result, so on success the caller
			// gets exactly the rows read there.
			vector = this.findByConditions(dbpool, strSQL);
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

	/**
	 * The caller's statement must select every column read below, such as taxFlag and balance, or
	 * the named getter throws SQLException.
	 */
	public Vector findByConditions(DbPool dbpool, String strSQL)
	throws SQLException, NamingException {
		Vector vector = new Vector();
		PrpCPreinsCededSchema prpCPreinsCededSchema = null;
		// Each row goes into a new PrpCPreinsCededSchema, not into this object, so rows never
		// overwrite one another and this instance keeps its own fields.
		ResultSet resultSet = dbpool.query(strSQL);
		while (resultSet.next()) {
			prpCPreinsCededSchema = new PrpCPreinsCededSchema();
			prpCPreinsCededSchema
			.setPolicyNo(resultSet.getString("policyNo"));
			prpCPreinsCededSchema
			.setRiskCode(resultSet.getString("riskCode"));
			prpCPreinsCededSchema.setOutPolicyNo(resultSet
					.getString("outPolicyNo"));
			// Dates are copied as text by concatenating the SQL date, the same way getInfo does
			// it.
			prpCPreinsCededSchema.setOriStartDate(""
					+ resultSet.getDate("oriStartDate"));
			prpCPreinsCededSchema.setOriEndDate(""
					+ resultSet.getDate("oriEndDate"));
			prpCPreinsCededSchema.setOutReinsCode(resultSet
					.getString("outReinsCode"));
			prpCPreinsCededSchema.setOutShareRate(resultSet
					.getString("outShareRate"));
			prpCPreinsCededSchema.setOriOutReinsCode(resultSet
					.getString("oriOutReinsCode"));
			prpCPreinsCededSchema.setBrokerCode(resultSet
					.getString("brokerCode"));
			prpCPreinsCededSchema.setChiefReinsCode(resultSet
					.getString("chiefReinsCode"));
			prpCPreinsCededSchema.setCreditFlag(resultSet
					.getString("creditFlag"));
			prpCPreinsCededSchema.setExchangeFlag(resultSet
					.getString("exchangeFlag"));
			prpCPreinsCededSchema
			.setEXLFlag(resultSet.getString("eXLFlag"));
			prpCPreinsCededSchema.setReinsMode(resultSet
					.getString("reinsMode"));
			prpCPreinsCededSchema.setOfferedLine(resultSet
					.getString("offeredLine"));
			prpCPreinsCededSchema.setSignedLine(resultSet
					.getString("signedLine"));
			prpCPreinsCededSchema.setOriCurrency(resultSet
					.getString("oriCurrency"));
			prpCPreinsCededSchema.setOriAmount(resultSet
					.getString("oriAmount"));
			prpCPreinsCededSchema.setOriPremium(resultSet
					.getString("oriPremium"));
			prpCPreinsCededSchema.setReinsLiabBase(resultSet
					.getString("reinsLiabBase"));
			prpCPreinsCededSchema.setPMLRate(resultSet
					.getString("pMLRate"));
			prpCPreinsCededSchema.setPMLAmount(resultSet
					.getString("pMLAmount"));
			prpCPreinsCededSchema.setNetFlag(resultSet
					.getString("netFlag"));
			prpCPreinsCededSchema.setCommOfferedLine(resultSet
					.getString("commOfferedLine"));
			prpCPreinsCededSchema.setCommSignedLine(resultSet
					.getString("commSignedLine"));
			prpCPreinsCededSchema.setBrokerageRate(resultSet
					.getString("brokerageRate"));
			prpCPreinsCededSchema.setTaxRate(resultSet
					.getString("taxRate"));
			prpCPreinsCededSchema.setOthRate(resultSet
					.getString("othRate"));
			prpCPreinsCededSchema.setDrawingRate(resultSet
					.getString("drawingRate"));
			prpCPreinsCededSchema.setInterestRate(resultSet
					.getString("interestRate"));
			prpCPreinsCededSchema.setReturnCycle(resultSet
					.getString("returnCycle"));
			prpCPreinsCededSchema.setCoSumClaim(resultSet
					.getString("coSumClaim"));
			prpCPreinsCededSchema.setTransferFlag(resultSet
					.getString("transferFlag"));
			prpCPreinsCededSchema.setDICDesc(resultSet
					.getString("dICDesc"));
			prpCPreinsCededSchema.setOutLinkerName(resultSet
					.getString("outLinkerName"));
			prpCPreinsCededSchema.setReinsCededType(resultSet
					.getString("reinsCededType"));
			// JDBC matches column labels without regard to case, so "DeductibleText" here finds
			// the same column as "deductibleText" in getInfo.
			prpCPreinsCededSchema.setDeductibleText(resultSet
					.getString("DeductibleText"));
			prpCPreinsCededSchema.setClauses(resultSet
					.getString("Clauses"));
			prpCPreinsCededSchema.setFlag(resultSet.getString("flag"));
			// Tax, commission, balance and the brokerage figures are read as doubles, so a NULL in
			// the database comes back as 0.
			prpCPreinsCededSchema.setTax(resultSet.getDouble("tax"));
			prpCPreinsCededSchema.setCommission(resultSet
					.getDouble("commission"));
			prpCPreinsCededSchema.setBalance(resultSet
					.getDouble("balance"));
			
			prpCPreinsCededSchema.setBrokerage(resultSet.getDouble("brokerage"));
			prpCPreinsCededSchema.setManageCharge(resultSet.getDouble("manageCharge"));
			prpCPreinsCededSchema.setManageRate(resultSet.getDouble("manageRate"));
			prpCPreinsCededSchema.setBrokerageTaxFee(resultSet.getDouble("brokerageTaxFee"));
			prpCPreinsCededSchema.setBrokerageTaxFeeWh(resultSet.getDouble("brokerageTaxFeeWh"));
			prpCPreinsCededSchema.setBrokerageTaxFeeEs(resultSet.getDouble("brokerageTaxFeeEs"));
			prpCPreinsCededSchema.setTaxFlag(resultSet.getString("taxFlag"));
			
			// Rows are appended in the order the query returns them. An empty result gives an
			// empty Vector, not null.
			vector.add(prpCPreinsCededSchema);
		}
		// Closed only after the loop has read every row. The pool stays open for the caller.
		resultSet.close();
		return vector;
	}

	/**
	 * Empty entry point; running this class does nothing.
	 */
	public static void main(String[] args) {
	}
}
