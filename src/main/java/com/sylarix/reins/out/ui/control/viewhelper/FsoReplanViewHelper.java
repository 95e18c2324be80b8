/*
 * Places the given plan list and summary object on the request unchanged, under the attribute
 * names the page reads.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.utility.dto.custom.AbstractDto;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

/**
 * @describing ViewHelper
 * 
 */
public class FsoReplanViewHelper {

	public void fsoReplanDtoListToRequest(HttpServletRequest request,
			Collection fsoReplanDtoList, AbstractDto abstractDto) {
		request.setAttribute("fsoReplanForm", fsoReplanDtoList);
		request.setAttribute("abstractForm", abstractDto);
	}

}
