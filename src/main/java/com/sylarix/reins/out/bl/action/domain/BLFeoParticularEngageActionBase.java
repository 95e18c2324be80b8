/*
 * Business-layer wrapper over the DBFeoParticularEngage data accessor. Each public method takes
 * the caller's DBManager, wraps it in a new DBFeoParticularEngage, and passes one operation to it,
 * so the class keeps no state between calls. Single records are addressed by the three-part key
 * particularNo, serialNo and lineNo. Bulk deletes, finds and counts take a SQL condition string
 * built by the caller. The query methods turn a blank condition into "1=1" so that it matches
 * every row; the paged finder counts first, then fetches one page, and returns both in a
 * PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoParticularEngageDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoParticularEngage;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class
        BLFeoParticularEngageActionBase {
    private static Logger logger = Logger.getLogger(BLFeoParticularEngageActionBase.class);

    /**
     * insert:根据dto插入记录
     *
     * @param dbManager dbManager的实例
     * @param feoParticularEngageDto FeoParticularEngageDto类型
     */
    public void insert(DBManager dbManager, FeoParticularEngageDto feoParticularEngageDto) throws Exception {
        // A new accessor is made on each call and dropped afterwards; the only context shared
        // across calls is whatever the passed DBManager holds.
        DBFeoParticularEngage dbFeoParticularEngage = new DBFeoParticularEngage(dbManager);
        dbFeoParticularEngage.insert(feoParticularEngageDto);

    }

    /**
     * delete:根据主键删除记录
     *
     * @param dbManager dbManager的实例
     * @param particularNo 主键字段
     * @param serialNo 主键字段
     * @param lineNo 主键字段
     */
    public void delete(DBManager dbManager, String particularNo, int serialNo, int lineNo) throws Exception {
        DBFeoParticularEngage dbFeoParticularEngage = new DBFeoParticularEngage(dbManager);
        dbFeoParticularEngage.delete(particularNo, serialNo, lineNo);
    }

    /**
     * deleteByConditions:根据一定的条件删除记录
     *
     * @param dbManager dbManager的实例
     * @param conditions 条件sql字符串
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFeoParticularEngage dbFeoParticularEngage = new DBFeoParticularEngage(dbManager);
        // The condition goes to the accessor unchanged: unlike the query methods, a blank string
        // is not replaced with "1=1" here, so how it is handled is up to DBFeoParticularEngage.
        dbFeoParticularEngage.deleteByConditions(conditions);
    }

    /**
     * update:根据dto更新所有字段
     *
     * @param dbManager dbManager的实例
     * @param feoParticularEngageDto FeoParticularEngageDto类型
     */
    public void update(DBManager dbManager, FeoParticularEngageDto feoParticularEngageDto) throws Exception {
        DBFeoParticularEngage dbFeoParticularEngage = new DBFeoParticularEngage(dbManager);
        dbFeoParticularEngage.update(feoParticularEngageDto);
    }

    /**
     * findByPrimaryKey:根据主键查询对象dto
     *
     * @param dbManager  dbManager的实例
     * @param particularNo 主键字段
     * @param serialNo 主键字段
     * @param lineNo 主键字段
     * @return FeoParticularEngageDto 满足主键的数据传输对象实例
     */
    public FeoParticularEngageDto findByPrimaryKey(DBManager dbManager, String particularNo, int serialNo, int lineNo) throws
            Exception {
        DBFeoParticularEngage dbFeoParticularEngage = new DBFeoParticularEngage(dbManager);
        FeoParticularEngageDto feoParticularEngageDto = null;

        // The accessor's result is returned as it is; the null assigned just above is always
        // overwritten by this call.
        feoParticularEngageDto = dbFeoParticularEngage.findByPrimaryKey(particularNo, serialNo, lineNo);

        return feoParticularEngageDto;
    }

    /**
     * findByConditions:根据一定的条件查询多个dto
     *
     * @param dbManager dbManager的实例
     * @param conditions 条件sql字符串
     * @return PageRecord
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws
            Exception {
        DBFeoParticularEngage dbFeoParticularEngage = new DBFeoParticularEngage(dbManager);
        Collection feoParticularEngageDtoList = new ArrayList();
        // trim() makes whitespace-only input count as empty, so "" and "   " both become "1=1"; a
        // null condition throws NullPointerException here, before any database call.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        //获取总记录数
        int totalCount = dbFeoParticularEngage.getCount(SqlUtils.getWherePartForGetCount(conditions));

        //获取查询结果的列表
        feoParticularEngageDtoList = dbFeoParticularEngage.findByConditions(conditions, pageNo, rowsPerPage);

        // PageRecord gets the total from the count, the requested pageNo, the literal 1,
        // rowsPerPage and the fetched rows; pageNo and rowsPerPage are passed on without any
        // check, so a value such as 0 reaches both the accessor and PageRecord.
        PageRecord pageRecord = new PageRecord(totalCount, pageNo, 1, rowsPerPage, feoParticularEngageDtoList);
        return pageRecord;
    }

    /**
     * findByConditions:根据一定的条件查询多个dto
     *
     * @param dbManager dbManager的实例
     * @param conditions 条件sql字符串
     * @return Collection
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFeoParticularEngage dbFeoParticularEngage = new DBFeoParticularEngage(dbManager);
        Collection feoParticularEngageDtoList = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // No paging here: every matching row comes back, and the ArrayList created above is
        // replaced by the accessor's collection.
        feoParticularEngageDtoList = dbFeoParticularEngage.findByConditions(conditions);
        return feoParticularEngageDtoList;
    }

    /**
     * getCount:根据一定的条件查询符合条件的记录数
     *
     * @param dbManager dbManager的实例
     * @param conditions 条件sql字符
     * @return int
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFeoParticularEngage dbFeoParticularEngage = new DBFeoParticularEngage(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The condition is counted as it is, without the getWherePartForGetCount step that the
        // paged finder uses.
        int totalCount = dbFeoParticularEngage.getCount(conditions);
        return totalCount;
    }
}
