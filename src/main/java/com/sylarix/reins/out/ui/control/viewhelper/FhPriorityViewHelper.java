/*
 * Reads the treaty priority form of one request into a new FhPriorityDto: underwriting year,
 * treaty number and name, flag, and an integer priority number.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FhPriorityDto;
import com.sylarix.sysframework.common.util.ParamUtils;

import javax.servlet.http.HttpServletRequest;

public class FhPriorityViewHelper {
	  /**
     * 描述：取得合同优先权的Dto
     */
    public FhPriorityDto getFhPriorityDto(HttpServletRequest request)throws Exception{
    	ParamUtils param = new ParamUtils(request);
    	
    	String uwYear=param.getParameter("fhPriorityUwYear");
    	String treatyNo=param.getParameter("fhPriorityTreatyNo");
    	String treatyName=param.getParameter("fhPriorityTreatyName");
    	// The priority number is the only field read as an int, through getIntParameter with 0 as
    	// its second argument.
    	int priorityNo=param.getIntParameter("fhPriorityPriorityNo", 0);
    	String flag=param.getParameter("fhPriorityFlag");
    	
    	
    	FhPriorityDto fhPriorityDto = new FhPriorityDto();
    	fhPriorityDto.setTreatyNo(treatyNo);
    	fhPriorityDto.setTreatyName(treatyName);
    	fhPriorityDto.setUwYear(uwYear);
    	fhPriorityDto.setPriorityNo(priorityNo);
    	fhPriorityDto.setFlag(flag);
    	
        return fhPriorityDto;
    }


}
