/*
 * Maps rows of the FeoAcceptDangerUnit table to and from FeoAcceptDangerUnitDto objects through a
 * DBManager supplied by the caller: insert, insertAll and update turn a DTO into bound statement
 * parameters, and the find methods turn result rows back into DTOs. Every row method works on the
 * same fixed 35-column list, so column order, placeholder count and parameter indexes must stay in
 * step across all methods. A row is identified by the four-part key enquiryType, certiNo, dangerNo
 * and limitTreatyNo. Statement methods follow the order prepareStatement, then the set calls, then
 * execute on the shared dbManager, so calls on one instance must not interleave. When debug
 * logging is on, each method also logs a readable form of its SQL.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FeoAcceptDangerUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 临分单位信息    DTO基础Base对象
 * 
 * 说明：
 * 和本DTO对应的表：FeoAcceptDangerUnit        临分单位信息
 */

public class DBFeoAcceptDangerUnitBase {

	// 数据库操作类
	protected DBManager dbManager = null;
	// 对象日志
	private static Logger logger = Logger.getLogger(DBFeoAcceptDangerUnitBase.class);

	/**
	 * 构造方法 - 初始化数据库操作类
	 * @param dbManager 数据库操作类
	 */
	public DBFeoAcceptDangerUnitBase(DBManager dbManager) {
		// Every method uses this manager and no method opens or closes it, so the caller owns its
		// connection and transaction.
		this.dbManager = dbManager;
	}

	/**
	 * 插入(增加)与本类对应的一条记录
	 * @param dto FeoAcceptDangerUnitDto 数据传输对象
	 * @throws Exception 抛出的异常
	 */
	public void insert(FeoAcceptDangerUnitDto dto) throws Exception {

		// Starts with room for 200 characters; StringBuffer grows past that on its own, so a
		// longer column list needs no other change.
		StringBuffer sql = new StringBuffer(200);

		// The 35 column names below are in the same order as the parameter indexes 1 to 35 bound
		// later; adding or moving a column means changing the placeholder count and every index
		// after it.
		sql.append("INSERT INTO FeoAcceptDangerUnit (");
		sql.append("enquiryNo,");
		sql.append("enquiryType,");
		sql.append("certiNo,");
		sql.append("policyNo,");
		sql.append("riskCode,");
		sql.append("dangerNo,");
		sql.append("dangerDesc,");
		sql.append("addressName,");
		sql.append("riskLevel,");
		sql.append("riskLevelDesc,");
		sql.append("itemKind,");
		sql.append("itemKindDesc,");
		sql.append("currency,");
		sql.append("amount,");
		sql.append("premium,");
		sql.append("disFee,");
		sql.append("dangerShare,");
		sql.append("retCurrency,");
		sql.append("retentionValue,");
		sql.append("remarks,");
		sql.append("endorseTimes,");
		sql.append("groupFlag,");
		sql.append("coinsFlag,");
		sql.append("quantity,");
		sql.append("unitAmount,");
		sql.append("limitAmount,");
		sql.append("rationType,");
		sql.append("ZHflag,");
		sql.append("dumRiskCode,");
		sql.append("acceptanceFlag,");
		sql.append("limitTreatyNo,");
		sql.append("acceptanceLimitAmount,");
		sql.append("acceptanceAmount,");
		sql.append("overShareRate,");
		sql.append("flag ");
		sql.append(") ");

		// The readable statement is built only when debug is on, so normal runs skip the cost of
		// calling the 35 getters twice. It copies sql before the placeholder VALUES clause is
		// appended, then adds literal values in its place; this text is only logged and never run.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSql = new StringBuffer(sql.length() * 4);
			debugSql.append(sql.toString());
			debugSql.append("VALUES(");
			debugSql.append("'").append(dto.getEnquiryNo()).append("',");
			debugSql.append("'").append(dto.getEnquiryType()).append("',");
			debugSql.append("'").append(dto.getCertiNo()).append("',");
			debugSql.append("'").append(dto.getPolicyNo()).append("',");
			debugSql.append("'").append(dto.getRiskCode()).append("',");
			// Numeric columns (dangerNo, the amounts and endorseTimes) are written without quotes
			// and string columns with quotes; a null string getter shows up as 'null' in the log
			// only.
			debugSql.append("").append(dto.getDangerNo()).append(",");
			debugSql.append("'").append(dto.getDangerDesc()).append("',");
			debugSql.append("'").append(dto.getAddressName()).append("',");
			debugSql.append("'").append(dto.getRiskLevel()).append("',");
			debugSql.append("'").append(dto.getRiskLevelDesc()).append("',");
			debugSql.append("'").append(dto.getItemKind()).append("',");
			debugSql.append("'").append(dto.getItemKindDesc()).append("',");
			debugSql.append("'").append(dto.getCurrency()).append("',");
			debugSql.append("").append(dto.getAmount()).append(",");
			debugSql.append("").append(dto.getPremium()).append(",");
			debugSql.append("").append(dto.getDisFee()).append(",");
			debugSql.append("").append(dto.getDangerShare()).append(",");
			debugSql.append("'").append(dto.getRetCurrency()).append("',");
			debugSql.append("").append(dto.getRetentionValue()).append(",");
			debugSql.append("'").append(dto.getRemarks()).append("',");
			debugSql.append("").append(dto.getEndorseTimes()).append(",");
			debugSql.append("'").append(dto.getGroupFlag()).append("',");
			debugSql.append("'").append(dto.getCoinsFlag()).append("',");
			debugSql.append("").append(dto.getQuantity()).append(",");
			debugSql.append("").append(dto.getUnitAmount()).append(",");
			debugSql.append("").append(dto.getLimitAmount()).append(",");
			debugSql.append("'").append(dto.getRationType()).append("',");
			debugSql.append("'").append(dto.getZHflag()).append("',");
			debugSql.append("'").append(dto.getDumRiskCode()).append("',");
			debugSql.append("'").append(dto.getAcceptanceFlag()).append("',");
			debugSql.append("'").append(dto.getLimitTreatyNo()).append("',");
			debugSql.append("").append(dto.getAcceptanceLimitAmount()).append(",");
			debugSql.append("").append(dto.getAcceptanceAmount()).append(",");
			debugSql.append("").append(dto.getOverShareRate()).append(",");
			debugSql.append("'").append(dto.getFlag()).append("')");
			logger.debug(debugSql.toString());
		}

		// Four groups of ten placeholders minus five gives 35, one for each column named above;
		// the count must equal the column count or preparing or executing fails.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,"
				+ "?,?,?,?,?,?,?,?,?,?,"
				+ "?,?,?,?,?,?,?,?,?,?,"
				+ "?,?,?,?,?)");

		// Prepares the statement inside dbManager, and the set calls that follow bind to it by
		// 1-based position.
		dbManager.prepareStatement(sql.toString());

		// Indexes 1 to 35 follow the column list exactly; for example index 6 is dangerNo, bound
		// with setInt, and index 14 is amount, bound with setDouble.
		dbManager.setString(1,dto.getEnquiryNo());
		dbManager.setString(2,dto.getEnquiryType());
		dbManager.setString(3,dto.getCertiNo());
		dbManager.setString(4,dto.getPolicyNo());
		dbManager.setString(5,dto.getRiskCode());
		// dangerNo and endorseTimes (index 21) are the only int columns; every other numeric field
		// goes through setDouble.
		dbManager.setInt(6,dto.getDangerNo());
		dbManager.setString(7,dto.getDangerDesc());
		dbManager.setString(8,dto.getAddressName());
		dbManager.setString(9,dto.getRiskLevel());
		dbManager.setString(10,dto.getRiskLevelDesc());
		dbManager.setString(11,dto.getItemKind());
		dbManager.setString(12,dto.getItemKindDesc());
		dbManager.setString(13,dto.getCurrency());
		dbManager.setDouble(14,dto.getAmount());
		dbManager.setDouble(15,dto.getPremium());
		dbManager.setDouble(16,dto.getDisFee());
		dbManager.setDouble(17,dto.getDangerShare());
		dbManager.setString(18,dto.getRetCurrency());
		dbManager.setDouble(19,dto.getRetentionValue());
		dbManager.setString(20,dto.getRemarks());
		dbManager.setInt(21,dto.getEndorseTimes());
		dbManager.setString(22,dto.getGroupFlag());
		dbManager.setString(23,dto.getCoinsFlag());
		dbManager.setDouble(24,dto.getQuantity());
		dbManager.setDouble(25,dto.getUnitAmount());
		dbManager.setDouble(26,dto.getLimitAmount());
		dbManager.setString(27,dto.getRationType());
		dbManager.setString(28,dto.getZHflag());
		dbManager.setString(29,dto.getDumRiskCode());
		dbManager.setString(30,dto.getAcceptanceFlag());
		dbManager.setString(31,dto.getLimitTreatyNo());
		dbManager.setDouble(32,dto.getAcceptanceLimitAmount());
		dbManager.setDouble(33,dto.getAcceptanceAmount());
		dbManager.setDouble(34,dto.getOverShareRate());
		dbManager.setString(35,dto.getFlag());
		// Runs the single-row insert; an existing row with the same key or any other database
		// error comes back to the caller as the thrown Exception.
		dbManager.executePreparedUpdate();

	}

	/**
	 * 插入（增加）与本类对应的表的多条纪录
	 * @param collection 数据传输对象的集合
	 * @throws Exception 抛出的异常
	 */
	public void insertAll(Collection collection) throws Exception {

		// Uses the same 35-column list as insert, so both methods must be changed together to keep
		// them writing the same shape of row.
		StringBuffer sql = new StringBuffer(200);

		sql.append("INSERT INTO FeoAcceptDangerUnit (");
		sql.append("enquiryNo,");
		sql.append("enquiryType,");
		sql.append("certiNo,");
		sql.append("policyNo,");
		sql.append("riskCode,");
		sql.append("dangerNo,");
		sql.append("dangerDesc,");
		sql.append("addressName,");
		sql.append("riskLevel,");
		sql.append("riskLevelDesc,");
		sql.append("itemKind,");
		sql.append("itemKindDesc,");
		sql.append("currency,");
		sql.append("amount,");
		sql.append("premium,");
		sql.append("disFee,");
		sql.append("dangerShare,");
		sql.append("retCurrency,");
		sql.append("retentionValue,");
		sql.append("remarks,");
		sql.append("endorseTimes,");
		sql.append("groupFlag,");
		sql.append("coinsFlag,");
		sql.append("quantity,");
		sql.append("unitAmount,");
		sql.append("limitAmount,");
		sql.append("rationType,");
		sql.append("ZHflag,");
		sql.append("dumRiskCode,");
		sql.append("acceptanceFlag,");
		sql.append("limitTreatyNo,");
		sql.append("acceptanceLimitAmount,");
		sql.append("acceptanceAmount,");
		sql.append("overShareRate,");
		sql.append("flag ");
		sql.append(") ");
		// The placeholders are appended before logging here because the batch has no single set of
		// values to show, so only the parameterised SQL is logged.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,"
				+ "?,?,?,?,?,?,?,?,?,?,"
				+ "?,?,?,?,?,?,?,?,?,?,"
				+ "?,?,?,?,?)");

		// Logged once for the whole batch, not once per DTO.
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		// Prepares one statement that every element of the collection reuses, so only the bound
		// values change from row to row.
		dbManager.prepareStatement(sql.toString());

		FeoAcceptDangerUnitDto dto = null;
		// A null collection fails here with NullPointerException before any row is bound.
		Iterator i = collection.iterator();
		while (i.hasNext()) {

			// Each element is cast, so any element that is not a FeoAcceptDangerUnitDto throws
			// ClassCastException partway through the loop, after earlier rows have already been
			// added to the batch.
			dto = (FeoAcceptDangerUnitDto) i.next();

			dbManager.setString(1,dto.getEnquiryNo());
			dbManager.setString(2,dto.getEnquiryType());
			dbManager.setString(3,dto.getCertiNo());
			dbManager.setString(4,dto.getPolicyNo());
			dbManager.setString(5,dto.getRiskCode());
			dbManager.setInt(6,dto.getDangerNo());
			dbManager.setString(7,dto.getDangerDesc());
			dbManager.setString(8,dto.getAddressName());
			dbManager.setString(9,dto.getRiskLevel());
			dbManager.setString(10,dto.getRiskLevelDesc());
			dbManager.setString(11,dto.getItemKind());
			dbManager.setString(12,dto.getItemKindDesc());
			dbManager.setString(13,dto.getCurrency());
			dbManager.setDouble(14,dto.getAmount());
			dbManager.setDouble(15,dto.getPremium());
			dbManager.setDouble(16,dto.getDisFee());
			dbManager.setDouble(17,dto.getDangerShare());
			dbManager.setString(18,dto.getRetCurrency());
			dbManager.setDouble(19,dto.getRetentionValue());
			dbManager.setString(20,dto.getRemarks());
			dbManager.setInt(21,dto.getEndorseTimes());
			dbManager.setString(22,dto.getGroupFlag());
			dbManager.setString(23,dto.getCoinsFlag());
			dbManager.setDouble(24,dto.getQuantity());
			dbManager.setDouble(25,dto.getUnitAmount());
			dbManager.setDouble(26,dto.getLimitAmount());
			dbManager.setString(27,dto.getRationType());
			dbManager.setString(28,dto.getZHflag());
			dbManager.setString(29,dto.getDumRiskCode());
			dbManager.setString(30,dto.getAcceptanceFlag());
			dbManager.setString(31,dto.getLimitTreatyNo());
			dbManager.setDouble(32,dto.getAcceptanceLimitAmount());
			dbManager.setDouble(33,dto.getAcceptanceAmount());
			dbManager.setDouble(34,dto.getOverShareRate());
			dbManager.setString(35,dto.getFlag());
			// All 35 parameters are set again for every row before it is queued, so no value
			// carries over from the previous DTO.
			dbManager.addBatch();
		}

		// Sends every queued row in one call after the loop; nothing is written while the loop
		// runs.
		dbManager.executePreparedUpdateBatch();

	}

	/**
	 * 删除本类对应的一条记录，请使用主键值
	 * @param enquiryType String 
	 * @param certiNo String 
	 * @param dangerNo int 
	 * @param limitTreatyNo String 
	 * @throws Exception 抛出的异常
	 */
	public void delete(String enquiryType, String certiNo, int dangerNo, String limitTreatyNo) throws Exception {

		// Deletes by the full four-part key, so at most the rows matching all four values are
		// removed.
		StringBuffer sql = new StringBuffer(100);

		sql.append("DELETE FROM FeoAcceptDangerUnit ");

		// The logged form puts literal key values in the WHERE clause; the statement that runs
		// binds them as parameters.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSql = new StringBuffer(sql.length() * 4);
			debugSql.append(sql.toString());
			debugSql.append("WHERE ");
			debugSql.append("enquiryType=").append("'").append(enquiryType).append("' AND ");
			debugSql.append("certiNo=").append("'").append(certiNo).append("' AND ");
			debugSql.append("dangerNo=").append("").append(dangerNo).append(" AND ");
			debugSql.append("limitTreatyNo=").append("'").append(limitTreatyNo).append("'");
			logger.debug(debugSql.toString());
		}

		// The WHERE clause is appended only after the debug copy is made, so the log shows literal
		// values instead of placeholders.
		sql.append("WHERE ");
		sql.append("enquiryType = ? And ");
		sql.append("certiNo = ? And ");
		sql.append("dangerNo = ? And ");
		sql.append("limitTreatyNo = ?");

		// Parameters 1 to 4 follow the WHERE order: enquiryType, certiNo, dangerNo, limitTreatyNo.
		dbManager.prepareStatement(sql.toString());

		dbManager.setString(1, enquiryType);
		dbManager.setString(2, certiNo);
		// dangerNo is bound as an int to match the int type used for it in the DTO and in
		// findByPrimaryKey.
		dbManager.setInt(3, dangerNo);
		dbManager.setString(4, limitTreatyNo);
		dbManager.executePreparedUpdate();

	}

	/**
	 * 更新与本对象对应的数据库表的一条记录
	 * @param dto FeoAcceptDangerUnitDto 数据传输对象
	 * @throws Exception 抛出的异常
	 */
	public void update(FeoAcceptDangerUnitDto dto) throws Exception {

		// Updates every non-key column of the row chosen by the four-part key; the key columns
		// themselves are never changed.
		StringBuffer sql = new StringBuffer(200);

		// The SET list has 31 columns, the 35 of insert minus enquiryType, certiNo, dangerNo and
		// limitTreatyNo, which are moved to the WHERE clause.
		sql.append("UPDATE FeoAcceptDangerUnit SET ");
		sql.append("enquiryNo = ?, ");
		sql.append("policyNo = ?, ");
		sql.append("riskCode = ?, ");
		sql.append("dangerDesc = ?, ");
		sql.append("addressName = ?, ");
		sql.append("riskLevel = ?, ");
		sql.append("riskLevelDesc = ?, ");
		sql.append("itemKind = ?, ");
		sql.append("itemKindDesc = ?, ");
		sql.append("currency = ?, ");
		sql.append("amount = ?, ");
		sql.append("premium = ?, ");
		sql.append("disFee = ?, ");
		sql.append("dangerShare = ?, ");
		sql.append("retCurrency = ?, ");
		sql.append("retentionValue = ?, ");
		sql.append("remarks = ?, ");
		sql.append("endorseTimes = ?, ");
		sql.append("groupFlag = ?, ");
		sql.append("coinsFlag = ?, ");
		sql.append("quantity = ?, ");
		sql.append("unitAmount = ?, ");
		sql.append("limitAmount = ?, ");
		sql.append("rationType = ?, ");
		sql.append("ZHflag = ?, ");
		sql.append("dumRiskCode = ?, ");
		sql.append("acceptanceFlag = ?, ");
		sql.append("acceptanceLimitAmount = ?, ");
		sql.append("acceptanceAmount = ?, ");
		sql.append("overShareRate = ?, ");
		sql.append("flag = ? ");

		// The readable form is written out again column by column instead of copied from sql, so a
		// column added to the SET list must also be added here for the log to match.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSql = new StringBuffer(sql.length() * 4);
			debugSql.append("UPDATE FeoAcceptDangerUnit SET ");
			debugSql.append("enquiryNo = '" + dto.getEnquiryNo() + "', ");
			debugSql.append("policyNo = '" + dto.getPolicyNo() + "', ");
			debugSql.append("riskCode = '" + dto.getRiskCode() + "', ");
			debugSql.append("dangerDesc = '" + dto.getDangerDesc() + "', ");
			debugSql.append("addressName = '" + dto.getAddressName() + "', ");
			debugSql.append("riskLevel = '" + dto.getRiskLevel() + "', ");
			debugSql.append("riskLevelDesc = '" + dto.getRiskLevelDesc() + "', ");
			debugSql.append("itemKind = '" + dto.getItemKind() + "', ");
			debugSql.append("itemKindDesc = '" + dto.getItemKindDesc() + "', ");
			debugSql.append("currency = '" + dto.getCurrency() + "', ");
			debugSql.append("amount = " + dto.getAmount() + ", ");
			debugSql.append("premium = " + dto.getPremium() + ", ");
			debugSql.append("disFee = " + dto.getDisFee() + ", ");
			debugSql.append("dangerShare = " + dto.getDangerShare() + ", ");
			debugSql.append("retCurrency = '" + dto.getRetCurrency() + "', ");
			debugSql.append("retentionValue = " + dto.getRetentionValue() + ", ");
			debugSql.append("remarks = '" + dto.getRemarks() + "', ");
			debugSql.append("endorseTimes = " + dto.getEndorseTimes() + ", ");
			debugSql.append("groupFlag = '" + dto.getGroupFlag() + "', ");
			debugSql.append("coinsFlag = '" + dto.getCoinsFlag() + "', ");
			debugSql.append("quantity = " + dto.getQuantity() + ", ");
			debugSql.append("unitAmount = " + dto.getUnitAmount() + ", ");
			debugSql.append("limitAmount = " + dto.getLimitAmount() + ", ");
			debugSql.append("rationType = '" + dto.getRationType() + "', ");
			debugSql.append("ZHflag = '" + dto.getZHflag() + "', ");
			debugSql.append("dumRiskCode = '" + dto.getDumRiskCode() + "', ");
			debugSql.append("acceptanceFlag = '" + dto.getAcceptanceFlag() + "', ");
			debugSql.append("acceptanceLimitAmount = " + dto.getAcceptanceLimitAmount() + ", ");
			debugSql.append("acceptanceAmount = " + dto.getAcceptanceAmount() + ", ");
			debugSql.append("overShareRate = " + dto.getOverShareRate() + ", ");
			debugSql.append("flag = '" + dto.getFlag() + "' ");
			debugSql.append("WHERE ");
			// Key values come from the same DTO, so the update targets the row whose key the DTO
			// already carries.
			debugSql.append("enquiryType=").append("'").append(dto.getEnquiryType()).append("' AND ");
			debugSql.append("certiNo=").append("'").append(dto.getCertiNo()).append("' AND ");
			debugSql.append("dangerNo=").append("").append(dto.getDangerNo()).append(" AND ");
			debugSql.append("limitTreatyNo=").append("'").append(dto.getLimitTreatyNo()).append("'");
			logger.debug(debugSql.toString());
		}

		// Appended after the debug copy, so the four key placeholders become parameters 32 to 35.
		sql.append("WHERE ");
		sql.append("enquiryType = ? And ");
		sql.append("certiNo = ? And ");
		sql.append("dangerNo = ? And ");
		sql.append("limitTreatyNo = ?");

		dbManager.prepareStatement(sql.toString());

		// SET parameters run from 1 (enquiryNo) to 31 (flag) in the order of the SET list; for
		// example index 11 is amount, which is index 14 in insert because three key columns come
		// earlier there.
		dbManager.setString(1,dto.getEnquiryNo());
		dbManager.setString(2,dto.getPolicyNo());
		dbManager.setString(3,dto.getRiskCode());
		dbManager.setString(4,dto.getDangerDesc());
		dbManager.setString(5,dto.getAddressName());
		dbManager.setString(6,dto.getRiskLevel());
		dbManager.setString(7,dto.getRiskLevelDesc());
		dbManager.setString(8,dto.getItemKind());
		dbManager.setString(9,dto.getItemKindDesc());
		dbManager.setString(10,dto.getCurrency());
		dbManager.setDouble(11,dto.getAmount());
		dbManager.setDouble(12,dto.getPremium());
		dbManager.setDouble(13,dto.getDisFee());
		dbManager.setDouble(14,dto.getDangerShare());

		dbManager.setString(15,dto.getRetCurrency());
		dbManager.setDouble(16,dto.getRetentionValue());
		dbManager.setString(17,dto.getRemarks());
		dbManager.setInt(18,dto.getEndorseTimes());
		dbManager.setString(19,dto.getGroupFlag());
		dbManager.setString(20,dto.getCoinsFlag());
		dbManager.setDouble(21,dto.getQuantity());

		dbManager.setDouble(22,dto.getUnitAmount());
		dbManager.setDouble(23,dto.getLimitAmount());
		dbManager.setString(24,dto.getRationType());
		dbManager.setString(25,dto.getZHflag());
		dbManager.setString(26,dto.getDumRiskCode());
		dbManager.setString(27,dto.getAcceptanceFlag());
		dbManager.setDouble(28,dto.getAcceptanceLimitAmount());
		dbManager.setDouble(29,dto.getAcceptanceAmount());
		dbManager.setDouble(30,dto.getOverShareRate());
		dbManager.setString(31,dto.getFlag());

		// The last four indexes bind the key in WHERE order, continuing straight after the 31 SET
		// values.
		dbManager.setString(32,dto.getEnquiryType());
		dbManager.setString(33,dto.getCertiNo());
		dbManager.setInt(34,dto.getDangerNo());
		dbManager.setString(35,dto.getLimitTreatyNo());
		dbManager.executePreparedUpdate();

	}

	/**
	 * 根据主键值查找与本类的对象对应的数据表所对应的记录
	 * @param enquiryType String 
	 * @param certiNo String 
	 * @param dangerNo int 
	 * @param limitTreatyNo String 
	 * @return ds FeoAcceptDangerUnitDto
	 * @throws Exception 抛出的异常
	 */
	public FeoAcceptDangerUnitDto findByPrimaryKey(String enquiryType, String certiNo, int dangerNo, String limitTreatyNo) throws Exception {

		// The SELECT list keeps the same 35-column order as insert, so result column n lines up
		// with insert parameter n.
		StringBuffer sql = new StringBuffer(200);

		sql.append("SELECT ");
		sql.append("enquiryNo,");
		sql.append("enquiryType,");
		sql.append("certiNo,");
		sql.append("policyNo,");
		sql.append("riskCode,");
		sql.append("dangerNo,");
		sql.append("dangerDesc,");
		sql.append("addressName,");
		sql.append("riskLevel,");
		sql.append("riskLevelDesc,");
		sql.append("itemKind,");
		sql.append("itemKindDesc,");
		sql.append("currency,");
		sql.append("amount,");
		sql.append("premium,");
		sql.append("disFee,");
		sql.append("dangerShare,");
		sql.append("retCurrency,");
		sql.append("retentionValue,");
		sql.append("remarks,");
		sql.append("endorseTimes,");
		sql.append("groupFlag,");
		sql.append("coinsFlag,");
		sql.append("quantity,");
		sql.append("unitAmount,");
		sql.append("limitAmount,");
		sql.append("rationType,");
		sql.append("ZHflag,");
		sql.append("dumRiskCode,");
		sql.append("acceptanceFlag,");
		sql.append("limitTreatyNo,");
		sql.append("acceptanceLimitAmount,");
		sql.append("acceptanceAmount,");
		sql.append("overShareRate,");
		sql.append("flag ");
		// The trailing space before FROM and before WHERE keeps the appended pieces apart in the
		// final SQL text.
		sql.append("FROM FeoAcceptDangerUnit ");

		if (logger.isDebugEnabled()) {
			StringBuffer debugSql = new StringBuffer(sql.length() * 4);
			debugSql.append(sql.toString());
			debugSql.append("WHERE ");
			debugSql.append("enquiryType=").append("'").append(enquiryType).append("' AND ");
			debugSql.append("certiNo=").append("'").append(certiNo).append("' AND ");
			debugSql.append("dangerNo=").append("").append(dangerNo).append(" AND ");
			debugSql.append("limitTreatyNo=").append("'").append(limitTreatyNo).append("'");
			logger.debug(debugSql.toString());
		}

		// Appended after logging, so the debug line shows the literal key values while the
		// executed query binds them.
		sql.append("WHERE ");
		sql.append("enquiryType = ? And ");
		sql.append("certiNo = ? And ");
		sql.append("dangerNo = ? And ");
		sql.append("limitTreatyNo = ?");

		dbManager.prepareStatement(sql.toString());

		dbManager.setString(1, enquiryType);
		dbManager.setString(2, certiNo);
		dbManager.setInt(3, dangerNo);
		dbManager.setString(4, limitTreatyNo);
		// Runs the query with the four bound key values and returns its result set to read.
		ResultSet rs = dbManager.executePreparedQuery();

		// Stays null when no row matches, so callers get null rather than an exception for a
		// missing key.
		FeoAcceptDangerUnitDto dto = null;
		// Only the first row is read; the key is expected to match at most one row, and any others
		// are ignored.
		if (rs.next()) {

			dto = new FeoAcceptDangerUnitDto();
			dto.setEnquiryNo(dbManager.getString(rs,1));
			dto.setEnquiryType(dbManager.getString(rs,2));
			dto.setCertiNo(dbManager.getString(rs,3));
			dto.setPolicyNo(dbManager.getString(rs,4));
			dto.setRiskCode(dbManager.getString(rs,5));
			// Each getter index matches the SELECT position, for example 6 is dangerNo read as int
			// and 14 is amount read as double.
			dto.setDangerNo(dbManager.getInt(rs,6));
			dto.setDangerDesc(dbManager.getString(rs,7));
			dto.setAddressName(dbManager.getString(rs,8));
			dto.setRiskLevel(dbManager.getString(rs,9));
			dto.setRiskLevelDesc(dbManager.getString(rs,10));
			dto.setItemKind(dbManager.getString(rs,11));
			dto.setItemKindDesc(dbManager.getString(rs,12));
			dto.setCurrency(dbManager.getString(rs,13));
			dto.setAmount(dbManager.getDouble(rs,14));
			dto.setPremium(dbManager.getDouble(rs,15));
			dto.setDisFee(dbManager.getDouble(rs,16));
			dto.setDangerShare(dbManager.getDouble(rs,17));
			dto.setRetCurrency(dbManager.getString(rs,18));
			dto.setRetentionValue(dbManager.getDouble(rs,19));
			dto.setRemarks(dbManager.getString(rs,20));
			dto.setEndorseTimes(dbManager.getInt(rs,21));
			dto.setGroupFlag(dbManager.getString(rs,22));
			dto.setCoinsFlag(dbManager.getString(rs,23));
			dto.setQuantity(dbManager.getDouble(rs,24));
			dto.setUnitAmount(dbManager.getDouble(rs,25));
			dto.setLimitAmount(dbManager.getDouble(rs,26));
			dto.setRationType(dbManager.getString(rs,27));
			dto.setZHflag(dbManager.getString(rs,28));
			dto.setDumRiskCode(dbManager.getString(rs,29));
			dto.setAcceptanceFlag(dbManager.getString(rs,30));
			dto.setLimitTreatyNo(dbManager.getString(rs,31));
			dto.setAcceptanceLimitAmount(dbManager.getDouble(rs,32));
			dto.setAcceptanceAmount(dbManager.getDouble(rs,33));
			dto.setOverShareRate(dbManager.getDouble(rs,34));
			dto.setFlag(dbManager.getString(rs,35));

		}
		// The result set is closed before returning, so the returned DTO holds copied values only.
		rs.close();
		return dto;

	}

	/**
	 * 按条件查询与本类的对象对应的数据表
	 * @param conditions 条件语句(不包含‘where’)
	 * @param pageNo 当前页数
	 * @param pageSize 每页显示行数
	 * @return ds List里面为FeoAcceptDangerUnitDto
	 * @throws Exception 抛出的异常
	 */
	public Collection findByConditions(String conditions, int pageNo, int pageSize) throws Exception {

		// The 35 columns come in the same order as in findByPrimaryKey, and the row-mapping code
		// below depends on that order.
		StringBuffer sql = new StringBuffer(200);

		sql.append("SELECT ");
		sql.append("enquiryNo,");
		sql.append("enquiryType,");
		sql.append("certiNo,");
		sql.append("policyNo,");
		sql.append("riskCode,");
		sql.append("dangerNo,");
		sql.append("dangerDesc,");
		sql.append("addressName,");
		sql.append("riskLevel,");
		sql.append("riskLevelDesc,");
		sql.append("itemKind,");
		sql.append("itemKindDesc,");
		sql.append("currency,");
		sql.append("amount,");
		sql.append("premium,");
		sql.append("disFee,");
		sql.append("dangerShare,");
		sql.append("retCurrency,");
		sql.append("retentionValue,");
		sql.append("remarks,");
		sql.append("endorseTimes,");
		sql.append("groupFlag,");
		sql.append("coinsFlag,");
		sql.append("quantity,");
		sql.append("unitAmount,");
		sql.append("limitAmount,");
		sql.append("rationType,");
		sql.append("ZHflag,");
		sql.append("dumRiskCode,");
		sql.append("acceptanceFlag,");
		sql.append("limitTreatyNo,");
		sql.append("acceptanceLimitAmount,");
		sql.append("acceptanceAmount,");
		sql.append("overShareRate,");
		sql.append("flag ");
		// WHERE is always written here, so conditions must be a complete SQL predicate with no
		// leading WHERE; an empty string leaves the statement ending in WHERE.
		sql.append("FROM FeoAcceptDangerUnit WHERE ");
		// conditions is added to the SQL text as given, with no parameters, so any quoting of
		// values inside it is the caller's task.
		sql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		ResultSet rs = null;
		// Runs as a plain query because the text contains no placeholders.
		rs = dbManager.executeQuery(sql.toString());
		
		// Counts rows read on this page only, starting from the row after any skipped rows.
		int currentIndex = 0;
		
		// 如果不是第一页，则进行定位
		if (pageNo > 1){
			// The offset is pageSize times (pageNo minus 1); for pageNo 3 and pageSize 20 the
			// value passed is 40, meant to make reading start at row 41. Pages 0 and 1 skip
			// nothing.
			dbManager.locate(rs, pageSize * (pageNo - 1));
		}
		
		// pageSize is used only as the starting capacity; for the pageNo 0 call from the
		// one-argument overload it is 0 and the list still grows as rows are added. A negative
		// pageSize makes the ArrayList constructor throw IllegalArgumentException.
		Collection ds = new ArrayList(pageSize);
		FeoAcceptDangerUnitDto dto = null;
		while (rs.next()) {

			// Incremented before the check, so with pageSize 20 the 21st row read makes
			// currentIndex 21 and ends the loop without adding that row.
			currentIndex++;
			// With pageNo 0 the limit is never applied and every matching row is returned; for any
			// positive pageNo at most pageSize rows are kept.
			if (pageNo > 0 && currentIndex > pageSize){
				break;
			}

			// A new DTO is created for each row so the objects in the returned list never share
			// state.
			dto = new FeoAcceptDangerUnitDto();
			dto.setEnquiryNo(dbManager.getString(rs,1));
			dto.setEnquiryType(dbManager.getString(rs,2));
			dto.setCertiNo(dbManager.getString(rs,3));
			dto.setPolicyNo(dbManager.getString(rs,4));
			dto.setRiskCode(dbManager.getString(rs,5));
			dto.setDangerNo(dbManager.getInt(rs,6));
			dto.setDangerDesc(dbManager.getString(rs,7));
			dto.setAddressName(dbManager.getString(rs,8));
			dto.setRiskLevel(dbManager.getString(rs,9));
			dto.setRiskLevelDesc(dbManager.getString(rs,10));
			dto.setItemKind(dbManager.getString(rs,11));
			dto.setItemKindDesc(dbManager.getString(rs,12));
			dto.setCurrency(dbManager.getString(rs,13));
			dto.setAmount(dbManager.getDouble(rs,14));
			dto.setPremium(dbManager.getDouble(rs,15));
			dto.setDisFee(dbManager.getDouble(rs,16));
			dto.setDangerShare(dbManager.getDouble(rs,17));
			dto.setRetCurrency(dbManager.getString(rs,18));
			dto.setRetentionValue(dbManager.getDouble(rs,19));
			dto.setRemarks(dbManager.getString(rs,20));
			dto.setEndorseTimes(dbManager.getInt(rs,21));
			dto.setGroupFlag(dbManager.getString(rs,22));
			dto.setCoinsFlag(dbManager.getString(rs,23));
			dto.setQuantity(dbManager.getDouble(rs,24));
			dto.setUnitAmount(dbManager.getDouble(rs,25));
			dto.setLimitAmount(dbManager.getDouble(rs,26));
			dto.setRationType(dbManager.getString(rs,27));
			dto.setZHflag(dbManager.getString(rs,28));
			dto.setDumRiskCode(dbManager.getString(rs,29));
			dto.setAcceptanceFlag(dbManager.getString(rs,30));
			dto.setLimitTreatyNo(dbManager.getString(rs,31));
			dto.setAcceptanceLimitAmount(dbManager.getDouble(rs,32));
			dto.setAcceptanceAmount(dbManager.getDouble(rs,33));
			dto.setOverShareRate(dbManager.getDouble(rs,34));
			dto.setFlag(dbManager.getString(rs,35));
			ds.add(dto);

		}
		// Closed only after the loop, so the DTOs in the list stay valid after the result set is
		// gone.
		rs.close();
		return ds;

	}

	/**
	 * 按条件查询与本类的对象对应的数据表
	 * @param conditions 条件语句(不包含‘where’)
	 * @return ds List里面为FeoAcceptDangerUnitDto
	 * @throws Exception 抛出的异常
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// Passing pageNo 0 turns off both the row skip and the page limit, so every matching row
		// is returned.
		return findByConditions(conditions,0,0);
	}

	/**
	 * 根据条件删除多条记录
	 * @param conditions 条件语句(不包含‘where’)
	 * @return 影响的记录数
	 * @throws Exception 抛出的异常
	 */
	public int deleteByConditions(String conditions) throws Exception {
		// The text of conditions is joined after WHERE just as in findByConditions, and the same
		// rules on its form apply.
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM FeoAcceptDangerUnit WHERE ");
		sql.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		// Returns the row count from executeUpdate, which can be 0 when nothing matches.
		int ret = dbManager.executeUpdate(sql.toString());
		return ret;
	}

	/**
	 * 根据条件查找数据库中并返回符合的个数
	 * @param conditions 条件语句(不包含‘where’)
	 * @return int 符合条件的个数
	 * @throws Exception 抛出的异常
	 */
	public int getCount(String conditions) throws Exception {
		// Starts at -1, but the value read from the result set always replaces it unless an
		// exception is thrown first.
		int ret = -1;
		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT count(*) FROM FeoAcceptDangerUnit WHERE ");
		sql.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		// conditions fills in the WHERE clause here too, so the same conditions string gives a
		// count that matches the rows findByConditions returns without paging.
		ResultSet rs = dbManager.executeQuery(sql.toString());
		// The return value of next is not checked; a count(*) query with no grouping produces
		// exactly one row.
		rs.next();
		// Column 1 of that row holds the count, read as an int.
		ret = dbManager.getInt(rs, 1);
		rs.close();
		return ret;
	}

}
