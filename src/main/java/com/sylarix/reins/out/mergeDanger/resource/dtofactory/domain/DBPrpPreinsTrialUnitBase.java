/*
 * Maps rows of the PrpPreinsTrialUnit table to and from PrpPreinsTrialUnitDto objects through a
 * DBManager given at construction. It supports single and batch insert, update and delete by a
 * five-column key, lookup by that key, search by caller conditions with optional paging, delete by
 * conditions and a count. Every statement-based method calls the shared dbManager in the same
 * order: build the SQL text, optionally log a readable copy, call prepareStatement, bind each
 * placeholder by position, then execute. The condition-based methods instead hand a raw WHERE
 * fragment straight to executeQuery or executeUpdate with nothing bound. The key columns
 * unitCertiNo, certiType, endorseNo, dangerNo and serialNo are the WHERE clause of delete, update
 * and findByPrimaryKey.
 */
package com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpPreinsTrialUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Keeps no per-call state in fields; each method builds its own SQL in a local buffer, so the only
 * thing shared between calls is the manager and the statement it currently holds.
 */
public class DBPrpPreinsTrialUnitBase {
	/**
	 * All reads and writes go through this manager, and only the constructor assigns it. A null
	 * passed there shows up as a NullPointerException on the first data call, not at construction.
	 * It is protected so subclasses can issue their own statements on the same manager.
	 */
	protected DBManager dbManager = null;

	/**
	 * Shared by all instances; only the debug level is used. Each method checks isDebugEnabled
	 * first, so the log text, which copies every bound value, is built only when it will be
	 * written.
	 */
	private static Logger logger = Logger.getLogger(DBPrpPreinsTrialUnitBase.class);

	/**
	 * Takes the manager as given; its connection and transaction settings govern every statement
	 * this class runs, including when inserts and updates become visible.
	 */
	public DBPrpPreinsTrialUnitBase(DBManager aDBManager) {
		dbManager = aDBManager;
	}

	/**
	 * Inserts one DTO as a new row with a single prepared INSERT. The column list, the placeholder
	 * string and the numbered set calls must stay aligned position by position. Adding a column
	 * means touching all three, and the matching column in the select lists and result-set readers
	 * below.
	 */
	public void insert(PrpPreinsTrialUnitDto aPrpPreinsTrialUnitDto) throws Exception {
		StringBuffer sql = new StringBuffer(200);

		sql.append("INSERT INTO PrpPreinsTrialUnit (");
		sql.append("unitCertiNo,");
		sql.append("endorseCertiNo,");
		sql.append("certiType,");
		sql.append("endorseNo,");
		sql.append("policyNo,");
		sql.append("dangerNo,");
		sql.append("serialNo,");
		sql.append("dangerDesc,");
		sql.append("reinsMode,");
		sql.append("treatyNo,");
		sql.append("sectionNo,");
		sql.append("shareRate,");
		sql.append("currency,");
		sql.append("amount,");
		sql.append("premium,");
		sql.append("commission,");
		sql.append("chgAmount,");
		sql.append("chgPremium,");
		sql.append("chgCommission,");
		sql.append("flag,");
		sql.append("limitAmount,");
		sql.append("chgLimitAmount,");
		sql.append("acceptanceAmount,");
		sql.append("acceptanceChgAmount, ");
		sql.append("noTaxPremium,");
		sql.append("taxFee, ");
		sql.append("chgNoTaxPremium, ");
		sql.append("chgTaxFee, ");
		sql.append("dangerdesc ");
		sql.append(") ");

		// Builds a human-readable form of the statement only for the log, with each value written
		// inline. String fields are wrapped in single quotes and numeric fields appended bare, so
		// a null string prints as 'null'. This text is never executed and cannot change what is
		// stored.
		if (logger.isDebugEnabled()) {
			// Sized at four times the column-list length so the inlined values usually fit without
			// growing the buffer. StringBuffer still grows if they do not.
			StringBuffer debugSql = new StringBuffer(sql.length() * 4);
			debugSql.append(sql.toString());
			debugSql.append("VALUES(");
			debugSql.append("'").append(aPrpPreinsTrialUnitDto.getUnitCertiNo()).append("',");
			debugSql.append("'").append(aPrpPreinsTrialUnitDto.getEndorseCertiNo()).append("',");
			debugSql.append("'").append(aPrpPreinsTrialUnitDto.getCertiType()).append("',");
			debugSql.append("'").append(aPrpPreinsTrialUnitDto.getEndorseNo()).append("',");
			debugSql.append("'").append(aPrpPreinsTrialUnitDto.getPolicyNo()).append("',");
			debugSql.append("").append(aPrpPreinsTrialUnitDto.getDangerNo()).append(",");
			debugSql.append("").append(aPrpPreinsTrialUnitDto.getSerialNo()).append(",");
			debugSql.append("'").append(aPrpPreinsTrialUnitDto.getDangerDesc()).append("',");
			debugSql.append("'").append(aPrpPreinsTrialUnitDto.getReinsMode()).append("',");
			debugSql.append("'").append(aPrpPreinsTrialUnitDto.getTreatyNo()).append("',");
			debugSql.append("'").append(aPrpPreinsTrialUnitDto.getSectionNo()).append("',");
			debugSql.append("").append(aPrpPreinsTrialUnitDto.getShareRate()).append(",");
			debugSql.append("'").append(aPrpPreinsTrialUnitDto.getCurrency()).append("',");
			debugSql.append("").append(aPrpPreinsTrialUnitDto.getAmount()).append(",");
			debugSql.append("").append(aPrpPreinsTrialUnitDto.getPremium()).append(",");
			debugSql.append("").append(aPrpPreinsTrialUnitDto.getCommission()).append(",");
			debugSql.append("").append(aPrpPreinsTrialUnitDto.getChgAmount()).append(",");
			debugSql.append("").append(aPrpPreinsTrialUnitDto.getChgPremium()).append(",");
			debugSql.append("").append(aPrpPreinsTrialUnitDto.getChgCommission()).append(",");
			debugSql.append("'").append(aPrpPreinsTrialUnitDto.getFlag()).append("',");
			debugSql.append("").append(aPrpPreinsTrialUnitDto.getLimitAmount()).append(",");
			debugSql.append("").append(aPrpPreinsTrialUnitDto.getChgLimitAmount()).append(",");
			debugSql.append("").append(aPrpPreinsTrialUnitDto.getAcceptanceAmount()).append(",");
			debugSql.append("").append(aPrpPreinsTrialUnitDto.getAcceptanceChgAmount()).append(",");
			debugSql.append("").append(aPrpPreinsTrialUnitDto.getDangerDesc()).append(")");
			logger.debug(debugSql.toString());
		}
		// Appended only after the log copy was taken, so the executed text and the logged text
		// share the column list but not the VALUES part. The question-mark count, 29 here, must
		// equal the number of listed columns and the highest index bound below.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Must come before any set call. The set calls bind by 1-based position into the statement
		// prepared here, and a later prepareStatement on the same manager would replace it.
		dbManager.prepareStatement(sql.toString());

		dbManager.setString(1, aPrpPreinsTrialUnitDto.getUnitCertiNo());
		dbManager.setString(2, aPrpPreinsTrialUnitDto.getEndorseCertiNo());
		dbManager.setString(3, aPrpPreinsTrialUnitDto.getCertiType());
		dbManager.setString(4, aPrpPreinsTrialUnitDto.getEndorseNo());
		dbManager.setString(5, aPrpPreinsTrialUnitDto.getPolicyNo());
		// dangerNo and serialNo are bound as integers, as are the same key parts in delete, update
		// and findByPrimaryKey. The other identifiers are strings and the amounts and rates are
		// doubles.
		dbManager.setInt(6, aPrpPreinsTrialUnitDto.getDangerNo());
		dbManager.setInt(7, aPrpPreinsTrialUnitDto.getSerialNo());
		dbManager.setString(8, aPrpPreinsTrialUnitDto.getDangerDesc());
		dbManager.setString(9, aPrpPreinsTrialUnitDto.getReinsMode());
		dbManager.setString(10, aPrpPreinsTrialUnitDto.getTreatyNo());
		dbManager.setString(11, aPrpPreinsTrialUnitDto.getSectionNo());
		dbManager.setDouble(12, aPrpPreinsTrialUnitDto.getShareRate());
		dbManager.setString(13, aPrpPreinsTrialUnitDto.getCurrency());
		dbManager.setDouble(14, aPrpPreinsTrialUnitDto.getAmount());
		dbManager.setDouble(15, aPrpPreinsTrialUnitDto.getPremium());
		dbManager.setDouble(16, aPrpPreinsTrialUnitDto.getCommission());
		dbManager.setDouble(17, aPrpPreinsTrialUnitDto.getChgAmount());
		dbManager.setDouble(18, aPrpPreinsTrialUnitDto.getChgPremium());
		dbManager.setDouble(19, aPrpPreinsTrialUnitDto.getChgCommission());
		dbManager.setString(20, aPrpPreinsTrialUnitDto.getFlag());
		dbManager.setDouble(21, aPrpPreinsTrialUnitDto.getLimitAmount());
		dbManager.setDouble(22, aPrpPreinsTrialUnitDto.getChgLimitAmount());
		dbManager.setDouble(23, aPrpPreinsTrialUnitDto.getAcceptanceAmount());
		dbManager.setDouble(24, aPrpPreinsTrialUnitDto.getAcceptanceChgAmount());
		dbManager.setDouble(25, aPrpPreinsTrialUnitDto.getNoTaxPremium());
		dbManager.setDouble(26, aPrpPreinsTrialUnitDto.getTaxFee());
		dbManager.setDouble(27, aPrpPreinsTrialUnitDto.getChgNoTaxPremium());
		dbManager.setDouble(28, aPrpPreinsTrialUnitDto.getChgTaxFee());
		dbManager.setString(29, aPrpPreinsTrialUnitDto.getDangerDesc());
		// Runs the single insert. A failure, such as a duplicate key, propagates to the caller as
		// an exception; nothing here catches it.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Inserts every DTO in the collection using one prepared statement and one batch execution
	 * instead of a statement per row. Each element must be a PrpPreinsTrialUnitDto, or the cast
	 * inside the loop throws ClassCastException partway through, after earlier rows were queued.
	 */
	public void insertAll(Collection aCollection) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		PrpPreinsTrialUnitDto aPrpPreinsTrialUnitDto;
		Iterator iterator;

		sql.append("INSERT INTO PrpPreinsTrialUnit (");
		sql.append("unitCertiNo,");
		sql.append("endorseCertiNo,");
		sql.append("certiType,");
		sql.append("endorseNo,");
		sql.append("policyNo,");
		sql.append("dangerNo,");
		sql.append("serialNo,");
		sql.append("dangerDesc,");
		sql.append("reinsMode,");
		sql.append("treatyNo,");
		sql.append("sectionNo,");
		sql.append("shareRate,");
		sql.append("currency,");
		sql.append("amount,");
		sql.append("premium,");
		sql.append("commission,");
		sql.append("chgAmount,");
		sql.append("chgPremium,");
		sql.append("chgCommission,");
		sql.append("flag,");
		sql.append("limitAmount,");
		sql.append("chgLimitAmount,");
		sql.append("acceptanceAmount,");
		sql.append("acceptanceChgAmount, ");
		sql.append("noTaxPremium,");
		sql.append("taxFee, ");
		sql.append("chgNoTaxPremium, ");
		sql.append("chgTaxFee ");
		sql.append(") ");
		// Twenty-eight columns and twenty-eight placeholders. The set calls in the loop use
		// positions 1 through 28 in the same order as this list.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Logs only the statement template. Per-row values are never logged in batch mode.
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		// Prepared once before the loop; each iteration rebinds the same statement rather than
		// preparing a new one.
		dbManager.prepareStatement(sql.toString());

		// Iterates with a raw Iterator, so element type is checked only by the cast on the next
		// line.
		for (iterator = aCollection.iterator(); iterator.hasNext();) {
			aPrpPreinsTrialUnitDto = (PrpPreinsTrialUnitDto) iterator.next();

			dbManager.setString(1, aPrpPreinsTrialUnitDto.getUnitCertiNo());
			dbManager.setString(2, aPrpPreinsTrialUnitDto.getEndorseCertiNo());
			dbManager.setString(3, aPrpPreinsTrialUnitDto.getCertiType());
			dbManager.setString(4, aPrpPreinsTrialUnitDto.getEndorseNo());
			dbManager.setString(5, aPrpPreinsTrialUnitDto.getPolicyNo());
			dbManager.setInt(6, aPrpPreinsTrialUnitDto.getDangerNo());
			dbManager.setInt(7, aPrpPreinsTrialUnitDto.getSerialNo());
			dbManager.setString(8, aPrpPreinsTrialUnitDto.getDangerDesc());
			dbManager.setString(9, aPrpPreinsTrialUnitDto.getReinsMode());
			dbManager.setString(10, aPrpPreinsTrialUnitDto.getTreatyNo());
			dbManager.setString(11, aPrpPreinsTrialUnitDto.getSectionNo());
			dbManager.setDouble(12, aPrpPreinsTrialUnitDto.getShareRate());
			dbManager.setString(13, aPrpPreinsTrialUnitDto.getCurrency());
			dbManager.setDouble(14, aPrpPreinsTrialUnitDto.getAmount());
			dbManager.setDouble(15, aPrpPreinsTrialUnitDto.getPremium());
			dbManager.setDouble(16, aPrpPreinsTrialUnitDto.getCommission());
			dbManager.setDouble(17, aPrpPreinsTrialUnitDto.getChgAmount());
			dbManager.setDouble(18, aPrpPreinsTrialUnitDto.getChgPremium());
			dbManager.setDouble(19, aPrpPreinsTrialUnitDto.getChgCommission());
			dbManager.setString(20, aPrpPreinsTrialUnitDto.getFlag());
			dbManager.setDouble(21, aPrpPreinsTrialUnitDto.getLimitAmount());
			dbManager.setDouble(22, aPrpPreinsTrialUnitDto.getChgLimitAmount());
			dbManager.setDouble(23, aPrpPreinsTrialUnitDto.getAcceptanceAmount());
			dbManager.setDouble(24, aPrpPreinsTrialUnitDto.getAcceptanceChgAmount());
			dbManager.setDouble(25, aPrpPreinsTrialUnitDto.getNoTaxPremium());
			dbManager.setDouble(26, aPrpPreinsTrialUnitDto.getTaxFee());
			dbManager.setDouble(27, aPrpPreinsTrialUnitDto.getChgNoTaxPremium());
			dbManager.setDouble(28, aPrpPreinsTrialUnitDto.getChgTaxFee());
			// Queues the values currently bound as one batch entry. The next iteration overwrites
			// every position 1 to 28 before queuing again, so no value leaks from one row into the
			// next.
			dbManager.addBatch();
		}

		// Sends all queued rows together. For an empty collection nothing was queued, and the
		// batch runs with zero entries.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Deletes the row matching all five key parts. The arguments are bound in the same order as
	 * the WHERE clause: unitCertiNo, certiType, endorseNo, dangerNo, serialNo.
	 */
	public void delete(String unitCertiNo, String certiType, String endorseNo, int dangerNo, int serialNo) throws Exception {
		StringBuffer sql = new StringBuffer(100);

		sql.append("DELETE FROM PrpPreinsTrialUnit ");

		// The log shows the key values inline, quoted for strings and bare for the two integers.
		// It is built from the base text before the placeholder WHERE clause is added.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSql = new StringBuffer(sql.length() * 4);
			debugSql.append(sql.toString());
			debugSql.append("WHERE ");
			debugSql.append("unitCertiNo=").append("'").append(unitCertiNo).append("' AND ");
			debugSql.append("certiType=").append("'").append(certiType).append("' AND ");
			debugSql.append("endorseNo=").append("'").append(endorseNo).append("' AND ");
			debugSql.append("dangerNo=").append("").append(dangerNo).append(" AND ");
			debugSql.append("serialNo=").append("").append(serialNo).append("");
			logger.debug(debugSql.toString());
		}

		// All five comparisons are joined with AND, so a row is removed only when every key part
		// matches.
		sql.append("WHERE ");
		sql.append("unitCertiNo = ? And ");
		sql.append("certiType = ? And ");
		sql.append("endorseNo = ? And ");
		sql.append("dangerNo = ? And ");
		sql.append("serialNo = ?");

		dbManager.prepareStatement(sql.toString());

		dbManager.setString(1, unitCertiNo);
		dbManager.setString(2, certiType);
		dbManager.setString(3, endorseNo);
		dbManager.setInt(4, dangerNo);
		dbManager.setInt(5, serialNo);
		// The affected-row count is not returned. Deleting a key that does not exist completes
		// without error here.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Rewrites every non-key column of the row identified by the DTO's five key fields. The key
	 * fields themselves are never changed, so moving a row to a new key needs delete plus insert.
	 */
	public void update(PrpPreinsTrialUnitDto aPrpPreinsTrialUnitDto) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("UPDATE PrpPreinsTrialUnit SET ");
		sql.append("endorseCertiNo = ?, ");
		sql.append("policyNo = ?, ");
		sql.append("dangerDesc = ?, ");
		sql.append("reinsMode = ?, ");
		sql.append("treatyNo = ?, ");
		sql.append("sectionNo = ?, ");
		sql.append("shareRate = ?, ");
		sql.append("currency = ?, ");
		sql.append("amount = ?, ");
		sql.append("premium = ?, ");
		sql.append("commission = ?, ");
		sql.append("chgAmount = ?, ");
		sql.append("chgPremium = ?, ");
		sql.append("chgCommission = ?, ");
		sql.append("flag = ?, ");
		sql.append("limitAmount = ?, ");
		sql.append("chgLimitAmount = ?, ");
		sql.append("acceptanceAmount = ?, ");
		sql.append("acceptanceChgAmount = ?, ");
		sql.append("noTaxPremium= ?,");
		sql.append("taxFee= ?, ");
		sql.append("chgNoTaxPremium= ?, ");
		// The SET list ends here with 23 assignments. Positions 1 to 23 below bind these in order,
		// and positions 24 to 28 bind the WHERE key that follows.
		sql.append("chgTaxFee = ? ");

		// The log line is assembled independently of the executed SQL, field by field from the
		// DTO. Only the SQL built in sql is prepared and run.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSql = new StringBuffer(sql.length() * 4);
			debugSql.append("UPDATE PrpPreinsTrialUnit SET ");

			debugSql.append("endorseCertiNo = " + "'" + aPrpPreinsTrialUnitDto.getEndorseCertiNo() + "'" + ", ");
			debugSql.append("policyNo = " + "'" + aPrpPreinsTrialUnitDto.getPolicyNo() + "'" + ", ");
			debugSql.append("dangerDesc = " + "'" + aPrpPreinsTrialUnitDto.getDangerDesc() + "'" + ", ");
			debugSql.append("reinsMode = " + "'" + aPrpPreinsTrialUnitDto.getReinsMode() + "'" + ", ");
			debugSql.append("treatyNo = " + "'" + aPrpPreinsTrialUnitDto.getTreatyNo() + "'" + ", ");
			debugSql.append("sectionNo = " + "'" + aPrpPreinsTrialUnitDto.getSectionNo() + "'" + ", ");
			debugSql.append("shareRate = " + "" + aPrpPreinsTrialUnitDto.getShareRate() + "" + ", ");
			debugSql.append("currency = " + "'" + aPrpPreinsTrialUnitDto.getCurrency() + "'" + ", ");
			debugSql.append("amount = " + "" + aPrpPreinsTrialUnitDto.getAmount() + "" + ", ");
			debugSql.append("premium = " + "" + aPrpPreinsTrialUnitDto.getPremium() + "" + ", ");
			debugSql.append("commission = " + "" + aPrpPreinsTrialUnitDto.getCommission() + "" + ", ");
			debugSql.append("chgAmount = " + "" + aPrpPreinsTrialUnitDto.getChgAmount() + "" + ", ");
			debugSql.append("chgPremium = " + "" + aPrpPreinsTrialUnitDto.getChgPremium() + "" + ", ");
			debugSql.append("chgCommission = " + "" + aPrpPreinsTrialUnitDto.getChgCommission() + "" + ", ");
			debugSql.append("flag = " + "'" + aPrpPreinsTrialUnitDto.getFlag() + "'" + ", ");
			debugSql.append("limitAmount = " + "" + aPrpPreinsTrialUnitDto.getLimitAmount() + "" + ", ");
			debugSql.append("chgLimitAmount = " + "" + aPrpPreinsTrialUnitDto.getChgLimitAmount() + "" + ", ");
			debugSql.append("acceptanceAmount = " + "" + aPrpPreinsTrialUnitDto.getAcceptanceAmount() + "" + ", ");
			debugSql.append("acceptanceChgAmount = " + "" + aPrpPreinsTrialUnitDto.getAcceptanceChgAmount() + "" + ", ");
			debugSql.append("WHERE ");
			debugSql.append("unitCertiNo=").append("'").append(aPrpPreinsTrialUnitDto.getUnitCertiNo()).append("' AND ");
			debugSql.append("certiType=").append("'").append(aPrpPreinsTrialUnitDto.getCertiType()).append("' AND ");
			debugSql.append("endorseNo=").append("'").append(aPrpPreinsTrialUnitDto.getEndorseNo()).append("' AND ");
			debugSql.append("dangerNo=").append("").append(aPrpPreinsTrialUnitDto.getDangerNo()).append(" AND ");
			debugSql.append("serialNo=").append("").append(aPrpPreinsTrialUnitDto.getSerialNo()).append("");
			logger.debug(debugSql.toString());
		}

		// Appended after the SET list so the key placeholders come last. That is why the key
		// values are bound at the highest positions.
		sql.append("WHERE ");
		sql.append("unitCertiNo = ? And ");
		sql.append("certiType = ? And ");
		sql.append("endorseNo = ? And ");
		sql.append("dangerNo = ? And ");
		sql.append("serialNo = ?");

		dbManager.prepareStatement(sql.toString());

		// Binding starts with the SET values in SET-list order, not table order. endorseCertiNo is
		// position 1 here, while it is position 2 in insert.
		dbManager.setString(1, aPrpPreinsTrialUnitDto.getEndorseCertiNo());
		dbManager.setString(2, aPrpPreinsTrialUnitDto.getPolicyNo());
		dbManager.setString(3, aPrpPreinsTrialUnitDto.getDangerDesc());
		dbManager.setString(4, aPrpPreinsTrialUnitDto.getReinsMode());
		dbManager.setString(5, aPrpPreinsTrialUnitDto.getTreatyNo());
		dbManager.setString(6, aPrpPreinsTrialUnitDto.getSectionNo());
		dbManager.setDouble(7, aPrpPreinsTrialUnitDto.getShareRate());
		dbManager.setString(8, aPrpPreinsTrialUnitDto.getCurrency());
		dbManager.setDouble(9, aPrpPreinsTrialUnitDto.getAmount());
		dbManager.setDouble(10, aPrpPreinsTrialUnitDto.getPremium());
		dbManager.setDouble(11, aPrpPreinsTrialUnitDto.getCommission());
		dbManager.setDouble(12, aPrpPreinsTrialUnitDto.getChgAmount());
		dbManager.setDouble(13, aPrpPreinsTrialUnitDto.getChgPremium());
		dbManager.setDouble(14, aPrpPreinsTrialUnitDto.getChgCommission());
		dbManager.setString(15, aPrpPreinsTrialUnitDto.getFlag());
		dbManager.setDouble(16, aPrpPreinsTrialUnitDto.getLimitAmount());
		dbManager.setDouble(17, aPrpPreinsTrialUnitDto.getChgLimitAmount());
		dbManager.setDouble(18, aPrpPreinsTrialUnitDto.getAcceptanceAmount());
		dbManager.setDouble(19, aPrpPreinsTrialUnitDto.getAcceptanceChgAmount());
		dbManager.setDouble(20, aPrpPreinsTrialUnitDto.getNoTaxPremium());
		dbManager.setDouble(21, aPrpPreinsTrialUnitDto.getTaxFee());
		dbManager.setDouble(22, aPrpPreinsTrialUnitDto.getChgNoTaxPremium());
		dbManager.setDouble(23, aPrpPreinsTrialUnitDto.getChgTaxFee());
		// The key parts come last, at positions 24 to 28, matching the WHERE clause order
		// unitCertiNo, certiType, endorseNo, dangerNo, serialNo.
		dbManager.setString(24, aPrpPreinsTrialUnitDto.getUnitCertiNo());
		dbManager.setString(25, aPrpPreinsTrialUnitDto.getCertiType());
		dbManager.setString(26, aPrpPreinsTrialUnitDto.getEndorseNo());
		dbManager.setInt(27, aPrpPreinsTrialUnitDto.getDangerNo());
		dbManager.setInt(28, aPrpPreinsTrialUnitDto.getSerialNo());
		// The number of rows changed is not returned. A DTO whose key matches no row updates
		// nothing and raises no error from this method.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Returns the row with the given five-part key as a DTO, or null when no row matches. Column
	 * positions read back are 1 to 28 in the order of the select list.
	 */
	public PrpPreinsTrialUnitDto findByPrimaryKey(String unitCertiNo, String certiType, String endorseNo, int dangerNo, int serialNo) throws Exception {
		StringBuffer sql = new StringBuffer(200);

		sql.append("SELECT ");
		sql.append("unitCertiNo,");
		sql.append("endorseCertiNo,");
		sql.append("certiType,");
		sql.append("endorseNo,");
		sql.append("policyNo,");
		sql.append("dangerNo,");
		sql.append("serialNo,");
		sql.append("dangerDesc,");
		sql.append("reinsMode,");
		sql.append("treatyNo,");
		sql.append("sectionNo,");
		sql.append("shareRate,");
		sql.append("currency,");
		sql.append("amount,");
		sql.append("premium,");
		sql.append("commission,");
		sql.append("chgAmount,");
		sql.append("chgPremium,");
		sql.append("chgCommission,");
		sql.append("flag,");
		sql.append("limitAmount,");
		sql.append("chgLimitAmount,");
		sql.append("acceptanceAmount,");
		sql.append("acceptanceChgAmount, ");
		sql.append("noTaxPremium,");
		sql.append("taxFee, ");
		sql.append("chgNoTaxPremium, ");
		sql.append("chgTaxFee ");
		sql.append("FROM PrpPreinsTrialUnit ");

		// Logs the select with the key values written inline before the placeholder WHERE clause
		// is appended to sql.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSql = new StringBuffer(sql.length() * 4);
			debugSql.append(sql.toString());
			debugSql.append("WHERE ");
			debugSql.append("unitCertiNo=").append("'").append(unitCertiNo).append("' AND ");
			debugSql.append("certiType=").append("'").append(certiType).append("' AND ");
			debugSql.append("endorseNo=").append("'").append(endorseNo).append("' AND ");
			debugSql.append("dangerNo=").append("").append(dangerNo).append(" AND ");
			debugSql.append("serialNo=").append("").append(serialNo).append("");
			logger.debug(debugSql.toString());
		}

		sql.append("WHERE ");
		sql.append("unitCertiNo = ? And ");
		sql.append("certiType = ? And ");
		sql.append("endorseNo = ? And ");
		sql.append("dangerNo = ? And ");
		sql.append("serialNo = ?");

		dbManager.prepareStatement(sql.toString());

		dbManager.setString(1, unitCertiNo);
		dbManager.setString(2, certiType);
		dbManager.setString(3, endorseNo);
		dbManager.setInt(4, dangerNo);
		dbManager.setInt(5, serialNo);
		// Runs the prepared query built from the bound key; the result set is read once and then
		// closed.
		ResultSet rs = dbManager.executePreparedQuery();

		PrpPreinsTrialUnitDto aPrpPreinsTrialUnitDto = null;
		// Only the first row is read. The full key is expected to match at most one row, and any
		// further rows would be ignored.
		if (rs.next()) {
			aPrpPreinsTrialUnitDto = new PrpPreinsTrialUnitDto();
			aPrpPreinsTrialUnitDto.setUnitCertiNo(dbManager.getString(rs, 1));
			aPrpPreinsTrialUnitDto.setEndorseCertiNo(dbManager.getString(rs, 2));
			aPrpPreinsTrialUnitDto.setCertiType(dbManager.getString(rs, 3));
			aPrpPreinsTrialUnitDto.setEndorseNo(dbManager.getString(rs, 4));
			aPrpPreinsTrialUnitDto.setPolicyNo(dbManager.getString(rs, 5));
			aPrpPreinsTrialUnitDto.setDangerNo(dbManager.getInt(rs, 6));
			aPrpPreinsTrialUnitDto.setSerialNo(dbManager.getInt(rs, 7));
			aPrpPreinsTrialUnitDto.setDangerDesc(dbManager.getString(rs, 8));
			aPrpPreinsTrialUnitDto.setReinsMode(dbManager.getString(rs, 9));
			aPrpPreinsTrialUnitDto.setTreatyNo(dbManager.getString(rs, 10));
			aPrpPreinsTrialUnitDto.setSectionNo(dbManager.getString(rs, 11));
			// Result columns are read by position, so the getter indexes must follow the SELECT
			// list exactly; reordering that list without renumbering would load values into the
			// wrong fields.
			aPrpPreinsTrialUnitDto.setShareRate(dbManager.getDouble(rs, 12));
			aPrpPreinsTrialUnitDto.setCurrency(dbManager.getString(rs, 13));
			aPrpPreinsTrialUnitDto.setAmount(dbManager.getDouble(rs, 14));
			aPrpPreinsTrialUnitDto.setPremium(dbManager.getDouble(rs, 15));
			aPrpPreinsTrialUnitDto.setCommission(dbManager.getDouble(rs, 16));
			aPrpPreinsTrialUnitDto.setChgAmount(dbManager.getDouble(rs, 17));
			aPrpPreinsTrialUnitDto.setChgPremium(dbManager.getDouble(rs, 18));
			aPrpPreinsTrialUnitDto.setChgCommission(dbManager.getDouble(rs, 19));
			aPrpPreinsTrialUnitDto.setFlag(dbManager.getString(rs, 20));
			aPrpPreinsTrialUnitDto.setLimitAmount(dbManager.getDouble(rs, 21));
			aPrpPreinsTrialUnitDto.setChgLimitAmount(dbManager.getDouble(rs, 22));
			aPrpPreinsTrialUnitDto.setAcceptanceAmount(dbManager.getDouble(rs, 23));
			aPrpPreinsTrialUnitDto.setAcceptanceChgAmount(dbManager.getDouble(rs, 24));
			aPrpPreinsTrialUnitDto.setNoTaxPremium(dbManager.getDouble(rs, 25));
			aPrpPreinsTrialUnitDto.setTaxFee(dbManager.getDouble(rs, 26));
			aPrpPreinsTrialUnitDto.setChgNoTaxPremium(dbManager.getDouble(rs, 27));
			aPrpPreinsTrialUnitDto.setChgTaxFee(dbManager.getDouble(rs, 28));
		}
		// Closed after reading so the cursor is released before the DTO, or null, is returned.
		rs.close();

		return aPrpPreinsTrialUnitDto;
	}

	/**
	 * Selects rows matching a caller-written WHERE fragment and returns them as DTOs in result-set
	 * order. pageNo and rowsPerPage pick one page, and a pageNo of 0 returns every matching row.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		PrpPreinsTrialUnitDto aPrpPreinsTrialUnitDto;
		int intCount = 0;

		sql.append("SELECT ");
		sql.append("unitCertiNo,");
		sql.append("endorseCertiNo,");
		sql.append("certiType,");
		sql.append("endorseNo,");
		sql.append("policyNo,");
		sql.append("dangerNo,");
		sql.append("serialNo,");
		sql.append("dangerDesc,");
		sql.append("reinsMode,");
		sql.append("treatyNo,");
		sql.append("sectionNo,");
		sql.append("shareRate,");
		sql.append("currency,");
		sql.append("amount,");
		sql.append("premium,");
		sql.append("commission,");
		sql.append("chgAmount,");
		sql.append("chgPremium,");
		sql.append("chgCommission,");
		sql.append("flag,");
		sql.append("limitAmount,");
		sql.append("chgLimitAmount,");
		sql.append("acceptanceAmount,");
		sql.append("acceptanceChgAmount, ");
		sql.append("noTaxPremium,");
		sql.append("taxFee, ");
		sql.append("chgNoTaxPremium, ");
		sql.append("chgTaxFee, ");
		sql.append("dangerdesc ");
		sql.append("FROM PrpPreinsTrialUnit WHERE ");
		// The conditions text is appended verbatim after WHERE and nothing is bound. The caller
		// must pass a complete predicate; any ORDER BY it includes decides which rows land on
		// which page.
		sql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		// Executed as plain text through executeQuery rather than a prepared statement, since the
		// fragment may contain anything.
		ResultSet rs = dbManager.executeQuery(sql.toString());

		// Skips whole earlier pages before reading. For pageNo 3 and rowsPerPage 10, locate moves
		// past (3 - 1) * 10 = 20 rows, so reading starts at the 21st. Pages 0 and 1 start at the
		// first row.
		if (pageNo > 1)
			dbManager.locate(rs, (pageNo - 1) * rowsPerPage);

		// rowsPerPage is only an initial capacity here. A zero value from the one-argument
		// overload is allowed, but a negative one makes ArrayList throw IllegalArgumentException.
		Collection c = new ArrayList(rowsPerPage);
		aPrpPreinsTrialUnitDto = null;
		// The add sits in the loop's update clause, so it runs after each full body and stores the
		// DTO just filled. When the break fires, the update clause is skipped and no extra element
		// is added.
		for (; rs.next(); c.add(aPrpPreinsTrialUnitDto)) {
			intCount++;
			// Stops once a page is full. With rowsPerPage 10 the eleventh row read gives intCount
			// 11 and ends the loop, so exactly 10 DTOs are returned. With pageNo 0 this test never
			// passes, and every remaining row is read.
			if (pageNo > 0 && intCount > rowsPerPage)
				break;

			aPrpPreinsTrialUnitDto = new PrpPreinsTrialUnitDto();
			aPrpPreinsTrialUnitDto.setUnitCertiNo(dbManager.getString(rs, 1));
			aPrpPreinsTrialUnitDto.setEndorseCertiNo(dbManager.getString(rs, 2));
			aPrpPreinsTrialUnitDto.setCertiType(dbManager.getString(rs, 3));
			aPrpPreinsTrialUnitDto.setEndorseNo(dbManager.getString(rs, 4));
			aPrpPreinsTrialUnitDto.setPolicyNo(dbManager.getString(rs, 5));
			aPrpPreinsTrialUnitDto.setDangerNo(dbManager.getInt(rs, 6));
			aPrpPreinsTrialUnitDto.setSerialNo(dbManager.getInt(rs, 7));
			aPrpPreinsTrialUnitDto.setDangerDesc(dbManager.getString(rs, 8));
			aPrpPreinsTrialUnitDto.setReinsMode(dbManager.getString(rs, 9));
			aPrpPreinsTrialUnitDto.setTreatyNo(dbManager.getString(rs, 10));
			aPrpPreinsTrialUnitDto.setSectionNo(dbManager.getString(rs, 11));
			aPrpPreinsTrialUnitDto.setShareRate(dbManager.getDouble(rs, 12));
			aPrpPreinsTrialUnitDto.setCurrency(dbManager.getString(rs, 13));
			aPrpPreinsTrialUnitDto.setAmount(dbManager.getDouble(rs, 14));
			aPrpPreinsTrialUnitDto.setPremium(dbManager.getDouble(rs, 15));
			aPrpPreinsTrialUnitDto.setCommission(dbManager.getDouble(rs, 16));
			aPrpPreinsTrialUnitDto.setChgAmount(dbManager.getDouble(rs, 17));
			aPrpPreinsTrialUnitDto.setChgPremium(dbManager.getDouble(rs, 18));
			aPrpPreinsTrialUnitDto.setChgCommission(dbManager.getDouble(rs, 19));
			aPrpPreinsTrialUnitDto.setFlag(dbManager.getString(rs, 20));
			aPrpPreinsTrialUnitDto.setLimitAmount(dbManager.getDouble(rs, 21));
			aPrpPreinsTrialUnitDto.setChgLimitAmount(dbManager.getDouble(rs, 22));
			aPrpPreinsTrialUnitDto.setAcceptanceAmount(dbManager.getDouble(rs, 23));
			aPrpPreinsTrialUnitDto.setAcceptanceChgAmount(dbManager.getDouble(rs, 24));
			aPrpPreinsTrialUnitDto.setNoTaxPremium(dbManager.getDouble(rs, 25));
			aPrpPreinsTrialUnitDto.setTaxFee(dbManager.getDouble(rs, 26));
			aPrpPreinsTrialUnitDto.setChgNoTaxPremium(dbManager.getDouble(rs, 27));
			aPrpPreinsTrialUnitDto.setChgTaxFee(dbManager.getDouble(rs, 28));
			aPrpPreinsTrialUnitDto.setDangerDesc(dbManager.getString(rs, 29));
		}
		// Closed once the page is collected or the rows run out; the collection is returned even
		// when empty.
		rs.close();
		return c;
	}

	/**
	 * Passes pageNo 0, which turns off both the skip and the page limit, so all matching rows come
	 * back. rowsPerPage 0 then only sets the list's starting capacity.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Deletes every row matching the caller's WHERE fragment, appended verbatim with no binding,
	 * and returns the affected-row count reported by executeUpdate.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer sql = new StringBuffer(100);

		sql.append("DELETE FROM PrpPreinsTrialUnit WHERE ");
		sql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		int result = dbManager.executeUpdate(sql.toString());

		return result;
	}

	/**
	 * Returns how many rows match the caller's WHERE fragment. The starting value of -1 is always
	 * overwritten, because any exception from the query propagates instead of returning.
	 */
	public int getCount(String conditions) throws Exception {
		int result = -1;
		StringBuffer sql = new StringBuffer(100);

		sql.append("SELECT count(*) FROM PrpPreinsTrialUnit WHERE ");
		sql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		ResultSet rs = dbManager.executeQuery(sql.toString());
		// The return of next is not checked because SELECT count(*) without GROUP BY always yields
		// exactly one row, 0 when nothing matches.
		rs.next();
		result = dbManager.getInt(rs, 1);
		rs.close();

		return result;
	}
}
