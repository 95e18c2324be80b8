/*
 * Shows reinsurance trial information for a danger unit, or for one subject within it, and always
 * forwards to "success". The actionType parameter picks the helper call, and the helper places the
 * results on the request.
 */
package com.sylarix.reins.out.mergeDanger.ui.control.facade;

import com.sylarix.reins.out.mergeDanger.ui.control.viewHelper.MergeDangerHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIReinsTrialUnitFacade extends Action {

	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest req,
			HttpServletResponse res) throws UserException, Exception {

		String businessNo = req.getParameter("unitCertiNo");// 危险单位证号
		String businessType = req.getParameter("CertiType");// 业务类型
		String actionType = req.getParameter("actionType");// 操作类型

		String forward = "";
		MergeDangerHelper mergeDangerHelper = new MergeDangerHelper();

		// Comparing with the constant first means a missing actionType is handled safely and falls
		// through to the whole-unit branch.
		if ("single".equals(actionType)) {// 单危险标的操作链接
			String certiNo = req.getParameter("certiNo");// 危险标的证号
			// 查询对应标的的再保信息
			mergeDangerHelper.reinsTrialUnitSingleInfoToRequest(businessNo, certiNo, businessType, req);
		} else {
			// 查询对应危险单位的再保信息
			mergeDangerHelper.reinsTrialUnitInfoToRequest(businessNo, businessType, req);
		}

		// No outcome changes the forward. Failures in the helper propagate as exceptions instead
		// of choosing another view.
		forward = "success";
		return actionMapping.findForward(forward);
	}

}
