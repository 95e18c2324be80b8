/*
 * Serves the paged list of subject/item mapping records. It works out the page number, the page
 * size and the condition string, and remembers the conditions in the session under
 * conditionsArtItem. It then asks the action for one page and the total row count. Both go to the
 * view helper, wrapped with the paging values in an AbstractDto. Later requests that carry
 * rowsPerPage reuse the stored conditions, which is how paging and the delete path of the item get
 * facade keep the user's filter.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDartItemAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDartItemViewHelper;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 对科目、项目信息维护的界面数据进行后台逻辑处理
 * 
 */
public class UIPrpDartItemFacade extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Extract attributes we will need
		String conditions = "";
		request.getParameterValues("chooseflag");
		request.getParameter("edittype");
		String forward = "";
		PageRecord prpdArtItemListDto = null;
		AbstractDto abstractDto = new AbstractDto();
		int pageNo = 0;
		int rowsPerPage = 0;
		PrpDartItemViewHelper prpdArtItemViewHelper = new PrpDartItemViewHelper();
		UIPrpDartItemAction action = new UIPrpDartItemAction();
		HttpSession session = request.getSession();
		try {

			// code=type forces page 1 even when pageNo is sent. Example: pageNo=4&code=type yields
			// page 1.
			if (request.getParameter("pageNo") != null
					&& !"type".equals(request.getParameter("code"))) {
				pageNo = Integer.parseInt(request.getParameter("pageNo"));
			} else {
				pageNo = 1;
			}
			System.out.print("rowsPerPage=");
			System.out.println(request.getParameter("rowsPerPage"));
			System.out.print("code=");
			System.out.println(request
					.getParameter("code"));
			// A present rowsPerPage marks a follow-up request, so the conditions come from the
			// session instead of the form. Without it, the conditions are rebuilt from the form
			// and the page size comes from sysconst.ROWS_PERPAGE. A non-numeric value makes
			// parseInt throw, and the exception is rethrown below.
			if (request.getParameter("rowsPerPage") != null) {
				conditions = (String) session.getAttribute("conditionsArtItem");

				rowsPerPage = Integer.parseInt(request
						.getParameter("rowsPerPage"));
			} else {
				conditions = prpdArtItemViewHelper.requestGenQueryConditions(request);
				rowsPerPage = Integer.parseInt(AppConfig
						.get("sysconst.ROWS_PERPAGE"));
			}
			System.out.print("conditions=");
			System.out.println(conditions);

			// The conditions are written back on every request, so the next paging request or
			// delete uses the conditions of this one.
			session.setAttribute("conditionsArtItem", conditions);
			prpdArtItemListDto = action.findByConditions(conditions, pageNo,
					rowsPerPage);

			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(action.getRowsCount(conditions));
			prpdArtItemViewHelper.prpDartItemListToRequest(request,
					prpdArtItemListDto, abstractDto);
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		return mapping.findForward("result");
	}
}
