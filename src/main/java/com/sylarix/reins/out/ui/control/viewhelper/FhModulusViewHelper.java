/*
 * Builds one FhModulusDto from the coefficient-setting fields of a single request, copying each
 * fhModulus* parameter into the matching DTO property. No checks are made on any field.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FhModulusDto;
import com.sylarix.sysframework.common.util.ParamUtils;

import javax.servlet.http.HttpServletRequest;

public class FhModulusViewHelper {
    /**
     * 描述：取得系数设置的Dto
     */
    public FhModulusDto getFhModulusDto(HttpServletRequest request)throws Exception{
    	ParamUtils param = new ParamUtils(request);
    	
    	String uwYear=param.getParameter("fhModulusUwYear");
    	String classCode=param.getParameter("fhModulusClassCode");
    	String className=param.getParameter("fhModulusClassName");
    	String riskCode=param.getParameter("fhModulusRiskCode");
    	String riskName=param.getParameter("fhModulusRiskName");
    	String riskClass=param.getParameter("fhModulusRiskClass");
    	String riskClassDesc=param.getParameter("fhModulusRiskClassDesc");
    	String itemCode=param.getParameter("fhModulusItemCode");
    	String itemName=param.getParameter("fhModulusItemName");
    	// The modulus is the only numeric field and is read through getDoubleParameter with 0.0 as
    	// its second argument; every other field stays a String.
    	double modulus=param.getDoubleParameter("fhModulusModulus", 0.0);
    	String modulusFlag=param.getParameter("fhModulusModulusFlag");
    	String flag=param.getParameter("fhModulusFlag");
   	
    	FhModulusDto fhModulusDto= new FhModulusDto();
    	fhModulusDto.setUwYear(uwYear);
    	fhModulusDto.setClassCode(classCode);
    	fhModulusDto.setClassName(className);
    	fhModulusDto.setRiskCode(riskCode);
    	fhModulusDto.setRiskName(riskName);
    	fhModulusDto.setRiskClass(riskClass);
    	fhModulusDto.setRiskClassDesc(riskClassDesc);
    	fhModulusDto.setItemCode(itemCode);
    	fhModulusDto.setItemName(itemName);
    	fhModulusDto.setModulus(modulus);
    	fhModulusDto.setModulusFlag(modulusFlag);
    	fhModulusDto.setFlag(flag);
    	
        // A new DTO is built on each call and the helper keeps no state, so the caller owns the
        // returned object.
        return fhModulusDto;
    }
}
