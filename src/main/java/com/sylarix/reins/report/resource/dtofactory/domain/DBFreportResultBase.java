/*
 * Maps FreportResult table rows to and from FreportResultDto objects through a DBManager handed in
 * by the caller. It covers single-row insert, update and delete keyed on taskCode, batched insert
 * of a collection, lookup by taskCode, lookup by a caller-written WHERE condition with optional
 * paging, and delete and count by condition. Each statement method first builds the SQL text and
 * logs a readable copy when debug is on. It then calls prepareStatement, binds positional
 * parameters and executes. Because binding and execution act on whatever statement dbManager last
 * prepared, every call replaces the previous statement, and the prepare, bind, execute order must
 * be kept.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.reins.report.dto.domain.FreportResultDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFreportResultBase {

    /**
     * Supplied by the constructor and used by every method to prepare, bind and run statements. It
     * is protected, so subclasses can issue their own statements through the same manager.
     */
    protected DBManager dbManager = null;

    /**
     * Shared by all instances. Each method checks isDebugEnabled before building its debug text,
     * so that extra string work is skipped otherwise.
     */
    private static Logger logger = Logger
            .getLogger(DBFreportResultBase.class);

    /**
     * 构造方法
     * @param aDBManager DBManager
     */
    public DBFreportResultBase(DBManager aDBManager) {
        dbManager = aDBManager;
    }

    /**
     * 将对应DTO的属性插入对应的表FreportResult中
     * @param aFreportResultDto FreportResultDto
     * @throws Exception
     */
    public void insert(FreportResultDto aFreportResultDto)
        throws Exception {
        // The column list built here fixes parameter positions 1 to 12 for the set calls below.
        // Adding or reordering a column means changing both places.
        StringBuffer sb = new StringBuffer(200);

        sb.append("INSERT INTO FreportResult (");
        sb.append("taskCode,");
        sb.append("reportCode,");
        sb.append("comCode,");
        sb.append("yearMonth,");
        sb.append("startDate,");
        sb.append("endDate,");
        sb.append("rowNo,");
        sb.append("colNo,");
        sb.append("dataType,");
        sb.append("value,");
        sb.append("dataKind,");
        sb.append("reportSerialno ");

        sb.append(") ");

        // Only for logging: it copies the column list and appends the values inline in quotes. The
        // logged text is readable but is never executed; the real statement below uses
        // placeholders.
        if (logger.isDebugEnabled()) {
            StringBuffer tempSb = new StringBuffer(sb.length() * 4);

            tempSb.append(sb.toString());
            tempSb.append("VALUES(");
            tempSb.append("'").append(aFreportResultDto.getTaskCode()).append("',");
            tempSb.append("'").append(aFreportResultDto.getReportCode()).append("',");
            tempSb.append("'").append(aFreportResultDto.getComCode()).append("',");
            tempSb.append("'").append(aFreportResultDto.getYearMonth()).append("',");
            tempSb.append("'").append(aFreportResultDto.getStartDate()).append("',");
            tempSb.append("'").append(aFreportResultDto.getEndDate()).append("',");
            tempSb.append("").append(aFreportResultDto.getRowNo()).append(",");
            tempSb.append("").append(aFreportResultDto.getColNo()).append(",");
            tempSb.append("'").append(aFreportResultDto.getDataType()).append("',");
            tempSb.append("'").append(aFreportResultDto.getValue()).append("',");
            tempSb.append("'").append(aFreportResultDto.getDataKind()).append("',");
            tempSb.append("").append(aFreportResultDto.getReportSerialno()).append(")");

            logger.debug(tempSb.toString());
        }

        sb.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(sb.toString());

        // Indexes follow the column order above. startDate and endDate go through setDateTime,
        // rowNo and colNo through setLong, and reportSerialno through setInt.
        dbManager.setString(1, aFreportResultDto.getTaskCode());
        dbManager.setString(2, aFreportResultDto.getReportCode());
        dbManager.setString(3, aFreportResultDto.getComCode());
        dbManager.setString(4, aFreportResultDto.getYearMonth());
        dbManager.setDateTime(5, aFreportResultDto.getStartDate());
        dbManager.setDateTime(6, aFreportResultDto.getEndDate());
        dbManager.setLong(7, aFreportResultDto.getRowNo());
        dbManager.setLong(8, aFreportResultDto.getColNo());
        dbManager.setString(9, aFreportResultDto.getDataType());
        dbManager.setString(10, aFreportResultDto.getValue());
        dbManager.setString(11, aFreportResultDto.getDataKind());
        dbManager.setInt(12, aFreportResultDto.getReportSerialno());

        dbManager.executePreparedUpdate();
    }

    /**
     * 将集合中各DTO的属性批量插入对应的表FreportResult中
     * @param aFreportResultDto1 Collection
     * @throws Exception
     */
    public void insertAll(Collection aFreportResultDto1)
        throws Exception {
        StringBuffer sb = new StringBuffer(20000);

        sb.append("INSERT INTO FreportResult (");
        sb.append("taskCode,");
        sb.append("reportCode,");
        sb.append("comCode,");
        sb.append("yearMonth,");
        sb.append("startDate,");
        sb.append("endDate,");
        sb.append("rowNo,");
        sb.append("colNo,");
        sb.append("dataType,");
        sb.append("value,");
        sb.append("dataKind,");
        sb.append("reportSerialno ");

        sb.append(") ");
        sb.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");

        // Only the placeholder SQL is logged, since the bound values differ for every row.
        if (logger.isDebugEnabled()) {
            logger.debug(sb.toString());
        }

        // Prepared once and reused for every DTO; each bound row is added to the batch rather than
        // executed immediately.
        dbManager.prepareStatement(sb.toString());

        // i is the zero-based index of the current DTO and decides when the batch is flushed.
        int i = 0;
        Iterator it = aFreportResultDto1.iterator();

        while (it.hasNext()) {
        	// Every element must be a FreportResultDto, or the cast throws ClassCastException. An
        	// empty collection prepares the statement but executes nothing.
        	FreportResultDto aFreportResultDto = (FreportResultDto) it.next();
        	
            dbManager.setString(1, aFreportResultDto.getTaskCode());
            dbManager.setString(2, aFreportResultDto.getReportCode());
            dbManager.setString(3, aFreportResultDto.getComCode());
            dbManager.setString(4, aFreportResultDto.getYearMonth());
            dbManager.setDateTime(5, aFreportResultDto.getStartDate());
            dbManager.setDateTime(6, aFreportResultDto.getEndDate());
            dbManager.setLong(7, aFreportResultDto.getRowNo());
            dbManager.setLong(8, aFreportResultDto.getColNo());
            dbManager.setString(9, aFreportResultDto.getDataType());
            dbManager.setString(10, aFreportResultDto.getValue());
            dbManager.setString(11, aFreportResultDto.getDataKind());
            dbManager.setInt(12, aFreportResultDto.getReportSerialno());

            dbManager.addBatch();
            // 每1000条或到最后一条时执行一次批处理
            if (i % 1000 == 0 && i != 0 || (i == aFreportResultDto1.size() - 1)) {
                dbManager.executePreparedUpdateBatch();
                // Clears the executed rows from the underlying statement so the next flush does
                // not send them again.
                dbManager.getStatement().clearBatch();
            }
            i++;
        }
    }

    /**
     * 根据表中对应主键删除表中对应的记录
     * @param aTaskCode String
     * @throws Exception
     */
    public void delete(String aTaskCode)
        throws Exception {
        // Removes every row whose taskCode equals aTaskCode. The WHERE clause is added after the
        // debug copy is built, so the logged text and the executed text carry the same condition.
        StringBuffer sb = new StringBuffer(100);

        sb.append("DELETE FROM FreportResult ");

        if (logger.isDebugEnabled()) {
            StringBuffer tempSb = new StringBuffer(sb.length() * 4);

            tempSb.append(sb.toString());
            tempSb.append("WHERE ");
            tempSb.append("taskCode=").append("'").append(aTaskCode).append("'");

            logger.debug(tempSb.toString());
        }

        sb.append("WHERE ");
        sb.append("taskCode = ?");

        dbManager.prepareStatement(sb.toString());

        // The single placeholder is bound to aTaskCode. No row count is returned, so a taskCode
        // that matches nothing goes unreported.
        dbManager.setString(1, aTaskCode);
        dbManager.executePreparedUpdate();
    }

    /**
     * 根据DTO中的主键字段更新表中数据
     * @param aFreportResultDto FreportResultDto
     * @throws Exception
     */
    public void update(FreportResultDto aFreportResultDto)
        throws Exception {
        StringBuffer sb = new StringBuffer(200);

        // taskCode is not in the SET list: it is the key, bound last as parameter 12 in the WHERE
        // clause.
        sb.append("UPDATE FreportResult SET ");
        sb.append("reportCode = ?, ");
        sb.append("comCode = ?, ");
        sb.append("yearMonth = ?, ");
        sb.append("startDate = ?, ");
        sb.append("endDate = ?, ");
        sb.append("rowNo = ?, ");
        sb.append("colNo = ?, ");
        sb.append("dataType = ?, ");
        sb.append("value = ?, ");
        sb.append("dataKind = ?, ");
        sb.append("reportSerialno = ? ");

        // The debug text repeats the statement with values inlined and the WHERE clause already
        // attached. It is kept apart from sb and is never executed.
        if (logger.isDebugEnabled()) {
            StringBuffer tempSb = new StringBuffer(sb.length() * 4);

            tempSb.append("UPDATE FreportResult SET ");
            tempSb.append("reportCode = '" + aFreportResultDto.getReportCode() + "', ");
            tempSb.append("comCode = '" + aFreportResultDto.getComCode() + "', ");
            tempSb.append("yearMonth = '" + aFreportResultDto.getYearMonth() + "', ");
            tempSb.append("startDate = '" + aFreportResultDto.getStartDate() + "', ");
            tempSb.append("endDate = '" + aFreportResultDto.getEndDate() + "', ");
            tempSb.append("rowNo = " + aFreportResultDto.getRowNo() + ", ");
            tempSb.append("colNo = " + aFreportResultDto.getColNo() + ", ");
            tempSb.append("dataType = '" + aFreportResultDto.getDataType() + "', ");
            tempSb.append("value = '" + aFreportResultDto.getValue() + "', ");
            tempSb.append("dataKind = '" + aFreportResultDto.getDataKind() + "', ");
            tempSb.append("reportSerialno = " + aFreportResultDto.getReportSerialno() +
                          " ");
            tempSb.append("WHERE ");
            tempSb.append("taskCode=").append("'").append(aFreportResultDto.getTaskCode()).append("'");

            logger.debug(tempSb.toString());
        }

        sb.append("WHERE ");
        sb.append("taskCode = ?");

        dbManager.prepareStatement(sb.toString());

        // Positions 1 to 11 follow the SET order above, and 12 is the key. Moving any SET column
        // requires renumbering every later call.
        dbManager.setString(1, aFreportResultDto.getReportCode());
        dbManager.setString(2, aFreportResultDto.getComCode());
        dbManager.setString(3, aFreportResultDto.getYearMonth());
        dbManager.setDateTime(4, aFreportResultDto.getStartDate());
        dbManager.setDateTime(5, aFreportResultDto.getEndDate());
        dbManager.setLong(6, aFreportResultDto.getRowNo());
        dbManager.setLong(7, aFreportResultDto.getColNo());
        dbManager.setString(8, aFreportResultDto.getDataType());
        dbManager.setString(9, aFreportResultDto.getValue());
        dbManager.setString(10, aFreportResultDto.getDataKind());
        dbManager.setInt(11, aFreportResultDto.getReportSerialno());
        dbManager.setString(12, aFreportResultDto.getTaskCode());

        dbManager.executePreparedUpdate();
    }

    /**
     * 根据主键查出符合条件的一条记录.
     * @param aTaskCode String
     * @return FreportResultDto
     * @throws Exception
     */
    public FreportResultDto findByPrimaryKey(String aTaskCode)
        throws Exception {
        // Selects the same twelve columns in insert order, so result positions 1 to 12 match the
        // setter calls below.
        StringBuffer sb = new StringBuffer(200);

        sb.append("SELECT ");
        sb.append("taskCode,");
        sb.append("reportCode,");
        sb.append("comCode,");
        sb.append("yearMonth,");
        sb.append("startDate,");
        sb.append("endDate,");
        sb.append("rowNo,");
        sb.append("colNo,");
        sb.append("dataType,");
        sb.append("value,");
        sb.append("dataKind,");
        sb.append("reportSerialno ");
        
        sb.append("FROM FreportResult ");

        if (logger.isDebugEnabled()) {

            StringBuffer tempSb = new StringBuffer(sb.length() * 4);
            tempSb.append(sb.toString());
            tempSb.append("WHERE ");
            tempSb.append("taskCode=").append("'").append(aTaskCode).append("'");

            logger.debug(tempSb.toString());
        }

        sb.append("WHERE ");
        sb.append("taskCode = ?");

        dbManager.prepareStatement(sb.toString());

        dbManager.setString(1, aTaskCode);

        // Only the first row is read. If taskCode matches nothing the method returns null, and if
        // it matches several the rest are ignored.
        ResultSet rs = dbManager.executePreparedQuery();
        FreportResultDto tFreportResultDto = null;

        if (rs.next()) {
        	tFreportResultDto = new FreportResultDto();

            tFreportResultDto.setTaskCode(dbManager.getString(rs, 1));
            tFreportResultDto.setReportCode(dbManager.getString(rs, 2));
            tFreportResultDto.setComCode(dbManager.getString(rs, 3));
            tFreportResultDto.setYearMonth(dbManager.getString(rs, 4));
            // Dates are read through getDateTime with the same 13 argument used in
            // findByConditions; rowNo, colNo and reportSerialno are read through getInt.
            tFreportResultDto.setStartDate(dbManager.getDateTime(rs, 13, 5));
            tFreportResultDto.setEndDate(dbManager.getDateTime(rs, 13, 6));
            tFreportResultDto.setRowNo(dbManager.getInt(rs, 7));
            tFreportResultDto.setColNo(dbManager.getInt(rs, 8));
            tFreportResultDto.setDataType(dbManager.getString(rs, 9));
            tFreportResultDto.setValue(dbManager.getString(rs, 10));
            tFreportResultDto.setDataKind(dbManager.getString(rs, 11));
            tFreportResultDto.setReportSerialno(dbManager.getInt(rs, 12));
        }

        rs.close();

        return tFreportResultDto;
    }

    /**
     * 根据约束条件查出符合条件的记录.分页显示.
     * @param aCondition String
     * @param aPageNo int
     * @param aRowsPerPage int
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String aCondition, int aPageNo,
                                       int aRowsPerPage)
        throws Exception {
        // Uses the same twelve-column SELECT as findByPrimaryKey.
        StringBuffer sb = new StringBuffer(200);

        sb.append("SELECT ");
        sb.append("taskCode,");
        sb.append("reportCode,");
        sb.append("comCode,");
        sb.append("yearMonth,");
        sb.append("startDate,");
        sb.append("endDate,");
        sb.append("rowNo,");
        sb.append("colNo,");
        sb.append("dataType,");
        sb.append("value,");
        sb.append("dataKind,");
        sb.append("reportSerialno ");
        
        sb.append("FROM FreportResult ");
        sb.append("WHERE ");

        // aCondition is appended verbatim after WHERE, so it must be a complete SQL condition; any
        // ORDER BY the caller needs must go inside it too.
        sb.append(aCondition);

        if (logger.isDebugEnabled()) {
            logger.debug(sb.toString());
        }

        // Runs as a plain statement rather than a prepared one, because the condition text is
        // already inlined.
        ResultSet rs = dbManager.executeQuery(sb.toString());

        int offSet = 0;

        // Pages are 1-based. Page 3 with 20 rows per page gives offSet = 20 * 2 = 40, and locate
        // moves the cursor past those rows before reading. Pages 0 and 1 start at the first row.
        if (aPageNo > 1) {
            offSet = aRowsPerPage * (aPageNo - 1);
            dbManager.locate(rs, offSet);
        }

        int i = 0;
        // Sized to aRowsPerPage; a negative value makes the ArrayList constructor throw
        // IllegalArgumentException.
        Collection tFreportResultDto1 = new ArrayList(aRowsPerPage);
        FreportResultDto tFreportResultDto = null;

        while (rs.next()) {

            i = i + 1;

            // i counts rows read in this call, so the loop stops once aRowsPerPage DTOs are
            // collected, at the 21st row for 20 per page. When aPageNo is 0 or less the limit is
            // off and every remaining row is returned.
            if ((aPageNo > 0) && (i > aRowsPerPage)) {
                break;
            }

            tFreportResultDto = new FreportResultDto();

            tFreportResultDto.setTaskCode(dbManager.getString(rs, 1));
            tFreportResultDto.setReportCode(dbManager.getString(rs, 2));
            tFreportResultDto.setComCode(dbManager.getString(rs, 3));
            tFreportResultDto.setYearMonth(dbManager.getString(rs, 4));
            tFreportResultDto.setStartDate(dbManager.getDateTime(rs, 13, 5));
            tFreportResultDto.setEndDate(dbManager.getDateTime(rs, 13, 6));
            tFreportResultDto.setRowNo(dbManager.getInt(rs, 7));
            tFreportResultDto.setColNo(dbManager.getInt(rs, 8));
            tFreportResultDto.setDataType(dbManager.getString(rs, 9));
            tFreportResultDto.setValue(dbManager.getString(rs, 10));
            tFreportResultDto.setDataKind(dbManager.getString(rs, 11));
            tFreportResultDto.setReportSerialno(dbManager.getInt(rs, 12));
            tFreportResultDto1.add(tFreportResultDto);
        }

        rs.close();

        return tFreportResultDto1;
    }

    /**
     * 根据约束条件查出符合条件的记录.(全部)
     * @param aCondition String
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String aCondition)
        throws Exception {

        // Page 0 turns off both the offset and the row limit, so every matching row comes back in
        // one collection.
        return findByConditions(aCondition, 0, 0);
    }

    /**
     * 根据约束条件删除符合条件的记录.
     * @param aCondition String
     * @return int
     * @throws Exception
     */
    public int deleteByConditions(String aCondition)
        throws Exception {
        // Deletes all rows matching the caller's inlined condition and returns the value
        // dbManager.executeUpdate reports.
        StringBuffer sb = new StringBuffer(100);

        sb.append("DELETE FROM FreportResult ");
        sb.append("WHERE ");
        sb.append(aCondition);

        if (logger.isDebugEnabled()) {
            logger.debug(sb.toString());
        }

        int i = dbManager.executeUpdate(sb.toString());

        return i;
    }

    /**
     * 根据约束条件查出符合条件的记录的条数.
     * @param aCondition String
     * @return int
     * @throws Exception
     */
    public int getCount(String aCondition)
        throws Exception {

        int count = -1;

        StringBuffer sb = new StringBuffer(100);

        sb.append("SELECT count(*) FROM FreportResult ");
        sb.append("WHERE ");
        sb.append(aCondition);

        if (logger.isDebugEnabled()) {
            logger.debug(sb.toString());
        }

        ResultSet rs = dbManager.executeQuery(sb.toString());

        // A count(*) query yields one row, so next() is not checked before column 1 is read.
        rs.next();
        count = dbManager.getInt(rs, 1);
        rs.close();

        return count;
    }
}
