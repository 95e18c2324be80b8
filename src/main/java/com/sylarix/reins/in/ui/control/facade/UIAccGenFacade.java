/*
 * Struts action that generates an account for the policyNo parameter under the comCode held in the
 * session, then forwards to the success view.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.ui.control.action.UIAccGenAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccGenFacade extends Action {

	public UIAccGenFacade() {
		super();
	}

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {

		HttpSession session = httpServletRequest.getSession();

		UIAccGenAction uiAccGenAction = new UIAccGenAction();

		String forward = "";
		// chooseflag must carry at least two values, since its second entry is read. With fewer,
		// an ArrayIndexOutOfBoundsException is thrown before any generation starts.
		String[] chooseflag = httpServletRequest
				.getParameterValues("chooseflag");

		String pageNo = httpServletRequest.getParameter("pageNo");
		String repolicyNo = chooseflag[1];
		String policyNo = httpServletRequest.getParameter("policyNo");
		String comCode = (String) session.getAttribute("comCode");
		try {
			uiAccGenAction.genAcc(policyNo, comCode);
			if (pageNo == null)
				pageNo = "1";
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		// success is reached only when genAcc returns normally; any exception it throws propagates
		// unchanged through the catch blocks above.
		forward = "success";
		return actionMapping.findForward(forward);
	}
}
