/*
 * Looks up one PrpCreinscededReinsIn record by policy number on a connection that this method
 * opens and closes itself.
 */
package com.sylarix.reins.reinsin.bl.facade;

import com.sylarix.reins.reinsin.dto.domain.PrpCreinscededReinsInDto;
import com.sylarix.reins.reinsin.resource.dtofactory.domain.DBPrpCreinscededReinsIn;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 这是PrpCreinscededReinsIn的业务对象Facade基类
 */
public class BLPrpCreinscededReinsInFacadeBase {

    public BLPrpCreinscededReinsInFacadeBase() {
    }

    /**
     * 按主键查找一条数据
     */
    public PrpCreinscededReinsInDto findByPrimaryKey(String policyNo) throws Exception {
        DBManager dbManager = new DBManager();
        try {
            // The JNDI name comes from the sysconst.REINS_JNDI configuration key; no transaction
            // is begun for this read.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            return new DBPrpCreinscededReinsIn(dbManager).findByPrimaryKey(policyNo);
        } finally {
            // Runs whether the lookup returns or throws.
            dbManager.close();
        }
    }
}
