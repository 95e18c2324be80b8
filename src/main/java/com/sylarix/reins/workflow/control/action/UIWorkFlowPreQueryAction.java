/*
 * Struts action that reads nothing from the request or session and only returns the "success"
 * forward, which shows the workflow query page.
 */
package com.sylarix.reins.workflow.control.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIWorkFlowPreQueryAction extends Action 
{
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		String forward = "success";
		
		// 导向查询页面
		return mapping.findForward(forward);
	}
}
