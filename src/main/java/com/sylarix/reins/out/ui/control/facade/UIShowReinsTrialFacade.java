/*
 * Struts action that shows reinsurance trial information for one proposal. It reads proposalNo and
 * passes it with the fixed business type T to ReinsTrialInfoViewHelper, which writes its results
 * onto the request, and then it forwards to success.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.viewhelper.ReinsTrialInfoViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIShowReinsTrialFacade extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest req, HttpServletResponse res)
			throws UserException, Exception {
        String businessNo = req.getParameter("proposalNo");
        // Business type is always T here, in line with the proposalNo parameter read above.
        String businessType = "T";
        String forward = "";
        ReinsTrialInfoViewHelper trial = new ReinsTrialInfoViewHelper();
        trial.reinsTrialInfoToRequest(businessNo,businessType,req);
        forward = "success";
       
        return mapping.findForward(forward);       
	}
}
