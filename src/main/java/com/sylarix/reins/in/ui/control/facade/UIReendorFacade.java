/*
 * Prepares reendorsement screens and performs approval, according to the "type" parameter. Add
 * builds a new ReendorInDto from a repolicy, but only if that repolicy has no unapproved
 * reendorsement. EditI and Show load an existing reendorsement with its repolicy. Cal reapplies
 * the request values to the session copy and recomputes the totals. approve approves the
 * reendorsement or withdraws the approval. Add and EditI store reendorDto and repolicyDto in the
 * session, and Cal and UIReendorPostFacade read them back, so one of those two must run first in
 * the same session.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.dto.custom.ReendorInDto;
import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.reins.in.ui.control.action.UIFpiReendorAction;
import com.sylarix.reins.in.ui.control.action.UIFpiRetotAction;
import com.sylarix.reins.in.ui.control.action.UIReendorAction;
import com.sylarix.reins.in.ui.control.action.UIRepolicyAction;
import com.sylarix.reins.in.ui.control.viewhelper.ReendorViewHelper;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIReendorFacade extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String forward = "";
		String type = "";
		String option = "";
		String reendorno = "";
		String repolicyno = "";
		String conditions = "";
		String approverCode = "";
		String content = "";

		ReendorInDto reendorDto = null;
		RepolicyDto repolicyDto = null;
		ReendorViewHelper reendorViewHelper = new ReendorViewHelper();
		UIReendorAction uiReendorAction = new UIReendorAction();
		UIFpiReendorAction uiFpiReendorAction = new UIFpiReendorAction();
		UIRepolicyAction uiRepolicyAction = new UIRepolicyAction();
		PageRecord pageRecord = null;
		Collection fpiReendorDtoList = new ArrayList();
		
		HttpSession session = request.getSession();

		String[] chooseflag = request.getParameterValues("chooseflag");
		 type = request.getParameter("type");
		option = request.getParameter("option");
		// The logged-in user's code from the session is recorded as the approver when option A is
		// used.
		approverCode = (String) session.getAttribute("userCode");
		String sessionid = "";

		try {
			if (type.equals("Add")) {
				repolicyno = request.getParameter("repolicyno");
				repolicyDto = uiRepolicyAction.findByPrimaryKey(repolicyno);
				// Quotes in the repolicy number are doubled before it is embedded. ApproverCode IS
				// NULL limits the check to reendorsements not yet approved.
				conditions = " repolicyNo = '" + String.valueOf(repolicyno).replace("'", "''")
						+ "' AND ApproverCode IS NULL";
				System.out.println("conditions"+conditions);
				pageRecord = uiFpiReendorAction.findByConditions(conditions,0,0);
				fpiReendorDtoList = pageRecord.getResult();
				// Any unapproved reendorsement already on this repolicy blocks a new one, and a
				// UserException is thrown before anything is built or stored.
				if (fpiReendorDtoList.size()>0) {
					throw new UserException(-98, -22007, this.getClass()
							.getName());
				}
				// repolicyToReendor fills the new DTO from the repolicy data, and type is passed
				// in for it.
				reendorDto = new ReendorInDto();
				reendorDto = uiReendorAction.repolicyToReendor(repolicyDto,
						type, reendorDto);
				reendorViewHelper.reendorDtoToRequest(request, reendorDto,
						repolicyDto);
				// These session copies are what Cal and the save facade work on later.
				session.setAttribute("reendorDto", reendorDto);
				session.setAttribute("repolicyDto", repolicyDto);
			}
			if (type.equals("EditI")) {
				reendorno = request.getParameter("reendorno");
				reendorDto = uiReendorAction.findByPrimaryKey(reendorno);
				repolicyDto = uiRepolicyAction.findByPrimaryKey(reendorDto
						.getFpiReendorDto().getRepolicyNo());
				reendorViewHelper.reendorDtoToRequest(request, reendorDto,
						repolicyDto);

				session.setAttribute("reendorDto", reendorDto);
				session.setAttribute("repolicyDto", repolicyDto);
			}

			// Show only fills the request and leaves the session alone, so a later Cal still uses
			// whatever Add or EditI stored.
			if (type.equals("Show")) {
				reendorno = request.getParameter("reendorno");
				reendorDto = uiReendorAction.findByPrimaryKey(reendorno);
				repolicyDto = uiRepolicyAction.findByPrimaryKey(reendorDto
						.getFpiReendorDto().getRepolicyNo());
				reendorViewHelper.reendorDtoToRequest(request, reendorDto,
						repolicyDto);

			}
			// Cal takes the session DTO, not a fresh load, so edits made on the form since Add or
			// EditI are carried over. The same object is passed to requestToReendor and sumRetot
			// and is never replaced in the session. The stored repolicyDto is used only for
			// display.
			if (type.equals("Cal")) {
				UIFpiRetotAction uiFpiRetotAction = new UIFpiRetotAction();
				reendorDto = (ReendorInDto) session.getAttribute("reendorDto");
				reendorViewHelper.requestToReendor(request, reendorDto);
				uiFpiRetotAction.sumRetot(reendorDto);
				RepolicyDto repolicyDtoTemp = (RepolicyDto) session
						.getAttribute("repolicyDto");
				reendorViewHelper.reendorDtoToRequest(request, reendorDto,
						repolicyDtoTemp);
			}

			// Each type forwards under its own name, except approve, which switches to the shared
			// success page below.
			forward = type;
			// type=="approve"：复核或撤消复核
			if (type.equals("approve")) {
				// The reendorsement number is the second value of chooseflag, so at least two
				// values must be sent.
				reendorno = chooseflag[1];
				reendorDto = uiReendorAction.findByPrimaryKey(reendorno);
				repolicyDto = uiRepolicyAction.findByPrimaryKey(reendorDto
						.getFpiReendorDto().getRepolicyNo());
				// Option A sets the current user as approver, and U passes an empty approver code
				// to withdraw the approval. Any other option changes nothing, but still reaches
				// the success page with empty content.
				if (option.equals("A")) {
					uiReendorAction.approveReendor(reendorDto, repolicyDto,approverCode);
					content = "分批单复核成功";
				}
				if (option.equals("U")) {
					uiReendorAction.approveReendor(reendorDto, repolicyDto,"");
					content = "分批单撤消复核成功";
				}
				request.setAttribute("content", content);
				// The success page uses this URL to return the user to the reendorsement query
				// list, starting at page 1.
				request.setAttribute("url",
						"/reins/fpiReendorQuery.do?type=A&pageNo=1&operateType=Query");
				forward = "success";
			}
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
