/*
 * Puts a treaty result collection on the request for the list page. The two-argument form uses
 * fhTreatyListForm; the three-argument form uses fhTreatyList and also stores the paging data as
 * abstractForm.
 */
package com.sylarix.reins.legal.ui.control.viewhelper;

import com.sylarix.reins.utility.dto.custom.AbstractDto;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class FhTreatyViewHelper {
    /**
     * 将DtoList转入request中，方便页面上取对象
     * @param request
     * @param fhTreatyDtoList
     */
    public void fhTreatyDtoListToRequest(HttpServletRequest request,
                                    Collection fhTreatyDtoList)
    {
        request.setAttribute("fhTreatyListForm", fhTreatyDtoList);
    }

    /**
     * This is the form UITreatyFacade calls.
     */
    public void fhTreatyDtoListToRequest(HttpServletRequest request,
                                    Collection fhTreatyDtoList,
                                    AbstractDto abstractDto)
    {
        request.setAttribute("fhTreatyList", fhTreatyDtoList);
        request.setAttribute("abstractForm", abstractDto);
    }
}
