/*
 * Saves a new or updated subject/item mapping record posted from the maintenance form. The view
 * helper builds the DTO from the request. For edittype add, the action first checks whether a
 * record with the same seven key fields exists, then either reports a duplicate with the failure
 * forward or saves it. edit updates directly. Every outcome message goes to the content request
 * attribute, and the result page gets a url back to the list query.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.domain.PrpDartItemDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDartItemAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDartItemViewHelper;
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
 * 对科目、项目信息维护的界面数据进行后台逻辑处理
 * 
 * 
 */
public class UIPrpDartItemPostFacade extends Action {
	String forward = "success";

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Extract attributes we will need
		String content = "";
		String forward = "";
		String type = request.getParameter("edittype");
		System.out.println("type====" + type);
		HttpSession session = request.getSession();
		PrpDartItemDto prpdArtItemDto = (PrpDartItemDto) session
				.getAttribute("prpdArtItemDto");
		UIPrpDartItemAction uiPrpdArtItemAction = new UIPrpDartItemAction();
		PrpDartItemViewHelper prpdArtItemViewHelper = new PrpDartItemViewHelper();
		try {
			System.out.println("UIPrpDartItemPost");
			prpdArtItemDto = prpdArtItemViewHelper.getPrpDartItemDto(request);
			// Any edittype other than add or edit changes nothing and leaves forward as the empty
			// string.
			if (type.equals("add")) {
				// The key fields are passed in the order accYear, optType, accType, treatyType,
				// accItemCode, voucherType, articleFlag. The get facade uses the same order for
				// delete and findByPrimaryKey.
				if (uiPrpdArtItemAction.isExist(prpdArtItemDto.getAccYear(),
						prpdArtItemDto.getOptType(), prpdArtItemDto
								.getAccType(), prpdArtItemDto.getTreatyType(),
						prpdArtItemDto.getAccItemCode(), prpdArtItemDto
								.getVoucherType(), prpdArtItemDto
								.getArticleFlag())) {
					content = "已存在该科目、项目对照信息！";
					System.out.println(content);
					forward = "failure";
					request.setAttribute("content", content);
				} else {
					System.out.println("before save!");
					uiPrpdArtItemAction.save(prpdArtItemDto);
					content = "科目、项目信息保存成功";
					System.out.println(content);
					forward = "success";
					request.setAttribute("content", content);
				}
			} else if (type.equals("edit")) {
				uiPrpdArtItemAction.update(prpdArtItemDto);
				content = "科目、项目信息更新成功";
				System.out.println(content);
				forward = "success";
				request.setAttribute("content", content);
			}
			// rowsPerPage=8 marks the return trip as paging, so a list facade that reads
			// conditionsArtItem from the session reuses the last search. code is sent empty, so it
			// does not equal type and does not force page 1.
			request.setAttribute("url", "/reins/prpdArtItemQuery.do?rowsPerPage=8"
							+ "&code=");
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
