/*
 * Maps rows of the FcrPolicy table to and from FcrPolicyDto through one shared DBManager. insert,
 * update, delete and findByPrimaryKey bind values into a prepared statement. The key is
 * MakeComCode, ClassCode and PolicyNo. findByConditions, deleteByConditions and getCount instead
 * append caller-written predicate text after Where and run it directly. Every method follows the
 * same order on dbManager: prepare or execute, bind by one-based position, run, then close any
 * ResultSet. Reads copy the 24 selected columns into a new DTO by select-list position, so each
 * SQL column list and its matching index numbers must always change together.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.reins.legal.dto.domain.FcrPolicyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFcrPolicyBase {
	// 数据库连接池对象
	protected DBManager dbManager = null;

	/**
	 * SQL text is logged at debug level and a success line at info level after each statement
	 * completes.
	 */
	private static Logger logger = Logger.getLogger(DBFcrPolicyBase.class);

	/**
	 * A null manager is accepted here but makes every later method throw a NullPointerException on
	 * first use.
	 */
	public DBFcrPolicyBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * 保存传入的dto对象到数据库
	 * 
	 * @param fcrPolicyDto
	 *            FcrPolicyDto
	 * @throws Exception
	 */
	public void insert(FcrPolicyDto fcrPolicyDto) throws Exception {
		/**
		 * Insert Into FcrPolicy ( ReportComCode, MakeComCode, AccPeriod,
		 * UwYear, ClassCode, RiskCode, Currency, PolicyNo, InsuredName,
		 * OperateDate, StartDate, EndDate, ItemName, ItemAddress, LongLatitude,
		 * Rate, SumAmount, SumPremium, RealPremium, ReinsAmount, ReinsPremium,
		 * Remark, InputDate, ComCode) values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,
		 * ?,?,?,?,?,?,? )
		 **/
		String mainStatement = " Insert Into FcrPolicy ( ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, PolicyNo, InsuredName, OperateDate, StartDate, EndDate, ItemName, ItemAddress, LongLatitude, Rate, SumAmount, SumPremium, RealPremium, ReinsAmount, ReinsPremium, Remark, InputDate, ComCode)";
		// The 24 placeholders pair one-to-one with the 24 columns in mainStatement, in the same
		// order, so adding a column means adding a placeholder and a bind call.
		String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		// 打印真实的sql
		if (logger.isDebugEnabled()) {
			// Built only when debug logging is on, so the long concatenation costs nothing
			// otherwise; null strings show as the quoted text 'null' and dates and numbers use
			// their string form, and this text is only logged, never executed.
			String debugStatement = mainStatement + " values("
					+ "'"
					+ ((fcrPolicyDto.getReportComCode() == null) ? "null"
							: fcrPolicyDto.getReportComCode()) + "',"
					+ "'"
					+ ((fcrPolicyDto.getMakeComCode() == null) ? "null"
							: fcrPolicyDto.getMakeComCode()) + "',"
					+ "'"
					+ fcrPolicyDto.getAccPeriod()
					+ "',"
					+ "'"
					+ ((fcrPolicyDto.getUwYear() == null) ? "null"
							: fcrPolicyDto.getUwYear()) + "'," + "'"
					+ ((fcrPolicyDto.getClassCode() == null) ? "null"
							: fcrPolicyDto.getClassCode()) + "'," + "'"
					+ ((fcrPolicyDto.getRiskCode() == null) ? "null"
							: fcrPolicyDto.getRiskCode()) + "'," + "'"
					+ ((fcrPolicyDto.getCurrency() == null) ? "null"
							: fcrPolicyDto.getCurrency()) + "'," + "'"
					+ ((fcrPolicyDto.getPolicyNo() == null) ? "null"
							: fcrPolicyDto.getPolicyNo()) + "'," + "'"
					+ ((fcrPolicyDto.getInsuredName() == null) ? "null"
							: fcrPolicyDto.getInsuredName()) + "'," + "'"
					+ fcrPolicyDto.getOperateDate() + "'," + "'"
					+ fcrPolicyDto.getStartDate() + "'," + "'"
					+ fcrPolicyDto.getEndDate() + "'," + "'"
					+ ((fcrPolicyDto.getItemName() == null) ? "null"
							: fcrPolicyDto.getItemName()) + "'," + "'"
					+ ((fcrPolicyDto.getItemAddress() == null) ? "null"
							: fcrPolicyDto.getItemAddress()) + "'," + "'"
					+ ((fcrPolicyDto.getLongLatitude() == null) ? "null"
							: fcrPolicyDto.getLongLatitude()) + "'," + "'"
					+ fcrPolicyDto.getRate() + "'," + "'"
					+ fcrPolicyDto.getSumAmount() + "'," + "'"
					+ fcrPolicyDto.getSumPremium() + "'," + "'"
					+ fcrPolicyDto.getRealPremium() + "'," + "'"
					+ fcrPolicyDto.getReinsAmount() + "'," + "'"
					+ fcrPolicyDto.getReinsPremium() + "'," + "'"
					+ ((fcrPolicyDto.getRemark() == null) ? "null"
							: fcrPolicyDto.getRemark()) + "',"

					+ "'" + fcrPolicyDto.getInputDate() + "',"

					+ "'"
					+ ((fcrPolicyDto.getComCode() == null) ? "null"
							: fcrPolicyDto.getComCode()) + "')";
			logger.debug(debugStatement);
		}
		// The statement must be prepared before the set calls, since they bind into the statement
		// prepared here.
		dbManager.prepareStatement(statement);

		// Indexes 1 to 9 follow the column list: ReportComCode first, InsuredName ninth.
		dbManager.setString(1, fcrPolicyDto.getReportComCode());
		dbManager.setString(2, fcrPolicyDto.getMakeComCode());
		dbManager.setString(3, fcrPolicyDto.getAccPeriod());
		dbManager.setString(4, fcrPolicyDto.getUwYear());
		dbManager.setString(5, fcrPolicyDto.getClassCode());
		dbManager.setString(6, fcrPolicyDto.getRiskCode());
		dbManager.setString(7, fcrPolicyDto.getCurrency());
		dbManager.setString(8, fcrPolicyDto.getPolicyNo());
		dbManager.setString(9, fcrPolicyDto.getInsuredName());
		// Positions 10 to 12 are the three date columns, bound with setDateTime rather than
		// setString.
		dbManager.setDateTime(10, fcrPolicyDto.getOperateDate());
		dbManager.setDateTime(11, fcrPolicyDto.getStartDate());
		dbManager.setDateTime(12, fcrPolicyDto.getEndDate());
		dbManager.setString(13, fcrPolicyDto.getItemName());
		dbManager.setString(14, fcrPolicyDto.getItemAddress());
		dbManager.setString(15, fcrPolicyDto.getLongLatitude());
		// Positions 16 to 21 are the rate, amount and premium columns, bound as doubles.
		dbManager.setDouble(16, fcrPolicyDto.getRate());
		dbManager.setDouble(17, fcrPolicyDto.getSumAmount());
		dbManager.setDouble(18, fcrPolicyDto.getSumPremium());
		dbManager.setDouble(19, fcrPolicyDto.getRealPremium());
		dbManager.setDouble(20, fcrPolicyDto.getReinsAmount());
		dbManager.setDouble(21, fcrPolicyDto.getReinsPremium());
		dbManager.setString(22, fcrPolicyDto.getRemark());

		// InputDate is the 23rd column, placed after Remark, and ComCode is the 24th and last.
		dbManager.setDateTime(23, fcrPolicyDto.getInputDate());

		dbManager.setString(24, fcrPolicyDto.getComCode());

		// Any database error propagates to the caller before the success line is logged.
		dbManager.executePreparedUpdate();
		logger.info("DBFcrPolicyBase.insert() success!");
	}

	/**
	 * 保存传入的DtoCollection对象到数据库
	 * 
	 * @param collection
	 *            Collection
	 * @throws Exception
	 */
	public void insertAll(Collection collection) throws Exception {
		// An empty collection inserts nothing; a null collection throws a NullPointerException
		// here.
		Iterator it = collection.iterator();
		FcrPolicyDto fcrPolicyDto = null;
		while (it.hasNext()) {
			// Each element must be a FcrPolicyDto or the cast throws; rows inserted for earlier
			// elements are not undone by this method.
			fcrPolicyDto = (FcrPolicyDto) it.next();
			insert(fcrPolicyDto);
		}
	}

	/**
	 * 按主键删除数据库中的记录
	 * 
	 * @param makeComCode
	 *            String
	 * @param classCode
	 *            String
	 * @param policyNo
	 *            String
	 * @throws Exception
	 */
	public void delete(String makeComCode, String classCode, String policyNo)
			throws Exception {
		/**
		 * Delete From FcrPolicy Where MakeComCode = ? And ClassCode = ? And
		 * PolicyNo = ?
		 **/
		String statement = " Delete From FcrPolicy Where  MakeComCode = ? And  ClassCode = ? And  PolicyNo = ?";
		// 打印真实的sql
		if (logger.isDebugEnabled()) {
			// Logged text only; the statement actually run binds the three key values as
			// parameters.
			String debugStatement = "Delete From FcrPolicy Where "
					+ " MakeComCode = '" + makeComCode + "' And "
					+ " ClassCode = '" + classCode + "' And " + " PolicyNo = '"
					+ policyNo + "'";
			logger.debug(debugStatement);
		}
		// The three key columns match those used by update and findByPrimaryKey, so delete removes
		// the row those methods address.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, makeComCode);
		dbManager.setString(2, classCode);
		dbManager.setString(3, policyNo);

		// The row count is not checked, so a key matching no row completes normally.
		dbManager.executePreparedUpdate();
		logger.info("DBFcrPolicyBase.delete() success!");
	}

	/**
	 * 更新数据库
	 * 
	 * @param fcrPolicyDto
	 *            FcrPolicyDto
	 * @throws Exception
	 */
	public void update(FcrPolicyDto fcrPolicyDto) throws Exception {
		/**
		 * Update FcrPolicy Set ReportComCode = ?, AccPeriod = ?, UwYear = ?,
		 * RiskCode = ?, Currency = ?, InsuredName = ?, OperateDate = ?,
		 * StartDate = ?, EndDate = ?, ItemName = ?, ItemAddress = ?,
		 * LongLatitude = ?, Rate = ?, SumAmount = ?, SumPremium = ?,
		 * RealPremium = ?, ReinsAmount = ?, ReinsPremium = ?, Remark = ?,
		 * InputDate = ?, ComCode = ? Where MakeComCode = ? And ClassCode = ?
		 * And PolicyNo = ?
		 **/
		String statement = " Update FcrPolicy Set ReportComCode = ?, AccPeriod = ?, UwYear = ?, RiskCode = ?, Currency = ?, InsuredName = ?, OperateDate = ?, StartDate = ?, EndDate = ?, ItemName = ?, ItemAddress = ?, LongLatitude = ?, Rate = ?, SumAmount = ?, SumPremium = ?, RealPremium = ?, ReinsAmount = ?, ReinsPremium = ?, Remark = ?, InputDate = ?, ComCode = ? Where  MakeComCode = ? And  ClassCode = ? And  PolicyNo = ?";
		// 打印真实的sql
		if (logger.isDebugEnabled()) {
			// Readable text for the debug log only; the statement actually executed is the
			// parameterised one prepared below.
			String debugStatement = "Update FcrPolicy Set "
			// ****************** ReportComCode
					+ " ReportComCode = '"
					+ ((fcrPolicyDto.getReportComCode() == null) ? "null"
							: fcrPolicyDto.getReportComCode()) + "',"
					// ****************** MakeComCode
					+ " MakeComCode = '"
					+ ((fcrPolicyDto.getMakeComCode() == null) ? "null"
							: fcrPolicyDto.getMakeComCode()) + "',"
					// ****************** AccPeriod
					+ " AccPeriod = '"
					+ ((fcrPolicyDto.getAccPeriod() == null) ? "null"
							: fcrPolicyDto.getAccPeriod()) + "',"
					// ****************** UwYear
					+ " UwYear = '"
					+ ((fcrPolicyDto.getUwYear() == null) ? "null"
							: fcrPolicyDto.getUwYear()) + "'," + " ClassCode = '"
					+ ((fcrPolicyDto.getClassCode() == null) ? "null"
							: fcrPolicyDto.getClassCode()) + "',"
					+ " RiskCode = '"
					+ ((fcrPolicyDto.getRiskCode() == null) ? "null"
							: fcrPolicyDto.getRiskCode()) + "',"
					+ " Currency = '"
					+ ((fcrPolicyDto.getCurrency() == null) ? "null"
							: fcrPolicyDto.getCurrency()) + "',"
					+ " PolicyNo = '"
					+ ((fcrPolicyDto.getPolicyNo() == null) ? "null"
							: fcrPolicyDto.getPolicyNo()) + "',"
					+ " InsuredName = '"
					+ ((fcrPolicyDto.getInsuredName() == null) ? "null"
							: fcrPolicyDto.getInsuredName()) + "',"
					+ " OperateDate = '"
					+ ((fcrPolicyDto.getOperateDate() == null) ? "null"
							: fcrPolicyDto.getOperateDate()) + "',"
					+ " StartDate = '"
					+ ((fcrPolicyDto.getStartDate() == null) ? "null"
							: fcrPolicyDto.getStartDate()) + "',"
					+ " EndDate = '"
					+ ((fcrPolicyDto.getEndDate() == null) ? "null"
							: fcrPolicyDto.getEndDate()) + "'," + " ItemName = '"
					+ ((fcrPolicyDto.getItemName() == null) ? "null"
							: fcrPolicyDto.getItemName()) + "'," + " ItemAddress = '"
					+ ((fcrPolicyDto.getItemAddress() == null) ? "null"
							: fcrPolicyDto.getItemAddress()) + "'," + " LongLatitude = '"
					+ ((fcrPolicyDto.getLongLatitude() == null) ? "null"
							: fcrPolicyDto.getLongLatitude()) + "'," + " Rate = '"
					+ fcrPolicyDto.getRate() + "',"
					// ****************** Amount
					+ " SumAmount = '"
					+ fcrPolicyDto.getSumAmount() + "',"
					// ****************** Premium
					+ " SumPremium = '"
					+ fcrPolicyDto.getSumPremium() + "',"
					+ " RealPremium = '"
					+ fcrPolicyDto.getRealPremium() + "',"
					+ " ReinsAmount = '"
					+ fcrPolicyDto.getReinsAmount() + "',"
					+ " ReinsPremium = '"
					+ fcrPolicyDto.getReinsPremium() + "',"
					+ " Remark = '"
					+ ((fcrPolicyDto.getRemark() == null) ? "null"
							: fcrPolicyDto.getRemark()) + "',"

					// *************** InputDate
					+ " InputDate = '"
					+ ((fcrPolicyDto.getInputDate() == null) ? "null"
							: fcrPolicyDto.getInputDate()) + "',"

					// ****************** ComCode
					+ " ComCode = '"
					+ ((fcrPolicyDto.getComCode() == null) ? "null"
							: fcrPolicyDto.getComCode()) + "'"
					+ " Where " + " MakeComCode = '" + fcrPolicyDto.getMakeComCode() + "' And "
					+ " ClassCode = '" + fcrPolicyDto.getClassCode() + "' And "
					+ " PolicyNo = '" + fcrPolicyDto.getPolicyNo() + "'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);

		// Positions 1 to 21 follow the Set clause, which omits the key columns, so they differ
		// from insert: RiskCode is 4 here but 6 in insert, and Rate is 13 here but 16 there.
		dbManager.setString(1, fcrPolicyDto.getReportComCode());
		dbManager.setString(2, fcrPolicyDto.getAccPeriod());
		dbManager.setString(3, fcrPolicyDto.getUwYear());
		dbManager.setString(4, fcrPolicyDto.getRiskCode());
		dbManager.setString(5, fcrPolicyDto.getCurrency());
		dbManager.setString(6, fcrPolicyDto.getInsuredName());
		dbManager.setDateTime(7, fcrPolicyDto.getOperateDate());
		dbManager.setDateTime(8, fcrPolicyDto.getStartDate());
		dbManager.setDateTime(9, fcrPolicyDto.getEndDate());
		dbManager.setString(10, fcrPolicyDto.getItemName());
		dbManager.setString(11, fcrPolicyDto.getItemAddress());
		dbManager.setString(12, fcrPolicyDto.getLongLatitude());
		dbManager.setDouble(13, fcrPolicyDto.getRate());
		dbManager.setDouble(14, fcrPolicyDto.getSumAmount());
		dbManager.setDouble(15, fcrPolicyDto.getSumPremium());
		dbManager.setDouble(16, fcrPolicyDto.getRealPremium());
		dbManager.setDouble(17, fcrPolicyDto.getReinsAmount());
		dbManager.setDouble(18, fcrPolicyDto.getReinsPremium());
		dbManager.setString(19, fcrPolicyDto.getRemark());

		dbManager.setDateTime(20, fcrPolicyDto.getInputDate());

		dbManager.setString(21, fcrPolicyDto.getComCode());

		// The key values are bound last, at 22 to 24, for the Where clause; because they never
		// appear in Set, update can never change a row's key, only the other 21 columns.
		dbManager.setString(22, fcrPolicyDto.getMakeComCode());
		dbManager.setString(23, fcrPolicyDto.getClassCode());
		dbManager.setString(24, fcrPolicyDto.getPolicyNo());
		// The number of updated rows is not examined, so a DTO whose key matches no row updates
		// nothing without an error.
		dbManager.executePreparedUpdate();
		logger.info("DBFcrPolicyBase.update() success!");
	}

	/**
	 * 通过主键数据到FcrPolicyDto对象
	 * 
	 * @param makeComCode
	 *            String
	 * @param classCode
	 *            String
	 * @param policyNo
	 *            String
	 * @return FcrPolicyDto
	 * @throws Exception
	 */
	public FcrPolicyDto findByPrimaryKey(String makeComCode, String classCode, String policyNo)
			throws Exception {
		/**
		 * Select ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode,
		 * RiskCode, Currency, PolicyNo, InsuredName, OperateDate, StartDate,
		 * EndDate, ItemName, ItemAddress, LongLatitude, Rate, SumAmount,
		 * SumPremium, RealPremium, ReinsAmount, ReinsPremium, Remark, InputDate,
		 * ComCode From FcrPolicy Where MakeComCode = ? And ClassCode = ? And
		 * PolicyNo = ?
		 **/
		String mainStatement = " Select ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, PolicyNo, InsuredName, OperateDate, StartDate, EndDate, ItemName, ItemAddress, LongLatitude, Rate, SumAmount, SumPremium, RealPremium, ReinsAmount, ReinsPremium, Remark, InputDate, ComCode From FcrPolicy";
		String statement = mainStatement + " Where " + " MakeComCode = ? And "
				+ " ClassCode = ? And " + " PolicyNo = ?";
		// Stays null, and is returned as null, when no row matches the key.
		FcrPolicyDto fcrPolicyDto = null;

		// 打印真实的sql
		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " Where "
					+ " MakeComCode = '" + makeComCode + "' And "
					+ " ClassCode = '" + classCode + "' And " + " PolicyNo = '"
					+ policyNo + "'";
			logger.debug(debugStatement);
		}
		dbManager.prepareStatement(statement);

		dbManager.setString(1, makeComCode);
		dbManager.setString(2, classCode);
		dbManager.setString(3, policyNo);

		// Only the first row is read, relying on the three key columns identifying at most one
		// row.
		ResultSet rs = dbManager.executePreparedQuery();
		if (rs.next()) {
			fcrPolicyDto = new FcrPolicyDto();
			fcrPolicyDto.setReportComCode(dbManager.getString(rs, 1));
			fcrPolicyDto.setMakeComCode(dbManager.getString(rs, 2));
			fcrPolicyDto.setAccPeriod(dbManager.getString(rs, 3));
			fcrPolicyDto.setUwYear(dbManager.getString(rs, 4));
			fcrPolicyDto.setClassCode(dbManager.getString(rs, 5));
			fcrPolicyDto.setRiskCode(dbManager.getString(rs, 6));
			fcrPolicyDto.setCurrency(dbManager.getString(rs, 7));
			fcrPolicyDto.setPolicyNo(dbManager.getString(rs, 8));
			fcrPolicyDto.setInsuredName(dbManager.getString(rs, 9));
			// The last argument is the select-list position, 10, 11 and 12 here, matching the
			// indexes used for the string and double columns around it.
			fcrPolicyDto.setOperateDate(dbManager.getDateTime(rs, 13, 10));
			fcrPolicyDto.setStartDate(dbManager.getDateTime(rs, 13, 11));
			fcrPolicyDto.setEndDate(dbManager.getDateTime(rs, 13, 12));
			fcrPolicyDto.setItemName(dbManager.getString(rs, 13));
			fcrPolicyDto.setItemAddress(dbManager.getString(rs, 14));
			fcrPolicyDto.setLongLatitude(dbManager.getString(rs, 15));
			fcrPolicyDto.setRate(dbManager.getDouble(rs, 16));
			fcrPolicyDto.setSumAmount(dbManager.getDouble(rs, 17));
			fcrPolicyDto.setSumPremium(dbManager.getDouble(rs, 18));
			fcrPolicyDto.setRealPremium(dbManager.getDouble(rs, 19));
			fcrPolicyDto.setReinsAmount(dbManager.getDouble(rs, 20));
			fcrPolicyDto.setReinsPremium(dbManager.getDouble(rs, 21));
			fcrPolicyDto.setRemark(dbManager.getString(rs, 22));
			// InputDate is read from position 23, after Remark at 22.
			fcrPolicyDto.setInputDate(dbManager.getDateTime(rs, 13, 23));
			fcrPolicyDto.setComCode(dbManager.getString(rs, 24));
		}
		// Closed before returning so the result set is not left open across calls.
		rs.close();
		logger.info("DBFcrPolicyBase.findByPrimaryKey() success!");
		return fcrPolicyDto;
	}

	/**
	 * 通过传入的sql语句去执行查询数据库，返回FcrPolicyDtoList数据到对象集合中
	 * 
	 * @param conditions
	 *            String
	 * @param iPage
	 *            int
	 * @param pagePerRecord
	 *            int
	 * @return Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions, int iPage,
			int pagePerRecord) throws Exception {
		// The caller supplies the whole predicate after Where, for example PolicyNo = 'P1' And
		// ClassCode = 'C1'; it is appended as text, so any quoting is the caller's job.
		String statement = "Select ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, PolicyNo, InsuredName, OperateDate, StartDate, EndDate, ItemName, ItemAddress, LongLatitude, Rate, SumAmount, SumPremium, RealPremium, ReinsAmount, ReinsPremium, Remark, InputDate, ComCode From FcrPolicy Where "
				+ conditions;
		logger.debug(statement);
		// An empty list, never null, is returned when nothing matches or the requested page is
		// past the last row.
		Collection dtoResultList = new ArrayList();
		FcrPolicyDto fcrPolicyDto = null;
		ResultSet rs = dbManager.executeQuery(statement);
		// Counts rows read in this call, after any skip, so it restarts at zero for each page.
		int recordpos = 0;
		// Pages are numbered from 1; for iPage 3 and pagePerRecord 20, locate is given 40, the
		// number of rows in pages 1 and 2, and page 1 needs no skip.
		if (iPage > 1) {
			dbManager.locate(rs, pagePerRecord * (iPage - 1));
		}
		while (rs.next()) {
			recordpos++;
			// With iPage 0 or less nothing is skipped and there is no limit, so every matching row
			// is returned; otherwise the loop stops on the row after the page is full, e.g. the
			// 21st for pagePerRecord 20.
			if (iPage > 0 && recordpos > pagePerRecord) {
				break;
			}
			// A fresh DTO for each row, filled in the same column order as findByPrimaryKey.
			fcrPolicyDto = new FcrPolicyDto();
			fcrPolicyDto.setReportComCode(dbManager.getString(rs, 1));
			fcrPolicyDto.setMakeComCode(dbManager.getString(rs, 2));
			fcrPolicyDto.setAccPeriod(dbManager.getString(rs, 3));
			fcrPolicyDto.setUwYear(dbManager.getString(rs, 4));
			fcrPolicyDto.setClassCode(dbManager.getString(rs, 5));
			fcrPolicyDto.setRiskCode(dbManager.getString(rs, 6));
			fcrPolicyDto.setCurrency(dbManager.getString(rs, 7));
			fcrPolicyDto.setPolicyNo(dbManager.getString(rs, 8));
			fcrPolicyDto.setInsuredName(dbManager.getString(rs, 9));
			fcrPolicyDto.setOperateDate(dbManager.getDateTime(rs, 13, 10));
			fcrPolicyDto.setStartDate(dbManager.getDateTime(rs, 13, 11));
			fcrPolicyDto.setEndDate(dbManager.getDateTime(rs, 13, 12));
			fcrPolicyDto.setItemName(dbManager.getString(rs, 13));
			fcrPolicyDto.setItemAddress(dbManager.getString(rs, 14));
			fcrPolicyDto.setLongLatitude(dbManager.getString(rs, 15));
			fcrPolicyDto.setRate(dbManager.getDouble(rs, 16));
			fcrPolicyDto.setSumAmount(dbManager.getDouble(rs, 17));
			fcrPolicyDto.setSumPremium(dbManager.getDouble(rs, 18));
			fcrPolicyDto.setRealPremium(dbManager.getDouble(rs, 19));
			fcrPolicyDto.setReinsAmount(dbManager.getDouble(rs, 20));
			fcrPolicyDto.setReinsPremium(dbManager.getDouble(rs, 21));
			fcrPolicyDto.setRemark(dbManager.getString(rs, 22));
			fcrPolicyDto.setInputDate(dbManager.getDateTime(rs, 13, 23));
			fcrPolicyDto.setComCode(dbManager.getString(rs, 24));
			dtoResultList.add(fcrPolicyDto);
		}
		rs.close();
		logger.info("DBFcrPolicyBase.findByConditions() success!");
		return dtoResultList;
	}

	/**
	 * 查找数据库，返回不分页的FcrPolicyDto对象集合
	 * 
	 * @param conditions
	 *            String
	 * @return Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// Passing 0 for the page turns off both the skip and the per-page limit, so all matching
		// rows are returned.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * 通过传入的sql语句删除数据库数据信息
	 * 
	 * @param conditions
	 *            String
	 * @return int
	 * @throws Exception
	 */
	public int deleteByConditions(String conditions) throws Exception {
		// The predicate text is appended after Where as in findByConditions, and the number of
		// deleted rows reported by executeUpdate is returned.
		String statement = "Delete From FcrPolicy Where " + conditions;
		logger.debug(statement);
		int count = dbManager.executeUpdate(statement);
		logger.info("DBFcrPolicyBase.deleteByConditions() success!");
		return count;
	}

	/**
	 * 通过传入的sql语句，返回符合条件的数据数
	 * 
	 * @param conditions
	 *            String
	 * @return int
	 * @throws Exception
	 */
	public int getCount(String conditions) throws Exception {
		// Starts at -1 but is always overwritten by the count read below before returning.
		int result = -1;
		String statement = "Select count(*) from FcrPolicy Where " + conditions;
		logger.debug(statement);
		ResultSet rs = dbManager.executeQuery(statement);
		// count(*) without grouping always yields exactly one row, so next is called once without
		// checking its result.
		rs.next();
		result = dbManager.getInt(rs, 1);
		rs.close();
		logger.info("DBFcrPolicyBase.getCount() success!");
		return result;
	}
}
