/*
 * Dispatches voucher operations on the actionType parameter to UIFacVoucherAction and maps each to
 * a forward name: insert, update and tranAcc go to success, while prepareUpdate and beforeUpdate
 * go to forwards of their own name.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIFacVoucherAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIFacVoucherFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping,ActionForm actionForm,HttpServletRequest httpServletRequest,HttpServletResponse httpServletResponse)throws Exception {
		
		//操作类型
		String actionType = httpServletRequest.getParameter("actionType");
		String forward = "";
		// A new action object is made for each request, so nothing is kept between calls.
		UIFacVoucherAction uifacVoucherAction = new UIFacVoucherAction();
	    // The constant is the receiver of equals, so a missing actionType matches no branch; then
	    // no action method runs and forward stays empty.
	    if ("insert".equals(actionType)) {
		   uifacVoucherAction.insert(httpServletRequest,httpServletResponse);
		   forward = "success";
		 }else if ("prepareUpdate".equals(actionType)) {
			  uifacVoucherAction.prepareUpdate(httpServletRequest,httpServletResponse);
			  forward = "prepareUpdate";
		 }else if ("beforeUpdate".equals(actionType)) {
			  uifacVoucherAction.beforeUpdate(httpServletRequest,httpServletResponse);
			  forward = "beforeUpdate";
		 }else if ("viewAcc".equals(actionType)) {
			  // viewAcc and print reuse beforeUpdate to load the same data and differ only in the
			  // page they forward to, view or print.
			  uifacVoucherAction.beforeUpdate(httpServletRequest,httpServletResponse);
			  forward = "view";
		 }else if ("update".equals(actionType)) {
			  uifacVoucherAction.update(httpServletRequest,httpServletResponse);
			  forward = "success";
		 }else if ("tranAcc".equals(actionType)) {
			  uifacVoucherAction.tranAcc(httpServletRequest,httpServletResponse);
			  forward = "success";
		 }else if ("print".equals(actionType)) {
			  uifacVoucherAction.beforeUpdate(httpServletRequest,httpServletResponse);
			  forward = "print";
		 }
				
		return actionMapping.findForward(forward);
	}	
}
