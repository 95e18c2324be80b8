/*
 * Dispatches on the "deal" request parameter to UIReCreateDangerAction. "query" loads policy
 * information and forwards to "queryAll". "generateDangerUnit" generates danger unit data, sets a
 * success message and forwards to "generateSuccess". businessType, riskCode and businessNo are
 * read here only to be printed.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIReCreateDangerAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIReCreateDangerFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping,
			 ActionForm actionForm,
			 HttpServletRequest httpServletRequest,
			 HttpServletResponse httpServletResponse) throws Exception {
		String forward = "";
		String deal = "";
		String endorseNo = "";
		String businessNo = "";
		String businessType = "";
    	String riskCode = "";
		deal = httpServletRequest.getParameter("deal");
		businessType=httpServletRequest.getParameter("businessType");
	    riskCode=httpServletRequest.getParameter("riskCode");
	    businessNo  = httpServletRequest.getParameter("businessNo");
		
		UIReCreateDangerAction uiReCreateDangerAction = new UIReCreateDangerAction();
        System.out.println("deal================"+deal);
        System.out.println("businessType================"+businessType);
        System.out.println("riskCode================"+riskCode);
        System.out.println("businessNo================"+businessNo);
		//选择查询单证信息
		if (!deal.equals("") && deal.equals("query")) {
			// The action reads the request and response itself, so this method passes them through
			// untouched.
			uiReCreateDangerAction.getAllPolicy(httpServletRequest, httpServletResponse);
			forward = "queryAll";
		}
		
		//生成危险单位
		if ((!deal.equals("")) && deal.equals("generateDangerUnit")) {
		   	 uiReCreateDangerAction.generateDangerUnitDate(httpServletRequest, httpServletResponse);
		   forward = "generateSuccess";
		   // The "content" attribute holds the message for the result page, saying the danger unit
		   // data was generated. It is set only after generateDangerUnitDate returns, because any
		   // exception from that call leaves execute first.
		   httpServletRequest.setAttribute("content", "生成危险单位数据成功");
	     }
		// A deal that matches neither branch leaves forward empty.
		return actionMapping.findForward(forward);
    }
}
