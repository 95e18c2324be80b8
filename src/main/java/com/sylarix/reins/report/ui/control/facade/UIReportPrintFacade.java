/*
 * Builds a printable report list. It takes the end date from EndDate, or today's date when that is
 * empty, picks a risk-code filter from totalKind and a treaty filter from accKind, and passes
 * these SQL fragments with riskKind to UIReportPrintAction.getReportPrint. The returned rows are
 * numbered in order and stored with the inputs as request attributes. operatetype is "FIRE" or
 * "ENGINEERING", following totalKind.
 */
package com.sylarix.reins.report.ui.control.facade;

import com.sylarix.reins.report.dto.custom.ReportDto;
import com.sylarix.reins.report.dto.custom.ReportPrintDto;
import com.sylarix.reins.report.ui.control.action.UIReportPrintAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIReportPrintFacade extends Action {

		public ActionForward execute(ActionMapping actionmapping, ActionForm actionform, HttpServletRequest httpservletrequest, HttpServletResponse httpservletresponse) throws Exception{
		String condition1 = "";
		String condition2 = "";
		String condition3 = "";
		String totalKind  = httpservletrequest.getParameter("totalKind");
		String accKind    = httpservletrequest.getParameter("accKind");
		String riskKind   = httpservletrequest.getParameter("riskKind");
		String endDate      = httpservletrequest.getParameter("EndDate");
		
		// EndDate must be non-null. When it is empty, the date is today formatted as yyyy-MM-dd in
		// the next step.
		if(!endDate.equals("")){
			condition1 = endDate;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.SIMPLIFIED_CHINESE);
		if(endDate.equals("")){
			condition1 = sdf.format(new Date());
		}
		ReportPrintDto reportPrintDto = new ReportPrintDto();
		// totalKind "1" selects the first fixed list of risk codes, and any other value selects
		// the second list; the same test sets operatetype below.
		if(totalKind.equals("1")){
			//非工程险
			condition2 = "riskcode in('0102','0104','0106','0108','0109','0301')";
		}else{
			condition2 = "riskcode in ('0801','0802')";
		}
		// accKind "1" picks one fixed treaty number, and every other value picks the other.
		if(accKind.equals("1")){
			condition3 = "treatyno='OP200512'";
		}else{
			condition3 = "treatyno='OP200511'";
		}
		
		Collection reportDtoList = new ArrayList();
		
		reportPrintDto = new UIReportPrintAction().getReportPrint(condition1, condition2, condition3,riskKind);
		String forward = "";
		
   		// Sets each row's serialNo to its 1-based position, so the third row gets "3". The rows
   		// are copied into a new collection that replaces the DTO's list, and the cast requires the
   		// list to be an ArrayList.
   		for(int i = 0 ;i < reportPrintDto.getReportDtoList().size();i++){
   			ReportDto reportDto = new ReportDto();
   			reportDto = (ReportDto)((ArrayList)reportPrintDto.getReportDtoList()).get(i);
   			reportDto.setSerialNo((i+1)+"");
   			reportDtoList.add(reportDto);
   		}
   		reportPrintDto.setReportDtoList(reportDtoList);

   		httpservletrequest.setAttribute("reportDtoList", reportPrintDto.getReportDtoList());
   		httpservletrequest.setAttribute("totalKind", totalKind);
   		httpservletrequest.setAttribute("accKind", accKind);
   		httpservletrequest.setAttribute("riskKind", riskKind);
   		httpservletrequest.setAttribute("endDate", condition1);
   		if(totalKind.equals("1")){
   			httpservletrequest.setAttribute("operatetype", "FIRE");
   		}else{
   			httpservletrequest.setAttribute("operatetype", "ENGINEERING");
   		}
   		forward = "success";

		return actionmapping.findForward(forward);
	}
}
