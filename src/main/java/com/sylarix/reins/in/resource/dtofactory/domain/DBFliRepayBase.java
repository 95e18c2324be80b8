/*
 * Persists and reads rows of the FliRepay table through a shared DBManager, mapping each row to
 * and from a FliRepayDto of 52 fields. Every method assembles its SQL in a StringBuffer, logs a
 * readable form when debug logging is on, then hands the text to dbManager. The parameterised
 * methods call prepareStatement first, bind values by 1-based position, then execute, so the
 * statement lives inside dbManager between those calls. Column order is the contract tying the
 * methods together: insert, insertAll, findByPrimaryKey and findByConditions all use the same
 * 52-column order, and update shifts it by one because RepayNo moves to the WHERE clause.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.Collection;

/**
 * Each method runs one statement through the DBManager held here, so an instance does no
 * connection handling of its own; it relies on whatever connection and transaction state the
 * caller's DBManager already carries.
 */
public class DBFliRepayBase {

	/**
	 * Protected so subclasses can issue their own statements on the same DBManager; every method
	 * here dereferences it, so it must be set before any call.
	 */
	protected DBManager dbManager = null;

	/**
	 * One logger for the class; the debug checks below use it to skip building log strings when
	 * debug output is off.
	 */
	private static Logger logger = Logger.getLogger(DBFliRepayBase.class);

	/**
	 * Stores the given manager as is, with no null check; a null manager only fails later, with a
	 * NullPointerException on the first database call.
	 */
	public DBFliRepayBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * 插入一条信息,数据库操作失败抛出异常
	 * 
	 * @param dto
	 *            FliRepayDto
	 * @throws Exception
	 */
	public void insert(com.sylarix.reins.in.dto.domain.FliRepayDto dto)
			throws Exception {
		// The column list comes first because the debug text and the real statement share it; only
		// the VALUES part differs between them.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("INSERT INTO FliRepay (");

		sqlBuffer.append("RepayNo,");
		sqlBuffer.append("MainClaimNo,");
		sqlBuffer.append("ClaimNo,");
		sqlBuffer.append("PayNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("PolicyNo,");
		sqlBuffer.append("NoticeNo,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ReportDate,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("StartDate,");
		sqlBuffer.append("EndDate,");
		sqlBuffer.append("ItemName,");
		sqlBuffer.append("DamageDate,");
		sqlBuffer.append("DamageCode,");
		sqlBuffer.append("DamageReason,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Amount,");
		sqlBuffer.append("OutStanding,");
		sqlBuffer.append("SumPay,");
		sqlBuffer.append("SumFee,");
		sqlBuffer.append("EndCaseFlag,");
		sqlBuffer.append("EndCaseDate,");
		sqlBuffer.append("BusinessFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("MakeComCode,");
		sqlBuffer.append("CreaterCode,");
		sqlBuffer.append("CreateDate,");
		sqlBuffer.append("UpdaterCode,");
		sqlBuffer.append("UpdateDate,");
		sqlBuffer.append("SendFlag,");
		sqlBuffer.append("UnderWriteEndDate,");
		sqlBuffer.append("UnderWriteCode,");
		sqlBuffer.append("UnderWriteFlag,");
		sqlBuffer.append("ReinsureFlag,");
		sqlBuffer.append("businessnature,");
		sqlBuffer.append("policybiztype,");
		sqlBuffer.append("policytype,");
		sqlBuffer.append("businesstype1,");
		sqlBuffer.append("businesstype,");
		sqlBuffer.append("othflag,");
		
		sqlBuffer.append("businessprovince,");
		sqlBuffer.append("businesstown,");
		sqlBuffer.append("businesscounty,");
		sqlBuffer.append("businessareaname,");
		// Flag is the 52nd and last column, so it ends with a space instead of a comma, keeping
		// the closing parenthesis valid SQL.
		sqlBuffer.append("Flag ");

		sqlBuffer.append(") ");

		// The debug text inlines the dto's values in quotes so a log reader can see the row; it is
		// only logged and never executed, so its quoting has no effect on what reaches the
		// database.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSqlBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugSqlBuffer.append(sqlBuffer.toString());
			debugSqlBuffer.append("VALUES(");

			debugSqlBuffer.append("'").append(dto.getRepayNo()).append("',");
			debugSqlBuffer.append("'").append(dto.getMainClaimNo()).append("',");
			debugSqlBuffer.append("'").append(dto.getClaimNo()).append("',");
			debugSqlBuffer.append("'").append(dto.getPayNo()).append("',");
			// DangerNo is bound with setInt below, so the readable form leaves it unquoted, as it
			// does for the four double amounts further on.
			debugSqlBuffer.append("").append(dto.getDangerNo()).append(",");
			debugSqlBuffer.append("'").append(dto.getRepolicyNo()).append("',");
			debugSqlBuffer.append("'").append(dto.getPolicyNo()).append("',");
			debugSqlBuffer.append("'").append(dto.getNoticeNo()).append("',");
			debugSqlBuffer.append("'").append(dto.getClassCode()).append("',");
			debugSqlBuffer.append("'").append(dto.getRiskCode()).append("',");
			debugSqlBuffer.append("'").append(dto.getComCode()).append("',");
			debugSqlBuffer.append("'").append(dto.getComName()).append("',");
			debugSqlBuffer.append("'").append(dto.getUwYear()).append("',");
			debugSqlBuffer.append("'").append(dto.getReportDate()).append("',");
			debugSqlBuffer.append("'").append(dto.getInsuredName()).append("',");
			debugSqlBuffer.append("'").append(dto.getStartDate()).append("',");
			debugSqlBuffer.append("'").append(dto.getEndDate()).append("',");
			debugSqlBuffer.append("'").append(dto.getItemName()).append("',");
			debugSqlBuffer.append("'").append(dto.getDamageDate()).append("',");
			debugSqlBuffer.append("'").append(dto.getDamageCode()).append("',");
			debugSqlBuffer.append("'").append(dto.getDamageReason()).append("',");
			debugSqlBuffer.append("'").append(dto.getCurrency()).append("',");
			debugSqlBuffer.append("").append(dto.getAmount()).append(",");
			debugSqlBuffer.append("").append(dto.getOutStanding()).append(",");
			debugSqlBuffer.append("").append(dto.getSumPay()).append(",");
			debugSqlBuffer.append("").append(dto.getSumFee()).append(",");
			debugSqlBuffer.append("'").append(dto.getEndCaseFlag()).append("',");
			debugSqlBuffer.append("'").append(dto.getEndCaseDate()).append("',");
			debugSqlBuffer.append("'").append(dto.getBusinessFlag()).append("',");
			debugSqlBuffer.append("'").append(dto.getReinsType()).append("',");
			debugSqlBuffer.append("'").append(dto.getRemarks()).append("',");
			debugSqlBuffer.append("'").append(dto.getMakeComCode()).append("',");
			debugSqlBuffer.append("'").append(dto.getCreaterCode()).append("',");
			debugSqlBuffer.append("'").append(dto.getCreateDate()).append("',");
			debugSqlBuffer.append("'").append(dto.getUpdaterCode()).append("',");
			debugSqlBuffer.append("'").append(dto.getUpdateDate()).append("',");
			debugSqlBuffer.append("'").append(dto.getSendFlag()).append("',");
			debugSqlBuffer.append("'").append(dto.getUnderWriteEndDate()).append("',");
			debugSqlBuffer.append("'").append(dto.getUnderWriteCode()).append("',");
			debugSqlBuffer.append("'").append(dto.getUnderWriteFlag()).append("',");
			debugSqlBuffer.append("'").append(dto.getReinsureFlag()).append("',");
			// The readable VALUES list closes here with Flag; the real statement's bindings below
			// are what define the stored row.
			debugSqlBuffer.append("'").append(dto.getFlag()).append("')");

			logger.debug(debugSqlBuffer.toString());
		}

		// Four groups of 13 placeholders give 52, which must equal the 52 columns listed above;
		// adding a column means adding a placeholder here and a matching bind call below.
		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,"
				+ "?,?,?,?,?,?,?,?,?,?,?,?,?,"
				+ "?,?,?,?,?,?,?,?,?,?,?,?,?,"
				+ "?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Preparing must come before any set call, because the setters carry no statement handle
		// and act on the one dbManager now holds.
		dbManager.prepareStatement(sqlBuffer.toString());

		// Each index is the column's 1-based position in the INSERT list, so RepayNo is 1,
		// MainClaimNo is 2, and so on down to Flag at 52.
		dbManager.setString(1, dto.getRepayNo());
		dbManager.setString(2, dto.getMainClaimNo());
		dbManager.setString(3, dto.getClaimNo());
		dbManager.setString(4, dto.getPayNo());
		// DangerNo is the only integer column; binding it with setString instead would change the
		// type the driver sends.
		dbManager.setInt(5, dto.getDangerNo());
		dbManager.setString(6, dto.getRepolicyNo());
		dbManager.setString(7, dto.getPolicyNo());
		dbManager.setString(8, dto.getNoticeNo());
		dbManager.setString(9, dto.getClassCode());
		dbManager.setString(10, dto.getRiskCode());
		dbManager.setString(11, dto.getComCode());
		dbManager.setString(12, dto.getComName());
		dbManager.setString(13, dto.getUwYear());
		// Date columns go through setDateTime, and the same helper is used for every date field in
		// this class.
		dbManager.setDateTime(14, dto.getReportDate());
		dbManager.setString(15, dto.getInsuredName());
		dbManager.setDateTime(16, dto.getStartDate());
		dbManager.setDateTime(17, dto.getEndDate());
		dbManager.setString(18, dto.getItemName());
		dbManager.setDateTime(19, dto.getDamageDate());
		dbManager.setString(20, dto.getDamageCode());
		dbManager.setString(21, dto.getDamageReason());
		dbManager.setString(22, dto.getCurrency());
		// Amount, OutStanding, SumPay and SumFee at positions 23 to 26 are the only double
		// columns.
		dbManager.setDouble(23, dto.getAmount());
		dbManager.setDouble(24, dto.getOutStanding());
		dbManager.setDouble(25, dto.getSumPay());
		dbManager.setDouble(26, dto.getSumFee());
		dbManager.setString(27, dto.getEndCaseFlag());
		dbManager.setDateTime(28, dto.getEndCaseDate());
		dbManager.setString(29, dto.getBusinessFlag());
		dbManager.setString(30, dto.getReinsType());
		dbManager.setString(31, dto.getRemarks());
		dbManager.setString(32, dto.getMakeComCode());
		dbManager.setString(33, dto.getCreaterCode());
		dbManager.setDateTime(34, dto.getCreateDate());
		dbManager.setString(35, dto.getUpdaterCode());
		dbManager.setDateTime(36, dto.getUpdateDate());
		dbManager.setString(37, dto.getSendFlag());
		dbManager.setDateTime(38, dto.getUnderWriteEndDate());
		dbManager.setString(39, dto.getUnderWriteCode());
		dbManager.setString(40, dto.getUnderWriteFlag());
		dbManager.setString(41, dto.getReinsureFlag());
		// Positions 42 to 52 bind the lower-case columns in the same order they appear in the
		// INSERT list; swapping two lines here would silently store each value in the other
		// column.
		dbManager.setString(42, dto.getBusinessNature());
		dbManager.setString(43, dto.getPolicyBizType());
		dbManager.setString(44, dto.getPolicyType());
		dbManager.setString(45, dto.getBusinessType1());
		dbManager.setString(46, dto.getBusinessType());
		dbManager.setString(47, dto.getOthFlag());
		dbManager.setString(48, dto.getBusinessProvince());
		dbManager.setString(49, dto.getBusinessTown());
		dbManager.setString(50, dto.getBusinessCounty());
		dbManager.setString(51, dto.getBusinessAreaName());
		dbManager.setString(52, dto.getFlag());

		// Runs the single prepared insert; an existing row with the same key or a binding mismatch
		// surfaces as the exception this method declares.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 批量插入信息,数据库操作失败抛出异常
	 * 
	 * @param coll
	 *            Collection collection of FliRepayDto
	 * @throws Exception
	 */
	public void insertAll(java.util.Collection coll) throws Exception {
		// Builds the same 52-column INSERT as insert, so a column change has to be made in both
		// methods.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("INSERT INTO FliRepay (");

		sqlBuffer.append("RepayNo,");
		sqlBuffer.append("MainClaimNo,");
		sqlBuffer.append("ClaimNo,");
		sqlBuffer.append("PayNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("PolicyNo,");
		sqlBuffer.append("NoticeNo,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ReportDate,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("StartDate,");
		sqlBuffer.append("EndDate,");
		sqlBuffer.append("ItemName,");
		sqlBuffer.append("DamageDate,");
		sqlBuffer.append("DamageCode,");
		sqlBuffer.append("DamageReason,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Amount,");
		sqlBuffer.append("OutStanding,");
		sqlBuffer.append("SumPay,");
		sqlBuffer.append("SumFee,");
		sqlBuffer.append("EndCaseFlag,");
		sqlBuffer.append("EndCaseDate,");
		sqlBuffer.append("BusinessFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("MakeComCode,");
		sqlBuffer.append("CreaterCode,");
		sqlBuffer.append("CreateDate,");
		sqlBuffer.append("UpdaterCode,");
		sqlBuffer.append("UpdateDate,");
		sqlBuffer.append("SendFlag,");
		sqlBuffer.append("UnderWriteEndDate,");
		sqlBuffer.append("UnderWriteCode,");
		sqlBuffer.append("UnderWriteFlag,");
		sqlBuffer.append("ReinsureFlag,");
		sqlBuffer.append("businessnature,");
		sqlBuffer.append("policybiztype,");
		sqlBuffer.append("policytype,");
		sqlBuffer.append("businesstype1,");
		sqlBuffer.append("businesstype,");
		sqlBuffer.append("othflag,");
		
		sqlBuffer.append("businessprovince,");
		sqlBuffer.append("businesstown,");
		sqlBuffer.append("businesscounty,");
		sqlBuffer.append("businessareaname,");
		sqlBuffer.append("Flag ");

		sqlBuffer.append(") ");

		sqlBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,"
				+ "?,?,?,?,?,?,?,?,?,?,?,?,?,"
				+ "?,?,?,?,?,?,?,?,?,?,?,?,?,"
				+ "?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Only the placeholder form is logged, once, because the values change per row and are
		// never inlined here.
		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		// Prepared once outside the loop; every row then reuses this statement, which keeps
		// per-row work to binding alone.
		dbManager.prepareStatement(sqlBuffer.toString());

		// A null collection fails here with a NullPointerException before anything is queued.
		java.util.Iterator iterator = coll.iterator();
		com.sylarix.reins.in.dto.domain.FliRepayDto tDto = null;
		while (iterator.hasNext()) {
			// Every element must be a FliRepayDto; any other type throws ClassCastException at
			// this cast, after earlier rows have already been queued.
			tDto = (com.sylarix.reins.in.dto.domain.FliRepayDto) iterator.next();

			// All 52 parameters are rebound for every row, so no value carries over from the
			// previous element.
			dbManager.setString(1, tDto.getRepayNo());
			dbManager.setString(2, tDto.getMainClaimNo());
			dbManager.setString(3, tDto.getClaimNo());
			dbManager.setString(4, tDto.getPayNo());
			dbManager.setInt(5, tDto.getDangerNo());
			dbManager.setString(6, tDto.getRepolicyNo());
			dbManager.setString(7, tDto.getPolicyNo());
			dbManager.setString(8, tDto.getNoticeNo());
			dbManager.setString(9, tDto.getClassCode());
			dbManager.setString(10, tDto.getRiskCode());
			dbManager.setString(11, tDto.getComCode());
			dbManager.setString(12, tDto.getComName());
			dbManager.setString(13, tDto.getUwYear());
			dbManager.setDateTime(14, tDto.getReportDate());
			dbManager.setString(15, tDto.getInsuredName());
			dbManager.setDateTime(16, tDto.getStartDate());
			dbManager.setDateTime(17, tDto.getEndDate());
			dbManager.setString(18, tDto.getItemName());
			dbManager.setDateTime(19, tDto.getDamageDate());
			dbManager.setString(20, tDto.getDamageCode());
			dbManager.setString(21, tDto.getDamageReason());
			dbManager.setString(22, tDto.getCurrency());
			dbManager.setDouble(23, tDto.getAmount());
			dbManager.setDouble(24, tDto.getOutStanding());
			dbManager.setDouble(25, tDto.getSumPay());
			dbManager.setDouble(26, tDto.getSumFee());
			dbManager.setString(27, tDto.getEndCaseFlag());
			dbManager.setDateTime(28, tDto.getEndCaseDate());
			dbManager.setString(29, tDto.getBusinessFlag());
			dbManager.setString(30, tDto.getReinsType());
			dbManager.setString(31, tDto.getRemarks());
			dbManager.setString(32, tDto.getMakeComCode());
			dbManager.setString(33, tDto.getCreaterCode());
			dbManager.setDateTime(34, tDto.getCreateDate());
			dbManager.setString(35, tDto.getUpdaterCode());
			dbManager.setDateTime(36, tDto.getUpdateDate());
			dbManager.setString(37, tDto.getSendFlag());
			dbManager.setDateTime(38, tDto.getUnderWriteEndDate());
			dbManager.setString(39, tDto.getUnderWriteCode());
			dbManager.setString(40, tDto.getUnderWriteFlag());
			dbManager.setString(41, tDto.getReinsureFlag());
			dbManager.setString(42, tDto.getBusinessNature());
			dbManager.setString(43, tDto.getPolicyBizType());
			dbManager.setString(44, tDto.getPolicyType());
			dbManager.setString(45, tDto.getBusinessType1());
			dbManager.setString(46, tDto.getBusinessType());
			dbManager.setString(47, tDto.getOthFlag());
			
			dbManager.setString(48, tDto.getBusinessProvince());
			dbManager.setString(49, tDto.getBusinessTown());
			dbManager.setString(50, tDto.getBusinessCounty());
			
			dbManager.setString(51, tDto.getBusinessAreaName());
			dbManager.setString(52, tDto.getFlag());

			// Queues the current bindings as one row of the batch; nothing is written until the
			// batch runs.
			dbManager.addBatch();
		}

		// Runs the whole batch once after the loop; it is still called when the collection is
		// empty, so no addBatch has happened and the outcome then rests on DBManager.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * 按照RepayNo删除一条信息,数据库操作失败抛出异常
	 * 
	 * @param RepayNo
	 *            String
	 * @throws Exception
	 */
	public void delete(String RepayNo) throws Exception {
		// Removes the row whose RepayNo equals the argument, binding the key instead of inlining
		// it into the SQL.
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("DELETE FROM FliRepay ");

		// The logged form shows the key in quotes for reading; the executed form below uses a
		// placeholder.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSqlBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugSqlBuffer.append(sqlBuffer.toString());
			debugSqlBuffer.append("WHERE ");
			debugSqlBuffer.append("RepayNo=").append("'").append(RepayNo)
					.append("'");

			logger.debug(debugSqlBuffer.toString());
		}

		sqlBuffer.append("WHERE ");

		// RepayNo is the only filter, so every row matching that value is removed.
		sqlBuffer.append("RepayNo = ?");

		dbManager.prepareStatement(sqlBuffer.toString());

		// Index 1 is the only placeholder in this statement.
		dbManager.setString(1, RepayNo);

		// The affected-row count is not returned here, so a key that matches nothing finishes
		// without any signal.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 按照RepayNo而更新所有可更新字段信息,最后更新的纪录以RepayNo来定位,
	 * 而对象dto只是提供更新的字段信息,数据库操作失败抛出异常
	 * 
	 * @param dto
	 *            FliRepayDto
	 * @throws Exception
	 */
	public void update(com.sylarix.reins.in.dto.domain.FliRepayDto dto)
			throws Exception {
		// Overwrites every non-key column of the row whose RepayNo matches the dto's RepayNo;
		// fields left null or zero in the dto are written as they are, not skipped.
		StringBuffer sqlBuffer = new StringBuffer(200);

		sqlBuffer.append("UPDATE FliRepay SET ");

		// RepayNo is left out of the SET list because it locates the row, so the key itself cannot
		// be changed by this method.
		sqlBuffer.append("MainClaimNo = ?, ");
		sqlBuffer.append("ClaimNo = ?, ");
		sqlBuffer.append("PayNo = ?, ");
		sqlBuffer.append("DangerNo = ?, ");
		sqlBuffer.append("RepolicyNo = ?, ");
		sqlBuffer.append("PolicyNo = ?, ");
		sqlBuffer.append("NoticeNo = ?, ");
		sqlBuffer.append("ClassCode = ?, ");
		sqlBuffer.append("RiskCode = ?, ");
		sqlBuffer.append("ComCode = ?, ");
		sqlBuffer.append("ComName = ?, ");
		sqlBuffer.append("UwYear = ?, ");
		sqlBuffer.append("ReportDate = ?, ");
		sqlBuffer.append("InsuredName = ?, ");
		sqlBuffer.append("StartDate = ?, ");
		sqlBuffer.append("EndDate = ?, ");
		sqlBuffer.append("ItemName = ?, ");
		sqlBuffer.append("DamageDate = ?, ");
		sqlBuffer.append("DamageCode = ?, ");
		sqlBuffer.append("DamageReason = ?, ");
		sqlBuffer.append("Currency = ?, ");
		sqlBuffer.append("Amount = ?, ");
		sqlBuffer.append("OutStanding = ?, ");
		sqlBuffer.append("SumPay = ?, ");
		sqlBuffer.append("SumFee = ?, ");
		sqlBuffer.append("EndCaseFlag = ?, ");
		sqlBuffer.append("EndCaseDate = ?, ");
		sqlBuffer.append("BusinessFlag = ?, ");
		sqlBuffer.append("ReinsType = ?, ");
		sqlBuffer.append("Remarks = ?, ");
		sqlBuffer.append("MakeComCode = ?, ");
		sqlBuffer.append("CreaterCode = ?, ");
		sqlBuffer.append("CreateDate = ?, ");
		sqlBuffer.append("UpdaterCode = ?, ");
		sqlBuffer.append("UpdateDate = ?, ");
		sqlBuffer.append("SendFlag = ?, ");
		sqlBuffer.append("UnderWriteEndDate = ?, ");
		sqlBuffer.append("UnderWriteCode = ?, ");
		sqlBuffer.append("UnderWriteFlag = ?, ");
		sqlBuffer.append("ReinsureFlag = ?, ");
		sqlBuffer.append("businessnature = ?, ");
		sqlBuffer.append("policybiztype = ?, ");
		sqlBuffer.append("policytype = ?, ");
		sqlBuffer.append("businesstype1 = ?, ");
		sqlBuffer.append("businesstype = ?, ");
		sqlBuffer.append("othflag = ?, ");
		
		sqlBuffer.append("businessprovince = ?, ");
		sqlBuffer.append("businesstown = ?, ");
		sqlBuffer.append("businesscounty = ?, ");
		sqlBuffer.append("businessareaname = ?, ");
		// Flag is the 51st and last SET column, ending without a comma so the WHERE clause can
		// follow directly.
		sqlBuffer.append("Flag = ? ");

		// The readable UPDATE is written out column by column from the dto, separately from the
		// real SQL, so editing one of them does not change the other.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSqlBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugSqlBuffer.append("UPDATE FliRepay SET ");

			debugSqlBuffer.append("MainClaimNo = '" + dto.getMainClaimNo() + "', ");
			debugSqlBuffer.append("ClaimNo = '" + dto.getClaimNo() + "', ");
			debugSqlBuffer.append("PayNo = '" + dto.getPayNo() + "', ");
			debugSqlBuffer.append("DangerNo = " + dto.getDangerNo() + ", ");
			debugSqlBuffer.append("RepolicyNo = '" + dto.getRepolicyNo() + "', ");
			debugSqlBuffer.append("PolicyNo = '" + dto.getPolicyNo() + "', ");
			debugSqlBuffer.append("NoticeNo = '" + dto.getNoticeNo() + "', ");
			debugSqlBuffer.append("ClassCode = '" + dto.getClassCode() + "', ");
			debugSqlBuffer.append("RiskCode = '" + dto.getRiskCode() + "', ");
			debugSqlBuffer.append("ComCode = '" + dto.getComCode() + "', ");
			debugSqlBuffer.append("ComName = '" + dto.getComName() + "', ");
			debugSqlBuffer.append("UwYear = '" + dto.getUwYear() + "', ");
			debugSqlBuffer.append("ReportDate = '" + dto.getReportDate() + "', ");
			debugSqlBuffer.append("InsuredName = '" + dto.getInsuredName() + "', ");
			debugSqlBuffer.append("StartDate = '" + dto.getStartDate() + "', ");
			debugSqlBuffer.append("EndDate = '" + dto.getEndDate() + "', ");
			debugSqlBuffer.append("ItemName = '" + dto.getItemName() + "', ");
			debugSqlBuffer.append("DamageDate = '" + dto.getDamageDate() + "', ");
			debugSqlBuffer.append("DamageCode = '" + dto.getDamageCode() + "', ");
			debugSqlBuffer.append("DamageReason = '" + dto.getDamageReason() + "', ");
			debugSqlBuffer.append("Currency = '" + dto.getCurrency() + "', ");
			debugSqlBuffer.append("Amount = " + dto.getAmount() + ", ");
			debugSqlBuffer.append("OutStanding = " + dto.getOutStanding() + ", ");
			debugSqlBuffer.append("SumPay = " + dto.getSumPay() + ", ");
			debugSqlBuffer.append("SumFee = " + dto.getSumFee() + ", ");
			debugSqlBuffer.append("EndCaseFlag = '" + dto.getEndCaseFlag() + "', ");
			debugSqlBuffer.append("EndCaseDate = '" + dto.getEndCaseDate() + "', ");
			debugSqlBuffer.append("BusinessFlag = '" + dto.getBusinessFlag() + "', ");
			debugSqlBuffer.append("ReinsType = '" + dto.getReinsType() + "', ");
			debugSqlBuffer.append("Remarks = '" + dto.getRemarks() + "', ");
			debugSqlBuffer.append("MakeComCode = '" + dto.getMakeComCode() + "', ");
			debugSqlBuffer.append("CreaterCode = '" + dto.getCreaterCode() + "', ");
			debugSqlBuffer.append("CreateDate = '" + dto.getCreateDate() + "', ");
			debugSqlBuffer.append("UpdaterCode = '" + dto.getUpdaterCode() + "', ");
			debugSqlBuffer.append("UpdateDate = '" + dto.getUpdateDate() + "', ");
			debugSqlBuffer.append("SendFlag = '" + dto.getSendFlag() + "', ");
			debugSqlBuffer.append("UnderWriteEndDate = '"
					+ dto.getUnderWriteEndDate() + "', ");
			debugSqlBuffer.append("UnderWriteCode = '" + dto.getUnderWriteCode()
					+ "', ");
			debugSqlBuffer.append("UnderWriteFlag = '" + dto.getUnderWriteFlag()
					+ "', ");
			debugSqlBuffer.append("ReinsureFlag = '" + dto.getReinsureFlag()
					+ "', ");
			debugSqlBuffer.append("Flag = '" + dto.getFlag() + "' ");

			// The logged WHERE shows the key that the final binding below supplies.
			debugSqlBuffer.append("WHERE ");
			debugSqlBuffer.append("RepayNo=").append("'").append(dto.getRepayNo())
					.append("'");

			logger.debug(debugSqlBuffer.toString());
		}

		sqlBuffer.append("WHERE ");

		// The key placeholder comes after all 51 SET placeholders, making it parameter 52.
		sqlBuffer.append("RepayNo = ?");

		// As in insert, the statement must be prepared before the setters below, which act on
		// dbManager's current statement.
		dbManager.prepareStatement(sqlBuffer.toString());

		// Indexes here run one lower than in insert: MainClaimNo is 1 instead of 2, because
		// RepayNo is absent from the SET list.
		dbManager.setString(1, dto.getMainClaimNo());
		dbManager.setString(2, dto.getClaimNo());
		dbManager.setString(3, dto.getPayNo());
		// DangerNo, position 4 in this statement, is again the only integer binding.
		dbManager.setInt(4, dto.getDangerNo());
		dbManager.setString(5, dto.getRepolicyNo());
		dbManager.setString(6, dto.getPolicyNo());
		dbManager.setString(7, dto.getNoticeNo());
		dbManager.setString(8, dto.getClassCode());
		dbManager.setString(9, dto.getRiskCode());
		dbManager.setString(10, dto.getComCode());
		dbManager.setString(11, dto.getComName());
		dbManager.setString(12, dto.getUwYear());
		dbManager.setDateTime(13, dto.getReportDate());
		dbManager.setString(14, dto.getInsuredName());
		dbManager.setDateTime(15, dto.getStartDate());
		dbManager.setDateTime(16, dto.getEndDate());
		dbManager.setString(17, dto.getItemName());
		dbManager.setDateTime(18, dto.getDamageDate());
		dbManager.setString(19, dto.getDamageCode());
		dbManager.setString(20, dto.getDamageReason());
		dbManager.setString(21, dto.getCurrency());
		// The four double amounts sit at 22 to 25 here, one below their positions in insert.
		dbManager.setDouble(22, dto.getAmount());
		dbManager.setDouble(23, dto.getOutStanding());
		dbManager.setDouble(24, dto.getSumPay());
		dbManager.setDouble(25, dto.getSumFee());
		dbManager.setString(26, dto.getEndCaseFlag());
		dbManager.setDateTime(27, dto.getEndCaseDate());
		dbManager.setString(28, dto.getBusinessFlag());
		dbManager.setString(29, dto.getReinsType());
		dbManager.setString(30, dto.getRemarks());
		dbManager.setString(31, dto.getMakeComCode());
		dbManager.setString(32, dto.getCreaterCode());
		dbManager.setDateTime(33, dto.getCreateDate());
		dbManager.setString(34, dto.getUpdaterCode());
		dbManager.setDateTime(35, dto.getUpdateDate());
		dbManager.setString(36, dto.getSendFlag());
		dbManager.setDateTime(37, dto.getUnderWriteEndDate());
		dbManager.setString(38, dto.getUnderWriteCode());
		dbManager.setString(39, dto.getUnderWriteFlag());
		dbManager.setString(40, dto.getReinsureFlag());
		
		dbManager.setString(41, dto.getBusinessNature());
		dbManager.setString(42, dto.getPolicyBizType());
		dbManager.setString(43, dto.getPolicyType());
		dbManager.setString(44, dto.getBusinessType1());
		dbManager.setString(45, dto.getBusinessType());
		dbManager.setString(46, dto.getOthFlag());
		
		dbManager.setString(47, dto.getBusinessProvince());
		dbManager.setString(48, dto.getBusinessTown());
		dbManager.setString(49, dto.getBusinessCounty());
		
		dbManager.setString(50, dto.getBusinessAreaName());
		
		// Flag is bound at 51, the last SET placeholder.
		dbManager.setString(51, dto.getFlag());
		// The dto's RepayNo fills the WHERE placeholder at 52 and selects which row is changed.
		dbManager.setString(52, dto.getRepayNo());

		// If no row has that RepayNo, nothing is changed and no count is returned.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 按照RepayNo进行查询,返回FliRepayDto对象,如果没有找到,返回null,
	 * 数据库操作失败抛出异常
	 * 
	 * @param RepayNo
	 *            String
	 * @throws Exception
	 * @return FliRepayDto
	 */
	public com.sylarix.reins.in.dto.domain.FliRepayDto findByPrimaryKey(String RepayNo)
			throws Exception {
		// Selects the same 52 columns in the same order as insert, so result column numbers match
		// the insert's parameter numbers.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");

		sqlBuffer.append("RepayNo,");
		sqlBuffer.append("MainClaimNo,");
		sqlBuffer.append("ClaimNo,");
		sqlBuffer.append("PayNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("PolicyNo,");
		sqlBuffer.append("NoticeNo,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ReportDate,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("StartDate,");
		sqlBuffer.append("EndDate,");
		sqlBuffer.append("ItemName,");
		sqlBuffer.append("DamageDate,");
		sqlBuffer.append("DamageCode,");
		sqlBuffer.append("DamageReason,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Amount,");
		sqlBuffer.append("OutStanding,");
		sqlBuffer.append("SumPay,");
		sqlBuffer.append("SumFee,");
		sqlBuffer.append("EndCaseFlag,");
		sqlBuffer.append("EndCaseDate,");
		sqlBuffer.append("BusinessFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("MakeComCode,");
		sqlBuffer.append("CreaterCode,");
		sqlBuffer.append("CreateDate,");
		sqlBuffer.append("UpdaterCode,");
		sqlBuffer.append("UpdateDate,");
		sqlBuffer.append("SendFlag,");
		sqlBuffer.append("UnderWriteEndDate,");
		sqlBuffer.append("UnderWriteCode,");
		sqlBuffer.append("UnderWriteFlag,");
		sqlBuffer.append("ReinsureFlag,");
		sqlBuffer.append("businessnature,");
		sqlBuffer.append("policybiztype,");
		sqlBuffer.append("policytype,");
		sqlBuffer.append("businesstype1,");
		sqlBuffer.append("businesstype,");
		sqlBuffer.append("othflag,");
		
		sqlBuffer.append("businessprovince,");
		sqlBuffer.append("businesstown,");
		sqlBuffer.append("businesscounty,");
		sqlBuffer.append("businessareaname,");
		sqlBuffer.append("Flag ");

		// The trailing space lets the WHERE clause below attach cleanly.
		sqlBuffer.append("FROM FliRepay ");

		if (logger.isDebugEnabled()) {
			StringBuffer debugSqlBuffer = new StringBuffer(sqlBuffer.length() * 4);
			debugSqlBuffer.append(sqlBuffer.toString());
			debugSqlBuffer.append("WHERE ");
			debugSqlBuffer.append("RepayNo=").append("'").append(RepayNo)
					.append("'");

			logger.debug(debugSqlBuffer.toString());
		}

		sqlBuffer.append("WHERE ");

		sqlBuffer.append("RepayNo = ?");

		dbManager.prepareStatement(sqlBuffer.toString());

		dbManager.setString(1, RepayNo);

		// The key is bound as a parameter, so its value is never part of the SQL text.
		ResultSet resultSet = dbManager.executePreparedQuery();

		// Stays null unless a row is found, which is the not-found result the caller receives.
		com.sylarix.reins.in.dto.domain.FliRepayDto dto = null;

		// Only the first row is read; if more than one row shared the key, the rest would be
		// ignored.
		if (resultSet.next()) {
			dto = new com.sylarix.reins.in.dto.domain.FliRepayDto();
			// Each getter reads the column at the given 1-based position of the SELECT list above.
			dto.setRepayNo(dbManager.getString(resultSet, 1));
			dto.setMainClaimNo(dbManager.getString(resultSet, 2));
			dto.setClaimNo(dbManager.getString(resultSet, 3));
			dto.setPayNo(dbManager.getString(resultSet, 4));
			// DangerNo is read with getInt to match the setInt used when writing it.
			dto.setDangerNo(dbManager.getInt(resultSet, 5));
			dto.setRepolicyNo(dbManager.getString(resultSet, 6));
			dto.setPolicyNo(dbManager.getString(resultSet, 7));
			dto.setNoticeNo(dbManager.getString(resultSet, 8));
			dto.setClassCode(dbManager.getString(resultSet, 9));
			dto.setRiskCode(dbManager.getString(resultSet, 10));
			dto.setComCode(dbManager.getString(resultSet, 11));
			dto.setComName(dbManager.getString(resultSet, 12));
			dto.setUwYear(dbManager.getString(resultSet, 13));
			// Every date column is read through getDateTime with the same leading argument 13,
			// paired with the column position as the second argument.
			dto.setReportDate(dbManager.getDateTime(resultSet, 13, 14));
			dto.setInsuredName(dbManager.getString(resultSet, 15));
			dto.setStartDate(dbManager.getDateTime(resultSet, 13, 16));
			dto.setEndDate(dbManager.getDateTime(resultSet, 13, 17));
			dto.setItemName(dbManager.getString(resultSet, 18));
			dto.setDamageDate(dbManager.getDateTime(resultSet, 13, 19));
			dto.setDamageCode(dbManager.getString(resultSet, 20));
			dto.setDamageReason(dbManager.getString(resultSet, 21));
			dto.setCurrency(dbManager.getString(resultSet, 22));
			// The four amounts at 23 to 26 are read as doubles, mirroring setDouble on write.
			dto.setAmount(dbManager.getDouble(resultSet, 23));
			dto.setOutStanding(dbManager.getDouble(resultSet, 24));
			dto.setSumPay(dbManager.getDouble(resultSet, 25));
			dto.setSumFee(dbManager.getDouble(resultSet, 26));
			dto.setEndCaseFlag(dbManager.getString(resultSet, 27));
			dto.setEndCaseDate(dbManager.getDateTime(resultSet, 13, 28));
			dto.setBusinessFlag(dbManager.getString(resultSet, 29));
			dto.setReinsType(dbManager.getString(resultSet, 30));
			dto.setRemarks(dbManager.getString(resultSet, 31));
			dto.setMakeComCode(dbManager.getString(resultSet, 32));
			dto.setCreaterCode(dbManager.getString(resultSet, 33));
			dto.setCreateDate(dbManager.getDateTime(resultSet, 13, 34));
			dto.setUpdaterCode(dbManager.getString(resultSet, 35));
			dto.setUpdateDate(dbManager.getDateTime(resultSet, 13, 36));
			dto.setSendFlag(dbManager.getString(resultSet, 37));
			dto.setUnderWriteEndDate(dbManager.getDateTime(resultSet, 13, 38));
			dto.setUnderWriteCode(dbManager.getString(resultSet, 39));
			dto.setUnderWriteFlag(dbManager.getString(resultSet, 40));
			dto.setReinsureFlag(dbManager.getString(resultSet, 41));
			dto.setBusinessNature(dbManager.getString(resultSet, 42));
			dto.setPolicyBizType(dbManager.getString(resultSet, 43));
			dto.setPolicyType(dbManager.getString(resultSet, 44));
			dto.setBusinessType1(dbManager.getString(resultSet, 45));
			dto.setBusinessType(dbManager.getString(resultSet, 46));
			dto.setOthFlag(dbManager.getString(resultSet, 47));
			
			dto.setBusinessProvince(dbManager.getString(resultSet, 48));
			dto.setBusinessTown(dbManager.getString(resultSet, 49));
			dto.setBusinessCounty(dbManager.getString(resultSet, 50));
			
			dto.setBusinessAreaName(dbManager.getString(resultSet, 51));
			dto.setFlag(dbManager.getString(resultSet, 52));
		}

		// Closed after the single read; the dto already holds copies of the column values it
		// needs.
		resultSet.close();

		return dto;
	}

	/**
	 * 按照条件进行查询,返回Collection对象,如果没有找到,返回size为0的Collection对象,
	 * 数据库操作失败抛出异常
	 * 
	 * @param conditionSql
	 *            String
	 * @throws Exception
	 * @return Collection
	 */
	public Collection findByConditions(String conditionSql, int start, int count)
			throws Exception {
		// Returns one page of matching rows: start is a 1-based page number and count the page
		// size, with start of 0 or less meaning no paging.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");

		sqlBuffer.append("RepayNo,");
		sqlBuffer.append("MainClaimNo,");
		sqlBuffer.append("ClaimNo,");
		sqlBuffer.append("PayNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("PolicyNo,");
		sqlBuffer.append("NoticeNo,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ReportDate,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("StartDate,");
		sqlBuffer.append("EndDate,");
		sqlBuffer.append("ItemName,");
		sqlBuffer.append("DamageDate,");
		sqlBuffer.append("DamageCode,");
		sqlBuffer.append("DamageReason,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Amount,");
		sqlBuffer.append("OutStanding,");
		sqlBuffer.append("SumPay,");
		sqlBuffer.append("SumFee,");
		sqlBuffer.append("EndCaseFlag,");
		sqlBuffer.append("EndCaseDate,");
		sqlBuffer.append("BusinessFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("MakeComCode,");
		sqlBuffer.append("CreaterCode,");
		sqlBuffer.append("CreateDate,");
		sqlBuffer.append("UpdaterCode,");
		sqlBuffer.append("UpdateDate,");
		sqlBuffer.append("SendFlag,");
		sqlBuffer.append("UnderWriteEndDate,");
		sqlBuffer.append("UnderWriteCode,");
		sqlBuffer.append("UnderWriteFlag,");
		sqlBuffer.append("ReinsureFlag,");
		sqlBuffer.append("businessnature,");
		sqlBuffer.append("policybiztype,");
		sqlBuffer.append("policytype,");
		sqlBuffer.append("businesstype1,");
		sqlBuffer.append("businesstype,");
		sqlBuffer.append("othflag,");
		
		sqlBuffer.append("businessprovince,");
		sqlBuffer.append("businesstown,");
		sqlBuffer.append("businesscounty,");
		sqlBuffer.append("businessareaname,");
		sqlBuffer.append("Flag ");

		// conditionSql is appended verbatim after WHERE, so the caller supplies the whole
		// predicate, and whatever row order the statement yields decides which rows fall on each
		// page.
		sqlBuffer.append("FROM FliRepay WHERE ");
		sqlBuffer.append(conditionSql);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		// Run as a plain query, since there are no placeholders to bind.
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());

		// Counts rows read after any skipping, to stop once a page is full.
		int i = 0;

		// Skips the rows of earlier pages; for start 3 and count 10 it moves past 10 * (3 - 1) =
		// 20 rows, so the loop begins at row 21. Page 1 needs no skip.
		if (start > 1) {
			dbManager.locate(resultSet, count * (start - 1));
		}

		// Sized to count as an initial capacity only; with count 0 the list still grows as rows
		// are added.
		java.util.Collection coll = new java.util.ArrayList(count);

		com.sylarix.reins.in.dto.domain.FliRepayDto dto = null;

		// Each pass reads the next row until rows run out or the page limit below is hit.
		while (resultSet.next()) {
			i++;

			// The limit applies only when start is positive: for start 3 and count 10, the 11th
			// row read makes i 11 and ends the page. With start 0 all rows are returned; with
			// start positive and count 0 the first row breaks at once, giving an empty list.
			if (start > 0 && i > count) {
				break;
			}

			// A fresh dto per row, so each element of the result is a separate object.
			dto = new com.sylarix.reins.in.dto.domain.FliRepayDto();

			// Column positions match the SELECT list, exactly as in findByPrimaryKey.
			dto.setRepayNo(dbManager.getString(resultSet, 1));
			dto.setMainClaimNo(dbManager.getString(resultSet, 2));
			dto.setClaimNo(dbManager.getString(resultSet, 3));
			dto.setPayNo(dbManager.getString(resultSet, 4));
			dto.setDangerNo(dbManager.getInt(resultSet, 5));
			dto.setRepolicyNo(dbManager.getString(resultSet, 6));
			dto.setPolicyNo(dbManager.getString(resultSet, 7));
			dto.setNoticeNo(dbManager.getString(resultSet, 8));
			dto.setClassCode(dbManager.getString(resultSet, 9));
			dto.setRiskCode(dbManager.getString(resultSet, 10));
			dto.setComCode(dbManager.getString(resultSet, 11));
			dto.setComName(dbManager.getString(resultSet, 12));
			dto.setUwYear(dbManager.getString(resultSet, 13));
			dto.setReportDate(dbManager.getDateTime(resultSet, 13, 14));
			dto.setInsuredName(dbManager.getString(resultSet, 15));
			dto.setStartDate(dbManager.getDateTime(resultSet, 13, 16));
			dto.setEndDate(dbManager.getDateTime(resultSet, 13, 17));
			dto.setItemName(dbManager.getString(resultSet, 18));
			dto.setDamageDate(dbManager.getDateTime(resultSet, 13, 19));
			dto.setDamageCode(dbManager.getString(resultSet, 20));
			dto.setDamageReason(dbManager.getString(resultSet, 21));
			dto.setCurrency(dbManager.getString(resultSet, 22));
			dto.setAmount(dbManager.getDouble(resultSet, 23));
			dto.setOutStanding(dbManager.getDouble(resultSet, 24));
			dto.setSumPay(dbManager.getDouble(resultSet, 25));
			dto.setSumFee(dbManager.getDouble(resultSet, 26));
			dto.setEndCaseFlag(dbManager.getString(resultSet, 27));
			dto.setEndCaseDate(dbManager.getDateTime(resultSet, 13, 28));
			dto.setBusinessFlag(dbManager.getString(resultSet, 29));
			dto.setReinsType(dbManager.getString(resultSet, 30));
			dto.setRemarks(dbManager.getString(resultSet, 31));
			dto.setMakeComCode(dbManager.getString(resultSet, 32));
			dto.setCreaterCode(dbManager.getString(resultSet, 33));
			dto.setCreateDate(dbManager.getDateTime(resultSet, 13, 34));
			dto.setUpdaterCode(dbManager.getString(resultSet, 35));
			dto.setUpdateDate(dbManager.getDateTime(resultSet, 13, 36));
			dto.setSendFlag(dbManager.getString(resultSet, 37));
			dto.setUnderWriteEndDate(dbManager.getDateTime(resultSet, 13, 38));
			dto.setUnderWriteCode(dbManager.getString(resultSet, 39));
			dto.setUnderWriteFlag(dbManager.getString(resultSet, 40));
			dto.setReinsureFlag(dbManager.getString(resultSet, 41));
			
			dto.setBusinessNature(dbManager.getString(resultSet, 42));
			dto.setPolicyBizType(dbManager.getString(resultSet, 43));
			dto.setPolicyType(dbManager.getString(resultSet, 44));
			dto.setBusinessType1(dbManager.getString(resultSet, 45));
			dto.setBusinessType(dbManager.getString(resultSet, 46));
			dto.setOthFlag(dbManager.getString(resultSet, 47));
					
			dto.setBusinessProvince(dbManager.getString(resultSet, 48));
			dto.setBusinessTown(dbManager.getString(resultSet, 49));
			dto.setBusinessCounty(dbManager.getString(resultSet, 50));
					
			dto.setBusinessAreaName(dbManager.getString(resultSet, 51));
			
			dto.setFlag(dbManager.getString(resultSet, 52));

			// Rows are appended in the order the result set returns them.
			coll.add(dto);
		}

		// Closed once the loop ends, whether it ended by running out of rows or by reaching the
		// page limit.
		resultSet.close();

		return coll;
	}

	/**
	 * 按照条件进行查询,返回Collection对象,如果没有找到,返回size为0的Collection对象,
	 * 数据库操作失败抛出异常
	 * 
	 * @param conditionSql
	 *            String
	 * @throws Exception
	 * @return Collection
	 */
	public Collection findByConditions(String conditionSql) throws Exception {
		// Passing start 0 and count 0 skips no rows and sets no limit, so every matching row is
		// returned.
		return findByConditions(conditionSql, 0, 0);
	}

	/**
	 * 按照条件删除,返回删除的数量,数据库操作失败抛出异常
	 * 
	 * @param conditionSql
	 *            String
	 * @throws Exception
	 * @return int -- 删除的数量
	 */
	public int deleteByConditions(String conditionSql) throws Exception {
		// Removes every row matching the caller's predicate in one statement.
		StringBuffer sqlBuffer = new StringBuffer(100);

		sqlBuffer.append("DELETE FROM FliRepay WHERE ");
		// The predicate is appended as given, so it decides how many rows are removed.
		sqlBuffer.append(conditionSql);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		// The count comes from executeUpdate, the number of rows the delete affected; 0 means
		// nothing matched.
		int tDeleteCount = dbManager.executeUpdate(sqlBuffer.toString());

		return tDeleteCount;
	}

	/**
	 * 按照条件进行统计个数,数据库操作失败抛出异常
	 * 
	 * @param conditionSql
	 *            String
	 * @throws Exception
	 * @return int
	 */
	public int getCount(String conditionSql) throws Exception {
		// Starts at -1, but it is always overwritten by the value read below before being
		// returned.
		int tCount = -1;

		StringBuffer sqlBuffer = new StringBuffer(100);

		// count(*) with no GROUP BY returns exactly one row, even when nothing matches, in which
		// case it holds 0.
		sqlBuffer.append("SELECT count(*) FROM FliRepay WHERE ");
		sqlBuffer.append(conditionSql);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}

		// Run as a plain query, since the condition text is inlined.
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		// The result of next() is not checked, relying on that single count row always being
		// present.
		resultSet.next();
		// Reads the count from column 1 of that row through the manager's integer getter.
		tCount = dbManager.getInt(resultSet, 1);

		// Closed before returning, since only the single count value was needed.
		resultSet.close();

		return tCount;
	}
}
