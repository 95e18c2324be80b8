/*
 * Reads and writes rows of the FreportResultLog table, mapping each row's seven columns to and
 * from a FreportResultLogDto. Every method builds its SQL text in a StringBuffer and sends it
 * through the one DBManager given to the constructor, so all calls go through that manager's
 * current statement. Keyed operations use taskCode as the only key and work in a fixed order:
 * prepareStatement, then the numbered setters, then an execute call. Condition-based methods
 * append a caller-supplied WHERE fragment as raw text. When debug logging is on, the single-row
 * methods also log a copy of the statement with the values quoted inline.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.reins.report.dto.domain.FreportResultLogDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFreportResultLogBase {
    /**
     * Protected so subclasses can issue their own statements on the same manager; every method
     * dereferences it, so a null manager fails with NullPointerException on first use.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFreportResultLogBase.class);
    public DBFreportResultLogBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }
    /**
     * The column list and the placeholder order must stay aligned: index 1 is taskCode through
     * index 7 operateCode, with operateDate bound as a date-time at index 6.
     */
    public void insert(FreportResultLogDto freportResultLogDto) throws Exception {
        StringBuffer buffer = new StringBuffer(200);

        //INSERT INTO table [(column1,column2,...)] VALUES(constant1,constant2...)
        buffer.append("INSERT INTO FreportResultLog (");
                buffer.append("taskCode,");
                buffer.append("reportCode,");
                buffer.append("reportName,");
                buffer.append("resultFlag,");
                buffer.append("resultReason,");
                buffer.append("operateDate,");
                buffer.append("operateCode ");
        buffer.append(") ");

        //without dynamic condition, we can use PrepareStatement to enhance the perfermance
        if (logger.isDebugEnabled()) {
            StringBuffer debugBuffer = new StringBuffer(buffer.length() * 4);
            debugBuffer.append(buffer.toString());
            debugBuffer.append("VALUES(");
                        debugBuffer.append("'").append(freportResultLogDto.getTaskCode()).
                            append("',");
                        debugBuffer.append("'").append(freportResultLogDto.
                                                       getReportCode()).append(
                            "',");
                        debugBuffer.append("'").append(freportResultLogDto.
                                                       getReportName()).append(
                            "',");
                        debugBuffer.append("'").append(freportResultLogDto.
                                                       getResultFlag()).append(
                            "',");
                        debugBuffer.append("'").append(freportResultLogDto.
                                                       getResultReason()).
                            append("',");
                        debugBuffer.append("'").append(freportResultLogDto.
                                                       getOperateDate()).append(
                            "',");
                        debugBuffer.append("'").append(freportResultLogDto.
                                                       getOperateCode()).append(
                            "')");
            logger.debug(debugBuffer.toString());
        }
        // The placeholders are appended only after the debug copy was taken, so the executed text
        // differs from the logged text only in its VALUES part.
        buffer.append("VALUES(?,?,?,?,?,?,?)");

        // The setters bind to the statement prepared here, so this call must come first;
        // executePreparedUpdate then runs it once.
        dbManager.prepareStatement(buffer.toString());
                dbManager.setString(1, freportResultLogDto.getTaskCode());
                dbManager.setString(2, freportResultLogDto.getReportCode());
                dbManager.setString(3, freportResultLogDto.getReportName());
                dbManager.setString(4, freportResultLogDto.getResultFlag());
                dbManager.setString(5, freportResultLogDto.getResultReason());
                dbManager.setDateTime(6, freportResultLogDto.getOperateDate());
                dbManager.setString(7, freportResultLogDto.getOperateCode());
        dbManager.executePreparedUpdate();
    }

    /**
     * Prepares the INSERT once and reuses it for every element, binding seven values and calling
     * addBatch per DTO; the whole batch is sent by a single executePreparedUpdateBatch at the end.
     * An element that is not a FreportResultLogDto raises ClassCastException at the cast, before
     * the batch is sent. An empty collection adds nothing to the batch.
     */
    public void insertAll(Collection collection) throws Exception {
        StringBuffer buffer = new StringBuffer(200);

        //INSERT INTO table [(column1,column2,...)] VALUES(constant1,constant2...)
        buffer.append("INSERT INTO FreportResultLog (");
                buffer.append("taskCode,");
                buffer.append("reportCode,");
                buffer.append("reportName,");
                buffer.append("resultFlag,");
                buffer.append("resultReason,");
                buffer.append("operateDate,");
                buffer.append("operateCode ");
        buffer.append(") ");
        buffer.append("VALUES(?,?,?,?,?,?,?)");

        // Only the placeholder form is logged, because the values change from one element to the
        // next.
        if (logger.isDebugEnabled()) {
            logger.debug(buffer.toString());
        }
        dbManager.prepareStatement(buffer.toString());

        for (Iterator i = collection.iterator(); i.hasNext(); ) {
            FreportResultLogDto freportResultLogDto = (FreportResultLogDto) i.
                next();
                        dbManager.setString(1, freportResultLogDto.getTaskCode());
                        dbManager.setString(2, freportResultLogDto.getReportCode());
                        dbManager.setString(3, freportResultLogDto.getReportName());
                        dbManager.setString(4, freportResultLogDto.getResultFlag());
                        dbManager.setString(5, freportResultLogDto.getResultReason());
                        dbManager.setDateTime(6,
                                              freportResultLogDto.getOperateDate());
                        dbManager.setString(7, freportResultLogDto.getOperateCode());
            dbManager.addBatch();
        }
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * Removes every row whose taskCode equals the argument; the debug copy shows the value quoted
     * inline, while the executed statement binds it as parameter 1.
     */
    public void delete(String taskCode) throws Exception {
        StringBuffer buffer = new StringBuffer(100);

        //DELETE FROM table [WHERE statement]
        buffer.append("DELETE FROM FreportResultLog ");
        if (logger.isDebugEnabled()) {
            StringBuffer debugBuffer = new StringBuffer(buffer.length() * 4);
            debugBuffer.append(buffer.toString());
            debugBuffer.append("WHERE ");
                    debugBuffer.append("taskCode=").append("'").append(taskCode).
                        append("'");
            logger.debug(debugBuffer.toString());
        }
        buffer.append("WHERE ");
        //where for PrimaryKey:One
                buffer.append("taskCode = ?");

        dbManager.prepareStatement(buffer.toString());
                dbManager.setString(1, taskCode);
        dbManager.executePreparedUpdate();
    }

    /**
     * Overwrites all non-key columns of the row whose taskCode matches the DTO's; taskCode itself
     * is never changed by this method.
     */
    public void update(FreportResultLogDto freportResultLogDto) throws
        Exception {
        StringBuffer buffer = new StringBuffer(200);

        buffer.append("UPDATE FreportResultLog SET ");
                buffer.append("reportCode = ?, ");
                buffer.append("reportName = ?, ");
                buffer.append("resultFlag = ?, ");
                buffer.append("resultReason = ?, ");
                buffer.append("operateDate = ?, ");
                buffer.append("operateCode = ? ");

        if (logger.isDebugEnabled()) {
            StringBuffer debugBuffer = new StringBuffer(buffer.length() * 4);
            debugBuffer.append("UPDATE FreportResultLog SET ");
                        debugBuffer.append("reportCode = '" +
                                           freportResultLogDto.getReportCode() +
                                           "', ");
                        debugBuffer.append("reportName = '" +
                                           freportResultLogDto.getReportName() +
                                           "', ");
                        debugBuffer.append("resultFlag = '" +
                                           freportResultLogDto.getResultFlag() +
                                           "', ");
                        debugBuffer.append("resultReason = '" +
                                           freportResultLogDto.getResultReason() +
                                           "', ");
                        debugBuffer.append("operateDate = '" +
                                           freportResultLogDto.getOperateDate() +
                                           "', ");
                        debugBuffer.append("operateCode = '" +
                                           freportResultLogDto.getOperateCode() +
                                           "' ");
            debugBuffer.append("WHERE ");
                    debugBuffer.append("taskCode=").append("'").append(freportResultLogDto.
                        getTaskCode()).append("'");
            logger.debug(debugBuffer.toString());
        }
        buffer.append("WHERE ");
                buffer.append("taskCode = ?");

        dbManager.prepareStatement(buffer.toString());
                dbManager.setString(1, freportResultLogDto.getReportCode());
                dbManager.setString(2, freportResultLogDto.getReportName());
                dbManager.setString(3, freportResultLogDto.getResultFlag());
                dbManager.setString(4, freportResultLogDto.getResultReason());
                dbManager.setDateTime(5, freportResultLogDto.getOperateDate());
                dbManager.setString(6, freportResultLogDto.getOperateCode());
                // The WHERE placeholder follows the six SET placeholders, so taskCode must be
                // bound last at index 7; reordering the SET clause would shift every other index.
                dbManager.setString(7, freportResultLogDto.getTaskCode());
        dbManager.executePreparedUpdate();
    }

    /**
     * Returns a DTO filled from the first matching row, or null when no row has this taskCode; any
     * further rows are not read.
     */
    public FreportResultLogDto findByPrimaryKey(String taskCode) throws
        Exception {
        StringBuffer buffer = new StringBuffer(200);

        buffer.append("SELECT ");
                buffer.append("taskCode,");
                buffer.append("reportCode,");
                buffer.append("reportName,");
                buffer.append("resultFlag,");
                buffer.append("resultReason,");
                buffer.append("operateDate,");
                buffer.append("operateCode ");
        buffer.append("FROM FreportResultLog ");
        if (logger.isDebugEnabled()) {
            StringBuffer debugBuffer = new StringBuffer(buffer.length() * 4);
            debugBuffer.append(buffer.toString());
            debugBuffer.append("WHERE ");
                    debugBuffer.append("taskCode=").append("'").append(taskCode).
                        append("'");
            logger.debug(debugBuffer.toString());
        }
        buffer.append("WHERE ");
                buffer.append("taskCode = ?");

        dbManager.prepareStatement(buffer.toString());
                dbManager.setString(1, taskCode);

        ResultSet resultSet = dbManager.executePreparedQuery();
        FreportResultLogDto freportResultLogDto = null;
        if (resultSet.next()) {
            freportResultLogDto = new FreportResultLogDto();

                        freportResultLogDto.setTaskCode(dbManager.getString(
                                resultSet, 1));
                        freportResultLogDto.setReportCode(dbManager.getString(
                                resultSet, 2));
                        freportResultLogDto.setReportName(dbManager.getString(
                                resultSet, 3));
                        freportResultLogDto.setResultFlag(dbManager.getString(
                                resultSet, 4));
                        freportResultLogDto.setResultReason(dbManager.getString(
                                resultSet, 5));
                        // operateDate is read from column 6 through getDateTime with the extra
                        // argument 16, the same call findByConditions uses, so the two readers
                        // produce matching values.
                        freportResultLogDto.setOperateDate(dbManager.
                        getDateTime(resultSet, 16, 6));
                        freportResultLogDto.setOperateCode(dbManager.getString(
                                resultSet, 7));
        }
        resultSet.close();
        return freportResultLogDto;
    }

    /**
     * Runs a SELECT with the given conditions appended after WHERE and returns one page of DTOs in
     * result order. pageNo 0 turns paging off and returns every row; a positive pageNo returns at
     * most rowsPerPage rows.
     */
    public Collection findByConditions(String conditions, int pageNo,
                                       int rowsPerPage) throws Exception {
        StringBuffer buffer = new StringBuffer(200);

        buffer.append("SELECT ");
                buffer.append("taskCode,");
                buffer.append("reportCode,");
                buffer.append("reportName,");
                buffer.append("resultFlag,");
                buffer.append("resultReason,");
                buffer.append("operateDate,");
                buffer.append("operateCode ");
        buffer.append("FROM FreportResultLog WHERE ");
        buffer.append(conditions);
        if (logger.isDebugEnabled())
            logger.debug(buffer.toString());
        ResultSet resultSet = dbManager.executeQuery(buffer.toString());
        int count = 0;
        // Example: pageNo 3 with rowsPerPage 10 passes 20 to locate, the number of rows on pages 1
        // and 2; pageNo 1 skips this step and reads from the start.
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        // rowsPerPage only sets the initial capacity here; a negative value makes the ArrayList
        // constructor throw IllegalArgumentException.
        Collection collection = new ArrayList(rowsPerPage);
        FreportResultLogDto freportResultLogDto = null;
        while (resultSet.next()) {
            count++;
            // count is raised before the check, so row rowsPerPage + 1 is fetched but not mapped;
            // with pageNo 0 the test is always false and the loop reads the result set to its end.
            if (pageNo > 0 && count > rowsPerPage)
                break;
            freportResultLogDto = new FreportResultLogDto();

                        freportResultLogDto.setTaskCode(dbManager.getString(
                                resultSet, 1));
                        freportResultLogDto.setReportCode(dbManager.getString(
                                resultSet, 2));
                        freportResultLogDto.setReportName(dbManager.getString(
                                resultSet, 3));
                        freportResultLogDto.setResultFlag(dbManager.getString(
                                resultSet, 4));
                        freportResultLogDto.setResultReason(dbManager.getString(
                                resultSet, 5));
                        freportResultLogDto.setOperateDate(dbManager.
                        getDateTime(resultSet, 16, 6));
                        freportResultLogDto.setOperateCode(dbManager.getString(
                                resultSet, 7));

            collection.add(freportResultLogDto);
        }
        resultSet.close();
        return collection;
    }

    /**
     * Unpaged form: pageNo 0 makes the paged overload return all matching rows, and rowsPerPage 0
     * only sets the list's initial capacity.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Deletes using the caller's conditions as raw WHERE text and returns the row count that
     * executeUpdate reports.
     */
    public int deleteByConditions(String conditions) throws Exception {
        StringBuffer buffer = new StringBuffer(100);

        buffer.append("DELETE FROM FreportResultLog WHERE ");
        buffer.append(conditions);

        if (logger.isDebugEnabled())
            logger.debug(buffer.toString());

        int count = dbManager.executeUpdate(buffer.toString());
        return count;
    }

    /**
     * Returns count(*) for the caller's conditions; whenever the method returns normally, the -1
     * start value has been replaced by the value read from column 1.
     */
    public int getCount(String conditions) throws Exception {
        int count = -1;
        StringBuffer buffer = new StringBuffer(100);
        buffer.append("SELECT count(*) FROM FreportResultLog WHERE ");
        buffer.append(conditions);
        if (logger.isDebugEnabled())
            logger.debug(buffer.toString());

        ResultSet resultSet = dbManager.executeQuery(buffer.toString());

        // An aggregate count without GROUP BY yields exactly one row, so the cursor is moved once
        // without checking the result.
        resultSet.next();
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();

        return count;
    }

}
