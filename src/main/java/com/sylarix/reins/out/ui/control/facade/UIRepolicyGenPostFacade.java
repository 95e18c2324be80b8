/*
 * Generates reinsurance policies from selected reinsurance notices and reports the outcome back to
 * the page. Request parameters give the generation type, the currency mode, the chosen notice
 * numbers and any exchange rates, and the session gives the user's organisation and user code.
 * UIRepolicyGenAction does the generation. Types "S" and "C" build a currency-to-rate map and get
 * back one policy number, while "M" runs batch generation without a map. Mode "E" reads the notice
 * numbers and the currency from the session attributes "noticeno" and "currency", so an earlier
 * request must have stored them.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIRepolicyGenAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Class:UIRepolicyGenPostFacade Comments: 分保通知生成
 */
public class UIRepolicyGenPostFacade extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String forward = "";// 输出页面
		String content = "";// 应答内容
		String fcoPolicyNoticeNo = "";
		String repolicyno = "";// 生成的分保单
		String url = "";// 返回分保通知查询界面的URL
		String currency = request.getParameter("currency");
		String type = request.getParameter("type1");
		String datatype = request.getParameter("datatype");// 区分为外币生成还是人民币生成
		String operateType = request.getParameter("queryType");
		String[] sCurrency = request.getParameterValues("SCurrency");
		String[] exchRate = request.getParameterValues("exchRate");
		String[] chooseflag = request.getParameterValues("chooseflag");// 分保通知号码数组
		HttpSession session = request.getSession();
		String comCode = (String) session.getAttribute("comCode");// 用户归属机构代码
		String createrCode = (String) session.getAttribute("userCode");// 获得创建者用户代码

		UIRepolicyGenAction uiRepolicyGenAction = new UIRepolicyGenAction();
		HashMap exchRates = new HashMap();
		try {
			// 单张生成或选择多张生成
			if (type.equals("S") || type.equals("C")) {
				// 人民币生成
				if (datatype.equals("F")) {
					// In "F" mode the map holds only the requested currency, at rate "1", so
					// amounts in that currency are not converted.
					exchRates.put(currency, "1");
					// 单张生成，返回分保单号
					repolicyno = uiRepolicyGenAction.genSingleRepolicy(
							chooseflag, currency, exchRates, comCode,
							createrCode);
				}
				if (datatype.equals("E")) {
					// SCurrency and exchRate are paired by index, so they must be parallel arrays.
					// For example, {USD, EUR} with {7.1, 7.8} maps USD to 7.1 and EUR to 7.8. If
					// SCurrency is shorter than exchRate, this throws
					// ArrayIndexOutOfBoundsException.
					for (int i = 0; i < exchRate.length; i++) {
						exchRates.put(sCurrency[i], exchRate[i]);
					}
					// 获得分保通知号
					String[] NoticeNo = (String[]) session
							.getAttribute("noticeno");
					// 获得币种
					currency = (String) session.getAttribute("currency");
					// 单张生成，返回分保单号
					repolicyno = uiRepolicyGenAction.genSingleRepolicy(NoticeNo,
							currency, exchRates, comCode, createrCode);
				}
				// If datatype is neither "F" nor "E", nothing is generated and repolicyno stays
				// empty, but this success message is still set.
				content = "生成分保单" + repolicyno + "成功";
			}
			// 批量生成
			if (type.equals("M")) {
				// 批量生成，不返回分保单号
				uiRepolicyGenAction.genMultiRepolicy(chooseflag, currency,
						comCode, createrCode);
				content = "批量生成分保单成功";
			}
			// The query page is reopened with the caller's queryType, so it shows the same list
			// the user generated from.
			url = "/reins/fcoPolicyQuery.do?operateType=Query&pageNo=0&operateEstate=K&oldType=gen&operateCount=second&queryType="
					+ operateType;
			request.setAttribute("content", content);
			request.setAttribute("url", url);
			forward = "success";
		} catch (UserException usee) {
			// All three handlers rethrow unchanged, so any failure skips the request attributes
			// and reaches Struts without a forward being chosen.
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		return mapping.findForward(forward);
	}
}
