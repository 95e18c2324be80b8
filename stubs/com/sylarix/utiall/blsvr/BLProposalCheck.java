// Stands in for utiall (code translation, company hierarchy; old schema API): the record of failed proposal checks (table UtiErrorData).
package com.sylarix.utiall.blsvr;

import com.sylarix.platform.resource.dtofactory.TableAccess;

import java.sql.Timestamp;

public class BLProposalCheck {

    /** Writes one error record in its own transaction. */
    public static void insertErrorData(String errorType, String title, String message) throws Exception {
        TableAccess.inTransaction(db -> TableAccess.execute(db, "insert into UtiErrorData (ErrorType, Title, Message,"
                + " InsertTime) values (?,?,?,?)", errorType, title, message, new Timestamp(System.currentTimeMillis())));
    }
}
