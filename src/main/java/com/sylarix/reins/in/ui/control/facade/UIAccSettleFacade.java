/*
 * Sends bills to finance or lists accounting periods, chosen by the `accType` parameter. Treaty
 * settles one bill by `accNo`, and Fac settles by `recertifyNo`. Both pass the session's userCode
 * and comCode and forward to "success" with a confirmation message. AccPeriod loads the period
 * serials of a treaty and forwards to "AccPeriod". Any other value does nothing and forwards to
 * "success".
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.ui.control.action.UIAccAction;
import com.sylarix.reins.in.ui.control.viewhelper.AccViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccSettleFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping,
								 ActionForm actionForm,
								 HttpServletRequest httpServletRequest,
								 HttpServletResponse httpServletResponse) throws Exception{
		String accType = httpServletRequest.getParameter("accType");
		// "success" is kept by both settle branches and by an unmatched `accType`, and only
		// AccPeriod replaces it.
		String forward = "success";
		String treatyNo = "";
		String recertifyNo = "";
		String accKind = "";
		String accPeriod = "";
		Collection accPeriodList = new ArrayList();
		HttpSession session = httpServletRequest.getSession();
		// The user and company codes come from the session, not the request, and are handed to the
		// settle calls.
		String userCode = (String)session.getAttribute("userCode");
		String comCode = (String)session.getAttribute("comCode");
		String accNo = "";
        AccViewHelper accViewHelper = new AccViewHelper();
        UIAccAction uiAccAction = new UIAccAction();
		try{
			if (accType.equals("Treaty")){
				accNo = httpServletRequest.getParameter("accNo");
                uiAccAction.settleTreaty(accNo,comCode,userCode);
                httpServletRequest.setAttribute("content", "合同帐单" + accNo + "转财务成功");
			}else if(accType.equals("Fac")){
				recertifyNo = httpServletRequest.getParameter("recertifyNo");
				uiAccAction.settleFac(recertifyNo,comCode,userCode);
                httpServletRequest.setAttribute("content", "临分帐单" + recertifyNo + "转财务成功");
			}else if(accType.equals("AccPeriod")){
				treatyNo = httpServletRequest.getParameter("treatyNo");
				// The period list is passed to `accPeriodToRequest`, which places it on the
				// request for the "AccPeriod" page.
				accPeriodList = uiAccAction.getAccPeriodSerial(treatyNo);
				accViewHelper.accPeriodToRequest(httpServletRequest,accPeriodList);
				forward = "AccPeriod";
			}
		}catch(UserException usse){
			throw usse;
		} catch(SQLException sqle){
			throw sqle;
		}catch(Exception e){
			throw e;
		}
		return actionMapping.findForward(forward);
	}
}
