/*
 * Opens a DBManager on the configured sysconst.REINS_JNDI data source, asks
 * BLRepolicyReendorListAction for the reendorsement records that match the given conditions and
 * flag, and closes the manager in a finally block. No transaction is begun.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLRepolicyReendorListAction;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class BLRepolicyReendorListFacade{
    public BLRepolicyReendorListFacade(){
    }

    public Collection prepareAccyRepolicyReendor(String conditions,String flag)
            throws UserException,SQLException,Exception
        {
            // The empty list is replaced by the action's result on success and is never returned
            // when the call fails.
            Collection repolicyReendorPrintDto=new ArrayList();
            DBManager dbManager = new DBManager();
            try
            {
                dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
                BLRepolicyReendorListAction BLRepolicyReendorListAction = new BLRepolicyReendorListAction();
                repolicyReendorPrintDto = BLRepolicyReendorListAction.prepareAccyRepolicyReendor(conditions,flag, dbManager);

            } catch (UserException usse)
            {
              // UserException, SQLException and any other exception are each rethrown unchanged;
              // the specific catches must stay before the Exception catch to compile.
              throw usse;
            }catch (SQLException sqle)
            {
              throw sqle;
            }catch (Exception ex)
            {
              throw ex;
            }finally{
              dbManager.close();
            }
            return repolicyReendorPrintDto;
        }

}
