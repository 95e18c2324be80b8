/*
 * Dispatches maintenance requests for facultative coefficients to UIFhModulusAction according to
 * actionType. By default the forward name equals actionType, so the prepare and query steps go to
 * views named after themselves. Insert first asks checkExist and goes to "isExist" when the result
 * is positive, or inserts and goes to "success" when it is not. Update and delete go to "success".
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIFhModulusAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 文 件 名 : UIFhModulusFacade.java
 * 描    述 : 临分系数维护
 */
public class UIFhModulusFacade extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		// get parameteres
		String actionType = request.getParameter("actionType");		
		// Using actionType as the default forward means any action not overridden below must have
		// a forward with the same name.
		String forward = actionType;
		
		// 声明关键变量
		UIFhModulusAction uiFhModulusAction = new UIFhModulusAction();
		
		
		if (actionType.equals("prepareQuery")) {
			uiFhModulusAction.prepareQuery(request, response);
		}
		
		if (actionType.equals("query")) {
			uiFhModulusAction.query(request, response);
		}
		
		if (actionType.equals("prepareInsert")) {
			uiFhModulusAction.prepareInsert(request, response);
		}	
			
		if (actionType.equals("insert")) {
			int result = uiFhModulusAction.checkExist(request,response); 
			// Example: checkExist returning 1 skips the insert and forwards to "isExist";
			// returning 0 inserts and forwards to "success".
			if (result > 0){
				forward = "isExist";
			} else {
				uiFhModulusAction.insert(request, response);
				forward = "success";
			}
		}
		
		if (actionType.equals("prepareUpdate")) {
			uiFhModulusAction.prepareUpdate(request, response);
		}
		
		if (actionType.equals("update")) {
			uiFhModulusAction.update(request, response);
			forward = "success";
		}
		
		if (actionType.equals("delete")) {
			uiFhModulusAction.delete(request, response);
			forward = "success";
		}

		return (mapping.findForward(forward));
	}
}
