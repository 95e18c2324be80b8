/*
 * Saves edits to a merge-danger unit. It starts from the MergeDangerDto held in the session and
 * overlays the submitted fields on it. If mergeDangerVerifyFlag is "3", it also submits a task for
 * the unit. It always writes the unit back through UIMergeDangerAction, then forwards to "success"
 * with a message and a return link.
 */
package com.sylarix.reins.out.mergeDanger.ui.control.facade;

import com.sylarix.reins.out.mergeDanger.bl.facade.BLMergeDangerReinsTrialFacade;
import com.sylarix.reins.out.mergeDanger.dto.custom.MergeDangerDto;
import com.sylarix.reins.out.mergeDanger.ui.control.action.UIMergeDangerAction;
import com.sylarix.reins.out.mergeDanger.ui.control.viewHelper.MergeDangerHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIMergeDangerPostFacade extends Action {

	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
		String forward = "";
		String content = "";
		String verifyFlag = httpServletRequest.getParameter("mergeDangerVerifyFlag");
		
		MergeDangerHelper mergeDangerHelper = new MergeDangerHelper();
		HttpSession session = httpServletRequest.getSession();
		// The session copy is the base that the posted fields are merged into. Fields the form
		// does not send keep their session values.
		MergeDangerDto mergeDangerDto = (MergeDangerDto)session.getAttribute("mergeDangerDto");
		
		UIMergeDangerAction uiMergeDangerGetAction = new UIMergeDangerAction();
		try{
			mergeDangerDto = mergeDangerHelper.getMergeDangerInfo(httpServletRequest, mergeDangerDto);
			// The null and empty checks add nothing beyond equals("3"). Only that exact value
			// triggers the task submission.
			if(verifyFlag!=null && !verifyFlag.equals("") && verifyFlag.equals("3")){
				BLMergeDangerReinsTrialFacade blMergeDangerReinsTrialFacade = new BLMergeDangerReinsTrialFacade();
				// The task is submitted before the update below, so a failure here throws and the
				// unit is not saved.
				blMergeDangerReinsTrialFacade.submitMergeDangerTask(mergeDangerDto.getPrpCdangerMainDto().getUnitCertiNo(),httpServletRequest);
			}
			// This runs for every flag value, including "3", after any task submission.
			uiMergeDangerGetAction.updatePrpCdangerMainUnit(mergeDangerDto);
		}catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		 // The message is built only after the try block completes. It names the unit number that
		 // was just saved.
		 content = "合并危险单位"+mergeDangerDto.getPrpCdangerMainDto().getUnitCertiNo()+"保存成功！";
		 
		 // The return link points at the verify query at page 1, which starts a new search there.
		 httpServletRequest.setAttribute("url", "/reins/mergeDangerVertifyQuery.do?pageNo=1");
		httpServletRequest.setAttribute("content", content);

		forward = "success";
		return actionMapping.findForward(forward);
	}

}
