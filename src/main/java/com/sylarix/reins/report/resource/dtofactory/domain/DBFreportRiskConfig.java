/*
 * Subclass of DBFreportRiskConfigBase that adds only its own logger and passes the DBManager to
 * the base constructor.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFreportRiskConfig extends DBFreportRiskConfigBase{
    private static Logger logger = Logger.getLogger(DBFreportRiskConfig.class);

    public DBFreportRiskConfig(DBManager dbManager){
        super(dbManager);
    }
}
