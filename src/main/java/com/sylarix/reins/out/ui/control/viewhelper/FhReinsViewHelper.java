/*
 * Converts the parallel reinsurer arrays of a treaty form into a list of FhReinsDto. Code, name,
 * share rate and broker flag are matched by index, giving one record per row.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.sysframework.common.util.ParamUtils;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class FhReinsViewHelper {
	 /**
     * 描述：整理合同分保公司明细信息
     */
	public Collection getfhReinsList(HttpServletRequest request)throws Exception{
		ParamUtils param = new ParamUtils(request);
    	String actionType = request.getParameter("actionType");
    	
    	String fhTreatyNo=param.getParameter("fhTreatyTreatyNo");//合同编码
        String[] fhReinsTreatyNo=param.getParameterValues("fhReinsTreatyNo");//合同编码
        String[] fhReinsReinsCode=param.getParameterValues("fhReinsReinsCode");//再保公司编码
        String[] fhReinsReinsName=param.getParameterValues("fhReinsReinsName");//再保公司名称
        double[] fhReinsShareRate=param.getDoubleParameterValues("fhReinsShareRate", 0.0);//分保比例
        String[] brokerFlag=param.getParameterValues("brokerFlag");
        
        String[] fhReinsFlag=param.getParameterValues("fhReinsFlag");//标志位
  
        // The count of posted treaty numbers sets the row count, and the loop starts at index 1.
        // With 4 entries, records are built for indices 1, 2 and 3, and entry 0 is never used.
        // Every other array read must be at least as long.
        int count = fhReinsTreatyNo.length;

        Collection fhReinsList = new ArrayList();
       for(int i=1;i<count;i++){
           FhReinsDto fhReinsDto = new FhReinsDto();
           // On "insert", every record takes the single header treaty number; otherwise each
           // record takes its own row's value. actionType must be present, since equals is called
           // on it.
           if(actionType.equals("insert")){
        	   fhReinsDto.setTreatyNo(fhTreatyNo);
           }else
           {
        	   fhReinsDto.setTreatyNo(fhReinsTreatyNo[i]);
           }
    
           fhReinsDto.setReinsCode(fhReinsReinsCode[i]);
           fhReinsDto.setReinsName(fhReinsReinsName[i]);
           fhReinsDto.setShareRate(fhReinsShareRate[i]);
           fhReinsDto.setBrokerFlag(brokerFlag[i]);
          
          fhReinsList.add(fhReinsDto);
        }      
        return fhReinsList;

	}

}
