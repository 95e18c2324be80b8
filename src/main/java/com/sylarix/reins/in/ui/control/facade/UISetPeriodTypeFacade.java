/*
 * Refreshes the account being edited without saving it. The AccountDto is taken from the session
 * attribute accountDto and the submitted fields are copied into it. It is then exposed on the
 * request along with opttype and type, stored back in the session, and the action always forwards
 * to EditTreaty.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.common.dto.custom.AccountDto;
import com.sylarix.reins.in.ui.control.viewhelper.AccViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title:设置周期类型</p>
 */

public class UISetPeriodTypeFacade extends Action {
	public UISetPeriodTypeFacade() {
	}

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		// 变量预定义
		String forward = "EditTreaty";
		String opttype = httpServletRequest.getParameter("opttype");
		// The parameter type1 is republished on the request under the name type.
		String type = httpServletRequest.getParameter("type1");

		HttpSession session = httpServletRequest.getSession();
		AccViewHelper accViewHelper = new AccViewHelper();
		AccountDto accountDto = null;
		try {
			accountDto = (AccountDto) session.getAttribute("accountDto");
			accViewHelper.requestToAcc(httpServletRequest, accountDto);
			httpServletRequest.setAttribute("accountDto", accountDto);
			httpServletRequest.setAttribute("opttype", opttype);
			httpServletRequest.setAttribute("type", type);
			session.setAttribute("accountDto", accountDto);

			// This runs after the request and session attributes are set, so the page gets both
			// the object itself and whatever fields AccToRequest adds.
			accViewHelper.AccToRequest(httpServletRequest, accountDto);
			System.out.println("forwoar=" + forward);
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		return actionMapping.findForward(forward);
	}
}
