/*
 * Builds exchange-rate rows for a treaty from parallel form arrays, one FhExchRateDto per row.
 * Each row's exchange date is parsed, and the treaty number comes from either the header field or
 * the row, depending on actionType.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FhExchRateDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.ParamUtils;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class FhExchRateViewHelper {
	public Collection getExchRateList(HttpServletRequest httpServletRequest)
			throws java.lang.Exception {
		ParamUtils util = new ParamUtils(httpServletRequest);
		String actionType = httpServletRequest.getParameter("actionType");
		String fhTreatyTreatyNo = util.getParameter("fhTreatyTreatyNo");
		String[] fhExchRateTreatyNo = util
				.getParameterValues("fhExchRateTreatyNo");
		int[] fhExchRateBase = util
				.getIntParameterValues("fhExchRateBase", 0);
		String[] fhExchRateBaseCurrency = util
				.getParameterValues("fhExchRateBaseCurrency");
		String[] fhExchRateExchCurrency = util
				.getParameterValues("fhExchRateExchCurrency");
		double[] fhExchRateExchRate = util.getDoubleParameterValues(
				"fhExchRateExchRate", 0D);
		// Valid status is read from the parameter validStatus, without the fhExchRate prefix the
		// other fields use, so the form field name must match it exactly.
		String[] fhExchRateValidStatus = util.getParameterValues("validStatus");
		String[] fhExchRateFlag = util.getParameterValues("fhExchRateFlag");
		String[] strRateDate = util.getParameterValues("fhExchRateExchDate");
		// The row count comes from fhExchRateTreatyNo and the loop skips index 0. Every other
		// array, including the date array, must be at least as long.
		int count = fhExchRateTreatyNo.length;
		Collection fhExchRateList = new ArrayList();
		for (int i = 1; i < count; i++) {
			FhExchRateDto fhExchRate = new FhExchRateDto();
			// On insert all rows share fhTreatyTreatyNo, otherwise each keeps its own. A missing
			// actionType throws NullPointerException here.
			if (actionType.equals("insert"))
				fhExchRate.setTreatyNo(fhTreatyTreatyNo);
			else
				fhExchRate.setTreatyNo(fhExchRateTreatyNo[i]);
			// Each row's date string is parsed with the same DateTime format argument that the
			// treaty start and end dates use.
			DateTime fhExchRateDate = new DateTime(strRateDate[i], 13);
			fhExchRate.setExchDate(fhExchRateDate);
			fhExchRate.setBase(fhExchRateBase[i]);
			fhExchRate.setBaseCurrency(fhExchRateBaseCurrency[i]);
			fhExchRate.setExchCurrency(fhExchRateExchCurrency[i]);
			fhExchRate.setExchRate(fhExchRateExchRate[i]);
			fhExchRate.setValidStatus(fhExchRateValidStatus[i]);
			fhExchRate.setFlag(fhExchRateFlag[i]);

			fhExchRateList.add(fhExchRate);
		}
		return fhExchRateList;
	}
}
