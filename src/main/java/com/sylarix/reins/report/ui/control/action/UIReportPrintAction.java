/*
 * Routes report printing calls to their back ends. The first method runs a ReportPrintCommand, and
 * every other method creates a new BLReportPrintFacade and forwards its arguments unchanged,
 * returning that facade's list. No fields are held, so each call is independent. The methods that
 * take a servlet request pass it on to the facade without reading it here, and the plain and water
 * variants differ only in which facade method they call.
 */
package com.sylarix.reins.report.ui.control.action;

import com.sylarix.reins.report.bl.facade.BLReportPrintFacade;
import com.sylarix.reins.report.dto.custom.ReportPrintDto;
import com.sylarix.reins.report.ui.model.ReportPrintCommand;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class UIReportPrintAction extends BaseProcessAction {
	public ReportPrintDto getReportPrint(String condition1, String condition2,
			String condition3, String riskKind) throws SQLException, Exception {
		ReportPrintCommand reportPrintCommand = new ReportPrintCommand(
				condition1, condition2, condition3, riskKind);
		// The cast needs execute to produce a ReportPrintDto or null; any other type ends in
		// ClassCastException.
		return (ReportPrintDto) reportPrintCommand.execute();
	}

	// 签单险种大额保费分析
	public Collection getShareAmountOfLarge(String uwyear, String startDate,
			String endDate, String classCode, String ExceptRiskCode, String currency)
			throws Exception {
		// A fresh facade is created on every call, so nothing is shared between reports.
		BLReportPrintFacade blReportPrintFacade = new BLReportPrintFacade();
		return blReportPrintFacade.getShareAmountPrintDtoList(uwyear,
				startDate, endDate, classCode, ExceptRiskCode,currency);
	}

	// 大额合分入账情况表
	public List getSharePaidOfLarge(String uwyear, String startDate,
			String endDate) throws Exception {
		BLReportPrintFacade blReportPrintFacade = new BLReportPrintFacade();
		return blReportPrintFacade.getSharePaidPrintDtoList(uwyear, startDate,
				endDate);
	}

	/**
	 * 分保未摊清单
	 */
	public Collection getOutstanding(String uwyear, String startDate,
			String endDate,HttpServletRequest httpServletRequest) throws Exception {
		BLReportPrintFacade blReportPrintFacade = new BLReportPrintFacade();

		// The request is handed through untouched; nothing is read from it in this class.
		return blReportPrintFacade.getOutstandingDtoList(uwyear, startDate,
				endDate, httpServletRequest);
	}
	
	//成长业务分保未摊清单
	public Collection getMXOutstanding(String uwyear, String startDate, String endDate, String treatyType, HttpServletRequest httpServletRequest)throws Exception{
		
		BLReportPrintFacade blReportPrintFacade= new BLReportPrintFacade();
		// treatyType is forwarded without checks, so a null or empty value reaches the facade as
		// is.
		return blReportPrintFacade.getMXOutstandingDtoList(uwyear, startDate, endDate, treatyType, httpServletRequest);
	}

	//成长业务分保未摊清单-水险
	public Collection getMXOutstandingWater(String uwyear, String startDate, String endDate, String treatyType, HttpServletRequest httpServletRequest)throws Exception{
		
		BLReportPrintFacade blReportPrintFacade= new BLReportPrintFacade();
		return blReportPrintFacade.getMXOutstandingDtoWaterList(uwyear, startDate, endDate, treatyType, httpServletRequest);
	}
	
	// 水险大额合分保费分析
	public Collection getShareAmountOfLargeWater(String uwyear, String startDate,
			String endDate, String classCode, String currency) throws Exception {
		BLReportPrintFacade blReportPrintFacade = new BLReportPrintFacade();
		// No exclusion code is passed here, unlike the non-water premium analysis, which also
		// forwards ExceptRiskCode.
		return blReportPrintFacade.getShareAmountPrintDtoWaterList(uwyear, startDate,
				endDate, classCode,currency);
	}
	
	//  水险大额合入账情况表
	public List getSharePaidOfLargeWater(String uwyear, String startDate,
			String endDate) throws Exception {
		BLReportPrintFacade blReportPrintFacade = new BLReportPrintFacade();
		return blReportPrintFacade.getSharePaidPrintDtoWaterList(uwyear, startDate,
				endDate);
	}
	
	//	全部险种分保未摊清单
	public Collection getMXAllOutstanding(String uwyear, String startDate, String endDate, String waterType, HttpServletRequest httpServletRequest)throws Exception{
		
		BLReportPrintFacade blReportPrintFacade= new BLReportPrintFacade();
		// Unlike the two growth-business methods, this one takes waterType in place of treatyType
		// and forwards it in the same argument position.
		return blReportPrintFacade.getMXAllOutstandingDtoList(uwyear, startDate, endDate, waterType, httpServletRequest);
	}
}
