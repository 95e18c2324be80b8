/*
 * Gives each repayment record display labels for its review and allocation status, then publishes
 * the labelled list and an AbstractDto as request attributes.
 */
package com.sylarix.reins.in.ui.control.viewhelper;

import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class VerifyRepayViewHelper {
	public void fliRepayListToRequest(HttpServletRequest request, Collection fliRepayList,
			AbstractDto abstractDto) throws Exception {

			Iterator it = fliRepayList.iterator();
			FliRepayDto fliRepayDto = null;
			while (it.hasNext()) {
				fliRepayDto = (FliRepayDto) it.next();

				String flag = fliRepayDto.getFlag();//识别标记
				String underWriteFlag = fliRepayDto.getUnderWriteFlag();//复核标志
				// underWriteFlag must be non-null, or equals throws. Values other than "1", "0"
				// and "9" leave the approve label untouched.
				if (underWriteFlag.equals("1")) {
					fliRepayDto.setApprove("已复核");
				} else if (underWriteFlag.equals("0")) {
					fliRepayDto.setApprove("未复核");
				}else if (underWriteFlag.equals("9")) {
					fliRepayDto.setApprove("待复核");
				}
				
				String reinsureFlag = fliRepayDto.getReinsureFlag();//分摊标志
				// reinsureFlag must likewise be non-null. Values outside "0", "1" and "2" keep the
				// existing arrange label.
				if (reinsureFlag.equals("0")) {
					fliRepayDto.setArrange("未分摊");
				} else if (reinsureFlag.equals("1")) {
					fliRepayDto.setArrange("已分摊完毕");
				}else if (reinsureFlag.equals("2")) {
					fliRepayDto.setArrange("未分摊完毕");
				}
			}
		request.setAttribute("abstractForm", abstractDto);
		request.setAttribute("fliRepayListForm", fliRepayList);
	}
}
