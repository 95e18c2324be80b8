/*
 * Looks up a single report configuration. findFreportConfigDto opens a DBManager on the
 * sysconst.REINS_JNDI data source and passes the caller's condition text, given without WHERE, to
 * BLFreportConfigAction. It closes the connection in finally whether or not the lookup succeeded.
 * No transaction is begun, and exceptions reach the caller unchanged.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.bl.action.domain.BLFreportConfigAction;
import com.sylarix.reins.report.dto.domain.FreportConfigDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

public class BLFreportConfigFacade extends BLFreportConfigFacadeBase {
    // Logger object
    private static Logger logger = Logger.getLogger(
            com.sylarix.reins.report.bl.facade.BLFreportConfigFacade.class);

    public BLFreportConfigFacade() {
    }

    /**
     * 根据条件查询
     * @param conditions 不带where
     * @return 查询结果
     * @throws Exception 异常
     */
    public FreportConfigDto findFreportConfigDto(String conditions) throws Exception{
      DBManager dbManager = new DBManager();
      BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
      FreportConfigDto freportConfigDto = null;
      try {
          dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
          freportConfigDto = blFreportConfigAction.
                                      findFreportConfigDto(dbManager, conditions);
      } catch (Exception exception) {
          throw exception;
      } finally {
          dbManager.close();
      }
      // Returns the action's result as is, so null here means the action found nothing to return.
      return freportConfigDto;
  }
}
