/*
 * Maps rows of the FsoBranch table to and from FsoBranchDto objects through a DBManager supplied
 * by the caller. Every method builds its SQL text in a StringBuffer and, when debug logging is on,
 * writes a readable trace. It then hands the statement to the DBManager and either binds values to
 * numbered placeholders or runs the finished text directly. Single-row operations address a row by
 * the three-column key RecertifyNo, SerialNo and ReinsMode, while the condition-based methods take
 * a ready WHERE fragment from the caller. The 44 columns appear in one fixed order in the insert,
 * both select lists and the index-based readers, so a column change must be made at the same
 * position in all of them. The class itself opens and closes no connection.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FsoBranchDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * DB access layer<br>
 * Abstract of FsoBranch ops
 */
public class DBFsoBranchBase
{
	/**
	 * The only per-instance state. Every method prepares, binds and executes on this manager
	 * within the same call, so no statement is left pending between method calls.
	 */
	protected DBManager dbManager = null;

	/**
	 * Shared by all instances. Every method checks isDebugEnabled before building its trace
	 * string, so the extra string work is done only when debug logging is on.
	 */
	private static Logger logger = Logger.getLogger(DBFsoBranchBase.class);

	/**
	 * The manager is stored as given, with no null check; a null manager only fails later, with a
	 * NullPointerException on the first method call.
	 */
	public DBFsoBranchBase(DBManager db)
	{
		this.dbManager = db;
	}

	/**
	 * Insert a record to FsoBranch
	 * 
	 * @param	fsoBranchDto
	 * @exception	Exception
	 */
	public void insert(FsoBranchDto fsoBranchDto) throws Exception
	{
		// The column list is built first, without VALUES, so the same prefix serves both the debug
		// trace and the real statement with placeholders.
		StringBuffer strBuffer = new StringBuffer(200);

		// Column order here fixes the placeholder numbering used by the set calls below and
		// matches the select lists in the finders.
		strBuffer.append("INSERT INTO FsoBranch (");
		strBuffer.append("RecertifyNo,");
		strBuffer.append("SerialNo,");
		strBuffer.append("RiskCode,");
		strBuffer.append("ClassCode,");
		strBuffer.append("CoinsType,");
		strBuffer.append("ComCode,");
		strBuffer.append("PayCode,");
		strBuffer.append("ReinsMode,");
		strBuffer.append("TreatyNo,");
		strBuffer.append("TreatyName,");
		strBuffer.append("SectionNo,");
		strBuffer.append("ShareRate,");
		strBuffer.append("Currency,");
		strBuffer.append("Amount,");
		strBuffer.append("Premium,");
		strBuffer.append("PayValue,");
		strBuffer.append("OsLoss,");
		strBuffer.append("OptType,");
		strBuffer.append("NoticeNo,");
		strBuffer.append("PolicyNo,");
		strBuffer.append("EndorNo,");
		strBuffer.append("PayNo,");
		strBuffer.append("UwYear,");
		strBuffer.append("InsuredName,");
		strBuffer.append("BusinessFlag,");
		strBuffer.append("CreaterCode,");
		strBuffer.append("CreateDate,");
		strBuffer.append("SendFlag,");
		strBuffer.append("SendDate,");
		strBuffer.append("businessnature,");
		strBuffer.append("policybiztype,");
		strBuffer.append("policytype,");
		strBuffer.append("businesstype1,");
		strBuffer.append("businesstype,");
		strBuffer.append("othflag,");
		strBuffer.append("businessprovince,");
		strBuffer.append("businesstown,");
		strBuffer.append("businesscounty,");
		strBuffer.append("businessareaname,");
		strBuffer.append("Flag,");
		strBuffer.append("noTaxPremium,");
		strBuffer.append("taxFlag,");
		strBuffer.append("vatTaxRate,");
		// The last column has no trailing comma; a column added after it must move the comma and
		// also get a placeholder and a set call at the matching index.
		strBuffer.append("taxFee ");
		strBuffer.append(") ");
		
		// The traced statement inlines the values so the log is readable. It is built in a
		// separate buffer and never executed, so its quoting has no effect on what is stored.
		if (logger.isDebugEnabled()) // trace SQL
		{
			// Capacity is four times the prefix length to leave room for the inlined values
			// without repeated growth; the StringBuffer still grows if they are longer.
			StringBuffer ss = new StringBuffer(strBuffer.length() * 4);
			ss.append(strBuffer).append("VALUES(");
			ss.append("'").append(fsoBranchDto.getRecertifyNo()).append("',");
			// Numeric fields are appended bare, while text and date fields go inside single
			// quotes; a null text value therefore shows in the log as the word null between
			// quotes.
			ss.append("").append(fsoBranchDto.getSerialNo()).append(",");
			ss.append("'").append(fsoBranchDto.getRiskCode()).append("',");
			ss.append("'").append(fsoBranchDto.getClassCode()).append("',");
			ss.append("'").append(fsoBranchDto.getCoinsType()).append("',");
			ss.append("'").append(fsoBranchDto.getComCode()).append("',");
			ss.append("'").append(fsoBranchDto.getPayCode()).append("',");
			ss.append("'").append(fsoBranchDto.getReinsMode()).append("',");
			ss.append("'").append(fsoBranchDto.getTreatyNo()).append("',");
			ss.append("'").append(fsoBranchDto.getTreatyName()).append("',");
			ss.append("'").append(fsoBranchDto.getSectionNo()).append("',");
			ss.append("").append(fsoBranchDto.getShareRate()).append(",");
			ss.append("'").append(fsoBranchDto.getCurrency()).append("',");
			ss.append("").append(fsoBranchDto.getAmount()).append(",");
			ss.append("").append(fsoBranchDto.getPremium()).append(",");
			ss.append("").append(fsoBranchDto.getPayValue()).append(",");
			ss.append("").append(fsoBranchDto.getOsLoss()).append(",");
			ss.append("'").append(fsoBranchDto.getOptType()).append("',");
			ss.append("'").append(fsoBranchDto.getNoticeNo()).append("',");
			ss.append("'").append(fsoBranchDto.getPolicyNo()).append("',");
			ss.append("'").append(fsoBranchDto.getEndorNo()).append("',");
			ss.append("'").append(fsoBranchDto.getPayNo()).append("',");
			ss.append("'").append(fsoBranchDto.getUwYear()).append("',");
			ss.append("'").append(fsoBranchDto.getInsuredName()).append("',");
			ss.append("'").append(fsoBranchDto.getBusinessFlag()).append("',");
			ss.append("'").append(fsoBranchDto.getCreaterCode()).append("',");
			ss.append("'").append(fsoBranchDto.getCreateDate()).append("',");
			ss.append("'").append(fsoBranchDto.getSendFlag()).append("',");
			ss.append("'").append(fsoBranchDto.getSendDate()).append("',");
			ss.append("'").append(fsoBranchDto.getFlag()).append("',");
			ss.append("").append(fsoBranchDto.getNoTaxPremium()).append(",");
			ss.append("'").append(fsoBranchDto.getTaxFlag()).append("',");
			ss.append("").append(fsoBranchDto.getVatTaxRate()).append(",");
			ss.append("").append(fsoBranchDto.getTaxFee()).append(" )");
			logger.debug(ss.toString());
		}

		// There are 44 placeholders, one per column listed above. This count must equal both the
		// number of columns and the number of set calls below, or binding and execution will not
		// line up.
		strBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Placeholders are numbered from 1 in column order, so index n binds the n-th column named
		// in the list; for example, index 12 is ShareRate and index 27 is CreateDate.
		dbManager.prepareStatement(strBuffer.toString());
		dbManager.setString(1, fsoBranchDto.getRecertifyNo());
		dbManager.setInt(2, fsoBranchDto.getSerialNo());
		dbManager.setString(3, fsoBranchDto.getRiskCode());
		dbManager.setString(4, fsoBranchDto.getClassCode());
		dbManager.setString(5, fsoBranchDto.getCoinsType());
		dbManager.setString(6, fsoBranchDto.getComCode());
		dbManager.setString(7, fsoBranchDto.getPayCode());
		dbManager.setString(8, fsoBranchDto.getReinsMode());
		dbManager.setString(9, fsoBranchDto.getTreatyNo());
		dbManager.setString(10, fsoBranchDto.getTreatyName());
		dbManager.setString(11, fsoBranchDto.getSectionNo());
		dbManager.setDouble(12, fsoBranchDto.getShareRate());
		dbManager.setString(13, fsoBranchDto.getCurrency());
		dbManager.setDouble(14, fsoBranchDto.getAmount());
		dbManager.setDouble(15, fsoBranchDto.getPremium());
		dbManager.setDouble(16, fsoBranchDto.getPayValue());
		dbManager.setDouble(17, fsoBranchDto.getOsLoss());
		dbManager.setString(18, fsoBranchDto.getOptType());
		dbManager.setString(19, fsoBranchDto.getNoticeNo());
		dbManager.setString(20, fsoBranchDto.getPolicyNo());
		dbManager.setString(21, fsoBranchDto.getEndorNo());
		dbManager.setString(22, fsoBranchDto.getPayNo());
		dbManager.setString(23, fsoBranchDto.getUwYear());
		dbManager.setString(24, fsoBranchDto.getInsuredName());
		dbManager.setString(25, fsoBranchDto.getBusinessFlag());
		dbManager.setString(26, fsoBranchDto.getCreaterCode());
		// The two date columns are bound with setDateTime, the counterpart of the getDateTime
		// reads in the finders, so both directions must change together if a date column's type
		// changes.
		dbManager.setDateTime(27, fsoBranchDto.getCreateDate());
		dbManager.setString(28, fsoBranchDto.getSendFlag());
		dbManager.setDateTime(29, fsoBranchDto.getSendDate());
		dbManager.setString(30, fsoBranchDto.getBusinessNature());
		dbManager.setString(31, fsoBranchDto.getPolicyBizType());
		dbManager.setString(32, fsoBranchDto.getPolicyType());
		dbManager.setString(33, fsoBranchDto.getBusinessType1());
		dbManager.setString(34, fsoBranchDto.getBusinessType());
		dbManager.setString(35, fsoBranchDto.getOthFlag());
		dbManager.setString(36, fsoBranchDto.getBusinessProvince());
		dbManager.setString(37, fsoBranchDto.getBusinessTown());
		dbManager.setString(38, fsoBranchDto.getBusinessCounty());
		dbManager.setString(39, fsoBranchDto.getBusinessAreaName());
		dbManager.setString(40, fsoBranchDto.getFlag());
		dbManager.setDouble(41, fsoBranchDto.getNoTaxPremium());
		dbManager.setString(42, fsoBranchDto.getTaxFlag());
		dbManager.setDouble(43, fsoBranchDto.getVatTaxRate());
		dbManager.setDouble(44, fsoBranchDto.getTaxFee());
		// Runs one INSERT. A duplicate key or any other database error surfaces as the Exception
		// declared on the method, since nothing here catches it.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Insert a collection of records to FsoBranch
	 * 
	 * @param collection	FsoBranchDto
	 * @exception	Exception
	 */
	public void insertAll(Collection collection) throws Exception
	{
		// Uses the same column list and placeholder count as insert, so the two must be edited
		// together.
		StringBuffer strBuffer = new StringBuffer(200);
		strBuffer.append("INSERT INTO FsoBranch (");
		strBuffer.append("RecertifyNo,");
		strBuffer.append("SerialNo,");
		strBuffer.append("RiskCode,");
		strBuffer.append("ClassCode,");
		strBuffer.append("CoinsType,");
		strBuffer.append("ComCode,");
		strBuffer.append("PayCode,");
		strBuffer.append("ReinsMode,");
		strBuffer.append("TreatyNo,");
		strBuffer.append("TreatyName,");
		strBuffer.append("SectionNo,");
		strBuffer.append("ShareRate,");
		strBuffer.append("Currency,");
		strBuffer.append("Amount,");
		strBuffer.append("Premium,");
		strBuffer.append("PayValue,");
		strBuffer.append("OsLoss,");
		strBuffer.append("OptType,");
		strBuffer.append("NoticeNo,");
		strBuffer.append("PolicyNo,");
		strBuffer.append("EndorNo,");
		strBuffer.append("PayNo,");
		strBuffer.append("UwYear,");
		strBuffer.append("InsuredName,");
		strBuffer.append("BusinessFlag,");
		strBuffer.append("CreaterCode,");
		strBuffer.append("CreateDate,");
		strBuffer.append("SendFlag,");
		strBuffer.append("SendDate,");
		strBuffer.append("businessnature,");
		strBuffer.append("policybiztype,");
		strBuffer.append("policytype,");
		strBuffer.append("businesstype1,");
		strBuffer.append("businesstype,");
		strBuffer.append("othflag,");
		strBuffer.append("businessprovince,");
		strBuffer.append("businesstown,");
		strBuffer.append("businesscounty,");
		strBuffer.append("businessareaname,");
		strBuffer.append("Flag,");
		strBuffer.append("noTaxPremium,");
		strBuffer.append("taxFlag,");
		strBuffer.append("vatTaxRate,");
		strBuffer.append("taxFee ");
		strBuffer.append(") ");
		// Placeholders are appended at once here, unlike in insert, because the trace below logs
		// only the placeholder form.
		strBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		
		// No values are inlined in this trace, since one statement serves every row of the batch.
		if (logger.isDebugEnabled()) // trace SQL
		{
			logger.debug(strBuffer.toString());
		}

		// The statement is prepared once before the loop. Each row then only rebinds the 44
		// parameters and adds itself to the batch, so the statement is not prepared again per row.
		dbManager.prepareStatement(strBuffer.toString());

		// The Collection is raw, and every element is cast to FsoBranchDto. Any other element type
		// throws ClassCastException partway through, after earlier rows were queued but before the
		// batch is executed.
		for (Iterator iter = collection.iterator(); iter.hasNext();)
		{
			// The cast happens before any binding, so a bad element never leaves a half-bound row
			// in the batch.
			FsoBranchDto fsoBranchDto = (FsoBranchDto) iter.next();
			dbManager.setString(1, fsoBranchDto.getRecertifyNo());
			dbManager.setInt(2, fsoBranchDto.getSerialNo());
			dbManager.setString(3, fsoBranchDto.getRiskCode());
			dbManager.setString(4, fsoBranchDto.getClassCode());
			dbManager.setString(5, fsoBranchDto.getCoinsType());
			dbManager.setString(6, fsoBranchDto.getComCode());
			dbManager.setString(7, fsoBranchDto.getPayCode());
			dbManager.setString(8, fsoBranchDto.getReinsMode());
			dbManager.setString(9, fsoBranchDto.getTreatyNo());
			dbManager.setString(10, fsoBranchDto.getTreatyName());
			dbManager.setString(11, fsoBranchDto.getSectionNo());
			dbManager.setDouble(12, fsoBranchDto.getShareRate());
			dbManager.setString(13, fsoBranchDto.getCurrency());
			dbManager.setDouble(14, fsoBranchDto.getAmount());
			dbManager.setDouble(15, fsoBranchDto.getPremium());
			dbManager.setDouble(16, fsoBranchDto.getPayValue());
			dbManager.setDouble(17, fsoBranchDto.getOsLoss());
			dbManager.setString(18, fsoBranchDto.getOptType());
			dbManager.setString(19, fsoBranchDto.getNoticeNo());
			dbManager.setString(20, fsoBranchDto.getPolicyNo());
			dbManager.setString(21, fsoBranchDto.getEndorNo());
			dbManager.setString(22, fsoBranchDto.getPayNo());
			dbManager.setString(23, fsoBranchDto.getUwYear());
			dbManager.setString(24, fsoBranchDto.getInsuredName());
			dbManager.setString(25, fsoBranchDto.getBusinessFlag());
			dbManager.setString(26, fsoBranchDto.getCreaterCode());
			dbManager.setDateTime(27, fsoBranchDto.getCreateDate());
			dbManager.setString(28, fsoBranchDto.getSendFlag());
			dbManager.setDateTime(29, fsoBranchDto.getSendDate());
			dbManager.setString(30, fsoBranchDto.getBusinessNature());
			dbManager.setString(31, fsoBranchDto.getPolicyBizType());
			dbManager.setString(32, fsoBranchDto.getPolicyType());
			dbManager.setString(33, fsoBranchDto.getBusinessType1());
			dbManager.setString(34, fsoBranchDto.getBusinessType());
			dbManager.setString(35, fsoBranchDto.getOthFlag());
			dbManager.setString(36, fsoBranchDto.getBusinessProvince());
			dbManager.setString(37, fsoBranchDto.getBusinessTown());
			dbManager.setString(38, fsoBranchDto.getBusinessCounty());
			dbManager.setString(39, fsoBranchDto.getBusinessAreaName());
			dbManager.setString(40, fsoBranchDto.getFlag());
			dbManager.setDouble(41, fsoBranchDto.getNoTaxPremium());
			dbManager.setString(42, fsoBranchDto.getTaxFlag());
			dbManager.setDouble(43, fsoBranchDto.getVatTaxRate());
			dbManager.setDouble(44, fsoBranchDto.getTaxFee());
			// Bindings match insert index for index; the only difference is that the row is queued
			// rather than executed at once.
			dbManager.addBatch();
		}
		// All queued rows are sent in one call after the loop; for a collection of 3 DTOs, three
		// addBatch calls precede this single execution.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Delete a record from FsoBranch by primary key
	 * 
	 * @param RecertifyNo
	 * @param SerialNo
	 * @param ReinsMode
	 * @exception	Exception
	 */
	public void delete(String RecertifyNo, int SerialNo, String ReinsMode) throws Exception
	{
		// Delete addresses exactly one key, because all three key columns must match.
		StringBuffer strBuffer = new StringBuffer(100);
		strBuffer.append("DELETE FROM FsoBranch ");

		// The logged form writes the key values inline, quoting the two text keys and leaving
		// SerialNo bare, while the executed form below uses placeholders.
		if (logger.isDebugEnabled()) // trace SQL
		{
			StringBuffer ss = new StringBuffer(strBuffer.length() * 4);
			ss.append(strBuffer).append("WHERE ");
			ss.append("RecertifyNo=").append("'").append(RecertifyNo).append("' AND ");
			ss.append("SerialNo=").append("").append(SerialNo).append(" AND ");
			ss.append("ReinsMode=").append("'").append(ReinsMode).append("'");
			logger.debug(ss.toString());
		}

		// The WHERE clause is appended only after the trace, because the trace copies the prefix
		// and adds its own clause with literal values.
		strBuffer.append("WHERE ");
		strBuffer.append("RecertifyNo = ? And ");
		strBuffer.append("SerialNo = ? And ");
		strBuffer.append("ReinsMode = ?");

		// Parameter order is 1 RecertifyNo, 2 SerialNo, 3 ReinsMode, following the clauses above.
		// No row count is returned here; deleteByConditions is the variant that reports one.
		dbManager.prepareStatement(strBuffer.toString());
		dbManager.setString(1, RecertifyNo);
		dbManager.setInt(2, SerialNo);
		dbManager.setString(3, ReinsMode);
		dbManager.executePreparedUpdate();
	}

	/**
	 * Update a record in FsoBranch
	 * 
	 * @param	fsoBranchDto
	 * @exception	Exception
	 */
	public void update(FsoBranchDto fsoBranchDto) throws Exception
	{
		// The SET list leaves out the three key columns. Update can therefore rewrite every other
		// column but never move a row to a different key; changing a key means deleting the row
		// and inserting it again.
		StringBuffer strBuffer = new StringBuffer(200);
		strBuffer.append("UPDATE FsoBranch SET ");
		// SET items follow the insert column order with RecertifyNo, SerialNo and ReinsMode
		// removed.
		strBuffer.append("RiskCode = ?, ");
		strBuffer.append("ClassCode = ?, ");
		strBuffer.append("CoinsType = ?, ");
		strBuffer.append("ComCode = ?, ");
		strBuffer.append("PayCode = ?, ");
		strBuffer.append("TreatyNo = ?, ");
		strBuffer.append("TreatyName = ?, ");
		strBuffer.append("SectionNo = ?, ");
		strBuffer.append("ShareRate = ?, ");
		strBuffer.append("Currency = ?, ");
		strBuffer.append("Amount = ?, ");
		strBuffer.append("Premium = ?, ");
		strBuffer.append("PayValue = ?, ");
		strBuffer.append("OsLoss = ?, ");
		strBuffer.append("OptType = ?, ");
		strBuffer.append("NoticeNo = ?, ");
		strBuffer.append("PolicyNo = ?, ");
		strBuffer.append("EndorNo = ?, ");
		strBuffer.append("PayNo = ?, ");
		strBuffer.append("UwYear = ?, ");
		strBuffer.append("InsuredName = ?, ");
		strBuffer.append("BusinessFlag = ?, ");
		strBuffer.append("CreaterCode = ?, ");
		strBuffer.append("CreateDate = ?, ");
		strBuffer.append("SendFlag = ?, ");
		strBuffer.append("SendDate = ?, ");
		strBuffer.append("businessnature= ?,");
		strBuffer.append("policybiztype= ?,");
		strBuffer.append("policytype= ?,");
		strBuffer.append("businesstype1= ?,");
		strBuffer.append("businesstype= ?,");
		strBuffer.append("othflag= ?,");
		strBuffer.append("businessprovince= ?,");
		strBuffer.append("businesstown= ?,");
		strBuffer.append("businesscounty= ?,");
		strBuffer.append("businessareaname= ?,");
		strBuffer.append("Flag = ?,");
		strBuffer.append("noTaxPremium = ?,");
		strBuffer.append("taxFlag = ?,");
		strBuffer.append("vatTaxRate = ?,");
		// The last SET item has no comma and ends with a space, so the WHERE appended later is
		// separated from it.
		strBuffer.append("taxFee = ? ");

		// The trace shows the SET part with its placeholders plus the key values inline. It
		// identifies which row was targeted but does not list the new values.
		if (logger.isDebugEnabled()) // trace SQL
		{
			StringBuffer ss = new StringBuffer(strBuffer.length() * 4);
			ss.append(strBuffer).append("WHERE ");
			ss.append("RecertifyNo=").append("'").append(fsoBranchDto.getRecertifyNo()).append("' AND ");
			ss.append("SerialNo=").append("").append(fsoBranchDto.getSerialNo()).append(" AND ");
			ss.append("ReinsMode=").append("'").append(fsoBranchDto.getReinsMode()).append("'");
			logger.debug(ss.toString());
		}

		// The key clause matches delete and findByPrimaryKey. If the key matches no row, nothing
		// changes, and this method does not check how many rows were affected.
		strBuffer.append("WHERE ");
		strBuffer.append("RecertifyNo = ? And ");
		strBuffer.append("SerialNo = ? And ");
		strBuffer.append("ReinsMode = ?");

		dbManager.prepareStatement(strBuffer.toString());
		// SET values take indexes 1 to 41 in SET-list order, which is the insert order minus the
		// key columns; for example, ShareRate is 12 in insert but 9 here.
		dbManager.setString(1, fsoBranchDto.getRiskCode());
		dbManager.setString(2, fsoBranchDto.getClassCode());
		dbManager.setString(3, fsoBranchDto.getCoinsType());
		dbManager.setString(4, fsoBranchDto.getComCode());
		dbManager.setString(5, fsoBranchDto.getPayCode());
		dbManager.setString(6, fsoBranchDto.getTreatyNo());
		dbManager.setString(7, fsoBranchDto.getTreatyName());
		dbManager.setString(8, fsoBranchDto.getSectionNo());
		dbManager.setDouble(9, fsoBranchDto.getShareRate());
		dbManager.setString(10, fsoBranchDto.getCurrency());
		dbManager.setDouble(11, fsoBranchDto.getAmount());
		dbManager.setDouble(12, fsoBranchDto.getPremium());
		dbManager.setDouble(13, fsoBranchDto.getPayValue());
		dbManager.setDouble(14, fsoBranchDto.getOsLoss());
		dbManager.setString(15, fsoBranchDto.getOptType());
		dbManager.setString(16, fsoBranchDto.getNoticeNo());
		dbManager.setString(17, fsoBranchDto.getPolicyNo());
		dbManager.setString(18, fsoBranchDto.getEndorNo());
		dbManager.setString(19, fsoBranchDto.getPayNo());
		dbManager.setString(20, fsoBranchDto.getUwYear());
		dbManager.setString(21, fsoBranchDto.getInsuredName());
		dbManager.setString(22, fsoBranchDto.getBusinessFlag());
		dbManager.setString(23, fsoBranchDto.getCreaterCode());
		dbManager.setDateTime(24, fsoBranchDto.getCreateDate());
		dbManager.setString(25, fsoBranchDto.getSendFlag());
		dbManager.setDateTime(26, fsoBranchDto.getSendDate());
		dbManager.setString(27, fsoBranchDto.getBusinessNature());
		dbManager.setString(28, fsoBranchDto.getPolicyBizType());
		dbManager.setString(29, fsoBranchDto.getPolicyType());
		dbManager.setString(30, fsoBranchDto.getBusinessType1());
		dbManager.setString(31, fsoBranchDto.getBusinessType());
		dbManager.setString(32, fsoBranchDto.getOthFlag());
		dbManager.setString(33, fsoBranchDto.getBusinessProvince());
		dbManager.setString(34, fsoBranchDto.getBusinessTown());
		dbManager.setString(35, fsoBranchDto.getBusinessCounty());
		dbManager.setString(36, fsoBranchDto.getBusinessAreaName());
		dbManager.setString(37,fsoBranchDto.getFlag());
		dbManager.setDouble(38, fsoBranchDto.getNoTaxPremium());
		dbManager.setString(39, fsoBranchDto.getTaxFlag());
		dbManager.setDouble(40, fsoBranchDto.getVatTaxRate());
		dbManager.setDouble(41, fsoBranchDto.getTaxFee());
		
		// The key values come last, at 42 to 44, because their placeholders sit in the WHERE
		// clause after the 41 SET placeholders; 41 plus 3 gives the same 44 parameters as insert.
		dbManager.setString(42, fsoBranchDto.getRecertifyNo());
		dbManager.setInt(43, fsoBranchDto.getSerialNo());
		dbManager.setString(44, fsoBranchDto.getReinsMode());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Find a record by primary key
	 * 
	 * @param RecertifyNo
	 * @param SerialNo
	 * @param ReinsMode
	 * @return fsoBranchDto
	 * @exception	Exception
	 */
	public FsoBranchDto findByPrimaryKey(String RecertifyNo, int SerialNo, String ReinsMode) throws Exception
	{
		// The select list repeats the insert column order exactly, so result column n maps to the
		// same field as insert placeholder n.
		StringBuffer strBuffer = new StringBuffer(200);

		strBuffer.append("SELECT ");
		strBuffer.append("RecertifyNo,");
		strBuffer.append("SerialNo,");
		strBuffer.append("RiskCode,");
		strBuffer.append("ClassCode,");
		strBuffer.append("CoinsType,");
		strBuffer.append("ComCode,");
		strBuffer.append("PayCode,");
		strBuffer.append("ReinsMode,");
		strBuffer.append("TreatyNo,");
		strBuffer.append("TreatyName,");
		strBuffer.append("SectionNo,");
		strBuffer.append("ShareRate,");
		strBuffer.append("Currency,");
		strBuffer.append("Amount,");
		strBuffer.append("Premium,");
		strBuffer.append("PayValue,");
		strBuffer.append("OsLoss,");
		strBuffer.append("OptType,");
		strBuffer.append("NoticeNo,");
		strBuffer.append("PolicyNo,");
		strBuffer.append("EndorNo,");
		strBuffer.append("PayNo,");
		strBuffer.append("UwYear,");
		strBuffer.append("InsuredName,");
		strBuffer.append("BusinessFlag,");
		strBuffer.append("CreaterCode,");
		strBuffer.append("CreateDate,");
		strBuffer.append("SendFlag,");
		strBuffer.append("SendDate,");
		strBuffer.append("businessnature,");
		strBuffer.append("policybiztype,");
		strBuffer.append("policytype,");
		strBuffer.append("businesstype1,");
		strBuffer.append("businesstype,");
		strBuffer.append("othflag,");
		strBuffer.append("businessprovince,");
		strBuffer.append("businesstown,");
		strBuffer.append("businesscounty,");
		strBuffer.append("businessareaname,");
		strBuffer.append("Flag,");
		strBuffer.append("noTaxPremium,");
		strBuffer.append("taxFlag,");
		strBuffer.append("vatTaxRate,");
		strBuffer.append("taxFee ");
		// Ends with a space so that the WHERE appended after the trace joins cleanly.
		strBuffer.append("FROM FsoBranch ");
		

		// Same trace shape as delete: the key values are inlined here, and only the executed
		// statement uses placeholders.
		if (logger.isDebugEnabled()) // trace SQL
		{
			StringBuffer ss = new StringBuffer(strBuffer.length() * 4);
			ss.append(strBuffer).append("WHERE ");
			ss.append("RecertifyNo=").append("'").append(RecertifyNo).append("' AND ");
			ss.append("SerialNo=").append("").append(SerialNo).append(" AND ");
			ss.append("ReinsMode=").append("'").append(ReinsMode).append("'");
			logger.debug(ss.toString());
		}

		strBuffer.append("WHERE ");
		strBuffer.append("RecertifyNo = ? And ");
		strBuffer.append("SerialNo = ? And ");
		strBuffer.append("ReinsMode = ?");

		// Parameters are bound in the same key order as delete and update.
		dbManager.prepareStatement(strBuffer.toString());
		dbManager.setString(1, RecertifyNo);
		dbManager.setInt(2, SerialNo);
		dbManager.setString(3, ReinsMode);

		// Only the first row of the result is read, since the three key columns are matched
		// together.
		ResultSet rs = dbManager.executePreparedQuery();
		FsoBranchDto fsoBranchDto = null;

		// With no matching row the method returns null and logs at info level, so callers must
		// check for null rather than expect an exception.
		if (rs.next())
		{
			fsoBranchDto = new FsoBranchDto();
			fsoBranchDto.setRecertifyNo(dbManager.getString(rs, 1));
			fsoBranchDto.setSerialNo(dbManager.getInt(rs, 2));
			fsoBranchDto.setRiskCode(dbManager.getString(rs, 3));
			fsoBranchDto.setClassCode(dbManager.getString(rs, 4));
			fsoBranchDto.setCoinsType(dbManager.getString(rs, 5));
			fsoBranchDto.setComCode(dbManager.getString(rs, 6));
			fsoBranchDto.setPayCode(dbManager.getString(rs, 7));
			fsoBranchDto.setReinsMode(dbManager.getString(rs, 8));
			fsoBranchDto.setTreatyNo(dbManager.getString(rs, 9));
			fsoBranchDto.setTreatyName(dbManager.getString(rs, 10));
			fsoBranchDto.setSectionNo(dbManager.getString(rs, 11));
			fsoBranchDto.setShareRate(dbManager.getDouble(rs, 12));
			fsoBranchDto.setCurrency(dbManager.getString(rs, 13));
			fsoBranchDto.setAmount(dbManager.getDouble(rs, 14));
			fsoBranchDto.setPremium(dbManager.getDouble(rs, 15));
			fsoBranchDto.setPayValue(dbManager.getDouble(rs, 16));
			fsoBranchDto.setOsLoss(dbManager.getDouble(rs, 17));
			fsoBranchDto.setOptType(dbManager.getString(rs, 18));
			fsoBranchDto.setNoticeNo(dbManager.getString(rs, 19));
			fsoBranchDto.setPolicyNo(dbManager.getString(rs, 20));
			fsoBranchDto.setEndorNo(dbManager.getString(rs, 21));
			fsoBranchDto.setPayNo(dbManager.getString(rs, 22));
			fsoBranchDto.setUwYear(dbManager.getString(rs, 23));
			fsoBranchDto.setInsuredName(dbManager.getString(rs, 24));
			fsoBranchDto.setBusinessFlag(dbManager.getString(rs, 25));
			fsoBranchDto.setCreaterCode(dbManager.getString(rs, 26));
			// Both date columns are read with getDateTime, with the column index as the last
			// argument. The two finders pass identical arguments here, so keep them in step when
			// changing these reads.
			fsoBranchDto.setCreateDate(dbManager.getDateTime(rs, 13, 27));
			fsoBranchDto.setSendFlag(dbManager.getString(rs, 28));
			fsoBranchDto.setSendDate(dbManager.getDateTime(rs, 13, 29));
			fsoBranchDto.setBusinessNature(dbManager.getString(rs, 30));
			fsoBranchDto.setPolicyBizType(dbManager.getString(rs, 31));
			fsoBranchDto.setPolicyType(dbManager.getString(rs, 32));
			fsoBranchDto.setBusinessType1(dbManager.getString(rs, 33));
			fsoBranchDto.setBusinessType(dbManager.getString(rs, 34));
			fsoBranchDto.setOthFlag(dbManager.getString(rs, 35));
			fsoBranchDto.setBusinessProvince(dbManager.getString(rs, 36));
			fsoBranchDto.setBusinessTown(dbManager.getString(rs, 37));
			fsoBranchDto.setBusinessCounty(dbManager.getString(rs, 38));
			fsoBranchDto.setBusinessAreaName(dbManager.getString(rs, 39));
			fsoBranchDto.setFlag(dbManager.getString(rs, 40));
			fsoBranchDto.setNoTaxPremium(dbManager.getDouble(rs, 41));
			fsoBranchDto.setTaxFlag(dbManager.getString(rs, 42));
			fsoBranchDto.setVatTaxRate(dbManager.getDouble(rs, 43));
			fsoBranchDto.setTaxFee(dbManager.getDouble(rs, 44));
		} else
		{
			// A miss is logged at info level, not as an error, and the method still returns
			// normally.
			logger.info("DBFsoBranchBase.findByPrimaryKey() failure!");
		}

		// On the normal path the result set is closed before returning. The DTO was already filled
		// field by field, so it stays usable after the close.
		rs.close();
		return fsoBranchDto;
	}

	/**
	 * Find collection of fsoBranchDto by conditions
	 * 
	 * @param conditions
	 * @param pageNo
	 * @param rowsPerPage
	 * @return Collection
	 * @exception	Exception
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception
	{
		// Builds the same select list as findByPrimaryKey but with no placeholders, because the
		// caller's condition text supplies the whole filter.
		StringBuffer strBuffer = new StringBuffer(200);

		strBuffer.append("SELECT ");
		strBuffer.append("RecertifyNo,");
		strBuffer.append("SerialNo,");
		strBuffer.append("RiskCode,");
		strBuffer.append("ClassCode,");
		strBuffer.append("CoinsType,");
		strBuffer.append("ComCode,");
		strBuffer.append("PayCode,");
		strBuffer.append("ReinsMode,");
		strBuffer.append("TreatyNo,");
		strBuffer.append("TreatyName,");
		strBuffer.append("SectionNo,");
		strBuffer.append("ShareRate,");
		strBuffer.append("Currency,");
		strBuffer.append("Amount,");
		strBuffer.append("Premium,");
		strBuffer.append("PayValue,");
		strBuffer.append("OsLoss,");
		strBuffer.append("OptType,");
		strBuffer.append("NoticeNo,");
		strBuffer.append("PolicyNo,");
		strBuffer.append("EndorNo,");
		strBuffer.append("PayNo,");
		strBuffer.append("UwYear,");
		strBuffer.append("InsuredName,");
		strBuffer.append("BusinessFlag,");
		strBuffer.append("CreaterCode,");
		strBuffer.append("CreateDate,");
		strBuffer.append("SendFlag,");
		strBuffer.append("SendDate,");
		strBuffer.append("businessnature,");
		strBuffer.append("policybiztype,");
		strBuffer.append("policytype,");
		strBuffer.append("businesstype1,");
		strBuffer.append("businesstype,");
		strBuffer.append("othflag,");
		strBuffer.append("businessprovince,");
		strBuffer.append("businesstown,");
		strBuffer.append("businesscounty,");
		strBuffer.append("businessareaname,");
		strBuffer.append("Flag,");
		strBuffer.append("noTaxPremium,");
		strBuffer.append("taxFlag,");
		strBuffer.append("vatTaxRate,");
		strBuffer.append("taxFee ");
		strBuffer.append("FROM FsoBranch WHERE ");
		// The conditions string is appended verbatim with nothing after it. It must be a complete
		// SQL condition with its literals already in place, and any trailing clause it carries,
		// such as ORDER BY, becomes part of the query.
		strBuffer.append(conditions);

		if (logger.isDebugEnabled()) // trace SQL
		{
			logger.debug(strBuffer.toString());
		}

		// Executed as plain text with no parameters, because the conditions are already in the
		// string.
		ResultSet rs =  dbManager.executeQuery(strBuffer.toString());
		// Counts the rows read after the skip, not absolute positions in the result.
		int currNo = 0;

		// For page 2 or later the cursor is moved past the earlier pages. With rowsPerPage 20 and
		// pageNo 3, locate skips 20 × 2 = 40 rows, so reading starts at row 41. Pages 0 and 1
		// start from the first row.
		if (pageNo > 1)
			dbManager.locate(rs, rowsPerPage * (pageNo - 1));
		
		// rowsPerPage sizes the list up front. The all-rows overload passes 0, which ArrayList
		// accepts, while a negative value makes the constructor throw IllegalArgumentException.
		Collection   coll = new ArrayList(rowsPerPage);
		FsoBranchDto fsoBranchDto = null;
		
		// Every row that passes the limit test below becomes a new DTO; rows are never merged or
		// deduplicated.
		while (rs.next())
		{
			// The row is fetched before the count is tested, so the loop stops on the (rowsPerPage
			// + 1)-th row without mapping it. With pageNo 3 and rowsPerPage 20 it keeps rows 41 to
			// 60 and breaks on row 61. When pageNo is 0 or less, the test is always false and
			// every remaining row is read.
			if (++currNo > rowsPerPage && pageNo > 0)
			{
				break;
			}
			
			fsoBranchDto = new FsoBranchDto();
			fsoBranchDto.setRecertifyNo(dbManager.getString(rs, 1));
			fsoBranchDto.setSerialNo(dbManager.getInt(rs, 2));
			fsoBranchDto.setRiskCode(dbManager.getString(rs, 3));
			fsoBranchDto.setClassCode(dbManager.getString(rs, 4));
			fsoBranchDto.setCoinsType(dbManager.getString(rs, 5));
			fsoBranchDto.setComCode(dbManager.getString(rs, 6));
			fsoBranchDto.setPayCode(dbManager.getString(rs, 7));
			fsoBranchDto.setReinsMode(dbManager.getString(rs, 8));
			fsoBranchDto.setTreatyNo(dbManager.getString(rs, 9));
			fsoBranchDto.setTreatyName(dbManager.getString(rs, 10));
			fsoBranchDto.setSectionNo(dbManager.getString(rs, 11));
			fsoBranchDto.setShareRate(dbManager.getDouble(rs, 12));
			fsoBranchDto.setCurrency(dbManager.getString(rs, 13));
			fsoBranchDto.setAmount(dbManager.getDouble(rs, 14));
			fsoBranchDto.setPremium(dbManager.getDouble(rs, 15));
			fsoBranchDto.setPayValue(dbManager.getDouble(rs, 16));
			fsoBranchDto.setOsLoss(dbManager.getDouble(rs, 17));
			fsoBranchDto.setOptType(dbManager.getString(rs, 18));
			fsoBranchDto.setNoticeNo(dbManager.getString(rs, 19));
			fsoBranchDto.setPolicyNo(dbManager.getString(rs, 20));
			fsoBranchDto.setEndorNo(dbManager.getString(rs, 21));
			fsoBranchDto.setPayNo(dbManager.getString(rs, 22));
			fsoBranchDto.setUwYear(dbManager.getString(rs, 23));
			fsoBranchDto.setInsuredName(dbManager.getString(rs, 24));
			fsoBranchDto.setBusinessFlag(dbManager.getString(rs, 25));
			fsoBranchDto.setCreaterCode(dbManager.getString(rs, 26));
			fsoBranchDto.setCreateDate(dbManager.getDateTime(rs, 13, 27));
			fsoBranchDto.setSendFlag(dbManager.getString(rs, 28));
			fsoBranchDto.setSendDate(dbManager.getDateTime(rs, 13, 29));
			fsoBranchDto.setBusinessNature(dbManager.getString(rs, 30));
			fsoBranchDto.setPolicyBizType(dbManager.getString(rs, 31));
			fsoBranchDto.setPolicyType(dbManager.getString(rs, 32));
			fsoBranchDto.setBusinessType1(dbManager.getString(rs, 33));
			fsoBranchDto.setBusinessType(dbManager.getString(rs, 34));
			fsoBranchDto.setOthFlag(dbManager.getString(rs, 35));
			fsoBranchDto.setBusinessProvince(dbManager.getString(rs, 36));
			fsoBranchDto.setBusinessTown(dbManager.getString(rs, 37));
			fsoBranchDto.setBusinessCounty(dbManager.getString(rs, 38));
			fsoBranchDto.setBusinessAreaName(dbManager.getString(rs, 39));
			fsoBranchDto.setFlag(dbManager.getString(rs, 40));
			fsoBranchDto.setNoTaxPremium(dbManager.getDouble(rs, 41));
			fsoBranchDto.setTaxFlag(dbManager.getString(rs, 42));
			fsoBranchDto.setVatTaxRate(dbManager.getDouble(rs, 43));
			fsoBranchDto.setTaxFee(dbManager.getDouble(rs, 44));
			coll.add(fsoBranchDto);
		}
		// On the normal path the result set is closed after the loop, whether it ended at the last
		// row or at the break.
		rs.close();
		return coll;
	}

	/**
	 * Find collection of fsoBranchDto by conditions
	 * 
	 * @param conditions
	 * @return Collection
	 * @exception	Exception
	 */
	public Collection findByConditions(String conditions) throws Exception
	{
		// Passing pageNo 0 disables both the skip and the row limit above, so this returns every
		// matching row.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Delete a record from FsoBranch by conditions
	 * 
	 * @param conditions
	 * @return result
	 * @exception	Exception
	 */
	public int deleteByConditions(String conditions) throws Exception
	{
		// Uses the same verbatim conditions as findByConditions and removes every matching row in
		// one statement, whereas delete removes at most one key.
		StringBuffer strBuffer = new StringBuffer(100);
		strBuffer.append("DELETE FROM FsoBranch WHERE ");
		strBuffer.append(conditions);

		if (logger.isDebugEnabled()) // trace SQL
		{
			logger.debug(strBuffer.toString());
		}

		// Returns the manager's update count for the statement, so a caller can tell a miss (0)
		// from a match of one or many rows.
		int result = dbManager.executeUpdate(strBuffer.toString());
		return result;
	}

	/**
	 * 获取符合条件的记录的条数
	 * 
	 * @param conditions
	 * @return result
	 * @exception	Exception
	 */
	public int getCount(String conditions) throws Exception
	{
		// -1 is only a starting value; on any normal return it has been replaced by the count read
		// below.
		int result = -1;

		StringBuffer strBuffer = new StringBuffer(100);
		// The count uses the same verbatim condition text as findByConditions, so it gives the
		// total a caller can use to work out pages; for example, 45 rows at 20 per page means
		// pages 1 to 3.
		strBuffer.append("SELECT count(*) FROM FsoBranch WHERE ");
		strBuffer.append(conditions);

		if (logger.isDebugEnabled()) // trace SQL
		{
			logger.debug(strBuffer.toString());
		}

		// Executed as plain text, like the other condition-based methods.
		ResultSet rs = dbManager.executeQuery(strBuffer.toString());
		rs.next();
		// A count(*) query yields one row, so the cursor is advanced once and column 1 is read as
		// the result.
		result = dbManager.getInt(rs, 1);
		rs.close();

		return result;
	}

}
