/*
 * Prepares one of three treaty statistics reports, chosen by bizeType, from the chosen treaty
 * numbers and a pay-date range. The type sets the forward and, for types 2 and 3, loads the header
 * treaty. UITreatyAction then builds the report list, and the view helper puts it on the request.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.TreatyDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.control.action.UITreatyAction;
import com.sylarix.reins.out.ui.control.viewhelper.TreatyReportPrintViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 打印统计报表的Facade
 */

public class UITreatyReportFacade extends Action {
	public UITreatyReportFacade() {
	}

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {

		String forward = "";
		String startDate = httpServletRequest.getParameter("payDateStart");
		String endDate = httpServletRequest.getParameter("payDateEnd");
		String bizeType = httpServletRequest.getParameter("bizeType");
		String optType = "";
		/**
		 * Declaration
		 */
		Collection treatyReportList = null;

		/**
		 * Regist every View Helper and Action which will be used...
		 */
		TreatyReportPrintViewHelper treatyReportPrintViewHelper = new TreatyReportPrintViewHelper();
		UITreatyAction uiTreatyAction = new UITreatyAction();	
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		/**
		 * Exception Check
		 */
		try {
			// 合同号集合
			String[] treatyNo = httpServletRequest
					.getParameterValues("chooseFlag");
			System.out.println("startDate" + startDate);
			System.out.println("optTypeE"
					+ httpServletRequest.getParameter("optTypeE"));
			// bizeType must be present, since equals is called on it directly. For TreatyReport1,
			// an absent optTypeE gives optType "0" and forward TreatyReportTWF; a present one
			// gives "1" and TreatyReport. Other types keep optType empty.
			if(bizeType.equals("TreatyReport1")){
				if (httpServletRequest.getParameter("optTypeE") == null) {
					optType = "0";
					forward="TreatyReportTWF";
				}
				else {
					optType= "1";
					forward="TreatyReport";
				}
			}
			if(bizeType.equals("TreatyReport2")){
				// Types 2 and 3 read chooseFlag index 1 as the treaty, so at least two values must
				// arrive; index 0 is ignored.
				System.out.println("treatyNo[1]" + treatyNo[1]);
				TreatyDto treatyDto = uiTreatyAction.findByPrimaryKey(treatyNo[1]);
				fhTreatyDto = treatyDto.getFhTreatyDto();
				forward="TreatyReport2";
			}
			//打印合同星标
			if(bizeType.equals("TreatyReport3")){
				TreatyDto treatyDto = uiTreatyAction.findByPrimaryKey(treatyNo[1]);
				fhTreatyDto = treatyDto.getFhTreatyDto();
				httpServletRequest.setAttribute("endDate",endDate);
				forward="TreatyReport3";
			}
				
			// The list is built for every bizeType, and it must not be null because its size is
			// printed next. An unknown type reaches this call with forward still empty.
			treatyReportList = uiTreatyAction.prepareTreatyReport(treatyNo,
					optType, startDate, endDate,bizeType);
			System.out.println("in facade treatyReportlist"
					+ treatyReportList.size());
			// TreatyReport1 has no header treaty. The other types pass fhTreatyDto, which is still
			// the empty new instance unless type 2 or 3 replaced it.
			if(bizeType.equals("TreatyReport1"))
			  treatyReportPrintViewHelper.treatyReportListToRequest(
				  httpServletRequest, treatyReportList);
			else
			  treatyReportPrintViewHelper.treatyReportListToRequest(
				  httpServletRequest, treatyReportList, fhTreatyDto);
			System.out.println("bizeType" + bizeType);
			System.out.println(forward);
			return actionMapping.findForward(forward);
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}

	}
}
