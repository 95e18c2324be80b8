/*
 * Subclass of DBFhPaymentBase that passes the DBManager to the parent constructor and declares its
 * own logger.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhPayment extends DBFhPaymentBase {
        private static Logger log = Logger.getLogger(DBFhPayment.class.getName());

        public DBFhPayment(DBManager dbManager) {
            super(dbManager);
        }
}
