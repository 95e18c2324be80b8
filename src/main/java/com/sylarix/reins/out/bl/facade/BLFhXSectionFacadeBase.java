/*
 * Read-only access to FhXSection records. Each call makes a fresh DBManager and opens it on the
 * data source named by the sysconst.REINS_JNDI setting. It hands that connection to a new
 * BLFhXSectionAction and returns the action's result unchanged, so nothing is kept between calls.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhXSectionAction;
import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务对象Facade的Base类：FhXSection。
 * Each method opens its own connection to the reins data source and closes it again. The writing
 * methods run in one transaction, which is rolled back and the exception rethrown on failure.
 */
public class BLFhXSectionFacadeBase {

    public Collection findByConditions(String conditions) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhXSectionAction().findByConditions(dbManager, conditions);
        } finally {
            dbManager.close();
        }
    }

    /**
     * Looks up one record by the three-part key treatyNo, layerNo, sectionNo, passed to the action
     * in that order. The action, not this method, decides what comes back when no row matches.
     */
    public FhXSectionDto findByPrimaryKey(String treatyNo, String layerNo, String sectionNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFhXSectionAction().findByPrimaryKey(dbManager, treatyNo, layerNo, sectionNo);
        } finally {
            dbManager.close();
        }
    }
}
