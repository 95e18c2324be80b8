/*
 * Regenerates reinsurance cession records for the policy numbers submitted as the "chooseflag"
 * values. It collects every non-empty result from reCreateRepolicy as an error message and falls
 * back to a single success message when there are none. The list is published as "messageList" and
 * the request forwards to "result".
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIReCreateRepolicyAction;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIReCreateRepolicyFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping,
            ActionForm actionForm,
            HttpServletRequest httpServletRequest,
            HttpServletResponse httpServletResponse)throws Exception {
		String forward = "result";
		List messageList = new ArrayList();
		// getParameterValues returns every submitted chooseflag value, one policy number each.
		String[] policynoEs = httpServletRequest.getParameterValues("chooseflag");
		HttpSession session   = httpServletRequest.getSession();
		String comCode = (String)session.getAttribute("comCode");
		String userCode = (String)session.getAttribute("userCode");

		UIReCreateRepolicyAction uiReCreateRepolicyAction = new UIReCreateRepolicyAction();
		//重新生成出错误信息，每生成一个出现问题时都将其加入
		for(int i =1;i<policynoEs.length;i++){
			//重新生成并判断生成结果是否成功
			String message = uiReCreateRepolicyAction.reCreateRepolicy(policynoEs[i]);
			// An error message does not stop the loop, so the remaining policies are still
			// processed.
			if(!"".equals(message)){
				messageList.add(message);
			}
		}
		// The success message appears only when no call returned an error.
		if(messageList.size() == 0){
			messageList.add("重新生成全部成功！");
		}
		
		httpServletRequest.setAttribute("messageList",messageList);
		return actionMapping.findForward(forward);
	}

}
