/*
 * Copies rows of the FhxPayRateInfo table to and from FhxPayRateInfoDto objects, running every
 * statement through the DBManager handed to the constructor. The keyed writes and lookups build
 * fixed SQL with ? placeholders, prepare it on the manager, bind values by position and then
 * execute, so the prepare, bind, execute order must hold inside each method. The condition-based
 * methods append a caller-supplied WHERE predicate verbatim and run it as plain SQL. Reads copy
 * the 24 selected columns by position into fresh DTOs. Rows are identified by the pair treatyNo
 * and serialNo.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhxPayRateInfoDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Every method shares the one dbManager, so calls on one instance run one after another against
 * the same prepared-statement slot; no method keeps state of its own between calls.
 */
public class DBFhxPayRateInfoBase {

    /**
     * Only stores the manager; opening, committing and closing the connection stay with whoever
     * owns the DBManager.
     */
    public DBFhxPayRateInfoBase(DBManager manager) {
        dbManager = null;
        dbManager = manager;
    }

    /**
     * Inserts one row from the DTO, binding all 24 columns in the same order as the column list,
     * so adding a column means editing the list, the placeholder count and the bind indexes
     * together.
     */
    public void insert(FhxPayRateInfoDto dto)
            throws Exception {
        StringBuffer strBufSQL = new StringBuffer(200);
        strBufSQL.append("INSERT INTO FhxPayRateInfo (");
        strBufSQL.append("treatyNo,");
        strBufSQL.append("serialNo,");
        strBufSQL.append("optType,");
        strBufSQL.append("accPeriod,");
        strBufSQL.append("sectionNo,");
        strBufSQL.append("riskCode,");
        strBufSQL.append("layerNo,");
        strBufSQL.append("busiNessType1,");
        strBufSQL.append("policyType,");
        strBufSQL.append("comCode,");
        strBufSQL.append("sumPremium,");
        strBufSQL.append("sumPaid,");
        strBufSQL.append("excessLoss,");
        strBufSQL.append("totalQuota,");
        strBufSQL.append("paidRate,");
        strBufSQL.append("sumValidPaid,");
        strBufSQL.append("sumValidPaidRate,");
        strBufSQL.append("startDate,");
        strBufSQL.append("endDate,");
        strBufSQL.append("yearMonth,");
        strBufSQL.append("makeComCode,");
        strBufSQL.append("createCode,");
        strBufSQL.append("createDate,");
        strBufSQL.append("flag ");
        strBufSQL.append(") ");
        // Builds a readable copy of the statement with the DTO values spliced in, only for the
        // debug log; the statement actually executed still uses placeholders, and null fields show
        // up as the text null here.
        if (logger.isDebugEnabled()) {
            StringBuffer sqlBuf = new StringBuffer(4 * strBufSQL.length());
            sqlBuf.append(strBufSQL.toString());
            sqlBuf.append("VALUES(");
            sqlBuf.append("'").append(dto.getTreatyNo()).append("',");
            // serialNo and the double fields are written without quotes because they are numeric,
            // while strings and dates are quoted.
            sqlBuf.append("").append(dto.getSerialNo()).append(
                    ",");
            sqlBuf.append("'").append(dto.getOptType()).append("',");
            sqlBuf.append("'").append(dto.getAccPeriod()).
                    append("',");
            sqlBuf.append("'").append(dto.getSectionNo()).append(
                    "',");
            sqlBuf.append("'").append(dto.getRiskCode()).append(
                    "',");
            sqlBuf.append("'").append(dto.getLayerNo()).append(
                    "',");
            sqlBuf.append("'").append(dto.getBusiNessType1()).
                    append("',");
            sqlBuf.append("'").append(dto.getPolicyType()).append(
                    "',");
            sqlBuf.append("'").append(dto.getComCode()).append(
                    "',");
            sqlBuf.append("").append(dto.getSumPremium()).append(
                    ",");
            sqlBuf.append("").append(dto.getSumPaid()).append(
                    ",");
            sqlBuf.append("").append(dto.getExcessLoss()).append(
                    ",");
            sqlBuf.append("").append(dto.getTotalQuota()).append(
                    ",");
            sqlBuf.append("").append(dto.getPaidRate()).append(
                    ",");
            sqlBuf.append("").append(dto.getSumValidPaid()).
                    append(",");
            sqlBuf.append("").append(dto.getSumValidPaidRate()).
                    append(",");
            sqlBuf.append("'").append(dto.getStartDate()).append(
                    "',");
            sqlBuf.append("'").append(dto.getEndDate()).append(
                    "',");
            sqlBuf.append("'").append(dto.getYearMonth()).append(
                    "',");
            sqlBuf.append("'").append(dto.getMakeComCode()).
                    append("',");
            sqlBuf.append("'").append(dto.getCreateCode()).append(
                    "',");
            sqlBuf.append("'").append(dto.getCreateDate()).append(
                    "',");
            sqlBuf.append("'").append(dto.getFlag()).append("')");
            logger.debug(sqlBuf.toString());
        }
        // Holds 24 placeholders, one per listed column; a count that differs from the column list
        // makes the database reject the statement.
        strBufSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // prepareStatement must come before the set calls, because the setters bind to the
        // statement most recently prepared on dbManager.
        dbManager.prepareStatement(strBufSQL.toString());
        dbManager.setString(1, dto.getTreatyNo());
        // serialNo is the only long column; every other key or code column is bound as a string.
        dbManager.setLong(2, dto.getSerialNo());
        dbManager.setString(3, dto.getOptType());
        dbManager.setString(4, dto.getAccPeriod());
        dbManager.setString(5, dto.getSectionNo());
        dbManager.setString(6, dto.getRiskCode());
        dbManager.setString(7, dto.getLayerNo());
        dbManager.setString(8, dto.getBusiNessType1());
        dbManager.setString(9, dto.getPolicyType());
        dbManager.setString(10, dto.getComCode());
        dbManager.setDouble(11, dto.getSumPremium());
        dbManager.setDouble(12, dto.getSumPaid());
        dbManager.setDouble(13, dto.getExcessLoss());
        dbManager.setDouble(14, dto.getTotalQuota());
        dbManager.setDouble(15, dto.getPaidRate());
        dbManager.setDouble(16, dto.getSumValidPaid());
        dbManager.setDouble(17, dto.getSumValidPaidRate());
        // Positions 18, 19 and 23 are the date columns; the same positions are read back with
        // getDateTime in the finder methods.
        dbManager.setDateTime(18, dto.getStartDate());
        dbManager.setDateTime(19, dto.getEndDate());
        dbManager.setString(20, dto.getYearMonth());
        dbManager.setString(21, dto.getMakeComCode());
        dbManager.setString(22, dto.getCreateCode());
        dbManager.setDateTime(23, dto.getCreateDate());
        dbManager.setString(24, dto.getFlag());
        // Runs the single prepared insert; a duplicate key or a bad value surfaces as the
        // exception this method declares.
        dbManager.executePreparedUpdate();
    }

    /**
     * Inserts every DTO in the collection with one prepared statement sent as a batch, so the SQL
     * is prepared once instead of once per row.
     */
    public void insertAll(Collection coll)
            throws Exception {
        StringBuffer strBufSQL = new StringBuffer(200);
        strBufSQL.append("INSERT INTO FhxPayRateInfo (");
        strBufSQL.append("treatyNo,");
        strBufSQL.append("serialNo,");
        strBufSQL.append("optType,");
        strBufSQL.append("accPeriod,");
        strBufSQL.append("sectionNo,");
        strBufSQL.append("riskCode,");
        strBufSQL.append("layerNo,");
        strBufSQL.append("busiNessType1,");
        strBufSQL.append("policyType,");
        strBufSQL.append("comCode,");
        strBufSQL.append("sumPremium,");
        strBufSQL.append("sumPaid,");
        strBufSQL.append("excessLoss,");
        strBufSQL.append("totalQuota,");
        strBufSQL.append("paidRate,");
        strBufSQL.append("sumValidPaid,");
        strBufSQL.append("sumValidPaidRate,");
        strBufSQL.append("startDate,");
        strBufSQL.append("endDate,");
        strBufSQL.append("yearMonth,");
        strBufSQL.append("makeComCode,");
        strBufSQL.append("createCode,");
        strBufSQL.append("createDate,");
        strBufSQL.append("flag ");
        strBufSQL.append(") ");
        strBufSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Only the placeholder SQL is logged here, since no single DTO's values describe the whole
        // batch.
        if (logger.isDebugEnabled()) {
            logger.debug(strBufSQL.toString());
        }
        dbManager.prepareStatement(strBufSQL.toString());
        FhxPayRateInfoDto dto;
        // The for-update clause calls addBatch after each body run, so each DTO's 24 bound values
        // become one batch entry before the next element is read.
        for (Iterator iter = coll.iterator(); iter.hasNext();
                dbManager.addBatch()) {
            // An element that is not a FhxPayRateInfoDto throws ClassCastException, and a null
            // element throws NullPointerException at the first getter, both before the batch runs.
            dto = (FhxPayRateInfoDto) iter.next();
            dbManager.setString(1, dto.getTreatyNo());
            dbManager.setLong(2, dto.getSerialNo());
            dbManager.setString(3, dto.getOptType());
            dbManager.setString(4, dto.getAccPeriod());
            dbManager.setString(5, dto.getSectionNo());
            dbManager.setString(6, dto.getRiskCode());
            dbManager.setString(7, dto.getLayerNo());
            dbManager.setString(8, dto.getBusiNessType1());
            dbManager.setString(9, dto.getPolicyType());
            dbManager.setString(10, dto.getComCode());
            dbManager.setDouble(11, dto.getSumPremium());
            dbManager.setDouble(12, dto.getSumPaid());
            dbManager.setDouble(13, dto.getExcessLoss());
            dbManager.setDouble(14, dto.getTotalQuota());
            dbManager.setDouble(15, dto.getPaidRate());
            dbManager.setDouble(16, dto.getSumValidPaid());
            dbManager.setDouble(17, dto.getSumValidPaidRate());
            dbManager.setDateTime(18, dto.getStartDate());
            dbManager.setDateTime(19, dto.getEndDate());
            dbManager.setString(20, dto.getYearMonth());
            dbManager.setString(21, dto.getMakeComCode());
            dbManager.setString(22, dto.getCreateCode());
            dbManager.setDateTime(23, dto.getCreateDate());
            dbManager.setString(24, dto.getFlag());
        }

        // All queued rows are sent in one call after the loop; if the collection was empty no
        // entries were added before this call.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * Removes the single row whose treatyNo and serialNo both match; the two values together form
     * the row key used throughout this class.
     */
    public void delete(String treatyNo, long serialNo)
            throws Exception {
        StringBuffer strBufSQL = new StringBuffer(100);
        strBufSQL.append("DELETE FROM FhxPayRateInfo ");
        // The logged text quotes treatyNo but not serialNo, matching their string and numeric
        // types; it is for reading only.
        if (logger.isDebugEnabled()) {
            StringBuffer sqlBuf = new StringBuffer(4 * strBufSQL.length());
            sqlBuf.append(strBufSQL.toString());
            sqlBuf.append("WHERE ");
            sqlBuf.append("treatyNo=").append("'").append(treatyNo).
                    append("' AND ");
            sqlBuf.append("serialNo=").append("").append(serialNo).
                    append("");
            logger.debug(sqlBuf.toString());
        }
        // The WHERE clause is appended after the debug block, so the logged copy and the executed
        // statement share the same DELETE prefix.
        strBufSQL.append("WHERE ");
        strBufSQL.append("treatyNo = ? And ");
        strBufSQL.append("serialNo = ?");
        // Binding order is treatyNo as parameter 1, then serialNo as parameter 2, following the
        // placeholder order in the WHERE clause.
        dbManager.prepareStatement(strBufSQL.toString());
        dbManager.setString(1, treatyNo);
        dbManager.setLong(2, serialNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * Overwrites all 22 non-key columns of the row matched by treatyNo and serialNo, so every DTO
     * field is written even if unchanged; the key itself cannot be changed through this method.
     */
    public void update(FhxPayRateInfoDto dto)
            throws Exception {
        StringBuffer strBufSQL = new StringBuffer(200);
        // treatyNo and serialNo are left out of SET and only appear in the WHERE clause, which
        // shifts every bind index by two compared with insert.
        strBufSQL.append("UPDATE FhxPayRateInfo SET ");
        strBufSQL.append("optType = ?, ");
        strBufSQL.append("accPeriod = ?, ");
        strBufSQL.append("sectionNo = ?, ");
        strBufSQL.append("riskCode = ?, ");
        strBufSQL.append("layerNo = ?, ");
        strBufSQL.append("busiNessType1 = ?, ");
        strBufSQL.append("policyType = ?, ");
        strBufSQL.append("comCode = ?, ");
        strBufSQL.append("sumPremium = ?, ");
        strBufSQL.append("sumPaid = ?, ");
        strBufSQL.append("excessLoss = ?, ");
        strBufSQL.append("totalQuota = ?, ");
        strBufSQL.append("paidRate = ?, ");
        strBufSQL.append("sumValidPaid = ?, ");
        strBufSQL.append("sumValidPaidRate = ?, ");
        strBufSQL.append("startDate = ?, ");
        strBufSQL.append("endDate = ?, ");
        strBufSQL.append("yearMonth = ?, ");
        strBufSQL.append("makeComCode = ?, ");
        strBufSQL.append("createCode = ?, ");
        strBufSQL.append("createDate = ?, ");
        strBufSQL.append("flag = ? ");
        // The log copy is rebuilt from scratch with literal values, including the WHERE clause,
        // because strBufSQL still lacks its WHERE part at this point.
        if (logger.isDebugEnabled()) {
            StringBuffer sqlBuf = new StringBuffer(4 * strBufSQL.length());
            sqlBuf.append("UPDATE FhxPayRateInfo SET ");
            sqlBuf.append("optType = '" + dto.getOptType()
                          + "', ");
            sqlBuf.append("accPeriod = '" + dto.getAccPeriod()
                          + "', ");
            sqlBuf.append("sectionNo = '" + dto.getSectionNo()
                          + "', ");
            sqlBuf.append("riskCode = '" + dto.getRiskCode()
                          + "', ");
            sqlBuf.append("layerNo = '" + dto.getLayerNo()
                          + "', ");
            sqlBuf.append("busiNessType1 = '" + dto.getBusiNessType1()
                          + "', ");
            sqlBuf.append("policyType = '" + dto.getPolicyType()
                          + "', ");
            sqlBuf.append("comCode = '" + dto.getComCode()
                          + "', ");
            sqlBuf.append("sumPremium = " + dto.getSumPremium()
                          + ", ");
            sqlBuf.append("sumPaid = " + dto.getSumPaid() + ", ");
            sqlBuf.append("excessLoss = " + dto.getExcessLoss()
                          + ", ");
            sqlBuf.append("totalQuota = " + dto.getTotalQuota()
                          + ", ");
            sqlBuf.append("paidRate = " + dto.getPaidRate() + ", ");
            sqlBuf.append("sumValidPaid = " + dto.getSumValidPaid()
                          + ", ");
            sqlBuf.append("sumValidPaidRate = " + dto.getSumValidPaidRate()
                          + ", ");
            sqlBuf.append("startDate = '" + dto.getStartDate()
                          + "', ");
            sqlBuf.append("endDate = '" + dto.getEndDate()
                          + "', ");
            sqlBuf.append("yearMonth = '" + dto.getYearMonth()
                          + "', ");
            sqlBuf.append("makeComCode = '" + dto.getMakeComCode()
                          + "', ");
            sqlBuf.append("createCode = '" + dto.getCreateCode()
                          + "', ");
            sqlBuf.append("createDate = '" + dto.getCreateDate()
                          + "', ");
            sqlBuf.append("flag = '" + dto.getFlag() + "' ");
            sqlBuf.append("WHERE ");
            sqlBuf.append("treatyNo=")
                    .append("'")
                    .append(dto.getTreatyNo())
                    .append("' AND ");
            sqlBuf.append("serialNo=")
                    .append("")
                    .append(dto.getSerialNo()).append("");
            logger.debug(sqlBuf.toString());
        }
        // Appended only after logging, so the placeholder statement ends with the key predicate
        // exactly once.
        strBufSQL.append("WHERE ");
        strBufSQL.append("treatyNo = ? And ");
        strBufSQL.append("serialNo = ?");
        dbManager.prepareStatement(strBufSQL.toString());
        // SET values take parameters 1 to 22 in column-list order, with optType first because the
        // key columns are skipped.
        dbManager.setString(1, dto.getOptType());
        dbManager.setString(2, dto.getAccPeriod());
        dbManager.setString(3, dto.getSectionNo());
        dbManager.setString(4, dto.getRiskCode());
        dbManager.setString(5, dto.getLayerNo());
        dbManager.setString(6, dto.getBusiNessType1());
        dbManager.setString(7, dto.getPolicyType());
        dbManager.setString(8, dto.getComCode());
        dbManager.setDouble(9, dto.getSumPremium());
        dbManager.setDouble(10, dto.getSumPaid());
        dbManager.setDouble(11, dto.getExcessLoss());
        dbManager.setDouble(12, dto.getTotalQuota());
        dbManager.setDouble(13, dto.getPaidRate());
        dbManager.setDouble(14, dto.getSumValidPaid());
        dbManager.setDouble(15, dto.getSumValidPaidRate());
        dbManager.setDateTime(16, dto.getStartDate());
        dbManager.setDateTime(17, dto.getEndDate());
        dbManager.setString(18, dto.getYearMonth());
        dbManager.setString(19, dto.getMakeComCode());
        dbManager.setString(20, dto.getCreateCode());
        dbManager.setDateTime(21, dto.getCreateDate());
        dbManager.setString(22, dto.getFlag());
        // The key fields go last, as parameters 23 and 24, matching the two placeholders in the
        // WHERE clause.
        dbManager.setString(23, dto.getTreatyNo());
        dbManager.setLong(24, dto.getSerialNo());
        dbManager.executePreparedUpdate();
    }

    /**
     * Loads the row for the given key and returns it as a DTO, or null when no row matches.
     */
    public FhxPayRateInfoDto findByPrimaryKey(String treatyNo,
            long serialNo)
            throws Exception {
        StringBuffer strBufSQL = new StringBuffer(200);
        strBufSQL.append("SELECT ");
        strBufSQL.append("treatyNo,");
        strBufSQL.append("serialNo,");
        strBufSQL.append("optType,");
        strBufSQL.append("accPeriod,");
        strBufSQL.append("sectionNo,");
        strBufSQL.append("riskCode,");
        strBufSQL.append("layerNo,");
        strBufSQL.append("busiNessType1,");
        strBufSQL.append("policyType,");
        strBufSQL.append("comCode,");
        strBufSQL.append("sumPremium,");
        strBufSQL.append("sumPaid,");
        strBufSQL.append("excessLoss,");
        strBufSQL.append("totalQuota,");
        strBufSQL.append("paidRate,");
        strBufSQL.append("sumValidPaid,");
        strBufSQL.append("sumValidPaidRate,");
        strBufSQL.append("startDate,");
        strBufSQL.append("endDate,");
        strBufSQL.append("yearMonth,");
        strBufSQL.append("makeComCode,");
        strBufSQL.append("createCode,");
        strBufSQL.append("createDate,");
        strBufSQL.append("flag ");
        strBufSQL.append("FROM FhxPayRateInfo ");
        if (logger.isDebugEnabled()) {
            StringBuffer sqlBuf = new StringBuffer(4 * strBufSQL.length());
            sqlBuf.append(strBufSQL.toString());
            sqlBuf.append("WHERE ");
            sqlBuf.append("treatyNo=").append("'").append(treatyNo).
                    append("' AND ");
            sqlBuf.append("serialNo=").append("").append(serialNo).
                    append("");
            logger.debug(sqlBuf.toString());
        }
        strBufSQL.append("WHERE ");
        strBufSQL.append("treatyNo = ? And ");
        strBufSQL.append("serialNo = ?");
        dbManager.prepareStatement(strBufSQL.toString());
        dbManager.setString(1, treatyNo);
        dbManager.setLong(2, serialNo);
        // The result set is read once; if several rows shared the key, only the first one returned
        // would be used.
        ResultSet resultSet = dbManager.executePreparedQuery();
        // dto stays null unless a row is found, which is how callers tell a missing key apart from
        // a loaded row.
        FhxPayRateInfoDto dto = null;
        if (resultSet.next()) {
            dto = new FhxPayRateInfoDto();
            // Each getter index matches the column's position in the SELECT list, starting at 1
            // for treatyNo.
            dto.setTreatyNo(dbManager.getString(resultSet, 1));
            dto.setSerialNo(dbManager.getLong(resultSet, 2));
            dto.setOptType(dbManager.getString(resultSet, 3));
            dto.setAccPeriod(dbManager.getString(resultSet, 4));
            dto.setSectionNo(dbManager.getString(resultSet, 5));
            dto.setRiskCode(dbManager.getString(resultSet, 6));
            dto.setLayerNo(dbManager.getString(resultSet, 7));
            dto.setBusiNessType1(dbManager.getString(resultSet, 8));
            dto.setPolicyType(dbManager.getString(resultSet, 9));
            dto.setComCode(dbManager.getString(resultSet, 10));
            dto.setSumPremium(dbManager.getDouble(resultSet, 11));
            dto.setSumPaid(dbManager.getDouble(resultSet, 12));
            dto.setExcessLoss(dbManager.getDouble(resultSet, 13));
            dto.setTotalQuota(dbManager.getDouble(resultSet, 14));
            dto.setPaidRate(dbManager.getDouble(resultSet, 15));
            dto.setSumValidPaid(dbManager.getDouble(resultSet, 16));
            dto.setSumValidPaidRate(dbManager.getDouble(resultSet, 17));
            // Date columns are read with getDateTime at the same positions 18, 19 and 23 that
            // insert and update bind; its middle argument is identical in every date read here.
            dto.setStartDate(dbManager.getDateTime(resultSet, 13, 18));
            dto.setEndDate(dbManager.getDateTime(resultSet, 13, 19));
            dto.setYearMonth(dbManager.getString(resultSet, 20));
            dto.setMakeComCode(dbManager.getString(resultSet, 21));
            dto.setCreateCode(dbManager.getString(resultSet, 22));
            dto.setCreateDate(dbManager.getDateTime(resultSet, 13, 23));
            dto.setFlag(dbManager.getString(resultSet, 24));
        }
        // Closed before returning in both the found and not-found paths; an exception in between
        // leaves it to the manager.
        resultSet.close();
        return dto;
    }

    /**
     * Returns one page of rows matching a raw SQL predicate; nPageNo 0 disables paging and returns
     * every row, while a page of 1 or more returns at most nRowsPerPage rows.
     */
    public Collection findByConditions(String strConditions, int nPageNo,
            int nRowsPerPage)
            throws Exception {
        StringBuffer strBufSQL = new StringBuffer(200);
        strBufSQL.append("SELECT ");
        strBufSQL.append("treatyNo,");
        strBufSQL.append("serialNo,");
        strBufSQL.append("optType,");
        strBufSQL.append("accPeriod,");
        strBufSQL.append("sectionNo,");
        strBufSQL.append("riskCode,");
        strBufSQL.append("layerNo,");
        strBufSQL.append("busiNessType1,");
        strBufSQL.append("policyType,");
        strBufSQL.append("comCode,");
        strBufSQL.append("sumPremium,");
        strBufSQL.append("sumPaid,");
        strBufSQL.append("excessLoss,");
        strBufSQL.append("totalQuota,");
        strBufSQL.append("paidRate,");
        strBufSQL.append("sumValidPaid,");
        strBufSQL.append("sumValidPaidRate,");
        strBufSQL.append("startDate,");
        strBufSQL.append("endDate,");
        strBufSQL.append("yearMonth,");
        strBufSQL.append("makeComCode,");
        strBufSQL.append("createCode,");
        strBufSQL.append("createDate,");
        strBufSQL.append("flag ");
        strBufSQL.append("FROM FhxPayRateInfo WHERE ");
        // strConditions is inserted verbatim after WHERE and must be a complete predicate, for
        // example treatyNo = 'T1' AND serialNo > 3, since nothing is appended after it.
        strBufSQL.append(strConditions);
        // i counts rows read on the current page and drives the nRowsPerPage cut-off below.
        int i = 0;
        if (logger.isDebugEnabled()) {
            logger.debug(strBufSQL.toString());
        }
        // Runs as an unprepared query because the predicate text is already part of the SQL
        // string.
        ResultSet resultSet = dbManager.executeQuery(strBufSQL.toString());
        if (nPageNo > 1) {
            // Skips the rows of earlier pages: with nPageNo 3 and nRowsPerPage 10, locate is asked
            // to move past 10 * (3 - 1) = 20 rows, so reading starts at row 21; page 1 needs no
            // skip.
            dbManager.locate(resultSet, nRowsPerPage * (nPageNo - 1));
        }
        // nRowsPerPage is used as the initial list capacity, so a negative value makes the
        // ArrayList constructor throw IllegalArgumentException before any row is read.
        Collection coll = new ArrayList(nRowsPerPage);
        FhxPayRateInfoDto dto = null;
        while (resultSet.next()) {
            // With nRowsPerPage 10, i reaches 11 on the eleventh row and the loop stops, giving at
            // most 10 rows; when nPageNo is 0 the right-hand test is false and the loop runs to
            // the end.
            if (++i > nRowsPerPage && nPageNo > 0) {
                break;
            }
            dto = new FhxPayRateInfoDto();
            dto.setTreatyNo(dbManager.getString(resultSet, 1));
            dto.setSerialNo(dbManager.getLong(resultSet, 2));
            dto.setOptType(dbManager.getString(resultSet, 3));
            dto.setAccPeriod(dbManager.getString(resultSet, 4));
            dto.setSectionNo(dbManager.getString(resultSet, 5));
            dto.setRiskCode(dbManager.getString(resultSet, 6));
            dto.setLayerNo(dbManager.getString(resultSet, 7));
            dto.setBusiNessType1(dbManager.getString(resultSet, 8));
            dto.setPolicyType(dbManager.getString(resultSet, 9));
            dto.setComCode(dbManager.getString(resultSet, 10));
            dto.setSumPremium(dbManager.getDouble(resultSet, 11));
            dto.setSumPaid(dbManager.getDouble(resultSet, 12));
            dto.setExcessLoss(dbManager.getDouble(resultSet, 13));
            dto.setTotalQuota(dbManager.getDouble(resultSet, 14));
            dto.setPaidRate(dbManager.getDouble(resultSet, 15));
            dto.setSumValidPaid(dbManager.getDouble(resultSet, 16));
            dto.setSumValidPaidRate(dbManager.getDouble(resultSet, 17));
            dto.setStartDate(dbManager.getDateTime(resultSet, 13, 18));
            dto.setEndDate(dbManager.getDateTime(resultSet, 13, 19));
            dto.setYearMonth(dbManager.getString(resultSet, 20));
            dto.setMakeComCode(dbManager.getString(resultSet, 21));
            dto.setCreateCode(dbManager.getString(resultSet, 22));
            dto.setCreateDate(dbManager.getDateTime(resultSet, 13, 23));
            dto.setFlag(dbManager.getString(resultSet, 24));
            coll.add(dto);
        }
        resultSet.close();
        return coll;
    }

    /**
     * Unpaged form: passing page 0 and size 0 makes the paged method skip locate and never hit the
     * row limit, so every matching row is returned.
     */
    public Collection findByConditions(String strConditions)
            throws Exception {
        return findByConditions(strConditions, 0, 0);
    }

    /**
     * Deletes every row matching the raw predicate and returns the count that executeUpdate
     * reports, so a broad predicate can remove many rows at once.
     */
    public int deleteByConditions(String strConditions)
            throws Exception {
        StringBuffer strBufSQL = new StringBuffer(100);
        strBufSQL.append("DELETE FROM FhxPayRateInfo WHERE ");
        // The predicate is appended as given, with the same complete-predicate rule as
        // findByConditions.
        strBufSQL.append(strConditions);
        if (logger.isDebugEnabled()) {
            logger.debug(strBufSQL.toString());
        }
        int count = dbManager.executeUpdate(strBufSQL.toString());
        return count;
    }

    /**
     * Counts rows matching the raw predicate with SELECT count(*), which always yields exactly one
     * result row.
     */
    public int getCount(String strConditions)
            throws Exception {
        // The -1 start value is always replaced by the count read from that single row before
        // returning.
        int count = -1;
        StringBuffer strBufSQL = new StringBuffer(100);
        strBufSQL.append("SELECT count(*) FROM FhxPayRateInfo WHERE ");
        strBufSQL.append(strConditions);
        if (logger.isDebugEnabled()) {
            logger.debug(strBufSQL.toString());
        }
        ResultSet resultSet = dbManager.executeQuery(strBufSQL.toString());
        // The result of next() is not checked, since count(*) returns one row whether or not any
        // table rows match.
        resultSet.next();
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }

    /**
     * Protected so subclasses use the same manager and therefore the same connection and statement
     * state as these methods.
     */
    protected DBManager dbManager;
    /**
     * Shared by all instances and used only to log the SQL text when debug logging is enabled.
     */
    private static Logger logger;

    static {
        // Runs once when the class loads, so logger is set before any instance method can use it.
        logger = Logger.getLogger(DBFhxPayRateInfoBase.class);
    }
}
