/*
 * Queries and updates PrpJreinsSubFeeItem rows through a DBPrpJreinsSubFeeItem created per call on
 * the caller's DBManager; the connection and its transaction belong to the caller.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsSubFeeItem;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * JavaBean Action 的BL类。
 */
public class BLPrpJreinsSubFeeItemAction {

    public BLPrpJreinsSubFeeItemAction() {
    }

    /**
     * 按账号合并费用细目档的费用，查询全部记录
     */
    public Collection queryReinsFeeCollections(DBManager dbManager, String conditions) throws Exception {
        DBPrpJreinsSubFeeItem dbPrpJreinsSubFeeItem = new DBPrpJreinsSubFeeItem(dbManager);
        // Both trailing arguments are fixed at 0, so callers of this method cannot choose them;
        // conditions is passed through unchanged.
        return dbPrpJreinsSubFeeItem.queryReinsFeeCollections(conditions, 0, 0);
    }

    /**
     * update方法。更新一条数据。
     */
    public void update(DBManager dbManager, PrpJreinsSubFeeItemDto dto) throws Exception {
        DBPrpJreinsSubFeeItem dbPrpJreinsSubFeeItem = new DBPrpJreinsSubFeeItem(dbManager);
        dbPrpJreinsSubFeeItem.update(dto);
    }
}
