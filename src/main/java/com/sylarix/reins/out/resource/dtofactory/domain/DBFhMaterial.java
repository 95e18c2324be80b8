/*
 * Adds no behaviour of its own; the DBManager given to the constructor is handed to
 * DBFhMaterialBase unchanged.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFhMaterial extends DBFhMaterialBase
{
    public DBFhMaterial(DBManager dbManager) {
        super(dbManager);
    }

    private static Logger logger = Logger.getLogger(DBFhMaterial.class);
}
