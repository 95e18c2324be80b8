/*
 * Stores a batch of FhXAdjustCalRisk records through a new DBFhXAdjustCalRisk bound to the
 * caller's DBManager; opening, committing and closing that connection is left to the caller.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXAdjustCalRisk;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务逻辑层：FhXAdjustCalRisk表的业务操作。
 */
public class BLFhXAdjustCalRiskAction {

    public BLFhXAdjustCalRiskAction() {
    }

    /**
     * 新增多条记录
     */
    public void insertAll(DBManager dbManager, Collection collection) throws Exception {
        new DBFhXAdjustCalRisk(dbManager).insertAll(collection);
    }
}
