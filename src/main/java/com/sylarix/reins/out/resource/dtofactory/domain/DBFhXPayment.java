/*
 * Concrete access class that adds nothing to DBFhXPaymentBase and only passes its DBManager up to
 * that base.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhXPayment extends DBFhXPaymentBase {

    private static Logger logger = Logger.getLogger(DBFhXPayment.class);

    public DBFhXPayment(DBManager dbManager) {
        super(dbManager);
    }

}
