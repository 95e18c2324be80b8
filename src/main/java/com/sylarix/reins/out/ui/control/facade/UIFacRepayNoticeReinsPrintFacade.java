/*
 * Handles printing of a notice for a claim whose status arrives as claimInfoCode, which must be
 * "1" or "2" or an exception is thrown before anything else runs. After logging the print for the
 * session user, it builds a FacRepayNoticeReinsPrintDto from the payNo and repayNo parameters
 * through UIFacRepayNoticeReinsPrintAction. The view helper then places that DTO on the request,
 * and the same status code picks the page.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.LogUtils;
import com.sylarix.reins.out.dto.custom.FacRepayNoticeReinsPrintDto;
import com.sylarix.reins.out.ui.control.action.UIFacRepayNoticeReinsPrintAction;
import com.sylarix.reins.out.ui.control.viewhelper.FacRepayNoticeReinsPrintViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIFacRepayNoticeReinsPrintFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		
		String forward = "";
		String payNo = "";   //帐单编号
		String repayNo = "";   //帐单编号
		String claimInfoCode = "";
		FacRepayNoticeReinsPrintDto facRepayNoticeReinsPrintDto = null;
        FacRepayNoticeReinsPrintViewHelper facRepayNoticeReinsPrintViewHelper = new FacRepayNoticeReinsPrintViewHelper();
		UIFacRepayNoticeReinsPrintAction uiFacRepayNoticeReinsPrintAction = new UIFacRepayNoticeReinsPrintAction();
		//设置日志useranme
        PrpDuserDto iPrpDuserDto = new PrpDuserDto();
		iPrpDuserDto = (PrpDuserDto)httpServletRequest.getSession().getAttribute("user");
		
		// This is checked before the try block, so a rejected code throws before any log entry is
		// written.
		claimInfoCode = httpServletRequest.getParameter("claimInfoCode");
		// Values are trimmed before comparison, so " 2" passes, while "3" or an empty string fails
		// both tests and throws.
		if(!claimInfoCode.trim().equals("1") && !claimInfoCode.trim().equals("2"))
			throw new Exception("该记录状态既不是已立案不是已估损，请与管理员联系！");
		
		try {
			// 记录打印日志
			 LogUtils.info(iPrpDuserDto,
			 "分出子系统临分业务对外出险通知打印",
			 iPrpDuserDto.getUserName() + "打印成功");	
			 
			payNo = httpServletRequest.getParameter("payNo");
			repayNo = httpServletRequest.getParameter("repayNo");
			
			//打印临分再保业务出险通知和已估损分进更新通知
			facRepayNoticeReinsPrintDto = uiFacRepayNoticeReinsPrintAction.prepareFacRepayNoticeReins(payNo,repayNo);
			
			//临分再保业务出险通知和已估损分进更新通知DTO转String
			facRepayNoticeReinsPrintViewHelper.facRepayNoticeReinsDtoToRequest(httpServletRequest,facRepayNoticeReinsPrintDto);
			
			//确定跳转的jsp
			{
				//已立案
				if(claimInfoCode.trim().equals("1")) forward = "FacRepayNoticeReins";
				//已估损
				else if(claimInfoCode.trim().equals("2")) forward = "FacRepayVerifyLossUpdateNoticeReins";
				// Because the check at the top admits only "1" or "2", one of the two branches
				// above always sets forward: "1" gives FacRepayNoticeReins and "2" gives
				// FacRepayVerifyLossUpdateNoticeReins.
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
