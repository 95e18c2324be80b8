/*
 * Fetches the rows for an endorsement report by passing the report code, underwriting year and
 * date range, all as strings, to BLTtyEndorReportPrintAction on a freshly opened connection, and
 * closes that connection in a finally block whether or not the action throws.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLTtyEndorReportPrintAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 *
 * <p>Description:再保临分一般批单报表打印</p>
 */
public class BLTtyEndorReportPrintFacade {

	public Collection findByConditions(String reportCode, String uwYear,
	                                      String startDate, String endDate) throws Exception
	{
	    // Replaced by the action's result, so this empty list reaches callers only through that
	    // result.
	    Collection collection = new ArrayList();

	    DBManager conn = new DBManager();

	    try
	    {

	      BLTtyEndorReportPrintAction blTtyEndorReportPrintAction = new BLTtyEndorReportPrintAction();

	      conn.open(AppConfig.get("sysconst.REINS_JNDI"));

	      collection = blTtyEndorReportPrintAction.findByConditions(reportCode,
	    	  uwYear, startDate, endDate, conn);

	    }
	    catch (Exception e)
	    {
	      throw e;
	    }
	    finally
	    {
	      conn.close();
	    }
	    return collection;
	}

}
