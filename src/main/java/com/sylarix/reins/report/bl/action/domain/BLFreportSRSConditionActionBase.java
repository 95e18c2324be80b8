/*
 * Business-layer wrapper over DBFreportSRSCondition: each method builds a fresh
 * DBFreportSRSCondition around the caller's DBManager and forwards one insert, delete, update,
 * lookup or count to it. The caller owns the DBManager, so opening, transactions and closing all
 * happen outside this class, and no state is kept between calls. Methods that take a conditions
 * string expect SQL predicate text without the WHERE keyword. The query and count methods turn a
 * blank string into 1=1, so an empty filter matches every row. The paged query joins a count and a
 * page fetch into one PageRecord.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportSRSConditionDto;
import com.sylarix.reins.report.resource.dtofactory.domain.DBFreportSRSCondition;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFreportSRSConditionActionBase {
    // Logger object
    private static Logger logger = Logger.getLogger(
        com.sylarix.reins.report.bl.action.domain.
        BLFreportSRSConditionActionBase.class);

    public BLFreportSRSConditionActionBase() {
    }

    /**
     * 新增
     * @param dbManager 数据库访问
     * @param freportSRSConditionDto Dto类
     * @throws Exception 异常
     */
    public void insert(DBManager dbManager,
                       FreportSRSConditionDto freportSRSConditionDto) throws
        Exception {
        // A new DAO per call binds it to whatever connection and transaction the given DBManager
        // currently has, and no instance state carries over to the next call.
        DBFreportSRSCondition dbFreportSRSCondition = new
            DBFreportSRSCondition(dbManager);
        dbFreportSRSCondition.insert(freportSRSConditionDto);
    };

    /**
     * 删除
     * @param dbManager 数据库访问
     * @param taskCode 靠taskCode定位
     * @throws Exception 异常
     */
    public void delete(DBManager dbManager, String taskCode) throws Exception {
        // Removes the row located by taskCode; any exception from the DAO propagates unchanged,
        // leaving rollback to the caller.
        DBFreportSRSCondition dbFreportSRSCondition = new
            DBFreportSRSCondition(dbManager);
        dbFreportSRSCondition.delete(taskCode);
    };

    /**
     * 根据条件删除
     * @param dbManager 数据库访问
     * @param conditions 条件 不需要where
     * @throws Exception
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws
        Exception {
        DBFreportSRSCondition dbFreportSRSCondition = new
            DBFreportSRSCondition(dbManager);
        // The conditions text is passed through untouched; unlike the query and count methods, a
        // blank string is not replaced with 1=1 here.
        dbFreportSRSCondition.deleteByConditions(conditions);
    }

    /**
     * 根据主键更新
     * @param dbManager 数据库访问
     * @param freportSRSConditionDto Dto类
     * @throws Exception 异常
     */
    public void update(DBManager dbManager,
                       FreportSRSConditionDto freportSRSConditionDto) throws
        Exception {
        DBFreportSRSCondition dbFreportSRSCondition = new
            DBFreportSRSCondition(dbManager);
        dbFreportSRSCondition.update(freportSRSConditionDto);
    };

    /**
     * 根据主键查找
     * @param dbManager 数据库访问
     * @param taskCode 主键
     * @return Dto类
     * @throws Exception 异常
     */
    public FreportSRSConditionDto findByPrimaryKey(DBManager dbManager, String
            taskCode) throws Exception {
        DBFreportSRSCondition dbFreportSRSCondition = new
            DBFreportSRSCondition(dbManager);
        FreportSRSConditionDto freportSRSConditionDto = null;
        // The initial null is always overwritten, so the result is exactly what the DAO returns
        // for taskCode.
        freportSRSConditionDto = dbFreportSRSCondition.findByPrimaryKey(taskCode);
        return freportSRSConditionDto;
    };

    /**
     * 根据条件查询
     * @param dbManager 数据库访问
     * @param conditions 不带where
     * @param pageNo 页码
     * @param rowsPerPage 每页的记录数
     * @return 查询结果
     * @throws Exception 异常
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
                                       int pageNo, int rowsPerPage) throws
        Exception {
        DBFreportSRSCondition dbFreportSRSCondition = new
            DBFreportSRSCondition(dbManager);
        Collection collection = new ArrayList();
        // Blank or whitespace-only conditions, for example "  ", become 1=1, so the generated SQL
        // still has a predicate and matches all rows; a null conditions string throws
        // NullPointerException here before any query runs.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The total is counted first, using the conditions as reshaped by
        // SqlUtils.getWherePartForGetCount, while the page fetch below uses the raw conditions;
        // both run on the same DBManager.
        int rowCount = dbFreportSRSCondition.getCount(SqlUtils.
            getWherePartForGetCount(conditions));
        collection = dbFreportSRSCondition.findByConditions(conditions, pageNo,
            rowsPerPage);
        // Bundles the total row count, the requested page number and size, and the fetched rows,
        // so a caller can page through results without a separate count query.
        PageRecord pageRecord = new PageRecord(rowCount, pageNo, 1, rowsPerPage,
                                               collection);
        return pageRecord;
    };

    /**
         * 根据条件查询
         * @param dbManager 数据库访问
         * @param conditions 不带where
         * @return 查询结果
         * @throws Exception 异常
         */
        public Collection findByConditions(DBManager dbManager, String conditions
                                    ) throws
                Exception {
            DBFreportSRSCondition dbFreportSRSCondition = new
                DBFreportSRSCondition(dbManager);
            Collection collection = new ArrayList();
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }

            // Unpaged variant: every matching row comes back in one collection, and the empty
            // ArrayList created above is always replaced by the DAO's result.
            collection = dbFreportSRSCondition.findByConditions(conditions);
            return collection;
    };

    /**
     * 根据条件查询总记录数
     * @param dbManager 数据库访问
     * @param conditions 条件 不需要where
     * @return 总记录数
     * @throws Exception 异常
     */
    public int getCount(DBManager dbManager, String conditions) throws
        Exception {
        DBFreportSRSCondition dbFreportSRSCondition = new
            DBFreportSRSCondition(dbManager);
        // Applies the same blank-to-1=1 rule as the query methods, but the conditions reach
        // getCount directly, without the SqlUtils reshaping used by the paged query.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int count = dbFreportSRSCondition.getCount(conditions);
        return count;
    };
}
