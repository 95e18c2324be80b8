/*
 * Runs queries and updates on PrpJreinsPayment rows through a DBPrpJreinsPayment built on the
 * caller's DBManager. The class holds no state, and opening, committing and closing the connection
 * stay with the caller.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsPaymentDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsPayment;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * JavaBean Action 的BL类。
 */
public class BLPrpJreinsPaymentActionBase {

    public BLPrpJreinsPaymentActionBase() {
    }

    /**
     * findByConditions方法。依据条件查询数据。
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        // The conditions text is passed to the data object unchanged, so its content is the
        // caller's responsibility.
        DBPrpJreinsPayment dbPrpJreinsPayment = new DBPrpJreinsPayment(dbManager);
        return dbPrpJreinsPayment.findByConditions(conditions);
    }

    /**
     * update方法。更新一条数据。
     */
    public void update(DBManager dbManager, PrpJreinsPaymentDto dto) throws Exception {
        DBPrpJreinsPayment dbPrpJreinsPayment = new DBPrpJreinsPayment(dbManager);
        dbPrpJreinsPayment.update(dto);
    }
}
