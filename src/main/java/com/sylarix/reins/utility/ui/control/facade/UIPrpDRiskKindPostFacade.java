/*
 * Saves or updates one risk-kind record posted from the maintenance form, then picks the Struts
 * forward for the outcome page. The view helper builds the DTO from the request parameters. The
 * edittype parameter chooses between insert and update. On insert, the action is first asked
 * whether a record with the same risk kind code and UwYear exists. Each path puts a user message
 * in the content request attribute, and a return url is then set for the result page.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.domain.PrpDRiskKindDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDRiskKindAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDRiskKindViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 对风险类型信息维护界面的数据进行后台逻辑处理
 *
 */
public class UIPrpDRiskKindPostFacade extends Action {
	String forward = "success";

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Extract attributes we will need
		String content = "";
		String forward = "";
		String type = request.getParameter("edittype");
		System.out.println("type" + type);
		HttpSession session = request.getSession();
		PrpDRiskKindDto prpdRiskKindDto = (PrpDRiskKindDto) session
				.getAttribute("prpdRiskKindDto");
		UIPrpDRiskKindAction uiPrpdRiskKindAction = new UIPrpDRiskKindAction();
		new UIPrpDReinsAction();
		PrpDRiskKindViewHelper prpdRiskKindViewHelper = new PrpDRiskKindViewHelper();
		try {
			System.out.println("UIPrpdRiskKindPost");
			prpdRiskKindDto = prpdRiskKindViewHelper
					.getPrpdRiskKindDto(request);

			// Only add checks whether the record exists. A duplicate gets the failure forward
			// instead of being saved, while edit updates directly. Any other edittype value
			// changes nothing and leaves forward as the empty string.
			if (type.equals("add")) {
				if (uiPrpdRiskKindAction.isExist(prpdRiskKindDto
						.getRiskKindCode(), prpdRiskKindDto.getUwYear())) {
					content = "已存在该风险类型信息！";
					System.out.println(content);
					forward = "failure";
					request.setAttribute("content", content);
				} else {
					System.out.println("before save!");
					uiPrpdRiskKindAction.save(prpdRiskKindDto);
					content = "风险类型信息保存成功";
					System.out.println(content);
					forward = "success";
					request.setAttribute("content", content);
				}
			} else if (type.equals("edit")) {
				uiPrpdRiskKindAction.update(prpdRiskKindDto);
				content = "风险类型信息更新成功";
				System.out.println(content);
				forward = "success";
				request.setAttribute("content", content);
			}
			// This is set on every path that gets past the branches. The rowsPerPage=8 in the link
			// sends the list page back with a fixed page size.
			request.setAttribute("url", "/reins/prpdRiskKindQuery.do?rowsPerPage=8");
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		return mapping.findForward(forward);
	}
}
