/*
 * Handles the Struts request for printing the treaty claim list. It reads the treaty, section,
 * accounting period and filter parameters and echoes them into request attributes.
 * UIAccTtyRepayLossPrintAction then builds an AccTtyRepayLossPrintDto,
 * AccTtyRepayLossPrintViewHelper places that dto in the request, and the request is forwarded to
 * "AccTtyRepayLoss". The logged-in user's code, taken from the session "user" attribute, is passed
 * to the action along with the filters.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.LogUtils;
import com.sylarix.reins.out.dto.custom.AccTtyRepayLossPrintDto;
import com.sylarix.reins.out.ui.control.action.UIAccTtyRepayLossPrintAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccTtyRepayLossPrintViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccTtyRepayLossPrintFacade extends Action
{

	public UIAccTtyRepayLossPrintFacade()
	{

	}

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String pagename = "";
		String treatyno = "";
		String sectionno = "";
		String accPeriod = "";
		String comcode = "";
		String classcode = "";
		String businessflag = "";
		String includeSubCom = "";

		String startdate = request.getParameter("startDate");// 起保开始日期
		String enddate = request.getParameter("endDate");
		AccTtyRepayLossPrintDto accTtyRepayLossDto = null;
		AccTtyRepayLossPrintViewHelper accTtyRepayLossViewHelper = new AccTtyRepayLossPrintViewHelper();
		UIAccTtyRepayLossPrintAction uiaccTtyRepayLossPrintAction = new UIAccTtyRepayLossPrintAction();

		//获取登陆用户
		PrpDuserDto iPrpDuserDto = new PrpDuserDto();
		iPrpDuserDto = (PrpDuserDto) request.getSession().getAttribute("user");
		// A missing "user" session attribute leaves this reference null, so getUserCode throws
		// NullPointerException before the try block.
		String usercode = iPrpDuserDto.getUserCode();

		try
		{
			LogUtils.info(iPrpDuserDto, "分出子系统合同理赔清单打印", iPrpDuserDto.getUserName() + "打印成功");
			treatyno = request.getParameter("treatyNo");
			sectionno = request.getParameter("sectionNo");
			accPeriod = request.getParameter("estimateAccPeriod");
			// The value used as company code comes from the "accPrintkindradio" parameter. It is
			// still exposed to the page under "comCode" and passed in the company-code position
			// below.
			comcode = request.getParameter("accPrintkindradio"); /// ComCode
			businessflag = request.getParameter("businessFlag");
			request.setAttribute("treatyNo", treatyno);
			request.setAttribute("accPeriod", accPeriod);
			request.setAttribute("comCode", comcode); // ComCode
			request.setAttribute("sectionNo", sectionno);
			request.setAttribute("businessFlag", businessflag);

			// 获取中间层所要的dto
			includeSubCom = request.getParameter("printLimitValue");

			// Here the section number precedes the accounting period in the argument list. The
			// last argument is taken from the "printLimitValue" parameter rather than
			// "includeSubCom".
			accTtyRepayLossDto = uiaccTtyRepayLossPrintAction.prepareAccTtyRepayLoss(treatyno, startdate, enddate, sectionno, accPeriod, comcode, businessflag, usercode, includeSubCom);
			// The returned dto is dereferenced directly, so a null result throws
			// NullPointerException, which the generic catch rethrows.
			classcode = accTtyRepayLossDto.getClassCode();// 获得险类信息

			accTtyRepayLossViewHelper.accTtyRepayLossDtoToRequest(request, accTtyRepayLossDto);
			pagename = "AccTtyRepayLoss";
			System.out.println(pagename);

		}
		catch (UserException usee)
		{
			throw usee;
		}
		catch (SQLException sqle)
		{
			throw sqle;
		}
		catch (Exception e)
		{
			throw e;
		}
		
		// Reached only when no exception was thrown, so the forward name here is always
		// "AccTtyRepayLoss".
		return mapping.findForward(pagename);
	}

}
