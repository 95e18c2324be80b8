/*
 * Builds final reinsurer rows for a treaty from parallel form arrays into FhFinalReinsDto objects.
 * Each holds a reinsurer code and name, an FReins code and name, a share rate and three flags,
 * with the treaty number chosen by actionType.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FhFinalReinsDto;
import com.sylarix.sysframework.common.util.ParamUtils;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class FhFinalReinsViewHelper {
	public Collection getfhFinalReinsList(HttpServletRequest httpServletRequest)
			throws java.lang.Exception {
		ParamUtils util = new ParamUtils(httpServletRequest);

		String actionType = httpServletRequest.getParameter("actionType");
		String fhTreatyTreatyNo = util.getParameter("fhTreatyTreatyNo");

		String[] fhFinalReinsTreatyNo = util
				.getParameterValues("fhFinalReinsTreatyNo");
		String[] fhFinalReinsReinsCode = util
				.getParameterValues("fhFinalReinsReinsCode");
		String[] fhFinalReinsReinsName = util
				.getParameterValues("fhFinalReinsReinsName");
		String[] fhFinalReinsFReinsCode = util
				.getParameterValues("fhFinalReinsFReinsCode");
		String[] fhFinalReinsFReinsName = util
				.getParameterValues("fhFinalReinsFReinsName");
		double[] fhFinalReinsShareRate = util.getDoubleParameterValues(
				"fhFinalReinsShareRate", 0D);
		String[] fhFinalReinsFlag = util.getParameterValues("fhFinalReinsFlag");
		String[] fhFinalReinsCFlag = util.getParameterValues("fhFinalReinsCFlag");
		// The withhold flag comes from the parameter finalLocationFlag, not a
		// fhFinalReins-prefixed name, so renaming that form field breaks this mapping.
		String[] fhFinalReinsWithHoldFlag = util.getParameterValues("finalLocationFlag");

		// The row count comes from fhFinalReinsTreatyNo and index 0 is skipped. All eight other
		// arrays are read at the same index and must be at least as long.
		int count = fhFinalReinsTreatyNo.length;
		Collection fhFinalReinsList = new ArrayList();
		for (int i = 1; i < count; i++) {
			FhFinalReinsDto fhFinalReins = new FhFinalReinsDto();
			// On insert every row takes fhTreatyTreatyNo, otherwise the row's own treaty number. A
			// missing actionType throws NullPointerException.
			if (actionType.equals("insert"))
				fhFinalReins.setTreatyNo(fhTreatyTreatyNo);
			else
				fhFinalReins.setTreatyNo(fhFinalReinsTreatyNo[i]);
			fhFinalReins.setReinsCode(fhFinalReinsReinsCode[i]);
			fhFinalReins.setReinsName(fhFinalReinsReinsName[i]);
			fhFinalReins.setFReinsCode(fhFinalReinsFReinsCode[i]);
			fhFinalReins.setFReinsName(fhFinalReinsFReinsName[i]);
			// Share rates are read through ParamUtils as doubles with 0 passed as the default
			// argument. Each is copied per row, with no check of the total across rows.
			fhFinalReins.setShareRate(fhFinalReinsShareRate[i]);
			fhFinalReins.setFlag(fhFinalReinsFlag[i]);
			fhFinalReins.setCflag(fhFinalReinsCFlag[i]);
			fhFinalReins.setWithholdflag(fhFinalReinsWithHoldFlag[i]);

			fhFinalReinsList.add(fhFinalReins);
		}
		return fhFinalReinsList;
	}
}
