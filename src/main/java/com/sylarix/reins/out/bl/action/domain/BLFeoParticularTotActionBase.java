/*
 * Business-layer wrapper over the DBFeoParticularTot accessor. Every method builds a fresh
 * DBFeoParticularTot from the caller's DBManager and passes exactly one operation to it, so no
 * state is held in the class. Single records are keyed by particularNo together with sCurrency,
 * both strings. Condition-based finds and counts turn a blank condition into "1=1" to match all
 * rows. The paged finder runs a count, then a page fetch, and combines the two into a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoParticularTotDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoParticularTot;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class
        BLFeoParticularTotActionBase {
    private static Logger logger = Logger.getLogger(BLFeoParticularTotActionBase.class);

    /**
     * insert:根据dto插入记录
     *
     * @param dbManager dbManager的实例
     * @param feoParticularTotDto FeoParticularTotDto类型
     */
    public void insert(DBManager dbManager, FeoParticularTotDto feoParticularTotDto) throws Exception {
        // The accessor exists only for this call; any connection or context comes from the
        // DBManager the caller passes in.
        DBFeoParticularTot dbFeoParticularTot = new DBFeoParticularTot(dbManager);
        dbFeoParticularTot.insert(feoParticularTotDto);

    }

    /**
     * delete:根据主键删除记录
     *
     * @param dbManager dbManager的实例
     * @param particularNo 主键字段
     * @param sCurrency 主键字段
     */
    public void delete(DBManager dbManager, String particularNo, String sCurrency) throws Exception {
        DBFeoParticularTot dbFeoParticularTot = new DBFeoParticularTot(dbManager);
        // Both key parts are strings and are handed over unchecked, so null or blank values go
        // straight to the accessor.
        dbFeoParticularTot.delete(particularNo, sCurrency);
    }

    /**
     * deleteByConditions:根据一定的条件删除记录
     *
     * @param dbManager dbManager的实例
     * @param conditions 条件sql字符串
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFeoParticularTot dbFeoParticularTot = new DBFeoParticularTot(dbManager);
        // No blank-to-"1=1" rewrite happens before deleting; the condition text reaches
        // DBFeoParticularTot exactly as the caller built it.
        dbFeoParticularTot.deleteByConditions(conditions);
    }

    /**
     * update:根据dto更新所有字段
     *
     * @param dbManager dbManager的实例
     * @param feoParticularTotDto FeoParticularTotDto类型
     */
    public void update(DBManager dbManager, FeoParticularTotDto feoParticularTotDto) throws Exception {
        DBFeoParticularTot dbFeoParticularTot = new DBFeoParticularTot(dbManager);
        dbFeoParticularTot.update(feoParticularTotDto);
    }

    /**
     * findByPrimaryKey:根据主键查询对象dto
     *
     * @param dbManager  dbManager的实例
     * @param particularNo 主键字段
     * @param sCurrency 主键字段
     * @return FeoParticularTotDto 满足主键的数据传输对象实例
     */
    public FeoParticularTotDto findByPrimaryKey(DBManager dbManager, String particularNo, String sCurrency) throws
            Exception {
        DBFeoParticularTot dbFeoParticularTot = new DBFeoParticularTot(dbManager);
        FeoParticularTotDto feoParticularTotDto = null;

        // Returns the accessor's result directly; the earlier null is only an initial value that
        // this assignment always replaces.
        feoParticularTotDto = dbFeoParticularTot.findByPrimaryKey(particularNo, sCurrency);

        return feoParticularTotDto;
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
        DBFeoParticularTot dbFeoParticularTot = new DBFeoParticularTot(dbManager);
        Collection feoParticularTotDtoList = new ArrayList();
        // Empty or whitespace-only conditions, e.g. "  ", become "1=1"; a null condition fails
        // with NullPointerException on trim() before the accessor is used.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        //获取总记录数
        int totalCount = dbFeoParticularTot.getCount(SqlUtils.getWherePartForGetCount(conditions));

        //获取查询结果的列表
        feoParticularTotDtoList = dbFeoParticularTot.findByConditions(conditions, pageNo, rowsPerPage);

        // PageRecord is built from the total count, pageNo, the literal 1, rowsPerPage and the
        // rows of the current page, in that order.
        PageRecord pageRecord = new PageRecord(totalCount, pageNo, 1, rowsPerPage, feoParticularTotDtoList);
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
        DBFeoParticularTot dbFeoParticularTot = new DBFeoParticularTot(dbManager);
        Collection feoParticularTotDtoList = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Returns all matching rows with no paging; the ArrayList made above is discarded in
        // favour of the accessor's collection.
        feoParticularTotDtoList = dbFeoParticularTot.findByConditions(conditions);
        return feoParticularTotDtoList;
    }

    /**
     * getCount:根据一定的条件查询符合条件的记录数
     *
     * @param dbManager dbManager的实例
     * @param conditions 条件sql字符
     * @return int
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFeoParticularTot dbFeoParticularTot = new DBFeoParticularTot(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Counts with the condition passed straight through, unlike the paged finder, which
        // reduces it with getWherePartForGetCount first.
        int totalCount = dbFeoParticularTot.getCount(conditions);
        return totalCount;
    }
}
