/*
 * Builds one retention-setting FhRetenDto from a single request. It copies the fhReten* fields,
 * turns the start and end date text into DateTime values, and then overrides the business and flag
 * properties with fixed codes.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.ParamUtils;

import javax.servlet.http.HttpServletRequest;

public class FhRetenViewHelper {
	  /**
     * 描述：取得自留额设置的Dto
     */
    public FhRetenDto getFhRetenDto(HttpServletRequest request)throws Exception{
    	ParamUtils param = new ParamUtils(request);
    
    	String uwYear=param.getParameter("fhRetenUwYear");
    	String riskCode=param.getParameter("fhRetenRiskCode");
    	String riskLevel=param.getParameter("fhRetenRiskLevel");
    	String riskLevelDesc=param.getParameter("fhRetenRiskLevelDesc");
    	String riskClass=param.getParameter("fhRetenRiskClass");
    	String riskClassDesc=param.getParameter("fhRetenRiskClassDesc");
    	String grade=param.getParameter("fhRetenGrade");
    	String currency=param.getParameter("fhRetenCurrency");
    	double retentionValue=param.getDoubleParameter("fhRetenRetentionValue", 0.0);
    	// Both dates are built by the DateTime constructor from the raw parameter text, with the
    	// same second argument, 13.
    	DateTime startDate=new DateTime(param.getParameter("fhRetenStartDate"),13);
    	DateTime endDate=new DateTime(param.getParameter("fhRetenEndDate"),13);
    	String remarks=param.getParameter("fhRetenRemarks");
    	String retenFlag=param.getParameter("fhRetenRetenFlag");
    	String flag=param.getParameter("fhRetenFlag");
    	double retentionRate=param.getDoubleParameter("fhRetenRetentionRate", 0.0);
    	String businessType=param.getParameter("fhRetenBusinessType");
    	
    	FhRetenDto fhRetenDto= new FhRetenDto();
    	fhRetenDto.setUwYear(uwYear);
    	fhRetenDto.setRiskCode(riskCode);
    	fhRetenDto.setRiskLevel(riskLevel);
    	fhRetenDto.setRiskLevelDesc(riskLevelDesc);
    	fhRetenDto.setRiskClass(riskClass);
    	fhRetenDto.setRiskClassDesc(riskClassDesc);
    	fhRetenDto.setGrade(grade);
    	fhRetenDto.setCurrency(currency);
    	fhRetenDto.setRetentionValue(retentionValue);
    	fhRetenDto.setStartDate(startDate);
    	fhRetenDto.setEndDate(endDate);
    	fhRetenDto.setRemarks(remarks);
    	fhRetenDto.setRetenFlag(retenFlag);
    	// The posted flag is set here but replaced after the next setters, so the form value never
    	// reaches the returned DTO.
    	fhRetenDto.setFlag(flag);
    	fhRetenDto.setRetentionRate(retentionRate);
    	fhRetenDto.setBusinessType(businessType);
    	// Business is always "00", whatever the request holds.
    	fhRetenDto.setBusiness("00");
    	fhRetenDto.setFlag("0");
    	// The flag ends as "11" only when riskClass is "100" and riskLevel is "27"; otherwise it
    	// stays "0", so class "100" with level "28" gives "0". Calling equals on the constant
    	// keeps a missing parameter from throwing.
    	if("100".equals(riskClass)&&"27".equals(riskLevel)){
    		fhRetenDto.setFlag("11");
    	}
    	
        return fhRetenDto;
    }
}
