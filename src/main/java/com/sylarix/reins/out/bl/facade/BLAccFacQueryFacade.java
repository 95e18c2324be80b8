/*
 * Opens a fresh connection for every call, passes it to BLAccFacQueryAction and closes it again,
 * so no connection or state is shared between calls or between the facade's methods. Each method
 * runs the same steps in order: build a DBManager, open it on the data source named by the
 * AppConfig key sysconst.REINS_JNDI, delegate, and close in finally whether the delegate returned
 * or threw. The catch blocks only rethrow, so callers get the delegate's SQLException or other
 * Exception unchanged.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLAccFacQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;

public class BLAccFacQueryFacade {
    /**
     * Returns page pageNo of rowsPerPage rows matching the raw conditions text, with accType and
     * reinsCode handed on to the action. Before the query runs, conditions is printed to standard
     * output.
     */
    public com.sylarix.sysframework.common.datatype.PageRecord findByConditions(String conditions,int pageNo,int rowsPerPage,String accType,String reinsCode)
             throws SQLException, Exception {
         DBManager dbManager = new DBManager();
         try {
             dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
             System.out.println("***********BLAccFacQueryFacade********： " + conditions);
             return new BLAccFacQueryAction().findByConditions(dbManager, conditions,pageNo,rowsPerPage,accType,reinsCode);
         } catch (SQLException sqle) {
             throw sqle;
         } catch (Exception e) {
             throw e;
         } finally {
             // Runs after the return value is computed, so the connection is released before the
             // caller gets the page or the exception.
             dbManager.close();
         }
     }

    public Collection findByConditions(String[] accNos)
                     throws SQLException, Exception {
                 DBManager dbManager = new DBManager();
                 try {
                     dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
                     return new BLAccFacQueryAction().findByConditions(dbManager, accNos);
                 } catch (SQLException sqle) {
                     throw sqle;
                 } catch (Exception e) {
                     throw e;
                 } finally {
                     dbManager.close();
                 }
             }
    //方法重载
    public String[]findByConditions(String reinsCode)
               throws SQLException, Exception {
              // Returns whatever String array the action builds for this reinsCode, on a
              // connection used only by this call.
              DBManager dbManager = new DBManager();
              try {
                  dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
                  return new BLAccFacQueryAction().findByConditions(dbManager, reinsCode);
              } catch (SQLException sqle) {
                  throw sqle;
              } catch (Exception e) {
                  throw e;
              } finally {
                  dbManager.close();
              }
          }



            /**
             * Returns nothing. Whatever the action does with the serial numbers and operateType
             * happens on this call's own connection, which is closed once the action finishes.
             */
            public void findByConditions(String[] facSerialNums,String operateType)
              throws SQLException, Exception {
          DBManager dbManager = new DBManager();
          try {
              dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
              System.out.println("***********BLAccFacQueryFacade**SerialNo*****： ");
              new BLAccFacQueryAction().findByConditions(dbManager, facSerialNums,operateType);
          } catch (SQLException sqle) {
              throw sqle;
          } catch (Exception e) {
              throw e;
          } finally {
              dbManager.close();
          }
      }

              /**
               * Delegates to the action's findCurrencys and returns its array as is.
               */
              public String[] findCurrecys()
             throws SQLException, Exception {
         DBManager dbManager = new DBManager();
         try {
             dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
             return new BLAccFacQueryAction().findCurrencys(dbManager);
         } catch (SQLException sqle) {
             throw sqle;
         } catch (Exception e) {
             throw e;
         } finally {
             dbManager.close();
         }
     }
}
