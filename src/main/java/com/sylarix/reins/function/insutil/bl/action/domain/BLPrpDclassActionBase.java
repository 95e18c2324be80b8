/*
 * Looks up a single PrpDclass record by class code through DBPrpDclass, for callers that already
 * hold an open DBManager.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDclassDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDclass;
import com.sylarix.sysframework.reference.DBManager;

/**
 * PrpDclass的业务逻辑基类: 每个方法都在调用者的DBManager上新建DBPrpDclass, 不开启、提交或关闭连接
 */
public class BLPrpDclassActionBase {
    public BLPrpDclassActionBase() {
    }

    /**
     * Returns whatever DBPrpDclass.findByPrimaryKey yields for classCode; the DBManager must be
     * opened by the caller beforehand.
     */
    public PrpDclassDto findByPrimaryKey(DBManager dBManager, String classCode) throws Exception {
        DBPrpDclass dbPrpDclass = new DBPrpDclass(dBManager);
        return dbPrpDclass.findByPrimaryKey(classCode);
    }
}
