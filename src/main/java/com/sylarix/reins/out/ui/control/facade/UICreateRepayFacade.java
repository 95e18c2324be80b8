/*
 * Generates a record through UIRepayAction.genRepay for the row chosen by the checkFlag parameter,
 * rejecting rows whose reinsureFlag is "1" with a UserException. The certificate number may get a
 * suffix from certiNoEnds before it is passed on with the danger number and the session's comCode
 * and userCode. On success it forwards to "success".
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIRepayAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UICreateRepayFacade extends Action {
    public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm actionForm, HttpServletRequest req,
                                 HttpServletResponse res) throws UserException, Exception {

		String checkFlag= req.getParameter("checkFlag");
        String chooseflag[] = req.getParameterValues("chooseflag");
		String dangerNo[] = req.getParameterValues("dangerNo");
		String reinsureFlag[] = req.getParameterValues("reinsureFlag");
		String certiNoEnds[] = req.getParameterValues("certiNoEnds");
		// checkFlag must be an integer and is the row index for dangerNo, reinsureFlag and
		// certiNoEnds, while certiNo always comes from chooseflag index 1; for example, checkFlag
		// "3" reads the fourth value of those three arrays.
		int check =Integer.parseInt(checkFlag);
		String certiNo = chooseflag[1];
		String dangerNo_1 = dangerNo[check];
		String reinsureFlag_1 = reinsureFlag[check];
		String certiNoEnd = certiNoEnds[check];
		// A reinsureFlag of "1" on the chosen row stops the request with codes -98 and -23008.
		if (reinsureFlag_1.equals("1")){
			throw new UserException(-98,-23008,this.getClass().getName());
		}else{
			String forward = "";
			HttpSession session = req.getSession();
	        String createCode = (String)session.getAttribute("userCode");
	        String comCode = (String)session.getAttribute("comCode");
	        // The value "nohave" means no suffix; any other value is appended after '#', so
	        // certiNo "A1" with certiNoEnd "B2" becomes "A1#B2".
	        if(certiNoEnd!="nohave"&&!(certiNoEnd.equals("nohave"))){
				certiNo = certiNo+"#"+certiNoEnd;
			}
	        UIRepayAction uiRepayAction = new UIRepayAction();
			// genRepay receives the possibly suffixed certificate number; dangerNo must parse as
			// an int.
			uiRepayAction.genRepay(certiNo,Integer.parseInt(dangerNo_1),comCode,createCode);
			forward = "success";
			return actionMapping.findForward(forward);
		}
    }
}
