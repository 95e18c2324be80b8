/*
 * Maps FreportNaturalRiskDto objects to and from rows of the FreportNaturalRisk table through a
 * DBManager that holds the current statement and runs it. Keyed methods build SQL with ?
 * placeholders and bind eleven string values in a fixed column order. The condition-based methods
 * paste a caller-supplied fragment straight after WHERE. Each method calls prepareStatement, then
 * its setString calls, then an execute call, all on the same dbManager. So those steps must run in
 * that order, with no other method's calls on this dbManager in between.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.reins.report.dto.domain.FreportNaturalRiskDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFreportNaturalRiskBase {

    /**
     * Set by the only constructor and used by every method; it is protected, so subclasses can
     * issue their own statements through the same manager.
     */
    protected DBManager dbManager = null;
    /**
     * Shared by all instances; each method checks isDebugEnabled first, so the log strings are
     * only built when debug output is on.
     */
    private static Logger logger = Logger.getLogger(DBFreportNaturalRiskBase.class);

    /**
     * 带数据库源集合的构造函数
     * @param dbManager 数据库连接管理器
     */
    public DBFreportNaturalRiskBase(DBManager dbManager) {

        this.dbManager = dbManager;
    }

    /**
     * 插入表记录
     */
    public void insert(FreportNaturalRiskDto freportNaturalRiskDto) throws Exception {

        // The column list below and the VALUES placeholders must stay the same length and order:
        // eleven columns, eleven ? marks.
        StringBuffer strSQL = new StringBuffer(200);

        strSQL.append("INSERT INTO FreportNaturalRisk ("); 

        strSQL.append("taskCode,"); 
        strSQL.append("taskName,"); 
        strSQL.append("reportType,"); 
        strSQL.append("riskCode,"); 
        strSQL.append("riskName,"); 
        strSQL.append("typhoonFlood,"); 
        strSQL.append("earthQuake,"); 
        strSQL.append("riskType,"); 
        strSQL.append("riskTypeName,"); 
        strSQL.append("reportCode,"); 
        strSQL.append("flag "); 

        strSQL.append(") ");

        // The logged copy puts each value in quotes as it stands, and a null value prints as
        // 'null', so it is for reading only and is not the text that runs. It copies strSQL before
        // VALUES is added.
        if (logger.isDebugEnabled()) {
            StringBuffer strLogSql = new StringBuffer(strSQL.length() * 4);

            strLogSql.append(strSQL.toString());

            strLogSql.append("VALUES(");

            strLogSql.append("'").append(freportNaturalRiskDto.getTaskCode()).append("',"); 
            strLogSql.append("'").append(freportNaturalRiskDto.getTaskName()).append("',"); 
            strLogSql.append("'").append(freportNaturalRiskDto.getReportType()).append("',"); 
            strLogSql.append("'").append(freportNaturalRiskDto.getRiskCode()).append("',"); 
            strLogSql.append("'").append(freportNaturalRiskDto.getRiskName()).append("',"); 
            strLogSql.append("'").append(freportNaturalRiskDto.getTyphoonFlood()).append("',"); 
            strLogSql.append("'").append(freportNaturalRiskDto.getEarthQuake()).append("',"); 
            strLogSql.append("'").append(freportNaturalRiskDto.getRiskType()).append("',"); 
            strLogSql.append("'").append(freportNaturalRiskDto.getRiskTypeName()).append("',"); 
            strLogSql.append("'").append(freportNaturalRiskDto.getReportCode()).append("',"); 
            strLogSql.append("'").append(freportNaturalRiskDto.getFlag()).append("')"); 

            logger.debug(strLogSql.toString());
        }
        // The placeholders are appended only after the debug copy has taken the column list.
        strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?)");

        dbManager.prepareStatement(strSQL.toString());

        // Bind index N fills the Nth column named above; for example, index 6 feeds typhoonFlood
        // and index 11 feeds flag.
        dbManager.setString(1, freportNaturalRiskDto.getTaskCode());
        dbManager.setString(2, freportNaturalRiskDto.getTaskName());
        dbManager.setString(3, freportNaturalRiskDto.getReportType());
        dbManager.setString(4, freportNaturalRiskDto.getRiskCode());
        dbManager.setString(5, freportNaturalRiskDto.getRiskName());
        dbManager.setString(6, freportNaturalRiskDto.getTyphoonFlood());
        dbManager.setString(7, freportNaturalRiskDto.getEarthQuake());
        dbManager.setString(8, freportNaturalRiskDto.getRiskType());
        dbManager.setString(9, freportNaturalRiskDto.getRiskTypeName());
        dbManager.setString(10, freportNaturalRiskDto.getReportCode());
        dbManager.setString(11, freportNaturalRiskDto.getFlag());

        dbManager.executePreparedUpdate();
    }

    /**
     * 批量插入表记录
     */
     public void insertAll(Collection freportNaturalRiskDtoSet) throws Exception {
        // Builds the same statement as insert, but prepares it once and rebinds it for each
        // element.
        StringBuffer strSQL = new StringBuffer(200);

        strSQL.append("INSERT INTO FreportNaturalRisk ("); 

        strSQL.append("taskCode,"); 
        strSQL.append("taskName,"); 
        strSQL.append("reportType,"); 
        strSQL.append("riskCode,"); 
        strSQL.append("riskName,"); 
        strSQL.append("typhoonFlood,"); 
        strSQL.append("earthQuake,"); 
        strSQL.append("riskType,"); 
        strSQL.append("riskTypeName,"); 
        strSQL.append("reportCode,"); 
        strSQL.append("flag "); 

        strSQL.append(") ");

        strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?)");

        if (logger.isDebugEnabled()) {
            logger.debug(strSQL.toString());
        }

        dbManager.prepareStatement(strSQL.toString());

        FreportNaturalRiskDto freportNaturalRiskDto = null;
        // Each element is cast to FreportNaturalRiskDto, so any other element type throws
        // ClassCastException. An empty collection adds nothing, but the batch is still executed.
        for (Iterator i = freportNaturalRiskDtoSet.iterator(); i.hasNext(); ) {
            freportNaturalRiskDto = (FreportNaturalRiskDto) i.next();

            dbManager.setString(1, freportNaturalRiskDto.getTaskCode());
            dbManager.setString(2, freportNaturalRiskDto.getTaskName());
            dbManager.setString(3, freportNaturalRiskDto.getReportType());
            dbManager.setString(4, freportNaturalRiskDto.getRiskCode());
            dbManager.setString(5, freportNaturalRiskDto.getRiskName());
            dbManager.setString(6, freportNaturalRiskDto.getTyphoonFlood());
            dbManager.setString(7, freportNaturalRiskDto.getEarthQuake());
            dbManager.setString(8, freportNaturalRiskDto.getRiskType());
            dbManager.setString(9, freportNaturalRiskDto.getRiskTypeName());
            dbManager.setString(10, freportNaturalRiskDto.getReportCode());
            dbManager.setString(11, freportNaturalRiskDto.getFlag());

            // Queues the current eleven bindings as one row; the next pass overwrites them before
            // queuing the next row.
            dbManager.addBatch();
        }

        // Sends all queued rows together, after the loop has bound every element.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 根据关键字删除表记录
     */
    public void delete(String taskCode) throws Exception {

        // Removes every row whose taskCode equals the argument, so all matches are deleted if
        // taskCode is not unique in the table.
        StringBuffer strSQL = new StringBuffer(100);

        strSQL.append("DELETE FROM FreportNaturalRisk ");

        if (logger.isDebugEnabled()) {
            StringBuffer strLogSql = new StringBuffer(strSQL.length() * 4);

            strLogSql.append(strSQL.toString());

            strLogSql.append("WHERE ");

            strLogSql.append("taskCode=").append("'").append(taskCode).append("'");


            logger.debug(strLogSql.toString());
        }
        // The WHERE clause is added to the real statement only after the debug copy was made, so
        // the two versions differ only in how taskCode is written.
        strSQL.append("WHERE ");

        strSQL.append("taskCode = ?");

        dbManager.prepareStatement(strSQL.toString());

        dbManager.setString(1, taskCode);

        dbManager.executePreparedUpdate();
    }

    /**
     * 根据关键字更新表记录
     */
    public void update(FreportNaturalRiskDto freportNaturalRiskDto) throws Exception {

        // taskCode is not in the SET list; it only selects the row(s). The other ten columns are
        // overwritten with the DTO's values, nulls included.
        StringBuffer strSQL = new StringBuffer(200);

        strSQL.append("UPDATE FreportNaturalRisk SET ");

        strSQL.append("taskName = ?, ");
        strSQL.append("reportType = ?, ");
        strSQL.append("riskCode = ?, ");
        strSQL.append("riskName = ?, ");
        strSQL.append("typhoonFlood = ?, ");
        strSQL.append("earthQuake = ?, ");
        strSQL.append("riskType = ?, ");
        strSQL.append("riskTypeName = ?, ");
        strSQL.append("reportCode = ?, ");
        strSQL.append("flag = ? ");
        // The debug text is rebuilt from scratch instead of copying strSQL, because strSQL holds ?
        // marks rather than values.
        if (logger.isDebugEnabled()) {
            StringBuffer strLogSql = new StringBuffer(strSQL.length() * 4);

            strLogSql.append("UPDATE FreportNaturalRisk SET ");

            strLogSql.append("taskName = '" + freportNaturalRiskDto.getTaskName() + "', ");
            strLogSql.append("reportType = '" + freportNaturalRiskDto.getReportType() + "', ");
            strLogSql.append("riskCode = '" + freportNaturalRiskDto.getRiskCode() + "', ");
            strLogSql.append("riskName = '" + freportNaturalRiskDto.getRiskName() + "', ");
            strLogSql.append("typhoonFlood = '" + freportNaturalRiskDto.getTyphoonFlood() + "', ");
            strLogSql.append("earthQuake = '" + freportNaturalRiskDto.getEarthQuake() + "', ");
            strLogSql.append("riskType = '" + freportNaturalRiskDto.getRiskType() + "', ");
            strLogSql.append("riskTypeName = '" + freportNaturalRiskDto.getRiskTypeName() + "', ");
            strLogSql.append("reportCode = '" + freportNaturalRiskDto.getReportCode() + "', ");
            strLogSql.append("flag = '" + freportNaturalRiskDto.getFlag() + "' ");

            strLogSql.append("WHERE ");

            strLogSql.append("taskCode=").append("'").append(freportNaturalRiskDto.getTaskCode()).append("'");

            logger.debug(strLogSql.toString());
        }
        strSQL.append("WHERE ");

        strSQL.append("taskCode = ?");

        dbManager.prepareStatement(strSQL.toString());

        // Indexes here differ from insert: the SET placeholders take 1 to 10 starting with
        // taskName, and taskCode moves to 11.
        dbManager.setString(1, freportNaturalRiskDto.getTaskName());
        dbManager.setString(2, freportNaturalRiskDto.getReportType());
        dbManager.setString(3, freportNaturalRiskDto.getRiskCode());
        dbManager.setString(4, freportNaturalRiskDto.getRiskName());
        dbManager.setString(5, freportNaturalRiskDto.getTyphoonFlood());
        dbManager.setString(6, freportNaturalRiskDto.getEarthQuake());
        dbManager.setString(7, freportNaturalRiskDto.getRiskType());
        dbManager.setString(8, freportNaturalRiskDto.getRiskTypeName());
        dbManager.setString(9, freportNaturalRiskDto.getReportCode());
        dbManager.setString(10, freportNaturalRiskDto.getFlag());

        // Binds the WHERE key last, since its ? is the final placeholder in the statement.
        dbManager.setString(11, freportNaturalRiskDto.getTaskCode());
        dbManager.executePreparedUpdate();
    }

    /**
     * 根据关键字查找表的一条记录
     */
    public FreportNaturalRiskDto findByPrimaryKey(String taskCode) throws Exception {

        // Returns null when no row has this taskCode; if several match, only the first row the
        // query returns is read.
        StringBuffer strSQL = new StringBuffer(200);

        strSQL.append("SELECT "); 

        strSQL.append("taskCode,"); 
        strSQL.append("taskName,"); 
        strSQL.append("reportType,"); 
        strSQL.append("riskCode,"); 
        strSQL.append("riskName,"); 
        strSQL.append("typhoonFlood,"); 
        strSQL.append("earthQuake,"); 
        strSQL.append("riskType,"); 
        strSQL.append("riskTypeName,"); 
        strSQL.append("reportCode,"); 
        strSQL.append("flag "); 

        strSQL.append("FROM FreportNaturalRisk ");

        if (logger.isDebugEnabled()) {
            StringBuffer strLogSql = new StringBuffer(strSQL.length() * 4);

            strLogSql.append(strSQL.toString());

            strLogSql.append("WHERE ");

            strLogSql.append("taskCode=").append("'").append(taskCode).append("'");


            logger.debug(strLogSql.toString());
        }

        strSQL.append("WHERE ");

        strSQL.append("taskCode = ?");

        dbManager.prepareStatement(strSQL.toString());

        dbManager.setString(1, taskCode);

        ResultSet rs = dbManager.executePreparedQuery();

        FreportNaturalRiskDto freportNaturalRiskDto = null;

        if (rs.next()) {
            freportNaturalRiskDto = new FreportNaturalRiskDto();

            // getString reads by position, so indexes 1 to 11 follow the order of the SELECT list
            // above.
            freportNaturalRiskDto.setTaskCode(dbManager.getString(rs, 1));
            freportNaturalRiskDto.setTaskName(dbManager.getString(rs, 2));
            freportNaturalRiskDto.setReportType(dbManager.getString(rs, 3));
            freportNaturalRiskDto.setRiskCode(dbManager.getString(rs, 4));
            freportNaturalRiskDto.setRiskName(dbManager.getString(rs, 5));
            freportNaturalRiskDto.setTyphoonFlood(dbManager.getString(rs, 6));
            freportNaturalRiskDto.setEarthQuake(dbManager.getString(rs, 7));
            freportNaturalRiskDto.setRiskType(dbManager.getString(rs, 8));
            freportNaturalRiskDto.setRiskTypeName(dbManager.getString(rs, 9));
            freportNaturalRiskDto.setReportCode(dbManager.getString(rs, 10));
            freportNaturalRiskDto.setFlag(dbManager.getString(rs, 11));

        }
        // The result set is closed before returning, whether or not a row was found.
        rs.close();

        return freportNaturalRiskDto;
    }

    /**
     * 根据限制条件查找表记录
     */
      public Collection findByConditions(String conditions,int intPageNo,int pagePerLine) throws Exception  {

        // conditions is appended unchanged after WHERE, so it must be a complete SQL boolean
        // expression, such as "1=1" to match all rows. Paging is done by moving through the result
        // set, not in SQL.
        StringBuffer strSQL = new StringBuffer(200);

        strSQL.append("SELECT "); 

        strSQL.append("taskCode,"); 
        strSQL.append("taskName,"); 
        strSQL.append("reportType,"); 
        strSQL.append("riskCode,"); 
        strSQL.append("riskName,"); 
        strSQL.append("typhoonFlood,"); 
        strSQL.append("earthQuake,"); 
        strSQL.append("riskType,"); 
        strSQL.append("riskTypeName,"); 
        strSQL.append("reportCode,"); 
        strSQL.append("flag "); 

        strSQL.append("FROM FreportNaturalRisk WHERE ");
        strSQL.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(strSQL.toString());
        }
        ResultSet rs = dbManager.executeQuery(strSQL.toString());

        int intRecordCount = 0;
        // For page 3 with 10 rows per page, this passes 10 * (3 - 1) = 20 to locate, the number of
        // rows on pages 1 and 2. Page 1 needs no move.
        if (intPageNo > 1) {
            dbManager.locate(rs,pagePerLine * (intPageNo - 1));
        }

        // pagePerLine sets only the starting capacity. With the 0 passed by the one-argument
        // overload, the list still grows as rows are added; a negative value makes ArrayList throw
        // IllegalArgumentException.
        Collection freportNaturalRiskDtoSet = new ArrayList(pagePerLine);

        FreportNaturalRiskDto freportNaturalRiskDto = null;

        while (rs.next()) {
            intRecordCount++;
            // A page number of 0 or less turns off the limit, and every remaining row is read.
            // Otherwise, with 10 rows per page, the 11th row bumps the count to 11 and stops the
            // loop before it is mapped.
            if (intPageNo > 0) {
                if (intRecordCount > pagePerLine) {
                    break;
                }
            }

            freportNaturalRiskDto = new FreportNaturalRiskDto();

            freportNaturalRiskDto.setTaskCode(dbManager.getString(rs, 1));
            freportNaturalRiskDto.setTaskName(dbManager.getString(rs, 2));
            freportNaturalRiskDto.setReportType(dbManager.getString(rs, 3));
            freportNaturalRiskDto.setRiskCode(dbManager.getString(rs, 4));
            freportNaturalRiskDto.setRiskName(dbManager.getString(rs, 5));
            freportNaturalRiskDto.setTyphoonFlood(dbManager.getString(rs, 6));
            freportNaturalRiskDto.setEarthQuake(dbManager.getString(rs, 7));
            freportNaturalRiskDto.setRiskType(dbManager.getString(rs, 8));
            freportNaturalRiskDto.setRiskTypeName(dbManager.getString(rs, 9));
            freportNaturalRiskDto.setReportCode(dbManager.getString(rs, 10));
            freportNaturalRiskDto.setFlag(dbManager.getString(rs, 11));

            freportNaturalRiskDtoSet.add(freportNaturalRiskDto);
        }
        rs.close();
        return freportNaturalRiskDtoSet;
    }

    /**
     * 根据限制条件查找表记录
     */
  public Collection findByConditions(String conditions) throws Exception {
    // Page 0 skips locate and turns off the row limit, so every matching row is returned.
    return findByConditions(conditions, 0,0);
  }

    /**
     * 根据限制条件删除表记录
     */
    public int deleteByConditions(String conditions) throws Exception {

        // Like findByConditions, the condition text is used unchanged; the returned number is the
        // count that executeUpdate reports.
        StringBuffer strSQL = new StringBuffer(100);

        strSQL.append("DELETE FROM FreportNaturalRisk WHERE ");
        strSQL.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(strSQL.toString());
        }
        int intRecordCount = dbManager.executeUpdate(strSQL.toString());

        return intRecordCount;
    }

		/**
     * 根据限制条件查找满足条件的记录数
     */
  public int getCount(String conditions) throws Exception  {

    // The -1 is always overwritten, because getInt runs before the return.
    int intRecordCount=-1;
    StringBuffer strSQL = new StringBuffer(100);

    strSQL.append("SELECT count(*) FROM FreportNaturalRisk WHERE ");
    strSQL.append(conditions);

    if (logger.isDebugEnabled()) {
      logger.debug(strSQL.toString());
    }
    ResultSet rs = dbManager.executeQuery(strSQL.toString());

    // A count(*) query with no GROUP BY returns exactly one row, so the result of next() is not
    // checked.
    rs.next();
    intRecordCount= dbManager.getInt(rs, 1);

    rs.close();

    return intRecordCount;

  }
 }
