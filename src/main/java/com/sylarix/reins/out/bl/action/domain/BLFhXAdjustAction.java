/*
 * Thin layer over DBFhXAdjust for the FhXAdjust table. Each call builds a new DBFhXAdjust on the
 * caller's DBManager and forwards the work, keeping no state.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXAdjust;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务逻辑层：FhXAdjust表的业务操作。
 */
public class BLFhXAdjustAction {

    public BLFhXAdjustAction() {
    }

    /**
     * 新增多条记录
     */
    public void insertAll(DBManager dbManager, Collection collection) throws Exception {
        new DBFhXAdjust(dbManager).insertAll(collection);
    }

    /**
     * 按条件删除记录
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        // conditions is forwarded unchanged, with no empty-string substitution.
        new DBFhXAdjust(dbManager).deleteByConditions(conditions);
    }

    /**
     * 按条件查询全部记录，空条件查全部
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        // Blank conditions become 1=1; a null conditions throws NullPointerException.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        return new DBFhXAdjust(dbManager).findByConditions(conditions);
    }
}
