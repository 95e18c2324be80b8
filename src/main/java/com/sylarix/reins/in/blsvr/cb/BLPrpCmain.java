/*
 * Keeps a list of PrpCmainSchema rows from the table prpcmainreinsIn, fills it through query
 * methods and writes it back through save, update and cancel. Each query method builds SQL text
 * from a caller-supplied where fragment, lets DBPrpCmain or DbPool run it, and replaces the shared
 * schemas list with the rows it maps. Every overload without a DbPool opens one on the data source
 * named by the DDCCDATASOURCE property, calls the overload that takes a pool, and closes the pool
 * in finally. The write methods also wrap that call in a transaction. Evaluate and PEvaluateC copy
 * another schema's fields into a new PrpCmainSchema without touching the list.
 */
package com.sylarix.reins.in.blsvr.cb;

import com.sylarix.platform.bl.facade.BLPrpDriskConfigFacade;
import com.sylarix.reins.in.dbsvr.cb.DBPrpCmain;
import com.sylarix.reins.in.schema.PrpCmainSchema;
import com.sylarix.reins.in.schema.PrpPmainSchema;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.NamingException;

public class BLPrpCmain {
	/**
	 * Holds the current result set or the rows waiting to be written. Query methods assign it the
	 * Vector that DBPrpCmain returns, so a reference taken earlier through getSchemas keeps
	 * pointing at the old list. querySumForDuty and checkPolicy fill only a few fields of each
	 * schema they add.
	 */
	private Vector schemas = new Vector();

	// 初始化Vector
	public void initArr() throws Exception {
		// A new Vector is assigned rather than the old one cleared, so a list handed out earlier
		// by getSchemas keeps its contents.
		schemas = new Vector();
	}

	// 往Vector中添加数据
	public void setArr(PrpCmainSchema iPrpCmainSchema) throws Exception {
		try {
			// Appends at the end, so the new schema's index is getSize() - 1.
			this.schemas.add((Object) iPrpCmainSchema);
		} catch (Exception e) {
			throw e;
		}
	}

	// 往Vector中添加数据
	public void setArr(PrpCmainSchema iPrpCmainSchema, int index) throws Exception {
		try {
			// Replaces an existing element only and does not grow the list. The index must lie in
			// 0..getSize()-1, or Vector throws ArrayIndexOutOfBoundsException. Use setArr(schema)
			// to append instead.
			this.schemas.setElementAt((Object) iPrpCmainSchema, index);
		} catch (Exception e) {
			throw e;
		}
	}

	// 取得Vector中指定位置上的数据
	public PrpCmainSchema getArr(int index) throws Exception {
		PrpCmainSchema prpCmainSchema = null;
		try {
			// Vector.get throws ArrayIndexOutOfBoundsException for an index outside
			// 0..getSize()-1. The cast assumes only PrpCmainSchema objects were stored.
			prpCmainSchema = (PrpCmainSchema) this.schemas.get(index);
		} catch (Exception e) {
			throw e;
		}
		return prpCmainSchema;
	}

	// 自动获取连接
	public void query(String iWherePart, String iOthWherePart) throws UserException, Exception {
		DbPool dbpool = new DbPool();
		// This overload owns the pool it opens. The finally block below closes it whether the
		// query succeeds or throws, and no transaction is started because the query only reads.
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			this.query(dbpool, iWherePart, iOthWherePart);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
	}

	// 使用外界传入的连接
	public void query(DbPool dbpool, String iWherePart, String iOthWherePart) throws UserException, Exception {
		String strSqlStatement = "";
		DBPrpCmain dbPrpCmain = new DBPrpCmain();
		// The list is emptied before the SQL runs, so a failing query leaves it empty rather than
		// holding the previous results. iWherePart and iOthWherePart are joined with nothing
		// between them, so iOthWherePart must begin with its own space, e.g. " ORDER BY PolicyNo".
		initArr();

		// 组SqlStatement
		strSqlStatement = " SELECT * FROM prpcmainreinsIn WHERE " + iWherePart + "" + iOthWherePart;

		// 查询
		this.schemas = dbPrpCmain.findByConditions(dbpool, strSqlStatement);
	}

	// 分页
	public void query(DbPool dbpool, String iWherePart, int intPageNum, int intPageCount) throws UserException, Exception {
		String strSqlStatement = "";
		int intStartNum = 0;
		int intEndNum = 0;

		// Page numbers start at 1. For example, page 3 with 10 rows per page gives start 20 and
		// end 30, so the SQL keeps rows numbered 21 to 30. Page 1 keeps rows 1 to 10.
		intStartNum = (intPageNum - 1) * intPageCount;
		intEndNum = intPageNum * intPageCount;

		DBPrpCmain dbPrpCmain = new DBPrpCmain();
		initArr();

		// DBTYPE selects the dialect: ORACLE numbers rows with ROWNUM and DB2 with rownumber()
		// over(). The other branch is not entered.
		String strDBType = SysConfig.getProperty("DBTYPE");
		if (strDBType.equals("ORACLE")) {
			// The innermost select sorts by PolicyNo DESC before ROWNUM is assigned, so the
			// numbers follow that order. The upper bound RowNum<=end sits in the middle query and
			// the lower bound on the LineNum alias in the outer one, because a direct ROWNUM > n
			// filter in Oracle never matches any row.
			strSqlStatement = " SELECT * FROM ( " + "Select RowNum As LineNum,T.* " + "From ( " + "Select * From prpcmainreinsIn Where " + iWherePart + " Order By PolicyNo DESC) T " + "Where RowNum<=" + intEndNum + ") " + "Where LineNum>" + intStartNum
					+ " Order By LineNum";
		} else if (strDBType.equals("DB2")) {
			// rownumber() numbers the filtered rows in PolicyNo DESC order. The outer select then
			// keeps LineNum in (start, end], so a single nesting level is enough here.
			strSqlStatement = " SELECT * FROM ( " + "Select rownumber() over(Order By PolicyNo DESC) As LineNum,prpcmainreinsIn.* " + "From prpcmainreinsIn Where " + iWherePart + ") T " + "Where LineNum<=" + intEndNum
					+ " And LineNum>" + intStartNum;
		}

		// 查询
		this.schemas = dbPrpCmain.findByConditions(dbpool, strSqlStatement);
	}

	// 另一分页
	public void queryAll(DbPool dbpool, String iWherePart, int intPageNum, int intPageCount) throws UserException, Exception {
		String strSqlStatement = "";
		int intStartNum = 0;
		int intEndNum = 0;

		intStartNum = (intPageNum - 1) * intPageCount;
		intEndNum = intPageNum * intPageCount;

		// Uses findByConditionsAll instead of findByConditions because each row also carries
		// prpcreinscededreinsin.outreinscode.
		DBPrpCmain dbPrpCmain = new DBPrpCmain();
		initArr();

		String strDBType = SysConfig.getProperty("DBTYPE");
		if (strDBType.equals("ORACLE")) {
			// Both tables are listed in FROM with no join condition, so iWherePart must hold the
			// condition that links prpcmainreinsIn to prpcreinscededreinsin. Without it every
			// pairing of rows is returned. In this Oracle branch the inner select has no ORDER BY,
			// so row numbers follow whatever order the join produces.
			strSqlStatement = " SELECT * FROM ( " + "Select RowNum As LineNum,T.* " + "From ( " + "Select prpcmainreinsIn.*,prpcreinscededreinsin.outreinscode From prpcmainreinsIn,prpcreinscededreinsin Where " + iWherePart
					+ ") T " + "Where RowNum<=" + intEndNum + ") " + "Where LineNum>" + intStartNum + " Order By LineNum";
		} else if (strDBType.equals("DB2")) {
			// In the DB2 branch rows are numbered by prpcmainreinsIn.PolicyNo DESC. The column is
			// qualified by table name because both tables appear in FROM.
			strSqlStatement = " SELECT * FROM ( " + "Select rownumber() over(Order By prpcmainreinsIn.PolicyNo DESC) As LineNum,prpcmainreinsIn.*,prpcreinscededreinsin.outreinscode " + "From prpcmainreinsIn,prpcreinscededreinsin Where " + iWherePart + ") T " + "Where LineNum<=" + intEndNum
					+ " And LineNum>" + intStartNum;
		}

		// 查询
		this.schemas = dbPrpCmain.findByConditionsAll(dbpool, strSqlStatement);
	}

	// 票信息查询
	public void queryBill(DbPool dbpool, String iWherePart, int intPageNum, int intPageCount) throws UserException, Exception {
		String strSqlStatement = "";
		int intStartNum = 0;
		int intEndNum = 0;

		intStartNum = (intPageNum - 1) * intPageCount;
		intEndNum = intPageNum * intPageCount;

		DBPrpCmain dbPrpCmain = new DBPrpCmain();
		initArr();

		// Loads every prpcmainreinsIn row that matches iWherePart through findByConditions, with
		// no ORDER BY.
		strSqlStatement = "Select * From prpcmainreinsIn Where " + iWherePart;
		// 查询
		this.schemas = dbPrpCmain.findByConditions(dbpool, strSqlStatement);
	}

	// 自动获取数据源
	public void query(String iWherePart, int intPageNum, int intPageCount) throws UserException, Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			this.query(dbpool, iWherePart, intPageNum, intPageCount);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
	}

	/**
	 * Opens the default data source, runs the paged join query above on it, and closes the pool in
	 * finally even when the query throws.
	 */
	public void queryAll(String iWherePart, int intPageNum, int intPageCount) throws UserException, Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			this.queryAll(dbpool, iWherePart, intPageNum, intPageCount);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
	}

	// 票信息查询
	public void queryBill(String iWherePart, int intPageNum, int intPageCount) throws UserException, Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			this.queryBill(dbpool, iWherePart, intPageNum, intPageCount);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
	}

	// 余额查询
	public void queryBalance(String iWherePart, int intPageNum, int intPageCount) throws UserException, Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			this.queryBalance(dbpool, iWherePart, intPageNum, intPageCount);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
	}

	// 余额查询
	public void queryBalance(DbPool dbpool, String iWherePart, int intPageNum, int intPageCount) throws UserException, Exception {
		String strSqlStatement = "";
		int intStartNum = 0;
		int intEndNum = 0;

		intStartNum = (intPageNum - 1) * intPageCount;
		intEndNum = intPageNum * intPageCount;

		DBPrpCmain dbPrpCmain = new DBPrpCmain();
		initArr();
		// Selects aggregates (the handlercode count, the amount and premium sums) next to the
		// plain columns handlercode, inputdate, operatorcode and othflag. Standard SQL only
		// accepts this when iWherePart ends with a GROUP BY covering those plain columns.
		// findByBalanceConditions maps the aliased columns handler, sumAmount1 and sumPremium1.
		strSqlStatement = " select count(handlercode) as handler,handlercode,inputdate, sum(sumAmount) as sumAmount1,sum(sumPremium) as sumPremium1,operatorcode,othflag FROM prpcmainreinsIn  where " + iWherePart;
		// 查询
		this.schemas = dbPrpCmain.findByBalanceConditions(dbpool, strSqlStatement);
	}

	// 从Vector中删除指定位置上的数据
	public void remove(int index) throws Exception {
		try {
			// Vector.remove shifts every later element down one place, so indexes held by a caller
			// past this point become stale.
			this.schemas.remove(index);
		} catch (Exception e) {
			throw e;
		}
	}

	// 取得Vector的大小
	public int getSize() throws Exception {
		return this.schemas.size();
	}

	// 日常保险查询BLSet, 自动只用默认数据源
	public void query(String iWherePart) throws UserException, Exception {
		// QUERY_LIMIT_COUNT is trimmed and parsed as an int. A non-numeric value throws
		// NumberFormatException before any query runs.
		query(iWherePart, Integer.parseInt(SysConfig.getProperty("QUERY_LIMIT_COUNT").trim()));
	}

	// 日常保险查询BLSet, 自动只用默认数据源
	public void query(String iWherePart, int iLimitCount) throws UserException, Exception {
		String strSqlStatement = "";
		DBPrpCmain dbPrpCmain = new DBPrpCmain();

		// Counts the matches before loading anything. A limit of 0 or less skips the check. With
		// limit 500 and 600 matching rows, UserException(-98, -1003) is thrown before initArr, so
		// the list keeps its previous contents.
		if ((iLimitCount > 0) && (dbPrpCmain.getCount(iWherePart) > iLimitCount)) {
			throw new UserException(-98, -1003, "BLPrpCmain.query");
		}

		// The query below calls findByConditions with only the SQL text, so DBPrpCmain supplies
		// its own connection for this overload.
		initArr();

		// 组SqlStatement
		strSqlStatement = " SELECT * FROM prpcmainreinsIn WHERE " + iWherePart;

		// 查询
		this.schemas = dbPrpCmain.findByConditions(strSqlStatement);
	}

	// 日常保险查询BLSet, 使用外界传入的连接
	public void query(DbPool dbpool, String iWherePart) throws UserException, Exception {
		query(dbpool, iWherePart, Integer.parseInt(SysConfig.getProperty("QUERY_LIMIT_COUNT").trim()));
	}

	// 日常保险查询BLSet, 使用外界传入的连接
	public void query(DbPool dbpool, String iWherePart, int iLimitCount) throws UserException, Exception {
		String strSqlStatement = "";
		DBPrpCmain dbPrpCmain = new DBPrpCmain();

		// Same guard as the overload without a pool, but the count runs on the caller's pool so it
		// sees that connection's uncommitted changes too.
		if ((iLimitCount > 0) && (dbPrpCmain.getCount(dbpool, iWherePart) > iLimitCount)) {
			throw new UserException(-98, -1003, "BLPrpCmain.query");
		}

		initArr();

		// 组SqlStatement
		strSqlStatement = " SELECT * FROM prpcmainreinsIn WHERE " + iWherePart;

		// 查询
		this.schemas = dbPrpCmain.findByConditions(dbpool, strSqlStatement);
	}

	// 日常保险保存BLSet, 使用外界传入的连接
	public void save(DbPool dbpool) throws Exception {
		DBPrpCmain dbPrpCmain = new DBPrpCmain();
		int i = 0;

		// Inserts the elements in list order, reusing one DBPrpCmain by resetting its schema on
		// each pass. This overload neither commits nor rolls back, so if an insert throws, the
		// earlier inserts stay pending in the caller's transaction.
		for (i = 0; i < this.schemas.size(); i++) {
			dbPrpCmain.setSchema((PrpCmainSchema) this.schemas.get(i));
			dbPrpCmain.insert(dbpool);
		}
	}

	// 日常保险保存BLSet, 自动只用默认数据源
	public void save() throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			// All inserts share one transaction: they commit together, or any exception rolls
			// every one back before it is rethrown. The pool is closed in finally either way.
			dbpool.beginTransaction();
			this.save(dbpool);
			dbpool.commitTransaction();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			throw e;
		} finally {
			dbpool.close();
		}
	}

	// 日常保险撤单BLSet, 使用外界传入的连接
	public void cancel(DbPool dbpool, String iPolicyNo) throws Exception {
		String strSqlStatement = "";

		// 组SqlStatement
		strSqlStatement = " DELETE FROM prpcmainreinsIn WHERE PolicyNo= '" + escapeSqlLiteral(iPolicyNo) + "'";

		// Deletes every row with the given policy number. escapeSqlLiteral doubles single quotes
		// so they stay inside the literal. A null number is concatenated as the text null, so the
		// statement matches PolicyNo 'null'.
		dbpool.delete(strSqlStatement);
	}

	// 日常保险撤单BLSet, 自动只用默认数据源
	public void cancel(String iPolicyNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			// The delete runs in its own transaction: it is committed on success and rolled back
			// on any exception before the exception is rethrown.
			dbpool.beginTransaction();
			this.cancel(dbpool, iPolicyNo);
			dbpool.commitTransaction();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			throw e;
		} finally {
			dbpool.close();
		}
	}

	// 日常保险更新BLSet, 没有Where，自动只用默认数据源
	public void update() throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			dbpool.beginTransaction();
			// All per-row updates are committed together, or all are rolled back if any of them
			// throws.
			this.update(dbpool);
			dbpool.commitTransaction();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			throw e;
		} finally {
			dbpool.close();
		}
	}

	// 日常保险更新BLSet, 没有Where，使用外界传入的连接
	public void update(DbPool dbpool) throws Exception {
		DBPrpCmain dbPrpCmain = new DBPrpCmain();
		int i = 0;

		// Issues one DBPrpCmain.update per element in list order. This class passes no where
		// clause, so which row each call changes is decided by DBPrpCmain.
		for (i = 0; i < this.schemas.size(); i++) {
			dbPrpCmain.setSchema((PrpCmainSchema) this.schemas.get(i));
			dbPrpCmain.update(dbpool);
		}
	}

	// 自动从默认数据源获取
	public void getData(String iPolicyNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			// No catch is needed here: exceptions propagate unchanged, and finally still closes
			// the pool.
			getData(dbpool, iPolicyNo);
		} finally {
			dbpool.close();
		}
	}

	// 使用外界连接
	public void getData(DbPool dbpool, String iPolicyNo) throws Exception {
		String strWherePart = "";

		strWherePart = "PolicyNo= '" + escapeSqlLiteral(iPolicyNo) + "'";
		// A limit of 0 skips the row-count check in query, so every matching row is loaded. The
		// result replaces the list.
		query(dbpool, strWherePart, 0);
	}

	// 转义SQL字符串常量中的单引号
	private static String escapeSqlLiteral(String value) {
		// Doubles every single quote, so the value AB'C becomes AB''C and is read back by the
		// database as AB'C inside a quoted literal. null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	// 获得Vector
	public Vector getSchemas() throws Exception {
		// Returns the live Vector, not a copy. A caller's changes show through get, save and
		// update until the next query replaces the field.
		return this.schemas;
	}

	// 评估数据转换, 从临时转正式
	public PrpCmainSchema Evaluate(PrpCmainSchema iPrpTmainSchema, String strPolicyNo) throws Exception {
		// Builds a new schema whose PolicyNo comes from strPolicyNo and whose other fields are
		// copied from the source. StatQuantity and SumInsured pass through String.valueOf because
		// their setters take text. PrintDate and PayDate are not copied here.
		PrpCmainSchema prpCmainSchema = new PrpCmainSchema();

		prpCmainSchema.setPolicyNo(strPolicyNo);
		prpCmainSchema.setClassCode(iPrpTmainSchema.getClassCode());
		prpCmainSchema.setRiskCode(iPrpTmainSchema.getRiskCode());
		prpCmainSchema.setProposalNo(iPrpTmainSchema.getProposalNo());
		prpCmainSchema.setContractNo(iPrpTmainSchema.getContractNo());
		prpCmainSchema.setPolicySort(iPrpTmainSchema.getPolicySort());
		prpCmainSchema.setPolicyType(iPrpTmainSchema.getPolicyType());
		prpCmainSchema.setPolicyBizType(iPrpTmainSchema.getPolicyBizType());
		prpCmainSchema.setPrintNo(iPrpTmainSchema.getPrintNo());
		prpCmainSchema.setBusinessNature(iPrpTmainSchema.getBusinessNature());
		prpCmainSchema.setLanguage(iPrpTmainSchema.getLanguage());
		prpCmainSchema.setAppliCode(iPrpTmainSchema.getAppliCode());
		prpCmainSchema.setAppliName(iPrpTmainSchema.getAppliName());
		prpCmainSchema.setAppliAddress(iPrpTmainSchema.getAppliAddress());
		prpCmainSchema.setInsuredCode(iPrpTmainSchema.getInsuredCode());
		prpCmainSchema.setInsuredName(iPrpTmainSchema.getInsuredName());
		prpCmainSchema.setInsuredAddress(iPrpTmainSchema.getInsuredAddress());
		prpCmainSchema.setOperateDate(iPrpTmainSchema.getOperateDate());
		prpCmainSchema.setStartDate(iPrpTmainSchema.getStartDate());
		prpCmainSchema.setStartHour(iPrpTmainSchema.getStartHour());
		prpCmainSchema.setEndDate(iPrpTmainSchema.getEndDate());
		prpCmainSchema.setEndHour(iPrpTmainSchema.getEndHour());
		prpCmainSchema.setPureRate(iPrpTmainSchema.getPureRate());
		prpCmainSchema.setDisRate(iPrpTmainSchema.getDisRate());
		prpCmainSchema.setDiscount(iPrpTmainSchema.getDiscount());
		prpCmainSchema.setCurrency(iPrpTmainSchema.getCurrency());
		prpCmainSchema.setSumValue(iPrpTmainSchema.getSumValue());
		prpCmainSchema.setSumAmount(iPrpTmainSchema.getSumAmount());
		prpCmainSchema.setSumDiscount(iPrpTmainSchema.getSumDiscount());
		prpCmainSchema.setSumPremium(iPrpTmainSchema.getSumPremium());
		prpCmainSchema.setSumSubPrem(iPrpTmainSchema.getSumSubPrem());
		prpCmainSchema.setSumQuantity(iPrpTmainSchema.getSumQuantity());
		prpCmainSchema.setJudicalScope(iPrpTmainSchema.getJudicalScope());
		prpCmainSchema.setAutoTransRenewFlag(iPrpTmainSchema.getAutoTransRenewFlag());
		prpCmainSchema.setArgueSolution(iPrpTmainSchema.getArgueSolution());
		prpCmainSchema.setArbitBoardName(iPrpTmainSchema.getArbitBoardName());
		prpCmainSchema.setPayTimes(iPrpTmainSchema.getPayTimes());
		prpCmainSchema.setEndorseTimes(iPrpTmainSchema.getEndorseTimes());
		prpCmainSchema.setClaimTimes(iPrpTmainSchema.getClaimTimes());
		prpCmainSchema.setMakeCom(iPrpTmainSchema.getMakeCom());
		prpCmainSchema.setOperateSite(iPrpTmainSchema.getOperateSite());
		prpCmainSchema.setComCode(iPrpTmainSchema.getComCode());
		prpCmainSchema.setHandlerCode(iPrpTmainSchema.getHandlerCode());
		prpCmainSchema.setHandler1Code(iPrpTmainSchema.getHandler1Code());
		prpCmainSchema.setApproverCode(iPrpTmainSchema.getApproverCode());
		prpCmainSchema.setUnderWriteCode(iPrpTmainSchema.getUnderWriteCode());
		prpCmainSchema.setUnderWriteName(iPrpTmainSchema.getUnderWriteName());
		prpCmainSchema.setOperatorCode(iPrpTmainSchema.getOperatorCode());
		prpCmainSchema.setInputDate(iPrpTmainSchema.getInputDate());
		prpCmainSchema.setInputHour(iPrpTmainSchema.getInputHour());
		prpCmainSchema.setUnderWriteEndDate(iPrpTmainSchema.getUnderWriteEndDate());
		prpCmainSchema.setStatisticsYM(iPrpTmainSchema.getStatisticsYM());
		prpCmainSchema.setAgentCode(iPrpTmainSchema.getAgentCode());
		prpCmainSchema.setCoinsFlag(iPrpTmainSchema.getCoinsFlag());
		prpCmainSchema.setReinsFlag(iPrpTmainSchema.getReinsFlag());
		prpCmainSchema.setAllinsFlag(iPrpTmainSchema.getAllinsFlag());
		prpCmainSchema.setUnderWriteFlag(iPrpTmainSchema.getUnderWriteFlag());
		prpCmainSchema.setOthFlag(iPrpTmainSchema.getOthFlag());
		prpCmainSchema.setFlag(iPrpTmainSchema.getFlag());
		prpCmainSchema.setDisRate1(iPrpTmainSchema.getDisRate1());
		prpCmainSchema.setBusinessFlag(iPrpTmainSchema.getBusinessFlag());
		prpCmainSchema.setPayMode(iPrpTmainSchema.getPayMode());
		prpCmainSchema.setUpdaterCode(iPrpTmainSchema.getUpdaterCode());
		prpCmainSchema.setUpdateDate(iPrpTmainSchema.getUpdateDate());
		prpCmainSchema.setUpdateHour(iPrpTmainSchema.getUpdateHour());
		prpCmainSchema.setSignDate(iPrpTmainSchema.getSignDate());
		prpCmainSchema.setShareHolderFlag(iPrpTmainSchema.getShareHolderFlag());
		prpCmainSchema.setAgreementNo(iPrpTmainSchema.getAgreementNo());
		prpCmainSchema.setInquiryNo(iPrpTmainSchema.getInquiryNo());
		prpCmainSchema.setRemark(iPrpTmainSchema.getRemark());
		prpCmainSchema.setManualType(iPrpTmainSchema.getManualType());
		prpCmainSchema.setVisaCode(iPrpTmainSchema.getVisaCode());
		prpCmainSchema.setBusinessType(iPrpTmainSchema.getBusinessType());
		prpCmainSchema.setBusinessType1(iPrpTmainSchema.getBusinessType1());
		prpCmainSchema.setUnitCode(iPrpTmainSchema.getUnitCode());
		prpCmainSchema.setStatQuantity(String.valueOf(iPrpTmainSchema.getStatQuantity()));
		prpCmainSchema.setStatUnitCode(iPrpTmainSchema.getStatUnitCode());
		prpCmainSchema.setSumInsured(String.valueOf(iPrpTmainSchema.getSumInsured()));
		prpCmainSchema.setArticleType(iPrpTmainSchema.getArticleType());
		prpCmainSchema.setBusinessProvince(iPrpTmainSchema.getBusinessProvince());
		prpCmainSchema.setBusinessTown(iPrpTmainSchema.getBusinessTown());
		prpCmainSchema.setBusinessCounty(iPrpTmainSchema.getBusinessCounty());
		prpCmainSchema.setBusinessAreaName(iPrpTmainSchema.getBusinessAreaName());
		prpCmainSchema.setStartMinute(iPrpTmainSchema.getStartMinute());
		prpCmainSchema.setEndMinute(iPrpTmainSchema.getEndMinute());
		prpCmainSchema.setThirdKnow(iPrpTmainSchema.getThirdKnow());
		prpCmainSchema.setLimitAmount(iPrpTmainSchema.getLimitAmount());
		
		// 判断该险种是否是仅算费 如果是仅算费则制单人自动入账核赔
		BLPrpDriskConfigFacade blPrpDriskConfigFacade = new BLPrpDriskConfigFacade();
		// Runs after the field copy on purpose: when the facade reports isSeeFeeGeneratePolicy for
		// this ComCode and RiskCode, UnderWriteFlag is set to "4", overwriting the value copied
		// from the source. Moving this check above the copy would let the copy undo it.
		if (blPrpDriskConfigFacade.isSeeFeeGeneratePolicy(iPrpTmainSchema.getComCode(), iPrpTmainSchema.getRiskCode())) {
			prpCmainSchema.setUnderWriteFlag("4");
		}

		return prpCmainSchema;
	}

	// 设置分保单的保单号
	public void setPolicyNo(String iPolicyNo) throws Exception {
		int i = 0;
		PrpCmainSchema prpCmainSchema = null;

		// Writes the same policy number into every element. The schemas are changed in place, and
		// set stores the same reference back into its slot.
		for (i = 0; i < this.schemas.size(); i++) {
			prpCmainSchema = new PrpCmainSchema();
			prpCmainSchema = (PrpCmainSchema) this.schemas.get(i);
			prpCmainSchema.setPolicyNo(iPolicyNo);
			this.schemas.set(i, prpCmainSchema);
		}
	}

	// 评估数据转换, 从临时转正式
	public PrpCmainSchema PEvaluateC(PrpPmainSchema iPrpPmainSchema) throws Exception {
		// Unlike Evaluate, keeps the source's own PolicyNo and copies PrintDate and PayDate. It
		// never consults the risk configuration, so UnderWriteFlag is always the source's value.
		PrpCmainSchema prpCmainSchema = new PrpCmainSchema();

		prpCmainSchema.setPolicyNo(iPrpPmainSchema.getPolicyNo());
		prpCmainSchema.setClassCode(iPrpPmainSchema.getClassCode());
		prpCmainSchema.setRiskCode(iPrpPmainSchema.getRiskCode());
		prpCmainSchema.setProposalNo(iPrpPmainSchema.getProposalNo());
		prpCmainSchema.setContractNo(iPrpPmainSchema.getContractNo());
		prpCmainSchema.setPolicySort(iPrpPmainSchema.getPolicySort());
		prpCmainSchema.setPolicyType(iPrpPmainSchema.getPolicyType());
		prpCmainSchema.setPolicyBizType(iPrpPmainSchema.getPolicyBizType());
		prpCmainSchema.setPrintNo(iPrpPmainSchema.getPrintNo());
		prpCmainSchema.setBusinessNature(iPrpPmainSchema.getBusinessNature());
		prpCmainSchema.setLanguage(iPrpPmainSchema.getLanguage());
		prpCmainSchema.setAppliCode(iPrpPmainSchema.getAppliCode());
		prpCmainSchema.setAppliName(iPrpPmainSchema.getAppliName());
		prpCmainSchema.setAppliAddress(iPrpPmainSchema.getAppliAddress());
		prpCmainSchema.setInsuredCode(iPrpPmainSchema.getInsuredCode());
		prpCmainSchema.setInsuredName(iPrpPmainSchema.getInsuredName());
		prpCmainSchema.setInsuredAddress(iPrpPmainSchema.getInsuredAddress());
		prpCmainSchema.setOperateDate(iPrpPmainSchema.getOperateDate());
		prpCmainSchema.setStartDate(iPrpPmainSchema.getStartDate());
		prpCmainSchema.setStartHour(iPrpPmainSchema.getStartHour());
		prpCmainSchema.setEndDate(iPrpPmainSchema.getEndDate());
		prpCmainSchema.setEndHour(iPrpPmainSchema.getEndHour());
		prpCmainSchema.setPureRate(iPrpPmainSchema.getPureRate());
		prpCmainSchema.setDisRate(iPrpPmainSchema.getDisRate());
		prpCmainSchema.setDiscount(iPrpPmainSchema.getDiscount());
		prpCmainSchema.setCurrency(iPrpPmainSchema.getCurrency());
		prpCmainSchema.setSumValue(iPrpPmainSchema.getSumValue());
		prpCmainSchema.setSumAmount(iPrpPmainSchema.getSumAmount());
		prpCmainSchema.setSumDiscount(iPrpPmainSchema.getSumDiscount());
		prpCmainSchema.setSumPremium(iPrpPmainSchema.getSumPremium());
		prpCmainSchema.setSumSubPrem(iPrpPmainSchema.getSumSubPrem());
		prpCmainSchema.setSumQuantity(iPrpPmainSchema.getSumQuantity());
		prpCmainSchema.setJudicalScope(iPrpPmainSchema.getJudicalScope());
		prpCmainSchema.setAutoTransRenewFlag(iPrpPmainSchema.getAutoTransRenewFlag());
		prpCmainSchema.setArgueSolution(iPrpPmainSchema.getArgueSolution());
		prpCmainSchema.setArbitBoardName(iPrpPmainSchema.getArbitBoardName());
		prpCmainSchema.setPayTimes(iPrpPmainSchema.getPayTimes());
		prpCmainSchema.setEndorseTimes(iPrpPmainSchema.getEndorseTimes());
		prpCmainSchema.setClaimTimes(iPrpPmainSchema.getClaimTimes());
		prpCmainSchema.setMakeCom(iPrpPmainSchema.getMakeCom());
		prpCmainSchema.setOperateSite(iPrpPmainSchema.getOperateSite());
		prpCmainSchema.setComCode(iPrpPmainSchema.getComCode());
		prpCmainSchema.setHandlerCode(iPrpPmainSchema.getHandlerCode());
		prpCmainSchema.setHandler1Code(iPrpPmainSchema.getHandler1Code());
		prpCmainSchema.setApproverCode(iPrpPmainSchema.getApproverCode());
		prpCmainSchema.setUnderWriteCode(iPrpPmainSchema.getUnderWriteCode());
		prpCmainSchema.setUnderWriteName(iPrpPmainSchema.getUnderWriteName());
		prpCmainSchema.setOperatorCode(iPrpPmainSchema.getOperatorCode());
		prpCmainSchema.setInputDate(iPrpPmainSchema.getInputDate());
		prpCmainSchema.setInputHour(iPrpPmainSchema.getInputHour());
		prpCmainSchema.setUnderWriteEndDate(iPrpPmainSchema.getUnderWriteEndDate());
		prpCmainSchema.setStatisticsYM(iPrpPmainSchema.getStatisticsYM());
		prpCmainSchema.setAgentCode(iPrpPmainSchema.getAgentCode());
		prpCmainSchema.setCoinsFlag(iPrpPmainSchema.getCoinsFlag());
		prpCmainSchema.setReinsFlag(iPrpPmainSchema.getReinsFlag());
		prpCmainSchema.setAllinsFlag(iPrpPmainSchema.getAllinsFlag());
		prpCmainSchema.setUnderWriteFlag(iPrpPmainSchema.getUnderWriteFlag());
		prpCmainSchema.setOthFlag(iPrpPmainSchema.getOthFlag());
		prpCmainSchema.setFlag(iPrpPmainSchema.getFlag());
		prpCmainSchema.setDisRate1(iPrpPmainSchema.getDisRate1());
		prpCmainSchema.setBusinessFlag(iPrpPmainSchema.getBusinessFlag());
		prpCmainSchema.setPayMode(iPrpPmainSchema.getPayMode());
		prpCmainSchema.setUpdaterCode(iPrpPmainSchema.getUpdaterCode());
		prpCmainSchema.setUpdateDate(iPrpPmainSchema.getUpdateDate());
		prpCmainSchema.setUpdateHour(iPrpPmainSchema.getUpdateHour());
		prpCmainSchema.setSignDate(iPrpPmainSchema.getSignDate());
		prpCmainSchema.setShareHolderFlag(iPrpPmainSchema.getShareHolderFlag());
		prpCmainSchema.setAgreementNo(iPrpPmainSchema.getAgreementNo());
		prpCmainSchema.setInquiryNo(iPrpPmainSchema.getInquiryNo());
		prpCmainSchema.setRemark(iPrpPmainSchema.getRemark());
		prpCmainSchema.setManualType(iPrpPmainSchema.getManualType());
		prpCmainSchema.setVisaCode(iPrpPmainSchema.getVisaCode());
		prpCmainSchema.setBusinessType(iPrpPmainSchema.getBusinessType());
		prpCmainSchema.setBusinessType1(iPrpPmainSchema.getBusinessType1());
		prpCmainSchema.setUnitCode(iPrpPmainSchema.getUnitCode());
		prpCmainSchema.setStatQuantity(String.valueOf(iPrpPmainSchema.getStatQuantity()));
		prpCmainSchema.setStatUnitCode(iPrpPmainSchema.getStatUnitCode());
		prpCmainSchema.setSumInsured(String.valueOf(iPrpPmainSchema.getSumInsured()));
		prpCmainSchema.setArticleType(iPrpPmainSchema.getArticleType());
		prpCmainSchema.setBusinessProvince(iPrpPmainSchema.getBusinessProvince());
		prpCmainSchema.setBusinessTown(iPrpPmainSchema.getBusinessTown());
		prpCmainSchema.setBusinessCounty(iPrpPmainSchema.getBusinessCounty());
		prpCmainSchema.setBusinessAreaName(iPrpPmainSchema.getBusinessAreaName());
		prpCmainSchema.setPrintDate(iPrpPmainSchema.getPrintDate());
		prpCmainSchema.setPayDate(iPrpPmainSchema.getPayDate());
		prpCmainSchema.setStartMinute(iPrpPmainSchema.getStartMinute());
		prpCmainSchema.setEndMinute(iPrpPmainSchema.getEndMinute());
		prpCmainSchema.setLimitAmount(iPrpPmainSchema.getLimitAmount());
		prpCmainSchema.setThirdKnow(iPrpPmainSchema.getThirdKnow());
		return prpCmainSchema;
	}

	// 返回总的保额和总的保费值
	public void querySum(String iWherePart) throws UserException, Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			// Runs the sum query on a pool opened from the default data source and closes the pool
			// in finally.
			this.querySum(dbpool, iWherePart);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
	}

	// 返回总的保额和总的保费值
	public void querySum(DbPool dbpool, String iWherePart) throws UserException, Exception {
		String strSqlStatement = "";
		DBPrpCmain dbPrpCmain = new DBPrpCmain();
		// With no GROUP BY the statement always yields exactly one row. When nothing matches, that
		// row has NULL sums. findSumByConditions turns it into the list's content.
		initArr();

		// 组SqlStatement
		strSqlStatement = " SELECT sum(SumAmount) as SumAmount,sum(SumPremium) as SumPremium FROM prpcmainreinsIn WHERE " + iWherePart;

		// 查询
		this.schemas = dbPrpCmain.findSumByConditions(dbpool, strSqlStatement);
	}

	// 返回总的保额和总的保费值
	public void querySum1(String iWherePart) throws UserException, Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			this.querySum1(dbpool, iWherePart);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
	}

	// 返回总的保额和总的保费值
	public void querySum1(DbPool dbpool, String iWherePart) throws UserException, Exception {
		String strSqlStatement = "";
		DBPrpCmain dbPrpCmain = new DBPrpCmain();
		// Currency and StartDate are selected next to the sums, so iWherePart has to end with a
		// GROUP BY on those two columns for standard SQL to accept the statement.
		// findSum1ByConditions reads one schema per group.
		initArr();

		// 组SqlStatement
		strSqlStatement = " SELECT sum(SumAmount) as SumAmount,sum(SumPremium) as SumPremium,Currency,StartDate FROM prpcmainreinsIn WHERE " + iWherePart;

		// 查询
		this.schemas = dbPrpCmain.findSum1ByConditions(dbpool, strSqlStatement);
	}

	// 根据条件返回总的保额和总的保费值
	public void querySumForDuty(String iWherePart, String iOthWherePart) throws UserException, Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			this.querySumForDuty(dbpool, iWherePart, iOthWherePart);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
	}

	// 根据条件返回总的保额和总的保费值
	public void querySumForDuty(DbPool dbpool, String iWherePart, String iOthWherePart) throws UserException, Exception {
		String strSqlStatement = "";
		PrpCmainSchema prpCmainSchema = null;
		// The GROUP BY is appended right after iWherePart, so iWherePart must not end with its own
		// ORDER BY or GROUP BY. iOthWherePart follows the GROUP BY and needs a leading space, e.g.
		// " HAVING sum(SumPremium) > 0" or " ORDER BY RiskCode".
		initArr();

		// 组SqlStatement
		strSqlStatement = " SELECT sum(SumAmount) as SumAmount,sum(SumPremium) as SumPremium, " + "ClassCode,RiskCode,Currency,StartDate,EndDate " + "FROM prpcmainreinsIn WHERE " + iWherePart + " GROUP BY ClassCode,RiskCode,Currency,StartDate,EndDate"
				+ iOthWherePart;

		// 查询
		ResultSet rs = dbpool.query(strSqlStatement);
		// Each group becomes a schema holding only these seven fields. rs.getDouble returns 0 for
		// a NULL sum, giving "0.0". A NULL date concatenates as the text null, while other dates
		// use java.sql.Date's yyyy-mm-dd form.
		while (rs.next()) {
			prpCmainSchema = new PrpCmainSchema();
			prpCmainSchema.setClassCode(rs.getString("ClassCode"));
			prpCmainSchema.setRiskCode(rs.getString("RiskCode"));
			prpCmainSchema.setCurrency(rs.getString("Currency"));
			prpCmainSchema.setStartDate("" + rs.getDate("StartDate"));
			prpCmainSchema.setEndDate("" + rs.getDate("EndDate"));
			prpCmainSchema.setSumAmount("" + rs.getDouble("SumAmount"));
			prpCmainSchema.setSumPremium("" + rs.getDouble("SumPremium"));
			this.setArr(prpCmainSchema);
		}
	}

	// 校验单证是否被挂用
	public void checkPolicy(String iWherePart, int iLimitCount) throws Exception {

		DBPrpCmain dbPrpCmain = new DBPrpCmain();

		// The limit check runs before the list is emptied, so a rejected call leaves the previous
		// contents in place. A limit of 0 or less skips it.
		if ((iLimitCount > 0) && (dbPrpCmain.getCount(iWherePart) > iLimitCount)) {
			throw new UserException(-98, -1003, "BLPrpCmain.checkPolicy");
		}

		initArr();

		// Joins PrpJpayRefRec to prpcmainreinsIn on policyno and appends iWherePart after "and" as
		// an extra condition. Columns named in both tables, such as policyno, must be qualified
		// there.
		String strSqlStatement = "select prpcmainreinsIn.* from PrpJpayRefRec,prpcmainreinsIn  " + "where prpjpayrefrec.policyno = prpcmainreinsIn.policyno and " + iWherePart;

		DbPool dbpool = new DbPool();
		try {
			dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

			PrpCmainSchema prpCmainSchema = null;
			ResultSet resultSet = dbpool.query(strSqlStatement);
			// Only OthFlag and PolicyNo are filled. A policy with several PrpJpayRefRec rows
			// appears once for each matching row.
			while (resultSet.next()) {
				prpCmainSchema = new PrpCmainSchema();
				prpCmainSchema.setOthFlag(resultSet.getString("OthFlag"));
				prpCmainSchema.setPolicyNo(resultSet.getString("PolicyNo"));
				this.setArr(prpCmainSchema);
			}
			resultSet.close();
			dbpool.close();
		} catch (SQLException sqlException) {
			dbpool.close();
			throw sqlException;
		} catch (NamingException namingException) {
			dbpool.close();
			throw namingException;
		} catch (Exception e) {
			dbpool.close();
			throw e;
		} finally {
			dbpool.close();
		}
	}
	/**
	 * Works like checkPolicy, but joins PrpJpayRefMain with prpcmain instead, and reuses the
	 * source text BLPrpCmain.checkPolicy in its UserException.
	 */
	public void checkPolicyPackage(String iWherePart, int iLimitCount) throws Exception {

		DBPrpCmain dbPrpCmain = new DBPrpCmain();

		if ((iLimitCount > 0) && (dbPrpCmain.getCount(iWherePart) > iLimitCount)) {
			throw new UserException(-98, -1003, "BLPrpCmain.checkPolicy");
		}

		initArr();

		String strSqlStatement = "select prpcmain.* from PrpJpayRefMain,prpcmain  " + "where PrpJpayRefMain.policyno = prpcmain.policyno and " + iWherePart;

		DbPool dbpool = new DbPool();
		try {
			dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

			PrpCmainSchema prpCmainSchema = null;
			// Each matching row adds a schema holding only OthFlag and PolicyNo. A policy appears
			// once per matching PrpJpayRefMain row.
			ResultSet resultSet = dbpool.query(strSqlStatement);
			while (resultSet.next()) {
				prpCmainSchema = new PrpCmainSchema();
				prpCmainSchema.setOthFlag(resultSet.getString("OthFlag"));
				prpCmainSchema.setPolicyNo(resultSet.getString("PolicyNo"));
				this.setArr(prpCmainSchema);
			}
			resultSet.close();
			dbpool.close();
		} catch (SQLException sqlException) {
			dbpool.close();
			throw sqlException;
		} catch (NamingException namingException) {
			dbpool.close();
			throw namingException;
		} catch (Exception e) {
			dbpool.close();
			throw e;
		} finally {
			dbpool.close();
		}
	}

	/**
	 * The body is empty, so running this class directly does nothing.
	 */
	public static void main(String[] args) {
	}
}
