/*
 * Struts action that reads the certificate number and type from request parameters and has
 * MergeDangerHelper put the reinsurance trial unit details for them into the request. It then
 * forwards to the mapping named "success". The result page relies on the attributes the helper
 * sets, and no failure branch is chosen here, so any exception from the helper propagates to
 * Struts.
 */
package com.sylarix.reins.out.mergeDanger.acceptEnquiry.ui.control.facade;

import com.sylarix.reins.out.mergeDanger.bl.facade.BLReinsUnitFacade;
import com.sylarix.reins.out.mergeDanger.ui.control.viewHelper.MergeDangerHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAcceptReinsTrialUnitFacade extends Action {
	public UIAcceptReinsTrialUnitFacade() {
	}

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest req,
			HttpServletResponse res) throws UserException, Exception {
		String businessNo = req.getParameter("CertiNo");
		String businessType = req.getParameter("CertiType");
		String classCode = req.getParameter("ClassCode");
		String ClaimNo = req.getParameter("ClaimNo");
		int dangerNo = 1;
		int ClaimAddTimes = 0;
		String forward = "";
		BLReinsUnitFacade blPrpcitemFacade = new BLReinsUnitFacade();
		System.out.println("分保试算数据已保存数据库");
		// 将分保试算单位信息放入请求
		MergeDangerHelper mergeDangerHelper = new MergeDangerHelper();
		// Parameters are passed on exactly as read, so a missing CertiNo or CertiType reaches the
		// helper as null.
		mergeDangerHelper.reinsTrialUnitInfoToRequest(businessNo, businessType, req);
		System.out.println("分保试算数据已保存数据库,获取数据成功");
		// The name must match a forward configured for this action mapping, or findForward yields
		// null.
		forward = "success";
		return actionMapping.findForward(forward);
	}
}
