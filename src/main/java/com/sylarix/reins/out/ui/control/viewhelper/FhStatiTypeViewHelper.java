/*
 * Builds one FhStatiTypeDto per submitted statistics row, pairing section, risk and kind codes at
 * the same array index. Every DTO gets belong type "01". The treaty number is the header value on
 * "insert" and the row's own value otherwise.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FhStatiTypeDto;
import com.sylarix.sysframework.common.util.ParamUtils;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class FhStatiTypeViewHelper {

    /**
	 * 从request中取出合约统计业务类型信息
	 * @return Collection：合约统计业务类型信息列表对象
	 */
    public Collection getStatiTypeList(HttpServletRequest request) throws Exception {
    	ParamUtils paramUtils = new ParamUtils(request);
        String actionType = request.getParameter("actionType");
        String treatyNo = paramUtils.getParameter("fhTreatyTreatyNo");
        String[] fhStatiTypeTreatyNo = paramUtils.getParameterValues("fhStatiTypeTreatyNo");
        String[] fhStatiTypeSectionNo = paramUtils.getParameterValues("fhStatiTypeSectionNo");
        String[] fhStatiTypeRiskCode = paramUtils.getParameterValues("fhStatiTypeRiskCode");
        String[] fhStatiTypeKindCode = paramUtils.getParameterValues("fhStatiTypeKindCode");
        String[] fhStatiTypeBelongType = paramUtils.getParameterValues("fhStatiTypeBelongType");
        // Row flags are read from the fhRiskFlag parameter, which is the same name
        // FhRiskViewHelper reads for risk rows.
        String[] fhStatiTypeFlag = paramUtils.getParameterValues("fhRiskFlag");
        int num = fhStatiTypeTreatyNo.length;
        Collection fhStatiTypeList = new ArrayList();
        // Index 0 is skipped and the treaty number array sets the count. For example, three
        // submitted values give two DTOs, and every other array needs at least three entries.
        for(int i=1;i<num;i++){
        	FhStatiTypeDto tFhStatiTypeDto = new FhStatiTypeDto();
        	if(actionType.equals("insert")){
        		tFhStatiTypeDto.setTreatyNo(treatyNo);
            }else{
            	tFhStatiTypeDto.setTreatyNo(fhStatiTypeTreatyNo[i]);
            }
        	tFhStatiTypeDto.setSectionNo(fhStatiTypeSectionNo[i]);
        	tFhStatiTypeDto.setRiskCode(fhStatiTypeRiskCode[i]);
        	tFhStatiTypeDto.setKindCode(fhStatiTypeKindCode[i]);
        	tFhStatiTypeDto.setBelongType("01");
        	tFhStatiTypeDto.setFlag(fhStatiTypeFlag[i]);
        	fhStatiTypeList.add(tFhStatiTypeDto);
        }
        return fhStatiTypeList;
    }
}
