/*
 * Prepares policy DTOs for display by rewriting fields in place, then exposes the list and
 * abstractDto as request attributes.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * 将保单列表整理后放入Request的视图辅助类. 
 */
public class FcoPolicyViewHelper {
	
	public void fcoPolicyListToRequest(HttpServletRequest httpServletRequest, Collection fcoPolicyList, AbstractDto abstractDto) throws Exception{
		FcoPolicyDto fcoPolicyDto = null;
		String flag="";		
		new UIFormatAction();
        Iterator it = fcoPolicyList.iterator();
        while(it.hasNext()){
        	fcoPolicyDto = (FcoPolicyDto)it.next();
        	flag=fcoPolicyDto.getFlag();
        	// flag must be at least six characters long, and afterwards holds only Y or N, so its
        	// original value is gone.
        	if(flag.substring(5,6).equals("1")){//标志第6位为1时置为Y
        		fcoPolicyDto.setFlag("Y");
        	}else{
        		fcoPolicyDto.setFlag("N");;
        	}
        	
        	
        // For class code 11 the convey name is shown as the insured name.
        if(fcoPolicyDto.getClassCode().equals("11")){	
        		fcoPolicyDto.setInsuredName(fcoPolicyDto.getConveyName());
        		
        } 
        
        // Amount and premium keep their numbers; the formatted text goes into separate fields.
        fcoPolicyDto.setAmountStr(UIFormatAction.formatNum(fcoPolicyDto.getAmount()));
        fcoPolicyDto.setPremiumStr(UIFormatAction.formatNum(fcoPolicyDto.getPremium()));
        }       
        
		httpServletRequest.setAttribute("fcoPolicyForm",fcoPolicyList);
		httpServletRequest.setAttribute("abstractForm",abstractDto);
	}
}
