/*
 * Builds commission-rate rows for a treaty from parallel form arrays, one FhCommRateDto per row,
 * all tied to the single treaty number in fhTreatyTreatyNo.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FhCommRateDto;
import com.sylarix.sysframework.common.util.ParamUtils;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class FhCommRateViewHelper {
	public Collection getCommRateList(HttpServletRequest httpServletRequest)
			throws java.lang.Exception {
		ParamUtils util = new ParamUtils(httpServletRequest);
		String actionType = httpServletRequest.getParameter("actionType");
		String fhTreatyTreatyNo = util.getParameter("fhTreatyTreatyNo");
		String[] fhCommRateTreatyNo = util
				.getParameterValues("fhCommRateTreatyNo");
		double[] fhCommRateLowPaidRate = util.getDoubleParameterValues(
				"fhCommRateLowPaidRate", 0D);
		double[] fhCommRateUpperPaidRate = util.getDoubleParameterValues(
				"fhCommRateUpperPaidRate", 0D);
		double[] fhCommRateCommRate = util.getDoubleParameterValues(
				"fhCommRateCommRate", 0D);
		String[] fhCommRateFlag = util.getParameterValues("fhCommRateFlag");

		// The length of fhCommRateTreatyNo sets the row count, but its values are never copied.
		// Every other array must be at least as long, and index 0 is skipped, so a length of 4
		// yields rows 1 to 3.
		int count = fhCommRateTreatyNo.length;
		Collection fhCommRateList = new ArrayList();
		for (int i = 1; i < count; i++) {
			FhCommRateDto fhCommRate = new FhCommRateDto();
			fhCommRate.setTreatyNo(fhTreatyTreatyNo);

			// The serial number is the array index, so the first row read gets 1 and numbering
			// follows form order.
			fhCommRate.setSerialNo(i);
			fhCommRate.setLowPaidRate(fhCommRateLowPaidRate[i]);
			// An upper paid rate of 0 is stored as 100, so a row with low 80 and upper 0 is saved
			// as 80 to 100.
			if (fhCommRateUpperPaidRate[i] == 0) {
				fhCommRate.setUpperPaidRate(100);
			} else {
				fhCommRate.setUpperPaidRate(fhCommRateUpperPaidRate[i]);
			}

			fhCommRate.setCommRate(fhCommRateCommRate[i]);
			fhCommRate.setFlag(fhCommRateFlag[i]);
			fhCommRateList.add(fhCommRate);
		}
		return fhCommRateList;
	}
}
