/*
 * Passes its DBManager to DBFjVouRelateBase and adds no database operations of its own.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFjVouRelate extends DBFjVouRelateBase {
    private static Logger log = Logger.getLogger(DBFjVouRelate.class.getName());


    public DBFjVouRelate(DBManager dbManager) {
        super(dbManager);

    }


}
