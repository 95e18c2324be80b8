/*
 * Runs a report query through BLTtyReportPayPrintAction, passing the dates as DateTime values and
 * the operation type after the connection argument. A connection is opened from the configured
 * JNDI name for this one call and closed in a finally block, and exceptions are rethrown
 * unchanged.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLTtyReportPayPrintAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 *
 * <p>Description:再保临分保单报表打印</p>
 */
public class BLTtyReportPayPrintFacade {

	public Collection findByConditions(String reportCode, String uwYear,
	                                      DateTime startDate, DateTime endDate,String operateType) throws Exception
	{
	    // The collection the action returns replaces this empty one.
	    Collection collection = new ArrayList();

	    DBManager conn = new DBManager();

	    try
	    {
	      BLTtyReportPayPrintAction blTtyReportPayPrintAction = new BLTtyReportPayPrintAction();
	      conn.open(AppConfig.get("sysconst.REINS_JNDI"));

	      collection = blTtyReportPayPrintAction.findByConditions(reportCode,
	    	  uwYear, startDate, endDate, conn, operateType);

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
