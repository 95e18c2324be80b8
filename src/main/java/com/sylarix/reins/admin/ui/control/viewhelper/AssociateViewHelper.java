/*
 * Copies the results of an associate lookup onto a servlet request for the view to read. It takes
 * three single policy DTOs and ten collections from the AssociateDto and stores each one as a
 * request attribute. Each attribute key is the getter name without "get", with its first letter
 * lowercased. Nothing is transformed or checked, so whatever the DTO returns, null included, is
 * what the request carries.
 */
package com.sylarix.reins.admin.ui.control.viewhelper;

import com.sylarix.reins.admin.dto.custom.AssociateDto;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

/**
 * 外部接口关联查询页面Helper
 */
public class AssociateViewHelper {

	/**
	 * Callers that read these attributes depend on the exact key strings below, so renaming a key
	 * must be matched on the reading side.
	 */
	public void associateDtoToRequest(HttpServletRequest request, AssociateDto associateDto)
        throws Exception {
		FcoPolicyDto fcoPolicyDto = new FcoPolicyDto();
		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
		FciRepolicyDto fciRepolicyDto = new FciRepolicyDto();
		Collection fpoEndorDtoList = null;
		Collection floPayDtoList = null;
		Collection fpoReendorDtoList = null;
		Collection floRepayDtoList = null;
		Collection fpiReendorDtoList = null;
		Collection fliRepayDtoList = null;
		Collection prpLdangerUnitList = null;
		Collection prpPdangerUnitList = null;
		Collection prpCdangerUnitList = null;
		Collection prpCdangerMainList = null;

		// The placeholder objects created above are replaced here by the DTO's own values, so an
		// unset field in associateDto yields null rather than an empty DTO.
		fcoPolicyDto = associateDto.getFcoPolicyDto();
		fcoRepolicyDto = associateDto.getFcoRepolicyDto();
		fciRepolicyDto = associateDto.getFciRepolicyDto();
		fpoEndorDtoList = associateDto.getFpoEndorDtoList();
		floPayDtoList = associateDto.getFloPayDtoList();
		fpoReendorDtoList = associateDto.getFpoReendorDtoList();
		floRepayDtoList = associateDto.getFloRepayDtoList();
		fpiReendorDtoList = associateDto.getFpiReendorDtoList();
		fliRepayDtoList = associateDto.getFliRepayDtoList();
		prpLdangerUnitList = associateDto.getPrpLdangerUnitList();
		prpPdangerUnitList = associateDto.getPrpPdangerUnitList();
		prpCdangerUnitList = associateDto.getPrpCdangerUnitList();
		prpCdangerMainList = associateDto.getPrpCdangerMainList();

		// Under the servlet API, setAttribute replaces any earlier value under the same key, and a
		// null value behaves like removeAttribute, so the call order does not matter.
		request.setAttribute("fcoPolicyDto", fcoPolicyDto);
		request.setAttribute("fcoRepolicyDto", fcoRepolicyDto);
		request.setAttribute("floPayDtoList", floPayDtoList);
		request.setAttribute("fpoEndorDtoList", fpoEndorDtoList);
		request.setAttribute("fpoReendorDtoList", fpoReendorDtoList);
		request.setAttribute("floRepayDtoList", floRepayDtoList);
		request.setAttribute("fciRepolicyDto", fciRepolicyDto);
		request.setAttribute("fpiReendorDtoList", fpiReendorDtoList);
		request.setAttribute("fliRepayDtoList", fliRepayDtoList);
		request.setAttribute("prpLdangerUnitList", prpLdangerUnitList);
		request.setAttribute("prpPdangerUnitList", prpPdangerUnitList);
		request.setAttribute("prpCdangerUnitList", prpCdangerUnitList);
		request.setAttribute("prpCdangerMainList", prpCdangerMainList);

	}
}
