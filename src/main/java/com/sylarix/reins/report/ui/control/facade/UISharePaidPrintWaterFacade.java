/*
 * Runs the share paid report for the second set of data sources in two passes, chosen by the fetch
 * request parameter. When fetch is "1" it sends the treaty year and date range to
 * getSharePaidOfLargeWater and stores the inputs and the list as request attributes for
 * showSharePaidOfLarge. Any other fetch value prepares printSelect: it loads the accounting period
 * list, converts the selected period serial into start and end dates, and takes the treaty years
 * from UIReportPrintTool.getTreatyUwYearWater. No class code, risk exclusion or currency is read
 * or set.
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

/**
 * @FuncName: 溢额赔付统计表
 */
public class UISharePaidPrintWaterFacade extends
		Action {

	/**
	 * Uses only request parameters. The branch taken decides which attributes the forwarded view
	 * receives.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {

		String forward = "";
		
		// 从页面获取请求的方式
		String fetchFlag = httpServletRequest.getParameter("fetch");
		// 判断是否需要按excel格式显示
		String excel =  httpServletRequest.getParameter("excel");

		String startDate = "";
		String endDate = "";
				
		String uwyear = "";
		
		
		// 如果页面传递进来的属性fetch等于1那么就是从服务器端获取数据,而不是从页面获取数据
		if ("1".equals(fetchFlag)) {
			// 创建action
			UIReportPrintAction uiReportPrintAction = new UIReportPrintAction();
			
			// 承保时期
			String treatyYear = "";
						
			// Starts as null and holds whatever getSharePaidOfLargeWater returns. A null result
			// leaves the sharePaidOfLargelist attribute unset, because setAttribute with null
			// removes it.
			List sharePaidOfLargelist = null;
			
			startDate = httpServletRequest.getParameter("startDate");//统计开始时间
			endDate = httpServletRequest.getParameter("endDate");//统计结束时间
			
			treatyYear = httpServletRequest.getParameter("treatyYear");
			
			// startDate must be non-null and at least four characters, or substring throws before
			// the query runs.
			uwyear = startDate.substring(0,4);
			
			
			// Only the treaty year and the date range reach the query.
			sharePaidOfLargelist = uiReportPrintAction.getSharePaidOfLargeWater(treatyYear, startDate, endDate);
			

			httpServletRequest.setAttribute("treatyYear", treatyYear);
			httpServletRequest.setAttribute("startDate", startDate);
			httpServletRequest.setAttribute("endDate", endDate);
			
			httpServletRequest.setAttribute("fetch", fetchFlag);
			// A missing excel parameter gives null, which removes the excel attribute rather than
			// storing a value.
			httpServletRequest.setAttribute("excel",excel);
			httpServletRequest.setAttribute("uwyear",uwyear);
						
			httpServletRequest.setAttribute("sharePaidOfLargelist",sharePaidOfLargelist);
			
			forward = "showSharePaidOfLarge";
		} else {
			Collection accperiod = new ArrayList();
			AccViewHelper accViewHelper = new AccViewHelper();
			UIFhPeriodStateAction uiFhPeriodStateAction = new UIFhPeriodStateAction();
			UIAccAction uiAccAction = new UIAccAction();
			// This ColResultDto is replaced by the result of pChgSerialToDate, and only that
			// result's dates are read.
			ColResultDto colResultDto = new ColResultDto();

			// 会计期间序列号
			String now = httpServletRequest.getParameter("accPeriodSel");
			// now is stored before conversion, and this branch never derives uwyear from it.
			httpServletRequest.setAttribute("now", now);
			// 会计期间号
			String sectionNo = httpServletRequest.getParameter("sectionNo");
			// 判断如果传入的会计期间号部位空也为null那么设置为空字符串
			if ("".equals(sectionNo) || sectionNo == null) {
				sectionNo = "";
			}
			// 获取所有会计期间列表
			accperiod = new UIAccAction().getAccPeriodSerial("OP200811");//统计期间下限
			// 将会计期间列表，构建好页面需求的格式，并写入到request中
			accViewHelper.accPeriodToRequest(
					httpServletRequest, accperiod);
			// 将当前会计的期间号转换为起始日期和结束日期
			colResultDto = uiFhPeriodStateAction.pChgSerialToDate(now);
			// 起始日期
			startDate = colResultDto.getStartDate().toString();
			// 结束日期
			endDate = colResultDto.getEndDate().toString();
			
			// 创建action类输出一下条约年所有年份
        	
        	UIReportPrintTool uIReportPrintTool = new UIReportPrintTool();
        	
        	// 从服务端获取所有条约年
			List treatyUwYearList = (List) uIReportPrintTool.getTreatyUwYearWater();
			// 将条约年放入request对象中;
			httpServletRequest.setAttribute("treatyUwYearList", treatyUwYearList);
			// These dates from the selected period replace the empty defaults and become the
			// form's starting range.
			httpServletRequest.setAttribute("startDate", startDate);
			httpServletRequest.setAttribute("endDate", endDate);
			forward = "printSelect";

		}
		// forward is always showSharePaidOfLarge or printSelect when execute returns normally.
		return actionMapping.findForward(forward);

	}

}
