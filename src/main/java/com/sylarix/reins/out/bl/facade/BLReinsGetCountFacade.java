/*
 * Fetches reinsurance counts for a business number and type through BLReinsGetCountAction, using a
 * connection opened from the sysconst.REINS_JNDI setting.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLReinsGetCountAction;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;

public class BLReinsGetCountFacade
{
	 public Collection getReinsCount(String businessNo, String businessType)
		  throws UserException, SQLException, Exception
    {
	    DBManager dbManager = new DBManager();
        Collection ReinsCount = null;
		// businessNo is forwarded unchanged as the first argument of the action.
		String proposalno=businessNo;

        try
		{
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The lookup runs in a transaction that commits on success and rolls back and rethrows
            // on any exception, and the connection is always closed in finally.
            dbManager.beginTransaction();
            ReinsCount = new BLReinsGetCountAction().getReinsCount(proposalno,businessType,dbManager);
			dbManager.commitTransaction();
        }
        catch (Exception e)
        {
			dbManager.rollbackTransaction();
            throw e;
        }
        finally
        {
            dbManager.close();
		}
		return ReinsCount;
    }
}
