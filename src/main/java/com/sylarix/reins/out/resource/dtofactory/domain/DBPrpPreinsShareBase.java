/*
 * Maps rows of the PrpPreinsShare table to and from PrpPreinsShareDto objects, using a DBManager
 * handed in by the caller for every statement. Each method builds its SQL text in a StringBuffer,
 * prepares or runs it on that shared dbManager, and binds or reads the same 40 columns in one
 * fixed order. The four columns EndorseNo, DangerNo, SerialNo and ReinsNo serve as the key for
 * delete, update and findByPrimaryKey. The condition-based methods take a caller-written WHERE
 * predicate instead. Column order must stay identical across the INSERT column list, the SELECT
 * list, the parameter indices and the ResultSet indices, or values land in the wrong fields.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpPreinsShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no row state of its own; all persistent state lives in the table, and all statement state
 * sits in the DBManager passed to the constructor.
 */
public class DBPrpPreinsShareBase{

	/**
	 * Shared by every method, so each call prepares its own statement on it before binding; a
	 * connection or transaction, if any, belongs to whoever created this DBManager.
	 */
	protected DBManager dbManager = null;
	/**
	 * One logger for the whole class; every SQL-building method checks isDebugEnabled first, so
	 * debug text is only assembled when it will actually be written.
	 */
	private static Logger logger = Logger.getLogger(DBPrpPreinsShareBase.class);
	
	/**
	 * Keeps the given DBManager as is; a null here is not checked and only fails later, at the
	 * first method that calls dbManager.
	 */
	public DBPrpPreinsShareBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }
	
	/**
	 * Writes one DTO as one new row: the column list below names 40 columns, the VALUES clause
	 * appended later has 40 placeholders, and indices 1 to 40 are bound in the same order.
	 */
	public void insert(PrpPreinsShareDto prpPreinsShareDto) throws Exception{
		StringBuffer sb = new StringBuffer(200);
		sb.append("INSERT INTO PrpPreinsShare (");
		sb.append("EndorseNo,");
		sb.append("PolicyNo,");
		sb.append("DangerNo,");
		sb.append("SerialNo,");
		sb.append("ReinsMode,");
		sb.append("TreatyNo,");
		sb.append("RefNo,");
		sb.append("SectionNo,");
		sb.append("ReinsType,");
		sb.append("ReinsNo,");
		sb.append("ReinsCode,");
		sb.append("ReinsName,");
		sb.append("FReinsName,");
		sb.append("FReinsCode,");
		sb.append("PayCode,");
		sb.append("PayName,");
		sb.append("ShareRate,");
		sb.append("Currency,");
		sb.append("Amount,");
		sb.append("Premium,");
		sb.append("CommRate,");
		sb.append("Commission,");
		sb.append("TaxRate,");
		sb.append("OthRate,");
		sb.append("ChgAmount,");
		sb.append("ChgPremium,");
		sb.append("CurrencyFlag,");
		sb.append("FacFlag,");
		sb.append("Remarks,");
		
		sb.append("Flag, ");
		sb.append("limitamount, ");
		sb.append("acceptanceAmount, ");
		sb.append("acceptanceChgAmount, ");
		sb.append("chglimitamount,");
		sb.append("noTaxPremium,");
		sb.append("taxFlag,");
		sb.append("vatTaxRate,");
		sb.append("taxFee,");
		sb.append("chgNoTaxPremium,");
		sb.append("chgtaxFee ");
		sb.append(") ");
		// The debug branch copies the column list into a second buffer and appends the DTO values
		// inline so the log shows a readable statement; this text is only logged, while the
		// statement that runs uses placeholders from sb.
		if(logger.isDebugEnabled()){
			StringBuffer sb1 = new StringBuffer(sb.length() * 4);
			sb1.append(sb.toString());
	        sb1.append("VALUES(");
			sb1.append("'").append(prpPreinsShareDto.getEndorseNo()).append("',");
			sb1.append("'").append(prpPreinsShareDto.getPolicyNo()).append("',");
			sb1.append("").append(prpPreinsShareDto.getDangerNo()).append(",");
			sb1.append("").append(prpPreinsShareDto.getSerialNo()).append(",");
			sb1.append("'").append(prpPreinsShareDto.getReinsMode()).append("',");
			sb1.append("'").append(prpPreinsShareDto.getTreatyNo()).append("',");
			sb1.append("'").append(prpPreinsShareDto.getRefNo()).append("',");
			sb1.append("'").append(prpPreinsShareDto.getSectionNo()).append("',");
			sb1.append("'").append(prpPreinsShareDto.getReinsType()).append("',");
			sb1.append("").append(prpPreinsShareDto.getReinsNo()).append(",");
			sb1.append("'").append(prpPreinsShareDto.getReinsCode()).append("',");
			sb1.append("'").append(prpPreinsShareDto.getReinsName()).append("',");
			sb1.append("'").append(prpPreinsShareDto.getFReinsName()).append("',");
			sb1.append("'").append(prpPreinsShareDto.getFReinsCode()).append("',");
			sb1.append("'").append(prpPreinsShareDto.getPayCode()).append("',");
			sb1.append("'").append(prpPreinsShareDto.getPayName()).append("',");
			sb1.append("").append(prpPreinsShareDto.getShareRate()).append(",");
			sb1.append("'").append(prpPreinsShareDto.getCurrency()).append("',");
			sb1.append("").append(prpPreinsShareDto.getAmount()).append(",");
			sb1.append("").append(prpPreinsShareDto.getPremium()).append(",");
			sb1.append("").append(prpPreinsShareDto.getCommRate()).append(",");
			sb1.append("").append(prpPreinsShareDto.getCommission()).append(",");
			sb1.append("").append(prpPreinsShareDto.getTaxRate()).append(",");
			sb1.append("").append(prpPreinsShareDto.getOthRate()).append(",");
			sb1.append("").append(prpPreinsShareDto.getChgAmount()).append(",");
			sb1.append("").append(prpPreinsShareDto.getChgPremium()).append(",");
			sb1.append("'").append(prpPreinsShareDto.getCurrencyFlag()).append("',");
			sb1.append("'").append(prpPreinsShareDto.getFacFlag()).append("',");
			sb1.append("'").append(prpPreinsShareDto.getRemarks()).append("',");
			
			sb1.append("").append(prpPreinsShareDto.getFlag()).append(",");
			sb1.append("").append(prpPreinsShareDto.getLimitAmount()).append(",");
			sb1.append("").append(prpPreinsShareDto.getAcceptanceAmount()).append(",");
			sb1.append("").append(prpPreinsShareDto.getAcceptanceChgAmount()).append(",");
			sb1.append("'").append(prpPreinsShareDto.getChgLimitAmount()).append("',");
			sb1.append("").append(prpPreinsShareDto.getNoTaxPremium()).append(",");
			sb1.append("'").append(prpPreinsShareDto.getTaxFlag()).append("',");
			sb1.append("").append(prpPreinsShareDto.getVatTaxRate()).append(",");
			sb1.append("").append(prpPreinsShareDto.getTaxFee()).append(",");
			sb1.append("").append(prpPreinsShareDto.getChgNoTaxPremium()).append(",");
			sb1.append("").append(prpPreinsShareDto.getChgTaxFee()).append(" )");
			
			logger.debug(sb1.toString());
		}
		// Appended after the debug block so the logged text and the executed text share the same
		// column list; the count of question marks must equal the 40 columns named above.
		sb.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// The setX calls that follow refer by index to the statement prepared here, so this call
		// must come first.
		dbManager.prepareStatement(sb.toString());
		// Index 1 is EndorseNo because it is the first column in the list; for example, adding a
		// column between PolicyNo and DangerNo would shift every index from 3 upward by one.
		dbManager.setString(1, prpPreinsShareDto.getEndorseNo());
		dbManager.setString(2, prpPreinsShareDto.getPolicyNo());
		dbManager.setInt(3, prpPreinsShareDto.getDangerNo());
		dbManager.setInt(4, prpPreinsShareDto.getSerialNo());
		dbManager.setString(5, prpPreinsShareDto.getReinsMode());
		dbManager.setString(6, prpPreinsShareDto.getTreatyNo());
		dbManager.setString(7, prpPreinsShareDto.getRefNo());
		dbManager.setString(8, prpPreinsShareDto.getSectionNo());
		dbManager.setString(9, prpPreinsShareDto.getReinsType());
		dbManager.setInt(10, prpPreinsShareDto.getReinsNo());
		dbManager.setString(11, prpPreinsShareDto.getReinsCode());
		dbManager.setString(12, prpPreinsShareDto.getReinsName());
		dbManager.setString(13, prpPreinsShareDto.getFReinsName());
		dbManager.setString(14, prpPreinsShareDto.getFReinsCode());
		dbManager.setString(15, prpPreinsShareDto.getPayCode());
		dbManager.setString(16, prpPreinsShareDto.getPayName());
		dbManager.setDouble(17, prpPreinsShareDto.getShareRate());
		dbManager.setString(18, prpPreinsShareDto.getCurrency());
		dbManager.setDouble(19, prpPreinsShareDto.getAmount());
		dbManager.setDouble(20, prpPreinsShareDto.getPremium());
		dbManager.setDouble(21, prpPreinsShareDto.getCommRate());
		dbManager.setDouble(22, prpPreinsShareDto.getCommission());
		dbManager.setDouble(23, prpPreinsShareDto.getTaxRate());
		dbManager.setDouble(24, prpPreinsShareDto.getOthRate());
		dbManager.setDouble(25, prpPreinsShareDto.getChgAmount());
		dbManager.setDouble(26, prpPreinsShareDto.getChgPremium());
		dbManager.setString(27, prpPreinsShareDto.getCurrencyFlag());
		dbManager.setString(28, prpPreinsShareDto.getFacFlag());
		dbManager.setString(29, prpPreinsShareDto.getRemarks());
		
		// Indices 30 to 40 follow the trailing columns Flag through chgtaxFee in the order they
		// were appended to the column list.
		dbManager.setString(30, prpPreinsShareDto.getFlag());
		dbManager.setDouble(31, prpPreinsShareDto.getLimitAmount());
		dbManager.setDouble(32, prpPreinsShareDto.getAcceptanceAmount());
		dbManager.setDouble(33, prpPreinsShareDto.getAcceptanceChgAmount());
		dbManager.setDouble(34, prpPreinsShareDto.getChgLimitAmount());
		dbManager.setDouble(35, prpPreinsShareDto.getNoTaxPremium());
		dbManager.setString(36, prpPreinsShareDto.getTaxFlag());
		dbManager.setDouble(37, prpPreinsShareDto.getVatTaxRate());
		dbManager.setDouble(38, prpPreinsShareDto.getTaxFee());
		dbManager.setDouble(39, prpPreinsShareDto.getChgNoTaxPremium());
		dbManager.setDouble(40, prpPreinsShareDto.getChgTaxFee());
		
		// Runs the single INSERT; an exception from the database, such as a duplicate key,
		// propagates to the caller as the declared Exception.
		dbManager.executePreparedUpdate();
	}
	
	/**
	 * Inserts a whole collection through one prepared statement, rebinding all 40 parameters for
	 * each element and queueing it with addBatch, then sends the batch once at the end.
	 */
	public void insertAll(Collection prpPreinsShareDtoList) throws Exception{
		StringBuffer sb = new StringBuffer(200);
		sb.append("INSERT INTO PrpPreinsShare (");
		sb.append("EndorseNo,");
		sb.append("PolicyNo,");
		sb.append("DangerNo,");
		sb.append("SerialNo,");
		sb.append("ReinsMode,");
		sb.append("TreatyNo,");
		sb.append("RefNo,");
		sb.append("SectionNo,");
		sb.append("ReinsType,");
		sb.append("ReinsNo,");
		sb.append("ReinsCode,");
		sb.append("ReinsName,");
		sb.append("FReinsName,");
		sb.append("FReinsCode,");
		sb.append("PayCode,");
		sb.append("PayName,");
		sb.append("ShareRate,");
		sb.append("Currency,");
		sb.append("Amount,");
		sb.append("Premium,");
		sb.append("CommRate,");
		sb.append("Commission,");
		sb.append("TaxRate,");
		sb.append("OthRate,");
		sb.append("ChgAmount,");
		sb.append("ChgPremium,");
		sb.append("CurrencyFlag,");
		sb.append("FacFlag,");
		sb.append("Remarks,");
		sb.append("Flag, ");
		sb.append("limitamount, ");
		sb.append("acceptanceAmount, ");
		sb.append("acceptanceChgAmount, ");
		sb.append("chglimitamount,");
		sb.append("noTaxPremium,");
		sb.append("taxFlag,");
		sb.append("vatTaxRate,");
		sb.append("taxFee,");
		sb.append("chgNoTaxPremium,");
		sb.append("chgtaxFee ");
		sb.append(") ");
		// Unlike insert, the placeholders are appended before logging, so the debug line shows the
		// parameterised statement rather than any row values.
		sb.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		if(logger.isDebugEnabled()){
			logger.debug(sb.toString());
		}
		// Prepared once before the loop so every element reuses the same statement; only the bound
		// values change between iterations.
		dbManager.prepareStatement(sb.toString());
		// A null collection throws NullPointerException here; an empty one skips the loop and
		// still reaches the batch execution below with nothing queued.
		Iterator it = prpPreinsShareDtoList.iterator();
		while (it.hasNext()) {
			// Each element is cast to PrpPreinsShareDto, so any other element type stops the
			// method with ClassCastException before the batch is sent.
			PrpPreinsShareDto prpPreinsShareDto = (PrpPreinsShareDto)(it.next());
			// Parameter order matches insert exactly; both methods must be changed together when a
			// column is added or moved.
			dbManager.setString(1, prpPreinsShareDto.getEndorseNo());
			dbManager.setString(2, prpPreinsShareDto.getPolicyNo());
			dbManager.setInt(3, prpPreinsShareDto.getDangerNo());
			dbManager.setInt(4, prpPreinsShareDto.getSerialNo());
			dbManager.setString(5, prpPreinsShareDto.getReinsMode());
			dbManager.setString(6, prpPreinsShareDto.getTreatyNo());
			dbManager.setString(7, prpPreinsShareDto.getRefNo());
			dbManager.setString(8, prpPreinsShareDto.getSectionNo());
			dbManager.setString(9, prpPreinsShareDto.getReinsType());
			dbManager.setInt(10, prpPreinsShareDto.getReinsNo());
			dbManager.setString(11, prpPreinsShareDto.getReinsCode());
			dbManager.setString(12, prpPreinsShareDto.getReinsName());
			dbManager.setString(13, prpPreinsShareDto.getFReinsName());
			dbManager.setString(14, prpPreinsShareDto.getFReinsCode());
			dbManager.setString(15, prpPreinsShareDto.getPayCode());
			dbManager.setString(16, prpPreinsShareDto.getPayName());
			dbManager.setDouble(17, prpPreinsShareDto.getShareRate());
			dbManager.setString(18, prpPreinsShareDto.getCurrency());
			dbManager.setDouble(19, prpPreinsShareDto.getAmount());
			dbManager.setDouble(20, prpPreinsShareDto.getPremium());
			dbManager.setDouble(21, prpPreinsShareDto.getCommRate());
			dbManager.setDouble(22, prpPreinsShareDto.getCommission());
			dbManager.setDouble(23, prpPreinsShareDto.getTaxRate());
			dbManager.setDouble(24, prpPreinsShareDto.getOthRate());
			dbManager.setDouble(25, prpPreinsShareDto.getChgAmount());
			dbManager.setDouble(26, prpPreinsShareDto.getChgPremium());
			dbManager.setString(27, prpPreinsShareDto.getCurrencyFlag());
			dbManager.setString(28, prpPreinsShareDto.getFacFlag());
			dbManager.setString(29, prpPreinsShareDto.getRemarks());
			dbManager.setString(30, prpPreinsShareDto.getFlag());
			dbManager.setDouble(31, prpPreinsShareDto.getLimitAmount());
			dbManager.setDouble(32, prpPreinsShareDto.getAcceptanceAmount());
			dbManager.setDouble(33, prpPreinsShareDto.getAcceptanceChgAmount());
			dbManager.setDouble(34, prpPreinsShareDto.getChgLimitAmount());
			dbManager.setDouble(35, prpPreinsShareDto.getNoTaxPremium());
			dbManager.setString(36, prpPreinsShareDto.getTaxFlag());
			dbManager.setDouble(37, prpPreinsShareDto.getVatTaxRate());
			dbManager.setDouble(38, prpPreinsShareDto.getTaxFee());
			dbManager.setDouble(39, prpPreinsShareDto.getChgNoTaxPremium());
			dbManager.setDouble(40, prpPreinsShareDto.getChgTaxFee());
			
			// Queues the currently bound values; the next iteration overwrites all 40 parameters,
			// so no value from a previous element carries over.
			dbManager.addBatch();
		}
		// Sends every queued row in one call after the loop; a failure here is thrown to the
		// caller.
		dbManager.executePreparedUpdateBatch();
	}
	
	/**
	 * Removes the row or rows matching all four key values; EndorseNo is bound as a string and the
	 * other three as ints.
	 */
	public void delete(String endorseNo, int dangerNo, int serialNo, int reinsNo) throws Exception{
		StringBuffer sb = new StringBuffer(100);
		sb.append("DELETE FROM PrpPreinsShare ");
		
		// Builds a log-only copy of the statement with the key values written inline; the executed
		// text below uses placeholders instead.
		if(logger.isDebugEnabled()){
			StringBuffer sb1 = new StringBuffer(sb.length() * 4);
			sb1.append(sb.toString());
			sb1.append("WHERE ");
			sb1.append("EndorseNo=").append("'").append(endorseNo).append("' AND ");
			sb1.append("DangerNo=").append("").append(dangerNo).append(" AND ");
			sb1.append("SerialNo=").append("").append(serialNo).append(" AND ");
			sb1.append("ReinsNo=").append("").append(reinsNo).append("");
			logger.debug(sb1.toString());
		}
		// The WHERE clause is appended after logging so the shared prefix DELETE FROM
		// PrpPreinsShare appears once in each text.
		sb.append("WHERE ");
		sb.append("EndorseNo = ? And ");
		sb.append("DangerNo = ? And ");
		sb.append("SerialNo = ? And ");
		sb.append("ReinsNo = ?");
		// Placeholder order here is EndorseNo, DangerNo, SerialNo, ReinsNo, which is the order of
		// the four bindings that follow.
		dbManager.prepareStatement(sb.toString());
		dbManager.setString(1, endorseNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setInt(3, serialNo);
		dbManager.setInt(4, reinsNo);
		
		dbManager.executePreparedUpdate();
	}
	
	/**
	 * Overwrites the 36 non-key columns of the row identified by the DTO's four key fields; the
	 * key columns themselves are never changed by this statement.
	 */
	public void update(PrpPreinsShareDto prpPreinsShareDto) throws Exception{
		StringBuffer sb = new StringBuffer(200);
		sb.append("UPDATE PrpPreinsShare SET ");
		sb.append("PolicyNo = ?, ");
		sb.append("ReinsMode = ?, ");
		sb.append("TreatyNo = ?, ");
		sb.append("RefNo = ?, ");
		sb.append("SectionNo = ?, ");
		sb.append("ReinsType = ?, ");
		sb.append("ReinsCode = ?, ");
		sb.append("ReinsName = ?, ");
		sb.append("FReinsName = ?, ");
		sb.append("FReinsCode = ?, ");
		sb.append("PayCode = ?, ");
		sb.append("PayName = ?, ");
		sb.append("ShareRate = ?, ");
		sb.append("Currency = ?, ");
		sb.append("Amount = ?, ");
		sb.append("Premium = ?, ");
		sb.append("CommRate = ?, ");
		sb.append("Commission = ?, ");
		sb.append("TaxRate = ?, ");
		sb.append("OthRate = ?, ");
		sb.append("ChgAmount = ?, ");
		sb.append("ChgPremium = ?, ");
		sb.append("CurrencyFlag = ?, ");
		sb.append("FacFlag = ?, ");
		sb.append("Remarks = ?, ");
		sb.append("Flag = ?, ");
		sb.append("limitamount = ?, ");
		sb.append("acceptanceAmount = ?, ");
		sb.append("acceptanceChgAmount = ?, ");
		sb.append("chglimitamount = ?, ");
		sb.append("noTaxPremium = ?,");
		sb.append("taxFlag = ?,");
		sb.append("vatTaxRate = ?,");
		sb.append("taxFee = ?,");
		sb.append("chgNoTaxPremium = ?,");
		sb.append("chgtaxFee = ? ");
		
		// The logged text shows the SET list with its placeholders plus a WHERE clause whose key
		// values are written inline, so a log reader can see which row was targeted.
		if(logger.isDebugEnabled()){
			StringBuffer sb1 = new StringBuffer(sb.length() * 4);
			sb1.append(sb.toString());
			sb1.append("WHERE ");
			sb1.append("EndorseNo=").append("'").append(prpPreinsShareDto.getEndorseNo()).append("' AND ");
			sb1.append("DangerNo=").append("").append(prpPreinsShareDto.getDangerNo()).append(" AND ");
			sb1.append("SerialNo=").append("").append(prpPreinsShareDto.getSerialNo()).append(" AND ");
			sb1.append("ReinsNo=").append("").append(prpPreinsShareDto.getReinsNo()).append("");
			logger.debug(sb1.toString());
		}
		// Keys are matched with AND, so a row is updated only when all four values agree; if none
		// match, the statement changes nothing and no error is raised here.
		sb.append("WHERE ");
		sb.append("EndorseNo = ? And ");
		sb.append("DangerNo = ? And ");
		sb.append("SerialNo = ? And ");
		sb.append("ReinsNo = ?");
		// Indices below follow SET order first and WHERE order last: the SET list has 36 entries,
		// so the key parameters become 37 to 40.
		dbManager.prepareStatement(sb.toString());
		// PolicyNo takes index 1 here, not 2 as in insert, because EndorseNo moves out of the SET
		// list into the WHERE clause.
		dbManager.setString(1, prpPreinsShareDto.getPolicyNo());
		dbManager.setString(2, prpPreinsShareDto.getReinsMode());
		dbManager.setString(3, prpPreinsShareDto.getTreatyNo());
		dbManager.setString(4, prpPreinsShareDto.getRefNo());
		dbManager.setString(5, prpPreinsShareDto.getSectionNo());
		dbManager.setString(6, prpPreinsShareDto.getReinsType());
		dbManager.setString(7, prpPreinsShareDto.getReinsCode());
		dbManager.setString(8, prpPreinsShareDto.getReinsName());
		dbManager.setString(9, prpPreinsShareDto.getFReinsName());
		dbManager.setString(10, prpPreinsShareDto.getFReinsCode());
		dbManager.setString(11, prpPreinsShareDto.getPayCode());
		dbManager.setString(12, prpPreinsShareDto.getPayName());
		dbManager.setDouble(13, prpPreinsShareDto.getShareRate());
		dbManager.setString(14, prpPreinsShareDto.getCurrency());
		dbManager.setDouble(15, prpPreinsShareDto.getAmount());
		dbManager.setDouble(16, prpPreinsShareDto.getPremium());
		dbManager.setDouble(17, prpPreinsShareDto.getCommRate());
		dbManager.setDouble(18, prpPreinsShareDto.getCommission());
		dbManager.setDouble(19, prpPreinsShareDto.getTaxRate());
		dbManager.setDouble(20, prpPreinsShareDto.getOthRate());
		dbManager.setDouble(21, prpPreinsShareDto.getChgAmount());
		dbManager.setDouble(22, prpPreinsShareDto.getChgPremium());
		dbManager.setString(23, prpPreinsShareDto.getCurrencyFlag());
		dbManager.setString(24, prpPreinsShareDto.getFacFlag());
		dbManager.setString(25, prpPreinsShareDto.getRemarks());
		dbManager.setString(26, prpPreinsShareDto.getFlag());
		dbManager.setDouble(27, prpPreinsShareDto.getLimitAmount());
		dbManager.setDouble(28, prpPreinsShareDto.getAcceptanceAmount());
		dbManager.setDouble(29, prpPreinsShareDto.getAcceptanceChgAmount());
		dbManager.setDouble(30, prpPreinsShareDto.getChgLimitAmount());
		dbManager.setDouble(31, prpPreinsShareDto.getNoTaxPremium());
		dbManager.setString(32, prpPreinsShareDto.getTaxFlag());
		dbManager.setDouble(33, prpPreinsShareDto.getVatTaxRate());
		dbManager.setDouble(34, prpPreinsShareDto.getTaxFee());
		dbManager.setDouble(35, prpPreinsShareDto.getChgNoTaxPremium());
		dbManager.setDouble(36, prpPreinsShareDto.getChgTaxFee());
				
		// Key parameters must come after all SET values because their placeholders appear last in
		// the statement text.
		dbManager.setString(37, prpPreinsShareDto.getEndorseNo());
		dbManager.setInt(38, prpPreinsShareDto.getDangerNo());
		dbManager.setInt(39, prpPreinsShareDto.getSerialNo());
		dbManager.setInt(40, prpPreinsShareDto.getReinsNo());
		
		// Runs the UPDATE; how many rows it touched is not returned by this method.
		dbManager.executePreparedUpdate();
	}
	
	/**
	 * Reads one row by its four key values and returns it as a new DTO, or null when no row
	 * matches.
	 */
	public PrpPreinsShareDto findByPrimaryKey(String endorseNo, int dangerNo, int serialNo, int reinsNo) throws Exception{
		StringBuffer sb = new StringBuffer(200);
		sb.append("SELECT ");
		sb.append("EndorseNo,");
		sb.append("PolicyNo,");
		sb.append("DangerNo,");
		sb.append("SerialNo,");
		sb.append("ReinsMode,");
		sb.append("TreatyNo,");
		sb.append("RefNo,");
		sb.append("SectionNo,");
		sb.append("ReinsType,");
		sb.append("ReinsNo,");
		sb.append("ReinsCode,");
		sb.append("ReinsName,");
		sb.append("FReinsName,");
		sb.append("FReinsCode,");
		sb.append("PayCode,");
		sb.append("PayName,");
		sb.append("ShareRate,");
		sb.append("Currency,");
		sb.append("Amount,");
		sb.append("Premium,");
		sb.append("CommRate,");
		sb.append("Commission,");
		sb.append("TaxRate,");
		sb.append("OthRate,");
		sb.append("ChgAmount,");
		sb.append("ChgPremium,");
		sb.append("CurrencyFlag,");
		sb.append("FacFlag,");
		sb.append("Remarks,");
		sb.append("Flag, ");
		sb.append("limitamount, ");
		sb.append("acceptanceAmount, ");
		sb.append("acceptanceChgAmount, ");
		sb.append("chglimitamount,");
		sb.append("noTaxPremium,");
		sb.append("taxFlag,");
		sb.append("vatTaxRate,");
		sb.append("taxFee,");
		sb.append("chgNoTaxPremium,");
		sb.append("chgtaxFee ");
		
		sb.append("FROM PrpPreinsShare ");
		if(logger.isDebugEnabled()){
			StringBuffer sb1 = new StringBuffer(sb.length() * 4);
			sb1.append(sb.toString());
			sb1.append("WHERE ");
			sb1.append("EndorseNo=").append("'").append(endorseNo).append("' AND ");
			sb1.append("DangerNo=").append("").append(dangerNo).append(" AND ");
			sb1.append("SerialNo=").append("").append(serialNo).append(" AND ");
			sb1.append("ReinsNo=").append("").append(reinsNo).append("");
			logger.debug(sb1.toString());
		}
		sb.append("WHERE ");
		sb.append("EndorseNo = ? And ");
		sb.append("DangerNo = ? And ");
		sb.append("SerialNo = ? And ");
		sb.append("ReinsNo = ?");
		dbManager.prepareStatement(sb.toString());
		dbManager.setString(1, endorseNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setInt(3, serialNo);
		dbManager.setInt(4, reinsNo);
		
		// The ResultSet is closed at the end of this method, so the returned DTO holds copies of
		// the column values rather than a live cursor.
		ResultSet rs = dbManager.executePreparedQuery();
		PrpPreinsShareDto prpPreinsShareDto = null;
		// Only the first row is read; if more than one row shares the key, the others are ignored.
		if (rs.next()) {
			prpPreinsShareDto = new PrpPreinsShareDto();
			// ResultSet indices 1 to 40 follow the SELECT list above, which has the same order as
			// the INSERT column list.
			prpPreinsShareDto.setEndorseNo(dbManager.getString(rs, 1));
			prpPreinsShareDto.setPolicyNo(dbManager.getString(rs, 2));
			prpPreinsShareDto.setDangerNo(dbManager.getInt(rs, 3));
			prpPreinsShareDto.setSerialNo(dbManager.getInt(rs, 4));
			prpPreinsShareDto.setReinsMode(dbManager.getString(rs, 5));
			prpPreinsShareDto.setTreatyNo(dbManager.getString(rs, 6));
			prpPreinsShareDto.setRefNo(dbManager.getString(rs, 7));
			prpPreinsShareDto.setSectionNo(dbManager.getString(rs, 8));
			prpPreinsShareDto.setReinsType(dbManager.getString(rs, 9));
			prpPreinsShareDto.setReinsNo(dbManager.getInt(rs, 10));
			prpPreinsShareDto.setReinsCode(dbManager.getString(rs, 11));
			prpPreinsShareDto.setReinsName(dbManager.getString(rs, 12));
			prpPreinsShareDto.setFReinsName(dbManager.getString(rs, 13));
			prpPreinsShareDto.setFReinsCode(dbManager.getString(rs, 14));
			prpPreinsShareDto.setPayCode(dbManager.getString(rs, 15));
			prpPreinsShareDto.setPayName(dbManager.getString(rs, 16));
			prpPreinsShareDto.setShareRate(dbManager.getDouble(rs, 17));
			prpPreinsShareDto.setCurrency(dbManager.getString(rs, 18));
			prpPreinsShareDto.setAmount(dbManager.getDouble(rs, 19));
			prpPreinsShareDto.setPremium(dbManager.getDouble(rs, 20));
			prpPreinsShareDto.setCommRate(dbManager.getDouble(rs, 21));
			prpPreinsShareDto.setCommission(dbManager.getDouble(rs, 22));
			prpPreinsShareDto.setTaxRate(dbManager.getDouble(rs, 23));
			prpPreinsShareDto.setOthRate(dbManager.getDouble(rs, 24));
			prpPreinsShareDto.setChgAmount(dbManager.getDouble(rs, 25));
			prpPreinsShareDto.setChgPremium(dbManager.getDouble(rs, 26));
			prpPreinsShareDto.setCurrencyFlag(dbManager.getString(rs, 27));
			prpPreinsShareDto.setFacFlag(dbManager.getString(rs, 28));
			prpPreinsShareDto.setRemarks(dbManager.getString(rs, 29));
			
			prpPreinsShareDto.setFlag(dbManager.getString(rs, 30));
			prpPreinsShareDto.setLimitAmount(dbManager.getDouble(rs, 31));
			prpPreinsShareDto.setAcceptanceAmount(dbManager.getDouble(rs, 32));
			prpPreinsShareDto.setAcceptanceChgAmount(dbManager.getDouble(rs, 33));
			prpPreinsShareDto.setChgLimitAmount(dbManager.getDouble(rs, 34));
			prpPreinsShareDto.setNoTaxPremium(dbManager.getDouble(rs, 35));
			prpPreinsShareDto.setTaxFlag(dbManager.getString(rs, 36));
			prpPreinsShareDto.setVatTaxRate(dbManager.getDouble(rs, 37));
			prpPreinsShareDto.setTaxFee(dbManager.getDouble(rs, 38));
			prpPreinsShareDto.setChgNoTaxPremium(dbManager.getDouble(rs, 39));
			prpPreinsShareDto.setChgTaxFee(dbManager.getDouble(rs, 40));
			
		} else {
			// On no match the DTO stays null and only an info line is logged; callers must check
			// for null.
			logger.info("DBPrpPreinsShareBase.findByPrimaryKey() failure!");
		}
		// Closed on both branches before returning; an exception thrown while filling the DTO
		// would skip this line.
		rs.close();
		return prpPreinsShareDto;
	}
    
	/**
	 * Runs a SELECT whose WHERE clause is the caller's text appended verbatim, then returns one
	 * page of rows as DTOs; startOfPage 0 means no paging and all rows are returned.
	 */
	public Collection findByConditions(String conditions, int startOfPage, int pageSize) throws Exception {
		StringBuffer sb = new StringBuffer(200);
		sb.append("SELECT ");
		sb.append("EndorseNo,");
		sb.append("PolicyNo,");
		sb.append("DangerNo,");
		sb.append("SerialNo,");
		sb.append("ReinsMode,");
		sb.append("TreatyNo,");
		sb.append("RefNo,");
		sb.append("SectionNo,");
		sb.append("ReinsType,");
		sb.append("ReinsNo,");
		sb.append("ReinsCode,");
		sb.append("ReinsName,");
		sb.append("FReinsName,");
		sb.append("FReinsCode,");
		sb.append("PayCode,");
		sb.append("PayName,");
		sb.append("ShareRate,");
		sb.append("Currency,");
		sb.append("Amount,");
		sb.append("Premium,");
		sb.append("CommRate,");
		sb.append("Commission,");
		sb.append("TaxRate,");
		sb.append("OthRate,");
		sb.append("ChgAmount,");
		sb.append("ChgPremium,");
		sb.append("CurrencyFlag,");
		sb.append("FacFlag,");
		sb.append("Remarks,");
		sb.append("Flag, ");
		sb.append("limitamount, ");
		sb.append("acceptanceAmount, ");
		sb.append("acceptanceChgAmount, ");
		sb.append("chglimitamount,");
		sb.append("noTaxPremium,");
		sb.append("taxFlag,");
		sb.append("vatTaxRate,");
		sb.append("taxFee,");
		sb.append("chgNoTaxPremium,");
		sb.append("chgtaxFee ");
		
		// The conditions string must be a complete predicate, since nothing is added after it; for
		// example "PolicyNo = 'x' ORDER BY SerialNo" would produce a statement that also sorts.
		sb.append("FROM PrpPreinsShare WHERE ");
		// The text is inserted unchanged, so any quoting inside it is the caller's responsibility.
		sb.append(conditions);
		if (logger.isDebugEnabled()){
			logger.debug(sb.toString());
		}
		// Uses executeQuery with the full text rather than a prepared statement, since the
		// conditions carry their own values.
		ResultSet rs = dbManager.executeQuery(sb.toString());
		
		// Counts rows read after positioning, which drives the page-size cutoff below.
		int i = 0;
		// Pages are numbered from 1; for page 3 with pageSize 10, locate receives 10 * (3 - 1) =
		// 20, and page 1 needs no positioning at all.
		if (startOfPage > 1) {
			dbManager.locate(rs, pageSize * (startOfPage - 1));
		}
		// The initial capacity is pageSize, so a negative pageSize throws IllegalArgumentException
		// here; pageSize 0 from the one-argument overload just starts with an empty list that
		// grows.
		Collection list = new ArrayList(pageSize);
		PrpPreinsShareDto prpPreinsShareDto = null;
		// Each pass advances one row; the counter is incremented before the check, so with
		// pageSize 10 the eleventh row read sets i to 11 and ends the loop unconverted.
		while (rs.next()) {
			i++;
			// The cutoff only applies when startOfPage is positive, which is why the overload
			// passing 0 and 0 collects every remaining row.
			if(startOfPage > 0 &&  i > pageSize ){
				break;
			}
			
			prpPreinsShareDto = new PrpPreinsShareDto();
			prpPreinsShareDto.setEndorseNo(dbManager.getString(rs, 1));
			prpPreinsShareDto.setPolicyNo(dbManager.getString(rs, 2));
			prpPreinsShareDto.setDangerNo(dbManager.getInt(rs, 3));
			prpPreinsShareDto.setSerialNo(dbManager.getInt(rs, 4));
			prpPreinsShareDto.setReinsMode(dbManager.getString(rs, 5));
			prpPreinsShareDto.setTreatyNo(dbManager.getString(rs, 6));
			prpPreinsShareDto.setRefNo(dbManager.getString(rs, 7));
			prpPreinsShareDto.setSectionNo(dbManager.getString(rs, 8));
			prpPreinsShareDto.setReinsType(dbManager.getString(rs, 9));
			prpPreinsShareDto.setReinsNo(dbManager.getInt(rs, 10));
			prpPreinsShareDto.setReinsCode(dbManager.getString(rs, 11));
			prpPreinsShareDto.setReinsName(dbManager.getString(rs, 12));
			prpPreinsShareDto.setFReinsName(dbManager.getString(rs, 13));
			prpPreinsShareDto.setFReinsCode(dbManager.getString(rs, 14));
			prpPreinsShareDto.setPayCode(dbManager.getString(rs, 15));
			prpPreinsShareDto.setPayName(dbManager.getString(rs, 16));
			prpPreinsShareDto.setShareRate(dbManager.getDouble(rs, 17));
			prpPreinsShareDto.setCurrency(dbManager.getString(rs, 18));
			prpPreinsShareDto.setAmount(dbManager.getDouble(rs, 19));
			prpPreinsShareDto.setPremium(dbManager.getDouble(rs, 20));
			prpPreinsShareDto.setCommRate(dbManager.getDouble(rs, 21));
			prpPreinsShareDto.setCommission(dbManager.getDouble(rs, 22));
			prpPreinsShareDto.setTaxRate(dbManager.getDouble(rs, 23));
			prpPreinsShareDto.setOthRate(dbManager.getDouble(rs, 24));
			prpPreinsShareDto.setChgAmount(dbManager.getDouble(rs, 25));
			prpPreinsShareDto.setChgPremium(dbManager.getDouble(rs, 26));
			prpPreinsShareDto.setCurrencyFlag(dbManager.getString(rs, 27));
			prpPreinsShareDto.setFacFlag(dbManager.getString(rs, 28));
			prpPreinsShareDto.setRemarks(dbManager.getString(rs, 29));
			
			prpPreinsShareDto.setFlag(dbManager.getString(rs, 30));
			prpPreinsShareDto.setLimitAmount(dbManager.getDouble(rs, 31));
			prpPreinsShareDto.setAcceptanceAmount(dbManager.getDouble(rs, 32));
			prpPreinsShareDto.setAcceptanceChgAmount(dbManager.getDouble(rs, 33));
			prpPreinsShareDto.setChgLimitAmount(dbManager.getDouble(rs, 34));
			prpPreinsShareDto.setNoTaxPremium(dbManager.getDouble(rs, 35));
			prpPreinsShareDto.setTaxFlag(dbManager.getString(rs, 36));
			prpPreinsShareDto.setVatTaxRate(dbManager.getDouble(rs, 37));
			prpPreinsShareDto.setTaxFee(dbManager.getDouble(rs, 38));
			prpPreinsShareDto.setChgNoTaxPremium(dbManager.getDouble(rs, 39));
			prpPreinsShareDto.setChgTaxFee(dbManager.getDouble(rs, 40));
			
			// Each row gets its own new DTO, so list entries never share an object.
			list.add(prpPreinsShareDto);
		}
		
		// Closed only after the loop ends normally or breaks; the list is returned even when
		// empty.
		rs.close();
		return list;
	}

    /**
     * Fetches all matching rows by passing startOfPage 0, which disables both the positioning call
     * and the page-size cutoff.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }
    
	/**
	 * Deletes every row matching the caller's predicate text and returns the value reported by
	 * executeUpdate.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer sb = new StringBuffer(100);
		sb.append("DELETE FROM PrpPreinsShare WHERE ");
		sb.append(conditions);
        if(logger.isDebugEnabled()){
            logger.debug(sb.toString());
        }
        // The predicate is appended unchanged, so an always-true condition such as "1=1" would
        // remove every row in the table.
        int iResult = dbManager.executeUpdate(sb.toString());
		
		return iResult;
	}

	/**
	 * Returns the count of rows matching the caller's predicate text, read from the single row of
	 * a count(*) query.
	 */
	public int getCount(String conditions) throws Exception {
		// Starts at -1 but is always overwritten below before being returned, since getInt runs on
		// every path that reaches the return.
		int num = -1;
		StringBuffer sb = new StringBuffer(100);
		
		sb.append("SELECT count(*) FROM PrpPreinsShare WHERE ");
		sb.append(conditions);
	    if(logger.isDebugEnabled()){
	        logger.debug(sb.toString());
	    }
		ResultSet rs = dbManager.executeQuery(sb.toString());
		// A count(*) query without GROUP BY yields exactly one row, so the result of next() is not
		// checked before reading column 1.
		rs.next();
		// Column 1 is the count itself; for a predicate that matches nothing the value read is 0,
		// not -1.
		num = dbManager.getInt(rs, 1);
		rs.close();
		return num;
	}

}
