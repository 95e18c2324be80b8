/*
 * Subclass of DBFhXReinsRateBase that adds only its own logger and a constructor handing the
 * DBManager to the parent, so all behaviour comes from that base.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * Home object for domain model class FhXReinsRate.
 */
public class DBFhXReinsRate extends DBFhXReinsRateBase 
{
    /**
     * 日志
     */
    private static Logger logger = Logger.getLogger(DBFhXReinsRate.class);
    
    /**
     * 构造函数
     * @param inM DBManager
     */

    public DBFhXReinsRate(DBManager inM)
    {
        super(inM);
    }
}
