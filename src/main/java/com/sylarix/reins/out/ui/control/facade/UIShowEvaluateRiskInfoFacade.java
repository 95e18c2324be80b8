/*
 * Struts action that hands the request to UIEnquiryAction.getShowDangerRiskInfo, which places the
 * page data on it, and then always forwards to success.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIEnquiryAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIShowEvaluateRiskInfoFacade  extends Action  {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest req, HttpServletResponse res)
			throws UserException, Exception {
        String forward = "";
        Collection prpTdangerUnitDtoList = null;
        UIEnquiryAction e= new UIEnquiryAction();
        // Exceptions from the lookup are not caught here and propagate out of execute to Struts.
        e.getShowDangerRiskInfo(req);
        forward = "success";
       
        return mapping.findForward(forward);       
	}
}
