/*
 * Maps rows of the PrpPheadReinsIn table to and from PrpPheadReinsInDto objects through a shared
 * DBManager, covering single and batched inserts, update and delete by EndorseNo, lookup by
 * EndorseNo, and free-form condition queries, deletes and counts. Every method builds its SQL in a
 * StringBuffer, prepares it on the manager, binds values by position, then executes, so the order
 * of columns in each SQL text must match the numeric indexes used in the bind and read calls. The
 * 39 columns always appear in the same order in INSERT, SELECT and the row-reading code, and
 * UPDATE moves EndorseNo to the end as its key. When debug logging is on, most methods also log a
 * readable copy of the statement with values inlined, while the statement actually executed uses
 * placeholders.
 */
package com.sylarix.reins.reinsin.resource.dtofactory.domain;

import com.sylarix.reins.reinsin.dto.domain.PrpPheadReinsInDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Data-access base for PrpPheadReinsIn, holding no state other than the manager it was built with,
 * so all SQL on an instance runs on that manager's connection and statements.
 */
public class DBPrpPheadReinsInBase {
    /**
     * Shared by every method: each call prepares a statement on it, binds by index and executes,
     * so a bind call only makes sense after the prepareStatement of the same method.
     */
    protected DBManager dbManager = null;

    /**
     * One logger for the class; every method checks isDebugEnabled first so the long log strings
     * are only built when debug output is on.
     */
    private static Logger logger = Logger.getLogger(DBPrpPheadReinsInBase.class);

    /**
     * Constructor
     */
    public DBPrpPheadReinsInBase(DBManager dbManager) {
        // Stored as given; no method checks it for null, so a null manager surfaces as a
        // NullPointerException at the first database call.
        this.dbManager = dbManager;
    }

    /**
     * Insert PrpPheadReinsInDto
     */
    public void insert(PrpPheadReinsInDto prpPheadReinsInDto) throws Exception {
        // The initial capacity of 200 is only a starting size; StringBuffer grows as the column
        // list is appended.
        StringBuffer sql = new StringBuffer(200);

        // Column order here sets the meaning of placeholders 1 to 39 below; adding, removing or
        // moving a column means changing the matching setXxx index and the SELECT readers too.
        sql.append("INSERT INTO PrpPheadReinsIn (");
        sql.append("EndorseNo,");
        sql.append("PolicyNo,");
        sql.append("PrintNo,");
        sql.append("ClassCode,");
        sql.append("RiskCode,");
        sql.append("EndorseTimes,");
        sql.append("MakeCom,");
        sql.append("CompensateNo,");
        sql.append("InsuredCode,");
        sql.append("InsuredName,");
        sql.append("Language,");
        sql.append("PolicyType,");
        sql.append("EndorType,");
        sql.append("EndorDate,");
        sql.append("ValidDate,");
        sql.append("ValidHour,");
        sql.append("HandlerCode,");
        sql.append("Handler1Code,");
        sql.append("ApproverCode,");
        sql.append("UnderwriteCode,");
        sql.append("UnderwriteName,");
        sql.append("OperatorCode,");
        sql.append("InputDate,");
        sql.append("InputHour,");
        sql.append("ComCode,");
        sql.append("AgentCode,");
        sql.append("StatisticSym,");
        sql.append("UnderwriteEndDate,");
        sql.append("UnderwriteFlag,");
        sql.append("Flag,");
        sql.append("UpdaterCode,");
        sql.append("UpdateDate,");
        sql.append("UpdateHour,");
        sql.append("PrintDate,");
        sql.append("PayDate,");
        sql.append("AppliName,");
        sql.append("OwnerChgType,");
        sql.append("EndorseType,");
        sql.append("EndorseMessage ");
        sql.append(") ");

        // This runs before the VALUES clause is appended, so the log copy starts from the bare
        // column list and adds literal values instead of question marks; moving it after the
        // append would log both.
        if (logger.isDebugEnabled()) {
            // Capacity is four times the current SQL length, a size estimate for the column list
            // plus inlined values.
            StringBuffer value = new StringBuffer(sql.length() * 4);

            value.append(sql.toString());
            value.append("VALUES(");
            value.append("'").append(prpPheadReinsInDto.getEndorseNo()).append("',");
            value.append("'").append(prpPheadReinsInDto.getPolicyNo()).append("',");
            value.append("'").append(prpPheadReinsInDto.getPrintNo()).append("',");
            value.append("'").append(prpPheadReinsInDto.getClassCode()).append("',");
            value.append("'").append(prpPheadReinsInDto.getRiskCode()).append("',");
            // EndorseTimes, ValidHour and InputHour are written without quotes in the log text,
            // matching the setLong binds they get below; all other values are quoted.
            value.append("").append(prpPheadReinsInDto.getEndorseTimes()).append(",");
            value.append("'").append(prpPheadReinsInDto.getMakeCom()).append("',");
            value.append("'").append(prpPheadReinsInDto.getCompensateNo()).append("',");
            value.append("'").append(prpPheadReinsInDto.getInsuredCode()).append("',");
            value.append("'").append(prpPheadReinsInDto.getInsuredName()).append("',");
            value.append("'").append(prpPheadReinsInDto.getLanguage()).append("',");
            value.append("'").append(prpPheadReinsInDto.getPolicyType()).append("',");
            value.append("'").append(prpPheadReinsInDto.getEndorType()).append("',");
            value.append("'").append(prpPheadReinsInDto.getEndorDate()).append("',");
            value.append("'").append(prpPheadReinsInDto.getValidDate()).append("',");
            value.append("").append(prpPheadReinsInDto.getValidHour()).append(",");
            value.append("'").append(prpPheadReinsInDto.getHandlerCode()).append("',");
            value.append("'").append(prpPheadReinsInDto.getHandler1Code()).append("',");
            value.append("'").append(prpPheadReinsInDto.getApproverCode()).append("',");
            value.append("'").append(prpPheadReinsInDto.getUnderwriteCode()).append("',");
            value.append("'").append(prpPheadReinsInDto.getUnderwriteName()).append("',");
            value.append("'").append(prpPheadReinsInDto.getOperatorCode()).append("',");
            value.append("'").append(prpPheadReinsInDto.getInputDate()).append("',");
            value.append("").append(prpPheadReinsInDto.getInputHour()).append(",");
            value.append("'").append(prpPheadReinsInDto.getComCode()).append("',");
            value.append("'").append(prpPheadReinsInDto.getAgentCode()).append("',");
            value.append("'").append(prpPheadReinsInDto.getStatisticSym()).append("',");
            value.append("'").append(prpPheadReinsInDto.getUnderwriteEndDate()).append("',");
            value.append("'").append(prpPheadReinsInDto.getUnderwriteFlag()).append("',");
            value.append("'").append(prpPheadReinsInDto.getFlag()).append("',");
            value.append("'").append(prpPheadReinsInDto.getUpdaterCode()).append("',");
            value.append("'").append(prpPheadReinsInDto.getUpdateDate()).append("',");
            value.append("'").append(prpPheadReinsInDto.getUpdateHour()).append("',");
            value.append("'").append(prpPheadReinsInDto.getPrintDate()).append("',");
            value.append("'").append(prpPheadReinsInDto.getPayDate()).append("',");
            value.append("'").append(prpPheadReinsInDto.getAppliName()).append("',");
            value.append("'").append(prpPheadReinsInDto.getOwnerChgType()).append("',");
            value.append("'").append(prpPheadReinsInDto.getEndorseType()).append("',");
            value.append("'").append(prpPheadReinsInDto.getEndorseMessage()).append("')");

            // The logged text is for reading only and is never executed; values are inlined
            // exactly as their toString gives them, including null as the word null.
            logger.debug(value.toString());
        }

        // Thirty-nine placeholders, one per column listed above; the count must stay equal to the
        // column count or the database rejects the statement.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        // Prepare must come before any setXxx call, since the binds apply to the statement
        // prepared here.
        dbManager.prepareStatement(sql.toString());

        // Bind indexes follow the column list one to one, for example index 1 is EndorseNo and
        // index 39 is EndorseMessage.
        dbManager.setString(1, prpPheadReinsInDto.getEndorseNo());
        dbManager.setString(2, prpPheadReinsInDto.getPolicyNo());
        dbManager.setString(3, prpPheadReinsInDto.getPrintNo());
        dbManager.setString(4, prpPheadReinsInDto.getClassCode());
        dbManager.setString(5, prpPheadReinsInDto.getRiskCode());
        // EndorseTimes is bound with setLong, as are ValidHour at 16 and InputHour at 24; their
        // getters are passed straight through.
        dbManager.setLong(6, prpPheadReinsInDto.getEndorseTimes());
        dbManager.setString(7, prpPheadReinsInDto.getMakeCom());
        dbManager.setString(8, prpPheadReinsInDto.getCompensateNo());
        dbManager.setString(9, prpPheadReinsInDto.getInsuredCode());
        dbManager.setString(10, prpPheadReinsInDto.getInsuredName());
        dbManager.setString(11, prpPheadReinsInDto.getLanguage());
        dbManager.setString(12, prpPheadReinsInDto.getPolicyType());
        dbManager.setString(13, prpPheadReinsInDto.getEndorType());
        dbManager.setDateTime(14, prpPheadReinsInDto.getEndorDate());
        dbManager.setDateTime(15, prpPheadReinsInDto.getValidDate());
        dbManager.setLong(16, prpPheadReinsInDto.getValidHour());
        dbManager.setString(17, prpPheadReinsInDto.getHandlerCode());
        dbManager.setString(18, prpPheadReinsInDto.getHandler1Code());
        dbManager.setString(19, prpPheadReinsInDto.getApproverCode());
        dbManager.setString(20, prpPheadReinsInDto.getUnderwriteCode());
        dbManager.setString(21, prpPheadReinsInDto.getUnderwriteName());
        dbManager.setString(22, prpPheadReinsInDto.getOperatorCode());
        dbManager.setDateTime(23, prpPheadReinsInDto.getInputDate());
        dbManager.setLong(24, prpPheadReinsInDto.getInputHour());
        dbManager.setString(25, prpPheadReinsInDto.getComCode());
        dbManager.setString(26, prpPheadReinsInDto.getAgentCode());
        // StatisticSym is bound with setDateTime like the other date columns, though the log text
        // above shows it quoted like the strings.
        dbManager.setDateTime(27, prpPheadReinsInDto.getStatisticSym());
        dbManager.setDateTime(28, prpPheadReinsInDto.getUnderwriteEndDate());
        dbManager.setString(29, prpPheadReinsInDto.getUnderwriteFlag());
        dbManager.setString(30, prpPheadReinsInDto.getFlag());
        dbManager.setString(31, prpPheadReinsInDto.getUpdaterCode());
        dbManager.setDateTime(32, prpPheadReinsInDto.getUpdateDate());
        // UpdateHour is bound as a string, unlike ValidHour and InputHour, and findByPrimaryKey
        // reads it back with getString, so the two sides agree.
        dbManager.setString(33, prpPheadReinsInDto.getUpdateHour());
        dbManager.setDateTime(34, prpPheadReinsInDto.getPrintDate());
        dbManager.setDateTime(35, prpPheadReinsInDto.getPayDate());
        dbManager.setString(36, prpPheadReinsInDto.getAppliName());
        dbManager.setString(37, prpPheadReinsInDto.getOwnerChgType());
        dbManager.setString(38, prpPheadReinsInDto.getEndorseType());
        // The last bind completes all 39 positions; the prepared update then inserts exactly one
        // row.
        dbManager.setString(39, prpPheadReinsInDto.getEndorseMessage());

        // 执行SQL语句
        dbManager.executePreparedUpdate();

    }

    /**
     * Insert Collection
     */
    public void insertAll(Collection collection) throws Exception {
        // Inserts every DTO in the collection with one prepared statement and one batch execution,
        // using the same column order and bind indexes as insert.
        StringBuffer sql = new StringBuffer(200);

        sql.append("INSERT INTO PrpPheadReinsIn (");
        sql.append("EndorseNo,");
        sql.append("PolicyNo,");
        sql.append("PrintNo,");
        sql.append("ClassCode,");
        sql.append("RiskCode,");
        sql.append("EndorseTimes,");
        sql.append("MakeCom,");
        sql.append("CompensateNo,");
        sql.append("InsuredCode,");
        sql.append("InsuredName,");
        sql.append("Language,");
        sql.append("PolicyType,");
        sql.append("EndorType,");
        sql.append("EndorDate,");
        sql.append("ValidDate,");
        sql.append("ValidHour,");
        sql.append("HandlerCode,");
        sql.append("Handler1Code,");
        sql.append("ApproverCode,");
        sql.append("UnderwriteCode,");
        sql.append("UnderwriteName,");
        sql.append("OperatorCode,");
        sql.append("InputDate,");
        sql.append("InputHour,");
        sql.append("ComCode,");
        sql.append("AgentCode,");
        sql.append("StatisticSym,");
        sql.append("UnderwriteEndDate,");
        sql.append("UnderwriteFlag,");
        sql.append("Flag,");
        sql.append("UpdaterCode,");
        sql.append("UpdateDate,");
        sql.append("UpdateHour,");
        sql.append("PrintDate,");
        sql.append("PayDate,");
        sql.append("AppliName,");
        sql.append("OwnerChgType,");
        sql.append("EndorseType,");
        sql.append("EndorseMessage ");
        sql.append(") ");
        // Unlike insert, the placeholders are appended before logging, because only the template
        // is logged here rather than per-row values.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        // Logs the statement once for the whole batch; the individual row values are never logged.
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        // Prepared once outside the loop so every element is bound to the same statement and added
        // as one batch entry.
        dbManager.prepareStatement(sql.toString());

        // A null collection fails here with a NullPointerException before any row is bound.
        for (Iterator it = collection.iterator(); it.hasNext();) {
            // Each element must be a PrpPheadReinsInDto; any other type throws ClassCastException,
            // and rows already added to the batch are not executed.
            PrpPheadReinsInDto prpPheadReinsInDto = (PrpPheadReinsInDto) it.next();

            dbManager.setString(1, prpPheadReinsInDto.getEndorseNo());
            dbManager.setString(2, prpPheadReinsInDto.getPolicyNo());
            dbManager.setString(3, prpPheadReinsInDto.getPrintNo());
            dbManager.setString(4, prpPheadReinsInDto.getClassCode());
            dbManager.setString(5, prpPheadReinsInDto.getRiskCode());
            dbManager.setLong(6, prpPheadReinsInDto.getEndorseTimes());
            dbManager.setString(7, prpPheadReinsInDto.getMakeCom());
            dbManager.setString(8, prpPheadReinsInDto.getCompensateNo());
            dbManager.setString(9, prpPheadReinsInDto.getInsuredCode());
            dbManager.setString(10, prpPheadReinsInDto.getInsuredName());
            dbManager.setString(11, prpPheadReinsInDto.getLanguage());
            dbManager.setString(12, prpPheadReinsInDto.getPolicyType());
            dbManager.setString(13, prpPheadReinsInDto.getEndorType());
            dbManager.setDateTime(14, prpPheadReinsInDto.getEndorDate());
            dbManager.setDateTime(15, prpPheadReinsInDto.getValidDate());
            dbManager.setLong(16, prpPheadReinsInDto.getValidHour());
            dbManager.setString(17, prpPheadReinsInDto.getHandlerCode());
            dbManager.setString(18, prpPheadReinsInDto.getHandler1Code());
            dbManager.setString(19, prpPheadReinsInDto.getApproverCode());
            dbManager.setString(20, prpPheadReinsInDto.getUnderwriteCode());
            dbManager.setString(21, prpPheadReinsInDto.getUnderwriteName());
            dbManager.setString(22, prpPheadReinsInDto.getOperatorCode());
            dbManager.setDateTime(23, prpPheadReinsInDto.getInputDate());
            dbManager.setLong(24, prpPheadReinsInDto.getInputHour());
            dbManager.setString(25, prpPheadReinsInDto.getComCode());
            dbManager.setString(26, prpPheadReinsInDto.getAgentCode());
            dbManager.setDateTime(27, prpPheadReinsInDto.getStatisticSym());
            dbManager.setDateTime(28, prpPheadReinsInDto.getUnderwriteEndDate());
            dbManager.setString(29, prpPheadReinsInDto.getUnderwriteFlag());
            dbManager.setString(30, prpPheadReinsInDto.getFlag());
            dbManager.setString(31, prpPheadReinsInDto.getUpdaterCode());
            dbManager.setDateTime(32, prpPheadReinsInDto.getUpdateDate());
            dbManager.setString(33, prpPheadReinsInDto.getUpdateHour());
            dbManager.setDateTime(34, prpPheadReinsInDto.getPrintDate());
            dbManager.setDateTime(35, prpPheadReinsInDto.getPayDate());
            dbManager.setString(36, prpPheadReinsInDto.getAppliName());
            dbManager.setString(37, prpPheadReinsInDto.getOwnerChgType());
            dbManager.setString(38, prpPheadReinsInDto.getEndorseType());
            dbManager.setString(39, prpPheadReinsInDto.getEndorseMessage());

            // Queues the current bound values as one row; the next loop pass overwrites all 39
            // positions before adding again.
            dbManager.addBatch();

        }

        // Runs every queued row in a single call after the loop, so nothing is written until all
        // elements have been bound.
        dbManager.executePreparedUpdateBatch();

    }

    /**
     * Delete PrpPheadReinsInDto by primary key
     */
    public void delete(String endorseNo) throws Exception {
        // Removes the row whose EndorseNo equals the argument, the key used by update and
        // findByPrimaryKey as well.
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM PrpPheadReinsIn ");

        // The log copy appends the WHERE clause with the key quoted inline; the executed statement
        // below uses a placeholder instead.
        if (logger.isDebugEnabled()) {
            StringBuffer value = new StringBuffer(sql.length() * 4);

            value.append(sql.toString());
            value.append("WHERE ");
            value.append("EndorseNo=").append("'").append(endorseNo).append("'");

            logger.debug(value.toString());
        }

        // The WHERE clause is appended only after the debug block, which copies the SQL up to the
        // table name and then adds its own quoted WHERE text.
        sql.append("WHERE ");
        sql.append("EndorseNo = ?");

        dbManager.prepareStatement(sql.toString());

        // The single placeholder takes the key; passing null binds null, so the comparison matches
        // no row.
        dbManager.setString(1, endorseNo);

        // 执行SQL语句
        dbManager.executePreparedUpdate();
    }

    /**
     * Update PrpPheadReinsInDto
     */
    public void update(PrpPheadReinsInDto prpPheadReinsInDto) throws Exception {
        // Overwrites all non-key columns of the row whose EndorseNo matches the DTO's EndorseNo.
        StringBuffer sql = new StringBuffer(200);

        // EndorseNo is not in the SET list, so this method never changes a key; placeholders 1 to
        // 38 are the other columns in table order.
        sql.append("UPDATE PrpPheadReinsIn SET ");
        sql.append("PolicyNo = ?, ");
        sql.append("PrintNo = ?, ");
        sql.append("ClassCode = ?, ");
        sql.append("RiskCode = ?, ");
        sql.append("EndorseTimes = ?, ");
        sql.append("MakeCom = ?, ");
        sql.append("CompensateNo = ?, ");
        sql.append("InsuredCode = ?, ");
        sql.append("InsuredName = ?, ");
        sql.append("Language = ?, ");
        sql.append("PolicyType = ?, ");
        sql.append("EndorType = ?, ");
        sql.append("EndorDate = ?, ");
        sql.append("ValidDate = ?, ");
        sql.append("ValidHour = ?, ");
        sql.append("HandlerCode = ?, ");
        sql.append("Handler1Code = ?, ");
        sql.append("ApproverCode = ?, ");
        sql.append("UnderwriteCode = ?, ");
        sql.append("UnderwriteName = ?, ");
        sql.append("OperatorCode = ?, ");
        sql.append("InputDate = ?, ");
        sql.append("InputHour = ?, ");
        sql.append("ComCode = ?, ");
        sql.append("AgentCode = ?, ");
        sql.append("StatisticSym = ?, ");
        sql.append("UnderwriteEndDate = ?, ");
        sql.append("UnderwriteFlag = ?, ");
        sql.append("Flag = ?, ");
        sql.append("UpdaterCode = ?, ");
        sql.append("UpdateDate = ?, ");
        sql.append("UpdateHour = ?, ");
        sql.append("PrintDate = ?, ");
        sql.append("PayDate = ?, ");
        sql.append("AppliName = ?, ");
        sql.append("OwnerChgType = ?, ");
        sql.append("EndorseType = ?, ");
        sql.append("EndorseMessage = ? ");

        // Rebuilt from scratch rather than copied from sql, because sql already holds question
        // marks for each column and the log shows literal values.
        if (logger.isDebugEnabled()) {
            StringBuffer value = new StringBuffer(sql.length() * 4);

            value.append("UPDATE PrpPheadReinsIn SET ");
            value.append("PolicyNo = " + "'" + prpPheadReinsInDto.getPolicyNo() + "', ");
            value.append("PrintNo = " + "'" + prpPheadReinsInDto.getPrintNo() + "', ");
            value.append("ClassCode = " + "'" + prpPheadReinsInDto.getClassCode() + "', ");
            value.append("RiskCode = " + "'" + prpPheadReinsInDto.getRiskCode() + "', ");
            value.append("EndorseTimes = " + prpPheadReinsInDto.getEndorseTimes() + ", ");
            value.append("MakeCom = " + "'" + prpPheadReinsInDto.getMakeCom() + "', ");
            value.append("CompensateNo = " + "'" + prpPheadReinsInDto.getCompensateNo() + "', ");
            value.append("InsuredCode = " + "'" + prpPheadReinsInDto.getInsuredCode() + "', ");
            value.append("InsuredName = " + "'" + prpPheadReinsInDto.getInsuredName() + "', ");
            value.append("Language = " + "'" + prpPheadReinsInDto.getLanguage() + "', ");
            value.append("PolicyType = " + "'" + prpPheadReinsInDto.getPolicyType() + "', ");
            value.append("EndorType = " + "'" + prpPheadReinsInDto.getEndorType() + "', ");
            value.append("EndorDate = " + "'" + prpPheadReinsInDto.getEndorDate() + "', ");
            value.append("ValidDate = " + "'" + prpPheadReinsInDto.getValidDate() + "', ");
            value.append("ValidHour = " + prpPheadReinsInDto.getValidHour() + ", ");
            value.append("HandlerCode = " + "'" + prpPheadReinsInDto.getHandlerCode() + "', ");
            value.append("Handler1Code = " + "'" + prpPheadReinsInDto.getHandler1Code() + "', ");
            value.append("ApproverCode = " + "'" + prpPheadReinsInDto.getApproverCode() + "', ");
            value.append("UnderwriteCode = " + "'" + prpPheadReinsInDto.getUnderwriteCode() + "', ");
            value.append("UnderwriteName = " + "'" + prpPheadReinsInDto.getUnderwriteName() + "', ");
            value.append("OperatorCode = " + "'" + prpPheadReinsInDto.getOperatorCode() + "', ");
            value.append("InputDate = " + "'" + prpPheadReinsInDto.getInputDate() + "', ");
            value.append("InputHour = " + prpPheadReinsInDto.getInputHour() + ", ");
            value.append("ComCode = " + "'" + prpPheadReinsInDto.getComCode() + "', ");
            value.append("AgentCode = " + "'" + prpPheadReinsInDto.getAgentCode() + "', ");
            value.append("StatisticSym = " + "'" + prpPheadReinsInDto.getStatisticSym() + "', ");
            value.append("UnderwriteEndDate = " + "'" + prpPheadReinsInDto.getUnderwriteEndDate() + "', ");
            value.append("UnderwriteFlag = " + "'" + prpPheadReinsInDto.getUnderwriteFlag() + "', ");
            value.append("Flag = " + "'" + prpPheadReinsInDto.getFlag() + "', ");
            value.append("UpdaterCode = " + "'" + prpPheadReinsInDto.getUpdaterCode() + "', ");
            value.append("UpdateDate = " + "'" + prpPheadReinsInDto.getUpdateDate() + "', ");
            value.append("UpdateHour = " + "'" + prpPheadReinsInDto.getUpdateHour() + "', ");
            value.append("PrintDate = " + "'" + prpPheadReinsInDto.getPrintDate() + "', ");
            value.append("PayDate = " + "'" + prpPheadReinsInDto.getPayDate() + "', ");
            value.append("AppliName = " + "'" + prpPheadReinsInDto.getAppliName() + "', ");
            value.append("OwnerChgType = " + "'" + prpPheadReinsInDto.getOwnerChgType() + "', ");
            value.append("EndorseType = " + "'" + prpPheadReinsInDto.getEndorseType() + "', ");
            value.append("EndorseMessage = " + "'" + prpPheadReinsInDto.getEndorseMessage() + "' ");
            value.append("WHERE ");
            // The key is logged last, mirroring the position of the WHERE placeholder in the real
            // statement.
            value.append("EndorseNo=").append("'").append(prpPheadReinsInDto.getEndorseNo()).append("'");

            logger.debug(value.toString());
        }

        // Appended after the debug block; the WHERE placeholder becomes index 39.
        sql.append("WHERE ");
        sql.append("EndorseNo = ?");

        dbManager.prepareStatement(sql.toString());

        // Indexes are one lower than in insert, because EndorseNo has moved from first position to
        // the WHERE clause; PolicyNo is index 1 here but index 2 in insert.
        dbManager.setString(1, prpPheadReinsInDto.getPolicyNo());
        dbManager.setString(2, prpPheadReinsInDto.getPrintNo());
        dbManager.setString(3, prpPheadReinsInDto.getClassCode());
        dbManager.setString(4, prpPheadReinsInDto.getRiskCode());
        dbManager.setLong(5, prpPheadReinsInDto.getEndorseTimes());
        dbManager.setString(6, prpPheadReinsInDto.getMakeCom());
        dbManager.setString(7, prpPheadReinsInDto.getCompensateNo());
        dbManager.setString(8, prpPheadReinsInDto.getInsuredCode());
        dbManager.setString(9, prpPheadReinsInDto.getInsuredName());
        dbManager.setString(10, prpPheadReinsInDto.getLanguage());
        dbManager.setString(11, prpPheadReinsInDto.getPolicyType());
        dbManager.setString(12, prpPheadReinsInDto.getEndorType());
        dbManager.setDateTime(13, prpPheadReinsInDto.getEndorDate());
        dbManager.setDateTime(14, prpPheadReinsInDto.getValidDate());
        dbManager.setLong(15, prpPheadReinsInDto.getValidHour());
        dbManager.setString(16, prpPheadReinsInDto.getHandlerCode());
        dbManager.setString(17, prpPheadReinsInDto.getHandler1Code());
        dbManager.setString(18, prpPheadReinsInDto.getApproverCode());
        dbManager.setString(19, prpPheadReinsInDto.getUnderwriteCode());
        dbManager.setString(20, prpPheadReinsInDto.getUnderwriteName());
        dbManager.setString(21, prpPheadReinsInDto.getOperatorCode());
        dbManager.setDateTime(22, prpPheadReinsInDto.getInputDate());
        dbManager.setLong(23, prpPheadReinsInDto.getInputHour());
        dbManager.setString(24, prpPheadReinsInDto.getComCode());
        dbManager.setString(25, prpPheadReinsInDto.getAgentCode());
        dbManager.setDateTime(26, prpPheadReinsInDto.getStatisticSym());
        dbManager.setDateTime(27, prpPheadReinsInDto.getUnderwriteEndDate());
        dbManager.setString(28, prpPheadReinsInDto.getUnderwriteFlag());
        dbManager.setString(29, prpPheadReinsInDto.getFlag());
        dbManager.setString(30, prpPheadReinsInDto.getUpdaterCode());
        dbManager.setDateTime(31, prpPheadReinsInDto.getUpdateDate());
        dbManager.setString(32, prpPheadReinsInDto.getUpdateHour());
        dbManager.setDateTime(33, prpPheadReinsInDto.getPrintDate());
        dbManager.setDateTime(34, prpPheadReinsInDto.getPayDate());
        dbManager.setString(35, prpPheadReinsInDto.getAppliName());
        dbManager.setString(36, prpPheadReinsInDto.getOwnerChgType());
        dbManager.setString(37, prpPheadReinsInDto.getEndorseType());
        dbManager.setString(38, prpPheadReinsInDto.getEndorseMessage());

        // The key binds last to match the WHERE placeholder; if EndorseNo matches no row the
        // update changes nothing and no exception comes from this code.
        dbManager.setString(39, prpPheadReinsInDto.getEndorseNo());

        //执行SQL语句
        dbManager.executePreparedUpdate();
    }

    /**
     * Find PrpPheadReinsInDto by primary key
     */
    public PrpPheadReinsInDto findByPrimaryKey(String endorseNo) throws Exception {
        // Looks up one row by EndorseNo and returns it as a DTO, or null when no row matches.
        StringBuffer sql = new StringBuffer(200);

        sql.append("SELECT ");
        sql.append("EndorseNo,");
        sql.append("PolicyNo,");
        sql.append("PrintNo,");
        sql.append("ClassCode,");
        sql.append("RiskCode,");
        sql.append("EndorseTimes,");
        sql.append("MakeCom,");
        sql.append("CompensateNo,");
        sql.append("InsuredCode,");
        sql.append("InsuredName,");
        sql.append("Language,");
        sql.append("PolicyType,");
        sql.append("EndorType,");
        sql.append("EndorDate,");
        sql.append("ValidDate,");
        sql.append("ValidHour,");
        sql.append("HandlerCode,");
        sql.append("Handler1Code,");
        sql.append("ApproverCode,");
        sql.append("UnderwriteCode,");
        sql.append("UnderwriteName,");
        sql.append("OperatorCode,");
        sql.append("InputDate,");
        sql.append("InputHour,");
        sql.append("ComCode,");
        sql.append("AgentCode,");
        sql.append("StatisticSym,");
        sql.append("UnderwriteEndDate,");
        sql.append("UnderwriteFlag,");
        sql.append("Flag,");
        sql.append("UpdaterCode,");
        sql.append("UpdateDate,");
        sql.append("UpdateHour,");
        sql.append("PrintDate,");
        sql.append("PayDate,");
        sql.append("AppliName,");
        sql.append("OwnerChgType,");
        sql.append("EndorseType,");
        sql.append("EndorseMessage ");
        // The column list is the same as in insert, so read index n here is the same column as
        // bind index n there.
        sql.append("FROM PrpPheadReinsIn ");

        if (logger.isDebugEnabled()) {
            StringBuffer value = new StringBuffer(sql.length() * 4);

            value.append(sql.toString());
            value.append("WHERE ");
            value.append("EndorseNo=").append("'").append(endorseNo).append("'");

            logger.debug(value.toString());
        }

        sql.append("WHERE ");
        sql.append("EndorseNo = ?");

        dbManager.prepareStatement(sql.toString());

        // The key is bound only after prepareStatement, and the query is run right after on the
        // same statement.
        dbManager.setString(1, endorseNo);

        //执行SQL语句
        ResultSet rs = dbManager.executePreparedQuery();

        // Stays null when the query returns no row, which is how callers tell that the key does
        // not exist.
        PrpPheadReinsInDto prpPheadReinsInDto = null;

        // Only the first row is read; if the key were not unique, any further rows would be
        // ignored.
        if (rs.next()) {
            prpPheadReinsInDto = new PrpPheadReinsInDto();
            prpPheadReinsInDto.setEndorseNo(dbManager.getString(rs, 1));
            prpPheadReinsInDto.setPolicyNo(dbManager.getString(rs, 2));
            prpPheadReinsInDto.setPrintNo(dbManager.getString(rs, 3));
            prpPheadReinsInDto.setClassCode(dbManager.getString(rs, 4));
            prpPheadReinsInDto.setRiskCode(dbManager.getString(rs, 5));
            // EndorseTimes, ValidHour and InputHour are read with getLong, mirroring the setLong
            // binds in insert and update.
            prpPheadReinsInDto.setEndorseTimes(dbManager.getLong(rs, 6));
            prpPheadReinsInDto.setMakeCom(dbManager.getString(rs, 7));
            prpPheadReinsInDto.setCompensateNo(dbManager.getString(rs, 8));
            prpPheadReinsInDto.setInsuredCode(dbManager.getString(rs, 9));
            prpPheadReinsInDto.setInsuredName(dbManager.getString(rs, 10));
            prpPheadReinsInDto.setLanguage(dbManager.getString(rs, 11));
            prpPheadReinsInDto.setPolicyType(dbManager.getString(rs, 12));
            prpPheadReinsInDto.setEndorType(dbManager.getString(rs, 13));
            // Date columns are read through getDateTime with a fixed first argument, the same for
            // every date column, followed by the column index.
            prpPheadReinsInDto.setEndorDate(dbManager.getDateTime(rs, 13, 14));
            prpPheadReinsInDto.setValidDate(dbManager.getDateTime(rs, 13, 15));
            prpPheadReinsInDto.setValidHour(dbManager.getLong(rs, 16));
            prpPheadReinsInDto.setHandlerCode(dbManager.getString(rs, 17));
            prpPheadReinsInDto.setHandler1Code(dbManager.getString(rs, 18));
            prpPheadReinsInDto.setApproverCode(dbManager.getString(rs, 19));
            prpPheadReinsInDto.setUnderwriteCode(dbManager.getString(rs, 20));
            prpPheadReinsInDto.setUnderwriteName(dbManager.getString(rs, 21));
            prpPheadReinsInDto.setOperatorCode(dbManager.getString(rs, 22));
            prpPheadReinsInDto.setInputDate(dbManager.getDateTime(rs, 13, 23));
            prpPheadReinsInDto.setInputHour(dbManager.getLong(rs, 24));
            prpPheadReinsInDto.setComCode(dbManager.getString(rs, 25));
            prpPheadReinsInDto.setAgentCode(dbManager.getString(rs, 26));
            prpPheadReinsInDto.setStatisticSym(dbManager.getDateTime(rs, 13, 27));
            prpPheadReinsInDto.setUnderwriteEndDate(dbManager.getDateTime(rs, 13, 28));
            prpPheadReinsInDto.setUnderwriteFlag(dbManager.getString(rs, 29));
            prpPheadReinsInDto.setFlag(dbManager.getString(rs, 30));
            prpPheadReinsInDto.setUpdaterCode(dbManager.getString(rs, 31));
            prpPheadReinsInDto.setUpdateDate(dbManager.getDateTime(rs, 13, 32));
            prpPheadReinsInDto.setUpdateHour(dbManager.getString(rs, 33));
            prpPheadReinsInDto.setPrintDate(dbManager.getDateTime(rs, 13, 34));
            prpPheadReinsInDto.setPayDate(dbManager.getDateTime(rs, 13, 35));
            prpPheadReinsInDto.setAppliName(dbManager.getString(rs, 36));
            prpPheadReinsInDto.setOwnerChgType(dbManager.getString(rs, 37));
            prpPheadReinsInDto.setEndorseType(dbManager.getString(rs, 38));
            prpPheadReinsInDto.setEndorseMessage(dbManager.getString(rs, 39));
        }

        // Closed once the single row has been copied, since nothing reads from the result set
        // after this.
        rs.close();

        // Returns the filled DTO, or null if the if block was skipped.
        return prpPheadReinsInDto;
    }

    /**
     * Find By Conditions
     */
    public Collection findByConditions(String conditions, int begin, int count) throws Exception {

        // Runs a SELECT with caller-supplied conditions and returns up to count DTOs starting at
        // page begin, where begin counts pages of size count starting from 1.
        StringBuffer sql = new StringBuffer(200);

        sql.append("SELECT ");
        sql.append("EndorseNo,");
        sql.append("PolicyNo,");
        sql.append("PrintNo,");
        sql.append("ClassCode,");
        sql.append("RiskCode,");
        sql.append("EndorseTimes,");
        sql.append("MakeCom,");
        sql.append("CompensateNo,");
        sql.append("InsuredCode,");
        sql.append("InsuredName,");
        sql.append("Language,");
        sql.append("PolicyType,");
        sql.append("EndorType,");
        sql.append("EndorDate,");
        sql.append("ValidDate,");
        sql.append("ValidHour,");
        sql.append("HandlerCode,");
        sql.append("Handler1Code,");
        sql.append("ApproverCode,");
        sql.append("UnderwriteCode,");
        sql.append("UnderwriteName,");
        sql.append("OperatorCode,");
        sql.append("InputDate,");
        sql.append("InputHour,");
        sql.append("ComCode,");
        sql.append("AgentCode,");
        sql.append("StatisticSym,");
        sql.append("UnderwriteEndDate,");
        sql.append("UnderwriteFlag,");
        sql.append("Flag,");
        sql.append("UpdaterCode,");
        sql.append("UpdateDate,");
        sql.append("UpdateHour,");
        sql.append("PrintDate,");
        sql.append("PayDate,");
        sql.append("AppliName,");
        sql.append("OwnerChgType,");
        sql.append("EndorseType,");
        sql.append("EndorseMessage ");
        sql.append("FROM PrpPheadReinsIn WHERE ");
        // The conditions text is appended as-is after WHERE, so it must be a complete SQL
        // predicate, for example PolicyNo = 'X' ORDER BY EndorseNo; no binding happens in this
        // method.
        sql.append(conditions);

        if (logger.isDebugEnabled()) {
            // Logs the full statement, conditions included, since nothing is bound separately.
            logger.debug(sql.toString());
        }

        //查询数据库
        ResultSet rs = dbManager.executeQuery(sql.toString());

        // Counts rows read on this page so the loop can stop after count rows when paging is on.
        int number = 0;

        //从特定记录开始查询
        if (begin > 1) {
            // Moves past the rows of earlier pages using count*(begin-1) as the position; for
            // begin 3 and count 10 that is 20, so reading resumes after the first two pages. For
            // begin 0 or 1 no repositioning happens.
            dbManager.locate(rs, count * (begin - 1));
        }

        // count is only the initial capacity; with count 0 from the one-argument overload the list
        // still grows as needed. A negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        Collection results = new ArrayList(count);

        PrpPheadReinsInDto prpPheadReinsInDto = null;

        // The row is read before the limit check, so when the page is full one extra row is
        // fetched and then dropped by the break.
        while (rs.next()) {
            number++;
            // Limiting applies only when begin is positive; for begin 0 every remaining row is
            // returned. For begin 1 and count 10, the eleventh row sets number to 11 and ends the
            // loop with ten results.
            if (begin > 0) {
                if (number > count) {
                    break;
                }
            }
            // A fresh DTO per row so each list entry is separate; the reading code is the same
            // column-to-index mapping used in findByPrimaryKey.
            prpPheadReinsInDto = new PrpPheadReinsInDto();
            prpPheadReinsInDto.setEndorseNo(dbManager.getString(rs, 1));
            prpPheadReinsInDto.setPolicyNo(dbManager.getString(rs, 2));
            prpPheadReinsInDto.setPrintNo(dbManager.getString(rs, 3));
            prpPheadReinsInDto.setClassCode(dbManager.getString(rs, 4));
            prpPheadReinsInDto.setRiskCode(dbManager.getString(rs, 5));
            prpPheadReinsInDto.setEndorseTimes(dbManager.getLong(rs, 6));
            prpPheadReinsInDto.setMakeCom(dbManager.getString(rs, 7));
            prpPheadReinsInDto.setCompensateNo(dbManager.getString(rs, 8));
            prpPheadReinsInDto.setInsuredCode(dbManager.getString(rs, 9));
            prpPheadReinsInDto.setInsuredName(dbManager.getString(rs, 10));
            prpPheadReinsInDto.setLanguage(dbManager.getString(rs, 11));
            prpPheadReinsInDto.setPolicyType(dbManager.getString(rs, 12));
            prpPheadReinsInDto.setEndorType(dbManager.getString(rs, 13));
            prpPheadReinsInDto.setEndorDate(dbManager.getDateTime(rs, 13, 14));
            prpPheadReinsInDto.setValidDate(dbManager.getDateTime(rs, 13, 15));
            prpPheadReinsInDto.setValidHour(dbManager.getLong(rs, 16));
            prpPheadReinsInDto.setHandlerCode(dbManager.getString(rs, 17));
            prpPheadReinsInDto.setHandler1Code(dbManager.getString(rs, 18));
            prpPheadReinsInDto.setApproverCode(dbManager.getString(rs, 19));
            prpPheadReinsInDto.setUnderwriteCode(dbManager.getString(rs, 20));
            prpPheadReinsInDto.setUnderwriteName(dbManager.getString(rs, 21));
            prpPheadReinsInDto.setOperatorCode(dbManager.getString(rs, 22));
            prpPheadReinsInDto.setInputDate(dbManager.getDateTime(rs, 13, 23));
            prpPheadReinsInDto.setInputHour(dbManager.getLong(rs, 24));
            prpPheadReinsInDto.setComCode(dbManager.getString(rs, 25));
            prpPheadReinsInDto.setAgentCode(dbManager.getString(rs, 26));
            prpPheadReinsInDto.setStatisticSym(dbManager.getDateTime(rs, 13, 27));
            prpPheadReinsInDto.setUnderwriteEndDate(dbManager.getDateTime(rs, 13, 28));
            prpPheadReinsInDto.setUnderwriteFlag(dbManager.getString(rs, 29));
            prpPheadReinsInDto.setFlag(dbManager.getString(rs, 30));
            prpPheadReinsInDto.setUpdaterCode(dbManager.getString(rs, 31));
            prpPheadReinsInDto.setUpdateDate(dbManager.getDateTime(rs, 13, 32));
            prpPheadReinsInDto.setUpdateHour(dbManager.getString(rs, 33));
            prpPheadReinsInDto.setPrintDate(dbManager.getDateTime(rs, 13, 34));
            prpPheadReinsInDto.setPayDate(dbManager.getDateTime(rs, 13, 35));
            prpPheadReinsInDto.setAppliName(dbManager.getString(rs, 36));
            prpPheadReinsInDto.setOwnerChgType(dbManager.getString(rs, 37));
            prpPheadReinsInDto.setEndorseType(dbManager.getString(rs, 38));
            prpPheadReinsInDto.setEndorseMessage(dbManager.getString(rs, 39));
            // Rows keep the order the database returns them in, which the conditions text can fix
            // with an ORDER BY.
            results.add(prpPheadReinsInDto);
        }

        // Closed after the loop whether it ended by the break or by running out of rows.
        rs.close();

        // Never null; when no row matches, an empty list is returned.
        return results;
    }

    /**
     * Find By Conditions
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Passes begin 0 so the paging branches are skipped and every matching row is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Delete By Conditions
     */
    public int deleteByConditions(String conditions) throws Exception {
        // Deletes all rows matching the caller's predicate, which is appended as raw SQL just like
        // in findByConditions.
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM PrpPheadReinsIn WHERE ");
        sql.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        // The return value is whatever count executeUpdate reports for the statement, passed
        // through to the caller unchanged.
        int ret = dbManager.executeUpdate(sql.toString());

        return ret;
    }

    /**
     * Get Count
     */
    public int getCount(String conditions) throws Exception {
        // The initial -1 is always replaced below, because the count query always yields one row.
        int ret = -1;

        StringBuffer sql = new StringBuffer(100);
        // A count(*) with no GROUP BY yields exactly one row even when no row matches, in which
        // case the count is 0.
        sql.append("SELECT count(*) FROM PrpPheadReinsIn WHERE ");
        sql.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        //查询数据库
        ResultSet rs = dbManager.executeQuery(sql.toString());

        // The result of next is not checked; the single-row shape of the count query is what makes
        // the read below valid.
        rs.next();

        // Reads the count from the first and only column.
        ret = dbManager.getInt(rs, 1);

        // Closed before returning, because only the single int is needed from the result.
        rs.close();

        return ret;
    }


}
