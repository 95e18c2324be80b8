/*
 * Handles the reinsurance trial button: it reads the business number, type, class and risk unit
 * from the request, runs BLReinsFacade.simulateRepolicyByDangerNo, then picks a view. Types C and
 * Y also run a claim trial for that risk unit and load risk-unit data; all other types load trial
 * info and counts into the request.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.viewhelper.ReinsGetCountViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.undwrt.bl.facade.BLReinsFacade;
import com.sylarix.undwrt.ui.control.viewhelper.ReinsTrialInfoViewHelper;
import com.sylarix.undwrt.ui.model.ReinsLTrailSimulateRepayByDangerNoCommand;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 功能：点击“分保试算”按钮
 *
 */
public class UIReinsTrialFacade extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest req, HttpServletResponse res)
			throws UserException, Exception {
		// 获取业务号
		String businessNo = req.getParameter("CertiNo");
		// An optional suffix. When it is present and is not "null" or "nohave", it is joined to
		// the business number below.
		String certiNoEnd = req.getParameter("CertiNoEnd");
		// 获取业务类型
		String businessType = req.getParameter("CertiType");
		// 险类
		String classCode = req.getParameter("ClassCode");

		req.getParameter("hiRetCurrency");

		req.getParameter("hiRetentionValue");

		req.getParameter("ExItemKind");

		req.getParameter("ExItemFlag");

		String claimNo = req.getParameter("ClaimNo");

		// 获取风险单位编码
		int dangerNo = Integer.parseInt(req.getParameter("dangerNo"));
		int claimAddTimes = 0;

		String forward = "";

		//从后台取得分保试算数据存入再保数据表
		BLReinsFacade blReinsFacade = new BLReinsFacade();
		
		// 如果业务号和业务后缀号都不为空，则把业务号和业务后缀号拼成一个字符串。
		if (certiNoEnd != null && !certiNoEnd.equals("") && !certiNoEnd.equals("null") && certiNoEnd!= "nohave" && !certiNoEnd.equals("nohave")) {
			// For example CertiNo "P100" with CertiNoEnd "02" gives "P100#02"; this joined number
			// is used in every call that follows.
			businessNo = businessNo + "#" + certiNoEnd;
		}
		blReinsFacade.simulateRepolicyByDangerNo(businessNo, classCode, businessType, dangerNo);

		// 业务类型为C或Y时按风险单位进行赔付试算
		if (businessType.equals("C") || businessType.equals("Y")) {
			// claimAddTimes is always 0 here, so the command runs with that fixed count for the
			// given claim and risk unit.
			ReinsLTrailSimulateRepayByDangerNoCommand com = new ReinsLTrailSimulateRepayByDangerNoCommand(businessNo, claimNo,
					dangerNo, claimAddTimes);
			com.execute();

			ReinsTrialInfoViewHelper helper = new ReinsTrialInfoViewHelper();
			helper.getDangerUnit(businessNo, req, dangerNo);
			// 把试算风险编码传入页面
			req.setAttribute("dangerNo", dangerNo);
			forward = "hepeiSuccess";
		} else {
			System.out.println("分保试算数据已保存数据库");
			ReinsTrialInfoViewHelper repayInfo = new ReinsTrialInfoViewHelper();
			// Both helpers write their results into the request for the "success" view.
			repayInfo.reinsTrialInfoToRequest(businessNo, businessType, req);
			
			ReinsGetCountViewHelper reinsGetCountViewHelper = new ReinsGetCountViewHelper();
			reinsGetCountViewHelper.reinsGetCountToRequest(businessNo, businessType, req);
			
			System.out.println("分保试算数据已保存数据库,获取数据成功");
			forward = "success";
		}

		return mapping.findForward(forward);
	}

}
