/*
 * Converts accounting-item records between HTTP requests and PrpDAccItemDto. The list method
 * rewrites each row's status code into a display letter before exposing the page of results. The
 * single-record method defaults a blank status. getPrpdAccItemDto assembles a new DTO from form
 * fields, the session user and the current time.
 */
package com.sylarix.reins.utility.ui.control.viewhelper;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class PrpDAccItemViewHelper {
	public PrpDAccItemViewHelper() {
	}

	/**
	 * Changes the DTOs inside pageRecord in place, so the collection stored below carries the
	 * rewritten statuses; every row needs a non-null validStatus.
	 */
	public void prpdAccItemListToRequest(HttpServletRequest request,
			PageRecord pageRecord, AbstractDto abstractDto) {
		PrpDAccItemDto prpdAccItemDto = null;
		Iterator iter = pageRecord.getResult().iterator();

		while (iter.hasNext()) {
			prpdAccItemDto = (PrpDAccItemDto) iter.next();
			String validstatus = prpdAccItemDto.getValidStatus();
			System.out.println(validstatus);
			// "1" becomes "Y", and any other value, including "0", becomes "N". Running this twice
			// on the same list turns every row into "N", because "Y" is not "1".
			if (validstatus.equals("1")) {
				prpdAccItemDto.setValidStatus("Y");
			} else {
				prpdAccItemDto.setValidStatus("N");
			}
		}
		request.setAttribute("prpdAccItemListForm", pageRecord.getResult());
		request.setAttribute("abstractForm", abstractDto);
	}

	public void prpdAccItemDtoToRequest(HttpServletRequest request,
			PrpDAccItemDto prpdAccItemDto) {
		String validstatus = prpdAccItemDto.getValidStatus();
		// A null or empty status becomes "0", so the form always has a status value to show.
		if (validstatus == null || validstatus.equals(""))
			prpdAccItemDto.setValidStatus("0");
		request.setAttribute("prpdAccItemForm", prpdAccItemDto);

	}

	public PrpDAccItemDto getPrpdAccItemDto(HttpServletRequest request) {
		DateTime dt = new DateTime();
		// The first 16 characters of the current DateTime string become the operate time.
		String createTime = DateTime.current().toString().substring(0, 16);

		HttpSession session = request.getSession();
		PrpDAccItemDto prpdAccItemDto = new PrpDAccItemDto();
		prpdAccItemDto.setAccItemCode(request.getParameter("prpDAccItemAccItemCode"));
		prpdAccItemDto.setPositiveCName(request.getParameter("prpDAccItemPositiveCName"));
		prpdAccItemDto.setPositiveEName(request.getParameter("prpDAccItemPositiveEName"));
		prpdAccItemDto.setItemPlace(request.getParameter("itemPlace"));
		prpdAccItemDto.setNegativeCName(request.getParameter("prpDAccItemNegativeCName"));
		prpdAccItemDto.setNegativeEName(request.getParameter("prpDAccItemNegativeEName"));
		prpdAccItemDto.setAccYear(request.getParameter("prpDAccItemAccYear"));
		prpdAccItemDto.setNewAccItemCode(request.getParameter("prpDAccItemNewAccItemCode"));
		prpdAccItemDto.setValidStatus(request.getParameter("validStatus"));
		// The operator code comes from the session attribute userCode, so it is null when the
		// session holds no such attribute.
		prpdAccItemDto.setOperatorCode((String) session.getAttribute("userCode"));
		prpdAccItemDto.setOperateDTime(createTime);
		// Every DTO built here gets the same fixed flag string, whatever the input.
		prpdAccItemDto.setFlag("00000");
		return prpdAccItemDto;
	}
}
