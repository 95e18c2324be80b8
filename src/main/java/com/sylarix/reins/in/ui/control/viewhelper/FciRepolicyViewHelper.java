/*
 * Formats a list of inward policy records for a list page and then puts the list and a paging or
 * summary object into the request. For each record it turns the underwriting flag and reinsurance
 * type codes into labels and formats the amounts and rates as fixed-decimal strings. For class
 * code "11" it shows the item name as the insured name. The DTOs are changed in place, so the
 * request holds the same objects the caller passed in.
 */
package com.sylarix.reins.in.ui.control.viewhelper;

import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class FciRepolicyViewHelper {
	public void fciRepolicyListToRequest(HttpServletRequest request,
			Collection fciRepolicyList, AbstractDto abstractDto)
			throws Exception {

		FciRepolicyDto fciRepolicyDto = null;
		Iterator it = fciRepolicyList.iterator();
		UIFormatAction uiformat = new UIFormatAction();
		DecimalFormat idecimalFormat = new DecimalFormat(
				"0.000000");
		DecimalFormat idecimalFormatTow = new DecimalFormat(
		"0.00");
		while (it.hasNext()) {
			fciRepolicyDto = (FciRepolicyDto) it.next();
			String flag = fciRepolicyDto.getFlag();
			String underWriteFlag = fciRepolicyDto.getUnderWriteFlag();

			// Only flags 1, 0 and 9 get a label; any other value leaves the approval text
			// unchanged.
			if (underWriteFlag.equals("1")) {
				fciRepolicyDto.setApprove("已复核");
			} else if (underWriteFlag.equals("0")) {
				fciRepolicyDto.setApprove("未复核");
			} else if (underWriteFlag.equals("9")) {
				fciRepolicyDto.setApprove("待复核");
			}

			// Amounts and premiums get two decimals, while the base and share rates get six, so a
			// rate of 0.05 shows as 0.050000.
			fciRepolicyDto.setAmountStr(idecimalFormatTow.format(
					fciRepolicyDto.getAmount()).toString());
			fciRepolicyDto.setPremiumStr(idecimalFormatTow.format(
					fciRepolicyDto.getPremium()).toString());
			fciRepolicyDto.setBaseRateStr(idecimalFormat.format(
					fciRepolicyDto.getBaseRate()).toString());
			fciRepolicyDto.setShareRateStr(idecimalFormat.format(
					fciRepolicyDto.getOutShareRate()).toString());

			if("0".equals(fciRepolicyDto.getReinsType())){
				fciRepolicyDto.setReinsTypeName("合同");
			}else if("1".equals(fciRepolicyDto.getReinsType())){
				fciRepolicyDto.setReinsTypeName("临分");
			}else if("2".equals(fciRepolicyDto.getReinsType())){
				fciRepolicyDto.setReinsTypeName("混合");
			}

			if(fciRepolicyDto.getClassCode().equals("11")){
				fciRepolicyDto.setInsuredName(fciRepolicyDto.getItemName());
			}
		}
		request.setAttribute("abstractForm", abstractDto);
		request.setAttribute("fciRepolicyListForm", fciRepolicyList);
	}
}
