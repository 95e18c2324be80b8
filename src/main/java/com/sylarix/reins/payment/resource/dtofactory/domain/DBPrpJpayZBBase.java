/*
 * Maps rows of the PrpJpayZB table to and from PrpJpayZBDto objects through a DBManager handed in
 * by the caller. Inserts, batch inserts, updates, deletes and single-row lookups use prepared
 * statements whose placeholder order must match the column order written in the SQL text.
 * Searches, bulk deletes and counts instead append a caller-written WHERE predicate verbatim.
 * Every statement method follows the same order: build the SQL, optionally log it at debug level,
 * prepare or execute it on dbManager, bind parameters by index, then execute. The class keeps no
 * state beyond the shared dbManager reference and a static logger.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpJpayZBDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Plain JDBC-style access object for the table; it neither opens, commits nor closes connections,
 * and every method passes any failure straight out as a checked Exception.
 */
public class DBPrpJpayZBBase {
	/**
	 * Set only by the constructor and used by every method; protected so subclasses reach the same
	 * manager. If null is passed in, the first method call fails with a NullPointerException.
	 */
	protected DBManager dbManager = null;
	/**
	 * Shared by all instances; each method checks isDebugEnabled first, so the extra log strings
	 * are built only when debug logging is on.
	 */
	private static Logger logger = Logger.getLogger(DBPrpJpayZBBase.class);

	/**
	 * DBPrpJpayZBBase 的构造函数
	 * 
	 * @param aDBManager
	 */
	public DBPrpJpayZBBase(DBManager aDBManager) {
		super();
		// Keeps the caller's reference as is, so statements run on whatever connection and
		// transaction that manager holds.
		dbManager = aDBManager;
	}

	/**
	 * 向PrpJpayZB表插入记录
	 * 
	 * @param aPrpJpayZBDto
	 *            PrpJpayZBDto
	 * @throws Exception
	 */
	public void insert(PrpJpayZBDto aPrpJpayZBDto) throws Exception {

		// The column list below fixes the meaning of the 31 placeholders: paymentNo is parameter 1
		// and certitype is parameter 31.
		StringBuffer sql = new StringBuffer(200);

		sql.append("INSERT INTO PrpJpayZB (");
		sql.append("paymentNo,");
		sql.append("serialNo,");
		sql.append("settleNo,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("receiverFullName,");
		sql.append("province,");
		sql.append("city,");
		sql.append("bankType,");
		sql.append("bank,");
		sql.append("accountType,");
		sql.append("bankAccount,");
		sql.append("cardFlag,");
		sql.append("mobilePhone,");
		sql.append("familyPhone,");
		sql.append("officePhone,");
		sql.append("address,");
		sql.append("qqNumber,");
		sql.append("email,");
		sql.append("unitLink,");
		sql.append("postCode,");
		sql.append("payAmount,");
		sql.append("operatorCode,");
		sql.append("comCode,");
		sql.append("inputDate,");
		// The trailing space after the comma is harmless because SQL ignores whitespace between
		// column names.
		sql.append("payDate, ");
		sql.append("policyno,");
		sql.append("payno,");
		sql.append("payreason,");
		sql.append("taxfee,");
		// The last column carries no comma, so a new column added after it needs a comma appended
		// here too.
		sql.append("certitype ");
		sql.append(") ");

		// Builds a readable copy of the INSERT with values quoted inline, only for the log; this
		// text is never executed. The sql.length() * 4 capacity is just an initial size hint.
		if (logger.isDebugEnabled()) {
			StringBuffer sqlPlaceHolder = new StringBuffer(sql.length() * 4);
			sqlPlaceHolder.append(sql.toString());
			sqlPlaceHolder.append("VALUES(");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getPaymentNo())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getSerialNo())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getSettleNo())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getReinsCode())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getReinsName())
					.append("',");
			sqlPlaceHolder
					.append("'").append(aPrpJpayZBDto.getReceiverFullName())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getProvince())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getCity())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getBankType())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getBank())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getAccountType())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getBankAccount())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getCardFlag())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getMobilePhone())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getFamilyPhone())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getOfficePhone())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getAddress())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getQqNumber())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getEmail())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getUnitLink())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getPostCode())
					.append("',");
			// payAmount is written without quotes in the log text because it is numeric, unlike
			// the quoted string and date values around it.
			sqlPlaceHolder.append("").append(aPrpJpayZBDto.getPayAmount())
					.append(",");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getOperatorCode())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getComCode())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getInputDate())
					.append("',");
			sqlPlaceHolder.append("'").append(aPrpJpayZBDto.getPayDate())
					.append("')");
			
			logger.debug(sqlPlaceHolder.toString());
		}

		// One placeholder per listed column (31 in all); adding a column means adding a
		// placeholder here and a matching set call below.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// The statement must be prepared before any set call, because the parameters bind to this
		// prepared statement.
		dbManager.prepareStatement(sql.toString());

		dbManager.setString(1, aPrpJpayZBDto.getPaymentNo());
		dbManager.setString(2, aPrpJpayZBDto.getSerialNo());
		dbManager.setString(3, aPrpJpayZBDto.getSettleNo());
		dbManager.setString(4, aPrpJpayZBDto.getReinsCode());
		dbManager.setString(5, aPrpJpayZBDto.getReinsName());
		dbManager.setString(6, aPrpJpayZBDto.getReceiverFullName());
		dbManager.setString(7, aPrpJpayZBDto.getProvince());
		dbManager.setString(8, aPrpJpayZBDto.getCity());
		dbManager.setString(9, aPrpJpayZBDto.getBankType());
		dbManager.setString(10, aPrpJpayZBDto.getBank());
		dbManager.setString(11, aPrpJpayZBDto.getAccountType());
		dbManager.setString(12, aPrpJpayZBDto.getBankAccount());
		dbManager.setString(13, aPrpJpayZBDto.getCardFlag());
		dbManager.setString(14, aPrpJpayZBDto.getMobilePhone());
		dbManager.setString(15, aPrpJpayZBDto.getFamilyPhone());
		dbManager.setString(16, aPrpJpayZBDto.getOfficePhone());
		dbManager.setString(17, aPrpJpayZBDto.getAddress());
		dbManager.setString(18, aPrpJpayZBDto.getQqNumber());
		dbManager.setString(19, aPrpJpayZBDto.getEmail());
		dbManager.setString(20, aPrpJpayZBDto.getUnitLink());
		dbManager.setString(21, aPrpJpayZBDto.getPostCode());
		// Typed setters follow the column types: payAmount and taxfee as double, payNo as int,
		// inputDate and payDate as date-time, the rest as strings.
		dbManager.setDouble(22, aPrpJpayZBDto.getPayAmount());
		dbManager.setString(23, aPrpJpayZBDto.getOperatorCode());
		dbManager.setString(24, aPrpJpayZBDto.getComCode());
		dbManager.setDateTime(25, aPrpJpayZBDto.getInputDate());
		dbManager.setDateTime(26, aPrpJpayZBDto.getPayDate());
		dbManager.setString(27, aPrpJpayZBDto.getPolicyNo());
		dbManager.setInt(28, aPrpJpayZBDto.getPayNo());
		dbManager.setString(29, aPrpJpayZBDto.getPayReason());
		dbManager.setDouble(30, aPrpJpayZBDto.getTaxfee());
		dbManager.setString(31, aPrpJpayZBDto.getCertiType());

		// Runs the single-row insert with the 31 values bound above.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 向PrpJpayZB表批量插入记录
	 * 
	 * @param prpJpayZBs
	 *            Collection of PrpJpayZBDto
	 * @throws Exception
	 */
	public void insertAll(Collection prpJpayZBs) throws Exception {

		// Uses the same 31 columns and parameter order as insert, but prepares the statement once
		// and reuses it for every element.
		StringBuffer sql = new StringBuffer(200);

		sql.append("INSERT INTO PrpJpayZB (");
		sql.append("paymentNo,");
		sql.append("serialNo,");
		sql.append("settleNo,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("receiverFullName,");
		sql.append("province,");
		sql.append("city,");
		sql.append("bankType,");
		sql.append("bank,");
		sql.append("accountType,");
		sql.append("bankAccount,");
		sql.append("cardFlag,");
		sql.append("mobilePhone,");
		sql.append("familyPhone,");
		sql.append("officePhone,");
		sql.append("address,");
		sql.append("qqNumber,");
		sql.append("email,");
		sql.append("unitLink,");
		sql.append("postCode,");
		sql.append("payAmount,");
		sql.append("operatorCode,");
		sql.append("comCode,");
		sql.append("inputDate,");
		sql.append("payDate, ");
		sql.append("policyno,");
		sql.append("payno,");
		sql.append("payreason,");
		sql.append("taxfee,");
		sql.append("certitype ");
		sql.append(") ");

		// Placeholders are appended before logging, so the debug line shows the parameterised SQL
		// without any row values.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		dbManager.prepareStatement(sql.toString());

		// The raw Collection is walked in iterator order, and rows are queued in that order.
		Iterator iter = prpJpayZBs.iterator();
		while (iter.hasNext()) {
			// Every element must be a PrpJpayZBDto; any other type throws ClassCastException here,
			// before anything from the batch is executed.
			PrpJpayZBDto PrpJpayZBDto = (PrpJpayZBDto) iter.next();
			dbManager.setString(1, PrpJpayZBDto.getPaymentNo());
			dbManager.setString(2, PrpJpayZBDto.getSerialNo());
			dbManager.setString(3, PrpJpayZBDto.getSettleNo());
			dbManager.setString(4, PrpJpayZBDto.getReinsCode());
			dbManager.setString(5, PrpJpayZBDto.getReinsName());
			dbManager.setString(6, PrpJpayZBDto.getReceiverFullName());
			dbManager.setString(7, PrpJpayZBDto.getProvince());
			dbManager.setString(8, PrpJpayZBDto.getCity());
			dbManager.setString(9, PrpJpayZBDto.getBankType());
			dbManager.setString(10, PrpJpayZBDto.getBank());
			dbManager.setString(11, PrpJpayZBDto.getAccountType());
			dbManager.setString(12, PrpJpayZBDto.getBankAccount());
			dbManager.setString(13, PrpJpayZBDto.getCardFlag());
			dbManager.setString(14, PrpJpayZBDto.getMobilePhone());
			dbManager.setString(15, PrpJpayZBDto.getFamilyPhone());
			dbManager.setString(16, PrpJpayZBDto.getOfficePhone());
			dbManager.setString(17, PrpJpayZBDto.getAddress());
			dbManager.setString(18, PrpJpayZBDto.getQqNumber());
			dbManager.setString(19, PrpJpayZBDto.getEmail());
			dbManager.setString(20, PrpJpayZBDto.getUnitLink());
			dbManager.setString(21, PrpJpayZBDto.getPostCode());
			dbManager.setDouble(22, PrpJpayZBDto.getPayAmount());
			dbManager.setString(23, PrpJpayZBDto.getOperatorCode());
			dbManager.setString(24, PrpJpayZBDto.getComCode());
			dbManager.setDateTime(25, PrpJpayZBDto.getInputDate());
			dbManager.setDateTime(26, PrpJpayZBDto.getPayDate());
			dbManager.setString(27, PrpJpayZBDto.getPolicyNo());
			dbManager.setInt(28, PrpJpayZBDto.getPayNo());
			dbManager.setString(29, PrpJpayZBDto.getPayReason());
			dbManager.setDouble(30, PrpJpayZBDto.getTaxfee());
			dbManager.setString(31, PrpJpayZBDto.getCertiType());

			// Queues the values just bound as one batch row; the next iteration overwrites every
			// parameter, so all 31 must be set on each pass.
			dbManager.addBatch();
		}

		// Sends all queued rows in one call after the loop; an empty collection still reaches this
		// call with no rows queued.
		dbManager.executePreparedUpdateBatch();

	}

	/**
	 * 从PrpJpayZB表删除记录
	 * 
	 * @param aPaymentNo
	 *            paymentNo
	 * @param aSerialNo
	 *            serialNo
	 * @throws Exception
	 */
	public void delete(String aPaymentNo, String aSerialNo) throws Exception {

		// Removes at most the row matching the composite key of paymentNo and serialNo.
		StringBuffer sql = new StringBuffer(100);

		sql.append("DELETE FROM PrpJpayZB ");

		// Log-only copy of the DELETE with the key values quoted inline.
		if (logger.isDebugEnabled()) {
			StringBuffer sqlPlaceHolder = new StringBuffer(sql.length() * 4);
			sqlPlaceHolder.append(sql.toString());
			sqlPlaceHolder.append("WHERE ");
			sqlPlaceHolder.append("paymentNo=").append("'").append(aPaymentNo)
					.append("' AND ");
			sqlPlaceHolder.append("serialNo=").append("'").append(aSerialNo)
					.append("'");
			logger.debug(sqlPlaceHolder.toString());
		}

		// The WHERE clause is added after the debug block, so the executed text ends with
		// placeholders while the logged text carries literal values.
		sql.append("WHERE ");
		sql.append("paymentNo = ? And ");
		sql.append("serialNo = ?");

		dbManager.prepareStatement(sql.toString());

		// Parameter 1 binds paymentNo and parameter 2 binds serialNo, matching their order in the
		// WHERE clause.
		dbManager.setString(1, aPaymentNo);
		dbManager.setString(2, aSerialNo);
		dbManager.executePreparedUpdate();
	}

	/**
	 * 更新PrpJpayZB表中的记录的全部内容
	 * 
	 * @param aPrpJpayZBDto
	 *            PrpJpayZBDto
	 * @throws Exception
	 */
	public void update(PrpJpayZBDto aPrpJpayZBDto) throws Exception {

		StringBuffer sql = new StringBuffer(200);

		// The key columns paymentNo and serialNo are left out of the SET list, so an update never
		// changes a row's key; they only select the row through the WHERE clause.
		sql.append("UPDATE PrpJpayZB SET ");
		sql.append("settleNo = ?, ");
		sql.append("reinsCode = ?, ");
		sql.append("reinsName = ?, ");
		sql.append("receiverFullName = ?, ");
		sql.append("province = ?, ");
		sql.append("city = ?, ");
		sql.append("bankType = ?, ");
		sql.append("bank = ?, ");
		sql.append("accountType = ?, ");
		sql.append("bankAccount = ?, ");
		sql.append("cardFlag = ?, ");
		sql.append("mobilePhone = ?, ");
		sql.append("familyPhone = ?, ");
		sql.append("officePhone = ?, ");
		sql.append("address = ?, ");
		sql.append("qqNumber = ?, ");
		sql.append("email = ?, ");
		sql.append("unitLink = ?, ");
		sql.append("postCode = ?, ");
		sql.append("payAmount = ?, ");
		sql.append("operatorCode = ?, ");
		sql.append("comCode = ?, ");
		sql.append("inputDate = ?, ");
		sql.append("payDate = ?, ");
		sql.append("policyNo = ?, ");
		sql.append("payNo = ?, ");
		sql.append("payReason = ?, ");
		sql.append("taxFee = ?, ");
		sql.append("certiType = ? ");

		// Log-only rendering of the UPDATE with values inlined; it is built separately from sql
		// and never executed.
		if (logger.isDebugEnabled()) {
			StringBuffer sqlPlaceHolder = new StringBuffer(sql.length() * 4);
			sqlPlaceHolder.append("UPDATE PrpJpayZB SET ");
			sqlPlaceHolder.append("settleNo = '"
					+ aPrpJpayZBDto.getSettleNo() + "', ");
			sqlPlaceHolder.append("reinsCode = '"
					+ aPrpJpayZBDto.getReinsCode() + "', ");
			sqlPlaceHolder.append("reinsName = '"
					+ aPrpJpayZBDto.getReinsName() + "', ");
			sqlPlaceHolder.append("receiverFullName = '"
					+ aPrpJpayZBDto.getReceiverFullName() + "', ");
			sqlPlaceHolder.append("province = '"
					+ aPrpJpayZBDto.getProvince() + "', ");
			sqlPlaceHolder.append("city = '"
					+ aPrpJpayZBDto.getCity() + "', ");
			sqlPlaceHolder.append("bankType = '"
					+ aPrpJpayZBDto.getBankType() + "', ");
			sqlPlaceHolder.append("bank = '"
					+ aPrpJpayZBDto.getBank() + "', ");
			sqlPlaceHolder.append("accountType = '"
					+ aPrpJpayZBDto.getAccountType() + "', ");
			sqlPlaceHolder.append("bankAccount = '"
					+ aPrpJpayZBDto.getBankAccount() + "', ");
			sqlPlaceHolder.append("cardFlag = '"
					+ aPrpJpayZBDto.getCardFlag() + "', ");
			sqlPlaceHolder.append("mobilePhone = '"
					+ aPrpJpayZBDto.getMobilePhone() + "', ");
			sqlPlaceHolder.append("familyPhone = '"
					+ aPrpJpayZBDto.getFamilyPhone() + "', ");
			sqlPlaceHolder.append("officePhone = '"
					+ aPrpJpayZBDto.getOfficePhone() + "', ");
			sqlPlaceHolder.append("address = '"
					+ aPrpJpayZBDto.getAddress() + "', ");
			sqlPlaceHolder.append("qqNumber = '"
					+ aPrpJpayZBDto.getQqNumber() + "', ");
			sqlPlaceHolder.append("email = '"
					+ aPrpJpayZBDto.getEmail() + "', ");
			sqlPlaceHolder.append("unitLink = '"
					+ aPrpJpayZBDto.getUnitLink() + "', ");
			sqlPlaceHolder.append("postCode = '"
					+ aPrpJpayZBDto.getPostCode() + "', ");
			sqlPlaceHolder.append("payAmount = "
					+ aPrpJpayZBDto.getPayAmount() + ", ");
			sqlPlaceHolder.append("operatorCode = '"
					+ aPrpJpayZBDto.getOperatorCode() + "', ");
			sqlPlaceHolder.append("comCode = '"
					+ aPrpJpayZBDto.getComCode() + "', ");
			sqlPlaceHolder.append("inputDate = '"
					+ aPrpJpayZBDto.getInputDate() + "', ");
			sqlPlaceHolder.append("payDate = '"
					+ aPrpJpayZBDto.getPayDate() + "' ");
			sqlPlaceHolder.append("WHERE ");
			sqlPlaceHolder.append("paymentNo=").append("'")
					.append(aPrpJpayZBDto.getPaymentNo()).append("' AND ");
			sqlPlaceHolder.append("serialNo=").append("'")
					.append(aPrpJpayZBDto.getSerialNo()).append("'");
			logger.debug(sqlPlaceHolder.toString());
		}

		// WHERE placeholders come after the 29 SET placeholders, so the key values are parameters
		// 30 and 31.
		sql.append("WHERE ");
		sql.append("paymentNo = ? And ");
		sql.append("serialNo = ?");

		dbManager.prepareStatement(sql.toString());

		// Indices 1 to 29 follow the SET list order from settleNo to certiType.
		dbManager.setString(1, aPrpJpayZBDto.getSettleNo());
		dbManager.setString(2, aPrpJpayZBDto.getReinsCode());
		dbManager.setString(3, aPrpJpayZBDto.getReinsName());
		dbManager.setString(4, aPrpJpayZBDto.getReceiverFullName());
		dbManager.setString(5, aPrpJpayZBDto.getProvince());
		dbManager.setString(6, aPrpJpayZBDto.getCity());
		dbManager.setString(7, aPrpJpayZBDto.getBankType());
		dbManager.setString(8, aPrpJpayZBDto.getBank());
		dbManager.setString(9, aPrpJpayZBDto.getAccountType());
		dbManager.setString(10, aPrpJpayZBDto.getBankAccount());
		dbManager.setString(11, aPrpJpayZBDto.getCardFlag());
		dbManager.setString(12, aPrpJpayZBDto.getMobilePhone());
		dbManager.setString(13, aPrpJpayZBDto.getFamilyPhone());
		dbManager.setString(14, aPrpJpayZBDto.getOfficePhone());
		dbManager.setString(15, aPrpJpayZBDto.getAddress());
		dbManager.setString(16, aPrpJpayZBDto.getQqNumber());
		dbManager.setString(17, aPrpJpayZBDto.getEmail());
		dbManager.setString(18, aPrpJpayZBDto.getUnitLink());
		dbManager.setString(19, aPrpJpayZBDto.getPostCode());
		dbManager.setDouble(20, aPrpJpayZBDto.getPayAmount());
		dbManager.setString(21, aPrpJpayZBDto.getOperatorCode());
		dbManager.setString(22, aPrpJpayZBDto.getComCode());
		dbManager.setDateTime(23, aPrpJpayZBDto.getInputDate());
		dbManager.setDateTime(24, aPrpJpayZBDto.getPayDate());
		// Parameters bind by index, not by call order, so setting 30 and 31 before 25 to 29 works
		// as long as all 31 are set before execution.
		dbManager.setString(30, aPrpJpayZBDto.getPaymentNo());
		dbManager.setString(31, aPrpJpayZBDto.getSerialNo());
		dbManager.setString(25, aPrpJpayZBDto.getPolicyNo());
		dbManager.setInt(26, aPrpJpayZBDto.getPayNo());
		dbManager.setString(27, aPrpJpayZBDto.getPayReason());
		dbManager.setDouble(28, aPrpJpayZBDto.getTaxfee());
		dbManager.setString(29, aPrpJpayZBDto.getCertiType());

		// If no row has this paymentNo and serialNo, the UPDATE changes nothing and no error is
		// raised here.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 从PrpJpayZB表里的返回单条记录
	 * 
	 * @param aPaymentNo
	 *            paymentNo
	 * @param aSerialNo
	 *            serialNo
	 * @return PrpJpayZBDto
	 * @throws Exception
	 */
	public PrpJpayZBDto findByPrimaryKey(String aPaymentNo, String aSerialNo)
			throws Exception {
		// Selects the same 31 columns in the same order as the insert list, so result column N
		// maps to the same field as insert parameter N.
		StringBuffer sql = new StringBuffer(200);

		sql.append("SELECT ");
		sql.append("paymentNo,");
		sql.append("serialNo,");
		sql.append("settleNo,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("receiverFullName,");
		sql.append("province,");
		sql.append("city,");
		sql.append("bankType,");
		sql.append("bank,");
		sql.append("accountType,");
		sql.append("bankAccount,");
		sql.append("cardFlag,");
		sql.append("mobilePhone,");
		sql.append("familyPhone,");
		sql.append("officePhone,");
		sql.append("address,");
		sql.append("qqNumber,");
		sql.append("email,");
		sql.append("unitLink,");
		sql.append("postCode,");
		sql.append("payAmount,");
		sql.append("operatorCode,");
		sql.append("comCode,");
		sql.append("inputDate,");
		sql.append("payDate, ");
		sql.append("policyNo,");
		sql.append("payNo,");
		sql.append("payReason,");
		sql.append("taxFee,");
		sql.append("certiType ");
		// The trailing space keeps FROM separate from the WHERE clause that is appended later.
		sql.append("FROM PrpJpayZB ");

		if (logger.isDebugEnabled()) {
			StringBuffer sqlPlaceHolder = new StringBuffer(sql.length() * 4);
			sqlPlaceHolder.append(sql.toString());
			sqlPlaceHolder.append("WHERE ");
			sqlPlaceHolder.append("paymentNo=").append("'").append(aPaymentNo)
					.append("' AND ");
			sqlPlaceHolder.append("serialNo=").append("'").append(aSerialNo)
					.append("'");
			logger.debug(sqlPlaceHolder.toString());
		}

		sql.append("WHERE ");
		sql.append("paymentNo = ? And ");
		sql.append("serialNo = ?");

		dbManager.prepareStatement(sql.toString());

		dbManager.setString(1, aPaymentNo);
		dbManager.setString(2, aSerialNo);
		// The key values are bound as parameters, so they are passed as data rather than as part
		// of the SQL text.
		ResultSet rs = dbManager.executePreparedQuery();

		// Stays null when no row matches, so callers get null rather than an empty DTO for a
		// missing key.
		PrpJpayZBDto PrpJpayZBDto = null;
		// Only the first row is read; since the lookup is on the full key, at most one row is
		// expected.
		if (rs.next()) {
			PrpJpayZBDto = new PrpJpayZBDto();
			PrpJpayZBDto.setPaymentNo(dbManager.getString(rs, 1));
			PrpJpayZBDto.setSerialNo(dbManager.getString(rs, 2));
			PrpJpayZBDto.setSettleNo(dbManager.getString(rs, 3));
			PrpJpayZBDto.setReinsCode(dbManager.getString(rs, 4));
			PrpJpayZBDto.setReinsName(dbManager.getString(rs, 5));
			PrpJpayZBDto.setReceiverFullName(dbManager.getString(rs, 6));
			PrpJpayZBDto.setProvince(dbManager.getString(rs, 7));
			PrpJpayZBDto.setCity(dbManager.getString(rs, 8));
			PrpJpayZBDto.setBankType(dbManager.getString(rs, 9));
			PrpJpayZBDto.setBank(dbManager.getString(rs, 10));
			PrpJpayZBDto.setAccountType(dbManager.getString(rs, 11));
			PrpJpayZBDto.setBankAccount(dbManager.getString(rs, 12));
			PrpJpayZBDto.setCardFlag(dbManager.getString(rs, 13));
			PrpJpayZBDto.setMobilePhone(dbManager.getString(rs, 14));
			PrpJpayZBDto.setFamilyPhone(dbManager.getString(rs, 15));
			PrpJpayZBDto.setOfficePhone(dbManager.getString(rs, 16));
			PrpJpayZBDto.setAddress(dbManager.getString(rs, 17));
			PrpJpayZBDto.setQqNumber(dbManager.getString(rs, 18));
			PrpJpayZBDto.setEmail(dbManager.getString(rs, 19));
			PrpJpayZBDto.setUnitLink(dbManager.getString(rs, 20));
			PrpJpayZBDto.setPostCode(dbManager.getString(rs, 21));
			// Columns are read by position, not by name, so the SELECT list order and these
			// indices must change together.
			PrpJpayZBDto.setPayAmount(dbManager.getDouble(rs, 22));
			PrpJpayZBDto.setOperatorCode(dbManager.getString(rs, 23));
			PrpJpayZBDto.setComCode(dbManager.getString(rs, 24));
			PrpJpayZBDto.setInputDate(dbManager.getDateTime(rs, 13, 25));
			PrpJpayZBDto.setPayDate(dbManager.getDateTime(rs, 13, 26));
			PrpJpayZBDto.setPolicyNo(dbManager.getString(rs, 27));
			PrpJpayZBDto.setPayNo(dbManager.getInt(rs, 28));
			PrpJpayZBDto.setPayReason(dbManager.getString(rs, 29));
			PrpJpayZBDto.setTaxfee(dbManager.getDouble(rs, 30));
			PrpJpayZBDto.setCertiType(dbManager.getString(rs, 31));
		}
		// The result set is closed once the row is copied out; the returned DTO no longer depends
		// on it.
		rs.close();
		return PrpJpayZBDto;

	}

	/**
	 * 从PrpJpayZB表里的返回满足Condition的全部条记录
	 * 
	 * @param aCondition
	 *            String
	 * @param aPageNo
	 *            int
	 * @param aPageSize
	 *            int, 0 代表全部返回
	 * @return Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String aCondition, int aPageNo,
			int aPageSize) throws Exception {

		// Returns one page of rows matching a predicate, or all matching rows when aPageNo is 0.
		StringBuffer sql = new StringBuffer(200);

		sql.append("SELECT ");
		sql.append("paymentNo,");
		sql.append("serialNo,");
		sql.append("settleNo,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("receiverFullName,");
		sql.append("province,");
		sql.append("city,");
		sql.append("bankType,");
		sql.append("bank,");
		sql.append("accountType,");
		sql.append("bankAccount,");
		sql.append("cardFlag,");
		sql.append("mobilePhone,");
		sql.append("familyPhone,");
		sql.append("officePhone,");
		sql.append("address,");
		sql.append("qqNumber,");
		sql.append("email,");
		sql.append("unitLink,");
		sql.append("postCode,");
		sql.append("payAmount,");
		sql.append("operatorCode,");
		sql.append("comCode,");
		sql.append("inputDate,");
		sql.append("payDate, ");
		sql.append("policyNo,");
		sql.append("payNo,");
		sql.append("payReason,");
		sql.append("taxFee,");
		sql.append("certiType ");
		sql.append("FROM PrpJpayZB WHERE ");
		// aCondition is inserted as raw SQL right after WHERE, so it must be a complete predicate
		// such as "1=1" or "settleNo='X'", and a caller wanting ordering must add ORDER BY inside
		// it.
		sql.append(aCondition);

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		// Executed as plain text without bound parameters, since the predicate arrives already
		// written.
		ResultSet rs = dbManager.executeQuery(sql.toString());

		// Counts rows read after any positioning, and it is compared with aPageSize to end the
		// page.
		int count = 0;
		// Skips the earlier pages: for aPageNo 3 and aPageSize 10, locate is asked to move past 20
		// rows so reading starts at row 21. Page 1 needs no skip.
		if (aPageNo > 1) {
			dbManager.locate(rs, aPageSize * (aPageNo - 1));
		}

		// The page size is only an initial capacity; with aPageSize 0 the list starts empty and
		// grows as needed.
		Collection prpJpayZBs = new ArrayList(aPageSize);
		PrpJpayZBDto PrpJpayZBDto = null;

		while (rs.next()) {
			count++;
			// When aPageNo is positive, reading stops on the row after the page is full; for page
			// 3 of size 10, rows 21 to 30 are kept and reading stops at the 11th read. When
			// aPageNo is 0, every remaining row is returned.
			if (aPageNo > 0 && count > aPageSize) {
				break;
			}

			PrpJpayZBDto = new PrpJpayZBDto();
			PrpJpayZBDto.setPaymentNo(dbManager.getString(rs, 1));
			PrpJpayZBDto.setSerialNo(dbManager.getString(rs, 2));
			PrpJpayZBDto.setSettleNo(dbManager.getString(rs, 3));
			PrpJpayZBDto.setReinsCode(dbManager.getString(rs, 4));
			PrpJpayZBDto.setReinsName(dbManager.getString(rs, 5));
			PrpJpayZBDto.setReceiverFullName(dbManager.getString(rs, 6));
			PrpJpayZBDto.setProvince(dbManager.getString(rs, 7));
			PrpJpayZBDto.setCity(dbManager.getString(rs, 8));
			PrpJpayZBDto.setBankType(dbManager.getString(rs, 9));
			PrpJpayZBDto.setBank(dbManager.getString(rs, 10));
			PrpJpayZBDto.setAccountType(dbManager.getString(rs, 11));
			PrpJpayZBDto.setBankAccount(dbManager.getString(rs, 12));
			PrpJpayZBDto.setCardFlag(dbManager.getString(rs, 13));
			PrpJpayZBDto.setMobilePhone(dbManager.getString(rs, 14));
			PrpJpayZBDto.setFamilyPhone(dbManager.getString(rs, 15));
			PrpJpayZBDto.setOfficePhone(dbManager.getString(rs, 16));
			PrpJpayZBDto.setAddress(dbManager.getString(rs, 17));
			PrpJpayZBDto.setQqNumber(dbManager.getString(rs, 18));
			PrpJpayZBDto.setEmail(dbManager.getString(rs, 19));
			PrpJpayZBDto.setUnitLink(dbManager.getString(rs, 20));
			PrpJpayZBDto.setPostCode(dbManager.getString(rs, 21));
			PrpJpayZBDto.setPayAmount(dbManager.getDouble(rs, 22));
			PrpJpayZBDto.setOperatorCode(dbManager.getString(rs, 23));
			PrpJpayZBDto.setComCode(dbManager.getString(rs, 24));
			PrpJpayZBDto.setInputDate(dbManager.getDateTime(rs, 13, 25));
			PrpJpayZBDto.setPayDate(dbManager.getDateTime(rs, 13, 26));
			PrpJpayZBDto.setPolicyNo(dbManager.getString(rs, 27));
			PrpJpayZBDto.setPayNo(dbManager.getInt(rs, 28));
			PrpJpayZBDto.setPayReason(dbManager.getString(rs, 29));
			PrpJpayZBDto.setTaxfee(dbManager.getDouble(rs, 30));
			PrpJpayZBDto.setCertiType(dbManager.getString(rs, 31));
			// A new DTO is created for each row, so the returned elements are independent objects.
			prpJpayZBs.add(PrpJpayZBDto);

		}
		rs.close();
		return prpJpayZBs;

	}

	/**
	 * 从PrpJpayZB表里的返回满足Condition的全部条记录
	 * 
	 * @param aCondition
	 *            String
	 * @return Collection
	 * @throws Exception
	 */
	public Collection findByConditions(String aCondition) throws Exception {

		// Page number 0 turns off both skipping and the size limit, so every matching row is
		// returned.
		return findByConditions(aCondition, 0, 0);

	}

	/**
	 * 从PrpJpayZB表删除满足Condition的记录
	 * 
	 * @param aCondition
	 *            String
	 * @return int
	 * @throws Exception
	 */
	public int deleteByConditions(String aCondition) throws Exception {
		// Deletes every row matching a caller-written predicate and returns how many rows were
		// removed.
		StringBuffer sql = new StringBuffer(100);
		int i = 0;

		sql.append("DELETE FROM PrpJpayZB WHERE ");
		// The predicate is appended verbatim after WHERE, just as in findByConditions.
		sql.append(aCondition);

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		// Returns the update count reported by executeUpdate, so a predicate matching nothing
		// gives 0.
		i = dbManager.executeUpdate(sql.toString());
		return i;
	}

	/**
	 * 从PrpJpayZB表中返回满足Condition的总记录数
	 * 
	 * @param acondition
	 *            java.lang.String
	 * @return int
	 * @throws Exception
	 */
	public int getCount(String acondition) throws Exception {
		// Counts rows matching a raw predicate, often used alongside findByConditions to work out
		// the number of pages.
		StringBuffer sql = new StringBuffer(100);
		ResultSet resultSet = null;
		// The -1 starting value is always overwritten once the query succeeds; if it fails, the
		// exception propagates instead.
		int result = -1;
		sql.append("SELECT count(*) FROM PrpJpayZB WHERE ");
		sql.append(acondition);

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		resultSet = dbManager.executeQuery(sql.toString());
		// An aggregate count without GROUP BY always yields exactly one row, so the first row is
		// read without checking the return value of next.
		resultSet.next();
		// Reads the count from column 1; for example, 0 when no rows match.
		result = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return result;
	}
}
