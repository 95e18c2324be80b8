/*
 * Routes retention maintenance requests to UIFhRetenAction according to actionType and chooses the
 * forward from the outcome. Preparation and query steps reuse actionType as the forward name, and
 * writes end at success.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIFhRetenAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIFhRetenFacade extends Action {

	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
		throws Exception {

		// A missing actionType fails at the first equals call.
		String actionType = httpServletRequest.getParameter("actionType");
		// The forward starts as actionType, so an unrecognised value runs no action and forwards
		// under its own name.
		String forward = actionType;

		UIFhRetenAction uiFhRetenAction = new UIFhRetenAction();

		if (actionType.equals("prepareQuery")) {
			uiFhRetenAction.prepareQuery(httpServletRequest, httpServletResponse);
		}

		if (actionType.equals("query")) {
			uiFhRetenAction.query(httpServletRequest, httpServletResponse);
		}

		if (actionType.equals("prepareInsert")) {
			uiFhRetenAction.prepareInsert(httpServletRequest, httpServletResponse);
		}

		if (actionType.equals("insert")) {
			// As a duplicate guard, when checkExist reports more than zero matching rows nothing
			// is inserted and the forward becomes isExist.
			if (uiFhRetenAction.checkExist(httpServletRequest, httpServletResponse) > 0) {
				forward = "isExist";
			} else {
				uiFhRetenAction.insert(httpServletRequest, httpServletResponse);
				forward = "success";
			}
		}

		if (actionType.equals("prepareUpdate")) {
			uiFhRetenAction.prepareUpdate(httpServletRequest, httpServletResponse);
		}

		// update and delete run with no existence check and forward to success once the action
		// returns.
		if (actionType.equals("update")) {
			uiFhRetenAction.update(httpServletRequest, httpServletResponse);
			forward = "success";
		}

		if (actionType.equals("delete")) {
			uiFhRetenAction.delete(httpServletRequest, httpServletResponse);
			forward = "success";
		}

		return actionMapping.findForward(forward);
	}

}
