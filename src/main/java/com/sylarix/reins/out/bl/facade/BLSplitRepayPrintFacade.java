/*
 * Builds the print data for one repayment number by opening a connection from the configured JNDI
 * name, passing it to BLSplitRepayPrintAction and closing it afterwards.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLSplitRepayPrintAction;
import com.sylarix.reins.out.dto.custom.SplitRepayPrintDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLSplitRepayPrintFacade {

  /**
  * <p>Description:准备临分回款清单 </p>
  * @param repayNo 回款号
  * @return SplitRepayPrintDto
  * @throws UserException
  * @throws SQLException
  * @throws Exception
  */
  public SplitRepayPrintDto prepareSplitRepay(String repayNo)
      throws UserException, SQLException, Exception {

    SplitRepayPrintDto splitRepayPrintDto = null;

    DBManager conn = new DBManager();

    try {
      conn.open(AppConfig.get("sysconst.REINS_JNDI"));

      splitRepayPrintDto = new BLSplitRepayPrintAction().prepareSplitRepay(repayNo, conn);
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
    return splitRepayPrintDto;
  }
}
