/*
 * Saves an edited policy and points the user back to the policy query list. PolicyViewHelper
 * builds a PolicyDto from the submitted form, and UIPolicyAction saves it. On success the request
 * carries a message with the notice number and a fixed query URL for the "success" page to return
 * to.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.ui.control.action.UIPolicyAction;
import com.sylarix.reins.out.ui.control.viewhelper.PolicyViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 中文名称: 保单信息修改确定转发Action
 */
public class UIPolicyPostFacade extends Action {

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
		String forward = "";
		String content = "";
		PolicyDto policyDto = null;

		// 获取客户端值，为相应的实体类赋值
		policyDto = new PolicyViewHelper().getPolicyDto(request);

		try {
			// 保存修改结果
			new UIPolicyAction().save(policyDto);

		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}

		// 设置请求参数content
		content = "保单" + policyDto.getFcoPolicyDto().getNoticeNo() + "修改成功！";
		// 成功后页面直接返回原查询界面，并显示成功信息
		request.setAttribute("url",
				"/reins/fcoPolicyQuery.do?"
						+ "operateType=Query&" + "operateEstate=K&"
						+ "queryType=mantence&" + "operateCount=second&"
						+ "pageNo=1&" + "oldType=Gen");
		request.setAttribute("content", content);

		forward = "success";

		return mapping.findForward(forward);

	}

}
