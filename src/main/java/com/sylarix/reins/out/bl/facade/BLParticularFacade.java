/*
 * Wraps BLParticularAction for save, delete, lookup by particular number and existence checks.
 * Each call opens its own connection from the sysconst.REINS_JNDI setting and always closes it.
 * Writes run in a transaction that is committed on success and rolled back on any exception before
 * it is rethrown. Reads run without a transaction.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLParticularAction;
import com.sylarix.reins.out.dto.custom.ParticularsDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

/**
 * <p>Title: 再保结算主表</p>
 *
 * <p>Description: 再保结算主表</p>
 */
public class BLParticularFacade {

    public void save(ParticularsDto particularsDto) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        // The action call is committed as a single unit, so on any exception whatever it wrote
        // through this connection is rolled back together.
        dbManager.beginTransaction();
        try {
            new BLParticularAction().save(particularsDto, dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    public void delete(String particularNo) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLParticularAction().delete(particularNo, dbManager);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Exceptions from the lookup are rethrown as they are after the connection is closed, so
     * callers never receive a partial result.
     */
    public ParticularsDto findByPrimaryKey(String particularNo) throws SQLException,Exception {
        ParticularsDto particularsDto = null;
        DBManager dbManager = new DBManager();
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            particularsDto = new BLParticularAction().findByPrimaryKey(particularNo, dbManager);
        } catch (Exception ex) {
            throw ex;
        } finally {
            dbManager.close();
        }
        return particularsDto;
    }

    /**
     * Returns false only when the action reports no record; exceptions are rethrown rather than
     * turned into false.
     */
    public boolean isExist(String particularNo) throws SQLException,Exception {
        boolean ifExist = false;
        DBManager dbManager = new DBManager();
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            ifExist = new BLParticularAction().isExist(particularNo, dbManager);
        } catch (Exception ex) {
            throw ex;
        } finally {
            dbManager.close();
        }
        return ifExist;
    }


}
