/*
 * Reads and writes rows of the FcoRetot table through a DBManager given at construction, and maps
 * each row to and from an FcoRetotDto with seventeen columns. The keyed methods (insert, update,
 * delete, findByPrimaryKey) build SQL with ? placeholders, bind values by position on the shared
 * manager and then execute. The condition-based methods instead append caller-supplied SQL text
 * after WHERE and bind nothing. Each method prepares, binds and executes its statement on the one
 * dbManager field before it returns. When debug logging is on, each method first logs a readable
 * form of its statement.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;

public class DBFcoRetotBase {
	/**
	 * Shared by every method; each call prepares its own statement on it, binds and executes. This
	 * class never opens or closes the manager.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFcoRetotBase.class);

	public DBFcoRetotBase(DBManager manager) {
		dbManager = manager;
	}

	/**
	 * Adds one row, binding all seventeen columns. Placeholder positions 1 to 17 follow the column
	 * list exactly, so a column added or moved must change the list, the VALUES count and every
	 * setter index together.
	 */
	public void insert(com.sylarix.reins.out.dto.domain.FcoRetotDto rDto)
			throws Exception {
		StringBuffer sb = new StringBuffer(200);
		sb.append("INSERT INTO FcoRetot (");
		sb.append("RepolicyNo,");
		sb.append("NoticeNo,");
		sb.append("PolicyNo,");
		sb.append("DangerNo,");
		sb.append("RiskCode,");
		sb.append("SCurrency,");
		sb.append("Amount,");
		sb.append("Premium,");
		sb.append("ExchRate,");
		sb.append("TCurrency,");
		sb.append("AmountEx,");
		sb.append("PremiumEx,");
		sb.append("Flag, ");
		sb.append("noTaxPremium,");
		sb.append("taxFee,");
		sb.append("noTaxPremiumEx,");
		sb.append("taxFeeEx ");
		sb.append(") ");
		// The log text copies sb before the placeholders are appended, then inlines the values:
		// strings are wrapped in quotes and numbers are bare. It is only for reading; the executed
		// statement never uses it.
		if (logger.isDebugEnabled()) {
			StringBuffer sd = new StringBuffer(sb.length() * 4);
			sd.append(sb);
			sd.append("VALUES(");
			sd.append("'").append(rDto.getRepolicyNo()).append("',");
			sd.append("'").append(rDto.getNoticeNo()).append("',");
			sd.append("'").append(rDto.getPolicyNo()).append("',");
			sd.append("").append(rDto.getDangerNo()).append(",");
			sd.append("'").append(rDto.getRiskCode()).append("',");
			sd.append("'").append(rDto.getSCurrency()).append("',");
			sd.append("").append(rDto.getAmount()).append(",");
			sd.append("").append(rDto.getPremium()).append(",");
			sd.append("").append(rDto.getExchRate()).append(",");
			sd.append("'").append(rDto.getTCurrency()).append("',");
			sd.append("").append(rDto.getAmountEx()).append(",");
			sd.append("").append(rDto.getPremiumEx()).append(",");
			sd.append("'").append(rDto.getFlag()).append("',");
			sd.append("").append(rDto.getNoTaxPremium()).append(",");
			sd.append("").append(rDto.getTaxFee()).append(",");
			sd.append("").append(rDto.getNoTaxPremiumEx()).append(",");
			sd.append("").append(rDto.getTaxFeeEx()).append(" )");
			logger.debug(sd.toString());
		}
		// There are seventeen markers, one per listed column; a mismatch fails when the statement
		// is prepared or executed.
		sb.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(sb.toString());
		dbManager.setString(1, rDto.getRepolicyNo());
		dbManager.setString(2, rDto.getNoticeNo());
		dbManager.setString(3, rDto.getPolicyNo());
		dbManager.setInt(4, rDto.getDangerNo());
		dbManager.setString(5, rDto.getRiskCode());
		dbManager.setString(6, rDto.getSCurrency());
		dbManager.setDouble(7, rDto.getAmount());
		dbManager.setDouble(8, rDto.getPremium());
		dbManager.setDouble(9, rDto.getExchRate());
		dbManager.setString(10, rDto.getTCurrency());
		dbManager.setDouble(11, rDto.getAmountEx());
		dbManager.setDouble(12, rDto.getPremiumEx());
		dbManager.setString(13, rDto.getFlag());
		dbManager.setDouble(14, rDto.getNoTaxPremium());
		dbManager.setDouble(15, rDto.getTaxFee());
		dbManager.setDouble(16, rDto.getNoTaxPremiumEx());
		dbManager.setDouble(17, rDto.getTaxFeeEx());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Prepares the insert once, then binds and queues one batch entry per element and runs the
	 * whole batch in a single call. Every element must be an FcoRetotDto, or the cast below throws
	 * ClassCastException partway through the loop, before the batch runs.
	 */
	public void insertAll(java.util.Collection rDtoSet) throws Exception {
		StringBuffer sb = new StringBuffer(200);
		sb.append("INSERT INTO FcoRetot (");
		sb.append("RepolicyNo,");
		sb.append("NoticeNo,");
		sb.append("PolicyNo,");
		sb.append("DangerNo,");
		sb.append("RiskCode,");
		sb.append("SCurrency,");
		sb.append("Amount,");
		sb.append("Premium,");
		sb.append("ExchRate,");
		sb.append("TCurrency,");
		sb.append("AmountEx,");
		sb.append("PremiumEx,");
		sb.append("Flag, ");
		sb.append("noTaxPremium,");
		sb.append("taxFee,");
		sb.append("noTaxPremiumEx,");
		sb.append("taxFeeEx ");
		sb.append(") ");
		sb.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		if (logger.isDebugEnabled()) {
			logger.debug(sb.toString());
		}
		dbManager.prepareStatement(sb.toString());
		com.sylarix.reins.out.dto.domain.FcoRetotDto rDto = null;
		java.util.Iterator ite = rDtoSet.iterator();
		while (ite.hasNext()) {
			rDto = (com.sylarix.reins.out.dto.domain.FcoRetotDto) ite.next();
			dbManager.setString(1, rDto.getRepolicyNo());
			dbManager.setString(2, rDto.getNoticeNo());
			dbManager.setString(3, rDto.getPolicyNo());
			dbManager.setInt(4, rDto.getDangerNo());
			dbManager.setString(5, rDto.getRiskCode());
			dbManager.setString(6, rDto.getSCurrency());
			dbManager.setDouble(7, rDto.getAmount());
			dbManager.setDouble(8, rDto.getPremium());
			dbManager.setDouble(9, rDto.getExchRate());
			dbManager.setString(10, rDto.getTCurrency());
			dbManager.setDouble(11, rDto.getAmountEx());
			dbManager.setDouble(12, rDto.getPremiumEx());
			dbManager.setString(13, rDto.getFlag());
			dbManager.setDouble(14, rDto.getNoTaxPremium());
			dbManager.setDouble(15, rDto.getTaxFee());
			dbManager.setDouble(16, rDto.getNoTaxPremiumEx());
			dbManager.setDouble(17, rDto.getTaxFeeEx());
			// Queues the values bound so far; the next loop pass overwrites the same positions for
			// the next row.
			dbManager.addBatch();
		}
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Deletes the rows whose RepolicyNo, NoticeNo and SCurrency all equal the arguments; these
	 * three columns act as the key throughout the class.
	 */
	public void delete(String repolicyNo, String noticeNo, String sCurrency)
			throws Exception {
		StringBuffer sb = new StringBuffer(100);
		sb.append("DELETE FROM FcoRetot ");
		if (logger.isDebugEnabled()) {
			StringBuffer sd = new StringBuffer(sb.length() * 4);
			sd.append(sb);
			sd.append("WHERE ");
			sd.append("RepolicyNo=").append("'").append(repolicyNo).append(
					"' AND ");
			sd.append("NoticeNo=").append("'").append(noticeNo).append("' AND ");
			sd.append("SCurrency=").append("'").append(sCurrency).append("'");
			logger.debug(sd.toString());
		}
		sb.append("WHERE ");
		sb.append("RepolicyNo = ? And ");
		sb.append("NoticeNo = ? And ");
		sb.append("SCurrency = ?");
		dbManager.prepareStatement(sb.toString());
		dbManager.setString(1, repolicyNo);
		dbManager.setString(2, noticeNo);
		dbManager.setString(3, sCurrency);
		dbManager.executePreparedUpdate();
	}

	/**
	 * Rewrites every non-key column of the row picked by the dto's three key values. The key
	 * columns sit only in WHERE, so update can never change a row's key; to re-key a row, delete
	 * it and insert it again.
	 */
	public void update(com.sylarix.reins.out.dto.domain.FcoRetotDto rDto)
			throws Exception {
		StringBuffer sb = new StringBuffer(200);
		sb.append("UPDATE FcoRetot SET ");
		sb.append("PolicyNo = ?, ");
		sb.append("DangerNo = ?, ");
		sb.append("RiskCode = ?, ");
		sb.append("Amount = ?, ");
		sb.append("Premium = ?, ");
		sb.append("ExchRate = ?, ");
		sb.append("TCurrency = ?, ");
		sb.append("AmountEx = ?, ");
		sb.append("PremiumEx = ?, ");
		sb.append("Flag = ?, ");
		sb.append("noTaxPremium = ?,");
		sb.append("taxFee = ?,");
		sb.append("noTaxPremiumEx = ?,");
		sb.append("taxFeeEx = ? ");
		if (logger.isDebugEnabled()) {
			StringBuffer sd = new StringBuffer(sb.length() * 4);
			sd.append(sb);
			sd.append("WHERE ");
			sd.append("RepolicyNo=").append("'").append(rDto.getRepolicyNo())
					.append("' AND ");
			sd.append("NoticeNo=").append("'").append(rDto.getNoticeNo())
					.append("' AND ");
			sd.append("SCurrency=").append("'").append(rDto.getSCurrency())
					.append("'");
			logger.debug(sd.toString());
		}
		sb.append("WHERE ");
		sb.append("RepolicyNo = ? And ");
		sb.append("NoticeNo = ? And ");
		sb.append("SCurrency = ?");
		dbManager.prepareStatement(sb.toString());
		// Positions 1 to 14 are the SET values in SET order, and 15 to 17 are the WHERE key.
		// Moving a SET column shifts every later index.
		dbManager.setString(1, rDto.getPolicyNo());
		dbManager.setInt(2, rDto.getDangerNo());
		dbManager.setString(3, rDto.getRiskCode());
		dbManager.setDouble(4, rDto.getAmount());
		dbManager.setDouble(5, rDto.getPremium());
		dbManager.setDouble(6, rDto.getExchRate());
		dbManager.setString(7, rDto.getTCurrency());
		dbManager.setDouble(8, rDto.getAmountEx());
		dbManager.setDouble(9, rDto.getPremiumEx());
		dbManager.setString(10, rDto.getFlag());
		dbManager.setDouble(11, rDto.getNoTaxPremium());
		dbManager.setDouble(12, rDto.getTaxFee());
		dbManager.setDouble(13, rDto.getNoTaxPremiumEx());
		dbManager.setDouble(14, rDto.getTaxFeeEx());
		dbManager.setString(15, rDto.getRepolicyNo());
		dbManager.setString(16, rDto.getNoticeNo());
		dbManager.setString(17, rDto.getSCurrency());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Returns the first row matching the three key values, or null after an info log when none
	 * matches. Columns are read by position in the SELECT order, so the list above and the getter
	 * indexes must stay aligned.
	 */
	public com.sylarix.reins.out.dto.domain.FcoRetotDto findByPrimaryKey(
			String repolicyNo, String noticeNo, String sCurrency)
			throws Exception {
		StringBuffer sb = new StringBuffer(200);
		sb.append("SELECT ");
		sb.append("RepolicyNo,");
		sb.append("NoticeNo,");
		sb.append("PolicyNo,");
		sb.append("DangerNo,");
		sb.append("RiskCode,");
		sb.append("SCurrency,");
		sb.append("Amount,");
		sb.append("Premium,");
		sb.append("ExchRate,");
		sb.append("TCurrency,");
		sb.append("AmountEx,");
		sb.append("PremiumEx,");
		sb.append("Flag, ");
		sb.append("noTaxPremium,");
		sb.append("taxFee,");
		sb.append("noTaxPremiumEx,");
		sb.append("taxFeeEx ");
		sb.append("FROM FcoRetot ");
		if (logger.isDebugEnabled()) {
			StringBuffer sd = new StringBuffer(sb.length() * 4);
			sd.append(sb);
			sd.append("WHERE ");
			sd.append("RepolicyNo=").append("'").append(repolicyNo).append(
					"' AND ");
			sd.append("NoticeNo=").append("'").append(noticeNo).append("' AND ");
			sd.append("SCurrency=").append("'").append(sCurrency).append("'");
			logger.debug(sd.toString());
		}
		sb.append("WHERE ");
		sb.append("RepolicyNo = ? And ");
		sb.append("NoticeNo = ? And ");
		sb.append("SCurrency = ?");
		dbManager.prepareStatement(sb.toString());
		dbManager.setString(1, repolicyNo);
		dbManager.setString(2, noticeNo);
		dbManager.setString(3, sCurrency);
		ResultSet rs = null;
		rs = dbManager.executePreparedQuery();
		com.sylarix.reins.out.dto.domain.FcoRetotDto rDto = null;
		if (rs.next()) {
			rDto = new com.sylarix.reins.out.dto.domain.FcoRetotDto();
			rDto.setRepolicyNo(dbManager.getString(rs, 1));
			rDto.setNoticeNo(dbManager.getString(rs, 2));
			rDto.setPolicyNo(dbManager.getString(rs, 3));
			rDto.setDangerNo(dbManager.getInt(rs, 4));
			rDto.setRiskCode(dbManager.getString(rs, 5));
			rDto.setSCurrency(dbManager.getString(rs, 6));
			rDto.setAmount(dbManager.getDouble(rs, 7));
			rDto.setPremium(dbManager.getDouble(rs, 8));
			rDto.setExchRate(dbManager.getDouble(rs, 9));
			rDto.setTCurrency(dbManager.getString(rs, 10));
			rDto.setAmountEx(dbManager.getDouble(rs, 11));
			rDto.setPremiumEx(dbManager.getDouble(rs, 12));
			rDto.setFlag(dbManager.getString(rs, 13));
			rDto.setNoTaxPremium(dbManager.getDouble(rs, 14));
			rDto.setTaxFee(dbManager.getDouble(rs, 15));
			rDto.setNoTaxPremiumEx(dbManager.getDouble(rs, 16));
			rDto.setTaxFeeEx(dbManager.getDouble(rs, 17));
		} else {
			logger.info("DBFcoRetotBase.findByPrimaryKey() failure!");
		}
		// Only the result set is closed here; nothing in this class closes the statement.
		rs.close();
		return rDto;
	}

	/**
	 * Selects rows with the caller's predicate appended as is after WHERE. The predicate must be
	 * complete SQL text, because no parameters are bound. With page > 0, at most rowNum rows are
	 * returned, starting after rowNum * (page - 1) rows. Example: page 3 and rowNum 20 skip 40
	 * rows, collect rows 41 to 60, and stop when counter reaches 21.
	 */
	public java.util.Collection findByConditions(String condition, int page,
			int rowNum) throws Exception {
		StringBuffer sb = new StringBuffer(200);
		sb.append("SELECT ");
		sb.append("RepolicyNo,");
		sb.append("NoticeNo,");
		sb.append("PolicyNo,");
		sb.append("DangerNo,");
		sb.append("RiskCode,");
		sb.append("SCurrency,");
		sb.append("Amount,");
		sb.append("Premium,");
		sb.append("ExchRate,");
		sb.append("TCurrency,");
		sb.append("AmountEx,");
		sb.append("PremiumEx,");
		sb.append("Flag, ");
		sb.append("noTaxPremium,");
		sb.append("taxFee,");
		sb.append("noTaxPremiumEx,");
		sb.append("taxFeeEx ");
		sb.append("FROM FcoRetot WHERE ");
		sb.append(condition);
		if (logger.isDebugEnabled()) {
			logger.debug(sb.toString());
		}
		ResultSet rs = dbManager.executeQuery(sb.toString());
		int counter = 0;
		// skip the rows of earlier pages; a page of 0 or less returns all rows
		if (page > 1) {
			dbManager.locate(rs, rowNum * (page - 1));
		}
		// rowNum only sizes the list; with rowNum 0 the list simply grows. A negative rowNum makes
		// ArrayList throw IllegalArgumentException.
		java.util.Collection rCol = new java.util.ArrayList(rowNum);
		com.sylarix.reins.out.dto.domain.FcoRetotDto rDto = null;
		while (rs.next()) {
			counter++;
			// With page 0 this test never passes, so every remaining row is read. With page 1
			// nothing is skipped and the first rowNum rows are kept.
			if ((page > 0) && (counter > rowNum)) {
				break;
			}
			rDto = new com.sylarix.reins.out.dto.domain.FcoRetotDto();
			rDto.setRepolicyNo(dbManager.getString(rs, 1));
			rDto.setNoticeNo(dbManager.getString(rs, 2));
			rDto.setPolicyNo(dbManager.getString(rs, 3));
			rDto.setDangerNo(dbManager.getInt(rs, 4));
			rDto.setRiskCode(dbManager.getString(rs, 5));
			rDto.setSCurrency(dbManager.getString(rs, 6));
			rDto.setAmount(dbManager.getDouble(rs, 7));
			rDto.setPremium(dbManager.getDouble(rs, 8));
			rDto.setExchRate(dbManager.getDouble(rs, 9));
			rDto.setTCurrency(dbManager.getString(rs, 10));
			rDto.setAmountEx(dbManager.getDouble(rs, 11));
			rDto.setPremiumEx(dbManager.getDouble(rs, 12));
			rDto.setFlag(dbManager.getString(rs, 13));
			rDto.setNoTaxPremium(dbManager.getDouble(rs, 14));
			rDto.setTaxFee(dbManager.getDouble(rs, 15));
			rDto.setNoTaxPremiumEx(dbManager.getDouble(rs, 16));
			rDto.setTaxFeeEx(dbManager.getDouble(rs, 17));
			rCol.add(rDto);
		}
		rs.close();
		return rCol;
	}

	/**
	 * Returns all rows matching the predicate: page 0 turns paging off, so rowNum 0 limits
	 * nothing.
	 */
	public java.util.Collection findByConditions(String condition)
			throws Exception {
		return findByConditions(condition, 0, 0);
	}

	/**
	 * Removes every row matching the caller's SQL predicate and returns the update count from the
	 * manager. The text is appended after WHERE unchanged, so an always-true predicate empties the
	 * table.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		int ret = 0;
		StringBuffer sb = new StringBuffer(100);
		sb.append("DELETE FROM FcoRetot WHERE ");
		sb.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sb.toString());
		}
		ret = dbManager.executeUpdate(sb.toString());
		return ret;
	}

	/**
	 * Counts the rows matching the predicate. The -1 start value is always overwritten, because
	 * the count(*) query with no grouping yields exactly one row, so the unchecked rs.next() lands
	 * on it.
	 */
	public int getCount(String conditions) throws Exception {
		int recordCounter = -1;
		StringBuffer sb = new StringBuffer(100);
		sb.append("SELECT count(*) FROM FcoRetot WHERE ");
		sb.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sb.toString());
		}
		ResultSet rs = dbManager.executeQuery(sb.toString());
		rs.next();
		recordCounter = dbManager.getInt(rs, 1);
		rs.close();
		return recordCounter;
	}
}
