/*
 * Struts action that lists reinsurance endorsements page by page, optionally deleting or logging
 * off one endorsement first so the list reflects the change. Query conditions come from the
 * session on page clicks, or are built from request fields otherwise. For a "gen" query on its
 * first run, a row count is compared with a configured limit. Over the limit, the request forwards
 * to "outOfMemory" instead of loading rows. Otherwise one page is fetched and passed with paging
 * data to FpoEndorViewHelper, and the request forwards to "result".
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIEndorAction;
import com.sylarix.reins.out.ui.control.action.UIFpoEndorAction;
import com.sylarix.reins.out.ui.control.viewhelper.FpoEndorViewHelper;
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

public class UIFpoEndorGetFacade extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// operateType and oldType must both be present, because equals is called on them directly
		// further down.
		String operateType = request.getParameter("operateType");
		String genType = request.getParameter("oldType");
		String operateCount = request.getParameter("operateCount");
		String conditions = "";
		String endorNo = "";
		Collection result = null;
		AbstractDto abstractDto = new AbstractDto();
		int pageNo = 0;
		int rowsPerPage = 0;
		HttpSession session = request.getSession();
		UIFpoEndorAction uiFpoEndor = new UIFpoEndorAction();
		FpoEndorViewHelper fpoEndorViewHelper = new FpoEndorViewHelper();
		PageRecord pageRecord = null;
		String forward = "";
		int rowsCount = 0;
		int rowsLimitedCount = 0;

		System.out.println("the operateType is: " + operateType);
		System.out.println("the genType is: " + genType);
		System.out.println("the operateCount is: " + operateCount);
		try {
			// The delete or log-off runs before the query, so the list shown afterwards no longer
			// contains a deleted endorsement.
			if (operateType.equals("Delete")) {
				endorNo = request.getParameter("endorNo");
				new UIEndorAction().delete(endorNo);
			}
			if (operateType.equals("logOff")) {
				endorNo = request.getParameter("endorNo");
				new UIFpoEndorAction().logOff(endorNo);

			}
			// A pageNo parameter marks a page click and reuses the conditions stored under the
			// session key "conditions".
			if (request.getParameter("pageNo") != null) {
				conditions = (String) session.getAttribute("conditions");
				pageNo = Integer.parseInt(request.getParameter("pageNo"));
			} else {
				// Only a "gen" request counts rows first, and it queries with page number 0,
				// whereas other first requests start at page 1.
				if (genType.equals("gen")) {
					conditions = uiFpoEndor.requestGenQueryConditions(request);
					rowsCount = (uiFpoEndor.getRowsCount(conditions));
					pageNo = 0;
					System.out.println(" %%%%%%%%%the rowsCount is: "
							+ rowsCount);
				} else {
					pageNo = 1;
					conditions = uiFpoEndor.requestGenQueryConditions(request);
				}
			}

			rowsPerPage = Integer
					.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
			rowsLimitedCount = Integer.parseInt(AppConfig
					.get("sysconst.LIMETED_ROWSCOUNT"));

			// For example, with a limit of 5000, a gen count of 6000 and operateCount "first"
			// forward to "outOfMemory" without fetching rows. Page clicks and non-gen requests
			// keep rowsCount at 0, so they pass unless the limit is 0 or less.
			if (genType.equals("gen") && rowsCount >= rowsLimitedCount
					&& operateCount.equals("first")) {
				forward = "outOfMemory";
			} else {
				pageRecord = uiFpoEndor.findByConditions(conditions, pageNo,
						rowsPerPage);
				result = pageRecord.getResult();

				abstractDto.setPageNo(pageNo);
				abstractDto.setRowsPerPage(rowsPerPage);
				abstractDto.setRowsCount(pageRecord.getCount());
				fpoEndorViewHelper.fpoEndorListToRequest(request, result,
						abstractDto);

				forward = "result";
			}
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}

		return (mapping.findForward(forward));
	}
}
