/*
 * Converts each endorsement reinsurance record in place for display, then puts that same list and
 * the summary object on the request. For each record, the flag becomes Y or N, class 11 takes the
 * conveyance name as its insured name, and the amount and premium changes get formatted strings.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * 批单分出列表的页面数据准备
 */

public class FpoEndorViewHelper {

	public void fpoEndorListToRequest(HttpServletRequest request,
			Collection fpoEndorList, AbstractDto abstractDto) throws Exception {
		FpoEndorDto fpoEndorDto = null;
		Iterator it = fpoEndorList.iterator();
		UIFormatAction uiFormatAction = new UIFormatAction();

		while (it.hasNext()) {
			fpoEndorDto = (FpoEndorDto) it.next();

			// The flag needs at least six characters, or substring(5, 6) throws; "000001" gives Y.
			// It is overwritten here, so a second pass over the same list would throw.
			String flag = fpoEndorDto.getFlag();

			// 标志位第6位为1时显示Y
			if (flag.substring(5, 6).equals("1")) {
				fpoEndorDto.setFlag("Y");
			} else {
				fpoEndorDto.setFlag("N");
			}

			if (fpoEndorDto.getClassCode().equals("11")) {
				fpoEndorDto.setInsuredName(fpoEndorDto.getConveyName());
			}
			fpoEndorDto.setAmountChgStr(uiFormatAction.formatNum(fpoEndorDto
					.getAmountChg()));
			fpoEndorDto.setPremiumChgStr(uiFormatAction.formatNum(fpoEndorDto
					.getPremiumChg()));
		}
		request.setAttribute("fpoEndorForm", fpoEndorList);
		request.setAttribute("abstractForm", abstractDto);
	}

}
