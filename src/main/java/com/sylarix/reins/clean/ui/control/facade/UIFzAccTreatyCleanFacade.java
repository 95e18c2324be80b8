/*
 * Dispatches the treaty clean-account request named by actionType to the matching
 * UIFzAccTreatyCleanAction method and forwards to that action's result page. Insert, settle and
 * delete actions share the "insertResult" page, the print actions each have their own, and both
 * detail queries use "showAccDetail" with actionType passed back to the page.
 */
package com.sylarix.reins.clean.ui.control.facade;

import com.sylarix.reins.clean.ui.control.action.UIFzAccTreatyCleanAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: 再保系统</p>
 * <p>ClassName: UIFzAccTreatyCleanFacade</p>
 */
public class UIFzAccTreatyCleanFacade extends Action{
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String actionType = request.getParameter("actionType");
		String forward = "";
		UIFzAccTreatyCleanAction uiFzAccTreatyAction = new UIFzAccTreatyCleanAction();

		// "insert" and "insertProfit" both call the same insert method and share one result page.
		if ("insert".equals(actionType)) {
			uiFzAccTreatyAction.insert(request, response);
			forward = "insertResult";
		} else if("insertProfit".equals(actionType)){
			uiFzAccTreatyAction.insert(request, response);
			forward = "insertResult";
		} else if ("view".equals(actionType)) {
			uiFzAccTreatyAction.prepareUpdate(request, response);
			forward = "prepareUpdate";
		} else if ("settleAcc".equals(actionType)) {
			uiFzAccTreatyAction.settleTreaty(request, response);
			forward = "insertResult";
		} else if ("deleteAcc".equals(actionType)) {
			uiFzAccTreatyAction.deleteAcc(request, response);
			forward = "insertResult";
		}
		
		else if ("printOne".equals(actionType)) {
			uiFzAccTreatyAction.preparePrintOne(request, response);
			forward = "printAccOne";
				
		}   
		else if ("printTwo".equals(actionType)) {
			uiFzAccTreatyAction.preparePrintTwo(request, response);
			forward = "printAccTwo";
				
		}
		else if ("printProfit".equals(actionType)) {
			uiFzAccTreatyAction.preparePrintProfit(request, response);
			forward = "printProfitAccClean";
				
		} else if ("showByTreatyNo".equals(actionType)) {
			// actionType is put back on the request so the shared detail page can tell whether it
			// was listed by treaty number or by account number.
			uiFzAccTreatyAction.showByAccDedailTreatyNo(request, response);
			request.setAttribute("actionType", actionType);
			forward = "showAccDetail";
		} else if ("showByAccNo".equals(actionType)) {
			uiFzAccTreatyAction.showByAccDedailAccNo(request, response);
			request.setAttribute("actionType", actionType);
			forward = "showAccDetail";
		}
		// A missing or unknown actionType calls no action method and leaves forward empty, so the
		// lookup is done with "".
		return mapping.findForward(forward);
	}
}
