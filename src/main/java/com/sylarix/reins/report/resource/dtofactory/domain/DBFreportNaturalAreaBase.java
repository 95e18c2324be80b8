/*
 * Maps rows of the FreportNaturalArea table to and from FreportNaturalAreaDto objects through a
 * DBManager supplied by the caller. It covers single and batched inserts, update and delete keyed
 * on taskCode, lookup by taskCode, and queries, deletes and counts driven by a where clause. Every
 * prepared-statement method runs the same sequence on the shared dbManager: prepareStatement, then
 * setString for each placeholder in column order, then one execute call. Calls on one instance
 * therefore must not interleave. When debug logging is on, each method also logs a copy of the SQL
 * with the values written inline, but only the placeholder form is executed.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.reins.report.dto.domain.FreportNaturalAreaDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFreportNaturalAreaBase {

    /**
     * Every method uses this one helper, which carries the prepared statement from the prepare
     * call through the set calls to the execute call, so it is assigned once in the constructor
     * and reused.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFreportNaturalAreaBase.class);

    public DBFreportNaturalAreaBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Inserts one row holding all eight columns from the DTO. Parameter index n matches the nth
     * name in the column list, so adding a column means changing both the list and the setString
     * sequence.
     */
    public void insert(FreportNaturalAreaDto freportNaturalAreaDto) throws Exception {
        StringBuffer strSql = new StringBuffer(200);
        strSql.append("INSERT INTO FreportNaturalArea (");
        strSql.append("taskCode,");
        strSql.append("taskName,");
        strSql.append("reportType,");
        strSql.append("serialNo,");
        strSql.append("areaCode,");
        strSql.append("areaName,");
        strSql.append("reportCode,");
        strSql.append("flag ");
        strSql.append(") ");

        // The logged copy is built before VALUES is appended to strSql, so it reuses the column
        // list and adds quoted literal values where the executed statement has placeholders.
        if (logger.isDebugEnabled()) {
            StringBuffer sql = new StringBuffer(strSql.length() * 4);
            sql.append(strSql.toString());
            sql.append("VALUES(");
            sql.append("'").append(freportNaturalAreaDto.getTaskCode()).append("',");
            sql.append("'").append(freportNaturalAreaDto.getTaskName()).append("',");
            sql.append("'").append(freportNaturalAreaDto.getReportType()).append("',");
            sql.append("'").append(freportNaturalAreaDto.getSerialNo()).append("',");
            sql.append("'").append(freportNaturalAreaDto.getAreaCode()).append("',");
            sql.append("'").append(freportNaturalAreaDto.getAreaName()).append("',");
            sql.append("'").append(freportNaturalAreaDto.getReportCode()).append("',");
            sql.append("'").append(freportNaturalAreaDto.getFlag()).append("')");
            logger.debug(sql.toString());
        }

        strSql.append("VALUES(?,?,?,?,?,?,?,?)");

        dbManager.prepareStatement(strSql.toString());

        dbManager.setString(1, freportNaturalAreaDto.getTaskCode());
        dbManager.setString(2, freportNaturalAreaDto.getTaskName());
        dbManager.setString(3, freportNaturalAreaDto.getReportType());
        dbManager.setString(4, freportNaturalAreaDto.getSerialNo());
        dbManager.setString(5, freportNaturalAreaDto.getAreaCode());
        dbManager.setString(6, freportNaturalAreaDto.getAreaName());
        dbManager.setString(7, freportNaturalAreaDto.getReportCode());
        dbManager.setString(8, freportNaturalAreaDto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
     * Prepares the insert once, adds one batch entry per element and runs the whole batch in a
     * single execute. Every element must be a FreportNaturalAreaDto, otherwise the cast throws
     * ClassCastException before the batch is executed.
     */
    public void insertAll(Collection freportNaturalAreaDtoSet) throws Exception {
        StringBuffer strSql = new StringBuffer(200);
        strSql.append("INSERT INTO FreportNaturalArea (");
        strSql.append("taskCode,");
        strSql.append("taskName,");
        strSql.append("reportType,");
        strSql.append("serialNo,");
        strSql.append("areaCode,");
        strSql.append("areaName,");
        strSql.append("reportCode,");
        strSql.append("flag ");
        strSql.append(") ");
        strSql.append("VALUES(?,?,?,?,?,?,?,?)");

        if (logger.isDebugEnabled()) {
            logger.debug(strSql.toString());
        }
        dbManager.prepareStatement(strSql.toString());
        Iterator iterator = freportNaturalAreaDtoSet.iterator();
        FreportNaturalAreaDto freportNaturalAreaDto = null;
        while (iterator.hasNext()) {
            freportNaturalAreaDto = (FreportNaturalAreaDto) iterator.next();
            dbManager.setString(1, freportNaturalAreaDto.getTaskCode());
            dbManager.setString(2, freportNaturalAreaDto.getTaskName());
            dbManager.setString(3, freportNaturalAreaDto.getReportType());
            dbManager.setString(4, freportNaturalAreaDto.getSerialNo());
            dbManager.setString(5, freportNaturalAreaDto.getAreaCode());
            dbManager.setString(6, freportNaturalAreaDto.getAreaName());
            dbManager.setString(7, freportNaturalAreaDto.getReportCode());
            dbManager.setString(8, freportNaturalAreaDto.getFlag());
            dbManager.addBatch();
        }
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * Deletes every row whose taskCode equals pk, which is bound as the only parameter.
     */
    public void delete(String pk) throws Exception {
        StringBuffer strSql = new StringBuffer(100);
        strSql.append("DELETE FROM FreportNaturalArea ");

        if (logger.isDebugEnabled()) {
            StringBuffer sql = new StringBuffer(strSql.length() * 4);
            sql.append(strSql.toString());
            sql.append("WHERE ");
            sql.append("taskCode=").append("'").append(pk).append("'");
            logger.debug(sql.toString());
        }

        strSql.append("WHERE ");
        strSql.append("taskCode = ?");

        dbManager.prepareStatement(strSql.toString());
        dbManager.setString(1, pk);
        dbManager.executePreparedUpdate();
    }

    /**
     * Rewrites the seven non-key columns of the row whose taskCode matches the DTO's; taskCode
     * itself is never changed by this statement.
     */
    public void update(FreportNaturalAreaDto freportNaturalAreaDto) throws Exception {
        StringBuffer strSql = new StringBuffer(200);
        strSql.append("UPDATE FreportNaturalArea SET ");
        strSql.append("taskName = ?, ");
        strSql.append("reportType = ?, ");
        strSql.append("serialNo = ?, ");
        strSql.append("areaCode = ?, ");
        strSql.append("areaName = ?, ");
        strSql.append("reportCode = ?, ");
        strSql.append("flag = ? ");

        if (logger.isDebugEnabled()) {
            StringBuffer sql = new StringBuffer(strSql.length() * 4);
            sql.append("UPDATE FreportNaturalArea SET ");
            sql.append("taskName = '" + freportNaturalAreaDto.getTaskName() + "', ");
            sql.append("reportType = '" + freportNaturalAreaDto.getReportType() + "', ");
            sql.append("serialNo = '" + freportNaturalAreaDto.getSerialNo() + "', ");
            sql.append("areaCode = '" + freportNaturalAreaDto.getAreaCode() + "', ");
            sql.append("areaName = '" + freportNaturalAreaDto.getAreaName() + "', ");
            sql.append("reportCode = '" + freportNaturalAreaDto.getReportCode() + "', ");
            sql.append("flag = '" + freportNaturalAreaDto.getFlag() + "' ");
            sql.append("WHERE ");
            sql.append("taskCode=").append("'").append(freportNaturalAreaDto.getTaskCode()).append("'");
            logger.debug(sql.toString());
        }

        // The taskCode placeholder comes after the seven SET placeholders, which is why the key is
        // bound at index 8 rather than 1.
        strSql.append("WHERE ");
        strSql.append("taskCode = ?");

        dbManager.prepareStatement(strSql.toString());

        dbManager.setString(1, freportNaturalAreaDto.getTaskName());
        dbManager.setString(2, freportNaturalAreaDto.getReportType());
        dbManager.setString(3, freportNaturalAreaDto.getSerialNo());
        dbManager.setString(4, freportNaturalAreaDto.getAreaCode());
        dbManager.setString(5, freportNaturalAreaDto.getAreaName());
        dbManager.setString(6, freportNaturalAreaDto.getReportCode());
        dbManager.setString(7, freportNaturalAreaDto.getFlag());
        dbManager.setString(8, freportNaturalAreaDto.getTaskCode());
        dbManager.executePreparedUpdate();
    }

    /**
     * Returns the row whose taskCode equals pk, or null when the query yields no rows; only the
     * first row is read even if more match.
     */
    public FreportNaturalAreaDto findByPrimaryKey(String pk) throws Exception {
        StringBuffer strSql = new StringBuffer(200);
        strSql.append("SELECT ");
        strSql.append("taskCode,");
        strSql.append("taskName,");
        strSql.append("reportType,");
        strSql.append("serialNo,");
        strSql.append("areaCode,");
        strSql.append("areaName,");
        strSql.append("reportCode,");
        strSql.append("flag ");
        strSql.append("FROM FreportNaturalArea ");

        if (logger.isDebugEnabled()) {
            StringBuffer sql = new StringBuffer(strSql.length() * 4);
            sql.append(strSql.toString());
            sql.append("WHERE ");
            sql.append("taskCode=").append("'").append(pk).append("'");
            logger.debug(sql.toString());
        }

        strSql.append("WHERE ");
        strSql.append("taskCode = ?");

        dbManager.prepareStatement(strSql.toString());

        dbManager.setString(1, pk);
        ResultSet resultSet = dbManager.executePreparedQuery();
        FreportNaturalAreaDto freportNaturalAreaDto = null;
        if (resultSet.next()) {
            freportNaturalAreaDto = new FreportNaturalAreaDto();
            freportNaturalAreaDto.setTaskCode(dbManager.getString(resultSet, 1));
            freportNaturalAreaDto.setTaskName(dbManager.getString(resultSet, 2));
            freportNaturalAreaDto.setReportType(dbManager.getString(resultSet, 3));
            freportNaturalAreaDto.setSerialNo(dbManager.getString(resultSet, 4));
            freportNaturalAreaDto.setAreaCode(dbManager.getString(resultSet, 5));
            freportNaturalAreaDto.setAreaName(dbManager.getString(resultSet, 6));
            freportNaturalAreaDto.setReportCode(dbManager.getString(resultSet, 7));
            freportNaturalAreaDto.setFlag(dbManager.getString(resultSet, 8));
        }

        resultSet.close();
        return freportNaturalAreaDto;
    }

    /**
     * Appends strWhere verbatim after WHERE, so it must be a complete condition. start acts as a
     * 1-based page number and count as the page size; a start of 0 or less returns every row.
     */
    public Collection findByConditions(String strWhere, int start, int count) throws Exception {
        StringBuffer strSql = new StringBuffer(200);
        strSql.append("SELECT ");
        strSql.append("taskCode,");
        strSql.append("taskName,");
        strSql.append("reportType,");
        strSql.append("serialNo,");
        strSql.append("areaCode,");
        strSql.append("areaName,");
        strSql.append("reportCode,");
        strSql.append("flag ");
        strSql.append("FROM FreportNaturalArea WHERE ");
        strSql.append(strWhere);

        if (logger.isDebugEnabled()) {
            logger.debug(strSql.toString());
        }
        ResultSet resultSet = dbManager.executeQuery(strSql.toString());

        int rowCount = 0;
        // Example: with start 3 and count 10, the offset 20 is passed to locate, and the loop
        // below then reads at most 10 rows. With start 1, no offset is applied.
        if (start > 1) {
            dbManager.locate(resultSet, count * (start - 1));
        }
        Collection freportNaturalAreaDtoSet = new ArrayList(count);
        FreportNaturalAreaDto freportNaturalAreaDto = null;
        while (resultSet.next()) {
            rowCount++;
            // rowCount counts the rows read after positioning; once it exceeds count the loop
            // stops, so at most count DTOs are added when paging is on.
            if (start > 0) {
                if (rowCount > count) {
                    break;
                }
            }
            freportNaturalAreaDto = new FreportNaturalAreaDto();
            freportNaturalAreaDto.setTaskCode(dbManager.getString(resultSet, 1));
            freportNaturalAreaDto.setTaskName(dbManager.getString(resultSet, 2));
            freportNaturalAreaDto.setReportType(dbManager.getString(resultSet, 3));
            freportNaturalAreaDto.setSerialNo(dbManager.getString(resultSet, 4));
            freportNaturalAreaDto.setAreaCode(dbManager.getString(resultSet, 5));
            freportNaturalAreaDto.setAreaName(dbManager.getString(resultSet, 6));
            freportNaturalAreaDto.setReportCode(dbManager.getString(resultSet, 7));
            freportNaturalAreaDto.setFlag(dbManager.getString(resultSet, 8));
            freportNaturalAreaDtoSet.add(freportNaturalAreaDto);
        }
        resultSet.close();
        return freportNaturalAreaDtoSet;
    }

    /**
     * A start of 0 turns paging off, so every matching row is returned; the count of 0 only sets
     * the list's initial capacity.
     */
    public Collection findByConditions(String strWhere) throws Exception {
        return findByConditions(strWhere, 0, 0);
    }

    /**
     * Deletes every row matching strWhere, which is appended verbatim, and returns the row count
     * reported by executeUpdate.
     */
    public int deleteByConditions(String strWhere) throws Exception {
        StringBuffer strSql = new StringBuffer(100);
        strSql.append("DELETE FROM FreportNaturalArea WHERE ");
        strSql.append(strWhere);
        if (logger.isDebugEnabled()) {
            logger.debug(strSql.toString());
        }
        int rowsAffected = dbManager.executeUpdate(strSql.toString());
        return rowsAffected;
    }

    /**
     * Returns count(*) for the rows matching strWhere. The aggregate yields exactly one row, so a
     * single next() positions on it and the value read replaces the initial -1.
     */
    public int getCount(String strWhere) throws Exception {
        int count = -1;
        StringBuffer strSql = new StringBuffer(100);
        strSql.append("SELECT count(*) FROM FreportNaturalArea WHERE ");
        strSql.append(strWhere);
        if (logger.isDebugEnabled()) {
            logger.debug(strSql.toString());
        }
        ResultSet rs = dbManager.executeQuery(strSql.toString());
        rs.next();
        count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }
}
