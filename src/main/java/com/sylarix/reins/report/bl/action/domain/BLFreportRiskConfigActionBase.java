/*
 * Business-layer access to freport risk configuration records. Each method creates a new
 * DBFreportRiskConfig over the DBManager it receives and forwards one call, so the class holds no
 * per-call state and the caller controls the transaction. Insert, update and delete forward their
 * argument as is. The finders and getCount rewrite blank conditions to "1=1". The paged finder
 * combines a count query and a page query into a PageRecord.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportRiskConfigDto;
import com.sylarix.reins.report.resource.dtofactory.domain.DBFreportRiskConfig;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFreportRiskConfigActionBase
{

    /**
     * Static, so one logger serves every instance of this class.
     */
    private static Logger logger = Logger.getLogger(BLFreportRiskConfigActionBase.class);

    /**
     * 功能：把一个FreportRiskConfigDto 插入到数据库
     * 
     * @param dbManager
     *            dbManager
     * @param freportRiskConfigDto
     *            FreportRiskConfigDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FreportRiskConfigDto freportRiskConfigDto) throws Exception
    {
        // The insert uses the caller's dbManager, so its commit or rollback follows the caller's
        // transaction.
        DBFreportRiskConfig dbFreportRiskConfig = new DBFreportRiskConfig(dbManager);
        dbFreportRiskConfig.insert(freportRiskConfigDto);
    }

    /**
     * 批量插入
     * 
     * @param dbManager
     *            DBManager collection 装有FreportRiskConfigDto 的集合
     * @throws Exception
     */
    public void insertAll(DBManager dbManager, Collection dtoClct) throws Exception
    {
        DBFreportRiskConfig dbFreportRiskConfig = new DBFreportRiskConfig(dbManager);
        // The collection is passed on in one call; per-element handling is inside
        // DBFreportRiskConfig.insertAll.
        dbFreportRiskConfig.insertAll(dtoClct);
    }

    /**
     * 功能：删除一个FreportRiskConfigDto
     * 
     * @param dbManager
     *            DBManager taskCode String
     * @return void
     */
    public void delete(DBManager dbManager, String taskCode) throws Exception
    {
        DBFreportRiskConfig dbFreportRiskConfig = new DBFreportRiskConfig(dbManager);
        dbFreportRiskConfig.delete(taskCode);
    }

    /**
     * 功能：删除满足条件conditions的FreportRiskConfigDto
     * 
     * @param dbManager
     *            DBManager conditions String
     * 
     * @return void
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception
    {
        DBFreportRiskConfig dbFreportRiskConfig = new DBFreportRiskConfig(dbManager);
        // conditions is used verbatim, with no "1=1" substitution for a blank string.
        dbFreportRiskConfig.deleteByConditions(conditions);
    }

    /**
     * 功能：把一个FreportRiskConfigDto 更新到数据库
     * 
     * @param dbManager
     *            DBManager freportRiskConfigDto FreportRiskConfigDto
     * @return void
     */
    public void update(DBManager dbManager, FreportRiskConfigDto freportRiskConfigDto) throws Exception
    {
        DBFreportRiskConfig dbFreportRiskConfig = new DBFreportRiskConfig(dbManager);
        dbFreportRiskConfig.update(freportRiskConfigDto);
    }

    /**
     * 功能：根据主键taskCode 从数据库中返回一个对应的FreportRiskConfigDto
     * 
     * @param dbManager
     *            DBManager taskCode String
     * @return FreportRiskConfigDto
     */
    public FreportRiskConfigDto findByPrimaryKey(DBManager dbManager, String taskCode) throws Exception
    {
        DBFreportRiskConfig dbFreportRiskConfig = new DBFreportRiskConfig(dbManager);
        FreportRiskConfigDto freportRiskConfigDto = null;
        // Returns the DTO that DBFreportRiskConfig.findByPrimaryKey produces for taskCode,
        // unchanged.
        freportRiskConfigDto = dbFreportRiskConfig.findByPrimaryKey(taskCode);
        return freportRiskConfigDto;

    }

    /**
     * 功能：根据给定的条件返回一个FreportRiskConfigDto 集合，并根据pageNo和rowsPerPage 对查询出来 的数据进行分页处理
     * 
     * @param dbManager
     *            dbManager conditions String pageNo int rowsPerPage int
     * @return PageRecord 包含查询出的结果
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage)
            throws Exception
    {
        DBFreportRiskConfig dbFreportRiskConfig = new DBFreportRiskConfig(dbManager);
        Collection dtoClct = new ArrayList();
        // A null conditions throws NullPointerException from trim(). A blank string like "  "
        // becomes "1=1", so all rows are counted and paged.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // Counting runs before the page fetch, over SqlUtils.getWherePartForGetCount(conditions);
        // the fetch itself receives the full conditions.
        int tempGetCount = dbFreportRiskConfig.getCount(SqlUtils.getWherePartForGetCount(conditions));
        dtoClct = dbFreportRiskConfig.findByConditions(conditions, pageNo, rowsPerPage);
        // The PageRecord is built from the total, pageNo, the fixed value 1, rowsPerPage and the
        // fetched page.
        PageRecord pageRecord = new PageRecord(tempGetCount, pageNo, 1, rowsPerPage, dtoClct);
        return (pageRecord);
    }

    /**
     * 功能：根据给定的条件返回一个FreportRiskConfigDto 集合
     * 
     * @param dbManager
     *            dbManager conditions String
     * 
     * @return Collection 包含查询出来的FreportRiskConfigDto
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception
    {
        DBFreportRiskConfig dbFreportRiskConfig = new DBFreportRiskConfig(dbManager);
        Collection dtoClct = new ArrayList();
        // So a blank conditions returns every configuration row, unpaged.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        dtoClct = dbFreportRiskConfig.findByConditions(conditions);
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
        DBFreportRiskConfig dbFreportRiskConfig = new DBFreportRiskConfig(dbManager);
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }
        // The raw conditions are counted directly, without the SqlUtils.getWherePartForGetCount
        // call the paged finder makes.
        int count = dbFreportRiskConfig.getCount(conditions);
        return (count);
    }
}
