/*
 * Lists subject records page by page for the batch maintenance screen. The page number, page size
 * and condition string are derived from the request and the session. The conditions are saved
 * under conditionsAccItem for the next request. The action supplies one page plus the total count,
 * which the view helper receives with an AbstractDto holding the paging values. A fresh search
 * here reads no form fields and always selects every row.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDAccItemAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDAccItemViewHelper;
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
 * 
 * <p>Title:科目设定界面批量维护类 </p>
 */
public class UIPrpdAccItemFacade extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Extract attributes we will need
		String conditions = "";
		String editType = request.getParameter("edittype");
		System.out.println("editType=----------" + editType);
		PageRecord prpdAccItemListDto = null;
		AbstractDto abstractDto = new AbstractDto();
		int pageNo = 0;
		int rowsPerPage = 0;
		String forward = "";
		PrpDAccItemViewHelper prpdAccItemViewHelper = new PrpDAccItemViewHelper();
		UIPrpDAccItemAction action = new UIPrpDAccItemAction();
		HttpSession session = request.getSession();
		try {

			// code=type resets the query to the first page whatever pageNo says.
			if (request.getParameter("pageNo") != null
					&& !"type".equals(request.getParameter("code"))) {
				pageNo = Integer.parseInt(request.getParameter("pageNo"));
			} else {
				pageNo = 1;
			}
			// Stored conditions are reused only when rowsPerPage is present and code is not type.
			// Example: rowsPerPage=8&pageNo=3 with no code fetches the third block of eight rows
			// under the stored conditions. Adding code=type instead gives page 1 of all rows with
			// the configured page size.
			if (request.getParameter("rowsPerPage") != null
					&& !"type".equals(request.getParameter("code"))) {
				conditions = (String) session.getAttribute("conditionsAccItem");

				rowsPerPage = Integer.parseInt(request
						.getParameter("rowsPerPage"));
			} else {
				// " 1=1" is a condition every row meets, so the unfiltered list is returned.
				conditions = " 1=1";
				rowsPerPage = Integer.parseInt(AppConfig
						.get("sysconst.ROWS_PERPAGE"));

			}
			System.out.println(conditions);

			// The conditions are saved every time, so a later paging request repeats this search.
			session.setAttribute("conditionsAccItem", conditions);
			prpdAccItemListDto = action.findByConditions(conditions, pageNo,
					rowsPerPage);
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(action.getRowsCount(conditions));
			prpdAccItemViewHelper.prpdAccItemListToRequest(request,
					prpdAccItemListDto, abstractDto);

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
