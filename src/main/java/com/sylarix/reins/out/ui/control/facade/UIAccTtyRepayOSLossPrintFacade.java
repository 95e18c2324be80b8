/*
 * Handles the Struts request for printing the treaty outstanding-loss claim list. It reads the
 * treaty, accounting period, company, business flag, section and include-sub-company flag from the
 * request parameters, and copies the first five back as request attributes.
 * UIAccTtyRepayOSLossPrintAction builds an AccTtyRepayOSLossPrintDto, and
 * AccTtyRepayOSLossPrintViewHelper writes it into the request. The request is then forwarded to
 * "AccTtyRepayOSLoss". A logging call records the user and operation before the data is prepared.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.LogUtils;
import com.sylarix.reins.out.dto.custom.AccTtyRepayOSLossPrintDto;
import com.sylarix.reins.out.ui.control.action.UIAccTtyRepayOSLossPrintAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccTtyRepayOSLossPrintViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccTtyRepayOSLossPrintFacade extends Action
{
	public UIAccTtyRepayOSLossPrintFacade()
	{}

	 
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
	 *      org.apache.struts.action.ActionForm,
	 *      javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		// 返回给jsp页面的标识符(对应于 struts-config.xml中的forward的名字)
		String pagename = "";
		// 获得合同编号
		String treatyno = "";
		String accPeriod = "";
		String comcode = "";
		String classcode = "";
		String businessflag = "";
		String sectionno = "";
		String includeSubCom = "";

		String startdate = request.getParameter("startDate");// 起保开始日期
		String enddate = request.getParameter("endDate");

		AccTtyRepayOSLossPrintDto accTtyRepayOSLossDto = null;
		AccTtyRepayOSLossPrintViewHelper accTtyRepayOSLossViewHelper = new AccTtyRepayOSLossPrintViewHelper();
		UIAccTtyRepayOSLossPrintAction uiaccTtyRepayOSLossAction = new UIAccTtyRepayOSLossPrintAction();

		//获取登陆用户
		PrpDuserDto iPrpDuserDto = new PrpDuserDto();
		// A missing "user" session attribute leaves this reference null, so getUserCode throws
		// NullPointerException outside the try block.
		iPrpDuserDto = (PrpDuserDto) request.getSession().getAttribute("user");
		String usercode = iPrpDuserDto.getUserCode();

		try
		{
			LogUtils.info(iPrpDuserDto, "分出子系统合同理赔清单打印（未决赔款）", iPrpDuserDto.getUserName() + "打印成功");
			treatyno = request.getParameter("treatyNo");
			accPeriod = request.getParameter("estimateAccPeriod");
			comcode = request.getParameter("comCode");
			businessflag = request.getParameter("businessFlag");
			sectionno = request.getParameter("sectionNo");
			request.setAttribute("treatyNo", treatyno);
			request.setAttribute("accPeriod", accPeriod);
			request.setAttribute("comCode", comcode);
			request.setAttribute("sectionNo", sectionno);
			request.setAttribute("businessFlag", businessflag);

			// 获取中间层所要的dto
			includeSubCom = request.getParameter("includeSubCom");
			// This call puts the accounting period before the section number, the reverse of the
			// order used in the claim-list facade. The order here must follow this action's own
			// parameter list.
			accTtyRepayOSLossDto = uiaccTtyRepayOSLossAction.prepareAccTtyRepayOSLoss(treatyno, startdate, enddate, accPeriod, comcode, businessflag, sectionno, usercode, includeSubCom);

			// The dto is dereferenced directly, so a null result throws NullPointerException
			// inside the try, and the generic catch rethrows it.
			classcode = accTtyRepayOSLossDto.getClassCode();
			accTtyRepayOSLossViewHelper.accTtyRepayOSLossDtoToRequest(request, accTtyRepayOSLossDto);
			pagename = "AccTtyRepayOSLoss";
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
		// "AccTtyRepayOSLoss".
		return mapping.findForward(pagename);
	}

}
