/*
 * Publishes a policy list and an AbstractDto to the page, unchanged, as "verifyRepolicyList" and
 * "abstractForm".
 */
package com.sylarix.reins.in.ui.control.viewhelper;

import com.sylarix.reins.utility.dto.custom.AbstractDto;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class VerifyRepolicyViewHelper {
	public void fciRepolicyListToRequest(HttpServletRequest request, Collection fciRepolicyList,
			AbstractDto abstractDto) throws Exception {

		request.setAttribute("abstractForm", abstractDto);

		request.setAttribute("verifyRepolicyList", fciRepolicyList);
	}
}
