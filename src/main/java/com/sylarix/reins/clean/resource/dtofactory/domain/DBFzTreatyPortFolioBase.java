/*
 * Reads and writes rows of the FzTreatyPortFolio table through a shared DBManager, moving the
 * sixteen columns in and out of FzTreatyPortFolioDto objects. Single-row insert, update, delete
 * and lookup use prepared statements keyed by the pair treatyNo and riskCode. Batch insert
 * prepares once and adds one batch entry per DTO. The condition-based query, count and delete
 * methods append a caller-supplied SQL fragment after WHERE and run it directly. Every method
 * follows the same order on dbManager: prepare or execute, bind parameters by position, execute,
 * then read results by column position.
 */
package com.sylarix.reins.clean.resource.dtofactory.domain;

import com.sylarix.reins.clean.dto.domain.FzTreatyPortFolioDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description: DB class of FzTreatyPortFolio</p>
 *
 */

public class DBFzTreatyPortFolioBase {

    /**
     * Connection helper supplied by the constructor and used by every method; each call prepares a
     * new statement on it, so the bind calls that follow always refer to the statement this method
     * just prepared.
     */
    protected DBManager dbManager = null ;

    /**
     * One logger shared by all instances; every method builds its debug text only when debug is
     * enabled, so the string work costs nothing otherwise.
     */
    private static Logger logger =
        Logger.getLogger(DBFzTreatyPortFolioBase.class) ;

    /**
     * Keeps the given DBManager without checking it; a null manager surfaces as a
     * NullPointerException on the first database call.
     */
    public DBFzTreatyPortFolioBase(DBManager dbManager) {
        this.dbManager = dbManager ;
    }

    /**
     * Inserts one row built from all sixteen DTO fields, in the same column order the VALUES
     * placeholders use.
     */
    public void insert(FzTreatyPortFolioDto dto) throws Exception {
        StringBuffer sql_insert = new StringBuffer(200) ;
        sql_insert.append("INSERT INTO FzTreatyPortFolio (") ;
        sql_insert.append("treatyNo,") ;
        sql_insert.append("riskCode,") ;
        sql_insert.append("sectionNo,") ;
        sql_insert.append("accperiod,") ;
        sql_insert.append("yearMonth,") ;
        sql_insert.append("currency,") ;
        sql_insert.append("pfPremiumCode,") ;
        sql_insert.append("pfPremiumName,") ;
        sql_insert.append("pfPremiumValue,") ;
        sql_insert.append("createrCode,") ;
        sql_insert.append("createDate,") ;
        sql_insert.append("flag,") ;
        sql_insert.append("pfPaidLossCode,") ;
        sql_insert.append("pfPaidLossName,") ;
        sql_insert.append("pfPaidLossValue,") ;
        sql_insert.append("businesstype1 ");
        sql_insert.append(") ") ;

        // 日志
        if (logger.isDebugEnabled()) {
            // Debug-only rendering of the statement with values spliced in for reading: text
            // fields are wrapped in quotes, the two double fields are not. This text is only
            // logged and never executed.
            StringBuffer logsql = new StringBuffer(sql_insert.length() * 4);
            logsql.append(sql_insert.toString());
            logsql.append("VALUES(") ;
            logsql.append("'").append(dto.getTreatyNo()).append("',") ;
            logsql.append("'").append(dto.getRiskCode()).append("',") ;
            logsql.append("'").append(dto.getSectionNo()).append("',") ;
            logsql.append("'").append(dto.getAccperiod()).append("',") ;
            logsql.append("'").append(dto.getYearMonth()).append("',") ;
            logsql.append("'").append(dto.getCurrency()).append("',") ;
            logsql.append("'").append(dto.getPfPremiumCode()).append("',") ;
            logsql.append("'").append(dto.getPfPremiumName()).append("',") ;
            logsql.append("").append(dto.getPfPremiumValue()).append(",") ;
            logsql.append("'").append(dto.getCreaterCode()).append("',") ;
            logsql.append("'").append(dto.getCreateDate()).append("',") ;
            logsql.append("'").append(dto.getFlag()).append("',") ;
            logsql.append("'").append(dto.getPfPaidLossCode()).append("',") ;
            logsql.append("'").append(dto.getPfPaidLossName()).append("',") ;
            logsql.append("").append(dto.getPfPaidLossValue()).append(",") ;
            logsql.append("'").append(dto.getBusinesstype1()).append("')") ;
            logger.debug(logsql.toString()) ;
        }
        
        // Appended after the log block so the logged form gets its own VALUES list; sixteen
        // placeholders match the sixteen columns listed above.
        sql_insert.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(sql_insert.toString()) ;

        // Parameter positions follow the column list exactly, so adding or reordering a column
        // means renumbering every bind call that follows it.
        dbManager.setString(1, dto.getTreatyNo()) ;
        dbManager.setString(2, dto.getRiskCode()) ;
        dbManager.setString(3, dto.getSectionNo()) ;
        dbManager.setString(4, dto.getAccperiod()) ;
        dbManager.setString(5, dto.getYearMonth()) ;
        dbManager.setString(6, dto.getCurrency()) ;
        dbManager.setString(7, dto.getPfPremiumCode()) ;
        dbManager.setString(8, dto.getPfPremiumName()) ;
        // The premium value is bound as a double, matching the unquoted numeric form used in the
        // debug text.
        dbManager.setDouble(9, dto.getPfPremiumValue()) ;
        dbManager.setString(10, dto.getCreaterCode()) ;
        dbManager.setDateTime(11, dto.getCreateDate()
            ) ;
        dbManager.setString(12, dto.getFlag()) ;
        dbManager.setString(13, dto.getPfPaidLossCode()) ;
        dbManager.setString(14, dto.getPfPaidLossName()) ;
        dbManager.setDouble(15, dto.getPfPaidLossValue()) ;
        dbManager.setString(16, dto.getBusinesstype1()) ;
        // Runs the single insert; any failure from the database is passed to the caller as the
        // declared Exception.
        dbManager.executePreparedUpdate() ;
    }

    /**
     * Inserts every DTO in the collection with one prepared statement and one batch execution, so
     * the SQL is parsed once however many rows there are. A null collection throws
     * NullPointerException at iterator(), and an element of any other type throws
     * ClassCastException at the cast.
     */
    public void insertAll(Collection colDto) throws Exception {
        StringBuffer sql_insert = new StringBuffer(200) ;
        sql_insert.append("INSERT INTO FzTreatyPortFolio (") ;
        sql_insert.append("treatyNo,") ;
        sql_insert.append("riskCode,") ;
        sql_insert.append("sectionNo,") ;
        sql_insert.append("accperiod,") ;
        sql_insert.append("yearMonth,") ;
        sql_insert.append("currency,") ;
        sql_insert.append("pfPremiumCode,") ;
        sql_insert.append("pfPremiumName,") ;
        sql_insert.append("pfPremiumValue,") ;
        sql_insert.append("createrCode,") ;
        sql_insert.append("createDate,") ;
        sql_insert.append("flag,") ;
        sql_insert.append("pfPaidLossCode,") ;
        sql_insert.append("pfPaidLossName,") ;
        sql_insert.append("pfPaidLossValue,") ;
        sql_insert.append("businesstype1 ");
        sql_insert.append(") ") ;

        // Unlike insert, the logged SQL here keeps its placeholders, because one statement serves
        // every row.
        sql_insert.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        // 日志
        if (logger.isDebugEnabled()) {
            logger.debug(sql_insert.toString()) ;
        }

        dbManager.prepareStatement(sql_insert.toString()) ;
        FzTreatyPortFolioDto dto = null ;
        // Each pass rebinds all sixteen positions for the next DTO before adding it, so no value
        // carries over from the previous row.
        for (Iterator iter = colDto.iterator(); iter.hasNext(); ) {
            dto = (FzTreatyPortFolioDto) iter.next() ;
            dbManager.setString(1, dto.getTreatyNo()) ;
            dbManager.setString(2, dto.getRiskCode()) ;
            dbManager.setString(3, dto.getSectionNo()) ;
            dbManager.setString(4, dto.getAccperiod()) ;
            dbManager.setString(5, dto.getYearMonth()) ;
            dbManager.setString(6, dto.getCurrency()) ;
            dbManager.setString(7, dto.getPfPremiumCode()) ;
            dbManager.setString(8, dto.getPfPremiumName()) ;
            dbManager.setDouble(9, dto.getPfPremiumValue()) ;
            dbManager.setString(10, dto.getCreaterCode()) ;
            dbManager.setDateTime(11, dto.getCreateDate()
                ) ;
            dbManager.setString(12, dto.getFlag()) ;
            dbManager.setString(13, dto.getPfPaidLossCode()) ;
            dbManager.setString(14, dto.getPfPaidLossName()) ;
            dbManager.setDouble(15, dto.getPfPaidLossValue()) ;
            dbManager.setString(16, dto.getBusinesstype1()) ;
            // Queues the current bindings as one batch entry; nothing is written until the batch
            // runs after the loop.
            dbManager.addBatch() ;
        }
        // Runs all queued rows together; with an empty collection nothing has been added before
        // this call.
        dbManager.executePreparedUpdateBatch() ;
    }

    /**
     * Deletes the rows matching both key values; both parameters are bound as strings in the order
     * treatyNo, then riskCode.
     */
    public void delete(String treatyNo,String riskCode) throws Exception {
        StringBuffer sql_delete = new StringBuffer(100) ;
        sql_delete.append("DELETE FROM FzTreatyPortFolio ") ;

        if (logger.isDebugEnabled()) {
            StringBuffer logsql = new StringBuffer(sql_delete.length() * 4) ;
            logsql.append(sql_delete.toString()) ;
            logsql.append("WHERE ") ;
            logsql.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
            logsql.append("riskCode=").append("'").append(riskCode).append("'")  ;

            logger.debug(logsql.toString()) ;
        }

        // WHERE is added only after the debug text is built, because the log copies the bare
        // DELETE prefix and appends its own readable WHERE clause.
        sql_delete.append("WHERE ") ;

        sql_delete.append("treatyNo = ? And ") ;
        sql_delete.append("riskCode = ?") ;

        dbManager.prepareStatement(sql_delete.toString()) ;

        dbManager.setString(1, treatyNo) ;
        dbManager.setString(2, riskCode) ;

        dbManager.executePreparedUpdate();
    }

    /**
     * Overwrites the fourteen non-key columns of the row matching the DTO's treatyNo and riskCode;
     * the key columns themselves cannot be changed through this method.
     */
    public void update(FzTreatyPortFolioDto dto) throws Exception {
        StringBuffer sql_update = new StringBuffer(200) ;
        sql_update.append("UPDATE FzTreatyPortFolio SET ") ;
        sql_update.append("sectionNo = ?, ") ;
        sql_update.append("accperiod = ?, ") ;
        sql_update.append("yearMonth = ?, ") ;
        sql_update.append("currency = ?, ") ;
        sql_update.append("pfPremiumCode = ?, ") ;
        sql_update.append("pfPremiumName = ?, ") ;
        sql_update.append("pfPremiumValue = ?, ") ;
        sql_update.append("createrCode = ?, ") ;
        sql_update.append("createDate = ?, ") ;
        sql_update.append("flag = ?, ") ;
        sql_update.append("pfPaidLossCode = ?, ") ;
        sql_update.append("pfPaidLossName = ?, ") ;
        sql_update.append("pfPaidLossValue = ?, ") ;
        // The trailing space lets WHERE be appended directly afterwards without running into the
        // last placeholder.
        sql_update.append("businesstype1 = ? ");

        // 日志
        if (logger.isDebugEnabled()) {
            // Rebuilds the whole statement from literals instead of copying sql_update, since the
            // real SQL holds placeholders where the log shows values.
            StringBuffer logsql = new StringBuffer(sql_update.length() * 4) ;
            logsql.append("UPDATE FzTreatyPortFolio SET ") ;
            logsql.append("sectionNo = '" + dto.getSectionNo() + "', ") ;
            logsql.append("accperiod = '" + dto.getAccperiod() + "', ") ;
            logsql.append("yearMonth = '" + dto.getYearMonth() + "', ") ;
            logsql.append("currency = '" + dto.getCurrency() + "', ") ;
            logsql.append("pfPremiumCode = '" + dto.getPfPremiumCode() + "', ") ;
            logsql.append("pfPremiumName = '" + dto.getPfPremiumName() + "', ") ;
            logsql.append("pfPremiumValue = " + dto.getPfPremiumValue() + ", ") ;
            logsql.append("createrCode = '" + dto.getCreaterCode() + "', ") ;
            logsql.append("createDate = '" + dto.getCreateDate() + "', ") ;
            logsql.append("flag = '" + dto.getFlag() + "', ") ;
            logsql.append("pfPaidLossCode = '" + dto.getPfPaidLossCode() + "', ") ;
            logsql.append("pfPaidLossName = '" + dto.getPfPaidLossName() + "', ") ;
            logsql.append("pfPaidLossValue = " + dto.getPfPaidLossValue() + ", ") ;
            logsql.append("businesstype1 = '" + dto.getBusinesstype1() + "' ") ;
            logsql.append("WHERE ") ;
            logsql.append("treatyNo=").append("'").append(dto.getTreatyNo()).append("' AND ");
            logsql.append("riskCode=").append("'").append(dto.getRiskCode()).append("'")  ;
            
            logger.debug(logsql.toString()) ;

        }

        sql_update.append("WHERE ") ;

        sql_update.append("treatyNo = ? And ") ;
        sql_update.append("riskCode = ?") ;
        
        dbManager.prepareStatement(sql_update.toString()) ;

        // Positions 1 to 14 follow the SET list, so the DTO's key values are not bound here.
        dbManager.setString(1, dto.getSectionNo()) ;
        dbManager.setString(2, dto.getAccperiod()) ;
        dbManager.setString(3, dto.getYearMonth()) ;
        dbManager.setString(4, dto.getCurrency()) ;
        dbManager.setString(5, dto.getPfPremiumCode()) ;
        dbManager.setString(6, dto.getPfPremiumName()) ;
        dbManager.setDouble(7, dto.getPfPremiumValue()) ;
        dbManager.setString(8, dto.getCreaterCode()) ;
        dbManager.setDateTime(9, dto.getCreateDate()
            ) ;
        dbManager.setString(10, dto.getFlag()) ;
        dbManager.setString(11, dto.getPfPaidLossCode()) ;
        dbManager.setString(12, dto.getPfPaidLossName()) ;
        dbManager.setDouble(13, dto.getPfPaidLossValue()) ;
        dbManager.setString(14, dto.getBusinesstype1()) ;

        // Key values go last, at positions 15 and 16, because the two WHERE placeholders come
        // after the fourteen SET placeholders.
        dbManager.setString(15,dto.getTreatyNo());
        dbManager.setString(16,dto.getRiskCode());
        dbManager.executePreparedUpdate();
    }

    /**
     * Looks up one row by treatyNo and riskCode and returns it as a DTO, or null when no row
     * matches.
     */
    public FzTreatyPortFolioDto findByPrimaryKey(String treatyNo,String riskCode
                                     ) throws Exception {
        StringBuffer sql_find = new StringBuffer(200) ;
        sql_find.append("SELECT ") ;
        sql_find.append("treatyNo,") ;
        sql_find.append("riskCode,") ;
        sql_find.append("sectionNo,") ;
        sql_find.append("accperiod,") ;
        sql_find.append("yearMonth,") ;
        sql_find.append("currency,") ;
        sql_find.append("pfPremiumCode,") ;
        sql_find.append("pfPremiumName,") ;
        sql_find.append("pfPremiumValue,") ;
        sql_find.append("createrCode,") ;
        sql_find.append("createDate,") ;
        sql_find.append("flag,") ;
        sql_find.append("pfPaidLossCode,") ;
        sql_find.append("pfPaidLossName,") ;
        sql_find.append("pfPaidLossValue,") ;
        sql_find.append("businesstype1 ");
        sql_find.append("FROM FzTreatyPortFolio ") ;
        if (logger.isDebugEnabled()) {
            StringBuffer logsql = new StringBuffer(sql_find.length() * 4) ;
            logsql.append(sql_find.toString()) ;
            logsql.append("WHERE ") ;
            logsql.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
            logsql.append("riskCode=").append("'").append(riskCode).append("'")  ;
            
            logger.debug(logsql.toString()) ;
        }

        sql_find.append("WHERE ") ;

        sql_find.append("treatyNo = ? And ") ;
        sql_find.append("riskCode = ?") ;
        
        dbManager.prepareStatement(sql_find.toString()) ;

        dbManager.setString(1, treatyNo) ;
        dbManager.setString(2, riskCode) ;

        // The result set columns follow the SELECT list order, which is what the positional reads
        // below depend on.
        ResultSet rs = dbManager.executePreparedQuery() ;
        FzTreatyPortFolioDto dto = null ;
        // Only the first row is read; if more than one row matched, the others are ignored.
        if (rs.next()) {
            dto = new FzTreatyPortFolioDto() ;
            // Each getter index equals the column's place in the SELECT list, for example 9 for
            // pfPremiumValue and 15 for pfPaidLossValue, which are read as doubles.
            dto.setTreatyNo(dbManager.getString(rs, 1)) ;
            dto.setRiskCode(dbManager.getString(rs, 2)) ;
            dto.setSectionNo(dbManager.getString(rs, 3)) ;
            dto.setAccperiod(dbManager.getString(rs, 4)) ;
            dto.setYearMonth(dbManager.getString(rs, 5)) ;
            dto.setCurrency(dbManager.getString(rs, 6)) ;
            dto.setPfPremiumCode(dbManager.getString(rs, 7)) ;
            dto.setPfPremiumName(dbManager.getString(rs, 8)) ;
            dto.setPfPremiumValue(dbManager.getDouble(rs, 9)) ;
            dto.setCreaterCode(dbManager.getString(rs, 10)) ;
            dto.setCreateDate(dbManager.getDateTime(rs, 13,11)
                ) ;
            dto.setFlag(dbManager.getString(rs, 12)) ;
            dto.setPfPaidLossCode(dbManager.getString(rs, 13)) ;
            dto.setPfPaidLossName(dbManager.getString(rs, 14)) ;
            dto.setPfPaidLossValue(dbManager.getDouble(rs, 15)) ;
            dto.setBusinesstype1(dbManager.getString(rs, 16)) ;
        }

        // Closed only on the normal path; dto stays null when rs.next() was false, which is how
        // the caller learns that no row matched.
        rs.close();
        return dto;
    }

    /**
     * Runs a query filtered by the caller's condition text and returns one page of DTOs. A pageNo
     * of 0 or less returns every matching row; a positive pageNo returns at most rowsPerPage rows
     * starting after (pageNo − 1) × rowsPerPage rows.
     */
    public Collection findByConditions(String conditions, int pageNo,
                                       int rowsPerPage) throws Exception {
        StringBuffer sql_findall = new StringBuffer(200) ;
        sql_findall.append("SELECT ") ;
        sql_findall.append("treatyNo,") ;
        sql_findall.append("riskCode,") ;
        sql_findall.append("sectionNo,") ;
        sql_findall.append("accperiod,") ;
        sql_findall.append("yearMonth,") ;
        sql_findall.append("currency,") ;
        sql_findall.append("pfPremiumCode,") ;
        sql_findall.append("pfPremiumName,") ;
        sql_findall.append("pfPremiumValue,") ;
        sql_findall.append("createrCode,") ;
        sql_findall.append("createDate,") ;
        sql_findall.append("flag,") ;
        sql_findall.append("pfPaidLossCode,") ;
        sql_findall.append("pfPaidLossName,") ;
        sql_findall.append("pfPaidLossValue,") ;
        sql_findall.append("businesstype1 ");
        // WHERE is always emitted, so conditions must be a complete predicate; it is appended
        // exactly as given, with no parameter binding.
        sql_findall.append("FROM FzTreatyPortFolio WHERE ");
        sql_findall.append(conditions) ;

        // 日志
        if (logger.isDebugEnabled()) {
            logger.debug(sql_findall.toString()) ;
        }

        // Executed as a plain statement, not a prepared one, because the condition text is already
        // part of the SQL.
        ResultSet rs = dbManager.executeQuery(sql_findall.toString()) ;

        int idx = 0 ;

        // Page 1 starts at the first row, so skipping is needed only from page 2; for pageNo 3 and
        // rowsPerPage 20, 40 rows are passed to locate and reading continues from there.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1)) ;
        }
        Collection dtoCollection = new ArrayList(rowsPerPage) ;
        FzTreatyPortFolioDto dto = null ;
        while (rs.next()) {
            idx++ ;
            // idx counts rows read on this page; with rowsPerPage 20 the loop stops on the 21st
            // row before building a DTO. With a positive pageNo and rowsPerPage 0 it stops at the
            // first row, so the result is empty.
            if (pageNo > 0 && idx > rowsPerPage) {
                break ;
            }
            dto = new FzTreatyPortFolioDto();
            dto.setTreatyNo(dbManager.getString(rs, 1)) ;
            dto.setRiskCode(dbManager.getString(rs, 2)) ;
            dto.setSectionNo(dbManager.getString(rs, 3)) ;
            dto.setAccperiod(dbManager.getString(rs, 4)) ;
            dto.setYearMonth(dbManager.getString(rs, 5)) ;
            dto.setCurrency(dbManager.getString(rs, 6)) ;
            dto.setPfPremiumCode(dbManager.getString(rs, 7)) ;
            dto.setPfPremiumName(dbManager.getString(rs, 8)) ;
            dto.setPfPremiumValue(dbManager.getDouble(rs, 9)) ;
            dto.setCreaterCode(dbManager.getString(rs, 10)) ;
            dto.setCreateDate(dbManager.getDateTime(rs, 13, 11)
                ) ;
            dto.setFlag(dbManager.getString(rs, 12)) ;
            dto.setPfPaidLossCode(dbManager.getString(rs, 13)) ;
            dto.setPfPaidLossName(dbManager.getString(rs, 14)) ;
            dto.setPfPaidLossValue(dbManager.getDouble(rs, 15)) ;
            dto.setBusinesstype1(dbManager.getString(rs, 16)) ;
            dtoCollection.add(dto) ;

        }

        rs.close() ;
        return dtoCollection;
    }

    /**
     * Passes pageNo 0, which turns off both skipping and the row limit, so every matching row is
     * returned.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0) ;
    }

    /**
     * Deletes every row matching the caller's predicate, which is appended after WHERE exactly as
     * given, and returns the value executeUpdate reports unchanged.
     */
    public int deleteByConditions(String conditions) throws Exception {
        StringBuffer sql_delete = new StringBuffer(100) ;
        sql_delete.append("DELETE FROM FzTreatyPortFolio WHERE ") ;
        sql_delete.append(conditions) ;

        // 日志
        if (logger.isDebugEnabled()) {
            logger.debug(sql_delete.toString()) ;
        }

        int flag = dbManager.executeUpdate(sql_delete.toString()) ;
        return flag;
    }

    /**
     * Counts the rows matching the caller's predicate with count(*), which always yields exactly
     * one result row.
     */
    public int getCount(String conditions) throws Exception {
        int ret = -1 ;
        StringBuffer sql_getcount = new StringBuffer(100) ;
        sql_getcount.append(
            "SELECT count(*) FROM FzTreatyPortFolio WHERE ") ;
        sql_getcount.append(conditions) ;

        // 日志
        if (logger.isDebugEnabled()) {
            logger.debug(sql_getcount.toString()) ;
        }

        ResultSet rs = dbManager.executeQuery(sql_getcount.toString()) ;
        // Moves to the single count row; the first column of that row becomes the return value,
        // replacing the initial -1.
        rs.next() ;
        ret = dbManager.getInt(rs, 1) ;
        rs.close() ;
        return ret;
    }

}
