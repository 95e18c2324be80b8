/*
 * Adds no methods to DBFhXCompanyBase, only a constructor that passes the DBManager up to it.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhXCompany extends DBFhXCompanyBase {
    private static Logger logger = Logger.getLogger(DBFhXCompany.class);

    public DBFhXCompany(DBManager cDBManager) {
        super(cDBManager);
    }
}
