/*
 * Looks up a single PrpDuser record by user code through DBPrpDuser, for callers that already hold
 * an open DBManager.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDuserDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDuser;
import com.sylarix.sysframework.reference.DBManager;

/**
 * PrpDuser的业务逻辑基类: 每个方法都在调用者的DBManager上新建DBPrpDuser, 不开启、提交或关闭连接
 */
public class BLPrpDuserActionBase {
    public BLPrpDuserActionBase() {
    }

    /**
     * Returns whatever DBPrpDuser.findByPrimaryKey yields for userCode; the caller opens and
     * closes the DBManager.
     */
    public PrpDuserDto findByPrimaryKey(DBManager dBManager, String userCode) throws Exception {
        DBPrpDuser dbPrpDuser = new DBPrpDuser(dBManager);
        return dbPrpDuser.findByPrimaryKey(userCode);
    }
}
