/*
 * Turns the coded status fields of each re-endorsement record into display text in place, then
 * puts the same list and the summary object on the request. The review flag (1/0/9), the arrange
 * flag (1/0) and the reinsurance type (0/1/2) each map to a label, and any other code leaves that
 * field unchanged.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * 
 * @comment：ViewHelper
 */
public class FpoReendorViewHelper {

	public void fpoReendorListToRequest(HttpServletRequest request,
			Collection fpoReendorList, AbstractDto abstractDto)
			throws Exception {
		FpoReendorDto fpoReendorDto = null;
		Iterator it = fpoReendorList.iterator();
		String underWriteFlag;
		String reinsureFlag;
		while (it.hasNext()) {
			fpoReendorDto = (FpoReendorDto) it.next();
			// equals is called on these values and on the type and class code, so each must be
			// non-null or the loop throws a NullPointerException.
			underWriteFlag = fpoReendorDto.getUnderWriteFlag();
			reinsureFlag = fpoReendorDto.getReinsureFlag();

			// 复核状态
			if (underWriteFlag.equals("1")) {
				fpoReendorDto.setApprove("已复核");
			} else if (underWriteFlag.equals("0")) {
				fpoReendorDto.setApprove("未复核");
			} else if (underWriteFlag.equals("9")) {
				fpoReendorDto.setApprove("待复核");
			}
			// 安排状态
			if (reinsureFlag.equals("1")) {
				fpoReendorDto.setArrange("Y");
			} else if (reinsureFlag.equals("0")) {
				fpoReendorDto.setArrange("N");
			}
			// 分出方式
			if (fpoReendorDto.getReinsType().equals("0")) {
				fpoReendorDto.setReinsTypeName("合同");
			} else if (fpoReendorDto.getReinsType().equals("1")) {
				fpoReendorDto.setReinsTypeName("临分");
			} else if (fpoReendorDto.getReinsType().equals("2")) {
				fpoReendorDto.setReinsTypeName("混合");
			}
			// For class 11 rows, the item name replaces the insured name shown on the page.
			if (fpoReendorDto.getClassCode().equals("11")) {
				fpoReendorDto.setInsuredName(fpoReendorDto.getItemName());
			}
		}
		request.setAttribute("fpoReendorListForm", fpoReendorList);
		request.setAttribute("abstractForm", abstractDto);
	}
}
