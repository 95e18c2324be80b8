/*
 * Builds the print data for treaty bill `accNo` through `prepareAccPrint`. It writes that data
 * into the request with `accDtoToRequestTreatyR`, keeps the same DTO in the session under
 * "accPrintDto", and forwards to "AccTreaty".
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.dto.custom.AccPrintDto;
import com.sylarix.reins.in.ui.control.action.UIAccPrintAction;
import com.sylarix.reins.in.ui.control.viewhelper.AccPrintViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccTreatyPrintFacade extends Action {
	public ActionForward execute(ActionMapping mapping,
								 ActionForm form,
								 HttpServletRequest request,
								 HttpServletResponse response) throws Exception{
		String forward = "";
		AccPrintViewHelper accPrintViewHelper = new AccPrintViewHelper();
		String accNo = request.getParameter("accNo");
		AccPrintDto accPrintDto = new AccPrintDto();
		HttpSession session = request.getSession();
		UIAccPrintAction uiAccPrintAction = new UIAccPrintAction();
		try{
			accPrintDto = uiAccPrintAction.prepareAccPrint(accNo);
			accPrintViewHelper.accDtoToRequestTreatyR(request,accPrintDto);
			// Storing the DTO under "accPrintDto" keeps it available after this request ends.
			session.setAttribute("accPrintDto",accPrintDto);
			// The forward is set only after every step succeeds. A failure is rethrown before
			// `findForward` is reached.
			forward = "AccTreaty";
		}catch(UserException usee){
			throw usee;
		}catch(SQLException sqle){
			throw sqle;
		}catch(Exception e){
			throw e;
		}
		return mapping.findForward(forward);
	}
}
