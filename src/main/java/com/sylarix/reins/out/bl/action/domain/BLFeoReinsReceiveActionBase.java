/*
 * Business-layer wrapper over the DBFeoReinsReceive accessor. A record is addressed by enquiryNo
 * plus the int serialNo. Each method creates a new accessor around the caller's DBManager and
 * passes a single call to it, so instances carry no per-call state. Finds and counts by condition
 * first map a blank condition to "1=1" so that every row matches. The paged finder then counts,
 * fetches one page, and returns both as a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoReinsReceiveDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoReinsReceive;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class
        BLFeoReinsReceiveActionBase {
    private static Logger logger = Logger.getLogger(BLFeoReinsReceiveActionBase.class);

    /**
     * insert:根据dto插入记录
     *
     * @param dbManager dbManager的实例
     * @param feoReinsReceiveDto FeoReinsReceiveDto类型
     */
    public void insert(DBManager dbManager, FeoReinsReceiveDto feoReinsReceiveDto) throws Exception {
        // A fresh accessor per call; the same DBManager passed to several methods is the only
        // thing those calls share.
        DBFeoReinsReceive dbFeoReinsReceive = new DBFeoReinsReceive(dbManager);
        dbFeoReinsReceive.insert(feoReinsReceiveDto);

    }

    /**
     * delete:根据主键删除记录
     *
     * @param dbManager dbManager的实例
     * @param enquiryNo 主键字段
     * @param serialNo 主键字段
     */
    public void delete(DBManager dbManager, String enquiryNo, int serialNo) throws Exception {
        DBFeoReinsReceive dbFeoReinsReceive = new DBFeoReinsReceive(dbManager);
        // enquiryNo may be null or blank and is passed on unchecked; serialNo, being an int,
        // always has a value.
        dbFeoReinsReceive.delete(enquiryNo, serialNo);
    }

    /**
     * deleteByConditions:根据一定的条件删除记录
     *
     * @param dbManager dbManager的实例
     * @param conditions 条件sql字符串
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFeoReinsReceive dbFeoReinsReceive = new DBFeoReinsReceive(dbManager);
        // The condition string is not normalised here, so an empty string is handed to the
        // accessor as it is, not as "1=1".
        dbFeoReinsReceive.deleteByConditions(conditions);
    }

    /**
     * update:根据dto更新所有字段
     *
     * @param dbManager dbManager的实例
     * @param feoReinsReceiveDto FeoReinsReceiveDto类型
     */
    public void update(DBManager dbManager, FeoReinsReceiveDto feoReinsReceiveDto) throws Exception {
        DBFeoReinsReceive dbFeoReinsReceive = new DBFeoReinsReceive(dbManager);
        dbFeoReinsReceive.update(feoReinsReceiveDto);
    }

    /**
     * findByPrimaryKey:根据主键查询对象dto
     *
     * @param dbManager  dbManager的实例
     * @param enquiryNo 主键字段
     * @param serialNo 主键字段
     * @return FeoReinsReceiveDto 满足主键的数据传输对象实例
     */
    public FeoReinsReceiveDto findByPrimaryKey(DBManager dbManager, String enquiryNo, int serialNo) throws
            Exception {
        DBFeoReinsReceive dbFeoReinsReceive = new DBFeoReinsReceive(dbManager);
        FeoReinsReceiveDto feoReinsReceiveDto = null;

        // Whatever the accessor returns for this key is returned to the caller; the initial null
        // is always overwritten.
        feoReinsReceiveDto = dbFeoReinsReceive.findByPrimaryKey(enquiryNo, serialNo);

        return feoReinsReceiveDto;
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
        DBFeoReinsReceive dbFeoReinsReceive = new DBFeoReinsReceive(dbManager);
        Collection feoReinsReceiveDtoList = new ArrayList();
        // "" and whitespace-only strings become "1=1" after trim(); passing null throws
        // NullPointerException here.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        //获取总记录数
        int totalCount = dbFeoReinsReceive.getCount(SqlUtils.getWherePartForGetCount(conditions));

        //获取查询结果的列表
        feoReinsReceiveDtoList = dbFeoReinsReceive.findByConditions(conditions, pageNo, rowsPerPage);

        // The literal 1 is passed to PageRecord between pageNo and rowsPerPage; pageNo and
        // rowsPerPage reach it unchecked.
        PageRecord pageRecord = new PageRecord(totalCount, pageNo, 1, rowsPerPage, feoReinsReceiveDtoList);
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
        DBFeoReinsReceive dbFeoReinsReceive = new DBFeoReinsReceive(dbManager);
        Collection feoReinsReceiveDtoList = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Unpaged lookup: the accessor's full result collection replaces the empty ArrayList
        // created above.
        feoReinsReceiveDtoList = dbFeoReinsReceive.findByConditions(conditions);
        return feoReinsReceiveDtoList;
    }

    /**
     * getCount:根据一定的条件查询符合条件的记录数
     *
     * @param dbManager dbManager的实例
     * @param conditions 条件sql字符
     * @return int
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFeoReinsReceive dbFeoReinsReceive = new DBFeoReinsReceive(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The count here uses the raw condition, not the getWherePartForGetCount form used by the
        // paged finder.
        int totalCount = dbFeoReinsReceive.getCount(conditions);
        return totalCount;
    }
}
