/*
 * Copies the two parts of a treaty list print DTO into request attributes for a print page. Both
 * methods put the treaty under fhTreatyForm, with the B list under accTtyBList and the R list
 * under accTtyRList.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.custom.AccTtyBListPrintDto;
import com.sylarix.reins.out.dto.custom.AccTtyRListPrintDto;

import javax.servlet.http.HttpServletRequest;

public class AccTtyListPrintViewHelper {

	/**
	 * 描述：合同B清单
	 * @param httpServletRequest
	 * @param accTtyBListPrintDto
	 * @throws Exception
	 */
	public void accTtyBListToRequest(HttpServletRequest httpServletRequest,
			AccTtyBListPrintDto accTtyBListPrintDto) throws Exception {
		// The print DTO must not be null, since its getters are called directly.
		httpServletRequest.setAttribute("fhTreatyForm", accTtyBListPrintDto.getFhTreatyDto());
		httpServletRequest.setAttribute("accTtyBList", accTtyBListPrintDto.getAccTtyBList());
	}
	
	/**
	 * 描述：合同R清单
	 * @param httpServletRequest
	 * @param accTtyRListPrintDto
	 * @throws Exception
	 */
	public void accTtyRListToRequest(HttpServletRequest httpServletRequest,
			AccTtyRListPrintDto accTtyRListPrintDto) throws Exception {
		httpServletRequest.setAttribute("fhTreatyForm", accTtyRListPrintDto.getFhTreatyDto());
		httpServletRequest.setAttribute("accTtyRList", accTtyRListPrintDto.getAccTtyRList());
	}
}
