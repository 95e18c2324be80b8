/*
 * Moves the no-init screen's data between the HTTP request and a NoInitDto. noInitDtoToRequest
 * publishes a DTO's company list, class list and a year string as request attributes for the page.
 * getInitInfo builds a fresh DTO from the submitted parameters. The two methods are independent,
 * and neither keeps state between calls.
 */
package com.sylarix.reins.utility.ui.control.viewhelper;

import com.sylarix.reins.function.insutil.dto.domain.PrpDclassDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.utility.dto.custom.NoInitDto;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class NoInitViewHelper {

	public NoInitViewHelper() {
	}

	public void noInitDtoToRequest(HttpServletRequest request,
			NoInitDto noInitFrom) {
		@SuppressWarnings("unused")
		DateTime dt = new DateTime();
		// uwYear is the first four characters of the current DateTime's string form, not a year
		// taken from noInitFrom.
		request.setAttribute("uwYear", DateTime.current().toString().substring(
				0, 4));
		request.setAttribute("prpDcompanyList", noInitFrom
				.getPrpDcompanyDtoList());
		request.setAttribute("prpDclassList", noInitFrom.getPrpDclassDtoList());
	}

	public NoInitDto getInitInfo(HttpServletRequest request) {
		// Both comCode and classCode must be present, because getParameterValues returns null for
		// an absent name and the loops below read length.
		String comCode[] = request.getParameterValues("comCode");

		String classCode[] = request.getParameterValues("classCode");
		NoInitDto noinitdto = new NoInitDto();

		PrpDcompanyDto prpDcompanyDto = null;
		PrpDclassDto prpdClassDto = null;

		Collection prpDcompanyDtoList = new ArrayList();
		Collection prpDclassDtoList = new ArrayList();

		// The index starts at 1, so the first submitted value gets no DTO. For example, codes
		// {"A","B","C"} yield DTOs for B and C only, and a single value yields an empty list.
		for (int i = 1; i < comCode.length; i++) {
			prpDcompanyDto = new PrpDcompanyDto();

			prpDcompanyDto.setComCode(comCode[i]);

			prpDcompanyDtoList.add(prpDcompanyDto);
		}

		for (int i = 1; i < classCode.length; i++) {
			prpdClassDto = new PrpDclassDto();

			prpdClassDto.setClassCode(classCode[i]);

			prpDclassDtoList.add(prpdClassDto);
		}
		noinitdto.setUwYear(request.getParameter("uwYear"));
		noinitdto.setOptType(request.getParameter("optType"));
		noinitdto.setPrpDcompanyDtoList(prpDcompanyDtoList);
		noinitdto.setPrpDclassDtoList(prpDclassDtoList);

		return noinitdto;
	}
}
