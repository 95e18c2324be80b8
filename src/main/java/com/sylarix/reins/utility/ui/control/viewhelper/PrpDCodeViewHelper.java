/*
 * Carries code-table entries (PrpDcodeDto) between requests and pages. List rows get their status
 * shown as Y or N, and a single entry gets a default status of "0" when blank. getPrpdCodeDto
 * builds an entry from the form with a fixed flag.
 */
package com.sylarix.reins.utility.ui.control.viewhelper;

import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class PrpDCodeViewHelper {
	public PrpDCodeViewHelper() {
	}

	public void prpdCodeListToRequest(HttpServletRequest request,
			PageRecord pageRecord, AbstractDto abstractDto) {
		PrpDcodeDto prpdCodeDto = null;
		Iterator iter = pageRecord.getResult().iterator();
		while (iter.hasNext()) {
			prpdCodeDto = (PrpDcodeDto) iter.next();
			String validstatus = prpdCodeDto.getValidStatus();

			// "1" maps to "Y" and anything else to "N", changed in place on the collection
			// published below; a null status throws.
			if (validstatus.equals("1")) {
				prpdCodeDto.setValidStatus("Y");
			} else {
				prpdCodeDto.setValidStatus("N");
			}
		}
		request.setAttribute("prpdCodeListForm", pageRecord.getResult());
		request.setAttribute("abstractForm", abstractDto);
	}

	public void prpdCodeDtoToRequest(HttpServletRequest request,
			PrpDcodeDto prpdCodeDto) {
		String validstatus = prpdCodeDto.getValidStatus();
		// A null or empty status becomes "0" before the form sees it.
		if (validstatus == null || validstatus.equals(""))
			prpdCodeDto.setValidStatus("0");
		request.setAttribute("prpdCodeForm", prpdCodeDto);

	}

	public PrpDcodeDto getPrpdCodeDto(HttpServletRequest request) {
		PrpDcodeDto prpdCodeDto = new PrpDcodeDto();
		prpdCodeDto.setCodeType(request
				.getParameter("prpDCodeCodeType"));
		prpdCodeDto.setCodeCode(request
				.getParameter("prpDCodeCodeCode"));
		prpdCodeDto.setCodeCName(request
				.getParameter("prpDCodeCodeCName"));
		prpdCodeDto.setCodeEName(request
				.getParameter("prpDCodeCodeEName"));
		// The new code is read from its own parameter, separate from the current CodeCode, so the
		// DTO holds both.
		prpdCodeDto.setNewCodeCode(request
				.getParameter("prpDCodeNewCodeCode"));
		prpdCodeDto.setValidStatus(request.getParameter("validStatus"));
		prpdCodeDto.setFlag("00");
		return prpdCodeDto;
	}

}
