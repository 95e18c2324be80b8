/*
 * Prepares a list of code records for display. It rewrites each record's validity flag and places
 * the list on the request under an attribute name chosen by codeType. Six code types are
 * recognised, each with its own DTO class and attribute name. The records are changed in place, so
 * the caller's collection is the one exposed. The paging data in abstractDto is always stored as
 * abstractForm, even when codeType matches none of the known values.
 */
package com.sylarix.reins.utility.ui.control.viewhelper;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDclassDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDexchDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDshipDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class CodeViewHelper
{
    /**
     * codeType must match one of the six literal names exactly, because each is compared with
     * equals and case matters, and a null codeType throws. The names all differ, so at most one
     * block runs. Every element of codeDtoList must be of that block's DTO class, or the cast
     * throws ClassCastException.
     */
    public void codeListToRequest(HttpServletRequest httpServletRequest, Collection codeDtoList,
            AbstractDto abstractDto, String codeType)
    {
        String validstatus = "";

        // Each block walks the whole list before exposing it, so the page only sees Y or N, never
        // the stored status code.
        if (codeType.equals("ClassCode"))
        {
            PrpDclassDto PrpDclassDto = null;
            Iterator it = codeDtoList.iterator();

            while (it.hasNext())
            {
                PrpDclassDto = (PrpDclassDto) it.next();
                validstatus = PrpDclassDto.getValidStatus();

                // Only the stored value "1" becomes Y; every other value, such as "0" or an empty
                // string, becomes N. A null status throws, because equals is called on it. The
                // rewrite is not idempotent: passing the same list through twice turns "1" into Y
                // and then Y into N.
                if (validstatus.equals("1"))
                {
                    PrpDclassDto.setValidStatus("Y");
                }
                else
                {
                    PrpDclassDto.setValidStatus("N");
                }
            }
            httpServletRequest.setAttribute("prpDclassListForm", codeDtoList);
        }

        // The risk, company, ship, exchange and user blocks repeat the class-code mapping, each
        // with its own DTO cast and attribute name.
        if (codeType.equals("RiskCode"))
        {
            PrpDriskDto PrpDriskDto = null;
            Iterator it = codeDtoList.iterator();

            while (it.hasNext())
            {
                PrpDriskDto = (PrpDriskDto) it.next();
                validstatus = PrpDriskDto.getValidStatus();

                if (validstatus.equals("1"))
                {
                    PrpDriskDto.setValidStatus("Y");
                }
                else
                {
                    PrpDriskDto.setValidStatus("N");
                }
            }
            httpServletRequest.setAttribute("prpDriskListForm", codeDtoList);
        }

        if (codeType.equals("ComCode"))
        {
            PrpDcompanyDto PrpDcompanyDto = null;
            Iterator it = codeDtoList.iterator();

            while (it.hasNext())
            {
                PrpDcompanyDto = (PrpDcompanyDto) it.next();
                validstatus = PrpDcompanyDto.getValidStatus();

                if (validstatus.equals("1"))
                {
                    PrpDcompanyDto.setValidStatus("Y");
                }
                else
                {
                    PrpDcompanyDto.setValidStatus("N");
                }
            }
            httpServletRequest.setAttribute("prpDcompanyListForm", codeDtoList);
        }

        if (codeType.equals("Convey"))
        {
            PrpDshipDto PrpDshipDto = null;
            Iterator it = codeDtoList.iterator();

            while (it.hasNext())
            {
                PrpDshipDto = (PrpDshipDto) it.next();
                validstatus = PrpDshipDto.getValidStatus();

                if (validstatus.equals("1"))
                {
                    PrpDshipDto.setValidStatus("Y");
                }
                else
                {
                    PrpDshipDto.setValidStatus("N");
                }
            }
            httpServletRequest.setAttribute("prpDshipListForm", codeDtoList);
        }

        if (codeType.equals("Exch"))
        {
            PrpDexchDto PrpDexchDto = null;
            Iterator it = codeDtoList.iterator();

            while (it.hasNext())
            {
                PrpDexchDto = (PrpDexchDto) it.next();
                validstatus = PrpDexchDto.getValidStatus();

                if (validstatus.equals("1"))
                {
                    PrpDexchDto.setValidStatus("Y");
                }
                else
                {
                    PrpDexchDto.setValidStatus("N");
                }
            }
            httpServletRequest.setAttribute("prpDexchListForm", codeDtoList);
        }

        // UserCode records use the platform user DTO rather than one from the insutil package, but
        // they get the same Y/N mapping.
        if (codeType.equals("UserCode"))
        {
            PrpDuserDto PrpDuserDto = null;
            Iterator it = codeDtoList.iterator();

            while (it.hasNext())
            {
                PrpDuserDto = (PrpDuserDto) it.next();
                validstatus = PrpDuserDto.getValidStatus();

                if (validstatus.equals("1"))
                {
                    PrpDuserDto.setValidStatus("Y");
                }
                else
                {
                    PrpDuserDto.setValidStatus("N");
                }
            }
            httpServletRequest.setAttribute("prpDuserListForm", codeDtoList);
        }

        // abstractForm is set on every call, so the paging area renders even for an unrecognised
        // codeType, which leaves no list attribute set.
        httpServletRequest.setAttribute("abstractForm", abstractDto);
    }
}
