/*
 * Copies eight taxpayer form fields from the request into a new PrpdreinstaxpatinfoDto with no
 * conversion or checks, so any missing parameter becomes null on the DTO.
 */
package com.sylarix.reins.utility.ui.control.viewhelper;

import com.sylarix.reins.utility.dto.domain.PrpdreinstaxpatinfoDto;

import javax.servlet.http.HttpServletRequest;

public class PrpDReinsTaxPatInfoViewHelper {
	public PrpdreinstaxpatinfoDto getTaxPayerInfoDto(HttpServletRequest request ) {
		String taxPayerCode             = request.getParameter("taxPayerCode");
		// This parameter name is all lowercase, unlike the others, and request parameter names are
		// case-sensitive, so the form field must be named exactly "taxpayertype".
		String taxPayerType             = request.getParameter("taxpayertype");
		String taxPayerName             = request.getParameter("taxPayerName");
		String taxPayerNumber           = request.getParameter("taxPayerNumber");
		String address                  = request.getParameter("address");
		String phoneNo                  = request.getParameter("phoneNo");
		String accountBank              = request.getParameter("accountBank");
		String accountNo                = request.getParameter("accountNo");
		PrpdreinstaxpatinfoDto prpdreinstaxpatInfo = new PrpdreinstaxpatinfoDto();
		prpdreinstaxpatInfo.setTaxpayercode(taxPayerCode);
		prpdreinstaxpatInfo.setTaxpayertype(taxPayerType);
		prpdreinstaxpatInfo.setTaxpayername(taxPayerName);
		prpdreinstaxpatInfo.setTaxpayernumber(taxPayerNumber);
		prpdreinstaxpatInfo.setAddress(address);
		prpdreinstaxpatInfo.setPhoneno(phoneNo);
		prpdreinstaxpatInfo.setAccountbank(accountBank);
		prpdreinstaxpatInfo.setAccountno(accountNo);
		// Returns a fresh object on every call; nothing is stored on the request or the session.
		return prpdreinstaxpatInfo;
	}
}
