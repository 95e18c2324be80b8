/*
 * Looks up a single PrpDship record by ship code through DBPrpDship, for callers that already hold
 * an open DBManager.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDshipDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDship;
import com.sylarix.sysframework.reference.DBManager;

/**
 * PrpDship的业务逻辑基类: 每个方法都在调用者的DBManager上新建DBPrpDship, 不开启、提交或关闭连接
 */
public class BLPrpDshipActionBase {
    public BLPrpDshipActionBase() {
    }

    /**
     * Returns whatever DBPrpDship.findByPrimaryKey yields for shipCode; the caller opens and
     * closes the DBManager.
     */
    public PrpDshipDto findByPrimaryKey(DBManager dBManager, String shipCode) throws Exception {
        DBPrpDship dbPrpDship = new DBPrpDship(dBManager);
        return dbPrpDship.findByPrimaryKey(shipCode);
    }
}
