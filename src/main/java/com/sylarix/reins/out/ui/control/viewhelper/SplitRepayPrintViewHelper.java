/*
 * Exposes a SplitRepayPrintDto to the split repayment print page as splitRepayForm, and also puts
 * its fac list and abstract list under their own names so the page can iterate them directly.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.custom.SplitRepayPrintDto;

import javax.servlet.http.HttpServletRequest;

public class SplitRepayPrintViewHelper {
 
	public void splitRepayDtoToRequest(HttpServletRequest httpServletRequest, SplitRepayPrintDto splitRepayPrintDto)
			throws Exception {
		httpServletRequest.setAttribute("splitRepayFacList", splitRepayPrintDto.getSplitRepayFacDtoList());
		httpServletRequest.setAttribute("splitRepayForm", splitRepayPrintDto);
		httpServletRequest.setAttribute("floAbstractList", splitRepayPrintDto.getFloAbstractList());
	}
}
