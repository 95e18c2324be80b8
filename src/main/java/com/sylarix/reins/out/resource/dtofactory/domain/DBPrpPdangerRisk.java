/*
 * Subclass of DBPrpPdangerRiskBase with no members of its own beyond a class logger; all table
 * work comes from the superclass.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>
 * ClassName: DBPrpPdangerRisk
 * </p>
 * <p>
 * Description:本类主要完成对数据库表PrpPdangerRisk的insert、update、delete、find操作的处理
 * </p>
 */
public class DBPrpPdangerRisk extends DBPrpPdangerRiskBase {
    private static Logger logger = Logger.getLogger(DBPrpPdangerRisk.class);

    /**
     * DBPrpPdangerRisk构造函数
     * 
     * @param aDBManager
     *            DBManager
     */
    public DBPrpPdangerRisk(DBManager aDBManager) {
        // Passes the DBManager up so that the inherited operations use this caller's connection.
        super(aDBManager);
    }
}
