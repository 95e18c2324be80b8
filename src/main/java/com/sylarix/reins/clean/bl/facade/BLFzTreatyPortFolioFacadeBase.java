/*
 * Reads treaty portfolio rows by condition or by key. Each call opens its own REINS_JNDI
 * connection, delegates to a new BLFzTreatyPortFolioAction, and closes the connection in finally.
 * Nothing is written, so no transaction is used.
 */
package com.sylarix.reins.clean.bl.facade;

import com.sylarix.reins.clean.bl.action.domain.BLFzTreatyPortFolioAction;
import com.sylarix.reins.clean.dto.domain.FzTreatyPortFolioDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 这是FzTreatyPortFolio的业务对象Facade基类
 */
public class BLFzTreatyPortFolioFacadeBase {

    public BLFzTreatyPortFolioFacadeBase() {
    }

    /**
     * 按条件查询多条数据
     */
    public Collection findByConditions(String where) throws Exception {
        // A connection per call, closed in finally whether the read succeeds or throws.
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new BLFzTreatyPortFolioAction().findByConditions(dbManager, where);
        } finally {
            dbManager.close();
        }
    }

    /**
     * 按主键查找一条数据
     */
    public FzTreatyPortFolioDto findByPrimaryKey(String treatyNo, String riskCode) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The key is treatyNo combined with riskCode.
            return new BLFzTreatyPortFolioAction().findByPrimaryKey(dbManager, treatyNo, riskCode);
        } finally {
            dbManager.close();
        }
    }
}
