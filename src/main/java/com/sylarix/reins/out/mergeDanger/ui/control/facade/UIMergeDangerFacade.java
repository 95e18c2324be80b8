/*
 * Handles the paged search over merge-danger main records and hands one page of results to the
 * view. The first request builds a condition string from the submitted form and starts at page 1.
 * A request that carries pageNo reuses the condition string kept in the session under "conditions"
 * and only changes the page. BLPrpCdangerMainFacade returns a PageRecord holding the rows and the
 * total count. MergeDangerHelper then puts the rows and the paging figures onto the request before
 * forwarding to "QueryMergeDanger".
 */
package com.sylarix.reins.out.mergeDanger.ui.control.facade;

import com.sylarix.reins.out.mergeDanger.bl.facade.BLPrpCdangerMainFacade;
import com.sylarix.reins.out.mergeDanger.ui.control.action.UIMergeDangerAction;
import com.sylarix.reins.out.mergeDanger.ui.control.viewHelper.MergeDangerHelper;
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

public class UIMergeDangerFacade extends Action {

	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {

		String forward = "";
		int pageNo = 0;
		int rowsPerPage = 0;
		int rowsCount = 0;
		String conditions = "";
		Collection prpCdangerMainList =null;
		AbstractDto abstractDto = new AbstractDto();

		UIMergeDangerAction uiMergeDangerAction = new UIMergeDangerAction();
		MergeDangerHelper mergeDangerHelper = new MergeDangerHelper();
		HttpSession session = httpServletRequest.getSession();
		PageRecord pageRecord = null;

		try {
			// When pageNo is present the form fields are not read again, so the page keeps the
			// search that produced the earlier page. A pageNo that is not an integer makes
			// parseInt throw NumberFormatException.
			if (httpServletRequest.getParameter("pageNo") != null) {
				conditions = (String) session.getAttribute("conditions");
				pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
			} else {
				conditions = uiMergeDangerAction.requestGenAcceptQueryConditions(httpServletRequest);
				pageNo = 1;
			}
			// The page size comes from configuration on every request. A missing or non-numeric
			// value fails here, before any query runs.
			rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
			
			BLPrpCdangerMainFacade blPrpCdangerMainFacade = new BLPrpCdangerMainFacade();
			pageRecord = blPrpCdangerMainFacade.findByConditions(conditions, pageNo, rowsPerPage);
			prpCdangerMainList = pageRecord.getResult();
			
			rowsCount = pageRecord.getCount();
			// abstractDto carries only the paging figures: the current page, the page size and the
			// total row count from the query. The helper receives them next to the rows.
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(rowsCount);
			mergeDangerHelper.prpCdangerMainListToRequest(httpServletRequest, prpCdangerMainList, abstractDto);
			
			forward = "QueryMergeDanger";
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		return actionMapping.findForward(forward);
	}
	
}
