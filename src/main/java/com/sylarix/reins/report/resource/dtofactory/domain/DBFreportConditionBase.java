/*
 * Maps FreportConditionDto objects to rows of the FreportCondition table and back, running every
 * statement through the one DBManager given at construction. Keyed writes and the primary-key
 * lookup follow the same order on dbManager: build the SQL text, prepareStatement, bind values by
 * 1-based position, then execute. Each bound position must match the column order written into
 * that statement's SQL, so adding a column means editing the column list, the placeholder count
 * and every setter and getter sequence together. The condition-based methods paste the caller's
 * text after WHERE (or after SET) unchanged, so the caller supplies complete SQL fragments. Debug
 * output is built only when the logger has debug enabled.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 数据操作base类
 */
public class DBFreportConditionBase extends Object {
    /**
     * Shared by every method; each one runs its prepare, bind and execute steps on this object in
     * that order, so the statement a method binds to is the one it just prepared.
     */
    protected DBManager dbManager = null;
    /**
     * Static and shared by all instances; every debug block below checks isDebugEnabled first so
     * the extra strings are built only when they will be written.
     */
    private static Logger logger = Logger.getLogger(DBFreportConditionBase.class);

    /**
     * Stores the manager as given with no null check, so a null manager only fails at the first
     * database call with a NullPointerException.
     */
    public DBFreportConditionBase(DBManager dbManager){
        this.dbManager = dbManager;
    }

    /**
     * 插入Dto信息
     * @param freportCondition Dto类 FreportConditionDto
     * @throws Exception
     */
    public void insert(FreportConditionDto freportCondition) throws Exception {
        // The column list is built once and reused for both the debug text and the real statement;
        // its 19 names line up one-to-one with parameter indexes 1 to 19 bound below.
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("INSERT INTO FreportCondition (");
        strBuffer.append("taskCode,");
        strBuffer.append("taskName,");
        strBuffer.append("reportType,");
        strBuffer.append("treatyFormalNo,");
        strBuffer.append("treatyFormalName,");
        strBuffer.append("startdateStart,");
        strBuffer.append("startDateEnd,");
        strBuffer.append("validDateStart,");
        strBuffer.append("validDateEnd,");
        strBuffer.append("underWriteDateStart,");
        strBuffer.append("underWriteDateEnd,");
        strBuffer.append("accperiodStart,");
        strBuffer.append("accperiodEnd,");
        strBuffer.append("riskCondition,");
        strBuffer.append("createCode,");
        strBuffer.append("createDate,");
        strBuffer.append("flag,");
        strBuffer.append("uwyear,");
        strBuffer.append("accperiod ");
        strBuffer.append(") ");

        // The debug copy is taken before the placeholder VALUES clause is appended, so the log
        // shows each value quoted in place of a question mark; a null getter result prints as the
        // text null inside quotes.
        if(logger.isDebugEnabled()){
            StringBuffer sbufferDebug = new StringBuffer(strBuffer.length()*4);
            sbufferDebug.append(strBuffer.toString());
            sbufferDebug.append("VALUES(");
            sbufferDebug.append("'").append(freportCondition.getTaskCode()).append("',");
            sbufferDebug.append("'").append(freportCondition.getTaskName()).append("',");
            sbufferDebug.append("'").append(freportCondition.getReportType()).append("',");
            sbufferDebug.append("'").append(freportCondition.getTreatyFormalNo()).append("',");
            sbufferDebug.append("'").append(freportCondition.getTreatyFormalName()).append("',");
            sbufferDebug.append("'").append(freportCondition.getStartdateStart()).append("',");
            sbufferDebug.append("'").append(freportCondition.getStartDateEnd()).append("',");
            sbufferDebug.append("'").append(freportCondition.getValidDateStart()).append("',");
            sbufferDebug.append("'").append(freportCondition.getValidDateEnd()).append("',");
            sbufferDebug.append("'").append(freportCondition.getUnderWriteDateStart()).append("',");
            sbufferDebug.append("'").append(freportCondition.getUnderWriteDateEnd()).append("',");
            sbufferDebug.append("'").append(freportCondition.getAccperiodStart()).append("',");
            sbufferDebug.append("'").append(freportCondition.getAccperiodEnd()).append("',");
            sbufferDebug.append("'").append(freportCondition.getRiskCondition()).append("',");
            sbufferDebug.append("'").append(freportCondition.getCreateCode()).append("',");
            sbufferDebug.append("'").append(freportCondition.getCreateDate()).append("',");
            sbufferDebug.append("'").append(freportCondition.getFlag()).append("',");
            sbufferDebug.append("'").append(freportCondition.getUwyear()).append("',");
            sbufferDebug.append("'").append(freportCondition.getAccperiod()).append("')");


            logger.debug(sbufferDebug.toString());
        }
        // The 19 placeholders must equal the 19 columns listed above, or the statement will not
        // match its bindings.
        strBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(strBuffer.toString());

        // Text fields go through setString and the six date range fields plus createDate through
        // setDateTime; for example index 6 is startdateStart and index 16 is createDate, following
        // the column list.
        dbManager.setString(1,freportCondition.getTaskCode());
        dbManager.setString(2,freportCondition.getTaskName());
        dbManager.setString(3,freportCondition.getReportType());
        dbManager.setString(4,freportCondition.getTreatyFormalNo());
        dbManager.setString(5,freportCondition.getTreatyFormalName());
        dbManager.setDateTime(6,freportCondition.getStartdateStart());
        dbManager.setDateTime(7,freportCondition.getStartDateEnd());
        dbManager.setDateTime(8,freportCondition.getValidDateStart());
        dbManager.setDateTime(9,freportCondition.getValidDateEnd());
        dbManager.setDateTime(10,freportCondition.getUnderWriteDateStart());
        dbManager.setDateTime(11,freportCondition.getUnderWriteDateEnd());
        dbManager.setString(12,freportCondition.getAccperiodStart());
        dbManager.setString(13,freportCondition.getAccperiodEnd());
        dbManager.setString(14,freportCondition.getRiskCondition());
        dbManager.setString(15,freportCondition.getCreateCode());
        dbManager.setDateTime(16,freportCondition.getCreateDate());
        dbManager.setString(17,freportCondition.getFlag());
        dbManager.setString(18,freportCondition.getUwyear());
        dbManager.setString(19,freportCondition.getAccperiod());
        // Runs the single-row insert once all 19 positions are bound.
        dbManager.executePreparedUpdate();
    }

    /**
     * 插入多条Dto信息
     * @param freportConditionSet Dto类集合   FreportConditionSet
     * @throws Exception
     */
    public void insertAll(Collection freportConditionSet) throws Exception {
        // Same column list and placeholder clause as insert, built once for the whole collection.
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("INSERT INTO FreportCondition (");
        strBuffer.append("taskCode,");
        strBuffer.append("taskName,");
        strBuffer.append("reportType,");
        strBuffer.append("treatyFormalNo,");
        strBuffer.append("treatyFormalName,");
        strBuffer.append("startdateStart,");
        strBuffer.append("startDateEnd,");
        strBuffer.append("validDateStart,");
        strBuffer.append("validDateEnd,");
        strBuffer.append("underWriteDateStart,");
        strBuffer.append("underWriteDateEnd,");
        strBuffer.append("accperiodStart,");
        strBuffer.append("accperiodEnd,");
        strBuffer.append("riskCondition,");
        strBuffer.append("createCode,");
        strBuffer.append("createDate,");
        strBuffer.append("flag,");
        strBuffer.append("uwyear,");
        strBuffer.append("accperiod ");
        strBuffer.append(") ");

        strBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        // Only the placeholder SQL is logged here, since the values differ for each element and
        // are not written out.
        if(logger.isDebugEnabled()){
            logger.debug(strBuffer.toString());
        }

        // Prepared once before the loop so every element reuses the same statement and only its
        // bindings change.
        dbManager.prepareStatement(strBuffer.toString());

        Iterator ite = freportConditionSet.iterator();
        while (ite.hasNext()){
            // Each element is cast to FreportConditionDto; any other type throws
            // ClassCastException inside the loop, before executePreparedUpdateBatch is reached.
            FreportConditionDto freportCondition = (FreportConditionDto)ite.next();
            dbManager.setString(1,freportCondition.getTaskCode());
            dbManager.setString(2,freportCondition.getTaskName());
            dbManager.setString(3,freportCondition.getReportType());
            dbManager.setString(4,freportCondition.getTreatyFormalNo());
            dbManager.setString(5,freportCondition.getTreatyFormalName());
            dbManager.setDateTime(6,freportCondition.getStartdateStart());
            dbManager.setDateTime(7,freportCondition.getStartDateEnd());
            dbManager.setDateTime(8,freportCondition.getValidDateStart());
            dbManager.setDateTime(9,freportCondition.getValidDateEnd());
            dbManager.setDateTime(10,freportCondition.getUnderWriteDateStart());
            dbManager.setDateTime(11,freportCondition.getUnderWriteDateEnd());
            dbManager.setString(12,freportCondition.getAccperiodStart());
            dbManager.setString(13,freportCondition.getAccperiodEnd());
            dbManager.setString(14,freportCondition.getRiskCondition());
            dbManager.setString(15,freportCondition.getCreateCode());
            dbManager.setDateTime(16,freportCondition.getCreateDate());
            dbManager.setString(17,freportCondition.getFlag());
            dbManager.setString(18,freportCondition.getUwyear());
            dbManager.setString(19,freportCondition.getAccperiod());
            // Queues the current bindings; the next pass rebinds all 19 positions, so no value
            // carries over from one element to the next.
            dbManager.addBatch();
        }

        // Sends every queued row in one call after the loop has bound them all.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 删除
     * @param taskCode String
     * @throws Exception
     */
    public void delete(String taskCode) throws Exception {
        // Deletes every row whose taskCode equals the argument; the number of rows removed is not
        // returned, unlike deleteByConditions.
        StringBuffer strBuffer = new StringBuffer(100);
        strBuffer.append("DELETE FROM FreportCondition ");

        if(logger.isDebugEnabled()){
            // The debug text shows the taskCode quoted inline, while the real statement below
            // binds it as parameter 1.
            StringBuffer sbufferDebug = new StringBuffer(strBuffer.length()*4);
            sbufferDebug.append(strBuffer.toString());
            sbufferDebug.append("WHERE ");
            sbufferDebug.append("taskCode=").append("'").append(taskCode).append("'");
            logger.debug(sbufferDebug.toString());
        }

        // The WHERE clause is appended only after the debug copy has been taken, so the debug text
        // builds its own version of it.
        strBuffer.append("WHERE ");
        strBuffer.append("taskCode = ?");
        dbManager.prepareStatement(strBuffer.toString());

        dbManager.setString(1,taskCode);
        dbManager.executePreparedUpdate();
    }

    /**
     * 更新
     * @param freportCondition FreportCondition类   FreportConditionDto
     * @throws Exception
     */
    public void update(FreportConditionDto freportCondition) throws Exception {

        // The SET list leaves out taskCode because it is the key used in WHERE; it holds 18
        // assignments in the same order as the insert columns minus the first.
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("UPDATE FreportCondition SET ");
        strBuffer.append("taskName = ?, ");
        strBuffer.append("reportType = ?, ");
        strBuffer.append("treatyFormalNo = ?, ");
        strBuffer.append("treatyFormalName = ?, ");
        strBuffer.append("startdateStart = ?, ");
        strBuffer.append("startDateEnd = ?, ");
        strBuffer.append("validDateStart = ?, ");
        strBuffer.append("validDateEnd = ?, ");
        strBuffer.append("underWriteDateStart = ?, ");
        strBuffer.append("underWriteDateEnd = ?, ");
        strBuffer.append("accperiodStart = ?, ");
        strBuffer.append("accperiodEnd = ?, ");
        strBuffer.append("riskCondition = ?, ");
        strBuffer.append("createCode = ?, ");
        strBuffer.append("createDate = ?, ");
        strBuffer.append("flag = ?, ");
        strBuffer.append("uwyear = ?, ");
        strBuffer.append("accperiod = ? ");

        // The real buffer holds only placeholders, so the debug text rebuilds the whole statement
        // with each value quoted in place, ending with the taskCode condition.
        if(logger.isDebugEnabled()){
            StringBuffer sbufferDebug = new StringBuffer(strBuffer.length()*4);

            sbufferDebug.append("UPDATE FreportCondition SET ");
            sbufferDebug.append("taskName = '" + freportCondition.getTaskName() + "', ");
            sbufferDebug.append("reportType = '" + freportCondition.getReportType() + "', ");
            sbufferDebug.append("treatyFormalNo = '" + freportCondition.getTreatyFormalNo() + "', ");
            sbufferDebug.append("treatyFormalName = '" + freportCondition.getTreatyFormalName() + "', ");
            sbufferDebug.append("startdateStart = '" + freportCondition.getStartdateStart() + "', ");
            sbufferDebug.append("startDateEnd = '" + freportCondition.getStartDateEnd() + "', ");
            sbufferDebug.append("validDateStart = '" + freportCondition.getValidDateStart() + "', ");
            sbufferDebug.append("validDateEnd = '" + freportCondition.getValidDateEnd() + "', ");
            sbufferDebug.append("underWriteDateStart = '" + freportCondition.getUnderWriteDateStart() + "', ");
            sbufferDebug.append("underWriteDateEnd = '" + freportCondition.getUnderWriteDateEnd() + "', ");
            sbufferDebug.append("accperiodStart = '" + freportCondition.getAccperiodStart() + "', ");
            sbufferDebug.append("accperiodEnd = '" + freportCondition.getAccperiodEnd() + "', ");
            sbufferDebug.append("riskCondition = '" + freportCondition.getRiskCondition() + "', ");
            sbufferDebug.append("createCode = '" + freportCondition.getCreateCode() + "', ");
            sbufferDebug.append("createDate = '" + freportCondition.getCreateDate() + "', ");
            sbufferDebug.append("flag = '" + freportCondition.getFlag() + "', ");
            sbufferDebug.append("uwyear = '" + freportCondition.getUwyear() + "', ");
            sbufferDebug.append("accperiod = '" + freportCondition.getAccperiod() + "' ");

            sbufferDebug.append("WHERE ");
            sbufferDebug.append("taskCode=").append("'").append(freportCondition.getTaskCode()).append("'");
            logger.debug(sbufferDebug.toString());
        }

        strBuffer.append("WHERE ");
        strBuffer.append("taskCode = ?");
        dbManager.prepareStatement(strBuffer.toString());

        // Positions run one lower than in insert because taskCode is not in the SET list; for
        // example startdateStart is 5 here but 6 in insert, and accperiod is 18 here but 19 there.
        dbManager.setString(1,freportCondition.getTaskName());
        dbManager.setString(2,freportCondition.getReportType());
        dbManager.setString(3,freportCondition.getTreatyFormalNo());
        dbManager.setString(4,freportCondition.getTreatyFormalName());
        dbManager.setDateTime(5,freportCondition.getStartdateStart());
        dbManager.setDateTime(6,freportCondition.getStartDateEnd());
        dbManager.setDateTime(7,freportCondition.getValidDateStart());
        dbManager.setDateTime(8,freportCondition.getValidDateEnd());
        dbManager.setDateTime(9,freportCondition.getUnderWriteDateStart());
        dbManager.setDateTime(10,freportCondition.getUnderWriteDateEnd());
        dbManager.setString(11,freportCondition.getAccperiodStart());
        dbManager.setString(12,freportCondition.getAccperiodEnd());
        dbManager.setString(13,freportCondition.getRiskCondition());
        dbManager.setString(14,freportCondition.getCreateCode());
        dbManager.setDateTime(15,freportCondition.getCreateDate());
        dbManager.setString(16,freportCondition.getFlag());
        dbManager.setString(17,freportCondition.getUwyear());
        dbManager.setString(18,freportCondition.getAccperiod());

        // taskCode is bound last, at 19, to fill the placeholder in the WHERE clause rather than
        // any SET column.
        dbManager.setString(19,freportCondition.getTaskCode());
        dbManager.executePreparedUpdate();
    }

    /**
     *  根据条件查找
     * @param taskCode String
     * @throws Exception
     * @return FreportConditionDto
     */
    public FreportConditionDto findByPrimaryKey(String taskCode) throws Exception {
        // Selects the same 19 columns in the same order as insert, so result index n matches
        // insert parameter n.
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("SELECT ");
        strBuffer.append("taskCode,");
        strBuffer.append("taskName,");
        strBuffer.append("reportType,");
        strBuffer.append("treatyFormalNo,");
        strBuffer.append("treatyFormalName,");
        strBuffer.append("startdateStart,");
        strBuffer.append("startDateEnd,");
        strBuffer.append("validDateStart,");
        strBuffer.append("validDateEnd,");
        strBuffer.append("underWriteDateStart,");
        strBuffer.append("underWriteDateEnd,");
        strBuffer.append("accperiodStart,");
        strBuffer.append("accperiodEnd,");
        strBuffer.append("riskCondition,");
        strBuffer.append("createCode,");
        strBuffer.append("createDate,");
        strBuffer.append("flag,");
        strBuffer.append("uwyear,");
        strBuffer.append("accperiod ");
        strBuffer.append("FROM FreportCondition ");

        if(logger.isDebugEnabled()){
            StringBuffer sbufferDebug = new StringBuffer(strBuffer.length()*4);
            sbufferDebug.append(strBuffer.toString());
            sbufferDebug.append("WHERE ");
            sbufferDebug.append("taskCode=").append("'").append(taskCode).append("'");
            logger.debug(sbufferDebug.toString());
        }

        strBuffer.append("WHERE ");
        strBuffer.append("taskCode = ?");
        dbManager.prepareStatement(strBuffer.toString());

        dbManager.setString(1,taskCode);
        ResultSet rs = dbManager.executePreparedQuery();

        FreportConditionDto freportCondition = null;
        // Only the first matching row is read; when no row matches, the method returns null rather
        // than an empty DTO.
        if (rs.next()){
            freportCondition = new FreportConditionDto();
            freportCondition.setTaskCode(dbManager.getString(rs,1));
            freportCondition.setTaskName(dbManager.getString(rs,2));
            freportCondition.setReportType(dbManager.getString(rs,3));
            freportCondition.setTreatyFormalNo(dbManager.getString(rs,4));
            freportCondition.setTreatyFormalName(dbManager.getString(rs,5));
            // Date columns are read with getDateTime, passing 13 followed by the column index; the
            // same 13 is used for every date column in this file.
            freportCondition.setStartdateStart(dbManager.getDateTime(rs,13,6));
            freportCondition.setStartDateEnd(dbManager.getDateTime(rs,13,7));
            freportCondition.setValidDateStart(dbManager.getDateTime(rs,13,8));
            freportCondition.setValidDateEnd(dbManager.getDateTime(rs,13,9));
            freportCondition.setUnderWriteDateStart(dbManager.getDateTime(rs,13,10));
            freportCondition.setUnderWriteDateEnd(dbManager.getDateTime(rs,13,11));
            freportCondition.setAccperiodStart(dbManager.getString(rs,12));
            freportCondition.setAccperiodEnd(dbManager.getString(rs,13));
            freportCondition.setRiskCondition(dbManager.getString(rs,14));
            freportCondition.setCreateCode(dbManager.getString(rs,15));
            freportCondition.setCreateDate(dbManager.getDateTime(rs,13,16));
            freportCondition.setFlag(dbManager.getString(rs,17));
            freportCondition.setUwyear(dbManager.getString(rs,18));
            freportCondition.setAccperiod(dbManager.getString(rs,19));
        }
        // The result set is closed before returning the DTO built from it.
        rs.close();
        return freportCondition;
    }

    /**
     * 根据条件和页码查找
     * @param conditions String
     * @param pageIndex int
     * @param rowsPerPage int
     * @throws Exception
     * @return Collection
     */
    public Collection findByConditions(String conditions,int pageIndex,int rowsPerPage) throws Exception {

       // Selects the 19 columns read by findByPrimaryKey plus valuestatus as column 20, which only
       // this method reads into the DTO.
       StringBuffer strBuffer = new StringBuffer(200);
       strBuffer.append("SELECT ");
       strBuffer.append("taskCode,");
       strBuffer.append("taskName,");
       strBuffer.append("reportType,");
       strBuffer.append("treatyFormalNo,");
       strBuffer.append("treatyFormalName,");
       strBuffer.append("startdateStart,");
       strBuffer.append("startDateEnd,");
       strBuffer.append("validDateStart,");
       strBuffer.append("validDateEnd,");
       strBuffer.append("underWriteDateStart,");
       strBuffer.append("underWriteDateEnd,");
       strBuffer.append("accperiodStart,");
       strBuffer.append("accperiodEnd,");
       strBuffer.append("riskCondition,");
       strBuffer.append("createCode,");
       strBuffer.append("createDate,");
       strBuffer.append("flag,");
       strBuffer.append("uwyear,");
       strBuffer.append("accperiod,");
       strBuffer.append("valuestatus ");
       strBuffer.append("FROM FreportCondition WHERE ");
       // The conditions text is appended as-is and must be a complete SQL predicate; an empty
       // string leaves the statement ending in WHERE.
       strBuffer.append(conditions);

       if(logger.isDebugEnabled()){
           logger.debug(strBuffer.toString());
       }


       // Runs as a plain query with no bound parameters, since any values sit inside the
       // conditions text.
       ResultSet rs = dbManager.executeQuery(strBuffer.toString());

       // index counts rows read on the current page only, starting after any rows skipped by
       // locate.
       int index = 0;
       // Paging skips earlier pages only from page 2 on; for pageIndex 3 and rowsPerPage 10,
       // locate is given 10 times 2, that is 20, so reading starts at the 21st row. Pages 0 and 1
       // start at the first row.
       if(pageIndex >1 ){
           dbManager.locate(rs,rowsPerPage*(pageIndex-1));
       }

       // rowsPerPage is used as the initial capacity, so a negative value throws
       // IllegalArgumentException from ArrayList; 0 is allowed.
       Collection data = new ArrayList(rowsPerPage);

       FreportConditionDto freportCondition = null;
       while (rs.next()){
           ++index;
           // Stops once a full page has been read; with rowsPerPage 10 the 11th row read raises
           // index to 11 and breaks without adding it. When pageIndex is 0 this check never fires
           // and all remaining rows are returned.
           if (pageIndex>0&&index>rowsPerPage){
               break;
           }
           freportCondition = new FreportConditionDto();
           freportCondition.setTaskCode(dbManager.getString(rs,1));
           freportCondition.setTaskName(dbManager.getString(rs,2));
           freportCondition.setReportType(dbManager.getString(rs,3));
           freportCondition.setTreatyFormalNo(dbManager.getString(rs,4));
           freportCondition.setTreatyFormalName(dbManager.getString(rs,5));
           freportCondition.setStartdateStart(dbManager.getDateTime(rs,13,6));
           freportCondition.setStartDateEnd(dbManager.getDateTime(rs,13,7));
           freportCondition.setValidDateStart(dbManager.getDateTime(rs,13,8));
           freportCondition.setValidDateEnd(dbManager.getDateTime(rs,13,9));
           freportCondition.setUnderWriteDateStart(dbManager.getDateTime(rs,13,10));
           freportCondition.setUnderWriteDateEnd(dbManager.getDateTime(rs,13,11));
           freportCondition.setAccperiodStart(dbManager.getString(rs,12));
           freportCondition.setAccperiodEnd(dbManager.getString(rs,13));
           freportCondition.setRiskCondition(dbManager.getString(rs,14));
           freportCondition.setCreateCode(dbManager.getString(rs,15));
           freportCondition.setCreateDate(dbManager.getDateTime(rs,13,16));
           freportCondition.setFlag(dbManager.getString(rs,17));
           freportCondition.setUwyear(dbManager.getString(rs,18));
           freportCondition.setAccperiod(dbManager.getString(rs,19));
          // Only this method fills valuestatus; DTOs from findByPrimaryKey leave it unset.
          freportCondition.setValuestatus(dbManager.getString(rs,20));
           data.add(freportCondition);
       }
       // The list is returned after the result set is closed; it holds only DTOs, so nothing in it
       // refers to the closed result set.
       rs.close();
       return data;
   }

    /**
     * 根据条件查找
     * @param conditions String
     * @throws Exception
     * @return Collection
     */
    public Collection findByConditions(String conditions) throws Exception{
        // Passing 0 and 0 means no rows are skipped and the page limit never applies, so every row
        // matching the conditions is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     *  根据条件更新
     * @param conditions String
     * @param values String
     * @throws Exception
     */
    public void update1(String conditions, String values) throws Exception {

        // values is placed directly after SET and conditions after WHERE, for example values flag
        // = '1' with conditions taskCode = 'A' gives one complete UPDATE statement.
        StringBuffer strBuffer = new StringBuffer(200);
        strBuffer.append("UPDATE FreportCondition SET ");
        strBuffer.append(values);
        strBuffer.append(" WHERE ");
        strBuffer.append(conditions);

        // The statement is prepared and executed with no parameters bound, so all values must
        // already be written inside the two text arguments; nothing is logged for it.
        dbManager.prepareStatement(strBuffer.toString());
        dbManager.executePreparedUpdate();
    }

    /**
     * 根据条件删除
     * @param conditions String
     * @throws Exception
     * @return int
     */
    public int deleteByConditions(String conditions) throws Exception {
        // Like findByConditions, the conditions text must be a complete predicate appended after
        // WHERE.
        StringBuffer strBuffer = new StringBuffer(100);
        strBuffer.append("DELETE FROM FreportCondition WHERE ");
        strBuffer.append(conditions);
        
        if(logger.isDebugEnabled()){
            logger.debug(strBuffer.toString());
        }
        
        // executeUpdate returns the number of rows the delete affected, which is passed straight
        // back to the caller.
        int count = dbManager.executeUpdate(strBuffer.toString());
        
        return count;
    }

    /**
     * 根据条件获得记录条数
     * @param conditions String
     * @throws Exception
     * @return int
     */
    public int getCount(String conditions) throws Exception {
        // The -1 start value is always overwritten by the query result unless an exception is
        // thrown first.
        int count = -1;
        StringBuffer strBuffer = new StringBuffer(100);
        strBuffer.append("SELECT count(*) FROM FreportCondition WHERE ");
        strBuffer.append(conditions);
        
        if(logger.isDebugEnabled()){
            logger.debug(strBuffer.toString());
        }
 
        ResultSet rs = dbManager.executeQuery(strBuffer.toString());

        // A count(*) query always returns exactly one row, so the result of next is not checked
        // before reading column 1.
        rs.next();
        count = dbManager.getInt(rs,1);

        rs.close();
        return count;
    }
}
