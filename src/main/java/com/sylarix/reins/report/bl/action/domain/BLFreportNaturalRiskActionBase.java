/*
 * Business-layer access to freport natural risk records. Each method creates a fresh
 * DBFreportNaturalRisk around the DBManager it is given and forwards one call to it, so this class
 * holds no state beyond its static logger and transaction control stays with the caller. The write
 * methods forward their argument unchanged. The finders and getCount replace a blank condition
 * with "1=1". The paged finder counts first, then fetches one page, and returns both in a
 * PageRecord.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportNaturalRiskDto;
import com.sylarix.reins.report.resource.dtofactory.domain.DBFreportNaturalRisk;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFreportNaturalRiskActionBase
{
    /**
     * One logger per class, shared because the field is static.
     */
    private static Logger logger = Logger.getLogger(BLFreportNaturalRiskActionBase.class);

    /**
     * 功能：把一个FreportNaturalRiskDto 插入到数据库
     * 
     * @param dbManager
     *            dbManager
     * @param freportNaturalRiskDto
     *            FreportNaturalRiskDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FreportNaturalRiskDto freportNaturalRiskDto) throws Exception
    {
        // Bound to the caller's dbManager, so the insert joins whatever transaction that manager
        // has open.
        DBFreportNaturalRisk dbFreportNaturalRisk = new DBFreportNaturalRisk(dbManager);
        dbFreportNaturalRisk.insert(freportNaturalRiskDto);
    }

    /**
     * 批量插入
     * 
     * @param dbManager
     *            DBManager collection 装有FreportNaturalRiskDto 的集合
     * @throws Exception
     */
    public void insertAll(DBManager dbManager, Collection dtoClct) throws Exception
    {
        DBFreportNaturalRisk dbFreportNaturalRisk = new DBFreportNaturalRisk(dbManager);
        // The collection is handed over whole, so element checks and per-row writes happen inside
        // DBFreportNaturalRisk.insertAll.
        dbFreportNaturalRisk.insertAll(dtoClct);
    }

    /**
     * 功能：删除一个FreportNaturalRiskDto
     * 
     * @param dbManager
     *            DBManager taskCode String
     * @return void
     */
    public void delete(DBManager dbManager, String taskCode) throws Exception
    {
        DBFreportNaturalRisk dbFreportNaturalRisk = new DBFreportNaturalRisk(dbManager);
        dbFreportNaturalRisk.delete(taskCode);
    }

    /**
     * 功能：删除满足条件conditions的FreportNaturalRiskDto
     * 
     * @param dbManager
     *            DBManager conditions String
     * 
     * @return void
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception
    {
        DBFreportNaturalRisk dbFreportNaturalRisk = new DBFreportNaturalRisk(dbManager);
        // conditions is sent as given; no blank-to-"1=1" rewrite is applied on this path.
        dbFreportNaturalRisk.deleteByConditions(conditions);
    }

    /**
     * 功能：把一个FreportNaturalRiskDto 更新到数据库
     * 
     * @param dbManager
     *            DBManager freportNaturalRiskDto FreportNaturalRiskDto
     * @return void
     */
    public void update(DBManager dbManager, FreportNaturalRiskDto freportNaturalRiskDto) throws Exception
    {
        DBFreportNaturalRisk dbFreportNaturalRisk = new DBFreportNaturalRisk(dbManager);
        dbFreportNaturalRisk.update(freportNaturalRiskDto);
    }

    /**
     * 功能：根据主键taskCode 从数据库中返回一个对应的FreportNaturalRiskDto
     * 
     * @param dbManager
     *            DBManager taskCode String
     * @return FreportNaturalRiskDto
     */
    public FreportNaturalRiskDto findByPrimaryKey(DBManager dbManager, String taskCode) throws Exception
    {
        DBFreportNaturalRisk dbFreportNaturalRisk = new DBFreportNaturalRisk(dbManager);
        FreportNaturalRiskDto freportNaturalRiskDto = null;
        // The result is whatever DBFreportNaturalRisk.findByPrimaryKey returns for taskCode,
        // passed back without further checks.
        freportNaturalRiskDto = dbFreportNaturalRisk.findByPrimaryKey(taskCode);
        return freportNaturalRiskDto;

    }

    /**
     * 功能：根据给定的条件返回一个FreportNaturalRiskDto 集合，并根据pageNo和rowsPerPage 对查询出来 的数据进行分页处理
     * 
     * @param dbManager
     *            dbManager conditions String pageNo int rowsPerPage int
     * @return PageRecord 包含查询出的结果
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage)
            throws Exception
    {
        DBFreportNaturalRisk dbFreportNaturalRisk = new DBFreportNaturalRisk(dbManager);
        Collection dtoClct = new ArrayList();
        // A null conditions throws NullPointerException from trim(). Whitespace-only input like "
        // " is replaced by "1=1", which matches all rows.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // The total comes from a separate count query over
        // SqlUtils.getWherePartForGetCount(conditions), run before the page fetch, which receives
        // the unaltered conditions.
        int tempGetCount = dbFreportNaturalRisk.getCount(SqlUtils.getWherePartForGetCount(conditions));
        dtoClct = dbFreportNaturalRisk.findByConditions(conditions, pageNo, rowsPerPage);
        // The PageRecord receives the total, pageNo, the fixed value 1, rowsPerPage and the
        // fetched page, in that argument order.
        PageRecord pageRecord = new PageRecord(tempGetCount, pageNo, 1, rowsPerPage, dtoClct);
        return (pageRecord);
    }

    /**
     * 功能：根据给定的条件返回一个FreportNaturalRiskDto 集合
     * 
     * @param dbManager
     *            dbManager conditions String
     * 
     * @return Collection 包含查询出来的FreportNaturalRiskDto
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception
    {
        DBFreportNaturalRisk dbFreportNaturalRisk = new DBFreportNaturalRisk(dbManager);
        Collection dtoClct = new ArrayList();
        // With blank conditions this returns every row of the table, because the condition becomes
        // "1=1" and no paging is applied.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        dtoClct = dbFreportNaturalRisk.findByConditions(conditions);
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
        DBFreportNaturalRisk dbFreportNaturalRisk = new DBFreportNaturalRisk(dbManager);
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // The count uses conditions directly, without the SqlUtils.getWherePartForGetCount step
        // that the paged finder applies.
        int count = dbFreportNaturalRisk.getCount(conditions);
        return (count);
    }
}
