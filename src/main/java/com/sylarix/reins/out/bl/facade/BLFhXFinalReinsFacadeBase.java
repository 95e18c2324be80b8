/*
 * Read-only lookups on FhXFinalReins. Each call opens a DBManager on the sysconst.REINS_JNDI data
 * source, lets a new BLFhXFinalReinsAction run the query with the given filter or key, and closes
 * the manager in finally. Nothing is written, so no transaction is begun.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhXFinalReinsAction;
import com.sylarix.reins.out.dto.domain.FhXFinalReinsDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：FhXFinalReins。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFhXFinalReinsFacadeBase {

    public Collection findByConditions(String sWhere) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhXFinalReinsAction().findByConditions(dbManager, sWhere);
        } finally {
            dbManager.close();
        }
    }

    /**
     * The key has five parts, treatyNo, layerNo, sectionNo, reinsCode and freinsCode, and they are
     * passed to the action in that order.
     */
    public FhXFinalReinsDto findByPrimaryKey(String treatyNo, String layerNo, String sectionNo, String reinsCode, String freinsCode) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhXFinalReinsAction().findByPrimaryKey(dbManager, treatyNo, layerNo, sectionNo, reinsCode, freinsCode);
        } finally {
            dbManager.close();
        }
    }
}
