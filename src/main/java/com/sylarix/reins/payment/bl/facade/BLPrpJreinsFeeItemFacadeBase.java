/*
 * Reads PrpJreinsFeeItem data with one short-lived connection per call: each method opens a
 * DBManager on sysconst.REINS_JNDI, delegates to the matching BLPrpJreinsFeeItemAction method and
 * closes the connection in finally.
 */
package com.sylarix.reins.payment.bl.facade;

import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeItemAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是PrpJreinsFeeItem的业务对象Facade基类
 */
public class BLPrpJreinsFeeItemFacadeBase {

    public BLPrpJreinsFeeItemFacadeBase() {
    }

    /**
     * 查询满足条件的记录数
     */
    public int getCount(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // A new action object is made per call, so nothing is kept between calls.
            return new BLPrpJreinsFeeItemAction().getCount(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 调用BLPrpJreinsFeeItemAction.findByConditixonsUnionJreinsFee
     */
    public Collection findByConditixonsUnionJreinsFee(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // conditions is handed to the action unchanged, and the collection is returned after
            // finally has closed the connection.
            return new BLPrpJreinsFeeItemAction().findByConditixonsUnionJreinsFee(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 调用BLPrpJreinsFeeItemAction.findByConditixonsUseJreinsSubFee
     */
    public Collection findByConditixonsUseJreinsSubFee(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Follows the same open, delegate and close pattern, using the
            // findByConditixonsUseJreinsSubFee query.
            return new BLPrpJreinsFeeItemAction().findByConditixonsUseJreinsSubFee(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }
}
