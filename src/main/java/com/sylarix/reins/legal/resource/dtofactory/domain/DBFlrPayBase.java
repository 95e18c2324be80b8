/*
 * Maps rows of the FlrPay table's twenty columns to FlrPayDto objects and back, running every
 * statement through the DBManager passed to the constructor. Single-row insert, update, delete and
 * lookup address a row by MakeComCode, ClassCode and ClaimNo and bind their values as parameters
 * of a prepared statement. The condition-based query, count and delete instead append a
 * caller-supplied SQL fragment after Where. Each keyed method follows the same order on the shared
 * manager: prepare, bind by index, then execute. When debug logging is on, the keyed methods also
 * log a readable copy of their SQL with the values written in, which is never executed.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.reins.legal.dto.domain.FlrPayDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 说明：
 * <p/>
 * 数据访问操作基类。本类为数据访问操作基础主键类接口
 */
public class DBFlrPayBase {
	/**
	 * Set once by the constructor; every method below runs its SQL through this one manager, so
	 * subclasses and the caller share its connection.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFlrPayBase.class);

	/**
	 * 构造函数
	 *
	 * @param dbManager 数据库管理
	 */
	public DBFlrPayBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * 插入操作。
	 * 将此DTO对象持有的数据插入数据库的表中。
	 *
	 * @param flrPayDto 数据传输对象
	 * @throws Exception
	 */
	public void insert(FlrPayDto flrPayDto) throws Exception {
		// The column order here fixes the parameter indices bound below: 1 is ReportComCode, 11
		// StartDate, 17 SumPaid and 20 ComCode. Adding a column means adding a placeholder and
		// renumbering the set calls.
		String mainStatement = " Insert Into FlrPay ( ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, PolicyNo, ClaimNo, InsuredName, StartDate, EndDate, ItemName, DamageDate, DamageCode, PayDate, SumPaid, ReinsPaid, InputDate, ComCode)";
		String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		// The copy with values written in is built only when debug is enabled, so normal runs skip
		// twenty concatenations. It is only logged and never executed, and a null field appears as
		// the text null inside quotes.
		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement +
					" values(" + "'" + flrPayDto.getReportComCode() + "'," +
					"'" + flrPayDto.getMakeComCode() + "'," +
					"'" + flrPayDto.getAccPeriod() + "'," +
					"'" + flrPayDto.getUwYear() + "'," +
					"'" + flrPayDto.getClassCode() + "'," +
					"'" + flrPayDto.getRiskCode() + "'," +
					"'" + flrPayDto.getCurrency() + "'," +
					"'" + flrPayDto.getPolicyNo() + "'," +
					"'" + flrPayDto.getClaimNo() + "'," +
					"'" + flrPayDto.getInsuredName() + "'," +
					"'" + flrPayDto.getStartDate() + "'," +
					"'" + flrPayDto.getEndDate() + "'," +
					"'" + flrPayDto.getItemName() + "'," +
					"'" + flrPayDto.getDamageDate() + "'," +
					"'" + flrPayDto.getDamageCode() + "'," +
					"'" + flrPayDto.getPayDate() + "'," +
					"'" + flrPayDto.getSumPaid() + "'," +
					"'" + flrPayDto.getReinsPaid() + "'," +
					"'" + flrPayDto.getInputDate() + "'," +
					"'" + flrPayDto.getComCode() + "')";
			logger.debug(debugStatement);
		}
		// prepareStatement must come first, because the set calls bind against the statement it
		// prepared; executePreparedUpdate then runs that statement.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, flrPayDto.getReportComCode());
		dbManager.setString(2, flrPayDto.getMakeComCode());
		dbManager.setString(3, flrPayDto.getAccPeriod());
		dbManager.setString(4, flrPayDto.getUwYear());
		dbManager.setString(5, flrPayDto.getClassCode());
		dbManager.setString(6, flrPayDto.getRiskCode());
		dbManager.setString(7, flrPayDto.getCurrency());
		dbManager.setString(8, flrPayDto.getPolicyNo());
		dbManager.setString(9, flrPayDto.getClaimNo());
		dbManager.setString(10, flrPayDto.getInsuredName());
		// Date fields are bound with setDateTime and the two amounts with setDouble; all other
		// fields are bound as strings.
		dbManager.setDateTime(11, flrPayDto.getStartDate());
		dbManager.setDateTime(12, flrPayDto.getEndDate());
		dbManager.setString(13, flrPayDto.getItemName());
		dbManager.setDateTime(14, flrPayDto.getDamageDate());
		dbManager.setString(15, flrPayDto.getDamageCode());
		dbManager.setDateTime(16, flrPayDto.getPayDate());
		dbManager.setDouble(17, flrPayDto.getSumPaid());
		dbManager.setDouble(18, flrPayDto.getReinsPaid());
		dbManager.setDateTime(19, flrPayDto.getInputDate());
		dbManager.setString(20, flrPayDto.getComCode());

		dbManager.executePreparedUpdate();
		logger.info("DBFlrPayBase.insert() success!");
	}

	/**
	 * 批量插入操作。
	 * 将一批数据插入数据库。
	 *
	 * @param flrPayDtos 数据传输对象集合
	 * @throws Exception
	 */
	public void insertAll(Collection flrPayDtos) throws Exception {
		// Each element becomes its own insert on the shared manager, in iteration order. An empty
		// collection does nothing, and an element that is not a FlrPayDto throws
		// ClassCastException. Any failure stops the loop after the earlier inserts have already
		// been executed.
		Iterator iterator = flrPayDtos.iterator();
		while (iterator.hasNext()) {
			FlrPayDto flrPayDto = (FlrPayDto) iterator.next();
			insert(flrPayDto);
		}
	}

	/**
	 * 删除操作。
	 * 将在本条数据中的内容在原表中删除。
	 *
	 * @param makeComCode 制单机构
	 * @param classCode   险类代码
	 * @param claimNo     理赔号
	 * @throws Exception
	 */
	public void delete(String makeComCode, String classCode, String claimNo) throws Exception {
		// MakeComCode, ClassCode and ClaimNo together select the rows to remove. Unlike
		// deleteByConditions, this method returns no count of deleted rows.
		String statement = " Delete From FlrPay Where " +
				" MakeComCode = ? And " +
				" ClassCode = ? And " +
				" ClaimNo = ?";
		if (logger.isDebugEnabled()) {
			String debugStatement = "Delete From FlrPay Where " +
					" MakeComCode = '" + makeComCode + "' And " +
					" ClassCode = '" + classCode + "' And " +
					" ClaimNo = '" + claimNo + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, makeComCode);
		dbManager.setString(2, classCode);
		dbManager.setString(3, claimNo);

		dbManager.executePreparedUpdate();
		logger.info("DBFlrPayBase.delete() success!");
	}

	/**
	 * 更新操作。
	 * 将本对象中的数据更新到原表。原则上所有字段都更新。
	 *
	 * @param flrPayDto 数据传输对象
	 * @throws Exception
	 */
	public void update(FlrPayDto flrPayDto) throws Exception {
		// Only the seventeen non-key columns are in the Set list, and the key columns appear only
		// in Where. So this method never changes a row's key, and a DTO whose key matches no row
		// updates nothing.
		String statement = " Update FlrPay Set " +
				" ReportComCode = ?, " +
				" AccPeriod = ?, " +
				" UwYear = ?, " +
				" RiskCode = ?, " +
				" Currency = ?, " +
				" PolicyNo = ?, " +
				" InsuredName = ?, " +
				" StartDate = ?, " +
				" EndDate = ?, " +
				" ItemName = ?, " +
				" DamageDate = ?, " +
				" DamageCode = ?, " +
				" PayDate = ?, " +
				" SumPaid = ?, " +
				" ReinsPaid = ?, " +
				" InputDate = ?, " +
				" ComCode = ? " +
				" Where " +
				" MakeComCode = ? And " +
				" ClassCode = ? And " +
				" ClaimNo = ?";
		if (logger.isDebugEnabled()) {
			String debugStatement = "Update FlrPay Set "
					+ " ReportComCode = '" + flrPayDto.getReportComCode() + "'," +
					" MakeComCode = '" + flrPayDto.getMakeComCode() + "'," +
					" AccPeriod = '" + flrPayDto.getAccPeriod() + "'," +
					" UwYear = '" + flrPayDto.getUwYear() + "'," +
					" ClassCode = '" + flrPayDto.getClassCode() + "'," +
					" RiskCode = '" + flrPayDto.getRiskCode() + "'," +
					" Currency = '" + flrPayDto.getCurrency() + "'," +
					" PolicyNo = '" + flrPayDto.getPolicyNo() + "'," +
					" ClaimNo = '" + flrPayDto.getClaimNo() + "'," +
					" InsuredName = '" + flrPayDto.getInsuredName() + "'," +
					" StartDate = '" + flrPayDto.getStartDate() + "'," +
					" EndDate = '" + flrPayDto.getEndDate() + "'," +
					" ItemName = '" + flrPayDto.getItemName() + "'," +
					" DamageDate = '" + flrPayDto.getDamageDate() + "'," +
					" DamageCode = '" + flrPayDto.getDamageCode() + "'," +
					" PayDate = '" + flrPayDto.getPayDate() + "'," +
					" SumPaid = '" + flrPayDto.getSumPaid() + "'," +
					" ReinsPaid = '" + flrPayDto.getReinsPaid() + "'," +
					" InputDate = '" + flrPayDto.getInputDate() + "'," +
					" ComCode = '" + flrPayDto.getComCode() + "'" + " Where " +
					" MakeComCode = '" + flrPayDto.getMakeComCode() + "' And " +
					" ClassCode = '" + flrPayDto.getClassCode() + "' And " +
					" ClaimNo = '" + flrPayDto.getClaimNo() + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, flrPayDto.getReportComCode());
		dbManager.setString(2, flrPayDto.getAccPeriod());
		dbManager.setString(3, flrPayDto.getUwYear());
		dbManager.setString(4, flrPayDto.getRiskCode());
		dbManager.setString(5, flrPayDto.getCurrency());
		dbManager.setString(6, flrPayDto.getPolicyNo());
		dbManager.setString(7, flrPayDto.getInsuredName());
		dbManager.setDateTime(8, flrPayDto.getStartDate());
		dbManager.setDateTime(9, flrPayDto.getEndDate());
		dbManager.setString(10, flrPayDto.getItemName());
		dbManager.setDateTime(11, flrPayDto.getDamageDate());
		dbManager.setString(12, flrPayDto.getDamageCode());
		dbManager.setDateTime(13, flrPayDto.getPayDate());
		dbManager.setDouble(14, flrPayDto.getSumPaid());
		dbManager.setDouble(15, flrPayDto.getReinsPaid());
		dbManager.setDateTime(16, flrPayDto.getInputDate());
		dbManager.setString(17, flrPayDto.getComCode());

		// Indices 18 to 20 bind the Where clause, in the same key order as delete and
		// findByPrimaryKey.
		dbManager.setString(18, flrPayDto.getMakeComCode());
		dbManager.setString(19, flrPayDto.getClassCode());
		dbManager.setString(20, flrPayDto.getClaimNo());

		dbManager.executePreparedUpdate();
		logger.info("DBFlrPayBase.update() success!");
	}

	/**
	 * 根据主键查询数据库中的内容，返回数据传输对象；查无数据时返回null。
	 *
	 * @param makeComCode 制单机构
	 * @param classCode   险类代码
	 * @param claimNo     理赔号
	 * @throws Exception
	 */
	public FlrPayDto findByPrimaryKey(String makeComCode, String classCode, String claimNo) throws Exception {
		String mainStatement = " Select ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, PolicyNo, ClaimNo, InsuredName, StartDate, EndDate, ItemName, DamageDate, DamageCode, PayDate, SumPaid, ReinsPaid, InputDate, ComCode From FlrPay";
		String statement = mainStatement + " Where " +
				" MakeComCode = ? And " +
				" ClassCode = ? And " +
				" ClaimNo = ?";

		// Stays null when no row matches, which is how callers tell that the key is missing.
		FlrPayDto flrPayDto = null;

		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " Where " +
					" MakeComCode = '" + makeComCode + "' And " +
					" ClassCode = '" + classCode + "' And " +
					" ClaimNo = '" + claimNo + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, makeComCode);
		dbManager.setString(2, classCode);
		dbManager.setString(3, claimNo);

		ResultSet resultSet = dbManager.executePreparedQuery();
		// Only the first returned row is read; any further rows are ignored.
		if (resultSet.next()) {
			flrPayDto = new FlrPayDto();
			// The getter indices follow the Select list, so 1 is ReportComCode and 20 is ComCode.
			// Reordering the Select requires renumbering every getter here and in
			// findByConditions.
			flrPayDto.setReportComCode(dbManager.getString(resultSet, 1));
			flrPayDto.setMakeComCode(dbManager.getString(resultSet, 2));
			flrPayDto.setAccPeriod(dbManager.getString(resultSet, 3));
			flrPayDto.setUwYear(dbManager.getString(resultSet, 4));
			flrPayDto.setClassCode(dbManager.getString(resultSet, 5));
			flrPayDto.setRiskCode(dbManager.getString(resultSet, 6));
			flrPayDto.setCurrency(dbManager.getString(resultSet, 7));
			flrPayDto.setPolicyNo(dbManager.getString(resultSet, 8));
			flrPayDto.setClaimNo(dbManager.getString(resultSet, 9));
			flrPayDto.setInsuredName(dbManager.getString(resultSet, 10));
			flrPayDto.setStartDate(dbManager.getDateTime(resultSet, 13, 11));
			flrPayDto.setEndDate(dbManager.getDateTime(resultSet, 13, 12));
			flrPayDto.setItemName(dbManager.getString(resultSet, 13));
			flrPayDto.setDamageDate(dbManager.getDateTime(resultSet, 13, 14));
			flrPayDto.setDamageCode(dbManager.getString(resultSet, 15));
			flrPayDto.setPayDate(dbManager.getDateTime(resultSet, 13, 16));
			flrPayDto.setSumPaid(dbManager.getDouble(resultSet, 17));
			flrPayDto.setReinsPaid(dbManager.getDouble(resultSet, 18));
			flrPayDto.setInputDate(dbManager.getDateTime(resultSet, 13, 19));
			flrPayDto.setComCode(dbManager.getString(resultSet, 20));

		}
		resultSet.close();
		logger.info("DBFlrPayBase.findByPrimaryKey() success!");
		return flrPayDto;
	}

	/**
	 * 根据查询条件查询数据，返回一批数据传输对象。
	 *
	 * @param conditions  查询条件
	 * @param pageNo      页号，小于等于0时不分页。
	 * @param rowsPerPage 每页记录数。
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		// conditions is appended verbatim after Where, so the caller must pass a complete
		// predicate. An empty string leaves the SQL ending in Where.
		String statement = "Select ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, PolicyNo, ClaimNo, InsuredName, StartDate, EndDate, ItemName, DamageDate, DamageCode, PayDate, SumPaid, ReinsPaid, InputDate, ComCode From FlrPay Where " + conditions;
		logger.debug(statement);
		Collection collection = new ArrayList();
		FlrPayDto flrPayDto = null;
		ResultSet resultSet = dbManager.executeQuery(statement);
		int count = 0;
		// Paging example: pageNo 3 with rowsPerPage 10 passes 20 to locate, which is the row count
		// of pages 1 and 2. pageNo 1 calls locate with nothing to skip, and pageNo 0 or less reads
		// from the start.
		if (pageNo > 1) {
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}
		while (resultSet.next()) {
			count++;
			// count tallies the rows read after locate. Once it exceeds rowsPerPage the loop
			// stops, so a page yields at most rowsPerPage DTOs, and rowsPerPage 0 with a positive
			// pageNo yields none. With pageNo 0 or less, every row is collected.
			if (pageNo > 0) {
				if (count > rowsPerPage) {
					break;
				}
			}
			flrPayDto = new FlrPayDto();
			flrPayDto.setReportComCode(dbManager.getString(resultSet, 1));
			flrPayDto.setMakeComCode(dbManager.getString(resultSet, 2));
			flrPayDto.setAccPeriod(dbManager.getString(resultSet, 3));
			flrPayDto.setUwYear(dbManager.getString(resultSet, 4));
			flrPayDto.setClassCode(dbManager.getString(resultSet, 5));
			flrPayDto.setRiskCode(dbManager.getString(resultSet, 6));
			flrPayDto.setCurrency(dbManager.getString(resultSet, 7));
			flrPayDto.setPolicyNo(dbManager.getString(resultSet, 8));
			flrPayDto.setClaimNo(dbManager.getString(resultSet, 9));
			flrPayDto.setInsuredName(dbManager.getString(resultSet, 10));
			flrPayDto.setStartDate(dbManager.getDateTime(resultSet, 13, 11));
			flrPayDto.setEndDate(dbManager.getDateTime(resultSet, 13, 12));
			flrPayDto.setItemName(dbManager.getString(resultSet, 13));
			flrPayDto.setDamageDate(dbManager.getDateTime(resultSet, 13, 14));
			flrPayDto.setDamageCode(dbManager.getString(resultSet, 15));
			flrPayDto.setPayDate(dbManager.getDateTime(resultSet, 13, 16));
			flrPayDto.setSumPaid(dbManager.getDouble(resultSet, 17));
			flrPayDto.setReinsPaid(dbManager.getDouble(resultSet, 18));
			flrPayDto.setInputDate(dbManager.getDateTime(resultSet, 13, 19));
			flrPayDto.setComCode(dbManager.getString(resultSet, 20));

			collection.add(flrPayDto);
		}
		// Closing here releases the cursor even when the loop ended early on a full page.
		resultSet.close();
		logger.info("DBFlrPayBase.findByConditions() success!");
		return collection;
	}

	/**
	 * 根据查询条件查询数据，返回一批数据传输对象。
	 *
	 * @param conditions 查询条件
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// Passing pageNo 0 turns paging off, so every matching row is returned and rowsPerPage is
		// ignored.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * 按条件删除操作。
	 * 将满足条件的数据在原表中删除。
	 *
	 * @param conditions 查询条件
	 * @return 删除的记录数
	 * @throws Exception
	 */
	public int deleteByConditions(String conditions) throws Exception {
		// Uses the same verbatim conditions fragment as findByConditions. The returned count is
		// whatever executeUpdate reports for the rows deleted.
		String statement = "Delete From FlrPay Where " + conditions;
		logger.debug(statement);

		int count = dbManager.executeUpdate(statement);
		logger.info("DBFlrPayBase.deleteByConditions() success!");
		return count;
	}

	/**
	 * 取得满足条件的记录数。
	 *
	 * @param conditions 查询条件
	 * @return 满足条件的记录数
	 * @throws Exception
	 */
	public int getCount(String conditions) throws Exception {
		// -1 is only a starting value; it is replaced by the first column of the count row.
		int count = -1;
		String statement = "Select count(*) from FlrPay Where " + conditions;
		logger.debug(statement);

		ResultSet resultSet = dbManager.executeQuery(statement);
		// count(*) without Group By always returns exactly one row, so next() is called without
		// checking its result.
		resultSet.next();
		count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		logger.info("DBFlrPayBase.getCount() success!");
		return count;
	}

}
