/*
 * Reads, sums and deletes FhxComShare records through BLFhxComShareAction. Every method builds its
 * own DBManager and action, so no state is shared and callers may use the methods in any order.
 * Because two calls never share a transaction, a getMaxSerialNo read and a later write by the
 * caller are not atomic together.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhxComShareAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade类：FhxComShare。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFhxComShareFacade {

    /**
     * Every row matched by conditions is deleted under a single commit. The condition string is
     * forwarded as given and is not checked here.
     */
    public void deleteByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhxComShareAction().deleteByConditions(dbManager, conditions);
            dbManager.commitTransaction();
        } catch (Exception e) {
            // This catch also covers a failure in open or beginTransaction, so rollbackTransaction
            // is called then too. If rollbackTransaction itself throws, that exception propagates
            // in place of e, and close still runs.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Unpaged query: the action's whole result collection is obtained before the connection
     * closes, so anything that needs the connection must happen inside the action.
     */
    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhxComShareAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Handles conditions the same way as findByConditions, but routes them to the action's
     * findByConditionsOnName query. The overload below adds paging.
     */
    public Collection findByConditionsOnName(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhxComShareAction().findByConditionsOnName(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Paged form of findByConditionsOnName. pageNo and rowsPerPage are forwarded untouched.
     */
    public PageRecord findByConditionsOnName(String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhxComShareAction().findByConditionsOnName(dbManager, conditions, pageNo, rowsPerPage);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Returns the action's highest serial number for treaty_no as an int. The connection is closed
     * before the caller sees the value, so any next number built from it is not reserved by this
     * call.
     */
    public int getMaxSerialNo(String treaty_no) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhxComShareAction().getMaxSerialNo(dbManager, treaty_no);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Returns the action's sum for the rows matched by conditions as a double. The action decides
     * which value is summed and what an empty match yields.
     */
    public double getSumValue(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhxComShareAction().getSumValue(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }
}
