/*
 * Routes the "deal" request parameter to one UICarEndorCheckAction operation: listing
 * endorsements, generating hazard-unit data, generating reinsurance data for one endorsement or in
 * bulk, or generating ceded policy data. Each branch sets the forward name, and the generation
 * branches also set a content message for the success page. A deal value that matches no branch
 * leaves the forward empty.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UICarEndorCheckAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UICarEndorCheckFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,  
			HttpServletRequest req, HttpServletResponse res) throws Exception{
		String forward="";
		String deal = "";
		String endorseNo = "";
		String businessNo = "";
		String businessType = "";
		String riskCode = "";
		deal = req.getParameter("deal");   
		businessType = req.getParameter("businessType");
		riskCode = req.getParameter("riskCode");
		businessNo = req.getParameter("businessNo");
		UICarEndorCheckAction uiCarEndorCheckAction = new UICarEndorCheckAction();
		System.out.println("deal================"+deal);
		System.out.println("businessType================"+businessType);
		System.out.println("riskCode================"+riskCode);
		System.out.println("businessNo================"+businessNo);
		//查询所有现存批单
		if(!deal.equals("") && deal.equals("query")){
			uiCarEndorCheckAction.getAllEndorse(req, res);
			forward = "queryAll";
		}
		
		//生成危险单位数据
		if(!deal.equals("") && deal.equals("generateDangerUnit")){
			endorseNo = req.getParameter("selectedEndorseNo");
			uiCarEndorCheckAction.generateDangerUnitDate(req, res);
			forward = "generateSuccess";
			req.setAttribute("content", "生成危险单位数据成功");
		}

		//生成再保数据
		if(!deal.equals("") && deal.equals("generateReins")){
			endorseNo = req.getParameter("selectedEndorseNo");
			// This is the only branch that passes the selected endorsement number to the action.
			uiCarEndorCheckAction.generateReinsDate(endorseNo);
			forward = "generateSuccess";

			req.setAttribute("content", "生成再保数据成功");
		}
		
		//生成批量再保数据
		if(!deal.equals("") && deal.equals("generateAllReins")){
			// Takes no arguments, so no request parameter limits the bulk run.
			uiCarEndorCheckAction.generateAllReinsDate();
			forward = "generateSuccess";

			req.setAttribute("content", "批量生成再保数据成功");
		}
		
		//生成分保单数据
		if(!deal.equals("") && deal.equals("Fco")){
			endorseNo = req.getParameter("selectedPolicy");
			uiCarEndorCheckAction.generateFco();
			forward = "generateSuccess";

			req.setAttribute("content", "生成分保单数据成功");
		}
		return actionMapping.findForward(forward);
	}
}
