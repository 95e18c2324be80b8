/*
 * Prepares the accPrintList request attribute read by the slip print page.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.dto.custom.AccPrintDto;
import com.sylarix.reins.out.dto.custom.SlipPrintDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class SlipPrintViewHelper {
 

	public void setRequest(HttpServletRequest httpServletRequest, SlipPrintDto slipPrintDto ) throws Exception {
		 
		AccPrintDto accPrintDto = null;
		FzAccDto fzAccDto=null;
		Iterator iterator=null;
		CodeNameDto codeNameDto;
		Collection codeNameDtoList = null;
		String accType = "";
		String remarks = httpServletRequest.getParameter("remarks");
		Collection accPrintDtoList = null;
		if (accPrintDtoList != null) {
			iterator = accPrintDtoList.iterator();
			while (iterator.hasNext()) {
				accPrintDto = (AccPrintDto) iterator.next();
				fzAccDto = accPrintDto.getFzAccDto();
				fzAccDto.setRemarks(remarks);
 
				if (fzAccDto.getClassCode().length() > 0) {
					codeNameDtoList = new UICodeAction().codeQuery(
							"ClassCode", fzAccDto.getClassCode(), "code", "");
					Iterator itcodename = codeNameDtoList.iterator();
					while (itcodename.hasNext()) {
						codeNameDto = (CodeNameDto) itcodename.next();
						fzAccDto.setClassName(codeNameDto.getCodeName());
					}
				}
				if (fzAccDto.getRiskCode().length() > 0) {
					codeNameDtoList = new UICodeAction().codeQuery(
							"RiskCode", fzAccDto.getRiskCode(), "code", "");
					Iterator itcodename = codeNameDtoList.iterator();
					while (itcodename.hasNext()) {
						codeNameDto = (CodeNameDto) itcodename.next();
						fzAccDto.setRiskName(codeNameDto.getCodeName());
					}
				}
				String accDate = UIFormatAction.toWestFormat(fzAccDto
						.getAccDate().toString(), "MM.dd,yyyy");
				fzAccDto.setAccDateStr(accDate);
				accType = fzAccDto.getAccType(); // 账单类型
				if (accType.equals("01") || accType.equals("11")) {

				}
			}
		}
		httpServletRequest.setAttribute("accPrintList", accPrintDtoList);
	}
}
