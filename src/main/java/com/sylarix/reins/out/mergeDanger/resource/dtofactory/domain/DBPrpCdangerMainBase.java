/*
 * Maps rows of the PrpCdangerMain table to and from PrpCdangerMainDto objects through a DBManager
 * handed in by the caller. Each write or keyed read builds its SQL text, prepares it on the shared
 * DBManager, binds values by 1-based position and executes it. The condition-based methods instead
 * append a caller-supplied predicate after WHERE and run the text directly. A row is identified by
 * the pair unitCertiNo and dangerNo, which delete, update and findByPrimaryKey all use as their
 * WHERE clause. The 53 columns appear in one fixed order everywhere, and every positional bind or
 * read depends on it, so a column change must be made in the column lists, the placeholder count
 * and every index in insert, insertAll, update and both readers together.
 */
package com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Plain class with no superclass or interface. Every method works through the one DBManager given
 * at construction. Each call prepares its own statement on that shared manager before binding, so
 * the binds of a call apply to the statement that call has just prepared.
 */
public class DBPrpCdangerMainBase {

	//连接对象
	protected DBManager dbManager = null;

	//日志对象
	private static Logger logger = Logger.getLogger(DBPrpCdangerMainBase.class);

	//构造函数，需要有连接对象
    public DBPrpCdangerMainBase(DBManager dbManager){
    	// Keeps the caller's manager as given, with no null check, so a null manager only shows up
    	// as a NullPointerException on the first database call. No method here opens or closes the
    	// connection, so the caller owns its lifetime and any transaction around these calls.
    	this.dbManager = dbManager;
    }
    //insert 方法生成
    public void insert(PrpCdangerMainDto dto) throws Exception{
        // Inserts one row with all 53 columns. The column list is built first. Only when debug is
        // enabled, a log copy with literal values is made from that list, and only after that is
        // the placeholder VALUES clause appended to the real SQL. The log copy is never executed;
        // the placeholders are bound in column order and the statement runs once.
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO PrpCdangerMain (");
		sql.append("certiType,");
		sql.append("unitCertiNo,");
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
		sql.append("disfee,");
		sql.append("dangerShare,");
		sql.append("retcurrency,");
		sql.append("retentionValue,");
		sql.append("remarks,");
		sql.append("flag,");
		sql.append("endorseTimes,");
		sql.append("specurrency,");
		sql.append("sperate,");
		sql.append("spevalue,");
		sql.append("groupFlag,");
		sql.append("reinsureFlag,");
		sql.append("riskClassDesc,");
		sql.append("business,");
		sql.append("businessDesc,");
		sql.append("riskClass,");
		sql.append("coinsFlag,");
		sql.append("shareHolderFlag,");
		sql.append("businessFlag,");
		sql.append("quantity,");
		sql.append("unitAmount,");
		sql.append("limitAmount,");
		sql.append("rationType,");
		sql.append("zhflag,");
		sql.append("dumRiskCode,");
		sql.append("acceptanceFlag,");
		sql.append("createDate,");
		sql.append("createUserCode,");
		sql.append("createComCode,");
		sql.append("verifyFlag,");
		sql.append("verifyUserCode,");
		sql.append("verifyComCode,");
		sql.append("verifyDate,");
		sql.append("riskName,");
		sql.append("classCode,");
		sql.append("className,");
		sql.append("startDate,");
		sql.append("strUwYear,");
		sql.append("sumNoTaxPremium,");
		sql.append("sumTaxFee ");
        sql.append(") ");

        // The debug copy starts from sql while it still ends at the closing column parenthesis, so
        // it must be built before the placeholder VALUES clause is appended below. Moving it later
        // would put both VALUES clauses in the log.
        if(logger.isDebugEnabled()){
            StringBuffer debug = new StringBuffer(sql.length() * 4);
            debug.append(sql.toString());
            debug.append("VALUES(");
			// Text columns are wrapped in single quotes and numeric ones are left bare, purely for
			// readability in the log. A null getter result is appended as the word null inside the
			// quotes, so the logged line is for reading, not for replaying.
			debug.append("'").append(dto.getCertiType()).append("',");
			debug.append("'").append(dto.getUnitCertiNo()).append("',");
			debug.append("'").append(dto.getRiskCode()).append("',");
			debug.append("").append(dto.getDangerNo()).append(",");
			debug.append("'").append(dto.getDangerDesc()).append("',");
			debug.append("'").append(dto.getAddressName()).append("',");
			debug.append("'").append(dto.getRiskLevel()).append("',");
			debug.append("'").append(dto.getRiskLevelDesc()).append("',");
			debug.append("'").append(dto.getItemKind()).append("',");
			debug.append("'").append(dto.getItemKindDesc()).append("',");
			debug.append("'").append(dto.getCurrency()).append("',");
			debug.append("").append(dto.getAmount()).append(",");
			debug.append("").append(dto.getPremium()).append(",");
			debug.append("").append(dto.getDisfee()).append(",");
			debug.append("").append(dto.getDangerShare()).append(",");
			debug.append("'").append(dto.getRetcurrency()).append("',");
			debug.append("").append(dto.getRetentionValue()).append(",");
			debug.append("'").append(dto.getRemarks()).append("',");
			debug.append("'").append(dto.getFlag()).append("',");
			debug.append("").append(dto.getEndorseTimes()).append(",");
			debug.append("'").append(dto.getSpecurrency()).append("',");
			debug.append("").append(dto.getSperate()).append(",");
			debug.append("").append(dto.getSpevalue()).append(",");
			debug.append("'").append(dto.getGroupFlag()).append("',");
			debug.append("'").append(dto.getReinsureFlag()).append("',");
			debug.append("'").append(dto.getRiskClassDesc()).append("',");
			debug.append("'").append(dto.getBusiness()).append("',");
			debug.append("'").append(dto.getBusinessDesc()).append("',");
			debug.append("'").append(dto.getRiskClass()).append("',");
			debug.append("'").append(dto.getCoinsFlag()).append("',");
			debug.append("'").append(dto.getShareHolderFlag()).append("',");
			debug.append("'").append(dto.getBusinessFlag()).append("',");
			debug.append("").append(dto.getQuantity()).append(",");
			debug.append("").append(dto.getUnitAmount()).append(",");
			debug.append("").append(dto.getLimitAmount()).append(",");
			debug.append("'").append(dto.getRationType()).append("',");
			debug.append("'").append(dto.getZhflag()).append("',");
			debug.append("'").append(dto.getDumRiskCode()).append("',");
			debug.append("'").append(dto.getAcceptanceFlag()).append("',");
			debug.append("'").append(dto.getCreateDate()).append("',");
			debug.append("'").append(dto.getCreateUserCode()).append("',");
			debug.append("'").append(dto.getCreateComCode()).append("',");
			debug.append("'").append(dto.getVerifyFlag()).append("',");
			debug.append("'").append(dto.getVerifyUserCode()).append("',");
			debug.append("'").append(dto.getVerifyComCode()).append("',");
			debug.append("'").append(dto.getVerifyDate()).append("',");
			debug.append("'").append(dto.getRiskName()).append("',");
			debug.append("'").append(dto.getClassCode()).append("',");
			debug.append("'").append(dto.getClassName()).append("',");
			debug.append("'").append(dto.getStartDate()).append("',");
			debug.append("'").append(dto.getStrUwYear()).append("',");
			debug.append("").append(dto.getSumNoTaxPremium()).append(",");
			debug.append("").append(dto.getSumTaxFee()).append(")");

            logger.debug(debug.toString());
        }
        // Exactly 53 placeholders, one per column named above. The count must always equal the
        // number of columns in the list.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // The binds below apply to the statement prepared here, so they must come after this call
        // and before executePreparedUpdate.
        dbManager.prepareStatement(sql.toString());

        // Indexes are 1-based and follow the column list. Position 4 dangerNo and 20 endorseTimes
        // are ints; 12 to 15, 17, 22, 23, 33 to 35, 52 and 53 are doubles; 40, 46 and 50 are the
        // three date columns, bound through setDateTime. The setter used at each index decides the
        // type sent for that column.
        dbManager.setString(1, dto.getCertiType());
		dbManager.setString(2, dto.getUnitCertiNo());
		dbManager.setString(3, dto.getRiskCode());
		dbManager.setInt(4, dto.getDangerNo());
		dbManager.setString(5, dto.getDangerDesc());
		dbManager.setString(6, dto.getAddressName());
		dbManager.setString(7, dto.getRiskLevel());
		dbManager.setString(8, dto.getRiskLevelDesc());
		dbManager.setString(9, dto.getItemKind());
		dbManager.setString(10, dto.getItemKindDesc());
		dbManager.setString(11, dto.getCurrency());
		dbManager.setDouble(12, dto.getAmount());
		dbManager.setDouble(13, dto.getPremium());
		dbManager.setDouble(14, dto.getDisfee());
		dbManager.setDouble(15, dto.getDangerShare());
		dbManager.setString(16, dto.getRetcurrency());
		dbManager.setDouble(17, dto.getRetentionValue());
		dbManager.setString(18, dto.getRemarks());
		dbManager.setString(19, dto.getFlag());
		dbManager.setInt(20, dto.getEndorseTimes());
		dbManager.setString(21, dto.getSpecurrency());
		dbManager.setDouble(22, dto.getSperate());
		dbManager.setDouble(23, dto.getSpevalue());
		dbManager.setString(24, dto.getGroupFlag());
		dbManager.setString(25, dto.getReinsureFlag());
		dbManager.setString(26, dto.getRiskClassDesc());
		dbManager.setString(27, dto.getBusiness());
		dbManager.setString(28, dto.getBusinessDesc());
		dbManager.setString(29, dto.getRiskClass());
		dbManager.setString(30, dto.getCoinsFlag());
		dbManager.setString(31, dto.getShareHolderFlag());
		dbManager.setString(32, dto.getBusinessFlag());
		dbManager.setDouble(33, dto.getQuantity());
		dbManager.setDouble(34, dto.getUnitAmount());
		dbManager.setDouble(35, dto.getLimitAmount());
		dbManager.setString(36, dto.getRationType());
		dbManager.setString(37, dto.getZhflag());
		dbManager.setString(38, dto.getDumRiskCode());
		dbManager.setString(39, dto.getAcceptanceFlag());
		dbManager.setDateTime(40, dto.getCreateDate());
		dbManager.setString(41, dto.getCreateUserCode());
		dbManager.setString(42, dto.getCreateComCode());
		dbManager.setString(43, dto.getVerifyFlag());
		dbManager.setString(44, dto.getVerifyUserCode());
		dbManager.setString(45, dto.getVerifyComCode());
		dbManager.setDateTime(46, dto.getVerifyDate());
		dbManager.setString(47, dto.getRiskName());
		dbManager.setString(48, dto.getClassCode());
		dbManager.setString(49, dto.getClassName());
		dbManager.setDateTime(50, dto.getStartDate());
		dbManager.setString(51, dto.getStrUwYear());
		dbManager.setDouble(52, dto.getSumNoTaxPremium());
		dbManager.setDouble(53, dto.getSumTaxFee());

        // Runs the single prepared insert. A duplicate key or any other database error surfaces as
        // the thrown Exception; nothing is caught here.
        dbManager.executePreparedUpdate();
    }
    //insertAll 方法生成
    public void insertAll(Collection dtoList) throws Exception{
        // Batch form of insert with identical SQL. The statement is prepared only once, and each
        // DTO contributes one set of binds queued with addBatch, so all rows are sent in one
        // executePreparedUpdateBatch call. Only the placeholder SQL is logged, never per-row
        // values.
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO PrpCdangerMain (");
		sql.append("certiType,");
		sql.append("unitCertiNo,");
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
		sql.append("disfee,");
		sql.append("dangerShare,");
		sql.append("retcurrency,");
		sql.append("retentionValue,");
		sql.append("remarks,");
		sql.append("flag,");
		sql.append("endorseTimes,");
		sql.append("specurrency,");
		sql.append("sperate,");
		sql.append("spevalue,");
		sql.append("groupFlag,");
		sql.append("reinsureFlag,");
		sql.append("riskClassDesc,");
		sql.append("business,");
		sql.append("businessDesc,");
		sql.append("riskClass,");
		sql.append("coinsFlag,");
		sql.append("shareHolderFlag,");
		sql.append("businessFlag,");
		sql.append("quantity,");
		sql.append("unitAmount,");
		sql.append("limitAmount,");
		sql.append("rationType,");
		sql.append("zhflag,");
		sql.append("dumRiskCode,");
		sql.append("acceptanceFlag,");
		sql.append("createDate,");
		sql.append("createUserCode,");
		sql.append("createComCode,");
		sql.append("verifyFlag,");
		sql.append("verifyUserCode,");
		sql.append("verifyComCode,");
		sql.append("verifyDate,");
		sql.append("riskName,");
		sql.append("classCode,");
		sql.append("className,");
		sql.append("startDate,");
		sql.append("strUwYear,");
		sql.append("sumNoTaxPremium,");
		sql.append("sumTaxFee ");
        sql.append(") ");

        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        if(logger.isDebugEnabled()){
            logger.debug(sql.toString());
        }
        // Prepared once, outside the loop, so every row reuses the same statement and joins the
        // same batch.
        dbManager.prepareStatement(sql.toString());

        // Raw iterator over an untyped Collection. Any element that is not a PrpCdangerMainDto
        // throws ClassCastException at the cast, after earlier rows were queued but before the
        // batch is executed.
        Iterator iter = dtoList.iterator();
        PrpCdangerMainDto dto = null;
        while (iter.hasNext()) {
            dto = (PrpCdangerMainDto)iter.next();

            // Same positions and setter types as insert. All 53 positions are rebound for each
            // row. With a plain JDBC prepared statement, bound values stay in force between
            // executions, so a skipped setter would reuse the previous DTO's value.
            dbManager.setString(1, dto.getCertiType());
			dbManager.setString(2, dto.getUnitCertiNo());
			dbManager.setString(3, dto.getRiskCode());
			dbManager.setInt(4, dto.getDangerNo());
			dbManager.setString(5, dto.getDangerDesc());
			dbManager.setString(6, dto.getAddressName());
			dbManager.setString(7, dto.getRiskLevel());
			dbManager.setString(8, dto.getRiskLevelDesc());
			dbManager.setString(9, dto.getItemKind());
			dbManager.setString(10, dto.getItemKindDesc());
			dbManager.setString(11, dto.getCurrency());
			dbManager.setDouble(12, dto.getAmount());
			dbManager.setDouble(13, dto.getPremium());
			dbManager.setDouble(14, dto.getDisfee());
			dbManager.setDouble(15, dto.getDangerShare());
			dbManager.setString(16, dto.getRetcurrency());
			dbManager.setDouble(17, dto.getRetentionValue());
			dbManager.setString(18, dto.getRemarks());
			dbManager.setString(19, dto.getFlag());
			dbManager.setInt(20, dto.getEndorseTimes());
			dbManager.setString(21, dto.getSpecurrency());
			dbManager.setDouble(22, dto.getSperate());
			dbManager.setDouble(23, dto.getSpevalue());
			dbManager.setString(24, dto.getGroupFlag());
			dbManager.setString(25, dto.getReinsureFlag());
			dbManager.setString(26, dto.getRiskClassDesc());
			dbManager.setString(27, dto.getBusiness());
			dbManager.setString(28, dto.getBusinessDesc());
			dbManager.setString(29, dto.getRiskClass());
			dbManager.setString(30, dto.getCoinsFlag());
			dbManager.setString(31, dto.getShareHolderFlag());
			dbManager.setString(32, dto.getBusinessFlag());
			dbManager.setDouble(33, dto.getQuantity());
			dbManager.setDouble(34, dto.getUnitAmount());
			dbManager.setDouble(35, dto.getLimitAmount());
			dbManager.setString(36, dto.getRationType());
			dbManager.setString(37, dto.getZhflag());
			dbManager.setString(38, dto.getDumRiskCode());
			dbManager.setString(39, dto.getAcceptanceFlag());
			dbManager.setDateTime(40, dto.getCreateDate());
			dbManager.setString(41, dto.getCreateUserCode());
			dbManager.setString(42, dto.getCreateComCode());
			dbManager.setString(43, dto.getVerifyFlag());
			dbManager.setString(44, dto.getVerifyUserCode());
			dbManager.setString(45, dto.getVerifyComCode());
			dbManager.setDateTime(46, dto.getVerifyDate());
			dbManager.setString(47, dto.getRiskName());
			dbManager.setString(48, dto.getClassCode());
			dbManager.setString(49, dto.getClassName());
			dbManager.setDateTime(50, dto.getStartDate());
			dbManager.setString(51, dto.getStrUwYear());
			dbManager.setDouble(52, dto.getSumNoTaxPremium());
			dbManager.setDouble(53, dto.getSumTaxFee());

            // Queues the current bind set as one batch entry; the next pass overwrites the same 53
            // positions for the next DTO.
            dbManager.addBatch();
        }
        // Executes every queued row together. With an empty collection, nothing has been queued
        // before this call.
        dbManager.executePreparedUpdateBatch();
    }
      //delete 方法生成
    public void delete(String unitCertiNo, int dangerNo) throws Exception{
        // Deletes the row whose composite key is unitCertiNo plus dangerNo. The method returns
        // nothing, so the caller cannot tell a key with no match from a successful delete.
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM PrpCdangerMain ");
        // The log copy is taken while sql holds only the DELETE FROM part, so it adds its own
        // WHERE with the key values inlined. The real WHERE with placeholders is appended
        // afterwards.
        if(logger.isDebugEnabled()){
            StringBuffer debug = new StringBuffer(sql.length() * 4);
            debug.append(sql.toString());
            debug.append("WHERE ");
            debug.append("unitCertiNo=").append("'").append(unitCertiNo).append("' AND ");
            debug.append("dangerNo=").append("").append(dangerNo).append("");

            logger.debug(debug.toString());
        }
        sql.append("WHERE ");
		sql.append("unitCertiNo = ? And ");
		sql.append("dangerNo = ?");

        dbManager.prepareStatement(sql.toString());

        // Position 1 is the certificate number string and position 2 the int danger number,
        // matching the order of the two placeholders above.
        dbManager.setString(1, unitCertiNo);
		dbManager.setInt(2, dangerNo);
        dbManager.executePreparedUpdate();
    }
      //update 方法生成
    public void update(PrpCdangerMainDto dto) throws Exception{
        // Overwrites every non-key column of the row with the DTO's values, keyed by the DTO's
        // unitCertiNo and dangerNo. The key columns are never in the SET list, so this method
        // cannot move a row to a new key. All 51 settable columns are written, including fields
        // the caller never set, with whatever their getters return.
        StringBuffer sql = new StringBuffer(200);
        // SET order differs from insert because unitCertiNo and dangerNo are left out, so later
        // columns sit one or two positions lower. For example, riskCode is 3 in insert but 2 here,
        // and createDate is 40 in insert but 38 here.
        sql.append("UPDATE PrpCdangerMain SET ");
		sql.append("certiType = ?, ");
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
		sql.append("disfee = ?, ");
		sql.append("dangerShare = ?, ");
		sql.append("retcurrency = ?, ");
		sql.append("retentionValue = ?, ");
		sql.append("remarks = ?, ");
		sql.append("flag = ?, ");
		sql.append("endorseTimes = ?, ");
		sql.append("specurrency = ?, ");
		sql.append("sperate = ?, ");
		sql.append("spevalue = ?, ");
		sql.append("groupFlag = ?, ");
		sql.append("reinsureFlag = ?, ");
		sql.append("riskClassDesc = ?, ");
		sql.append("business = ?, ");
		sql.append("businessDesc = ?, ");
		sql.append("riskClass = ?, ");
		sql.append("coinsFlag = ?, ");
		sql.append("shareHolderFlag = ?, ");
		sql.append("businessFlag = ?, ");
		sql.append("quantity = ?, ");
		sql.append("unitAmount = ?, ");
		sql.append("limitAmount = ?, ");
		sql.append("rationType = ?, ");
		sql.append("zhflag = ?, ");
		sql.append("dumRiskCode = ?, ");
		sql.append("acceptanceFlag = ?, ");
		sql.append("createDate = ?, ");
		sql.append("createUserCode = ?, ");
		sql.append("createComCode = ?, ");
		sql.append("verifyFlag = ?, ");
		sql.append("verifyUserCode = ?, ");
		sql.append("verifyComCode = ?, ");
		sql.append("verifyDate = ?, ");
		sql.append("riskName = ?, ");
		sql.append("classCode = ?, ");
		sql.append("className = ?, ");
		sql.append("startDate = ?, ");
		sql.append("strUwYear = ?, ");
		sql.append("sumnotaxpremium = ?, ");
		sql.append("sumtaxfee = ? ");

        // The debug text is rebuilt from scratch rather than copied from sql, because sql already
        // holds placeholders at this point. It mirrors the SET list with values inlined and adds
        // its own WHERE with the key values.
        if(logger.isDebugEnabled()){
            StringBuffer debug = new StringBuffer(sql.length() * 4);
            debug.append("UPDATE PrpCdangerMain SET ");
			debug.append("certiType = '" + dto.getCertiType() + "', ");
			debug.append("riskCode = '" + dto.getRiskCode() + "', ");
			debug.append("dangerDesc = '" + dto.getDangerDesc() + "', ");
			debug.append("addressName = '" + dto.getAddressName() + "', ");
			debug.append("riskLevel = '" + dto.getRiskLevel() + "', ");
			debug.append("riskLevelDesc = '" + dto.getRiskLevelDesc() + "', ");
			debug.append("itemKind = '" + dto.getItemKind() + "', ");
			debug.append("itemKindDesc = '" + dto.getItemKindDesc() + "', ");
			debug.append("currency = '" + dto.getCurrency() + "', ");
			debug.append("amount = " + dto.getAmount() + ", ");
			debug.append("premium = " + dto.getPremium() + ", ");
			debug.append("disfee = " + dto.getDisfee() + ", ");
			debug.append("dangerShare = " + dto.getDangerShare() + ", ");
			debug.append("retcurrency = '" + dto.getRetcurrency() + "', ");
			debug.append("retentionValue = " + dto.getRetentionValue() + ", ");
			debug.append("remarks = '" + dto.getRemarks() + "', ");
			debug.append("flag = '" + dto.getFlag() + "', ");
			debug.append("endorseTimes = " + dto.getEndorseTimes() + ", ");
			debug.append("specurrency = '" + dto.getSpecurrency() + "', ");
			debug.append("sperate = " + dto.getSperate() + ", ");
			debug.append("spevalue = " + dto.getSpevalue() + ", ");
			debug.append("groupFlag = '" + dto.getGroupFlag() + "', ");
			debug.append("reinsureFlag = '" + dto.getReinsureFlag() + "', ");
			debug.append("riskClassDesc = '" + dto.getRiskClassDesc() + "', ");
			debug.append("business = '" + dto.getBusiness() + "', ");
			debug.append("businessDesc = '" + dto.getBusinessDesc() + "', ");
			debug.append("riskClass = '" + dto.getRiskClass() + "', ");
			debug.append("coinsFlag = '" + dto.getCoinsFlag() + "', ");
			debug.append("shareHolderFlag = '" + dto.getShareHolderFlag() + "', ");
			debug.append("businessFlag = '" + dto.getBusinessFlag() + "', ");
			debug.append("quantity = " + dto.getQuantity() + ", ");
			debug.append("unitAmount = " + dto.getUnitAmount() + ", ");
			debug.append("limitAmount = " + dto.getLimitAmount() + ", ");
			debug.append("rationType = '" + dto.getRationType() + "', ");
			debug.append("zhflag = '" + dto.getZhflag() + "', ");
			debug.append("dumRiskCode = '" + dto.getDumRiskCode() + "', ");
			debug.append("acceptanceFlag = '" + dto.getAcceptanceFlag() + "', ");
			debug.append("createDate = '" + dto.getCreateDate() + "', ");
			debug.append("createUserCode = '" + dto.getCreateUserCode() + "', ");
			debug.append("createComCode = '" + dto.getCreateComCode() + "', ");
			debug.append("verifyFlag = '" + dto.getVerifyFlag() + "', ");
			debug.append("verifyUserCode = '" + dto.getVerifyUserCode() + "', ");
			debug.append("verifyComCode = '" + dto.getVerifyComCode() + "', ");
			debug.append("verifyDate = '" + dto.getVerifyDate() + "', ");
			debug.append("riskName = '" + dto.getRiskName() + "', ");
			debug.append("classCode = '" + dto.getClassCode() + "', ");
			debug.append("className = '" + dto.getClassName() + "', ");
			debug.append("startDate = '" + dto.getStartDate() + "', ");
			debug.append("strUwYear = '" + dto.getStrUwYear() + "', ");
			debug.append("sumnotaxpremium = '" + dto.getSumNoTaxPremium() + "', ");
			debug.append("sumtaxfee = '" + dto.getSumTaxFee() + "' ");
            debug.append("WHERE ");
            debug.append("unitCertiNo=").append("'").append(dto.getUnitCertiNo()).append("' AND ");
            debug.append("dangerNo=").append("").append(dto.getDangerNo()).append("");

            logger.debug(debug.toString());
        }
        // The WHERE placeholders come after the 51 SET placeholders, so the key binds must use
        // positions 52 and 53.
        sql.append("WHERE ");
		sql.append("unitCertiNo = ? And ");
		sql.append("dangerNo = ?");

        dbManager.prepareStatement(sql.toString());

       // Positions 1 to 51 follow the SET list exactly. Dates go through setDateTime at 38, 44 and
       // 48, and the int endorseTimes is at 18.
       dbManager.setString(1, dto.getCertiType());
		dbManager.setString(2, dto.getRiskCode());
		dbManager.setString(3, dto.getDangerDesc());
		dbManager.setString(4, dto.getAddressName());
		dbManager.setString(5, dto.getRiskLevel());
		dbManager.setString(6, dto.getRiskLevelDesc());
		dbManager.setString(7, dto.getItemKind());
		dbManager.setString(8, dto.getItemKindDesc());
		dbManager.setString(9, dto.getCurrency());
		dbManager.setDouble(10, dto.getAmount());
		dbManager.setDouble(11, dto.getPremium());
		dbManager.setDouble(12, dto.getDisfee());
		dbManager.setDouble(13, dto.getDangerShare());
		dbManager.setString(14, dto.getRetcurrency());
		dbManager.setDouble(15, dto.getRetentionValue());
		dbManager.setString(16, dto.getRemarks());
		dbManager.setString(17, dto.getFlag());
		dbManager.setInt(18, dto.getEndorseTimes());
		dbManager.setString(19, dto.getSpecurrency());
		dbManager.setDouble(20, dto.getSperate());
		dbManager.setDouble(21, dto.getSpevalue());
		dbManager.setString(22, dto.getGroupFlag());
		dbManager.setString(23, dto.getReinsureFlag());
		dbManager.setString(24, dto.getRiskClassDesc());
		dbManager.setString(25, dto.getBusiness());
		dbManager.setString(26, dto.getBusinessDesc());
		dbManager.setString(27, dto.getRiskClass());
		dbManager.setString(28, dto.getCoinsFlag());
		dbManager.setString(29, dto.getShareHolderFlag());
		dbManager.setString(30, dto.getBusinessFlag());
		dbManager.setDouble(31, dto.getQuantity());
		dbManager.setDouble(32, dto.getUnitAmount());
		dbManager.setDouble(33, dto.getLimitAmount());
		dbManager.setString(34, dto.getRationType());
		dbManager.setString(35, dto.getZhflag());
		dbManager.setString(36, dto.getDumRiskCode());
		dbManager.setString(37, dto.getAcceptanceFlag());
		dbManager.setDateTime(38, dto.getCreateDate());
		dbManager.setString(39, dto.getCreateUserCode());
		dbManager.setString(40, dto.getCreateComCode());
		dbManager.setString(41, dto.getVerifyFlag());
		dbManager.setString(42, dto.getVerifyUserCode());
		dbManager.setString(43, dto.getVerifyComCode());
		dbManager.setDateTime(44, dto.getVerifyDate());
		dbManager.setString(45, dto.getRiskName());
		dbManager.setString(46, dto.getClassCode());
		dbManager.setString(47, dto.getClassName());
		dbManager.setDateTime(48, dto.getStartDate());
		dbManager.setString(49, dto.getStrUwYear());
		dbManager.setDouble(50, dto.getSumNoTaxPremium());
		dbManager.setDouble(51, dto.getSumTaxFee());

		// Key values are bound last, matching the WHERE clause appended after the SET list.
		// Swapping them with any SET position would bind the key to a SET column instead.
		dbManager.setString(52, dto.getUnitCertiNo());
		dbManager.setInt(53, dto.getDangerNo());

        // Nothing here checks how many rows were affected, so an update whose key matches no row
        // returns normally.
        dbManager.executePreparedUpdate();
    }
      //findByPrimaryKey 方法生成
    public PrpCdangerMainDto findByPrimaryKey(String unitCertiNo, int dangerNo)throws Exception{
        // Reads one row by its composite key and returns it as a new DTO. Columns are selected in
        // the same order as insert, so result position n corresponds to insert placeholder n.
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("certiType,");
		sql.append("unitCertiNo,");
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
		sql.append("disfee,");
		sql.append("dangerShare,");
		sql.append("retcurrency,");
		sql.append("retentionValue,");
		sql.append("remarks,");
		sql.append("flag,");
		sql.append("endorseTimes,");
		sql.append("specurrency,");
		sql.append("sperate,");
		sql.append("spevalue,");
		sql.append("groupFlag,");
		sql.append("reinsureFlag,");
		sql.append("riskClassDesc,");
		sql.append("business,");
		sql.append("businessDesc,");
		sql.append("riskClass,");
		sql.append("coinsFlag,");
		sql.append("shareHolderFlag,");
		sql.append("businessFlag,");
		sql.append("quantity,");
		sql.append("unitAmount,");
		sql.append("limitAmount,");
		sql.append("rationType,");
		sql.append("zhflag,");
		sql.append("dumRiskCode,");
		sql.append("acceptanceFlag,");
		sql.append("createDate,");
		sql.append("createUserCode,");
		sql.append("createComCode,");
		sql.append("verifyFlag,");
		sql.append("verifyUserCode,");
		sql.append("verifyComCode,");
		sql.append("verifyDate,");
		sql.append("riskName,");
		sql.append("classCode,");
		sql.append("className,");
		sql.append("startDate,");
		sql.append("strUwYear, ");
		sql.append("sumNoTaxPremium,");
		sql.append("sumTaxFee ");
        sql.append("FROM PrpCdangerMain ");
        // As in delete, the log copy is made before sql contains a WHERE clause, and it appends
        // its own with literal key values.
        if(logger.isDebugEnabled()){
            StringBuffer debug = new StringBuffer(sql.length() * 4);
            debug.append(sql.toString());
            debug.append("WHERE ");
            debug.append("unitCertiNo=").append("'").append(unitCertiNo).append("' AND ");
            debug.append("dangerNo=").append("").append(dangerNo).append("");

            logger.debug(debug.toString());
        }
        sql.append("WHERE ");
		sql.append("unitCertiNo = ? And ");
		sql.append("dangerNo = ?");

        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, unitCertiNo);
		dbManager.setInt(2, dangerNo);
        // Only the first row is read; the composite key is expected to match at most one row, and
        // any further rows would be ignored.
        ResultSet resultSet = dbManager.executePreparedQuery();
        // Stays null when the key matches no row, which is how the caller learns that the row is
        // absent.
        PrpCdangerMainDto dto = null;
        if (resultSet.next()) {
            dto = new PrpCdangerMainDto();
            // Reads by result positions 1 to 53, which must stay in step with the SELECT list
            // above. A wrong index or getter type would fill the wrong DTO field or throw.
            dto.setCertiType(dbManager.getString(resultSet, 1));
			dto.setUnitCertiNo(dbManager.getString(resultSet, 2));
			dto.setRiskCode(dbManager.getString(resultSet, 3));
			dto.setDangerNo(dbManager.getInt(resultSet, 4));
			dto.setDangerDesc(dbManager.getString(resultSet, 5));
			dto.setAddressName(dbManager.getString(resultSet, 6));
			dto.setRiskLevel(dbManager.getString(resultSet, 7));
			dto.setRiskLevelDesc(dbManager.getString(resultSet, 8));
			dto.setItemKind(dbManager.getString(resultSet, 9));
			dto.setItemKindDesc(dbManager.getString(resultSet, 10));
			dto.setCurrency(dbManager.getString(resultSet, 11));
			dto.setAmount(dbManager.getDouble(resultSet, 12));
			dto.setPremium(dbManager.getDouble(resultSet, 13));
			dto.setDisfee(dbManager.getDouble(resultSet, 14));
			dto.setDangerShare(dbManager.getDouble(resultSet, 15));
			dto.setRetcurrency(dbManager.getString(resultSet, 16));
			dto.setRetentionValue(dbManager.getDouble(resultSet, 17));
			dto.setRemarks(dbManager.getString(resultSet, 18));
			dto.setFlag(dbManager.getString(resultSet, 19));
			dto.setEndorseTimes(dbManager.getInt(resultSet, 20));
			dto.setSpecurrency(dbManager.getString(resultSet, 21));
			dto.setSperate(dbManager.getDouble(resultSet, 22));
			dto.setSpevalue(dbManager.getDouble(resultSet, 23));
			dto.setGroupFlag(dbManager.getString(resultSet, 24));
			dto.setReinsureFlag(dbManager.getString(resultSet, 25));
			dto.setRiskClassDesc(dbManager.getString(resultSet, 26));
			dto.setBusiness(dbManager.getString(resultSet, 27));
			dto.setBusinessDesc(dbManager.getString(resultSet, 28));
			dto.setRiskClass(dbManager.getString(resultSet, 29));
			dto.setCoinsFlag(dbManager.getString(resultSet, 30));
			dto.setShareHolderFlag(dbManager.getString(resultSet, 31));
			dto.setBusinessFlag(dbManager.getString(resultSet, 32));
			dto.setQuantity(dbManager.getDouble(resultSet, 33));
			dto.setUnitAmount(dbManager.getDouble(resultSet, 34));
			dto.setLimitAmount(dbManager.getDouble(resultSet, 35));
			dto.setRationType(dbManager.getString(resultSet, 36));
			dto.setZhflag(dbManager.getString(resultSet, 37));
			dto.setDumRiskCode(dbManager.getString(resultSet, 38));
			dto.setAcceptanceFlag(dbManager.getString(resultSet, 39));
			// The three date columns are read through getDateTime, with an extra second argument
			// passed straight to DBManager. createDate and verifyDate share one value and
			// startDate uses another. findByConditions repeats the same choices, so both readers
			// build identical DTOs.
			dto.setCreateDate(dbManager.getDateTime(resultSet,16, 40));
			dto.setCreateUserCode(dbManager.getString(resultSet, 41));
			dto.setCreateComCode(dbManager.getString(resultSet, 42));
			dto.setVerifyFlag(dbManager.getString(resultSet, 43));
			dto.setVerifyUserCode(dbManager.getString(resultSet, 44));
			dto.setVerifyComCode(dbManager.getString(resultSet, 45));
			dto.setVerifyDate(dbManager.getDateTime(resultSet,16, 46));
			dto.setRiskName(dbManager.getString(resultSet, 47));
			dto.setClassCode(dbManager.getString(resultSet, 48));
			dto.setClassName(dbManager.getString(resultSet, 49));
			dto.setStartDate(dbManager.getDateTime(resultSet,13, 50));
			dto.setStrUwYear(dbManager.getString(resultSet, 51));
			dto.setSumNoTaxPremium(dbManager.getDouble(resultSet, 52));
			dto.setSumTaxFee(dbManager.getDouble(resultSet, 53));

        }
        // Closed here on the normal path, after the DTO is filled and before returning.
        resultSet.close();
        return dto;
    }
      //findByConditions 方法生成
    public Collection findByConditions(String conditions, int startPage, int pageSize)throws Exception{
        // Selects all 53 columns filtered by the caller's predicate, appended verbatim after
        // WHERE, and returns the matching rows as DTOs, optionally one page at a time. The
        // predicate must be a complete SQL condition. Because it is the last thing in the text, it
        // may carry trailing clauses such as ORDER BY, which then fix the page order. An empty
        // string leaves a bare WHERE. Paging is done in Java over the result set, not in the SQL.
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("certiType,");
		sql.append("unitCertiNo,");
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
		sql.append("disfee,");
		sql.append("dangerShare,");
		sql.append("retcurrency,");
		sql.append("retentionValue,");
		sql.append("remarks,");
		sql.append("flag,");
		sql.append("endorseTimes,");
		sql.append("specurrency,");
		sql.append("sperate,");
		sql.append("spevalue,");
		sql.append("groupFlag,");
		sql.append("reinsureFlag,");
		sql.append("riskClassDesc,");
		sql.append("business,");
		sql.append("businessDesc,");
		sql.append("riskClass,");
		sql.append("coinsFlag,");
		sql.append("shareHolderFlag,");
		sql.append("businessFlag,");
		sql.append("quantity,");
		sql.append("unitAmount,");
		sql.append("limitAmount,");
		sql.append("rationType,");
		sql.append("zhflag,");
		sql.append("dumRiskCode,");
		sql.append("acceptanceFlag,");
		sql.append("createDate,");
		sql.append("createUserCode,");
		sql.append("createComCode,");
		sql.append("verifyFlag,");
		sql.append("verifyUserCode,");
		sql.append("verifyComCode,");
		sql.append("verifyDate,");
		sql.append("riskName,");
		sql.append("classCode,");
		sql.append("className,");
		sql.append("startDate,");
		sql.append("strUwYear,");
		sql.append("sumNoTaxPremium,");
		sql.append("sumTaxFee ");
        sql.append("FROM PrpCdangerMain WHERE ");
        sql.append(conditions);
        if(logger.isDebugEnabled()){
            logger.debug(sql.toString());
        }

        // Executed as plain text, not prepared, so any values in conditions must already be
        // written into it as SQL literals by the caller.
        ResultSet resultSet = dbManager.executeQuery(sql.toString());
        // Row counter for the page cap below; it starts at 0 on every call.
        int currentRow = 0;
        // Pages are numbered from 1. For startPage 3 and pageSize 10 the offset is 10 * (3 - 1) =
        // 20, which is handed to DBManager.locate to position the cursor before the requested
        // page. Pages 0 and 1 need no offset and start from the first row.
        if(startPage > 1){
            dbManager.locate(resultSet, pageSize * (startPage-1));
        }
        // pageSize only sets the initial capacity. In the unpaged call it is 0, and the list still
        // grows as rows are added.
        Collection dtoCollection = new ArrayList(pageSize);
        PrpCdangerMainDto dto = null;
        // currentRow counts rows read since the offset, not absolute row numbers. With startPage 3
        // and pageSize 10, rows 21 to 30 are added, and the eleventh read makes currentRow 11,
        // which ends the loop. A startPage of 0 or less disables the cap, so every remaining row
        // is returned.
        while (resultSet.next()) {
            currentRow++;
            if(startPage > 0 && currentRow > pageSize){
                break;
            }
            dto = new PrpCdangerMainDto();
            // Same 53-position mapping as findByPrimaryKey. Each pass makes a fresh DTO, so
            // entries in the returned collection share no state.
            dto.setCertiType(dbManager.getString(resultSet, 1));
			dto.setUnitCertiNo(dbManager.getString(resultSet, 2));
			dto.setRiskCode(dbManager.getString(resultSet, 3));
			dto.setDangerNo(dbManager.getInt(resultSet, 4));
			dto.setDangerDesc(dbManager.getString(resultSet, 5));
			dto.setAddressName(dbManager.getString(resultSet, 6));
			dto.setRiskLevel(dbManager.getString(resultSet, 7));
			dto.setRiskLevelDesc(dbManager.getString(resultSet, 8));
			dto.setItemKind(dbManager.getString(resultSet, 9));
			dto.setItemKindDesc(dbManager.getString(resultSet, 10));
			dto.setCurrency(dbManager.getString(resultSet, 11));
			dto.setAmount(dbManager.getDouble(resultSet, 12));
			dto.setPremium(dbManager.getDouble(resultSet, 13));
			dto.setDisfee(dbManager.getDouble(resultSet, 14));
			dto.setDangerShare(dbManager.getDouble(resultSet, 15));
			dto.setRetcurrency(dbManager.getString(resultSet, 16));
			dto.setRetentionValue(dbManager.getDouble(resultSet, 17));
			dto.setRemarks(dbManager.getString(resultSet, 18));
			dto.setFlag(dbManager.getString(resultSet, 19));
			dto.setEndorseTimes(dbManager.getInt(resultSet, 20));
			dto.setSpecurrency(dbManager.getString(resultSet, 21));
			dto.setSperate(dbManager.getDouble(resultSet, 22));
			dto.setSpevalue(dbManager.getDouble(resultSet, 23));
			dto.setGroupFlag(dbManager.getString(resultSet, 24));
			dto.setReinsureFlag(dbManager.getString(resultSet, 25));
			dto.setRiskClassDesc(dbManager.getString(resultSet, 26));
			dto.setBusiness(dbManager.getString(resultSet, 27));
			dto.setBusinessDesc(dbManager.getString(resultSet, 28));
			dto.setRiskClass(dbManager.getString(resultSet, 29));
			dto.setCoinsFlag(dbManager.getString(resultSet, 30));
			dto.setShareHolderFlag(dbManager.getString(resultSet, 31));
			dto.setBusinessFlag(dbManager.getString(resultSet, 32));
			dto.setQuantity(dbManager.getDouble(resultSet, 33));
			dto.setUnitAmount(dbManager.getDouble(resultSet, 34));
			dto.setLimitAmount(dbManager.getDouble(resultSet, 35));
			dto.setRationType(dbManager.getString(resultSet, 36));
			dto.setZhflag(dbManager.getString(resultSet, 37));
			dto.setDumRiskCode(dbManager.getString(resultSet, 38));
			dto.setAcceptanceFlag(dbManager.getString(resultSet, 39));
			dto.setCreateDate(dbManager.getDateTime(resultSet,16, 40));
			dto.setCreateUserCode(dbManager.getString(resultSet, 41));
			dto.setCreateComCode(dbManager.getString(resultSet, 42));
			dto.setVerifyFlag(dbManager.getString(resultSet, 43));
			dto.setVerifyUserCode(dbManager.getString(resultSet, 44));
			dto.setVerifyComCode(dbManager.getString(resultSet, 45));
			dto.setVerifyDate(dbManager.getDateTime(resultSet,16, 46));
			dto.setRiskName(dbManager.getString(resultSet, 47));
			dto.setClassCode(dbManager.getString(resultSet, 48));
			dto.setClassName(dbManager.getString(resultSet, 49));
			dto.setStartDate(dbManager.getDateTime(resultSet,13, 50));
			dto.setStrUwYear(dbManager.getString(resultSet, 51));
			dto.setSumNoTaxPremium(dbManager.getDouble(resultSet, 52));
			dto.setSumTaxFee(dbManager.getDouble(resultSet, 53));
            dtoCollection.add(dto);
        }
        // When nothing matches, the result is an empty collection, never null, unlike
        // findByPrimaryKey.
        resultSet.close();
        return dtoCollection;
    }
      //findByConditions 方法生成
    public Collection findByConditions(String conditions) throws Exception{
        // Unpaged form: startPage 0 skips both the offset and the page-size cap, so every row
        // matching the predicate is returned.
        return findByConditions(conditions, 0, 0);
    }
      //deleteByConditions 方法生成
    public int deleteByConditions(String conditions) throws Exception{
        // Deletes every row matching the caller's predicate in one plain-text statement and
        // returns the affected-row count. A result of 0 means nothing matched. The predicate is
        // appended verbatim after WHERE, so the scope of the delete is exactly what the caller
        // writes.
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM PrpCdangerMain WHERE ");
        sql.append(conditions);
        if(logger.isDebugEnabled()){
            logger.debug(sql.toString());
        }

        // The count from DBManager.executeUpdate is returned unchanged; this method compares it
        // with no expected value.
        int rowCount = dbManager.executeUpdate(sql.toString());
        return rowCount;
    }
      //getCount 方法生成
    public int getCount(String conditions) throws Exception{
        // Counts rows matching the caller's predicate with SELECT count(*). The -1 start value is
        // always replaced before return, since every path that returns reads the count first.
        int rowCount = -1;
        StringBuffer sql = new StringBuffer(100);
        sql.append("SELECT count(*) FROM PrpCdangerMain WHERE ");
        sql.append(conditions);
        if(logger.isDebugEnabled()){
            logger.debug(sql.toString());
        }
        ResultSet resultSet = dbManager.executeQuery(sql.toString());
        // An aggregate count with no GROUP BY yields exactly one row, so a single next() lands on
        // it and no loop is needed.
        resultSet.next();
        // Reads position 1, the only column in the result, as an int through DBManager.
        rowCount = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return rowCount;
    }
}
