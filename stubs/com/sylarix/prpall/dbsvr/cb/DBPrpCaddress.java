// Stands in for the policy system (prpall): older reader of table PrpCaddress; findByConditions runs the caller's full statement.
package com.sylarix.prpall.dbsvr.cb;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.schema.PrpCaddressSchema;

import java.util.Vector;

public class DBPrpCaddress {
    /** strSQL is a whole select statement; each row comes back as a PrpCaddressSchema. */
    public Vector findByConditions(final String strSQL) throws Exception {
        return new Vector((java.util.Collection) TableAccess.inTransaction(
                dbManager -> TableAccess.find(dbManager, PrpCaddressSchema.class, strSQL)));
    }
}
