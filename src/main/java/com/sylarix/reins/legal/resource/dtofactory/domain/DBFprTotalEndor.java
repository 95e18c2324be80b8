/*
 * Subclass of DBFprTotalEndorBase that adds no behaviour of its own; its constructor only passes
 * the DBManager to the parent.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>
 * Title: SQL操作类
 * </p>
 */

public class DBFprTotalEndor extends DBFprTotalEndorBase
{

    private static Logger log = Logger.getLogger(DBFprTotalEndor.class.getName());

    public DBFprTotalEndor(DBManager dbManager)
    {
        super(dbManager);
    }

}
