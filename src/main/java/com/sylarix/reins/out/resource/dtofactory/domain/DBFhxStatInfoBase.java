/*
 * Maps rows of the FhxStatInfo table to and from FhxStatInfoDto objects through one shared
 * DBManager, with single-row and batched inserts, deletes and updates by key or by a
 * caller-supplied WHERE clause, key lookups, paged condition queries and a row count. Every method
 * follows the same order: build the SQL text in a StringBuffer, log it when debug is enabled, have
 * dbManager prepare or run it, bind parameters by position, then execute and, for queries, copy
 * columns into DTOs by position. Because the prepared statement lives inside dbManager, each
 * method's bind and execute calls depend on the prepareStatement call made just before them in
 * that same method.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhxStatInfoDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no state besides the DBManager and the class logger, so one instance can serve many calls,
 * one at a time, because each call replaces the statement held in dbManager.
 */
public class DBFhxStatInfoBase {
    /**
     * Supplied by the constructor and used by every method; protected so subclasses can issue
     * their own statements over the same connection and statement holder.
     */
    protected DBManager dbManager = null;
    /**
     * Static and shared by all instances; every method checks isDebugEnabled before building its
     * log text, so that string work is skipped when debug output is off.
     */
    private static Logger logger = Logger.getLogger(DBFhxStatInfoBase.class);

    /**
     * Stores the given manager as is; a null manager makes the first database call of any method
     * fail with a NullPointerException.
     */
    public DBFhxStatInfoBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Writes one row and binds 17 parameters whose positions match the column list built above, so
     * adding or moving a column means changing the list, the placeholder count and every index
     * below it. The id, accType, accDate and accNo columns read by the three-key lookup are not in
     * this list.
     */
    public void insert(FhxStatInfoDto fhxStatInfo) throws Exception {
        StringBuffer nullBuffer = new StringBuffer(200);
        nullBuffer.append("INSERT INTO FhxStatInfo (");
        nullBuffer.append("treatyNo,");
        nullBuffer.append("serialNo,");
        nullBuffer.append("accperiod,");
        nullBuffer.append("sectionNo,");
        nullBuffer.append("riskCode,");
        nullBuffer.append("layerNo,");
        nullBuffer.append("comCode,");
        nullBuffer.append("businessType1,");
        nullBuffer.append("policyType,");
        nullBuffer.append("payValue,");
        nullBuffer.append("startDate,");
        nullBuffer.append("endDate,");
        nullBuffer.append("yearMonth,");
        nullBuffer.append("makeComCode,");
        nullBuffer.append("createCode,");
        nullBuffer.append("createDate,");
        nullBuffer.append("flag ");
        nullBuffer.append(") ");
        // Builds a readable copy of the statement with the values inlined and quoted by hand for
        // the log only; the database never receives this text. It is built before VALUES is added
        // to nullBuffer so that both strings share the same column prefix.
        if (logger.isDebugEnabled()) {
            StringBuffer bufferTmpForLog = new StringBuffer(nullBuffer.length() * 4);
            bufferTmpForLog.append(nullBuffer.toString());
            bufferTmpForLog.append("VALUES(");
            bufferTmpForLog.append("\'").append(fhxStatInfo.getTreatyNo()).append("\',");
            bufferTmpForLog.append("").append(fhxStatInfo.getSerialNo()).append(",");
            bufferTmpForLog.append("\'").append(fhxStatInfo.getAccperiod()).append("\',");
            bufferTmpForLog.append("\'").append(fhxStatInfo.getSectionNo()).append("\',");
            bufferTmpForLog.append("\'").append(fhxStatInfo.getRiskCode()).append("\',");
            bufferTmpForLog.append("\'").append(fhxStatInfo.getLayerNo()).append("\',");
            bufferTmpForLog.append("\'").append(fhxStatInfo.getComCode()).append("\',");
            bufferTmpForLog.append("\'").append(fhxStatInfo.getBusinessType1()).append("\',");
            bufferTmpForLog.append("\'").append(fhxStatInfo.getPolicyType()).append("\',");
            bufferTmpForLog.append("").append(fhxStatInfo.getPayValue()).append(",");
            bufferTmpForLog.append("\'").append(fhxStatInfo.getStartDate()).append("\',");
            bufferTmpForLog.append("\'").append(fhxStatInfo.getEndDate()).append("\',");
            bufferTmpForLog.append("\'").append(fhxStatInfo.getYearMonth()).append("\',");
            bufferTmpForLog.append("\'").append(fhxStatInfo.getMakeComCode()).append("\',");
            bufferTmpForLog.append("\'").append(fhxStatInfo.getCreateCode()).append("\',");
            bufferTmpForLog.append("\'").append(fhxStatInfo.getCreateDate()).append("\',");
            bufferTmpForLog.append("\'").append(fhxStatInfo.getFlag()).append("\')");
            logger.debug(bufferTmpForLog.toString());
        }
        // Seventeen placeholders, one per column named above; this count has to stay equal to the
        // column count or the statement fails when prepared or executed.
        nullBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Must come before the set calls, because they bind to the statement that this call leaves
        // inside dbManager.
        this.dbManager.prepareStatement(nullBuffer.toString());
        this.dbManager.setString(1, fhxStatInfo.getTreatyNo());
        this.dbManager.setLong(2, fhxStatInfo.getSerialNo());
        this.dbManager.setString(3, fhxStatInfo.getAccperiod());
        this.dbManager.setString(4, fhxStatInfo.getSectionNo());
        this.dbManager.setString(5, fhxStatInfo.getRiskCode());
        this.dbManager.setString(6, fhxStatInfo.getLayerNo());
        this.dbManager.setString(7, fhxStatInfo.getComCode());
        this.dbManager.setString(8, fhxStatInfo.getBusinessType1());
        this.dbManager.setString(9, fhxStatInfo.getPolicyType());
        // payValue goes in as a double and serialNo above as a long; the three date columns at
        // positions 11, 12 and 16 go through setDateTime.
        this.dbManager.setDouble(10, fhxStatInfo.getPayValue());
        this.dbManager.setDateTime(11, fhxStatInfo.getStartDate());
        this.dbManager.setDateTime(12, fhxStatInfo.getEndDate());
        this.dbManager.setString(13, fhxStatInfo.getYearMonth());
        this.dbManager.setString(14, fhxStatInfo.getMakeComCode());
        this.dbManager.setString(15, fhxStatInfo.getCreateCode());
        this.dbManager.setDateTime(16, fhxStatInfo.getCreateDate());
        this.dbManager.setString(17, fhxStatInfo.getFlag());
        // Runs the single prepared insert; any failure from the database reaches the caller as the
        // declared Exception.
        this.dbManager.executePreparedUpdate();
    }

    /**
     * Inserts every element of a raw Collection, each of which must be an FhxStatInfoDto or the
     * cast throws ClassCastException. The statement is prepared once and reused for every row,
     * with rows queued by addBatch and sent in groups. An empty collection runs no insert at all,
     * because the loop body never runs.
     */
    public void insertAll(Collection fhxStatInfos) throws Exception {
        StringBuffer nullBuffer = new StringBuffer(200);
        nullBuffer.append("INSERT INTO FhxStatInfo (");
        nullBuffer.append("treatyNo,");
        nullBuffer.append("serialNo,");
        nullBuffer.append("accperiod,");
        nullBuffer.append("sectionNo,");
        nullBuffer.append("riskCode,");
        nullBuffer.append("layerNo,");
        nullBuffer.append("comCode,");
        nullBuffer.append("businessType1,");
        nullBuffer.append("policyType,");
        nullBuffer.append("payValue,");
        nullBuffer.append("startDate,");
        nullBuffer.append("endDate,");
        nullBuffer.append("yearMonth,");
        nullBuffer.append("makeComCode,");
        nullBuffer.append("createCode,");
        nullBuffer.append("createDate,");
        nullBuffer.append("flag ");
        nullBuffer.append(") ");
        // Unlike insert, the debug log here shows only the placeholder SQL, since one text serves
        // all rows.
        nullBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        if (logger.isDebugEnabled()) {
            logger.debug(nullBuffer.toString());
        }
        // Prepared once, before the loop; every addBatch below queues its bound values on this
        // same statement.
        this.dbManager.prepareStatement(nullBuffer.toString());
        int nullIteratorCount = 0;
        FhxStatInfoDto fhxStatInfo = null;
        // nullIteratorCount is the zero-based position of the current element; it is incremented
        // only after the body, so the flush test below sees 0 for the first element.
        for (Iterator nullIterator = fhxStatInfos.iterator(); nullIterator.hasNext(); nullIteratorCount++) {
            fhxStatInfo = (FhxStatInfoDto) nullIterator.next();
            this.dbManager.setString(1, fhxStatInfo.getTreatyNo());
            this.dbManager.setLong(2, fhxStatInfo.getSerialNo());
            this.dbManager.setString(3, fhxStatInfo.getAccperiod());
            this.dbManager.setString(4, fhxStatInfo.getSectionNo());
            this.dbManager.setString(5, fhxStatInfo.getRiskCode());
            this.dbManager.setString(6, fhxStatInfo.getLayerNo());
            this.dbManager.setString(7, fhxStatInfo.getComCode());
            this.dbManager.setString(8, fhxStatInfo.getBusinessType1());
            this.dbManager.setString(9, fhxStatInfo.getPolicyType());
            this.dbManager.setDouble(10, fhxStatInfo.getPayValue());
            this.dbManager.setDateTime(11, fhxStatInfo.getStartDate());
            this.dbManager.setDateTime(12, fhxStatInfo.getEndDate());
            this.dbManager.setString(13, fhxStatInfo.getYearMonth());
            this.dbManager.setString(14, fhxStatInfo.getMakeComCode());
            this.dbManager.setString(15, fhxStatInfo.getCreateCode());
            this.dbManager.setDateTime(16, fhxStatInfo.getCreateDate());
            this.dbManager.setString(17, fhxStatInfo.getFlag());
            // Queues the values just bound; nothing reaches the database until
            // executePreparedUpdateBatch runs.
            this.dbManager.addBatch();
            // Flushes at positions 100, 200, 300 and so on, and at the last element. Traced with
            // 250 elements: positions 0 to 100 go out at 100 (101 rows), 101 to 200 at 200 (100
            // rows), and 201 to 249 at 249 (49 rows), 250 rows in all. With one element, position
            // 0 equals size minus 1, so it is sent at once. The test calls size() on every pass,
            // so the collection must not change during the loop.
            if (nullIteratorCount % 100 == 0 && nullIteratorCount != 0 || nullIteratorCount == fhxStatInfos.size() - 1) {
                this.dbManager.executePreparedUpdateBatch();
                // Empties the queue after each flush so the next group does not send the rows
                // already written again.
                this.dbManager.getStatement().clearBatch();
            }
        }
    }

    /**
     * Removes every row with the given treatyNo, however many match, using a bound parameter; the
     * logged form with the quoted value is for reading only.
     */
    public void delete(String treatyNo) throws Exception {
        StringBuffer nullBuffer = new StringBuffer(100);
        nullBuffer.append("DELETE FROM FhxStatInfo ");
        // The log copy is assembled before WHERE is added to nullBuffer so it can reuse the shared
        // DELETE prefix.
        if (logger.isDebugEnabled()) {
            StringBuffer bufferTmpForLog = new StringBuffer(nullBuffer.length() * 4);
            bufferTmpForLog.append(nullBuffer.toString());
            bufferTmpForLog.append("WHERE ");
            bufferTmpForLog.append("treatyNo=").append("\'").append(treatyNo).append("\'");
            logger.debug(bufferTmpForLog.toString());
        }
        // The WHERE clause is added only now, after the log branch, because that branch copies
        // nullBuffer as it was before this point.
        nullBuffer.append("WHERE ");
        nullBuffer.append("treatyNo = ?");
        this.dbManager.prepareStatement(nullBuffer.toString());
        this.dbManager.setString(1, treatyNo);
        this.dbManager.executePreparedUpdate();
    }

    /**
     * Deletes by the three-part key; the parameters are bound in the same order as treatyNo,
     * serialNo and id appear in the WHERE clause, with serialNo bound as a long.
     */
    public void delete(String treatyNo, long serialNo, String id) throws Exception {
        StringBuffer nullBuffer = new StringBuffer(100);
        nullBuffer.append("DELETE FROM FhxStatInfo ");
        if (logger.isDebugEnabled()) {
            StringBuffer bufferTmpForLog = new StringBuffer(nullBuffer.length() * 4);
            bufferTmpForLog.append(nullBuffer.toString());
            bufferTmpForLog.append("WHERE ");
            bufferTmpForLog.append("treatyNo=").append("\'").append(treatyNo).append("\' AND ");
            bufferTmpForLog.append("serialNo=").append("").append(serialNo).append(" AND ");
            bufferTmpForLog.append("id=").append("\'").append(id).append("\'");
            logger.debug(bufferTmpForLog.toString());
        }
        // The uppercase AND in the log text and the mixed-case And here are both accepted by SQL,
        // which ignores case in keywords.
        nullBuffer.append("WHERE ");
        nullBuffer.append("treatyNo = ? And ");
        nullBuffer.append("serialNo = ? And ");
        nullBuffer.append("id = ?");
        this.dbManager.prepareStatement(nullBuffer.toString());
        this.dbManager.setString(1, treatyNo);
        this.dbManager.setLong(2, serialNo);
        this.dbManager.setString(3, id);
        this.dbManager.executePreparedUpdate();
    }

    /**
     * Rewrites the row found by treatyNo, serialNo and id from the DTO's fields. treatyNo and id
     * are not in the SET list, so they are never changed. serialNo is set at index 1 and matched
     * at index 18 from the same getter, so the value written always equals the one matched and it
     * stays as it was.
     */
    public void update(FhxStatInfoDto fhxStatInfo) throws Exception {
        StringBuffer nullBuffer = new StringBuffer(200);
        // Sixteen SET placeholders followed by three WHERE placeholders give 19 parameters; the
        // set calls below number them in exactly that order.
        nullBuffer.append("UPDATE FhxStatInfo SET ");
        nullBuffer.append("serialNo = ?, ");
        nullBuffer.append("accperiod = ?, ");
        nullBuffer.append("sectionNo = ?, ");
        nullBuffer.append("riskCode = ?, ");
        nullBuffer.append("layerNo = ?, ");
        nullBuffer.append("comCode = ?, ");
        nullBuffer.append("businessType1 = ?, ");
        nullBuffer.append("policyType = ?, ");
        nullBuffer.append("payValue = ?, ");
        nullBuffer.append("startDate = ?, ");
        nullBuffer.append("endDate = ?, ");
        nullBuffer.append("yearMonth = ?, ");
        nullBuffer.append("makeComCode = ?, ");
        nullBuffer.append("createCode = ?, ");
        nullBuffer.append("createDate = ?, ");
        nullBuffer.append("flag = ? ");
        // Rebuilds the whole statement with values inlined for the log, including the WHERE part,
        // because nullBuffer does not hold the WHERE clause yet at this point.
        if (logger.isDebugEnabled()) {
            StringBuffer bufferTmpForLog = new StringBuffer(nullBuffer.length() * 4);
            bufferTmpForLog.append("UPDATE FhxStatInfo SET ");
            bufferTmpForLog.append("serialNo = " + fhxStatInfo.getSerialNo() + ", ");
            bufferTmpForLog.append("accperiod = \'" + fhxStatInfo.getAccperiod() + "\', ");
            bufferTmpForLog.append("sectionNo = \'" + fhxStatInfo.getSectionNo() + "\', ");
            bufferTmpForLog.append("riskCode = \'" + fhxStatInfo.getRiskCode() + "\', ");
            bufferTmpForLog.append("layerNo = \'" + fhxStatInfo.getLayerNo() + "\', ");
            bufferTmpForLog.append("comCode = \'" + fhxStatInfo.getComCode() + "\', ");
            bufferTmpForLog.append("businessType1 = \'" + fhxStatInfo.getBusinessType1() + "\', ");
            bufferTmpForLog.append("policyType = \'" + fhxStatInfo.getPolicyType() + "\', ");
            bufferTmpForLog.append("payValue = " + fhxStatInfo.getPayValue() + ", ");
            bufferTmpForLog.append("startDate = \'" + fhxStatInfo.getStartDate() + "\', ");
            bufferTmpForLog.append("endDate = \'" + fhxStatInfo.getEndDate() + "\', ");
            bufferTmpForLog.append("yearMonth = \'" + fhxStatInfo.getYearMonth() + "\', ");
            bufferTmpForLog.append("makeComCode = \'" + fhxStatInfo.getMakeComCode() + "\', ");
            bufferTmpForLog.append("createCode = \'" + fhxStatInfo.getCreateCode() + "\', ");
            bufferTmpForLog.append("createDate = \'" + fhxStatInfo.getCreateDate() + "\', ");
            bufferTmpForLog.append("flag = \'" + fhxStatInfo.getFlag() + "\' ");
            bufferTmpForLog.append("WHERE ");
            bufferTmpForLog.append("treatyNo=").append("\'").append(fhxStatInfo.getTreatyNo()).append("\' AND ");
            bufferTmpForLog.append("serialNo=").append("").append(fhxStatInfo.getSerialNo()).append(" AND ");
            bufferTmpForLog.append("id=").append("\'").append(fhxStatInfo.getId()).append("\'");
            logger.debug(bufferTmpForLog.toString());
        }
        // Appended after the log branch and before prepareStatement, so the prepared text has its
        // WHERE clause while the log block stays independent of it.
        nullBuffer.append("WHERE ");
        nullBuffer.append("treatyNo = ? And ");
        nullBuffer.append("serialNo = ? And ");
        nullBuffer.append("id = ?");
        this.dbManager.prepareStatement(nullBuffer.toString());
        // SET values take positions 1 to 16 in the order of the SET list, which differs from the
        // insert order because treatyNo is left out here.
        this.dbManager.setLong(1, fhxStatInfo.getSerialNo());
        this.dbManager.setString(2, fhxStatInfo.getAccperiod());
        this.dbManager.setString(3, fhxStatInfo.getSectionNo());
        this.dbManager.setString(4, fhxStatInfo.getRiskCode());
        this.dbManager.setString(5, fhxStatInfo.getLayerNo());
        this.dbManager.setString(6, fhxStatInfo.getComCode());
        this.dbManager.setString(7, fhxStatInfo.getBusinessType1());
        this.dbManager.setString(8, fhxStatInfo.getPolicyType());
        this.dbManager.setDouble(9, fhxStatInfo.getPayValue());
        this.dbManager.setDateTime(10, fhxStatInfo.getStartDate());
        this.dbManager.setDateTime(11, fhxStatInfo.getEndDate());
        this.dbManager.setString(12, fhxStatInfo.getYearMonth());
        this.dbManager.setString(13, fhxStatInfo.getMakeComCode());
        this.dbManager.setString(14, fhxStatInfo.getCreateCode());
        this.dbManager.setDateTime(15, fhxStatInfo.getCreateDate());
        this.dbManager.setString(16, fhxStatInfo.getFlag());
        // Positions 17 to 19 fill the WHERE placeholders; if the DTO's key matches no row the
        // update changes nothing and no error is raised here.
        this.dbManager.setString(17, fhxStatInfo.getTreatyNo());
        this.dbManager.setLong(18, fhxStatInfo.getSerialNo());
        this.dbManager.setString(19, fhxStatInfo.getId());
        this.dbManager.executePreparedUpdate();
    }

    /**
     * Looks up by treatyNo alone and returns the first row the result set gives, or null when none
     * matches; any further rows with the same treatyNo are ignored. It reads the same 17 columns,
     * in the same order, that insert writes.
     */
    public FhxStatInfoDto findByPrimaryKey(String treatyNo) throws Exception {
        StringBuffer nullBuffer = new StringBuffer(200);
        nullBuffer.append("SELECT ");
        nullBuffer.append("treatyNo,");
        nullBuffer.append("serialNo,");
        nullBuffer.append("accperiod,");
        nullBuffer.append("sectionNo,");
        nullBuffer.append("riskCode,");
        nullBuffer.append("layerNo,");
        nullBuffer.append("comCode,");
        nullBuffer.append("businessType1,");
        nullBuffer.append("policyType,");
        nullBuffer.append("payValue,");
        nullBuffer.append("startDate,");
        nullBuffer.append("endDate,");
        nullBuffer.append("yearMonth,");
        nullBuffer.append("makeComCode,");
        nullBuffer.append("createCode,");
        nullBuffer.append("createDate,");
        nullBuffer.append("flag ");
        nullBuffer.append("FROM FhxStatInfo ");
        if (logger.isDebugEnabled()) {
            StringBuffer bufferTmpForLog = new StringBuffer(nullBuffer.length() * 4);
            bufferTmpForLog.append(nullBuffer.toString());
            bufferTmpForLog.append("WHERE ");
            bufferTmpForLog.append("treatyNo=").append("\'").append(treatyNo).append("\'");
            logger.debug(bufferTmpForLog.toString());
        }
        nullBuffer.append("WHERE ");
        nullBuffer.append("treatyNo = ?");
        this.dbManager.prepareStatement(nullBuffer.toString());
        this.dbManager.setString(1, treatyNo);
        // The ResultSet comes from dbManager and is closed below once the single row, if any, has
        // been read.
        ResultSet rs = this.dbManager.executePreparedQuery();
        FhxStatInfoDto fhxStatInfo = null;
        // A single next() call is what limits the result to one row; fhxStatInfo stays null if the
        // query found nothing.
        if (rs.next()) {
            fhxStatInfo = new FhxStatInfoDto();
            fhxStatInfo.setTreatyNo(this.dbManager.getString(rs, 1));
            fhxStatInfo.setSerialNo(this.dbManager.getLong(rs, 2));
            fhxStatInfo.setAccperiod(this.dbManager.getString(rs, 3));
            fhxStatInfo.setSectionNo(this.dbManager.getString(rs, 4));
            fhxStatInfo.setRiskCode(this.dbManager.getString(rs, 5));
            fhxStatInfo.setLayerNo(this.dbManager.getString(rs, 6));
            fhxStatInfo.setComCode(this.dbManager.getString(rs, 7));
            fhxStatInfo.setBusinessType1(this.dbManager.getString(rs, 8));
            fhxStatInfo.setPolicyType(this.dbManager.getString(rs, 9));
            fhxStatInfo.setPayValue(this.dbManager.getDouble(rs, 10));
            // For dates the last argument is the column position (11, 12 and 16 here) and the
            // constant 13 is passed the same way in every date read in this class.
            fhxStatInfo.setStartDate(this.dbManager.getDateTime(rs, 13, 11));
            fhxStatInfo.setEndDate(this.dbManager.getDateTime(rs, 13, 12));
            fhxStatInfo.setYearMonth(this.dbManager.getString(rs, 13));
            fhxStatInfo.setMakeComCode(this.dbManager.getString(rs, 14));
            fhxStatInfo.setCreateCode(this.dbManager.getString(rs, 15));
            fhxStatInfo.setCreateDate(this.dbManager.getDateTime(rs, 13, 16));
            fhxStatInfo.setFlag(this.dbManager.getString(rs, 17));
        }
        // Closed on the normal path before returning; the DTO holds copies of the column values,
        // so it stays usable afterwards.
        rs.close();
        return fhxStatInfo;
    }

    /**
     * Looks up by the full three-part key and reads 21 columns, adding id, accType, accDate and
     * accNo to those of the other queries. The SELECT list here has its own order, so its read
     * indexes differ from the one-key lookup; returns null when no row matches.
     */
    public FhxStatInfoDto findByPrimaryKey(String treatyNo, long serialNo, String id) throws Exception {
        StringBuffer nullBuffer = new StringBuffer(200);
        // The order of this column list fixes the indexes 1 to 21 in the read block below;
        // reordering one means renumbering the other.
        nullBuffer.append("SELECT ");
        nullBuffer.append("treatyNo,");
        nullBuffer.append("serialNo,");
        nullBuffer.append("id,");
        nullBuffer.append("layerNo,");
        nullBuffer.append("sectionNo,");
        nullBuffer.append("accType,");
        nullBuffer.append("accperiod,");
        nullBuffer.append("riskCode,");
        nullBuffer.append("businessType1,");
        nullBuffer.append("policyType,");
        nullBuffer.append("comCode,");
        nullBuffer.append("payValue,");
        nullBuffer.append("startDate,");
        nullBuffer.append("endDate,");
        nullBuffer.append("accDate,");
        nullBuffer.append("yearMonth,");
        nullBuffer.append("makeComCode,");
        nullBuffer.append("createCode,");
        nullBuffer.append("createDate,");
        nullBuffer.append("flag,");
        nullBuffer.append("accNo ");
        nullBuffer.append("FROM FhxStatInfo ");
        if (logger.isDebugEnabled()) {
            StringBuffer bufferTmpForLog = new StringBuffer(nullBuffer.length() * 4);
            bufferTmpForLog.append(nullBuffer.toString());
            bufferTmpForLog.append("WHERE ");
            bufferTmpForLog.append("treatyNo=").append("\'").append(treatyNo).append("\' AND ");
            bufferTmpForLog.append("serialNo=").append("").append(serialNo).append(" AND ");
            bufferTmpForLog.append("id=").append("\'").append(id).append("\'");
            logger.debug(bufferTmpForLog.toString());
        }
        nullBuffer.append("WHERE ");
        nullBuffer.append("treatyNo = ? And ");
        nullBuffer.append("serialNo = ? And ");
        nullBuffer.append("id = ?");
        this.dbManager.prepareStatement(nullBuffer.toString());
        this.dbManager.setString(1, treatyNo);
        this.dbManager.setLong(2, serialNo);
        this.dbManager.setString(3, id);
        ResultSet rs = this.dbManager.executePreparedQuery();
        FhxStatInfoDto fhxStatInfo = null;
        // Reads by the positions of the list above, for example payValue at 12 and the four dates
        // at 13, 14, 15 and 19, which is different from the other lookups, where payValue is at
        // 10.
        if (rs.next()) {
            fhxStatInfo = new FhxStatInfoDto();
            fhxStatInfo.setTreatyNo(this.dbManager.getString(rs, 1));
            fhxStatInfo.setSerialNo(this.dbManager.getLong(rs, 2));
            fhxStatInfo.setId(this.dbManager.getString(rs, 3));
            fhxStatInfo.setLayerNo(this.dbManager.getString(rs, 4));
            fhxStatInfo.setSectionNo(this.dbManager.getString(rs, 5));
            fhxStatInfo.setAccType(this.dbManager.getString(rs, 6));
            fhxStatInfo.setAccperiod(this.dbManager.getString(rs, 7));
            fhxStatInfo.setRiskCode(this.dbManager.getString(rs, 8));
            fhxStatInfo.setBusinessType1(this.dbManager.getString(rs, 9));
            fhxStatInfo.setPolicyType(this.dbManager.getString(rs, 10));
            fhxStatInfo.setComCode(this.dbManager.getString(rs, 11));
            fhxStatInfo.setPayValue(this.dbManager.getDouble(rs, 12));
            // The date reads pass the constant 13 in the same place as the other lookups, with 13,
            // 14, 15 and 19 as the column positions.
            fhxStatInfo.setStartDate(this.dbManager.getDateTime(rs, 13, 13));
            fhxStatInfo.setEndDate(this.dbManager.getDateTime(rs, 13, 14));
            fhxStatInfo.setAccDate(this.dbManager.getDateTime(rs, 13, 15));
            fhxStatInfo.setYearMonth(this.dbManager.getString(rs, 16));
            fhxStatInfo.setMakeComCode(this.dbManager.getString(rs, 17));
            fhxStatInfo.setCreateCode(this.dbManager.getString(rs, 18));
            fhxStatInfo.setCreateDate(this.dbManager.getDateTime(rs, 13, 19));
            fhxStatInfo.setFlag(this.dbManager.getString(rs, 20));
            fhxStatInfo.setAccNo(this.dbManager.getString(rs, 21));
        }
        rs.close();
        return fhxStatInfo;
    }

    /**
     * Runs a query with the caller's text appended after WHERE and returns a page of DTOs with the
     * same 17 columns as the one-key lookup. The text is used unchanged as a predicate, with no
     * parameters bound, so it must be a complete condition and may include ORDER BY. pageNumber 0
     * or less returns every row; otherwise rows are counted from 1 and reading stops past
     * pageSize.
     */
    public Collection findByConditions(String conditions, int pageNumber, int pageSize) throws Exception {
        StringBuffer nullBuffer = new StringBuffer(200);
        nullBuffer.append("SELECT ");
        nullBuffer.append("treatyNo,");
        nullBuffer.append("serialNo,");
        nullBuffer.append("accperiod,");
        nullBuffer.append("sectionNo,");
        nullBuffer.append("riskCode,");
        nullBuffer.append("layerNo,");
        nullBuffer.append("comCode,");
        nullBuffer.append("businessType1,");
        nullBuffer.append("policyType,");
        nullBuffer.append("payValue,");
        nullBuffer.append("startDate,");
        nullBuffer.append("endDate,");
        nullBuffer.append("yearMonth,");
        nullBuffer.append("makeComCode,");
        nullBuffer.append("createCode,");
        nullBuffer.append("createDate,");
        nullBuffer.append("flag ");
        // The condition text is required; an empty string leaves a bare WHERE, which is not valid
        // SQL.
        nullBuffer.append("FROM FhxStatInfo WHERE ");
        nullBuffer.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(nullBuffer.toString());
        }
        // Runs as an unprepared query built from the full text, so no set calls are involved here.
        ResultSet rs = this.dbManager.executeQuery(nullBuffer.toString());
        int nullCounter = 0;
        // Skips the rows of earlier pages: for page 3 with pageSize 20 it passes 40 to locate, so
        // reading starts after row 40. Page 1 and the no-paging case of 0 start at the first row.
        if (pageNumber > 1) {
            this.dbManager.locate(rs, pageSize * (pageNumber - 1));
        }
        // pageSize is only the starting capacity; for the no-paging overload it is 0 and the list
        // grows as rows are added.
        Collection fhxStatInfos = new ArrayList(pageSize);
        FhxStatInfoDto fhxStatInfo = null;
        // Each row read increments the counter first, so with pageSize 20 the 21st next() that
        // finds a row ends the loop before that row is copied.
        while (rs.next()) {
            nullCounter++;
            // The pageNumber > 0 test turns the limit off for pageNumber 0 or less; in that case
            // pageSize is never compared and every remaining row is read.
            if (pageNumber > 0 && nullCounter > pageSize) {
                break;
            }
            fhxStatInfo = new FhxStatInfoDto();
            fhxStatInfo.setTreatyNo(this.dbManager.getString(rs, 1));
            fhxStatInfo.setSerialNo(this.dbManager.getLong(rs, 2));
            fhxStatInfo.setAccperiod(this.dbManager.getString(rs, 3));
            fhxStatInfo.setSectionNo(this.dbManager.getString(rs, 4));
            fhxStatInfo.setRiskCode(this.dbManager.getString(rs, 5));
            fhxStatInfo.setLayerNo(this.dbManager.getString(rs, 6));
            fhxStatInfo.setComCode(this.dbManager.getString(rs, 7));
            fhxStatInfo.setBusinessType1(this.dbManager.getString(rs, 8));
            fhxStatInfo.setPolicyType(this.dbManager.getString(rs, 9));
            fhxStatInfo.setPayValue(this.dbManager.getDouble(rs, 10));
            fhxStatInfo.setStartDate(this.dbManager.getDateTime(rs, 13, 11));
            fhxStatInfo.setEndDate(this.dbManager.getDateTime(rs, 13, 12));
            fhxStatInfo.setYearMonth(this.dbManager.getString(rs, 13));
            fhxStatInfo.setMakeComCode(this.dbManager.getString(rs, 14));
            fhxStatInfo.setCreateCode(this.dbManager.getString(rs, 15));
            fhxStatInfo.setCreateDate(this.dbManager.getDateTime(rs, 13, 16));
            fhxStatInfo.setFlag(this.dbManager.getString(rs, 17));
            fhxStatInfos.add(fhxStatInfo);
        }
        rs.close();
        return fhxStatInfos;
    }

    /**
     * Passes page 0 and size 0, which the paged overload treats as no paging, so all matching rows
     * come back in one collection.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Deletes all rows matching the caller's condition text and returns the count that
     * executeUpdate reports; as in findByConditions, the text must be a full predicate after
     * WHERE.
     */
    public int deleteByConditions(String conditions) throws Exception {
        StringBuffer nullBuffer = new StringBuffer(100);
        nullBuffer.append("DELETE FROM FhxStatInfo WHERE ");
        nullBuffer.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(nullBuffer.toString());
        }
        // Runs unprepared, so the condition text reaches the database exactly as built above.
        int r = this.dbManager.executeUpdate(nullBuffer.toString());
        return r;
    }

    /**
     * Counts rows matching the caller's condition text with the same WHERE rule as
     * findByConditions, for example to size paging before asking for a page.
     */
    public int getCount(String conditions) throws Exception {
        // The -1 is only a starting value; it is overwritten by the count read below whenever the
        // query succeeds.
        int nullTotalCount = -1;
        StringBuffer nullBuffer = new StringBuffer(100);
        nullBuffer.append("SELECT count(*) FROM FhxStatInfo WHERE ");
        nullBuffer.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(nullBuffer.toString());
        }
        ResultSet rs = this.dbManager.executeQuery(nullBuffer.toString());
        // The result of next() is not checked because SELECT count(*) without GROUP BY always
        // returns one row, which is 0 when nothing matches.
        rs.next();
        nullTotalCount = this.dbManager.getInt(rs, 1);
        rs.close();
        return nullTotalCount;
    }
}
