/*
 * Puts a treaty and its reendorsement print rows into the request for a print page, after stamping
 * the treaty's madeBy with the session's userEName attribute.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.custom.AccTtyReendorPrintDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 事故准备金转入转出灵活保费批单
 */
public class AccTtyReendorPrintViewHelper {

	/**
	 * 描述：创建重大事故准备金转入转出灵活保费批单列表页
	 * 
	 * @param httpServletRequest
	 */
	public void accTtyReendorDtoToRequest(HttpServletRequest httpServletRequest,AccTtyReendorPrintDto accTtyReendorPrintDto)
															throws Exception {
		HttpSession httpSession = httpServletRequest.getSession();
		FhTreatyDto fhTreatyDto =accTtyReendorPrintDto.getFhTreatyDto();
		// The treaty DTO is changed in place; getSession creates a session if none exists, and
		// madeBy becomes null when the attribute is missing.
		fhTreatyDto.setMadeBy((String)httpSession.getAttribute("userEName"));
		
		httpServletRequest.setAttribute("fhTreatyForm",fhTreatyDto);
		httpServletRequest.setAttribute("accTtyReendorList",accTtyReendorPrintDto.getAccTtyReendorDtoList());
	}

}
