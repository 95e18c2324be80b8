// Stands in for the policy system (prpall): older reader of table PrpCPmainConstruct; findByConditions runs the caller's full statement.
package com.sylarix.prpall.dbsvr.cb;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.schema.PrpCPmainConstructSchema;

import java.util.Vector;

public class DBPrpCPmainConstruct {
    /** strSQL is a whole select statement; each row comes back as a PrpCPmainConstructSchema. */
    public Vector findByConditions(final String strSQL) throws Exception {
        return new Vector((java.util.Collection) TableAccess.inTransaction(
                dbManager -> TableAccess.find(dbManager, PrpCPmainConstructSchema.class, strSQL)));
    }
}
