/*
 * Prepares the verification record screen according to optType. Show, Maintenance and Verify load
 * one record by certiNo. Add fills a blank VerifyDto with the session user and starting state
 * values, and Save sends the blank DTO unchanged; all of these forward to "Verify". Delete removes
 * the record and then rebuilds the paged list the same way as the query facade, forwarding to
 * "Query". VerifySubmit only checks that the loaded record is linked to a policy before forwarding
 * to "success". The branches are separate if tests rather than else-if, but the optType values are
 * distinct, so at most one branch runs.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.dto.custom.VerifyDto;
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

/**
 * 确认书后台交易Facade
 * 
 */
public class UIVerifyGetFacade extends Action {

	public UIVerifyGetFacade() {
	}

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		// 取得页面传递的参数optType
		String optType = httpServletRequest.getParameter("optType");
		String forward = "";
		String conditions = "";
		int pageNo = 0, rowsPerPage = 0, rowsCount = 0;
		// Only the Delete branch fills this paging holder, with page number, page size and total
		// count.
		AbstractDto abstractDto = new AbstractDto();// 结果集用Abstract
		// 确认书Dto
		VerifyDto verifyDto = new VerifyDto();
		// 结果集用Collection
		Collection prpReinsVerifyList = null;
		PageRecord pageRecord = null;
		// 调用业务逻辑层接口
		UIVerifyAction uiVerifyAction = new UIVerifyAction();
		// 调用视图层
		VerifyViewHelper verifyViewHelper = new VerifyViewHelper();
		// 设置Session范围
		HttpSession httpSession = httpServletRequest.getSession();
		try {
			/*
			 * 维护 显示
			 */
			if (optType.equals("Maintenance") || optType.equals("Show")) {
				// 根据合同号查询合同
				// 页面参数，合同号
				String certiNo = httpServletRequest.getParameter("certiNo");

				// 结果集用DTO
				verifyDto = uiVerifyAction.findByPK(certiNo);
				// 将Dto中数据传至页面视图层
				verifyViewHelper.verifyDtoToRequest(httpServletRequest,
						verifyDto);
				forward = "Verify";
			}
			if (optType.equals("Add")) {
				// 注意页面上按钮传递的参数为大小写敏感，应与optType参数相一致
				// 增加
				// 取操作员信息作为确认人编码
				verifyDto.getPrpReinsVerifyDto().setOperatorCode(
						(String) httpSession.getAttribute("userCode"));
				// The new record starts with reins state "0" and the flag "0000000000". These are
				// set after the operator code and before the view helper copies the DTO to the
				// request.
				verifyDto.getPrpReinsVerifyDto().setReinsState("0");
				verifyDto.getPrpReinsVerifyDto().setFlag("0000000000");
				verifyViewHelper.verifyDtoToRequest(httpServletRequest,
						verifyDto);
				forward = "Verify";
			}
			if (optType.equals("Save")) {
				// 将空的确认书Dto传至页面视图层
				verifyViewHelper.verifyDtoToRequest(httpServletRequest,
						verifyDto);
				forward = "Verify";
			}
			if (optType.equals("Delete")) {
				// 删除 页面参数，合同号
				String certiNo = httpServletRequest.getParameter("certiNo");

				// The delete runs before the list is re-read, so the returned page is read after
				// the removal. Paging then follows the pageNo rule: a given pageNo reuses the
				// session conditions, and a missing one builds new conditions and reads page 1.
				new UIVerifyAction().delete(certiNo);
				if (httpServletRequest.getParameter("pageNo") != null) {
					conditions = (String) httpSession
							.getAttribute("conditions");
					pageNo = Integer.parseInt(httpServletRequest
							.getParameter("pageNo"));
				} else {
					conditions = uiVerifyAction
							.requestGenQueryConditions(httpServletRequest);
					pageNo = 1;
				}
				rowsPerPage = Integer.parseInt(AppConfig
						.get("sysconst.ROWS_PERPAGE"));
				pageRecord = uiVerifyAction.findByConditions(conditions,
						pageNo, rowsPerPage);
				prpReinsVerifyList = pageRecord.getResult();
				rowsCount = pageRecord.getCount();
				abstractDto.setPageNo(pageNo);
				abstractDto.setRowsPerPage(rowsPerPage);
				abstractDto.setRowsCount(rowsCount);
				verifyViewHelper.prpReinsVerifyDtoListToRequest(
						httpServletRequest, prpReinsVerifyList, abstractDto);
				forward = "Query";

			}
			// Verify loads the record the same way as Show but through a fresh UIVerifyAction. The
			// page tells the two apart by the optType attribute set further down.
			if (optType.equals("Verify")) {
				// 根据合同号查询合同
				// 页面参数，合同号
				String certiNo = httpServletRequest.getParameter("certiNo");
				// 结果集用DTO
				verifyDto = new UIVerifyAction().findByPK(certiNo);
				// 将Dto中数据传至页面视图层
				verifyViewHelper.verifyDtoToRequest(httpServletRequest,
						verifyDto);
				forward = "Verify";
			}
			if (optType.equals("VerifySubmit")) {
				// 页面参数，合同号
				String certiNo = httpServletRequest.getParameter("certiNo");
				// Nothing is saved in this branch. It loads the record and throws UserException
				// when the policy number is null or empty. Otherwise it forwards to "success" with
				// a return url to the verify query list and a message naming the certificate
				// number.
				String content = certiNo + "确认通过";
				// 根据合同号查询合同
				verifyDto = new UIVerifyAction().findByPK(certiNo);
				// 判断是否已关联保单
				if (verifyDto.getPrpReinsVerifyDto().getPolicyNo() == null
						|| verifyDto.getPrpReinsVerifyDto().getPolicyNo().equals(""))
					throw new UserException(-98, -2001, this.getClass()
							.getName()
							+ ".UIVerifyGetFacade(" + certiNo + ")");
				else {
					String userCode = (String) httpSession
							.getAttribute("userCode");
					forward = "success";
					httpServletRequest.setAttribute("url",
							"/reins/VerifyQuery.do?optType=Verify&pageNo=1");
					httpServletRequest.setAttribute("content", content);
				}
			}

			// optType is put back on the request in every branch, so the target page knows which
			// mode it is showing.
			httpServletRequest.setAttribute("optType", optType);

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
