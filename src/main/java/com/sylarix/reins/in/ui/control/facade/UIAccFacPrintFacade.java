/*
 * Struts action that loads the print data for the account named by the accNo parameter and puts it
 * on the request and in the session. It then logs the print against the session user. Finally it
 * picks a print view from the account kind and class code, which optType can override.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.LogUtils;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.in.dto.custom.AccPrintDto;
import com.sylarix.reins.in.ui.control.action.UIAccPrintAction;
import com.sylarix.reins.in.ui.control.viewhelper.AccPrintViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccFacPrintFacade extends Action {
	public UIAccFacPrintFacade() {
		super();
	}

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {

		String forward = "";
		Collection accPrintDtoList = null;
		AccPrintViewHelper accPrintViewHelper = new AccPrintViewHelper();
		String accNo = httpServletRequest.getParameter("accNo");

		AccPrintDto accPrintDto = new AccPrintDto();
		FzAccDto fzAccDto = new FzAccDto();
		HttpSession session = httpServletRequest.getSession();
		UIAccPrintAction uiAccPrintAction = new UIAccPrintAction();
		try {
			PrpDuserDto prpDuserDto = new PrpDuserDto();
			// A user must be stored under user in the session, because getUserName is called on it
			// when logging.
			prpDuserDto = (PrpDuserDto) httpServletRequest.getSession()
					.getAttribute("user");
			System.out.println("UIAccFacAccountPrintFacade.java");
			accPrintDto = uiAccPrintAction.prepareAccPrint(accNo);
			accPrintViewHelper.accDtoToRequest(httpServletRequest, accPrintDto);
			fzAccDto = accPrintDto.getFzAccDto();

			session.setAttribute("accPrintDto", accPrintDto);
			// The log entry is written once the print data has loaded and before the view is
			// chosen, so it is recorded even when no view name matches.
			LogUtils.info(prpDuserDto, "法分帐单打印", prpDuserDto.getUserName()
					+ "打印成功");
			// Kinds P and E select AccFacReinsY for class codes 09 and 10, and AccFacReins for any
			// other code. Kind C selects AccFacReinsPay, and any other kind leaves the forward
			// empty. For example, kind E with class 10 gives AccFacReinsY.
			if (fzAccDto.getAccKind().equals("P")
					|| fzAccDto.getAccKind().equals("E")) {
				if (fzAccDto.getClassCode().equals("09")
						|| fzAccDto.getClassCode().equals("10")) {
					forward = "AccFacReinsY";
				} else {
					forward = "AccFacReins";

				}
			} else if (fzAccDto.getAccKind().equals("C"))
			{
				forward = "AccFacReinsPay";
			}
			// optType must be present. The value Inside replaces whatever view was chosen above
			// with AccFacBranch.
			if(httpServletRequest.getParameter("optType").equals("Inside"))
				forward="AccFacBranch";
			System.out.println(forward);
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
