/*
 * Opens a DBManager on the data source configured under sysconst.REINS_JNDI, loads the treaties
 * tied to one repolicy number through BLRepolicyTreatyAction, and closes the manager in a finally
 * block. The lookup runs without a transaction.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLRepolicyTreatyAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLRepolicyTreatyFacade {
  public BLRepolicyTreatyFacade() {
  }

  //根据分保编号，查询该分保编号关联的所有合同
  public Collection findByRepolicyNo(String repolicyNo)throws Exception {
      DBManager dbManager = new DBManager();
      // The empty list is overwritten by the action's result; if the action throws, the exception
      // propagates and this list is not returned.
      Collection repolicyTreatyDtoList = new ArrayList();
      try {
          BLRepolicyTreatyAction blRepolicyTreatyAction = new
                  BLRepolicyTreatyAction();
          dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
          System.out.println("--------------------BLRepolicyTreatyFacade 111111111-----------------");
          repolicyTreatyDtoList = blRepolicyTreatyAction.getTreatybyRepolicy(repolicyNo, dbManager);
          System.out.println("--------------------BLRepolicyTreatyFacade 2222222222-----------------");
      } catch (Exception e) {
          throw e;
      } finally {
          dbManager.close();
      }
      System.out.println("--------------------BLRepolicyTreatyFacade execute-----------------");
      return repolicyTreatyDtoList;

  }
}
