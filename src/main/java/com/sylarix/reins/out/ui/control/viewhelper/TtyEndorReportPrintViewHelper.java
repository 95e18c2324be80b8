/*
 * Puts the collection passed in onto the request unchanged, even when null, under endorPrintForm
 * for the print page.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class TtyEndorReportPrintViewHelper {
	/*
	 * 数据对象转换方法,用于生成界面显示的对象
	 */
	public void fpoEndorDtoListToRequest(HttpServletRequest request,
			Collection fpoEndorDtoList) throws Exception {

		request.setAttribute("endorPrintForm", fpoEndorDtoList);
	}

}
