/*
 * Builds FhExItemKindDto rows from parallel form arrays, giving each a section, risk code, item
 * kind, description and flag, with the treaty number chosen by actionType.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FhExItemKindDto;
import com.sylarix.sysframework.common.util.ParamUtils;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class FhExItemKindViewHelper {
	public Collection getFhExItemKindList(HttpServletRequest httpServletRequest) throws java.lang.Exception {
		ParamUtils util = new ParamUtils(httpServletRequest);
		String actionType = httpServletRequest.getParameter("actionType");
		String fhTreatyTreatyNo = util.getParameter("fhTreatyTreatyNo");
		String[] fhExItemKindTreatyNo = util.getParameterValues("fhExItemKindTreatyNo");
		String[] fhExItemKindSectionNo = util.getParameterValues("fhExItemKindSectionNo");
		String[] fhExItemKindRiskCode = util.getParameterValues("fhExItemKindRiskCode");
		String[] fhExItemKindItemKind = util.getParameterValues("fhExItemKindItemKind");
		String[] fhExItemKindItemKindDesc = util.getParameterValues("fhExItemKindItemKindDesc");
		String[] fhExItemKindFlag = util.getParameterValues("fhExItemKindFlag");

		// The length of fhExItemKindTreatyNo sets the row count, and index 0 is never read. The
		// other five arrays are indexed by the same i and must be at least as long.
		int count = fhExItemKindTreatyNo.length;
		Collection fhExItemKindList = new ArrayList();
		for (int i = 1; i < count; i++) {
			FhExItemKindDto fhExItemKind = new FhExItemKindDto();
			// On insert every row takes the single fhTreatyTreatyNo value, while any other action
			// keeps each row's own submitted treaty number. actionType must be present, because a
			// missing one makes equals throw NullPointerException.
			if (actionType.equals("insert"))
				fhExItemKind.setTreatyNo(fhTreatyTreatyNo);
			else
				fhExItemKind.setTreatyNo(fhExItemKindTreatyNo[i]);
			fhExItemKind.setSectionNo(fhExItemKindSectionNo[i]);
			fhExItemKind.setRiskCode(fhExItemKindRiskCode[i]);
			fhExItemKind.setItemKind(fhExItemKindItemKind[i]);
			fhExItemKind.setItemKindDesc(fhExItemKindItemKindDesc[i]);
			fhExItemKind.setFlag(fhExItemKindFlag[i]);
			fhExItemKindList.add(fhExItemKind);
		}
		return fhExItemKindList;
	}
}
