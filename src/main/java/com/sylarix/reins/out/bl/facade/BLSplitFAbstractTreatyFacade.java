/*
 * Looks up a collection of treaty records for one code through BLSplitFAbstractTreatyAction, in
 * two variants that differ only in which action method they call, one by repolicy and one by
 * reendor. Each call opens its own DBManager connection from the JNDI name in configuration key
 * sysconst.REINS_JNDI, lends it to the action and closes it in a finally block, so no connection
 * or state is shared between calls.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLSplitFAbstractTreatyAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description: SPLIT临分摊回</p>
 */

public class BLSplitFAbstractTreatyFacade {
    public Collection findByRepolicyNo(String currency_cde) throws Exception {
      DBManager conn = new DBManager();
      // Starts as an empty list but is replaced by whatever the action returns, so callers get the
      // action's collection, not this one.
      Collection repolicyTreatyDtoList = new ArrayList();
      try {
        BLSplitFAbstractTreatyAction blSplitFAbstractTreatyAction = new BLSplitFAbstractTreatyAction();
        conn.open(AppConfig.get("sysconst.REINS_JNDI"));
        System.out.println("--------------------BLRepolicyTreatyFacade 111111111-----------------");
        repolicyTreatyDtoList = blSplitFAbstractTreatyAction.getTreatybyRepolicy(currency_cde,
            conn);
        
        System.out.println("--------------------BLRepolicyTreatyFacade 2222222222-----------------");
      }
      catch (Exception e) {
        throw e;
      }
      finally {
        // Runs on success and on failure alike, so the connection is released even when the action
        // throws.
        conn.close();
      }
      System.out.println("--------------------BLRepolicyTreatyFacade execute-----------------");
      return repolicyTreatyDtoList;
    }
    
    public Collection findByReendorNo(String currency_cde) throws Exception {
        DBManager conn = new DBManager();
        Collection reendorTreatyDtoList = new ArrayList();
        try {
          BLSplitFAbstractTreatyAction blSplitFAbstractTreatyAction = new BLSplitFAbstractTreatyAction();
          conn.open(AppConfig.get("sysconst.REINS_JNDI"));
          System.out.println("--------------------BLReendorFacade 111111111-----------------");
          reendorTreatyDtoList = blSplitFAbstractTreatyAction.getTreatybyReendor(currency_cde,
              conn);
          System.out.println("--------------------BLReendorTreatyFacade 2222222222-----------------");
        }
        catch (Exception e) {
          throw e;
        }
        finally {
          conn.close();
        }
        System.out.println("--------------------BLRreendorTreatyFacade execute-----------------");
        return reendorTreatyDtoList;
      }
  }
