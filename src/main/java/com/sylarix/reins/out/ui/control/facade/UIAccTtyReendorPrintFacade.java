/*
 * Handles the Struts request for printing the treaty endorsement list, in one of two modes chosen
 * by the operateType parameter. With "AccPeriod" it loads the accounting-period serials for the
 * given treaty into the request and forwards to "AccPeriod". Otherwise it reads the treaty,
 * period, company, section and business-flag parameters and has UIAccTtyReendorPrintAction build
 * an AccTtyReendorPrintDto. AccTtyReendorPrintViewHelper then copies that dto into the request,
 * and the request is forwarded to "AccTtyReendor". Input parameters are echoed back as request
 * attributes for the page.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.LogUtils;
import com.sylarix.reins.out.dto.custom.AccTtyReendorPrintDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.action.UIAccTtyReendorPrintAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccTtyReendorPrintViewHelper;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>
 * Facade:实现打印分出合同批改清单的外观
 * </p>
 */

public class UIAccTtyReendorPrintFacade extends Action
{

	public UIAccTtyReendorPrintFacade()
	{}

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception
	{
		// 返回给jsp页面的标识符(对应于struts-config.xml中的forward的名字)
		String path = "";
		// 获得合同编号
		String treatyNo = "";
		String sectionNo = "";
		String accPeriod = "";
		String ComCode = "";
		String ClassCode = "";
		String BusinessFlag = "";
		String includeSubCom = "";
		String printType = "";
		String startDate = request.getParameter("startDate");
		String endDate = request.getParameter("endDate");

		AccTtyReendorPrintDto accTtyReendorPrintDto = null;
		AccTtyReendorPrintViewHelper accTtyReendorPrintViewHelper = new AccTtyReendorPrintViewHelper();
		UIAccTtyReendorPrintAction uiAccTtyReendorPrintAction = new UIAccTtyReendorPrintAction();

		//获取登陆用户
		PrpDuserDto iPrpDuserDto = new PrpDuserDto();
		iPrpDuserDto = (PrpDuserDto) request.getSession().getAttribute("user");

		// The session must hold a PrpDuserDto under "user". If it is absent, the cast yields null
		// and this call throws NullPointerException outside the try block, before any work is
		// done.
		String userCode = iPrpDuserDto.getUserCode();
		try
		{
			LogUtils.info(iPrpDuserDto, "分出子系统合同批改清单打印", iPrpDuserDto.getUserName() + "打印成功");

			// The null check comes first, so a missing operateType falls through to the list
			// branch instead of throwing. Any value other than exactly "AccPeriod" does the same.
			if (request.getParameter("operateType") != null && request.getParameter("operateType").equals("AccPeriod"))
			{
				treatyNo = request.getParameter("treatyNo");
				printType = request.getParameter("printType");
				request.setAttribute("treatyNo", treatyNo);
				request.setAttribute("printType", printType);

				// The period serials are looked up by treaty number alone and handed to
				// AccViewHelper, which writes them into the request.
				new AccViewHelper().accPeriodToRequest(request, new UIAccAction().getAccPeriodSerial(treatyNo));

				path = "AccPeriod";
			}
			else
			{
				treatyNo = request.getParameter("treatyNo");
				accPeriod = request.getParameter("estimateAccPeriod");
				ComCode = request.getParameter("comCode");
				BusinessFlag = request.getParameter("businessFlag");
				sectionNo = request.getParameter("sectionNo");
				String AccPrintkind = "";
				String limitValue = "";
				request.setAttribute("treatyNo", treatyNo);
				request.setAttribute("accPeriod", accPeriod);
				request.setAttribute("comCode", ComCode);
				request.setAttribute("sectionNo", sectionNo);
				request.setAttribute("businessFlag", BusinessFlag);
				includeSubCom = request.getParameter("includeSubCom");
				//获取中间层所要的dto
				accTtyReendorPrintDto = uiAccTtyReendorPrintAction.prepareAccTtyReendor(treatyNo, startDate, endDate, accPeriod, AccPrintkind, BusinessFlag, sectionNo, userCode, limitValue);
				accTtyReendorPrintViewHelper.accTtyReendorDtoToRequest(request, accTtyReendorPrintDto);
				path = "AccTtyReendor";

				System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
			}
		}
		catch (UserException usee)
		{
			// Each caught exception is rethrown unchanged, so Struts sees the original exception
			// type.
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

		// path is "AccPeriod" or "AccTtyReendor" here, one of the forward names configured in the
		// Struts mapping.
		return mapping.findForward(path);
	}
}
