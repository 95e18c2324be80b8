/*
 * Updates and queries PrpJreinsSubFee rows by creating a DBPrpJreinsSubFee on the DBManager the
 * caller supplies; each call builds a new data object and nothing is kept between calls.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsSubFee;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * JavaBean Action 的BL类。
 */
public class BLPrpJreinsSubFeeAction {

    public BLPrpJreinsSubFeeAction() {
    }

    /**
     * update方法。更新一条数据。
     */
    public void update(DBManager dbManager, PrpJreinsSubFeeDto dto) throws Exception {
        // The update runs on the caller's connection, so the caller decides whether it is
        // committed or rolled back.
        DBPrpJreinsSubFee dbPrpJreinsSubFee = new DBPrpJreinsSubFee(dbManager);
        dbPrpJreinsSubFee.update(dto);
    }

    /**
     * findByConditions方法。依据条件查询数据。
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBPrpJreinsSubFee dbPrpJreinsSubFee = new DBPrpJreinsSubFee(dbManager);
        return dbPrpJreinsSubFee.findByConditions(conditions);
    }
}
