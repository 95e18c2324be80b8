/*
 * Maps rows of the FjCoinsSettleHis table to and from FjCoinsSettleHisDto objects through a shared
 * DBManager. It covers single and batch insert, update and delete by the composite key settleNo
 * plus serialno, lookup by that key, conditional search with optional paging, conditional delete
 * and counting. Every method builds its SQL text in a StringBuffer, logs a readable copy when
 * debug logging is on, then hands the text to dbManager and binds or reads values by position. The
 * 42 columns keep one fixed order in every statement, and every positional index in this class
 * depends on that order. The class never opens, commits or closes anything on dbManager, so the
 * caller owns connection and transaction handling.
 */
package com.sylarix.reins.coins.resource.dtofactory.domain;

import com.sylarix.reins.coins.dto.domain.FjCoinsSettleHisDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 接口层数据持久化封装
 * <p>
 */
public class DBFjCoinsSettleHisBase {

	/**
	 * Used by every method and stays null after the no-argument constructor, so a caller or
	 * subclass must assign it before any method runs; otherwise the first dbManager call throws
	 * NullPointerException.
	 */
	protected DBManager dbManager = null;

	/**
	 * One static logger for all instances; every logging branch checks isDebugEnabled first, so
	 * the debug strings, which can be long for a 42-column row, are only built when they will
	 * actually be written.
	 */
	private static Logger logger = Logger.getLogger(DBFjCoinsSettleHisBase.class);

	/** Default constructor */
	public DBFjCoinsSettleHisBase() {
	}

	/**
	 * constructor a DBManager object
	 * 
	 * @param dbManager
	 *            DBManager
	 */
	public DBFjCoinsSettleHisBase(DBManager dbManager) {

		// The argument is stored as given with no check, so passing null leaves the instance in
		// the same state as the default constructor.
		this.dbManager = dbManager;
	}

	/**
	 * 插入单条数据
	 * 
	 * @param fjCoinsSettleHisDto
	 *            FjCoinsSettleHisDto
	 * @throws Exception
	 */
	public void insert(FjCoinsSettleHisDto fjCoinsSettleHisDto) throws Exception {

		// The column names appended here fix the parameter indexes 1 to 42 bound below, so adding,
		// removing or moving a column means changing this list, the placeholder count and every
		// following index together, and the same list in insertAll, update and both finders.
		StringBuffer strBuf = new StringBuffer(200);

		strBuf.append("INSERT INTO FjCoinsSettleHis (");
		strBuf.append("settleNo,");
		strBuf.append("settleType,");
		strBuf.append("payCode,");
		strBuf.append("payName,");
		strBuf.append("currency,");
		strBuf.append("settleValue,");
		strBuf.append("bank,");
		strBuf.append("addr,");
		strBuf.append("accountName,");
		strBuf.append("accounts,");
		strBuf.append("settleFlag,");
		strBuf.append("payMode,");
		strBuf.append("voucherNo,");
		strBuf.append("bankComm,");
		strBuf.append("operatorCode,");
		strBuf.append("operateDate,");
		strBuf.append("approver1Code,");
		strBuf.append("approve1Date,");
		strBuf.append("approver2Code,");
		strBuf.append("approve2Date,");
		strBuf.append("sendFlag,");
		strBuf.append("senderCode,");
		strBuf.append("sendDate,");
		strBuf.append("remarks,");
		strBuf.append("flag,");
		strBuf.append("marginValue,");
		strBuf.append("accVoucherNo,");        
		strBuf.append("provinceCode,");
		strBuf.append("cityCode,");
		strBuf.append("accountType,");
		strBuf.append("accountFlag,");
		strBuf.append("bankType,");
		strBuf.append("ntPlanFee,");
		strBuf.append("vaTax,");
		strBuf.append("invoiceFlag,");
		strBuf.append("isTax,");
		strBuf.append("otherTax,");
		strBuf.append("sumConstructionFee,");
		strBuf.append("sumEducationFee,");
		strBuf.append("sumPlaceEducationFee,");
		// The last two entries end in a space rather than a comma, so the list closes at serialno
		// without a dangling comma before the closing parenthesis.
		strBuf.append("lCenterCode, ");
		strBuf.append("serialno ");
		strBuf.append(") ");

		// The logged statement is assembled before the placeholders are appended, so it copies
		// only the column list and then adds literal values of its own; it is written to the log
		// and never executed. A null getter result appears in it as the word null inside quotes.
		if (logger.isDebugEnabled()) {

			// Four times the current length is only an initial capacity; the buffer grows past it
			// on its own when values are long.
			StringBuffer debugSQL = new StringBuffer(strBuf.length() * 4);

			debugSQL.append(strBuf.toString());

			debugSQL.append("VALUES(");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getSettleNo())	.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getSettleType()).append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getPayCode())	.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getPayName())		.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getCurrency())	.append("',");
			// Numeric fields such as settleValue, bankComm, marginValue and the fee and tax sums
			// are appended without quotes, while text and date fields are quoted; serialno ends
			// the list and closes the parenthesis.
			debugSQL.append(""	).append(fjCoinsSettleHisDto.getSettleValue())	.append(",");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getBank())		.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getAddr())		.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getAccountName())	.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getAccounts())	.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getSettleFlag())	.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getPayMode())		.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getVoucherNo())	.append("',");
			debugSQL.append(""	).append(fjCoinsSettleHisDto.getBankComm())	.append(",");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getOperatorCode())	.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getOperateDate())	.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getApprover1Code())	.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getApprove1Date())	.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getApprover2Code())	.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getApprove2Date())	.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getSendFlag())		.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getSenderCode())		.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getSendDate())		.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getRemarks())		.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getFlag())		.append("',");
			debugSQL.append(""	).append(fjCoinsSettleHisDto.getMarginValue())		.append(",");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getAccVoucherNo())		.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getProvinceCode())	.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getCityCode())	.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getAccountType())	.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getAccountFlag())	.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getBankType())	.append("',");
			debugSQL.append(""	).append(fjCoinsSettleHisDto.getNtPlanFee())	.append(",");
			debugSQL.append(""	).append(fjCoinsSettleHisDto.getVaTax())		.append(",");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getInvoiceFlag())		.append("',");
			debugSQL.append("'").append(fjCoinsSettleHisDto.getIsTax())			.append("',");
			debugSQL.append(""	).append(fjCoinsSettleHisDto.getOtherTax())	.append(",");
			debugSQL.append(""	).append(fjCoinsSettleHisDto.getSumConstructionFee())		.append(",");
			debugSQL.append(""	).append(fjCoinsSettleHisDto.getSumEducationFee())	.append(",");
			debugSQL.append(""	).append(fjCoinsSettleHisDto.getSumPlaceEducationFee())	.append(",");		
			debugSQL.append("'").append(fjCoinsSettleHisDto.getLCenterCode())	.append("',");
			debugSQL.append(""	).append(fjCoinsSettleHisDto.getSerialno())		.append(")");
			logger.debug(debugSQL.toString());
		}

		// One placeholder per listed column, 42 in all; a mismatch with the column list makes the
		// statement fail when it is prepared or executed.
		strBuf.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// The setX calls below bind into the statement prepared here, so they must come after this
		// call and before executePreparedUpdate.
		dbManager.prepareStatement(strBuf.toString());

		// Indexes follow the column list: 6, 14, 26, 33, 34 and 37 to 40 are bound as doubles, 16,
		// 18, 20 and 23 as date-times, 42 as an int and the rest as strings, so the DTO getter
		// types must suit these setter calls.
		dbManager.setString(1, fjCoinsSettleHisDto.getSettleNo());
		dbManager.setString(2, fjCoinsSettleHisDto.getSettleType());
		dbManager.setString(3, fjCoinsSettleHisDto.getPayCode());
		dbManager.setString(4, fjCoinsSettleHisDto.getPayName());
		dbManager.setString(5, fjCoinsSettleHisDto.getCurrency());
		dbManager.setDouble(6, fjCoinsSettleHisDto.getSettleValue());
		dbManager.setString(7, fjCoinsSettleHisDto.getBank());
		dbManager.setString(8, fjCoinsSettleHisDto.getAddr());
		dbManager.setString(9, fjCoinsSettleHisDto.getAccountName());
		dbManager.setString(10, fjCoinsSettleHisDto.getAccounts());
		dbManager.setString(11, fjCoinsSettleHisDto.getSettleFlag());
		dbManager.setString(12, fjCoinsSettleHisDto.getPayMode());
		dbManager.setString(13, fjCoinsSettleHisDto.getVoucherNo());
		dbManager.setDouble(14, fjCoinsSettleHisDto.getBankComm());
		dbManager.setString(15, fjCoinsSettleHisDto.getOperatorCode());
		dbManager.setDateTime(16, fjCoinsSettleHisDto.getOperateDate());
		dbManager.setString(17, fjCoinsSettleHisDto.getApprover1Code());
		dbManager.setDateTime(18, fjCoinsSettleHisDto.getApprove1Date());
		dbManager.setString(19, fjCoinsSettleHisDto.getApprover2Code());
		dbManager.setDateTime(20, fjCoinsSettleHisDto.getApprove2Date());
		dbManager.setString(21, fjCoinsSettleHisDto.getSendFlag());
		dbManager.setString(22, fjCoinsSettleHisDto.getSenderCode());
		dbManager.setDateTime(23, fjCoinsSettleHisDto.getSendDate());
		dbManager.setString(24, fjCoinsSettleHisDto.getRemarks());
		dbManager.setString(25, fjCoinsSettleHisDto.getFlag());
		dbManager.setDouble(26, fjCoinsSettleHisDto.getMarginValue());
		dbManager.setString(27, fjCoinsSettleHisDto.getAccVoucherNo());		
		dbManager.setString(28, fjCoinsSettleHisDto.getProvinceCode());		
		dbManager.setString(29, fjCoinsSettleHisDto.getCityCode());		
		dbManager.setString(30, fjCoinsSettleHisDto.getAccountType());		
		dbManager.setString(31, fjCoinsSettleHisDto.getAccountFlag());		
		dbManager.setString(32, fjCoinsSettleHisDto.getBankType());		
		dbManager.setDouble(33, fjCoinsSettleHisDto.getNtPlanFee());		
		dbManager.setDouble(34, fjCoinsSettleHisDto.getVaTax());		
		dbManager.setString(35, fjCoinsSettleHisDto.getInvoiceFlag());		
		dbManager.setString(36, fjCoinsSettleHisDto.getIsTax());		
		dbManager.setDouble(37, fjCoinsSettleHisDto.getOtherTax());		
		dbManager.setDouble(38, fjCoinsSettleHisDto.getSumConstructionFee());		
		dbManager.setDouble(39, fjCoinsSettleHisDto.getSumEducationFee());		
		dbManager.setDouble(40, fjCoinsSettleHisDto.getSumPlaceEducationFee());		
		dbManager.setString(41, fjCoinsSettleHisDto.getLCenterCode());		
		// serialno is bound last as an int and, with settleNo at index 1, forms the key that
		// delete, update and findByPrimaryKey match on.
		dbManager.setInt(42, fjCoinsSettleHisDto.getSerialno());

		// Runs the single insert; any exception from dbManager propagates to the caller, and
		// nothing in this method rolls back or retries.
		dbManager.executePreparedUpdate();

	}// end insert method

	/**
	 * 批量插入
	 * 
	 * @param c
	 *            FjCoinsSettleHisDto集合
	 * @throws Exception
	 */
	public void insertAll(Collection c) throws Exception {

		// Same column list and 42 placeholders as insert, but the full text is built before
		// logging because the values differ per row, so only the SQL with placeholders is logged.
		StringBuffer strBuf = new StringBuffer(200);

		strBuf.append("INSERT INTO FjCoinsSettleHis (");
		strBuf.append("settleNo,");
		strBuf.append("settleType,");
		strBuf.append("payCode,");
		strBuf.append("payName,");
		strBuf.append("currency,");
		strBuf.append("settleValue,");
		strBuf.append("bank,");
		strBuf.append("addr,");
		strBuf.append("accountName,");
		strBuf.append("accounts,");
		strBuf.append("settleFlag,");
		strBuf.append("payMode,");
		strBuf.append("voucherNo,");
		strBuf.append("bankComm,");
		strBuf.append("operatorCode,");
		strBuf.append("operateDate,");
		strBuf.append("approver1Code,");
		strBuf.append("approve1Date,");
		strBuf.append("approver2Code,");
		strBuf.append("approve2Date,");
		strBuf.append("sendFlag,");
		strBuf.append("senderCode,");
		strBuf.append("sendDate,");
		strBuf.append("remarks,");
		strBuf.append("flag,");
		strBuf.append("marginValue,");
		strBuf.append("accVoucherNo,");	
		strBuf.append("provinceCode,");
		strBuf.append("cityCode,");
		strBuf.append("accountType,");
		strBuf.append("accountFlag,");
		strBuf.append("bankType,");
		strBuf.append("ntPlanFee,");
		strBuf.append("vaTax,");
		strBuf.append("invoiceFlag,");
		strBuf.append("isTax,");
		strBuf.append("otherTax,");
		strBuf.append("sumConstructionFee,");
		strBuf.append("sumEducationFee,");
		strBuf.append("sumPlaceEducationFee,");
		strBuf.append("lCenterCode, ");
		strBuf.append("serialno ");
		strBuf.append(") ");
		strBuf.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		if (logger.isDebugEnabled()) {
			logger.debug(strBuf.toString());
		}

		// The statement is prepared once and reused for every element, so each loop pass must
		// rebind all 42 parameters before adding the row to the batch.
		dbManager.prepareStatement(strBuf.toString());
		Iterator it = c.iterator();
		FjCoinsSettleHisDto fjCoinsSettleHisDto = null;
		while (it.hasNext()) {
			// Every element must be a FjCoinsSettleHisDto: any other type throws
			// ClassCastException and a null element throws NullPointerException at its first
			// getter, both before executePreparedUpdateBatch is reached.
			fjCoinsSettleHisDto = (FjCoinsSettleHisDto) it.next();
			dbManager.setString(1, fjCoinsSettleHisDto.getSettleNo());
			dbManager.setString(2, fjCoinsSettleHisDto.getSettleType());
			dbManager.setString(3, fjCoinsSettleHisDto.getPayCode());
			dbManager.setString(4, fjCoinsSettleHisDto.getPayName());
			dbManager.setString(5, fjCoinsSettleHisDto.getCurrency());
			dbManager.setDouble(6, fjCoinsSettleHisDto.getSettleValue());
			dbManager.setString(7, fjCoinsSettleHisDto.getBank());
			dbManager.setString(8, fjCoinsSettleHisDto.getAddr());
			dbManager.setString(9, fjCoinsSettleHisDto.getAccountName());
			dbManager.setString(10, fjCoinsSettleHisDto.getAccounts());
			dbManager.setString(11, fjCoinsSettleHisDto.getSettleFlag());
			dbManager.setString(12, fjCoinsSettleHisDto.getPayMode());
			dbManager.setString(13, fjCoinsSettleHisDto.getVoucherNo());
			dbManager.setDouble(14, fjCoinsSettleHisDto.getBankComm());
			dbManager.setString(15, fjCoinsSettleHisDto.getOperatorCode());
			dbManager.setDateTime(16, fjCoinsSettleHisDto.getOperateDate());
			dbManager.setString(17, fjCoinsSettleHisDto.getApprover1Code());
			dbManager.setDateTime(18, fjCoinsSettleHisDto.getApprove1Date());
			dbManager.setString(19, fjCoinsSettleHisDto.getApprover2Code());
			dbManager.setDateTime(20, fjCoinsSettleHisDto.getApprove2Date());
			dbManager.setString(21, fjCoinsSettleHisDto.getSendFlag());
			dbManager.setString(22, fjCoinsSettleHisDto.getSenderCode());
			dbManager.setDateTime(23, fjCoinsSettleHisDto.getSendDate());
			dbManager.setString(24, fjCoinsSettleHisDto.getRemarks());
			dbManager.setString(25, fjCoinsSettleHisDto.getFlag());
			dbManager.setDouble(26, fjCoinsSettleHisDto.getMarginValue());
			dbManager.setString(27, fjCoinsSettleHisDto.getAccVoucherNo());		
			dbManager.setString(28, fjCoinsSettleHisDto.getProvinceCode());		
			dbManager.setString(29, fjCoinsSettleHisDto.getCityCode());		
			dbManager.setString(30, fjCoinsSettleHisDto.getAccountType());		
			dbManager.setString(31, fjCoinsSettleHisDto.getAccountFlag());		
			dbManager.setString(32, fjCoinsSettleHisDto.getBankType());		
			dbManager.setDouble(33, fjCoinsSettleHisDto.getNtPlanFee());		
			dbManager.setDouble(34, fjCoinsSettleHisDto.getVaTax());		
			dbManager.setString(35, fjCoinsSettleHisDto.getInvoiceFlag());		
			dbManager.setString(36, fjCoinsSettleHisDto.getIsTax());		
			dbManager.setDouble(37, fjCoinsSettleHisDto.getOtherTax());		
			dbManager.setDouble(38, fjCoinsSettleHisDto.getSumConstructionFee());		
			dbManager.setDouble(39, fjCoinsSettleHisDto.getSumEducationFee());		
			dbManager.setDouble(40, fjCoinsSettleHisDto.getSumPlaceEducationFee());		
			dbManager.setString(41, fjCoinsSettleHisDto.getLCenterCode());		
			dbManager.setInt(42, fjCoinsSettleHisDto.getSerialno());		
			// Queues the current bindings as one batch entry; the queued entries are executed
			// together after the loop ends, so three DTOs give three entries and one execution
			// call.
			dbManager.addBatch();
		}

		// Called after the loop even when the collection was empty and no entry was added.
		dbManager.executePreparedUpdateBatch();

	}// end insertAll method

	
	/**
	 * 根据主键删除单条数据
	 * 
	 * @param settleNo
	 *            String
	 * @param serialno
	 *            int
	 * @throws Exception
	 */
	public void delete(String settleNo, int serialno) throws Exception {

		// Deletes by the composite key; the update count is discarded, so a key that matches no
		// row returns normally.
		StringBuffer strBuf = new StringBuffer(100);

		strBuf.append("DELETE FROM FjCoinsSettleHis ");

		// The logged version inlines the key values, quoting settleNo and leaving serialno bare,
		// while the executed statement binds them as parameters 1 and 2.
		if (logger.isDebugEnabled()) {

			StringBuffer debugSQL = new StringBuffer(strBuf.length() * 4);
			debugSQL.append(strBuf.toString());
			debugSQL.append("WHERE ");
			debugSQL.append("settleNo=").append("'").append(settleNo).append("' and ");
			debugSQL.append("serialno=").append("").append(serialno).append("");
			logger.debug(debugSQL.toString());
		}
		strBuf.append("WHERE ");
		strBuf.append("settleNo = ? and ");
		strBuf.append("serialno = ?");

		dbManager.prepareStatement(strBuf.toString());

		dbManager.setString(1, settleNo);
		dbManager.setInt(2, serialno);

		dbManager.executePreparedUpdate();

	}// end delete method

	/**
	 * 更新主键为dto主键值的记录
	 * 
	 * @param fjCoinsSettleHisDto
	 *            FjCoinsSettleHisDto
	 * @throws Exception
	 */
	public void update(FjCoinsSettleHisDto fjCoinsSettleHisDto) throws Exception {

		// Only the 40 non-key columns are set; settleNo and serialno appear only in the WHERE
		// clause, so this method cannot change a row's key, and it does not check how many rows
		// changed, so a DTO whose key matches no row returns normally.
		StringBuffer strBuf = new StringBuffer(200);

		strBuf.append("UPDATE FjCoinsSettleHis SET ");
		strBuf.append("settleType = ?, ");
		strBuf.append("payCode = ?, ");
		strBuf.append("payName = ?, ");
		strBuf.append("currency = ?, ");
		strBuf.append("settleValue = ?, ");
		strBuf.append("bank = ?, ");
		strBuf.append("addr = ?, ");
		strBuf.append("accountName = ?, ");
		strBuf.append("accounts = ?, ");
		strBuf.append("settleFlag = ?, ");
		strBuf.append("payMode = ?, ");
		strBuf.append("voucherNo = ?, ");
		strBuf.append("bankComm = ?, ");
		strBuf.append("operatorCode = ?, ");
		strBuf.append("operateDate = ?, ");
		strBuf.append("approver1Code = ?, ");
		strBuf.append("approve1Date = ?, ");
		strBuf.append("approver2Code = ?, ");
		strBuf.append("approve2Date = ?, ");
		strBuf.append("sendFlag = ?, ");
		strBuf.append("senderCode = ?, ");
		strBuf.append("sendDate = ?, ");
		strBuf.append("remarks = ?, ");
		strBuf.append("flag = ?, ");
		strBuf.append("marginValue = ?, ");
		strBuf.append("accVoucherNo = ?, ");
		strBuf.append("provinceCode = ?, ");
		strBuf.append("cityCode = ?, ");
		strBuf.append("accountType = ?, ");
		strBuf.append("accountFlag = ?, ");
		strBuf.append("bankType = ?, ");
		strBuf.append("ntPlanFee = ?, ");
		strBuf.append("vaTax = ?, ");
		strBuf.append("invoiceFlag = ?, ");
		strBuf.append("isTax = ?, ");
		strBuf.append("otherTax = ?, ");
		strBuf.append("sumConstructionFee = ?, ");
		strBuf.append("sumEducationFee = ?, ");
		strBuf.append("sumPlaceEducationFee = ?, ");
		// The last SET column has no trailing comma; the WHERE clause is appended only after the
		// debug branch.
		strBuf.append("lCenterCode = ? ");

		// The logged text is written out separately rather than copied from strBuf, so a column
		// added to the SET list must also be added here for the log to match the executed
		// statement.
		if (logger.isDebugEnabled()) {

			StringBuffer debugSQL = new StringBuffer(strBuf.length() * 4);

			debugSQL.append("UPDATE FjCoinsSettleHis SET ");
			debugSQL.append("settleType = " + "'" + fjCoinsSettleHisDto.getSettleType() + "', ");
			debugSQL.append("payCode = " + "'" + fjCoinsSettleHisDto.getPayCode() + "', ");
			debugSQL.append("payName = " + "'" + fjCoinsSettleHisDto.getPayName() + "', ");
			debugSQL.append("currency = " + "'" + fjCoinsSettleHisDto.getCurrency() + "', ");
			debugSQL.append("settleValue = " + fjCoinsSettleHisDto.getSettleValue() + ", ");
			debugSQL.append("bank = " + "'" + fjCoinsSettleHisDto.getBank() + "', ");
			debugSQL.append("addr = " + "'" + fjCoinsSettleHisDto.getAddr() + "', ");
			debugSQL.append("accountName = " + "'" + fjCoinsSettleHisDto.getAccountName() + "', ");
			debugSQL.append("accounts = " + "'" + fjCoinsSettleHisDto.getAccounts() + "', ");
			debugSQL.append("settleFlag = " + "'" + fjCoinsSettleHisDto.getSettleFlag() + "', ");
			debugSQL.append("payMode = " + "'" + fjCoinsSettleHisDto.getPayMode() + "', ");
			debugSQL.append("voucherNo = " + "'" + fjCoinsSettleHisDto.getVoucherNo() + "', ");
			debugSQL.append("bankComm = " + fjCoinsSettleHisDto.getBankComm() + ", ");
			debugSQL.append("operatorCode = " + "'" + fjCoinsSettleHisDto.getOperatorCode() + "', ");
			debugSQL.append("operateDate = " + "'" + fjCoinsSettleHisDto.getOperateDate() + "', ");
			debugSQL.append("approver1Code = " + "'" + fjCoinsSettleHisDto.getApprover1Code() + "', ");
			debugSQL.append("approve1Date = " + "'" + fjCoinsSettleHisDto.getApprove1Date() + "', ");
			debugSQL.append("approver2Code = " + "'" + fjCoinsSettleHisDto.getApprover2Code() + "', ");
			debugSQL.append("approve2Date = " + "'" + fjCoinsSettleHisDto.getApprove2Date() + "', ");
			debugSQL.append("sendFlag = " + "'" + fjCoinsSettleHisDto.getSendFlag() + "', ");
			debugSQL.append("senderCode = " + "'" + fjCoinsSettleHisDto.getSenderCode() + "', ");
			debugSQL.append("sendDate = " + "'" + fjCoinsSettleHisDto.getSendDate() + "', ");
			debugSQL.append("remarks = " + "'" + fjCoinsSettleHisDto.getRemarks() + "', ");
			debugSQL.append("flag = " + "'" + fjCoinsSettleHisDto.getFlag() + "', ");
			debugSQL.append("marginValue = " + fjCoinsSettleHisDto.getMarginValue() + ", ");
			debugSQL.append("accVoucherNo = " + "'" + fjCoinsSettleHisDto.getAccVoucherNo() + "', ");							
			debugSQL.append("provinceCode = " + "'" + fjCoinsSettleHisDto.getProvinceCode() + "', ");
			debugSQL.append("cityCode = " + "'" + fjCoinsSettleHisDto.getCityCode() + "', ");
			debugSQL.append("accountType = " + "'" + fjCoinsSettleHisDto.getAccountType() + "', ");
			debugSQL.append("accountFlag = " + "'" + fjCoinsSettleHisDto.getAccountFlag() + "', ");
			debugSQL.append("bankType = " + "'" + fjCoinsSettleHisDto.getBankType() + "', ");
			debugSQL.append("ntPlanFee = " + fjCoinsSettleHisDto.getNtPlanFee() + ", ");
			debugSQL.append("vaTax = " + fjCoinsSettleHisDto.getVaTax() + ", ");
			debugSQL.append("invoiceFlag = " + "'" + fjCoinsSettleHisDto.getInvoiceFlag() + "', ");
			debugSQL.append("isTax = " + "'" + fjCoinsSettleHisDto.getIsTax() + "', ");
			debugSQL.append("otherTax = " + fjCoinsSettleHisDto.getOtherTax() + ", ");
			debugSQL.append("sumConstructionFee = " + fjCoinsSettleHisDto.getSumConstructionFee() + ", ");
			debugSQL.append("sumEducationFee = " + fjCoinsSettleHisDto.getSumEducationFee() + ", ");
			debugSQL.append("sumPlaceEducationFee = " + fjCoinsSettleHisDto.getSumPlaceEducationFee() + ", ");
			debugSQL.append("lCenterCode = " + "'" + fjCoinsSettleHisDto.getLCenterCode() + "' ");
			debugSQL.append("WHERE ");
			debugSQL.append("settleNo=").append("'").append(fjCoinsSettleHisDto.getSettleNo()).append("',");
			debugSQL.append("serialno=").append("").append(fjCoinsSettleHisDto.getSerialno()).append("");
			logger.debug(debugSQL.toString());
		}

		// WHERE is appended after logging, the same order used in insert, delete and
		// findByPrimaryKey.
		strBuf.append("WHERE ");
		strBuf.append("settleNo = ? and ");
		strBuf.append("serialno = ?");

		dbManager.prepareStatement(strBuf.toString());

		// SET parameters run 1 to 40 in list order, one position lower than in insert because
		// settleNo is absent; for example settleValue is 5 here but 6 in insert, and lCenterCode
		// is 40 here but 41 there.
		dbManager.setString(1, fjCoinsSettleHisDto.getSettleType());
		dbManager.setString(2, fjCoinsSettleHisDto.getPayCode());
		dbManager.setString(3, fjCoinsSettleHisDto.getPayName());
		dbManager.setString(4, fjCoinsSettleHisDto.getCurrency());
		dbManager.setDouble(5, fjCoinsSettleHisDto.getSettleValue());
		dbManager.setString(6, fjCoinsSettleHisDto.getBank());
		dbManager.setString(7, fjCoinsSettleHisDto.getAddr());
		dbManager.setString(8, fjCoinsSettleHisDto.getAccountName());
		dbManager.setString(9, fjCoinsSettleHisDto.getAccounts());
		dbManager.setString(10, fjCoinsSettleHisDto.getSettleFlag());
		dbManager.setString(11, fjCoinsSettleHisDto.getPayMode());
		dbManager.setString(12, fjCoinsSettleHisDto.getVoucherNo());
		dbManager.setDouble(13, fjCoinsSettleHisDto.getBankComm());
		dbManager.setString(14, fjCoinsSettleHisDto.getOperatorCode());
		dbManager.setDateTime(15, fjCoinsSettleHisDto.getOperateDate());
		dbManager.setString(16, fjCoinsSettleHisDto.getApprover1Code());
		dbManager.setDateTime(17, fjCoinsSettleHisDto.getApprove1Date());
		dbManager.setString(18, fjCoinsSettleHisDto.getApprover2Code());
		dbManager.setDateTime(19, fjCoinsSettleHisDto.getApprove2Date());
		dbManager.setString(20, fjCoinsSettleHisDto.getSendFlag());
		dbManager.setString(21, fjCoinsSettleHisDto.getSenderCode());
		dbManager.setDateTime(22, fjCoinsSettleHisDto.getSendDate());
		dbManager.setString(23, fjCoinsSettleHisDto.getRemarks());
		dbManager.setString(24, fjCoinsSettleHisDto.getFlag());
		dbManager.setDouble(25, fjCoinsSettleHisDto.getMarginValue());
		dbManager.setString(26, fjCoinsSettleHisDto.getAccVoucherNo());
		dbManager.setString(27, fjCoinsSettleHisDto.getProvinceCode());		
		dbManager.setString(28, fjCoinsSettleHisDto.getCityCode());		
		dbManager.setString(29, fjCoinsSettleHisDto.getAccountType());		
		dbManager.setString(30, fjCoinsSettleHisDto.getAccountFlag());		
		dbManager.setString(31, fjCoinsSettleHisDto.getBankType());		
		dbManager.setDouble(32, fjCoinsSettleHisDto.getNtPlanFee());		
		dbManager.setDouble(33, fjCoinsSettleHisDto.getVaTax());		
		dbManager.setString(34, fjCoinsSettleHisDto.getInvoiceFlag());		
		dbManager.setString(35, fjCoinsSettleHisDto.getIsTax());		
		dbManager.setDouble(36, fjCoinsSettleHisDto.getOtherTax());		
		dbManager.setDouble(37, fjCoinsSettleHisDto.getSumConstructionFee());		
		dbManager.setDouble(38, fjCoinsSettleHisDto.getSumEducationFee());		
		dbManager.setDouble(39, fjCoinsSettleHisDto.getSumPlaceEducationFee());		
		dbManager.setString(40, fjCoinsSettleHisDto.getLCenterCode());		

		// The key parameters come last, as 41 and 42, to match the two placeholders in the WHERE
		// clause.
		dbManager.setString(41, fjCoinsSettleHisDto.getSettleNo());
		dbManager.setInt(42, fjCoinsSettleHisDto.getSerialno());

		dbManager.executePreparedUpdate();

	}// end update method

	/**
	 * 根据主键查询单条记录
	 * 
	 * @param settleNo
	 *            String
	 * @param serialno
	 *            int
	 * @throws Exception
	 * @return FjCoinsSettleHisDto
	 */
	public FjCoinsSettleHisDto findByPrimaryKey(String settleNo, int serialno) throws Exception {

		// Selects the same 42 columns in the same order as insert, so the result indexes 1 to 42
		// read below line up with the insert parameter indexes.
		StringBuffer strBuf = new StringBuffer(200);

		strBuf.append("SELECT ");
		strBuf.append("settleNo,");
		strBuf.append("settleType,");
		strBuf.append("payCode,");
		strBuf.append("payName,");
		strBuf.append("currency,");
		strBuf.append("settleValue,");
		strBuf.append("bank,");
		strBuf.append("addr,");
		strBuf.append("accountName,");
		strBuf.append("accounts,");
		strBuf.append("settleFlag,");
		strBuf.append("payMode,");
		strBuf.append("voucherNo,");
		strBuf.append("bankComm,");
		strBuf.append("operatorCode,");
		strBuf.append("operateDate,");
		strBuf.append("approver1Code,");
		strBuf.append("approve1Date,");
		strBuf.append("approver2Code,");
		strBuf.append("approve2Date,");
		strBuf.append("sendFlag,");
		strBuf.append("senderCode,");
		strBuf.append("sendDate,");
		strBuf.append("remarks,");
		strBuf.append("flag,");
		strBuf.append("marginValue,");
		strBuf.append("accVoucherNo,");	
		strBuf.append("provinceCode,");
		strBuf.append("cityCode,");
		strBuf.append("accountType,");
		strBuf.append("accountFlag,");
		strBuf.append("bankType,");
		strBuf.append("ntPlanFee,");
		strBuf.append("vaTax,");
		strBuf.append("invoiceFlag,");
		strBuf.append("isTax,");
		strBuf.append("otherTax,");
		strBuf.append("sumConstructionFee,");
		strBuf.append("sumEducationFee,");
		strBuf.append("sumPlaceEducationFee,");
		strBuf.append("lCenterCode, ");
		strBuf.append("serialno ");
		strBuf.append("FROM FjCoinsSettleHis ");
		if (logger.isDebugEnabled()) {

			StringBuffer debugSQL = new StringBuffer(strBuf.length() * 4);

			debugSQL.append(strBuf.toString());

			debugSQL.append("WHERE ");
			debugSQL.append("settleNo=").append("'").append(settleNo).append("' and ");
			debugSQL.append("serialno=").append("").append(serialno).append("");
			logger.debug(debugSQL.toString());
		}

		strBuf.append("WHERE ");
		strBuf.append("settleNo = ? and ");
		strBuf.append("serialno = ?");

		dbManager.prepareStatement(strBuf.toString());

		dbManager.setString(1, settleNo);
		dbManager.setInt(2, serialno);

		// The query result is advanced at most once, so only the first matching row is mapped.
		ResultSet rs = dbManager.executePreparedQuery();

		// Stays null when no row matches, so callers must check the returned value for null.
		FjCoinsSettleHisDto fjCoinsSettleHisDto = null;

		if (rs.next()) {

			fjCoinsSettleHisDto = new FjCoinsSettleHisDto();

			
			fjCoinsSettleHisDto.setSettleNo(dbManager.getString(rs,1));
			fjCoinsSettleHisDto.setSettleType(dbManager.getString(rs,2));
			fjCoinsSettleHisDto.setPayCode(dbManager.getString(rs,3));
			fjCoinsSettleHisDto.setPayName(dbManager.getString(rs,4));
			fjCoinsSettleHisDto.setCurrency(dbManager.getString(rs,5));
			fjCoinsSettleHisDto.setSettleValue(dbManager.getDouble(rs,6));
			fjCoinsSettleHisDto.setBank(dbManager.getString(rs,7));
			fjCoinsSettleHisDto.setAddr(dbManager.getString(rs,8));
			fjCoinsSettleHisDto.setAccountName(dbManager.getString(rs,9));
			fjCoinsSettleHisDto.setAccounts(dbManager.getString(rs,10));
			fjCoinsSettleHisDto.setSettleFlag(dbManager.getString(rs,11));
			fjCoinsSettleHisDto.setPayMode(dbManager.getString(rs,12));
			fjCoinsSettleHisDto.setVoucherNo(dbManager.getString(rs,13));
			fjCoinsSettleHisDto.setBankComm(dbManager.getDouble(rs,14));
			fjCoinsSettleHisDto.setOperatorCode(dbManager.getString(rs,15));
			// Columns 16, 18, 20 and 23 are read with getDateTime, matching the setDateTime calls
			// used when these columns are written.
			fjCoinsSettleHisDto.setOperateDate(dbManager.getDateTime(rs,13,16));
			fjCoinsSettleHisDto.setApprover1Code(dbManager.getString(rs,17));
			fjCoinsSettleHisDto.setApprove1Date(dbManager.getDateTime(rs,13,18));
			fjCoinsSettleHisDto.setApprover2Code(dbManager.getString(rs,19));
			fjCoinsSettleHisDto.setApprove2Date(dbManager.getDateTime(rs,13,20));
			fjCoinsSettleHisDto.setSendFlag(dbManager.getString(rs,21));
			fjCoinsSettleHisDto.setSenderCode(dbManager.getString(rs,22));
			fjCoinsSettleHisDto.setSendDate(dbManager.getDateTime(rs,13,23));
			fjCoinsSettleHisDto.setRemarks(dbManager.getString(rs,24));
			fjCoinsSettleHisDto.setFlag(dbManager.getString(rs,25));
			fjCoinsSettleHisDto.setMarginValue(dbManager.getDouble(rs,26));
			fjCoinsSettleHisDto.setAccVoucherNo(dbManager.getString(rs,27));	
			fjCoinsSettleHisDto.setProvinceCode(dbManager.getString(rs,28));
			fjCoinsSettleHisDto.setCityCode(dbManager.getString(rs,29));
			fjCoinsSettleHisDto.setAccountType(dbManager.getString(rs,30));
			fjCoinsSettleHisDto.setAccountFlag(dbManager.getString(rs,31));
			fjCoinsSettleHisDto.setBankType(dbManager.getString(rs,32));
			fjCoinsSettleHisDto.setNtPlanFee(dbManager.getDouble(rs,33));
			fjCoinsSettleHisDto.setVaTax(dbManager.getDouble(rs,34));
			fjCoinsSettleHisDto.setInvoiceFlag(dbManager.getString(rs,35));
			fjCoinsSettleHisDto.setIsTax(dbManager.getString(rs,36));
			fjCoinsSettleHisDto.setOtherTax(dbManager.getDouble(rs,37));
			fjCoinsSettleHisDto.setSumConstructionFee(dbManager.getDouble(rs,38));
			fjCoinsSettleHisDto.setSumEducationFee(dbManager.getDouble(rs,39));
			fjCoinsSettleHisDto.setSumPlaceEducationFee(dbManager.getDouble(rs,40));
			fjCoinsSettleHisDto.setLCenterCode(dbManager.getString(rs,41));
			fjCoinsSettleHisDto.setSerialno(dbManager.getInt(rs,42));

		}

		// Every field of the DTO was read before this close, so the returned object is complete
		// without the result set.
		rs.close();
		rs = null;

		return fjCoinsSettleHisDto;

	}// end findByPrimaryKey method

	/**
	 * 符合条件的数据集
	 * 
	 * @param conditions
	 *            String 条件,形如"字段名1 = 条件值1"
	 * @param pageNo
	 *            int 要返回的页码,int类型<=0时返回所有符合条件记录
	 * @param rowsPerPage
	 *            int 每页行数
	 * @throws Exception
	 * @return FjCoinsSettleHisDto,Collection
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {

		// conditions is appended after WHERE exactly as given, so it must be a complete SQL
		// condition of the form the parameter doc shows, such as settleFlag = '1'; nothing in it
		// is bound as a parameter.
		StringBuffer strBuf = new StringBuffer(200);

		strBuf.append("SELECT ");
		strBuf.append("settleNo,");
		strBuf.append("settleType,");
		strBuf.append("payCode,");
		strBuf.append("payName,");
		strBuf.append("currency,");
		strBuf.append("settleValue,");
		strBuf.append("bank,");
		strBuf.append("addr,");
		strBuf.append("accountName,");
		strBuf.append("accounts,");
		strBuf.append("settleFlag,");
		strBuf.append("payMode,");
		strBuf.append("voucherNo,");
		strBuf.append("bankComm,");
		strBuf.append("operatorCode,");
		strBuf.append("operateDate,");
		strBuf.append("approver1Code,");
		strBuf.append("approve1Date,");
		strBuf.append("approver2Code,");
		strBuf.append("approve2Date,");
		strBuf.append("sendFlag,");
		strBuf.append("senderCode,");
		strBuf.append("sendDate,");
		strBuf.append("remarks,");
		strBuf.append("flag,");
		strBuf.append("marginValue,");
		strBuf.append("accVoucherNo,");      
		strBuf.append("provinceCode,");
		strBuf.append("cityCode,");
		strBuf.append("accountType,");
		strBuf.append("accountFlag,");
		strBuf.append("bankType,");
		strBuf.append("ntPlanFee,");
		strBuf.append("vaTax,");
		strBuf.append("invoiceFlag,");
		strBuf.append("isTax,");
		strBuf.append("otherTax,");
		strBuf.append("sumConstructionFee,");
		strBuf.append("sumEducationFee,");
		strBuf.append("sumPlaceEducationFee,");
		strBuf.append("lCenterCode, ");
		strBuf.append("serialno ");
		strBuf.append("FROM FjCoinsSettleHIs WHERE ");
		strBuf.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(strBuf.toString());
		}

		// Runs as a plain statement without parameters, unlike the keyed methods, because the
		// whole filter text comes from the caller.
		ResultSet rs = dbManager.executeQuery(strBuf.toString());

		// Counts rows read in this call after any skip, not the absolute row position, so the page
		// limit below applies to the current page only.
		int rowCount = 0;

		// For pageNo 3 and rowsPerPage 10, locate is given 10 * 2 = 20, the number of rows on
		// earlier pages; pageNo 1 and pageNo 0 or below start at the first row.
		if (pageNo > 1) {

			dbManager.locate(rs, rowsPerPage * (pageNo - 1));

		}
		// rowsPerPage only sets the initial capacity here; a negative value makes the ArrayList
		// constructor throw IllegalArgumentException before any row is read.
		Collection ret = new ArrayList(rowsPerPage);
		FjCoinsSettleHisDto fjCoinsSettleHisDto = null;
		while (rs.next()) {

			rowCount++;

			// With pageNo above 0 the loop stops on reading row rowsPerPage + 1, for example the
			// 11th row for 10 per page, which is read but not mapped; with pageNo 0 or below there
			// is no cap and every remaining row is returned. pageNo above 0 with rowsPerPage 0
			// stops on the first row and returns an empty list.
			if (pageNo > 0 && rowCount > rowsPerPage) {

				break;

			}

			// A fresh DTO per row, filled with the same index mapping as findByPrimaryKey and
			// added to the list in the order the result set delivers rows.
			fjCoinsSettleHisDto = new FjCoinsSettleHisDto();
			fjCoinsSettleHisDto.setSettleNo(dbManager.getString(rs,1));
			fjCoinsSettleHisDto.setSettleType(dbManager.getString(rs,2));
			fjCoinsSettleHisDto.setPayCode(dbManager.getString(rs,3));
			fjCoinsSettleHisDto.setPayName(dbManager.getString(rs,4));
			fjCoinsSettleHisDto.setCurrency(dbManager.getString(rs,5));
			fjCoinsSettleHisDto.setSettleValue(dbManager.getDouble(rs,6));
			fjCoinsSettleHisDto.setBank(dbManager.getString(rs,7));
			fjCoinsSettleHisDto.setAddr(dbManager.getString(rs,8));
			fjCoinsSettleHisDto.setAccountName(dbManager.getString(rs,9));
			fjCoinsSettleHisDto.setAccounts(dbManager.getString(rs,10));
			fjCoinsSettleHisDto.setSettleFlag(dbManager.getString(rs,11));
			fjCoinsSettleHisDto.setPayMode(dbManager.getString(rs,12));
			fjCoinsSettleHisDto.setVoucherNo(dbManager.getString(rs,13));
			fjCoinsSettleHisDto.setBankComm(dbManager.getDouble(rs,14));
			fjCoinsSettleHisDto.setOperatorCode(dbManager.getString(rs,15));
			fjCoinsSettleHisDto.setOperateDate(dbManager.getDateTime(rs,13,16));
			fjCoinsSettleHisDto.setApprover1Code(dbManager.getString(rs,17));
			fjCoinsSettleHisDto.setApprove1Date(dbManager.getDateTime(rs,13,18));
			fjCoinsSettleHisDto.setApprover2Code(dbManager.getString(rs,19));
			fjCoinsSettleHisDto.setApprove2Date(dbManager.getDateTime(rs,13,20));
			fjCoinsSettleHisDto.setSendFlag(dbManager.getString(rs,21));
			fjCoinsSettleHisDto.setSenderCode(dbManager.getString(rs,22));
			fjCoinsSettleHisDto.setSendDate(dbManager.getDateTime(rs,13,23));
			fjCoinsSettleHisDto.setRemarks(dbManager.getString(rs,24));
			fjCoinsSettleHisDto.setFlag(dbManager.getString(rs,25));
			fjCoinsSettleHisDto.setMarginValue(dbManager.getDouble(rs,26));
			fjCoinsSettleHisDto.setAccVoucherNo(dbManager.getString(rs,27));	
			fjCoinsSettleHisDto.setProvinceCode(dbManager.getString(rs,28));
			fjCoinsSettleHisDto.setCityCode(dbManager.getString(rs,29));
			fjCoinsSettleHisDto.setAccountType(dbManager.getString(rs,30));
			fjCoinsSettleHisDto.setAccountFlag(dbManager.getString(rs,31));
			fjCoinsSettleHisDto.setBankType(dbManager.getString(rs,32));
			fjCoinsSettleHisDto.setNtPlanFee(dbManager.getDouble(rs,33));
			fjCoinsSettleHisDto.setVaTax(dbManager.getDouble(rs,34));
			fjCoinsSettleHisDto.setInvoiceFlag(dbManager.getString(rs,35));
			fjCoinsSettleHisDto.setIsTax(dbManager.getString(rs,36));
			fjCoinsSettleHisDto.setOtherTax(dbManager.getDouble(rs,37));
			fjCoinsSettleHisDto.setSumConstructionFee(dbManager.getDouble(rs,38));
			fjCoinsSettleHisDto.setSumEducationFee(dbManager.getDouble(rs,39));
			fjCoinsSettleHisDto.setSumPlaceEducationFee(dbManager.getDouble(rs,40));
			fjCoinsSettleHisDto.setLCenterCode(dbManager.getString(rs,41));
			fjCoinsSettleHisDto.setSerialno(dbManager.getInt(rs,42));
			ret.add(fjCoinsSettleHisDto);

		}

		// When no row matches, the method returns an empty list rather than null.
		rs.close();
		rs = null;

		return ret;

	}// end findByConditions method

	/**
	 * 符合条件的数据集
	 * 
	 * @param conditions
	 *            String
	 * @throws Exception
	 * @return FjCoinsSettleHisDto,Collection
	 */
	public Collection findByConditions(String conditions) throws Exception {

		// Passes pageNo 0, so no paging is applied and all matching rows are returned; rowsPerPage
		// 0 then only sets the initial list capacity.
		return (this.findByConditions(conditions, 0, 0));

	}// end findByConditions method

	/**
	 * 根据条件删除
	 * 
	 * @param conditions
	 *            String
	 * @throws Exception
	 * @return int
	 */
	public int deleteByConditions(String conditions) throws Exception {

		// Like findByConditions, the WHERE text comes straight from the caller and runs as a plain
		// statement; the returned int is whatever count executeUpdate reports for that statement.
		StringBuffer strBuf = new StringBuffer(100);

		strBuf.append("DELETE FROM FjCoinsSettleHis WHERE ");
		strBuf.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(strBuf.toString());
		}

		int ret = dbManager.executeUpdate(strBuf.toString());

		return ret;

	}// end deleteByConditions method

	/**
	 * 数据条目数
	 * 
	 * @param conditions
	 *            String
	 * @throws Exception
	 * @return int
	 */
	public int getCount(String conditions) throws Exception {

		// The -1 is never returned: a failing query throws before the return, and otherwise it is
		// replaced by the count read below.
		int ret = -1;

		StringBuffer strBuf = new StringBuffer(100);

		strBuf.append("SELECT count(*) FROM FjCoinsSettleHis WHERE ");
		strBuf.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(strBuf.toString());
		}

		ResultSet rs = dbManager.executeQuery(strBuf.toString());

		// count(*) without GROUP BY yields exactly one row, so the boolean result of next is not
		// checked before reading column 1.
		rs.next();

		ret = dbManager.getInt(rs, 1);

		// Closed after the count has been copied into ret, which is what the method returns.
		rs.close();

		rs = null;

		return ret;

	}// end getCount method

}
