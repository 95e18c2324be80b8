/*
 * Prepares the treaty print page. It stamps the treaty DTO held by the print DTO with the
 * session's userName as its maker. It then publishes two pay-info collections, that treaty DTO and
 * the print DTO as request attributes.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.custom.AccTtyRepolicyPrintDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class AccTtyRepolicyPrintViewHelper {

	public void accTtyRepolicyDtoToRequest(HttpServletRequest request,
			AccTtyRepolicyPrintDto accTtyRepolicyPrintDto,
			Collection newColInfo, Collection EQColInfo) throws Exception {
		HttpSession session = request.getSession();	
		FhTreatyDto fhTreatyDto = accTtyRepolicyPrintDto.getFhTreatyDto();
		// The print DTO must hold a non-null FhTreatyDto. A session without userName sets madeBy
		// to null. fhTreatyForm and accTtyRepolicyPrintDto expose the same treaty object, so both
		// carry this value.
		fhTreatyDto.setMadeBy((String)session.getAttribute("userName"));
		request.setAttribute("payInfo", newColInfo);
		request.setAttribute("EQPayInfo", EQColInfo);
		request.setAttribute("fhTreatyForm",fhTreatyDto);
		request.setAttribute("accTtyRepolicyPrintDto", accTtyRepolicyPrintDto);
	}
}
