/*
 * Maps rows of the FprTotalEndor table to FprTotalEndorDto objects and back, with keyed insert,
 * update, delete and lookup, plus queries, deletes and counts driven by a caller-supplied
 * condition text. Every method runs its SQL through the one DBManager handed to the constructor,
 * so connection and transaction handling stay with whoever owns that manager. The keyed methods
 * share one sequence: build a statement with placeholders, prepare it, bind values in placeholder
 * order, then execute. When debug logging is on they also log a copy with the values quoted in.
 * The six columns MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode and Currency identify a row.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.reins.legal.dto.domain.FprTotalEndorDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Each public method issues one SQL statement against FprTotalEndor and rebuilds its SQL text on
 * every call; none of them opens, commits or closes a connection.
 */
public class DBFprTotalEndorBase {

	// 复用其他的DBManager
	protected DBManager dbManager = null;

	// 定义logger日志触发类
	private static Logger logger = Logger.getLogger(DBFprTotalEndorBase.class);

	/**
	 * The manager is stored as given and not checked; a null one surfaces as a
	 * NullPointerException at the first database call of any method.
	 */
	public DBFprTotalEndorBase(DBManager aDBManager) {
		this.dbManager = aDBManager;
	}

	/**
	 * 定义一个数据库操作方法：添加传入的Dto对象
	 */

	public void insert(FprTotalEndorDto fprTotalEndorDto) throws Exception {
		// 映射占位符statement
		String mainStatement = " Insert Into FprTotalEndor ( "
				+ "ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, OperateMonth1, OperateCount1, SumAmount1, SumPremium1, ReinsAmount1, ReinsPremium1, Remark1, OperateMonth2, OperateCount2, SumAmount2, SumPremium2, ReinsAmount2, ReinsPremium2, Remark2, OperateMonth3, OperateCount3, SumAmount3, SumPremium3, ReinsAmount3, ReinsPremium3, Remark3, SumAmount, SumPremium, ReinsAmount, ReinsPremium, Remark, InputDate, ComCode)";
		// The 35 placeholders line up one to one with the 35 columns listed above. Adding or
		// removing a column means changing the list, this count and the binding calls below
		// together.
		String statement = mainStatement
				+ " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		// 仅在debug级别开启时拼接并输出完整语句
		if (logger.isDebugEnabled()) {
			// 抓取debug信息
			String debugStatement = mainStatement
					+ " values("
					+ "'"
					+ fprTotalEndorDto.
					getReportComCode
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getMakeComCode
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getAccPeriod
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getUwYear
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getClassCode
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getRiskCode
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getCurrency
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getOperateMonth1
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getOperateCount1
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getSumAmount1
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getSumPremium1
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getReinsAmount1
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getReinsPremium1
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getRemark1
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getOperateMonth2
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getOperateCount2
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getSumAmount2
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getSumPremium2
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getReinsAmount2
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getReinsPremium2
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getRemark2
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getOperateMonth3
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getOperateCount3
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getSumAmount3
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getSumPremium3
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getReinsAmount3
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getReinsPremium3
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getRemark3
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getSumAmount
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getSumPremium
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getReinsAmount
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getReinsPremium
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getRemark
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getInputDate
					()
					+ "',"
					+ "'"
					+ fprTotalEndorDto.
					getComCode
					() + "')";
			// The logged text is never executed. It quotes every value, numbers and the date
			// included, so a double such as 1500.0 appears as '1500.0'. A null string shows as
			// 'null', because Java string concatenation renders null that way.
			logger.debug(debugStatement);
		}
		// 使用占位符替换
		dbManager.prepareStatement(statement);

		// Bind indexes must follow the column order of mainStatement. Slots 1–7 are the seven code
		// columns. Each of the three monthly groups then takes seven slots (month, count, sum
		// amount, sum premium, reins amount, reins premium, remark), at 8–14, 15–21 and 22–28.
		dbManager.setString(1, fprTotalEndorDto.getReportComCode());
		dbManager.setString(2, fprTotalEndorDto.getMakeComCode());
		dbManager.setString(3, fprTotalEndorDto.getAccPeriod());
		dbManager.setString(4, fprTotalEndorDto.getUwYear());
		dbManager.setString(5, fprTotalEndorDto.getClassCode());
		dbManager.setString(6, fprTotalEndorDto.getRiskCode());
		dbManager.setString(7, fprTotalEndorDto.getCurrency());
		dbManager.setString(8, fprTotalEndorDto.getOperateMonth1());
		// Counts and all amount and premium fields are bound as doubles, while months and remarks
		// go in as strings.
		dbManager.setDouble(9, fprTotalEndorDto.getOperateCount1());
		dbManager.setDouble(10, fprTotalEndorDto.getSumAmount1());
		dbManager.setDouble(11, fprTotalEndorDto.getSumPremium1());
		dbManager.setDouble(12, fprTotalEndorDto.getReinsAmount1());
		dbManager.setDouble(13, fprTotalEndorDto.getReinsPremium1());
		dbManager.setString(14, fprTotalEndorDto.getRemark1());
		dbManager.setString(15, fprTotalEndorDto.getOperateMonth2());
		dbManager.setDouble(16, fprTotalEndorDto.getOperateCount2());
		dbManager.setDouble(17, fprTotalEndorDto.getSumAmount2());
		dbManager.setDouble(18, fprTotalEndorDto.getSumPremium2());
		dbManager.setDouble(19, fprTotalEndorDto.getReinsAmount2());
		dbManager.setDouble(20, fprTotalEndorDto.getReinsPremium2());
		dbManager.setString(21, fprTotalEndorDto.getRemark2());
		dbManager.setString(22, fprTotalEndorDto.getOperateMonth3());
		dbManager.setDouble(23, fprTotalEndorDto.getOperateCount3());
		dbManager.setDouble(24, fprTotalEndorDto.getSumAmount3());
		dbManager.setDouble(25, fprTotalEndorDto.getSumPremium3());
		dbManager.setDouble(26, fprTotalEndorDto.getReinsAmount3());
		dbManager.setDouble(27, fprTotalEndorDto.getReinsPremium3());
		dbManager.setString(28, fprTotalEndorDto.getRemark3());
		// Slots 29–33 hold the overall totals and remark, 34 the input date bound as a date-time,
		// and 35 ComCode.
		dbManager.setDouble(29, fprTotalEndorDto.getSumAmount());
		dbManager.setDouble(30, fprTotalEndorDto.getSumPremium());
		dbManager.setDouble(31, fprTotalEndorDto.getReinsAmount());
		dbManager.setDouble(32, fprTotalEndorDto.getReinsPremium());
		dbManager.setString(33, fprTotalEndorDto.getRemark());
		dbManager.setDateTime(34, fprTotalEndorDto.getInputDate());
		dbManager.setString(35, fprTotalEndorDto.getComCode());

		// The returned update count is not checked. Any database error reaches the caller as the
		// exception thrown from this call, and the info log line below is then skipped.
		dbManager.executePreparedUpdate();
		logger.info("DBFprTotalEndorBase.insert() success!");
	}

	/**
	 * 定义一个数据库操作方法：添加传入的Dto对象集合
	 */

	public void insertAll(Collection c) throws Exception {
		// Every element must be a FprTotalEndorDto, or the cast throws ClassCastException. Rows
		// are inserted one by one in iteration order. If one fails the loop stops, and rows
		// already inserted are not undone here. An empty collection inserts nothing.
		Iterator i = c.iterator();
		while (i.hasNext()) {
			FprTotalEndorDto fprTotalEndorDto = (FprTotalEndorDto) i.next();
			insert(fprTotalEndorDto);
		}
	}

	/**
	 * 定义一个数据库操作方法：删除对应主键下的一条数据
	 */
	public void delete(String makeComCode, String accPeriod, String uwYear,
			String classCode, String riskCode, String currency)
			throws Exception {

		// Only the six key columns are matched. ReportComCode is not part of the match, so every
		// row sharing the key is removed, whatever its other columns hold.
		String statement = " Delete From FprTotalEndor Where "
				+ " MakeComCode = ? And " + " AccPeriod = ? And "
				+ " UwYear = ? And " + " ClassCode = ? And "
				+ " RiskCode = ? And " + " Currency = ?";

		if (logger.isDebugEnabled()) {
			String debugStatement = "Delete From FprTotalEndor Where "
					+ " MakeComCode = '" + makeComCode + "' And "
					+ " AccPeriod = '" + accPeriod + "' And " + " UwYear = '"
					+ uwYear + "' And " + " ClassCode = '" + classCode
					+ "' And " + " RiskCode = '" + riskCode + "' And "
					+ " Currency = '" + currency + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, makeComCode);
		dbManager.setString(2, accPeriod);
		dbManager.setString(3, uwYear);
		dbManager.setString(4, classCode);
		dbManager.setString(5, riskCode);
		dbManager.setString(6, currency);

		// The number of deleted rows is discarded, so deleting a key that has no row completes
		// without error.
		dbManager.executePreparedUpdate();
		logger.info("DBFprTotalEndorBase.delete() success!");
	}

	/**
	 * 定义一个数据库操作方法：更新传入的Dto对象
	 */

	public void update(FprTotalEndorDto fprTotalEndorDto) throws Exception {

		// The SET list covers ReportComCode and every non-key column, 29 placeholders in all. The
		// six key columns appear only in the WHERE clause, so this method cannot change a row's
		// key; moving a row to another key takes a delete and an insert.
		String statement = " Update FprTotalEndor Set"
				+ " ReportComCode = ?," + " OperateMonth1 = ?,"
				+ " OperateCount1 = ?," + " SumAmount1 = ?,"
				+ " SumPremium1 = ?," + " ReinsAmount1 = ?,"
				+ " ReinsPremium1 = ?," + " Remark1 = ?,"
				+ " OperateMonth2 = ?," + " OperateCount2 = ?,"
				+ " SumAmount2 = ?," + " SumPremium2 = ?,"
				+ " ReinsAmount2 = ?," + " ReinsPremium2 = ?,"
				+ " Remark2 = ?," + " OperateMonth3 = ?,"
				+ " OperateCount3 = ?," + " SumAmount3 = ?,"
				+ " SumPremium3 = ?," + " ReinsAmount3 = ?,"
				+ " ReinsPremium3 = ?," + " Remark3 = ?," + " SumAmount = ?,"
				+ " SumPremium = ?," + " ReinsAmount = ?,"
				+ " ReinsPremium = ?," + " Remark = ?," + " InputDate = ?,"
				+ " ComCode = ?" + " Where " + " MakeComCode = ? And "
				+ " AccPeriod = ? And " + " UwYear = ? And "
				+ " ClassCode = ? And " + " RiskCode = ? And "
				+ " Currency = ?";

		if (logger.isDebugEnabled()) {
			String debugStatement = "Update FprTotalEndor Set "
					+ " ReportComCode = '"
					+ fprTotalEndorDto.
					getReportComCode
					() + "'," + " MakeComCode = '"
					+ fprTotalEndorDto.
					getMakeComCode
					() + "'," + " AccPeriod = '"
					+ fprTotalEndorDto.
					getAccPeriod
					() + "'," + " UwYear = '"
					+ fprTotalEndorDto.
					getUwYear
					() + "'," + " ClassCode = '"
					+ fprTotalEndorDto.
					getClassCode
					() + "'," + " RiskCode = '"
					+ fprTotalEndorDto.
					getRiskCode
					() + "'," + " Currency = '"
					+ fprTotalEndorDto.
					getCurrency
					() + "'," + " OperateMonth1 = '"
					+ fprTotalEndorDto.
					getOperateMonth1
					() + "'," + " OperateCount1 = '"
					+ fprTotalEndorDto.
					getOperateCount1
					() + "'," + " SumAmount1 = '"
					+ fprTotalEndorDto.
					getSumAmount1
					() + "'," + " SumPremium1 = '"
					+ fprTotalEndorDto.
					getSumPremium1
					() + "'," + " ReinsAmount1 = '"
					+ fprTotalEndorDto.
					getReinsAmount1
					() + "'," + " ReinsPremium1 = '"
					+ fprTotalEndorDto.
					getReinsPremium1
					() + "'," + " Remark1 = '"
					+ fprTotalEndorDto.
					getRemark1
					() + "'," + " OperateMonth2 = '"
					+ fprTotalEndorDto.
					getOperateMonth2
					() + "'," + " OperateCount2 = '"
					+ fprTotalEndorDto.
					getOperateCount2
					() + "'," + " SumAmount2 = '"
					+ fprTotalEndorDto.
					getSumAmount2
					() + "'," + " SumPremium2 = '"
					+ fprTotalEndorDto.
					getSumPremium2
					() + "'," + " ReinsAmount2 = '"
					+ fprTotalEndorDto.
					getReinsAmount2
					() + "'," + " ReinsPremium2 = '"
					+ fprTotalEndorDto.
					getReinsPremium2
					() + "'," + " Remark2 = '"
					+ fprTotalEndorDto.
					getRemark2
					() + "'," + " OperateMonth3 = '"
					+ fprTotalEndorDto.
					getOperateMonth3
					() + "'," + " OperateCount3 = '"
					+ fprTotalEndorDto.
					getOperateCount3
					() + "'," + " SumAmount3 = '"
					+ fprTotalEndorDto.
					getSumAmount3
					() + "'," + " SumPremium3 = '"
					+ fprTotalEndorDto.
					getSumPremium3
					() + "'," + " ReinsAmount3 = '"
					+ fprTotalEndorDto.
					getReinsAmount3
					() + "'," + " ReinsPremium3 = '"
					+ fprTotalEndorDto.
					getReinsPremium3
					() + "'," + " Remark3 = '"
					+ fprTotalEndorDto.
					getRemark3
					() + "'," + " SumAmount = '"
					+ fprTotalEndorDto.
					getSumAmount
					() + "'," + " SumPremium = '"
					+ fprTotalEndorDto.
					getSumPremium
					() + "'," + " ReinsAmount = '"
					+ fprTotalEndorDto.
					getReinsAmount
					() + "'," + " ReinsPremium = '"
					+ fprTotalEndorDto.
					getReinsPremium
					() + "'," + " Remark = '"
					+ fprTotalEndorDto.
					getRemark
					() + "'," + " InputDate = '"
					+ fprTotalEndorDto.
					getInputDate
					() + "'," + " ComCode = '"
					+ fprTotalEndorDto.
					getComCode
					() + "'" + " Where " + " MakeComCode = '"
					+ fprTotalEndorDto.
					getMakeComCode
					() + "' And " + " AccPeriod = '"
					+ fprTotalEndorDto.
					getAccPeriod
					() + "' And " + " UwYear = '"
					+ fprTotalEndorDto.
					getUwYear
					() + "' And " + " ClassCode = '"
					+ fprTotalEndorDto.
					getClassCode
					() + "' And " + " RiskCode = '"
					+ fprTotalEndorDto.
					getRiskCode
					() + "' And " + " Currency = '"
					+ fprTotalEndorDto.
					getCurrency
					() + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);

		// Indexes here differ from insert. The non-key values take 1–29 in SET-list order:
		// ReportComCode first, then the three monthly groups, the totals, remark, input date and
		// ComCode.
		dbManager.setString(1, fprTotalEndorDto.getReportComCode());
		dbManager.setString(2, fprTotalEndorDto.getOperateMonth1());
		dbManager.setDouble(3, fprTotalEndorDto.getOperateCount1());
		dbManager.setDouble(4, fprTotalEndorDto.getSumAmount1());
		dbManager.setDouble(5, fprTotalEndorDto.getSumPremium1());
		dbManager.setDouble(6, fprTotalEndorDto.getReinsAmount1());
		dbManager.setDouble(7, fprTotalEndorDto.getReinsPremium1());
		dbManager.setString(8, fprTotalEndorDto.getRemark1());
		dbManager.setString(9, fprTotalEndorDto.getOperateMonth2());
		dbManager.setDouble(10, fprTotalEndorDto.getOperateCount2());
		dbManager.setDouble(11, fprTotalEndorDto.getSumAmount2());
		dbManager.setDouble(12, fprTotalEndorDto.getSumPremium2());
		dbManager.setDouble(13, fprTotalEndorDto.getReinsAmount2());
		dbManager.setDouble(14, fprTotalEndorDto.getReinsPremium2());
		dbManager.setString(15, fprTotalEndorDto.getRemark2());
		dbManager.setString(16, fprTotalEndorDto.getOperateMonth3());
		dbManager.setDouble(17, fprTotalEndorDto.getOperateCount3());
		dbManager.setDouble(18, fprTotalEndorDto.getSumAmount3());
		dbManager.setDouble(19, fprTotalEndorDto.getSumPremium3());
		dbManager.setDouble(20, fprTotalEndorDto.getReinsAmount3());
		dbManager.setDouble(21, fprTotalEndorDto.getReinsPremium3());
		dbManager.setString(22, fprTotalEndorDto.getRemark3());
		dbManager.setDouble(23, fprTotalEndorDto.getSumAmount());
		dbManager.setDouble(24, fprTotalEndorDto.getSumPremium());
		dbManager.setDouble(25, fprTotalEndorDto.getReinsAmount());
		dbManager.setDouble(26, fprTotalEndorDto.getReinsPremium());
		dbManager.setString(27, fprTotalEndorDto.getRemark());
		dbManager.setDateTime(28, fprTotalEndorDto.getInputDate());
		dbManager.setString(29, fprTotalEndorDto.getComCode());
		// The key binds come last, at 30–35, because the WHERE placeholders follow all SET
		// placeholders in the statement text.
		dbManager.setString(30, fprTotalEndorDto.getMakeComCode());
		dbManager.setString(31, fprTotalEndorDto.getAccPeriod());
		dbManager.setString(32, fprTotalEndorDto.getUwYear());
		dbManager.setString(33, fprTotalEndorDto.getClassCode());
		dbManager.setString(34, fprTotalEndorDto.getRiskCode());
		dbManager.setString(35, fprTotalEndorDto.getCurrency());

		// If no row matches the key, nothing is updated and no error is raised, since the returned
		// count is ignored.
		dbManager.executePreparedUpdate();
		logger.info("DBFprTotalEndorBase.update() success!");
	}

	/**
	 * 定义一个数据库查询方法：根据主键查询并返回FprTotalEndorDto对象
	 */
	public FprTotalEndorDto findByPrimaryKey(String makeComCode,
			String accPeriod, String uwYear, String classCode,
			String riskCode, String currency) throws Exception {

		// The selected column order fixes the result-set indexes read below: column n of this list
		// is read at index n, from 1 to 35.
		String mainStatement = " Select ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, OperateMonth1, OperateCount1, SumAmount1, SumPremium1, ReinsAmount1, ReinsPremium1, Remark1, OperateMonth2, OperateCount2, SumAmount2, SumPremium2, ReinsAmount2, ReinsPremium2, Remark2, OperateMonth3, OperateCount3, SumAmount3, SumPremium3, ReinsAmount3, ReinsPremium3, Remark3, SumAmount, SumPremium, ReinsAmount, ReinsPremium, Remark, InputDate, ComCode From FprTotalEndor";
		String statement = mainStatement + " Where " + " MakeComCode = ? And "
				+ " AccPeriod = ? And " + " UwYear = ? And "
				+ " ClassCode = ? And " + " RiskCode = ? And "
				+ " Currency = ?";

		// Stays null unless a row is found, so a missing key gives the caller null rather than an
		// exception.
		FprTotalEndorDto fprTotalEndorDto = null;

		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " Where "
					+ " MakeComCode = '" + makeComCode + "' And "
					+ " AccPeriod = '" + accPeriod + "' And " + " UwYear = '"
					+ uwYear + "' And " + " ClassCode = '" + classCode
					+ "' And " + " RiskCode = '" + riskCode + "' And "
					+ " Currency = '" + currency + "'";
			logger.debug(debugStatement);
		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, makeComCode);
		dbManager.setString(2, accPeriod);
		dbManager.setString(3, uwYear);
		dbManager.setString(4, classCode);
		dbManager.setString(5, riskCode);
		dbManager.setString(6, currency);

		// Only the first returned row is copied; if several rows share the key, the rest are
		// ignored.
		ResultSet resultSet = dbManager.executePreparedQuery();

		if (resultSet.next()) {
			fprTotalEndorDto = new FprTotalEndorDto();

			fprTotalEndorDto
					.setReportComCode(dbManager.getString(resultSet, 1));

			fprTotalEndorDto.setMakeComCode(dbManager.getString(resultSet, 2));

			fprTotalEndorDto.setAccPeriod(dbManager.getString(resultSet, 3));

			fprTotalEndorDto.setUwYear(dbManager.getString(resultSet, 4));

			fprTotalEndorDto.setClassCode(dbManager.getString(resultSet, 5));

			fprTotalEndorDto.setRiskCode(dbManager.getString(resultSet, 6));

			fprTotalEndorDto.setCurrency(dbManager.getString(resultSet, 7));

			fprTotalEndorDto
					.setOperateMonth1(dbManager.getString(resultSet, 8));

			fprTotalEndorDto
					.setOperateCount1(dbManager.getDouble(resultSet, 9));

			fprTotalEndorDto.setSumAmount1(dbManager.getDouble(resultSet, 10));

			fprTotalEndorDto.setSumPremium1(dbManager.getDouble(resultSet, 11));

			fprTotalEndorDto
					.setReinsAmount1(dbManager.getDouble(resultSet, 12));

			fprTotalEndorDto.setReinsPremium1(dbManager
					.getDouble(resultSet, 13));

			fprTotalEndorDto.setRemark1(dbManager.getString(resultSet, 14));

			fprTotalEndorDto
					.setOperateMonth2(dbManager.getString(resultSet, 15));

			fprTotalEndorDto
					.setOperateCount2(dbManager.getDouble(resultSet, 16));

			fprTotalEndorDto.setSumAmount2(dbManager.getDouble(resultSet, 17));

			fprTotalEndorDto.setSumPremium2(dbManager.getDouble(resultSet, 18));

			fprTotalEndorDto
					.setReinsAmount2(dbManager.getDouble(resultSet, 19));

			fprTotalEndorDto.setReinsPremium2(dbManager
					.getDouble(resultSet, 20));

			fprTotalEndorDto.setRemark2(dbManager.getString(resultSet, 21));

			fprTotalEndorDto
					.setOperateMonth3(dbManager.getString(resultSet, 22));

			fprTotalEndorDto
					.setOperateCount3(dbManager.getDouble(resultSet, 23));

			fprTotalEndorDto.setSumAmount3(dbManager.getDouble(resultSet, 24));

			fprTotalEndorDto.setSumPremium3(dbManager.getDouble(resultSet, 25));

			fprTotalEndorDto
					.setReinsAmount3(dbManager.getDouble(resultSet, 26));

			fprTotalEndorDto.setReinsPremium3(dbManager
					.getDouble(resultSet, 27));

			fprTotalEndorDto.setRemark3(dbManager.getString(resultSet, 28));

			fprTotalEndorDto.setSumAmount(dbManager.getDouble(resultSet, 29));

			fprTotalEndorDto.setSumPremium(dbManager.getDouble(resultSet, 30));

			fprTotalEndorDto.setReinsAmount(dbManager.getDouble(resultSet, 31));

			fprTotalEndorDto
					.setReinsPremium(dbManager.getDouble(resultSet, 32));

			fprTotalEndorDto.setRemark(dbManager.getString(resultSet, 33));

			// InputDate is the only column read as a date-time, through the same getDateTime call
			// and arguments that findByConditions uses.
			fprTotalEndorDto
					.setInputDate(dbManager.getDateTime(resultSet, 13, 34));

			fprTotalEndorDto.setComCode(dbManager.getString(resultSet, 35));

		}

		// Closed after the single row has been copied into the DTO, so the returned object holds
		// no link to the result set.
		resultSet.close();
		logger.info("DBFprTotalEndorBase.findByPrimaryKey() success!");
		return fprTotalEndorDto;

	}

	/**
	 * 定义一个数据库查询方法：根据传入的查询条件语句查询并返回Collection对象。
	 * 
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions, int pageNo,
			int rowsPerPage) throws Exception {

		// The caller's conditions are appended verbatim after "Where", so they must be a complete
		// SQL predicate such as "1=1". An empty string leaves a dangling Where, and the query
		// fails. Any ordering has to be part of the conditions text, for example "1=1 order by
		// AccPeriod".
		String statement = "Select ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, OperateMonth1, OperateCount1, SumAmount1, SumPremium1, ReinsAmount1, ReinsPremium1, Remark1, OperateMonth2, OperateCount2, SumAmount2, SumPremium2, ReinsAmount2, ReinsPremium2, Remark2, OperateMonth3, OperateCount3, SumAmount3, SumPremium3, ReinsAmount3, ReinsPremium3, Remark3, SumAmount, SumPremium, ReinsAmount, ReinsPremium, Remark, InputDate, ComCode From FprTotalEndor Where "
				+ conditions;
		logger.debug(statement);
		Collection c = new ArrayList();
		FprTotalEndorDto fprTotalEndorDto = null;
		// Plain executeQuery is used because the conditions are already inlined text, with no
		// placeholders to bind.
		ResultSet rs = dbManager.executeQuery(statement);

		int count = 0;
		// Earlier pages are skipped first. With pageNo 3 and rowsPerPage 10, locate is given 10 *
		// (3 - 1) = 20 before reading starts. Page 1 and page 0 skip nothing.
		if (pageNo > 1) {
			// 定位到所需要的纪录集
			dbManager.locate(rs, rowsPerPage * (pageNo - 1));
		}

		while (rs.next()) {
			// 控制返回的纪录数
			count++;
			// count is raised before the test, so the loop breaks on reading row rowsPerPage + 1
			// and at most rowsPerPage DTOs are added. With rowsPerPage 10, the eleventh read stops
			// it. A pageNo of 0 or below turns the limit off and returns every remaining row. A
			// positive pageNo with rowsPerPage 0 returns an empty collection.
			if (pageNo > 0 && count > rowsPerPage) {
				break;
			}

			fprTotalEndorDto = new FprTotalEndorDto();

			fprTotalEndorDto.setReportComCode(dbManager.getString(rs, 1));
			fprTotalEndorDto.setMakeComCode(dbManager.getString(rs, 2));
			fprTotalEndorDto.setAccPeriod(dbManager.getString(rs, 3));
			fprTotalEndorDto.setUwYear(dbManager.getString(rs, 4));
			fprTotalEndorDto.setClassCode(dbManager.getString(rs, 5));
			fprTotalEndorDto.setRiskCode(dbManager.getString(rs, 6));
			fprTotalEndorDto.setCurrency(dbManager.getString(rs, 7));
			fprTotalEndorDto.setOperateMonth1(dbManager.getString(rs, 8));
			fprTotalEndorDto.setOperateCount1(dbManager.getDouble(rs, 9));
			fprTotalEndorDto.setSumAmount1(dbManager.getDouble(rs, 10));
			fprTotalEndorDto.setSumPremium1(dbManager.getDouble(rs, 11));
			fprTotalEndorDto.setReinsAmount1(dbManager.getDouble(rs, 12));
			fprTotalEndorDto.setReinsPremium1(dbManager.getDouble(rs, 13));
			fprTotalEndorDto.setRemark1(dbManager.getString(rs, 14));
			fprTotalEndorDto.setOperateMonth2(dbManager.getString(rs, 15));
			fprTotalEndorDto.setOperateCount2(dbManager.getDouble(rs, 16));
			fprTotalEndorDto.setSumAmount2(dbManager.getDouble(rs, 17));
			fprTotalEndorDto.setSumPremium2(dbManager.getDouble(rs, 18));
			fprTotalEndorDto.setReinsAmount2(dbManager.getDouble(rs, 19));
			fprTotalEndorDto.setReinsPremium2(dbManager.getDouble(rs, 20));
			fprTotalEndorDto.setRemark2(dbManager.getString(rs, 21));
			fprTotalEndorDto.setOperateMonth3(dbManager.getString(rs, 22));
			fprTotalEndorDto.setOperateCount3(dbManager.getDouble(rs, 23));
			fprTotalEndorDto.setSumAmount3(dbManager.getDouble(rs, 24));
			fprTotalEndorDto.setSumPremium3(dbManager.getDouble(rs, 25));
			fprTotalEndorDto.setReinsAmount3(dbManager.getDouble(rs, 26));
			fprTotalEndorDto.setReinsPremium3(dbManager.getDouble(rs, 27));
			fprTotalEndorDto.setRemark3(dbManager.getString(rs, 28));
			fprTotalEndorDto.setSumAmount(dbManager.getDouble(rs, 29));
			fprTotalEndorDto.setSumPremium(dbManager.getDouble(rs, 30));
			fprTotalEndorDto.setReinsAmount(dbManager.getDouble(rs, 31));
			fprTotalEndorDto.setReinsPremium(dbManager.getDouble(rs, 32));
			fprTotalEndorDto.setRemark(dbManager.getString(rs, 33));
			fprTotalEndorDto.setInputDate(dbManager.getDateTime(rs, 13, 34));
			fprTotalEndorDto.setComCode(dbManager.getString(rs, 35));

			// Each row gets a new DTO. An empty result yields an empty list, never null.
			c.add(fprTotalEndorDto);
		}

		rs.close();
		logger.info("DBFprTotalEndorBase.findByConditions() success!");
		return c;
	}

	/**
	 * 定义一个数据库查询方法：根据传入的查询条件语句查询并返回Collection对象。
	 * 
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// Passing pageNo 0 disables both the skip and the row limit, so every matching row comes
		// back.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * 定义一个数据库修改方法：根据传入的删除语句去删除表数据
	 */
	public int deleteByConditions(String conditions) throws Exception {

		// conditions are inlined as in findByConditions and must be a non-empty predicate. Every
		// row it matches is deleted, with no key check.
		String statement = "Delete From FprTotalEndor Where " + conditions;
		logger.debug(statement);
		// The row count reported by executeUpdate is passed straight back to the caller.
		int count = dbManager.executeUpdate(statement);
		logger.info("DBFprTotalEndorBase.deleteByConditions() success!");
		return count;
	}

	/**
	 * 定义一个数据库统计方法：根据传入的查询条件统计表中记录总数
	 */
	public int getCount(String conditions) throws Exception {

		// The -1 start value is replaced by the query result before any normal return.
		int count = -1;
		String statement = "Select count(*) from FprTotalEndor Where "
				+ conditions;
		logger.debug(statement);
		ResultSet rs = dbManager.executeQuery(statement);

		// count(*) without GROUP BY yields exactly one row, so the single next() call lands on it.
		// The count is 0 when no row matches.
		rs.next();
		count = dbManager.getInt(rs, 1);
		rs.close();
		logger.info("DBFprTotalEndorBase.getCount() success!");
		return count;
	}
}
