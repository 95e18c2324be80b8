/*
 * Maps rows of the PrpTreinsShare table to and from PrpTreinsShareDto objects through a DBManager
 * handed in at construction. Single-row insert, update, delete and lookup identify a row by
 * ProposalNo, DangerNo, SerialNo and ReinsNo and bind every value to a placeholder. The batch
 * insert prepares one statement and binds it once per DTO. The condition-based query, delete and
 * count paste a caller-supplied SQL predicate after WHERE. Every write and read keeps the same
 * order on the shared manager: prepare the statement, bind each placeholder by its 1-based
 * position, then execute.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpTreinsShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no state besides the manager and the shared logger. The 33 column names appear in the same
 * order in insert, insertAll and both SELECTs, and every bind and read index depends on that
 * order. Adding or moving a column therefore means changing every list, every placeholder count
 * and every index together.
 */
public class DBPrpTreinsShareBase {

	/**
	 * Set by the constructor and used by every method to prepare, bind and run statements. If the
	 * constructor is given null, the first method call fails with a NullPointerException.
	 */
	protected DBManager dbManager = null;

	// logger对象
	private static Logger logger = Logger.getLogger(DBPrpTreinsShareBase.class);

	/**
	 * Keeps the given manager as it is. No method here commits, rolls back or closes anything on
	 * it, so connection and transaction handling stay with the caller that owns the manager.
	 */
	public DBPrpTreinsShareBase(DBManager aDBManager) {

		dbManager = aDBManager;
	}

	/**
	 * Inserts one DTO as a new row with all 33 columns. The column names go into sqlBuffer first.
	 * The debug branch copies that prefix and adds literal values for the log, and only afterwards
	 * are the placeholders appended, so the executed statement never holds the values as text.
	 * Placeholder k is bound to the k-th column listed, for example 9 to ReinsNo and 16 to
	 * ShareRate.
	 */
	public void insert(PrpTreinsShareDto prpTreinsShareDto) throws Exception {

		StringBuffer sqlBuffer = new StringBuffer(200);

		// The order of the names here sets the bind indexes used below. Each name ends in a comma
		// except the last, whose trailing space separates it from the closing parenthesis.
		sqlBuffer.append("INSERT INTO PrpTreinsShare (");
		sqlBuffer.append("ProposalNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("SerialNo,");
		sqlBuffer.append("ReinsMode,");
		sqlBuffer.append("TreatyNo,");
		sqlBuffer.append("RefNo,");
		sqlBuffer.append("SectionNo,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("ReinsNo,");
		sqlBuffer.append("ReinsCode,");
		sqlBuffer.append("ReinsName,");
		sqlBuffer.append("FReinsCode,");
		sqlBuffer.append("FReinsName,");
		sqlBuffer.append("PayCode,");
		sqlBuffer.append("PayName,");
		sqlBuffer.append("ShareRate,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Amount,");
		sqlBuffer.append("Premium,");
		sqlBuffer.append("CommRate,");
		sqlBuffer.append("Commission,");
		sqlBuffer.append("TaxRate,");
		sqlBuffer.append("OthRate,");
		sqlBuffer.append("CurrencyFlag,");
		sqlBuffer.append("FacFlag,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("Flag, ");
		sqlBuffer.append("acceptanceAmount, ");
		sqlBuffer.append("limitamount,");
		sqlBuffer.append("noTaxPremium,");
		sqlBuffer.append("taxFlag,");
		sqlBuffer.append("vatTaxRate,");
		sqlBuffer.append("taxFee ");
		sqlBuffer.append(") ");

		// This branch runs only when debug is enabled, so the extra getter calls and string
		// building cost nothing otherwise. The log quotes string values and writes numbers bare. A
		// null string getter appears as the text null inside quotes, because StringBuffer appends
		// null that way.
		if (logger.isDebugEnabled()) {
			// The capacity of four times the prefix length leaves room for the values, and
			// StringBuffer still grows past it if the values are longer.
			StringBuffer accessoryBuffer = new StringBuffer(sqlBuffer.length() * 4);
			accessoryBuffer.append(sqlBuffer.toString());
			accessoryBuffer.append("VALUES(");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getProposalNo()).append("',");
			accessoryBuffer.append("").append(prpTreinsShareDto.getDangerNo()).append(",");
			accessoryBuffer.append("").append(prpTreinsShareDto.getSerialNo()).append(",");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getReinsMode()).append("',");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getTreatyNo()).append("',");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getRefNo()).append("',");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getSectionNo()).append("',");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getReinsType()).append("',");
			accessoryBuffer.append("").append(prpTreinsShareDto.getReinsNo()).append(",");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getReinsCode()).append("',");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getReinsName()).append("',");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getFReinsCode()).append("',");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getFReinsName()).append("',");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getPayCode()).append("',");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getPayName()).append("',");
			accessoryBuffer.append("").append(prpTreinsShareDto.getShareRate()).append(",");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getCurrency()).append("',");
			accessoryBuffer.append("").append(prpTreinsShareDto.getAmount()).append(",");
			accessoryBuffer.append("").append(prpTreinsShareDto.getPremium()).append(",");
			accessoryBuffer.append("").append(prpTreinsShareDto.getCommRate()).append(",");
			accessoryBuffer.append("").append(prpTreinsShareDto.getCommission()).append(",");
			accessoryBuffer.append("").append(prpTreinsShareDto.getTaxRate()).append(",");
			accessoryBuffer.append("").append(prpTreinsShareDto.getOthRate()).append(",");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getCurrencyFlag()).append("',");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getFacFlag()).append("',");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getRemarks()).append("',");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getFlag()).append("',");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getAcceptanceAmount()).append("',");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getLimitAmount()).append("',");
			accessoryBuffer.append("").append(prpTreinsShareDto.getNoTaxPremium()).append(",");
			accessoryBuffer.append("'").append(prpTreinsShareDto.getTaxFlag()).append("',");
			accessoryBuffer.append("").append(prpTreinsShareDto.getVatTaxRate()).append(",");
			accessoryBuffer.append("").append(prpTreinsShareDto.getTaxFee()).append(" )");
			logger.debug(accessoryBuffer.toString());
		}

		// Holds 33 question marks, one per column named above. This count must match both the
		// column list and the highest bind index used below.
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Must come before the set calls, because they bind to the statement prepared here.
		dbManager.prepareStatement(sqlBuffer.toString());

		// Indexes 1 to 33 follow the column order of the INSERT list. Values from int getters are
		// bound with setInt, values from double getters with setDouble, and the rest as strings.
		dbManager.setString(1, prpTreinsShareDto.getProposalNo());
		dbManager.setInt(2, prpTreinsShareDto.getDangerNo());
		dbManager.setInt(3, prpTreinsShareDto.getSerialNo());
		dbManager.setString(4, prpTreinsShareDto.getReinsMode());
		dbManager.setString(5, prpTreinsShareDto.getTreatyNo());
		dbManager.setString(6, prpTreinsShareDto.getRefNo());
		dbManager.setString(7, prpTreinsShareDto.getSectionNo());
		dbManager.setString(8, prpTreinsShareDto.getReinsType());
		dbManager.setInt(9, prpTreinsShareDto.getReinsNo());
		dbManager.setString(10, prpTreinsShareDto.getReinsCode());
		dbManager.setString(11, prpTreinsShareDto.getReinsName());
		dbManager.setString(12, prpTreinsShareDto.getFReinsCode());
		dbManager.setString(13, prpTreinsShareDto.getFReinsName());
		dbManager.setString(14, prpTreinsShareDto.getPayCode());
		dbManager.setString(15, prpTreinsShareDto.getPayName());
		dbManager.setDouble(16, prpTreinsShareDto.getShareRate());
		dbManager.setString(17, prpTreinsShareDto.getCurrency());
		dbManager.setDouble(18, prpTreinsShareDto.getAmount());
		dbManager.setDouble(19, prpTreinsShareDto.getPremium());
		dbManager.setDouble(20, prpTreinsShareDto.getCommRate());
		dbManager.setDouble(21, prpTreinsShareDto.getCommission());
		dbManager.setDouble(22, prpTreinsShareDto.getTaxRate());
		dbManager.setDouble(23, prpTreinsShareDto.getOthRate());
		dbManager.setString(24, prpTreinsShareDto.getCurrencyFlag());
		dbManager.setString(25, prpTreinsShareDto.getFacFlag());
		dbManager.setString(26, prpTreinsShareDto.getRemarks());
		dbManager.setString(27, prpTreinsShareDto.getFlag());
		dbManager.setDouble(28, prpTreinsShareDto.getAcceptanceAmount());
		dbManager.setDouble(29, prpTreinsShareDto.getLimitAmount());
		dbManager.setDouble(30, prpTreinsShareDto.getNoTaxPremium());
		dbManager.setString(31, prpTreinsShareDto.getTaxFlag());
		dbManager.setDouble(32, prpTreinsShareDto.getVatTaxRate());
		dbManager.setDouble(33, prpTreinsShareDto.getTaxFee());

		// Runs the single insert. Nothing is caught here, so any exception from the manager
		// reaches the caller as the declared Exception.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Inserts every DTO in the collection through one prepared statement and one batch execution.
	 * Each element must be a PrpTreinsShareDto. Any other type makes the cast throw
	 * ClassCastException partway through the loop, after earlier elements were added to the batch
	 * but before the batch runs.
	 */
	public void insertAll(Collection prpTreinsShareDtos) throws Exception {

		StringBuffer sqlBuffer = new StringBuffer(200);

		sqlBuffer.append("INSERT INTO PrpTreinsShare (");
		sqlBuffer.append("ProposalNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("SerialNo,");
		sqlBuffer.append("ReinsMode,");
		sqlBuffer.append("TreatyNo,");
		sqlBuffer.append("RefNo,");
		sqlBuffer.append("SectionNo,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("ReinsNo,");
		sqlBuffer.append("ReinsCode,");
		sqlBuffer.append("ReinsName,");
		sqlBuffer.append("FReinsCode,");
		sqlBuffer.append("FReinsName,");
		sqlBuffer.append("PayCode,");
		sqlBuffer.append("PayName,");
		sqlBuffer.append("ShareRate,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Amount,");
		sqlBuffer.append("Premium,");
		sqlBuffer.append("CommRate,");
		sqlBuffer.append("Commission,");
		sqlBuffer.append("TaxRate,");
		sqlBuffer.append("OthRate,");
		sqlBuffer.append("CurrencyFlag,");
		sqlBuffer.append("FacFlag,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("Flag, ");
		sqlBuffer.append("acceptanceAmount, ");
		sqlBuffer.append("limitamount,");
		// The stray space before the comma does not change the SQL. The column order still matches
		// insert exactly.
		sqlBuffer.append("noTaxPremium ,");
		sqlBuffer.append("taxFlag,");
		sqlBuffer.append("vatTaxRate,");
		sqlBuffer.append("taxFee ");
		sqlBuffer.append(") ");

		// Uses the same 33 placeholders as insert. The binding code in the loop relies on the same
		// index-to-column mapping.
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Logs only the placeholder form, once for the whole batch, because the values differ per
		// element.
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		// The statement is prepared once, outside the loop. Each iteration rebinds all 33 indexes
		// on it, overwriting the previous element's values.
		dbManager.prepareStatement(sqlBuffer.toString());
		PrpTreinsShareDto prpTreinsShareDto = null;
		for (Iterator i = prpTreinsShareDtos.iterator(); i.hasNext();) {
			prpTreinsShareDto = (PrpTreinsShareDto) i.next();

			// The index-to-getter mapping is identical to insert, so a column change must be made
			// in both places.
			dbManager.setString(1, prpTreinsShareDto.getProposalNo());
			dbManager.setInt(2, prpTreinsShareDto.getDangerNo());
			dbManager.setInt(3, prpTreinsShareDto.getSerialNo());
			dbManager.setString(4, prpTreinsShareDto.getReinsMode());
			dbManager.setString(5, prpTreinsShareDto.getTreatyNo());
			dbManager.setString(6, prpTreinsShareDto.getRefNo());
			dbManager.setString(7, prpTreinsShareDto.getSectionNo());
			dbManager.setString(8, prpTreinsShareDto.getReinsType());
			dbManager.setInt(9, prpTreinsShareDto.getReinsNo());
			dbManager.setString(10, prpTreinsShareDto.getReinsCode());
			dbManager.setString(11, prpTreinsShareDto.getReinsName());
			dbManager.setString(12, prpTreinsShareDto.getFReinsCode());
			dbManager.setString(13, prpTreinsShareDto.getFReinsName());
			dbManager.setString(14, prpTreinsShareDto.getPayCode());
			dbManager.setString(15, prpTreinsShareDto.getPayName());
			dbManager.setDouble(16, prpTreinsShareDto.getShareRate());
			dbManager.setString(17, prpTreinsShareDto.getCurrency());
			dbManager.setDouble(18, prpTreinsShareDto.getAmount());
			dbManager.setDouble(19, prpTreinsShareDto.getPremium());
			dbManager.setDouble(20, prpTreinsShareDto.getCommRate());
			dbManager.setDouble(21, prpTreinsShareDto.getCommission());
			dbManager.setDouble(22, prpTreinsShareDto.getTaxRate());
			dbManager.setDouble(23, prpTreinsShareDto.getOthRate());
			dbManager.setString(24, prpTreinsShareDto.getCurrencyFlag());
			dbManager.setString(25, prpTreinsShareDto.getFacFlag());
			dbManager.setString(26, prpTreinsShareDto.getRemarks());
			dbManager.setString(27, prpTreinsShareDto.getFlag());
			dbManager.setDouble(28, prpTreinsShareDto.getAcceptanceAmount());
			dbManager.setDouble(29, prpTreinsShareDto.getLimitAmount());
			dbManager.setDouble(30, prpTreinsShareDto.getNoTaxPremium());
			dbManager.setString(31, prpTreinsShareDto.getTaxFlag());
			dbManager.setDouble(32, prpTreinsShareDto.getVatTaxRate());
			dbManager.setDouble(33, prpTreinsShareDto.getTaxFee());

			// Queues the current bindings as one row of the batch. Without this call, each
			// iteration would only overwrite the previous element's bindings.
			dbManager.addBatch();
		}
		// Sends all queued rows together after the loop. With an empty collection, no row was
		// added before this call.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Deletes the row whose four key columns equal the arguments. If no row matches, the statement
	 * changes nothing, and the method returns normally without reporting a count.
	 */
	public void delete(String proposalNo, int dangerNo, int serialNo, int reinsNo) throws Exception {

		StringBuffer sqlBuffer = new StringBuffer(100);

		sqlBuffer.append("DELETE FROM PrpTreinsShare ");

		// The logged WHERE clause writes the key values in directly. The executed clause, appended
		// afterwards, uses placeholders instead.
		if (logger.isDebugEnabled()) {
			StringBuffer accessoryBuffer = new StringBuffer(sqlBuffer.length() * 4);
			accessoryBuffer.append(sqlBuffer.toString());
			accessoryBuffer.append("WHERE ");
			accessoryBuffer.append("ProposalNo=").append("'").append(proposalNo).append("' AND ");
			accessoryBuffer.append("DangerNo=").append("").append(dangerNo).append(" AND ");
			accessoryBuffer.append("SerialNo=").append("").append(serialNo).append(" AND ");
			accessoryBuffer.append("ReinsNo=").append("").append(reinsNo).append("");
			logger.debug(accessoryBuffer.toString());
		}

		// Appended only after the debug copy was taken, so the log and the executed text share the
		// prefix and differ only in the WHERE part.
		sqlBuffer.append("WHERE ");

		// This key order fixes bind indexes 1 to 4: ProposalNo as a string, then DangerNo,
		// SerialNo and ReinsNo as ints.
		sqlBuffer.append("ProposalNo = ? And ");
		sqlBuffer.append("DangerNo = ? And ");
		sqlBuffer.append("SerialNo = ? And ");
		sqlBuffer.append("ReinsNo = ?");

		dbManager.prepareStatement(sqlBuffer.toString());

		dbManager.setString(1, proposalNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setInt(3, serialNo);
		dbManager.setInt(4, reinsNo);

		dbManager.executePreparedUpdate();
	}

	/**
	 * Overwrites every non-key column of the row identified by the DTO's four key fields. The key
	 * columns are only matched in WHERE, never set. If no row has that key, nothing is written,
	 * and this code raises no error.
	 */
	public void update(PrpTreinsShareDto prpTreinsShareDto) throws Exception {

		StringBuffer sqlBuffer = new StringBuffer(200);
		// The SET list has 29 columns: the 33 insert columns minus ProposalNo, DangerNo, SerialNo
		// and ReinsNo.
		sqlBuffer.append("UPDATE PrpTreinsShare SET ");
		sqlBuffer.append("ReinsMode = ?, ");
		sqlBuffer.append("TreatyNo = ?, ");
		sqlBuffer.append("RefNo = ?, ");
		sqlBuffer.append("SectionNo = ?, ");
		sqlBuffer.append("ReinsType = ?, ");
		sqlBuffer.append("ReinsCode = ?, ");
		sqlBuffer.append("ReinsName = ?, ");
		sqlBuffer.append("FReinsCode = ?, ");
		sqlBuffer.append("FReinsName = ?, ");
		sqlBuffer.append("PayCode = ?, ");
		sqlBuffer.append("PayName = ?, ");
		sqlBuffer.append("ShareRate = ?, ");
		sqlBuffer.append("Currency = ?, ");
		sqlBuffer.append("Amount = ?, ");
		sqlBuffer.append("Premium = ?, ");
		sqlBuffer.append("CommRate = ?, ");
		sqlBuffer.append("Commission = ?, ");
		sqlBuffer.append("TaxRate = ?, ");
		sqlBuffer.append("OthRate = ?, ");
		sqlBuffer.append("CurrencyFlag = ?, ");
		sqlBuffer.append("FacFlag = ?, ");
		sqlBuffer.append("Remarks = ?, ");
		sqlBuffer.append("Flag = ?, ");
		sqlBuffer.append("acceptanceAmount = ?, ");
		sqlBuffer.append("limitamount = ?,");
		sqlBuffer.append("noTaxPremium  = ?,");
		sqlBuffer.append("taxFlag  = ?,");
		sqlBuffer.append("vatTaxRate  = ?,");
		sqlBuffer.append("taxFee  = ? ");

		// Logs the SET part with its placeholders left in, followed by a WHERE clause with the
		// DTO's key values written out.
		if (logger.isDebugEnabled()) {
			StringBuffer buffer = new StringBuffer(sqlBuffer.length() * 4);
			buffer.append(sqlBuffer.toString());
			buffer.append("WHERE ");
			buffer.append("ProposalNo=").append("'").append(prpTreinsShareDto.getProposalNo()).append("' AND ");
			buffer.append("DangerNo=").append("").append(prpTreinsShareDto.getDangerNo()).append(" AND ");
			buffer.append("SerialNo=").append("").append(prpTreinsShareDto.getSerialNo()).append(" AND ");
			buffer.append("ReinsNo=").append("").append(prpTreinsShareDto.getReinsNo()).append("");
			logger.debug(buffer.toString());
		}

		sqlBuffer.append("WHERE ");

		sqlBuffer.append("ProposalNo = ? And ");
		sqlBuffer.append("DangerNo = ? And ");
		sqlBuffer.append("SerialNo = ? And ");
		sqlBuffer.append("ReinsNo = ?");

		// Prepared only once the full text, SET and WHERE together, is complete. The 33 bindings
		// below cover placeholders in both parts.
		dbManager.prepareStatement(sqlBuffer.toString());

		// SET values take indexes 1 to 29 in the order of the SET list, so they are shifted
		// relative to insert. For example, ReinsMode is 1 here but 4 in insert, and TaxFee is 29
		// here but 33 in insert.
		dbManager.setString(1, prpTreinsShareDto.getReinsMode());
		dbManager.setString(2, prpTreinsShareDto.getTreatyNo());
		dbManager.setString(3, prpTreinsShareDto.getRefNo());
		dbManager.setString(4, prpTreinsShareDto.getSectionNo());
		dbManager.setString(5, prpTreinsShareDto.getReinsType());
		dbManager.setString(6, prpTreinsShareDto.getReinsCode());
		dbManager.setString(7, prpTreinsShareDto.getReinsName());
		dbManager.setString(8, prpTreinsShareDto.getFReinsCode());
		dbManager.setString(9, prpTreinsShareDto.getFReinsName());
		dbManager.setString(10, prpTreinsShareDto.getPayCode());
		dbManager.setString(11, prpTreinsShareDto.getPayName());
		dbManager.setDouble(12, prpTreinsShareDto.getShareRate());
		dbManager.setString(13, prpTreinsShareDto.getCurrency());
		dbManager.setDouble(14, prpTreinsShareDto.getAmount());
		dbManager.setDouble(15, prpTreinsShareDto.getPremium());
		dbManager.setDouble(16, prpTreinsShareDto.getCommRate());
		dbManager.setDouble(17, prpTreinsShareDto.getCommission());
		dbManager.setDouble(18, prpTreinsShareDto.getTaxRate());
		dbManager.setDouble(19, prpTreinsShareDto.getOthRate());
		dbManager.setString(20, prpTreinsShareDto.getCurrencyFlag());
		dbManager.setString(21, prpTreinsShareDto.getFacFlag());
		dbManager.setString(22, prpTreinsShareDto.getRemarks());
		dbManager.setString(23, prpTreinsShareDto.getFlag());
		dbManager.setDouble(24, prpTreinsShareDto.getAcceptanceAmount());
		dbManager.setDouble(25, prpTreinsShareDto.getLimitAmount());
		dbManager.setDouble(26, prpTreinsShareDto.getNoTaxPremium());
		dbManager.setString(27, prpTreinsShareDto.getTaxFlag());
		dbManager.setDouble(28, prpTreinsShareDto.getVatTaxRate());
		dbManager.setDouble(29, prpTreinsShareDto.getTaxFee());

		// The key values follow at 30 to 33, matching the WHERE placeholders, which come after all
		// SET placeholders in the text.
		dbManager.setString(30, prpTreinsShareDto.getProposalNo());
		dbManager.setInt(31, prpTreinsShareDto.getDangerNo());
		dbManager.setInt(32, prpTreinsShareDto.getSerialNo());
		dbManager.setInt(33, prpTreinsShareDto.getReinsNo());

		dbManager.executePreparedUpdate();
	}

	/**
	 * Returns the row with the given four key values as a new DTO, or null when no row matches.
	 * Only the first row of the result is read, and any further matches are ignored.
	 */
	public PrpTreinsShareDto findByPrimaryKey(String proposalNo, int dangerNo, int serialNo, int reinsNo)
			throws Exception {

		StringBuffer sqlBuffer = new StringBuffer(200);

		sqlBuffer.append("SELECT ");
		sqlBuffer.append("ProposalNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("SerialNo,");
		sqlBuffer.append("ReinsMode,");
		sqlBuffer.append("TreatyNo,");
		sqlBuffer.append("RefNo,");
		sqlBuffer.append("SectionNo,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("ReinsNo,");
		sqlBuffer.append("ReinsCode,");
		sqlBuffer.append("ReinsName,");
		sqlBuffer.append("FReinsCode,");
		sqlBuffer.append("FReinsName,");
		sqlBuffer.append("PayCode,");
		sqlBuffer.append("PayName,");
		sqlBuffer.append("ShareRate,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Amount,");
		sqlBuffer.append("Premium,");
		sqlBuffer.append("CommRate,");
		sqlBuffer.append("Commission,");
		sqlBuffer.append("TaxRate,");
		sqlBuffer.append("OthRate,");
		sqlBuffer.append("CurrencyFlag,");
		sqlBuffer.append("FacFlag,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("Flag, ");
		sqlBuffer.append("acceptanceAmount, ");
		sqlBuffer.append("limitamount, ");
		sqlBuffer.append("noTaxPremium,");
		sqlBuffer.append("taxFlag,");
		sqlBuffer.append("vatTaxRate,");
		sqlBuffer.append("taxFee ");
		// The column order of this SELECT fixes the read indexes used below, and it matches the
		// INSERT column order.
		sqlBuffer.append("FROM PrpTreinsShare ");

		// As in delete, the log shows the key values written in, while the executed WHERE uses
		// placeholders.
		if (logger.isDebugEnabled()) {
			StringBuffer accessoryBuffer = new StringBuffer(sqlBuffer.length() * 4);
			accessoryBuffer.append(sqlBuffer.toString());
			accessoryBuffer.append("WHERE ");
			accessoryBuffer.append("ProposalNo=").append("'").append(proposalNo).append("' AND ");
			accessoryBuffer.append("DangerNo=").append("").append(dangerNo).append(" AND ");
			accessoryBuffer.append("SerialNo=").append("").append(serialNo).append(" AND ");
			accessoryBuffer.append("ReinsNo=").append("").append(reinsNo).append("");
			logger.debug(accessoryBuffer.toString());
		}

		sqlBuffer.append("WHERE ");

		sqlBuffer.append("ProposalNo = ? And ");
		sqlBuffer.append("DangerNo = ? And ");
		sqlBuffer.append("SerialNo = ? And ");
		sqlBuffer.append("ReinsNo = ?");

		dbManager.prepareStatement(sqlBuffer.toString());

		// Binds the four arguments in the same key order as delete and update.
		dbManager.setString(1, proposalNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setInt(3, serialNo);
		dbManager.setInt(4, reinsNo);

		// Runs the prepared query with the four bound key values.
		ResultSet resultSet = dbManager.executePreparedQuery();
		PrpTreinsShareDto prpTreinsShareDto = null;

		// Incremented before each read, so the first getter reads column 1 and the last reads
		// column 33. For example, the ninth read, ReinsNo, sees configIndex 9.
		int configIndex = 0;
		// A false result from next leaves the DTO null, which becomes the return value.
		if (resultSet.next()) {
			prpTreinsShareDto = new PrpTreinsShareDto();
			prpTreinsShareDto.setProposalNo(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setDangerNo(dbManager.getInt(resultSet, ++configIndex));
			prpTreinsShareDto.setSerialNo(dbManager.getInt(resultSet, ++configIndex));
			prpTreinsShareDto.setReinsMode(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setTreatyNo(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setRefNo(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setSectionNo(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setReinsType(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setReinsNo(dbManager.getInt(resultSet, ++configIndex));
			prpTreinsShareDto.setReinsCode(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setReinsName(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setFReinsCode(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setFReinsName(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setPayCode(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setPayName(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setShareRate(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setCurrency(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setAmount(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setPremium(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setCommRate(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setCommission(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setTaxRate(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setOthRate(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setCurrencyFlag(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setFacFlag(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setRemarks(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setFlag(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setAcceptanceAmount(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setLimitAmount(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setNoTaxPremium(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setTaxFlag(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setVatTaxRate(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setTaxFee(dbManager.getDouble(resultSet, ++configIndex));
		} else {
			// A missing row is logged at info level and reported to the caller only through the
			// null return.
			logger.info("DBPrpTreinsShareBase.findByPrimaryKey() failure!");
		}
		// The result set is closed whether or not a row was found.
		resultSet.close();
		return prpTreinsShareDto;
	}

	/**
	 * Runs a SELECT of all 33 columns with the caller's predicate after WHERE and returns one page
	 * of DTOs in result order. currentPage counts from 1 and pagePerCount is the page size. A
	 * currentPage of 0 or below turns paging off and returns every row. For currentPage 3 and
	 * pagePerCount 20, locate receives 40, rows 41 to 60 are collected, and the loop stops on the
	 * 61st.
	 */
	public Collection findByConditions(String conditions, int currentPage, int pagePerCount) throws Exception {

		StringBuffer sqlBuffer = new StringBuffer(200);

		sqlBuffer.append("SELECT ");
		sqlBuffer.append("ProposalNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("SerialNo,");
		sqlBuffer.append("ReinsMode,");
		sqlBuffer.append("TreatyNo,");
		sqlBuffer.append("RefNo,");
		sqlBuffer.append("SectionNo,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("ReinsNo,");
		sqlBuffer.append("ReinsCode,");
		sqlBuffer.append("ReinsName,");
		sqlBuffer.append("FReinsCode,");
		sqlBuffer.append("FReinsName,");
		sqlBuffer.append("PayCode,");
		sqlBuffer.append("PayName,");
		sqlBuffer.append("ShareRate,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Amount,");
		sqlBuffer.append("Premium,");
		sqlBuffer.append("CommRate,");
		sqlBuffer.append("Commission,");
		sqlBuffer.append("TaxRate,");
		sqlBuffer.append("OthRate,");
		sqlBuffer.append("CurrencyFlag,");
		sqlBuffer.append("FacFlag,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("Flag, ");
		sqlBuffer.append("acceptanceAmount, ");
		sqlBuffer.append("limitamount,");
		sqlBuffer.append("noTaxPremium,");
		sqlBuffer.append("taxFlag,");
		sqlBuffer.append("vatTaxRate,");
		sqlBuffer.append("taxFee ");
		sqlBuffer.append("FROM PrpTreinsShare WHERE ");
		// conditions is appended as raw SQL, so it must be a complete predicate. It may also end
		// with an ORDER BY, which then decides which rows fall on each page.
		sqlBuffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		// Unlike the key-based methods, this runs the text directly, with no placeholders.
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());

		int currentIndex = 0;

		// Page 1, and calls with paging off, start at the first row. Later pages pass pagePerCount
		// * (currentPage - 1) rows to locate.
		if (currentPage > 1) {
			dbManager.locate(resultSet, pagePerCount * (currentPage - 1));
		}

		// The initial capacity is the page size, or 0 when paging is off, and the list still grows
		// past it. A negative pagePerCount makes this ArrayList constructor throw
		// IllegalArgumentException.
		Collection prpTreinsShareDtoCollection = new ArrayList(pagePerCount);
		PrpTreinsShareDto prpTreinsShareDto = null;

		// With paging off, the loop runs until the result set has no more rows.
		while (resultSet.next()) {
			// Counts the rows read for this page, starting at 1 for the first row after the
			// located position.
			++currentIndex;

			// With paging on, row pagePerCount + 1 is advanced onto but never mapped, and it ends
			// the loop. With currentPage 1 and pagePerCount 0, the very first row stops the loop,
			// so the list comes back empty.
			if (currentPage > 0 && currentIndex > pagePerCount) {
				break;
			}

			// Reset for each row, so every DTO reads columns 1 to 33 again.
			int configIndex = 0;

			prpTreinsShareDto = new PrpTreinsShareDto();
			prpTreinsShareDto.setProposalNo(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setDangerNo(dbManager.getInt(resultSet, ++configIndex));
			prpTreinsShareDto.setSerialNo(dbManager.getInt(resultSet, ++configIndex));
			prpTreinsShareDto.setReinsMode(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setTreatyNo(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setRefNo(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setSectionNo(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setReinsType(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setReinsNo(dbManager.getInt(resultSet, ++configIndex));
			prpTreinsShareDto.setReinsCode(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setReinsName(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setFReinsCode(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setFReinsName(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setPayCode(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setPayName(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setShareRate(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setCurrency(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setAmount(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setPremium(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setCommRate(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setCommission(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setTaxRate(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setOthRate(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setCurrencyFlag(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setFacFlag(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setRemarks(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setFlag(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setAcceptanceAmount(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setLimitAmount(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setNoTaxPremium(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setTaxFlag(dbManager.getString(resultSet, ++configIndex));
			prpTreinsShareDto.setVatTaxRate(dbManager.getDouble(resultSet, ++configIndex));
			prpTreinsShareDto.setTaxFee(dbManager.getDouble(resultSet, ++configIndex));

			// Rows are added in the order the database returned them.
			prpTreinsShareDtoCollection.add(prpTreinsShareDto);
		}

		// Closing after the loop also covers the early break, which can leave unread rows behind.
		resultSet.close();

		return prpTreinsShareDtoCollection;
	}

	/**
	 * Passes page 0, which turns off both the skip and the page limit, so every matching row is
	 * returned.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Deletes every row matching the raw predicate and returns whatever count executeUpdate
	 * reports. The predicate is pasted after WHERE exactly as given.
	 */
	public int deleteByConditions(String conditions) throws Exception {

		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("DELETE FROM PrpTreinsShare WHERE ");
		sqlBuffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		// Executed directly as text. No statement is prepared and nothing is bound.
		int count = dbManager.executeUpdate(sqlBuffer.toString());

		return count;
	}

	/**
	 * Counts the rows matching the raw predicate with SELECT count(*), using the same WHERE
	 * convention as findByConditions and deleteByConditions.
	 */
	public int getCount(String conditions) throws Exception {

		// -1 is only a starting value. It is always replaced by the query result, unless an
		// exception is thrown first.
		int resultCount = -1;
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("SELECT count(*) FROM PrpTreinsShare WHERE ");
		sqlBuffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());

		// count(*) without GROUP BY always yields exactly one row, so the result of next is not
		// checked before column 1 is read.
		resultSet.next();
		// Reads column 1, the only column selected, through the manager's getInt.
		resultCount = dbManager.getInt(resultSet, 1);

		resultSet.close();
		return resultCount;
	}
}
