/*
 * Reads the risk-class retention fields of one request into a new FhRiskClassRetenDto. It uses the
 * same fhReten* parameter names as the retention setting form but takes only the year, risk code,
 * risk class and its description, currency and retention value.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FhRiskClassRetenDto;
import com.sylarix.sysframework.common.util.ParamUtils;

import javax.servlet.http.HttpServletRequest;

public class FhRiskClassRetenViewHelper {
    /**
     * 描述：取得险类自留额的Dto
     */
    public FhRiskClassRetenDto getRiskClassRetenDto(HttpServletRequest request)throws Exception{
    	ParamUtils param = new ParamUtils(request);
    
    	String uwYear=param.getParameter("fhRetenUwYear");
    	String riskCode=param.getParameter("fhRetenRiskCode");
    	String riskClass=param.getParameter("fhRetenRiskClass");
    	String riskClassDesc=param.getParameter("fhRetenRiskClassDesc");
    	String currency=param.getParameter("fhRetenCurrency");
    	// The retention value is the only numeric field, read through getDoubleParameter with 0.0
    	// as its second argument.
    	double retentionValue=param.getDoubleParameter("fhRetenRetentionValue", 0.0);
    	
    	FhRiskClassRetenDto fhRiskClassRetenDto= new FhRiskClassRetenDto();
    	fhRiskClassRetenDto.setUwYear(uwYear);
    	fhRiskClassRetenDto.setRiskCode(riskCode);
    	fhRiskClassRetenDto.setRiskClass(riskClass);
    	fhRiskClassRetenDto.setRiskClassDesc(riskClassDesc);
    	fhRiskClassRetenDto.setCurrency(currency);
    	fhRiskClassRetenDto.setRetentionValue(retentionValue);
    	return fhRiskClassRetenDto;
    }
}
