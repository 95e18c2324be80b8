/*
 * Serves the outstanding report page. When fetch is "1" it reads treatyYear, startDate and endDate
 * and asks UIReportPrintAction for the lists of treaty types "21" and "31" and for the combined
 * "noWater" list. It stores these lists and the inputs as request attributes and forwards to
 * "showOutingstanding". Any other fetch value builds the selection page instead: the period list,
 * the date range of the chosen period, and the years from getTreatyUwYear, then forwards to
 * "printSelect". The excel parameter is passed to the view unchanged.
 */
package com.sylarix.reins.report.ui.control.facade;

import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.action.UIFhPeriodStateAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
import com.sylarix.reins.report.ui.control.action.UIReportPrintAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIOutstandingPrintFacade extends Action {

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {

		String forward = "";
		String fetchFlag = httpServletRequest.getParameter("fetch");
		String excel = httpServletRequest.getParameter("excel"); 
		String startDate = "";
		String endDate = "";
		String uwyear = "";
		
		// The literal comes first, so a missing fetch parameter (null) falls to the selection
		// branch without an exception.
		if ("1".equals(fetchFlag)) {
			UIReportPrintAction uiReportPrintAction = new UIReportPrintAction();
			
			ArrayList outStandingFSYElist = null;
			ArrayList outStandingFSCSlist = null;
			ArrayList outStandingFSAlllist = null;
			
			String treatyYear = httpServletRequest.getParameter("treatyYear"); // 再保险合同年度
			startDate = httpServletRequest.getParameter("startDate"); // 开始会计期间
			endDate = httpServletRequest.getParameter("endDate"); // 结束会计期间
			// uwyear is the first four characters of startDate; for example "2009-01-01" gives
			// "2009". startDate must therefore be present and at least four characters long.
			uwyear = startDate.substring(0,4);
			
			// The same query runs twice, once for treaty type "21" and once for "31". The casts
			// require the action to return an ArrayList.
			outStandingFSYElist = (ArrayList)uiReportPrintAction.getMXOutstanding(treatyYear,startDate,endDate,"21",httpServletRequest);
			outStandingFSCSlist = (ArrayList)uiReportPrintAction.getMXOutstanding(treatyYear,startDate,endDate,"31",httpServletRequest);
			outStandingFSAlllist = (ArrayList)uiReportPrintAction.getMXAllOutstanding(treatyYear, startDate, endDate, "noWater", httpServletRequest);
			
			httpServletRequest.setAttribute("treatyYear", treatyYear);
			httpServletRequest.setAttribute("startDate", startDate);
			httpServletRequest.setAttribute("endDate", endDate);
			httpServletRequest.setAttribute("fetch", fetchFlag);
			httpServletRequest.setAttribute("excel", excel);
			httpServletRequest.setAttribute("outStandingFSYElist", outStandingFSYElist);
			httpServletRequest.setAttribute("outStandingFSCSlist", outStandingFSCSlist);
			httpServletRequest.setAttribute("outStandingFSAlllist", outStandingFSAlllist);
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
			
			accPeriod = new UIAccAction().getAccPeriodSerial("OP200811");
			
			accViewHelper.accPeriodToRequest(httpServletRequest, accPeriod);
			// pChgSerialToDate turns the selected period serial into a date range. Its start and
			// end dates, turned into strings, become the default values of the page's date fields,
			// so both must be non-null.
			colResultDto = uiFhPeriodStateAction.pChgSerialToDate(accPeriodSel);
			
			startDate = colResultDto.getStartDate().toString();
			endDate = colResultDto.getEndDate().toString();

			httpServletRequest.setAttribute("startDate", startDate);
			httpServletRequest.setAttribute("endDate", endDate);
			
			List<String> treatyUwYearList = getTreatyUwYear();
			httpServletRequest.setAttribute("treatyUwYearList", treatyUwYearList);
			
			forward = "printSelect";
		}

		return actionMapping.findForward(forward);
	
	}
	
	/**
	 * 获得合同类型为21和31的再保合同在FHTREATY表中的起保年度
	 * @return
	 * @throws Exception 
	 */
	public List<String> getTreatyUwYear() throws Exception{
		// The query keeps treaties of type "21", or of type "31" whose flag has a null first
		// character, which includes a null flag. It uses the same pattern as the other year
		// lookups: a transaction, commit on success, rollback and rethrow on failure, and the
		// connection always closed. The result is a sorted list of distinct years, empty when no
		// row matches.
		List<String> treatyUwYearList = new ArrayList<String>();
		DBManager dbManager = new DBManager();
		
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			StringBuffer sqlBuffer = new StringBuffer();
			sqlBuffer.append(" select distinct uwyear ");
			sqlBuffer.append(" from fhtreaty ");
			sqlBuffer.append(" where treatytype = '21' ");
			sqlBuffer.append(" or (treatytype = '31' and substr(flag, 1, 1) is null) ");
			sqlBuffer.append(" order by uwyear ");
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			while(resultSet.next()){
				String treatyUwYear = resultSet.getString("uwyear");
				treatyUwYearList.add(treatyUwYear);
			}
			resultSet.close();
			
			dbManager.commitTransaction();
		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
		
		return treatyUwYearList;
	}
}
