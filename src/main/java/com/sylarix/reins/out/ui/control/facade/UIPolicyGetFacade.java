/*
 * Opens a single policy for showing or editing, or redisplays it after an edit. For "Edit" and
 * "Show", UIPolicyAction loads the policy by its notice number. For "Save", PolicyViewHelper
 * rebuilds it from the submitted form. In both cases the helper writes the policy into the
 * request, and the forward name is built from the type plus the policy's class code.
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
 * 中文名称: 保单信息调阅转发Action
 */
public class UIPolicyGetFacade extends Action {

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
		// 页面参数获取
		String type = request.getParameter("type");
		String noticeno = request.getParameter("noticeno");
		request.getParameter("riskcode");

		// 局部变量定义
		String forward = "";
		String classcode = "";
		PolicyDto policyDto = new PolicyDto();

		// 功能类实例化
		UIPolicyAction uiPolicyAction = new UIPolicyAction();
		PolicyViewHelper policyViewHelper = new PolicyViewHelper();

		try {

			// 获取单个保单信息，跳转到相应页面显示或者编辑
			if (type.equals("Edit") || type.equals("Show")) {
				
				policyDto = uiPolicyAction.findByPrimaryKey(noticeno);
				
				// 设置请求参数
				policyViewHelper.policyDtoToRequest(request, policyDto);

				// 根据险种类别跳转到不同的页面 forward名为type+ClassCode
				classcode = policyDto.getFcoPolicyDto().getClassCode();
				if (classcode != null && !classcode.equals("")) {
					// For example, type "Show" with class code "A" forwards to "ShowA". An empty
					// or null class code leaves forward empty, so each class code needs its own
					// forward entry in the mapping.
					forward = type + classcode;
				}

			}

			// 修改完保单信息返回的保单数据
			if (type.equals("Save")) {
				// 获取客户端值，为相应的实体类赋值
				policyDto = policyViewHelper.getPolicyDto(request);

				// 设置请求参数
				policyViewHelper.policyDtoToRequest(request, policyDto);

				// 根据险种类别跳转到不同的编辑页面 forward名为Edit+ClassCode
				classcode = policyDto.getFcoPolicyDto().getClassCode();
				if (classcode != null && !classcode.equals("")) {
					// After a Save the user always lands on the edit page for the class code,
					// whatever type prefix was used to open it.
					forward = "Edit" + classcode;
				}

			}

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
