/*
 * Holds a list of PrpCPmainSchema rows in memory and moves them to and from the PrpCPmainReinsIn
 * table through DBPrpCPmain. The query methods build SQL from a caller's WHERE fragment and
 * replace the list with what the database layer returns. save and update write every held row, and
 * cancel deletes rows by PolicyNo. Most operations come in pairs: one opens a DbPool on the
 * DDCCDATASOURCE data source, calls the DbPool overload and closes the pool in finally, with write
 * paths inside a transaction. Evaluate and PEvaluateC build new rows by copying fields from other
 * schema types.
 */
package com.sylarix.reins.in.blsvr.cb;

import com.sylarix.reins.in.dbsvr.cb.DBPrpCPmain;
import com.sylarix.reins.in.schema.PrpCPmainSchema;
import com.sylarix.reins.in.schema.PrpCmainSchema;
import com.sylarix.reins.in.schema.PrpPmainSchema;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

import java.util.Vector;

/**
 * <p>
 * Title: BLPrpCPmain
 * </p>
 * <p>
 * Description: Class of Business Logic Service
 * </p>
 */

public class BLPrpCPmain {
	/**
	 * Shared state for every method: queries assign a new Vector here rather than filling the old
	 * one, so a reference taken earlier from getSchemas keeps the previous rows.
	 */
	private Vector schemas = new Vector();

	public BLPrpCPmain() {
	}

	/**
	 * Replaces the list instead of clearing it, so a vector already handed out by getSchemas is
	 * left as it was.
	 */
	public void initArr() throws Exception {
		schemas = new Vector();
	}

	/**
	 * Appends at the end with no check for duplicates, so the same row added twice is inserted
	 * twice by save.
	 */
	public void setArr(PrpCPmainSchema iPrpCPmainSchema) throws Exception {
		try {
			schemas.add(iPrpCPmainSchema);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Replaces an existing slot only; an index below zero or at or beyond getSize() raises
	 * ArrayIndexOutOfBoundsException, so this cannot grow the list.
	 */
	public void setArr(PrpCPmainSchema iPrpCPmainSchema, int index)
			throws Exception {
		try {
			schemas.setElementAt(iPrpCPmainSchema, index);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Casts the stored element back to PrpCPmainSchema; an out-of-range index raises
	 * ArrayIndexOutOfBoundsException.
	 */
	public PrpCPmainSchema getArr(int index) throws Exception {
		PrpCPmainSchema prpCmainSchema = null;
		try {
			prpCmainSchema = (PrpCPmainSchema) schemas.get(index);
			return prpCmainSchema;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * <p>
	 * Function: query 条件查询
	 * </p>
	 * <p>
	 * Description: query by iWherePart followed by iOthWherePart
	 * </p>
	 * 
	 * @param iWherePart
	 * @param iOthWherePart
	 */
	public void query(String iWherePart, String iOthWherePart)
			throws UserException, Exception {
		// This read needs no transaction; the finally block closes the pool whether or not the
		// query throws.
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			query(dbpool, iWherePart, iOthWherePart);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
	}

	/**
	 * <p>
	 * Function: query 条件查询
	 * </p>
	 * <p>
	 * Description: query by iWherePart followed by iOthWherePart
	 * </p>
	 * 
	 * @param dbpool
	 * @param iWherePart
	 * @param iOthWherePart
	 */
	public void query(DbPool dbpool, String iWherePart, String iOthWherePart)
			throws UserException, Exception {
		String strSqlStatement = "";
		DBPrpCPmain dbPrpCPmain = new DBPrpCPmain();
		initArr();
		// The two fragments are joined with no space between them, so iOthWherePart must start
		// with its own space, as in " ORDER BY PolicyNo". This path runs no row-count limit check.
		strSqlStatement = " SELECT * FROM PrpCPmainReinsIn WHERE "
				+ iWherePart + iOthWherePart;
		schemas = dbPrpCPmain.findByConditions(dbpool, strSqlStatement);
	}

	public void query(DbPool dbpool, String iWherePart, int intPageNum,
			int intPageCount) throws UserException, Exception {
		String strSqlStatement = "";
		int intStartNum = 0;
		int intEndNum = 0;
		// Pages start at 1. Example: page 3 of 10 gives start 20 and end 30, so rows 21 to 30 are
		// kept. Page 0 gives -10 and 0, which selects nothing.
		intStartNum = (intPageNum - 1) * intPageCount;
		intEndNum = intPageNum * intPageCount;
		DBPrpCPmain dbPrpCPmain = new DBPrpCPmain();
		initArr();
		String strDBType = SysConfig.getProperty("DBTYPE");
		// The Oracle form sorts in the innermost select and numbers rows with RowNum in the
		// middle, keeping those up to the end bound. The outer select drops rows up to the start
		// bound. A RowNum lower bound only works on the aliased LineNum one level out, because
		// RowNum is assigned as rows are returned. The final ORDER BY restores the order, since
		// the outer select does not keep it.
		if (strDBType.equals("ORACLE")) {
			strSqlStatement = " SELECT * FROM ( "
					+ "Select RowNum As LineNum,T.* From ( "
					+ "Select * From PrpCPmainReinsIn Where " + iWherePart
					+ " Order By PolicyNo DESC) T " + "Where RowNum<=" + intEndNum + ") "
					+ "Where LineNum>" + intStartNum
					+ " Order By PolicyNo DESC";
		} else if (strDBType.equals("DB2")) {
			// The DB2 form numbers rows with rownumber() over the same PolicyNo DESC order, then
			// applies both page bounds in the one outer filter.
			strSqlStatement = " SELECT * FROM ( "
					+ "Select rownumber() over(Order By PolicyNo DESC) As LineNum,PrpCPmainReinsIn.* From PrpCPmainReinsIn Where "
					+ iWherePart + ") T " + "Where LineNum<=" + intEndNum
					+ " And LineNum>" + intStartNum;
		}
		schemas = dbPrpCPmain.findByConditions(dbpool, strSqlStatement);
	}

	public void query(String iWherePart, int intPageNum, int intPageCount)
			throws UserException, Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			query(dbpool, iWherePart, intPageNum, intPageCount);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
	}

	/**
	 * Later elements shift down by one, so indexes read before this call are off by one past the
	 * removed slot.
	 */
	public void remove(int index) throws Exception {
		try {
			this.schemas.remove(index);
		} catch (Exception e) {
			throw e;
		}
	}

	public int getSize() throws Exception {
		return this.schemas.size();
	}

	/**
	 * The row cap comes from QUERY_LIMIT_COUNT, trimmed so surrounding spaces still parse; a value
	 * that is not an integer raises NumberFormatException.
	 */
	public void query(String iWherePart) throws UserException, Exception {
		query(iWherePart, Integer.parseInt(SysConfig
				.getProperty("QUERY_LIMIT_COUNT").trim()));
	}

	public void query(String iWherePart, int iLimitCount) throws UserException,
			Exception {
		String strSqlStatement = "";

		DBPrpCPmain dbPrpCPmain = new DBPrpCPmain();

		// A limit of zero or less skips the count. Example: a limit of 500 with 501 matching rows
		// throws UserException before initArr runs, so the previous results stay in the list.
		if (iLimitCount > 0) {
			if (dbPrpCPmain.getCount(iWherePart) > iLimitCount) {
				throw new UserException(-98, -1003,
						"BLPrpCPmainReinsIn.query");
			}
		}
		initArr();
		strSqlStatement = " SELECT * FROM PrpCPmainReinsIn WHERE "
				+ iWherePart;
		// This overload reads through findByConditions without a pool argument, unlike the DbPool
		// overloads.
		schemas = dbPrpCPmain.findByConditions(strSqlStatement);
	}

	public void query(DbPool dbpool, String iWherePart) throws UserException,
			Exception {
		query(dbpool, iWherePart, Integer.parseInt(SysConfig
				.getProperty("QUERY_LIMIT_COUNT").trim()));
	}

	public void query(DbPool dbpool, String iWherePart, int iLimitCount)
			throws UserException, Exception {
		String strSqlStatement = "";

		DBPrpCPmain dbPrpCPmain = new DBPrpCPmain();

		if (iLimitCount > 0) {
			// getCount is not given dbpool here, so the count is not tied to the caller's pool.
			if (dbPrpCPmain.getCount(iWherePart) > iLimitCount) {
				throw new UserException(-98, -1003,
						"BLPrpCPmainReinsIn.query");
			}
		}
		// The list is reset only after the limit check passes, so a rejected query does not wipe
		// the current rows.
		initArr();
		strSqlStatement = " SELECT * FROM PrpCPmainReinsIn WHERE "
				+ iWherePart;
		schemas = dbPrpCPmain.findByConditions(dbpool, strSqlStatement);
	}

	/**
	 * One DBPrpCPmain is reused: setSchema must come before each insert. Rows are inserted in list
	 * order, and an empty list inserts nothing. Commit or rollback is left to whoever owns dbpool.
	 */
	public void save(DbPool dbpool) throws Exception {
		DBPrpCPmain dbPrpCPmain = new DBPrpCPmain();
		int i = 0;
		for (i = 0; i < schemas.size(); i++) {
			dbPrpCPmain.setSchema((PrpCPmainSchema) schemas.get(i));
			dbPrpCPmain.insert(dbpool);
		}
	}

	public void save() throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			// All inserts share one transaction. If any fails, everything is rolled back before
			// the exception is rethrown, and the pool is closed afterwards in finally.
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

	public void cancel(DbPool dbpool, String iPolicyNo) throws Exception {
		String strSqlStatement = "";
		// Every row with this PolicyNo is removed; the in-memory list is not touched. Example:
		// AB'1 becomes the literal 'AB''1'. A null policy number becomes the text 'null', because
		// escapeSqlLiteral returns null and string concatenation prints it as null.
		strSqlStatement = " DELETE FROM PrpCPmainReinsIn WHERE PolicyNo= '"
				+ escapeSqlLiteral(iPolicyNo) + "'";
		dbpool.delete(strSqlStatement);
	}

	public void cancel(String iPolicyNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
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

	/**
	 * Same pattern as save(): one transaction around all row updates, rollback and rethrow on
	 * failure, close in finally.
	 */
	public void update() throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			dbpool.beginTransaction();
			this.update(dbpool);
			dbpool.commitTransaction();
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			throw e;
		} finally {
			dbpool.close();
		}
	}

	/**
	 * Each held row is pushed through DBPrpCPmain.update in list order; which rows in the table it
	 * matches is decided inside DBPrpCPmain.
	 */
	public void update(DbPool dbpool) throws Exception {
		DBPrpCPmain dbPrpCPmain = new DBPrpCPmain();
		int i = 0;
		for (i = 0; i < schemas.size(); i++) {
			dbPrpCPmain.setSchema((PrpCPmainSchema) schemas.get(i));
			dbPrpCPmain.update(dbpool);
		}
	}

	/**
	 * There is no catch here, so exceptions pass straight up, but finally still closes the pool.
	 */
	public void getData(String iPolicyNo) throws Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			this.getData(dbpool, iPolicyNo);
		} finally {
			dbpool.close();
		}
	}

	public void getData(DbPool dbpool, String iPolicyNo) throws Exception {
		String strWherePart = "";

		// A limit of 0 skips the row-count check, so every row for the policy is loaded into the
		// list.
		strWherePart = "PolicyNo= '" + escapeSqlLiteral(iPolicyNo) + "'";
		this.query(dbpool, strWherePart, 0);
	}

	// Doubles single quotes so a value can sit safely inside a quoted SQL literal
	private static String escapeSqlLiteral(String value) {
		// A null value is returned as null rather than escaped, so callers that concatenate it
		// produce the text null inside the quotes.
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

	/**
	 * Returns the live list, not a copy: changes the caller makes are what save and update later
	 * write, until the next query replaces the list.
	 */
	public Vector getSchemas() throws Exception {
		return this.schemas;
	}

	/**
	 * Builds a new row from a PrpCmainSchema but takes PolicyNo from strPolicyNo rather than from
	 * the source. The result is returned and not added to the list; call setArr to keep it. A null
	 * source raises NullPointerException on the first getter.
	 */
	public PrpCPmainSchema Evaluate(PrpCmainSchema iPrpTmainSchema,
			String strPolicyNo) throws Exception {
		PrpCPmainSchema prpCmainSchema = new PrpCPmainSchema();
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
		prpCmainSchema.setAutoTransRenewFlag(iPrpTmainSchema
				.getAutoTransRenewFlag());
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
		prpCmainSchema.setUnderWriteEndDate(iPrpTmainSchema
				.getUnderWriteEndDate());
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
		prpCmainSchema.setVisaCode(iPrpTmainSchema.getVisaCode());
		prpCmainSchema.setBusinessType(iPrpTmainSchema.getBusinessType());
		prpCmainSchema.setBusinessType1(iPrpTmainSchema.getBusinessType1());
		prpCmainSchema.setUnitCode(iPrpTmainSchema.getUnitCode());
		// StatQuantity and SumInsured go through String.valueOf before the setter; a null object
		// there becomes the text "null".
		prpCmainSchema.setStatQuantity(String.valueOf(iPrpTmainSchema
				.getStatQuantity()));
		prpCmainSchema.setStatUnitCode(iPrpTmainSchema.getStatUnitCode());
		prpCmainSchema.setSumInsured(String.valueOf(iPrpTmainSchema
				.getSumInsured()));
		return prpCmainSchema;
	}

	/**
	 * Overwrites PolicyNo on every held row in place; an empty list is left unchanged. Call this
	 * after the list is filled and before save, so all inserts carry the new number.
	 */
	public void setPolicyNo(String iPolicyNo) throws Exception {
		int i = 0;
		PrpCPmainSchema prpCmainSchema = null;
		for (i = 0; i < schemas.size(); i++) {
			prpCmainSchema = new PrpCPmainSchema();
			prpCmainSchema = (PrpCPmainSchema) schemas.get(i);
			prpCmainSchema.setPolicyNo(iPolicyNo);
			schemas.set(i, prpCmainSchema);
		}
	}

	/**
	 * Same field copy as Evaluate, but from a PrpPmainSchema, with PolicyNo taken from the source
	 * row itself.
	 */
	public PrpCPmainSchema PEvaluateC(PrpPmainSchema iPrpPmainSchema)
			throws Exception {
		PrpCPmainSchema prpCmainSchema = new PrpCPmainSchema();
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
		prpCmainSchema.setAutoTransRenewFlag(iPrpPmainSchema
				.getAutoTransRenewFlag());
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
		prpCmainSchema.setUnderWriteEndDate(iPrpPmainSchema
				.getUnderWriteEndDate());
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
		prpCmainSchema.setVisaCode(iPrpPmainSchema.getVisaCode());
		prpCmainSchema.setBusinessType(iPrpPmainSchema.getBusinessType());
		prpCmainSchema.setBusinessType1(iPrpPmainSchema.getBusinessType1());
		prpCmainSchema.setUnitCode(iPrpPmainSchema.getUnitCode());
		// As in Evaluate, the two quantity fields are converted with String.valueOf before being
		// set.
		prpCmainSchema.setStatQuantity(String.valueOf(iPrpPmainSchema
				.getStatQuantity()));
		prpCmainSchema.setStatUnitCode(iPrpPmainSchema.getStatUnitCode());
		prpCmainSchema.setSumInsured(String.valueOf(iPrpPmainSchema
				.getSumInsured()));
		return prpCmainSchema;
	}

	/**
	 * Opens and closes its own pool around querySum; the totals replace the current list.
	 */
	public void querySum(String iWherePart) throws UserException, Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			querySum(dbpool, iWherePart);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
	}

	public void querySum(DbPool dbpool, String iWherePart)
			throws UserException, Exception {
		String strSqlStatement = "";
		DBPrpCPmain dbPrpCPmain = new DBPrpCPmain();
		initArr();
		// With no GROUP BY in the fragment, this returns one totals row over all matches, read by
		// findSumByConditions rather than findByConditions.
		strSqlStatement = " SELECT sum(SumAmount) as SumAmount,sum(SumPremium) as SumPremium FROM PrpCPmainReinsIn WHERE "
				+ iWherePart;
		schemas = dbPrpCPmain.findSumByConditions(dbpool, strSqlStatement);
	}

	public void querySum1(String iWherePart) throws UserException, Exception {
		DbPool dbpool = new DbPool();
		dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		try {
			querySum1(dbpool, iWherePart);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
	}

	/**
	 * Like querySum, but also selects Currency and StartDate next to the sums.
	 */
	public void querySum1(DbPool dbpool, String iWherePart)
			throws UserException, Exception {
		String strSqlStatement = "";
		DBPrpCPmain dbPrpCPmain = new DBPrpCPmain();
		initArr();
		// Because Currency and StartDate sit beside aggregates, standard SQL needs iWherePart to
		// end with a GROUP BY on both. The result is then one row per currency and start date.
		strSqlStatement = " SELECT sum(SumAmount) as SumAmount,sum(SumPremium) as SumPremium,Currency,StartDate FROM PrpCPmainReinsIn WHERE "
				+ iWherePart;
		schemas = dbPrpCPmain.findSum1ByConditions(dbpool, strSqlStatement);
	}

	public static void main(String arg[]) {

	}
}
