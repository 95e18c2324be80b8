/*
 * Serves the paged policy query. On a first request, UIPolicyAction builds the query conditions
 * from the request parameters. When a pageNo parameter is present, the conditions are read from
 * the session instead, and UIPolicyAction fetches that page at 50 rows. The page number, page size
 * and total count go into an AbstractDto for page navigation, and the rows go into the request for
 * the "success" view.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIPolicyAction;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 中文名称: 保单信息查询转发Action
 */
public class UIPolicyFacade extends Action {

	/**
	 * This is the main action called form the Struts framework.
	 * 
	 * @param mapping
	 *            The ActionMapping used to select this instance.
	 * @param request
	 *            The HTTP Request we are processing.
	 * @param response
	 *            The HTTP Response we are processing.
	 * @throws Exception
	 * @return
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// 局部变量定义
		String conditions = "";
		String forward = "";
		Collection collection = null;
		AbstractDto abstractDto = new AbstractDto();
		int pageNo = 0;
		int rowsPerPage = 0;

		// 功能类实例化
		UIPolicyAction uiPolicyAction = new UIPolicyAction();

		// *-------------------------------------------------------------------
		// 解析客户端提交的请求参数
		// --------------------------------------------------------------------
		HttpSession session = request.getSession();

		PageRecord pageRecord = null;

		try {

			// The presence of pageNo alone marks a page-turn request. Such requests reuse the
			// session attribute "conditions", which this class only reads. Paging therefore
			// depends on that attribute having been stored before, and a non-numeric pageNo throws
			// NumberFormatException.
			if (request.getParameter("pageNo") != null) {
				// 翻页操作的查询条件通过session获取，并且无需再生成查询字符串
				conditions = (String) session.getAttribute("conditions");
				pageNo = Integer.parseInt(request.getParameter("pageNo"));
			} else {
				// 非翻页操作需要根据请求生成查询条件
				pageNo = 1;
				conditions = uiPolicyAction.requestGenQueryConditions(request);
			}
			// The page size is fixed at 50, so both the query and the navigation data use the same
			// value.
			rowsPerPage = 50;
			pageRecord = uiPolicyAction.findByConditions(conditions, pageNo,
					rowsPerPage);
			// 得首页号，每页现实记录数和总记录数给抽象页面类处理
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			// 获取相关记录数
			abstractDto.setRowsCount(pageRecord.getCount());

			// *-----------------------------------------------------------------------
			// 设置返回客户端的参数值
			// ------------------------------------------------------------------------
			request.setAttribute("abstractForm", abstractDto);
			request.setAttribute("policyDtoListForm", pageRecord.getResult());

			forward = "success";

		} catch (Exception usee) {
			// The exception is rethrown unchanged, so failures reach the Struts exception handling
			// with nothing set on the request.
			throw usee;
		}
		return mapping.findForward(forward);

	}

}
