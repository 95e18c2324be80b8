/*
 * Thin business layer over the DBFloPay data object for the bill table, keyed by a single PayNo
 * string. Every method creates a fresh DBFloPay on the DBManager the caller passes, so no state is
 * held between calls. Query methods turn blank conditions into "1=1" before handing them on.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FloPayDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloPay;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFloPayActionBase {

	private static Logger logger = Logger.getLogger(BLFloPayActionBase.class);

    public BLFloPayActionBase() {
        super();
    }

    /**
     *插入账单表数据
     */
    public void insert(DBManager dbManager, FloPayDto dto) throws Exception {
        DBFloPay dbFloPay = new DBFloPay(dbManager);
        dbFloPay.insert(dto);
    }

    /**
     *删除账单表指定的数据
     */
    public void delete(DBManager dbManager, String PayNo) throws Exception {
        DBFloPay dbFloPay = new DBFloPay(dbManager);
        dbFloPay.delete(PayNo);
    }

    /**
     *删除账单表指定条件的数据
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws
            Exception {
        DBFloPay dbFloPay = new DBFloPay(dbManager);
        dbFloPay.deleteByConditions(conditions);
    }

    /**
     *更新账单表指定条件的数据
     */
    public void update(DBManager dbManager, FloPayDto dto) throws Exception {
        DBFloPay dbFloPay = new DBFloPay(dbManager);
        dbFloPay.update(dto);
    }

    /**
     *返回账单表指定键值的数据
     */
    public FloPayDto findByPrimaryKey(DBManager dbManager, String PayNo) throws
            Exception {
        DBFloPay dbFloPay = new DBFloPay(dbManager);
        FloPayDto dto = null;
        dto = dbFloPay.findByPrimaryKey(PayNo);
        return (dto);
    }

    /**
     *返回账单表指定条件的数据的账单表集合
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
                                       int curPage, int numsPerPage) throws
            Exception {
        DBFloPay dbFloPay = new DBFloPay(dbManager);
        Collection collection = new ArrayList();
        // A null conditions string fails here with NullPointerException; a blank one such as " "
        // becomes "1=1" and matches every row.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The total match count comes from the where part SqlUtils derives from conditions and is
        // taken before the page rows are read.
        int size = dbFloPay.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFloPay.findByConditions(conditions, curPage, numsPerPage);
        // The PageRecord carries that total with curPage and numsPerPage alongside the rows of the
        // requested page.
        PageRecord pageRecord = new PageRecord(size, curPage, 1, numsPerPage, collection);
        return pageRecord;
    }

    /**
     *返回账单表指定条件的数据的账单表集合
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws
            Exception {
        DBFloPay dbFloPay = new DBFloPay(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // No count is run here and zero is passed for both page arguments, unlike the paged
        // overload.
        collection = dbFloPay.findByConditions(conditions, 0, 0);
        return (collection);
    }
    /**
     *返回账单表指定条件的数据的记录数
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFloPay dbFloPay = new DBFloPay(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The raw conditions reach getCount directly, with no SqlUtils step as in the paged query.
        int size = dbFloPay.getCount(conditions);
        return size;
    }

}
