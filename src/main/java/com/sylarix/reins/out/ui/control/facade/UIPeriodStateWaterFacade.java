/*
 * Handles the flow-monitoring screens for the recovery period state. It works like the
 * period-state facade beside it, but chooses among three "Water" list views using "paid" codes 3,
 * 4 and 5. It converts the requested accounting period into start and end dates and loads a period
 * list fetched with its own fixed code. It then echoes the treaty year, the underwriting years,
 * the dates, the period and myCount back as request attributes for the chosen page.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.action.UIFhPeriodStateAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 流程监控--摊回账期状态
 */
public class UIPeriodStateWaterFacade extends Action {

	private static final Log logger = LogFactory
			.getLog(UIFhPeriodStateFacade.class);

	/**
	 * This is the main action called form the Struts framework.
	 * 
	 * @param mapping
	 *            The ActionMapping used to select this instance.
	 * @param request
	 *            The HTTP Request we are processing.
	 * @param response
	 *            The HTTP Response we are processing.
	 * @throws Exception
	 * @return
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		String forward = "";
		String paid = "";
		String uwyear = ""; // 截取起始期的保险起止年度

		paid = request.getParameter("paid");
		// Unlike the non-water facade there is no default branch. A paid value other than 3, 4 or
		// 5, or a missing one, leaves forward as the empty string, and findForward is asked for
		// that name.
		if ("3".equals(paid)) {//流程中
			forward = "listOutstandingWater";
		} else if ("4".equals(paid)) {//已生成分保单，但未进行计算
			forward = "listShareAmountWater";
		} else if("5".equals(paid)){//已计算
			forward = "listSharePaidWater";
		}
		String accPeriod = request.getParameter("accPeriod");
		String startDate = "";
		String endDate = "";
		// 组织前端处理类
		AccViewHelper accViewHelper = new AccViewHelper();
		ArrayList accperiod1 = new ArrayList();
		ColResultDto colResultDto = new ColResultDto();
		UIFhPeriodStateAction uiFhPeriodStateAction = new UIFhPeriodStateAction();
		// Both dates from pChgSerialToDate are converted with toString without a null check, so a
		// period that yields no date throws here.
		colResultDto = uiFhPeriodStateAction.pChgSerialToDate(accPeriod);
		startDate = colResultDto.getStartDate().toString();
		endDate = colResultDto.getEndDate().toString();
		String strPreUwyear = ""; // 上一年度
		String strAfterUwyear = ""; // 下一年度
		if (startDate != null && !"".equals(startDate)) {
			// The year is taken from the first four characters of the start date. The neighbouring
			// years are plus and minus one of that number, and a non-numeric prefix throws
			// NumberFormatException.
			uwyear = startDate.substring(0, 4);
			int uwyearInt = Integer.parseInt(uwyear);
			strPreUwyear = String.valueOf(uwyearInt - 1);
			strAfterUwyear = String.valueOf(uwyearInt + 1);
		}

		// The fixed code here differs from the one in the non-water facade. That code alone
		// decides which period list the page offers.
		accperiod1 = (ArrayList) new UIAccAction()
				.getAccPeriodSerial("OP200814");
		// 设置request accperiod1,参数1放入request_attribute中名字，参数2实际类型
		accViewHelper.accPeriodToRequest(request, accperiod1, accPeriod);

		String treatyYear = request.getParameter("treatyYear");
		String[] allUwYear = request.getParameterValues("allUwYear");
		// A missing allUwYear parameter becomes an empty, modifiable list, so the page never
		// receives null under treatyUwYearList.
		List<String> allUwYearList = new ArrayList<String>(Arrays
				.asList(allUwYear != null ? allUwYear : new String[0]));
		request.setAttribute("treatyYear", treatyYear);
		request.setAttribute("treatyUwYearList", allUwYearList);
		request.setAttribute("startDate", startDate);
		request.setAttribute("endDate", endDate);
		request.setAttribute("accPeriod", accPeriod);
		String myCount = request.getParameter("myCount");

		request.setAttribute("myCount", myCount);

		return mapping.findForward(forward);

	}

}
