/*
 * Reads and writes rows of the FjSettle table through a DBManager supplied by the caller, mapping
 * its 27 columns to and from FjSettleDto by fixed position. The key-based insert, update, delete
 * and lookup build SQL text, prepare it on dbManager, bind values by 1-based position and then
 * execute, so the bind calls always follow a prepareStatement on the same manager. The
 * condition-based methods instead append a caller-supplied predicate after WHERE and run the
 * finished text directly. Because the column lists, placeholder counts and bind or read indices
 * are repeated in every method, adding or reordering a column means changing all of them together.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FjSettleDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * FjSettle表的数据访问基类
 *
 */
public class DBFjSettleBase {
	/**
	 * Shared by every method and by subclasses; it is assigned only in the constructor, so a null
	 * passed there surfaces as a NullPointerException at the first database call.
	 */
	protected DBManager dbManager = null;

	/**
	 * One logger for all instances; every method checks isDebugEnabled first so the debug strings,
	 * which can be long, are built only when they will actually be written.
	 */
	private static Logger logger = Logger.getLogger(DBFjSettleBase.class);

	/**
	 * Stores the caller's manager as given; nothing in this class opens, commits or closes it, so
	 * that stays with whoever created it.
	 */
	public DBFjSettleBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * 插入单个DTO
	 * 
	 * @param fjSettleDto
	 *            FjSettleDto
	 * @throws Exception
	 */
	public void insert(FjSettleDto fjSettleDto) throws Exception {
		// The column list is built first because the VALUES part differs between the logged text
		// and the executed statement, and each is appended separately below.
		StringBuffer strBufSql = new StringBuffer(200);
		strBufSql.append("INSERT INTO FjSettle (");
		strBufSql.append("SettleNo,");
		strBufSql.append("SettleType,");
		strBufSql.append("PayCode,");
		strBufSql.append("PayName,");
		strBufSql.append("Currency,");
		strBufSql.append("SettleValue,");
		strBufSql.append("Bank,");
		strBufSql.append("Addr,");
		strBufSql.append("AccountName,");
		strBufSql.append("Accounts,");
		strBufSql.append("SettleFlag,");
		strBufSql.append("PayMode,");
		strBufSql.append("VoucherNo,");
		strBufSql.append("BankComm,");
		strBufSql.append("OperatorCode,");
		strBufSql.append("OperateDate,");
		strBufSql.append("Approver1Code,");
		strBufSql.append("Approve1Date,");
		strBufSql.append("Approver2Code,");
		strBufSql.append("Approve2Date,");
		strBufSql.append("SendFlag,");
		strBufSql.append("SenderCode,");
		strBufSql.append("SendDate,");
		strBufSql.append("Remarks,");
		strBufSql.append("Flag,");
		strBufSql.append("MarginValue,");
		strBufSql.append("AccVoucherNo ");
		strBufSql.append(") ");

		// The debug copy inlines each value instead of using placeholders so the log reads like
		// plain SQL; text and date values are wrapped in quotes, while the three numeric values
		// (SettleValue, BankComm, MarginValue) are not. A null text value appears as 'null' in the
		// log. The buffer starts at four times the column-list length to limit regrowth.
		if (logger.isDebugEnabled()) {
			StringBuffer strBufDebug = new StringBuffer(
					strBufSql.length() * 4);
			strBufDebug.append(strBufSql.toString());
			strBufDebug.append("VALUES(");
			strBufDebug.append("'").append(fjSettleDto.getSettleNo()).append(
					"',");
			strBufDebug.append("'").append(fjSettleDto.getSettleType()).append(
					"',");
			strBufDebug.append("'").append(fjSettleDto.getPayCode()).append(
					"',");
			strBufDebug.append("'").append(fjSettleDto.getPayName()).append(
					"',");
			strBufDebug.append("'").append(fjSettleDto.getCurrency()).append(
					"',");
			strBufDebug.append("").append(fjSettleDto.getSettleValue()).append(
					",");
			strBufDebug.append("'").append(fjSettleDto.getBank()).append("',");
			strBufDebug.append("'").append(fjSettleDto.getAddr()).append("',");
			strBufDebug.append("'").append(fjSettleDto.getAccountName())
					.append("',");
			strBufDebug.append("'").append(fjSettleDto.getAccounts()).append(
					"',");
			strBufDebug.append("'").append(fjSettleDto.getSettleFlag()).append(
					"',");
			strBufDebug.append("'").append(fjSettleDto.getPayMode()).append(
					"',");
			strBufDebug.append("'").append(fjSettleDto.getVoucherNo()).append(
					"',");
			strBufDebug.append("").append(fjSettleDto.getBankComm()).append(
					",");
			strBufDebug.append("'").append(fjSettleDto.getOperatorCode())
					.append("',");
			strBufDebug.append("'").append(fjSettleDto.getOperateDate())
					.append("',");
			strBufDebug.append("'").append(fjSettleDto.getApprover1Code())
					.append("',");
			strBufDebug.append("'").append(fjSettleDto.getApprove1Date())
					.append("',");
			strBufDebug.append("'").append(fjSettleDto.getApprover2Code())
					.append("',");
			strBufDebug.append("'").append(fjSettleDto.getApprove2Date())
					.append("',");
			strBufDebug.append("'").append(fjSettleDto.getSendFlag()).append(
					"',");
			strBufDebug.append("'").append(fjSettleDto.getSenderCode()).append(
					"',");
			strBufDebug.append("'").append(fjSettleDto.getSendDate()).append(
					"',");
			strBufDebug.append("'").append(fjSettleDto.getRemarks()).append(
					"',");
			strBufDebug.append("'").append(fjSettleDto.getFlag()).append("',");
			strBufDebug.append("").append(fjSettleDto.getMarginValue()).append(
					",");
			strBufDebug.append("'").append(fjSettleDto.getAccVoucherNo())
					.append("')");
			logger.debug(strBufDebug.toString());
		}

		// Twenty-seven placeholders, one per listed column; placeholder n binds the nth column in
		// the list above, for example 6 is SettleValue and 27 is AccVoucherNo.
		strBufSql
				.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		dbManager.prepareStatement(strBufSql.toString());
		dbManager.setString(1, fjSettleDto.getSettleNo());
		dbManager.setString(2, fjSettleDto.getSettleType());
		dbManager.setString(3, fjSettleDto.getPayCode());
		dbManager.setString(4, fjSettleDto.getPayName());
		dbManager.setString(5, fjSettleDto.getCurrency());
		// Numeric columns 6, 14 and 26 are bound with setDouble and the date columns 16, 18, 20
		// and 23 with setDateTime; every other position is text. A type change to a column must
		// also change the setter used here.
		dbManager.setDouble(6, fjSettleDto.getSettleValue());
		dbManager.setString(7, fjSettleDto.getBank());
		dbManager.setString(8, fjSettleDto.getAddr());
		dbManager.setString(9, fjSettleDto.getAccountName());
		dbManager.setString(10, fjSettleDto.getAccounts());
		dbManager.setString(11, fjSettleDto.getSettleFlag());
		dbManager.setString(12, fjSettleDto.getPayMode());
		dbManager.setString(13, fjSettleDto.getVoucherNo());
		dbManager.setDouble(14, fjSettleDto.getBankComm());
		dbManager.setString(15, fjSettleDto.getOperatorCode());
		dbManager.setDateTime(16, fjSettleDto.getOperateDate());
		dbManager.setString(17, fjSettleDto.getApprover1Code());
		dbManager.setDateTime(18, fjSettleDto.getApprove1Date());
		dbManager.setString(19, fjSettleDto.getApprover2Code());
		dbManager.setDateTime(20, fjSettleDto.getApprove2Date());
		dbManager.setString(21, fjSettleDto.getSendFlag());
		dbManager.setString(22, fjSettleDto.getSenderCode());
		dbManager.setDateTime(23, fjSettleDto.getSendDate());
		dbManager.setString(24, fjSettleDto.getRemarks());
		dbManager.setString(25, fjSettleDto.getFlag());
		dbManager.setDouble(26, fjSettleDto.getMarginValue());
		dbManager.setString(27, fjSettleDto.getAccVoucherNo());
		// Runs the single insert once all 27 values are bound. The method makes no check for an
		// existing SettleNo; any error reported by the database propagates as the thrown
		// Exception.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 插入DTO集合
	 * 
	 * @param collection
	 *            FjSettleDto collection
	 * @throws Exception
	 */
	public void insertAll(Collection collection) throws Exception {
		// Builds the same statement text as insert, but it is prepared once and reused for every
		// element, with only the bindings changing per row.
		StringBuffer strBufSql = new StringBuffer(200);
		strBufSql.append("INSERT INTO FjSettle (");
		strBufSql.append("SettleNo,");
		strBufSql.append("SettleType,");
		strBufSql.append("PayCode,");
		strBufSql.append("PayName,");
		strBufSql.append("Currency,");
		strBufSql.append("SettleValue,");
		strBufSql.append("Bank,");
		strBufSql.append("Addr,");
		strBufSql.append("AccountName,");
		strBufSql.append("Accounts,");
		strBufSql.append("SettleFlag,");
		strBufSql.append("PayMode,");
		strBufSql.append("VoucherNo,");
		strBufSql.append("BankComm,");
		strBufSql.append("OperatorCode,");
		strBufSql.append("OperateDate,");
		strBufSql.append("Approver1Code,");
		strBufSql.append("Approve1Date,");
		strBufSql.append("Approver2Code,");
		strBufSql.append("Approve2Date,");
		strBufSql.append("SendFlag,");
		strBufSql.append("SenderCode,");
		strBufSql.append("SendDate,");
		strBufSql.append("Remarks,");
		strBufSql.append("Flag,");
		strBufSql.append("MarginValue,");
		strBufSql.append("AccVoucherNo ");
		strBufSql.append(") ");
		strBufSql
				.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// Only the placeholder template is logged here, not the per-row values.
		if (logger.isDebugEnabled()) {
			logger.debug(strBufSql.toString());
		}
		dbManager.prepareStatement(strBufSql.toString());

		// Each element must be a FjSettleDto; anything else throws ClassCastException at the cast,
		// and the rows already added to the batch are then never executed by this method. A null
		// collection fails at iterator().
		Iterator iterator = collection.iterator();
		FjSettleDto fjSettleDto;
		while (iterator.hasNext()) {
			fjSettleDto = (FjSettleDto) iterator.next();
			dbManager.setString(1, fjSettleDto.getSettleNo());
			dbManager.setString(2, fjSettleDto.getSettleType());
			dbManager.setString(3, fjSettleDto.getPayCode());
			dbManager.setString(4, fjSettleDto.getPayName());
			dbManager.setString(5, fjSettleDto.getCurrency());
			dbManager.setDouble(6, fjSettleDto.getSettleValue());
			dbManager.setString(7, fjSettleDto.getBank());
			dbManager.setString(8, fjSettleDto.getAddr());
			dbManager.setString(9, fjSettleDto.getAccountName());
			dbManager.setString(10, fjSettleDto.getAccounts());
			dbManager.setString(11, fjSettleDto.getSettleFlag());
			dbManager.setString(12, fjSettleDto.getPayMode());
			dbManager.setString(13, fjSettleDto.getVoucherNo());
			dbManager.setDouble(14, fjSettleDto.getBankComm());
			dbManager.setString(15, fjSettleDto.getOperatorCode());
			dbManager.setDateTime(16, fjSettleDto.getOperateDate());
			dbManager.setString(17, fjSettleDto.getApprover1Code());
			dbManager.setDateTime(18, fjSettleDto.getApprove1Date());
			dbManager.setString(19, fjSettleDto.getApprover2Code());
			dbManager.setDateTime(20, fjSettleDto.getApprove2Date());
			dbManager.setString(21, fjSettleDto.getSendFlag());
			dbManager.setString(22, fjSettleDto.getSenderCode());
			dbManager.setDateTime(23, fjSettleDto.getSendDate());
			dbManager.setString(24, fjSettleDto.getRemarks());
			dbManager.setString(25, fjSettleDto.getFlag());
			dbManager.setDouble(26, fjSettleDto.getMarginValue());
			dbManager.setString(27, fjSettleDto.getAccVoucherNo());

			// Queues the current bindings. All 27 positions are set again for every element, so no
			// value carries over from the previous row.
			dbManager.addBatch();
		}

		// Sends every queued row in one batch. This call is reached even when the collection is
		// empty and nothing was added.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * 删除单个DTO
	 * 
	 * @param settleNo
	 *            String
	 * @throws Exception
	 */
	public void delete(String settleNo) throws Exception {
		// Deletes every row whose SettleNo equals the argument; the key is bound as parameter 1,
		// so quote characters in it need no escaping. A key that matches nothing simply changes
		// nothing, and no count is returned.
		StringBuffer strBufSql = new StringBuffer(100);
		strBufSql.append("DELETE FROM FjSettle ");

		// Only the log text shows the key inline and quoted; the executed statement uses the
		// placeholder added below.
		if (logger.isDebugEnabled()) {
			StringBuffer strBufDebug = new StringBuffer(
					strBufSql.length() * 4);
			strBufDebug.append(strBufSql.toString());
			strBufDebug.append("WHERE ");
			strBufDebug.append("SettleNo=").append("'").append(settleNo).append(
					"'");
			logger.debug(strBufDebug.toString());
		}

		strBufSql.append("WHERE ");
		strBufSql.append("SettleNo = ?");

		dbManager.prepareStatement(strBufSql.toString());
		dbManager.setString(1, settleNo);
		dbManager.executePreparedUpdate();
	}

	/**
	 * 更新DTO
	 * 
	 * @param fjSettleDto
	 *            FjSettleDto
	 * @throws Exception
	 */
	public void update(FjSettleDto fjSettleDto) throws Exception {
		// SET names every column except SettleNo, which instead selects the row in the WHERE
		// clause, so update can never change a key. Every other column is overwritten with
		// whatever the DTO's getters return, so a partly filled DTO does not produce a partial
		// update.
		StringBuffer strBufSql = new StringBuffer(200);
		strBufSql.append("UPDATE FjSettle SET ");
		strBufSql.append("SettleType = ?, ");
		strBufSql.append("PayCode = ?, ");
		strBufSql.append("PayName = ?, ");
		strBufSql.append("Currency = ?, ");
		strBufSql.append("SettleValue = ?, ");
		strBufSql.append("Bank = ?, ");
		strBufSql.append("Addr = ?, ");
		strBufSql.append("AccountName = ?, ");
		strBufSql.append("Accounts = ?, ");
		strBufSql.append("SettleFlag = ?, ");
		strBufSql.append("PayMode = ?, ");
		strBufSql.append("VoucherNo = ?, ");
		strBufSql.append("BankComm = ?, ");
		strBufSql.append("OperatorCode = ?, ");
		strBufSql.append("OperateDate = ?, ");
		strBufSql.append("Approver1Code = ?, ");
		strBufSql.append("Approve1Date = ?, ");
		strBufSql.append("Approver2Code = ?, ");
		strBufSql.append("Approve2Date = ?, ");
		strBufSql.append("SendFlag = ?, ");
		strBufSql.append("SenderCode = ?, ");
		strBufSql.append("SendDate = ?, ");
		strBufSql.append("Remarks = ?, ");
		strBufSql.append("Flag = ?, ");
		strBufSql.append("MarginValue = ?, ");
		strBufSql.append("AccVoucherNo = ? ");

		// The debug text repeats the SET list with values inlined rather than reusing strBufSql,
		// so it must be kept in step by hand whenever columns change.
		if (logger.isDebugEnabled()) {
			StringBuffer strBufDebug = new StringBuffer(
					strBufSql.length() * 4);
			strBufDebug.append("UPDATE FjSettle SET ");
			strBufDebug.append("SettleType = '" + fjSettleDto.getSettleType()
					+ "', ");
			strBufDebug.append("PayCode = '" + fjSettleDto.getPayCode() + "', ");
			strBufDebug.append("PayName = '" + fjSettleDto.getPayName() + "', ");
			strBufDebug.append("Currency = '" + fjSettleDto.getCurrency()
					+ "', ");
			strBufDebug.append("SettleValue = "
					+ fjSettleDto.getSettleValue() + ", ");
			strBufDebug.append("Bank = '" + fjSettleDto.getBank() + "', ");
			strBufDebug.append("Addr = '" + fjSettleDto.getAddr() + "', ");
			strBufDebug.append("AccountName = '"
					+ fjSettleDto.getAccountName() + "', ");
			strBufDebug.append("Accounts = '" + fjSettleDto.getAccounts()
					+ "', ");
			strBufDebug.append("SettleFlag = '"
					+ fjSettleDto.getSettleFlag() + "', ");
			strBufDebug.append("PayMode = '" + fjSettleDto.getPayMode() + "', ");
			strBufDebug.append("VoucherNo = '" + fjSettleDto.getVoucherNo()
					+ "', ");
			strBufDebug.append("BankComm = " + fjSettleDto.getBankComm() + ", ");
			strBufDebug.append("OperatorCode = '"
					+ fjSettleDto.getOperatorCode() + "', ");
			strBufDebug.append("OperateDate = '"
					+ fjSettleDto.getOperateDate() + "', ");
			strBufDebug.append("Approver1Code = '"
					+ fjSettleDto.getApprover1Code() + "', ");
			strBufDebug.append("Approve1Date = '"
					+ fjSettleDto.getApprove1Date() + "', ");
			strBufDebug.append("Approver2Code = '"
					+ fjSettleDto.getApprover2Code() + "', ");
			strBufDebug.append("Approve2Date = '"
					+ fjSettleDto.getApprove2Date() + "', ");
			strBufDebug.append("SendFlag = '" + fjSettleDto.getSendFlag()
					+ "', ");
			strBufDebug.append("SenderCode = '" + fjSettleDto.getSenderCode()
					+ "', ");
			strBufDebug
					.append("SendDate = '" + fjSettleDto.getSendDate() + "', ");
			strBufDebug.append("Remarks = '" + fjSettleDto.getRemarks() + "', ");
			strBufDebug.append("Flag = '" + fjSettleDto.getFlag() + "', ");
			strBufDebug.append("MarginValue = "
					+ fjSettleDto.getMarginValue() + ", ");
			strBufDebug.append("AccVoucherNo = '"
					+ fjSettleDto.getAccVoucherNo() + "' ");

			strBufDebug.append("WHERE ");
			strBufDebug.append("SettleNo=").append("'").append(
					fjSettleDto.getSettleNo()).append("'");
			logger.debug(strBufDebug.toString());
		}

		strBufSql.append("WHERE ");
		strBufSql.append("SettleNo = ?");

		dbManager.prepareStatement(strBufSql.toString());
		// Positions are one lower than in insert because SettleNo is absent from SET: SettleType
		// is 1 here but 2 in insert, and the key moves to the final position, 27, to match the
		// WHERE placeholder.
		dbManager.setString(1, fjSettleDto.getSettleType());
		dbManager.setString(2, fjSettleDto.getPayCode());
		dbManager.setString(3, fjSettleDto.getPayName());
		dbManager.setString(4, fjSettleDto.getCurrency());
		dbManager.setDouble(5, fjSettleDto.getSettleValue());
		dbManager.setString(6, fjSettleDto.getBank());
		dbManager.setString(7, fjSettleDto.getAddr());
		dbManager.setString(8, fjSettleDto.getAccountName());
		dbManager.setString(9, fjSettleDto.getAccounts());
		dbManager.setString(10, fjSettleDto.getSettleFlag());
		dbManager.setString(11, fjSettleDto.getPayMode());
		dbManager.setString(12, fjSettleDto.getVoucherNo());
		dbManager.setDouble(13, fjSettleDto.getBankComm());
		dbManager.setString(14, fjSettleDto.getOperatorCode());
		dbManager.setDateTime(15, fjSettleDto.getOperateDate());
		dbManager.setString(16, fjSettleDto.getApprover1Code());
		dbManager.setDateTime(17, fjSettleDto.getApprove1Date());
		dbManager.setString(18, fjSettleDto.getApprover2Code());
		dbManager.setDateTime(19, fjSettleDto.getApprove2Date());
		dbManager.setString(20, fjSettleDto.getSendFlag());
		dbManager.setString(21, fjSettleDto.getSenderCode());
		dbManager.setDateTime(22, fjSettleDto.getSendDate());
		dbManager.setString(23, fjSettleDto.getRemarks());
		dbManager.setString(24, fjSettleDto.getFlag());
		dbManager.setDouble(25, fjSettleDto.getMarginValue());
		dbManager.setString(26, fjSettleDto.getAccVoucherNo());
		dbManager.setString(27, fjSettleDto.getSettleNo());
		// The affected-row result is not examined, so an update whose SettleNo matches no row
		// completes without an error from this method.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 根据给定的“键 值”返回一个DTO
	 * 
	 * @param settleNo
	 *            String
	 * @throws Exception
	 */
	public FjSettleDto findByPrimaryKey(String settleNo) throws Exception {
		// The select order fixes the read indices below: column 1 is SettleNo, 6 is SettleValue,
		// 27 is AccVoucherNo.
		StringBuffer strBufSql = new StringBuffer(200);
		strBufSql.append("SELECT ");
		strBufSql.append("SettleNo,");
		strBufSql.append("SettleType,");
		strBufSql.append("PayCode,");
		strBufSql.append("PayName,");
		strBufSql.append("Currency,");
		strBufSql.append("SettleValue,");
		strBufSql.append("Bank,");
		strBufSql.append("Addr,");
		strBufSql.append("AccountName,");
		strBufSql.append("Accounts,");
		strBufSql.append("SettleFlag,");
		strBufSql.append("PayMode,");
		strBufSql.append("VoucherNo,");
		strBufSql.append("BankComm,");
		strBufSql.append("OperatorCode,");
		strBufSql.append("OperateDate,");
		strBufSql.append("Approver1Code,");
		strBufSql.append("Approve1Date,");
		strBufSql.append("Approver2Code,");
		strBufSql.append("Approve2Date,");
		strBufSql.append("SendFlag,");
		strBufSql.append("SenderCode,");
		strBufSql.append("SendDate,");
		strBufSql.append("Remarks,");
		strBufSql.append("Flag,");
		strBufSql.append("MarginValue,");
		strBufSql.append("AccVoucherNo ");
		strBufSql.append("FROM FjSettle ");

		if (logger.isDebugEnabled()) {
			StringBuffer strBufDebug = new StringBuffer(
					strBufSql.length() * 4);
			strBufDebug.append(strBufSql.toString());
			strBufDebug.append("WHERE ");
			strBufDebug.append("SettleNo=").append("'").append(settleNo).append(
					"'");
			logger.debug(strBufDebug.toString());
		}

		strBufSql.append("WHERE ");
		strBufSql.append("SettleNo = ?");

		dbManager.prepareStatement(strBufSql.toString());
		dbManager.setString(1, settleNo);
		// The key is bound as a parameter, and the lookup runs as a prepared query on the shared
		// manager.
		ResultSet resultSet = dbManager.executePreparedQuery();

		// Stays null when no row matches, so callers must test for null. Only the first row is
		// read, even if several rows share the key.
		FjSettleDto fjSettleDto = null;
		if (resultSet.next()) {
			fjSettleDto = new FjSettleDto();
			fjSettleDto.setSettleNo(dbManager.getString(resultSet, 1));
			fjSettleDto.setSettleType(dbManager.getString(resultSet, 2));
			fjSettleDto.setPayCode(dbManager.getString(resultSet, 3));
			fjSettleDto.setPayName(dbManager.getString(resultSet, 4));
			fjSettleDto.setCurrency(dbManager.getString(resultSet, 5));
			fjSettleDto.setSettleValue(dbManager.getDouble(resultSet, 6));
			fjSettleDto.setBank(dbManager.getString(resultSet, 7));
			fjSettleDto.setAddr(dbManager.getString(resultSet, 8));
			fjSettleDto.setAccountName(dbManager.getString(resultSet, 9));
			fjSettleDto.setAccounts(dbManager.getString(resultSet, 10));
			fjSettleDto.setSettleFlag(dbManager.getString(resultSet, 11));
			fjSettleDto.setPayMode(dbManager.getString(resultSet, 12));
			fjSettleDto.setVoucherNo(dbManager.getString(resultSet, 13));
			fjSettleDto.setBankComm(dbManager.getDouble(resultSet, 14));
			fjSettleDto.setOperatorCode(dbManager.getString(resultSet, 15));
			// Every date column is read through getDateTime with the same 13 as its second
			// argument, here and in findByConditions, so both lookups convert dates identically;
			// change them together.
			fjSettleDto.setOperateDate(dbManager.getDateTime(resultSet,
					13, 16));
			fjSettleDto.setApprover1Code(dbManager.getString(resultSet, 17));
			fjSettleDto.setApprove1Date(dbManager.getDateTime(resultSet,
					13, 18));
			fjSettleDto.setApprover2Code(dbManager.getString(resultSet, 19));
			fjSettleDto.setApprove2Date(dbManager.getDateTime(resultSet,
					13, 20));
			fjSettleDto.setSendFlag(dbManager.getString(resultSet, 21));
			fjSettleDto.setSenderCode(dbManager.getString(resultSet, 22));
			fjSettleDto.setSendDate(dbManager.getDateTime(resultSet,
					13, 23));
			fjSettleDto.setRemarks(dbManager.getString(resultSet, 24));
			fjSettleDto.setFlag(dbManager.getString(resultSet, 25));
			fjSettleDto.setMarginValue(dbManager.getDouble(resultSet, 26));
			fjSettleDto.setAccVoucherNo(dbManager.getString(resultSet, 27));
		}
		// The result set is closed before returning; the DTO holds copied values and does not need
		// it afterwards.
		resultSet.close();
		return fjSettleDto;
	}

	/**
	 * 根据给定的条件返回DTO集合（有分页功能）
	 * 
	 * @param conditions
	 *            String
	 * @param pageNo
	 *            int
	 * @param rowsPerPage
	 *            int
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions, int pageNo,
			int rowsPerPage) throws Exception {
		// conditions is appended verbatim after WHERE, so it must be a complete SQL predicate,
		// optionally followed by clauses such as ORDER BY. It must not be empty, because the text
		// already ends in WHERE; to match every row a caller passes a predicate that is always
		// true.
		StringBuffer strBufSql = new StringBuffer(200);
		strBufSql.append("SELECT ");
		strBufSql.append("SettleNo,");
		strBufSql.append("SettleType,");
		strBufSql.append("PayCode,");
		strBufSql.append("PayName,");
		strBufSql.append("Currency,");
		strBufSql.append("SettleValue,");
		strBufSql.append("Bank,");
		strBufSql.append("Addr,");
		strBufSql.append("AccountName,");
		strBufSql.append("Accounts,");
		strBufSql.append("SettleFlag,");
		strBufSql.append("PayMode,");
		strBufSql.append("VoucherNo,");
		strBufSql.append("BankComm,");
		strBufSql.append("OperatorCode,");
		strBufSql.append("OperateDate,");
		strBufSql.append("Approver1Code,");
		strBufSql.append("Approve1Date,");
		strBufSql.append("Approver2Code,");
		strBufSql.append("Approve2Date,");
		strBufSql.append("SendFlag,");
		strBufSql.append("SenderCode,");
		strBufSql.append("SendDate,");
		strBufSql.append("Remarks,");
		strBufSql.append("Flag,");
		strBufSql.append("MarginValue,");
		strBufSql.append("AccVoucherNo ");
		strBufSql.append("FROM FjSettle WHERE ");
		strBufSql.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(strBufSql.toString());
		}
		// Runs as a plain query rather than a prepared one, because the predicate is already part
		// of the text and there is nothing to bind.
		ResultSet resultSet = dbManager.executeQuery(strBufSql.toString());

		int count = 0;
		// Pages are 1-based. For pageNo=3 and rowsPerPage=10, locate receives 10*(3-1)=20, the
		// number of rows on the two earlier pages, so reading continues after them. For page 1, or
		// any pageNo of 0 or less, no rows are skipped.
		if (pageNo > 1) {
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}
		// rowsPerPage sets the list's starting capacity. A value of 0 is accepted, but a negative
		// value makes the ArrayList constructor throw IllegalArgumentException before any row is
		// read.
		Collection collection = new ArrayList(rowsPerPage);
		FjSettleDto fjSettleDto = null;
		while (resultSet.next()) {
			count++;
			// count reaches rowsPerPage+1 on the first surplus row, which is fetched but
			// discarded. With pageNo of 0 or less there is no cap, and every remaining row is
			// returned. With pageNo above 0 and rowsPerPage=0, the first row already breaks the
			// loop, giving an empty list.
			if (pageNo > 0 && count > rowsPerPage) {
				break;
			}

			fjSettleDto = new FjSettleDto();
			// The mapping repeats findByPrimaryKey's index-by-index reads, so both must change
			// together when the column list changes.
			fjSettleDto.setSettleNo(dbManager.getString(resultSet, 1));
			fjSettleDto.setSettleType(dbManager.getString(resultSet, 2));
			fjSettleDto.setPayCode(dbManager.getString(resultSet, 3));
			fjSettleDto.setPayName(dbManager.getString(resultSet, 4));
			fjSettleDto.setCurrency(dbManager.getString(resultSet, 5));
			fjSettleDto.setSettleValue(dbManager.getDouble(resultSet, 6));
			fjSettleDto.setBank(dbManager.getString(resultSet, 7));
			fjSettleDto.setAddr(dbManager.getString(resultSet, 8));
			fjSettleDto.setAccountName(dbManager.getString(resultSet, 9));
			fjSettleDto.setAccounts(dbManager.getString(resultSet, 10));
			fjSettleDto.setSettleFlag(dbManager.getString(resultSet, 11));
			fjSettleDto.setPayMode(dbManager.getString(resultSet, 12));
			fjSettleDto.setVoucherNo(dbManager.getString(resultSet, 13));
			fjSettleDto.setBankComm(dbManager.getDouble(resultSet, 14));
			fjSettleDto.setOperatorCode(dbManager.getString(resultSet, 15));
			fjSettleDto.setOperateDate(dbManager.getDateTime(resultSet,
					13, 16));
			fjSettleDto.setApprover1Code(dbManager.getString(resultSet, 17));
			fjSettleDto.setApprove1Date(dbManager.getDateTime(resultSet,
					13, 18));
			fjSettleDto.setApprover2Code(dbManager.getString(resultSet, 19));
			fjSettleDto.setApprove2Date(dbManager.getDateTime(resultSet,
					13, 20));
			fjSettleDto.setSendFlag(dbManager.getString(resultSet, 21));
			fjSettleDto.setSenderCode(dbManager.getString(resultSet, 22));
			fjSettleDto.setSendDate(dbManager.getDateTime(resultSet,
					13, 23));
			fjSettleDto.setRemarks(dbManager.getString(resultSet, 24));
			fjSettleDto.setFlag(dbManager.getString(resultSet, 25));
			fjSettleDto.setMarginValue(dbManager.getDouble(resultSet, 26));
			fjSettleDto.setAccVoucherNo(dbManager.getString(resultSet, 27));

			collection.add(fjSettleDto);
		}
		// The result set is closed only after the loop ends, whether it ended on the page cap or
		// on running out of rows.
		resultSet.close();

		return collection;
	}

	/**
	 * 根据给定的条件返回DTO集合（无分页功能）
	 * 
	 * @param conditions
	 *            String
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// pageNo 0 skips both locate and the row cap, so every matching row is returned.
		// rowsPerPage 0 only sets the list's starting capacity, which it grows beyond as rows are
		// added.
		return this.findByConditions(conditions, 0, 0);
	}

	/**
	 * 根据给定的条件删除数据
	 * 
	 * @param conditions
	 *            String
	 * @throws Exception
	 */
	public int deleteByConditions(String conditions) throws Exception {
		// Follows the same verbatim-predicate rule as findByConditions; an empty conditions string
		// leaves the statement ending in WHERE.
		StringBuffer strBufSql = new StringBuffer(100);
		strBufSql.append("DELETE FROM FjSettle WHERE ");
		strBufSql.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(strBufSql.toString());
		}
		// Returns the integer reported by executeUpdate without further checks.
		int count = dbManager.executeUpdate(strBufSql.toString());
		return count;
	}

	/**
	 * 根据给定的条件得到行数
	 * 
	 * @param conditions
	 *            String
	 * @throws Exception
	 */
	public int getCount(String conditions) throws Exception {
		// -1 is only a starting value; it is always replaced by the read below, unless an
		// exception escapes first.
		int count = -1;
		StringBuffer strBufSql = new StringBuffer(100);
		strBufSql.append("SELECT count(*) FROM FjSettle WHERE ");
		strBufSql.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(strBufSql.toString());
		}
		ResultSet resultSet = dbManager.executeQuery(strBufSql.toString());
		// An aggregate count(*) without GROUP BY yields exactly one row, even when nothing
		// matches, so the result of next() is not checked before reading column 1.
		resultSet.next();
		count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
}
