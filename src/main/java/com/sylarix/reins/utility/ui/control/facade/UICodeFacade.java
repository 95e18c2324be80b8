/*
 * Lists code records one page at a time for a single code type. The codeType parameter is first
 * mapped to a column name, and that mapped value then names the session key for the conditions. It
 * is also what UICodeAction is queried with for the page and the row count, what the codeType
 * request attribute is set to, and which Struts forward is chosen. A fresh listing matches every
 * row and uses the configured page size. A paging request reuses the conditions last stored for
 * that code type.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.viewhelper.CodeViewHelper;
import com.sylarix.sysframework.reference.AppConfig;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
* <p>Title: UICodeFacade</p>
* <p>Description: The customed class for UICodeFacade</p>
* @version 1.0
*/
public class UICodeFacade  extends Action {
	public UICodeFacade() {
	}

	/**
	 * Method defined in the Interface class Action
	 */

	public ActionForward execute(ActionMapping mapping, ActionForm form,
								 HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		String conditions = "";
		String code = request.getParameter("codeType");
		System.out.println("codeType=----------" + code);
		Collection codeList;
		AbstractDto abstractDto = new AbstractDto();
		int pageNo = 0;
		int rowsPerPage = 0;


		String forward = "";
		CodeViewHelper codeViewHelper = new CodeViewHelper();
		UICodeAction action = new UICodeAction();
		HttpSession session = request.getSession();
		String sessionID = "";


		try {
			// map short code type names to their column names
			if (code.equals("Class"))code = "ClassCode";
			if (code.equals("User"))code = "UserCode";
			if (code.equals("Company"))code = "ComCode";
			if (code.equals("Risk"))code = "RiskCode";




			// Example: codeType=Risk gives code RiskCode and session key conditionsRiskCode, so
			// each code type keeps its own stored conditions.
			sessionID = "conditions" + code;
			// A code parameter equal to "type" marks a new listing, which forces page 1 even when
			// pageNo is sent.
			if ((request.getParameter("pageNo") != null) && (!"type".equals(request.getParameter("code"))))
				pageNo = Integer.parseInt(request.getParameter("pageNo"));
			else {
				pageNo = 1;
			}

			// Only a paging request, one that carries rowsPerPage, reuses the stored conditions;
			// otherwise " 1=1" matches all rows.
			if ((request.getParameter("rowsPerPage") != null) && (!"type".equals(request.getParameter("code")))) {
				System.out.println("sessionID" + sessionID);

				conditions = (String) session.getAttribute(sessionID);
				rowsPerPage = Integer.parseInt(request.getParameter("rowsPerPage"));
			} else {
				conditions = " 1=1";
				rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
			}

			System.out.println(conditions);
			sessionID = "conditions"+code;
			// Written back on every call so the next paging request for this code type finds the
			// conditions just used.
			session.setAttribute(sessionID,conditions);
			codeList = action.findByConditions(code,conditions,pageNo,rowsPerPage);
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(action.getRowsCount(code,conditions));

			codeViewHelper.codeListToRequest(request, codeList, abstractDto, code);
			request.setAttribute("codeType",code);


		} catch (com.sylarix.sysframework.exceptionlog.UserException usee) { //业务一般性异常处理
			throw usee;
		} catch (java.sql.SQLException sqle) { //数据库操作异常处理
			throw sqle;
		} catch (Exception e) { //系统异常处理
			throw e;
		}
		// The forward name is the mapped code, so the Struts mapping needs a forward per code
		// type, such as ClassCode.
		return mapping.findForward(code);
	}

}
