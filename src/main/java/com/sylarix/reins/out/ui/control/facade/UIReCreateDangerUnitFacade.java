/*
 * Runs one of two batch jobs chosen by the "deal" parameter and reports the result through the
 * "content" request attribute. "generateDangerUnit" passes the startDate and endDate parameters to
 * BLReCreateDangerFacade. "generateBusinesstype" runs ImportReinsParamService.businesstypeDeal,
 * which handles records whose policy type is empty. Both branches forward to "generateSuccess".
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLReCreateDangerFacade;
import com.sylarix.reins.out.ui.control.action.UIReCreateDangerAction;
import com.sylarix.reins.workflow.webservice.impl.ImportReinsParamService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIReCreateDangerUnitFacade extends Action {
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
		String startDate =httpServletRequest.getParameter("startDate");
		String endDate =httpServletRequest.getParameter("endDate");
		UIReCreateDangerAction uiReCreateDangerAction = new UIReCreateDangerAction();
		//生成危险单位
		if ((!deal.equals("")) && deal.equals("generateDangerUnit")) {
		   BLReCreateDangerFacade blReCreateDangerFacade = new BLReCreateDangerFacade();
		   // The dates go through as raw request strings, so any format check happens in the
		   // business facade.
		   blReCreateDangerFacade.generateDangerUnit(startDate,endDate);
           forward = "generateSuccess";
		   // The message says both the danger unit data and the reinsurance cession records were
		   // generated. It is set only if the call above returned normally.
		   httpServletRequest.setAttribute("content", "生成危险单位数据以及生成分保单成功");
	     }
		//政策性为空校验处理
		if ((!deal.equals("")) && deal.equals("generateBusinesstype")) {
			ImportReinsParamService reinsparamService=new ImportReinsParamService();
			reinsparamService.businesstypeDeal();
			forward = "generateSuccess";
			// The message says the empty-policy-type check is finished.
			httpServletRequest.setAttribute("content", "政策性为空校验处理完毕！");
	     }
		return actionMapping.findForward(forward);
	}
 
}
