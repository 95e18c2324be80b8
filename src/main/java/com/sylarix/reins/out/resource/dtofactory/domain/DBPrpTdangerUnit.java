/*
 * Subclass of DBPrpTdangerUnitBase whose only code passes the DBManager to the superclass
 * constructor, so table access comes from inherited methods.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpTdangerUnit extends DBPrpTdangerUnitBase
{
    /* Get the log writter */
    private static Logger logger = Logger.getLogger(DBPrpTdangerUnit.class);

    public DBPrpTdangerUnit( DBManager dbManager )
    {
        super( dbManager );
    }
}
