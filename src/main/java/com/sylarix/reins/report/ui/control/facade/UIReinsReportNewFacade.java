/*
 * Dispatches on the actionType parameter. Each known value calls one method of
 * UIReinsReportNewAction with the request and response, then sets the name of the forward. The
 * checks are separate if statements rather than else-if, but they test distinct literals, so at
 * most one of them matches. queryType goes only to the query calls, and actionType is echoed back
 * as a request attribute.
 */
package com.sylarix.reins.report.ui.control.facade;

import com.sylarix.reins.report.ui.control.action.UIReinsReportNewAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIReinsReportNewFacade extends Action {
	
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		
		String actionType=httpServletRequest.getParameter("actionType");//跳转标识
		String queryType=httpServletRequest.getParameter("queryType");
		httpServletRequest.setAttribute("actionType", actionType);
		// forward starts equal to actionType, so a value that no branch handles still looks up a
		// forward of the same name, and a null actionType looks up null.
		String forward=actionType;
		String flag="";
		UIReinsReportNewAction uiReinsReportNewAction=new UIReinsReportNewAction();
		if(actionType!=null){
			if(actionType.equals("addTRConditionBefore")){
				uiReinsReportNewAction.addTRConditionBefore(httpServletRequest,httpServletResponse);
				forward="addTRConditionBefore";
			}
			// Editing reuses the add page: editConditionBefore prepares the data, and the forward
			// points at the "addTRConditionBefore" page.
			if(actionType.equals("editTRConditionBefore")){
				uiReinsReportNewAction.editConditionBefore(httpServletRequest,httpServletResponse);
				forward="addTRConditionBefore";
			}
			// All three delete variants share one delete call, with flag always "". They then run
			// queryTRCondition with queryType, so the matching query page has fresh data, and the
			// forward is chosen from the actionType prefix.
			if(actionType.equals("deleteTRConditionBefore")||actionType.equals("deleteXTRConditionBefore")||actionType.equals("deleteSRSConditionBefore")){
				uiReinsReportNewAction.deleteConditionBefore(httpServletRequest,httpServletResponse,flag);//删除
				uiReinsReportNewAction.queryTRCondition(httpServletRequest,httpServletResponse,queryType);//查询
				if(actionType.equals("deleteTRConditionBefore"))
					forward="queryTRCondition";
				else if(actionType.equals("deleteXTRConditionBefore"))
					forward="queryXTRCondition";
				else
					forward="querySRSCondition";
			}
			// The three query actions share queryTRCondition; the page is told apart only by
			// forwarding to actionType itself.
			if(actionType.equals("queryTRCondition")||actionType.equals("queryXTRCondition")||actionType.equals("querySRSCondition")){
				uiReinsReportNewAction.queryTRCondition(httpServletRequest,httpServletResponse,queryType);
				forward=actionType;
			}
			// Saving a condition and every drawData action end on the shared "success" forward,
			// whatever the called method put in the request.
			if(actionType.equals("saveTaskCondition")){
				uiReinsReportNewAction.saveTaskCondition(httpServletRequest,httpServletResponse);
				forward="success";
			}if(actionType.equals("drawDataTRBase")){
				uiReinsReportNewAction.drawDataTRBase(httpServletRequest,httpServletResponse);
				forward="success";
			}if(actionType.equals("drawDataTR")){
				uiReinsReportNewAction.drawDataTR(httpServletRequest,httpServletResponse);
				forward="success";
			}
			if(actionType.equals("queryTreatyRerport")){
				uiReinsReportNewAction.queryTreatyRerport(httpServletRequest,httpServletResponse);
				forward="queryTreatyRerport";
			}
			if(actionType.equals("addXTRConditionBefore")){
				uiReinsReportNewAction.addXTRConditionBefore(httpServletRequest,httpServletResponse);
				forward="addXTRConditionBefore";
			}
			
			if(actionType.equals("editXTRConditionBefore")){
				uiReinsReportNewAction.editConditionBefore(httpServletRequest,httpServletResponse);
				forward="addXTRConditionBefore";
			}
			
			if(actionType.equals("drawDataCPTR")){
				uiReinsReportNewAction.drawDataCPTR(httpServletRequest,httpServletResponse);
				forward="success";
			}
			
			if(actionType.equals("queryXTreatyRerport")){
				uiReinsReportNewAction.queryCPTreatyRerport(httpServletRequest,httpServletResponse);
				forward="queryXTreatyRerport";
			}
			
			if(actionType.equals("addSRSConditionBefore")){
				uiReinsReportNewAction.addSRSConditionBefore(httpServletRequest,httpServletResponse);
				forward="addSRSConditionBefore";
			}
			
			if(actionType.equals("editSRSConditionBefore")){
				uiReinsReportNewAction.editConditionBefore(httpServletRequest,httpServletResponse);
				forward="addSRSConditionBefore";
			}
			
			if(actionType.equals("drawDataSRS")){
				uiReinsReportNewAction.drawDataSRS(httpServletRequest,httpServletResponse);
				forward="success";
			}
			
			if(actionType.equals("querySRSRerport")){
				uiReinsReportNewAction.querySRSRerport(httpServletRequest,httpServletResponse);
				forward="querySRSRerport";
			}
		}	
		// Writes the chosen forward name to standard error on every request.
		System.err.println(forward);
		return actionMapping.findForward(forward);
	}

}
