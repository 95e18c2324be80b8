/*
 * Splits one policy into several, using three steps driven by operateType. "Show" loads the policy
 * by notice number, shows it, and keeps the PolicyDto in the session under "policyDto". "AddUp"
 * and "Split" read that session copy back, collect the item split rows from the form, and total
 * them per item through UIPolicyAction.sumItemSplit. "Split" then validates the totals and, if
 * they pass, performs the split and returns to the query list. If they fail, it redisplays the
 * split page with the entered data and the message. Show must therefore run earlier in the same
 * session than AddUp or Split.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.ui.control.action.UIPolicyAction;
import com.sylarix.reins.out.ui.control.viewhelper.PolicyViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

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
 * 保单拆分转发Action
 */
public class UIPolicySplitFacade extends Action {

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

		// 获取页面参数
		String operateType = request.getParameter("operateType");
		String noticeNo = request.getParameter("noticeNo");

		// 局部变量定义
		String forward = "";
		String content = "";
		String url = "";
		String message = "";
		PolicyDto policyDto = null;
		Collection fcoTotSplitList = null;
		Collection fcoItemSplitList = null;
		Collection splitNoArray = null;

		// 功能类实例化
		PolicyViewHelper policyViewHelper = new PolicyViewHelper();
		UIPolicyAction uiPolicyAction = new UIPolicyAction();

		HttpSession session = request.getSession();
		// The company and user codes come from the session and are only used when the split is
		// carried out.
		String comCode = (String) session.getAttribute("comCode");
		String userCode = (String) session.getAttribute("userCode");

		try {

			// operateType is required: a missing value throws NullPointerException. An
			// unrecognised value leaves forward empty.
			if (operateType.equals("Show")) {
				// 查询出要拆分的保单数据，并放到session中便于其他操作使用
				policyDto = uiPolicyAction.findByPrimaryKey(noticeNo);
				request.setAttribute("fcoPolicyForm", policyDto
						.getFcoPolicyDto());
				request.setAttribute("fcoTotList", policyDto.getFcoTotDtoList());
				// This session copy is the only source of the policy for later AddUp and Split
				// requests. It is not removed after a split, so it stays in the session until
				// replaced by the next Show.
				session.setAttribute("policyDto", policyDto);

				forward = "SplitPolicy";
			} else if (operateType.equals("Split")) {
				// 还原原保单信息，并对拆分明细表进行相应的检测，符合条件则进行拆单操作，否则返回提示不能进行操作
				policyDto = (PolicyDto) session.getAttribute("policyDto");

				// 从页面获得填写的明细拆分数据
				fcoItemSplitList = policyViewHelper.getFcoItemSplitList(request);

				// 统计明细总表
				fcoTotSplitList = uiPolicyAction.sumItemSplit(policyDto,
						fcoItemSplitList);

				// 判断拆单是否符合检测条件，不符合条件返回提示，符合则进行拆单操作
				message = uiPolicyAction.checkSplit(policyDto, fcoTotSplitList);

				// checkSplit reports a failure as a non-empty message, so only the empty string
				// lets the split go ahead.
				if (message.equals("")) {

					// 获取要生成的分立信息集合
					splitNoArray = uiPolicyAction.getSplitNo(fcoTotSplitList);

					// 进行拆单操作并获取成功信息
					content = uiPolicyAction.splitPolicy(policyDto,
							fcoItemSplitList, fcoTotSplitList, splitNoArray,
							comCode, userCode);

					// 设置请求参数content
					content = "保单" + policyDto.getFcoPolicyDto().getNoticeNo()
							+ "拆分成功！\n生成的保单号为" + content;
					// 成功后页面直接返回原查询界面，并显示成功信息
					request.setAttribute("url",
							"/reins/fcoPolicyQuery.do?"
									+ "operateType=Query&"
									+ "type=mantence&"
									+ "operateCount=second&"
									+ "queryType=mantence&"
									+ "pageNo=1&"
									+ "oldType=Gen");
					request.setAttribute("content", content);

					forward = "success";
				}
				// 不符合条件，在当前页面返回错误信息
				else {
					// On a failed check, both the original policy data and the user's entered and
					// totalled split rows are sent back, so the form can be redisplayed without
					// losing input.
					request.setAttribute("fcoPolicyForm", policyDto
							.getFcoPolicyDto());
					request.setAttribute("fcoTotList", policyDto
							.getFcoTotDtoList());
					request.setAttribute("fcoItemSplitList", fcoItemSplitList);
					request.setAttribute("fcoTotSplitList", fcoTotSplitList);
					request.setAttribute("message", message);

					forward = "SplitPolicy";
				}

			} else if (operateType.equals("AddUp")) {
				// 根据填写的拆分数据，进行累计，获取累计数据并显示到界面
				policyDto = (PolicyDto) session.getAttribute("policyDto");

				// 从页面获得填写的明细拆分数据
				fcoItemSplitList = policyViewHelper.getFcoItemSplitList(request);

				// 统计明细总表
				fcoTotSplitList = uiPolicyAction.sumItemSplit(policyDto,
						fcoItemSplitList);

				// AddUp only recomputes and shows the totals. It writes nothing and does not run
				// checkSplit.
				request.setAttribute("fcoPolicyForm", policyDto
						.getFcoPolicyDto());
				request.setAttribute("fcoTotList", policyDto.getFcoTotDtoList());
				request.setAttribute("fcoItemSplitList", fcoItemSplitList);
				request.setAttribute("fcoTotSplitList", fcoTotSplitList);

				forward = "SplitPolicy";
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
