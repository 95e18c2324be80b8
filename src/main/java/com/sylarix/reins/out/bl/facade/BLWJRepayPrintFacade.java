/*
 * Builds repayment list data through BLWJRepayPrintAction in two forms, one taking a single
 * condition string and one taking three strings passed on in the same order. Each method opens its
 * own connection from the sysconst.REINS_JNDI configuration entry, writes a marker line to
 * standard output, hands the connection to the action and closes it in a finally block, rethrowing
 * any exception unchanged.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLWJRepayPrintAction;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class BLWJRepayPrintFacade {

  /**
  * <p>Description:准备分保回款清单 </p>
  * @param conditions 查询条件
  * @return Collection
  * @throws UserException
  * @throws SQLException
  * @throws Exception
  */
  public Collection prepareWJRepay(String conditions)
      throws UserException, SQLException, Exception {

    // Starts empty and is replaced by the action's result, so it is null only if the action
    // returns null.
    Collection wjRepayDetaillist =  new ArrayList();

    DBManager conn = new DBManager();

    try {
      conn.open(AppConfig.get("sysconst.REINS_JNDI"));
      System.out.println("BLWJRepayPrintFacade!");
      wjRepayDetaillist = new BLWJRepayPrintAction().prepareWJRepay(conditions, conn);
    }
    catch (UserException usse) {
      throw usse;
    }
    catch (SQLException sqle) {
      throw sqle;
    }
    catch (Exception ex) {
      throw ex;
    }
    finally {
      conn.close();
    }
    return wjRepayDetaillist;
  }

  
  public Collection prepareWJRepayAll(String conditions1,String conditions2,String conditions3)
  throws UserException, SQLException, Exception {

	Collection wjRepayDetaillist =  new ArrayList();
	
	DBManager conn = new DBManager();
	
	try {
		
	  conn.open(AppConfig.get("sysconst.REINS_JNDI"));
	  System.out.println("BLWJRepayPrintFacade!");
	  // Follows the same pattern as prepareWJRepay, and the three condition strings are passed
	  // through untouched.
	  wjRepayDetaillist = new BLWJRepayPrintAction().prepareWJRepayAll(conditions1,conditions2,conditions3, conn);
	}
	catch (UserException usse) {
	  throw usse;
	}
	catch (SQLException sqle) {
	  throw sqle;
	}
	catch (Exception ex) {
	  throw ex;
	}
	finally {
	  conn.close();
	}
	return wjRepayDetaillist;
	}
}
