/*
 * Struts action that recalculates the account held in the session from edited request fields and
 * returns the user to an input page. AccViewHelper copies request fields into the session's
 * AccountDto, and UIAccAction recalculates it. The result is written back to both the request and
 * the session, so the next request works on the updated account.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.common.dto.custom.AccountDto;
import com.sylarix.reins.in.ui.control.action.UIAccAction;
import com.sylarix.reins.in.ui.control.viewhelper.AccViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccCalFacade extends Action {
	/**
	 * Both fields are forward names looked up in the action mapping and are not used as numbers.
	 */
	private final String planDetailToInput = "10";// 返回值为进入--->险种暂保金输入界面
	private final String treatyToInput = "11"; // 返回值为进入--->合约暂保金输入界面

	public UIAccCalFacade() {
		super();
	}

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {

		String forward = "";
		HttpSession session = httpServletRequest.getSession();
		String modType = httpServletRequest.getParameter("modType");
		String opttype = httpServletRequest.getParameter("opttype");
		String type = httpServletRequest.getParameter("type1");
		boolean findFlag = false;
		AccViewHelper accViewHelper = new AccViewHelper();
		UIAccAction uiAccAction = new UIAccAction();
		AccountDto accountDto = null;
		try {
			// An AccountDto must already be stored in the session under accountDto; if it is
			// missing, the call to getFzAccDto in the logging line fails.
			accountDto = (AccountDto) session
					.getAttribute("accountDto");

			// *********************调用计算方法********************
			System.out.println("----------modType=" + modType);
				System.out.println("request to acc finished");
			// modType must be present because equals is called on it. item copies item fields and
			// recalculates the balance, and planmain copies plan fields and recalculates plan
			// details. Any other value skips recalculation but still republishes the account.
			if (modType.equals("item")) {
				accViewHelper.requestToItem(httpServletRequest, accountDto);
				uiAccAction.calBalance(accountDto);
				accViewHelper.requestToAcc(httpServletRequest, accountDto);
			}
			if (modType.equals("planmain")) {
				accViewHelper.requestToPlan(httpServletRequest, accountDto);
				System.out.println("goto calplandetail");
				uiAccAction.calPlanDetail(accountDto);
				accViewHelper.requestToAcc(httpServletRequest, accountDto);
			}
			System.out.println("---------repolicyno="+accountDto.getFzAccDto().getRepolicyNo());
			System.out.println("---------balance="+accountDto.getFzAccDto().getBalance());
			
			httpServletRequest.setAttribute("accountDto", accountDto);
			httpServletRequest.setAttribute("opttype",opttype);
			httpServletRequest.setAttribute("type",type);
			session.setAttribute("accountDto", accountDto);
			accViewHelper.AccToRequest(httpServletRequest, accountDto);
			// type1 must be present. Only the exact value Treaty selects forward 11; any other
			// value, including a different letter case, selects 10.
			if(type.equals("Treaty"))
				forward=treatyToInput;
			else
				forward=planDetailToInput;
			System.out.println("forwoar="+forward);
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
