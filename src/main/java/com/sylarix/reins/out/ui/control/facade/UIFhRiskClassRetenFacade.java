/*
 * Sends risk-class retention maintenance requests to UIFhRiskClassRetenAction based on actionType
 * and returns the matching forward. The checks are independent ifs, but the values they test are
 * distinct, so at most one action runs per request.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIFhRiskClassRetenAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIFhRiskClassRetenFacade extends Action {

	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
		throws Exception {

		String actionType = httpServletRequest.getParameter("actionType");
		// Preparation and query actions keep this default, so they forward to a mapping named
		// after the actionType.
		String forward = actionType;

		UIFhRiskClassRetenAction uiFhRiskClassRetenAction = new UIFhRiskClassRetenAction();

		if (actionType.equals("prepareQuery")) {
			uiFhRiskClassRetenAction.prepareQuery(httpServletRequest, httpServletResponse);
		}

		if (actionType.equals("query")) {
			uiFhRiskClassRetenAction.query(httpServletRequest, httpServletResponse);
		}

		if (actionType.equals("prepareInsert")) {
			uiFhRiskClassRetenAction.prepareInsert(httpServletRequest, httpServletResponse);
		}

		if (actionType.equals("insert")) {
			// The insert happens only when checkExist returns zero or less; otherwise the record
			// is treated as already present and the forward is isExist.
			if (uiFhRiskClassRetenAction.checkExist(httpServletRequest, httpServletResponse) > 0) {
				forward = "isExist";
			} else {
				uiFhRiskClassRetenAction.insert(httpServletRequest, httpServletResponse);
				forward = "success";
			}
		}

		if (actionType.equals("prepareUpdate")) {
			uiFhRiskClassRetenAction.prepareUpdate(httpServletRequest, httpServletResponse);
		}

		// No existence check comes before update or delete, and both forward to success once the
		// action returns.
		if (actionType.equals("update")) {
			uiFhRiskClassRetenAction.update(httpServletRequest, httpServletResponse);
			forward = "success";
		}

		if (actionType.equals("delete")) {
			uiFhRiskClassRetenAction.delete(httpServletRequest, httpServletResponse);
			forward = "success";
		}

		return actionMapping.findForward(forward);
	}

}
