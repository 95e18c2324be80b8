/*
 * Builds interest-rate rows for a treaty from parallel form arrays, one FhInterestDto per row
 * holding currency, accounting period, rate and flag.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FhInterestDto;
import com.sylarix.sysframework.common.util.ParamUtils;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class FhInterestViewHelper {
	public Collection getInterestList(HttpServletRequest httpServletRequest)
			throws java.lang.Exception {
		ParamUtils util = new ParamUtils(httpServletRequest);
		String actionType = httpServletRequest.getParameter("actionType");
		String fhTreatyTreatyNo = util.getParameter("fhTreatyTreatyNo");

		String[] fhInterestTreatyNo = util
				.getParameterValues("fhInterestTreatyNo");
		String[] fhInterestCurrency = util
				.getParameterValues("fhInterestCurrency");
		String[] fhInterestAccPeriod = util
				.getParameterValues("fhInterestAccPeriod");
		double[] fhInterestRate = util.getDoubleParameterValues(
				"fhInterestRate", 0D);
		String[] fhInterestFlag = util.getParameterValues("fhInterestFlag");

		// The row count comes from fhInterestTreatyNo, and index 0 is never read. The currency,
		// period, rate and flag arrays must be at least as long.
		int count = fhInterestTreatyNo.length;
		Collection fhInterestList = new ArrayList();
		for (int i = 1; i < count; i++) {
			FhInterestDto fhInterest = new FhInterestDto();
			// On insert all rows share fhTreatyTreatyNo, otherwise each keeps its submitted treaty
			// number. A missing actionType throws NullPointerException.
			if (actionType.equals("insert"))
				fhInterest.setTreatyNo(fhTreatyTreatyNo);
			else
				fhInterest.setTreatyNo(fhInterestTreatyNo[i]);
			fhInterest.setCurrency(fhInterestCurrency[i]);
			fhInterest.setAccPeriod(fhInterestAccPeriod[i]);
			fhInterest.setRate(fhInterestRate[i]);
			fhInterest.setFlag(fhInterestFlag[i]);
			fhInterestList.add(fhInterest);
		}
		return fhInterestList;
	}
}
