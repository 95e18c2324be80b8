/*
 * Maps rows of the FloCharge table to and from FloChargeDto objects through a shared DBManager.
 * Each key-based method prepares a statement, binds values by position, runs it and logs a success
 * line. When debug logging is on, it also logs a readable copy of the SQL with values inlined.
 * ClaimNo, ChargeCode and Currency together act as the row key for delete, update and
 * findByPrimaryKey. The condition-based methods append a caller-supplied WHERE fragment directly
 * to the SQL text instead of binding parameters. Because each method calls prepareStatement on the
 * same DBManager, calls on one instance must not overlap.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FloChargeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFloChargeBase {

	/**
	 * Supplied by the constructor and used by every method for statements, parameter binding,
	 * execution and column reads.
	 */
	protected DBManager dbManager = null;

	private static Logger logger = Logger.getLogger(DBFloChargeBase.class);
	public DBFloChargeBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	public void insert(FloChargeDto floChargeDto) throws Exception {

		String mainStatement = " Insert Into FloCharge" 
			+ " ( ClaimNo, PayNo, CompensateNo, PolicyNo, RiskCode, SerialNo," 
			+ " ChargeCode, ChargeName, Currency, ChargeAmount, SumRealPay, Flag)";
		String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?,?,?)";

		// The readable SQL copy is built only when debug is enabled, so the long string
		// concatenation costs nothing otherwise; every value in it is quoted, numbers included.
		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement
					+ " values("
					+ "'"
					+ floChargeDto.getClaimNo()
					+ 
					"',"
					+ "'"
					+ floChargeDto.getPayNo()
					+
					"',"
					+ "'"
					+ floChargeDto.getCompensateNo()
					+
					"',"
					+ "'"
					+ floChargeDto.getPolicyNo()
					+
					"',"
					+ "'"
					+ floChargeDto.getRiskCode()
					+
					"',"
					+ "'"
					+ floChargeDto.getSerialNo()
					+
					"',"
					+ "'"
					+ floChargeDto.getChargeCode()
					+
					"',"
					+ "'"
					+ floChargeDto.getChargeName()
					+
					"',"
					+ "'" + 
					floChargeDto.getCurrency()
					+
					"',"
					+ "'" + 
					floChargeDto.getChargeAmount()
					+
					"',"
					+ "'" + 
					floChargeDto.getSumRealPay()
					+
					"',"
					+ "'" + floChargeDto.getFlag() + "')";

			logger.debug(debugStatement);
		}

		// Placeholder indexes 1 to 12 follow the column order in mainStatement, so adding or
		// reordering a column means changing both lists together. SerialNo, ChargeAmount and
		// SumRealPay are bound as doubles.
		dbManager.prepareStatement(statement);

		dbManager.setString(1, floChargeDto.getClaimNo());
		dbManager.setString(2, floChargeDto.getPayNo());
		dbManager.setString(3, floChargeDto.getCompensateNo());
		dbManager.setString(4, floChargeDto.getPolicyNo());
		dbManager.setString(5, floChargeDto.getRiskCode());
		dbManager.setDouble(6, floChargeDto.getSerialNo());
		dbManager.setString(7, floChargeDto.getChargeCode());
		dbManager.setString(8, floChargeDto.getChargeName());
		dbManager.setString(9, floChargeDto.getCurrency());
		dbManager.setDouble(10, floChargeDto.getChargeAmount());
		dbManager.setDouble(11, floChargeDto.getSumRealPay());
		dbManager.setString(12, floChargeDto.getFlag());
		
		dbManager.executePreparedUpdate();

		logger.info("DBFloChargeBase.insert() success!");
	}

	/**
	 * Inserts the elements one at a time, each with its own prepared statement. Any element that
	 * is not a FloChargeDto throws ClassCastException, and rows already inserted before a failure
	 * are not undone here.
	 */
	public void insertAll(Collection collection) throws Exception {

		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			FloChargeDto floChargeDto = (FloChargeDto) iterator.next();
			insert(floChargeDto);
		}
	}

	/**
	 * Removes rows whose ClaimNo, ChargeCode and Currency all equal the arguments.
	 */
	public void delete(String claimNo, String chargeCode,  String currency) throws Exception {

		String statement = " Delete From FloCharge Where " 
			+ " ClaimNo = ? And " 
			+ " ChargeCode = ? And " 
			+ " Currency = ?";

		if (logger.isDebugEnabled()) {
			String debugStatement = "Delete From FloCharge Where "
					+ " ClaimNo = '"
					+ claimNo
					+ "' And "
					+ " ChargeCode = '"
					+ chargeCode
					+ "' And "
					+ " Currency = '"
					+ currency + "'";

			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		dbManager.setString(1, claimNo);
		dbManager.setString(2, chargeCode);
		dbManager.setString(3, currency);
		dbManager.executePreparedUpdate();

		logger.info("DBFloChargeBase.delete() success!");
	}

	/**
	 * The three key columns appear only in the WHERE clause, so this cannot change a row's key.
	 */
	public void update(FloChargeDto floChargeDto) throws Exception {

		String statement = " Update FloCharge Set " 
			+ "PayNo = ?, " 
			+ "CompensateNo = ?, " 
			+ "PolicyNo = ?, " 
			+ "RiskCode = ?, " 
			+ "SerialNo = ?, "
			+ "ChargeName = ?, "
			+ "ChargeAmount = ?, "
			+ "SumRealPay = ?, " 
			+ "Flag = ?"
			+ " Where " 
			+ " ClaimNo = ? And " 
			+ " ChargeCode = ? And " 
			+ " Currency = ?";
			
		// This logged text also lists the key columns under SET, so it does not match the executed
		// statement exactly.
		if (logger.isDebugEnabled()) {
			String debugStatement = "Update FloCharge Set "
					+ " ClaimNo = '"
					+ floChargeDto.getClaimNo()
					+ "',"
					+ " PayNo = '"
					+ floChargeDto.getPayNo()
					+ "',"
					+ " CompensateNo = '"
					+ floChargeDto.getCompensateNo()
					+ "',"
					+ " PolicyNo = '"
					+ floChargeDto.getPolicyNo()
					+ "',"
					+ " RiskCode = '"
					+ floChargeDto.getRiskCode()
					+ "',"
					+ " SerialNo = '"
					+ floChargeDto.getSerialNo()
					+ "',"
					+ " ChargeCode = '"
					+ floChargeDto.getChargeCode() 
					+ "',"					
					+ " ChargeName = '"
					+ floChargeDto.getChargeName()
					+ "',"
					+ " Currency = '"
					+ floChargeDto.getCurrency()
					+ "',"
					+ " ChargeAmount = '"
					+ floChargeDto.getChargeAmount()
					+ "',"
					+ " SumRealPay = '"
					+ floChargeDto.getSumRealPay()
					+ "',"
					+ " Flag = '"
					+ floChargeDto.getFlag() + "'"
					+ " Where "
					+ " ClaimNo = '"
					+ floChargeDto.getClaimNo()
					+ "' And "
					+ " ChargeCode = '"
					+ floChargeDto.getChargeCode()
					+ "' And "
					+ " Currency = '"
					+ floChargeDto.getCurrency() + "'";

			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		dbManager.setString(1, floChargeDto.getPayNo());
		dbManager.setString(2, floChargeDto.getCompensateNo());
		dbManager.setString(3, floChargeDto.getPolicyNo());
		dbManager.setString(4, floChargeDto.getRiskCode());
		dbManager.setDouble(5, floChargeDto.getSerialNo());
		dbManager.setString(6, floChargeDto.getChargeName());
		dbManager.setDouble(7, floChargeDto.getChargeAmount());
		dbManager.setDouble(8, floChargeDto.getSumRealPay());
		dbManager.setString(9, floChargeDto.getFlag());
		// The key values go last, at indexes 10 to 12, to line up with the WHERE placeholders that
		// follow the nine SET placeholders.
		dbManager.setString(10, floChargeDto.getClaimNo());
		dbManager.setString(11, floChargeDto.getChargeCode());
		dbManager.setString(12, floChargeDto.getCurrency());
		
		dbManager.executePreparedUpdate();

		logger.info("DBFloChargeBase.update() success!");
	}

	/**
	 * Returns null when no row matches. If several rows match, only the first is read.
	 */
	public FloChargeDto findByPrimaryKey(String claimNo, String chargeCode,  String currency) throws Exception {

		String mainStatement = " Select ClaimNo, PayNo, CompensateNo, " 
			+ "PolicyNo, RiskCode, SerialNo, " 
			+ "ChargeCode, ChargeName, Currency, ChargeAmount, " 
			+ "SumRealPay, Flag" 
			+ " From FloCharge";
		String statement = mainStatement 
			+ " Where "  
			+ " ClaimNo = ? And " 
			+ " ChargeCode = ? And " 
			+ " Currency = ?";

		FloChargeDto floChargeDto = null;

		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement
					+ " Where "
					+ " ClaimNo = '"
					+ claimNo
					+ "' And "
					+ " ChargeCode = '"
					+ chargeCode
					+ "' And "
					+ " Currency = '"
					+ currency + "'";

			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, claimNo);
		dbManager.setString(2, chargeCode);
		dbManager.setString(3, currency);
		
		ResultSet resultSet = dbManager.executePreparedQuery();
		if (resultSet.next()) {
			floChargeDto = new FloChargeDto();

			floChargeDto.setClaimNo(dbManager.getString(resultSet, 1));
			floChargeDto.setPayNo(dbManager.getString(resultSet, 2));
			floChargeDto.setCompensateNo(dbManager.getString(resultSet, 3));
			floChargeDto.setPolicyNo(dbManager.getString(resultSet, 4));
			floChargeDto.setRiskCode(dbManager.getString(resultSet, 5));
			floChargeDto.setSerialNo(dbManager.getDouble(resultSet, 6));
			floChargeDto.setChargeCode(dbManager.getString(resultSet, 7));
			floChargeDto.setChargeName(dbManager.getString(resultSet, 8));
			floChargeDto.setCurrency(dbManager.getString(resultSet, 9));
			floChargeDto.setChargeAmount(dbManager.getDouble(resultSet, 10));
			floChargeDto.setSumRealPay(dbManager.getDouble(resultSet, 11));
			floChargeDto.setFlag(dbManager.getString(resultSet, 12));
			
		}
		resultSet.close();

		logger.info("DBFloChargeBase.findByPrimaryKey() success!");

		return floChargeDto;
	}

	/**
	 * A pageNo of 0 or less returns every matching row. A pageNo of 1 or more returns at most
	 * rowsPerPage rows, starting after the earlier pages. The conditions text becomes the WHERE
	 * clause as written, so it must be non-empty valid SQL.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {

		String statement = "Select ClaimNo, PayNo, CompensateNo, PolicyNo, RiskCode, SerialNo, " 
			+ "ChargeCode, ChargeName, Currency, ChargeAmount, SumRealPay, Flag" 
			+ " From FloCharge"
			+ " Where "+ conditions;
		logger.debug(statement);

		Collection collection = new ArrayList();
		FloChargeDto floChargeDto = null;


		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		// 跳过前面各页的记录
		if (pageNo > 1) {
			// With pageNo = 3 and rowsPerPage = 10, locate receives 20, so the page begins at the
			// 21st row.
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}
		while (resultSet.next()) {
			count += 1;
			// The count covers only rows read after locate. In the example above, the 11th row
			// read triggers the break, so rows 21 to 30 are returned.
			if (pageNo > 0 && count > rowsPerPage) {
				break;
			}
			floChargeDto = new FloChargeDto();

			floChargeDto.setClaimNo(dbManager.getString(resultSet, 1));
			floChargeDto.setPayNo(dbManager.getString(resultSet, 2));
			floChargeDto.setCompensateNo(dbManager.getString(resultSet, 3));
			floChargeDto.setPolicyNo(dbManager.getString(resultSet, 4));
			floChargeDto.setRiskCode(dbManager.getString(resultSet, 5));
			floChargeDto.setSerialNo(dbManager.getDouble(resultSet, 6));
			floChargeDto.setChargeCode(dbManager.getString(resultSet, 7));
			floChargeDto.setChargeName(dbManager.getString(resultSet, 8));
			floChargeDto.setCurrency(dbManager.getString(resultSet, 9));
			floChargeDto.setChargeAmount(dbManager.getDouble(resultSet, 10));
			floChargeDto.setSumRealPay(dbManager.getDouble(resultSet, 11));
			floChargeDto.setFlag(dbManager.getString(resultSet, 12));
			collection.add(floChargeDto);
			
		}
		resultSet.close();

		logger.info("DBFloChargeBase.findByConditions() success!");

		return collection;
	}

	/**
	 * Passing pageNo 0 turns off both the skipping and the row limit.
	 */
	public Collection findByConditions(String conditions) throws Exception {

		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Returns the count that executeUpdate reports for the statement.
	 */
	public int deleteByConditions(String conditions) throws Exception {

		String statement = "Delete From FloCharge Where "
				+ conditions;
		logger.debug(statement);

		int count = dbManager.executeUpdate(statement);

		logger.info("DBFloChargeBase.deleteByConditions() success!");

		return count;
	}

	/**
	 * A count(*) query always yields one row, so the single next() call is enough before reading
	 * column 1.
	 */
	public int getCount(String conditions) throws Exception {

		int count = -1;

		String statement = "Select count(*) from FloCharge Where "
				+ conditions;
		logger.debug(statement);

		ResultSet resultSet = dbManager.executeQuery(statement);

		resultSet.next();

		count = dbManager.getInt(resultSet, 1);

		resultSet.close();

		logger.info("DBFloChargeBase.getCount() success!");

		return count;
	}
}
