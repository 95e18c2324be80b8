/*
 * Thin business layer over DBFloPersonLoss, keyed by a claim number together with a numeric
 * rCount. Each method makes a new DBFloPersonLoss on the caller's DBManager and forwards to it, so
 * nothing is kept between calls and one instance can be shared. Blank query conditions become
 * "1=1" before reaching the data object, so an empty filter selects every row.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FloPersonLossDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloPersonLoss;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Title: 个人险损失赔付表JAVABEAN BEAN</p>
 */
public class BLFloPersonLossActionBase {

	private static Logger logger = Logger
	.getLogger(BLFloPersonLossActionBase.class);
	
    public BLFloPersonLossActionBase() {
        super();
    }

    /**
     * 插入个人险损失赔付表数据
     */
    public void insert(DBManager dbManager, FloPersonLossDto dto) throws
            Exception {
        DBFloPersonLoss dbItem = new DBFloPersonLoss(dbManager);
        dbItem.insert(dto);
    }

    /**
     * 删除个人险损失赔付表指定的数据
     */
    public void delete(DBManager dbManager, String claimNo, double rCount) throws
            Exception {
        DBFloPersonLoss dbItem = new DBFloPersonLoss(dbManager);
        // The key is passed through unchanged to the data object, the same claimNo and rCount pair
        // that findByPrimaryKey takes.
        dbItem.delete(claimNo, rCount);
    }

    /**
     * 删除个人险损失赔付表指定条件的数据
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws
            Exception {
        DBFloPersonLoss dbItem = new DBFloPersonLoss(dbManager);
        dbItem.deleteByConditions(conditions);
    }

    /**
     * 更新个人险损失赔付表指定条件的数据
     */
    public void update(DBManager dbManager, FloPersonLossDto dto) throws
            Exception {
        DBFloPersonLoss dbItem = new DBFloPersonLoss(dbManager);
        dbItem.update(dto);
    }

    /**
     * 返回个人险损失赔付表指定键值的数据
     */
    public FloPersonLossDto findByPrimaryKey(DBManager dbManager, String claimNo,
                                   double rCount) throws Exception {
        DBFloPersonLoss dbItem = new DBFloPersonLoss(dbManager);
        FloPersonLossDto dto = null;
        dto = dbItem.findByPrimaryKey(claimNo, rCount);
        return (dto);
    }

    /**
     * 返回个人险损失赔付表指定条件的数据的个人险损失赔付表集合
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
                                       int curPage, int numsPerPage) throws
            Exception {
        DBFloPersonLoss dbItem = new DBFloPersonLoss(dbManager);
        Collection collection = new ArrayList();
        // A null conditions string throws NullPointerException from trim, while "" or all-space
        // input becomes "1=1".
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The count uses the where part SqlUtils derives from conditions and is taken before the
        // page is read, so both calls apply the same filter.
        int size = dbItem.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbItem.findByConditions(conditions, curPage, numsPerPage);
        // The PageRecord pairs that total with curPage, numsPerPage and the rows of the requested
        // page.
        PageRecord pageRecord = new PageRecord(size, curPage, 1, numsPerPage, collection);
        return pageRecord;
    }

    /**
     * 返回个人险损失赔付表指定条件的数据的个人险损失赔付表集合
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws
            Exception {
        DBFloPersonLoss dbItem = new DBFloPersonLoss(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // This overload skips the count and passes zero for both page arguments.
        collection = dbItem.findByConditions(conditions, 0, 0);
        return (collection);
    }
    /**
     * 返回个人险损失赔付表指定条件的数据的记录数
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFloPersonLoss dbItem = new DBFloPersonLoss(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Conditions go to getCount as given here, while the paged overload first runs them
        // through SqlUtils.
        int size = dbItem.getCount(conditions);
        return size;
    }
}
