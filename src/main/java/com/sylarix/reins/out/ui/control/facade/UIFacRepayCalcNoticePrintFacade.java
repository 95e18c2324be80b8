/*
 * Handles a print request for the notice identified by the repayNo parameter. It writes a log
 * entry for the session user, asks UIFacRepayCalcNoticePrintAction to build a
 * FacRepayCalcNoticePrintDto, and lets FacRepayCalcNoticePrintViewHelper copy that DTO onto the
 * request. It then forwards to the page mapped as FacRepayCalcNotice. Any exception leaves execute
 * unchanged, so no forward is returned on failure.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.LogUtils;
import com.sylarix.reins.out.dto.custom.FacRepayCalcNoticePrintDto;
import com.sylarix.reins.out.ui.control.action.UIFacRepayCalcNoticePrintAction;
import com.sylarix.reins.out.ui.control.viewhelper.FacRepayCalcNoticePrintViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIFacRepayCalcNoticePrintFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		
		String forward = "";
		String repayNo = "";   //帐单编号
		FacRepayCalcNoticePrintDto facRepayCalcNoticePrintDto = null;
		FacRepayCalcNoticePrintViewHelper facRepayCalcNoticePrintViewHelper = new FacRepayCalcNoticePrintViewHelper();
		UIFacRepayCalcNoticePrintAction uiFacRepayCalcNoticePrintAction = new UIFacRepayCalcNoticePrintAction();
		//设置日志useranme
        PrpDuserDto iPrpDuserDto = new PrpDuserDto();
		// The session attribute "user" replaces the PrpDuserDto created on the line above, and its
		// user name goes into the log text.
		iPrpDuserDto = (PrpDuserDto)httpServletRequest.getSession().getAttribute("user");
		// The log entry is written before repayNo is read or the notice is built, so it is
		// recorded even if a later step throws.
		try {
			// 记录打印日志
			 LogUtils.info(iPrpDuserDto,
			 "分出子系统临分赔款对外摊赔通知打印",
			 iPrpDuserDto.getUserName() + "打印成功");	
			
			repayNo = httpServletRequest.getParameter("repayNo");
			//打印临分赔款对外摊赔通知
			facRepayCalcNoticePrintDto = uiFacRepayCalcNoticePrintAction.prepareFacRepayCalcNotice(repayNo);
			
			//临分赔款对外摊赔通知DTO转String
			facRepayCalcNoticePrintViewHelper.facRepayCalcNoticeDtoToRequest(httpServletRequest,facRepayCalcNoticePrintDto);
			
			//确定跳转的jsp
			{
				// This name is looked up in the Struts mapping by findForward at the end of
				// execute, so it must match a configured forward.
				forward = "FacRepayCalcNotice";
				System.out.println(forward);
			}
		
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
