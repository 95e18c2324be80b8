/*
 * Handles list requests for policy records: it checks the user's right to the task node,
 * optionally deletes or logs off one record by its noticeNo, and then builds the query conditions
 * and page number for the listing. In "gen" mode it first counts the matching rows and sends the
 * user to "outOfMemory" when the count reaches the configured limit. Otherwise it fetches one page
 * through UIFcoPolicyAction, and FcoPolicyViewHelper writes the rows and paging data into the
 * request for the "result" view.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.ProcessUtils;
import com.sylarix.reins.out.ui.control.action.UIFcoPolicyAction;
import com.sylarix.reins.out.ui.control.action.UIPolicyAction;
import com.sylarix.reins.out.ui.control.viewhelper.FcoPolicyViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.ParamUtils;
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

public class UIFcoPolicyFacade extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// 1.Get parameters.

		String operateType = request.getParameter("operateType");
		// The report mode arrives in the "oldType" parameter; "gen" selects the counting path and
		// any other value selects preview.
		String genType = request.getParameter("oldType");
		String operateCount = request.getParameter("operateCount");

		String strConditions = "";
		String strForward = "";
		String strRows = "";
		int intPageNo = 0;
		int intRowsPerPage = 0;
		int intRowsCount = 0;
		int intRowsLimitedCount = 0;
		String policyNo = "";
		String logOff = "";
		AbstractDto abstractDto = new AbstractDto();

		PageRecord pageRecord = null;
		Collection col = null;

		// 2.Declarations.
		FcoPolicyViewHelper fcoPolicyViewHelper = new FcoPolicyViewHelper();
		UIFcoPolicyAction uiFcoPolicyAction = new UIFcoPolicyAction();
		HttpSession session = request.getSession();
		ProcessUtils processUtils = new ProcessUtils();
		ParamUtils paramUtils = new ParamUtils(request);
		String taskCode = paramUtils.getParameter("taskCode");
		PrpDuserDto user = (PrpDuserDto) session.getAttribute("user");
		// 验证用户访问节点权限
		processUtils.checkPower(user, taskCode, "x");

		try {
			System.out.println("UIFcoPolicyFacade>>>>>>>>>>"+operateType);
			// Delete and log-off are separate ifs that run before the listing, so the page built
			// afterwards already reflects the change.
			if (operateType.equals("Delete")) {
				policyNo = request.getParameter("noticeNo");
				new UIPolicyAction().delete(policyNo);
			}
			if (operateType.equals("logOff")) {
				policyNo = request.getParameter("noticeNo");
				logOff = request.getParameter("flag");
				new UIFcoPolicyAction().logOff(policyNo);
			}

			// A pageNo parameter marks paging through an earlier result: the condition string is
			// read back from the session attribute "conditions", which this class never writes
			// itself, and genType is not consulted.
			if (request.getParameter("pageNo") != null) {
				strConditions = (String) session.getAttribute("conditions");
				intPageNo = Integer.parseInt(request.getParameter("pageNo"));
			} else {
				// 3.If click "Generate Report" button.
				if (genType.equals("gen")) {
					// Only the gen path counts rows; on every other path intRowsCount stays 0, so
					// the row-limit test below cannot divert to "outOfMemory" unless the
					// configured limit is 0 or less.
					strConditions = uiFcoPolicyAction
							.requestGenQueryConditions(request);
					intRowsCount = uiFcoPolicyAction
							.getRowsCount(strConditions);
					// Page 0 is passed to findByConditions unchanged when the count is under the
					// limit.
					intPageNo = 0;
				} else {
					// 4.else, If click "Preview" button.
					strConditions = uiFcoPolicyAction
							.requestGenQueryConditions(request);
					intPageNo = 1;
				}
			}

			// 5.Call business componment to generate report.
			intRowsPerPage = Integer.parseInt(AppConfig
					.get("sysconst.ROWS_PERPAGE"));

			intRowsLimitedCount = Integer.parseInt(AppConfig
					.get("sysconst.LIMETED_ROWSCOUNT"));

			// Example: in gen mode, with 5000 matching rows, a limit of 3000 and operateCount
			// absent or "first", this forwards to "outOfMemory" and skips the fetch. Any other
			// operateCount value lets the same request fetch the page anyway.
			if ((genType == null || genType.equals("gen"))
					&& (intRowsCount >= intRowsLimitedCount)
					&& (operateCount == null || operateCount.equals("first"))) {
				strRows = String.valueOf(intRowsCount);
				strForward = "outOfMemory";
			} else {
				pageRecord = uiFcoPolicyAction.findByConditions(strConditions,
						intPageNo, intRowsPerPage);
				col = pageRecord.getResult();

				// 6.Pass parameters to the next frame.
				abstractDto.setPageNo(intPageNo);
				abstractDto.setRowsPerPage(intRowsPerPage);
				// The total row count comes from the PageRecord, not from intRowsCount, so it is
				// correct on the preview and paging paths, where no separate count is run.
				abstractDto.setRowsCount(pageRecord.getCount());

				fcoPolicyViewHelper.fcoPolicyListToRequest(request, col,
						abstractDto);

				strForward = "result";
			}
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}

		System.out.println("UIFcoPolicyFacade>>>>>>>>>>forward>>>>>>>>>>"+strForward);
		return (mapping.findForward(strForward));
	}
}
