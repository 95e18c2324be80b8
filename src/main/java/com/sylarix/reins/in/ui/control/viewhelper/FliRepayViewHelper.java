/*
 * Labels a list of inward repayment records for display, then puts the list and a paging or
 * summary object into the request. The underwriting flag becomes a review status, and the reinsure
 * flag becomes an allocation status ("0" not allocated, "1" fully allocated, "2" partly
 * allocated). Codes outside these values leave the matching label unchanged. The records are
 * changed in place.
 */
package com.sylarix.reins.in.ui.control.viewhelper;

import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class FliRepayViewHelper {
	public void fliRepayListToRequest(HttpServletRequest request,
			Collection fliRepayList,AbstractDto abstractDto) throws Exception {
		Iterator it = fliRepayList.iterator();
		FliRepayDto fliRepayDto=null;
		while (it.hasNext()) {
			fliRepayDto = (FliRepayDto) it.next();
			String flag = fliRepayDto.getFlag();
			String underWriteFlag = fliRepayDto.getUnderWriteFlag();

			if (underWriteFlag.equals("1")) {
				fliRepayDto.setApprove("已复核");
			} else if (underWriteFlag.equals("0")) {
				fliRepayDto.setApprove("未复核");
			} else if (underWriteFlag.equals("9")) {
				fliRepayDto.setApprove("待复核");
			}

			String reinsureFlag = fliRepayDto.getReinsureFlag();
			// The constant is compared first, so a null reinsure flag simply matches no branch.
			if("0".equals(reinsureFlag)){
				fliRepayDto.setArrange("未分摊");
			}else if("1".equals(reinsureFlag)){
				fliRepayDto.setArrange("已分摊完毕");
			}else if("2".equals(reinsureFlag)){
				fliRepayDto.setArrange("未分摊完毕");
			}
		}
		request.setAttribute("abstractForm", abstractDto);
		request.setAttribute("fliRepayListForm", fliRepayList);
	}
}
