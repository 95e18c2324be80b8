/*
 * Saves an edited endorsement. It takes the PolicyDto that the edit step left in the session,
 * applies the request's fields, recomputes totals with sumTot and then calls genEndor. genEndor
 * receives the edited and original objects and the session user code. The order matters because
 * genEndor receives the object after the totals are recomputed. After a normal return it sets a
 * message and a return URL and forwards to "success".
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.ui.control.action.UIEndorAction;
import com.sylarix.reins.out.ui.control.action.UIFpoTotAction;
import com.sylarix.reins.out.ui.control.viewhelper.EndorViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIEndorPostFacade extends Action {
    public ActionForward execute( ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest,HttpServletResponse httpServletResponse)
    throws Exception {
    
     	String forward ="";
     	String content="";
     	UIFpoTotAction uiFpoTotAction = new UIFpoTotAction();
     	UIEndorAction uiEndorAction  = new UIEndorAction();
     	EndorViewHelper endorViewHelper = new EndorViewHelper();
     	PolicyDto  policyDto = new PolicyDto();
     	PolicyDto orignalPolicyDto = new PolicyDto();
     	HttpSession session = httpServletRequest.getSession();
     	String createrCode = (String) session.getAttribute("userCode");
     	try {
     		// The objects built above are replaced by session values; if no edit step stored them,
     		// these are null.
     		policyDto = ( PolicyDto )session.getAttribute( "policyDto" );
     		endorViewHelper.requestToEndor(httpServletRequest,policyDto);
     		uiFpoTotAction.sumTot(policyDto);
     		
     		// The original object is passed to genEndor exactly as found in the session.
     		orignalPolicyDto = (PolicyDto)session.getAttribute("orignalPolicyDto");
     		uiEndorAction.genEndor(policyDto,orignalPolicyDto,createrCode);
     	
     	
     	} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		
	    // The message reports that the endorsement was modified successfully.
	    content ="批单修改成功";
	      	
			// The URL leads back to the endorsement query list at page 1.
			httpServletRequest.setAttribute("url","/reins/fpoEndorQuery.do?operateType=Query&operateEstate=K&queryType=mantence&operateCount=second&pageNo=1&oldType=Gen");
        httpServletRequest.setAttribute("content",content);
		forward = "success";	
        return actionMapping.findForward(forward);
	}
    
    
}
