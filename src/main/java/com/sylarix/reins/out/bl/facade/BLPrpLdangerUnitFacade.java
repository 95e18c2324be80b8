/*
 * Inherits BLPrpLdangerUnitFacadeBase and adds one method that runs a caller-supplied update
 * statement in its own transaction on the sysconst.REINS_JNDI connection.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpLdangerUnitFacade extends BLPrpLdangerUnitFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpLdangerUnitFacade.class);



    /**
     * 重大案件临分报案
     * @param greatClaimConditions String
     * @throws Exception
     */

    public void updateByconditions(String greatClaimConditions) throws Exception {
        StringBuffer sqlBuffer = new StringBuffer();
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The transaction wraps only this single statement, which is executed once. On any
            // exception the update is rolled back, the connection is closed and the error is
            // rethrown.
            dbManager.beginTransaction();
            sqlBuffer.append(greatClaimConditions);
            dbManager.executeUpdate(sqlBuffer.toString());
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
