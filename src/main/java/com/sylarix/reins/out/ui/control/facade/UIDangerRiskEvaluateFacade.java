/*
 * Picks the "view" forward when operateType is "view" and "success" otherwise. It sets the
 * dangerRiskInfo request attribute back to its current value, then hands the request to
 * DangerRiskViewHelper.DangerRiskRequestToDto before forwarding.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.undwrt.ui.control.viewhelper.DangerRiskViewHelper;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIDangerRiskEvaluateFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest req,
			HttpServletResponse res) throws UserException, Exception {
		
		String forward="success";
		
		if (req.getParameter("operateType") != null 
				&& req.getParameter("operateType").equals("view")) {
			forward="view";
		}
		System.out.println("forward------------"+forward);

		// Reading and writing the same attribute leaves its value unchanged; if it was absent it
		// is set to null.
		Collection dangerRiskInfo = (Collection) req.getAttribute("dangerRiskInfo");
		req.setAttribute("dangerRiskInfo", dangerRiskInfo);
		
		DangerRiskViewHelper dangerRiskViewHelper = new DangerRiskViewHelper();
		// The helper is given the request itself, and nothing it returns is kept here.
		dangerRiskViewHelper.DangerRiskRequestToDto(req);
		
		return actionMapping.findForward(forward);
	}
	
}
