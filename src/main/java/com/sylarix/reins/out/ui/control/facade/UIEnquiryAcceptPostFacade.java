/*
 * Saves a submitted accept enquiry and updates its workflow status. When acceptEnquiryFlag is "1",
 * the session's enquiryAcceptDto is merged with request fields by EnquiryViewHelper and saved
 * through UIEnquiryAction, except for type C. WfLogQueryViewHelper then runs a repolicy simulation
 * only when the verify flag is 3, and always updates the reins status for the certificate. On
 * success a message and a return URL go into the request and the action forwards to success.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.EnquiryDto;
import com.sylarix.reins.out.ui.control.action.UIEnquiryAction;
import com.sylarix.reins.out.ui.control.viewhelper.EnquiryViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.undwrt.ui.control.viewhelper.WfLogQueryViewHelper;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIEnquiryAcceptPostFacade extends Action {

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		String forward = "";
		String content = "";
		String verifyFlag = httpServletRequest
				.getParameter("feoEnquiryVerifyFlag");
		String acceptEnquiryFlag = httpServletRequest
				.getParameter("acceptEnquiryFlag");
		String optType = httpServletRequest.getParameter("optType");
		String enquiryType = httpServletRequest.getParameter("enquiryType");
		HttpSession httpSession = httpServletRequest.getSession();
		// The DTO is taken from the session, so it must have been stored under enquiryAcceptDto
		// earlier in the session; for type C it is used without merging request data.
		EnquiryDto enquiryDto = (EnquiryDto) httpSession.getAttribute("enquiryAcceptDto");
		try {
			if (!"".equals(acceptEnquiryFlag) && "1".equals(acceptEnquiryFlag)) {
				if (!enquiryType.equals("C")) {
					// 处理从UI接收的数据
					enquiryDto = new EnquiryViewHelper()
					.getFeoAcceptDto(httpServletRequest, enquiryDto);
					UIEnquiryAction uiEnquiryAction = new UIEnquiryAction();
					uiEnquiryAction.saveAccept(enquiryDto,enquiryType);
				} 
				WfLogQueryViewHelper wfLogQueryViewHelper = new WfLogQueryViewHelper();
				// Verify flag 3 triggers the simulation; types T, P and E pass their own letter,
				// and any other type skips it.
				if(verifyFlag!=null && !verifyFlag.equals("") && verifyFlag.equals("3")){
					if(enquiryType.equals("T")){
						wfLogQueryViewHelper.simulateRepolicyByDangerNo(enquiryDto.getFeoAcceptEnquiryDto().getCertiNo(),enquiryDto.getFeoAcceptEnquiryDto().getClassCode(),"T");
					}else if(enquiryType.equals("P")){
						wfLogQueryViewHelper.simulateRepolicyByDangerNo(enquiryDto.getFeoAcceptEnquiryDto().getCertiNo(),enquiryDto.getFeoAcceptEnquiryDto().getClassCode(),"P");
					}else if(enquiryType.equals("E")){
						wfLogQueryViewHelper.simulateRepolicyByDangerNo(enquiryDto.getFeoAcceptEnquiryDto().getCertiNo(),enquiryDto.getFeoAcceptEnquiryDto().getClassCode(),"E");
					}
					
				  }
				
				// Runs for every accepted request, type C included, using the certificate number
				// of whichever DTO is current.
				wfLogQueryViewHelper.updateWflogReinsStatus(enquiryType,enquiryDto.getFeoAcceptEnquiryDto().getCertiNo());
			}
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		if (!"".equals(acceptEnquiryFlag) && "1".equals(acceptEnquiryFlag)) {
			// The message names the saved enquiry number, and the URL points back to page one of
			// the maintenance query with the accept flag set.
			content= "特别申报询价单" + enquiryDto.getFeoAcceptEnquiryDto().getEnquiryNo() + "保存成功！";
			httpServletRequest.setAttribute("url", "/reins/feoEnquiryAcceptQuery.do?optType=Maintenance&acceptEnquiryFlag=1&pageNo=1");
			httpServletRequest.setAttribute("content", content);
			forward="success";
		}
		return actionMapping.findForward(forward);
	}
}
