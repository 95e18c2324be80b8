/*
 * Turns a collection of risk DTOs into HTML option markup and stores the result as the request
 * attribute resultOfRisk. Each option's value is the risk code and its label is the Chinese risk
 * name.
 */
package com.sylarix.reins.function.insutil.ui.control.viewhelper;

import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>Title: Reins</p>
 * <p>Description: The ViewHelper class that puts the risk options into the request</p>
 */

public class PrpDriskViewHelper {
	
	 /**
     * @param request the HttpServletRequst
     */
    public void prpDriskToRequest(HttpServletRequest request, Collection prpDriskList) {
    	
        Iterator itPrpDrisk;
        String resultOfRisk = "";
        PrpDriskDto prpDriskDto = null;
        // The collection must be non-null and must hold only PrpDriskDto objects. Any other
        // element makes the cast in the loop throw ClassCastException.
        itPrpDrisk = prpDriskList.iterator();

        while(itPrpDrisk.hasNext()){
            prpDriskDto = (PrpDriskDto)itPrpDrisk.next();
            // Each new option is put in front of the text built so far, so options appear in
            // reverse iteration order. For risks A then B, the text is B's option followed by A's.
            resultOfRisk = "<option value=" + prpDriskDto.getRiskCode() + ">" + prpDriskDto.getRiskCName() +
                "</option>\n" + resultOfRisk;
        }
        // The blank option is added after the loop, so it is always first. An empty collection
        // still yields this one empty choice.
        resultOfRisk = "<option value=></option>\n" + resultOfRisk;
        request.setAttribute("resultOfRisk", resultOfRisk);
    }
}
