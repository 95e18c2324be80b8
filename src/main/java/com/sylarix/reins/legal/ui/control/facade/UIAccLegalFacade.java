/*
 * Struts action that dispatches on the "type1" request parameter: show or edit one bill, delete
 * the selected bills, check a treaty's bills, or settle a treaty. The user and company codes come
 * from the session. Every branch goes through UIAccLegalAction, and the branches other than
 * show/edit end on the "success" forward with a return url and message in the request. Exceptions
 * are rethrown unchanged.
 */
package com.sylarix.reins.legal.ui.control.facade;

import com.sylarix.reins.legal.ui.control.action.UIAccLegalAction;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccLegalFacade extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String type1 = request.getParameter("type1");
		String biztype1 = request.getParameter("biztype1");
		String forward = "";
		String treatyNo = "";
		String accKind = "";
		String accPeriod = "";
		String[] accNos = null;
		String url = "";
		String content = "";
		String accType = "";

		HttpSession session = request.getSession();
		String userCode = (String) session.getAttribute("userCode");
		String comCode = (String) session.getAttribute("comCode");
		String accNo = "";
		AccAddiDto accAddiDto = new AccAddiDto();
		AccViewHelper accViewHelper = new AccViewHelper();
		UIAccAction uiAccAction = new UIAccAction();
		UIAccLegalAction uiAccLegalAction = new UIAccLegalAction();
		try {
			// "show" and "Edit" share this path; the forward name built below is what tells them
			// apart.
			if (type1.equals("show") || type1.equals("Edit")) {
				accNo = request.getParameter("accNo");
				accAddiDto = uiAccLegalAction.findByPrimaryKey(accNo);
				// Only bills whose flag starts with "0" may be opened; any other first character
				// raises error -98/-9038.
				if (!accAddiDto.getFzAccDto().getFlag().substring(0, 1)
						.equals("0")) {
					throw new UserException(-98, -9038, this.getClass()
							.getName()
							+ ".Edit(" + accNo + ")");
				}
				accViewHelper.AccToRequest(request, accAddiDto);
				session.setAttribute("accAddiDto", accAddiDto);
				session.setAttribute("type", type1);
				// The forward name is "HT" + biztype1 + type1, so biztype1 "X" with type1 "Edit"
				// resolves the mapping "HTXEdit".
				forward = "HT" + biztype1 + type1;
			} else if (type1.equals("Delete")) {
				accType = request.getParameter("accType");
				// accType "R" reads the checkbox group "accNoR"; any other value reads "accNoB".
				if (accType.equals("R")) {
					accNos = request.getParameterValues("accNoR");					
				} else {
					accNos = request.getParameterValues("accNoB");
				}
				uiAccLegalAction.delete(accNos);
				content = "所选帐单已经删除";
				url = "/reins/legalTreatyQuery.do?rowsPerPage=8&operateType=Maintenance";
				forward = "success";
			} else if (type1.equals("Check")) {
				treatyNo = request.getParameter("treatyNo");
				// The check runs only when a treaty number was posted, always with kind "G"; the
				// success message is set either way.
				if (treatyNo != null) {
					accKind = "G";
					accPeriod = request.getParameter ("accPeriod");  
					uiAccLegalAction.checkAccTreaty(treatyNo, accKind,accPeriod);
				}
				url = "/reins/legalTreatyQuery.do?rowsPerPage=8&operateType=Maintenance";
				content = "核对通过！";
				request.setAttribute("content", content);
				forward = "success";
			} else if (type1.equals("Settle")) {
				treatyNo = request.getParameter("treatyNo");
				accPeriod = request.getParameter("accPeriod");				
				// Settlement always uses account type "2" together with the session user and
				// company.
				uiAccLegalAction.settleTreaty(treatyNo, accPeriod, "2", userCode,comCode);
				url = "/reins/legalTreatyQuery.do?rowsPerPage=8&operateType=Settle";
				forward = "success";
			}
			// These are set for every branch, so show/edit requests carry an empty url and
			// message.
			request.setAttribute("url", url);
			request.setAttribute("content", content);
		} catch (UserException usse) {
			throw usse;
		} catch (java.sql.SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		// A type1 matching no branch leaves forward as "", and that name is what gets looked up.
		return mapping.findForward(forward);

	}

}
