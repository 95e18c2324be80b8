/*
 * Lists the report definitions whose ReportType equals the "type" request parameter. It builds a
 * condition string and passes it to UIFxReportAction.findByConditions, then puts the resulting
 * collection in the request for the "PrintCondition" view.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.utility.ui.control.action.UIFxReportAction;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 外报打印条件查询类
 */
public class UIPrintConditionFacade extends Action {

	/**
	 * This is the main action called form the Struts framework.
	 * 
	 * @param mapping
	 *            The ActionMapping used to select this instance.
	 * @param request
	 *            The HTTP Request we are processing.
	 * @param response
	 *            The HTTP Response we are processing.
	 * @throws Exception
	 * @return
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		/*********获取参数**************/
		String type = request.getParameter("type");
		// 转义单引号，防止拼接的查询条件被注入
		String conditions = "ReportType='"+type.trim().replace("'", "''")+"'";
		System.out.println("conditions--------"+conditions);
		UIFxReportAction uiFxReportAction =new UIFxReportAction();
		Collection fxReportDtoList=new ArrayList();
		// The empty ArrayList assigned above is discarded here, so the attribute holds whatever
		// collection findByConditions returns.
		fxReportDtoList= uiFxReportAction.findByConditions(conditions);
		
		request.setAttribute("fxReportDtoList", fxReportDtoList);
		System.out.println("----------UIPrintConditionFacade execute--------");
		return mapping.findForward("PrintCondition");
	}
}
