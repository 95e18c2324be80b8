/*
 * Maps rows of the PrpTreinstrial table to and from PrpTreinstrialDto through one shared
 * DBManager. It offers single and batch inserts, and an update, delete and lookup keyed by the
 * three columns ProposalNo, DangerNo and SerialNo. It also runs free-form queries, deletes and
 * counts driven by a caller-supplied condition string. Each keyed method builds its SQL in a
 * StringBuffer, calls dbManager.prepareStatement, binds values by position and then executes.
 * Reads map result columns 1 to 19 in the same order as the insert column list, so the column
 * list, the placeholders and the setter or getter indices must change together.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpTreinstrialDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Title: DBPrpTreinstrialBase.java</p>
 *
 */
public class DBPrpTreinstrialBase {

	/**
	 * Supplied once by the constructor and used by every method for preparing, binding and
	 * executing; it is never null-checked here, so a null manager fails on the first call.
	 */
	protected DBManager dbManager = null;

	private static Logger logger = Logger.getLogger(DBPrpTreinstrialBase.class);

	public DBPrpTreinstrialBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * Writes one row with all 19 columns. Placeholder positions 1 to 19 follow the column list
	 * exactly, e.g. position 8 is ShareRate bound with setDouble, so a new column needs a list
	 * entry, an extra "?" and a setter at the matching index.
	 */
	public void insert(PrpTreinstrialDto prpTreinstrialDto) throws Exception {

		StringBuffer sqlbuffer = new StringBuffer(200);

		sqlbuffer.append("INSERT INTO PrpTreinstrial (");
		sqlbuffer.append("ProposalNo,");
		sqlbuffer.append("DangerNo,");
		sqlbuffer.append("SerialNo,");
		sqlbuffer.append("DangerDesc,");
		sqlbuffer.append("ReinsMode,");
		sqlbuffer.append("TreatyNo,");
		sqlbuffer.append("SectionNo,");
		sqlbuffer.append("ShareRate,");
		sqlbuffer.append("Currency,");
		sqlbuffer.append("Amount,");
		sqlbuffer.append("Premium,");
		sqlbuffer.append("Commission,");
		sqlbuffer.append("Flag, ");
		sqlbuffer.append("acceptanceAmount, ");
		sqlbuffer.append("limitamount,");
		sqlbuffer.append("noTaxPremium,");
		sqlbuffer.append("taxflag,");
		sqlbuffer.append("vatTaxRate,");
		sqlbuffer.append("taxFee ");
		sqlbuffer.append(") ");

		// Builds a separate, readable copy of the statement with values inlined as literals, only
		// when debug logging is on; this text is logged and never executed.
		if (logger.isDebugEnabled()) {
			StringBuffer debugsqlbf = new StringBuffer(sqlbuffer.length() * 4);
			debugsqlbf.append(sqlbuffer.toString());
			debugsqlbf.append("VALUES(");
			debugsqlbf.append("'").append(prpTreinstrialDto.getProposalNo()).append("',");
			debugsqlbf.append("").append(prpTreinstrialDto.getDangerNo()).append(",");
			debugsqlbf.append("").append(prpTreinstrialDto.getSerialNo()).append(",");
			debugsqlbf.append("'").append(prpTreinstrialDto.getDangerDesc()).append("',");
			debugsqlbf.append("'").append(prpTreinstrialDto.getReinsMode()).append("',");
			debugsqlbf.append("'").append(prpTreinstrialDto.getTreatyNo()).append("',");
			debugsqlbf.append("'").append(prpTreinstrialDto.getSectionNo()).append("',");
			debugsqlbf.append("").append(prpTreinstrialDto.getShareRate()).append(",");
			debugsqlbf.append("'").append(prpTreinstrialDto.getCurrency()).append("',");
			debugsqlbf.append("").append(prpTreinstrialDto.getAmount()).append(",");
			debugsqlbf.append("").append(prpTreinstrialDto.getPremium()).append(",");
			debugsqlbf.append("").append(prpTreinstrialDto.getCommission()).append(",");
			debugsqlbf.append("").append(prpTreinstrialDto.getFlag()).append(",");
			debugsqlbf.append("").append(prpTreinstrialDto.getAcceptanceAmount()).append(",");
			debugsqlbf.append("'").append(prpTreinstrialDto.getLimitAmount()).append("',");
			debugsqlbf.append("").append(prpTreinstrialDto.getNoTaxPremium()).append(",");
			debugsqlbf.append("'").append(prpTreinstrialDto.getTaxFlag()).append("',");
			debugsqlbf.append("").append(prpTreinstrialDto.getVatTaxRate()).append(",");
			debugsqlbf.append("").append(prpTreinstrialDto.getTaxFee()).append(" )");
			logger.debug(debugsqlbf.toString());
		}

		// The placeholder VALUES clause is appended only after the debug copy was taken, so the
		// executed statement and the logged one share just the column list.
		sqlbuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// Prepare must come before the setters below, since every bind goes through dbManager
		// against the statement prepared here.
		dbManager.prepareStatement(sqlbuffer.toString());
		dbManager.setString(1, prpTreinstrialDto.getProposalNo());
		dbManager.setInt(2, prpTreinstrialDto.getDangerNo());
		dbManager.setInt(3, prpTreinstrialDto.getSerialNo());
		dbManager.setString(4, prpTreinstrialDto.getDangerDesc());
		dbManager.setString(5, prpTreinstrialDto.getReinsMode());
		dbManager.setString(6, prpTreinstrialDto.getTreatyNo());
		dbManager.setString(7, prpTreinstrialDto.getSectionNo());
		dbManager.setDouble(8, prpTreinstrialDto.getShareRate());
		dbManager.setString(9, prpTreinstrialDto.getCurrency());
		dbManager.setDouble(10, prpTreinstrialDto.getAmount());
		dbManager.setDouble(11, prpTreinstrialDto.getPremium());
		dbManager.setDouble(12, prpTreinstrialDto.getCommission());
		dbManager.setString(13, prpTreinstrialDto.getFlag());
		dbManager.setDouble(14, prpTreinstrialDto.getAcceptanceAmount());
		dbManager.setDouble(15, prpTreinstrialDto.getLimitAmount());
		dbManager.setDouble(16, prpTreinstrialDto.getNoTaxPremium());
		dbManager.setString(17, prpTreinstrialDto.getTaxFlag());
		dbManager.setDouble(18, prpTreinstrialDto.getVatTaxRate());
		dbManager.setDouble(19, prpTreinstrialDto.getTaxFee());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Prepares the insert once and then, for each element, binds all 19 parameters and queues them
	 * with addBatch, sending the whole batch in one executePreparedUpdateBatch call. Every element
	 * must be a PrpTreinstrialDto, otherwise the cast throws ClassCastException before anything is
	 * executed. A null collection fails at iterator(). An empty collection queues nothing but
	 * still reaches the batch execute.
	 */
	public void insertAll(Collection collection) throws Exception {

		StringBuffer sqlbuffer = new StringBuffer(200);

		sqlbuffer.append("INSERT INTO PrpTreinstrial (");
		sqlbuffer.append("ProposalNo,");
		sqlbuffer.append("DangerNo,");
		sqlbuffer.append("SerialNo,");
		sqlbuffer.append("DangerDesc,");
		sqlbuffer.append("ReinsMode,");
		sqlbuffer.append("TreatyNo,");
		sqlbuffer.append("SectionNo,");
		sqlbuffer.append("ShareRate,");
		sqlbuffer.append("Currency,");
		sqlbuffer.append("Amount,");
		sqlbuffer.append("Premium,");
		sqlbuffer.append("Commission,");
		sqlbuffer.append("Flag, ");
		sqlbuffer.append("acceptanceAmount, ");
		sqlbuffer.append("limitamount,");
		sqlbuffer.append("noTaxPremium ,");
		sqlbuffer.append("taxflag,");
		sqlbuffer.append("vatTaxRate,");
		sqlbuffer.append("taxFee ");
		sqlbuffer.append(") ");
		sqlbuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Only the placeholder SQL is logged here; the per-row values are never written to the
		// log.
		if (logger.isDebugEnabled()) {
			logger.debug(sqlbuffer.toString());
		}

		dbManager.prepareStatement(sqlbuffer.toString());
		Iterator i = collection.iterator();
		while (i.hasNext()) {
			// Binding order matches insert exactly, so both methods must be kept in step when
			// columns change.
			PrpTreinstrialDto prpTreinstrialDto = (PrpTreinstrialDto) i.next();
			dbManager.setString(1, prpTreinstrialDto.getProposalNo());
			dbManager.setInt(2, prpTreinstrialDto.getDangerNo());
			dbManager.setInt(3, prpTreinstrialDto.getSerialNo());
			dbManager.setString(4, prpTreinstrialDto.getDangerDesc());
			dbManager.setString(5, prpTreinstrialDto.getReinsMode());
			dbManager.setString(6, prpTreinstrialDto.getTreatyNo());
			dbManager.setString(7, prpTreinstrialDto.getSectionNo());
			dbManager.setDouble(8, prpTreinstrialDto.getShareRate());
			dbManager.setString(9, prpTreinstrialDto.getCurrency());
			dbManager.setDouble(10, prpTreinstrialDto.getAmount());
			dbManager.setDouble(11, prpTreinstrialDto.getPremium());
			dbManager.setDouble(12, prpTreinstrialDto.getCommission());
			dbManager.setString(13, prpTreinstrialDto.getFlag());
			dbManager.setDouble(14, prpTreinstrialDto.getAcceptanceAmount());
			dbManager.setDouble(15, prpTreinstrialDto.getLimitAmount());
			dbManager.setDouble(16, prpTreinstrialDto.getNoTaxPremium());
			dbManager.setString(17, prpTreinstrialDto.getTaxFlag());
			dbManager.setDouble(18, prpTreinstrialDto.getVatTaxRate());
			dbManager.setDouble(19, prpTreinstrialDto.getTaxFee());
			dbManager.addBatch();
		}
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Removes the row whose three key columns all match. The key values are bound as parameters
	 * rather than spliced into the SQL; the inlined form appears only in the debug log.
	 */
	public void delete(String proposalNo, int dangerNo, int serialNo) throws Exception {

		StringBuffer sqlbuffer = new StringBuffer(100);
		sqlbuffer.append("DELETE FROM PrpTreinstrial ");

		if (logger.isDebugEnabled()) {
			StringBuffer debugsqlbf = new StringBuffer(sqlbuffer.length() * 4);
			debugsqlbf.append(sqlbuffer.toString());
			debugsqlbf.append("WHERE ");
			debugsqlbf.append("ProposalNo=");
			debugsqlbf.append("'").append(proposalNo).append("'");
			debugsqlbf.append(" AND ");
			debugsqlbf.append("DangerNo=");
			debugsqlbf.append("").append(dangerNo).append("");
			debugsqlbf.append(" AND ");
			debugsqlbf.append("SerialNo=");
			debugsqlbf.append("").append(serialNo).append("");
			logger.debug(debugsqlbf.toString());
		}

		sqlbuffer.append("WHERE ");
		sqlbuffer.append("ProposalNo = ? And ");
		sqlbuffer.append("DangerNo = ? And ");
		sqlbuffer.append("SerialNo = ?");

		dbManager.prepareStatement(sqlbuffer.toString());
		dbManager.setString(1, proposalNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setInt(3, serialNo);

		dbManager.executePreparedUpdate();

	}

	/**
	 * Overwrites all 16 non-key columns of the row matching the DTO's key, so key columns can
	 * never be changed through this method. A DTO whose key matches no row updates nothing and
	 * raises no error here.
	 */
	public void update(PrpTreinstrialDto prpTreinstrialDto) throws Exception {

		StringBuffer sqlbuffer = new StringBuffer(200);
		sqlbuffer.append("UPDATE PrpTreinstrial SET ");
		sqlbuffer.append("DangerDesc = ?, ");
		sqlbuffer.append("ReinsMode = ?, ");
		sqlbuffer.append("TreatyNo = ?, ");
		sqlbuffer.append("SectionNo = ?, ");
		sqlbuffer.append("ShareRate = ?, ");
		sqlbuffer.append("Currency = ?, ");
		sqlbuffer.append("Amount = ?, ");
		sqlbuffer.append("Premium = ?, ");
		sqlbuffer.append("Commission = ?, ");
		sqlbuffer.append("Flag = ?, ");
		sqlbuffer.append("acceptanceAmount = ?, ");
		sqlbuffer.append("limitamount = ?,");
		sqlbuffer.append("noTaxPremium  = ?,");
		sqlbuffer.append("taxflag  = ?,");
		sqlbuffer.append("vatTaxRate  = ?,");
		sqlbuffer.append("taxFee  = ? ");

		if (logger.isDebugEnabled()) {
			StringBuffer debugsqlbf = new StringBuffer(sqlbuffer.length() * 4);
			debugsqlbf.append(sqlbuffer.toString());
			debugsqlbf.append("WHERE ");
			debugsqlbf.append("ProposalNo=");
			debugsqlbf.append("'").append(prpTreinstrialDto.getProposalNo()).append("'");
			debugsqlbf.append(" AND ");
			debugsqlbf.append("DangerNo=");
			debugsqlbf.append("").append(prpTreinstrialDto.getDangerNo()).append("");
			debugsqlbf.append(" AND ");
			debugsqlbf.append("SerialNo=");
			debugsqlbf.append("").append(prpTreinstrialDto.getSerialNo()).append("");
			logger.debug(debugsqlbf.toString());
		}

		// WHERE must stay after the SET list, because parameters 1 to 16 are the SET values in SET
		// order and 17 to 19 are the key.
		sqlbuffer.append("WHERE ");
		sqlbuffer.append("ProposalNo = ? And ");
		sqlbuffer.append("DangerNo = ? And ");
		sqlbuffer.append("SerialNo = ?");
		dbManager.prepareStatement(sqlbuffer.toString());
		dbManager.setString(1, prpTreinstrialDto.getDangerDesc());
		dbManager.setString(2, prpTreinstrialDto.getReinsMode());
		dbManager.setString(3, prpTreinstrialDto.getTreatyNo());
		dbManager.setString(4, prpTreinstrialDto.getSectionNo());
		dbManager.setDouble(5, prpTreinstrialDto.getShareRate());
		dbManager.setString(6, prpTreinstrialDto.getCurrency());
		dbManager.setDouble(7, prpTreinstrialDto.getAmount());
		dbManager.setDouble(8, prpTreinstrialDto.getPremium());
		dbManager.setDouble(9, prpTreinstrialDto.getCommission());
		dbManager.setString(10, prpTreinstrialDto.getFlag());
		dbManager.setDouble(11, prpTreinstrialDto.getAcceptanceAmount());
		dbManager.setDouble(12, prpTreinstrialDto.getLimitAmount());
		dbManager.setDouble(13, prpTreinstrialDto.getNoTaxPremium());
		dbManager.setString(14, prpTreinstrialDto.getTaxFlag());
		dbManager.setDouble(15, prpTreinstrialDto.getVatTaxRate());
		dbManager.setDouble(16, prpTreinstrialDto.getTaxFee());

		// For a DTO with key ("P1", 2, 3), position 17 gets "P1", 18 gets 2 and 19 gets 3.
		dbManager.setString(17, prpTreinstrialDto.getProposalNo());
		dbManager.setInt(18, prpTreinstrialDto.getDangerNo());
		dbManager.setInt(19, prpTreinstrialDto.getSerialNo());

		dbManager.executePreparedUpdate();
	}

	/**
	 * Returns a fully mapped DTO for the first row matching the key, or null after an info log
	 * when no row matches. Callers must check for null.
	 */
	public PrpTreinstrialDto findByPrimaryKey(String proposalNo, int dangerNo, int serialNo) throws Exception {

		StringBuffer sqlbuffer = new StringBuffer(200);

		sqlbuffer.append("SELECT ");
		sqlbuffer.append("ProposalNo,");
		sqlbuffer.append("DangerNo,");
		sqlbuffer.append("SerialNo,");
		sqlbuffer.append("DangerDesc,");
		sqlbuffer.append("ReinsMode,");
		sqlbuffer.append("TreatyNo,");
		sqlbuffer.append("SectionNo,");
		sqlbuffer.append("ShareRate,");
		sqlbuffer.append("Currency,");
		sqlbuffer.append("Amount,");
		sqlbuffer.append("Premium,");
		sqlbuffer.append("Commission,");
		sqlbuffer.append("Flag, ");
		sqlbuffer.append("acceptanceAmount, ");
		sqlbuffer.append("limitamount, ");
		sqlbuffer.append("noTaxPremium,");
		sqlbuffer.append("taxflag,");
		sqlbuffer.append("vatTaxRate,");
		sqlbuffer.append("taxFee ");
		sqlbuffer.append("FROM PrpTreinstrial ");

		if (logger.isDebugEnabled()) {
			StringBuffer debugsqlbf = new StringBuffer(sqlbuffer.length() * 4);
			debugsqlbf.append(sqlbuffer.toString());
			debugsqlbf.append("WHERE ");
			debugsqlbf.append("ProposalNo=");
			debugsqlbf.append("'").append(proposalNo).append("'");
			debugsqlbf.append(" AND ");
			debugsqlbf.append("DangerNo=");
			debugsqlbf.append("").append(dangerNo).append("");
			debugsqlbf.append(" AND ");
			debugsqlbf.append("SerialNo=");
			debugsqlbf.append("").append(serialNo).append("");
			logger.debug(debugsqlbf.toString());
		}

		sqlbuffer.append("WHERE ");
		sqlbuffer.append("ProposalNo = ? And ");
		sqlbuffer.append("DangerNo = ? And ");
		sqlbuffer.append("SerialNo = ?");
		dbManager.prepareStatement(sqlbuffer.toString());
		dbManager.setString(1, proposalNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setInt(3, serialNo);

		ResultSet rs = dbManager.executePreparedQuery();
		PrpTreinstrialDto prpTreinstrialDto = null;
		// Only the first row is read; any further rows with the same key are ignored.
		if (rs.next()) {
			prpTreinstrialDto = new PrpTreinstrialDto();
			prpTreinstrialDto.setProposalNo(dbManager.getString(rs, 1));
			prpTreinstrialDto.setDangerNo(dbManager.getInt(rs, 2));
			prpTreinstrialDto.setSerialNo(dbManager.getInt(rs, 3));
			prpTreinstrialDto.setDangerDesc(dbManager.getString(rs, 4));
			prpTreinstrialDto.setReinsMode(dbManager.getString(rs, 5));
			prpTreinstrialDto.setTreatyNo(dbManager.getString(rs, 6));
			prpTreinstrialDto.setSectionNo(dbManager.getString(rs, 7));
			prpTreinstrialDto.setShareRate(dbManager.getDouble(rs, 8));
			prpTreinstrialDto.setCurrency(dbManager.getString(rs, 9));
			prpTreinstrialDto.setAmount(dbManager.getDouble(rs, 10));
			prpTreinstrialDto.setPremium(dbManager.getDouble(rs, 11));
			prpTreinstrialDto.setCommission(dbManager.getDouble(rs, 12));
			prpTreinstrialDto.setFlag(dbManager.getString(rs, 13));
			prpTreinstrialDto.setAcceptanceAmount(dbManager.getDouble(rs, 14));
			prpTreinstrialDto.setLimitAmount(dbManager.getDouble(rs, 15));
			prpTreinstrialDto.setNoTaxPremium(dbManager.getDouble(rs, 16));
			prpTreinstrialDto.setTaxFlag(dbManager.getString(rs, 17));
			prpTreinstrialDto.setVatTaxRate(dbManager.getDouble(rs, 18));
			prpTreinstrialDto.setTaxFee(dbManager.getDouble(rs, 19));
		} else {
			logger.info("DBPrpTreinstrialBase.findByPrimaryKey() failure!");
		}
		// The result set is closed on both the found and not-found paths before returning.
		rs.close();
		return prpTreinstrialDto;
	}

	/**
	 * The conditions string is appended verbatim after WHERE and not bound, so it must be a
	 * complete SQL predicate and may carry a trailing ORDER BY. A curPageNo of 0 or below returns
	 * every matching row. A positive curPageNo returns at most numPerPage rows for that page,
	 * counting pages from 1.
	 */
	public Collection findByConditions(String conditions, int curPageNo, int numPerPage) throws Exception {

		StringBuffer sqlbuffer = new StringBuffer(200);
		sqlbuffer.append("SELECT ");
		sqlbuffer.append("ProposalNo,");
		sqlbuffer.append("DangerNo,");
		sqlbuffer.append("SerialNo,");
		sqlbuffer.append("DangerDesc,");
		sqlbuffer.append("ReinsMode,");
		sqlbuffer.append("TreatyNo,");
		sqlbuffer.append("SectionNo,");
		sqlbuffer.append("ShareRate,");
		sqlbuffer.append("Currency,");
		sqlbuffer.append("Amount,");
		sqlbuffer.append("Premium,");
		sqlbuffer.append("Commission,");
		sqlbuffer.append("Flag, ");
		sqlbuffer.append("acceptanceAmount, ");
		sqlbuffer.append("limitamount,");
		sqlbuffer.append("noTaxPremium,");
		sqlbuffer.append("taxflag,");
		sqlbuffer.append("vatTaxRate,");
		sqlbuffer.append("taxFee ");
		sqlbuffer.append("FROM PrpTreinstrial WHERE ");
		sqlbuffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlbuffer.toString());
		}
		// Runs as a plain query rather than a prepared one, since the whole predicate comes in as
		// text.
		ResultSet rs = dbManager.executeQuery(sqlbuffer.toString());
		int rowCount = 0;
		// Page 1 starts at the first row without a locate call. For a later page, the offset
		// numPerPage*(curPageNo-1) is handed to dbManager.locate; for example, page 3 at 10 per
		// page gives 20.
		if (curPageNo > 1) {
			dbManager.locate(rs, numPerPage * (curPageNo - 1));
		}
		// numPerPage sizes the list up front, so a negative value throws IllegalArgumentException
		// from ArrayList before any row is read.
		Collection collection = new ArrayList(numPerPage);
		PrpTreinstrialDto prpTreinstrialDto = null;
		while (rs.next()) {
			rowCount++;
			// The row that pushes rowCount past numPerPage is fetched but not mapped, which ends
			// the page. With 10 per page, the 11th fetched row stops the loop. When curPageNo is 0
			// the test never fires and all remaining rows are returned. A positive page with
			// numPerPage 0 yields an empty list.
			if (curPageNo > 0 && rowCount > numPerPage){
				break;
			}
			prpTreinstrialDto = new PrpTreinstrialDto();
			prpTreinstrialDto.setProposalNo(dbManager.getString(rs, 1));
			prpTreinstrialDto.setDangerNo(dbManager.getInt(rs, 2));
			prpTreinstrialDto.setSerialNo(dbManager.getInt(rs, 3));
			prpTreinstrialDto.setDangerDesc(dbManager.getString(rs, 4));
			prpTreinstrialDto.setReinsMode(dbManager.getString(rs, 5));
			prpTreinstrialDto.setTreatyNo(dbManager.getString(rs, 6));
			prpTreinstrialDto.setSectionNo(dbManager.getString(rs, 7));
			prpTreinstrialDto.setShareRate(dbManager.getDouble(rs, 8));
			prpTreinstrialDto.setCurrency(dbManager.getString(rs, 9));
			prpTreinstrialDto.setAmount(dbManager.getDouble(rs, 10));
			prpTreinstrialDto.setPremium(dbManager.getDouble(rs, 11));
			prpTreinstrialDto.setCommission(dbManager.getDouble(rs, 12));
			prpTreinstrialDto.setFlag(dbManager.getString(rs, 13));
			prpTreinstrialDto.setAcceptanceAmount(dbManager.getDouble(rs, 14));
			prpTreinstrialDto.setLimitAmount(dbManager.getDouble(rs, 15));
			prpTreinstrialDto.setNoTaxPremium(dbManager.getDouble(rs, 16));
			prpTreinstrialDto.setTaxFlag(dbManager.getString(rs, 17));
			prpTreinstrialDto.setVatTaxRate(dbManager.getDouble(rs, 18));
			prpTreinstrialDto.setTaxFee(dbManager.getDouble(rs, 19));
			collection.add(prpTreinstrialDto);
		}
		rs.close();
		return collection;
	}

	/**
	 * Passing page 0 skips both the locate call and the page-size limit, so every row matching the
	 * conditions is returned.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Deletes every row matching the verbatim predicate and returns the affected-row count
	 * reported by dbManager.executeUpdate. A predicate that matches everything empties the table.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer sqlbuffer = new StringBuffer(100);
		sqlbuffer.append("DELETE FROM PrpTreinstrial WHERE ");
		sqlbuffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlbuffer.toString());
		}
		int result = dbManager.executeUpdate(sqlbuffer.toString());
		return result;
	}

	/**
	 * Appends the conditions verbatim and returns the single count(*) value. A count query without
	 * GROUP BY always yields exactly one row, which is why the result of rs.next() is not checked.
	 * The initial -1 is always overwritten when the query succeeds.
	 */
	public int getCount(String conditions) throws Exception {
		int rowCount = -1;
		StringBuffer sqlbuffer = new StringBuffer(100);
		sqlbuffer.append("SELECT count(*) FROM PrpTreinstrial WHERE ");
		sqlbuffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlbuffer.toString());
		}
		ResultSet rs = dbManager.executeQuery(sqlbuffer.toString());
		rs.next();
		rowCount = dbManager.getInt(rs, 1);
		rs.close();
		return rowCount;
	}
}
