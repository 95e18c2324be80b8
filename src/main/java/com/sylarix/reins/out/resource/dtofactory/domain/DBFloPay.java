/*
 * Subclass of DBFloPayBase that hands the given DBManager to its parent and adds no behaviour of
 * its own.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/*
 * <p>ClassName: FloPay </p>
 * <p>Description: DB层的映射类 </p>
 * @Database: FloPay
 */
public class DBFloPay extends DBFloPayBase {
    private static Logger log = Logger.getLogger(DBFloPay.class.getName());

    public DBFloPay(DBManager aDBManager) {
        super(aDBManager);
    }
}
