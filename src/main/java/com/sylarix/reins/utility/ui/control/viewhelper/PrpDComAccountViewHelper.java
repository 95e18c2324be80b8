/*
 * Prepares company account records (PrpDComAccountDto) for display and builds them from form
 * input. Both display methods look up the company name through UICodeAction.codeQuery with the
 * "ComCode" type, and fall back to the code itself when the query returns nothing. The list method
 * also rewrites validStatus to Y or N. getPrpdComAccountDto reads the form and sets a fixed flag.
 */
package com.sylarix.reins.utility.ui.control.viewhelper;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.dto.domain.PrpDComAccountDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class PrpDComAccountViewHelper {
	public PrpDComAccountViewHelper() {
	}

	public void prpdComAccountListToRequest(HttpServletRequest request,
			PageRecord pageRecord, AbstractDto abstractDto) throws Exception {
		PrpDComAccountDto prpdComAccountDto = null;
		Iterator iter = pageRecord.getResult().iterator();
		UICodeAction uiCodeAction = new UICodeAction();

		Collection codenameDtoCol = null;
		Iterator itcodename = null;
		CodeNameDto codenameDto = null;

		while (iter.hasNext()) {
			prpdComAccountDto = (PrpDComAccountDto) iter.next();

			// An empty comCode skips the lookup and leaves comName as it was; a null comCode
			// throws.
			if (!prpdComAccountDto.getComCode().equals("")) {
				codenameDtoCol = uiCodeAction.codeQuery("ComCode",prpdComAccountDto.getComCode(), "code", "");
				itcodename = codenameDtoCol.iterator();
				if (codenameDtoCol.size() != 0) {
					// If several matches come back, each overwrites the previous name, so the last
					// one in iteration order wins.
					while (itcodename.hasNext()) {
						codenameDto = (CodeNameDto) itcodename.next();
						prpdComAccountDto.setComName(codenameDto.getCodeName());
					}
				} else {
					// When nothing matches, the code is shown as the name; for example, code "X"
					// displays as "X".
					prpdComAccountDto.setComName(prpdComAccountDto.getComCode());
				}
			}
			String validstatus = prpdComAccountDto.getValidStatus();
			System.out.println(validstatus);
			// "1" becomes "Y" and anything else "N"; a null status throws.
			if (validstatus.equals("1")) {
				prpdComAccountDto.setValidStatus("Y");
			} else {
				prpdComAccountDto.setValidStatus("N");
			}

		}
		request.setAttribute("prpdComAccountListForm", pageRecord.getResult());
		request.setAttribute("abstractForm", abstractDto);
	}

	public void prpdComAccountDtoToRequest(HttpServletRequest request,	PrpDComAccountDto prpdComAccountDto) throws Exception {
		UICodeAction uiCodeAction = new UICodeAction();
		Collection codenameDtoCol = null;
		Iterator itcodename = null;
		CodeNameDto codenameDto = null;
		// Same name lookup and fallback as in the list method, applied to one DTO before it is
		// stored as prpdComAccountForm.
		if (!prpdComAccountDto.getComCode().equals("")) {
			codenameDtoCol = uiCodeAction.codeQuery("ComCode",prpdComAccountDto.getComCode(), "code", "");
			itcodename = codenameDtoCol.iterator();
			if (codenameDtoCol.size() != 0) {
				while (itcodename.hasNext()) {
					codenameDto = (CodeNameDto) itcodename.next();
					prpdComAccountDto.setComName(codenameDto.getCodeName());
				}
			} else {
				prpdComAccountDto.setComName(prpdComAccountDto.getComCode());
			}
		}
		request.setAttribute("prpdComAccountForm", prpdComAccountDto);
		System.out.println("accyear=    " + prpdComAccountDto.getComCode());
	}

	public PrpDComAccountDto getPrpdComAccountDto(HttpServletRequest request) {
		PrpDComAccountDto prpdComAccountDto = new PrpDComAccountDto();
		// The parameter names use the prefix prpDComAccunt, so the form fields must carry exactly
		// that spelling or the values arrive as null.
		prpdComAccountDto.setComCode(request.getParameter("prpDComAccuntComCode"));
		prpdComAccountDto.setAccountName(request.getParameter("prpDComAccuntAccountName"));
		prpdComAccountDto.setAddr(request.getParameter("prpDComAccuntAddr"));
		prpdComAccountDto.setBank(request.getParameter("prpDComAccuntBank"));
		prpdComAccountDto.setCurrency(request.getParameter("prpDComAccuntCurrency"));
		prpdComAccountDto.setAccounts(request.getParameter("prpDComAccuntAccounts"));
		prpdComAccountDto.setValidStatus(request.getParameter("validStatus"));
		prpdComAccountDto.setFlag("0000000000");
		return prpdComAccountDto;
	}
}
