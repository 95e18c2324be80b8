/*
 * Handles a Struts request by having UIRepolicyAction.getViewDangerRiskInfo read the request, then
 * forwarding to "success". Any exception from that call propagates out of execute instead of
 * reaching the forward.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIRepolicyAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 分出再保响险单根据业务逻辑显示暂存页面的家庭自用车风险评估因子明显
 */
public class UIViewEvaluateRiskInfoFacade extends Action {

	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest req, HttpServletResponse res)
			throws UserException, Exception {

		String forward = "";
		
		UIRepolicyAction uiRepolicyAction = new UIRepolicyAction();	
		uiRepolicyAction.getViewDangerRiskInfo(req);//获取页面家庭自用车风险评估因子
		// The forward name is fixed; there is no separate failure branch.
		forward = "success";

		return actionMapping.findForward(forward);
	}

}
