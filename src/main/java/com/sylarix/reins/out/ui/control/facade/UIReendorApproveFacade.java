/*
 * Approves, undoes or delay-approves an outward reinsurance endorsement chosen on a list page,
 * with the action picked by apptype. A approves the endorsement, U undoes the approval, and
 * accDelay saves the delay records kept in the session and then approves. The approver is the
 * session userCode. After the branch, a fixed return URL and a message are put on the request for
 * the result page.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIFhAccDelayAction;
import com.sylarix.reins.out.ui.control.action.UIReendorAction;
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

/**
 * 功能：摊回分保批单 处理类
 */
public class UIReendorApproveFacade extends Action {

	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
	            HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
	            throws Exception {
		//获取选中的记录
		String[] chooseflag = httpServletRequest.getParameterValues("chooseflag");
		String forward = "";

		String reendorNo="";
		String approverCode="";
		// apptype is required, because equals is called on it directly. A value other than A, U or
		// accDelay leaves both content and forward empty.
		String apptype=httpServletRequest.getParameter("apptype");
		String content="";
		String url="";
		Collection fhAccDelayDtoList=new ArrayList(); 
		UIFhAccDelayAction uiFhAccDelayAction=new UIFhAccDelayAction();
		UIReendorAction uiReendorAction=new UIReendorAction();
		HttpSession session = httpServletRequest.getSession();
		approverCode=(String)session.getAttribute("userCode");
		// The endorsement number is always the second chooseflag value, so at least two values
		// must be posted. Entry 0 is never read.
		reendorNo=chooseflag[1];
		System.out.println("apptypeapptype----------------"+apptype);
		try {
			//复核
			if(apptype.equals("A")){
			  uiReendorAction.findByPrimaryKey(reendorNo);
			  //校验是否需要录入冲销延迟
			  if(fhAccDelayDtoList.size()>0){
				  // The toaccdelay branch stores the list and the endorsement number in the
				  // session, so a later accDelay request can finish the approval.
				  forward="toaccdelay";
				  httpServletRequest.setAttribute("fhAccDelayForm",fhAccDelayDtoList);
				  session.setAttribute("fhAccDelayDtoList",fhAccDelayDtoList);
				  session.setAttribute("reendorNo",reendorNo);
			  }else{
				 // The approval is recorded under the logged-in user's code.
				 uiReendorAction.approve(reendorNo,approverCode);
				 content="分批单复核成功";
				 forward="success";
			  }
			}
			//批单撤销
			if(apptype.equals("U")){
				uiReendorAction.approveUndoReendor(reendorNo,approverCode);
				content="分批单复核作废成功";
				forward="success";
			}
			//冲销延迟
			if(apptype.equals("accDelay")){
				// In accDelay the list and endorsement number come from the session entries
				// written by the toaccdelay branch, which replace the value taken from chooseflag.
				fhAccDelayDtoList=(Collection) session.getAttribute("fhAccDelayDtoList");
				reendorNo=	(String) session.getAttribute("reendorNo");
				for(int i=1; i < chooseflag.length; i++) {
				   fhAccDelayDtoList.iterator();
 
				}
				// The delay records are saved before the endorsement is approved.
				uiFhAccDelayAction.save(fhAccDelayDtoList);
				System.out.println("保存accDelay");
				uiReendorAction.approve(reendorNo,approverCode);
				content="分批单复核成功";
				forward="success";
			}
            // Every handled action sends the user back to the endorsement query, first page, with
            // queryType A.
            url="/reins/fpoReendorQuery.do?operateType=Query&pageNo=1&queryType=A";
			httpServletRequest.setAttribute("url",url);
			httpServletRequest.setAttribute("content",content); 
			
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		}
		 catch (Exception e) {
			throw e;
		}
		return actionMapping.findForward(forward);
	}

}
