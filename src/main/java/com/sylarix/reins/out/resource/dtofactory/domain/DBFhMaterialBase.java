/*
 * Maps rows of the FhMaterial table to FhMaterialDto objects and back, using the shared DBManager
 * for every statement. Single-row insert, update, delete and lookup all address a row by the pair
 * TreatyNo and SerialNo. The condition-based query, delete and count append a caller-supplied
 * WHERE clause. Each method builds its SQL in a StringBuffer, optionally logs a version with the
 * values written in, then prepares or executes through dbManager. Because binding calls go to
 * dbManager rather than to a returned statement, each prepare must be followed by its own binds
 * and execute before another statement is prepared.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhMaterialDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFhMaterialBase {
    /**
     * Set once by the constructor and used by every method; all prepare, bind, execute and read
     * calls go through it, so one instance depends on whatever connection and statement state this
     * manager holds.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFhMaterialBase.class);

    public DBFhMaterialBase(DBManager dbmanager) {
        dbManager = dbmanager;
    }

    /**
     * Writes one row with all ten columns; the bind indexes 1 to 10 follow the column order in the
     * INSERT list, so adding a column means changing the list, the debug string and the indexes
     * together.
     */
    public void insert(FhMaterialDto fhMaterialDto) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FhMaterial (");
        sql.append("TreatyNo,");
        sql.append("SerialNo,");
        sql.append("FileDesc,");
        sql.append("SysFileName,");
        sql.append("FileName,");
        sql.append("FilePath,");
        sql.append("FileType,");
        sql.append("OperatorCode,");
        sql.append("OperateDate,");
        sql.append("Flag ");
        sql.append(") ");
        // Runs before the VALUES placeholders are appended, so the logged copy holds the column
        // list plus literal values rather than question marks. The logged text is only for
        // reading; the executed statement binds values separately.
        if (logger.isDebugEnabled()) {
            StringBuffer sqlDebug = new StringBuffer(sql.length() * 4);
            sqlDebug.append(sql);
            sqlDebug.append("VALUES(");
            sqlDebug.append("'").append(fhMaterialDto.getTreatyNo()).append("',");
            sqlDebug.append("").append(fhMaterialDto.getSerialNo()).append(",");
            sqlDebug.append("'").append(fhMaterialDto.getFileDesc()).append("',");
            sqlDebug.append("'").append(fhMaterialDto.getSysFileName()).append("',");
            sqlDebug.append("'").append(fhMaterialDto.getFileName()).append("',");
            sqlDebug.append("'").append(fhMaterialDto.getFilePath()).append("',");
            sqlDebug.append("'").append(fhMaterialDto.getFileType()).append("',");
            sqlDebug.append("'").append(fhMaterialDto.getOperatorCode()).append("',");
            sqlDebug.append("'").append(fhMaterialDto.getOperateDate()).append("',");
            sqlDebug.append("'").append(fhMaterialDto.getFlag()).append("')");
            logger.debug(sqlDebug.toString());
        }
        // Ten placeholders, one per listed column, matched by position to the set calls below.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, fhMaterialDto.getTreatyNo());
        // SerialNo is bound as an int, so the DTO's getter supplies a primitive value here.
        dbManager.setInt(2, fhMaterialDto.getSerialNo());
        dbManager.setString(3, fhMaterialDto.getFileDesc());
        dbManager.setString(4, fhMaterialDto.getSysFileName());
        dbManager.setString(5, fhMaterialDto.getFileName());
        dbManager.setString(6, fhMaterialDto.getFilePath());
        dbManager.setString(7, fhMaterialDto.getFileType());
        dbManager.setString(8, fhMaterialDto.getOperatorCode());
        dbManager.setDateTime(9, fhMaterialDto.getOperateDate());
        dbManager.setString(10, fhMaterialDto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
     * Inserts every element of col with one prepared statement and one batch execution instead of
     * one round trip per row.
     */
    public void insertAll(Collection col) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("INSERT INTO FhMaterial (");
        sql.append("TreatyNo,");
        sql.append("SerialNo,");
        sql.append("FileDesc,");
        sql.append("SysFileName,");
        sql.append("FileName,");
        sql.append("FilePath,");
        sql.append("FileType,");
        sql.append("OperatorCode,");
        sql.append("OperateDate,");
        sql.append("Flag ");
        sql.append(") ");
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?)");
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        // Prepared once before the loop; each pass rebinds all ten parameters and adds them as a
        // batch entry.
        dbManager.prepareStatement(sql.toString());
        for (Iterator iter = col.iterator(); iter.hasNext(); ) {
            // Every element must be a FhMaterialDto, otherwise the cast throws ClassCastException
            // partway through, after earlier entries were already added to the batch.
            FhMaterialDto fhMaterialDto = (FhMaterialDto) iter.next();
            dbManager.setString(1, fhMaterialDto.getTreatyNo());
            dbManager.setInt(2, fhMaterialDto.getSerialNo());
            dbManager.setString(3, fhMaterialDto.getFileDesc());
            dbManager.setString(4, fhMaterialDto.getSysFileName());
            dbManager.setString(5, fhMaterialDto.getFileName());
            dbManager.setString(6, fhMaterialDto.getFilePath());
            dbManager.setString(7, fhMaterialDto.getFileType());
            dbManager.setString(8, fhMaterialDto.getOperatorCode());
            dbManager.setDateTime(9, fhMaterialDto.getOperateDate());
            dbManager.setString(10, fhMaterialDto.getFlag());
            dbManager.addBatch();
        }
        // Runs once after the loop; with an empty collection no entries are added before this
        // call.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * Deletes at most the row matching both key values; the debug string repeats the WHERE clause
     * with the values written in.
     */
    public void delete(String TreatyNo, int SerialNo) throws Exception {
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM FhMaterial ");
        if (logger.isDebugEnabled()) {
            StringBuffer sqlDebug = new StringBuffer(sql.length() * 4);
            sqlDebug.append(sql);
            sqlDebug.append("WHERE ");
            sqlDebug.append("TreatyNo=").append("'").append(TreatyNo).append("' AND ");
            sqlDebug.append("SerialNo=").append("").append(SerialNo).
                    append("");
            logger.debug(sqlDebug.toString());
        }
        sql.append("WHERE ");
        sql.append("TreatyNo = ? And ");
        sql.append("SerialNo = ?");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, TreatyNo);
        dbManager.setInt(2, SerialNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * Rewrites the eight non-key columns of the row found by TreatyNo and SerialNo; the key
     * columns themselves are never changed here.
     */
    public void update(FhMaterialDto fhMaterialDto) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("UPDATE FhMaterial SET ");
        sql.append("FileDesc = ?, ");
        sql.append("SysFileName = ?, ");
        sql.append("FileName = ?, ");
        sql.append("FilePath = ?, ");
        sql.append("FileType = ?, ");
        sql.append("OperatorCode = ?, ");
        sql.append("OperateDate = ?, ");
        sql.append("Flag = ? ");
        if (logger.isDebugEnabled()) {
            StringBuffer sqlDebug = new StringBuffer(sql.length() * 4);
            sqlDebug.append(sql);
            sqlDebug.append("WHERE ");
            sqlDebug.append("TreatyNo=").append("'").append(fhMaterialDto.getTreatyNo()).append("' AND ");
            sqlDebug.append("SerialNo=").append("").append(fhMaterialDto.getSerialNo()).
                    append("");
            logger.debug(sqlDebug.toString());
        }
        sql.append("WHERE ");
        sql.append("TreatyNo = ? And ");
        sql.append("SerialNo = ?");
        dbManager.prepareStatement(sql.toString());
        // Bind order matters: indexes 1 to 8 fill the SET placeholders in their listed order, and
        // 9 and 10 fill the WHERE key, so the key values come last even though they head the DTO.
        dbManager.setString(1, fhMaterialDto.getFileDesc());
        dbManager.setString(2, fhMaterialDto.getSysFileName());
        dbManager.setString(3, fhMaterialDto.getFileName());
        dbManager.setString(4, fhMaterialDto.getFilePath());
        dbManager.setString(5, fhMaterialDto.getFileType());
        dbManager.setString(6, fhMaterialDto.getOperatorCode());
        dbManager.setDateTime(7, fhMaterialDto.getOperateDate());
        dbManager.setString(8, fhMaterialDto.getFlag());
        dbManager.setString(9, fhMaterialDto.getTreatyNo());
        dbManager.setInt(10, fhMaterialDto.getSerialNo());
        dbManager.executePreparedUpdate();
    }

    /**
     * Looks up one row by its two key columns and returns it as a new DTO, or null when no row
     * matches.
     */
    public FhMaterialDto findByPrimaryKey(String TreatyNo, int SerialNo) throws
            Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("TreatyNo,");
        sql.append("SerialNo,");
        sql.append("FileDesc,");
        sql.append("SysFileName,");
        sql.append("FileName,");
        sql.append("FilePath,");
        sql.append("FileType,");
        sql.append("OperatorCode,");
        sql.append("OperateDate,");
        sql.append("Flag ");
        sql.append("FROM FhMaterial ");
        if (logger.isDebugEnabled()) {
            StringBuffer sqlDebug = new StringBuffer(sql.length() * 4);
            sqlDebug.append(sql);
            sqlDebug.append("WHERE ");
            sqlDebug.append("TreatyNo=").append("'").append(TreatyNo).append("' AND ");
            sqlDebug.append("SerialNo=").append("").append(SerialNo).
                    append("");
            logger.debug(sqlDebug.toString());
        }
        sql.append("WHERE ");
        sql.append("TreatyNo = ? And ");
        sql.append("SerialNo = ?");
        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, TreatyNo);
        dbManager.setInt(2, SerialNo);
        ResultSet rs = dbManager.executePreparedQuery();

        FhMaterialDto fhMaterialDto = null;
        // Only the first row is read; the columns are read by position 1 to 10 in the SELECT
        // order.
        if (rs.next()) {
            fhMaterialDto = new FhMaterialDto();
            fhMaterialDto.setTreatyNo(dbManager.getString(rs, 1));
            fhMaterialDto.setSerialNo(dbManager.getInt(rs, 2));
            fhMaterialDto.setFileDesc(dbManager.getString(rs, 3));
            fhMaterialDto.setSysFileName(dbManager.getString(rs, 4));
            fhMaterialDto.setFileName(dbManager.getString(rs, 5));
            fhMaterialDto.setFilePath(dbManager.getString(rs, 6));
            fhMaterialDto.setFileType(dbManager.getString(rs, 7));
            fhMaterialDto.setOperatorCode(dbManager.getString(rs, 8));
            fhMaterialDto.setOperateDate(dbManager.getDateTime(rs, 13, 9));
            fhMaterialDto.setFlag(dbManager.getString(rs, 10));
        } else {
            // No row found: this is logged at info level and the method returns null, so callers
            // must check for null.
            logger.info("DBFhMaterialBase.findByPrimaryKey() failure!");
        }
        rs.close();
        return fhMaterialDto;
    }

    /**
     * Returns rows matching conditions, optionally one page of them. For example, currentPage 3
     * and pageCount 10 locate past 20 rows and return at most rows 21 to 30; currentPage 0 returns
     * every row.
     */
    public Collection findByConditions(String conditions, int currentPage,
                                       int pageCount) throws Exception {
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("TreatyNo,");
        sql.append("SerialNo,");
        sql.append("FileDesc,");
        sql.append("SysFileName,");
        sql.append("FileName,");
        sql.append("FilePath,");
        sql.append("FileType,");
        sql.append("OperatorCode,");
        sql.append("OperateDate,");
        sql.append("Flag ");
        sql.append("FROM FhMaterial WHERE ");
        // Appended as-is after WHERE with no bound parameters, so conditions must be a complete
        // SQL boolean expression; an empty string leaves a bare WHERE.
        sql.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        ResultSet rs = dbManager.executeQuery(sql.toString());
        int currentRow = 0;
        if (currentPage > 1) {
            // Skipped for pages 0 and 1; for page n it moves past pageCount times (n minus 1) rows
            // before reading.
            dbManager.locate(rs, pageCount * (currentPage - 1));
        }
        // pageCount is used as the initial capacity, so it must not be negative or the ArrayList
        // constructor throws; 0 is accepted.
        Collection col = new ArrayList(pageCount);
        FhMaterialDto fhMaterialDto = null;
        while (rs.next()) {
            currentRow++;
            // The page limit applies only when currentPage is above 0. The row that exceeds
            // pageCount has already been fetched by rs.next before the break, but it is not added.
            if (currentPage > 0 && currentRow > pageCount) {
                break;
            }
            fhMaterialDto = new FhMaterialDto();
            fhMaterialDto.setTreatyNo(dbManager.getString(rs, 1));
            fhMaterialDto.setSerialNo(dbManager.getInt(rs, 2));
            fhMaterialDto.setFileDesc(dbManager.getString(rs, 3));
            fhMaterialDto.setSysFileName(dbManager.getString(rs, 4));
            fhMaterialDto.setFileName(dbManager.getString(rs, 5));
            fhMaterialDto.setFilePath(dbManager.getString(rs, 6));
            fhMaterialDto.setFileType(dbManager.getString(rs, 7));
            fhMaterialDto.setOperatorCode(dbManager.getString(rs, 8));
            fhMaterialDto.setOperateDate(dbManager.getDateTime(rs, 13, 9));
            fhMaterialDto.setFlag(dbManager.getString(rs, 10));
            col.add(fhMaterialDto);
        }
        rs.close();
        return col;
    }

    public Collection findByConditions(String conditions) throws Exception {
        // Passing 0 for both page arguments disables skipping and the row limit, so all matching
        // rows are returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Deletes every row matching the raw conditions text and returns the affected row count
     * reported by executeUpdate.
     */
    public int deleteByConditions(String conditions) throws Exception {
        int rownum = 0;
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM FhMaterial WHERE ");
        sql.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        rownum = dbManager.executeUpdate(sql.toString());
        return rownum;
    }

    /**
     * Counts rows matching the raw conditions text; the initial minus one is always overwritten by
     * the value read from the result set.
     */
    public int getCount(String conditions) throws Exception {
        int rownum = -1;
        StringBuffer sql = new StringBuffer(100);
        sql.append("SELECT count(*) FROM FhMaterial WHERE ");
        sql.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }
        ResultSet rs = dbManager.executeQuery(sql.toString());
        // A count query returns one row, so the result of next is not checked before the first
        // column is read.
        rs.next();
        rownum = dbManager.getInt(rs, 1);
        rs.close();
        return rownum;
    }
}
