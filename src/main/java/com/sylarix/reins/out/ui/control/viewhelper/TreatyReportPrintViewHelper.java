/*
 * Hands a prepared treaty report list to the print page as treatyReportPrintList.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class TreatyReportPrintViewHelper {

	public void treatyReportListToRequest(
			HttpServletRequest httpServletRequest,
			Collection treatyReportPrintList) throws Exception {
		httpServletRequest.setAttribute("treatyReportPrintList",
				treatyReportPrintList);
	}

	/**
	 * This overload also publishes the treaty under the attribute name fhTreaytDto, exactly as
	 * written, and the page must use that name to read it.
	 */
	public void treatyReportListToRequest(
			HttpServletRequest httpServletRequest,
			Collection treatyReportPrintList, FhTreatyDto fhTreatyDto)
			throws Exception {
		httpServletRequest.setAttribute("treatyReportPrintList",
				treatyReportPrintList);
		httpServletRequest.setAttribute("fhTreaytDto", fhTreatyDto);

	}
}
