/*
 * Handles the submit from the repay pages and always forwards to success, with a message in
 * content and a return link in url. A null or Turn type passes the repay number to turnPay. Any
 * other type takes the RepayDto that UIRepayFacade left in the session, copies the submitted
 * fields into it, recomputes its totals with sumRetot and saves it, so the stored totals match the
 * form as submitted.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.dto.custom.RepayDto;
import com.sylarix.reins.in.ui.control.action.UIFliRepayAction;
import com.sylarix.reins.in.ui.control.action.UIFliRetotAction;
import com.sylarix.reins.in.ui.control.action.UIRepayAction;
import com.sylarix.reins.in.ui.control.viewhelper.RepayViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIRepayPostFacade extends Action {
	public UIRepayPostFacade() {
	}

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		// 变量预定义
		String content = "", url = "", forward = "";
		String repayNo = "", pageNo = "",p="";
		RepayDto repayDto = null;
		HttpSession session = httpServletRequest.getSession();
		UIRepayAction uiRepayAction = new UIRepayAction();
		UIFliRepayAction uiFliRepayAction = new UIFliRepayAction();
		UIFliRetotAction uiFliRetotAction = new UIFliRetotAction();
		RepayViewHelper repayViewHelper = new RepayViewHelper();

		String type = httpServletRequest.getParameter("type");
		try {
			// A missing type is treated the same as Turn.
			if (type == null || type.equals("Turn")) {
				repayNo = httpServletRequest.getParameter("repayNo");
				uiFliRepayAction.turnPay(repayNo);
				pageNo = httpServletRequest.getParameter("pageNo");
				content = "分入分赔案" + repayNo + "转分保成功";
				// The caller's pageNo is carried into the return link so the list reopens on the
				// same page.
				url = "/reins/fliRepayQuery.do?operateType=Q&type=Turn&pageNo="
						+ pageNo;

			} else {
				repayDto = (RepayDto) session.getAttribute("repayDto");
				repayViewHelper.requestToRepay(httpServletRequest, repayDto);
				uiFliRetotAction.sumRetot(repayDto);
				// save returns the repay number that is shown in the message.
				repayNo = uiRepayAction.save(repayDto);
				if (type.equals("Add")) {
					p = "生成";
					url = "/reins/fciRepolicyQuery.do?operateType=Query&type=genRepay&pageNo=1";
				}

				if (type.equals("EditI")) {
					p="修改";
					url = "/reins/fliRepayQuery.do?operateType=Query&type=Q&pageNo=1";
				}
				// For a type other than Add or EditI, p and url stay empty, so the message carries
				// only the repay number and the return link is empty.
				content = p + "分赔案" + repayNo + "成功";
			}
			forward = "success";
			httpServletRequest.setAttribute("content", content);
			httpServletRequest.setAttribute("url", url);

		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}

		return actionMapping.findForward(forward);
	}

} // end of class
