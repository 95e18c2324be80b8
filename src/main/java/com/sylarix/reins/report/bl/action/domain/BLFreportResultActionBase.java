/*
 * Business-layer access to freport result records, keyed by reportCode. Each method builds a new
 * DBFreportResult on the caller's DBManager and forwards to it, leaving transaction control with
 * the caller. insertAll differs from the other bases shown: it loops over the collection and
 * inserts one DTO at a time through the single-row insert. The finders and getCount turn blank
 * conditions into "1=1". The paged finder pairs a count query with a page query in a PageRecord.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportResultDto;
import com.sylarix.reins.report.resource.dtofactory.domain.DBFreportResult;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFreportResultActionBase
{
    private static Logger logger = Logger.getLogger(BLFreportResultActionBase.class);

    /**
     * 功能：把一个FreportResultDto 插入到数据库
     * 
     * @param dbManager
     *            dbManager
     * @param freportResultDto
     *            FreportResultDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FreportResultDto freportResultDto) throws Exception
    {
        // The write runs on the caller's dbManager, so its commit or rollback is up to the caller.
        DBFreportResult dbFreportResult = new DBFreportResult(dbManager);
        dbFreportResult.insert(freportResultDto);
    }

    /**
     * 批量插入
     * 
     * @param dbManager
     *            DBManager collection 装有FreportResultDto 的集合
     * @throws Exception
     */
    public void insertAll(DBManager dbManager, Collection dtoClct) throws Exception
    {
        DBFreportResult dbFreportResult = new DBFreportResult(dbManager);
        // Rows are inserted one by one in iteration order; an empty collection inserts nothing,
        // and a null collection throws NullPointerException here.
        Iterator iterator = dtoClct.iterator();
        while (iterator.hasNext())
        {
            // An element that is not a FreportResultDto throws ClassCastException. Any exception
            // ends the loop with earlier elements already inserted, and undoing them is left to
            // the caller's transaction.
            FreportResultDto freportResultDto = (FreportResultDto) iterator.next();
            dbFreportResult.insert(freportResultDto);            
        }
    }

    /**
     * 功能：删除一个FreportResultDto
     * 
     * @param dbManager
     *            DBManager reportCode String
     * @return void
     */
    public void delete(DBManager dbManager, String reportCode) throws Exception
    {
        DBFreportResult dbFreportResult = new DBFreportResult(dbManager);
        // The key here is reportCode, where the other bases in this package use taskCode.
        dbFreportResult.delete(reportCode);
    }

    /**
     * 功能：删除满足条件conditions的FreportResultDto
     * 
     * @param dbManager
     *            DBManager conditions String
     * 
     * @return void
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception
    {
        DBFreportResult dbFreportResult = new DBFreportResult(dbManager);
        // conditions goes through as given; unlike the finders, a blank string is not replaced
        // with "1=1".
        dbFreportResult.deleteByConditions(conditions);
    }

    /**
     * 功能：把一个FreportResultDto 更新到数据库
     * 
     * @param dbManager
     *            DBManager freportResultDto FreportResultDto
     * @return void
     */
    public void update(DBManager dbManager, FreportResultDto freportResultDto) throws Exception
    {
        DBFreportResult dbFreportResult = new DBFreportResult(dbManager);
        dbFreportResult.update(freportResultDto);
    }

    /**
     * 功能：根据主键reportCode 从数据库中返回一个对应的FreportResultDto
     * 
     * @param dbManager
     *            DBManager reportCode String
     * @return FreportResultDto
     */
    public FreportResultDto findByPrimaryKey(DBManager dbManager, String reportCode) throws Exception
    {
        DBFreportResult dbFreportResult = new DBFreportResult(dbManager);
        FreportResultDto freportResultDto = null;
        // Returns what DBFreportResult.findByPrimaryKey gives for reportCode, unchanged.
        freportResultDto = dbFreportResult.findByPrimaryKey(reportCode);
        return freportResultDto;

    }

    /**
     * 功能：根据给定的条件返回一个FreportResultDto 集合，并根据pageNo和rowsPerPage 对查询出来 的数据进行分页处理
     * 
     * @param dbManager
     *            dbManager conditions String pageNo int rowsPerPage int
     * @return PageRecord 包含查询出的结果
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage)
            throws Exception
    {
        DBFreportResult dbFreportResult = new DBFreportResult(dbManager);
        Collection dtoClct = new ArrayList();
        // A null conditions throws NullPointerException from trim(). A blank value such as "  "
        // becomes "1=1", so the count and the page span the whole table.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // The count runs first, on SqlUtils.getWherePartForGetCount(conditions), while the page
        // query gets the full conditions string.
        int tempGetCount = dbFreportResult.getCount(SqlUtils.getWherePartForGetCount(conditions));
        dtoClct = dbFreportResult.findByConditions(conditions, pageNo, rowsPerPage);
        // The arguments are the total, pageNo, the fixed 1, rowsPerPage and the fetched page.
        PageRecord pageRecord = new PageRecord(tempGetCount, pageNo, 1, rowsPerPage, dtoClct);
        return (pageRecord);
    }

    /**
     * 功能：根据给定的条件返回一个FreportResultDto 集合
     * 
     * @param dbManager
     *            dbManager conditions String
     * 
     * @return Collection 包含查询出来的FreportResultDto
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception
    {
        DBFreportResult dbFreportResult = new DBFreportResult(dbManager);
        Collection dtoClct = new ArrayList();
        // Blank conditions thus yield every row in a single unpaged collection.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        dtoClct = dbFreportResult.findByConditions(conditions);
        return dtoClct;
    }

    /**
     * 功能:根据条件 conditions返回满足要求的记录数，conditions为空串时按1=1处理
     * 
     * @param dbManager
     *            DBManager conditions String
     * @return int
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception
    {
        DBFreportResult dbFreportResult = new DBFreportResult(dbManager);
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // The raw conditions are counted directly, with no SqlUtils.getWherePartForGetCount step.
        int count = dbFreportResult.getCount(conditions);
        return (count);
    }
}
