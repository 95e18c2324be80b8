/*
 * Business-layer wrapper over the DBFeoReinsWflog accessor, keyed by enquiryNo and serialNo. Each
 * method wraps the caller's DBManager in a new DBFeoReinsWflog and passes one operation to it, so
 * no state lives in the class. Besides insert, delete, update, find and count, it exposes
 * getMaxSerialNo. Every condition-taking read, getMaxSerialNo included, maps a blank condition to
 * "1=1". The paged finder counts, fetches one page and returns a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoReinsWflogDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoReinsWflog;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class
        BLFeoReinsWflogActionBase {
    private static Logger logger = Logger.getLogger(BLFeoReinsWflogActionBase.class);

    /**
     * insert:根据dto插入记录
     *
     * @param dbManager dbManager的实例
     * @param feoReinsWflogDto FeoReinsWflogDto类型
     */
    public void insert(DBManager dbManager, FeoReinsWflogDto feoReinsWflogDto) throws Exception {
        // The accessor is created per call and not kept; calls share only what the passed
        // DBManager holds.
        DBFeoReinsWflog dbFeoReinsWflog = new DBFeoReinsWflog(dbManager);
        dbFeoReinsWflog.insert(feoReinsWflogDto);

    }

    /**
     * delete:根据主键删除记录
     *
     * @param dbManager dbManager的实例
     * @param enquiryNo 主键字段
     * @param serialNo 主键字段
     */
    public void delete(DBManager dbManager, String enquiryNo, int serialNo) throws Exception {
        DBFeoReinsWflog dbFeoReinsWflog = new DBFeoReinsWflog(dbManager);
        // Deletes one record by enquiryNo and serialNo; enquiryNo is passed on unchecked,
        // including null.
        dbFeoReinsWflog.delete(enquiryNo, serialNo);
    }

    /**
     * deleteByConditions:根据一定的条件删除记录
     *
     * @param dbManager dbManager的实例
     * @param conditions 条件sql字符串
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFeoReinsWflog dbFeoReinsWflog = new DBFeoReinsWflog(dbManager);
        // The condition reaches the accessor unchanged; an empty string is not rewritten to "1=1"
        // as it is in the read methods.
        dbFeoReinsWflog.deleteByConditions(conditions);
    }

    /**
     * update:根据dto更新所有字段
     *
     * @param dbManager dbManager的实例
     * @param feoReinsWflogDto FeoReinsWflogDto类型
     */
    public void update(DBManager dbManager, FeoReinsWflogDto feoReinsWflogDto) throws Exception {
        DBFeoReinsWflog dbFeoReinsWflog = new DBFeoReinsWflog(dbManager);
        dbFeoReinsWflog.update(feoReinsWflogDto);
    }

    /**
     * findByPrimaryKey:根据主键查询对象dto
     *
     * @param dbManager  dbManager的实例
     * @param enquiryNo 主键字段
     * @param serialNo 主键字段
     * @return FeoReinsWflogDto 满足主键的数据传输对象实例
     */
    public FeoReinsWflogDto findByPrimaryKey(DBManager dbManager, String enquiryNo, int serialNo) throws
            Exception {
        DBFeoReinsWflog dbFeoReinsWflog = new DBFeoReinsWflog(dbManager);
        FeoReinsWflogDto feoReinsWflogDto = null;

        // The accessor's result for this key is returned directly; the preceding null is always
        // replaced.
        feoReinsWflogDto = dbFeoReinsWflog.findByPrimaryKey(enquiryNo, serialNo);

        return feoReinsWflogDto;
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
        DBFeoReinsWflog dbFeoReinsWflog = new DBFeoReinsWflog(dbManager);
        Collection feoReinsWflogDtoList = new ArrayList();
        // Conditions that are empty after trim(), such as "   ", become "1=1"; a null condition
        // throws NullPointerException at trim().
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        //获取总记录数
        int totalCount = dbFeoReinsWflog.getCount(SqlUtils.getWherePartForGetCount(conditions));

        //获取查询结果的列表
        feoReinsWflogDtoList = dbFeoReinsWflog.findByConditions(conditions, pageNo, rowsPerPage);

        // Packs total, pageNo, the literal 1, rowsPerPage and the page rows into one PageRecord.
        PageRecord pageRecord = new PageRecord(totalCount, pageNo, 1, rowsPerPage, feoReinsWflogDtoList);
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
        DBFeoReinsWflog dbFeoReinsWflog = new DBFeoReinsWflog(dbManager);
        Collection feoReinsWflogDtoList = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Returns every matching row, unpaged; the ArrayList above is replaced by the accessor's
        // collection.
        feoReinsWflogDtoList = dbFeoReinsWflog.findByConditions(conditions);
        return feoReinsWflogDtoList;
    }

    /**
     * getCount:根据一定的条件查询符合条件的记录数
     *
     * @param dbManager dbManager的实例
     * @param conditions 条件sql字符
     * @return int
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFeoReinsWflog dbFeoReinsWflog = new DBFeoReinsWflog(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Counts with the condition as given, without the getWherePartForGetCount reduction used
        // in the paged finder.
        int totalCount = dbFeoReinsWflog.getCount(conditions);
        return totalCount;
    }

    /**
     * getMaxSerialNo:根据一定的条件查询符合条件的记录最大SerialNo值
     *
     * @param dbManager dbManager的实例
     * @param conditions 条件sql字符
     * @return int
     */
    public int getMaxSerialNo(DBManager dbManager, String conditions) throws Exception {
        DBFeoReinsWflog dbFeoReinsWflog = new DBFeoReinsWflog(dbManager);
        // Same blank-to-"1=1" rule as the other reads, so an empty condition asks for the largest
        // serialNo across the whole table.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The value returned is the maximum serialNo from the accessor, held in a variable named
        // totalCount; what comes back when no rows match is decided by DBFeoReinsWflog.
        int totalCount = dbFeoReinsWflog.getMaxSerialNo(conditions);
        return totalCount;
    }
}
