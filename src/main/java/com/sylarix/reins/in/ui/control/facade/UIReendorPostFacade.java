/*
 * Finishes reendorsement work started by UIReendorFacade: it either saves the reendorsement held
 * in the session or transfers one reendorsement on to outward reinsurance. For any non-null type
 * other than Turn, the session DTOs are updated with the request values, their totals are
 * recomputed, and they are saved. A message and a return URL are then chosen by Add or EditI. A
 * null type or Turn calls turnEndor for the reendorNo parameter. Every successful path forwards to
 * "success" with content and url on the request.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.dto.custom.ReendorInDto;
import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.reins.in.ui.control.action.UIFpiReendorAction;
import com.sylarix.reins.in.ui.control.action.UIFpiRetotAction;
import com.sylarix.reins.in.ui.control.action.UIReendorAction;
import com.sylarix.reins.in.ui.control.viewhelper.ReendorViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIReendorPostFacade extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String forward = "";
		String content = "";
		String url = "";
		String reendorNo = "";
		String str = "";
		String pageNo = "";

		ReendorInDto reendorDto = null;
		RepolicyDto repolicyDto = null;

		HttpSession session = request.getSession();

		UIReendorAction uiReendorAction = new UIReendorAction();
		UIFpiReendorAction uiFpiReendorAction = new UIFpiReendorAction();
		UIFpiRetotAction uiFpiRetotAction = new UIFpiRetotAction();
		ReendorViewHelper reendorViewHelper = new ReendorViewHelper();

		String type = request.getParameter("type");
		try {
			// A missing type goes to the transfer branch, the same as Turn.
			if (type != null && !type.equals("Turn")) {
				// These session objects were stored by UIReendorFacade in Add or EditI mode. The
				// save depends on that earlier step in the same session.
				reendorDto = (ReendorInDto) session.getAttribute("reendorDto");
				repolicyDto = (RepolicyDto) session.getAttribute("repolicyDto");
				reendorViewHelper.requestToReendor(request, reendorDto);
				// Totals are recomputed after the request values are applied, so the saved totals
				// match what the user submitted.
				uiFpiRetotAction.sumRetot(reendorDto);
				// save returns the reendorsement number, which is shown in the message.
				reendorNo = uiReendorAction.save(reendorDto, repolicyDto);
				if (type.equals("Add")) {
					str = "生成";
					url = "/reins/fciRepolicyQuery.do?operateType=Query&type=genReendor&pageNo=1";
				}
				if (type.equals("EditI")) {
					str = "修改";
					url = "/reins/fpiReendorQuery.do?operateType=Query&type=Q&pageNo=1";

				}
				// A type other than Add or EditI still saves, but leaves the action word and the
				// return URL empty.
				content = str + "分批单" + reendorNo + "成功";

			} else {
				reendorNo = request.getParameter("reendorNo");
				uiFpiReendorAction.turnEndor(reendorNo);
				pageNo = request.getParameter("pageNo");
				content = "分入分批单" + reendorNo + "转分保成功";
				// The return link carries the incoming pageNo, so the user goes back to the same
				// page of the Turn list.
				url = "/reins/fpiReendorQuery.do?operateType=Q&type=Turn&pageNo=" + pageNo;

			}

			// Both branches share one success page, which shows content and links to url.
			forward = "success";

			request.setAttribute("content", content);
			request.setAttribute("url", url);
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}

		return mapping.findForward(forward);
	}
}
