/*
 * Dispatches co-insurance treaty requests to UIFhCoinsTreatyAction according to the actionType
 * parameter and picks the view to show next. The write operations (insert, update, settle, close,
 * delete) all forward to "insertResult". View requests forward to "viewList", "view" or one of two
 * edit pages. A stateFlag other than null or "0" switches both the update call and the edit page
 * to their "After" variants.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIFhCoinsTreatyAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIFhCoinsTreatyFacade extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String actionType = request.getParameter("actionType");
		String forward = "";
		UIFhCoinsTreatyAction uiFhCoinsTreatyAction = new UIFhCoinsTreatyAction();
		// Comparing the literal with actionType keeps a missing actionType from failing here. Such
		// a request, or an unknown one, matches no branch and asks findForward for an empty name.
		if ("insert".equals(actionType)) {
			uiFhCoinsTreatyAction.insert(request, response);
			forward = "insertResult";
		}else if("update".equals(actionType)){
			String stateFlag = request.getParameter("stateFlag");
			// Example: stateFlag "1" calls updateAfter, while a missing stateFlag or "0" calls
			// update.
			if(stateFlag != null && !"0".equals(stateFlag)){
				uiFhCoinsTreatyAction.updateAfter(request, response);
			}else{
				uiFhCoinsTreatyAction.update(request, response);
			}
			forward = "insertResult";
		}else if("viewList".equals(actionType)){
			uiFhCoinsTreatyAction.prepareUpdate(request, response);
			forward="viewList";
		}else if("view".equals(actionType)){
			// "view" and "beforeUpdate" load data through the same beforeUpdate call and differ
			// only in the forward they choose.
			uiFhCoinsTreatyAction.beforeUpdate(request, response);
			forward="view";
		} else if("beforeUpdate".equals(actionType)){
			uiFhCoinsTreatyAction.beforeUpdate(request, response);
			String stateFlag = request.getParameter("stateFlag");
			if(stateFlag != null && !"0".equals(stateFlag)){
				forward = "beforeUpdateAfter";
			}else{
				forward = "beforeUpdate";
			}
		}else if("settle".equals(actionType)){
			uiFhCoinsTreatyAction.settleTreaty(request, response);
			forward = "insertResult";
		}else if("close".equals(actionType)){
			uiFhCoinsTreatyAction.closeTreaty(request, response);
			forward = "insertResult";
		}
		else if("delete".equals(actionType)){
			uiFhCoinsTreatyAction.delete(request, response);
			forward = "insertResult";
		}
		return (mapping.findForward(forward));
	}
}
