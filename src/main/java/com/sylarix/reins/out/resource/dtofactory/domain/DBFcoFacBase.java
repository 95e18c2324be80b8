/*
 * Maps rows of the FcoFac table to FcoFacDto objects and back, through a DBManager given at
 * construction. Every method builds its SQL in a StringBuffer, may log a readable copy with the
 * values pasted in, then prepares or runs the real statement on the shared dbManager. Writes bind
 * the 24 columns by position, and reads copy them back in the same order, so the column lists, the
 * placeholder count and the index numbers must change together. Single rows are keyed by
 * RepolicyNo together with ReinsNo, while the condition-based methods take WHERE text written by
 * the caller.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Title: Database access for table FcoFac </p>
 */
public class DBFcoFacBase {
	/**
	 * Each method here calls prepareStatement, then the setters, then an execute on this one
	 * object in sequence and relies on nothing else using it in between. Two methods must
	 * therefore not interleave on the same instance. It is protected so subclasses can run their
	 * own statements on the same manager.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFcoFacBase.class);

	/**
	 * Only stores the manager; nothing is opened here, and a null manager fails only at the first
	 * method that calls into it.
	 */
	public DBFcoFacBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * Writes one row with all 24 columns, both key parts included, and executes it at once rather
	 * than batching; any error from executePreparedUpdate propagates unchanged to the caller.
	 */
	public void insert(com.sylarix.reins.out.dto.domain.FcoFacDto fcoFacDto) throws Exception {
		StringBuffer selectString = new StringBuffer(200);
		selectString.append("INSERT INTO FcoFac (");
		selectString.append("RepolicyNo,");
		selectString.append("ReinsNo,");
		selectString.append("ReinsType,");
		selectString.append("ReinsCode,");
		selectString.append("ReinsName,");
		selectString.append("FReinsCode,");
		selectString.append("FReinsName,");
		selectString.append("PayCode,");
		selectString.append("PayName,");
		selectString.append("OfferedLine,");
		selectString.append("SignedLine,");
		selectString.append("OfferedComm,");
		selectString.append("SignedComm,");
		selectString.append("TaxRate,");
		selectString.append("OthRate,");
		selectString.append("CommitFlag,");
		selectString.append("CommitDate,");
		selectString.append("CurrencyFlag,");
		selectString.append("NetFlag,");
		selectString.append("FacFlag,");
		selectString.append("CalFlag,");
		selectString.append("Flag,");
		selectString.append("Rate,");
		selectString.append("withholdflag");
		selectString.append(") ");
		// The logged text is only for reading and is never executed. Values are pasted in with
		// quotes around string and date columns and none around numbers, so a null getter shows up
		// as the word null. The statement actually run uses the placeholders bound below.
		if (logger.isDebugEnabled()) {
			StringBuffer debugS = new StringBuffer(selectString.length() * 4);
			debugS.append(selectString);
			debugS.append("VALUES(");
			debugS.append("'").append(fcoFacDto.getRepolicyNo()).append("',");
			debugS.append("").append(fcoFacDto.getReinsNo()).append(",");
			debugS.append("'").append(fcoFacDto.getReinsType()).append("',");
			debugS.append("'").append(fcoFacDto.getReinsCode()).append("',");
			debugS.append("'").append(fcoFacDto.getReinsName()).append("',");
			debugS.append("'").append(fcoFacDto.getFReinsCode()).append("',");
			debugS.append("'").append(fcoFacDto.getFReinsName()).append("',");
			debugS.append("'").append(fcoFacDto.getPayCode()).append("',");
			debugS.append("'").append(fcoFacDto.getPayName()).append("',");
			debugS.append("").append(fcoFacDto.getOfferedLine()).append(",");
			debugS.append("").append(fcoFacDto.getSignedLine()).append(",");
			debugS.append("").append(fcoFacDto.getOfferedComm()).append(",");
			debugS.append("").append(fcoFacDto.getSignedComm()).append(",");
			debugS.append("").append(fcoFacDto.getTaxRate()).append(",");
			debugS.append("").append(fcoFacDto.getOthRate()).append(",");
			debugS.append("'").append(fcoFacDto.getCommitFlag()).append("',");
			debugS.append("'").append(fcoFacDto.getCommitDate()).append("',");
			debugS.append("'").append(fcoFacDto.getCurrencyFlag()).append("',");
			debugS.append("'").append(fcoFacDto.getNetFlag()).append("',");
			debugS.append("'").append(fcoFacDto.getFacFlag()).append("',");
			debugS.append("'").append(fcoFacDto.getCalFlag()).append("',");
			debugS.append("'").append(fcoFacDto.getFlag()).append("',");
			debugS.append("").append(fcoFacDto.getRate()).append(",");
			debugS.append("'").append(fcoFacDto.getWithHoldFlag()).append("')");
			logger.debug(debugS.toString());
		}
		// Twenty-four placeholders, one per listed column in the same order, so setter index n
		// binds the nth column: 2 is ReinsNo as an int, 10 to 15 are doubles, and 17 is CommitDate
		// through setDateTime.
		selectString.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		String sql = selectString.toString();
		dbManager.prepareStatement(sql);
		dbManager.setString(1, fcoFacDto.getRepolicyNo());
		dbManager.setInt(2, fcoFacDto.getReinsNo());
		dbManager.setString(3, fcoFacDto.getReinsType());
		dbManager.setString(4, fcoFacDto.getReinsCode());
		dbManager.setString(5, fcoFacDto.getReinsName());
		dbManager.setString(6, fcoFacDto.getFReinsCode());
		dbManager.setString(7, fcoFacDto.getFReinsName());
		dbManager.setString(8, fcoFacDto.getPayCode());
		dbManager.setString(9, fcoFacDto.getPayName());
		dbManager.setDouble(10, fcoFacDto.getOfferedLine());
		dbManager.setDouble(11, fcoFacDto.getSignedLine());
		dbManager.setDouble(12, fcoFacDto.getOfferedComm());
		dbManager.setDouble(13, fcoFacDto.getSignedComm());
		dbManager.setDouble(14, fcoFacDto.getTaxRate());
		dbManager.setDouble(15, fcoFacDto.getOthRate());
		dbManager.setString(16, fcoFacDto.getCommitFlag());
		dbManager.setDateTime(17, fcoFacDto.getCommitDate());
		dbManager.setString(18, fcoFacDto.getCurrencyFlag());
		dbManager.setString(19, fcoFacDto.getNetFlag());
		dbManager.setString(20, fcoFacDto.getFacFlag());
		dbManager.setString(21, fcoFacDto.getCalFlag());
		dbManager.setString(22, fcoFacDto.getFlag());
		dbManager.setDouble(23, fcoFacDto.getRate());
		dbManager.setString(24, fcoFacDto.getWithHoldFlag());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Inserts every FcoFacDto in the collection with one prepared statement. Each element's 24
	 * values are bound and queued, and the whole batch is sent once after the loop. An element of
	 * another type raises ClassCastException at the cast, and a null collection fails at
	 * iterator(); both happen before anything is executed.
	 */
	public void insertAll(Collection fcoFacDtoC) throws Exception {
		StringBuffer selectString = new StringBuffer(200);
		selectString.append("INSERT INTO FcoFac (");
		selectString.append("RepolicyNo,");
		selectString.append("ReinsNo,");
		selectString.append("ReinsType,");
		selectString.append("ReinsCode,");
		selectString.append("ReinsName,");
		selectString.append("FReinsCode,");
		selectString.append("FReinsName,");
		selectString.append("PayCode,");
		selectString.append("PayName,");
		selectString.append("OfferedLine,");
		selectString.append("SignedLine,");
		selectString.append("OfferedComm,");
		selectString.append("SignedComm,");
		selectString.append("TaxRate,");
		selectString.append("OthRate,");
		selectString.append("CommitFlag,");
		selectString.append("CommitDate,");
		selectString.append("CurrencyFlag,");
		selectString.append("NetFlag,");
		selectString.append("FacFlag,");
		selectString.append("CalFlag,");
		selectString.append("Flag,");
		selectString.append("Rate,");
		selectString.append("withholdflag");
		selectString.append(") ");
		selectString.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		if (logger.isDebugEnabled()) {
			logger.debug(selectString.toString());
		}
		// Prepared once outside the loop; every row reuses this statement, and only the bound
		// values change between addBatch calls.
		dbManager.prepareStatement(selectString.toString());
		com.sylarix.reins.out.dto.domain.FcoFacDto fcoFacDto = null;
		Iterator fcoFacDtoI = fcoFacDtoC.iterator();
		while (fcoFacDtoI.hasNext()) {
			fcoFacDto = (com.sylarix.reins.out.dto.domain.FcoFacDto) fcoFacDtoI.next();
			dbManager.setString(1, fcoFacDto.getRepolicyNo());
			dbManager.setInt(2, fcoFacDto.getReinsNo());
			dbManager.setString(3, fcoFacDto.getReinsType());
			dbManager.setString(4, fcoFacDto.getReinsCode());
			dbManager.setString(5, fcoFacDto.getReinsName());
			dbManager.setString(6, fcoFacDto.getFReinsCode());
			dbManager.setString(7, fcoFacDto.getFReinsName());
			dbManager.setString(8, fcoFacDto.getPayCode());
			dbManager.setString(9, fcoFacDto.getPayName());
			dbManager.setDouble(10, fcoFacDto.getOfferedLine());
			dbManager.setDouble(11, fcoFacDto.getSignedLine());
			dbManager.setDouble(12, fcoFacDto.getOfferedComm());
			dbManager.setDouble(13, fcoFacDto.getSignedComm());
			dbManager.setDouble(14, fcoFacDto.getTaxRate());
			dbManager.setDouble(15, fcoFacDto.getOthRate());
			dbManager.setString(16, fcoFacDto.getCommitFlag());
			dbManager.setDateTime(17, fcoFacDto.getCommitDate());
			dbManager.setString(18, fcoFacDto.getCurrencyFlag());
			dbManager.setString(19, fcoFacDto.getNetFlag());
			dbManager.setString(20, fcoFacDto.getFacFlag());
			dbManager.setString(21, fcoFacDto.getCalFlag());
			dbManager.setString(22, fcoFacDto.getFlag());
			dbManager.setDouble(23, fcoFacDto.getRate());
			dbManager.setString(24, fcoFacDto.getWithHoldFlag());
			// Queues the values bound so far. The next pass sets all 24 parameters again, so no
			// value carries over from one DTO to the next.
			dbManager.addBatch();
		}
		// Only SQLException is caught. Its stack trace and that of every exception chained through
		// getNextException are printed to the console, because JDBC batch failures can attach
		// further causes there. The original exception is then rethrown, so callers still see the
		// failure; other exception types pass through untouched.
		try {
			dbManager.executePreparedUpdateBatch();

		}catch(java.sql.SQLException sqle){
			System.out.println("alice test here:");
			sqle.printStackTrace();
			java.sql.SQLException e= sqle.getNextException();
			while(e!=null){
				 e.printStackTrace();
				 e=e.getNextException();
			}
			throw sqle;
		}
	}

	/**
	 * Deletes the row matching both key parts. The affected count from executePreparedUpdate is
	 * not returned, so callers cannot tell a missing row from a deleted one.
	 */
	public void delete(String RepolicyNo, int ReinsNo) throws Exception {
		StringBuffer selectString = new StringBuffer(100);
		selectString.append("DELETE FROM FcoFac ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugS = new StringBuffer(selectString.length() * 4);
			debugS.append(selectString);
			debugS.append("WHERE ");
			debugS.append("RepolicyNo=").append("'").append(RepolicyNo).append("' AND ");
			debugS.append("ReinsNo=").append("").append(ReinsNo).append("");
			logger.debug(debugS.toString());
		}
		// The debug text above is built before WHERE is added to selectString, so the clause is
		// written twice, once per buffer; keep both copies in step when editing it.
		selectString.append("WHERE ");
		selectString.append("RepolicyNo = ? And ");
		selectString.append("ReinsNo = ?");
		String sql = selectString.toString();
		dbManager.prepareStatement(sql);
		dbManager.setString(1, RepolicyNo);
		dbManager.setInt(2, ReinsNo);
		dbManager.executePreparedUpdate();
	}

	/**
	 * Rewrites every non-key column of the row named by the DTO's RepolicyNo and ReinsNo. The key
	 * columns appear only in WHERE, so an update can never move a row to another key, and a DTO
	 * whose key matches no row changes nothing.
	 */
	public void update(com.sylarix.reins.out.dto.domain.FcoFacDto fcoFacDto) throws Exception {
		StringBuffer selectString = new StringBuffer(200);
		selectString.append("UPDATE FcoFac SET ");
		selectString.append("ReinsType = ?, ");
		selectString.append("ReinsCode = ?, ");
		selectString.append("ReinsName = ?, ");
		selectString.append("FReinsCode = ?, ");
		selectString.append("FReinsName = ?, ");
		selectString.append("PayCode = ?, ");
		selectString.append("PayName = ?, ");
		selectString.append("OfferedLine = ?, ");
		selectString.append("SignedLine = ?, ");
		selectString.append("OfferedComm = ?, ");
		selectString.append("SignedComm = ?, ");
		selectString.append("TaxRate = ?, ");
		selectString.append("OthRate = ?, ");
		selectString.append("CommitFlag = ?, ");
		selectString.append("CommitDate = ?, ");
		selectString.append("CurrencyFlag = ?, ");
		selectString.append("NetFlag = ?, ");
		selectString.append("FacFlag = ?, ");
		selectString.append("CalFlag = ?, ");
		selectString.append("Flag = ?, ");
		selectString.append("Rate = ?,");
		selectString.append("withholdflag  = ? ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugS = new StringBuffer(selectString.length() * 4);
			debugS.append(selectString);
			debugS.append("WHERE ");
			debugS.append("RepolicyNo=").append("'").append(fcoFacDto.getRepolicyNo()).append("' AND ");
			debugS.append("ReinsNo=").append("").append(fcoFacDto.getReinsNo()).append("");
			logger.debug(debugS.toString());
		}
		selectString.append("WHERE ");
		selectString.append("RepolicyNo = ? And ");
		selectString.append("ReinsNo = ?");
		String sql = selectString.toString();
		dbManager.prepareStatement(sql);
		// Placeholders are numbered in text order: 1 to 22 are the SET columns and 23 and 24 are
		// the WHERE key. That is why these indexes are shifted against insert, where the key comes
		// first.
		dbManager.setString(1, fcoFacDto.getReinsType());
		dbManager.setString(2, fcoFacDto.getReinsCode());
		dbManager.setString(3, fcoFacDto.getReinsName());
		dbManager.setString(4, fcoFacDto.getFReinsCode());
		dbManager.setString(5, fcoFacDto.getFReinsName());
		dbManager.setString(6, fcoFacDto.getPayCode());
		dbManager.setString(7, fcoFacDto.getPayName());
		dbManager.setDouble(8, fcoFacDto.getOfferedLine());
		dbManager.setDouble(9, fcoFacDto.getSignedLine());
		dbManager.setDouble(10, fcoFacDto.getOfferedComm());
		dbManager.setDouble(11, fcoFacDto.getSignedComm());
		dbManager.setDouble(12, fcoFacDto.getTaxRate());
		dbManager.setDouble(13, fcoFacDto.getOthRate());
		dbManager.setString(14, fcoFacDto.getCommitFlag());
		dbManager.setDateTime(15, fcoFacDto.getCommitDate());
		dbManager.setString(16, fcoFacDto.getCurrencyFlag());
		dbManager.setString(17, fcoFacDto.getNetFlag());
		dbManager.setString(18, fcoFacDto.getFacFlag());
		dbManager.setString(19, fcoFacDto.getCalFlag());
		dbManager.setString(20, fcoFacDto.getFlag());
		dbManager.setDouble(21, fcoFacDto.getRate());
		dbManager.setString(22, fcoFacDto.getWithHoldFlag());
		dbManager.setString(23, fcoFacDto.getRepolicyNo());
		dbManager.setInt(24, fcoFacDto.getReinsNo());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Returns a new DTO filled from the row with the given key, or null after an info-level log
	 * line when no row matches. Only the first row is read, and the result set is closed before
	 * returning on both paths.
	 */
	public com.sylarix.reins.out.dto.domain.FcoFacDto findByPrimaryKey(String RepolicyNo, int ReinsNo) throws Exception {
		StringBuffer selectString = new StringBuffer(200);
		selectString.append("SELECT ");
		selectString.append("RepolicyNo,");
		selectString.append("ReinsNo,");
		selectString.append("ReinsType,");
		selectString.append("ReinsCode,");
		selectString.append("ReinsName,");
		selectString.append("FReinsCode,");
		selectString.append("FReinsName,");
		selectString.append("PayCode,");
		selectString.append("PayName,");
		selectString.append("OfferedLine,");
		selectString.append("SignedLine,");
		selectString.append("OfferedComm,");
		selectString.append("SignedComm,");
		selectString.append("TaxRate,");
		selectString.append("OthRate,");
		selectString.append("CommitFlag,");
		selectString.append("CommitDate,");
		selectString.append("CurrencyFlag,");
		selectString.append("NetFlag,");
		selectString.append("FacFlag,");
		selectString.append("CalFlag,");
		selectString.append("Flag,");
		selectString.append("Rate,");
		selectString.append("withholdflag ");
		selectString.append("FROM FcoFac ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugS = new StringBuffer(selectString.length() * 4);
			debugS.append(selectString);
			debugS.append("WHERE ");
			debugS.append("RepolicyNo=").append("'").append(RepolicyNo).append("' AND ");
			debugS.append("ReinsNo=").append("").append(ReinsNo).append("");
			logger.debug(debugS.toString());
		}
		selectString.append("WHERE ");
		selectString.append("RepolicyNo = ? And ");
		selectString.append("ReinsNo = ?");
		String sql = selectString.toString();
		dbManager.prepareStatement(sql);
		dbManager.setString(1, RepolicyNo);
		dbManager.setInt(2, ReinsNo);

		// Both key parts are bound as parameters here, unlike the condition-based methods below,
		// which run caller text directly.
		ResultSet resultSet = dbManager.executePreparedQuery();
		com.sylarix.reins.out.dto.domain.FcoFacDto fcoFacDto = null;
		if (resultSet.next()) {
			fcoFacDto = new com.sylarix.reins.out.dto.domain.FcoFacDto();
			// Result indexes follow the SELECT list above, matching the insert placeholders one
			// for one.
			fcoFacDto.setRepolicyNo(dbManager.getString(resultSet, 1));

			fcoFacDto.setReinsNo(dbManager.getInt(resultSet, 2));

			fcoFacDto.setReinsType(dbManager.getString(resultSet, 3));

			fcoFacDto.setReinsCode(dbManager.getString(resultSet, 4));

			fcoFacDto.setReinsName(dbManager.getString(resultSet, 5));

			fcoFacDto.setFReinsCode(dbManager.getString(resultSet, 6));

			fcoFacDto.setFReinsName(dbManager.getString(resultSet, 7));

			fcoFacDto.setPayCode(dbManager.getString(resultSet, 8));

			fcoFacDto.setPayName(dbManager.getString(resultSet, 9));

			fcoFacDto.setOfferedLine(dbManager.getDouble(resultSet, 10));

			fcoFacDto.setSignedLine(dbManager.getDouble(resultSet, 11));

			fcoFacDto.setOfferedComm(dbManager.getDouble(resultSet, 12));

			fcoFacDto.setSignedComm(dbManager.getDouble(resultSet, 13));

			fcoFacDto.setTaxRate(dbManager.getDouble(resultSet, 14));

			fcoFacDto.setOthRate(dbManager.getDouble(resultSet, 15));

			fcoFacDto.setCommitFlag(dbManager.getString(resultSet, 16));

			fcoFacDto.setCommitDate(dbManager.getDateTime(resultSet, 15, 17));

			fcoFacDto.setCurrencyFlag(dbManager.getString(resultSet, 18));

			fcoFacDto.setNetFlag(dbManager.getString(resultSet, 19));

			fcoFacDto.setFacFlag(dbManager.getString(resultSet, 20));

			fcoFacDto.setCalFlag(dbManager.getString(resultSet, 21));

			fcoFacDto.setFlag(dbManager.getString(resultSet, 22));

			fcoFacDto.setRate(dbManager.getDouble(resultSet, 23));

			fcoFacDto.setWithHoldFlag(dbManager.getString(resultSet, 24));

		} else {
			logger.info("DBFcoFacBase.findByPrimaryKey() failure!");
		}
		resultSet.close();
		return fcoFacDto;
	}


	/**
	 * Runs a SELECT whose WHERE clause is the conditions text exactly as given, so the caller
	 * supplies a complete predicate with its own quoting, for example 1=1 to match every row.
	 * startRecord is a 1-based page number and pageRecordCount is the page size; a startRecord of
	 * 0 turns paging off.
	 */
	public Collection findByConditions(String conditions, int startRecord, int pageRecordCount) throws Exception {
		StringBuffer selectString = new StringBuffer(200);
		selectString.append("SELECT ");
		selectString.append("RepolicyNo,");
		selectString.append("ReinsNo,");
		selectString.append("ReinsType,");
		selectString.append("ReinsCode,");
		selectString.append("ReinsName,");
		selectString.append("FReinsCode,");
		selectString.append("FReinsName,");
		selectString.append("PayCode,");
		selectString.append("PayName,");
		selectString.append("OfferedLine,");
		selectString.append("SignedLine,");
		selectString.append("OfferedComm,");
		selectString.append("SignedComm,");
		selectString.append("TaxRate,");
		selectString.append("OthRate,");
		selectString.append("CommitFlag,");
		selectString.append("CommitDate,");
		selectString.append("CurrencyFlag,");
		selectString.append("NetFlag,");
		selectString.append("FacFlag,");
		selectString.append("CalFlag,");
		selectString.append("Flag,");
		selectString.append("Rate,");
		selectString.append("withholdflag ");
		selectString.append("FROM FcoFac WHERE ");
		selectString.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(selectString.toString());
		}
		// The query text is run as it stands rather than prepared, so nothing in conditions is
		// bound as a parameter.
		ResultSet resultSet = dbManager.executeQuery(selectString.toString());
		int count = 0;
		// Pages after the first start past the earlier pages: startRecord 3 with pageRecordCount
		// 10 hands 20, the row count of pages 1 and 2, to locate, and the loop below then collects
		// at most 10 rows.
		if (startRecord > 1) {
			dbManager.locate(resultSet, pageRecordCount * (startRecord - 1));
		}
		// The page size doubles as the list's initial capacity, so a negative pageRecordCount
		// makes this ArrayList constructor throw IllegalArgumentException before any row is read.
		Collection fcoFacDtoC = new ArrayList(pageRecordCount);
		com.sylarix.reins.out.dto.domain.FcoFacDto fcoFacDto = null;
		while (resultSet.next()) {
			count++;
			// count is raised before the test, so the row that would be number pageRecordCount+1
			// is fetched but dropped. With startRecord 0 the test never fires and every remaining
			// row is collected. With startRecord 1, locate is skipped but the list is still capped
			// at pageRecordCount rows.
			if (startRecord > 0 && count > pageRecordCount) {
				break;
			}
			fcoFacDto = new com.sylarix.reins.out.dto.domain.FcoFacDto();

			fcoFacDto.setRepolicyNo(dbManager.getString(resultSet, 1));

			fcoFacDto.setReinsNo(dbManager.getInt(resultSet, 2));

			fcoFacDto.setReinsType(dbManager.getString(resultSet, 3));

			fcoFacDto.setReinsCode(dbManager.getString(resultSet, 4));

			fcoFacDto.setReinsName(dbManager.getString(resultSet, 5));

			fcoFacDto.setFReinsCode(dbManager.getString(resultSet, 6));

			fcoFacDto.setFReinsName(dbManager.getString(resultSet, 7));

			fcoFacDto.setPayCode(dbManager.getString(resultSet, 8));

			fcoFacDto.setPayName(dbManager.getString(resultSet, 9));

			fcoFacDto.setOfferedLine(dbManager.getDouble(resultSet, 10));

			fcoFacDto.setSignedLine(dbManager.getDouble(resultSet, 11));

			fcoFacDto.setOfferedComm(dbManager.getDouble(resultSet, 12));

			fcoFacDto.setSignedComm(dbManager.getDouble(resultSet, 13));

			fcoFacDto.setTaxRate(dbManager.getDouble(resultSet, 14));

			fcoFacDto.setOthRate(dbManager.getDouble(resultSet, 15));

			fcoFacDto.setCommitFlag(dbManager.getString(resultSet, 16));

			fcoFacDto.setCommitDate(dbManager.getDateTime(resultSet, 15, 17));

			fcoFacDto.setCurrencyFlag(dbManager.getString(resultSet, 18));

			fcoFacDto.setNetFlag(dbManager.getString(resultSet, 19));

			fcoFacDto.setFacFlag(dbManager.getString(resultSet, 20));

			fcoFacDto.setCalFlag(dbManager.getString(resultSet, 21));

			fcoFacDto.setFlag(dbManager.getString(resultSet, 22));


			fcoFacDto.setRate(dbManager.getDouble(resultSet, 23));

			fcoFacDto.setWithHoldFlag(dbManager.getString(resultSet, 24));

			fcoFacDtoC.add(fcoFacDto);
		}
		// Closed only after the loop finishes normally; an exception while reading a row leaves
		// the method before this line.
		resultSet.close();
		return fcoFacDtoC;
	}


	/**
	 * Unpaged form: startRecord 0 turns off both the skip and the size cap, so every matching row
	 * is returned, and the 0 capacity list simply grows as rows arrive.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	}


	/**
	 * Deletes every row matching the raw conditions text, appended after WHERE unchanged as in
	 * findByConditions, and returns the affected-row count reported by executeUpdate.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer selectString = new StringBuffer(100);
		selectString.append("DELETE FROM FcoFac WHERE ");
		selectString.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(selectString.toString());
		}
		int count = dbManager.executeUpdate(selectString.toString());
		return count;
	}


	/**
	 * Counts the matching rows with SELECT count(*). An aggregate without GROUP BY always yields
	 * exactly one row, so next() is called without checking its result, and column 1 holds the
	 * count.
	 */
	public int getCount(String conditions) throws Exception {
		int count = -1;
		StringBuffer selectString = new StringBuffer(100);
		selectString.append("SELECT count(*) FROM FcoFac WHERE ");
		selectString.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(selectString.toString());
		}
		ResultSet resultSet = dbManager.executeQuery(selectString.toString());
		resultSet.next();
		count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}

}
