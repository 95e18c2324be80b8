/*
 * Adds database persistence for one row of the PrpPheadReinsIn table, keyed by EndorseNo, to the
 * inherited schema fields. Most operations come in two forms. One takes a caller's DbPool and runs
 * inside whatever transaction the caller has open. The other opens its own pool on the data source
 * named by the DDCCDATASOURCE property, wraps writes in a transaction, and closes the pool
 * afterwards. Writes bind this object's getter values to positional placeholders. Single-row reads
 * fill this object and report 0 for found or 100 for missing, while findByConditions builds new
 * schema objects for every row of an arbitrary query.
 */
package com.sylarix.reins.in.dbsvr.pg;

import com.sylarix.reins.in.schema.PrpPheadSchema;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.ChgData;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * Inherits every column field with its getters and setters from PrpPheadSchema, so a caller sets
 * fields and then calls insert or update, or calls getInfo and then reads the fields.
 */
public class DBPrpPhead extends PrpPheadSchema {

    /**
     * 将当前PrpPheadSchema对象插入PrpPheadReinsIn表。
     *
     * @param dbpool ：DbPool
     * @exception Exception
     */
    public void insert(DbPool dbpool) throws Exception {
        // The insured name is fetched into a local first and later bound at placeholder 10, in the
        // same position as in the column list.
        String strInsuredName = getInsuredName();
        String strSQL = " Insert Into PrpPheadReinsIn( "
            + "EndorseNo, PolicyNo, PrintNo, ClassCode, RiskCode, EndorseTimes, "
            + "MakeCom, CompensateNo, InsuredCode, InsuredName, Language, "
            + "PolicyType, EndorType, EndorDate, ValidDate, "
            + "ValidHour, HandlerCode, Handler1Code, ApproverCode, "
            + "UnderWriteCode, UnderWriteName, OperatorCode, InputDate, InputHour, "
            + "ComCode, AgentCode, StatisticsYM, UnderWriteEndDate, "
            + "UnderWriteFlag, Flag, UpdaterCode, UpdateDate, UpdateHour,PrintDate,PayDate,EndorseType,EndorseMessage,AppliName,ownerchgtype) "
            + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // Placeholders are filled strictly by position: 39 columns, 39 question marks and 39 set
        // calls below, so adding or moving a column means editing all three in the same order.
        int index = 1;
        dbpool.prepareStatement(strSQL);
        dbpool.setString(index++, getEndorseNo());
        dbpool.setString(index++, getPolicyNo());
        dbpool.setString(index++, getPrintNo());
        dbpool.setString(index++, getClassCode());
        dbpool.setString(index++, getRiskCode());
        // Count and hour columns are bound as long and date columns through setDateTime, but
        // UpdateHour is bound as a string, so the schema getters must return values those setters
        // accept.
        dbpool.setLong(index++, getEndorseTimes());
        dbpool.setString(index++, getMakeCom());
        dbpool.setString(index++, getCompensateNo());
        dbpool.setString(index++, getInsuredCode());
        dbpool.setString(index++, strInsuredName);
        dbpool.setString(index++, getLanguage());
        dbpool.setString(index++, getPolicyType());
        dbpool.setString(index++, getEndorType());
        dbpool.setDateTime(index++, getEndorDate());
        dbpool.setDateTime(index++, getValidDate());
        dbpool.setLong(index++, getValidHour());
        dbpool.setString(index++, getHandlerCode());
        dbpool.setString(index++, getHandler1Code());
        dbpool.setString(index++, getApproverCode());
        dbpool.setString(index++, getUnderWriteCode());
        dbpool.setString(index++, getUnderWriteName());
        dbpool.setString(index++, getOperatorCode());
        dbpool.setDateTime(index++, getInputDate());
        dbpool.setLong(index++, getInputHour());
        dbpool.setString(index++, getComCode());
        dbpool.setString(index++, getAgentCode());
        dbpool.setDateTime(index++, getStatisticsYM());
        dbpool.setDateTime(index++, getUnderWriteEndDate());
        dbpool.setString(index++, getUnderWriteFlag());
        dbpool.setString(index++, getFlag());
        dbpool.setString(index++, getUpdaterCode());
        dbpool.setDateTime(index++, getUpdateDate());
        dbpool.setString(index++, getUpdateHour());
        dbpool.setDateTime(index++, getPrintDate());
        dbpool.setDateTime(index++, getPayDate());
        dbpool.setString(index++, getEndorseType());
        dbpool.setString(index++, getEndorseMessage());
        dbpool.setString(index++, getAppliName());
        dbpool.setString(index++, getOwnerChgType());
        // The statement runs against the pool's current connection; closing the prepared statement
        // leaves the pool and any transaction open for the caller.
        dbpool.executePreparedUpdate();
        dbpool.closePreparedStatement();
    }

    /**
     * 将当前PrpPheadSchema对象插入PrpPheadReinsIn表。
     *
     * @exception Exception
     */
    public void insert() throws Exception {
        // Standalone insert: opens a private pool, runs insert(dbpool) in its own transaction and
        // commits; on any exception it rolls back and rethrows the same exception. close is called
        // on both paths and again in finally.
        DbPool dbpool = new DbPool();
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            dbpool.beginTransaction();
            insert(dbpool);
            dbpool.commitTransaction();
            dbpool.close();
        } catch (Exception e) {
            dbpool.rollbackTransaction();
            dbpool.close();
            throw e;
        } finally {
            dbpool.close();
        }
    }

    /**
     * 将EndorseNo为给定值的PrpPheadReinsIn表中的记录删除。
     *
     * @param dbpool     ：DbPool
     * @param endorseNo
     * @exception Exception
     */
    public void delete(DbPool dbpool, String endorseNo) throws Exception {
        // Single quotes are doubled before the key is placed inside a SQL literal, e.g. A'1
        // becomes A''1; a null key is concatenated as the text null and so matches EndorseNo =
        // 'null'.
        String strEndorseNo = endorseNo == null ? null : endorseNo.replace("'", "''");
        String strSQL = " Delete From PrpPheadReinsIn "
            + "Where EndorseNo = '" + strEndorseNo + "'";
        // Removes every row whose EndorseNo equals the key; no rows matching is not treated as an
        // error here.
        dbpool.delete(strSQL);
    }

    /**
     * 将EndorseNo为给定值的PrpPheadReinsIn表中的记录删除。
     *
     * @param endorseNo
     * @exception Exception
     */
    public void delete(String endorseNo) throws Exception {
        // Same open, transaction, commit-or-rollback and close pattern as the standalone insert,
        // wrapped around delete(dbpool, endorseNo).
        DbPool dbpool = new DbPool();
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            dbpool.beginTransaction();
            delete(dbpool, endorseNo);
            dbpool.commitTransaction();
            dbpool.close();
        } catch (Exception e) {
            dbpool.rollbackTransaction();
            dbpool.close();
            throw e;
        } finally {
            dbpool.close();
        }
    }

    /**
     * 修改当前PrpPheadSchema对象对应的PrpPheadReinsIn表的记录 。
     *
     * @param dbpool ：DbPool
     * @exception Exception
     */
    public void update(DbPool dbpool) throws Exception {
        // Rewrites every listed column of the row whose EndorseNo equals this object's current
        // EndorseNo.
        String strInsuredName = getInsuredName();
        // ownerchgtype is not in the SET list, so update leaves that stored column as it was,
        // whereas insert writes it.
        String strSQL = " Update PrpPheadReinsIn Set "
            + "EndorseNo = ?, PolicyNo = ?, PrintNo = ?, ClassCode = ?, RiskCode = ?, EndorseTimes = ?, MakeCom = ?, CompensateNo = ?, InsuredCode = ?, "
            + "InsuredName = ?, Language = ?, PolicyType = ?, EndorType = ?, EndorDate = ?, ValidDate = ?, ValidHour = ?, "
            + "HandlerCode = ?, Handler1Code = ?, ApproverCode = ?, "
            + "UnderWriteCode = ?, UnderWriteName = ?, OperatorCode = ?, InputDate = ?, InputHour = ?, ComCode = ?, AgentCode = ?, StatisticsYM = ?, "
            + "UnderWriteEndDate = ?, UnderWriteFlag = ?, Flag = ?, UpdaterCode =?,  UpdateDate = ?, UpdateHour = ?,"
            + "PrintDate = ?,PayDate = ?,EndorseType = ?,EndorseMessage = ?,AppliName = ? "
            + "Where EndorseNo = ?";
        // Positions 1 to 38 fill the SET list in order and position 39 fills the WHERE key.
        int index = 1;
        dbpool.prepareStatement(strSQL);
        dbpool.setString(index++, getEndorseNo());
        dbpool.setString(index++, getPolicyNo());
        dbpool.setString(index++, getPrintNo());
        dbpool.setString(index++, getClassCode());
        dbpool.setString(index++, getRiskCode());
        dbpool.setLong(index++, getEndorseTimes());
        dbpool.setString(index++, getMakeCom());
        dbpool.setString(index++, getCompensateNo());
        dbpool.setString(index++, getInsuredCode());
        dbpool.setString(index++, strInsuredName);
        dbpool.setString(index++, getLanguage());
        dbpool.setString(index++, getPolicyType());
        dbpool.setString(index++, getEndorType());
        dbpool.setDateTime(index++, getEndorDate());
        dbpool.setDateTime(index++, getValidDate());
        dbpool.setLong(index++, getValidHour());
        dbpool.setString(index++, getHandlerCode());
        dbpool.setString(index++, getHandler1Code());
        dbpool.setString(index++, getApproverCode());
        dbpool.setString(index++, getUnderWriteCode());
        dbpool.setString(index++, getUnderWriteName());
        dbpool.setString(index++, getOperatorCode());
        dbpool.setDateTime(index++, getInputDate());
        dbpool.setLong(index++, getInputHour());
        dbpool.setString(index++, getComCode());
        dbpool.setString(index++, getAgentCode());
        dbpool.setDateTime(index++, getStatisticsYM());
        dbpool.setDateTime(index++, getUnderWriteEndDate());
        dbpool.setString(index++, getUnderWriteFlag());
        dbpool.setString(index++, getFlag());
        dbpool.setString(index++, getUpdaterCode());
        dbpool.setDateTime(index++, getUpdateDate());
        dbpool.setString(index++, getUpdateHour());
        dbpool.setDateTime(index++, getPrintDate());
        dbpool.setDateTime(index++, getPayDate());
        dbpool.setString(index++, getEndorseType());
        dbpool.setString(index++, getEndorseMessage());
        dbpool.setString(index++, getAppliName());
        // EndorseNo is bound both as the first SET value and as the WHERE key, so the row is
        // matched and rewritten with the same key; this method cannot move a row to a new
        // EndorseNo.
        dbpool.setString(index++, getEndorseNo());

        dbpool.executePreparedUpdate();
        dbpool.closePreparedStatement();
    }

    /**
     * 修改当前PrpPheadSchema对象对应的PrpPheadReinsIn表的记录 。
     *
     * @exception Exception
     */
    public void update() throws Exception {
        // Standalone update using the same private-pool transaction pattern as insert and delete.
        DbPool dbpool = new DbPool();
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            dbpool.beginTransaction();
            update(dbpool);
            dbpool.commitTransaction();
            dbpool.close();
        } catch (Exception e) {
            dbpool.rollbackTransaction();
            dbpool.close();
            throw e;
        } finally {
            dbpool.close();
        }
    }

    /**
     * 按EndorseNo读取PrpPheadReinsIn表的记录，找到返回0，否则返回100。
     */
    public int getInfo(DbPool dbpool, String endorseNo) throws Exception {
        // Loads the row for endorseNo into this object's own fields, overwriting whatever they
        // held.
        int intResult = 0;
        // Quotes are escaped exactly as in delete, so a key such as O'Brien is matched as stored.
        String strEndorseNo = endorseNo == null ? null : endorseNo.replace("'", "''");
        String strSQL = " Select * From PrpPheadReinsIn Where EndorseNo = '"
            + strEndorseNo + "'";
        ResultSet resultSet = dbpool.query(strSQL);
        // Only the first row is read; any further rows with the same EndorseNo are ignored.
        if (resultSet.next()) {
            setEndorseNo(resultSet.getString("endorseNo"));
            setPolicyNo(resultSet.getString("policyNo"));
            setPrintNo(resultSet.getString("printNo"));
            setClassCode(resultSet.getString("classCode"));
            setRiskCode(resultSet.getString("riskCode"));
            // Integer columns are read with getInt and turned into text, so an SQL NULL arrives as
            // "0", not as null.
            setEndorseTimes("" + resultSet.getInt("endorseTimes"));
            setMakeCom(resultSet.getString("makeCom"));
            setCompensateNo(resultSet.getString("compensateNo"));
            setInsuredCode(resultSet.getString("insuredCode"));
            setInsuredName(resultSet.getString("insuredName"));
            setLanguage(resultSet.getString("language"));
            setPolicyType(resultSet.getString("policyType"));
            setEndorType(resultSet.getString("endorType"));
            // Appending "" to the java.sql.Date gives its yyyy-mm-dd text, e.g. 2020-03-05; a NULL
            // column gives the text "null".
            setEndorDate(resultSet.getDate("endorDate") + "");
            setValidDate(resultSet.getDate("validDate") + "");
            setValidHour("" + resultSet.getInt("validHour"));
            setHandlerCode(resultSet.getString("handlerCode"));
            setHandler1Code(resultSet.getString("handler1Code"));
            setApproverCode(resultSet.getString("approverCode"));
            setUnderWriteCode(resultSet.getString("underWriteCode"));
            setUnderWriteName(resultSet.getString("underWriteName"));
            setOperatorCode(resultSet.getString("operatorCode"));
            setInputDate(resultSet.getDate("inputDate") + "");
            setInputHour("" + resultSet.getInt("inputHour"));
            setComCode(resultSet.getString("comCode"));
            setAgentCode(resultSet.getString("agentCode"));
            setStatisticsYM(resultSet.getDate("statisticsYM") + "");
            setUnderWriteEndDate(resultSet.getDate("underWriteEndDate") + "");
            setUnderWriteFlag(resultSet.getString("underWriteFlag"));
            setFlag(resultSet.getString("flag"));
            setUpdaterCode(resultSet.getString("updaterCode"));
            setUpdateDate("" + resultSet.getDate("updateDate"));
            setUpdateHour(resultSet.getString("updateHour"));
            // PrintDate and PayDate are read as timestamps, keeping the time of day, and passed
            // through ChgData.nullToString before being stored as text.
            setPrintDate("" + ChgData.nullToString(resultSet.getTimestamp("PrintDate")));
            setPayDate("" + ChgData.nullToString(resultSet.getTimestamp("PayDate")));
            setAppliName(resultSet.getString("appliname"));
            setEndorseType(resultSet.getString("endorseType"));
            // ownerchgtype is not loaded here, so after getInfo that field keeps its earlier
            // value.
            setEndorseMessage(resultSet.getString("endorseMessage"));
            intResult = 0;
        } else {
            // 100 is the not-found code callers test for; fields are left untouched in that case.
            intResult = 100;
        }
        resultSet.close();
        return intResult;
    }

    /**
     * 按EndorseNo读取并锁定PrpPheadReinsIn表的记录，找到返回0，否则返回100。
     */
    public int getInfoForUpdate(DbPool dbpool, String endorseNo) throws Exception {
        // Reads like getInfo but adds FOR UPDATE, so the row is locked for the rest of the
        // transaction open on dbpool; without an open transaction the lock ends with the
        // statement.
        int intResult = 0;
        String strEndorseNo = endorseNo == null ? null : endorseNo.replace("'", "''");
        String strSQL = " Select * From PrpPheadReinsIn Where EndorseNo = '"
            + strEndorseNo + "' FOR UPDATE";
        ResultSet resultSet = dbpool.query(strSQL);
        if (resultSet.next()) {
            setEndorseNo(resultSet.getString("endorseNo"));
            setPolicyNo(resultSet.getString("policyNo"));
            setPrintNo(resultSet.getString("printNo"));
            setClassCode(resultSet.getString("classCode"));
            setRiskCode(resultSet.getString("riskCode"));
            setEndorseTimes("" + resultSet.getInt("endorseTimes"));
            setMakeCom(resultSet.getString("makeCom"));
            setCompensateNo(resultSet.getString("compensateNo"));
            setInsuredCode(resultSet.getString("insuredCode"));
            setInsuredName(resultSet.getString("insuredName"));
            setLanguage(resultSet.getString("language"));
            setPolicyType(resultSet.getString("policyType"));
            setEndorType(resultSet.getString("endorType"));
            setEndorDate(resultSet.getDate("endorDate") + "");
            setValidDate(resultSet.getDate("validDate") + "");
            setValidHour("" + resultSet.getInt("validHour"));
            setHandlerCode(resultSet.getString("handlerCode"));
            setHandler1Code(resultSet.getString("handler1Code"));
            setApproverCode(resultSet.getString("approverCode"));
            setUnderWriteCode(resultSet.getString("underWriteCode"));
            setUnderWriteName(resultSet.getString("underWriteName"));
            setOperatorCode(resultSet.getString("operatorCode"));
            setInputDate(resultSet.getDate("inputDate") + "");
            setInputHour("" + resultSet.getInt("inputHour"));
            setComCode(resultSet.getString("comCode"));
            setAgentCode(resultSet.getString("agentCode"));
            setStatisticsYM(resultSet.getDate("statisticsYM") + "");
            setUnderWriteEndDate(resultSet.getDate("underWriteEndDate") + "");
            setUnderWriteFlag(resultSet.getString("underWriteFlag"));
            setFlag(resultSet.getString("flag"));
            setUpdaterCode(resultSet.getString("updaterCode"));
            setUpdateDate("" + resultSet.getDate("updateDate"));
            setUpdateHour(resultSet.getString("updateHour"));
            // Unlike getInfo, PrintDate and PayDate are read with getDate here, so only the date
            // part reaches the fields.
            setPrintDate("" + ChgData.nullToString(resultSet.getDate("PrintDate")));
            setPayDate("" + ChgData.nullToString(resultSet.getDate("PayDate")));
            // As in getInfo, ownerchgtype is not read, so that field keeps its previous value.
            setAppliName(resultSet.getString("appliname"));
            setEndorseType(resultSet.getString("endorseType"));
            setEndorseMessage(resultSet.getString("endorseMessage"));
            intResult = 0;
        } else {
            intResult = 100;
        }
        resultSet.close();
        return intResult;
    }

    /**
     * Read-only convenience form: opens a private pool with no transaction, delegates to
     * getInfo(dbpool, endorseNo) and returns its 0 or 100.
     */
    public int getInfo(String endorseNo) throws Exception {
        int intResult = 0;
        DbPool dbpool = new DbPool();
        String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
        dbpool.open(strDataSource);
        try {
            intResult = getInfo(dbpool, endorseNo);
            dbpool.close();
        } catch (Exception e) {
            dbpool.close();
            throw e;
        } finally {
            dbpool.close();
        }
        return intResult;
    }

    /**
     * Has an empty body, so calling it changes no state and runs no SQL.
     */
    public void open(String strSQL) {
    }

    /**
     * Has an empty body; nothing here fetches a row by index.
     */
    public void fetch(int index) {
    }

    /**
     * Has an empty body and does not close any pool opened by the other methods.
     */
    public void close() {
    }

    /**
     * 返回PrpPheadReinsIn表的记录条数
     *
     * @param dbpool  ：DbPool
     * @param strWhere ：查询SQL语句中Where子句
     * @return PrpPheadReinsIn表的记录条数
     * @exception Exception
     */
    public int getCount(DbPool dbpool, String strWhere) throws Exception {
        // The caller's text is appended after WHERE as-is, so it must be a complete condition; the
        // count stays 0 if the query returns no row.
        int intCount = 0;
        String strSQL = " SELECT COUNT(*) FROM PrpPheadReinsIn WHERE " + strWhere;
        // The assembled COUNT statement is passed through SqlUtils.getWherePartForGetCount, and
        // whatever that returns is what gets run.
        strSQL = SqlUtils.getWherePartForGetCount(strSQL);
        ResultSet resultSet = dbpool.query(strSQL);
        if (resultSet.next()) {
            // Column 1 is the single COUNT(*) value.
            intCount = resultSet.getInt(1);
            resultSet.close();
        }
        return intCount;
    }

    /**
     * 返回PrpPheadReinsIn表的记录条数
     *
     * @param strWhere :查询SQL语句中Where子句
     * @return PrpPheadReinsIn表的记录条数
     * @exception Exception
     */
    public int getCount(String strWhere) throws Exception {
        // Opens a private pool without a transaction, delegates to getCount(dbpool, strWhere) and
        // closes the pool whether or not the count succeeds.
        int intCount = 0;
        DbPool dbpool = new DbPool();
        String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
        dbpool.open(strDataSource);
        try {
            intCount = getCount(dbpool, strWhere);
            dbpool.close();
        } catch (Exception e) {
            dbpool.close();
            throw e;
        } finally {
            dbpool.close();
        }
        return intCount;
    }

    /**
     * 由SQL语句从数据库中获取PrpPheadSchema对象的向量
     *
     * @param strSQL :SQL语句
     * @return PrpPheadSchema对象的向量
     * @exception SQLException
     * @exception NamingException
     */
    public Vector findByConditions(String strSQL) throws Exception, SQLException, NamingException {
        // Runs the caller's complete SQL on a private pool. SQLException and NamingException are
        // rethrown after closing, and any other exception still passes through finally, so the
        // pool is closed on every path.
        Vector vector = new Vector();
        DbPool dbpool = new DbPool();
        String strDataSource = SysConfig.getProperty("DDCCDATASOURCE");
        dbpool.open(strDataSource);
        try {
            vector = findByConditions(dbpool, strSQL);
            dbpool.close();
        } catch (SQLException exp) {
            dbpool.close();
            throw exp;
        } catch (NamingException exp) {
            dbpool.close();
            throw exp;
        } finally {
            dbpool.close();
        }
        return vector;
    }

    /**
     * 由SQL语句从数据库中获取PrpPheadSchema对象的向量
     *
     * @param dbpool ：DbPool
     * @param strSQL :SQL语句
     * @return PrpPheadSchema对象的向量
     * @exception SQLException
     * @exception NamingException
     */
    public Vector findByConditions(DbPool dbpool, String strSQL)
        throws SQLException, NamingException {
        // Executes strSQL unchanged, so its result must contain every column read by name below or
        // getString fails for that row; a query with no rows yields an empty vector.
        Vector vector = new Vector();
        PrpPheadSchema prpPheadSchema = null;
        ResultSet resultSet = dbpool.query(strSQL);
        while (resultSet.next()) {
            // Each row becomes a fresh PrpPheadSchema, not a DBPrpPhead, so this object's own
            // fields are not changed by the search.
            prpPheadSchema = new PrpPheadSchema();
            prpPheadSchema.setEndorseNo(resultSet.getString("endorseNo"));
            prpPheadSchema.setPolicyNo(resultSet.getString("policyNo"));
            prpPheadSchema.setPrintNo(resultSet.getString("printNo"));
            prpPheadSchema.setClassCode(resultSet.getString("classCode"));
            prpPheadSchema.setRiskCode(resultSet.getString("riskCode"));
            // As in getInfo, a NULL integer column becomes the text "0".
            prpPheadSchema.setEndorseTimes("" + resultSet.getInt("endorseTimes"));
            prpPheadSchema.setMakeCom(resultSet.getString("makeCom"));
            prpPheadSchema.setCompensateNo(resultSet.getString("compensateNo"));
            prpPheadSchema.setInsuredCode(resultSet.getString("insuredCode"));
            prpPheadSchema.setInsuredName(resultSet.getString("insuredName"));
            prpPheadSchema.setLanguage(resultSet.getString("language"));
            prpPheadSchema.setPolicyType(resultSet.getString("policyType"));
            prpPheadSchema.setEndorType(resultSet.getString("endorType"));
            prpPheadSchema.setEndorDate(resultSet.getDate("endorDate") + "");
            prpPheadSchema.setValidDate(resultSet.getDate("validDate") + "");
            prpPheadSchema.setValidHour("" + resultSet.getInt("validHour"));
            prpPheadSchema.setHandlerCode(resultSet.getString("handlerCode"));
            prpPheadSchema.setHandler1Code(resultSet.getString("handler1Code"));
            prpPheadSchema.setApproverCode(resultSet.getString("approverCode"));
            prpPheadSchema.setUnderWriteCode(resultSet.getString("underWriteCode"));
            prpPheadSchema.setUnderWriteName(resultSet.getString("underWriteName"));
            prpPheadSchema.setOperatorCode(resultSet.getString("operatorCode"));
            prpPheadSchema.setInputDate(resultSet.getDate("inputDate") + "");
            prpPheadSchema.setInputHour("" + resultSet.getInt("inputHour"));
            prpPheadSchema.setComCode(resultSet.getString("comCode"));
            prpPheadSchema.setAgentCode(resultSet.getString("agentCode"));
            prpPheadSchema.setStatisticsYM(resultSet.getDate("statisticsYM") + "");
            prpPheadSchema.setUnderWriteEndDate(resultSet.getDate("underWriteEndDate") + "");
            prpPheadSchema.setUnderWriteFlag(resultSet.getString("underWriteFlag"));
            prpPheadSchema.setFlag(resultSet.getString("flag"));
            prpPheadSchema.setUpdaterCode(resultSet.getString("updaterCode"));
            prpPheadSchema.setUpdateDate("" + resultSet.getDate("updateDate"));
            prpPheadSchema.setUpdateHour(resultSet.getString("updateHour"));
            // Timestamps are used for PrintDate and PayDate here, matching getInfo rather than
            // getInfoForUpdate.
            prpPheadSchema.setPrintDate("" + ChgData.nullToString(resultSet.getTimestamp("PrintDate")));
            prpPheadSchema.setPayDate("" + ChgData.nullToString(resultSet.getTimestamp("PayDate")));
            prpPheadSchema.setAppliName(resultSet.getString("appliname"));
            // The only reader that loads ownerchgtype, so callers needing that value must come
            // through findByConditions.
            prpPheadSchema.setOwnerChgType(resultSet.getString("ownerchgtype"));
            prpPheadSchema.setEndorseType(resultSet.getString("endorseType"));
            prpPheadSchema.setEndorseMessage(resultSet.getString("endorseMessage"));
            // Rows are added in the order the query returns them, so any ordering must come from
            // an ORDER BY in strSQL.
            vector.add(prpPheadSchema);
        }
        resultSet.close();
        return vector;
    }

    /**
     * Has an empty body, so running the class directly does nothing.
     */
    public static void main(String[] args) {

    }
}
