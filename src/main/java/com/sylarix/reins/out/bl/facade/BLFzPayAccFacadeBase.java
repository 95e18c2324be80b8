/*
 * Lists, pages, fetches by key and deletes FzPayAcc records through BLFzPayAccAction. The facade
 * has no fields, so every method stands alone: it creates a DBManager, opens it on the
 * sysconst.REINS_JNDI data source, calls one action method and closes the connection. Only
 * deleteByConditions runs inside a transaction.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFzPayAccAction;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：FzPayAcc。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFzPayAccFacadeBase {

    /**
     * Unpaged form. The overload below takes pageNo and rowsPerPage and returns a PageRecord
     * instead of a collection.
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFzPayAccAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Every row matched by conditions is deleted under one commit. The conditions text is not
     * checked here.
     */
    public void deleteByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFzPayAccAction().deleteByConditions(dbManager, conditions);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Paging values reach the action unchecked.
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFzPayAccAction().findByConditions(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    /**
     * payAccNo is the whole key handed to the action. The action decides what is returned for a
     * missing key.
     */
    public FzPayAccDto findByPrimaryKey(String payAccNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFzPayAccAction().findByPrimaryKey(dbManager, payAccNo);
        } finally {
            dbManager.close();
        }
    }
}
