/*
 * Struts action for batch printing of treaty bills. It reads treaty number, account type and
 * period from the request, fetches the printable bills through UIAccTtyLegalPrintAction, and
 * places them in the request via the view helper. It then logs the print for the session user and
 * picks the print page from the account type.
 */
package com.sylarix.reins.legal.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.LogUtils;
import com.sylarix.reins.legal.ui.control.action.UIAccTtyLegalPrintAction;
import com.sylarix.reins.legal.ui.control.viewhelper.AccTtyLegalPrintViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccTtyLegalPrintBatchFacade extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String forward = "";
		String treatyNo = "";
		String accType = "";
		String accPeriod = "";
		Collection accPrintDtoList = null;

		AccTtyLegalPrintViewHelper accTtyLegalPrintViewHelper = new AccTtyLegalPrintViewHelper();
		UIAccTtyLegalPrintAction uiAccTtyLegalPrintAction = new UIAccTtyLegalPrintAction();

		try {
			PrpDuserDto iPrpDuserDto = new PrpDuserDto();
			// The new instance is immediately replaced by the session's "user" object; that object
			// supplies the log entry and user name.
			iPrpDuserDto = (PrpDuserDto) request.getSession().getAttribute("user");
			treatyNo = request.getParameter("treatyNo");
			accType = request.getParameter("accType");
			accPeriod = request.getParameter("accPeriod");
			accPrintDtoList = uiAccTtyLegalPrintAction.prepareAccPrintBatch(
					treatyNo, accType, accPeriod);
			accTtyLegalPrintViewHelper.accDtoToRequest(request,
					accPrintDtoList);

			// 记入操作日志
			if (accType.equals("LB")) {
				// "LB" logs an inward-treaty print and forwards to AccTtyBranch, while "LR" logs
				// an outward one and forwards to AccTtyReins. Any other type logs nothing and
				// leaves the forward empty.
				LogUtils.info(iPrpDuserDto, "帐务清单打印-合同对内", iPrpDuserDto.getUserName() + "打印成功");
				forward = "AccTtyBranch";
			} else if (accType.equals("LR")) {
				LogUtils.info(iPrpDuserDto, "帐务清单打印-合同对外", iPrpDuserDto.getUserName() + "打印成功");
				forward = "AccTtyReins";
			}
			System.out.println(forward);
		} catch (UserException usee) {
			throw usee;
		} catch (java.sql.SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		return mapping.findForward(forward);
	}

}
