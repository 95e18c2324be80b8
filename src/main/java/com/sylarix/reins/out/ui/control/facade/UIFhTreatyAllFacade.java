/*
 * Routes treaty maintenance requests, including treaty limit editing, to UIFhTreatyAllAction
 * according to actionType. Unlike the sibling facades, it checks for a missing actionType and runs
 * no action in that case.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIFhTreatyAllAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIFhTreatyAllFacade extends Action {

	@Override
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		String actionType = httpServletRequest.getParameter("actionType");// 当前
																			// actionType
		httpServletRequest.getParameter("treatyNo");
		// The forward starts as actionType, and prepareInsert and the three prepare variants keep
		// it as their forward name.
		String forward = actionType;

		UIFhTreatyAllAction uiFhTreatyAllAction = new UIFhTreatyAllAction();
		// With no actionType every branch is skipped and forward stays null.
		if (actionType != null) {
			if (actionType.equals("insert")) {
				uiFhTreatyAllAction.insert(httpServletRequest,
						httpServletResponse);
				forward = "success";
			}
			if (actionType.equals("prepareInsert")) {
				uiFhTreatyAllAction.prepareInsert(httpServletRequest,
						httpServletResponse);
			}
			// Update, view and continue preparation share one action method but still forward
			// under their own names, so the mapping can send each to a separate forward.
			if (actionType.equals("prepareUpdate") || actionType
			.equals("prepareView") || actionType.equals("prepareContinue")) {
				uiFhTreatyAllAction.prepareUpdateorView(httpServletRequest,
						httpServletResponse);
			}
			if (actionType.equals("update")) {
				uiFhTreatyAllAction.update(httpServletRequest,
						httpServletResponse);
				forward = "success";
			}
			if (actionType.equals("delete")) {
				uiFhTreatyAllAction.deleteAll(httpServletRequest,
						httpServletResponse);
				forward = "success";
			}
			// The limit query forwards to treatyLimitEdit rather than its own name, and
			// saveTreatyLimit then forwards to success.
			if (actionType.equals("genTreatyLimitQuery")) {
				uiFhTreatyAllAction.genTreatyLimitQuery(httpServletRequest, httpServletResponse);
				forward = "treatyLimitEdit";
			}
			if (actionType.equals("saveTreatyLimit")) {
				uiFhTreatyAllAction.saveTreatyLimit(httpServletRequest, httpServletResponse);
				forward = "success";
			}

		}

		return actionMapping.findForward(forward);
	}

}
