/*
 * Deletes PrpReinsNotion rows matching a condition by handing the caller's DBManager to a new
 * DBPrpReinsNotion. It does not begin or commit a transaction, so that is left to the caller.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.resource.dtofactory.domain.DBPrpReinsNotion;
import com.sylarix.sysframework.reference.DBManager;

/**
 * JavaBean Action 的BL类。
 */
public class BLPrpReinsNotionActionBase {

    public BLPrpReinsNotionActionBase() {
    }

    /**
     * 根据条件删除数据
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBPrpReinsNotion dbPrpReinsNotion = new DBPrpReinsNotion(dbManager);
        dbPrpReinsNotion.deleteByConditions(conditions);
    }
}
