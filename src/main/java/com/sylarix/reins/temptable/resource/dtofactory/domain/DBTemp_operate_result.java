/*
 * Table access for operate-result records is inherited whole from DBTemp_operate_resultBase, and
 * the constructor only hands the caller's DBManager to that base.
 */
package com.sylarix.reins.temptable.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBTemp_operate_result extends DBTemp_operate_resultBase {
    
    private static Logger logger = Logger.getLogger(DBTemp_operate_result.class);
    
    public DBTemp_operate_result(DBManager dbManager) {

        super(dbManager);

    }

}
