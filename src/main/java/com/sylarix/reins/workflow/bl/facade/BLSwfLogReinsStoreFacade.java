/*
 * Looks up the highest log numbers in the workflow log store without the caller providing a
 * connection. Each method opens its own DBManager on the JNDI name held in sysconst.DBJNDI and
 * lets BLSwfLogReinsStoreAction run the query on it. The connection is closed in a finally block
 * whether the query succeeds or throws. Exceptions reach the caller unchanged.
 */
package com.sylarix.reins.workflow.bl.facade;

import com.sylarix.reins.workflow.bl.action.domain.BLSwfLogReinsStoreAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BLSwfLogReinsStoreFacade extends BLSwfLogReinsStoreFacadeBase {
    private static Log logger = LogFactory
    		.getLog(BLSwfLogReinsStoreFacade.class);

    /**
     * 查找这个最大的logno
     * @param flowID
     * @return
     * @throws Exception
     */
    public int getMaxLogNo(String flowID) throws Exception {
        int LogNo = 0;
        DBManager dbManager = new DBManager();
        BLSwfLogReinsStoreAction blSwfLogReinsStoreAction = new BLSwfLogReinsStoreAction();
        try {
            dbManager.open(AppConfig.get("sysconst.DBJNDI"));
            LogNo = blSwfLogReinsStoreAction.getMaxLogNo(dbManager, flowID);
        }
        catch (Exception ex) {
            throw ex;
        }
        finally {
            // close() also runs when open() itself failed, so it can be reached by a DBManager
            // that never connected.
            dbManager.close();
        }
        return LogNo;
    }
    /**
     * 查找这个节点最大的NodeLogno
     * @param flowID
     * @param nodeType
     * @param businessNo
     * @return
     * @throws Exception
     */
    public int getMaxNodeLogNo(String flowID,String nodeType,String businessNo) throws Exception {
          int LogNo = 0;
          DBManager dbManager = new DBManager();
          BLSwfLogReinsStoreAction blSwfLogReinsStoreAction = new BLSwfLogReinsStoreAction();
          try {
              dbManager.open(AppConfig.get("sysconst.DBJNDI"));
              // flowID, nodeType and businessNo are passed to the action as given; nothing here
              // checks them or supplies defaults.
              LogNo = blSwfLogReinsStoreAction.getMaxNodeLogNo(dbManager, flowID,nodeType,businessNo);
          }
          catch (Exception ex) {
              throw ex;
          }
          finally {
              dbManager.close();
          }
          return LogNo;
      }

}
