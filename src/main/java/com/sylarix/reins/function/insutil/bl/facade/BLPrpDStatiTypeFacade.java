package com.sylarix.reins.function.insutil.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDStatiTypeAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Looks up statistic type records through BLPrpDStatiTypeAction. getInfo and getInfoRisk run on a
 * DBManager the caller has already opened and never close it, so the caller owns that connection
 * and may share it across several calls. findByConditions instead opens its own REINS connection
 * and closes it in finally. Each method returns the action's collection unchanged and lets any
 * exception pass through as thrown.
 */
public class BLPrpDStatiTypeFacade {

  /**
   * Filters by risk code, kind code, belong type and validity date, all passed to the action
   * unchanged; the connection stays open for the caller to reuse or close.
   */
  public Collection getInfo(DBManager dbManager, String riskCode,
                            String kindCode, String belongType, DateTime validDate)
      throws SQLException, Exception {

    Collection prpDStatiTypeDtoList = null;

    BLPrpDStatiTypeAction blPrpDStatiTypeAction = new BLPrpDStatiTypeAction();

    // Both the inner and the outer catch rethrow the same object, so callers see the action's
    // original exception and no wrapping.
    try {

      try {

        prpDStatiTypeDtoList = blPrpDStatiTypeAction.getInfo(dbManager,
            riskCode, kindCode, belongType, validDate);

      } catch (Exception ex) {

        throw ex;
      }
    } catch (Throwable e) {

      throw e;
    }

    return prpDStatiTypeDtoList;
  }

  /**
   * Same as getInfo but without a kind code, so it covers the whole risk code on the caller's
   * connection.
   */
  public Collection getInfoRisk(DBManager dbManager, String riskCode,
                                String belongType, DateTime validDate) throws SQLException, Exception {

    Collection prpDStatiTypeDtoList = null;

    BLPrpDStatiTypeAction blPrpDStatiTypeAction = new BLPrpDStatiTypeAction();

    try {

      try {

        prpDStatiTypeDtoList = blPrpDStatiTypeAction.getInfoRisk(dbManager,
            riskCode, belongType, validDate);
      } catch (Exception ex) {

        throw ex;
      }
    } catch (Throwable e) {

      throw e;
    }

    return prpDStatiTypeDtoList;
  }


  public Collection findByConditions(String conditions) throws SQLException, Exception{

    DBManager dbManager = new DBManager();

    Collection prpDStatiTypeDtoList = null;

    BLPrpDStatiTypeAction blPrpDStatiTypeAction = new BLPrpDStatiTypeAction();

    // Opened outside the try, so if the REINS lookup or open throws, the finally close below is
    // never reached.
    dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

    try{

      prpDStatiTypeDtoList = blPrpDStatiTypeAction.findByConditions(dbManager,conditions);

    }catch(Exception ex){

      throw ex;

    }finally{

      dbManager.close();
    }
    return prpDStatiTypeDtoList;
  }


}
