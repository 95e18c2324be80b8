/*
 * Dispatches a priority maintenance request to UIFhPriorityAction according to the actionType
 * parameter and picks the forward. Preparation and query steps forward under their own actionType
 * name, while insert, update and delete forward to success.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIFhPriorityAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIFhPriorityFacade extends Action {

	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
		throws Exception {

		// actionType must be present, since it is compared without a null check.
		String actionType = httpServletRequest.getParameter("actionType");
		// The default forward is actionType itself, so prepareQuery, query, prepareInsert,
		// prepareUpdate and any unmatched value map to forwards of the same name.
		String forward = actionType;

		UIFhPriorityAction uiFhPriorityAction = new UIFhPriorityAction();

		if (actionType.equals("prepareQuery")) {
			uiFhPriorityAction.prepareQuery(httpServletRequest,
											httpServletResponse);
		}

		if (actionType.equals("query")) {
			uiFhPriorityAction.query(httpServletRequest, httpServletResponse);
		}

		if (actionType.equals("prepareInsert")) {
			uiFhPriorityAction.prepareInsert(httpServletRequest,
											 httpServletResponse);
		}

		if (actionType.equals("insert")) {
			// A positive count from checkExist blocks the insert and sends the user to isExist
			// instead of success.
			if (uiFhPriorityAction.checkExist(httpServletRequest,
											  httpServletResponse) > 0) {
				forward = "isExist";
			} else {
				uiFhPriorityAction.insert(httpServletRequest, httpServletResponse);
				forward = "success";
			}
		}

		if (actionType.equals("prepareUpdate")) {
			uiFhPriorityAction.prepareUpdate(httpServletRequest,
											 httpServletResponse);
		}

		if (actionType.equals("update")) {
			uiFhPriorityAction.update(httpServletRequest,
									  httpServletResponse);
			forward = "success";
		}

		if (actionType.equals("delete")) {
			uiFhPriorityAction.delete(httpServletRequest,
									  httpServletResponse);
			forward = "success";
		}

		return actionMapping.findForward(forward);
	}

}
