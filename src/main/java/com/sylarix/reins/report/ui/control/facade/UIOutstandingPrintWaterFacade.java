/*
 * Serves the outstanding report page for the "water" case. When fetch is "1" it builds only the
 * type "31" list, through getMXOutstandingWater, and the combined list with the "water" option. It
 * stores them with the inputs as request attributes and forwards to "showOutingstanding".
 * Otherwise it fills the selection page with the periods of the fixed treaty code "OP200814", the
 * chosen period's date range and the years from UIReportPrintTool, then forwards to "printSelect".
 */
package com.sylarix.reins.report.ui.control.facade;

import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.action.UIFhPeriodStateAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
import com.sylarix.reins.report.pub.UIReportPrintTool;
import com.sylarix.reins.report.ui.control.action.UIReportPrintAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIOutstandingPrintWaterFacade extends Action {
	
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {

		String forward = "";
		String fetchFlag = httpServletRequest.getParameter("fetch");
		String excel = httpServletRequest.getParameter("excel");
		String startDate = "";
		String endDate = "";
		String uwyear = "";
		
		// The literal comes first, so a null fetch parameter goes to the selection branch instead
		// of throwing.
		if ("1".equals(fetchFlag)) {
			UIReportPrintAction uiReportPrintAction = new UIReportPrintAction();
			
			ArrayList outStandingSXCSlist = null;
			ArrayList outStandingSXAlllist = null;
			
			String treatyYear = httpServletRequest.getParameter("treatyYear"); // 再保险合同年度
			startDate = httpServletRequest.getParameter("startDate"); // 开始会计期间
			endDate = httpServletRequest.getParameter("endDate"); // 结束会计期间
			// A startDate of "2009-01-01" yields uwyear "2009"; startDate must be present and at
			// least four characters long.
			uwyear = startDate.substring(0,4);
			
			// Both results are cast to ArrayList, so the action methods must return that type.
			outStandingSXCSlist = (ArrayList)uiReportPrintAction.getMXOutstandingWater(treatyYear, startDate, endDate, "31", httpServletRequest);
			outStandingSXAlllist = (ArrayList)uiReportPrintAction.getMXAllOutstanding(treatyYear, startDate, endDate, "water", httpServletRequest);
			
			httpServletRequest.setAttribute("treatyYear", treatyYear);
			httpServletRequest.setAttribute("startDate", startDate);
			httpServletRequest.setAttribute("endDate", endDate);
			httpServletRequest.setAttribute("fetch", fetchFlag);
			httpServletRequest.setAttribute("excel", excel);
			httpServletRequest.setAttribute("outStandingSXCSlist", outStandingSXCSlist);
			httpServletRequest.setAttribute("outStandingSXAlllist", outStandingSXAlllist);
			httpServletRequest.setAttribute("uwyear", uwyear);
			
			forward = "showOutingstanding";
		} else {
			Collection accPeriod = new ArrayList();
			AccViewHelper accViewHelper = new AccViewHelper();
			UIFhPeriodStateAction uiFhPeriodStateAction = new UIFhPeriodStateAction();
			new UIAccAction();
			ColResultDto colResultDto = new ColResultDto();
	
			String accPeriodSel = httpServletRequest.getParameter("accPeriodSel");
			httpServletRequest.setAttribute("now", accPeriodSel);
	
			String sectionNo = httpServletRequest.getParameter("sectionNo");
			if ("".equals(sectionNo) || sectionNo == null) {
				sectionNo = "";
			}
			
			accPeriod = new UIAccAction().getAccPeriodSerial("OP200814");
			
			accViewHelper.accPeriodToRequest(httpServletRequest, accPeriod);
			// Converts the selected period serial into start and end dates, which fill the page's
			// date fields as strings; both dates must be non-null.
			colResultDto = uiFhPeriodStateAction.pChgSerialToDate(accPeriodSel);
			startDate = colResultDto.getStartDate().toString();
			endDate = colResultDto.getEndDate().toString();
			httpServletRequest.setAttribute("startDate", startDate);
			httpServletRequest.setAttribute("endDate", endDate);
			
			UIReportPrintTool uiReportPrintTool = new UIReportPrintTool();
			// The years come from UIReportPrintTool rather than from a query in this class, so the
			// set of treaties listed here depends on that method.
			List<String> treatyUwYearList = uiReportPrintTool.getTreatyUwYearWater();
			httpServletRequest.setAttribute("treatyUwYearList", treatyUwYearList);
			
			forward = "printSelect";
		}

		return actionMapping.findForward(forward);
	
	}

}
