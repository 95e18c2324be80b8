/*
 * Puts a treaty and its outstanding-loss print rows into the request for a print page, after
 * setting the treaty's madeBy from the session attribute userName.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.custom.AccTtyRepayOSLossPrintDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 分出合同帐簿管理
 */
public class AccTtyRepayOSLossPrintViewHelper {

	/**
	 * 描述：创建未决赔款给分保公司列表页
	 * 
	 * @param httpServletRequest
	 */
	public void accTtyRepayOSLossDtoToRequest(HttpServletRequest httpServletRequest,AccTtyRepayOSLossPrintDto accTtyRepayOSLossPrintDto)throws Exception {
		HttpSession httpSession = httpServletRequest.getSession();
		FhTreatyDto fhTreatyDto =accTtyRepayOSLossPrintDto.getFhTreatyDto();
		// getSession creates a session when none exists, so the lookup always has a session to
		// read; madeBy is null if the attribute is absent.
		fhTreatyDto.setMadeBy((String)httpSession.getAttribute("userName"));
		httpServletRequest.setAttribute("fhTreatyForm",fhTreatyDto);
		httpServletRequest.setAttribute("accTtyRepayOSLossList",accTtyRepayOSLossPrintDto.getAccTtyRepayOSLossDtoList());
	}

}
