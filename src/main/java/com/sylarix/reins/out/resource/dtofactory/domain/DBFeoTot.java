/*
 * Concrete FeoTot accessor that passes its DBManager to DBFeoTotBase and inherits all of its
 * behaviour.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFeoTot extends DBFeoTotBase {

    private static Logger logger = Logger.getLogger(DBFeoTot.class);

    public DBFeoTot(DBManager pDBManager) {
        super(pDBManager);
    }

}
