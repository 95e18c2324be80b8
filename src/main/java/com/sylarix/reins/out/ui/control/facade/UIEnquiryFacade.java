/*
 * Runs a paged enquiry query and forwards to the Query view. A first request builds the condition
 * string from request fields through UIEnquiryAction. A request that carries pageNo instead reuses
 * the conditions kept in the session and jumps to that page. The page size comes from
 * sysconst.ROWS_PERPAGE, and EnquiryViewHelper places the result list and paging data in the
 * request.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIEnquiryAction;
import com.sylarix.reins.out.ui.control.viewhelper.EnquiryViewHelper;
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

public class UIEnquiryFacade extends Action {

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		final String optType = httpServletRequest.getParameter("optType");
		String forward = "";
		int pageNo = 0, rowsPerPage = 0, rowsCount = 0;
		String conditions = "";
		Collection feoEnquiryList = null;

		AbstractDto abstractDto = new AbstractDto();
		UIEnquiryAction UIEnquiryAction = new UIEnquiryAction();
		EnquiryViewHelper EnquiryViewHelper = new EnquiryViewHelper();
		final HttpSession httpSession = httpServletRequest.getSession();
		PageRecord objs = null;
		try {
			// This branch only reads the session attribute conditions, so it must have been stored
			// earlier; pageNo must parse as an int, or a NumberFormatException is rethrown.
			if (httpServletRequest.getParameter("pageNo") != null) {
				conditions = (String) httpSession.getAttribute("conditions");
				pageNo = Integer.parseInt(httpServletRequest
						.getParameter("pageNo"));
			} else {
				// 获取查询条件
				conditions = UIEnquiryAction
				.requestGenQueryConditions(httpServletRequest);
				pageNo = 1;
			}
			// 查询参数
			rowsPerPage = Integer
			.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
			// The returned PageRecord supplies both this page's result collection and the total
			// row count across all pages.
			objs = UIEnquiryAction.findContainsSumPaidByConditions(conditions,
					pageNo, rowsPerPage);
			feoEnquiryList = objs.getResult();
			rowsCount = objs.getCount();
			// abstractDto carries the page number, page size and total count together, so the
			// helper receives all paging data in one object.
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(rowsCount);
			EnquiryViewHelper.feoEnquiryDtoListToRequestByDangerNo(
					httpServletRequest, feoEnquiryList, abstractDto);
			
			httpServletRequest.setAttribute("optType", optType);
			forward = "Query";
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
