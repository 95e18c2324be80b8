/*
 * Subclass of DBPrpPdangerPlanBase that adds nothing, so every insert, update, delete and find on
 * PrpPdangerPlan runs through the base class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>
 * ClassName: DBPrpPdangerPlan
 * </p>
 * <p>
 * Description:本类主要完成对数据库表PrpPdangerPlan的insert、update、delete、find操作的处理
 * </p>
 */
public class DBPrpPdangerPlan extends DBPrpPdangerPlanBase {
    private static Logger logger = Logger.getLogger(DBPrpPdangerPlan.class);

    /**
     * DBPrpPdangerPlan构造函数
     * 
     * @param aDBManager
     *            DBManager
     */
    public DBPrpPdangerPlan(DBManager aDBManager) {
        // The base constructor stores this DBManager, and every later statement runs on it.
        super(aDBManager);
    }
}
