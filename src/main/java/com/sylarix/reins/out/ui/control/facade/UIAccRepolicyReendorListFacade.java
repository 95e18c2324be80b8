/*
 * Prepares the reinsurance policy and endorsement lists for the export page. It builds one query
 * condition from the request and runs the same preparation twice, with "repolicy" and with
 * "reendor". A currency list is then derived from both results, all request parameters are copied
 * into attributes so the page can show the print conditions, and the output type defaults to
 * "excel". It always forwards to "AccFacRepolicyReendorQueryList".
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIAccRepolicyReendorListAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/****
 * 入口类准备分出再保单、批单清单导出所需要的内容
 */
public class UIAccRepolicyReendorListFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {

		String forward = "";

		UIAccRepolicyReendorListAction uiAccRepolicyReendorListAction = new UIAccRepolicyReendorListAction();
		String conditions = "";
		// Built once, outside the try, so both lists are filtered by exactly the same conditions.
		conditions = uiAccRepolicyReendorListAction
				.getQueryConditions(httpServletRequest);
		try {
			Collection repolicyPrintDtos = new ArrayList();
			repolicyPrintDtos = uiAccRepolicyReendorListAction
					.prepareAccyRepolicyReendor(conditions, "repolicy");
			httpServletRequest.setAttribute("repolicyPrintDtos",
					repolicyPrintDtos);

			Collection reendorPrintDtos = new ArrayList();
			reendorPrintDtos = uiAccRepolicyReendorListAction
					.prepareAccyRepolicyReendor(conditions, "reendor");
			httpServletRequest.setAttribute("reendorPrintDtos",
					reendorPrintDtos);

			Collection accCurrencySizeList = new ArrayList();
			// Needs both result collections, so it must run after both preparation calls.
			accCurrencySizeList = uiAccRepolicyReendorListAction.getCurrency(
					repolicyPrintDtos, reendorPrintDtos);
			httpServletRequest.setAttribute("accCurrencySizeList",
					accCurrencySizeList);

			//为UI上显示打印条件
			Enumeration en = httpServletRequest.getParameterNames();
			while (en.hasMoreElements()) {
				String paraName = (String) en.nextElement();
				// Only the first value of a multi-valued parameter is copied.
				httpServletRequest.setAttribute(paraName, httpServletRequest
						.getParameter(paraName));
			}
			// An absent or empty "outType" becomes "excel", replacing the empty value copied
			// above.
			if (httpServletRequest.getParameter("outType") == null
					|| httpServletRequest.getParameter("outType").equals("")) {
				httpServletRequest.setAttribute("outType", "excel");
			}
		} catch (Exception e) {
			throw e;
		}
		forward = "AccFacRepolicyReendorQueryList";

		return actionMapping.findForward(forward);
	}
}
