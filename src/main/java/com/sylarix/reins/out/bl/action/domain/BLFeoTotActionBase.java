/*
 * Business-layer wrapper over the DBFeoTot accessor, with records keyed by enquiryNo and
 * sCurrency. Each method builds a new DBFeoTot around the caller's DBManager and passes exactly
 * one call to it. Condition-based reads map a blank condition to "1=1". The paged finder combines
 * a count and a one-page fetch into a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoTotDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoTot;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class
        BLFeoTotActionBase {
    private static Logger logger = Logger.getLogger(BLFeoTotActionBase.class);

    /**
     * insert:根据dto插入记录
     *
     * @param dbManager dbManager的实例
     * @param feoTotDto FeoTotDto类型
     */
    public void insert(DBManager dbManager, FeoTotDto feoTotDto) throws Exception {
        DBFeoTot dbFeoTot = new DBFeoTot(dbManager);
        // The accessor lives only for this call; nothing is cached between calls.
        dbFeoTot.insert(feoTotDto);

    }

    /**
     * delete:根据主键删除记录
     *
     * @param dbManager dbManager的实例
     * @param enquiryNo 主键字段
     * @param sCurrency 主键字段
     */
    public void delete(DBManager dbManager, String enquiryNo, String sCurrency) throws Exception {
        DBFeoTot dbFeoTot = new DBFeoTot(dbManager);
        // Both string key parts are passed on without checks, so null values reach the accessor.
        dbFeoTot.delete(enquiryNo, sCurrency);
    }

    /**
     * deleteByConditions:根据一定的条件删除记录
     *
     * @param dbManager dbManager的实例
     * @param conditions 条件sql字符串
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFeoTot dbFeoTot = new DBFeoTot(dbManager);
        // Unlike the reads, a blank condition is not replaced with "1=1" before deleting.
        dbFeoTot.deleteByConditions(conditions);
    }

    /**
     * update:根据dto更新所有字段
     *
     * @param dbManager dbManager的实例
     * @param feoTotDto FeoTotDto类型
     */
    public void update(DBManager dbManager, FeoTotDto feoTotDto) throws Exception {
        DBFeoTot dbFeoTot = new DBFeoTot(dbManager);
        dbFeoTot.update(feoTotDto);
    }

    /**
     * findByPrimaryKey:根据主键查询对象dto
     *
     * @param dbManager  dbManager的实例
     * @param enquiryNo 主键字段
     * @param sCurrency 主键字段
     * @return FeoTotDto 满足主键的数据传输对象实例
     */
    public FeoTotDto findByPrimaryKey(DBManager dbManager, String enquiryNo, String sCurrency) throws
            Exception {
        DBFeoTot dbFeoTot = new DBFeoTot(dbManager);
        FeoTotDto feoTotDto = null;

        // Returns the accessor's result for this key; the null set before it is always
        // overwritten.
        feoTotDto = dbFeoTot.findByPrimaryKey(enquiryNo, sCurrency);

        return feoTotDto;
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
        DBFeoTot dbFeoTot = new DBFeoTot(dbManager);
        Collection feoTotDtoList = new ArrayList();
        // Whitespace-only or empty input becomes "1=1"; null fails with NullPointerException at
        // trim().
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        //获取总记录数
        int totalCount = dbFeoTot.getCount(SqlUtils.getWherePartForGetCount(conditions));

        //获取查询结果的列表
        feoTotDtoList = dbFeoTot.findByConditions(conditions, pageNo, rowsPerPage);

        // The arguments are total, pageNo, the literal 1, rowsPerPage and the page rows, passed
        // unchecked.
        PageRecord pageRecord = new PageRecord(totalCount, pageNo, 1, rowsPerPage, feoTotDtoList);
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
        DBFeoTot dbFeoTot = new DBFeoTot(dbManager);
        Collection feoTotDtoList = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Unpaged: all matching rows are returned, replacing the empty ArrayList created above.
        feoTotDtoList = dbFeoTot.findByConditions(conditions);
        return feoTotDtoList;
    }

    /**
     * getCount:根据一定的条件查询符合条件的记录数
     *
     * @param dbManager dbManager的实例
     * @param conditions 条件sql字符
     * @return int
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFeoTot dbFeoTot = new DBFeoTot(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Counts with the raw condition, not with the getWherePartForGetCount form.
        int totalCount = dbFeoTot.getCount(conditions);
        return totalCount;
    }
}
