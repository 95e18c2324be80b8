/*
 * Struts action for printing a single legal bill. It loads the printable bill by accNo, exposes it
 * to the page through the view helper, and logs the print for the session user. The bill's own
 * account type then chooses the print layout. Only the bill number comes from the request; the
 * user comes from the session.
 */
package com.sylarix.reins.legal.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.LogUtils;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.legal.ui.control.action.UIAccTtyLegalPrintAction;
import com.sylarix.reins.legal.ui.control.viewhelper.AccTtyLegalPrintViewHelper;
import com.sylarix.reins.out.dto.custom.AccPrintDto;
import com.sylarix.sysframework.exceptionlog.UserException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccTtyLegalPrintFacade extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String forward = "";
		
		String accNo = "";		 	       	
    	String accType = "";
    	AccPrintDto accPrintDto = null;
    	FzAccDto fzAccDto = null;
    
    	AccTtyLegalPrintViewHelper accTtyLegalPrintViewHelper = 
    		new AccTtyLegalPrintViewHelper();
    	UIAccTtyLegalPrintAction uiAccTtyLegalPrintAction = 
    		new UIAccTtyLegalPrintAction();
    	
    	try {
    		PrpDuserDto iPrpDuserDto = new PrpDuserDto();
		    // The session "user" replaces the freshly built instance and is used only for the log
		    // call.
		    iPrpDuserDto = (PrpDuserDto) request.getSession().getAttribute("user");
			accNo = request.getParameter("accNo");			
	       	accPrintDto = uiAccTtyLegalPrintAction.prepareAccPrint(accNo);
	       	accTtyLegalPrintViewHelper.accDtoToRequest(request, accPrintDto);
	       	fzAccDto = accPrintDto.getFzAccDto();
	       	// The layout choice relies on the stored bill type, not on a request parameter.
	       	accType = fzAccDto.getAccType();
	       	//记入操作日志
	       	LogUtils.info(iPrpDuserDto,"法分帐单打印",iPrpDuserDto.getUserName() + "打印成功");
			// The log entry is written before this test, so every successful print is logged. Type
			// "02" uses the AccTtyBranch layout and "12" uses AccTtyReins; any other type leaves
			// the forward empty.
			if (accType.equals("02")) {
				forward = "AccTtyBranch";
			} else if (accType.equals("12")) {
				forward = "AccTtyReins";
			}
			System.out.println(forward);
		} catch (UserException usee) {
			throw usee;
		} catch (java.sql.SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		return mapping.findForward(forward);
    }

}
