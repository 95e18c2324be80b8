/*
 * Struts action that lists reinsurance re-endorsements after checking the user's permissions for
 * the requested reinsType, and optionally deletes or logs off one entry first. Paging state lives
 * in the session: the query conditions and the treaty number and tag are read from session
 * attributes, and the page size comes from the request on page clicks or from configuration
 * otherwise. Rows are always ordered by endorDate desc, then policyNo desc. The page is passed
 * with paging data to FpoReendorViewHelper, and the forward name is taken from the queryType
 * parameter.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.UIPowerAction;
import com.sylarix.reins.out.ui.control.action.UIFpoReendorAction;
import com.sylarix.reins.out.ui.control.action.UIReendorAction;
import com.sylarix.reins.out.ui.control.viewhelper.FpoReendorViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIFpoReendorFacade extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String type = request.getParameter("queryType");
		String operateType = request.getParameter("operateType");
		String conditions = "";
		String treatyNo = "";
		String treatyNoTag = "";
		String reendorNo = "";
		AbstractDto abstractDto = new AbstractDto();
		int pageNo = 0;
		int rowsPerPage = 0;
		Collection result = null;
		HttpSession session = request.getSession();
		FpoReendorViewHelper fpoReendorViewHelper = new FpoReendorViewHelper();
		UIFpoReendorAction uiFpoReendorAction = new UIFpoReendorAction();
		PageRecord pageRecord = null;

		// 权限
		String reinsType = request.getParameter("reinsType");
		if (reinsType == null) {
			reinsType = "";
		}
		System.out.println("^^^^^^^^1111^^^^^^^^^^" + type);
		PrpDuserDto iPrpDuserDto = new PrpDuserDto();
		System.out.println("UIFpoReendorFacade reinsType:" + reinsType);
		// The permission checks use the user object stored in the session under "user".
		iPrpDuserDto = (PrpDuserDto) request.getSession().getAttribute("user");
		if (reinsType != null) {
			// Type "0" checks the treaty query permission, and type "1" checks the facultative
			// query permission.
			if (reinsType.equals("0")) {
				System.out.println("UIFpoReendorFacade reinsType=0");
				UIPowerAction.checkPower(iPrpDuserDto,
						"reins.reinsout.reendor.query.treaty");
			}
			if (reinsType.equals("1")) {
				System.out.println("UIFpoReendorFacade reinsType=1");
				UIPowerAction.checkPower(iPrpDuserDto,
						"reins.reinsout.reendor.query.facacc");
			}
			// Type "2" passes if the user holds either the treaty re-endorsement query or the
			// facultative repay query permission. Otherwise it falls back to checkPower on the
			// treaty permission.
			if (reinsType.equals("2")) {
				if (UIPowerAction.checkPowerReturn(iPrpDuserDto,
						"reins.reinsout.reendor.query.treaty")
						|| UIPowerAction.checkPowerReturn(iPrpDuserDto,
								"reins.reinsout.repay.query.facacc")) {
					System.out.println("UIFpoReendorFacade power pass");
				} else {
					System.out.println("UIFpoReendorFacade reinsType=2");
					UIPowerAction.checkPower(iPrpDuserDto,
							"reins.reinsout.reendor.query.treaty");
				}
			}
			// Any other value, including the empty default, uses the same either-or test. When
			// that fails, it calls checkPower for both treaty and facultative re-endorsement query
			// permissions.
			if (!reinsType.equals("0") && !reinsType.equals("1") && !reinsType.equals("2")) {
				if (UIPowerAction.checkPowerReturn(iPrpDuserDto,
						"reins.reinsout.reendor.query.treaty")
						|| UIPowerAction.checkPowerReturn(iPrpDuserDto,
								"reins.reinsout.repay.query.facacc")) {
					System.out.println("UIFpoReendorFacade power pass");
				} else {
					System.out.println("UIFpoReendorFacade reinsType=null");
					UIPowerAction.checkPower(iPrpDuserDto,
							"reins.reinsout.reendor.query.treaty");
					UIPowerAction.checkPower(iPrpDuserDto,
							"reins.reinsout.reendor.query.facacc");
				}
			}
		}
		// end
		try {
			// operateType must be present, since equals is called on it directly. A delete or
			// log-off runs before the query so the list reflects it.
			if (operateType.equals("Delete")) {
				reendorNo = request.getParameter("reendorNo");
				new UIReendorAction().delete(reendorNo);
			}
			if (operateType.equals("logOff")) {
				reendorNo = request.getParameter("reendorNo");
				new UIFpoReendorAction().logOff(reendorNo);

			}
			
			/**
			 * 翻页代码start
			 */
			if (request.getParameter("pageNo") != null) {
				// Without a pageNo parameter the list starts at page 1.
				pageNo = Integer.parseInt(request.getParameter("pageNo"));
			} else {
				pageNo = 1;

			}
			// A rowsPerPage parameter marks a page click. It reuses the stored conditions and
			// takes the page size from the request instead of configuration.
			if (request.getParameter("rowsPerPage") != null) {
				
				conditions =(String) session.getAttribute("conditions");
				treatyNo = (String) session.getAttribute("fpoReendorTreatyNo");
				treatyNoTag = (String) session
						.getAttribute("fpoReendorTreatyNoTag");
				rowsPerPage = Integer.parseInt(request.getParameter("rowsPerPage"));
				
			} else {
				System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!");
				conditions = uiFpoReendorAction.requestGenQueryConditions(request);
				// In both branches the treaty number and tag come only from the session, never
				// from this request.
				treatyNo = (String) session.getAttribute("fpoReendorTreatyNo");
				treatyNoTag = (String) session
						.getAttribute("fpoReendorTreatyNoTag");
				rowsPerPage = Integer.parseInt(AppConfig
						.get("sysconst.ROWS_PERPAGE"));
			}
			/**
			 * 翻页代码end
			 */
			conditions = conditions+" order by endorDate desc,policyNo desc";
			System.out.println("-----conditions---endorDate--"+conditions);
			
			// The treaty number and tag go to the action separately from the condition string.
			pageRecord = uiFpoReendorAction.findByConditions(conditions,treatyNo,
					treatyNoTag, pageNo, rowsPerPage);
			result = pageRecord.getResult();
			
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(pageRecord.getCount());
			fpoReendorViewHelper.fpoReendorListToRequest(request, result,
					abstractDto);
			System.out.println("typetypetype" + type);
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}

		// The forward is whatever queryType names, so each query page needs a matching forward in
		// the mapping.
		return (mapping.findForward(type));
	}

}
