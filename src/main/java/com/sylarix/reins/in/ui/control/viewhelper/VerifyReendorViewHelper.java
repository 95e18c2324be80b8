/*
 * Publishes an endorsement list and an AbstractDto to the page, unchanged, as the request
 * attributes "verifyReendorList" and "abstractForm".
 */
package com.sylarix.reins.in.ui.control.viewhelper;

import com.sylarix.reins.utility.dto.custom.AbstractDto;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class VerifyReendorViewHelper {
   public void fpiReendorListToRequest(HttpServletRequest request, Collection fpiReendorList, AbstractDto abstractDto)
                throws Exception {
        request.setAttribute("verifyReendorList", fpiReendorList);
        request.setAttribute("abstractForm", abstractDto);

    }
}
