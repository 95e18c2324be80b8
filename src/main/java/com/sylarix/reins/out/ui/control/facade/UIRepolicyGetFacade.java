/*
 * Loads one reinsurance policy by number, exposes it to the page through RepolicyViewHelper, and
 * keeps it in the session as "repolicyDto". UIRepolicyPostFacade later reads that session object
 * and saves it. The forward name is the "type" parameter itself, so the mapping needs forwards
 * named "Add" and "Show".
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.ui.control.action.UIRepolicyAction;
import com.sylarix.reins.out.ui.control.viewhelper.RepolicyViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Class: UIRepolicyGetFacade
 */

public class UIRepolicyGetFacade extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		//取得操作类别
		String type = request.getParameter("type");
		//取得选中项
		String[] chooseflag = request.getParameterValues("chooseflag");
		String forward = "";
		String fcoRepolicyNo = "";
		RepolicyDto repolicyDto = new RepolicyDto();
		UIRepolicyAction uiRepolicyAction = new UIRepolicyAction();
		HttpSession session = request.getSession();
		try{
			if(type.equals("Add")){
				// For "Add", the policy number is the second value of chooseflag, at index 1. The
				// form must therefore post at least two chooseflag values, or this throws
				// ArrayIndexOutOfBoundsException.
				fcoRepolicyNo = chooseflag[1];
			}
			if(type.equals("Show")){
				fcoRepolicyNo = request.getParameter("repolicyno");
			}
        	// Any type other than "Add" or "Show" leaves fcoRepolicyNo unset, yet the lookup still
        	// runs.
        	repolicyDto = uiRepolicyAction.findByPrimaryKey(fcoRepolicyNo);
        	RepolicyViewHelper repolicyViewHelper = new RepolicyViewHelper();
        	repolicyViewHelper.repolicyDtoToRequest(request,repolicyDto);     	
        	// The session copy is the object that later edits act on, so it must stay stored until
        	// the arrangement is posted.
        	session.setAttribute("repolicyDto",repolicyDto);
        	forward = type;        			
		}catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		return mapping.findForward(forward);
	}
}
