/*
 * Stores a batch of FhXAdjustCal records by handing the collection to a new DBFhXAdjustCal bound
 * to the caller's DBManager, so the caller owns the connection and any transaction around the
 * insert.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXAdjustCal;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务逻辑层：FhXAdjustCal表的业务操作。
 */
public class BLFhXAdjustCalAction {

    public BLFhXAdjustCalAction() {
    }

    /**
     * 新增多条记录
     */
    public void insertAll(DBManager dbManager, Collection collection) throws Exception {
        new DBFhXAdjustCal(dbManager).insertAll(collection);
    }
}
