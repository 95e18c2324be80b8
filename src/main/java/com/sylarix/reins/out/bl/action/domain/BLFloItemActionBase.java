/*
 * Thin business layer over the DBFloItem data object, keyed by a claim number plus a numeric fee
 * number. Every method builds a fresh DBFloItem on the caller's DBManager and delegates to it, so
 * the class keeps no state between calls and the caller owns the DBManager. The query methods
 * replace blank conditions with "1=1", so the data layer always gets a where clause that matches
 * every row when no filter is given.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FloItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloItem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFloItemActionBase {

	private static Logger logger = Logger.getLogger(BLFloItemActionBase.class);

    public BLFloItemActionBase() {
        super();
    }

    /**
     *插入分保分出费用保单险种表数据
     */
    public void insert(DBManager dbManager, FloItemDto dto) throws Exception {
        DBFloItem dbItem = new DBFloItem(dbManager);
        dbItem.insert(dto);
    }

    /**
     *删除分保分出费用保单险种表指定的数据
     */
    public void delete(DBManager dbManager, String claimNo, double FeeNo) throws
            Exception {
        DBFloItem dbItem = new DBFloItem(dbManager);
        dbItem.delete(claimNo, FeeNo);
    }

    /**
     *删除分保分出费用保单险种表指定条件的数据
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws
            Exception {
        DBFloItem dbItem = new DBFloItem(dbManager);
        dbItem.deleteByConditions(conditions);
    }

    /**
     *更新分保分出费用保单险种表指定条件的数据
     */
    public void update(DBManager dbManager, FloItemDto dto) throws Exception {
        DBFloItem dbItem = new DBFloItem(dbManager);
        dbItem.update(dto);
    }

    /**
     *返回分保分出费用保单险种表指定键值的数据
     */
    public FloItemDto findByPrimaryKey(DBManager dbManager, String claimNo,
                                   double feeNo) throws Exception {
        DBFloItem dbItem = new DBFloItem(dbManager);
        FloItemDto dto = null;
        dto = dbItem.findByPrimaryKey(claimNo, feeNo);
        return (dto);
    }

    /**
     *返回分保分出费用保单险种表指定条件的数据的保单险种表集合
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
                                       int curPage, int numsPerPage) throws
            Exception {
        DBFloItem dbItem = new DBFloItem(dbManager);
        Collection collection = new ArrayList();
        // A null conditions string throws NullPointerException here, while an empty or all-blank
        // one such as "  " becomes "1=1".
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The total is counted before the page is fetched, from the where part that SqlUtils
        // derives from the same conditions, so both numbers come from one filter.
        int size = dbItem.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbItem.findByConditions(conditions, curPage, numsPerPage);
        // The count covers every matching row while collection holds the requested page, and both
        // go into the PageRecord together with curPage and numsPerPage.
        PageRecord pageRecord = new PageRecord(size, curPage, 1, numsPerPage, collection);
        return pageRecord;
    }

    /**
     *返回分保分出费用保单险种表指定条件的数据的保单险种表集合
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws
            Exception {
        DBFloItem dbItem = new DBFloItem(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Unlike the paged overload, no count is taken and zero is passed for both page arguments
        // to the data layer.
        collection = dbItem.findByConditions(conditions, 0, 0);
        return (collection);
    }

    /**
     *返回分保分出费用保单险种表指定条件的数据的记录数
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFloItem dbItem = new DBFloItem(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Here the conditions go to getCount as given, without the SqlUtils step that the paged
        // query applies.
        int size = dbItem.getCount(conditions);
        return size;
    }

}
