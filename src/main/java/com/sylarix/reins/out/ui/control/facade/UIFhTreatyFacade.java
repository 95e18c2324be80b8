/*
 * Serves treaty list queries and saves through UIFhTreatyAction, chosen by actionType.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIFhTreatyAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIFhTreatyFacade extends Action {

	@Override
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {

		// actionType must be present, since it is compared without a null check.
		String actionType = httpServletRequest.getParameter("actionType");
		// queryList forwards under its own name, insert00 calls save and forwards to success, and
		// any other value runs nothing and forwards under its own name.
		String forward = actionType;

		UIFhTreatyAction uiFhTreatyAction = new UIFhTreatyAction();

		if (actionType.equals("queryList")) {
			uiFhTreatyAction.queryList(httpServletRequest, httpServletResponse);
		}

		if (actionType.equals("insert00")) {
			uiFhTreatyAction.save(httpServletRequest, httpServletResponse);
			forward = "success";
		}

		return actionMapping.findForward(forward);
	}

}
