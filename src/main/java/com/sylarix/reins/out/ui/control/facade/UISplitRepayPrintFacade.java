/*
 * Handles printing of a claim repayment split sheet. It logs the print for the session user and
 * builds a SplitRepayPrintDto from the repayNo parameter. The view helper copies that DTO into
 * request attributes, and the action forwards to SplitRepay.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.LogUtils;
import com.sylarix.reins.out.dto.custom.SplitRepayPrintDto;
import com.sylarix.reins.out.ui.control.action.UISplitRepayPrintAction;
import com.sylarix.reins.out.ui.control.viewhelper.SplitRepayPrintViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UISplitRepayPrintFacade extends Action{
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
		String forward = "";
		String repayNo = ""; 		//处理赔案号
		SplitRepayPrintDto splitRepayPrintDto = null;

		SplitRepayPrintViewHelper splitRepayPrintViewHelper = new SplitRepayPrintViewHelper();
		UISplitRepayPrintAction uiSplitRepayPrintAction = new UISplitRepayPrintAction();
		PrpDuserDto iPrpDuserDto = new PrpDuserDto();
		// The session attribute "user" replaces the empty PrpDuserDto created above. It must be
		// set, because getUserName is called on it in the log call.
		iPrpDuserDto = (PrpDuserDto) httpServletRequest.getSession().getAttribute("user");
		try {
			// The success entry is written before the DTO is prepared, so it is logged even if
			// preparation then throws.
			LogUtils.info(iPrpDuserDto,"分出子系统赔款比例拆分单打印",iPrpDuserDto.getUserName()+"打印成功");
			repayNo = httpServletRequest.getParameter("repayNo");
			splitRepayPrintDto = uiSplitRepayPrintAction.prepareSplitRepay(repayNo);
			splitRepayPrintViewHelper.splitRepayDtoToRequest(httpServletRequest, splitRepayPrintDto);
			forward = "SplitRepay";
			System.out.println(forward);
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
