/*
 * Gives DBFhRiskConfigBase's FhRiskConfig operations a concrete type bound to a DBManager, adding
 * no behaviour beyond its own static logger.
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhRiskConfig extends DBFhRiskConfigBase {
    private static Logger logger = Logger.getLogger(DBFhRiskConfig.class);

    /**
     * 构造函数
     * @param dbManager DBManager
     */
    public DBFhRiskConfig(DBManager dbManager) {
        super(dbManager);
    }
}
