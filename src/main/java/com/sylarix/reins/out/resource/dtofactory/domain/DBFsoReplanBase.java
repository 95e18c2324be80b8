/*
 * Maps rows of the FsoReplan table to and from FsoReplanDto objects through one shared DBManager.
 * It covers single and batch insert, update, delete and lookup by key, plus query, delete and
 * count by a free condition string. Every method builds its SQL in a StringBuffer, optionally logs
 * it, then either prepares it and binds values by position or runs the text directly. The five
 * columns RepolicyNo, ReendorNo, RepayNo, SerialNo and ReinsMode form the key in every keyed WHERE
 * clause. The 42-column order is repeated in the insert, batch insert and both select lists, so a
 * column added or moved in one list must be changed in all of them along with every parameter and
 * result index.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 程序名称 : DBFsoReplanBase.java<br>
 * 程序标题 : 财务解约明细_海外<br>
 * 程序概述 : 定义了基本操作对DB的一系列操作<br>
 */
public class DBFsoReplanBase
{
	/**#########START############# 成员变量定义处-用于连接管理数据访问处理 ##################*/
	protected DBManager dbManager = null; //数据库操作管理

	/**
	 * One logger shared by all instances; each method checks isDebugEnabled first, so the SQL text
	 * and its literal-value copies are built only when debug output will be written.
	 */
	private static Logger logger = Logger.getLogger(DBFsoReplanBase.class);

	/**
	 * 构造方法
	 * @param dbManager DBManager
	 */
	public DBFsoReplanBase(DBManager dbManager)
	{
		// Every method works through this manager. The set and execute calls pass no statement
		// handle, so they act on whatever statement the manager last prepared, and calls on one
		// instance must run one at a time rather than interleave. The class itself never opens or
		// closes a connection.
		this.dbManager = dbManager;
	}

	/**#########START############# 业务方法定义处 ########################################*/
	/**
	 * 插入对象（所有字段）
	 * @param fsoReplanDto FsoReplanDto FsoReplanDto对象
	 * @throws Exception Exception
	 */
	public void insert(FsoReplanDto fsoReplanDto) throws Exception
	{
		// Columns are listed in the same order as the 42 placeholders and the setX indices below;
		// the statement stays correct only while all three remain aligned.
		StringBuffer sb = new StringBuffer(200);
		sb.append("INSERT INTO FsoReplan (");
		sb.append("RepolicyNo,");
		sb.append("ReendorNo,");
		sb.append("RepayNo,");
		sb.append("ClassCode,");
		sb.append("RiskCode,");
		sb.append("ComCode,");
		sb.append("PayType,");
		sb.append("UwYear,");
		sb.append("SerialNo,");
		sb.append("PayTimes,");
		sb.append("ReinsMode,");
		sb.append("TreatyNo,");
		sb.append("SectionNo,");
		sb.append("ReinsType,");
		sb.append("ReinsNo,");
		sb.append("ReinsCode,");
		sb.append("ReinsName,");
		sb.append("FReinsCode,");
		sb.append("FReinsName,");
		sb.append("Currency,");
		sb.append("PayValue,");
		sb.append("PayDate,");
		sb.append("AccPayDate,");
		sb.append("BelongType,");
		sb.append("AccFlag,");
		sb.append("AccNo,");
		sb.append("businessnature,");
		sb.append("policybiztype,");
		sb.append("policytype,");
		sb.append("businesstype1,");
		sb.append("businesstype,");
		sb.append("othflag,");
		sb.append("businessprovince,");
		sb.append("businesstown,");
		sb.append("businesscounty,");
		sb.append("businessareaname,");
		sb.append("Flag,");
		sb.append("noTaxPremium,");
		sb.append("taxFlag,");
		sb.append("vatTaxRate,");
		sb.append("taxFee,");
		// The last column carries a trailing space instead of a comma so the closing parenthesis
		// follows cleanly.
		sb.append("taxType ");
		sb.append(") ");
		// The debug branch builds a separate, readable copy of the statement with values inlined,
		// quoted for text and bare for numbers. It is only logged and never executed, so the SQL
		// that actually runs is unaffected by it.
		if (logger.isDebugEnabled())
		{
			// Four times the column-list length is only a starting capacity; StringBuffer grows if
			// the inlined values need more room.
			StringBuffer sb_debug = new StringBuffer(sb.length() * 4);
			sb_debug.append(sb);
			sb_debug.append("VALUES(");
			sb_debug.append("'").append(fsoReplanDto.getRepolicyNo()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getReendorNo()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getRepayNo()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getClassCode()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getRiskCode()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getComCode()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getPayType()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getUwYear()).append("'").append(",");
			// SerialNo and PayTimes are numeric, so they are appended without quotes, as are
			// ReinsNo, PayValue and the tax amounts below.
			sb_debug.append("").append(fsoReplanDto.getSerialNo()).append("").append(",");
			sb_debug.append("").append(fsoReplanDto.getPayTimes()).append("").append(",");
			sb_debug.append("'").append(fsoReplanDto.getReinsMode()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getTreatyNo()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getSectionNo()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getReinsType()).append("'").append(",");
			sb_debug.append("").append(fsoReplanDto.getReinsNo()).append("").append(",");
			sb_debug.append("'").append(fsoReplanDto.getReinsCode()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getReinsName()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getFReinsCode()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getFReinsName()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getCurrency()).append("'").append(",");
			sb_debug.append("").append(fsoReplanDto.getPayValue()).append("").append(",");
			sb_debug.append("'").append(fsoReplanDto.getPayDate()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getAccPayDate()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getBelongType()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getAccFlag()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getAccNo()).append("'").append(",");
			sb_debug.append("'").append(fsoReplanDto.getFlag()).append("'").append(",");
			sb_debug.append("").append(fsoReplanDto.getNoTaxPremium()).append("").append(",");
			sb_debug.append("'").append(fsoReplanDto.getTaxFlag()).append("'").append(",");
			sb_debug.append("").append(fsoReplanDto.getVatTaxRate()).append("").append(",");
			sb_debug.append("").append(fsoReplanDto.getTaxFee()).append("").append(",");
			sb_debug.append("'").append(fsoReplanDto.getTaxType()).append("'").append(") ");
			logger.debug(sb_debug.toString());
		}
		// The executed statement uses positional placeholders, one per column and 42 in all, so
		// values are sent as bound parameters rather than pasted into the SQL text.
		sb.append("VALUES(");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		// The final placeholder has no comma, matching taxType as the last of the 42 columns.
		sb.append("?");
		sb.append(")");

		// Preparing must come before any setX call, because the bindings that follow attach to the
		// statement prepared here.
		dbManager.prepareStatement(sb.toString());

		// Binding types follow the columns: SerialNo, PayTimes and ReinsNo use setInt at indices
		// 9, 10 and 15; PayValue, noTaxPremium, vatTaxRate and taxFee use setDouble; PayDate and
		// AccPayDate use setDateTime; everything else is bound as a string. For example, the 21st
		// column, PayValue, receives getPayValue at index 21.
		dbManager.setString(1, fsoReplanDto.getRepolicyNo());
		dbManager.setString(2, fsoReplanDto.getReendorNo());
		dbManager.setString(3, fsoReplanDto.getRepayNo());
		dbManager.setString(4, fsoReplanDto.getClassCode());
		dbManager.setString(5, fsoReplanDto.getRiskCode());
		dbManager.setString(6, fsoReplanDto.getComCode());
		dbManager.setString(7, fsoReplanDto.getPayType());
		dbManager.setString(8, fsoReplanDto.getUwYear());
		dbManager.setInt(9, fsoReplanDto.getSerialNo());
		dbManager.setInt(10, fsoReplanDto.getPayTimes());
		dbManager.setString(11, fsoReplanDto.getReinsMode());
		dbManager.setString(12, fsoReplanDto.getTreatyNo());
		dbManager.setString(13, fsoReplanDto.getSectionNo());
		dbManager.setString(14, fsoReplanDto.getReinsType());
		dbManager.setInt(15, fsoReplanDto.getReinsNo());
		dbManager.setString(16, fsoReplanDto.getReinsCode());
		dbManager.setString(17, fsoReplanDto.getReinsName());
		dbManager.setString(18, fsoReplanDto.getFReinsCode());
		dbManager.setString(19, fsoReplanDto.getFReinsName());
		dbManager.setString(20, fsoReplanDto.getCurrency());
		dbManager.setDouble(21, fsoReplanDto.getPayValue());
		dbManager.setDateTime(22, fsoReplanDto.getPayDate());
		dbManager.setDateTime(23, fsoReplanDto.getAccPayDate());
		dbManager.setString(24, fsoReplanDto.getBelongType());
		dbManager.setString(25, fsoReplanDto.getAccFlag());
		dbManager.setString(26, fsoReplanDto.getAccNo());
		dbManager.setString(27, fsoReplanDto.getBusinessNature());
		dbManager.setString(28, fsoReplanDto.getPolicyBizType());
		dbManager.setString(29, fsoReplanDto.getPolicyType());
		dbManager.setString(30, fsoReplanDto.getBusinessType1());
		dbManager.setString(31, fsoReplanDto.getBusinessType());
		dbManager.setString(32, fsoReplanDto.getOthFlag());
		dbManager.setString(33, fsoReplanDto.getBusinessProvince());
		dbManager.setString(34, fsoReplanDto.getBusinessTown());
		dbManager.setString(35, fsoReplanDto.getBusinessCounty());
		dbManager.setString(36, fsoReplanDto.getBusinessAreaName());
		dbManager.setString(37, fsoReplanDto.getFlag());
		dbManager.setDouble(38, fsoReplanDto.getNoTaxPremium());
		dbManager.setString(39, fsoReplanDto.getTaxFlag());
		dbManager.setDouble(40, fsoReplanDto.getVatTaxRate());
		dbManager.setDouble(41, fsoReplanDto.getTaxFee());
		dbManager.setString(42, fsoReplanDto.getTaxType());
		// Runs the single-row insert; any exception raised by the manager propagates to the caller
		// unchanged.
		dbManager.executePreparedUpdate();

	}

	/**
	 * 批量插入对象（所有字段）
	 * @param collection Collection FsoReplanDto对象的集合
	 * @throws Exception Exception
	 */
	public void insertAll(Collection collection) throws Exception
	{
		// Same column list and placeholder count as insert, built once so that the whole
		// collection reuses a single prepared statement.
		StringBuffer sb = new StringBuffer(200);

		sb.append("INSERT INTO FsoReplan (");
		sb.append("RepolicyNo,");
		sb.append("ReendorNo,");
		sb.append("RepayNo,");
		sb.append("ClassCode,");
		sb.append("RiskCode,");
		sb.append("ComCode,");
		sb.append("PayType,");
		sb.append("UwYear,");
		sb.append("SerialNo,");
		sb.append("PayTimes,");
		sb.append("ReinsMode,");
		sb.append("TreatyNo,");
		sb.append("SectionNo,");
		sb.append("ReinsType,");
		sb.append("ReinsNo,");
		sb.append("ReinsCode,");
		sb.append("ReinsName,");
		sb.append("FReinsCode,");
		sb.append("FReinsName,");
		sb.append("Currency,");
		sb.append("PayValue,");
		sb.append("PayDate,");
		sb.append("AccPayDate,");
		sb.append("BelongType,");
		sb.append("AccFlag,");
		sb.append("AccNo,");
		sb.append("businessnature,");
		sb.append("policybiztype,");
		sb.append("policytype,");
		sb.append("businesstype1,");
		sb.append("businesstype,");
		sb.append("othflag,");
		sb.append("businessprovince,");
		sb.append("businesstown,");
		sb.append("businesscounty,");
		sb.append("businessareaname,");
		sb.append("Flag,");
		sb.append("noTaxPremium,");
		sb.append("taxFlag,");
		sb.append("vatTaxRate,");
		sb.append("taxFee,");
		sb.append("taxType ");
		sb.append(") ");

		sb.append("VALUES(");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		sb.append("?,");
		// The closing placeholder ends the list at 42, one for each column named above.
		sb.append("?)");

		// Only the placeholder form is logged, since one SQL text serves every row of the batch.
		if (logger.isDebugEnabled())
		{
			logger.debug(sb.toString());
		}

		// Prepared once before the loop; each iteration only rebinds the 42 parameters and queues
		// them.
		dbManager.prepareStatement(sb.toString());

		FsoReplanDto fsoReplanDto = null;
		for (Iterator i = collection.iterator(); i.hasNext();)
		{
			// Every element must be a FsoReplanDto; anything else throws ClassCastException here,
			// and rows already queued before it have been added to the batch but not yet executed,
			// since execution happens only after the loop.
			fsoReplanDto = (FsoReplanDto) i.next();
			// These bindings mirror insert index for index, so a change to the column order in one
			// method has to be repeated here.
			dbManager.setString(1, fsoReplanDto.getRepolicyNo());
			dbManager.setString(2, fsoReplanDto.getReendorNo());
			dbManager.setString(3, fsoReplanDto.getRepayNo());
			dbManager.setString(4, fsoReplanDto.getClassCode());
			dbManager.setString(5, fsoReplanDto.getRiskCode());
			dbManager.setString(6, fsoReplanDto.getComCode());
			dbManager.setString(7, fsoReplanDto.getPayType());
			dbManager.setString(8, fsoReplanDto.getUwYear());
			dbManager.setInt(9, fsoReplanDto.getSerialNo());
			dbManager.setInt(10, fsoReplanDto.getPayTimes());
			dbManager.setString(11, fsoReplanDto.getReinsMode());
			dbManager.setString(12, fsoReplanDto.getTreatyNo());
			dbManager.setString(13, fsoReplanDto.getSectionNo());
			dbManager.setString(14, fsoReplanDto.getReinsType());
			dbManager.setInt(15, fsoReplanDto.getReinsNo());
			dbManager.setString(16, fsoReplanDto.getReinsCode());
			dbManager.setString(17, fsoReplanDto.getReinsName());
			dbManager.setString(18, fsoReplanDto.getFReinsCode());
			dbManager.setString(19, fsoReplanDto.getFReinsName());
			dbManager.setString(20, fsoReplanDto.getCurrency());
			dbManager.setDouble(21, fsoReplanDto.getPayValue());
			dbManager.setDateTime(22, fsoReplanDto.getPayDate());
			dbManager.setDateTime(23, fsoReplanDto.getAccPayDate());
			dbManager.setString(24, fsoReplanDto.getBelongType());
			dbManager.setString(25, fsoReplanDto.getAccFlag());
			dbManager.setString(26, fsoReplanDto.getAccNo());
			dbManager.setString(27, fsoReplanDto.getBusinessNature());
			dbManager.setString(28, fsoReplanDto.getPolicyBizType());
			dbManager.setString(29, fsoReplanDto.getPolicyType());
			dbManager.setString(30, fsoReplanDto.getBusinessType1());
			dbManager.setString(31, fsoReplanDto.getBusinessType());
			dbManager.setString(32, fsoReplanDto.getOthFlag());
			dbManager.setString(33, fsoReplanDto.getBusinessProvince());
			dbManager.setString(34, fsoReplanDto.getBusinessTown());
			dbManager.setString(35, fsoReplanDto.getBusinessCounty());
			dbManager.setString(36, fsoReplanDto.getBusinessAreaName());
			dbManager.setString(37, fsoReplanDto.getFlag());
			dbManager.setDouble(38, fsoReplanDto.getNoTaxPremium());
			dbManager.setString(39, fsoReplanDto.getTaxFlag());
			dbManager.setDouble(40, fsoReplanDto.getVatTaxRate());
			dbManager.setDouble(41, fsoReplanDto.getTaxFee());
			dbManager.setString(42, fsoReplanDto.getTaxType());
			// Records the current parameter set as one batch entry; all 42 indices are set on
			// every pass before this call.
			dbManager.addBatch();
		}
		// A single execution sends all queued rows, so an n-element collection produces n
		// parameter sets in this one call.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * 根据主键删除对象
	 * @throws Exception Exception
	 */
	public void delete(String repolicyNo, String reendorNo, String repayNo, int serialNo, String reinsMode) throws Exception
	{
		// Rows are matched on the full five-part key, so only rows equal on all five values are
		// removed.
		StringBuffer sb = new StringBuffer(100);

		sb.append("DELETE FROM FsoReplan ");

		// The debug copy inlines the key values for the log; the executed statement below uses
		// placeholders instead.
		if (logger.isDebugEnabled())
		{
			StringBuffer sb_debug = new StringBuffer(sb.length() * 4);
			sb_debug.append(sb);
			sb_debug.append("WHERE ");
			sb_debug.append("RepolicyNo=").append("'").append(repolicyNo).append("' AND ");
			sb_debug.append("ReendorNo=").append("'").append(reendorNo).append("' AND ");
			sb_debug.append("RepayNo=").append("'").append(repayNo).append("' AND ");
			sb_debug.append("SerialNo=").append("").append(serialNo).append(" AND ");
			sb_debug.append("ReinsMode=").append("'").append(reinsMode).append("'");

			logger.debug(sb_debug.toString());
		}

		// The key order here (RepolicyNo, ReendorNo, RepayNo, SerialNo, ReinsMode) fixes parameter
		// indices 1 to 5, with SerialNo bound as an int at index 4.
		sb.append("WHERE ");
		sb.append("RepolicyNo = ? And ");
		sb.append("ReendorNo = ? And ");
		sb.append("RepayNo = ? And ");
		sb.append("SerialNo = ? And ");
		sb.append("ReinsMode = ?");

		dbManager.prepareStatement(sb.toString());
		dbManager.setString(1, repolicyNo);
		dbManager.setString(2, reendorNo);
		dbManager.setString(3, repayNo);
		dbManager.setInt(4, serialNo);
		dbManager.setString(5, reinsMode);

		// No row count is returned, so a key that matches nothing completes without any signal to
		// the caller.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 修改对象
	 * @param fsoReplanDto FsoReplanDto FsoReplanDto对象
	 * @throws Exception Exception
	 */
	public void update(FsoReplanDto fsoReplanDto) throws Exception
	{
		// The SET list holds the 37 non-key columns. The five key columns are never written, so a
		// row's key cannot be changed through this method.
		StringBuffer sb = new StringBuffer(200);

		sb.append("UPDATE FsoReplan SET ");
		sb.append("ClassCode = ?, ");
		sb.append("RiskCode = ?, ");
		sb.append("ComCode = ?, ");
		sb.append("PayType = ?, ");
		sb.append("UwYear = ?, ");
		sb.append("PayTimes = ?, ");
		sb.append("TreatyNo = ?, ");
		sb.append("SectionNo = ?, ");
		sb.append("ReinsType = ?, ");
		sb.append("ReinsNo = ?, ");
		sb.append("ReinsCode = ?, ");
		sb.append("ReinsName = ?, ");
		sb.append("FReinsCode = ?, ");
		sb.append("FReinsName = ?, ");
		sb.append("Currency = ?, ");
		sb.append("PayValue = ?, ");
		sb.append("PayDate = ?, ");
		sb.append("AccPayDate = ?, ");
		sb.append("BelongType = ?, ");
		sb.append("AccFlag = ?, ");
		sb.append("AccNo = ?, ");
		sb.append("businessnature= ?,");
		sb.append("policybiztype= ?,");
		sb.append("policytype= ?,");
		sb.append("businesstype1= ?,");
		sb.append("businesstype= ?,");
		sb.append("othflag= ?,");
		sb.append("businessprovince= ?,");
		sb.append("businesstown= ?,");
		sb.append("businesscounty= ?,");
		sb.append("businessareaname= ?,");
		sb.append("Flag = ?,");
		sb.append("noTaxPremium = ?,");
		sb.append("taxFlag = ?,");
		sb.append("vatTaxRate = ?,");
		sb.append("taxFee = ?,");
		// The trailing space lets the WHERE clause appended later follow directly after the last
		// assignment.
		sb.append("taxType = ? ");

		// The log copy appends literal key values to the placeholder SET list, so only the WHERE
		// part shows real values.
		if (logger.isDebugEnabled())
		{
			StringBuffer sb_debug = new StringBuffer(sb.length() * 4);
			sb_debug.append(sb);
			sb_debug.append("WHERE ");
			sb_debug.append("RepolicyNo=").append("'").append(fsoReplanDto.getRepolicyNo()).append("' AND ");
			sb_debug.append("ReendorNo=").append("'").append(fsoReplanDto.getReendorNo()).append("' AND ");
			sb_debug.append("RepayNo=").append("'").append(fsoReplanDto.getRepayNo()).append("' AND ");
			sb_debug.append("SerialNo=").append("").append(fsoReplanDto.getSerialNo()).append(" AND ");
			sb_debug.append("ReinsMode=").append("'").append(fsoReplanDto.getReinsMode()).append("'");

			logger.debug(sb_debug.toString());
		}

		// Key placeholders come after the 37 SET placeholders, so they take indices 38 to 42.
		sb.append("WHERE ");
		sb.append("RepolicyNo = ? And ");
		sb.append("ReendorNo = ? And ");
		sb.append("RepayNo = ? And ");
		sb.append("SerialNo = ? And ");
		sb.append("ReinsMode = ?");

		dbManager.prepareStatement(sb.toString());

		// SET values bind at indices 1 to 37 in SET order, which differs from insert because the
		// key columns are absent. ClassCode, for example, is column 4 in insert but parameter 1
		// here, and PayTimes moves from 10 to 6.
		dbManager.setString(1, fsoReplanDto.getClassCode());
		dbManager.setString(2, fsoReplanDto.getRiskCode());
		dbManager.setString(3, fsoReplanDto.getComCode());
		dbManager.setString(4, fsoReplanDto.getPayType());
		dbManager.setString(5, fsoReplanDto.getUwYear());
		dbManager.setInt(6, fsoReplanDto.getPayTimes());
		dbManager.setString(7, fsoReplanDto.getTreatyNo());
		dbManager.setString(8, fsoReplanDto.getSectionNo());
		dbManager.setString(9, fsoReplanDto.getReinsType());
		dbManager.setInt(10, fsoReplanDto.getReinsNo());
		dbManager.setString(11, fsoReplanDto.getReinsCode());
		dbManager.setString(12, fsoReplanDto.getReinsName());
		dbManager.setString(13, fsoReplanDto.getFReinsCode());
		dbManager.setString(14, fsoReplanDto.getFReinsName());
		dbManager.setString(15, fsoReplanDto.getCurrency());
		dbManager.setDouble(16, fsoReplanDto.getPayValue());
		dbManager.setDateTime(17, fsoReplanDto.getPayDate());
		dbManager.setDateTime(18, fsoReplanDto.getAccPayDate());
		dbManager.setString(19, fsoReplanDto.getBelongType());
		dbManager.setString(20, fsoReplanDto.getAccFlag());
		dbManager.setString(21, fsoReplanDto.getAccNo());
		dbManager.setString(22, fsoReplanDto.getBusinessNature());
		dbManager.setString(23, fsoReplanDto.getPolicyBizType());
		dbManager.setString(24, fsoReplanDto.getPolicyType());
		dbManager.setString(25, fsoReplanDto.getBusinessType1());
		dbManager.setString(26, fsoReplanDto.getBusinessType());
		dbManager.setString(27, fsoReplanDto.getOthFlag());
		dbManager.setString(28, fsoReplanDto.getBusinessProvince());
		dbManager.setString(29, fsoReplanDto.getBusinessTown());
		dbManager.setString(30, fsoReplanDto.getBusinessCounty());
		dbManager.setString(31, fsoReplanDto.getBusinessAreaName());
		dbManager.setString(32, fsoReplanDto.getFlag());
		dbManager.setDouble(33, fsoReplanDto.getNoTaxPremium());
		dbManager.setString(34, fsoReplanDto.getTaxFlag());
		dbManager.setDouble(35, fsoReplanDto.getVatTaxRate());
		dbManager.setDouble(36, fsoReplanDto.getTaxFee());
		dbManager.setString(37, fsoReplanDto.getTaxType());
		// The dto's own key values select the row to overwrite; if no row has that key, nothing
		// changes and this code raises no error.
		dbManager.setString(38, fsoReplanDto.getRepolicyNo());
		dbManager.setString(39, fsoReplanDto.getReendorNo());
		dbManager.setString(40, fsoReplanDto.getRepayNo());
		dbManager.setInt(41, fsoReplanDto.getSerialNo());
		dbManager.setString(42, fsoReplanDto.getReinsMode());

		dbManager.executePreparedUpdate();
	}

	/**
	 * 按照主键查询
	 * @return FsoReplanDto FsoReplanDto对象
	 * @throws Exception Exception
	 */
	public FsoReplanDto findByPrimaryKey(String repolicyNo, String reendorNo, String repayNo, int serialNo, String reinsMode) throws Exception
	{
		// The select list follows insert's column order, so result index n corresponds to insert
		// parameter n.
		StringBuffer sb = new StringBuffer(200);

		sb.append("SELECT ");
		sb.append("RepolicyNo,");
		sb.append("ReendorNo,");
		sb.append("RepayNo,");
		sb.append("ClassCode,");
		sb.append("RiskCode,");
		sb.append("ComCode,");
		sb.append("PayType,");
		sb.append("UwYear,");
		sb.append("SerialNo,");
		sb.append("PayTimes,");
		sb.append("ReinsMode,");
		sb.append("TreatyNo,");
		sb.append("SectionNo,");
		sb.append("ReinsType,");
		sb.append("ReinsNo,");
		sb.append("ReinsCode,");
		sb.append("ReinsName,");
		sb.append("FReinsCode,");
		sb.append("FReinsName,");
		sb.append("Currency,");
		sb.append("PayValue,");
		sb.append("PayDate,");
		sb.append("AccPayDate,");
		sb.append("BelongType,");
		sb.append("AccFlag,");
		sb.append("AccNo,");
		sb.append("businessnature,");
		sb.append("policybiztype,");
		sb.append("policytype,");
		sb.append("businesstype1,");
		sb.append("businesstype,");
		sb.append("othflag,");
		sb.append("businessprovince,");
		sb.append("businesstown,");
		sb.append("businesscounty,");
		sb.append("businessareaname,");
		sb.append("Flag,");
		sb.append("noTaxPremium,");
		sb.append("taxFlag,");
		sb.append("vatTaxRate,");
		sb.append("taxFee,");
		sb.append("taxType ");
		// The trailing spaces on taxType and FROM keep the appended WHERE from running into the
		// preceding words.
		sb.append("FROM FsoReplan ");

		if (logger.isDebugEnabled())
		{
			StringBuffer sb_debug = new StringBuffer(sb.length() * 4);
			sb_debug.append(sb);
			sb_debug.append("WHERE ");
			sb_debug.append("RepolicyNo=").append("'").append(repolicyNo).append("' AND ");
			sb_debug.append("ReendorNo=").append("'").append(reendorNo).append("' AND ");
			sb_debug.append("RepayNo=").append("'").append(repayNo).append("' AND ");
			sb_debug.append("SerialNo=").append("").append(serialNo).append(" AND ");
			sb_debug.append("ReinsMode=").append("'").append(reinsMode).append("'");

			logger.debug(sb_debug.toString());
		}

		sb.append("WHERE ");
		sb.append("RepolicyNo = ? And ");
		sb.append("ReendorNo = ? And ");
		sb.append("RepayNo = ? And ");
		sb.append("SerialNo = ? And ");
		sb.append("ReinsMode = ?");

		// Same five-part key binding as delete, at indices 1 to 5.
		dbManager.prepareStatement(sb.toString());
		dbManager.setString(1, repolicyNo);
		dbManager.setString(2, reendorNo);
		dbManager.setString(3, repayNo);
		dbManager.setInt(4, serialNo);
		dbManager.setString(5, reinsMode);

		ResultSet rs = dbManager.executePreparedQuery();
		FsoReplanDto fsoReplanDto = null;

		// Only the first matching row is read; the result stays null when no row matches.
		if (rs.next())
		{
			fsoReplanDto = new FsoReplanDto();
			// Result columns are read by position, so each getter index depends on the select
			// order: SerialNo, PayTimes and ReinsNo are read as ints at 9, 10 and 15, the four
			// amounts as doubles, and the two dates at 22 and 23.
			fsoReplanDto.setRepolicyNo(dbManager.getString(rs, 1));
			fsoReplanDto.setReendorNo(dbManager.getString(rs, 2));
			fsoReplanDto.setRepayNo(dbManager.getString(rs, 3));
			fsoReplanDto.setClassCode(dbManager.getString(rs, 4));
			fsoReplanDto.setRiskCode(dbManager.getString(rs, 5));
			fsoReplanDto.setComCode(dbManager.getString(rs, 6));
			fsoReplanDto.setPayType(dbManager.getString(rs, 7));
			fsoReplanDto.setUwYear(dbManager.getString(rs, 8));
			fsoReplanDto.setSerialNo(dbManager.getInt(rs, 9));
			fsoReplanDto.setPayTimes(dbManager.getInt(rs, 10));
			fsoReplanDto.setReinsMode(dbManager.getString(rs, 11));
			fsoReplanDto.setTreatyNo(dbManager.getString(rs, 12));
			fsoReplanDto.setSectionNo(dbManager.getString(rs, 13));
			fsoReplanDto.setReinsType(dbManager.getString(rs, 14));
			fsoReplanDto.setReinsNo(dbManager.getInt(rs, 15));
			fsoReplanDto.setReinsCode(dbManager.getString(rs, 16));
			fsoReplanDto.setReinsName(dbManager.getString(rs, 17));
			fsoReplanDto.setFReinsCode(dbManager.getString(rs, 18));
			fsoReplanDto.setFReinsName(dbManager.getString(rs, 19));
			fsoReplanDto.setCurrency(dbManager.getString(rs, 20));
			fsoReplanDto.setPayValue(dbManager.getDouble(rs, 21));
			fsoReplanDto.setPayDate(dbManager.getDateTime(rs, 13, 22));
			fsoReplanDto.setAccPayDate(dbManager.getDateTime(rs, 13, 23));
			fsoReplanDto.setBelongType(dbManager.getString(rs, 24));
			fsoReplanDto.setAccFlag(dbManager.getString(rs, 25));
			fsoReplanDto.setAccNo(dbManager.getString(rs, 26));
			fsoReplanDto.setBusinessNature(dbManager.getString(rs, 27));
			fsoReplanDto.setPolicyBizType(dbManager.getString(rs, 28));
			fsoReplanDto.setPolicyType(dbManager.getString(rs, 29));
			fsoReplanDto.setBusinessType1(dbManager.getString(rs, 30));
			fsoReplanDto.setBusinessType(dbManager.getString(rs, 31));
			fsoReplanDto.setOthFlag(dbManager.getString(rs, 32));
			fsoReplanDto.setBusinessProvince(dbManager.getString(rs, 33));
			fsoReplanDto.setBusinessTown(dbManager.getString(rs, 34));
			fsoReplanDto.setBusinessCounty(dbManager.getString(rs, 35));
			fsoReplanDto.setBusinessAreaName(dbManager.getString(rs, 36));
			fsoReplanDto.setFlag(dbManager.getString(rs, 37));
			fsoReplanDto.setNoTaxPremium(dbManager.getDouble(rs, 38));
			fsoReplanDto.setTaxFlag(dbManager.getString(rs, 39));
			fsoReplanDto.setVatTaxRate(dbManager.getDouble(rs, 40));
			fsoReplanDto.setTaxFee(dbManager.getDouble(rs, 41));
			fsoReplanDto.setTaxType(dbManager.getString(rs, 42));
		}
		else
		{
			// A missing row is logged at info level and returned as null rather than thrown, so
			// callers must check the result for null.
			logger.info("DBFsoReplanBase.findByPrimaryKey() failure!");
		}
		// The result set is closed before returning; the dto already holds the values read from
		// it.
		rs.close();

		return fsoReplanDto;
	}

	/**
	 * 按条件查询对象
	 * @param conditions java.lang.String 查询条件
	 * @param pageNo int 页码索引，如果为0 则不分页
	 * @param rowsPerPage int 页记录数
	 * @throws Exception Exception
	 * @return java.util.Collection 所有查询结果对象的集合
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception
	{

		// The conditions string is appended verbatim after WHERE, so it must be a complete SQL
		// predicate over this table's columns; a caller wanting every row passes a predicate that
		// is always true, such as 1=1.
		StringBuffer sb = new StringBuffer(200);

		sb.append("SELECT ");
		sb.append("RepolicyNo,");
		sb.append("ReendorNo,");
		sb.append("RepayNo,");
		sb.append("ClassCode,");
		sb.append("RiskCode,");
		sb.append("ComCode,");
		sb.append("PayType,");
		sb.append("UwYear,");
		sb.append("SerialNo,");
		sb.append("PayTimes,");
		sb.append("ReinsMode,");
		sb.append("TreatyNo,");
		sb.append("SectionNo,");
		sb.append("ReinsType,");
		sb.append("ReinsNo,");
		sb.append("ReinsCode,");
		sb.append("ReinsName,");
		sb.append("FReinsCode,");
		sb.append("FReinsName,");
		sb.append("Currency,");
		sb.append("PayValue,");
		sb.append("PayDate,");
		sb.append("AccPayDate,");
		sb.append("BelongType,");
		sb.append("AccFlag,");
		sb.append("AccNo,");
		sb.append("businessnature,");
		sb.append("policybiztype,");
		sb.append("policytype,");
		sb.append("businesstype1,");
		sb.append("businesstype,");
		sb.append("othflag,");
		sb.append("businessprovince,");
		sb.append("businesstown,");
		sb.append("businesscounty,");
		sb.append("businessareaname,");
		sb.append("Flag,");
		sb.append("noTaxPremium,");
		sb.append("taxFlag,");
		sb.append("vatTaxRate,");
		sb.append("taxFee,");
		sb.append("taxType ");
		sb.append("FROM FsoReplan WHERE ");
		sb.append(conditions);

		if (logger.isDebugEnabled())
		{
			logger.debug(sb.toString());
		}

		// Runs as plain text with no bound parameters, because the condition string is already
		// embedded in the SQL.
		ResultSet rs = dbManager.executeQuery(sb.toString());

		// counter counts the rows read on the current page, not the rows in the whole result.
		int counter = 0;

		/*---Locate resultset---*/
		if (pageNo > 1)
		{
			// Pages are 1-based. For pageNo 3 and rowsPerPage 20, locate is asked to skip 20 × 2 =
			// 40 rows, so reading starts at row 41. A pageNo of 1 or less skips nothing.
			dbManager.locate(rs, rowsPerPage * (pageNo - 1));
		}

		// rowsPerPage also sets the initial list capacity. A value of 0 is accepted, while a
		// negative value makes the ArrayList constructor throw IllegalArgumentException.
		Collection dataset = new ArrayList(rowsPerPage);
		FsoReplanDto fsoReplanDto = null;

		// next continues from wherever locate left the cursor, so the first row mapped is the
		// first row of the requested page.
		while (rs.next())
		{
			counter++;
			// With paging on, the loop stops on the row after the page; for rowsPerPage 20, the
			// 21st row is fetched by next but never mapped. When pageNo is 0 or less, this test
			// never fires and every remaining row is returned.
			if (pageNo > 0 && (counter > rowsPerPage))
			{
				break;
			}

			fsoReplanDto = new FsoReplanDto();

			// Uses the same positional mapping as findByPrimaryKey and creates a fresh dto for
			// each row.
			fsoReplanDto.setRepolicyNo(dbManager.getString(rs, 1));
			fsoReplanDto.setReendorNo(dbManager.getString(rs, 2));
			fsoReplanDto.setRepayNo(dbManager.getString(rs, 3));
			fsoReplanDto.setClassCode(dbManager.getString(rs, 4));
			fsoReplanDto.setRiskCode(dbManager.getString(rs, 5));
			fsoReplanDto.setComCode(dbManager.getString(rs, 6));
			fsoReplanDto.setPayType(dbManager.getString(rs, 7));
			fsoReplanDto.setUwYear(dbManager.getString(rs, 8));
			fsoReplanDto.setSerialNo(dbManager.getInt(rs, 9));
			fsoReplanDto.setPayTimes(dbManager.getInt(rs, 10));
			fsoReplanDto.setReinsMode(dbManager.getString(rs, 11));
			fsoReplanDto.setTreatyNo(dbManager.getString(rs, 12));
			fsoReplanDto.setSectionNo(dbManager.getString(rs, 13));
			fsoReplanDto.setReinsType(dbManager.getString(rs, 14));
			fsoReplanDto.setReinsNo(dbManager.getInt(rs, 15));
			fsoReplanDto.setReinsCode(dbManager.getString(rs, 16));
			fsoReplanDto.setReinsName(dbManager.getString(rs, 17));
			fsoReplanDto.setFReinsCode(dbManager.getString(rs, 18));
			fsoReplanDto.setFReinsName(dbManager.getString(rs, 19));
			fsoReplanDto.setCurrency(dbManager.getString(rs, 20));
			fsoReplanDto.setPayValue(dbManager.getDouble(rs, 21));
			fsoReplanDto.setPayDate(dbManager.getDateTime(rs, 13, 22));
			fsoReplanDto.setAccPayDate(dbManager.getDateTime(rs, 13, 23));
			fsoReplanDto.setBelongType(dbManager.getString(rs, 24));
			fsoReplanDto.setAccFlag(dbManager.getString(rs, 25));
			fsoReplanDto.setAccNo(dbManager.getString(rs, 26));
			fsoReplanDto.setBusinessNature(dbManager.getString(rs, 27));
			fsoReplanDto.setPolicyBizType(dbManager.getString(rs, 28));
			fsoReplanDto.setPolicyType(dbManager.getString(rs, 29));
			fsoReplanDto.setBusinessType1(dbManager.getString(rs, 30));
			fsoReplanDto.setBusinessType(dbManager.getString(rs, 31));
			fsoReplanDto.setOthFlag(dbManager.getString(rs, 32));
			fsoReplanDto.setBusinessProvince(dbManager.getString(rs, 33));
			fsoReplanDto.setBusinessTown(dbManager.getString(rs, 34));
			fsoReplanDto.setBusinessCounty(dbManager.getString(rs, 35));
			fsoReplanDto.setBusinessAreaName(dbManager.getString(rs, 36));
			fsoReplanDto.setFlag(dbManager.getString(rs, 37));
			fsoReplanDto.setNoTaxPremium(dbManager.getDouble(rs, 38));
			fsoReplanDto.setTaxFlag(dbManager.getString(rs, 39));
			fsoReplanDto.setVatTaxRate(dbManager.getDouble(rs, 40));
			fsoReplanDto.setTaxFee(dbManager.getDouble(rs, 41));
			fsoReplanDto.setTaxType(dbManager.getString(rs, 42));

			// An empty result yields an empty collection, never null.
			dataset.add(fsoReplanDto);

		}
		// Closed only after the loop finishes or breaks, so any unread rows past the page are
		// simply dropped with it.
		rs.close();

		return dataset;

	}

	/**
	 * 按条件查询对象（不分页）
	 * @param conditions java.lang.String 查询条件
	 * @throws Exception Exception
	 * @return java.util.Collection 所有查询结果对象的集合
	 */
	public Collection findByConditions(String conditions) throws Exception
	{
		// Passing 0 for pageNo disables both the skip and the per-page limit, so every matching
		// row is returned; rowsPerPage 0 also gives the list an initial capacity of zero.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * 根据条件删除对象
	 * @param conditions String 条件
	 * @throws Exception Exception
	 */
	public int deleteByConditions(String conditions) throws Exception
	{

		StringBuffer sb = new StringBuffer(100);

		// The conditions string becomes the entire WHERE predicate. The statement always contains
		// WHERE, so conditions must not be empty.
		sb.append("DELETE FROM FsoReplan WHERE ");
		sb.append(conditions);

		if (logger.isDebugEnabled())
		{
			logger.debug(sb.toString());
		}

		int count;
		// The value from executeUpdate is returned unchanged to the caller as the result of the
		// delete.
		count = dbManager.executeUpdate(sb.toString());
		return count;
	}

	/**
	 * 根据条件获取表记录数
	 * @param conditions String 条件
	 * @throws Exception Exception
	 */
	public int getCount(String conditions) throws Exception
	{
		int count = -1;

		StringBuffer sb = new StringBuffer(100);

		// Applies the same verbatim-condition rule as findByConditions, so the same string counts
		// exactly the rows that an unpaged findByConditions would return.
		sb.append("SELECT count(*) FROM FsoReplan WHERE ");
		sb.append(conditions);

		if (logger.isDebugEnabled())
		{
			logger.debug(sb.toString());
		}
		ResultSet rs = dbManager.executeQuery(sb.toString());
		// count(*) without GROUP BY always yields exactly one row, so the result of next is not
		// checked, and column 1 holds the count.
		rs.next();
		count = dbManager.getInt(rs, 1);
		rs.close();
		return count;
	}

}
