/*
 * Thin business layer over DBPrpLcompensateReinsin for detail and verification queries on
 * compensation records. Each paged method runs a count query and a page query on the caller's
 * DBManager and wraps both results in a PageRecord.
 */
package com.sylarix.reins.reinsin.bl.action.domain;

import com.sylarix.reins.reinsin.resource.dtofactory.domain.DBPrpLcompensateReinsin;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * <p>Title: 分入理算书的BL类。</p>
 * 每个方法都在调用者的DBManager上新建DBPrpLcompensateReinsin，事务由调用者控制。
 */
public class BLPrpLcompensateReinsinAction {

    public BLPrpLcompensateReinsinAction() {
    }

    /**
     * 查询理算书明细的记录数
     */
    public int getDetailCount(DBManager dbManager, String conditions) throws Exception {
        return new DBPrpLcompensateReinsin(dbManager).getDetailCount(conditions);
    }

    /**
     * 分页查询理算书明细
     */
    public PageRecord findByDetailConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
        // The total comes from SqlUtils.getWherePartForGetCount(conditions), while the page rows
        // use the full conditions, so callers pass one condition string for both queries.
        DBPrpLcompensateReinsin dbPrpLcompensateReinsin = new DBPrpLcompensateReinsin(dbManager);
        int count = dbPrpLcompensateReinsin.getDetailCount(SqlUtils.getWherePartForGetCount(conditions));
        Collection result = dbPrpLcompensateReinsin.findByDetailConditions(conditions, pageNo, rowsPerPage);
        // count is the total across all pages; result is whatever findByDetailConditions returned
        // for pageNo.
        return new PageRecord(count, pageNo, 1, rowsPerPage, result);
    }

    /**
     * 查询待审核理算书的记录数
     */
    public int getCountCompensateVerify(DBManager dbManager, String conditions) throws Exception {
        return new DBPrpLcompensateReinsin(dbManager).getCountCompensateVerify(conditions);
    }

    /**
     * 分页查询待审核理算书
     */
    public PageRecord findByConditionsCompensateVerify(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
        // Same count-then-page sequence as findByDetailConditions, run against the verification
        // queries.
        DBPrpLcompensateReinsin dbPrpLcompensateReinsin = new DBPrpLcompensateReinsin(dbManager);
        int count = dbPrpLcompensateReinsin.getCountCompensateVerify(SqlUtils.getWherePartForGetCount(conditions));
        Collection result = dbPrpLcompensateReinsin.findByConditionsCompensateVerify(conditions, pageNo, rowsPerPage);
        return new PageRecord(count, pageNo, 1, rowsPerPage, result);
    }
}
