/*
 * Formats totals on each pay DTO in place, then puts the collection on the request under
 * payPrintForm.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FloPayDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class TtyReportPayPrintViewHelper {
	/*
	 * 数据对象转换方法,用于生成界面显示的对象
	 */
	public void floPayDtoListToRequest(HttpServletRequest request,
			Collection floPayDtoList) throws Exception {
		Iterator i = null;
		FloPayDto dto = null;
		double sumFee = 0.0;
		double sumPay = 0.0;
		double sumTotal = 0.0;

		UIFormatAction UIFormatAction = new UIFormatAction();
		// A null collection skips the loop and the attribute is set to null, and every element
		// must be a FloPayDto.
		if (floPayDtoList != null) {
			i = floPayDtoList.iterator();
			while (i.hasNext()) {
				dto = (FloPayDto) i.next();
				sumFee = dto.getSumFee();
				sumPay = dto.getSumPay();
				// A fee of 100.0 plus a pay of 50.0 gives 150.0, which is kept only as the text
				// that formatNum returns.
				sumTotal = sumFee + sumPay;
				dto.setSumTotal(UIFormatAction.formatNum(sumTotal));
				dto.setOutStandingStr(UIFormatAction.formatNum(dto
						.getOutStanding()));
			}
		}
		request.setAttribute("payPrintForm", floPayDtoList);
	}

}
