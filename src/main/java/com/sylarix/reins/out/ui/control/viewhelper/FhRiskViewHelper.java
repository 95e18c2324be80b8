/*
 * Builds one FhRiskDto per submitted risk row by reading parallel request arrays through
 * ParamUtils, and returns them as a list. Every DTO takes its treaty number from the single header
 * parameter. Section, risk, company and business type come from the same array index. When the
 * treaty type is "21", each row's coinsurance and acceptance flags are copied from a section row,
 * and those flag arrays are indexed the same way as fhSectionSectionNo.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FhRiskDto;
import com.sylarix.sysframework.common.util.ParamUtils;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class FhRiskViewHelper {
    
    /**
	 * 从request中取出分保合约及承保危险单元信息
	 * @return Collection：分保合约及承保危险单元信息列表对象
	 */
    public Collection getFhRiskList(HttpServletRequest request) throws Exception {
    	ParamUtils paramUtils = new ParamUtils(request);
        String actionType = request.getParameter("actionType");
        String treatyNo = paramUtils.getParameter("fhTreatyTreatyNo");
        String treatyType = paramUtils.getParameter("fhTreatyTreatyType");
        String[] fhRiskTreatyNo = paramUtils.getParameterValues("fhRiskTreatyNo");
        String[] fhRiskSectionNo = paramUtils.getParameterValues("fhRiskSectionNo");
        String[] fhRiskRiskCode = paramUtils.getParameterValues("fhRiskRiskCode");
        String[] fhRiskFlag = paramUtils.getParameterValues("fhRiskFlag");
        String[] fhSectionSectionNo = paramUtils.getParameterValues("fhSectionSectionNo");
        String[] fhRiskCoinsFlag = paramUtils.getParameterValues("fhRiskCoinsFlag");
        String[] fhSectionAcceptanceFlag = paramUtils.getParameterValues("fhSectionAcceptanceFlag");
        String[] fhRiskComCode = paramUtils.getParameterValues("fhRiskComCode");
        String[] fhRiskBusinessType = paramUtils.getParameterValues("fhRiskBusinessType");
        // The loop starts at index 1, so slot 0 is never read: with three risk code values, rows 1
        // and 2 become DTOs. The other fhRisk arrays must be at least this long.
        int num = fhRiskRiskCode.length;
        int sectionNum = fhSectionSectionNo.length;
        Collection fhRiskList = new ArrayList();

        // These are declared outside the loop. A row that matches no section, or any row when the
        // type is not "21", keeps the previous row's flags. Before any match, both flags are empty
        // strings.
        String coinsFlag = "";
        String acceptanceFlag = ""; 
        System.out.println("FhRiskViewHelper getFhRiskList treatyNo:"+treatyNo);
        for(int i=1;i<num;i++){
        	FhRiskDto tFhRiskDto = new FhRiskDto();
        	tFhRiskDto.setTreatyNo(treatyNo);
        	tFhRiskDto.setSectionNo(fhRiskSectionNo[i]);
        	tFhRiskDto.setRiskCode(fhRiskRiskCode[i]);
        	tFhRiskDto.setComCode(fhRiskComCode[i]);
        	tFhRiskDto.setBusinessType(fhRiskBusinessType[i]);
        	if(treatyType.equals("21")){
        		// The last section entry is never scanned. Matching is by suffix and the last
        		// match wins, except that an exact section number match takes precedence and
        		// ends the scan.
        		for(int j=0;j<sectionNum-1;j++){
        			if(fhSectionSectionNo[j].equals(fhRiskSectionNo[i])){
        				coinsFlag = fhRiskCoinsFlag[j];
            			acceptanceFlag = fhSectionAcceptanceFlag[j];
            			break;
        			}
        			// Example: sections "101", "201", "01", "X" and risk section "01". Index 0
        			// copies its flags and index 1 overwrites them, both by suffix. Index 2
        			// matches exactly, copies its flags and breaks.
        			if(fhSectionSectionNo[j].endsWith(fhRiskSectionNo[i])){
        				coinsFlag = fhRiskCoinsFlag[j];
            			acceptanceFlag = fhSectionAcceptanceFlag[j];
        			}
        		}
        	}
        	if(!fhRiskSectionNo[i].equals("")){
        	}
        	tFhRiskDto.setFlag(coinsFlag);
        	tFhRiskDto.setAcceptanceFlag(acceptanceFlag);
        	fhRiskList.add(tFhRiskDto);
        }
        return fhRiskList;
    }


}
