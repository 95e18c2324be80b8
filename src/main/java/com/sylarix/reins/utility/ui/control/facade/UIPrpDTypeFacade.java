/*
 * Runs a paged query of insurance-type parameter records and hands one page to the view. The page
 * number comes from pageNo and defaults to 1. When rowsPerPage is supplied, the request counts as
 * paging through an earlier search, and the conditions are read from the session under
 * conditionsType. Otherwise fresh conditions are built from the form fields, and the page size
 * comes from sysconst.ROWS_PERPAGE. The action loads one page and the total count, which go to the
 * view helper with the paging values.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDTypeAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDTypeViewHelper;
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

/**
 * 对险种参数配置界面的数据进行后台的逻辑处理
 * 
 */
public class UIPrpDTypeFacade extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Extract attributes we will need
		String conditions = "";
		Collection prpdTypeListDto = null;
		AbstractDto abstractDto = new AbstractDto();
		int pageNo = 0;
		int rowsPerPage = 0;
		PrpDTypeViewHelper prpdTypeViewHelper = new PrpDTypeViewHelper();
		UIPrpDTypeAction action = new UIPrpDTypeAction();
		HttpSession session = request.getSession();
		try {
			System.out.println(request.getParameter("pageNo"));
			if (request.getParameter("pageNo") != null) {
				// A non-numeric pageNo makes parseInt throw NumberFormatException, which the
				// general catch rethrows.
				pageNo = Integer.parseInt(request.getParameter("pageNo"));
			} else {
				pageNo = 1;
			}
			if (request.getParameter("rowsPerPage") != null) {
				conditions = (String) session.getAttribute("conditionsType");
				rowsPerPage = Integer.parseInt(request
						.getParameter("rowsPerPage"));
			} else {
				conditions = prpdTypeViewHelper.requestGenQueryConditions(request);
				rowsPerPage = Integer.parseInt(AppConfig
						.get("sysconst.ROWS_PERPAGE"));
			}
			// Example: pageNo=2 and rowsPerPage=10 ask for the second block of ten matching rows.
			// The count below uses the same conditions, so the page totals agree with the rows
			// shown.
			prpdTypeListDto = action.findByConditions(conditions, pageNo,
					rowsPerPage);
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(action.getRowsCount(conditions));
			prpdTypeViewHelper.prpdTypeListToRequest(request, prpdTypeListDto, abstractDto);
			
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
