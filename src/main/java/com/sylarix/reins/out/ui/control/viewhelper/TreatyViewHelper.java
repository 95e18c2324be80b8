/*
 * Prepares treaty data for a page via the HTTP session and request. initTreaty fills the treaty
 * DTO inside a TreatyDto with the request's type code, a label for that code, the operation type
 * and a current-year period. It then stores the TreatyDto in the session under treatyDto.
 * treatyDtoToRequest reads that attribute back, recomputes the label and exposes the DTO and its
 * lists as request attributes. Both methods repeat the same code-to-label mapping, so a change to
 * one should be made in both.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.custom.TreatyDto;
import com.sylarix.reins.out.dto.domain.FhRiskDto;
import com.sylarix.reins.out.dto.domain.FhStatiTypeDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class TreatyViewHelper {

	public void treatyDtoToRequest(HttpServletRequest request) {
		FhTreatyDto fhTreatyDto = null;
		TreatyDto treatyDto = null;
		HttpSession session = request.getSession();
		String treatyType = "";
		// The session must already hold a TreatyDto under treatyDto, as initTreaty stores it, or
		// the next line fails on null.
		treatyDto = (TreatyDto) session.getAttribute("treatyDto");
		fhTreatyDto = treatyDto.getFhTreatyDto();
		treatyType = fhTreatyDto.getTreatyType();
		// The type code must be non-null because equals is called on it, and any code not matched
		// here, including an empty one, gets the default label.
		if (treatyType.equals("21")) {
			fhTreatyDto.setTreatyTypeName("溢额合同(按线数)");
		} else if (treatyType.equals("22")) {
			fhTreatyDto.setTreatyTypeName("溢额合同(固定限额)");
		} else if ("41".equals(treatyType)) {
			fhTreatyDto.setTreatyTypeName("预约合同（同限额）");
		} else if ("42".equals(treatyType)) {
			fhTreatyDto.setTreatyTypeName("预约合同（不同限额）");
		} else if ("51".equals(treatyType)) {
			fhTreatyDto.setTreatyTypeName("超赔合同");
		} else {
			fhTreatyDto.setTreatyTypeName("成数合同");
		}
		treatyDto.setFhTreatyDto(fhTreatyDto);
		session.setAttribute("treatyDto", treatyDto);
		request.setAttribute("fhTreatyForm", fhTreatyDto);
		request.setAttribute("fhRiskList", treatyDto.getFhRiskDtoList());
		request.setAttribute("fhStatiTypeList", treatyDto.getFhStatiTypeDtoList());
		request.setAttribute("fhReinsList", treatyDto.getFhReinsDtoList());
		request.setAttribute("fhComInterList", treatyDto.getFhCompanyDtoList());
	}

	public void initTreaty(HttpServletRequest request, TreatyDto treatyDto) {
		FhTreatyDto fhTreatyDto = null;
		FhRiskDto fhRiskDto = null;
		FhStatiTypeDto fhStatiTypeDto = null;
		fhTreatyDto = treatyDto.getFhTreatyDto();
		HttpSession session = request.getSession();
		String treatyType = request.getParameter("treatyType");
		DateTime dateTime = new DateTime();
		DateTime today = DateTime.current();
		fhTreatyDto.setTreatyType(treatyType);
		if (treatyType.equals("21")) {
			treatyType = "溢额合同(按线数)";
		} else if (treatyType.equals("22")) {
			treatyType = "溢额合同(固定限额)";
		} else if ("41".equals(treatyType)) {
			treatyType = "预约合同（同限额）";
		} else if ("42".equals(treatyType)) {
			treatyType = "预约合同（不同限额）";
		} else if ("51".equals(treatyType)) {
			treatyType = "超赔合同";
		} else {
			treatyType = "成数合同";
		}
		fhTreatyDto.setTreatyTypeName(treatyType);
		fhTreatyDto.setOptType(request.getParameter("optType"));
		// The first four characters of the current date's string form the year, and the period
		// runs from that year's first day to its last.
		fhTreatyDto.setUwYear(today.toString().substring(0, 4));
		fhTreatyDto.setStartDate(new DateTime(today.toString()
				.substring(0, 4)
				+ "-01-01", 13));
		fhTreatyDto.setEndDate(new DateTime(today.toString().substring(0, 4)
				+ "-12-31", 13));
		Iterator iterator = null;
		if (treatyDto.getFhCompanyDtoList() != null) {
			iterator = treatyDto.getFhCompanyDtoList().iterator();
		}
		treatyDto.setFhTreatyDto(fhTreatyDto);
		session.setAttribute("treatyDto", treatyDto);
		request.setAttribute("fhTreatyForm", fhTreatyDto);
		request.setAttribute("fhComInterList", treatyDto.getFhCompanyDtoList());
	}
}
