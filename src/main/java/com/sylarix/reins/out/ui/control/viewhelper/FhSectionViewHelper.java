/*
 * Builds one FhSectionDto per submitted section row from parallel request arrays, and applies the
 * treaty-level currency to every section. The treatyType parameter decides which numeric and flag
 * fields are filled. "21", "31" and "61" each set their own subset, and any other value sets none
 * of them. The coinsurance and acceptance flag arrays are indexed by section row, which is the
 * same alignment FhRiskViewHelper relies on when it copies them onto risks.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.sysframework.common.util.ParamUtils;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class FhSectionViewHelper {

    /**
	 * 从request中取出合约责任信息
	 * @return Collection：合约责任信息列表对象
	 */
    public Collection getSectionList(HttpServletRequest request) throws Exception {
    	ParamUtils paramUtils = new ParamUtils(request);
        String actionType = request.getParameter("actionType");
        // The treaty type comes from the plain treatyType parameter, not from the
        // fhTreatyTreatyType field that FhRiskViewHelper reads. It must be present, because equals
        // is called on it below.
        String treatyType = request.getParameter("treatyType");
        String treatyNo = paramUtils.getParameter("fhTreatyTreatyNo");
        String[] fhSectionTreatyNo = paramUtils.getParameterValues("fhSectionTreatyNo");
        String[] fhSectionSectionNo = paramUtils.getParameterValues("fhSectionSectionNo");
        String[] fhSectionClassCode = paramUtils.getParameterValues("fhSectionClassCode");
        String[] fhSectionSectionCDesc = paramUtils.getParameterValues("fhSectionSectionCDesc");
        String[] fhSectionSectionEDesc = paramUtils.getParameterValues("fhSectionSectionEDesc");
        String fhSectionCurrency = paramUtils.getParameter("fhTreatyCurrency");
        double[] fhSectionRetentionValue = paramUtils.getDoubleParameterValues("fhSectionRetentionValue",0.0);
        double[] fhSectionReinsureRate = paramUtils.getDoubleParameterValues("fhSectionReinsureRate",0.0);
        double[] fhSectionLines = paramUtils.getDoubleParameterValues("fhSectionLines",0.0);
        double[] fhSectionAcceptanceLines = paramUtils.getDoubleParameterValues("fhSectionAcceptanceLines",0.0);
        double[] fhSectionLimitValue = paramUtils.getDoubleParameterValues("fhSectionLimitValue",0.0);
        double[] fhSectionLowerLimitValue = paramUtils.getDoubleParameterValues("fhSectionLowerLimitValue",0.0);
        String[] fhSectionCommFlag = paramUtils.getParameterValues("fhSectionCommFlag");
        String[] fhSectionProCommFlag = paramUtils.getParameterValues("fhSectionProCommFlag");
        String[] fhSectionFlag = paramUtils.getParameterValues("fhSectionFlag");
        
        String[] fhRiskCoinsFlag = paramUtils.getParameterValues("fhRiskCoinsFlag");
        String[] fhSectionAcceptanceFlag = paramUtils.getParameterValues("fhSectionAcceptanceFlag");
        String[] fhSectionOverRetenFlag = paramUtils.getParameterValues("fhSectionOverRetenFlag");
        // This loop starts at index 0 and stops before the last slot, unlike the other helpers.
        // With four submitted values, rows 0 to 2 become DTOs and index 3 is dropped.
        int num = fhSectionTreatyNo.length;
        Collection fhSectionList = new ArrayList();
        for(int i=0;i<num-1;i++){
        	FhSectionDto tFhSectionDto = new FhSectionDto();
            if(actionType.equals("insert")){
            	tFhSectionDto.setTreatyNo(treatyNo);
            }else{
            	tFhSectionDto.setTreatyNo(fhSectionTreatyNo[i]);
            }
            System.out.println("FhSectionViewHelper getSectionList fhSectionTreatyNo:"+fhSectionTreatyNo[i]);
        	tFhSectionDto.setSectionNo(fhSectionSectionNo[i]);
        	// This print writes the section number, although its label says fhSectionTreatyNo.
        	System.out.println("FhSectionViewHelper getSectionList fhSectionTreatyNo:"+fhSectionSectionNo[i]);
        	tFhSectionDto.setClassCode(fhSectionClassCode[i]);
        	tFhSectionDto.setSectionCDesc(fhSectionSectionCDesc[i]);
        	tFhSectionDto.setSectionEDesc(fhSectionSectionEDesc[i]);
        	System.out.println("FhSectionViewHelper getSectionList fhSectionSectionEDesc:"+fhSectionSectionEDesc[i]);
        	tFhSectionDto.setCurrency(fhSectionCurrency);
        	
        	// For "21", retention, lines, limit, acceptance lines and lower limit are copied, and
        	// the two flags are normalised. The reinsure rate is not set on this path.
        	if(treatyType.equals("21")){
        		tFhSectionDto.setRetentionValue(fhSectionRetentionValue[i]);
            	tFhSectionDto.setLines(fhSectionLines[i]);
            	tFhSectionDto.setLimitValue(fhSectionLimitValue[i]);
            	tFhSectionDto.setAcceptanceLines(fhSectionAcceptanceLines[i]);
            	tFhSectionDto.setLowerLimitValue(fhSectionLowerLimitValue[i]);
            	// An empty string is stored as "0". Any other value is stored as sent. The same
            	// rule applies to the acceptance flag below and to the coinsurance flag in the
            	// other branches.
            	if(fhRiskCoinsFlag[i].equals("")){
            		tFhSectionDto.setRiskCoinsFlag("0");
            	}else{
            		tFhSectionDto.setRiskCoinsFlag(fhRiskCoinsFlag[i]);
            	}
            	if(fhSectionAcceptanceFlag[i].equals("")){
            		tFhSectionDto.setAcceptanceFlag("0");
            	}else{
            		tFhSectionDto.setAcceptanceFlag(fhSectionAcceptanceFlag[i]);
            	}
        	}else if(treatyType.equals("31")){
        		tFhSectionDto.setReinsureRate(fhSectionReinsureRate[i]);
        		tFhSectionDto.setLimitValue(fhSectionLimitValue[i]);
        		tFhSectionDto.setOverRetenFlag(fhSectionOverRetenFlag[i]);
        		if(fhRiskCoinsFlag[i].equals("")){
            		tFhSectionDto.setRiskCoinsFlag("0");
            	}else{
            		tFhSectionDto.setRiskCoinsFlag(fhRiskCoinsFlag[i]);
            	}
        	}else if(treatyType.equals("61")){
        		tFhSectionDto.setReinsureRate(fhSectionReinsureRate[i]);
        		if(fhRiskCoinsFlag[i].equals("")){
            		tFhSectionDto.setRiskCoinsFlag("0");
            	}else{
            		tFhSectionDto.setRiskCoinsFlag(fhRiskCoinsFlag[i]);
            	}
        	}
        	// These three flags are set for every treaty type, including types that matched no
        	// branch above.
        	tFhSectionDto.setCommFlag(fhSectionCommFlag[i]);
        	tFhSectionDto.setProCommFlag(fhSectionProCommFlag[i]);
        	tFhSectionDto.setFlag(fhSectionFlag[i]);
        	fhSectionList.add(tFhSectionDto);
        }
        return fhSectionList;
    }
}
