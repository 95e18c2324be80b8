/*
 * Returns one TtyReportPrintDto for a report code, underwriting year and date range, built by
 * BLTtyReportPrintAction on a connection opened for this call and closed in the finally block.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLTtyReportPrintAction;
import com.sylarix.reins.out.dto.custom.TtyReportPrintDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 *
 * <p>Title:BLTtyReportPrintFacade.java </p>
 *
 * <p>Description:再保临分报表打印</p>
 */
public class BLTtyReportPrintFacade {

	public TtyReportPrintDto findByConditions(String reportCode, String uwYear,
	                                      String startDate, String endDate) throws Exception
	{
		DBManager conn = new DBManager();

		// This instance is discarded once the action returns; if the action throws, nothing is
		// returned at all.
		TtyReportPrintDto ttyReportPrintDto = new TtyReportPrintDto();
	    try
	    {

	    	BLTtyReportPrintAction blTtyReportPrintAction = new BLTtyReportPrintAction();

	      conn.open(AppConfig.get("sysconst.REINS_JNDI"));

	      ttyReportPrintDto = blTtyReportPrintAction.findByConditions(reportCode,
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

	    return ttyReportPrintDto;
	}

}
