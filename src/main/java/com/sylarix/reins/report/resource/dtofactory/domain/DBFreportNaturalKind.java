/*
 * Extends DBFreportNaturalKindBase, passing the caller's DBManager to it and adding only a logger
 * of its own.
 */
package com.sylarix.reins.report.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFreportNaturalKind extends DBFreportNaturalKindBase {

    private static Logger logger = Logger.getLogger(DBFreportNaturalKind.class);

    public DBFreportNaturalKind(DBManager dbManager) {
        super(dbManager);
    }

}
