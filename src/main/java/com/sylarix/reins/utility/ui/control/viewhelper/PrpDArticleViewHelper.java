/*
 * Moves PrpDArticleDto records between requests and pages. The list method derives display names
 * for each row's operation-type and account-type codes. The single-record method publishes one
 * DTO. getPrpdArticleDto builds a DTO from form fields, the session user and the current time.
 */
package com.sylarix.reins.utility.ui.control.viewhelper;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDArticleDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class PrpDArticleViewHelper {
	public PrpDArticleViewHelper() {
	}

	public void prpdArticleListToRequest(HttpServletRequest request,
			PageRecord pageRecord, AbstractDto abstractDto) {

		PrpDArticleDto prpdArticleDto = null;
		Iterator iter = pageRecord.getResult().iterator();
		while (iter.hasNext()) {
			prpdArticleDto = (PrpDArticleDto) iter.next();

			// optType and accType must be non-null, or equals throws. A code with no match leaves
			// its name field untouched.
			if (prpdArticleDto.getOptType().equals("0")) {
				prpdArticleDto.setOptTypeName("分出业务");
			}
			if (prpdArticleDto.getOptType().equals("1")) {
				prpdArticleDto.setOptTypeName("分入业务");
			}

			// Only the four two-character codes "00", "10", "01" and "11" get a label; any other
			// accType leaves accTypeName as it was.
			if (prpdArticleDto.getAccType().equals("00")) {
				prpdArticleDto.setAccTypeName("临分对内帐单");
			}
			if (prpdArticleDto.getAccType().equals("10")) {
				prpdArticleDto.setAccTypeName("临分对外帐单");
			}
			if (prpdArticleDto.getAccType().equals("01")) {
				prpdArticleDto.setAccTypeName("合同对内帐单");
			}
			if (prpdArticleDto.getAccType().equals("11")) {
				prpdArticleDto.setAccTypeName("合同对外帐单");
			}
		}
		request.setAttribute("prpdArticleListForm", pageRecord.getResult());
		request.setAttribute("abstractForm", abstractDto);
	}

	public void prpdArticleDtoToRequest(HttpServletRequest request,
			PrpDArticleDto prpdArticleDto) {
		request.setAttribute("prpdArticleForm", prpdArticleDto);
		System.out.println("accyear=    " + prpdArticleDto.getAccYear());
	}

	public PrpDArticleDto getPrpdArticleDto(HttpServletRequest request) {
		DateTime dt = new DateTime();
		// The operate time is the first 16 characters of the current DateTime string.
		String createTime = DateTime.current().toString().substring(0, 16);

		HttpSession session = request.getSession();
		PrpDArticleDto prpdArticleDto = new PrpDArticleDto();
		prpdArticleDto.setAccYear(request
				.getParameter("prpDArticleAccYear"));
		prpdArticleDto.setOptType(request.getParameter("optType"));
		prpdArticleDto.setAccType(request.getParameter("accType"));
		prpdArticleDto.setItemCode(request
				.getParameter("prpDArticleItemCode"));
		prpdArticleDto.setArticleCode(request.getParameter
				("prpDArticleArticleCode"));
		// The operator code is read from the session attribute userCode and is null if that
		// attribute is absent.
		prpdArticleDto.setOperatorCode((String) session
				.getAttribute("userCode"));
		prpdArticleDto.setOperateDTime(createTime);
		return prpdArticleDto;
	}
}
