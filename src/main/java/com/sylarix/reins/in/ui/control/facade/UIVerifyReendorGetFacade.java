/*
 * Gathers what the VerifyReendor page shows for one certificate. For Show or Maintenance it loads,
 * by certiNo, the workflow log rows through ReinsinWflogFacade. It also loads the main, header and
 * ceded data through BLPrpPmain, BLPrpPhead and BLPrpPreinsCeded. All four results go on the
 * request under their own names, and control forwards to "VerifyReendor". Any other optType sets
 * only the optType attribute and leaves the forward name empty.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.bl.facade.ReinsinWflogFacade;
import com.sylarix.reins.in.blsvr.pg.BLPrpPhead;
import com.sylarix.reins.in.blsvr.pg.BLPrpPmain;
import com.sylarix.reins.in.blsvr.pg.BLPrpPreinsCeded;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * UIVerifyReendorGetFacade 类 重保审核信息维护
 */
public class UIVerifyReendorGetFacade extends Action {

	public UIVerifyReendorGetFacade() {
	}

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {

		// 取得页面传递的参数optType
		String optType = httpServletRequest.getParameter("optType");
		String forward = "";

		try {

			if (optType.equals("Maintenance") || optType.equals("Show")) {
				// 根据合同号查询合同
				// 页面参数，合同号
				String certiNo = httpServletRequest.getParameter("certiNo");
				BLPrpPmain blPrpPmain = new BLPrpPmain();
				BLPrpPhead blPrpPhead = new BLPrpPhead();
				BLPrpPreinsCeded blPrpPreinsCeded = new BLPrpPreinsCeded();
				ReinsinWflogFacade reinsinWflogFacade = new ReinsinWflogFacade();
				Collection reinsinWflogList = null;

				// 转义单引号，防止拼接SQL注入
				String safeCertiNo = certiNo == null ? null : certiNo.replace("'", "''");
				String conditions = " certino='" + safeCertiNo + "'";
				reinsinWflogList = reinsinWflogFacade
						.findByConditions(conditions);
				// The three BL loaders receive the raw certiNo; only the condition string built
				// above is escaped.
				blPrpPmain.getData(certiNo);
				blPrpPreinsCeded.getData(certiNo);
				blPrpPhead.getData(certiNo);

				httpServletRequest.setAttribute("reinsinWflogList",
						reinsinWflogList);
				httpServletRequest.setAttribute("blPrpPmain", blPrpPmain);
				httpServletRequest.setAttribute("blPrpPhead", blPrpPhead);

				httpServletRequest.setAttribute("blPrpPreinsCeded",
						blPrpPreinsCeded);

				forward = "VerifyReendor";

			}
			httpServletRequest.setAttribute("optType", optType);
		} catch (Exception e) {
			throw e;
		}

		return actionMapping.findForward(forward);
	}
}
