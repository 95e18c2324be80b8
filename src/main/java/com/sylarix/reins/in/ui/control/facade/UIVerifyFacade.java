/*
 * Lists verification records one page at a time for a query screen. A request either starts a new
 * search or turns the page of an earlier one. A new search builds its conditions from the request
 * fields through UIVerifyAction and starts at page 1. Turning the page reuses the conditions
 * string kept in the session under "conditions". The page size comes from configuration. The page
 * number, size and total count are loaded into an AbstractDto, and VerifyViewHelper puts the list
 * and paging data on the request before the forward to "Query".
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.ui.control.action.UIVerifyAction;
import com.sylarix.reins.in.ui.control.viewhelper.VerifyViewHelper;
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

public class UIVerifyFacade extends Action {

	public UIVerifyFacade() {
	}

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		// 取得页面传递的参数optType
		String optType = httpServletRequest.getParameter("optType");
		String forward = "";
		int pageNo = 0, rowsPerPage = 0, rowsCount = 0;
		String conditions = "";
		Collection prpReinsVerifyDtoList = null;
		AbstractDto abstractDto = new AbstractDto();
		// 调用业务逻辑层接口
		UIVerifyAction uiVerifyAction = new UIVerifyAction();
		// 调用视图层
		VerifyViewHelper verifyViewHelper = new VerifyViewHelper();
		// 设置Session范围
		HttpSession session = httpServletRequest.getSession();
		// 查询结果
		PageRecord pageRecord = null;
		try {
			System.out.println(optType);
			// The presence of pageNo decides the mode. With pageNo=3, the stored session
			// conditions are reused and page 3 is read. Without pageNo, the request fields form
			// new conditions and page 1 is read.
			if (httpServletRequest.getParameter("pageNo") != null) {
				conditions = (String) session.getAttribute("conditions");
				pageNo = Integer.parseInt(httpServletRequest
						.getParameter("pageNo"));
			} else {
				conditions = uiVerifyAction
						.requestGenQueryConditions(httpServletRequest);
				pageNo = 1;
			}
			// Integer.parseInt throws NumberFormatException when the configured value is not a
			// whole number, so the page size setting must be numeric.
			rowsPerPage = Integer.parseInt(AppConfig
					.get("sysconst.ROWS_PERPAGE"));
			pageRecord = uiVerifyAction.findByConditions(conditions, pageNo,
					rowsPerPage);
			prpReinsVerifyDtoList = pageRecord.getResult();
			rowsCount = pageRecord.getCount();
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(rowsCount);
			verifyViewHelper.prpReinsVerifyDtoListToRequest(httpServletRequest,
					prpReinsVerifyDtoList, abstractDto);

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
