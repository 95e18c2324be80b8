/*
 * Serves the repay edit page, choosing its work from the request parameter type. Add builds a
 * repay from the repolicy whose number is in repolicyno, EditI and Show load an existing repay by
 * repayno, Cal folds the form values into the repay kept in the session and recomputes its totals,
 * and approve sets or clears the approver. Add, EditI and Show leave the RepayDto in the session
 * attribute repayDto, which Cal here and UIRepayPostFacade later read, so one of them must run
 * first. RepayViewHelper places every result on the request before the forward.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.dto.custom.RepayDto;
import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.reins.in.ui.control.action.UIFliRetotAction;
import com.sylarix.reins.in.ui.control.action.UIRepayAction;
import com.sylarix.reins.in.ui.control.action.UIRepolicyAction;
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

public class UIRepayFacade extends Action {
	public UIRepayFacade() {
	}

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		// 变量预定义
		String forward = "", content = "";
		RepayViewHelper repayViewHelper = new RepayViewHelper();
		UIRepolicyAction uiRepolicyAction = new UIRepolicyAction();
		UIRepayAction uiRepayAction = new UIRepayAction();
		HttpSession session = httpServletRequest.getSession();
		// Only the element at index 1 is read, in the approve branch, where it is taken as the
		// repay number.
		String chooseflag[] = httpServletRequest
				.getParameterValues("chooseflag");
		String type = httpServletRequest.getParameter("type");
		String option = httpServletRequest.getParameter("option");
		String approverCode = (String) session.getAttribute("userCode");
		String sessionid = "", repolicyNo = "", repayNo = "";

		try {
			if (type.equals("Add")) {
				repolicyNo = httpServletRequest.getParameter("repolicyno");
				RepolicyDto repolicyDto = uiRepolicyAction
						.findByPrimaryKey(repolicyNo);
				RepayDto repayDto = uiRepayAction.repolicyToRepay(repolicyDto,
						httpServletRequest);
				repayViewHelper.repayDtoToRequest(httpServletRequest, repayDto);
				// Kept in the session so the Cal step and the save in UIRepayPostFacade work on
				// this same object.
				session.setAttribute("repayDto", repayDto);
			}
			if (type.equals("EditI") || type.equals("Show")) {
				repayNo = httpServletRequest.getParameter("repayno");
				RepayDto repayDto = uiRepayAction.findByPrimaryKey(repayNo);
				repayViewHelper.repayDtoToRequest(httpServletRequest, repayDto);
				session.setAttribute("repayDto", repayDto);
			}
			// The session entry is not replaced here: requestToRepay, sumRetot and
			// repayDtoToRequest are all given the reference held in the session, so a later save
			// sees the recomputed totals.
			if (type.equals("Cal")) {
				UIFliRetotAction uiFliRetotAction = new UIFliRetotAction();
				RepayDto repayDto = (RepayDto) session
						.getAttribute("repayDto");
				repayViewHelper.requestToRepay(httpServletRequest, repayDto);
				uiFliRetotAction.sumRetot(repayDto);
				repayViewHelper.repayDtoToRequest(httpServletRequest, repayDto);

			}

			// The forward name is the type itself, so Add, EditI, Show and Cal each need a forward
			// of that name; approve overrides it with success.
			forward = type;
			if (type.equals("approve")) {
				repayNo = chooseflag[1];
				// Option A records the session user code as approver, while U passes an empty
				// approver code; any other option leaves content empty but still forwards to
				// success.
				if(option.equals("A"))
				{uiRepayAction.approveRepay(repayNo,(String)session.getAttribute("userCode"));
				content="分赔案复核成功";

				   }
				if(option.equals("U"))
				{uiRepayAction.approveRepay(repayNo,"");
				content="分赔案取消复核成功";

				   }
				httpServletRequest.setAttribute("content", content);
				httpServletRequest.setAttribute("url","/reins/fliRepayQuery.do?type=A&pageNo=1&operateType=Query");
			    forward ="success";
			    }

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
