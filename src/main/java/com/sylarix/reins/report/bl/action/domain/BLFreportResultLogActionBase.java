/*
 * Business-layer access to freport result log records. Each method wraps the supplied DBManager in
 * a new DBFreportResultLog and forwards a single call, so this class keeps no state besides its
 * static logger and the caller owns the transaction. Writes pass their argument straight through.
 * The finders and getCount replace blank conditions with "1=1". The paged finder runs a count and
 * then a page fetch, returning both in a PageRecord.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportResultLogDto;
import com.sylarix.reins.report.resource.dtofactory.domain.DBFreportResultLog;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFreportResultLogActionBase
{
    /**
     * Static, so all instances share this one logger.
     */
    private static Logger logger = Logger.getLogger(BLFreportResultLogActionBase.class);

    /**
     * 功能：把一个FreportResultLogDto 插入到数据库
     * 
     * @param dbManager
     *            dbManager
     * @param freportResultLogDto
     *            FreportResultLogDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FreportResultLogDto freportResultLogDto) throws Exception
    {
        // The insert runs through the caller's dbManager, so whether it is committed is up to the
        // caller.
        DBFreportResultLog dbFreportResultLog = new DBFreportResultLog(dbManager);
        dbFreportResultLog.insert(freportResultLogDto);
    }

    /**
     * 批量插入
     * 
     * @param dbManager
     *            DBManager collection 装有FreportResultLogDto 的集合
     * @throws Exception
     */
    public void insertAll(DBManager dbManager, Collection dtoClct) throws Exception
    {
        DBFreportResultLog dbFreportResultLog = new DBFreportResultLog(dbManager);
        // The collection is forwarded whole, so DBFreportResultLog.insertAll handles each element.
        dbFreportResultLog.insertAll(dtoClct);
    }

    /**
     * 功能：删除一个FreportResultLogDto
     * 
     * @param dbManager
     *            DBManager taskCode String
     * @return void
     */
    public void delete(DBManager dbManager, String taskCode) throws Exception
    {
        DBFreportResultLog dbFreportResultLog = new DBFreportResultLog(dbManager);
        dbFreportResultLog.delete(taskCode);
    }

    /**
     * 功能：删除满足条件conditions的FreportResultLogDto
     * 
     * @param dbManager
     *            DBManager conditions String
     * 
     * @return void
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception
    {
        DBFreportResultLog dbFreportResultLog = new DBFreportResultLog(dbManager);
        // conditions reaches the delete unchanged; the blank-to-"1=1" rule of the finders does not
        // apply here.
        dbFreportResultLog.deleteByConditions(conditions);
    }

    /**
     * 功能：把一个FreportResultLogDto 更新到数据库
     * 
     * @param dbManager
     *            DBManager freportResultLogDto FreportResultLogDto
     * @return void
     */
    public void update(DBManager dbManager, FreportResultLogDto freportResultLogDto) throws Exception
    {
        DBFreportResultLog dbFreportResultLog = new DBFreportResultLog(dbManager);
        dbFreportResultLog.update(freportResultLogDto);
    }

    /**
     * 功能：根据主键taskCode 从数据库中返回一个对应的FreportResultLogDto
     * 
     * @param dbManager
     *            DBManager taskCode String
     * @return FreportResultLogDto
     */
    public FreportResultLogDto findByPrimaryKey(DBManager dbManager, String taskCode) throws Exception
    {
        DBFreportResultLog dbFreportResultLog = new DBFreportResultLog(dbManager);
        FreportResultLogDto freportResultLogDto = null;
        // Whatever DBFreportResultLog.findByPrimaryKey returns for taskCode is returned as is.
        freportResultLogDto = dbFreportResultLog.findByPrimaryKey(taskCode);
        return freportResultLogDto;

    }

    /**
     * 功能：根据给定的条件返回一个FreportResultLogDto 集合，并根据pageNo和rowsPerPage 对查询出来 的数据进行分页处理
     * 
     * @param dbManager
     *            dbManager conditions String pageNo int rowsPerPage int
     * @return PageRecord 包含查询出的结果
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage)
            throws Exception
    {
        DBFreportResultLog dbFreportResultLog = new DBFreportResultLog(dbManager);
        Collection dtoClct = new ArrayList();
        // A null conditions throws NullPointerException at trim(). An all-space value like "   "
        // turns into "1=1", which selects every row.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // The total is taken first, from a count over
        // SqlUtils.getWherePartForGetCount(conditions), while the page fetch uses the full
        // conditions.
        int tempGetCount = dbFreportResultLog.getCount(SqlUtils.getWherePartForGetCount(conditions));
        dtoClct = dbFreportResultLog.findByConditions(conditions, pageNo, rowsPerPage);
        // The PageRecord is given the total, pageNo, the fixed 1, rowsPerPage and the page's DTOs.
        PageRecord pageRecord = new PageRecord(tempGetCount, pageNo, 1, rowsPerPage, dtoClct);
        return (pageRecord);
    }

    /**
     * 功能：根据给定的条件返回一个FreportResultLogDto 集合
     * 
     * @param dbManager
     *            dbManager conditions String
     * 
     * @return Collection 包含查询出来的FreportResultLogDto
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception
    {
        DBFreportResultLog dbFreportResultLog = new DBFreportResultLog(dbManager);
        Collection dtoClct = new ArrayList();
        // With blank input, this returns the whole table as one unpaged collection.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        dtoClct = dbFreportResultLog.findByConditions(conditions);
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
        DBFreportResultLog dbFreportResultLog = new DBFreportResultLog(dbManager);
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // Counts with the raw conditions, skipping the SqlUtils.getWherePartForGetCount step used
        // by the paged finder.
        int count = dbFreportResultLog.getCount(conditions);
        return (count);
    }
}
