/*
 * Exposes the DBFeoAcceptDangerUnitBase operations under this name and hands the DBManager to the
 * base class.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBFeoAcceptDangerUnit extends DBFeoAcceptDangerUnitBase {

    private static Logger logger = Logger.getLogger(DBFeoAcceptDangerUnit.class);

    public DBFeoAcceptDangerUnit(DBManager aDBManager){
        super(aDBManager);
    }
}
